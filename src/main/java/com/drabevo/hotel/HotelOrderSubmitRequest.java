/*
 * Carries every field of a hotel booking submission as strings. These cover the stay dates and
 * arrival window, hotel and room identity, contact person, guests, payment card details, pricing
 * and rebate figures, and device and member data, plus an optional surety object and a list of
 * price-and-point entries. Callers fill it through setters and read it through getters. Several
 * contact and card fields have two accessor pairs in different naming styles that read and write
 * the same field. Nothing is validated or converted here, and toString gives a one-line dump with
 * three card-related values masked.
 */
package com.drabevo.hotel;

import java.util.List;

public class HotelOrderSubmitRequest {

	/**
	 * Every String field starts non-null, mostly as the empty string, so a getter on an untouched
	 * request returns "" rather than null; only a setter can put null in.
	 */
	private String deviceSN = "";
	private String arrivalEarlyTime = "";//预计到达的最早时间
	private String arrivalLateTime = "";//预计到达的最晚时间
	private String checkInDate = "";//入住时间
	private String checkOutDate = "";//离店时间
	private String cityId = "";//城市ID
	private String cityName = "";//城市名称
	private String contacter_Email = "";//联系人邮箱
	private String contacter_Mobile = "";//联系人电话
	private String contacter_Name = "";//联系人姓名
	private String creditCard_CardNumber = "";//信用卡卡号
	private String creditCard_HolderName = "";//信用卡持卡人姓名
	private String creditCard_IDNumber = "";//身份证号
	private String creditCard_IDType = "";//证件类型
	private String creditCard_ValidMonth = "";//信用卡有效月
	private String creditCard_ValidYear = "";//信用卡有效年
	private String creditCard_VeryfyCode = "";//CVV2
	private String guestNames = "";//入住人
	private String guestNum = "";//入住人数
	private String hotelID = "";//酒店ID
	private String hotelName = "";//酒店名称
	private String hotelTel = "";//酒店电话
	private String memberGrade = "";//会员等级
	private String memberId = "";//会员ID
	private String notifyType = "";//短信通知
	private String payType = "";//支付方式
	private String ratePlanID = "";//定价计划ID
	private String roomID = "";//房型ID
	private String roomName = "";//房型名称
	private String roomNum = "";//房间数量
	private String specialASK_Roommand = "";//备注
	/**
	 * Amounts are kept as text. totalPrice and backAmount default to "0" and backRates to "0.01",
	 * so a request whose amounts were never set carries these values rather than empty strings.
	 */
	private String totalPrice = "0";//总价
	private String backAmount = "0";//返回金额
	private String backRates = "0.01";//返点比
	/**
	 * Starts as "0". The field name begins with a capital letter, and its accessors are
	 * getIsSurety and setIsSurety.
	 */
	private String IsSurety = "0";//是否担保

	/**
	 * Defaults to "1" rather than empty, unlike most fields, and it is not printed by toString.
	 */
	private String spreadId = "1";//推广ID
	
	
	
	private String imei = "";//手机唯一标识
	private String mobile = "";//手机号
	
	private String pid = "";
	private String whichProduct = "";
	
	
	 /**
	  * Has no initializer, so it stays null until setSuretyInfo is called; toString then prints it
	  * as null.
	  */
	 private HotelSuretyInfo suretyInfo;
	
	/**
	 * Also null until set; toString prints the list through the list's own toString.
	 */
	private List<BackPointInfos> hotelPriceAndPointlist;
	
	
	
	
	
	/**
	 * deviceSN does not appear in the toString output.
	 */
	public String getDeviceSN() {
		return deviceSN;
	}
	public void setDeviceSN(String deviceSN) {
		this.deviceSN = deviceSN;
	}
	public String getSpreadId() {
		return spreadId;
	}
	public void setSpreadId(String spreadId) {
		this.spreadId = spreadId;
	}
	
	/**
	 * The underscore-named accessors share their fields with the camel-case pairs further down,
	 * such as getContacterEmail, so a value set through one style is returned by the other.
	 */
	public String getContacter_Email() {
		return contacter_Email;
	}
	public void setContacter_Email(String contacter_Email) {
		this.contacter_Email = contacter_Email;
	}
	public String getContacter_Mobile() {
		return contacter_Mobile;
	}
	public void setContacter_Mobile(String contacter_Mobile) {
		this.contacter_Mobile = contacter_Mobile;
	}
	public String getContacter_Name() {
		return contacter_Name;
	}
	public void setContacter_Name(String contacter_Name) {
		this.contacter_Name = contacter_Name;
	}
	public String getCreditCard_CardNumber() {
		return creditCard_CardNumber;
	}
	public void setCreditCard_CardNumber(String creditCard_CardNumber) {
		this.creditCard_CardNumber = creditCard_CardNumber;
	}
	public String getCreditCard_HolderName() {
		return creditCard_HolderName;
	}
	public void setCreditCard_HolderName(String creditCard_HolderName) {
		this.creditCard_HolderName = creditCard_HolderName;
	}
	public String getCreditCard_IDNumber() {
		return creditCard_IDNumber;
	}
	public void setCreditCard_IDNumber(String creditCard_IDNumber) {
		this.creditCard_IDNumber = creditCard_IDNumber;
	}
	public String getCreditCard_IDType() {
		return creditCard_IDType;
	}
	public void setCreditCard_IDType(String creditCard_IDType) {
		this.creditCard_IDType = creditCard_IDType;
	}
	public String getCreditCard_ValidMonth() {
		return creditCard_ValidMonth;
	}
	public void setCreditCard_ValidMonth(String creditCard_ValidMonth) {
		this.creditCard_ValidMonth = creditCard_ValidMonth;
	}
	public String getCreditCard_ValidYear() {
		return creditCard_ValidYear;
	}
	public void setCreditCard_ValidYear(String creditCard_ValidYear) {
		this.creditCard_ValidYear = creditCard_ValidYear;
	}
	public String getCreditCard_VeryfyCode() {
		return creditCard_VeryfyCode;
	}
	public void setCreditCard_VeryfyCode(String creditCard_VeryfyCode) {
		this.creditCard_VeryfyCode = creditCard_VeryfyCode;
	}
	public String getSpecialASK_Roommand() {
		return specialASK_Roommand;
	}
	public void setSpecialASK_Roommand(String specialASK_Roommand) {
		this.specialASK_Roommand = specialASK_Roommand;
	}
	/**
	 * Returns and stores the list reference itself with no copy, so changes made through the
	 * caller's list show up in this request.
	 */
	public List<BackPointInfos> getHotelPriceAndPointlist() {
		return hotelPriceAndPointlist;
	}
	public void setHotelPriceAndPointlist(
			List<BackPointInfos> hotelPriceAndPointlist) {
		this.hotelPriceAndPointlist = hotelPriceAndPointlist;
	}
	public String getArrivalEarlyTime() {
		return arrivalEarlyTime;
	}
	public String getArrivalLateTime() {
		return arrivalLateTime;
	}
	public String getCheckInDate() {
		return checkInDate;
	}
	public String getCheckOutDate() {
		return checkOutDate;
	}
	/**
	 * Second getter for contacter_Email; it returns the same value as getContacter_Email.
	 */
	public String getContacterEmail() {
		return contacter_Email;
	}
	public String getContacterMobile() {
		return contacter_Mobile;
	}
	public String getContacterName() {
		return contacter_Name;
	}
	public String getCreditCardCardNumber() {
		return creditCard_CardNumber;
	}
	public String getCreditCardHolderName() {
		return creditCard_HolderName;
	}
	public String getCreditCardIDNumber() {
		return creditCard_IDNumber;
	}
	public String getCreditCardIDType() {
		return creditCard_IDType;
	}
	public String getCreditCardValidMonth() {
		return creditCard_ValidMonth;
	}
	public String getCreditCardValidYear() {
		return creditCard_ValidYear;
	}
	public String getCreditCardVeryfyCode() {
		return creditCard_VeryfyCode;
	}
	public String getGuestNames() {
		return guestNames;
	}
	public String getHotelID() {
		return hotelID;
	}
	public String getNotifyType() {
		return notifyType;
	}
	public String getPayType() {
		return payType;
	}
	public String getRatePlanID() {
		return ratePlanID;
	}
	public String getRoomID() {
		return roomID;
	}
	public String getRoomNum() {
		return roomNum;
	}
	public String getSpecialASKRoommand() {
		return specialASK_Roommand;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setArrivalEarlyTime(String arrivalEarlyTime) {
		this.arrivalEarlyTime = arrivalEarlyTime;
	}
	public void setArrivalLateTime(String arrivalLateTime) {
		this.arrivalLateTime = arrivalLateTime;
	}
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}
	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}
	/**
	 * The camel-case setters overwrite the same fields as the underscore setters above, so
	 * whichever runs last wins. For example, setContacter_Email("a") followed by
	 * setContacterEmail("b") leaves getContacter_Email() returning "b".
	 */
	public void setContacterEmail(String contacterEmail) {
		this.contacter_Email = contacterEmail;
	}
	public void setContacterMobile(String contacterMobile) {
		this.contacter_Mobile = contacterMobile;
	}
	public void setContacterName(String contacterName) {
		this.contacter_Name = contacterName;
	}
	public void setCreditCardCardNumber(String cardNumber) {
		this.creditCard_CardNumber = cardNumber;
	}
	public void setCreditCardHolderName(String holderName) {
		this.creditCard_HolderName = holderName;
	}
	public void setCreditCardIDNumber(String idNumber) {
		this.creditCard_IDNumber = idNumber;
	}
	public void setCreditCardIDType(String idType) {
		this.creditCard_IDType = idType;
	}
	public void setCreditCardValidMonth(String validMonth) {
		this.creditCard_ValidMonth = validMonth;
	}
	public void setCreditCardValidYear(String validYear) {
		this.creditCard_ValidYear = validYear;
	}
	public void setCreditCardVeryfyCode(String veryfyCode) {
		this.creditCard_VeryfyCode = veryfyCode;
	}
	public void setGuestNames(String guestNames) {
		this.guestNames = guestNames;
	}
	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}
	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	public void setRatePlanID(String ratePlanID) {
		this.ratePlanID = ratePlanID;
	}
	public void setRoomID(String roomID) {
		this.roomID = roomID;
	}
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public void setSpecialASKRoommand(String specialASKRoommand) {
		this.specialASK_Roommand = specialASKRoommand;
	}
	/**
	 * The string is stored as given, with no parsing or format check.
	 */
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getGuestNum() {
		return guestNum;
	}
	public void setGuestNum(String guestNum) {
		this.guestNum = guestNum;
	}
	public String getCityId() {
		return cityId;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getRoomName() {
		return roomName;
	}
	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getBackAmount() {
		return backAmount;
	}
	public void setBackAmount(String backAmount) {
		this.backAmount = backAmount;
	}
	public String getBackRates() {
		return backRates;
	}
	/**
	 * Replaces the "0.01" default; like the other amounts, it is not parsed here.
	 */
	public void setBackRates(String backRates) {
		this.backRates = backRates;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getPid() {
		return pid;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public String getMemberGrade() {
		return memberGrade;
	}
	public void setMemberGrade(String memberGrade) {
		this.memberGrade = memberGrade;
	}
	public String getHotelTel() {
		return hotelTel;
	}
	public void setHotelTel(String hotelTel) {
		this.hotelTel = hotelTel;
	}
	public String getWhichProduct() {
		return whichProduct;
	}
	public void setWhichProduct(String whichProduct) {
		this.whichProduct = whichProduct;
	}
	public HotelSuretyInfo getSuretyInfo() {
		return suretyInfo;
	}
	public void setSuretyInfo(HotelSuretyInfo suretyInfo) {
		this.suretyInfo = suretyInfo;
	}
	public String getIsSurety() {
		return IsSurety;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the plain
	 * assignment writes the field without needing this.
	 */
	public void setIsSurety(String isSurety) {
		IsSurety = isSurety;
	}
	/**
	 * Concatenates the fields in a fixed order. The card number, ID number and verify code print
	 * as *** instead of their values. Holder name, ID type and validity month and year print as
	 * stored. suretyInfo and the list go through their own toString, with null printed as null.
	 */
	@Override
	public String toString() {
		return "HotelOrderSubmitRequest [arrivalEarlyTime="
				+ arrivalEarlyTime + ", arrivalLateTime=" + arrivalLateTime
				+ ", checkInDate=" + checkInDate + ", checkOutDate="
				+ checkOutDate + ", cityId=" + cityId + ", cityName="
				+ cityName + ", contacter_Email=" + contacter_Email
				+ ", contacter_Mobile=" + contacter_Mobile + ", contacter_Name="
				+ contacter_Name + ", creditCard_CardNumber="
				+ "***" + ", creditCard_HolderName="
				+ creditCard_HolderName + ", creditCard_IDNumber="
				+ "***" + ", creditCard_IDType="
				+ creditCard_IDType + ", creditCard_ValidMonth="
				+ creditCard_ValidMonth + ", creditCard_ValidYear="
				+ creditCard_ValidYear + ", creditCard_VeryfyCode="
				+ "***" + ", guestNames=" + guestNames
				+ ", guestNum=" + guestNum + ", hotelID=" + hotelID
				+ ", hotelName=" + hotelName + ", hotelTel=" + hotelTel
				+ ", memberGrade=" + memberGrade + ", memberId=" + memberId
				+ ", notifyType=" + notifyType + ", payType=" + payType
				+ ", ratePlanID=" + ratePlanID + ", roomID=" + roomID
				+ ", roomName=" + roomName + ", roomNum=" + roomNum
				+ ", specialASK_Roommand=" + specialASK_Roommand
				+ ", totalPrice=" + totalPrice + ", backAmount=" + backAmount
				+ ", backRates=" + backRates + ", IsSurety=" + IsSurety
				+ ", suretyInfo=" + suretyInfo + ", imei=" + imei
				+ ", mobile=" + mobile + ", pid=" + pid + ", whichProduct="
				+ whichProduct + ", hotelPriceAndPointlist="
				+ hotelPriceAndPointlist + "]";
	}
	
	
	
	
	
}
