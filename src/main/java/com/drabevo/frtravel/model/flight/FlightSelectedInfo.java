/*
 * Carries the details of one chosen flight as plain strings, covering airline and flight number,
 * airports, cities, times, cabin, fares, taxes, child and infant prices, rules text and policy
 * values. Every member besides toString is a getter or setter over one field, so callers fill the
 * object field by field and read it back the same way, with no computation or validation in
 * between. Most fields start as an empty string, so an unset value reads as "" rather than null;
 * the policy fields and the child tax, fuel and cabin fields start as null.
 */
package com.drabevo.frtravel.model.flight;

import java.io.Serializable;

/**
 * Every instance field is a String and none is transient, so Java serialization writes all of
 * them.
 */
public class FlightSelectedInfo implements Serializable {
    /**
     * Fixed version stamp for serialization; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7720995217176532511L;


    /**
     * Joins most fields in declaration order for logs but leaves out gaiQian, otaPolicyId,
     * otaPolicyPoint, DTChdPrice, chdTax, chdFuel and chdCabin, so those never show in this text;
     * a field added to the class appears here only if appended by hand.
     */
    @Override
	public String toString() {
		return "FlightSelectedInfo [airline=" + airline
				+ ", airlineCompanyCode=" + airlineCompanyCode + ", airlineNo="
				+ airlineNo + ", startAirport=" + startAirport
				+ ", arriveAirport=" + arriveAirport + ", startTime="
				+ startTime + ", arriveTime=" + arriveTime + ", classType="
				+ classType + ", carbinCode=" + carbinCode + ", discount="
				+ discount + ", allPrice=" + allPrice + ", price=" + price
				+ ", yCabinPrice=" + yCabinPrice + ", startCityId="
				+ startCityId + ", startCityName=" + startCityName
				+ ", arriveCityId=" + arriveCityId + ", arriveCityName="
				+ arriveCityName + ", startDate=" + startDate + ", timeslot="
				+ timeslot + ", airportBuildPrice=" + airportBuildPrice
				+ ", oilPrice=" + oilPrice + ", refundAndTransfer="
				+ refundAndTransfer + ", comment=" + comment + ", stopBy="
				+ stopBy + ", planeStyle=" + planeStyle + ", childPrice="
				+ childPrice + ", babyPrice=" + babyPrice + ", tkPrice="
				+ tkPrice + ", backCash=" + backCash + ", sellPrice="
				+ sellPrice + ", yjPrice=" + yjPrice + "]";
	}

	/**
	 * Starts as "" like most fields here, so toString prints an empty slot ("airline=,") instead
	 * of "null" until a value is set; a setter called with null still stores null.
	 */
	private String airline = "";
    private String airlineCompanyCode = "";
    private String airlineNo = "";
    // 出发机场
    private String startAirport = "";
    private String arriveAirport = "";
    // 出发时间
    private String startTime = "";
    // 到达时间
    private String arriveTime = "";
    // 舱位名称
    private String classType = "";
    /**
     * Spelled carbinCode, and its accessors are getCarbinCode and setCarbinCode, so any code or
     * mapping that binds by name must use that spelling.
     */
    private String carbinCode = "";
    // 折扣
    private String discount = "";
    /**
     * allPrice and the other amounts are all Strings, so this class neither parses nor sums them
     * and will hold any text a caller passes in.
     */
    private String allPrice = "";
    // 销售价
    private String price = "";
    // Y仓价
    private String yCabinPrice = "";
    // 出发城市id
    private String startCityId = "";
    private String startCityName = "";
    // 到达城市id
    private String arriveCityId = "";
    private String arriveCityName = "";
    // 出发日期
    private String startDate = "";
    private String timeslot = "";
    // 机建费
    private String airportBuildPrice = "";
    // 燃油税
    private String oilPrice = "";
    // 退改签
    private String refundAndTransfer = "";
    private String gaiQian = "";

    public String getGaiQian() {
        return gaiQian;
    }

    public void setGaiQian(String gaiQian) {
        this.gaiQian = gaiQian;
    }

    // 备注
    private String comment = "";
    // 经停
    private String stopBy = "";
    // 飞机型号
    private String planeStyle = "";

    /**
     * Unlike the fields around them, these two have no initializer and read as null until set.
     */
    private String otaPolicyId;
    private String otaPolicyPoint;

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

    private String childPrice = "";
    private String babyPrice = "";
    // 特价机票价格
    private String tkPrice = "";

    // 返现金
    private String backCash = "";

    private String sellPrice = "";
    private String yjPrice = "";

    /**
     * Under JavaBeans introspection the getter getDTChdPrice gives a property named DTChdPrice,
     * because its first two letters are capitals; the setter writes the field without this because
     * its parameter is spelled dTChdPrice and does not shadow it.
     */
    private String DTChdPrice = "";

    public String getDTChdPrice() {
        return DTChdPrice;
    }

    public void setDTChdPrice(String dTChdPrice) {
        DTChdPrice = dTChdPrice;
    }

    /**
     * The child tax, fuel and cabin values start as null, unlike the price fields above, so a
     * caller reading them before they are set gets null rather than "".
     */
    private String chdTax;
    private String chdFuel;
    private String chdCabin;

    public String getChdTax() {
        return chdTax;
    }

    public void setChdTax(String chdTax) {
        this.chdTax = chdTax;
    }

    public String getChdFuel() {
        return chdFuel;
    }

    public void setChdFuel(String chdFuel) {
        this.chdFuel = chdFuel;
    }

    public String getChdCabin() {
        return chdCabin;
    }

    public void setChdCabin(String chdCabin) {
        this.chdCabin = chdCabin;
    }

    /**
     * yCabinPrice has two accessor pairs, getyCabinPrice/setyCabinPrice here and
     * getYCabinPrice/setYCabinPrice further down, and both read and write the same field;
     * JavaBeans introspection sees them as the properties yCabinPrice and YCabinPrice, so a write
     * through either name shows up in both reads.
     */
    public String getyCabinPrice() {
        return yCabinPrice;
    }

    public void setyCabinPrice(String yCabinPrice) {
        this.yCabinPrice = yCabinPrice;
    }

    public String getYjPrice() {
        return yjPrice;
    }

    public void setYjPrice(String yjPrice) {
        this.yjPrice = yjPrice;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartCityId() {
        return startCityId;
    }

    public void setStartCityId(String startCityId) {
        this.startCityId = startCityId;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public void setStartCityName(String startCityName) {
        this.startCityName = startCityName;
    }

    public String getArriveCityId() {
        return arriveCityId;
    }

    public void setArriveCityId(String arriveCityId) {
        this.arriveCityId = arriveCityId;
    }

    public String getArriveCityName() {
        return arriveCityName;
    }

    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAirportBuildPrice() {
        return airportBuildPrice;
    }

    public void setAirportBuildPrice(String airportBuildPrice) {
        this.airportBuildPrice = airportBuildPrice;
    }

    public String getOilPrice() {
        return oilPrice;
    }

    public void setOilPrice(String oilPrice) {
        this.oilPrice = oilPrice;
    }

    public String getRefundAndTransfer() {
        return refundAndTransfer;
    }

    public void setRefundAndTransfer(String refundAndTransfer) {
        this.refundAndTransfer = refundAndTransfer;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getYCabinPrice() {
        return yCabinPrice;
    }

    /**
     * The parameter here is named cabinPrice, so the assignment to yCabinPrice needs no this.
     */
    public void setYCabinPrice(String cabinPrice) {
        yCabinPrice = cabinPrice;
    }

    public String getStopBy() {
        return stopBy;
    }

    public void setStopBy(String stopBy) {
        this.stopBy = stopBy;
    }

    public String getStartAirport() {
        return startAirport;
    }

    public void setStartAirport(String startAirport) {
        this.startAirport = startAirport;
    }

    public String getArriveAirport() {
        return arriveAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getPlaneStyle() {
        return planeStyle;
    }

    public void setPlaneStyle(String planeStyle) {
        this.planeStyle = planeStyle;
    }

    public String getChildPrice() {
        return childPrice;
    }

    public void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public String getBabyPrice() {
        return babyPrice;
    }

    public void setBabyPrice(String babyPrice) {
        this.babyPrice = babyPrice;
    }

    public String getTkPrice() {
        return tkPrice;
    }

    public void setTkPrice(String tkPrice) {
        this.tkPrice = tkPrice;
    }

    public String getAirlineCompanyCode() {
        return airlineCompanyCode;
    }

    public void setAirlineCompanyCode(String airlineCompanyCode) {
        this.airlineCompanyCode = airlineCompanyCode;
    }

    public String getAirlineNo() {
        return airlineNo;
    }

    public void setAirlineNo(String airlineNo) {
        this.airlineNo = airlineNo;
    }

    public String getCarbinCode() {
        return carbinCode;
    }

    public void setCarbinCode(String carbinCode) {
        this.carbinCode = carbinCode;
    }

    public String getTimeslot() {
        return timeslot;
    }

    public void setTimeslot(String timeslot) {
        this.timeslot = timeslot;
    }

    public String getBackCash() {
        return backCash;
    }

    public void setBackCash(String backCash) {
        this.backCash = backCash;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

}
