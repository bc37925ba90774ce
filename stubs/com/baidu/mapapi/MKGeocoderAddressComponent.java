/*
 * Stand-in for the Baidu map SDK's address parts of a geocoder result.
 */
package com.baidu.mapapi;

public class MKGeocoderAddressComponent {
	public String city;
	public String district;
	public String street;
	public String streetNumber;
}
