/*
 * Result of a cashback record query: a code, a message and a list of BackCashBean records. The
 * defaults mean nothing reads null before the setters run.
 */
package com.drabevo.frtravel.model.member;

import java.util.ArrayList;
import java.util.List;

/**
 * 返现记录查询结果
 */
public class BackCashResponse {
	private String code = "";
	private String message = "";
	/**
	 * Begins as an empty list. setBackCashList stores the passed reference, so later changes to
	 * that list show up here.
	 */
	private List<BackCashBean> backCashList = new ArrayList<BackCashBean>();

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
	public List<BackCashBean> getBackCashList() {
		return backCashList;
	}
	public void setBackCashList(List<BackCashBean> backCashList) {
		this.backCashList = backCashList;
	}
}
