/*
 * Stand-in for the Baidu map SDK's location manager. While its BMapManager is started it passes
 * on the device location as the Android LocationManager holds it (under Robolectric: what the
 * test set or simulated): the last known fix on start and on each new request, then every fix
 * the providers report. Listeners are called on the main looper.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MKLocationManager {
	private final LocationManager system;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();
	private boolean started;
	private boolean pending;

	private final android.location.LocationListener systemListener = new android.location.LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (started) {
				deliver(location);
			}
		}
	};

	MKLocationManager(Context context) {
		system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public boolean requestLocationUpdates(LocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
		if (started) {
			postLastKnown();
		}
		return true;
	}

	public boolean removeUpdates(LocationListener listener) {
		listeners.remove(listener);
		return true;
	}

	public boolean setNotifyInternal(int maxSeconds, int minSeconds) {
		return true;
	}

	void start() {
		if (started) {
			return;
		}
		started = true;
		for (String provider : system.getProviders(true)) {
			if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
				continue; // it only repeats the other providers' fixes
			}
			try {
				system.requestLocationUpdates(provider, 0, 0, systemListener, Looper.getMainLooper());
			} catch (RuntimeException e) {
				// a provider the app may not use is skipped
			}
		}
		postLastKnown();
	}

	void stop() {
		started = false;
		system.removeUpdates(systemListener);
	}

	private void postLastKnown() {
		if (pending) {
			return;
		}
		pending = true;
		handler.post(new Runnable() {
			public void run() {
				pending = false;
				Location last = lastKnown();
				if (started && last != null) {
					deliver(last);
				}
			}
		});
	}

	private Location lastKnown() {
		Location best = null;
		for (String provider : system.getProviders(true)) {
			try {
				Location l = system.getLastKnownLocation(provider);
				if (l != null && (best == null || l.getTime() > best.getTime())) {
					best = l;
				}
			} catch (RuntimeException e) {
				// no fix from this provider
			}
		}
		return best;
	}

	private void deliver(Location location) {
		for (LocationListener l : new ArrayList<LocationListener>(listeners)) {
			l.onLocationChanged(location);
		}
	}
}
