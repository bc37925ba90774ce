/*
 * Holds one hotel-display setting: ids and names for a member, a city and a hotel, plus an image
 * flag and a message. It is a plain data holder with a getter and setter per field and no logic
 * beyond toString.
 */
package com.drabevo.frtravel.model.setting;

/**
 * Every field starts as an empty string rather than null, so a getter returns "" until a setter
 * stores something else, including null.
 */
public class HotelSet {
	private String hsid = "";
	private String memberid = "";
	private String showImage = "";
	private String cityid = "";
	private String city = "";
	private String hotelid = "";
	private String hotel = "";
	private String message = "";
	/**
	 * Joins all eight fields into one line; a null field prints as "null" through string
	 * concatenation.
	 */
	@Override
	public String toString() {
		return "HotelSet [hsid=" + hsid + ", memberid=" + memberid + ", showImage=" + showImage + ", cityid=" + cityid + ", city=" + city + ", hotelid=" + hotelid + ", hotel=" + hotel + ", message=" + message + "]";
	}
	public String getHsid() {
		return hsid;
	}
	public void setHsid(String hsid) {
		this.hsid = hsid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getShowImage() {
		return showImage;
	}
	public void setShowImage(String showImage) {
		this.showImage = showImage;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getHotelid() {
		return hotelid;
	}
	public void setHotelid(String hotelid) {
		this.hotelid = hotelid;
	}
	public String getHotel() {
		return hotel;
	}
	public void setHotel(String hotel) {
		this.hotel = hotel;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
