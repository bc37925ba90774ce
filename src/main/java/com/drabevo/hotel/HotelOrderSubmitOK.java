/*
 * Confirms a successful hotel order by showing its number, hotel, total price, score and return
 * amount, all taken from the launching Intent. A background refresh of the hotel list starts
 * during setup. The buttons open a share dialog, return to HoteldemoActivity or go to flight
 * search; the last two finish this activity. The first back-key press closes the app through
 * ExitApplication.
 */
package com.drabevo.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.aapad.FlightSearchPad;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.app.util.StaticData;

public class HotelOrderSubmitOK extends TempusActivity implements
		View.OnClickListener {

	private String strOrderNo;
	private String strCityId;
	private String strCity;
	private String strHotelName;
	private String strStar;
	private String strHotel;
	private String strRoomName;
	private String strNumber;
	private String strCheckInDate;
	private String strCheckOutDate;
	private String strLatestArrive;
	private String strScore;
	private String strReturnRMB;
	private String strAllPrice;

	private PreferencesHelper mPreferencesHelper;

	private TextView tvOrderNo;
	private TextView tvHotel;
	private TextView tvRoomName;
	private TextView tvNumber;
	private TextView tvCheckInDate;
	private TextView tvCheckOutDate;
	private TextView tvLatestArrive;
	private TextView tvScore;
	private TextView tvReturnRMB;
	private TextView tvAllPrice;

	private Button btnOrderFlight;
	private Button btnReturn;

	private Resources r;
	private View share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_submit_ok);
		r = getResources();
		initialParams();
		initialControls();
	}

	private void initialParams() {
		Intent i = getIntent();
		strOrderNo = i.getStringExtra("orderno");
		strCityId = i.getStringExtra("cityId");
		strCity = i.getStringExtra("cityName");
		strHotel = i.getStringExtra("hotelName");
		strRoomName = i.getStringExtra("roomName");
		strNumber = i.getStringExtra("roomNumber");
		strCheckInDate = i.getStringExtra("checkInDate");
		strCheckOutDate = i.getStringExtra("checkOutDate");
		strLatestArrive = i.getStringExtra("latestArrive");
		// Keeps only characters 11 to 16 of the latest-arrival value, as selected by getDatePart.
		strLatestArrive = Common.getDatePart(strLatestArrive, 11, 16);
		strScore = i.getStringExtra("score");
		strReturnRMB = i.getStringExtra("returnRMB");
		// Without the extra the total defaults to 0 and shows as "￥0.0".
		strAllPrice = String.valueOf(i.getDoubleExtra("allPrice", 0));

		mPreferencesHelper = new PreferencesHelper(this, "userData");
		strHotelName = mPreferencesHelper.getValue("temp_hotel_name");
		strStar = mPreferencesHelper.getValue("temp_hotel_star");
		
		// queryHotelList runs on a separate thread so setup does not block the UI thread; nothing
		// waits for it to finish.
		new Thread() {
			public void run() {
				Common.queryHotelList(HotelOrderSubmitOK.this);
			}
		}.start();
	}

	private void initialControls() {
		tvOrderNo = (TextView) findViewById(R.id.hoso_tv_orderno);
		tvOrderNo.setText(strOrderNo);
		tvHotel = (TextView) findViewById(R.id.hoso_tv_hotel);
		tvHotel.setText(strHotel);
		tvAllPrice = (TextView) findViewById(R.id.hoso_tv_all_price);
		tvAllPrice.setText("￥" + strAllPrice);
		tvScore = (TextView) findViewById(R.id.hoso_tv_score);
		// A missing score extra shows as "0分" instead of "null分".
		if (strScore != null) {
			tvScore.setText(strScore+"分");
		} else {
			tvScore.setText("0分");
		}
		tvReturnRMB = (TextView) findViewById(R.id.hoso_tv_return_rmb);
		tvReturnRMB.setText("￥" + strReturnRMB);
		btnReturn = (Button) findViewById(R.id.hoso_btn_return);
		btnReturn.setOnClickListener(this);
		btnOrderFlight = (Button) findViewById(R.id.hoso_btn_order_flight);
		btnOrderFlight.setOnClickListener(this);
		share=findViewById(R.id.share);
		share.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			Dialog dalog = Common.getShareDialog(this,
					"#travel.example 特价酒店#我刚从@示例旅行  预定特价酒店， 更多特惠信息访问示例旅行http://www.travel.example",
					R.color.jiudian);
			dalog.show();
			break;
		case R.id.hoso_btn_return:
			// Finishing after the start keeps this confirmation out of the back stack, so it
			// cannot be revisited.
			startActivity(new Intent(this, HoteldemoActivity.class));
			this.finish();
			break;

		case R.id.hoso_btn_order_flight:
			// The StaticData instance is dropped at once; only its constructor's work is kept
			// before flight search opens.
			new StaticData(this);
			Intent i = new Intent(this, FlightSearchPad.class);
			startActivity(i);
			this.finish();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeated key event from holding back is ignored, so the close runs once per press.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0){
			ExitApplication.getInstance().close();
			this.finish();
		}
		// Returns false for every key, including back, so the system still gets its default key
		// handling.
		return false;
	}
}
