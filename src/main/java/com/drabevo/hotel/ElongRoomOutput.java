/*
 * Holds a price-check reply: hotel and room ids, the total price as text, the matching order
 * product and msg. hotelId and roomId have setters but no getters, so only toString exposes them.
 * Fields stay null until set.
 */
package com.drabevo.hotel;

/**
 * 房价核对结果：msg 为空表示成功
 */
public class ElongRoomOutput {

	private String hotelId;

	private String roomId;

	/**
	 * Total price is kept as text. Callers parse it before doing any arithmetic.
	 */
	private String elongTotalPrice;

	private HotelOrderProduct hotelOrderProduct;

	private String msg;

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getElongTotalPrice() {
		return elongTotalPrice;
	}

	public void setElongTotalPrice(String elongTotalPrice) {
		this.elongTotalPrice = elongTotalPrice;
	}

	public HotelOrderProduct getHotelOrderProduct() {
		return hotelOrderProduct;
	}

	public void setHotelOrderProduct(HotelOrderProduct hotelOrderProduct) {
		this.hotelOrderProduct = hotelOrderProduct;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Uses hotelOrderProduct's own toString, and a null field prints as "null".
		return "ElongRoomOutput [" + "hotelId=" + hotelId + ", " + "roomId=" + roomId + ", " + "elongTotalPrice=" + elongTotalPrice + ", " + "hotelOrderProduct=" + hotelOrderProduct + ", " + "msg=" + msg + "]";
	}
}
