/*
 * Lays out daily prices as grid cells from a flat String array, with numColumns cells per row.
 * getView puts data[position] in each cell and hides the separator on the last cell of each row.
 * getCount returns only what setCount stored, and it is 0 until set, so nothing shows until the
 * caller sets it.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 房型计划每日价格表格适配器：numColumns 个格子一行，先日期行再价格行
 */
public class HotelPlanDailyPriceAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private int numColumns;

	private String[] data;

	/**
	 * Set separately from the data array. It must not exceed data.length, or getView and getItem
	 * go out of bounds.
	 */
	private int count;

	public HotelPlanDailyPriceAdapter(Context context, int numColumns, String[] data) {
		this.inflater = LayoutInflater.from(context);
		this.numColumns = numColumns;
		this.data = data;
	}

	/**
	 * Call this before the grid lays out, and call notifyDataSetChanged after changing it.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views are reused as they are. Both text and separator visibility are reset
			// below on every call.
			convertView = inflater.inflate(R.layout.hotel_order_daily_price_grid_item, null);
		}
		((TextView) convertView.findViewById(R.id.cgi_tv)).setText(data[position]);
		// Hides the separator after each row's last cell. With numColumns 7, positions 6, 13 and
		// 20 hide it. A numColumns of 0 would throw an ArithmeticException here.
		convertView.findViewById(R.id.cgi_iv_v).setVisibility((position + 1) % numColumns == 0 ? View.INVISIBLE : View.VISIBLE);
		return convertView;
	}
}
