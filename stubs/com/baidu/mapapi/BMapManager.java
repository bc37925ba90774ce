/*
 * Stand-in for the Baidu map SDK's BMapManager: no key check, no network. It owns the location
 * manager, which delivers the device location while the manager is started.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		locationManager = new MKLocationManager(context);
	}

	public boolean init(String strKey, MKGeneralListener listener) {
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}

	public boolean start() {
		locationManager.start();
		return true;
	}

	public boolean stop() {
		locationManager.stop();
		return true;
	}

	public void destroy() {
		locationManager.stop();
	}
}
