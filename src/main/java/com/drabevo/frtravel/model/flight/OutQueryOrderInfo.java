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
	private List<PassengerBean> passengerBeans;
	private List<OutQueryFlight> flights;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getContacterMobile() {
		return contacterMobile;
	}

	public void setContacterMobile(String contacterMobile) {
		this.contacterMobile = contacterMobile;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public String getOrderdate() {
		return orderdate;
	}

	public void setOrderdate(String orderdate) {
		this.orderdate = orderdate;
	}

	public String getPaystate() {
		return paystate;
	}

	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getSegtype() {
		return segtype;
	}

	public void setSegtype(String segtype) {
		this.segtype = segtype;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getTripdoc() {
		return tripdoc;
	}

	public void setTripdoc(String tripdoc) {
		this.tripdoc = tripdoc;
	}

	public List<PassengerBean> getPassengerBeans() {
		return passengerBeans;
	}

	public void setPassengerBeans(List<PassengerBean> passengerBeans) {
		this.passengerBeans = passengerBeans;
	}

	public List<OutQueryFlight> getFlights() {
		return flights;
	}

	public void setFlights(List<OutQueryFlight> flights) {
		this.flights = flights;
	}
}
