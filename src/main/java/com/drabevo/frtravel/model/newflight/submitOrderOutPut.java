/*
 * Reply to submitting a flight order. It holds a result code and message, the memerChantID and
 * memerChantNo values, the order id, a total price, and the goParPrice and backParPrice values.
 * All are strings left null until set. Nothing here interprets resultCode; callers decide success
 * from it.
 */
package com.drabevo.frtravel.model.newflight;

/**
 * 提交机票订单的返回结果
 */
public class submitOrderOutPut {
	private String resultCode;
	private String resultMessage;
	private String memerChantID;
	private String memerChantNo;
	private String orderID;
	/**
	 * The total price is text. Nothing here adds up goParPrice and backParPrice or checks them
	 * against this value.
	 */
	private String totalPrice;
	private String goParPrice;
	private String backParPrice;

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

	public String getMemerChantID() {
		return memerChantID;
	}

	public void setMemerChantID(String memerChantID) {
		this.memerChantID = memerChantID;
	}

	public String getMemerChantNo() {
		return memerChantNo;
	}

	public void setMemerChantNo(String memerChantNo) {
		this.memerChantNo = memerChantNo;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getGoParPrice() {
		return goParPrice;
	}

	public void setGoParPrice(String goParPrice) {
		this.goParPrice = goParPrice;
	}

	public String getBackParPrice() {
		return backParPrice;
	}

	public void setBackParPrice(String backParPrice) {
		this.backParPrice = backParPrice;
	}
}
