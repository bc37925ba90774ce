/*
 * Carries the request for a hotel's room offers: stay dates, hotel ID and names, city ID and
 * location text, the guest list, and the daodaourl, daodaopoint and stars values. Every field
 * starts null and is filled through plain setters. toString builds a one-line text summary of the
 * request.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

public class hotelRoomInputParamters extends BaseBean{

	/**
	 * Nothing here checks this format, so a date in any other form passes through unchanged.
	 */
	private String checkInDate;//  YYYYMMDD格式
	private String checkOutDate;//  YYYYMMDD格式	

	private String hotelID;//根据酒店名称搜索时需要的参数
	/**
	 * Held by reference; the setter does not copy the list.
	 */
	private ArrayList<CheckInPerson> person;
	private String cityID;
	private String hotelNameCn;
	private String hotelNameEn;
	private String daodaourl;
	private String daodaopoint;
	private String stars;
	private String citylocation;//地址经纬度
	
	public String getCityID() {
		return cityID;
	}
	/**
	 * Lists every field except citylocation. person is rendered by ArrayList.toString, which calls
	 * toString on each CheckInPerson, and null fields print as "null".
	 */
	@Override
	public String toString() {
		return "hotelRoomInputParamters [checkInDate=" + checkInDate
				+ ", checkOutDate=" + checkOutDate + ", hotelID=" + hotelID
				+ ", cityID=" + cityID + ", hotelNameCn=" + hotelNameCn
				+ ", hotelNameEn=" + hotelNameEn + ", daodaourl=" + daodaourl
				+ ", daodaopoint=" + daodaopoint + ", stars=" + stars
				+ ", person=" + person + "]";
	}
	public String getCitylocation() {
		return citylocation;
	}
	public void setCitylocation(String citylocation) {
		this.citylocation = citylocation;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	public String getHotelNameCn() {
		return hotelNameCn;
	}
	public void setHotelNameCn(String hotelNameCn) {
		this.hotelNameCn = hotelNameCn;
	}
	public String getHotelNameEn() {
		return hotelNameEn;
	}
	public void setHotelNameEn(String hotelNameEn) {
		this.hotelNameEn = hotelNameEn;
	}
	public String getDaodaopoint() {
		return daodaopoint;
	}
	public void setDaodaopoint(String daodaopoint) {
		this.daodaopoint = daodaopoint;
	}
	public String getDaodaourl() {
		return daodaourl;
	}
	public void setDaodaourl(String daodaourl) {
		this.daodaourl = daodaourl;
	}
	public String getStars() {
		return stars;
	}
	public void setStars(String stars) {
		this.stars = stars;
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
	public String getHotelID() {
		return hotelID;
	}
	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}
	public ArrayList<CheckInPerson> getPerson() {
		return person;
	}
	public void setPerson(ArrayList<CheckInPerson> person) {
		this.person = person;
	}
}
