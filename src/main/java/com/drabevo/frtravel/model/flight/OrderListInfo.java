/*
 * Holds one row of a flight order list, all as strings: order and flight dates, flight number,
 * cities, order id, payment state and price. Only setters are declared.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 机票订单列表项
 */
public class OrderListInfo {
	private String orderdate;
	private String flightdate;
	private String flightno;
	private String formcity;
	private String orderid;
	private String paystate;
	private String tocity;
	private String price;

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public void setFlightdate(String flightdate) {
		this.flightdate = flightdate;
	}

	public void setFlightno(String flightno) {
		this.flightno = flightno;
	}

	public void setFormcity(String formcity) {
		this.formcity = formcity;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}

	public void setTocity(String tocity) {
		this.tocity = tocity;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
