/*
 * Holds one passenger's details for a flight order as plain text fields plus a list of
 * insuranceBean entries, with one getter and setter per field. Nothing is parsed or checked:
 * birthday, price and card values stay exactly as set, and every field is null until its setter
 * runs. SubmitOrderInputbean keeps a list of these in its passengers field.
 */
package com.drabevo.frtravel.model.newflight;

import java.util.List;

/**
 * 乘客信息
 */
public class Passengerbean {
    private String Name;
    private String CardType;
    private String CardNo;
    private String Birthday;
    private String PassengerType;
    private String Gender;
    private String TotalPrice;
    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes made through
     * either reference show up in both.
     */
    private List<insuranceBean> insurance;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getPassengerType() {
        return PassengerType;
    }

    public void setPassengerType(String passengerType) {
        PassengerType = passengerType;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getTotalPrice() {
        return TotalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        TotalPrice = totalPrice;
    }

    public List<insuranceBean> getInsurance() {
        return insurance;
    }

    public void setInsurance(List<insuranceBean> insurance) {
        this.insurance = insurance;
    }
}
