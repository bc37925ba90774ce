/*
 * Recommendation tab. onCreateView inflates ghotel_daodao into rootview before the base class
 * attaches the host activity. setData stores the room list, request parameters and detail, then
 * calls initView, which here only marks the fragment as initialised through the base class.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;

import java.util.ArrayList;

/**
 * 酒店/到到的推荐
 * 
 */

@SuppressLint("NewApi")
public class GhotelDaoDaoFragment extends GhotelBaseFragment {

	protected void initView() {
		super.initView();
		
	}

	protected void setData(
			ArrayList<com.drabevo.frtravel.model.gloablbean.HotelRoomInfo> data,
			hotelRoomInputParamters mhotelRoomInputParamters,
			hotelDetailOutput detail) {
		// The base setData does nothing; the assignments below keep the values.
		super.setData(data, mhotelRoomInputParamters, detail);
		this.data = data;
		this.mhotelRoomInputParamters = mhotelRoomInputParamters;
		this.mdetail = detail;
		initView();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootview = inflater.inflate(R.layout.ghotel_daodao, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
}
