/*
 * Data holder for one travel leg of a member: an identifier, the member id, and the start and end
 * cities, each stored as an id plus a display name.
 */
package com.drabevo.hotel;

public class Flightcity {
	private String sid;//行程唯一标识
	private String memberid;//用户id
	private String startcityid;
	private String startcity;//出发城市
	private String endcityid;
	private String endcity;//到达城市


	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getStartcityid() {
		return startcityid;
	}
	public void setStartcityid(String startcityid) {
		this.startcityid = startcityid;
	}
	public String getStartcity() {
		return startcity;
	}
	public void setStartcity(String startcity) {
		this.startcity = startcity;
	}
	public String getEndcityid() {
		return endcityid;
	}
	public void setEndcityid(String endcityid) {
		this.endcityid = endcityid;
	}
	public String getEndcity() {
		return endcity;
	}
	public void setEndcity(String endcity) {
		this.endcity = endcity;
	}

}
