/*
 * Holds one stopover: arrival and departure times and the city, as strings set through setters.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 经停信息
 */
public class OutTransferBean {
	private String reachtime;
	private String leavetime;
	private String transfercity;

	public void setReachtime(String reachtime) {
		this.reachtime = reachtime;
	}

	public void setLeavetime(String leavetime) {
		this.leavetime = leavetime;
	}

	public void setTransfercity(String transfercity) {
		this.transfercity = transfercity;
	}
}
