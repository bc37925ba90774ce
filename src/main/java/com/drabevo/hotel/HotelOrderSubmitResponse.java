/*
 * Holds the reply to a hotel order submission as plain strings: a result code and message, the
 * order id, total price, guarantee money, cancellation deadline and member score. All fields stay
 * null until set, and toString prints them with null shown as null.
 */
package com.drabevo.hotel;

public class HotelOrderSubmitResponse {

	private String cancelDeadline;
	private String code;
	private String guaranteeMoney;
	private String hotelOrderId;
	private String memberScore;
	private String msg;
	private String totalPrice;

	/**
	 * Prints all seven fields as stored, none masked, in declaration order.
	 */
	public String toString() {
		return "HotelOrderSubmitResponse [cancelDeadline=" + this.cancelDeadline + ", code=" + this.code
				+ ", guaranteeMoney=" + this.guaranteeMoney + ", hotelOrderId=" + this.hotelOrderId + ", memberScore="
				+ this.memberScore + ", msg=" + this.msg + ", totalPrice=" + this.totalPrice + "]";
	}

	public String getCancelDeadline() {
		return this.cancelDeadline;
	}

	public void setCancelDeadline(String cancelDeadline) {
		this.cancelDeadline = cancelDeadline;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getGuaranteeMoney() {
		return this.guaranteeMoney;
	}

	public void setGuaranteeMoney(String guaranteeMoney) {
		this.guaranteeMoney = guaranteeMoney;
	}

	public String getHotelOrderId() {
		return this.hotelOrderId;
	}

	public void setHotelOrderId(String hotelOrderId) {
		this.hotelOrderId = hotelOrderId;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTotalPrice() {
		return this.totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getMemberScore() {
		return this.memberScore;
	}

	public void setMemberScore(String memberScore) {
		this.memberScore = memberScore;
	}
}
