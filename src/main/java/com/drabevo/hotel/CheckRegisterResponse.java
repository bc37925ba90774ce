/*
 * Holds a register-check reply as three Strings, code, message and hydj, all null until set.
 * Nothing here interprets the code.
 */
package com.drabevo.hotel;

/**
 * 检查注册响应类
 */
public class CheckRegisterResponse {
	private String code;
	private String message;
	private String hydj;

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

	public String getHydj() {
		return hydj;
	}

	public void setHydj(String hydj) {
		this.hydj = hydj;
	}
}
