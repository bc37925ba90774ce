/*
 * Carries the parameters of a flight search (trip type, cities, date, options, client, airline,
 * cabin class, time slot) together with its response: return code, message, flight date and the
 * matching flights. Each OutqueryFlightServicFlightInfo in flightInfos holds its own list of berth
 * offers, so a result forms three levels: query, flights, cabins. Every field is a string or list
 * with unchecked accessors.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

public class OutqueryFlightServicFlightBean{
	private String flagType;//航班类型=0单程   =1往返
	private String takeoffCity;//出发城市
	private String reachCity;//到达城市
	private String leaveDate;//出发时间
	private String optiontype;//可选项
	private String clientType;//客户来源
	private String airline;//航空公司
	private String classType;//舱位类型
	private String timeslot;//时间段
	private String psfees;
	private String retcode;//返回编码
	private String flightdate;
	private String msg;
	/**
	 * The list is null until setFlightInfos is called and is stored by reference. Sorting it
	 * relies on each element's compareTo, which reads that element's own sort field, so every
	 * element should carry the same sort value before sorting.
	 */
	private List<OutqueryFlightServicFlightInfo> flightInfos;
	
	/**
	 * Prints flightInfos through each element's toString, which expands every stop and berth, so
	 * the output grows with the size of the result.
	 */
	@Override
	public String toString() {
		return "OutqueryFlightServicFlightBean [flagType=" + flagType
				+ ", takeoffCity=" + takeoffCity + ", reachCity=" + reachCity
				+ ", leaveDate=" + leaveDate + ", optiontype=" + optiontype
				+ ", clientType=" + clientType + ", airline=" + airline
				+ ", classType=" + classType + ", timeslot=" + timeslot
				+ ", psfees=" + psfees + ", retcode=" + retcode + ", msg="
				+ msg + ", flightdate=" + flightdate + ", flightInfos="
				+ flightInfos + "]";
	}
	public String getPsfees() {
		return psfees;
	}
	public void setPsfees(String psfees) {
		this.psfees = psfees;
	}
	public String getFlagType() {
		return flagType;
	}
	public void setFlagType(String flagType) {
		this.flagType = flagType;
	}
	public String getTakeoffCity() {
		return takeoffCity;
	}
	public void setTakeoffCity(String takeoffCity) {
		this.takeoffCity = takeoffCity;
	}
	public String getReachCity() {
		return reachCity;
	}
	public void setReachCity(String reachCity) {
		this.reachCity = reachCity;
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
	public String getClientType() {
		return clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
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
	public String getTimeslot() {
		return timeslot;
	}
	public void setTimeslot(String timeslot) {
		this.timeslot = timeslot;
	}
	public String getRetcode() {
		return retcode;
	}
	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getFlightdate() {
		return flightdate;
	}
	public void setFlightdate(String flightdate) {
		this.flightdate = flightdate;
	}
	public List<OutqueryFlightServicFlightInfo> getFlightInfos() {
		return flightInfos;
	}
	public void setFlightInfos(List<OutqueryFlightServicFlightInfo> flightInfos) {
		this.flightInfos = flightInfos;
	}
	
}
