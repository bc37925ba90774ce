/*
 * Holds four string values for one child cabin entry, each set through its own setter and left
 * null until then, with toString printing all four in declaration order for logging.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 
 *机票查询的儿童舱位信息
 **/

public class ChdCwinfo {
	private String rytax;
	private String jjtax;
	private String price;
	private String chdclasscode;

	/**
	 * Prints the text null for any field never set, since nothing here gives the fields a default.
	 */
	@Override
	public String toString() {
		return "ChdCwinfo [rytax=" + rytax + ", jjtax=" + jjtax + ", price="
				+ price + ", chdclasscode=" + chdclasscode + "]";
	}

	public String getRytax() {
		return rytax;
	}

	public void setRytax(String rytax) {
		this.rytax = rytax;
	}

	public String getJjtax() {
		return jjtax;
	}

	public void setJjtax(String jjtax) {
		this.jjtax = jjtax;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getChdclasscode() {
		return chdclasscode;
	}

	public void setChdclasscode(String chdclasscode) {
		this.chdclasscode = chdclasscode;
	}
}
