/*
 * List adapter that renders one-way flight search results, one row per segementInfo, in the
 * flight_list_newitem layout. Rows are recycled through a ViewHolder stored as the view tag. The
 * owner supplies the data with setAdapter and the row count with setCount, and setSelectedItem
 * picks the highlighted row. Each row shows the airline name, flight number, times and shortened
 * airport names, plus price, discount, seats left and cabin grade taken from the segment's first
 * cabin.
 */
package com.drabevo.frtravel.app.flight;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.newflight.canbinClass;
import com.drabevo.frtravel.model.newflight.segementInfo;

import java.util.List;

/**
 * 类名：单程机票查询结果列表适配器
 */
public class FlightNewListAdapter extends BaseAdapter {
	class TextViewTag {
		public boolean ec = true;
		public int index;
		public Object obj;
	}

	class ViewHolder {
		public LinearLayout btnChoose;
		public TextView ivLackOfTicketTitle;
		public LinearLayout ll;
		public RelativeLayout rlEC;
		public TextView tvArriveAirport;
		public TextView tvArriveTime;
		public TextView tvClassType;
		public TextView tvName;
		public TextView tvPlanestyle;
		public TextView tvPrice;
		public TextView tvStartAirport;
		public TextView tvStartTime;
	}

	class showGread {
		private boolean bool;
		private int id;

		public showGread(int id, boolean bool) {
			this.id = id;
			this.bool = bool;
		}
	}

	private List<segementInfo> data;

	private Context context;
	private Handler handler;
	private int count = 0;
	private int selectedPosition = 0;
	private TextViewTag tvt;

	private String startCityName = "";

	private String arriveCityName = "";

	public FlightNewListAdapter(Context c, Handler h,
			List<segementInfo> data2, String startCityName,
			String ArriveCityName) {
		context = c;
		handler = h;
		data = data2;

		this.startCityName = startCityName;
		this.arriveCityName = ArriveCityName;

	}

	public void setSelectedItem(int p) {
		this.selectedPosition = p;
	}

	public void setAdapter(List<segementInfo> d) {
		data = d;
	}

	public void setCount(int i) {
		count = i;
	}

	/**
	 * Returns the value last passed to setCount, not data.size(), so the count must not exceed the
	 * list size or data.get in getView fails.
	 */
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
		return 0;
	}

	@Override
	public View getView(int index, View v, ViewGroup arg2) {
		// A new row is inflated only when there is no recycled view; its child views are looked up
		// once and cached in the tag.
		if (v == null) {
			ViewHolder vh = new ViewHolder();
			LinearLayout ll = (LinearLayout) LayoutInflater.from(context)
					.inflate(R.layout.flight_list_newitem, null);
			vh.ll = (LinearLayout) ll.findViewById(R.id.fli_choice);
			vh.tvName = (TextView) ll.findViewById(R.id.fli_tv_name);
			vh.tvPlanestyle = (TextView) ll.findViewById(R.id.fli_tv_planestyle);
			vh.tvStartAirport = (TextView) ll
					.findViewById(R.id.fli_tv_start_airport);
			vh.tvArriveAirport = (TextView) ll
					.findViewById(R.id.fli_tv_arrive_airport);
			vh.tvArriveTime = (TextView) ll.findViewById(R.id.fli_tv_arrive_time);
			vh.tvPrice = (TextView) ll.findViewById(R.id.fli_tv_price);
			vh.tvStartTime = (TextView) ll.findViewById(R.id.fli_tv_start_time);
			vh.tvClassType = (TextView) ll.findViewById(R.id.fli_tv_cang_zhe);
			vh.ivLackOfTicketTitle = (TextView) ll
					.findViewById(R.id.fli_iv_title_lackof_ticket);
			v = ll;
			v.setTag(vh);
		}
		ViewHolder vh = (ViewHolder) v.getTag();
		
		vh.tvClassType.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
		segementInfo flightinfo = data.get(index);
		// Only the row at selectedPosition gets the plain gray background; every other row gets
		// the button drawable, so a recycled view always resets its background.
		if (selectedPosition == index) {
			vh.ll.setBackgroundColor(context.getResources().getColor(
					R.color.normal_gray));
		} else {
			vh.ll.setBackgroundResource(R.drawable.huisebtn);
		}

		// 加载航空公司的名称
		vh.tvName.setText(Common.getFlightCompanyByCode(context,
				flightinfo.getAircode()).getCompanyname()
				+ " "
				+ flightinfo.getFlightNo());

		vh.tvPlanestyle.setText("机型" + flightinfo.getPlanesty());
		vh.tvStartTime.setText(flightinfo.getTakeOffTime());

		// The city name and "国际" (international) are removed from the airport name to shorten it,
		// since the city is already known from the search.
		vh.tvStartAirport.setText(flightinfo.getTakeOffAirportName()
				.replace(startCityName, "").replace("国际", ""));

		vh.tvArriveAirport.setText(flightinfo.getArriveAirportName()
				.replace(arriveCityName, "").replace("国际", ""));
		vh.tvArriveTime.setText(flightinfo.getArriveTime());
		
		// Price, discount, seat count and cabin come only from the first cabin; with no cabins
		// those fields are cleared.
		List<canbinClass> berthInfo = flightinfo.getCanbinList();
		if (berthInfo != null && berthInfo.size() > 0) {
			canbinClass classTypeInfo = flightinfo.getCanbinList().get(0);
			vh.tvPrice.setText(classTypeInfo.getSellPrice());
			String strCarbin = getCangwei(classTypeInfo.getClassType());

			String strDiscount = "";
			try {
				// A discount of 10 or more shows the whole_price string; a lower value is shown
				// with "折" appended. An unparsable discount is caught and leaves the discount text
				// empty.
				if (Double.parseDouble(classTypeInfo.getDiscount()) >= 10) {
					strDiscount = context.getResources()
							.getString(R.string.whole_price);
				} else {
					strDiscount = classTypeInfo.getDiscount() + "折";
				}
			} catch (Exception e) {

			}

			// The count "A" is shown as ">9张"; any other value is shown as given, followed by "张".
			if ("A".equals(classTypeInfo.getCount())) {
				vh.ivLackOfTicketTitle.setText(">9张");
			} else {
				vh.ivLackOfTicketTitle.setText(classTypeInfo.getCount() + "张");

			}
			// When the cabin text is empty, the row falls back to economy class.
			if ("".equals(strCarbin)) {
				strCarbin = "经济舱";
			}
			vh.tvClassType.setText(strDiscount + " " + strCarbin);
		} else {
			vh.tvPrice.setText("");
			vh.ivLackOfTicketTitle.setText("");
			vh.tvClassType.setText("");
		}

		return v;
	}

	/**
	 * Scans the class_grade_display array in order and returns the first entry found inside the
	 * class type. If none matches, the class type is returned unchanged.
	 */
	private String getCangwei(String classTpe) {
		String strCarbin = classTpe;
		String[] classTypes = context.getResources().getStringArray(
				R.array.class_grade_display);
		for (int z = 0; z < classTypes.length; z++) {
			if (strCarbin.indexOf(classTypes[z]) != -1) {
				strCarbin = classTypes[z];
				break;
			}
		}
		return strCarbin;
	}

}
