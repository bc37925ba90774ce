/*
 * One day's entry in HotelRoomInfo.priceList: the day, its nightly total, a praportion value and
 * the sell price. All are strings with no parsing or checks, so any numeric use is up to callers.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

public class RoomPriceInfo extends BaseBean{

	private String currentDay;
	private String nightlyRateTotal;
	private String praportion;
	private String sellPrice;//售价
	public String getCurrentDay() {
		return currentDay;
	}
	public void setCurrentDay(String currentDay) {
		this.currentDay = currentDay;
	}
	public String getNightlyRateTotal() {
		return nightlyRateTotal;
	}
	public void setNightlyRateTotal(String nightlyRateTotal) {
		this.nightlyRateTotal = nightlyRateTotal;
	}
	public String getPraportion() {
		return praportion;
	}
	public void setPraportion(String praportion) {
		this.praportion = praportion;
	}
	public String getSellPrice() {
		return sellPrice;
	}
	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
 
}
