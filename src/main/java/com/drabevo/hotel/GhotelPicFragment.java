/*
 * Shows a hotel's photos in a grid, one cell per image in the hotel detail's image list. The
 * owning activity passes room data, query parameters and detail through setData, which stores them
 * in inherited fields and then runs initView. initView builds a new adapter over the detail each
 * time, so every setData call rebuilds the grid. onCreateView must have run first so that rootview
 * holds the inflated layout that initView searches.
 */
package com.drabevo.hotel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.palm360.android.mapsdk.R;
import com.drabevo.frtravel.model.gloablbean.HotelImgBean;
import com.drabevo.frtravel.model.gloablbean.HotelRoomInfo;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class GhotelPicFragment extends GhotelBaseFragment{
	private String[] imgurls;
	@Override
	protected void initView() {
		super.initView();
		GridView gv=(GridView) rootview.findViewById(R.id.gridview);
		imgurls = new String[mdetail.getImgList().size()];
		for (int i = 0; i < mdetail.getImgList().size(); i++) {
			imgurls[i] = mdetail.getImgList().get(i).getUrl();			
		}
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		gv.setAdapter(new BaseAdapter() {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Only new cells are inflated. The ImageView, child 0 of the inflated row, is kept
				// in the tag so that recycled cells skip the lookup.
				if(convertView==null){
					LinearLayout linerar=(LinearLayout) LayoutInflater.from(acti).inflate(com.drabevo.frtravel.Feiren_HD.R.layout.imgview, null);
					ImageView img=(ImageView) linerar.getChildAt(0);
					convertView=linerar;
					convertView.setTag(img);
				}
				// The URL is read from mdetail on each bind rather than from imgurls, so the cell
				// always follows the current detail object.
				ImageLoader.getInstance().displayImage(mdetail.getImgList().get(position).getUrl(), (ImageView) convertView.getTag());
				return convertView;
			}
			@Override
			public long getItemId(int position) {
				return 0;
			}
			@Override
			public Object getItem(int position) {
				return null;
			}
			@Override
			public int getCount() {
				// The count follows the same list as getView, so every bound position is a valid
				// index.
				return mdetail.getImgList().size();
			}
		});
	}
	@Override
	protected void setData(ArrayList<HotelRoomInfo> data,
			hotelRoomInputParamters mhotelRoomInputParamters,
			hotelDetailOutput detail) {
		super.setData(data, mhotelRoomInputParamters, detail);
		// The fields are assigned before initView runs, because initView reads mdetail.
		this.data=data;
		this.mhotelRoomInputParamters=mhotelRoomInputParamters;
		this.mdetail=detail;
		initView();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		// rootview is assigned before the superclass call, and the result of that call is what is
		// returned.
		rootview = inflater.inflate(com.drabevo.frtravel.Feiren_HD.R.layout.ghotel_room_pic, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
