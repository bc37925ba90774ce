/*
 * Lists domestic flight orders with price, route, take-off time, flight number and a payment-state
 * badge, recycling rows through a ViewHolder. getItem returns null and getItemId returns 0, so a
 * row's order can be reached only through the tag on its detail view.
 */
package com.drabevo.frtravel.app.personalCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.StaticData;
import com.drabevo.frtravel.model.flight.OrderFlightListInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderDomesticAdapter extends BaseAdapter {
	private Context context;
	private List<OrderFlightListInfo> data = new ArrayList<OrderFlightListInfo>();
	/**
	 * Holds the order of the row bound most recently and is overwritten on every getView call.
	 */
	private OrderFlightListInfo orderInfo;

	public OrderDomesticAdapter(Context context, List<OrderFlightListInfo> data) {
		this.context = context;
		this.data = data;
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
	public View getView(int index, View convertView, ViewGroup parent) {
		orderInfo = data.get(index);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			holder.ll = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.pad_orderlist_item, null);
			holder.tvPrice = (TextView) holder.ll.findViewById(R.id.price);
			holder.tvRoute = (TextView) holder.ll.findViewById(R.id.name);
			holder.tvTime = (TextView) holder.ll.findViewById(R.id.time);
			holder.tvStatus = (TextView) holder.ll.findViewById(R.id.state);
			holder.tvNo = (TextView) holder.ll.findViewById(R.id.detail);
			// A StaticData is built once for each inflated row and kept in its holder.
			holder.sd = new StaticData(context);
			holder.go_detail = holder.ll.findViewById(R.id.detailLL);
			convertView = holder.ll;
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// The tag is reset on every bind, so a recycled row's detail view always points at its
		// current order.
		holder.go_detail.setTag(orderInfo);
		holder.tvPrice.setText("￥ " + getIntPrice(orderInfo.getTotalPrice()));
		holder.tvRoute.setText(orderInfo.getTakeOffCity() + "-"
				+ orderInfo.getArriveCity());
		holder.tvTime.setText("起飞日期： " + orderInfo.getTakeOffTime());
		String payState = "";
		// A pay state that does not parse, or lies outside Constant.FLIGHT_PAY_TYPE, leaves
		// payState empty, and an empty state gets the img_state background below.
		try {
			int intState = Integer.parseInt(orderInfo.getPayState());
			payState = Constant.FLIGHT_PAY_TYPE[intState];
		} catch (Exception e) {
		}
		holder.tvStatus.setText(payState);
		// Only the state text "未支付" uses img_state2; every other value, including empty, uses
		// img_state.
		if ("未支付".equals(payState)) {
			holder.tvStatus.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.img_state2));
		} else {
			holder.tvStatus.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.img_state));
		}
		holder.tvNo.setText("航班号： " + orderInfo.getFlightNo());
		return convertView;
	}

	private String getIntPrice(String str){
		// Drops a trailing ".0" and nothing else: 1280.0 becomes 1280, while 1280.50 and 5 stay
		// unchanged; a null price throws.
		if(str.length() >= 2){
			if(".0".equals(str.substring(str.length() - 2))){
				str = str.substring(0, str.length() - 2);
			}
		}
		return str;
	}
	class ViewHolder {
		public LinearLayout ll;
		public TextView tvTime;
		public TextView tvNo;
		public TextView tvRoute;
		public TextView tvPrice;
		public TextView tvStatus;
		public View go_detail;
		public StaticData sd;
	}

}
