/*
 * Base for the tab fragments shown inside GhotelRoomList, holding the room list, request
 * parameters and hotel detail they share. A subclass inflates rootview in onCreateView and then
 * calls this onCreateView. This one fetches the host activity and its room data and returns
 * rootview. Subclasses override setData to store their inputs and call initView, whose base
 * version sets init. setData must therefore follow onCreateView.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class GhotelBaseFragment extends Fragment {
	public  boolean isInit() {
		return init;
	}

	protected   View rootview;

	protected  boolean init = false;
	
	protected ArrayList<com.drabevo.frtravel.model.gloablbean.HotelRoomInfo> data;

	protected hotelRoomInputParamters mhotelRoomInputParamters;

	protected GhotelRoomList acti;

	protected hotelDetailOutput mdetail;
	/**
	 * Empty hook. Each subclass shown stores the three values itself.
	 */
	protected void setData(ArrayList<com.drabevo.frtravel.model.gloablbean.HotelRoomInfo> data2, hotelRoomInputParamters mhotelRoomInputParamters2, hotelDetailOutput detail) {
		
	}
	public  void setInit(boolean init) {
		this.init = init;
	}
	protected void initView() {
		
		init=true;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The host activity must be a GhotelRoomList or this cast throws.
		acti=(GhotelRoomList) getActivity();
		data=acti.getData();
		return rootview ;
	}
	
}
