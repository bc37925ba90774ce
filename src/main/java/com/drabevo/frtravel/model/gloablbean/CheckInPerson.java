/*
 * The serializable occupancy of one room: adult and child counts plus child ages. The counts are
 * kept as strings, so callers must parse them before doing arithmetic.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 一个房间的入住人
 */
public class CheckInPerson extends BaseBean{

	private String numberOfAdults;// 成人数
	private String numberOfChildren;// 儿童数
	private String childAges;// 儿童年龄
	public String getNumberOfAdults() {
		return numberOfAdults;
	}
	public void setNumberOfAdults(String numberOfAdults) {
		this.numberOfAdults = numberOfAdults;
	}
	public String getNumberOfChildren() {
		return numberOfChildren;
	}
	public void setNumberOfChildren(String numberOfChildren) {
		this.numberOfChildren = numberOfChildren;
	}
	public String getChildAges() {
		return childAges;
	}
	public void setChildAges(String childAges) {
		this.childAges = childAges;
	}
}
