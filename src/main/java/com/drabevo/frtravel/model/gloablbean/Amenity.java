/*
 * A serializable pair of hotel amenity id and name, written only through setters.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 酒店设施
 */
public class Amenity extends BaseBean{

	private String amenityId;
	private String amenityName;
	public void setAmenityId(String amenityId) {
		this.amenityId = amenityId;
	}
	public void setAmenityName(String amenityName) {
		this.amenityName = amenityName;
	}
}
