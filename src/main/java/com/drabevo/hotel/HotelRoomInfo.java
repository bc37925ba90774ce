/*
 * Holds a hotel's room products in a list that starts empty, so the getter returns null only if a
 * caller has set null.
 */
package com.drabevo.hotel;

import java.util.ArrayList;

public class HotelRoomInfo {

	private ArrayList<HotelOrderProduct> roomProductList = new ArrayList();

	public ArrayList<HotelOrderProduct> getRoomProductList() {
		return this.roomProductList;
	}

	public void setRoomProductList(ArrayList<HotelOrderProduct> roomProductList) {
		this.roomProductList = roomProductList;
	}
}
