/*
 * Stand-in for Google Play services' location listener, fed by LocationClient.
 */
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
	void onLocationChanged(Location location);
}
