/*
 * Holds one withdrawal application. It carries the bank card id, member id, requested amount, fee,
 * tax, actual amount, resulting balance and a remark, each a string defaulting to empty.
 */
package com.drabevo.frtravel.model.member;

/**
 * 取现申请
 */
public class GetCashApplyBean {
	/** 申请后余额 */
	private String balance = "";
	/** 银行卡ID */
	private String bankId = "";
	/** 手续费 */
	private String charger = "";
	/** 会员ID */
	private String memberId = "";
	/** 申请金额 */
	private String money = "";
	/** 实际金额 */
	private String moneySJ = "";
	/** 税费 */
	private String rate = "";
	/** 备注 */
	private String remark = "";

	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public String getCharger() {
		return charger;
	}
	public void setCharger(String charger) {
		this.charger = charger;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * None of the amounts is derived from another here. money, charger, rate, moneySJ and balance
	 * are each set separately, so whoever fills the bean must keep them consistent.
	 */
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getMoneySJ() {
		return moneySJ;
	}
	public void setMoneySJ(String moneySJ) {
		this.moneySJ = moneySJ;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
