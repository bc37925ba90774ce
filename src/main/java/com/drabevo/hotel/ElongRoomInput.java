/*
 * Holds the conditions sent for a room price check before booking: check-in and check-out dates,
 * hotel, room plan and room ids. All are Strings, null until set. Nothing here checks date order
 * or format.
 */
package com.drabevo.hotel;

/**
 * 预订前房价核对的条件
 */
public class ElongRoomInput {

	/**
	 * Raw text. This class does not check that it falls before checkOutDate.
	 */
	private String checkInDate;

	private String checkOutDate;

	private String hotelId;

	private String roomPlanId;

	private String roomId;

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

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getRoomPlanId() {
		return roomPlanId;
	}

	public void setRoomPlanId(String roomPlanId) {
		this.roomPlanId = roomPlanId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
}
