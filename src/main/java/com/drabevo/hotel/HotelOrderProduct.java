/*
 * A serializable value object for one bookable room product: room attributes, prices, a rate plan
 * id, room status, guarantee rules and a list of per-day prices. It holds data only, with a getter
 * and setter per field and a toString that prints every field, including each daily price. Every
 * String field starts as an empty string and the day list starts empty, so a new instance returns
 * no nulls until a setter is given one.
 */
package com.drabevo.hotel;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelOrderProduct implements Serializable {

	/**
	 * Fixed serialization id; changing it makes instances serialized under the old id fail to
	 * deserialize into this class.
	 */
	private static final long serialVersionUID = -9132199102331915733L;
	/**
	 * The empty-string defaults let callers compare or display values without null checks, as long
	 * as setters are not passed null.
	 */
	private String area = "";
	private String breakfast = "";
	private String broadband = "";
	private String bedType = "";
	private String id = "";
	private String name = "";
	private String retailPrice = "";
	private String salesPrice = "";
	private String roomPlanId = "";
	/**
	 * A string flag that this class never reads; whether the surety fields below apply is up to
	 * the callers.
	 */
	private String isHasSuretyInfo = "";
	private String roomStatus = "";
	/**
	 * The surety_ fields and the unprefixed rule fields below, such as gage, hourNum and weekset,
	 * are plain strings with no parsing or validation here. Flags like isChange and isTomorrow are
	 * also strings, so any truth test must compare text.
	 */
	private String surety_ArriveEndTime = "";
	private String surety_ArriveStartTime = "";
	private String surety_Description = "";
	private String surety_EndDate = "";
	private String surety_StartDate = "";
	
	/**
	 * Several of these names match the element names HotelOrderDAO writes into
	 * hotelorderinputsurety, such as gage, hourNum, isChange, remark, timeNum and dayNum. weekset
	 * and grTypeCode are spelled differently there, as weekSet and garanteeRulesTypeCode.
	 */
	private String gage = "";
	private String hourNum = "";
	private String isChange = "";
	private String isTomorrow = "";
	private String remark = "";
	private String timeNum = "";
	private String vouchMoneyType = "";
	private String changeRule = "";
	private String dayNum = "";
	private String backAmount = "";
	private String backPortion = "";
	private String planName = "";
	private String grTypeCode = "";
	private String isArriveTimeVouch = "";
	private String isRoomCountVouch = "";
	private String needGrCount = "";
	private String weekset = "";
	private String dateType = "";
	/**
	 * Starts as an empty list rather than null, so iteration is safe on a new instance. Its
	 * elements are HotelOrderDialyPrice, which is Serializable, so the whole product can be
	 * serialized.
	 */
	private ArrayList<HotelOrderDialyPrice> dayInfoList = new ArrayList<HotelOrderDialyPrice>();
	
	
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getBackAmount() {
		return backAmount;
	}
	public void setBackAmount(String backAmount) {
		this.backAmount = backAmount;
	}
	public String getBackPortion() {
		return backPortion;
	}
	public void setBackPortion(String backPortion) {
		this.backPortion = backPortion;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public String getBreakfast() {
		return breakfast;
	}
	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}
	public String getBroadband() {
		return broadband;
	}
	public void setBroadband(String broadband) {
		this.broadband = broadband;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRetailPrice() {
		return retailPrice;
	}
	public void setRetailPrice(String retailPrice) {
		this.retailPrice = retailPrice;
	}
	public String getSalesPrice() {
		return salesPrice;
	}
	public void setSalesPrice(String salesPrice) {
		this.salesPrice = salesPrice;
	}
	public String getRoomPlanId() {
		return roomPlanId;
	}
	public void setRoomPlanId(String roomPlanId) {
		this.roomPlanId = roomPlanId;
	}
	public String getIsHasSuretyInfo() {
		return isHasSuretyInfo;
	}
	public void setIsHasSuretyInfo(String isHasSuretyInfo) {
		this.isHasSuretyInfo = isHasSuretyInfo;
	}
	public String getRoomStatus() {
		return roomStatus;
	}
	public void setRoomStatus(String roomStatus) {
		this.roomStatus = roomStatus;
	}
	public String getSurety_ArriveEndTime() {
		return surety_ArriveEndTime;
	}
	public void setSurety_ArriveEndTime(String surety_ArriveEndTime) {
		this.surety_ArriveEndTime = surety_ArriveEndTime;
	}
	public String getSurety_ArriveStartTime() {
		return surety_ArriveStartTime;
	}
	public void setSurety_ArriveStartTime(String surety_ArriveStartTime) {
		this.surety_ArriveStartTime = surety_ArriveStartTime;
	}
	public String getSurety_Description() {
		return surety_Description;
	}
	public void setSurety_Description(String surety_Description) {
		this.surety_Description = surety_Description;
	}
	public String getSurety_EndDate() {
		return surety_EndDate;
	}
	public void setSurety_EndDate(String surety_EndDate) {
		this.surety_EndDate = surety_EndDate;
	}
	public String getSurety_StartDate() {
		return surety_StartDate;
	}
	public void setSurety_StartDate(String surety_StartDate) {
		this.surety_StartDate = surety_StartDate;
	}
	/**
	 * Returns the stored list itself, so adding to or clearing the result changes this product.
	 */
	public ArrayList<HotelOrderDialyPrice> getDayInfoList() {
		return dayInfoList;
	}
	/**
	 * Stores the given reference as is; passing null replaces the empty default, and
	 * getDayInfoList then returns null.
	 */
	public void setDayInfoList(ArrayList<HotelOrderDialyPrice> dayInfoList) {
		this.dayInfoList = dayInfoList;
	}
	public String getBedType() {
		return bedType;
	}
	public void setBedType(String bedType) {
		this.bedType = bedType;
	}
	public String getGrTypeCode() {
		return grTypeCode;
	}
	public void setGrTypeCode(String grTypeCode) {
		this.grTypeCode = grTypeCode;
	}
	public String getIsArriveTimeVouch() {
		return isArriveTimeVouch;
	}
	public void setIsArriveTimeVouch(String isArriveTimeVouch) {
		this.isArriveTimeVouch = isArriveTimeVouch;
	}
	public String getIsRoomCountVouch() {
		return isRoomCountVouch;
	}
	public void setIsRoomCountVouch(String isRoomCountVouch) {
		this.isRoomCountVouch = isRoomCountVouch;
	}
	public String getNeedGrCount() {
		return needGrCount;
	}
	public void setNeedGrCount(String needGrCount) {
		this.needGrCount = needGrCount;
	}
	public String getWeekset() {
		return weekset;
	}
	public void setWeekset(String weekset) {
		this.weekset = weekset;
	}
	public String getDateType() {
		return dateType;
	}
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}
	public String getGage() {
		return gage;
	}
	public void setGage(String gage) {
		this.gage = gage;
	}
	public String getHourNum() {
		return hourNum;
	}
	public void setHourNum(String hourNum) {
		this.hourNum = hourNum;
	}
	public String getIsChange() {
		return isChange;
	}
	public void setIsChange(String isChange) {
		this.isChange = isChange;
	}
	public String getIsTomorrow() {
		return isTomorrow;
	}
	public void setIsTomorrow(String isTomorrow) {
		this.isTomorrow = isTomorrow;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Lists every field in declaration order and ends with dayInfoList. ArrayList's toString calls
	 * HotelOrderDialyPrice.toString for each day, so the output grows with the number of days.
	 */
	@Override
	public String toString() {
		return "HotelOrderProduct [area=" + area + ", breakfast=" + breakfast
				+ ", broadband=" + broadband + ", bedType=" + bedType + ", id="
				+ id + ", name=" + name + ", retailPrice=" + retailPrice
				+ ", salesPrice=" + salesPrice + ", roomPlanId=" + roomPlanId
				+ ", isHasSuretyInfo=" + isHasSuretyInfo + ", roomStatus="
				+ roomStatus + ", surety_ArriveEndTime="
				+ surety_ArriveEndTime + ", surety_ArriveStartTime="
				+ surety_ArriveStartTime + ", surety_Description="
				+ surety_Description + ", surety_EndDate=" + surety_EndDate
				+ ", surety_StartDate=" + surety_StartDate + ", gage=" + gage
				+ ", hourNum=" + hourNum + ", isChange=" + isChange
				+ ", isTomorrow=" + isTomorrow + ", remark=" + remark
				+ ", timeNum=" + timeNum + ", vouchMoneyType=" + vouchMoneyType
				+ ", changeRule=" + changeRule + ", dayNum=" + dayNum
				+ ", backAmount=" + backAmount + ", backPortion=" + backPortion
				+ ", planName=" + planName + ", grTypeCode=" + grTypeCode
				+ ", isArriveTimeVouch=" + isArriveTimeVouch
				+ ", isRoomCountVouch=" + isRoomCountVouch + ", needGrCount="
				+ needGrCount + ", weekset=" + weekset + ", dateType="
				+ dateType + ", dayInfoList=" + dayInfoList + "]";
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTimeNum() {
		return timeNum;
	}
	public void setTimeNum(String timeNum) {
		this.timeNum = timeNum;
	}
	public String getVouchMoneyType() {
		return vouchMoneyType;
	}
	public void setVouchMoneyType(String vouchMoneyType) {
		this.vouchMoneyType = vouchMoneyType;
	}
	public String getChangeRule() {
		return changeRule;
	}
	public void setChangeRule(String changeRule) {
		this.changeRule = changeRule;
	}
	public String getDayNum() {
		return dayNum;
	}
	public void setDayNum(String dayNum) {
		this.dayNum = dayNum;
	}
	
	
}
