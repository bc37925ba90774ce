/*
 * Holds the order id, query time and remark for an order query; all start as empty strings, and
 * only getters are declared.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 机票订单查询条件
 */
public class InputQueryTicketOrder {
	private String orderId = "";
	private String queryTime = "";
	private String remark = "";

	public String getOrderId() {
		return orderId;
	}
	public String getQueryTime() {
		return queryTime;
	}
	public String getRemark() {
		return remark;
	}
}
