/*
 * Holds one flight-status record as fifteen strings that cover the flight number, a rate, the
 * place, code, terminal and scheduled, estimated and actual times at each end, and a state. It can
 * be created empty and filled through setters, or filled in one call through the fifteen-argument
 * constructor. Neither path parses or checks any value.
 */
package com.drabevo.frtravel.model.flight;

import java.io.Serializable;

/**
 * 航班动态实体类
 * 
 */
public class Flightesdynamicsbean implements Serializable {

	/**
	 * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null, for code that fills the record through setters.
	 */
	public Flightesdynamicsbean() {
	}

	/**
	 * Takes all fifteen values by position in the same order as the fields below. Because every
	 * parameter is a String, swapping two arguments still compiles and silently stores the values
	 * in the wrong fields, so callers must follow this exact order.
	 */
	public Flightesdynamicsbean(String flightNo, String rate, String depCity,
			String depCode, String arrCity, String arrCode,
			String depTerminal, String arrTermial, String depScheduled,
			String arrScheduled, String depEstimated, String arrEstimated,
			String depActual, String arrActual, String flightState) {
		this.flightNo = flightNo;
		this.rate = rate;
		this.depCity = depCity;
		this.depCode = depCode;
		this.arrCity = arrCity;
		this.arrCode = arrCode;
		this.depTerminal = depTerminal;
		this.arrTermial = arrTermial;
		this.depScheduled = depScheduled;
		this.arrScheduled = arrScheduled;
		this.depEstimated = depEstimated;
		this.arrEstimated = arrEstimated;
		this.depActual = depActual;
		this.arrActual = arrActual;
		this.flightState = flightState;
	}

	// 航班号
	private String flightNo;

	// 准点率
	private String rate;

	// 出发城市
	private String depCity;

	// 出发机场
	private String depCode;

	// 到达城市
	private String arrCity;

	// 到达机场
	private String arrCode;

	// 出发航站楼
	private String depTerminal;

	// 到达航站楼
	private String arrTermial;

	// 起飞计划时间
	private String depScheduled;

	// 到达计划时间
	private String arrScheduled;

	// 起飞预计时间
	private String depEstimated;

	// 到达预计时间
	private String arrEstimated;

	// 起飞实际时间
	private String depActual;

	// 到达实际时间
	private String arrActual;

	// 飞行状态
	private String flightState;

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getDepCity() {
		return depCity;
	}

	public void setDepCity(String depCity) {
		this.depCity = depCity;
	}

	public String getDepCode() {
		return depCode;
	}

	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	public String getArrCity() {
		return arrCity;
	}

	public void setArrCity(String arrCity) {
		this.arrCity = arrCity;
	}

	public String getArrCode() {
		return arrCode;
	}

	public void setArrCode(String arrCode) {
		this.arrCode = arrCode;
	}

	public String getDepTerminal() {
		return depTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		this.depTerminal = depTerminal;
	}

	/**
	 * The accessors keep the field's spelling arrTermial, so the bean property is arrTermial and
	 * any name-based binding must use that form.
	 */
	public String getArrTermial() {
		return arrTermial;
	}

	public void setArrTermial(String arrTermial) {
		this.arrTermial = arrTermial;
	}

	public String getDepScheduled() {
		return depScheduled;
	}

	public void setDepScheduled(String depScheduled) {
		this.depScheduled = depScheduled;
	}

	public String getArrScheduled() {
		return arrScheduled;
	}

	public void setArrScheduled(String arrScheduled) {
		this.arrScheduled = arrScheduled;
	}

	public String getDepEstimated() {
		return depEstimated;
	}

	public void setDepEstimated(String depEstimated) {
		this.depEstimated = depEstimated;
	}

	public String getArrEstimated() {
		return arrEstimated;
	}

	public void setArrEstimated(String arrEstimated) {
		this.arrEstimated = arrEstimated;
	}

	public String getDepActual() {
		return depActual;
	}

	public void setDepActual(String depActual) {
		this.depActual = depActual;
	}

	public String getArrActual() {
		return arrActual;
	}

	public void setArrActual(String arrActual) {
		this.arrActual = arrActual;
	}

	/**
	 * flightState takes any string; this class does not restrict it to a set of values.
	 */
	public String getFlightState() {
		return flightState;
	}

	public void setFlightState(String flightState) {
		this.flightState = flightState;
	}

}
