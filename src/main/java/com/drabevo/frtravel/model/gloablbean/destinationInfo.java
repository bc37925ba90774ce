/*
 * Names one destination or city by ID, Chinese name, English name and restinationName. All values
 * are strings, so the ID's "0" marker for an unmatched destination is tested by comparing with the
 * string "0", not a number.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

public class destinationInfo extends BaseBean{

	private String destinationID;// 目的地/城市ID（该值为0时，表示国内没有找到对应的目的地ID）
	private String destinationNameCN;// 目的地/城市中文名称
	private String destinationNameEN;// 目的地/城市英文名称
	private String restinationName;// 城市拼音
	public String getDestinationID() {
		return destinationID;
	}
	public void setDestinationID(String destinationID) {
		this.destinationID = destinationID;
	}
	public String getDestinationNameCN() {
		return destinationNameCN;
	}
	public void setDestinationNameCN(String destinationNameCN) {
		this.destinationNameCN = destinationNameCN;
	}
	public String getDestinationNameEN() {
		return destinationNameEN;
	}
	public void setDestinationNameEN(String destinationNameEN) {
		this.destinationNameEN = destinationNameEN;
	}
	public String getRestinationName() {
		return restinationName;
	}
	public void setRestinationName(String restinationName) {
		this.restinationName = restinationName;
	}

	
}
