/*
 * Holds one passenger for a booking: birthday, name, ID card type and number, insurance choice and
 * fee, phone, member number, passenger type, total price and fxje. getMemberno and
 * getPassengerType turn a null or empty value into "0" and write that back into the field. After
 * the first read, the field itself holds "0".
 */
package com.drabevo.frtravel.model.flight;

public class PersonBean {
	private String birthday;
	private String name;
	private String cardType;
	private String cardNo;
	private String secure;//保险
	private String secureMoney;//保险费用
	private String passengertelephone;//乘机人电话
	private String memberno;//会员号
	private String passengerType;
	private String totalprice;
	private String fxje;
	
	/**
	 * Reads the fields directly, so memberno and passengerType print as null until their getters
	 * have run. The output also contains the card number and phone.
	 */
	@Override
	public String toString() {
		return "PersonBean [name=" + name + ", cardType=" + cardType
				+ ", cardNo=" + cardNo + ", secure=" + secure
				+ ", secureMoney=" + secureMoney + ", birthday=" + birthday
				+ ", passengertelephone=" + passengertelephone + ", memberno="
				+ memberno + ", passengerType=" + passengerType
				+ ", totalprice=" + totalprice + ", fxje="
				+ fxje + "]";
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getTotalprice() {
		return totalprice;
	}
	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getSecure() {
		return secure;
	}
	public void setSecure(String secure) {
		this.secure = secure;
	}
	public String getSecureMoney() {
		return secureMoney;
	}
	public void setSecureMoney(String secureMoney) {
		this.secureMoney = secureMoney;
	}
	public String getPassengertelephone() {
		return passengertelephone;
	}
	public void setPassengertelephone(String passengertelephone) {
		this.passengertelephone = passengertelephone;
	}
	/**
	 * Reading changes state, because the default is stored in the field. A later setMemberno(null)
	 * or setMemberno("") is turned into "0" again on the next read.
	 */
	public String getMemberno() {
		if(memberno==null||"".equals(memberno)){
			memberno="0";
		}
		return memberno;
	}
	public void setMemberno(String memberno) {
		this.memberno = memberno;
	}
	/**
	 * Follows the same default rule as getMemberno. A blank value such as " " is not empty, so it
	 * is returned unchanged.
	 */
	public String getPassengerType() {
		if(passengerType==null||"".equals(passengerType)){
			passengerType="0";
		}
		return passengerType;
	}
	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}
	public String getFxje() {
		return fxje;
	}
	public void setFxje(String fxje) {
		this.fxje = fxje;
	}
}
