/*
 * Holds the parameters of a hotel list search. Location is set by city, district or commercial
 * area, or by a radius around a latitude and longitude when Mode is 1. It also carries stay dates,
 * a price range, star and sort settings, and paging. Every field is a plain getter and setter pair
 * except the two price getters, which replace a stored 0 with a default and write it back.
 * toString lists every field on one line.
 */
package com.drabevo.model.hotel;

public class queryHotelListInput {

	private String CommercialID;//商圈ID*	String			必须
	private String hotelName;
	private String channel;		//渠道号
	private String Mode;		//Mode	附近酒店参数,设为1时，须要把StarLat,StarLgt,Radius传递
	private String Radius;//检索半径*		Mode=1时，由于计算精度问题仅提供KM和M单位传递，例如：1KM，100M
	private String StarLat;//星光的Lat*	附近酒店参数，星光的Lat，需要配合Mode=1的情况
	private String StarLgt;//星光的Lgt*	附近酒店参数，星光的Lgt，需要配合Mode=1的情况
	private String checkInDate;//Date	入住日期  格式:yyyy-MM-dd
	private String checkOutDate;//Date	离店日期  格式:yyyy-MM-dd
	private String cityID;//城市ID*	String			必须
	private String districtID;//行政区ID	String
	/**
	 * An unset int field is 0, and getHighestPrice turns 0 into 1000000, so a request that never
	 * sets this reports 1000000 as its upper bound.
	 */
	private int highestPrice;//最高价格	Int
	/**
	 * Left at 0, this reads back as 1 through getLowestPrice, so an unset lower bound becomes 1
	 * rather than 0.
	 */
	private int lowestPrice;//最低价格	Int		
	private String hotelStar;//酒店星级	String		酒店星级 1 3  5  43
	private String order_type;//ASC DESC	排序方式	默认DESC		
	private String orderby;//orderby	按什么条件排序	默认为price（price价格，distance距离，star星级）	
	private String queryType;//查询类型	String	1：按照原接口逻辑查询酒店列表并带有VVIP,VIP标识（会员专享，享受特殊返佣的酒店，数据均成对返回）

	/**
	 * No default is applied here: an unset page index stays 0 and is passed on as is.
	 */
	private int pageIndex;
	private int pageMaxRows;//对内使用，业务端需传-1
	private int RoomPlanID;//房型计划ID	int		在线预订链接

	@Override
	public String toString() {
		// Fields are read directly, not through the getters, so an unset price prints as 0 until a
		// price getter has run and stored its default.
		return "queryHotelListInput [CommercialID=" + CommercialID
				+ ", hotelName=" + hotelName
				+ ", channel=" + channel 
				+ ", Mode=" + Mode
				+ ", Radius=" + Radius 
				+ ", StarLat=" + StarLat 
				+ ", StarLgt=" + StarLgt 
				+ ", checkInDate=" + checkInDate 
				+ ", checkOutDate=" + checkOutDate 
				+ ", cityID=" + cityID 
				+ ", districtID=" + districtID 
				+ ", highestPrice=" + highestPrice
				+ ", lowestPrice=" + lowestPrice 
				+ ", hotelStar=" + hotelStar 
				+ ", order_type=" + order_type 
				+ ", orderby=" + orderby 
				+ ", queryType=" + queryType 
				+ ", pageIndex=" + pageIndex 
				+ ", pageMaxRows=" + pageMaxRows
				+ ", RoomPlanID=" + RoomPlanID
				+ "]";
	}
	
	public int getRoomPlanID() {
		return RoomPlanID;
	}
	public void setRoomPlanID(int roomPlanID) {
		RoomPlanID = roomPlanID;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getCommercialID() {
		return CommercialID;
	}
	public void setCommercialID(String commercialID) {
		CommercialID = commercialID;
	}
	public String getMode() {
		return Mode;
	}
	public void setMode(String mode) {
		Mode = mode;
	}
	public String getRadius() {
		return Radius;
	}
	public void setRadius(String radius) {
		Radius = radius;
	}
	public String getStarLat() {
		return StarLat;
	}
	public void setStarLat(String starLat) {
		StarLat = starLat;
	}
	public String getStarLgt() {
		return StarLgt;
	}
	public void setStarLgt(String starLgt) {
		StarLgt = starLgt;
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
		// The default is written back into the field, so setHighestPrice(0) followed by a read
		// yields 1000000, and later reads and toString show 1000000 too. Negative values pass
		// through unchanged.
		if(this.highestPrice==0){
			this.highestPrice = 1000000;
		}
		return highestPrice;
	}
	public void setHighestPrice(int highestPrice) {
		this.highestPrice = highestPrice;
	}
	public int getLowestPrice() {
		// The same write-back as the highest price: setLowestPrice(0) then getLowestPrice()
		// returns 1 and leaves 1 in the field. Any non-zero value, negative included, is returned
		// untouched.
		if(this.lowestPrice==0){
			this.lowestPrice = 1;
		}
		return lowestPrice;
	}
	public void setLowestPrice(int lowestPrice) {
		this.lowestPrice = lowestPrice;
	}
	public String getHotelStar() {
		return hotelStar;
	}
	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}
	public String getOrder_type() {
		return order_type;
	}
	public void setOrder_type(String orderType) {
		order_type = orderType;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	public String getQueryType() {
		return queryType;
	}
	public void setQueryType(String queryType) {
		this.queryType = queryType;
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
	
}
