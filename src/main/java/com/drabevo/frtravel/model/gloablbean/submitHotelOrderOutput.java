/*
 * Holds the reply to a hotel order submission: a result code and message, the hotel order ID, the
 * cancel deadline and the guarantee amount. All values are strings stored and returned unchanged,
 * so checking resultCode for success and parsing the deadline or amount are left to callers.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 提交订单成功后的返回值
 */
public class submitHotelOrderOutput extends BaseBean{

	private String cancelDeadline;// 截止日期，过了这个日期将扣除罚金
	private String guaranteeMoney;// 担保金额,point是0表示没预付
	private String hotelOrderID;// 酒店的订单ID
	private String resultCode;// 返回码
	private String resultMessage;// 返回信息
	public String getCancelDeadline() {
		return cancelDeadline;
	}
	public void setCancelDeadline(String cancelDeadline) {
		this.cancelDeadline = cancelDeadline;
	}
	public String getGuaranteeMoney() {
		return guaranteeMoney;
	}
	public void setGuaranteeMoney(String guaranteeMoney) {
		this.guaranteeMoney = guaranteeMoney;
	}
	public String getHotelOrderID() {
		return hotelOrderID;
	}
	public void setHotelOrderID(String hotelOrderID) {
		this.hotelOrderID = hotelOrderID;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMessage() {
		return resultMessage;
	}
	public void setResultMessage(String resultMessage) {
		this.resultMessage = resultMessage;
	}
	
}
