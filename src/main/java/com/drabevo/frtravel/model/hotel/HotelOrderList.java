/*
 * Result of a hotel order list query: a code, a message and the list of HotelOrder entries. All
 * three start null.
 */
package com.drabevo.frtravel.model.hotel;

import java.util.ArrayList;

/**
 * 酒店订单列表查询结果
 */
public class HotelOrderList {
	private String code;
	private String msg;
	private ArrayList<HotelOrder> orderList;

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ArrayList<HotelOrder> getOrderList() {
		return orderList;
	}

	public void setOrderList(ArrayList<HotelOrder> orderList) {
		this.orderList = orderList;
	}
}
