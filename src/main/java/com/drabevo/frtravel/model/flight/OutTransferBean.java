package com.drabevo.frtravel.model.flight;

/**
 * 经停信息
 */
public class OutTransferBean {
	private String reachtime;
	private String leavetime;
	private String transfercity;

	public String getReachtime() {
		return reachtime;
	}

	public void setReachtime(String reachtime) {
		this.reachtime = reachtime;
	}

	public String getLeavetime() {
		return leavetime;
	}

	public void setLeavetime(String leavetime) {
		this.leavetime = leavetime;
	}

	public String getTransfercity() {
		return transfercity;
	}

	public void setTransfercity(String transfercity) {
		this.transfercity = transfercity;
	}
}
