/*
 * Holds the reply to an order list query: status code, message and the list of OrderListInfo rows,
 * each written through a setter.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

/**
 * 机票订单列表查询结果
 */
public class OutQueryOrderListBean {
	private String retcode;
	private String msg;
	private List<OrderListInfo> orderinfoInfos;

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOrderinfoInfos(List<OrderListInfo> orderinfoInfos) {
		this.orderinfoInfos = orderinfoInfos;
	}
}
