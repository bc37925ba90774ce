/*
 * Holds a flight order's details: a result code and msg, contact and delivery fields, the order
 * price, and lists of passengers and flight segments. Every String field starts as "" and both
 * lists start as empty ArrayLists, so getters return null only if a setter stored null. flightType
 * can be set but has no getter in this class.
 */
package com.drabevo.frtravel.net.member;

import com.drabevo.frtravel.model.newflight.Passengerbean;
import java.util.ArrayList;
import java.util.List;

/**
 * 机票订单详情（code 为 "00000" 表示成功）
 */
public class OrderDetailsInfo {
	private String code = "";
	private String msg = "";
	private String address = "";
	private String flightType = "";
	/**
	 * Kept as a text flag, not a boolean. Callers compare strings.
	 */
	private String isNeedPost = "";
	private String linkMobile = "";
	private String linkName = "";
	/**
	 * Price is kept as text. Callers parse it themselves before doing any arithmetic.
	 */
	private String orderPrice = "";
	private String postCode = "";
	/** 乘客 */
	private List<Passengerbean> passgengerList = new ArrayList<Passengerbean>();
	/** 航段 */
	private List<OrderFlightDetail> orderDetails = new ArrayList<OrderFlightDetail>();

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * Write-only here: no getter exposes flightType.
	 */
	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}
	public String getIsNeedPost() {
		return isNeedPost;
	}
	public void setIsNeedPost(String isNeedPost) {
		this.isNeedPost = isNeedPost;
	}
	public String getLinkMobile() {
		return linkMobile;
	}
	public void setLinkMobile(String linkMobile) {
		this.linkMobile = linkMobile;
	}
	public String getLinkName() {
		return linkName;
	}
	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}
	public String getOrderPrice() {
		return orderPrice;
	}
	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	/**
	 * Returns the live list, so callers can add to it directly, and changes show up in this
	 * object.
	 */
	public List<Passengerbean> getPassgengerList() {
		return passgengerList;
	}
	/**
	 * Replaces the list reference without copying. Passing null makes the getter return null.
	 */
	public void setPassgengerList(List<Passengerbean> passgengerList) {
		this.passgengerList = passgengerList;
	}
	public List<OrderFlightDetail> getOrderDetails() {
		return orderDetails;
	}
	public void setOrderDetails(List<OrderFlightDetail> orderDetails) {
		this.orderDetails = orderDetails;
	}
}
