/*
 * Holds one hotel's detail response. It carries a result code and message, location, feature and
 * facility texts, address, phone and images. It also carries two lists: nearby transport as
 * HotelTraffic and rooms as Room. Scalar fields are strings stored as given, and the list getters
 * hand back the very lists that were set, so nothing here copies, sorts or checks them.
 */
package com.drabevo.model.hotel.room;

import java.util.List;

public class queryRoomListOutput {

	private String Resultcode;//接口状态码
	private String Resultmessage;
	private String longitude;//经度
	private String Latitude; // 纬度
	private String Features;   //酒店特色
	private String HotelFacilites; //酒店设施
	private String  diningFacilites; //餐饮设施
	private String recreationFacilities; //会议及休闲设施
	private String payCards; //刷卡情况
	private String thumbnailImage; //图片
	/**
	 * Separate from Resultmessage: the two are set and read independently, and neither is filled
	 * from the other.
	 */
	private String message; 
	/**
	 * A hotel-level value, distinct from the per-plan Area held on each Plan.
	 */
	private String Area; 
	private String HotelCommerical; 
	private String HotelAddress; //酒店地址
	private String HotelTel;
	private String BigImage;
	private List<HotelTraffic> trafficList;
	/**
	 * Entries are kept in the order the setter received them; this class neither sorts nor filters
	 * rooms.
	 */
	private List<Room> roomList;
	
	@Override
	public String toString() {
		// The order differs from the field declarations, with HotelAddress printed after BigImage.
		// Both lists are embedded, so each HotelTraffic prints through its own toString, and an
		// unset list prints as null.
		return "queryRoomListOutput [Resultcode=" + Resultcode
				+ ", Resultmessage=" + Resultmessage + ", longitude="
				+ longitude + ", Latitude=" + Latitude + ", Features="
				+ Features + ", HotelFacilites=" + HotelFacilites
				+ ", diningFacilites=" + diningFacilites
				+ ", recreationFacilities=" + recreationFacilities
				+ ", payCards=" + payCards + ", thumbnailImage="
				+ thumbnailImage + ", message=" + message + ", Area=" + Area
				+ ", HotelCommerical=" + HotelCommerical + ", HotelTel="
				+ HotelTel + ", BigImage=" + BigImage 
				+ ", HotelAddress=" + HotelAddress
				+ ", trafficList=" + trafficList
				+ ", roomList=" + roomList 
				+ "]";
	}
	public String getHotelCommerical() {
		return HotelCommerical;
	}
	public void setHotelCommerical(String hotelCommerical) {
		HotelCommerical = hotelCommerical;
	}
	public String getHotelAddress() {
		return HotelAddress;
	}
	
	public void setHotelAddress(String hotelAddress) {
		HotelAddress = hotelAddress;
	}
	public String getResultcode() {
		return Resultcode;
	}
	public void setResultcode(String resultcode) {
		Resultcode = resultcode;
	}
	public String getResultmessage() {
		return Resultmessage;
	}
	public void setResultmessage(String resultmessage) {
		Resultmessage = resultmessage;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return Latitude;
	}
	public void setLatitude(String latitude) {
		Latitude = latitude;
	}
	public String getFeatures() {
		return Features;
	}
	public void setFeatures(String features) {
		Features = features;
	}
	public String getHotelFacilites() {
		return HotelFacilites;
	}
	public void setHotelFacilites(String hotelFacilites) {
		HotelFacilites = hotelFacilites;
	}
	public String getDiningFacilites() {
		return diningFacilites;
	}
	public void setDiningFacilites(String diningFacilites) {
		this.diningFacilites = diningFacilites;
	}
	public String getRecreationFacilities() {
		return recreationFacilities;
	}
	public void setRecreationFacilities(String recreationFacilities) {
		this.recreationFacilities = recreationFacilities;
	}
	public String getPayCards() {
		return payCards;
	}
	public void setPayCards(String payCards) {
		this.payCards = payCards;
	}
	public String getThumbnailImage() {
		return thumbnailImage;
	}
	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getArea() {
		return Area;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getHotelTel() {
		return HotelTel;
	}
	public void setHotelTel(String hotelTel) {
		HotelTel = hotelTel;
	}
	public String getBigImage() {
		return BigImage;
	}
	public void setBigImage(String bigImage) {
		BigImage = bigImage;
	}
	
	/**
	 * Returns null until setTrafficList is called, since the field starts with no list.
	 */
	public List<HotelTraffic> getTrafficList() {
		return trafficList;
	}
	public void setTrafficList(List<HotelTraffic> trafficList) {
		this.trafficList = trafficList;
	}
	/**
	 * Returns null until setRoomList is called. Otherwise it returns the stored list itself, so
	 * sorting it in place reorders this response's rooms.
	 */
	public List<Room> getRoomList() {
		return roomList;
	}
	public void setRoomList(List<Room> roomList) {
		this.roomList = roomList;
	}
}
