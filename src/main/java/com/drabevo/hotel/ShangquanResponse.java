/*
 * Result wrapper holding a list of shangquanBean items and a message, each with a getter and a
 * setter.
 */
package com.drabevo.hotel;

import java.util.List;

/**
 * 商圈列表结果：message 为空表示成功
 */
public class ShangquanResponse {

	private List<shangquanBean> list;

	private String message;

	public List<shangquanBean> getList() {
		return list;
	}

	public void setList(List<shangquanBean> list) {
		this.list = list;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
