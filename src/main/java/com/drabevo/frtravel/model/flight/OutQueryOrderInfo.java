/*
 * Holds the reply to a flight order detail query: status code and message, order id, date, payment
 * state and total price, contact, delivery and trip-document fields, plus the passengers and
 * flight segments. Every field starts null and is written only through setters.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

/**
 * 机票订单查询结果
 */
public class OutQueryOrderInfo {
	private String msg;
	private String contacterMobile;
	private String orderid;
	private String retcode;
	private String orderdate;
	private String paystate;
	private String totalprice;
	private String segtype;
	private String pnr;
	private String linkman;
	private String recipient;
	private String address;
	private String postcode;
	private String tripdoc;
	/**
	 * One PassengerBean per passenger on the order, each carrying its own price breakdown.
	 */
	private List<PassengerBean> passengerBeans;
	/**
	 * The order's flight segments as OutQueryFlight objects.
	 */
	private List<OutQueryFlight> flights;

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setContacterMobile(String contacterMobile) {
		this.contacterMobile = contacterMobile;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public void setSegtype(String segtype) {
		this.segtype = segtype;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setTripdoc(String tripdoc) {
		this.tripdoc = tripdoc;
	}

	public void setPassengerBeans(List<PassengerBean> passengerBeans) {
		this.passengerBeans = passengerBeans;
	}

	public void setFlights(List<OutQueryFlight> flights) {
		this.flights = flights;
	}
}
