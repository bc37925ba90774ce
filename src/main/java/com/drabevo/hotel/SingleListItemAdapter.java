/*
 * Adapter over a string array, with one single_list_item row per entry and its text in sli_tv.
 * Rows are recycled, and the text is rewritten on every bind so a reused row never keeps an old
 * label. The array is held as passed in, not copied.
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
 * 单行文字列表适配器（single_list_item）
 */
public class SingleListItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private String[] data;

	public SingleListItemAdapter(Context context, String[] data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.single_list_item, null);
		}
		((TextView) convertView.findViewById(R.id.sli_tv)).setText(data[position]);
		return convertView;
	}
}
