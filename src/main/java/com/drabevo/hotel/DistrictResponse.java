/*
 * Holds a district list and a message. Both are null until set, so callers check for null before
 * using the list.
 */
package com.drabevo.hotel;

import java.util.List;

/**
 * 行政区列表结果：message 为空表示成功
 */
public class DistrictResponse {

	private List<DistrictBean> list;

	private String message;

	public List<DistrictBean> getList() {
		return list;
	}

	public void setList(List<DistrictBean> list) {
		this.list = list;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
