/*
 * Carries one hotel search response: the hotel list, the total and page counts kept as strings,
 * and a message, each starting empty rather than null.
 */
package com.drabevo.hotel;

import java.util.ArrayList;

/**
 * 酒店列表信息
 */
public class HotelInfoList {
	private ArrayList<HotelInfo> hotelList = new ArrayList<HotelInfo>();
	private String hotelCount = "";
	private String hotelPageCount = "";
	private String message = "";
	public ArrayList<HotelInfo> getHotelList() {
		return hotelList;
	}
	public void setHotelList(ArrayList<HotelInfo> hl) {
		this.hotelList = hl;
	}
	public String getHotelCount() {
		return hotelCount;
	}
	public void setHotelCount(String hc) {
		this.hotelCount = hc;
	}
	public String getHotelPageCount() {
		return hotelPageCount;
	}
	public void setHotelPageCount(String hpc) {
		this.hotelPageCount = hpc;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String msg) {
		this.message = msg;
	}
}
