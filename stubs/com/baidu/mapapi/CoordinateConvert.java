/*
 * Stand-in for the Baidu map SDK's CoordinateConvert. The stand-in map has a single coordinate
 * system, so both steps hand the point back unchanged. The project calls them as GeoPoint to
 * GeoPoint (HoteldemoActivity assigns fromGcjToBaidu's result to a GeoPoint and passes it to
 * bundleDecode), so that is their shape here.
 */
package com.baidu.mapapi;

public class CoordinateConvert {

	public static GeoPoint fromGcjToBaidu(GeoPoint point) {
		return point;
	}

	public static GeoPoint bundleDecode(GeoPoint point) {
		return point;
	}
}
