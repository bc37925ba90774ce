/*
 * Stand-in for Google Maps' SupportMapFragment: a support-v4 Fragment showing a plain stand-in
 * MapView; getMap() gives the fragment's own stand-in map (keeping its markers).
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	public static SupportMapFragment newInstance() {
		return new SupportMapFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new MapView(getActivity());
	}

	public GoogleMap getMap() {
		return map;
	}
}
