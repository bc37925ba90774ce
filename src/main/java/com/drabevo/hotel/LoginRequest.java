/*
 * Bean holding the ten login fields that LoginManager.doLogin copies, one to one, into the "in0"
 * SOAP parameters. It has no validation or defaults: any field left unset stays null and is passed
 * on as null.
 */
package com.drabevo.hotel;

/**
 * 登录请求类
 * 
 *
 */
public class LoginRequest {
	private String clientVersion;
	private String comeFrom;
	private String mobile;
	private String mobileCompany;
	private String mobileVersion;
	/**
	 * Sent as given in the "password" parameter, with no transformation in this class or in
	 * doLogin.
	 */
	private String password;
	private String systemVersion;
	private String userId;
	private String usernames;
	/**
	 * Product code sent as "whichProduct".
	 */
	private String whichProduct;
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
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getMobileCompany() {
		return mobileCompany;
	}
	public void setMobileCompany(String mobileCompany) {
		this.mobileCompany = mobileCompany;
	}
	public String getMobileVersion() {
		return mobileVersion;
	}
	public void setMobileVersion(String mobileVersion) {
		this.mobileVersion = mobileVersion;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getSystemVersion() {
		return systemVersion;
	}
	public void setSystemVersion(String systemVersion) {
		this.systemVersion = systemVersion;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUsernames() {
		return usernames;
	}
	public void setUsernames(String usernames) {
		this.usernames = usernames;
	}
	public String getWhichProduct() {
		return whichProduct;
	}
	public void setWhichProduct(String whichProduct) {
		this.whichProduct = whichProduct;
	}
}
