/*
 * Describes one cabin offer on a flight: fare, discount, cabin code, total, sellable count,
 * special-fare flags, refund and change text, child and infant prices, retention and rebate
 * percentages, commission, selling price and OTA policy fields. All values are strings, so any
 * arithmetic needs parsing by the caller. OutqueryFlightServicFlightInfo.compareTo parses price
 * with Integer.parseInt, so a price such as "850.5" makes that comparison fall back to 0.
 */
package com.drabevo.frtravel.model.flight;

/*
 * 舱位信息
 */
public class OutqueryFlightServicBerthInfo{
	private String price;//票面价
	private String discount;//折扣
	private String cabin;//舱位等级
	private String allPrice;//总价
	/**
	 * The sellable count is text, and nothing here rejects negative or non-numeric values.
	 */
	private String count;//可卖数量
	private String tjstate;//^^S01^B是否为特价机票、^S02^B是否为B2B机票
	private String tgqinfo;//TGQ 说明
	private String classtype;//Y： 经济舱 
	private String childprice;//CNN 儿童
	private String babyprice;//INN 婴儿
	private String tkprice;//留的%
	private String backcash;//返点TP  %
	private String yjprice;//佣金TAC 
	private String sellprice;//销售价
	private String otaPolicyid;
	private String otaPolicyPoint;
	/**
	 * Prints every field, and unset fields appear as "null". A field added to the class appears in
	 * log output only if it is also added here.
	 */
	@Override
	public String toString() {
		return "OutqueryFlightServicBerthInfo [price=" + price + ", discount="
				+ discount + ", cabin=" + cabin + ", allPrice=" + allPrice
				+ ", count=" + count + ", tjstate=" + tjstate + ", tgqinfo="
				+ tgqinfo + ", classtype=" + classtype + ", childprice="
				+ childprice + ", babyprice=" + babyprice + ", tkprice="
				+ tkprice + ", backcash=" + backcash + ", yjprice=" + yjprice
				+ ", sellprice=" + sellprice + ", otaPolicyid=" + otaPolicyid
				+ ", otaPolicyPoint=" + otaPolicyPoint + "]";
	}
	public String getOtaPolicyid() {
		return otaPolicyid;
	}
	public void setOtaPolicyid(String otaPolicyid) {
		this.otaPolicyid = otaPolicyid;
	}
	public String getOtaPolicyPoint() {
		return otaPolicyPoint;
	}
	public void setOtaPolicyPoint(String otaPolicyPoint) {
		this.otaPolicyPoint = otaPolicyPoint;
	}

	/**
	 * When flights are sorted by price, only the first berth in each flight's list is read, so the
	 * order of that list decides which price counts.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAllPrice() {
		return allPrice;
	}

	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getTjstate() {
		return tjstate;
	}

	public void setTjstate(String tjstate) {
		this.tjstate = tjstate;
	}

	public String getTgqinfo() {
		return tgqinfo;
	}

	public void setTgqinfo(String tgqinfo) {
		this.tgqinfo = tgqinfo;
	}

	public String getClasstype() {
		return classtype;
	}

	public void setClasstype(String classtype) {
		this.classtype = classtype;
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

	public String getBackcash() {
		return backcash;
	}

	public void setBackcash(String backcash) {
		this.backcash = backcash;
	}

	public String getYjprice() {
		return yjprice;
	}

	public void setYjprice(String yjprice) {
		this.yjprice = yjprice;
	}
	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}
	public String getSellprice() {
		return sellprice;
	}
}
