/*
 * Shows a map view for a location identified by the szm intent extra. Its back button closes the
 * activity, and the view is released when the activity is destroyed.
 */
package com.drabevo.map;

import android.os.Bundle;
import android.view.View;

import com.palm360.android.mapsdk.R;
import com.palm360.android.mapsdk.map.localMap.model.MapLocation;
import com.palm360.android.mapsdk.map.view.AirportView;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;

public class TempusMap extends TempusActivity implements View.OnClickListener {
	private AirportView airportView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String szm = getIntent().getStringExtra("szm");
		// When Common.IsStringNull flags the szm value, no content view is set and airportView
		// stays null, which onDestroy guards against.
		if (!Common.IsStringNull(szm)) {
			MapLocation l = new MapLocation(TempusMap.this, szm);
			airportView = new AirportView(TempusMap.this, l);
			setContentView(airportView);
			View backbt = airportView.findViewById(R.id.palm360_backBtn);
			backbt.setOnClickListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (airportView != null) {
			airportView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.palm360_backBtn:
			finish();
			break;

		default:
			break;
		}
	}

}
