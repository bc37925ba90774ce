/*
 * Holds departure and arrival city codes and names for a flight-status query. The constructor sets
 * all four fields and only getters follow, so an instance does not change after creation.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 航班动态查询条件（出发、到达城市）
 */
public class queryDynamicsInput {
	private String orgCity;
	private String orgCityName;
	private String dstCity;
	private String dstCityName;

	public queryDynamicsInput(String orgCity, String orgCityName, String dstCity, String dstCityName, String flightNo) {
		this.orgCity = orgCity;
		this.orgCityName = orgCityName;
		this.dstCity = dstCity;
		this.dstCityName = dstCityName;
	}

	public String getOrgCity() {
		return orgCity;
	}

	public String getOrgCityName() {
		return orgCityName;
	}

	public String getDstCity() {
		return dstCity;
	}

	public String getDstCityName() {
		return dstCityName;
	}
}
