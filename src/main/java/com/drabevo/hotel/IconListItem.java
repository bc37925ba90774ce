/*
 * Holds one price or star list entry: a title fixed at construction and a mutable strName that
 * starts as "" rather than null. The constructor accepts an int resource but does not keep it.
 */
package com.drabevo.hotel;

/**
 * 价格/星级列表的一项：标题，strName 为当前选中的文字（图标参数不保存）
 */
public class IconListItem {

	private String title;

	private String strName = "";

	public IconListItem(String title, int resource) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}
}
