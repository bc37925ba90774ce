/*
 * Lists AirportMapModel entries by name, shows each entry's new flag, and highlights one chosen
 * row. setCurrentIndex only stores the highlighted position, so the list must be redrawn for a
 * change to appear. Each bind sets both the text color and the check image for either case, so a
 * recycled row drops any highlight it had before.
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

public class AirportListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * A position that matches no row, such as this starting -1, leaves every row grey with no
	 * image.
	 */
	private int currentIndex = -1;
	private ArrayList<AirportMapModel> airs;

	public AirportListAdapter(Context context, ArrayList<AirportMapModel> airs) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.map_list_item, null);
			holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.shownew = convertView.findViewById(R.id.shownew);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AirportMapModel air = airs.get(position);
		holder.item_text.setText(air.getName());
		// 新开通的机场显示“新”标记
		holder.shownew.setVisibility(air.getNew() == 1 ? View.VISIBLE : View.GONE);
		if (position == currentIndex) {
			holder.item_text.setTextColor(context.getResources().getColor(R.color.tempus_green));
			holder.item_img.setVisibility(View.VISIBLE);
		} else {
			holder.item_text.setTextColor(context.getResources().getColor(R.color.ziti_huise));
			holder.item_img.setVisibility(View.GONE);
		}
		return convertView;
	}

	public void setCurrentIndex(int index) {
		currentIndex = index;
	}

	/**
	 * Caches the three child views in the row's tag, so rebinding skips the findViewById lookups.
	 */
	static class ViewHolder {
		TextView item_text;
		ImageView item_img;
		View shownew;
	}
}
