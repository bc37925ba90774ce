/*
 * Holds one district's id and name as Strings, both null until set.
 */
package com.drabevo.hotel;

/**
 * 行政区
 */
public class DistrictBean {

	private String districtId;

	private String districtName;

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}
}
