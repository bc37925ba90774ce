/*
 * Plain data holder for a registration request, with each value kept as a String. Every field has
 * a getter, and every field except userId also has a setter. Callers fill the object through the
 * setters and read it back through the getters; the class has no other logic and keeps no links
 * between fields.
 */
package com.drabevo.hotel;

/**
 * 注册申请类
 */
public class RegisterRequest {
	/**
	 * The first letters are capitals, and JavaBeans introspection leaves a name unchanged when its
	 * first two letters are capitals. getIPAddress therefore maps to a property named IPAddress,
	 * and getPID likewise to PID.
	 */
	private String IPAddress;
	private String PID;
	private String imei;
	private String netType;
	private String beizhu;
	private String clientVersion;
	private String comeFrom;
	private String commendMobile;
	private String email;
	private String mobileCompany;
	private String mobileMember;
	private String mobileVersion;
	private String nickName;
	private String password;
	private String regSource;
	private String systemVersion;
	private String userId;
	private String userNames;
	private String whichProduct;

	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}

	public String getPID() {
		return PID;
	}

	public void setPID(String PID) {
		this.PID = PID;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getNetType() {
		return netType;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public String getBeizhu() {
		return beizhu;
	}

	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public String getComeFrom() {
		return comeFrom;
	}

	public void setComeFrom(String comeFrom) {
		this.comeFrom = comeFrom;
	}

	public String getCommendMobile() {
		return commendMobile;
	}

	public void setCommendMobile(String commendMobile) {
		this.commendMobile = commendMobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobileCompany() {
		return mobileCompany;
	}

	public void setMobileCompany(String mobileCompany) {
		this.mobileCompany = mobileCompany;
	}

	public String getMobileMember() {
		return mobileMember;
	}

	public void setMobileMember(String mobileMember) {
		this.mobileMember = mobileMember;
	}

	public String getMobileVersion() {
		return mobileVersion;
	}

	public void setMobileVersion(String mobileVersion) {
		this.mobileVersion = mobileVersion;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRegSource() {
		return regSource;
	}

	public void setRegSource(String regSource) {
		this.regSource = regSource;
	}

	public String getSystemVersion() {
		return systemVersion;
	}

	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}

	/**
	 * No setter exists, so code outside the class cannot assign userId through an accessor.
	 */
	public String getUserId() {
		return userId;
	}

	public String getUserNames() {
		return userNames;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}

	public String getWhichProduct() {
		return whichProduct;
	}

	public void setWhichProduct(String whichProduct) {
		this.whichProduct = whichProduct;
	}
}
