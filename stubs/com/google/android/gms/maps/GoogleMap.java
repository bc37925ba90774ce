/*
 * Stand-in for Google Maps' GoogleMap: draws nothing; it keeps its markers, the camera target and
 * the listeners. A test stands for the user's tap with clickMarker / longClick.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	private final List<Marker> markers = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private OnMarkerClickListener markerClickListener;
	private OnMapLongClickListener mapLongClickListener;
	private LatLng cameraTarget;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(markers, options);
		markers.add(marker);
		return marker;
	}

	public void animateCamera(CameraUpdate update) {
		cameraTarget = update.target;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	/** The markers on the map now. */
	public List<Marker> getMarkers() {
		return new ArrayList<Marker>(markers);
	}

	/** Where the last camera update went (null before any). */
	public LatLng getCameraTarget() {
		return cameraTarget;
	}

	/** A tap on a marker. */
	public void clickMarker(Marker marker) {
		if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
			marker.showInfoWindow();
		}
	}

	/** A long press on the map. */
	public void longClick(LatLng point) {
		if (mapLongClickListener != null) {
			mapLongClickListener.onMapLongClick(point);
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}
}
