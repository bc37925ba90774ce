/*
 * Holds the member card number and the begin and end of an order-time range for listing orders.
 * The fields start as empty strings, not null, and change only through the setters.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 机票订单列表查询条件
 */
public class InputQueryTicketOrderList {
	private String memberCardNo = "";
	private String orderTimebegin = "";
	private String orderTimeend = "";

	public String getMemberCardNo() {
		return memberCardNo;
	}
	public void setMemberCardNo(String memberCardNo) {
		this.memberCardNo = memberCardNo;
	}
	public String getOrderTimebegin() {
		return orderTimebegin;
	}
	public void setOrderTimebegin(String orderTimebegin) {
		this.orderTimebegin = orderTimebegin;
	}
	public String getOrderTimeend() {
		return orderTimeend;
	}
	public void setOrderTimeend(String orderTimeend) {
		this.orderTimeend = orderTimeend;
	}
}
