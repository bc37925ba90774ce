/*
 * Builds one row per room type, each holding a nested ListView of that room's rate plans backed by
 * a HotelOrderProductAdapter. The room name and a broadband/area/bed summary are taken from the
 * first plan. Only the row at expandIndexR passes expandIndexP to its child adapter; every other
 * row passes -100. Tapping a plan toggles that row's bed panel and hides any panel opened earlier
 * in another row, which is tracked in bedViewList.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.model.hotel.room.Plan;
import com.drabevo.model.hotel.room.Room;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderAdapter extends BaseAdapter {

	private int days = 1;// 住宿天数
	private Context context;
	private Resources r;
	private List<Room> hotelRoomList;
	private int count;
	private Handler handler;
	/**
	 * -100 means no room is expanded; it is the same value given to child adapters of rows that
	 * are not expanded.
	 */
	private int expandIndexR = -100;// 房型索引
	private int expandIndexP = -100;// 价格计划索引
	private int maxRoomNameWidth = -1;
	/**
	 * Overwritten on every getView call and handed to that row's child adapter when it is
	 * constructed.
	 */
	private String BandBed;// 房间床号和房间携带宽带信息
	private boolean isBedVisibale;
	/**
	 * After each click this holds at most one view, the currently visible bed panel, so opening a
	 * panel closes the one in any other row.
	 */
	private ArrayList<View> bedViewList = new ArrayList<View>();

	public HotelOrderAdapter(Context context, Handler handler,
			List<Room> hotelRoomList2, int days) {
		this.context = context;
		r = this.context.getResources();
		this.hotelRoomList = hotelRoomList2;

		this.handler = handler;

		this.days = days;
	}

	public void setExpandIndexR(int expandIndexR) {
		this.expandIndexR = expandIndexR;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setExpandIndexP(int expandIndexP) {
		this.expandIndexP = expandIndexP;
	}

	public void setMaxRoomNameWidth(int maxRoomNameWidth) {
		this.maxRoomNameWidth = maxRoomNameWidth;
	}

	public void setHotelRoomList(List<Room> hotelRoomList) {
		this.hotelRoomList = hotelRoomList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {

		// convertView is ignored, so each call builds a new row with its own nested list and click
		// listener.
		final LinearLayout ll = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.hotel_order_list_item, null);
		TextView tvRoom = (TextView) ll.findViewById(R.id.holi_tv_room);
		TextView tvBandBed = (TextView) ll.findViewById(R.id.holi_tv_band_bed);
		ListView lvProduct = (ListView) ll.findViewById(R.id.holi_lv_product);

		isBedVisibale = false;

		List<Plan> products = hotelRoomList.get(index).getPlan();
		if (products.size() > 0) {
			tvRoom.setText(products.get(0).getRoomName());

			// getBandBed always returns at least one space, so the check is on the trimmed text;
			// e.g. a bad broadband code with area and bed both "anyType{}" trims to "" and shows
			// the fallback label.
			if (!"".equals(getBandBed(products.get(0).getBroadband(),
					products.get(0).getArea(), products.get(0).getBedType())
					.trim())
					&& getBandBed(products.get(0).getBroadband(),
							products.get(0).getArea(),
							products.get(0).getBedType()).trim() != null) {
				tvBandBed.setText(getBandBed(products.get(0).getBroadband(),
						products.get(0).getArea(), products.get(0)
								.getBedType()));
				BandBed = tvBandBed.getText().toString();

			} else {
				tvBandBed.setText("暂无床位信息");
				BandBed = tvBandBed.getText().toString();
			}
			HotelOrderProductAdapter adapter;

			// Only the expanded room's child adapter receives the selected plan index.
			if (index == expandIndexR) {
				adapter = new HotelOrderProductAdapter(context, handler,
						products, index, days, expandIndexP, index, BandBed);
			} else {
				adapter = new HotelOrderProductAdapter(context, handler,
						products, index, days, -100, index, BandBed);
			}

			lvProduct.setAdapter(adapter);
			new ListViewHelper(lvProduct, adapter).registerAutoHeight();

			adapter.notifyDataSetChanged();
		} else {
			tvRoom.setText(r.getString(R.string.hol_room_data_error));
			lvProduct.setVisibility(View.GONE);
		}
		lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				View vv = ll.findViewById(R.id.holi_rela_bed);
				if (vv.getVisibility() == View.VISIBLE) {
					vv.setVisibility(View.GONE);
				} else {
					vv.setVisibility(View.VISIBLE);
					bedViewList.add(vv);
				}

				// Hides every other tracked panel, then rebuilds the list so it holds only this
				// panel when it is showing.
				for (View beds : bedViewList) {
					if (!beds.equals(vv)) {
						beds.setVisibility(View.GONE);
					}
				}
				bedViewList.clear();
				if (vv.getVisibility() == View.VISIBLE) {
					bedViewList.add(vv);
				}

			}
		});
		return ll;
	}

	/**
	 * Broadband text comes from Constant.HOTEL_BROADBAND indexed by the parsed code; a non-numeric
	 * or out-of-range code leaves it empty. "anyType{}" counts as missing for area and bed, e.g.
	 * code "x", area "30", bed "大床" gives " 30㎡ 大床".
	 */
	private String getBandBed(String bandCode, String area, String bed) {
		String strBandBed = "";
		try {
			// 携带宽带
			strBandBed = Constant.HOTEL_BROADBAND[Integer.parseInt(bandCode)] + "宽带";
		} catch (Exception e) {
		}
		// 床位
		String bedText = "";
		if ("anyType{}".equals(bed)) {

		} else {
			bedText = bed;
		}
		String areaText = "";
		if ("anyType{}".equals(area)) {

		} else {
			areaText = area + "㎡ ";
		}
		return strBandBed + " " + areaText + bedText;

	}
}
