/*
 * Stand-in for Google Maps' Marker: a marker kept by its GoogleMap until remove().
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
	private final List<Marker> owner;
	private final MarkerOptions options;

	/** Made by GoogleMap.addMarker, which passes its list of markers. */
	public Marker(List<Marker> owner, MarkerOptions options) {
		this.owner = owner;
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public void remove() {
		owner.remove(this);
	}

	public void showInfoWindow() {
	}
}
