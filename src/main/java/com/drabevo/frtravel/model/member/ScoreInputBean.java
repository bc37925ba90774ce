/*
 * Paging query for a member's points, with the member id, a 1-based page number and a page size as
 * strings. For example, page "2" with size "10" covers records 11 to 20.
 */
package com.drabevo.frtravel.model.member;

/**
 * 积分查询条件
 */
public class ScoreInputBean {
	/** 会员ID */
	private String hyid = "";
	/** 页码（从1开始） */
	private String pageNum = "";
	/** 每页条数 */
	private String countNum = "";

	public String getHyid() {
		return hyid;
	}
	public void setHyid(String hyid) {
		this.hyid = hyid;
	}
	public String getPageNum() {
		return pageNum;
	}
	public void setPageNum(String pageNum) {
		this.pageNum = pageNum;
	}
	public String getCountNum() {
		return countNum;
	}
	public void setCountNum(String countNum) {
		this.countNum = countNum;
	}
}
