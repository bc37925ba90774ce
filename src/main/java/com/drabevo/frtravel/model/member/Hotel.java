/*
 * Holds one saved hotel for a member: the hid value, hotel id and name, member id, and city id and
 * name. All are strings with no initializer, so each is null until set. Ids and names are stored
 * as separate fields, so setting one does not update the other.
 */
package com.drabevo.frtravel.model.member;

/**
 * 常用酒店（收藏）
 */
public class Hotel {

	private String hid;

	private String hotelid;

	private String hotelname;

	private String memberid;

	private String cityid;

	private String cityname;

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public String getHotelid() {
		return hotelid;
	}

	public void setHotelid(String hotelid) {
		this.hotelid = hotelid;
	}

	public String getHotelname() {
		return hotelname;
	}

	public void setHotelname(String hotelname) {
		this.hotelname = hotelname;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
}
