/*
 * Holds one flight segment's booking data for an order, and is kept in
 * SubmitOrderInputbean.backOrderInfo: schedule, route, fare amounts for adult, child and infant,
 * class codes and rule texts. Every field is a String with a plain getter and setter, so no value
 * is parsed, rounded or validated here, and all start as null. Nothing here copies from or checks
 * against the enclosing order bean.
 */
package com.drabevo.frtravel.model.newflight;

/**
 * 返程Bean
 */
public class SubmitOrderBackInputbean {
    private String Sequence;
    private String flightDate;
    private String TakeOfftime;
    private String Arrivetime;
    private String FlightNo;
    private String AirCode;
    private String DepartCity;
    private String ArriveCity;
    /**
     * Kept as text, so two amounts can't be added or compared until the caller parses them, and a
     * null or non-numeric value only fails at that point, not here.
     */
    private String yCanbinPrice;
    private String Planesty;
    private String Tax;
    private String Fuel;
    /**
     * Adult, child and infant amounts sit in separate fields with no link between them; setting
     * one never changes the others.
     */
    private String AdultPrice;
    private String ChildPrice;
    private String InfantPrice;
    /**
     * The sell prices are kept apart from AdultPrice, ChildPrice and InfantPrice above; nothing in
     * this bean derives one set from the other.
     */
    private String SellPrice;
    private String ChildSellPrice;
    private String InfantSellPrice;
    /**
     * Child tax and fuel get their own fields beside Tax and Fuel; the spelling chdFule gives
     * accessors getChdFule and setChdFule, which callers must use as written.
     */
    private String chdTax;
    private String chdFule;
    /**
     * ClassCode and chdClassCode are stored independently; nothing forces them to match.
     */
    private String ClassCode;
    private String chdClassCode;
    /**
     * These three texts are passed through unchanged; no format is imposed on them.
     */
    private String RefundInfo;
    private String EndorseInfo;
    private String RerouteInfo;
    private String Discount;
    private String canbinInfo;

    public String getSequence() {
        return Sequence;
    }

    public void setSequence(String sequence) {
        Sequence = sequence;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getTakeOfftime() {
        return TakeOfftime;
    }

    public void setTakeOfftime(String takeOfftime) {
        TakeOfftime = takeOfftime;
    }

    public String getArrivetime() {
        return Arrivetime;
    }

    public void setArrivetime(String arrivetime) {
        Arrivetime = arrivetime;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }

    public String getAirCode() {
        return AirCode;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    public String getDepartCity() {
        return DepartCity;
    }

    public void setDepartCity(String departCity) {
        DepartCity = departCity;
    }

    public String getArriveCity() {
        return ArriveCity;
    }

    public void setArriveCity(String arriveCity) {
        ArriveCity = arriveCity;
    }

    /**
     * Only the first letter after get stays lowercase here, so bean introspection reports the
     * property as yCanbinPrice, matching the field name.
     */
    public String getyCanbinPrice() {
        return yCanbinPrice;
    }

    public void setyCanbinPrice(String yCanbinPrice) {
        this.yCanbinPrice = yCanbinPrice;
    }

    public String getPlanesty() {
        return Planesty;
    }

    public void setPlanesty(String planesty) {
        Planesty = planesty;
    }

    public String getTax() {
        return Tax;
    }

    public void setTax(String tax) {
        Tax = tax;
    }

    public String getFuel() {
        return Fuel;
    }

    public void setFuel(String fuel) {
        Fuel = fuel;
    }

    public String getAdultPrice() {
        return AdultPrice;
    }

    public void setAdultPrice(String adultPrice) {
        AdultPrice = adultPrice;
    }

    public String getChildPrice() {
        return ChildPrice;
    }

    public void setChildPrice(String childPrice) {
        ChildPrice = childPrice;
    }

    public String getInfantPrice() {
        return InfantPrice;
    }

    public void setInfantPrice(String infantPrice) {
        InfantPrice = infantPrice;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public String getChildSellPrice() {
        return ChildSellPrice;
    }

    public void setChildSellPrice(String childSellPrice) {
        ChildSellPrice = childSellPrice;
    }

    public String getInfantSellPrice() {
        return InfantSellPrice;
    }

    public void setInfantSellPrice(String infantSellPrice) {
        InfantSellPrice = infantSellPrice;
    }

    public String getChdTax() {
        return chdTax;
    }

    public void setChdTax(String chdTax) {
        this.chdTax = chdTax;
    }

    public String getChdFule() {
        return chdFule;
    }

    public void setChdFule(String chdFule) {
        this.chdFule = chdFule;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public String getChdClassCode() {
        return chdClassCode;
    }

    public void setChdClassCode(String chdClassCode) {
        this.chdClassCode = chdClassCode;
    }

    public String getRefundInfo() {
        return RefundInfo;
    }

    public void setRefundInfo(String refundInfo) {
        RefundInfo = refundInfo;
    }

    public String getEndorseInfo() {
        return EndorseInfo;
    }

    public void setEndorseInfo(String endorseInfo) {
        EndorseInfo = endorseInfo;
    }

    public String getRerouteInfo() {
        return RerouteInfo;
    }

    public void setRerouteInfo(String rerouteInfo) {
        RerouteInfo = rerouteInfo;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getCanbinInfo() {
        return canbinInfo;
    }

    public void setCanbinInfo(String canbinInfo) {
        this.canbinInfo = canbinInfo;
    }
}
