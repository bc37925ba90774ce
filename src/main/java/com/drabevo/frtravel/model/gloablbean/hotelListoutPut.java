/*
 * Holds one page of a hotel list search. It carries a message, two string values that the field
 * comments say must be sent back when paging, and the list of hotel entries. Every field declared
 * here starts null until its setter runs.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

/**
 * 酒店列表查询结果
 */
public class hotelListoutPut extends BaseBean{

	private String message;// 空表示成功
	private String eanCacheLocation;// 翻页时带回
	private String eanCatchKey;// 翻页时带回
	/**
	 * Stays null until setHotelList is called, and the getter returns the stored list itself.
	 */
	private ArrayList<hotelInfoBean> hotelList;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getEanCacheLocation() {
		return eanCacheLocation;
	}
	public void setEanCacheLocation(String eanCacheLocation) {
		this.eanCacheLocation = eanCacheLocation;
	}
	public String getEanCatchKey() {
		return eanCatchKey;
	}
	public void setEanCatchKey(String eanCatchKey) {
		this.eanCatchKey = eanCatchKey;
	}
	public ArrayList<hotelInfoBean> getHotelList() {
		return hotelList;
	}
	public void setHotelList(ArrayList<hotelInfoBean> hotelList) {
		this.hotelList = hotelList;
	}
}
