/*
 * Request data for uploading one image: a hotel id, a by value and a file name, passed through
 * unchanged by the constructor, getters and setters. Nothing here checks for null or empty values.
 */
package com.drabevo.frtravel.model.hotel;

public class uploadImgInput {
	private String hotelId;
	private String by;
	private String fileName;

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getBy() {
		return by;
	}

	public void setBy(String by) {
		this.by = by;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String toString() {
		return "uploadImgInput [hotelId=" + hotelId + ", by=" + by
				+ ", fileName=" + fileName + "]";
	}

	public uploadImgInput(String hotelId, String by, String fileName) {
		super();
		this.hotelId = hotelId;
		this.by = by;
		this.fileName = fileName;
	}

}
