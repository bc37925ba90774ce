/*
 * Query parameters for a room list. All are strings except the int roomPlanID, which stays 0 if
 * never set. queryType and roomPlanID have setters only, so they are read back only through
 * toString. toString prints every field, with unset strings shown as "null".
 */
package com.drabevo.model.hotel.room;

/**
 * 房型查询条件
 */
public class queryRoomListInput {

	private String checkInDate;

	private String checkOutDate;

	private String cityID;

	private String hotelID;

	private String queryType;

	private int roomPlanID;

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCityID() {
		return cityID;
	}

	public void setCityID(String cityID) {
		this.cityID = cityID;
	}

	public String getHotelID() {
		return hotelID;
	}

	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public void setRoomPlanID(int roomPlanID) {
		this.roomPlanID = roomPlanID;
	}

	@Override
	public String toString() {
		return "queryRoomListInput [" + "checkInDate=" + checkInDate + ", " + "checkOutDate=" + checkOutDate + ", " + "cityID=" + cityID + ", " + "hotelID=" + hotelID + ", " + "queryType=" + queryType + ", " + "roomPlanID=" + roomPlanID + "]";
	}
}
