/*
 * Shows a grid of strings from an array resource and returns the one tapped. The extras choose the
 * array (resourceIndex, default room_count_selector) and the marked cell (selectedIndex, default
 * 0). A tap returns RESULT_OK with the item text under selectedItemText, then finishes. The
 * ngs_btn button finishes without calling setResult, so the caller gets RESULT_CANCELED.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 九宫格选择：extras selectedIndex（当前选中位置）、resourceIndex（字符串数组资源），
 * 选中后返回 selectedItemText
 */
public class NineGridSelector extends Activity {

	private String[] items;

	private int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nine_grid_selector);
		selectedIndex = getIntent().getIntExtra("selectedIndex", 0);
		// The resourceIndex extra must be a string-array resource id, because it goes straight to
		// getStringArray.
		items = getResources().getStringArray(getIntent().getIntExtra("resourceIndex", R.array.room_count_selector));
		GridView gv = (GridView) findViewById(R.id.ngs_gv);
		gv.setAdapter(new GridAdapter(this));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("selectedItemText", items[position]);
				setResult(RESULT_OK, data);
				finish();
			}
		});
		findViewById(R.id.ngs_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Reads the activity's items and selectedIndex, so it must be created only after onCreate has
	 * set both.
	 */
	class GridAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return items.length;
		}

		public Object getItem(int position) {
			return items[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.single_grid_item, null);
			}
			((TextView) convertView.findViewById(R.id.sgi_tv)).setText(items[position]);
			// INVISIBLE keeps the mark's space, so marked and unmarked cells share one layout.
			// Setting the mark both ways also resets it on recycled cells.
			convertView.findViewById(R.id.sgi_iv_v).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
			return convertView;
		}
	}
}
