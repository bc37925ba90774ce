/*
 * Backs a single-choice list from a String array, marking the item at selected with a visible
 * check image and green text. Unless itemClick is set, tapping a row's container stores its
 * position, redraws the list, and dismisses siftWindow if it is showing. With showImage on, every
 * row after the first shows a bitmap fetched by the item's text through
 * Common.getFlightCompanyByName.
 */
package com.beltara.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;

import java.util.List;

public class SiftAdapter extends BaseAdapter{

	private Context context;
	private String[] items;
	private int selected = 0;
	private PopupWindow siftWindow;
	/**
	 * When true, getView attaches no click listener, so selection must come from setSelected.
	 */
	private boolean itemClick = false;
	private boolean showImage = false;
	
	public SiftAdapter(Context context){
		this.context =context;
	}
	
	public SiftAdapter(Context context, String[] items){
		this.context =context;
		this.items =items;
	}

	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}
	
	/**
	 * Copies the list into a new array sized to the list.
	 */
	public void setItems(List<String> list) {
		this.items = list.toArray(new String[list.size()]);;
	}
	
	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
	

	public PopupWindow getSiftWindow() {
		return siftWindow;
	}

	public void setSiftWindow(PopupWindow siftWindow) {
		this.siftWindow = siftWindow;
	}
	
    public void setItemClick(boolean itemClick){
    	this.itemClick = itemClick;
    }
    
    public boolean isShowImage() {
		return showImage;
	}

	public void setShowImage(boolean showImage) {
		this.showImage = showImage;
	}

	public String getItemsSelected(){
    	// Returns null for a null or empty array; otherwise selected must be a valid index into
    	// items.
    	return items==null || items.length==0?null:items[selected];
    }
	
	@Override
	public int getCount() {
		// items must be set before the list asks for its count.
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.siftitem, null);
			viewHolder = new ViewHolder();

			viewHolder.status = (TextView) convertView
					.findViewById(R.id.status);
			viewHolder.select = (ImageView) convertView
					.findViewById(R.id.select);
			
			viewHolder.image = (ImageView) convertView
					.findViewById(com.palm360.android.mapsdk.R.id.image);
			viewHolder.ll = (LinearLayout) convertView
					.findViewById(R.id.container);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.status.setText(items[position]); 
		
		if(position == selected){
			viewHolder.select.setVisibility(View.VISIBLE);
			viewHolder.status.setTextColor(context.getResources().getColor(R.color.tempus_green));
		}else{
			viewHolder.select.setVisibility(View.INVISIBLE);
			viewHolder.status.setTextColor(context.getResources().getColor(R.color.deep_gray));
		}
		// A fresh listener is attached on each bind and captures this position, so a recycled row
		// always selects its current position.
		if(!itemClick){
		viewHolder.ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selected = position;
				notifyDataSetChanged();
				if(siftWindow!=null){
				  if(siftWindow.isShowing()){
					   siftWindow.dismiss();
				}
		     }
			  }
		   });
		}
		
		// The first row never shows an image, even with showImage on.
		if(showImage && position >0){
			
			viewHolder.image.setVisibility(View.VISIBLE);
			Bitmap bitmap=Common.getFlightCompanyByName(context,items[position]).getBt();
			BitmapDrawable  bitmapDrawable=new BitmapDrawable(bitmap);
			viewHolder.image.setBackgroundDrawable(bitmapDrawable);	
		}else{
			viewHolder.image.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder {
		TextView status;
		ImageView select;
		ImageView image;
		LinearLayout ll;
	}
}
