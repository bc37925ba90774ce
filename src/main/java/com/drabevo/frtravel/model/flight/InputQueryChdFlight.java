/*
 * Bundles seven query values as strings. The only constructor takes all seven, and toString prints
 * them in that same order.
 */
package com.drabevo.frtravel.model.flight;

public class InputQueryChdFlight {
	@Override
	public String toString() {
		return "InputQueryChdFlight [aircm=" + aircm + ", scity=" + scity
				+ ", ecity=" + ecity + ", sdate=" + sdate + ", classcode="
				+ classcode + ", planesty=" + planesty + ", price=" + price
				+ "]";
	}

	private String aircm;

	public String getAircm() {
		return aircm;
	}

	public void setAircm(String aircm) {
		this.aircm = aircm;
	}

	/**
	 * Every instance starts with all seven values given by position in the order aircm, scity,
	 * ecity, sdate, classcode, planesty, price. All are Strings, so swapped arguments still
	 * compile and land in the wrong fields. There is no no-argument constructor, so reflective
	 * creation through one fails.
	 */
	public InputQueryChdFlight(String aircm, String scity, String ecity,
			String sdate, String classcode, String planesty, String price) {
		this.aircm = aircm;
		this.scity = scity;
		this.ecity = ecity;
		this.sdate = sdate;
		this.classcode = classcode;
		this.planesty = planesty;
		this.price = price;
	}

	private String scity;
	private String ecity ;
	private String sdate;
	private String classcode;
	private String planesty;
	private String price;
	public String getScity() {
		return scity;
	}
	public void setScity(String scity) {
		this.scity = scity;
	}
	public String getEcity() {
		return ecity;
	}
	public void setEcity(String ecity) {
		this.ecity = ecity;
	}
	public String getSdate() {
		return sdate;
	}
	public void setSdate(String sdate) {
		this.sdate = sdate;
	}
	public String getClasscode() {
		return classcode;
	}
	public void setClasscode(String classcode) {
		this.classcode = classcode;
	}
	public String getPlanesty() {
		return planesty;
	}
	public void setPlanesty(String planesty) {
		this.planesty = planesty;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
}
