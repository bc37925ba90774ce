/*
 * Inflates eight clickable entries into this LinearLayout and keeps exactly one of them marked
 * selected. init stores the entries in a fixed order in views and attaches one shared click
 * listener to each. The listener passes the clicked entry's id to setSelectItem. setSelectItem
 * flips every entry's selected state and reports the new index to selectChangeListener when it
 * differs from the stored one. Any click that changes the index calls the listener directly, so
 * one must be registered first.
 */
package com.beltara;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drabevo.frtravel.Feiren_HD.R;

import java.util.ArrayList;

public class PersonalCenterSelectView extends LinearLayout{

	private Context context;
	private View myAccount;
	private View hotelOrder;
	private View flightTicketOrder;
	private View hotelCollect;
	private View usualTraveller;
	private View aboutUs;
	private View help;
	private View setting;
	
	private ArrayList<View> views;
	/**
	 * Index into views of the selected entry; it starts at 0, the position of myAccount.
	 */
	private int select;
	private selectChangeListener selectChangeListener;
	
	public PersonalCenterSelectView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public PersonalCenterSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public PersonalCenterSelectView(Context context){
		super(context);
		init(context);
	}

	public int getSelect() {
		return select;
	}

	/**
	 * Only stores the index; no entry's selected state changes and the listener is not called.
	 */
	public void setSelect(int select) {
		this.select = select;
	}


	public void init(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.personalcenter_select, this);
		
		myAccount = findViewById(R.id.myAccount);          
		hotelOrder = findViewById(R.id.hotelOrder);
		flightTicketOrder = findViewById(R.id.flightTicketOrder);
		hotelCollect = findViewById(R.id.hotelCollect);
		usualTraveller = findViewById(R.id.usualTraveller);
		aboutUs = findViewById(R.id.aboutUs);
		help = findViewById(R.id.help);
		setting = findViewById(R.id.setting);
		
		myAccount.setOnClickListener(clickListener);
		hotelOrder.setOnClickListener(clickListener);
		flightTicketOrder.setOnClickListener(clickListener);
		hotelCollect.setOnClickListener(clickListener);
		usualTraveller.setOnClickListener(clickListener);
		aboutUs.setOnClickListener(clickListener);
		help.setOnClickListener(clickListener);
		setting.setOnClickListener(clickListener);
		
		// The order of these adds fixes the indices handed to the listener: myAccount is 0 and
		// setting is 7.
		views = new ArrayList<View>();
		views.add(myAccount);
		views.add(hotelOrder);
		views.add(flightTicketOrder);
		views.add(hotelCollect);
		views.add(usualTraveller);
		views.add(aboutUs);
		views.add(help);
		views.add(setting);
		
		// select is still 0 and myAccount sits at index 0, so this marks the first entry without
		// calling the listener, and construction needs no listener.
		setSelectItem(R.id.myAccount);
		
	}
	
    /**
     * Instance initializers run after super() returns and before the constructor body, so this
     * listener already exists when init attaches it.
     */
    OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.myAccount:
				setSelectItem(R.id.myAccount);
				break;
			case R.id.hotelOrder:
				setSelectItem(R.id.hotelOrder);
				break;
			case R.id.flightTicketOrder:
				setSelectItem(R.id.flightTicketOrder);
				break;
			case R.id.hotelCollect:
				setSelectItem(R.id.hotelCollect);
				break;
			case R.id.usualTraveller:
				setSelectItem(R.id.usualTraveller);
				break;
			case R.id.aboutUs:
				setSelectItem(R.id.aboutUs);
				break;
			case R.id.help:
				setSelectItem(R.id.help);
				break;
			case R.id.setting:
				setSelectItem(R.id.setting);
				break;
			}
		}
	};
	
	/**
	 * Visits every entry, selecting the one whose id matches and clearing the rest. For example,
	 * clicking hotelCollect while select is 1 gives newSelect 3, so the listener receives 3 and
	 * select becomes 3. An id matching no entry clears all of them and leaves select unchanged.
	 */
	public void setSelectItem(int id){
		int newSelect;
		for(View view : views){
			if(view.getId() == id){
				view.setSelected(true);
				newSelect = views.indexOf(view);
				if(select != newSelect)
					selectChangeListener.selectChange(newSelect);
				select = newSelect;
			}else{
				view.setSelected(false);
			}
		}
	}
	
	public void setSelectChangeListener(
			selectChangeListener selectChangeListener) {
		this.selectChangeListener = selectChangeListener;
	}



	public static interface selectChangeListener{
		
		public void selectChange(int select);
	}
}
