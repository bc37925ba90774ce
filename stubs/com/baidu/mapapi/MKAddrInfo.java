/*
 * Stand-in for the Baidu map SDK's address result: the point asked about, its address text and
 * its parts.
 */
package com.baidu.mapapi;

public class MKAddrInfo {
	public GeoPoint geoPt;
	public String strAddr;
	public MKGeocoderAddressComponent addressComponents;
}
