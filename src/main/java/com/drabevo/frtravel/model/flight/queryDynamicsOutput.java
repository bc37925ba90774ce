/*
 * Serializable result of a flight-status query. It holds an error code and text, the list of live
 * flight records, and a weather code, summary and temperature for each of two places (the go* and
 * to* fields). It can be created empty and filled through setters, or filled at once by the
 * nine-argument constructor, whose parameters follow the field order.
 */
package com.drabevo.frtravel.model.flight;

import java.io.Serializable;
import java.util.List;

/**
 * 机票动态航班(航班实时状态)实体
 **/
public class queryDynamicsOutput implements Serializable{

	/**
	 * Fixed at 1L, so changing the fields without changing this value still lets older serialized
	 * data load, with added fields left at their defaults.
	 */
	private static final long serialVersionUID = 1L;
	private String errCode;//返回错误码
	private String errContent;//返回错误内容
	/**
	 * Serializing this object also writes the list's elements, so each Flightesdynamicsbean in it
	 * must be serializable or writeObject throws NotSerializableException.
	 */
	private List<Flightesdynamicsbean> flightdyinfo;// 航班数据集
	private String goweatherCode;//天气编码
	private String goweatherInfo;// 天气简介
	private String goweatherTemp;//气温
	/**
	 * These three fields mirror goweatherCode, goweatherInfo and goweatherTemp as a second set.
	 */
	private String toweatherCode;
	private String toweatherInfo;// 天气简介
	private String toweatherTemp;
	public String getErrCode() {
		return errCode;
	}
	
	/**
	 * Leaves every field null, for code that creates the object first and fills it through the
	 * setters.
	 */
	public queryDynamicsOutput() {
	}
	
	/**
	 * The arguments are positional and all but the list are strings, so swapping two of them still
	 * compiles. The list is stored by reference, not copied.
	 */
	public queryDynamicsOutput(String errCode,String errContent,List<Flightesdynamicsbean> flightdyinfo,String goweatherCode,String goweatherInfo,String goweatherTemp,String toweatherCode,String toweatherInfo,String toweatherTemp){
		this.errCode  = errCode;
		this.errContent = errContent;
		this.flightdyinfo = flightdyinfo;
		this.goweatherCode  = goweatherCode;
		this.goweatherInfo = goweatherInfo;
		this.goweatherTemp  = goweatherTemp;
		this.toweatherCode  = toweatherCode;
		this.toweatherInfo = toweatherInfo;
		this.toweatherTemp  = toweatherTemp;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public String getErrContent() {
		return errContent;
	}
	public void setErrContent(String errContent) {
		this.errContent = errContent;
	}
	public List<Flightesdynamicsbean> getFlightdyinfo() {
		return flightdyinfo;
	}
	public void setFlightdyinfo(List<Flightesdynamicsbean> flightdyinfo) {
		this.flightdyinfo = flightdyinfo;
	}
	public String getGoweatherCode() {
		return goweatherCode;
	}
	public void setGoweatherCode(String goweatherCode) {
		this.goweatherCode = goweatherCode;
	}
	public String getGoweatherInfo() {
		return goweatherInfo;
	}
	public void setGoweatherInfo(String goweatherInfo) {
		this.goweatherInfo = goweatherInfo;
	}
	public String getGoweatherTemp() {
		return goweatherTemp;
	}
	public void setGoweatherTemp(String goweatherTemp) {
		this.goweatherTemp = goweatherTemp;
	}
	public String getToweatherCode() {
		return toweatherCode;
	}
	public void setToweatherCode(String toweatherCode) {
		this.toweatherCode = toweatherCode;
	}
	public String getToweatherInfo() {
		return toweatherInfo;
	}
	public void setToweatherInfo(String toweatherInfo) {
		this.toweatherInfo = toweatherInfo;
	}
	public String getToweatherTemp() {
		return toweatherTemp;
	}
	public void setToweatherTemp(String toweatherTemp) {
		this.toweatherTemp = toweatherTemp;
	}
	
}
