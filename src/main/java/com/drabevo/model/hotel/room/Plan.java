/*
 * Models one bookable room plan. It holds room and plan identity, retail, sell and total prices, a
 * rebate point and amount, and room features. It also holds the guarantee, arrival-hold,
 * room-count and change or cancel rules, plus a per-night price list of DayInfo. Nearly every
 * value is a String stored as given, and only backAmount is numeric. compareTo orders plans by
 * SellPrice read as a number, so sorting a list of plans puts the lowest price first and plans
 * without a price last.
 */
package com.drabevo.model.hotel.room;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Plan implements Comparable<Plan>,Serializable {

	private static final long serialVersionUID = 1L;
	
	private String roomID;//房型ID
	private String roomName;//房型名称
	private String RetailPrice;//门市价
	/**
	 * This is the only field read as a number in this class. compareSellPrice trims it and parses
	 * it as a decimal, and falls back to plain text order when that fails.
	 */
	private String SellPrice;//销售价格
	/**
	 * Stored as given: nothing here adds up SellPrice or the dayInfo entries to produce it.
	 */
	private String TotalSellPrice;// 房型计划的总销售金额
	private String BackPoint;//返佣点值
	/**
	 * Unlike BackPoint, this is a double, so an unset amount is 0.0 and toString prints it as 0.0,
	 * not null.
	 */
	private double backAmount;//返佣金额
	private String planName;//房型计划名称
	private String RoomStatus;//房型计划状态
	private String roomPlanID;//房型计划ID

	private String Breakfast;// 早餐
	private String Broadband;// 宽带
	private String Area;// 房间面积
	private String BedType;// 床型
	//担保范围设置开始
	private String Surety_StartDate; //担保开始时间
	private String Surety_EndDate; //担保结束时间
	private String Surety_ArriveStartTime; //担保有效到店开始时间
	private String Surety_ArriveEndTime; // 担保有效到店结束时间
	private String Surety_Description; //担保说明
	private String isHadSuretyInfo; //是否含有担保信息
	//担保范围设置结束
	//担保类型设置开始
	private String GranteeRulesTypeCode; //担保类型
	private String DateType; //日期类型
	private String WeekSet; //星期设定
	private String Gage; //天数
	//担保类型设置结束
	//到店可确保设置开始
	private String IsArriveTimeVouch; //到店可确保
	private String IsTomorrow; //是否可保留到次日退房
	//到店可确保设置结束
	//可预定的房间数
	private String IsRoomCountVouch; //是否限制可预定的房间数
	private String RoomCount; //预订的房间数
	//担保费用类型
	private String VouchMoneyType; //担保费用类型
	//变更取消规则
	private String IsChange; //是否可变更取消
	private String ChangeRule; //变更取消规则
	private String TimeNum; //时间
	private String HourNum; //小时数
	private String DayNum; //天数
	private String Remark; //备注
	private List<DayInfo> dayInfo; //每晚价格

	public double getBackAmount() {
		return backAmount;
	}
	public void setBackAmount(double backAmount) {
		this.backAmount = backAmount;
	}
	public String getRoomID() {
		return roomID;
	}
	public void setRoomID(String roomID) {
		this.roomID = roomID;
	}
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getRetailPrice() {
		return RetailPrice;
	}
	public void setRetailPrice(String retailPrice) {
		RetailPrice = retailPrice;
	}
	public String getSellPrice() {
		return SellPrice;
	}
	public void setSellPrice(String sellPrice) {
		SellPrice = sellPrice;
	}
	public String getTotalSellPrice() {
		return TotalSellPrice;
	}
	public void setTotalSellPrice(String totalSellPrice) {
		TotalSellPrice = totalSellPrice;
	}
	public String getBackPoint() {
		return BackPoint;
	}
	public void setBackPoint(String backPoint) {
		BackPoint = backPoint;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public String getRoomStatus() {
		return RoomStatus;
	}
	public void setRoomStatus(String roomStatus) {
		RoomStatus = roomStatus;
	}
	public String getRoomPlanID() {
		return roomPlanID;
	}
	public void setRoomPlanID(String roomPlanID) {
		this.roomPlanID = roomPlanID;
	}
	public String getBreakfast() {
		return Breakfast;
	}
	public void setBreakfast(String breakfast) {
		Breakfast = breakfast;
	}
	public String getBroadband() {
		return Broadband;
	}
	public void setBroadband(String broadband) {
		Broadband = broadband;
	}
	public String getArea() {
		return Area;
	}
	public void setArea(String area) {
		Area = area;
	}
	public String getBedType() {
		return BedType;
	}
	public void setBedType(String bedType) {
		BedType = bedType;
	}
	public String getSurety_StartDate() {
		return Surety_StartDate;
	}
	public void setSurety_StartDate(String suretyStartDate) {
		Surety_StartDate = suretyStartDate;
	}
	public String getSurety_EndDate() {
		return Surety_EndDate;
	}
	public void setSurety_EndDate(String suretyEndDate) {
		Surety_EndDate = suretyEndDate;
	}
	public String getSurety_ArriveStartTime() {
		return Surety_ArriveStartTime;
	}
	public void setSurety_ArriveStartTime(String suretyArriveStartTime) {
		Surety_ArriveStartTime = suretyArriveStartTime;
	}
	public String getSurety_ArriveEndTime() {
		return Surety_ArriveEndTime;
	}
	public void setSurety_ArriveEndTime(String suretyArriveEndTime) {
		Surety_ArriveEndTime = suretyArriveEndTime;
	}
	public String getSurety_Description() {
		return Surety_Description;
	}
	public void setSurety_Description(String suretyDescription) {
		Surety_Description = suretyDescription;
	}
	public String getIsHadSuretyInfo() {
		return isHadSuretyInfo;
	}
	public void setIsHadSuretyInfo(String isHadSuretyInfo) {
		this.isHadSuretyInfo = isHadSuretyInfo;
	}
	public String getGranteeRulesTypeCode() {
		return GranteeRulesTypeCode;
	}
	public void setGranteeRulesTypeCode(String granteeRulesTypeCode) {
		GranteeRulesTypeCode = granteeRulesTypeCode;
	}
	public String getDateType() {
		return DateType;
	}
	public void setDateType(String dateType) {
		DateType = dateType;
	}
	public String getWeekSet() {
		return WeekSet;
	}
	public void setWeekSet(String weekSet) {
		WeekSet = weekSet;
	}
	public String getGage() {
		return Gage;
	}
	public void setGage(String gage) {
		Gage = gage;
	}
	public String getIsArriveTimeVouch() {
		return IsArriveTimeVouch;
	}
	public void setIsArriveTimeVouch(String isArriveTimeVouch) {
		IsArriveTimeVouch = isArriveTimeVouch;
	}
	public String getIsTomorrow() {
		return IsTomorrow;
	}
	public void setIsTomorrow(String isTomorrow) {
		IsTomorrow = isTomorrow;
	}
	public String getIsRoomCountVouch() {
		return IsRoomCountVouch;
	}
	public void setIsRoomCountVouch(String isRoomCountVouch) {
		IsRoomCountVouch = isRoomCountVouch;
	}
	public String getRoomCount() {
		return RoomCount;
	}
	public void setRoomCount(String roomCount) {
		RoomCount = roomCount;
	}
	public String getVouchMoneyType() {
		return VouchMoneyType;
	}
	public void setVouchMoneyType(String vouchMoneyType) {
		VouchMoneyType = vouchMoneyType;
	}
	public String getIsChange() {
		return IsChange;
	}
	public void setIsChange(String isChange) {
		IsChange = isChange;
	}
	public String getChangeRule() {
		return ChangeRule;
	}
	public void setChangeRule(String changeRule) {
		ChangeRule = changeRule;
	}
	public String getTimeNum() {
		return TimeNum;
	}
	public void setTimeNum(String timeNum) {
		TimeNum = timeNum;
	}
	public String getHourNum() {
		return HourNum;
	}
	public void setHourNum(String hourNum) {
		HourNum = hourNum;
	}
	public String getDayNum() {
		return DayNum;
	}
	public void setDayNum(String dayNum) {
		DayNum = dayNum;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	
	/**
	 * Returns the same list object that was set, or null if none was, so changes made through it
	 * alter this plan.
	 */
	public List<DayInfo> getDayInfo() {
		return dayInfo;
	}
	public void setDayInfo(List<DayInfo> dayInfo) {
		this.dayInfo = dayInfo;
	}
	
	

	@Override
	public String toString() {
		// The dayInfo list is printed with each element's own toString. DayInfo defines none, so
		// each entry appears in the default Object form of class name and hash.
		return "Plan [roomID=" + roomID + ", roomName=" + roomName
				+ ", RetailPrice=" + RetailPrice + ", SellPrice=" + SellPrice
				+ ", TotalSellPrice=" + TotalSellPrice + ", BackPoint="
				+ BackPoint + ", backAmount=" + backAmount + ", planName="
				+ planName + ", RoomStatus=" + RoomStatus + ", roomPlanID="
				+ roomPlanID + ", Breakfast=" + Breakfast + ", Broadband="
				+ Broadband + ", Area=" + Area + ", BedType=" + BedType
				+ ", Surety_StartDate=" + Surety_StartDate
				+ ", Surety_EndDate=" + Surety_EndDate
				+ ", Surety_ArriveStartTime=" + Surety_ArriveStartTime
				+ ", Surety_ArriveEndTime=" + Surety_ArriveEndTime
				+ ", Surety_Description=" + Surety_Description
				+ ", isHadSuretyInfo=" + isHadSuretyInfo
				+ ", GranteeRulesTypeCode=" + GranteeRulesTypeCode
				+ ", DateType=" + DateType + ", WeekSet=" + WeekSet + ", Gage="
				+ Gage + ", IsArriveTimeVouch=" + IsArriveTimeVouch
				+ ", IsTomorrow=" + IsTomorrow + ", IsRoomCountVouch="
				+ IsRoomCountVouch + ", RoomCount=" + RoomCount
				+ ", VouchMoneyType=" + VouchMoneyType + ", IsChange="
				+ IsChange + ", ChangeRule=" + ChangeRule + ", TimeNum="
				+ TimeNum + ", HourNum=" + HourNum + ", DayNum=" + DayNum
				+ ", Remark=" + Remark + ", dayInfo=" + dayInfo + "]";
	}
	/**
	 * SellPrice values are compared as numbers, so "998" orders before "1000". Values that are not
	 * numbers fall back to text order. A plan with no SellPrice sorts after plans that have one. No
	 * equals is defined to match, so a sorted set keeps only one of several plans with the same
	 * SellPrice.
	 */
	@Override
	public int compareTo(Plan o) {
		return compareSellPrice(this.getSellPrice(), o.getSellPrice());
	}

	/**
	 * Kept separate from compareTo so that null and unparseable prices are handled in one place
	 * before any parsing.
	 */
	private static int compareSellPrice(String a, String b) {
		if (a == null || b == null) {
			// With this plan's price null and the other "120", the result is 1, so this plan sorts
			// after. With "120" against null it is -1, and two nulls compare as 0.
			return a == null ? (b == null ? 0 : 1) : -1;
		}
		try {
			// Trimming makes " 120 " equal "120". BigDecimal's compareTo ignores scale, so "120.0"
			// and "120" compare as 0, and "998" against "1000" gives -1 where text order would
			// give 1.
			return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
		} catch (NumberFormatException e) {
			// Reached when either side, including a blank one, is not a number. Both raw,
			// untrimmed strings are then compared by character codes, so "abc" against "100" is
			// positive because 'a' is 97 and '1' is 49.
			return a.compareTo(b);
		}
	}
}
