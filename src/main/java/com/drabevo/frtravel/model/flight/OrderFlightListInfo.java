/*
 * Holds one flight order row as eight strings, each set and read through its own accessor pair.
 * Nothing is parsed, so totalPrice, the times and payState are kept exactly as supplied.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 飞机票订单实体类
 *
 **/

public class OrderFlightListInfo {
	
	/**
	 *订单号 
	 **/
	private String orderID;
	
	/**
	 *航班号 
	 **/
	private String flightNo;
	 
	/**
	 *出发城市 
	 **/
	private String takeOffCity;
	
	/**
	 *到达城市 
	 **/
	private String arriveCity;
	
	/**
	 *出发时间 
	 **/
	private String takeOffTime;
	
	/**
	 *价格 
	 **/
	private String totalPrice;
	
	/**
	 *下单时间 
	 **/
	private String orderDate;
	
	/**
	 *订单状态
	 **/
	private String payState;

	/**
	 * The accessors run alphabetically by property rather than in field order. Each field is null
	 * until its setter is called, and the class declares no toString or equals, so instances
	 * compare by identity.
	 */
	public String getArriveCity() {
		return arriveCity;
	}

	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getPayState() {
		return payState;
	}

	public void setPayState(String payState) {
		this.payState = payState;
	}

	public String getTakeOffCity() {
		return takeOffCity;
	}

	public void setTakeOffCity(String takeOffCity) {
		this.takeOffCity = takeOffCity;
	}

	public String getTakeOffTime() {
		return takeOffTime;
	}

	public void setTakeOffTime(String takeOffTime) {
		this.takeOffTime = takeOffTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}


}
