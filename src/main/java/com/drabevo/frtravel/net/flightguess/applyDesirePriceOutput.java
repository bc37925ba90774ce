/*
 * Holds two string results of a submission, a count and a state; the implicit no-argument
 * constructor leaves both null until their setters run.
 */
package com.drabevo.frtravel.net.flightguess;

public class applyDesirePriceOutput {

	private String orderCount;// 报名人数
	private String orderState; // 提交状态

	public String getOrderState() {
		return orderState;
	}

	@Override
	public String toString() {
		return "applyDesirePriceOutput [orderState=" + orderState
				+ ", orderCount=" + orderCount + "]";
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

}
