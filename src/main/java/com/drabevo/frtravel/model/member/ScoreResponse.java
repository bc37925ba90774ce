/*
 * Result of a points query: a code, a message, the total record count and one page of ScoreBean
 * entries. All fields start non-null.
 */
package com.drabevo.frtravel.model.member;

import java.util.ArrayList;

/**
 * 积分查询结果
 */
public class ScoreResponse {
	private String code = "";
	private String message = "";
	/** 总条数 */
	private String totalCount = "";
	private ArrayList<ScoreBean> scoreList = new ArrayList<ScoreBean>();

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public ArrayList<ScoreBean> getScoreList() {
		return scoreList;
	}
	public void setScoreList(ArrayList<ScoreBean> scoreList) {
		this.scoreList = scoreList;
	}
}
