/*
 * One cashback account record. It holds the date, business and consume type codes, order number,
 * income, balance and remark. Each field is a string that starts empty rather than null.
 */
package com.drabevo.frtravel.model.member;

/**
 * 返现记录
 */
public class BackCashBean {
	/** 交易时间 yyyy-MM-dd HH:mm:ss */
	private String exchargeDate = "";
	/** 业务类型 1酒店 2国内机票 3商城 4提现 5国际机票 */
	private String businessType = "";
	/** 消费类型 1返现 2提现 3消费 4退订 */
	private String consumeType = "";
	/** 订单号 */
	private String orderId = "";
	/** 收入 */
	private String income = "";
	/** 余额 */
	private String balance = "";
	/** 备注 */
	private String remark = "";

	/**
	 * Returns the date text unchanged. The layout named in the field comment is not checked
	 * anywhere in this class.
	 */
	public String getExchargeDate() {
		return exchargeDate;
	}
	public void setExchargeDate(String exchargeDate) {
		this.exchargeDate = exchargeDate;
	}
	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getConsumeType() {
		return consumeType;
	}
	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	/**
	 * With the default this is an empty string rather than "0". Numeric parsing must handle empty
	 * input as well as any value the setter stored.
	 */
	public String getIncome() {
		return income;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
