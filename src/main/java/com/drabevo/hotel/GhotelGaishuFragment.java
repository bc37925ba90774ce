/*
 * Overview tab listing the hotel's rooms. setData stores the room list, request parameters and
 * detail, then calls initView. initView asks the host activity to start its request with the guest
 * count and copies the full and thumbnail image URLs from the detail. It then rebuilds linear_list
 * with one row per room. It needs onCreateView first, because it uses both rootview and the acti
 * field set there.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.gloablbean.HotelImgBean;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;

import java.util.ArrayList;

/**
 * 酒店概述界面
 * 
 */
@SuppressLint("NewApi")
public class GhotelGaishuFragment extends GhotelBaseFragment {

	protected void initView() {
		super.initView();
		
		acti.initRequest(mhotelRoomInputParamters.getPerson());
		// Both arrays take their size from the detail's image list and are filled index by index.
		imgurls=new String[mdetail.getImgList().size()];
		for (int i = 0; i < mdetail.getImgList().size(); i++) {
			imgurls[i]=mdetail.getImgList().get(i).getUrl();
		}
		
		imgurlTinal=new String[mdetail.getImgList().size()];
		for (int i = 0; i < mdetail.getImgList().size(); i++) {
			imgurlTinal[i]=mdetail.getImgList().get(i).getThumbnailUrl();
		}
		
		LinearLayout linear_list=(LinearLayout) rootview.findViewById(R.id.linear_list);
		// Clearing first means repeated setData calls replace the rows instead of adding to them.
		linear_list.removeAllViews();
		// A null room list shows the middle_text placeholder; an empty list shows no rows at all.
		if(data==null){
			View lay=LayoutInflater.from(acti).inflate(R.layout.middle_text, null);
			linear_list.addView(lay);
		}else{
		
		for (int i = 0; i < data.size(); i++) {
		final	com.drabevo.frtravel.model.gloablbean.HotelRoomInfo itemdata=data.get(i);
			View lay=LayoutInflater.from(acti).inflate(R.layout.ghotel_room_item, null);
			
			TextView name=(TextView) lay.findViewById(R.id.name);
			TextView line1=(TextView) lay.findViewById(R.id.line1);
			TextView line2=(TextView) lay.findViewById(R.id.line2);
			TextView line3=(TextView) lay.findViewById(R.id.line3);
			TextView fanxian=(TextView) lay.findViewById(R.id.fanxian);
			TextView price=(TextView) lay.findViewById(R.id.price);
			
			ImageView img=(ImageView) lay.findViewById(R.id.img);
			name.setText(itemdata.getRoomTypeDescription());
			line1.setText(itemdata.getRateDescription());
			line2.setText(itemdata.getOtherService());
			line3.setText(itemdata.getSmokingPreferences());
			// The back amount is shown after two leading spaces.
			fanxian.setText("  "+itemdata.getBackAmount());

			// Room i uses thumbnail i, so rooms beyond the image count get no picture. Load errors
			// are only printed.
			if(imgurlTinal.length>i){
				try {
					ImageLoader.getInstance().displayImage(
							imgurlTinal[i], img);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Total is parsed as a double and cut toward zero, so "399.8" shows as ￥399. A
			// non-numeric total throws NumberFormatException out of initView.
			price.setText("￥"+(int)Double.parseDouble(itemdata.getTotal()));
			lay.setTag(itemdata);
			lay.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
				}
			});
			linear_list.addView(lay);
		
		}
		}
	
	
	}

	void initDateShow(){
		// Takes the characters at indexes 5 and 6 plus everything from index 8, so a yyyy-MM-dd
		// value shows as MM/dd.
		fram1_in.setText(mhotelRoomInputParamters.getCheckInDate().substring(5, 7)+"/"+mhotelRoomInputParamters.getCheckInDate().substring(8));
		fram1_out.setText(mhotelRoomInputParamters.getCheckOutDate().substring(5, 7)+"/"+mhotelRoomInputParamters.getCheckOutDate().substring(8));
	}
	private TextView fram1_out;
	private TextView fram1_in;
	private TextView ghotel_classnum;
	/**
	 * 图片 url 具象
	 */
	private String[]  imgurls;
	/**
	 * 图片 url 缩粒
	 */
	private String[]  imgurlTinal;
	@Override
	protected void setData(
			ArrayList<com.drabevo.frtravel.model.gloablbean.HotelRoomInfo> data,
			hotelRoomInputParamters mhotelRoomInputParamters,
			hotelDetailOutput detail) {
		super.setData(data, mhotelRoomInputParamters, detail);
		this.data = data;
		this.mhotelRoomInputParamters = mhotelRoomInputParamters;
		this.mdetail = detail;
		initView();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootview = inflater.inflate(R.layout.ghotel_xiangqing, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	
		 
	}
}
