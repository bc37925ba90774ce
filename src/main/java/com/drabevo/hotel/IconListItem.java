package com.drabevo.hotel;

/**
 * 价格/星级列表的一项：标题、图标，strName 为当前选中的文字
 */
public class IconListItem {

	private String title;

	private int resource;

	private String strName = "";

	public IconListItem(String title, int resource) {
		this.title = title;
		this.resource = resource;
	}

	public String getTitle() {
		return title;
	}

	public int getResource() {
		return resource;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}
}
