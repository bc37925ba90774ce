/*
 * A serializable holder for one day's date, sales price and back portion, with accessors and a
 * toString that lists all three.
 */
package com.drabevo.hotel;

import java.io.Serializable;

public class HotelOrderDialyPrice implements Serializable {

	private static final long serialVersionUID = -7805952886952667720L;
	private String date = "";
	private String salesPrice = "";
	/**
	 * Unlike the other two fields it starts null, so toString prints null for it until a value is
	 * set.
	 */
	private String backPortion;
	@Override
	public String toString() {
		return "HotelOrderDialyPrice [date=" + date + ", salesPrice="
				+ salesPrice + ", backPortion=" + backPortion + "]";
	}
	public String getBackPortion() {
		return backPortion;
	}
	public void setBackPortion(String backPortion) {
		this.backPortion = backPortion;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getSalesPrice() {
		return salesPrice;
	}
	public void setSalesPrice(String salesPrice) {
		this.salesPrice = salesPrice;
	}
}
