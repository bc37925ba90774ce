/*
 * Shows a small popup window with two tabbed lists, price ranges and hotel ranks, both read from
 * string-array resources, and returns the user's pick. The entry passed in the "textprice" extra
 * is highlighted green in whichever list contains it. Tapping a tab header swaps which list is
 * visible. Tapping a row puts that row's text and index into the result intent as "textName" and
 * "textNameWhich", sets RESULT_OK and finishes, so the caller receives the choice only if it
 * started this activity for a result.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

import java.util.ArrayList;
import java.util.List;

public class HotelPriceActivity extends Activity implements View.OnClickListener {
	private TextView pritext, statext;
	private LinearLayout priTextView, staTextView;
	private ListView listPriceId, listStaId;
	private String textprice = "";
	private IconListAdapter adapter0;
	private IconListAdapter adapter1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This has to run before setContentView, because requesting a window feature after content
		// is set throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hotelprice);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();// 获取屏幕解析度
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
		// The window size is a fraction of the screen. On a 1280x800 display the height becomes
		// (int)(800*0.713)=570 and the width (int)(1280*0.33)=422 pixels. Gravity BOTTOM with x=92
		// and y=130 then offsets its position, and dimAmount 0 leaves what is behind undimmed.
		p.height = (int) (d.getHeight() * 0.713);
		p.width = (int) (d.getWidth() * 0.33);
		p.alpha = 1.0f;
		p.dimAmount = 0.0f;
		p.x = 92;
		p.y = 130;
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p);

		priTextView = (LinearLayout) findViewById(R.id.priTextView);
		pritext = (TextView) findViewById(R.id.pritext);
		pritext.setOnClickListener(this);
		statext = (TextView) findViewById(R.id.statext);
		statext.setOnClickListener(this);
		priTextView.setOnClickListener(this);

		staTextView = (LinearLayout) findViewById(R.id.staTextView);
		staTextView.setOnClickListener(this);

		listPriceId = (ListView) findViewById(R.id.listPriceId);
		listStaId = (ListView) findViewById(R.id.listStaId);

		// This is null when the caller passes no extra, and getListData checks for null before
		// comparing.
		textprice = getIntent().getStringExtra("textprice");

		adapter0 = new IconListAdapter(this, getListData(0, textprice));
		adapter1 = new IconListAdapter(this, getListData(1, textprice));
		listPriceId.setAdapter(adapter0);
		listStaId.setAdapter(adapter1);

		// The price list starts visible and the rank list hidden.
		listPriceId.setVisibility(View.VISIBLE);
		listStaId.setVisibility(View.GONE);

		listPriceId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The row position indexes the same resource array that built this list in
				// getListData, in the same order, so pri[arg2] is the text of the tapped row.
				String[] pri = getResources().getStringArray(R.array.price_range);
				Intent intent = new Intent();
				intent.putExtra("textName", pri[arg2]);
				intent.putExtra("textNameWhich", arg2);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		listStaId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				String[] sta = getResources().getStringArray(R.array.hotel_rank);
				Intent intent = new Intent();
				intent.putExtra("textName", sta[arg2]);
				intent.putExtra("textNameWhich", arg2);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	/**
	 * Builds one item per entry of price_range for id 0, or of hotel_rank for id 1; any other id
	 * returns an empty list. An item's strName is set only when textPrice equals its title, and
	 * the adapter uses that to colour the row green.
	 */
	public List<IconListItem> getListData(int id, String textPrice) {
		String[] pri = getResources().getStringArray(R.array.price_range);
		String[] sta = getResources().getStringArray(R.array.hotel_rank);
		List<IconListItem> listItems = new ArrayList<IconListItem>();

		switch (id) {
		case 0:
			for (int i = 0; i < pri.length; i++) {
				IconListItem item = new IconListItem(pri[i], R.drawable.img_for);
				if (textPrice != null && (textPrice != "") && textPrice.equals(pri[i])) {
					item.setStrName(textPrice);
				}
				listItems.add(item);
			}
			break;
		case 1:
			for (int i = 0; i < sta.length; i++) {
				IconListItem item = new IconListItem(sta[i], R.drawable.img_for);
				if (textPrice != null && (textPrice != "") && textPrice.equals(sta[i])) {
					item.setStrName(textPrice);
				}
				listItems.add(item);
			}
			break;
		}
		return listItems;
	}

	@Override
	public void onClick(View v) {
		// Only the two TextView tabs have cases here. The two LinearLayout containers also send
		// clicks to this method but match no case, so nothing changes for them. Each case colours
		// the chosen tab green on a white background and the other tab black, then shows the
		// matching list.
		switch (v.getId()) {

		case R.id.pritext:
			pritext.setTextColor(getResources().getColor(R.color.text_colorgreen));
			statext.setTextColor(getResources().getColor(R.color.black));
			pritext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_white));
			statext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_calendar));

			listPriceId.setVisibility(View.VISIBLE);
			listStaId.setVisibility(View.GONE);
			break;
		case R.id.statext:
			pritext.setTextColor(getResources().getColor(R.color.black));
			statext.setTextColor(getResources().getColor(R.color.text_colorgreen));
			pritext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_calendar));
			statext.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_white));

			listPriceId.setVisibility(View.GONE);
			listStaId.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Array adapter that keeps its own reference to the item list, so it can read each position's
	 * title and strName when drawing a row.
	 */
	class IconListAdapter extends ArrayAdapter<IconListItem> {
		protected LayoutInflater mInflater;
		private static final int mLayout = R.layout.hotelprice_item;
		private List<IconListItem> item;

		public IconListAdapter(Context context, List<IconListItem> items) {
			super(context, R.layout.hotelprice_item, items);
			mInflater = LayoutInflater.from(HotelPriceActivity.this);
			item = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;

			// Reuses the recycled row when one is given and inflates a new row otherwise.
			if (convertView == null) {
				view = mInflater.inflate(R.layout.hotelprice_item, null);
			} else {
				view = convertView;
			}

			TextView textview = (TextView) view.findViewById(com.palm360.android.mapsdk.R.id.text1);
			textview.setText(item.get(position).getTitle());
			// The row is black unless strName is non-empty and equal to the title. For example,
			// when textprice matches the second price entry, only that row is green.
			if ("".equals(item.get(position).getStrName()) || !item.get(position).getStrName().equals(item.get(position).getTitle())) {
				textview.setTextColor(getResources().getColor(R.color.black));
			} else {
				textview.setTextColor(getResources().getColor(R.color.text_colorgreen));
			}

			return view;
		}
	}

}
