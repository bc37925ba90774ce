/*
 * Describes one cabin option for a flight: its cabin and class type, adult, child and infant
 * prices, sell price, count, discount, child class code and three rule texts. SearchCanbinOutput
 * carries a list of these. All fields are Strings, so instances go through Java serialization as
 * the Serializable declaration allows, and no field is parsed or checked, so counts and prices
 * must be converted by the caller.
 */
package com.drabevo.frtravel.model.newflight;

import java.io.Serializable;

/**
 * 根据航班查询舱位信息输出
 */
public class canbinClass implements Serializable {
    private String Cabin;

    private String ClassType;

    private String AdultPrice;

    private String ChildPrice;

    private String InfantPrice;

    private String SellPrice;

    /**
     * Kept as text, so comparing or summing counts needs parsing first; a null or non-numeric
     * value fails only at that point.
     */
    private String Count;

    private String refundInfo;

    /**
     * The accessors are getEndoresInfo and setEndoresInfo, spelled differently from getEndorseInfo
     * on the order beans, so tools that match by property name won't carry this value across.
     */
    private String EndoresInfo;

    private String RerouteInfo;

    private String Discount;

    private String chdClassCode;

    public String getCabin() {
        return Cabin;
    }

    public void setCabin(String cabin) {
        Cabin = cabin;
    }

    public String getChdClassCode() {
        return chdClassCode;
    }

    public void setChdClassCode(String chdClassCode) {
        this.chdClassCode = chdClassCode;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getClassType() {
        return ClassType;
    }

    public void setClassType(String classType) {
        ClassType = classType;
    }

    public String getAdultPrice() {
        return AdultPrice;
    }

    public void setAdultPrice(String adultPrice) {
        AdultPrice = adultPrice;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setSellPrice(String sellPrice) {
        SellPrice = sellPrice;
    }

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(String refundInfo) {
        this.refundInfo = refundInfo;
    }

    public String getEndoresInfo() {
        return EndoresInfo;
    }

    public void setEndoresInfo(String endoresInfo) {
        EndoresInfo = endoresInfo;
    }

    public String getRerouteInfo() {
        return RerouteInfo;
    }

    public void setRerouteInfo(String rerouteInfo) {
        RerouteInfo = rerouteInfo;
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
}
