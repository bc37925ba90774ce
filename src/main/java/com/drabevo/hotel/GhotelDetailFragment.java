/*
 * Tab that shows the hotel's Chinese and English names and five description sections. setData
 * stores its inputs and calls initView, which looks up views in rootview. So setData must run
 * after onCreateView has inflated ghotel_detail. The sections come from a JSON array held in the
 * detail's short description.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 酒店详情
 * 
 */

@SuppressLint("NewApi")
public class GhotelDetailFragment extends GhotelBaseFragment{
	

	@Override
	protected void initView() {
		
		super.initView();
		
		
		
		TextView line2=(TextView)rootview.findViewById(R.id.line12);
		TextView line3=(TextView)rootview.findViewById(R.id.line13);
		TextView line4=(TextView)rootview.findViewById(R.id.line14);
		TextView line5=(TextView)rootview.findViewById(R.id.line15);
		TextView line6=(TextView)rootview.findViewById(R.id.line16);
		TextView line1=(TextView)rootview.findViewById(R.id.line11);
		
		 try {
			// Only the first array element is used, and its five keys fill line12 to line16 in
			// order. Invalid JSON, an empty array or a missing key raises JSONException, which is
			// only printed. Lines set before the failing key keep their new text, and later lines
			// keep their old text.
			JSONObject detailss=new JSONArray(mdetail.getShortDescription()).getJSONObject(0);
			line2.setText(detailss.getString("酒店位置"));
			line3.setText(detailss.getString("客房"));
			line4.setText(detailss.getString("休闲、SPA、高端服务设施"));
			line5.setText(detailss.getString("餐饮"));
			line6.setText(detailss.getString("商务及其他服务设施"));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Runs even when parsing failed. A Chinese name A and an English name B show as A(B).
		line1.setText(mhotelRoomInputParamters.getHotelNameCn()+"("+mhotelRoomInputParamters.getHotelNameEn()+")");
		System.out.println(mdetail.getShortDescription());
		
	}

	@Override
	protected void setData(
			ArrayList<com.drabevo.frtravel.model.gloablbean.HotelRoomInfo> data,
			hotelRoomInputParamters mhotelRoomInputParamters,
			hotelDetailOutput detail) {
		super.setData(data, mhotelRoomInputParamters,  detail);
		this.data = data;
		this.mhotelRoomInputParamters = mhotelRoomInputParamters;
		this.mdetail = detail;
		initView();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootview = inflater.inflate(R.layout.ghotel_detail, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
}
