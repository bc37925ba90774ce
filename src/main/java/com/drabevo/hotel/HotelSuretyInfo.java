/*
 * Holds one hotel guarantee rule as 21 String fields: arrival time range, dates, counts, text
 * flags, description and remark. Each field is null until set, and nothing here parses, converts
 * or validates any of them, so callers handle nulls and formats themselves.
 */
package com.drabevo.hotel;

/**
 * 酒店担保规则
 */
public class HotelSuretyInfo {

	/**
	 * Raw text with no time format enforced. It is kept independent of arriveStatTime, which is
	 * spelled as it stands.
	 */
	private String arriveEndTime;

	private String arriveStatTime;

	private String changeRule;

	/**
	 * Kept as an uninterpreted code string.
	 */
	private String dateType;

	/**
	 * A count held as text. Any caller doing arithmetic must parse it and handle null.
	 */
	private String dayNum;

	private String description;

	/**
	 * Raw text. Nothing checks that it falls after startDate.
	 */
	private String endDate;

	private String gage;

	private String garanteeRulesTypeCode;

	/**
	 * Numeric-looking but kept as text, so callers parse it and check for null.
	 */
	private String hourNum;

	/**
	 * A String, not a boolean, so callers compare text. The same holds for every is* field in this
	 * class.
	 */
	private String isArriveTimeVouch;

	private String isChange;

	private String isHaveBreakFast;

	private String isRoomCountVouch;

	private String isTomorrow;

	private String remark;

	/**
	 * A count held as text, with no range checks.
	 */
	private String roomCount;

	private String startDate;

	/**
	 * Kept as text like the other counts.
	 */
	private String timeNum;

	private String vouchMoneyType;

	/**
	 * Stored raw. The week encoding is not parsed here.
	 */
	private String weekSet;

	public String getArriveEndTime() {
		return arriveEndTime;
	}

	public void setArriveEndTime(String arriveEndTime) {
		this.arriveEndTime = arriveEndTime;
	}

	public String getArriveStatTime() {
		return arriveStatTime;
	}

	public void setArriveStatTime(String arriveStatTime) {
		this.arriveStatTime = arriveStatTime;
	}

	public String getChangeRule() {
		return changeRule;
	}

	public void setChangeRule(String changeRule) {
		this.changeRule = changeRule;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public String getDayNum() {
		return dayNum;
	}

	public void setDayNum(String dayNum) {
		this.dayNum = dayNum;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getGage() {
		return gage;
	}

	public void setGage(String gage) {
		this.gage = gage;
	}

	public String getGaranteeRulesTypeCode() {
		return garanteeRulesTypeCode;
	}

	public void setGaranteeRulesTypeCode(String garanteeRulesTypeCode) {
		this.garanteeRulesTypeCode = garanteeRulesTypeCode;
	}

	public String getHourNum() {
		return hourNum;
	}

	public void setHourNum(String hourNum) {
		this.hourNum = hourNum;
	}

	public String getIsArriveTimeVouch() {
		return isArriveTimeVouch;
	}

	public void setIsArriveTimeVouch(String isArriveTimeVouch) {
		this.isArriveTimeVouch = isArriveTimeVouch;
	}

	public String getIsChange() {
		return isChange;
	}

	public void setIsChange(String isChange) {
		this.isChange = isChange;
	}

	public String getIsHaveBreakFast() {
		return isHaveBreakFast;
	}

	public void setIsHaveBreakFast(String isHaveBreakFast) {
		this.isHaveBreakFast = isHaveBreakFast;
	}

	public String getIsRoomCountVouch() {
		return isRoomCountVouch;
	}

	public void setIsRoomCountVouch(String isRoomCountVouch) {
		this.isRoomCountVouch = isRoomCountVouch;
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

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(String roomCount) {
		this.roomCount = roomCount;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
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

	public String getWeekSet() {
		return weekSet;
	}

	public void setWeekSet(String weekSet) {
		this.weekSet = weekSet;
	}
}
