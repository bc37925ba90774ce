/*
 * Plain data holder for an id and name pair, exposed through getters and setters with no
 * validation.
 */
package com.drabevo.hotel;

public class shangquanBean{
	public String getShangquanId() {
		return shangquanId;
	}
	public void setShangquanId(String shangquanId) {
		this.shangquanId = shangquanId;
	}
	public String getShangquanName() {
		return shangquanName;
	}
	public void setShangquanName(String shangquanName) {
		this.shangquanName = shangquanName;
	}
	
	private String shangquanId;
	private String shangquanName;
}
