/*
 * One frequent traveler record: the traveler and owning member ids, name, phone, document number
 * and document type, each defaulting to empty. GuestManage copies these six fields one to one into
 * and out of SOAP properties with the same names.
 */
package com.drabevo.frtravel.model.member;

/**
 * 常用旅客
 */
public class GuestBean {
	/** 旅客ID */
	private String clkid = "";
	/** 会员ID */
	private String hyid = "";
	/** 旅客姓名 */
	private String lkxm = "";
	/** 手机 */
	private String sj = "";
	/** 证件号码 */
	private String zjhm = "";
	/** 证件类型（board_certification_type 的序号） */
	private String zjlx = "";

	public String getClkid() {
		return clkid;
	}
	public void setClkid(String clkid) {
		this.clkid = clkid;
	}
	public String getHyid() {
		return hyid;
	}
	public void setHyid(String hyid) {
		this.hyid = hyid;
	}
	public String getLkxm() {
		return lkxm;
	}
	public void setLkxm(String lkxm) {
		this.lkxm = lkxm;
	}
	public String getSj() {
		return sj;
	}
	public void setSj(String sj) {
		this.sj = sj;
	}
	public String getZjhm() {
		return zjhm;
	}
	public void setZjhm(String zjhm) {
		this.zjhm = zjhm;
	}
	public String getZjlx() {
		return zjlx;
	}
	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}
}
