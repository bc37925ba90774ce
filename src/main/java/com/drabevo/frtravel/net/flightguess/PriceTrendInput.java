/*
 * Query for a flight low-price trend. The constructor fixes the origin city, destination city and
 * date, which have getters but no setters.
 */
package com.drabevo.frtravel.net.flightguess;

/**
 * 机票低价走势查询条件
 */
public class PriceTrendInput {
	private String fromCity;
	private String toCity;
	private String date;

	public PriceTrendInput(String fromCity, String toCity, String date) {
		this.fromCity = fromCity;
		this.toCity = toCity;
		this.date = date;
	}

	public String getFromCity() {
		return fromCity;
	}

	public String getToCity() {
		return toCity;
	}

	public String getDate() {
		return date;
	}
}
