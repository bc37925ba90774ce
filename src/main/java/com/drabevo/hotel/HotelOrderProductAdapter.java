/*
 * Renders each room plan of a hotel as one list row: the cleaned-up plan name, a bed label shared
 * by all rows, the average nightly price and the per-night return amount. Each row's order button
 * is disabled when the room status or sell price rules it out. A tap on an enabled order button is
 * sent to the caller's Handler rather than handled here. At most one row, the one at expandIndex,
 * also gets a four-column grid of its daily dates and prices, built by getDialyPrice.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.model.hotel.room.DayInfo;
import com.drabevo.model.hotel.room.Plan;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderProductAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<Plan> data;
	private int parentIndex = 0;

	private Resources r;

	private String BandBed;

	private int days = 1;
	
	/**
	 * Both indexes start at -100, which matches no row position; getView compares only expandIndex
	 * with the row index.
	 */
	private int expandIndexR = -100;
	private int expandIndex = -100;

	/**
	 * Also the group size in getDialyPrice, whose loop hard-codes 4 in its modulo test.
	 */
	final private int NUM_COLUMN = 4;

	public HotelOrderProductAdapter(Context c, Handler h, List<Plan> products,
			int parentIndex, int days,int expandIndex,int expandIndexR,String BandBed) {
		this.context = c;
		this.r = context.getResources();
		this.handler = h;
		this.data = products;
		this.parentIndex = parentIndex;
		this.days = days;
		this.expandIndex = expandIndex;
		this.expandIndexR = expandIndexR;
		this.BandBed = BandBed;
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		LayoutInflater li = LayoutInflater.from(context);
		LinearLayout ll = (LinearLayout) li.inflate(
				R.layout.hotel_order_list_product_item, null);

		TextView tvProduct = (TextView) ll.findViewById(R.id.holpi_tv_product);
		TextView tvBandBed = (TextView) ll.findViewById(R.id.bedband);
		TextView tvMarket = (TextView) ll
				.findViewById(R.id.holpi_tv_marketprice);
		TextView tvReturn = (TextView) ll
				.findViewById(R.id.holpi_tv_return);
		
		Button btnOrder = (Button) ll.findViewById(R.id.holpi_btn_order);
		// The tag stores the row position so the shared listener can tell rows apart.
		btnOrder.setTag(index);
		btnOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int idx = Integer.parseInt(((Button) v).getTag().toString());
				// Message what=3 with arg1 as the parent list index and arg2 as the plan index
				// lets the Handler owner find the chosen plan.
				handler.obtainMessage(3,parentIndex, idx).sendToTarget();
			}
		});

		Plan product = data.get(index);
		String product_name = product.getPlanName();
		product_name = product_name.replace("早", "早餐");
		product_name = product_name.replace(" ", "");
		tvProduct.setText(product_name);
		tvBandBed.setText(BandBed);
		// Allows about six characters per line, so a 13-character name gets ceil(13/6) = 3 lines.
		tvProduct.setLines((int) Math.ceil(tvProduct.getText().toString()
				.length() * 1.0 / 6));
		tvMarket.setText("￥" + getPingJunPriceDay(index));
		String strBackMoney = "出错";
		try {
			// Any exception leaves the fallback text; the result is truncated to whole yuan.
			double dblBackMoney = product.getBackAmount() / days;
			strBackMoney = "￥" + String.valueOf((int) dblBackMoney);
		} catch (Exception e) {
			strBackMoney = "出错";
		}
		tvReturn.setText(strBackMoney);

		if (!r.getString(R.string.holv_status_good).equals(
				product.getRoomStatus())) {
			btnOrder.setText(r.getString(R.string.hoa_room_full));
			btnOrder.setTextColor(r.getColor(R.color.tempus_order_gray));
			btnOrder.setBackgroundDrawable(r.getDrawable(R.drawable.huise_btn));
			btnOrder.setEnabled(false);
		}
		// Runs after the status check, so when both apply the unavailable text wins.
		if ("-1".equals(product.getSellPrice())) {
			btnOrder.setText(r.getString(R.string.hoa_room_unavailable));
			btnOrder.setTextColor(r.getColor(R.color.tempus_order_gray));
			btnOrder.setBackgroundDrawable(r.getDrawable(R.drawable.huise_btn));
			btnOrder.setEnabled(false);
		}

		if (expandIndex == index) { // 绑定详细信息
			GridView gv = new GridView(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			gv.setBackgroundDrawable(r.getDrawable(R.drawable.hotel_plan_bg));
			gv.setLayoutParams(lp);
			gv.setNumColumns(NUM_COLUMN);
			gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
			String[] dataSource = getDialyPrice(data.get(index).getDayInfo());
			HotelPlanDailyPriceAdapter pAdapter = new HotelPlanDailyPriceAdapter(
					context, NUM_COLUMN, dataSource);
			gv.setAdapter(pAdapter);
			pAdapter.setCount(dataSource.length);
			GridViewHelper gvh = new GridViewHelper(gv, pAdapter, NUM_COLUMN);
			gvh.registerAutoHeight();
			pAdapter.notifyDataSetChanged();
			ll.addView(gv);
		}
		return ll;
	}

	/**
	 * Lays out the day list as grid rows of four cells, a row of four dates followed by a row of
	 * their four prices. Each group is flushed when the next group's first day arrives. With 6
	 * days, days 0–3 are flushed at i=4 as 8 cells, and days 4–5 give 2 dates, 2 prices and 2
	 * blanks in each row, 16 cells in all. An empty list gives an empty array.
	 */
	private String[] getDialyPrice(List<DayInfo> list) {
		List<String> ret = new ArrayList<String>();
		String tempDate = "";
		String tempPrice = "";

		for (int i = 0; i < list.size(); i++) {
			if (i != 0 && i % 4 == 0) {
				// Drops the trailing comma before splitting.
				tempDate = tempDate.substring(0, tempDate.length() - 1);
				tempPrice = tempPrice.substring(0, tempPrice.length() - 1);
				for (int j = 0; j < NUM_COLUMN; j++) {
					ret.add(Common.getDatePart(tempDate.split(",")[j], 5, 10));
				}
				for (int j = 0; j < NUM_COLUMN; j++) {
					ret.add("￥" + tempPrice.split(",")[j]);
				}
				tempDate = "";
				tempPrice = "";
			}
			tempDate += list.get(i).getDate() + ",";
			tempPrice += list.get(i).getSalePrice() + ",";
		}
		if (!"".equals(tempDate)) {
			for (int j = 0; j < NUM_COLUMN; j++) {
				// No comma is stripped here; split drops the trailing empty piece, so its length
				// equals the number of leftover days.
				if (j < tempDate.split(",").length)
					ret.add(Common.getDatePart(tempDate.split(",")[j], 5, 10));
				else
					ret.add("");
			}
			for (int j = 0; j < NUM_COLUMN; j++) {
				if (j < tempPrice.split(",").length)
					ret.add("￥" + tempPrice.split(",")[j]);
				else
					ret.add("");
			}
		}
		return ret.toArray(new String[] {});
	}

	/**
	 * Returns the truncated mean of the daily sale prices, e.g. 300 and 351 give "325". An empty
	 * list divides 0 by 0, and the cast turns that NaN into "0".
	 */
	private String getPingJunPriceDay(int index) {
		List<DayInfo> prices = data.get(index).getDayInfo();
		double all = 0;
		for (DayInfo hotelOrderDialyPrice : prices) {
			all += Double.parseDouble(hotelOrderDialyPrice.getSalePrice());
		}
		return String.valueOf((int) (all / prices.size()));
	}

}
