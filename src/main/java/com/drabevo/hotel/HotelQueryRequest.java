/*
 * Carries the criteria of a hotel search: paging through pageIndex and pageMaxRows, query type,
 * city, commercial and district ids, hotel id, name and star, a lowest-to-highest price range,
 * ordering fields, stay dates and a GeoInput object. It is a plain holder with getters and setters
 * and no checks. Int fields default to 0 and object fields to null until set, and toString gives a
 * one-line dump of most fields.
 */
package com.drabevo.hotel;

public class HotelQueryRequest {
	private int pageIndex;
	private int pageMaxRows;
	private String queryType;
	private String cityID;
	private String commercialID;
	private String districtID;
	/**
	 * The price bounds are ints, so an unset bound reads as 0 rather than as missing.
	 */
	private int highestPrice;
	private String hotelID;
	private String hotelName;
	private String hotelStar;
	private int lowestPrice;
	private String order_type;
	private String orderby;
	
	private String checkInDate;
	private String checkOutDate;
	
	
	public String getCommercialID() {
		return commercialID;
	}
	public void setCommercialID(String commercialID) {
		this.commercialID = commercialID;
	}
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
	public String getDistrictID() {
		return districtID;
	}
	public void setDistrictID(String districtID) {
		this.districtID = districtID;
	}
	public int getHighestPrice() {
		return highestPrice;
	}
	public void setHighestPrice(int highestPrice) {
		this.highestPrice = highestPrice;
	}
	public String getHotelID() {
		return hotelID;
	}
	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public int getLowestPrice() {
		return lowestPrice;
	}
	public void setLowestPrice(int lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public int getPageMaxRows() {
		return pageMaxRows;
	}
	public void setPageMaxRows(int pageMaxRows) {
		this.pageMaxRows = pageMaxRows;
	}
	public String getQueryType() {
		return queryType;
	}
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	public String getHotelStar() {
		return hotelStar;
	}
	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}
	@Override
	public String toString() {
		// commercialID is not part of this string; GeoInput is printed through its own toString,
		// or as null.
		return "HotelQueryRequest [checkInDate=" + checkInDate
				+ ", checkOutDate=" + checkOutDate + ", cityID=" + cityID
				+ ", districtID=" + districtID + ", highestPrice="
				+ highestPrice + ", hotelID=" + hotelID + ", hotelName="
				+ hotelName + ", hotelStar=" + hotelStar + ", lowestPrice="
				+ lowestPrice + ", order_type=" + order_type + ", orderby="
				+ orderby + ", pageIndex=" + pageIndex + ", pageMaxRows="
				+ pageMaxRows + ", queryType=" + queryType+ ", GeoInput=" + GeoInput + "]";
	}
	/**
	 * Inside these methods the name GeoInput in an expression means the field, which takes
	 * precedence over the type name; in the return type it still names the class.
	 */
	public GeoInput getGeoInput() {
		return GeoInput;
	}
	public void setGeoInput(GeoInput geoInput) {
		GeoInput = geoInput;
	}

	/**
	 * Declared after the methods that use it, which is fine because field order in the class body
	 * does not affect access from methods.
	 */
	private GeoInput GeoInput;
	
}
