/*
 * Holds one hotel's descriptive details together with its rooms and traffic entries as a plain
 * mutable bean. Every text field starts as an empty string and both lists start empty, so a new
 * object returns no null from a getter until a setter stores null. Getters and setters pass
 * references straight through, so the lists a caller gets or sets are shared with this object
 * rather than copied.
 */
package com.drabevo.hotel;

import com.drabevo.model.hotel.room.HotelTraffic;

import java.util.ArrayList;

public class HotelRoomInfoList {
	/**
	 * The getter hands out this same list, so adding or removing rooms through it changes this
	 * object; the setter replaces the reference, and passing null makes later getters return null.
	 */
	private ArrayList <HotelRoomInfo> hotelRoomList=new ArrayList<HotelRoomInfo>();
	/**
	 * Empty-string defaults let callers concatenate or display any field without a null check, as
	 * long as no setter is given null.
	 */
	private String area="";
	private String cityId="";
	private String diningFacilities="";
	private String features="";
	private String hotelFacilities="";
	private String hotelId="";
	private String hotelName="";
	private String hotelTel="";
	/**
	 * Latitude and longitude are stored as text; nothing here parses them or checks that they fall
	 * within coordinate ranges.
	 */
	private String latitude="";
	private String longitude="";
	private String message="";
	private String payCards="";
	private String recreationFacilities="";
	private String thumbnailImage="";
	private String hotelAddress="";
	private String hotelStar="";
	private String commercial="";
	private String bigImage="";
	/**
	 * Like the room list, this list is shared with whoever calls the getter or setter rather than
	 * copied.
	 */
	private ArrayList <HotelTraffic> trafficList=new ArrayList<HotelTraffic>();
	
	public String getBigImage() {
		return bigImage;
	}
	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}
	
	@Override
	public String toString() {
		// The text includes each list through its own toString and covers most fields, but
		// hotelAddress, hotelStar and commercial are not part of it.
		return "HotelRoomInfoList [hotelRoomList=" + hotelRoomList + ", area="
				+ area + ", cityId=" + cityId + ", diningFacilities="
				+ diningFacilities + ", features=" + features
				+ ", hotelFacilities=" + hotelFacilities + ", hotelId="
				+ hotelId + ", hotelName=" + hotelName + ", hotelTel="
				+ hotelTel + ", latitude=" + latitude + ", longitude="
				+ longitude + ", message=" + message + ", payCards=" + payCards
				+ ", recreationFacilities=" + recreationFacilities
				+ ", thumbnailImage=" + thumbnailImage + ", bigImage="
				+ bigImage + ", trafficList=" + trafficList + "]";
	}
	public ArrayList<HotelRoomInfo> getHotelRoomList() {
		return hotelRoomList;
	}
	public void setHotelRoomList(ArrayList<HotelRoomInfo> hotelRoomList) {
		this.hotelRoomList = hotelRoomList;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getHotelId() {
		return hotelId;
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
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getDiningFacilities() {
		return diningFacilities;
	}
	public void setDiningFacilities(String diningFacilities) {
		this.diningFacilities = diningFacilities;
	}
	public String getFeatures() {
		return features;
	}
	public void setFeatures(String features) {
		this.features = features;
	}
	public String getHotelFacilities() {
		return hotelFacilities;
	}
	public void setHotelFacilities(String hotelFacilities) {
		this.hotelFacilities = hotelFacilities;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getPayCards() {
		return payCards;
	}
	public void setPayCards(String payCards) {
		this.payCards = payCards;
	}
	public String getRecreationFacilities() {
		return recreationFacilities;
	}
	public void setRecreationFacilities(String recreationFacilities) {
		this.recreationFacilities = recreationFacilities;
	}
	public String getThumbnailImage() {
		return thumbnailImage;
	}
	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}
	public ArrayList<HotelTraffic> getTrafficList() {
		return trafficList;
	}
	public void setTrafficList(ArrayList<HotelTraffic> trafficList) {
		this.trafficList = trafficList;
	}
	public String getHotelTel() {
		return hotelTel;
	}
	public void setHotelTel(String hotelTel) {
		this.hotelTel = hotelTel;
	}
	public String getHotelAddress() {
		return hotelAddress;
	}
	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}
	public String getHotelStar() {
		return hotelStar;
	}
	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}
	public String getCommercial() {
		return commercial;
	}
	public void setCommercial(String commercial) {
		this.commercial = commercial;
	}
}
