/*
 * Holds a login reply: code, message and the member. code has a setter but no getter here. All
 * fields are null until set.
 */
package com.drabevo.hotel;

/**
 * 登录响应类
 */
public class LoginResponse {
	private String code;
	private String message;
	private MemberBean member;

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MemberBean getMember() {
		return member;
	}

	public void setMember(MemberBean member) {
		this.member = member;
	}
}
