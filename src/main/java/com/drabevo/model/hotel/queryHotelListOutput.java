/*
 * Holds one page of hotel-list results: the message, hotel count and page count as strings, and
 * the hotels as a list of HotelInfo. hotelPageCount has only a setter and is read only by
 * toString. toString prints all four fields, and the list part comes from ArrayList.toString,
 * which calls each HotelInfo's toString.
 */
package com.drabevo.model.hotel;

import java.util.ArrayList;

import com.drabevo.hotel.HotelInfo;

/**
 * 酒店列表查询结果：resultMessage 为空表示成功
 */
public class queryHotelListOutput {

	private String resultMessage;

	private String hotelcount;

	private String hotelPageCount;

	private ArrayList<HotelInfo> hotelList;

	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}

	public String getHotelcount() {
		return hotelcount;
	}

	public void setHotelcount(String hotelcount) {
		this.hotelcount = hotelcount;
	}

	public void setHotelPageCount(String hotelPageCount) {
		this.hotelPageCount = hotelPageCount;
	}

	public ArrayList<HotelInfo> getHotelList() {
		return hotelList;
	}

	public void setHotelList(ArrayList<HotelInfo> hotelList) {
		this.hotelList = hotelList;
	}

	@Override
	public String toString() {
		return "queryHotelListOutput [" + "resultMessage=" + resultMessage + ", " + "hotelcount=" + hotelcount + ", " + "hotelPageCount=" + hotelPageCount + ", " + "hotelList=" + hotelList + "]";
	}
}
