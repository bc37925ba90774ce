/*
 * Stand-in for the palm360 airport-map SDK's MapLocation: the airport, by its three-letter code.
 */
package com.palm360.android.mapsdk.map.localMap.model;

import android.content.Context;

public class MapLocation {
	private final String szm;

	public MapLocation(Context context, String szm) {
		this.szm = szm;
	}

	public String getSzm() {
		return szm;
	}
}
