/*
 * Holds the result of a registration call. Message, memberId and hydj each have a getter and a
 * setter, but code has only a setter, so it can be filled but not read back through an accessor.
 */
package com.drabevo.hotel;

/**
 * 注册响应类
 */
public class RegisterResponse {
	private String code;
	private String message;
	private String memberId;
	private String hydj;

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getHydj() {
		return hydj;
	}

	public void setHydj(String hydj) {
		this.hydj = hydj;
	}
}
