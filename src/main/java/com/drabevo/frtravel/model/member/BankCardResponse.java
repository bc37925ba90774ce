/*
 * Result of a bank card query: a code, a message and the list of BankCardBean entries. The
 * defaults are empty, so reads before the setters run never see null.
 */
package com.drabevo.frtravel.model.member;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡查询结果
 */
public class BankCardResponse {
	private String code = "";
	private String message = "";
	/**
	 * Starts empty. The setter stores the passed list itself rather than a copy.
	 */
	private List<BankCardBean> bankCardList = new ArrayList<BankCardBean>();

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
	public List<BankCardBean> getBankCardList() {
		return bankCardList;
	}
	public void setBankCardList(List<BankCardBean> bankCardList) {
		this.bankCardList = bankCardList;
	}
}
