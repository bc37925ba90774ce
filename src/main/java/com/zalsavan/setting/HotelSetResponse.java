/*
 * Wraps the result of a hotel-setting query, the records found and a message, both starting as
 * empty values so a query with no records or an error still returns non-null ones.
 */
package com.zalsavan.setting;

import java.util.ArrayList;
import java.util.List;

public class HotelSetResponse {

	private List<HotelSet> hotelSetList = new ArrayList<HotelSet>();
	private String message = "";

	public List<HotelSet> getHotelSetList() {
		return hotelSetList;
	}

	public void setHotelSetList(List<HotelSet> hotelSetList) {
		this.hotelSetList = hotelSetList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
