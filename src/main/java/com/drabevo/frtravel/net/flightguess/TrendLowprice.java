/*
 * Holds one lowest-price and date pair as two strings, set through the constructor or the setters,
 * with no parsing or checking of either value.
 */
package com.drabevo.frtravel.net.flightguess;

public class TrendLowprice {

	private String lowestPrice;// 最低票价

	private String sellDate; // 日期

	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	@Override
	public String toString() {
		// Null fields print as the text null rather than throwing, because string concatenation
		// converts them.
		return "TrendLowprice [lowestPrice=" + lowestPrice + ", sellDate="
				+ sellDate + "]";
	}

	public TrendLowprice() {
		super();
	}

	public String getSellDate() {
		return sellDate;
	}

	public TrendLowprice(String lowestPrice, String sellDate) {
		super();
		this.lowestPrice = lowestPrice;
		this.sellDate = sellDate;
	}

	public void setSellDate(String sellDate) {
		this.sellDate = sellDate;
	}

}
