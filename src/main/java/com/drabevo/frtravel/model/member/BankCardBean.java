/*
 * Describes one bank card that a member keeps on file. It holds the owner, bank and branch, card
 * number and type, city and province, the cvv1 and cvv2 values, ID number, state code, and
 * validity month and year. Every field is a string defaulting to empty, so a new bean has no null
 * members. The setters store values as given.
 */
package com.drabevo.frtravel.model.member;

/**
 * 会员银行卡
 */
public class BankCardBean {
	/**
	 * This is the id of the card record itself; memberId is what links the card to its owner.
	 */
	private String id = "";
	private String memberId = "";
	/** 开户人 */
	private String accountName = "";
	/** 银行 */
	private String bankName = "";
	/** 开户网点 */
	private String branch = "";
	/** 卡号 */
	private String cardNo = "";
	/** 卡类型 1储蓄卡 2信用卡 */
	private String cardType = "";
	/**
	 * City and province are free text and are not checked against each other.
	 */
	private String city = "";
	private String province = "";
	private String cvv1 = "";
	private String cvv2 = "";
	/** 身份证号 */
	private String idCard = "";
	/** 状态 1默认 2普通 3删除 */
	private String state = "";
	/**
	 * The validity month and year are separate strings. Nothing here joins them or compares them
	 * with the current date.
	 */
	private String validMonth = "";
	private String validYear = "";

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMemberId() {
		return memberId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCvv1() {
		return cvv1;
	}
	public void setCvv1(String cvv1) {
		this.cvv1 = cvv1;
	}
	public String getCvv2() {
		return cvv2;
	}
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	public String getIdCard() {
		return idCard;
	}
	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}
	/**
	 * A card with state "3" (deleted in the field comment) is still a complete bean. Any filtering
	 * by state happens outside this class.
	 */
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getValidMonth() {
		return validMonth;
	}
	public void setValidMonth(String validMonth) {
		this.validMonth = validMonth;
	}
	public String getValidYear() {
		return validYear;
	}
	public void setValidYear(String validYear) {
		this.validYear = validYear;
	}
}
