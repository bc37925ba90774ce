/*
 * Holds a favourite-hotel list and a message. Both are null until set, so callers check for null
 * before using the list.
 */
package com.drabevo.hotel;

import java.util.List;

import com.drabevo.frtravel.model.member.Hotel;

/**
 * 常用酒店列表结果：message 为空表示成功
 */
public class FavouriteHotelResult {

	private List<Hotel> hotelList;

	private String message;

	public List<Hotel> getHotelList() {
		return hotelList;
	}

	public void setHotelList(List<Hotel> hotelList) {
		this.hotelList = hotelList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
