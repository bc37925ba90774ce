/*
 * Holds a preference file name, a key name and a request address for airport list data.
 */
package com.drabevo.map;

public class HTTPAirports {
	public final static String Airport_Pre="Airports_palm360";
	public final static String Airport_Pre_KEY="Airports_List";
	public final static String url="http://app.airport360.com.cn/getAirports.html";
}
