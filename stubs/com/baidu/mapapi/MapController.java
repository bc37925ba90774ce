/*
 * Stand-in for the Baidu map SDK's MapController: keeps the centre and zoom level (no animation).
 */
package com.baidu.mapapi;

public class MapController {
	GeoPoint center = new GeoPoint(39904200, 116407400);
	int zoom = 12;

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		return zoom;
	}
}
