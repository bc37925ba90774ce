/*
 * Stand-in for Google Maps' UiSettings: nothing is drawn, so there is no compass to show.
 */
package com.google.android.gms.maps;

public final class UiSettings {

	public void setCompassEnabled(boolean enabled) {
	}
}
