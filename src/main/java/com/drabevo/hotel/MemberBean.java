/*
 * Holds a member's profile as Strings, from id and login name to contact, identity card, region
 * and grade. Each field is null until set. gender, province and area can be set but have no
 * getters in this class.
 */
package com.drabevo.hotel;

/**
 * 会员信息
 */
public class MemberBean {
	private String memberId;
	private String loginName;
	private String name;
	private String gender;
	private String mobile;
	private String email;
	/**
	 * Card type and card number are stored as given. No pairing or format check is done.
	 */
	private String cardType;
	private String cardNumber;
	private String province;
	private String area;
	private String address;
	private String postcode;
	/**
	 * Kept as text. Nothing here maps it to a level.
	 */
	private String grade;

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Write-only in this class: no getter returns gender.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	/**
	 * Write-only here, like area below.
	 */
	public void setProvince(String province) {
		this.province = province;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}
}
