/*
 * A member's default flight settings: the fid record id, member id, departure and arrival city ids
 * and names, airline id and name, plus a message field. Ids and names are separate pairs, so
 * setting an id never updates its matching name. Every field defaults to an empty string rather
 * than null.
 */
package com.drabevo.frtravel.model.setting;

/**
 * 机票默认设置
 */
public class FlightSet {
	private String fid = "";
	private String memberid = "";
	private String startCityid = "";
	private String startCityName = "";
	private String endCityid = "";
	private String endCityName = "";
	private String flyCompanyid = "";
	private String flyCompanyName = "";
	/**
	 * message sits beside the route values and is set on its own; none of the settings above
	 * depend on it.
	 */
	private String message = "";

	public String getFid() {
		return fid;
	}
	public void setFid(String fid) {
		this.fid = fid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getStartCityid() {
		return startCityid;
	}
	public void setStartCityid(String startCityid) {
		this.startCityid = startCityid;
	}
	public String getStartCityName() {
		return startCityName;
	}
	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}
	public String getEndCityid() {
		return endCityid;
	}
	public void setEndCityid(String endCityid) {
		this.endCityid = endCityid;
	}
	public String getEndCityName() {
		return endCityName;
	}
	public void setEndCityName(String endCityName) {
		this.endCityName = endCityName;
	}
	public String getFlyCompanyid() {
		return flyCompanyid;
	}
	public void setFlyCompanyid(String flyCompanyid) {
		this.flyCompanyid = flyCompanyid;
	}
	public String getFlyCompanyName() {
		return flyCompanyName;
	}
	public void setFlyCompanyName(String flyCompanyName) {
		this.flyCompanyName = flyCompanyName;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
