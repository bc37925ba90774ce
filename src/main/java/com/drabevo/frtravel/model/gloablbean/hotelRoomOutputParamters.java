/*
 * Carries a room type query result, made of a message (empty on success) and the list of room
 * entries. Both fields stay null until their setters run.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

/**
 * 房型查询结果
 */
public class hotelRoomOutputParamters extends BaseBean{

	private String message;// 空表示成功
	private ArrayList<HotelRoomInfo> roomList;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public ArrayList<HotelRoomInfo> getRoomList() {
		return roomList;
	}
	public void setRoomList(ArrayList<HotelRoomInfo> roomList) {
		this.roomList = roomList;
	}
}
