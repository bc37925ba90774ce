/*
 * Holds flight search fields such as departure and arrival cities, date, airline, class and time
 * slot. The class declares getters only and sets no initial values, so the fields start out null.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 航班查询条件
 */
public class InputqueryFlightServicFlightQuery {
	private String airline;
	private String classType;
	private String flagType;
	private String leaveDate;
	private String optiontype;
	private String reachCity;
	private String takeoffCity;
	private String timeslot;

	public String getAirline() {
		return airline;
	}

	public String getClassType() {
		return classType;
	}

	public String getFlagType() {
		return flagType;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public String getOptiontype() {
		return optiontype;
	}

	public String getReachCity() {
		return reachCity;
	}

	public String getTakeoffCity() {
		return takeoffCity;
	}

	public String getTimeslot() {
		return timeslot;
	}
}
