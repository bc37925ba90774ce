/*
 * Result of a withdrawal record query: a code, a message and a list of GetCashBean records. All
 * three start non-null.
 */
package com.drabevo.frtravel.model.member;

import java.util.ArrayList;
import java.util.List;

/**
 * 取现记录查询结果
 */
public class GetCashResponse {
	private String code = "";
	private String message = "";
	/**
	 * An empty list is the default. setGetCashList stores the reference it receives.
	 */
	private List<GetCashBean> getCashList = new ArrayList<GetCashBean>();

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
	public List<GetCashBean> getGetCashList() {
		return getCashList;
	}
	public void setGetCashList(List<GetCashBean> getCashList) {
		this.getCashList = getCashList;
	}
}
