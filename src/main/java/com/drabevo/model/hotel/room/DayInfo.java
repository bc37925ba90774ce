/*
 * Carries one night's entry of a plan's price list, as held in Plan.dayInfo. It stores a date, a
 * sale price and a back portion as strings, with no parsing or checks.
 */
package com.drabevo.model.hotel.room;

import java.io.Serializable;

public class DayInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String Date;
	private String SalePrice;
	private String BackPortion;
	
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getSalePrice() {
		return SalePrice;
	}
	public void setSalePrice(String salePrice) {
		SalePrice = salePrice;
	}
	public String getBackPortion() {
		return BackPortion;
	}
	public void setBackPortion(String backPortion) {
		BackPortion = backPortion;
	}
	
}
