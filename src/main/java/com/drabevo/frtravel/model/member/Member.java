/*
 * Carries member profile fields for an update. These are the id, address, phone, region, province,
 * gender, name, postal code, document number and type, and email. Each is a string defaulting to
 * empty, so the getters return null only if a setter stored null.
 */
package com.drabevo.frtravel.model.member;

/**
 * 会员资料（修改会员信息时提交）
 */
public class Member {
	/** 会员ID */
	private String hyid = "";
	/** 联系地址 */
	private String lxdz = "";
	/** 手机 */
	private String sj = "";
	/** 所在地区 */
	private String szdq = "";
	/** 所在省份 */
	private String szsf = "";
	/** 性别 */
	private String xb = "";
	/** 姓名 */
	private String xm = "";
	/** 邮政编码 */
	private String yzbm = "";
	/** 证件号码 */
	private String zjhm = "";
	/** 证件类型 */
	private String zjlx = "";
	/** 电子邮箱 */
	private String email = "";

	/**
	 * The member id names whose profile this is. Left at its default, the bean carries no member
	 * reference at all.
	 */
	public String getHyid() {
		return hyid;
	}
	public void setHyid(String hyid) {
		this.hyid = hyid;
	}
	public String getLxdz() {
		return lxdz;
	}
	public void setLxdz(String lxdz) {
		this.lxdz = lxdz;
	}
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public String getSzdq() {
		return szdq;
	}
	public void setSzdq(String szdq) {
		this.szdq = szdq;
	}
	public String getSzsf() {
		return szsf;
	}
	public void setSzsf(String szsf) {
		this.szsf = szsf;
	}
	public String getXb() {
		return xb;
	}
	public void setXb(String xb) {
		this.xb = xb;
	}
	public String getXm() {
		return xm;
	}
	public void setXm(String xm) {
		this.xm = xm;
	}
	public String getYzbm() {
		return yzbm;
	}
	public void setYzbm(String yzbm) {
		this.yzbm = yzbm;
	}
	public String getZjhm() {
		return zjhm;
	}
	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}
	/**
	 * The document type is plain text here. No value range is checked, unlike the table index
	 * noted on GuestBean's zjlx.
	 */
	public String getZjlx() {
		return zjlx;
	}
	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
}
