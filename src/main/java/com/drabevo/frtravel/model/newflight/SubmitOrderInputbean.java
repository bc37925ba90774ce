/*
 * Collects what is sent to submit a flight order: channel and member data, a total amount, one
 * segment's schedule, fares and class codes, contact and delivery details, the passenger list, and
 * a second segment in backOrderInfo. Each field is a String, list or bean reference held by a
 * plain getter and setter, with no checks, parsing or defaults, so every field is null until set.
 * Reading the order means walking these fields directly; no method here combines or summarizes
 * them.
 */
package com.drabevo.frtravel.model.newflight;

import java.util.List;

public class SubmitOrderInputbean {
    private String Client_Code; // 渠道号

    /**
     * Not computed from the passengers' TotalPrice values or from the fare fields; it holds
     * exactly the text passed to setAllTotalPrice.
     */
    private String AllTotalPrice; // 总金额

    /**
     * The fields from here down to canbinInfo describe one flight segment and mirror
     * SubmitOrderBackInputbean field for field, so both segments are filled and read through
     * accessors of the same names.
     */
    private String Sequence;

    private String flightDate;

    /**
     * Times and the date are plain strings; no format, and no ordering between takeoff and
     * arrival, is checked.
     */
    private String TakeOfftime;

    private String Arrivetime;

    private String FlightNo;

    private String AirCode;

    private String DepartCity;

    private String ArriveCity;

    private String yCanbinPrice;

    private String Planesty;

    private String Tax;

    private String Fuel;

    /**
     * Child tax and fuel are kept next to Tax and Fuel but never combined with them here; the
     * accessor spelling getChdFule must be used as written.
     */
    private String chdTax;

    private String chdFule;

    /**
     * Fare amounts stay as text, so any sum such as a fare plus Tax plus Fuel must be computed by
     * the caller after parsing; a null or non-numeric value surfaces only there.
     */
    private String AdultPrice;

    private String ChildPrice;

    private String InfantPrice;

    private String SellPrice;

    private String ChildSellPrice;

    private String InfantSellPrice;

    private String ClassCode;

    private String chdClassCode;

    /**
     * Rule texts are passed through unchanged with no format imposed.
     */
    private String RefundInfo;

    private String EndorseInfo;

    private String RerouteInfo;

    private String Discount;

    private String canbinInfo;

    /**
     * The delivery fields that follow are independent of one another; nothing here requires an
     * address or fee when IsneedPs is set.
     */
    private String deliveryMethod;		//配送类型

    private String Recipients; 			//收件人

    private String Linkmobel; 				//联系电话

    private String Email; 				//收件人邮箱

    private String Distributionaddress; //配送地址

    /**
     * Set and read like the rest; nothing in this class ties its value to whether backOrderInfo is
     * set.
     */
    private String FlightType; 			//航程类型

    /**
     * linkName and Linkaddress are separate from Recipients and Distributionaddress; setting the
     * contact does not fill the delivery recipient.
     */
    private String linkName; 			//联系人

    private String Linkaddress; 			//联系地址

    /**
     * This flag and IsNeedItinerary below are held as text rather than booleans, so callers
     * compare their string form and must handle null.
     */
    private String IsneedPs;         	//是否需要配送

    private String IsNeedItinerary; 		//是否需要行程单

    /**
     * Kept as text in the same way as psFees on queryLowflightListOutput, though nothing here
     * copies one into the other.
     */
    private String Psfees;  			//配送费用


    /**
     * No link to Client_Code is enforced; either may be set without the other.
     */
    private String memberID;         //会员

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getFlightType() {
        return FlightType;
    }

    public void setFlightType(String flightType) {
        FlightType = flightType;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkmobel() {
        return Linkmobel;
    }

    public void setLinkmobel(String linkmobel) {
        Linkmobel = linkmobel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getLinkaddress() {
        return Linkaddress;
    }

    public void setLinkaddress(String linkaddress) {
        Linkaddress = linkaddress;
    }

    public String getIsneedPs() {
        return IsneedPs;
    }

    public void setIsneedPs(String isneedPs) {
        IsneedPs = isneedPs;
    }


    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getRecipients() {
        return Recipients;
    }

    public void setRecipients(String recipients) {
        Recipients = recipients;
    }

    public String getDistributionaddress() {
        return Distributionaddress;
    }

    public void setDistributionaddress(String distributionaddress) {
        Distributionaddress = distributionaddress;
    }

    public String getIsNeedItinerary() {
        return IsNeedItinerary;
    }

    public void setIsNeedItinerary(String isNeedItinerary) {
        IsNeedItinerary = isNeedItinerary;
    }

    public String getPsfees() {
        return Psfees;
    }

    public void setPsfees(String psfees) {
        Psfees = psfees;
    }

    /**
     * Compared as text; any other value, including null, is stored without complaint and left for
     * the caller to interpret.
     */
    private String isBulidTFT; //单独生成电子客票 “true” OR “false”

    public String getIsBulidTFT() {
        return isBulidTFT;
    }

    public void setIsBulidTFT(String isBulidTFT) {
        this.isBulidTFT = isBulidTFT;
    }

    public String getClient_Code() {
        return Client_Code;
    }

    public void setClient_Code(String client_Code) {
        Client_Code = client_Code;
    }

    public String getAllTotalPrice() {
        return AllTotalPrice;
    }

    public void setAllTotalPrice(String allTotalPrice) {
        AllTotalPrice = allTotalPrice;
    }

    /**
     * A second segment with the same fields as the one above; it stays null unless
     * setBackOrderInfo is called, so readers must check for null before using it.
     */
    private SubmitOrderBackInputbean backOrderInfo;

    public SubmitOrderBackInputbean getBackOrderInfo() {
        return backOrderInfo;
    }

    public void setBackOrderInfo(SubmitOrderBackInputbean backOrderInfo) {
        this.backOrderInfo = backOrderInfo;
    }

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

    public String getCanbinInfo() {
        return canbinInfo;
    }

    public void setCanbinInfo(String canbinInfo) {
        this.canbinInfo = canbinInfo;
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

    /**
     * The setter keeps the caller's list reference rather than a copy, so passengers added to that
     * list afterward are part of this order too.
     */
    private List<Passengerbean> passengers;

    public List<Passengerbean> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passengerbean> passengers) {
        this.passengers = passengers;
    }
}
