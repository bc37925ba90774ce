/*
 * Holds one night's entry as three Strings (data, price and backpoint), all null until set.
 * Nothing here parses or validates them.
 */
package com.drabevo.hotel;

/**
 * 每晚的日期、价格和返点
 */
public class BackPointInfos {

	private String data;

	private String price;

	private String backpoint;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBackpoint() {
		return backpoint;
	}

	public void setBackpoint(String backpoint) {
		this.backpoint = backpoint;
	}
}
