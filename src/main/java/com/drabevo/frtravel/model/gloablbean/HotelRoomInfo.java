/*
 * Describes one bookable room offer of a hotel: room-type and rate codes with their descriptions,
 * prices and surcharges, booking flags, and three nested lists for beds, cancellation rules and
 * per-day prices. Every scalar is kept as a String, including amounts, counts and yes/no flags,
 * and the bean converts nothing. The list fields hold RoombedInfo, CancelPolicyInfo and
 * RoomPriceInfo entries. Each list setter stores the reference it is given and each getter returns
 * that same reference, so a change made through either side is seen by the other.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

/**
 * 酒店房型信息
 */
public class HotelRoomInfo extends BaseBean{
	/**
	 * averageRate and averageBaseRate are separate values; nothing here derives one from the other
	 * or from priceList, so each must be set from the source data.
	 */
	private String averageRate;// 平均房费
	private String otherService;// 其他服务信息
	/**
	 * The flag is text, so readers compare it against the string rather than test a boolean, and
	 * an unset flag is null, not false.
	 */
	private String smokingPreferences;// 是否可以吸烟 true 表示可以吸烟
	private ArrayList<RoombedInfo> bedInfo;// 房间床的信息
	private String averageBaseRate;// 平均房价
	private String backAmount;// 回扣
	private String cancellationPolicy;// 退订变更政策
	private String couponDiscount;// 折扣比例
	private String currencyCode;// 货币码
	private String currentAllotment;// 酒店房型剩余数量
	private String depositRequired;// 该房型订金
	private String guaranteeRequired;// 该房型保证金
	/**
	 * Like smokingPreferences, this flag and nonRefundable stay strings and are null until set.
	 */
	private String immediateChargeRequired;// 是否自动付款
	private String minGuestAge;// 最小房客年龄
	/**
	 * A field of the same name also sits on each RoomPriceInfo in priceList; the two are set
	 * independently and are not kept in step.
	 */
	private String nightlyRateTotal;// 每日房间价格列表(sellPrice)
	private String nonRefundable;// 是否不可退款
	private String rateCode;// 房费编码
	private String rateDescription;// 房费描述
	private String roomTypeCode;// 房型编码
	private String roomTypeDescription;// 房型描述
	private String size;// 房间大小（不包括浴室，加床的空间）
	private String supplierType;// 支付类型
	private String surchargeTotal;// 差价（税与服务费）
	private String taxRate;// 税收税率
	/**
	 * A separate string from the per-day entries and from surchargeTotal; no sum is computed here.
	 */
	private String total;// RM全部价格
	/**
	 * Null until setCancleList is called, with one CancelPolicyInfo per cancellation rule.
	 */
	private ArrayList<CancelPolicyInfo> cancleList;//取消政策时间
	/**
	 * One RoomPriceInfo per day; like the other lists it is null until set, and this class never
	 * creates it.
	 */
	private ArrayList<RoomPriceInfo> priceList;//每日价格列表
	/**
	 * Returns the stored list itself, which may be null.
	 */
	public ArrayList<RoomPriceInfo> getPriceList() {
		return priceList;
	}
	public void setPriceList(ArrayList<RoomPriceInfo> priceList) {
		this.priceList = priceList;
	}
	public String getAverageRate() {
		return averageRate;
	}
	public void setAverageRate(String averageRate) {
		this.averageRate = averageRate;
	}
	public String getOtherService() {
		return otherService;
	}
	public void setOtherService(String otherService) {
		this.otherService = otherService;
	}
	public String getSmokingPreferences() {
		return smokingPreferences;
	}
	public void setSmokingPreferences(String smokingPreferences) {
		this.smokingPreferences = smokingPreferences;
	}
	public String getAverageBaseRate() {
		return averageBaseRate;
	}
	public void setAverageBaseRate(String averageBaseRate) {
		this.averageBaseRate = averageBaseRate;
	}
	public String getBackAmount() {
		return backAmount;
	}
	public void setBackAmount(String backAmount) {
		this.backAmount = backAmount;
	}
	public String getCancellationPolicy() { 
		return cancellationPolicy;
	}
	public void setCancellationPolicy(String cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}
	public String getCouponDiscount() {
		return couponDiscount;
	}
	public void setCouponDiscount(String couponDiscount) {
		this.couponDiscount = couponDiscount;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getCurrentAllotment() {
		return currentAllotment;
	}
	public void setCurrentAllotment(String currentAllotment) {
		this.currentAllotment = currentAllotment;
	}
	public String getDepositRequired() {
		return depositRequired;
	}
	public void setDepositRequired(String depositRequired) {
		this.depositRequired = depositRequired;
	}
	public String getGuaranteeRequired() {
		return guaranteeRequired;
	}
	public void setGuaranteeRequired(String guaranteeRequired) {
		this.guaranteeRequired = guaranteeRequired;
	}
	public String getImmediateChargeRequired() {
		return immediateChargeRequired;
	}
	public void setImmediateChargeRequired(String immediateChargeRequired) {
		this.immediateChargeRequired = immediateChargeRequired;
	}
	public String getMinGuestAge() {
		return minGuestAge;
	}
	public void setMinGuestAge(String minGuestAge) {
		this.minGuestAge = minGuestAge;
	}
	public String getNightlyRateTotal() {
		return nightlyRateTotal;
	}
	public void setNightlyRateTotal(String nightlyRateTotal) {
		this.nightlyRateTotal = nightlyRateTotal;
	}
	public String getNonRefundable() {
		return nonRefundable;
	}
	public void setNonRefundable(String nonRefundable) {
		this.nonRefundable = nonRefundable;
	}
	public String getRateCode() {
		return rateCode;
	}
	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}
	public String getRateDescription() {
		return rateDescription;
	}
	public void setRateDescription(String rateDescription) {
		this.rateDescription = rateDescription;
	}
	public String getRoomTypeCode() {
		return roomTypeCode;
	}
	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}
	public String getRoomTypeDescription() {
		return roomTypeDescription;
	}
	public void setRoomTypeDescription(String roomTypeDescription) {
		this.roomTypeDescription = roomTypeDescription;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getSupplierType() {
		return supplierType;
	}
	public void setSupplierType(String supplierType) {
		this.supplierType = supplierType;
	}
	public String getSurchargeTotal() {
		return surchargeTotal;
	}
	public void setSurchargeTotal(String surchargeTotal) {
		this.surchargeTotal = surchargeTotal;
	}
	public String getTaxRate() {
		return taxRate;
	}
	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public ArrayList<RoombedInfo> getBedInfo() {
		return bedInfo;
	}
	public void setBedInfo(ArrayList<RoombedInfo> bedInfo) {
		this.bedInfo = bedInfo;
	}
	public ArrayList<CancelPolicyInfo> getCancleList() {
		return cancleList;
	}
	/**
	 * Replaces the whole list with the given reference; passing null clears it.
	 */
	public void setCancleList(ArrayList<CancelPolicyInfo> cancleList) {
		this.cancleList = cancleList;
	}
	
}
