/*
 * Holds one flight segment of an order: airline code, flight number, origin and arrival airports,
 * aircraft type, and take-off and arrival times. Every field is a String that starts as "", so
 * unset fields read as empty rather than null. takeOffDate can be set but has no getter here.
 */
package com.drabevo.frtravel.net.member;

/**
 * 机票订单航段
 */
public class OrderFlightDetail {
	/** 航空公司代码 */
	private String airCode = "";
	private String arriveAirport = "";
	/**
	 * Time is kept as raw text. No format is checked or parsed.
	 */
	private String arriveTime = "";
	private String flightNo = "";
	private String orgAirport = "";
	/** 机型 */
	private String planety = "";
	/**
	 * Write-only in this class: no getter returns takeOffDate.
	 */
	private String takeOffDate = "";
	private String takeOffTime = "";

	public String getAirCode() {
		return airCode;
	}
	public void setAirCode(String airCode) {
		this.airCode = airCode;
	}
	public String getArriveAirport() {
		return arriveAirport;
	}
	public void setArriveAirport(String arriveAirport) {
		this.arriveAirport = arriveAirport;
	}
	public String getArriveTime() {
		return arriveTime;
	}
	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getOrgAirport() {
		return orgAirport;
	}
	public void setOrgAirport(String orgAirport) {
		this.orgAirport = orgAirport;
	}
	public String getPlanety() {
		return planety;
	}
	public void setPlanety(String planety) {
		this.planety = planety;
	}
	public void setTakeOffDate(String takeOffDate) {
		this.takeOffDate = takeOffDate;
	}
	public String getTakeOffTime() {
		return takeOffTime;
	}
	public void setTakeOffTime(String takeOffTime) {
		this.takeOffTime = takeOffTime;
	}
}
