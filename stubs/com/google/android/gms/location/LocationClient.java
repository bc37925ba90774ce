/*
 * Stand-in for Google Play services' LocationClient. It gives the device location as the Android
 * LocationManager holds it (under Robolectric: what the test set or simulated). connect() reports
 * onConnected on the main looper; requestLocationUpdates gives the last known fix, then every fix
 * the providers report, until disconnect().
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesClient;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements GooglePlayServicesClient {
	private final LocationManager system;
	private final GooglePlayServicesClient.ConnectionCallbacks callbacks;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<android.location.LocationListener> registered = new ArrayList<android.location.LocationListener>();

	public LocationClient(Context context, GooglePlayServicesClient.ConnectionCallbacks callbacks,
			GooglePlayServicesClient.OnConnectionFailedListener failedListener) {
		system = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callbacks = callbacks;
	}

	public void connect() {
		handler.post(new Runnable() {
			public void run() {
				callbacks.onConnected(null);
			}
		});
	}

	public void disconnect() {
		for (android.location.LocationListener l : registered) {
			system.removeUpdates(l);
		}
		registered.clear();
	}

	public Location getLastLocation() {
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

	public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
		android.location.LocationListener l = new android.location.LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(location);
			}
		};
		registered.add(l);
		for (String provider : system.getProviders(true)) {
			if (LocationManager.PASSIVE_PROVIDER.equals(provider)) {
				continue; // it only repeats the other providers' fixes
			}
			try {
				system.requestLocationUpdates(provider, 0, 0, l, Looper.getMainLooper());
			} catch (RuntimeException e) {
				// a provider the app may not use is skipped
			}
		}
		final Location last = getLastLocation();
		if (last != null) {
			handler.post(new Runnable() {
				public void run() {
					listener.onLocationChanged(last);
				}
			});
		}
	}
}
