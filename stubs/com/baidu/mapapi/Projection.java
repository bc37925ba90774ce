/*
 * Stand-in for the Baidu map SDK's Projection: turns a pixel of the map view into a point, from
 * the controller's centre and zoom (256 pixels span the world at zoom 0).
 */
package com.baidu.mapapi;

public class Projection {
	private final MapController controller;
	private final int width, height;

	Projection(MapController controller, int width, int height) {
		this.controller = controller;
		this.width = width;
		this.height = height;
	}

	public GeoPoint fromPixels(int x, int y) {
		double degreesPerPixel = 360.0 / (256 * Math.pow(2, controller.zoom));
		GeoPoint c = controller.center;
		return new GeoPoint((int) (c.getLatitudeE6() - (y - height / 2) * degreesPerPixel * 1e6),
				(int) (c.getLongitudeE6() + (x - width / 2) * degreesPerPixel * 1e6));
	}
}
