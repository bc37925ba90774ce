/*
 * Adapts a list of airport models for a popup list. Rows whose model has a name show that name as
 * text plus an indicator image, and rows with a null name use a blank layout. One row, chosen
 * through setCurrentIndex, is drawn highlighted in a different text color with its image visible.
 */
package com.drabevo.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

import java.util.ArrayList;

public class AirportListPopAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Position of the highlighted row; the initial -1 matches no position. setCurrentIndex only
	 * stores it, so rows show a change once they are next bound.
	 */
	private int currentIndex = -1;
	private ArrayList<AirportMapModel> airs;

	public AirportListPopAdapter(Context context, ArrayList<AirportMapModel> airs) {
		this.context = context;
		this.airs = airs;
		this.mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return airs.size();
	}

	@Override
	public Object getItem(int position) {
		return airs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// 名称为空的项使用空白布局
	@Override
	public int getItemViewType(int position) {
		return airs.get(position).getName() == null ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (type == 0) {
			convertView = mInflater.inflate(R.layout.map_pop_list_item_empty, null);
		} else {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.map_pop_list_item, null);
				holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
				holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
				convertView.setTag(holder);
			} else {
				// Because two view types are declared, the list recycles named rows only into
				// named rows, so a reused convertView here always carries a ViewHolder tag.
				holder = (ViewHolder) convertView.getTag();
			}
			holder.item_text.setText(airs.get(position).getName());
			// Both the color and the image visibility are set in each branch, because a recycled
			// row may still show the highlight of the position it last displayed.
			if (position == currentIndex) {
				holder.item_text.setTextColor(context.getResources().getColor(R.color.tempus_green));
				holder.item_img.setVisibility(View.VISIBLE);
			} else {
				holder.item_text.setTextColor(context.getResources().getColor(R.color.ziti_huise));
				holder.item_img.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	static class ViewHolder {
		TextView item_text;
		ImageView item_img;
	}
}
