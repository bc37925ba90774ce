/*
 * A serializable bed-type record holding an id and description, set through setters.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 房间床型
 */
public class RoombedInfo extends BaseBean{

	private String id;
	private String description;
	public void setId(String id) {
		this.id = id;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
