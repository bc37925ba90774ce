/*
 * Collects the criteria for a hotel list search: stay dates, hotel name or ID, price and star
 * bounds, radius, guests, city or destination, paging, amenities, a sort code and two cache
 * fields. Check-in and check-out default to values from Common computed when the object is built.
 * Several string fields start as "" while the rest start as null, so readers must handle both
 * empty and null. needRefresh starts true.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

public class hotelListInput extends BaseBean{

	private String hotelID;//根据酒店名称搜索时需要的参数
	/**
	 * Evaluated once per instance at construction, so an object kept past midnight still holds the
	 * earlier day until setCheckInDate is called.
	 */
	private String checkInDate = Common.getToday();//  入住日期，默认今天
	/**
	 * Built from its own call to Common.getToday(), not from checkInDate, so a later
	 * setCheckInDate does not move this date.
	 */
	private String checkOutDate = Common.getDate(Common.getToday(),1);//  离店日期，默认明天
	private String propertyName;//  酒店名称查
	private String pageSize;
	/**
	 * Unset bounds differ: highPrice defaults to "" while lowPrice, highStart and lowStart stay
	 * null.
	 */
	private String highPrice = "";// 最高价格
	private String lowPrice; // 最低价格
	private String highStart; // 高星级
	private String lowStart;//  底星级
	private String searchRadius;//  搜索半径
	private ArrayList<CheckInPerson> person;
	/**
	 * cityID and destinationID both default to "", so "no value" for these two means an empty
	 * string, not null.
	 */
	private String cityID = "";
	private String destinationID = "";
	private String pageIndex;//  页码
	private String amenities = "";
	private String eanCacheLocation="";
	private String eanCatchKey="";
	/**
	 * Starts true; this class only stores the flag and never changes it on its own.
	 */
	private boolean needRefresh = true;
	
	public boolean isNeedRefresh() {
		return needRefresh;
	}
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}
	/**
	 * The codes are strings, so callers compare against "0", "1" and so on; there is no default,
	 * so sort stays null until set.
	 */
	private String sort; //0价格最低,1地理位置最近,2酒店星级最高 ,3 返回的兑付活动数量最多  5最佳体验
	public String getAmenities() {
		return amenities;
	}
	public void setAmenities(String amenities) {
		this.amenities = amenities;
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
	public String getCityID() {
		return cityID;
	}
	public void setCityID(String cityID) {
		this.cityID = cityID;
	}
	public String getDestinationID() {
		return destinationID;
	}
	public void setDestinationID(String destinationID) {
		this.destinationID = destinationID;
	}
	public String getEanCacheLocation() {
		return eanCacheLocation;
	}
	public void setEanCacheLocation(String eanCacheLocation) {
		this.eanCacheLocation = eanCacheLocation;
	}
	public String getEanCatchKey() {
		return eanCatchKey;
	}
	public void setEanCatchKey(String eanCatchKey) {
		this.eanCatchKey = eanCatchKey;
	}
	public String getHighPrice() {
		return highPrice;
	}
	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}
	public String getHighStart() {
		return highStart;
	}
	public void setHighStart(String highStart) {
		this.highStart = highStart;
	}
	public String getHotelID() {
		return hotelID;
	}
	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}
	public String getLowPrice() {
		return lowPrice;
	}
	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}
	public String getLowStart() {
		return lowStart;
	}
	public void setLowStart(String lowStart) {
		this.lowStart = lowStart;
	}
	public String getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}
	public String getPageSize() {
		return pageSize;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	public ArrayList<CheckInPerson> getPerson() {
		return person;
	}
	public void setPerson(ArrayList<CheckInPerson> person) {
		this.person = person;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public String getSearchRadius() {
		return searchRadius;
	}
	public void setSearchRadius(String searchRadius) {
		this.searchRadius = searchRadius;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
}
