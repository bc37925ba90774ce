/*
 * A serializable room entry for an order, with adult count, child count and child age stored as
 * strings and exposed through getters and setters.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 订单中的一个房间
 */
public class InterHotelRoomTypes extends BaseBean{

	private String adultNum;// 成人数
	private String childNum;// 儿童数
	private String childAge;// 儿童年龄
	public String getAdultNum() {
		return adultNum;
	}
	public void setAdultNum(String adultNum) {
		this.adultNum = adultNum;
	}
	public String getChildNum() {
		return childNum;
	}
	public void setChildNum(String childNum) {
		this.childNum = childNum;
	}
	public String getChildAge() {
		return childAge;
	}
	public void setChildAge(String childAge) {
		this.childAge = childAge;
	}
}
