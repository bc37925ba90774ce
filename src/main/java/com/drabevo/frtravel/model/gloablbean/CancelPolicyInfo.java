/*
 * Holds one cancellation rule of a room offer: the fee, the cutoff time, its currency and
 * time-zone text, the night count, the window hours and a version id. Every value is a String that
 * the setter stores as given and the getter returns unchanged, so any parsing of amounts, hours or
 * times is left to whoever reads the bean. HotelRoomInfo keeps a list of these in its cancleList
 * field.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 酒店取消政策时间
 */
public class CancelPolicyInfo extends BaseBean{
   
	private String amount;// 取消酒店产生的费用
	private String cancelTime;// 规定取消订单的时间
	private String currencyCode;// 币种代号
	private String nightCount;// 晚数(从规定时间起每晚)
	private String startWindowHours;//退订政策 退订窗口时间，开始算的时间，最低退订时间
	private String timeZoneDescription;//时区描述
	private String versionId;
	
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCancelTime() {
		return cancelTime;
	}
	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getNightCount() {
		return nightCount;
	}
	public void setNightCount(String nightCount) {
		this.nightCount = nightCount;
	}
	public String getStartWindowHours() {
		return startWindowHours;
	}
	public void setStartWindowHours(String startWindowHours) {
		this.startWindowHours = startWindowHours;
	}
	public String getTimeZoneDescription() {
		return timeZoneDescription;
	}
	public void setTimeZoneDescription(String timeZoneDescription) {
		this.timeZoneDescription = timeZoneDescription;
	}
	public String getVersionId() {
		return versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	
}
