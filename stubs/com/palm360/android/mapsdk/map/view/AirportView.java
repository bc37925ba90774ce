/*
 * Stand-in for the palm360 airport-map SDK's AirportView: no map is drawn; a plain view with the
 * SDK's back button (id palm360_backBtn) and the airport code.
 */
package com.palm360.android.mapsdk.map.view;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.palm360.android.mapsdk.R;
import com.palm360.android.mapsdk.map.localMap.model.MapLocation;

public class AirportView extends LinearLayout {

	public AirportView(Context context, MapLocation location) {
		super(context);
		setOrientation(VERTICAL);
		Button back = new Button(context);
		back.setId(R.id.palm360_backBtn);
		back.setText("返回");
		addView(back);
		TextView name = new TextView(context);
		name.setText(location.getSzm());
		addView(name);
	}

	public void destroy() {
		removeAllViews();
	}
}
