/*
 * Stand-in for the Baidu map SDK's MyLocationOverlay: an overlay with no compass to show; nothing
 * is drawn.
 */
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableCompass() {
		return true;
	}

	public void disableCompass() {
	}
}
