/*
 * Carries a flight list query result: result code and message, departure date, a yCanbinPrice
 * value, the psFees value and a list of segementInfo entries, all held exactly as set with no
 * parsing.
 */
package com.drabevo.frtravel.model.newflight;

import java.util.List;

public class queryLowflightListOutput {
    private String resultCode;

    private String Resultmsg;

    private String DepartDate;

    private String yCanbinPrice;

    private String psFees;

    /**
     * The setter keeps the caller's list reference, and the field stays null, not empty, until
     * set, so readers should check for null before iterating.
     */
    private List<segementInfo> segementList;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultmsg() {
        return Resultmsg;
    }

    public void setResultmsg(String resultmsg) {
        Resultmsg = resultmsg;
    }

    public String getDepartDate() {
        return DepartDate;
    }

    public void setDepartDate(String departDate) {
        DepartDate = departDate;
    }

    public String getyCanbinPrice() {
        return yCanbinPrice;
    }

    public void setyCanbinPrice(String yCanbinPrice) {
        this.yCanbinPrice = yCanbinPrice;
    }

    public String getPsFees() {
        return psFees;
    }

    public void setPsFees(String psFees) {
        this.psFees = psFees;
    }

    public List<segementInfo> getSegementList() {
        return segementList;
    }

    public void setSegementList(List<segementInfo> segementList) {
        this.segementList = segementList;
    }
}
