/*
 * Pairs a status code with a list of TrendLowprice entries; both fields stay null under the
 * no-argument constructor until the setters run.
 */
package com.drabevo.frtravel.net.flightguess;

import java.util.List;

public class PriceTrendOutput {

	private String code; // 状态码

	private List<TrendLowprice> list; // 价格列表

	public PriceTrendOutput() {
		super();
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public PriceTrendOutput(String code, List<TrendLowprice> list) {
		super();
		this.code = code;
		this.list = list;
	}

	/**
	 * Returns the stored list reference itself, so a caller's changes to it reach this object.
	 */
	public List<TrendLowprice> getList() {
		return list;
	}

	public void setList(List<TrendLowprice> list) {
		this.list = list;
	}

}
