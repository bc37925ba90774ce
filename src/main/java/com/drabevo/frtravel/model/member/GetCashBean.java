/*
 * One withdrawal record as listed for a member. It holds the bank and card, application date,
 * requested amount, fee, tax, actual amount, status code and remark, all strings that start empty.
 */
package com.drabevo.frtravel.model.member;

/**
 * 取现记录
 */
public class GetCashBean {
	/** 银行 */
	private String bankName = "";
	/** 卡号 */
	private String cardNo = "";
	/** 申请日期 */
	private String date = "";
	/** 申请金额 */
	private String money = "";
	/** 手续费 */
	private String charger = "";
	/** 税费 */
	private String rate = "";
	/** 实际金额 */
	private String moneySJ = "";
	/** 状态 1审核中 2已完成 3失败 */
	private String status = "";
	/** 备注 */
	private String remark = "";

	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	/**
	 * The application date is kept exactly as given. No format is checked or converted.
	 */
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getCharger() {
		return charger;
	}
	public void setCharger(String charger) {
		this.charger = charger;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getMoneySJ() {
		return moneySJ;
	}
	public void setMoneySJ(String moneySJ) {
		this.moneySJ = moneySJ;
	}
	/**
	 * The status is a code string; the field comment lists its values. An unset bean returns an
	 * empty string, which matches none of those codes.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
