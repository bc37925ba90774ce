/*
 * Groups the values that describe an image upload request, namely the hotel id, the owning object
 * and the file name, all kept as strings.
 */
package com.drabevo.net.hotel;

public class uploadImgInput {
	private String hotelId;// 宾馆ID
	private String by;//[5]	对象
	private String fileName;//[6]	文件名称
	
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
	/**
	 * The only constructor; it sets all three fields at once.
	 */
	public uploadImgInput(String hotelId, String by, String fileName) {
		super();
		this.hotelId = hotelId;
		this.by = by;
		this.fileName = fileName;
	}
}
