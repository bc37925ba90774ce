/*
 * Shows why a hotel order submission failed, using the "message" extra from the launching Intent.
 * The dial button places a direct call to the service number from resources, which needs the
 * call-phone permission. The modify button finishes this screen so the user returns to the
 * previous one.
 */
package com.drabevo.hotel;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.PreferencesHelper;

/**
 * 提交失败
 */
public class HotelOrderSubmitFail extends TempusActivity implements View.OnClickListener {
	
	private String strMessage = "";
	
	private String strStar;
	private String strHotelName;
	
	private PreferencesHelper mPreferencesHelper;
	
	private TextView tvReason;
	
	private Button btnDail;
	private Button btnModify;
	
	private Resources r;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_submit_fail);
		r = getResources();
		initialParams();
		initialControls();
	}
	
	private void initialParams() {
		Intent i = getIntent();
		strMessage = i.getStringExtra("message");
		
		// These preference values are only read into fields; nothing on this screen displays them.
		mPreferencesHelper = new PreferencesHelper(this,"userData");
		strHotelName = mPreferencesHelper.getValue("temp_hotel_name");
		strStar = mPreferencesHelper.getValue("temp_hotel_star");
	}
	
	private void initialControls() {
		tvReason = (TextView) findViewById(R.id.hosf_tv_reason);
		tvReason.setText(strMessage);
		btnDail = (Button) findViewById(R.id.hosf_btn_dail);
		btnDail.setOnClickListener(this);
		btnModify = (Button) findViewById(R.id.hosf_btn_modify);
		btnModify.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.hosf_btn_dail:
			// ACTION_CALL dials at once, with no dialer confirmation step.
			Intent i = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"
					+ r.getString(R.string.service_number)));
			startActivity(i);
			break;
			
		case R.id.hosf_btn_modify:
			this.finish();
			break;

		default:
			break;
		}
	}
}
