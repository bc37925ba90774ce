/*
 * Flattens a chosen flight and one of its cabin offers into a single record. It holds the date,
 * cities, flight number, times, aircraft, adult and child tax and fuel, face, sell, child and
 * infant prices, seats, retention, refund text, discount, child cabin and OTA policy. Many field
 * names repeat those of OutqueryFlightServicFlightInfo and OutqueryFlightServicBerthInfo, but no
 * copying logic appears here, so whatever builds this record must fill each field itself. All
 * values are strings with plain accessors and no defaults.
 */
package com.drabevo.frtravel.model.flight;

public class ToFromFlightBean {
	/**
	 * The field name starts with a capital letter, so setCanbine assigns it without this. The bean
	 * property seen through getCanbine and setCanbine is still canbine.
	 */
	private String Canbine;
	/**
	 * The property here is otaPolicyId, while OutqueryFlightServicBerthInfo spells it otaPolicyid.
	 * A copy that matches properties by exact name would skip this pair.
	 */
	private String otaPolicyId;
	private String otaPolicyPoint;
	private String chdTax;//儿童机建
	private String chdCabin;//儿童舱位
	private String flightDate;//航班日期
	private String takeoffCity;//起飞城市
	private String reachCity;//到达城市
	private String flightNo;//航班号
	/**
	 * In OutqueryFlightServicFlightInfo this value sits at flight level, while price, sellprice,
	 * childprice, babyprice, tkprice and tgqinfo here match fields of
	 * OutqueryFlightServicBerthInfo.
	 */
	private String ycabinprice;//经济舱原价
	private String deptime;//出发时间
	private String arrtime;//到达时间
	private String planesty;//机型编号
	private String tax;//机建
	private String fuel;//燃油
	private String price;//票面价
	private String sellprice;//销售价
	/**
	 * The property name flightspace differs in case from flightSpace in OutQueryFlight, so
	 * exact-name matching between the two does not pair them.
	 */
	private String flightspace;//机位数量
	private String childprice;//儿童价格
	private String babyprice;//婴儿价格
	private String tkprice;//留钱
	private String tgqinfo;//退改签说明
	private String childfuel;//儿童燃油费
	/**
	 * Kept as text like the prices, and nothing checks its range or format.
	 */
	private String discount;//折扣
	
	public String getCanbine() {
		return Canbine;
	}
	public void setCanbine(String canbine) {
		Canbine = canbine;
	}
	public String getOtaPolicyId() {
		return otaPolicyId;
	}
	public void setOtaPolicyId(String otaPolicyId) {
		this.otaPolicyId = otaPolicyId;
	}
	public String getOtaPolicyPoint() {
		return otaPolicyPoint;
	}
	public void setOtaPolicyPoint(String otaPolicyPoint) {
		this.otaPolicyPoint = otaPolicyPoint;
	}
	public String getChdTax() {
		return chdTax;
	}
	public void setChdTax(String chdTax) {
		this.chdTax = chdTax;
	}
	public String getChdCabin() {
		return chdCabin;
	}
	public void setChdCabin(String chdCabin) {
		this.chdCabin = chdCabin;
	}
	public String getFlightDate() {
		return flightDate;
	}
	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}
	public String getTakeoffCity() {
		return takeoffCity;
	}
	public void setTakeoffCity(String takeoffCity) {
		this.takeoffCity = takeoffCity;
	}
	public String getReachCity() {
		return reachCity;
	}
	public void setReachCity(String reachCity) {
		this.reachCity = reachCity;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getYcabinprice() {
		return ycabinprice;
	}
	public void setYcabinprice(String ycabinprice) {
		this.ycabinprice = ycabinprice;
	}
	public String getDeptime() {
		return deptime;
	}
	public void setDeptime(String deptime) {
		this.deptime = deptime;
	}
	public String getArrtime() {
		return arrtime;
	}
	public void setArrtime(String arrtime) {
		this.arrtime = arrtime;
	}
	public String getPlanesty() {
		return planesty;
	}
	public void setPlanesty(String planesty) {
		this.planesty = planesty;
	}
	public String getTax() {
		return tax;
	}
	public void setTax(String tax) {
		this.tax = tax;
	}
	public String getFuel() {
		return fuel;
	}
	public void setFuel(String fuel) {
		this.fuel = fuel;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getSellprice() {
		return sellprice;
	}
	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}
	public String getFlightspace() {
		return flightspace;
	}
	public void setFlightspace(String flightspace) {
		this.flightspace = flightspace;
	}
	public String getChildprice() {
		return childprice;
	}
	public void setChildprice(String childprice) {
		this.childprice = childprice;
	}
	public String getBabyprice() {
		return babyprice;
	}
	public void setBabyprice(String babyprice) {
		this.babyprice = babyprice;
	}
	public String getTkprice() {
		return tkprice;
	}
	public void setTkprice(String tkprice) {
		this.tkprice = tkprice;
	}
	public String getTgqinfo() {
		return tgqinfo;
	}
	public void setTgqinfo(String tgqinfo) {
		this.tgqinfo = tgqinfo;
	}
	public String getChildfuel() {
		return childfuel;
	}
	public void setChildfuel(String childfuel) {
		this.childfuel = childfuel;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
}
