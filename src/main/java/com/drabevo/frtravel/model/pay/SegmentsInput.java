/*
 * Holds one segment of a payment request as eleven String fields with plain accessors and no
 * validation or computation. toString lists all eleven in declaration order, and
 * PayOrderRequestDemo prints a list of these inside its own toString.
 */
package com.drabevo.frtravel.model.pay;

import java.io.Serializable;

public class SegmentsInput implements Serializable{

	/**
	 * A fixed id keeps serialized instances readable after recompiling, as long as the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = -1176329268858172014L;
	private String orgCity;
	private String desCity;
	private String depDate;
	private String classCode;
	private String fiightNo;
	private String airLine;
	private String pmPrice;
	private String jJTax;
	private String rYTax;
	private String totalPrice;
	private String sellPrice;
	public String getOrgCity() {
		return orgCity;
	}
	public void setOrgCity(String orgCity) {
		this.orgCity = orgCity;
	}
	public String getDesCity() {
		return desCity;
	}
	public void setDesCity(String desCity) {
		this.desCity = desCity;
	}
	public String getDepDate() {
		return depDate;
	}
	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getFiightNo() {
		return fiightNo;
	}
	public void setFiightNo(String fiightNo) {
		this.fiightNo = fiightNo;
	}
	public String getAirLine() {
		return airLine;
	}
	public void setAirLine(String airLine) {
		this.airLine = airLine;
	}
	public String getPmPrice() {
		return pmPrice;
	}
	public void setPmPrice(String pmPrice) {
		this.pmPrice = pmPrice;
	}
	/**
	 * Accessor names keep the field's lowercase first letter (getjJTax, setjJTax), so code that
	 * matches properties by name must use that exact casing.
	 */
	public String getjJTax() {
		return jJTax;
	}
	public void setjJTax(String jJTax) {
		this.jJTax = jJTax;
	}
	public String getrYTax() {
		return rYTax;
	}
	public void setrYTax(String rYTax) {
		this.rYTax = rYTax;
	}
	/**
	 * Prints every field, including the price fields, with no masking.
	 */
	@Override
	public String toString() {
		return "SegmentsInput [orgCity=" + orgCity + ", desCity=" + desCity
				+ ", depDate=" + depDate + ", classCode=" + classCode
				+ ", fiightNo=" + fiightNo + ", airLine=" + airLine
				+ ", pmPrice=" + pmPrice + ", jJTax=" + jJTax + ", rYTax="
				+ rYTax + ", totalPrice=" + totalPrice + ", sellPrice="
				+ sellPrice + "]";
	}
	/**
	 * totalPrice is stored as given and is not derived from the other price fields; each is set
	 * independently.
	 */
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	
}
