/*
 * Holds one hotel order as stored in HotelOrderList. It covers identifiers, hotel and city, room,
 * guest, stay dates, price and refund amounts, status, payment type, address, phone, latest
 * arrival time and contact details. Every field is a string with no initializer, so each is null
 * until its setter runs. Nothing is parsed or checked here.
 */
package com.drabevo.frtravel.model.hotel;

/**
 * 酒店订单
 */
public class HotelOrder {
	private String hotelOrderId;
	private String hotelId;
	private String hotelName;
	private String cityId;
	private String cityName;
	private String roomName;
	/**
	 * The room count is text. Any arithmetic with it must first convert it and handle null or
	 * non-numeric values.
	 */
	private String roomNum;
	private String guest_name;
	/**
	 * Check-in and check-out dates are stored exactly as given. Comparing them, for example to
	 * count nights, is left to callers.
	 */
	private String checkInDate;
	private String checkOutDate;
	/**
	 * Amounts stay strings. Converting totalPrice or backMoney to numbers must allow for null,
	 * since no default is set.
	 */
	private String totalPrice;
	private String backMoney;
	/**
	 * The status and payment type are opaque codes. No code-to-label mapping happens in this
	 * class.
	 */
	private String orderStatus;
	private String payType;
	private String orderDate;
	private String hotelAddress;
	private String hotelTel;
	private String arriveLatestTime;
	/**
	 * The contact's name and mobile sit apart from guest_name, so the guest and the contact can be
	 * different people.
	 */
	private String contacter_Name;
	private String contacter_Mobile;

	public String getHotelOrderId() {
		return hotelOrderId;
	}

	public void setHotelOrderId(String hotelOrderId) {
		this.hotelOrderId = hotelOrderId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getRoomNum() {
		return roomNum;
	}

	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	public String getGuest_name() {
		return guest_name;
	}

	public void setGuest_name(String guest_name) {
		this.guest_name = guest_name;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(String backMoney) {
		this.backMoney = backMoney;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOrderDate() {
		return orderDate;
	}

	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}

	public String getHotelAddress() {
		return hotelAddress;
	}

	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}

	public String getHotelTel() {
		return hotelTel;
	}

	public void setHotelTel(String hotelTel) {
		this.hotelTel = hotelTel;
	}

	public String getArriveLatestTime() {
		return arriveLatestTime;
	}

	public void setArriveLatestTime(String arriveLatestTime) {
		this.arriveLatestTime = arriveLatestTime;
	}

	public String getContacter_Name() {
		return contacter_Name;
	}

	public void setContacter_Name(String contacter_Name) {
		this.contacter_Name = contacter_Name;
	}

	public String getContacter_Mobile() {
		return contacter_Mobile;
	}

	public void setContacter_Mobile(String contacter_Mobile) {
		this.contacter_Mobile = contacter_Mobile;
	}
}
