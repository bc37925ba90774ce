/*
 * Stand-in for Google Maps' MarkerOptions: position and title of a marker to add (the icon is
 * taken and not kept: nothing is drawn).
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}
