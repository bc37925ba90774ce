/*
 * Navigation bar that inflates four items and keeps the current choice in select. setSelectItem
 * gives one item the checked background and selected text and resets the others. Clicking a
 * different item highlights it, opens its activity without a transition and finishes the hosting
 * activity. The context passed in must be an Activity, because the click handler casts it.
 */
package com.beltara;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.FlightSearchPad;
import com.drabevo.hotel.HoteldemoActivity;
import com.drabevo.more.More;

public class NaviView extends LinearLayout {

	/**
	 * Values of select and the cases handled by setSelectItem.
	 */
	private static final int HOTEL = 0;
	private static final int AIR_TICKET = 1;
	private static final int MORE = 2;
	private static final int PERSONAL_CENTER = 3;

	private Context context;

	private View naviBar_hotel;
	private View naviBar_air_ticket;
	private View naviBar_more;
	private View naviBar_personal_center;

	private TextView hotel_text;
	private TextView air_text;
	private TextView more_text;
	private TextView personal_text;
	
	
	/**
	 * Field initializers run after super() returns and before init, so init sees 0 (HOTEL).
	 * Writing the field directly skips the highlight; setSelect does both.
	 */
	public int select = 0;

	public NaviView(Context context) {
		super(context);
		init(context);
	}

	public NaviView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public NaviView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public int getSelect() {
		return select;
	}

	public void setSelect(int select) {
		this.select = select;
		setSelectItem(select);
	}

	public void init(Context context) {
		this.context = context;
		// Attaching to this makes the bar's views children of this layout, so the lookups below
		// find them.
		LayoutInflater.from(context).inflate(R.layout.navibar_left, this);

		naviBar_hotel = findViewById(R.id.navibar_hotle);
		naviBar_air_ticket = findViewById(R.id.navibar_air_ticket);
		naviBar_more = findViewById(R.id.navibar_more);
		naviBar_personal_center = findViewById(R.id.navibar_personal_center);

		hotel_text = (TextView) findViewById(R.id.navibar_hotel_text);
		air_text = (TextView) findViewById(R.id.navibar_air_text);
		more_text = (TextView) findViewById(R.id.navibar_more_text);
		personal_text = (TextView) findViewById(R.id.navibar_personal_text);

		// clickListener is already set here because field initializers run before the constructor
		// body calls init.
		naviBar_hotel.setOnClickListener(clickListener);
		naviBar_air_ticket.setOnClickListener(clickListener);
		naviBar_more.setOnClickListener(clickListener);
		naviBar_personal_center.setOnClickListener(clickListener);
		setSelectItem(select);
	}
	
	/**
	 * Values outside 0 to 3 match no case and change nothing.
	 */
	public void setSelectItem(int select){
		switch (select) {
		case HOTEL:
			naviBar_hotel.setBackgroundResource(R.drawable.btn_hotel_ckeck);
			naviBar_air_ticket.setBackgroundResource(R.drawable.btn_aircraft_normal);
			naviBar_more.setBackgroundResource(R.drawable.btn_more_normal);
			naviBar_personal_center.setBackgroundResource(R.drawable.btn_personal_normal);
			hotel_text.setSelected(true);
			air_text.setSelected(false);
			more_text.setSelected(false);
			personal_text.setSelected(false);
			break;
		case AIR_TICKET:
			naviBar_hotel.setBackgroundResource(R.drawable.btn_hotel_normal);
			naviBar_air_ticket.setBackgroundResource(R.drawable.btn_aircraft_ckeck);
			naviBar_more.setBackgroundResource(R.drawable.btn_more_normal);
			naviBar_personal_center.setBackgroundResource(R.drawable.btn_personal_normal);
			hotel_text.setSelected(false);
			air_text.setSelected(true);
			more_text.setSelected(false);
			personal_text.setSelected(false);
			break;
		case MORE:
			naviBar_hotel.setBackgroundResource(R.drawable.btn_hotel_normal);
			naviBar_air_ticket.setBackgroundResource(R.drawable.btn_aircraft_normal);
			naviBar_more.setBackgroundResource(R.drawable.btn_more_ckeck);
			naviBar_personal_center.setBackgroundResource(R.drawable.btn_personal_normal);
			hotel_text.setSelected(false);
			air_text.setSelected(false);
			more_text.setSelected(true);
			personal_text.setSelected(false);
			break;
		case PERSONAL_CENTER:
			naviBar_hotel.setBackgroundResource(R.drawable.btn_hotel_normal);
			naviBar_air_ticket.setBackgroundResource(R.drawable.btn_aircraft_normal);
			naviBar_more.setBackgroundResource(R.drawable.btn_more_normal);
			naviBar_personal_center.setBackgroundResource(R.drawable.btn_personal_ckeck);
			hotel_text.setSelected(false);
			air_text.setSelected(false);
			more_text.setSelected(false);
			personal_text.setSelected(true);
			break;
		}
	}

	OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Clicking the item that is already selected does nothing.
			switch (v.getId()) {

			case R.id.navibar_hotle:
				if(select != HOTEL){
				select = HOTEL;
				setSelectItem(select);
				context.startActivity(new Intent(context,HoteldemoActivity.class));
				// overridePendingTransition(0, 0) right after startActivity turns off the switch
				// animation.
				cancelAnime();
				((Activity)context).finish();
			}
				break;
			case R.id.navibar_air_ticket:
				if(select != AIR_TICKET){
				select = AIR_TICKET;
				setSelectItem(select);
				context.startActivity(new Intent(context,FlightSearchPad.class));
				cancelAnime();
				((Activity)context).finish();
			}
				break;
			case R.id.navibar_more:
				if(select != MORE){
				select = MORE;
				setSelectItem(select);
				context.startActivity(new Intent(context,More.class));
				cancelAnime();
				((Activity)context).finish();
			}
				break;
			case R.id.navibar_personal_center:
				if(select != PERSONAL_CENTER){
				select = PERSONAL_CENTER;
				setSelectItem(select);
				context.startActivity(new Intent(context,PersonalCenterMain.class));
				cancelAnime();
				((Activity)context).finish();
			}
				break;

			}
		}
	};

	private void cancelAnime() {
		((Activity) context).overridePendingTransition(0, 0);
	}
}
