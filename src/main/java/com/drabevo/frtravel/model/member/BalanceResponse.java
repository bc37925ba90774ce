/*
 * Holds the code, message and balance text of a balance query, each defaulting to empty. An unset
 * response therefore has a code that is not "0" and a balance that is empty rather than zero.
 */
package com.drabevo.frtravel.model.member;

/**
 * 现金账户余额查询结果（code 为 "0" 表示成功）
 */
public class BalanceResponse {
	private String code = "";
	private String message = "";
	/** 余额 */
	private String balance = "";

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
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
}
