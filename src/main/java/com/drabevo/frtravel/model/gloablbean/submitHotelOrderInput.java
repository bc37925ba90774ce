/*
 * Request for placing an international hotel order. It holds a room count kept as text and a list
 * with the occupants of each room, and both stay null until set.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

/**
 * 国际酒店下单请求
 */
public class submitHotelOrderInput extends BaseBean{

	private String roomNum;// 房间数
	private ArrayList<InterHotelRoomTypes> interRoomInfo;// 每个房间的入住人
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}
	public ArrayList<InterHotelRoomTypes> getInterRoomInfo() {
		return interRoomInfo;
	}
	public void setInterRoomInfo(ArrayList<InterHotelRoomTypes> interRoomInfo) {
		this.interRoomInfo = interRoomInfo;
	}
}
