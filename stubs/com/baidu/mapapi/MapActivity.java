/*
 * Stand-in for the Baidu map SDK's MapActivity: a plain Activity; initMapActivity has nothing to
 * set up.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected boolean initMapActivity(BMapManager manager) {
		return true;
	}

	protected abstract boolean isRouteDisplayed();
}
