/*
 * Gathers the parameters of a flight query: AirCode, flight number, takeoff and arrival city
 * codes, takeoff date, class type and flight type, each stored as text with a plain getter and
 * setter. Nothing is validated or defaulted, so unset fields stay null and the receiving code
 * decides what an absent value means.
 */
package com.drabevo.frtravel.model.newflight;

public class queryflightInfoInput {
    private String AirCode;

    private String FlightNo;

    /**
     * The capitalization differs between TakeOffCitycode and ArriveCityCode, and the accessor
     * names follow each one exactly.
     */
    private String TakeOffCitycode;

    private String ArriveCityCode;

    private String TakeOffDate;

    private String classType;

    private String flightType;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public String getTakeOffCitycode() {
        return TakeOffCitycode;
    }

    public void setTakeOffCitycode(String takeOffCitycode) {
        TakeOffCitycode = takeOffCitycode;
    }

    public String getArriveCityCode() {
        return ArriveCityCode;
    }

    public void setArriveCityCode(String arriveCityCode) {
        ArriveCityCode = arriveCityCode;
    }

    public String getTakeOffDate() {
        return TakeOffDate;
    }

    public void setTakeOffDate(String takeOffDate) {
        TakeOffDate = takeOffDate;
    }

    public String getAirCode() {
        return AirCode;
    }

    public void setAirCode(String airCode) {
        AirCode = airCode;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getFlightNo() {
        return FlightNo;
    }

    public void setFlightNo(String flightNo) {
        FlightNo = flightNo;
    }
}
