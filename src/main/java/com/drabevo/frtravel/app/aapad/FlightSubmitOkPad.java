/*
 * Shows the purchase-success page for a flight order and offers sharing, another flight search or
 * a hotel search in the arrival city. onCreate reads the intent in initParams, and only then does
 * initControl fill the views. That order matters, because the labels depend on blnNeedBack and the
 * two FlightSelectedInfo objects. Both follow-on actions start the next screen and finish this
 * one.
 */
package com.drabevo.frtravel.app.aapad;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.beltara.NaviView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.StaticData;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.hotel.HoteldemoActivity;

/**
 * 
 * 平板——购买成功
 *
 */
public class FlightSubmitOkPad extends TempusActivity implements View.OnClickListener{

	private Resources r;
	private TextView share,fopo_tv_orderno,fopo_tv_go,fopo_tv_back,fopo_tv_order_time,fopo_tv_order_all_price,fopo_tv_order_next_flight,fopo_tv_order_next_hotel;
	/**
	 * Set from the "blnNeedBack" extra and false by default; true marks a round trip and makes
	 * flightInfoBack required.
	 */
	private boolean blnNeedBack;
	private FlightSelectedInfo flightInfoGo,flightInfoBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_order_payok_pad);
		r=getResources();
		
		// Must precede initControl, which reads blnNeedBack and flightInfoGo when building the
		// route labels.
		initParams();
		initControl();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.share:
			Dialog dalog = Common.getShareDialog(this, "#Travel.example 特价机票# 我刚从@示例旅行  预订了特价机票， 更多特惠信息访问示例旅行http://www.travel.example", R.color.jiudian); // 显示分享内容
	    	dalog.show();
			break;
	    case R.id.fopo_tv_order_next_flight:
			// Starts a fresh flight search and closes this page.
			new StaticData(this);
			Intent i = new Intent(this, FlightSearchPad.class);
			startActivity(i);
			finish();
	    	break;
	    case R.id.fopo_tv_order_next_hotel:
			StaticData ad=new StaticData(this);
			Intent hotel_i = new Intent(this, HoteldemoActivity.class);
			// Maps the arrival city code from the intent to the hotel module's city id; the flight
			// date becomes the hotel check-in date.
			hotel_i.putExtra("cityId", ad.getCityIdByCode(getIntent().getStringExtra("arriveCityId")));
			hotel_i.putExtra("cityName", getIntent().getStringExtra("arriveCityName"));
			hotel_i.putExtra("liveinDate", getIntent().getStringExtra("flightDate"));
			startActivity(hotel_i);
			finish();
	    	break;
		}
		
	}
	
	private void initControl(){
		NaviView naviView=(NaviView) findViewById(R.id.naviView);
		naviView.setSelect(1);
		
		share=(TextView) findViewById(R.id.share);
		share.setOnClickListener(this);
		fopo_tv_order_next_flight=(TextView) findViewById(R.id.fopo_tv_order_next_flight);
		fopo_tv_order_next_flight.setOnClickListener(this);
		fopo_tv_order_next_hotel=(TextView) findViewById(R.id.fopo_tv_order_next_hotel);
		fopo_tv_order_next_hotel.setOnClickListener(this);
		
		fopo_tv_order_time=(TextView) findViewById(R.id.fopo_tv_order_time);
		fopo_tv_go=(TextView) findViewById(R.id.fopo_tv_go);
		fopo_tv_back=(TextView) findViewById(R.id.fopo_tv_back);
		fopo_tv_orderno=(TextView) findViewById(R.id.fopo_tv_orderno);
		fopo_tv_order_all_price=(TextView) findViewById(R.id.fopo_tv_order_all_price);
		fopo_tv_order_time.setText(getIntent().getStringExtra("orderDate"));
		// Round trips label both legs as outbound and return; one-way orders mark the single leg
		// and clear the return label.
		if(blnNeedBack){
			fopo_tv_go.setText(flightInfoGo.getStartCityName()+"-"+flightInfoGo.getArriveCityName()+"(去程)");
			fopo_tv_back.setText(flightInfoBack.getStartCityName()+"-"+flightInfoBack.getArriveCityName()+"(返程)");
		}else{
			fopo_tv_go.setText(flightInfoGo.getStartCityName()+"-"+flightInfoGo.getArriveCityName()+"(单程)");
			fopo_tv_back.setText("");
		}
		fopo_tv_orderno.setText(getIntent().getStringExtra("orderno"));
		// Prefixes the total price string from the "allPrice" extra with a yuan sign; a missing
		// extra shows as "￥null".
		fopo_tv_order_all_price.setText("￥"+getIntent().getStringExtra("allPrice"));
	
	}
	
	private void initParams(){
		blnNeedBack=getIntent().getBooleanExtra("blnNeedBack", false);
		flightInfoGo=(FlightSelectedInfo) getIntent().getSerializableExtra("flightInfoGo");
		if(blnNeedBack){
			// Read only for round trips, so flightInfoBack stays null on one-way orders and must
			// not be used then.
			flightInfoBack=(FlightSelectedInfo) getIntent().getSerializableExtra("flightInfoBack");
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back-key branch has no body; the method returns false for every key and never calls
		// the superclass handler.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
		}
           return false;
	}
}
