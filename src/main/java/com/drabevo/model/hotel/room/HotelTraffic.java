/*
 * Describes one transport link near a hotel, as held in queryRoomListOutput's trafficList. It
 * stores a name, distance, means and travel time as unparsed strings, and toString prints all
 * four.
 */
package com.drabevo.model.hotel.room;

import java.io.Serializable;

public class HotelTraffic implements Serializable {

	private static final long serialVersionUID = 1L;
	private String trafficName;
	/**
	 * Distance and TravelTime are text, so any units stay inside the value, and nothing here
	 * converts or compares them.
	 */
	private String Distance;
	private String Means;
	private String TravelTime;
	
	@Override
	public String toString() {
		return "HotelTraffic [trafficName=" + trafficName + ", Distance="
				+ Distance + ", Means=" + Means + ", TravelTime=" + TravelTime
				+ "]";
	}
	public String getTrafficName() {
		return trafficName;
	}
	public void setTrafficName(String trafficName) {
		this.trafficName = trafficName;
	}
	public String getDistance() {
		return Distance;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public String getMeans() {
		return Means;
	}
	public void setMeans(String means) {
		Means = means;
	}
	public String getTravelTime() {
		return TravelTime;
	}
	public void setTravelTime(String travelTime) {
		TravelTime = travelTime;
	}
}
