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

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getFlagType() {
		return flagType;
	}

	public void setFlagType(String flagType) {
		this.flagType = flagType;
	}

	public String getLeaveDate() {
		return leaveDate;
	}

	public void setLeaveDate(String leaveDate) {
		this.leaveDate = leaveDate;
	}

	public String getOptiontype() {
		return optiontype;
	}

	public void setOptiontype(String optiontype) {
		this.optiontype = optiontype;
	}

	public String getReachCity() {
		return reachCity;
	}

	public void setReachCity(String reachCity) {
		this.reachCity = reachCity;
	}

	public String getTakeoffCity() {
		return takeoffCity;
	}

	public void setTakeoffCity(String takeoffCity) {
		this.takeoffCity = takeoffCity;
	}

	public String getTimeslot() {
		return timeslot;
	}

	public void setTimeslot(String timeslot) {
		this.timeslot = timeslot;
	}
}
