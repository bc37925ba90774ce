/*
 * Holds an order list reply: a result code and message that start as empty strings, and a list of
 * OrderFlightListInfo that stays null until setOrderList is called.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

/**
 * 机票订单列表查询结果（resultCode 为 "00000" 表示成功）
 */
public class searchOrderListOutput {
	private String resultCode = "";
	private String resultMessage = "";
	private List<OrderFlightListInfo> orderList;

	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	public List<OrderFlightListInfo> getOrderList() {
		return orderList;
	}
	public void setOrderList(List<OrderFlightListInfo> orderList) {
		this.orderList = orderList;
	}
}
