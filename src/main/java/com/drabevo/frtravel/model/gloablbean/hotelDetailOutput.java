/*
 * Holds a hotel's details as one serializable object. It covers address, city, country and postal
 * code, check-in time and policy, star rating, price range, coordinates, floor and room counts,
 * and descriptions, plus lists of amenities and images. The class extends BaseBean and both list
 * element types extend it too, so the whole object, lists included, can be serialized. Most fields
 * are write-only; getters exist only for the coordinates, the short description and the image
 * list.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

/**
 * 酒店详情
 */
public class hotelDetailOutput extends BaseBean{

	private String address;// 地址
	private String areaInformation;// 周边
	private String checkInTime;// 入住时间
	private String city;// 城市
	private String confidenceRating;
	private String countryCode;// 国家
	/**
	 * highRate and lowRate are strings, so compare them as numbers only after parsing.
	 */
	private String highRate;// 最高价
	private String hotelId;
	private String hotelInDestination;
	private String hotelPolicy;// 酒店政策
	private String hotelRating;// 星级
	/**
	 * Latitude and longitude are strings, so callers must parse them before using them as
	 * coordinates.
	 */
	private String latitude;// 纬度
	private String longitude;// 经度
	private String lowRate;// 最低价
	private String msg;// 空表示成功
	private String numberOfFloors;// 楼层数
	private String numberOfRooms;// 房间数
	private String postalCode;// 邮编
	private String propertyInformation;
	/**
	 * Held as raw text; decoding it is left to whoever calls getShortDescription.
	 */
	private String shortDescription;// 简介(JSON)
	/**
	 * No getter is declared for amenityList; it can only be set.
	 */
	private ArrayList<Amenity> amenityList;// 设施
	/**
	 * getImgList returns this list itself, so changes made through it change the bean.
	 */
	private ArrayList<HotelImgBean> imgList;// 图片
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAreaInformation(String areaInformation) {
		this.areaInformation = areaInformation;
	}
	public void setCheckInTime(String checkInTime) {
		this.checkInTime = checkInTime;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setConfidenceRating(String confidenceRating) {
		this.confidenceRating = confidenceRating;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setHighRate(String highRate) {
		this.highRate = highRate;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public void setHotelInDestination(String hotelInDestination) {
		this.hotelInDestination = hotelInDestination;
	}
	public void setHotelPolicy(String hotelPolicy) {
		this.hotelPolicy = hotelPolicy;
	}
	public void setHotelRating(String hotelRating) {
		this.hotelRating = hotelRating;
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
	public void setLowRate(String lowRate) {
		this.lowRate = lowRate;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setNumberOfFloors(String numberOfFloors) {
		this.numberOfFloors = numberOfFloors;
	}
	public void setNumberOfRooms(String numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public void setPropertyInformation(String propertyInformation) {
		this.propertyInformation = propertyInformation;
	}
	public String getShortDescription() {
		return shortDescription;
	}
	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}
	public void setAmenityList(ArrayList<Amenity> amenityList) {
		this.amenityList = amenityList;
	}
	public ArrayList<HotelImgBean> getImgList() {
		return imgList;
	}
	public void setImgList(ArrayList<HotelImgBean> imgList) {
		this.imgList = imgList;
	}
}
