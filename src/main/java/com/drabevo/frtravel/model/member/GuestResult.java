/*
 * Outcome of a frequent traveler call: a message, a new traveler id for additions, and a traveler
 * list for queries. GuestManage fills only the fields its method needs and leaves the rest at
 * their empty defaults.
 */
package com.drabevo.frtravel.model.member;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用旅客操作结果（message 为空表示成功）
 */
public class GuestResult {
	private String message = "";
	/** 新增旅客ID */
	private String clkid = "";
	private List<GuestBean> guestList = new ArrayList<GuestBean>();

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getClkid() {
		return clkid;
	}
	public void setClkid(String clkid) {
		this.clkid = clkid;
	}
	public List<GuestBean> getGuestList() {
		return guestList;
	}
	public void setGuestList(List<GuestBean> guestList) {
		this.guestList = guestList;
	}
}
