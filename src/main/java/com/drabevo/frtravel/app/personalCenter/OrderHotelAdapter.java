/*
 * Binds a caller-owned list of HotelOrder objects to rows built from pad_orderlist_item. getView
 * inflates a row only when none is recycled, caches its TextViews in a ViewHolder stored as the
 * row's tag, then fills order time, hotel name, room name, status and total price. setAction
 * records a mode and forces a redraw, while setList swaps the backing list without one. The
 * constructor sizes checkWho from the initial list. getCityNameById resolves a city id against the
 * shared Constant.HOTEL_CITY_DOMESTIC table, loading that table on first use.
 */
package com.drabevo.frtravel.app.personalCenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.model.hotel.HotelOrder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 会员中心的酒店订单列表适配器
 * 
 */
public class OrderHotelAdapter extends BaseAdapter {

	/**
	 * Holds the reference passed in, not a copy, so getCount and getItem see the caller's later
	 * edits on the next redraw.
	 */
	public ArrayList<HotelOrder> hotelOrderList;

	private Context context;

	public Handler mhandler;

	/**
	 * Values for the action field; it starts as ACTION_DETAIL.
	 */
	public static final int ACTION_DETAIL = 0;
	public static final int ACTION_DIANPING = 1;
	
	public int action = ACTION_DETAIL;
	
	/**
	 * Built in the constructor with one 0 per order in the initial list; setList does not resize
	 * it.
	 */
	public ArrayList<Integer> checkWho;
	
	public ListView lv;

	public OrderHotelAdapter(Context c, ArrayList<HotelOrder> hotelOrders, Handler h, ListView lv) {

		this.context = c;

		this.hotelOrderList = hotelOrders;

		mhandler = h;

		checkWho = new ArrayList<Integer>();
		// hotelOrders must be non-null here, since size() is called on it.
		for(int i = 0;i < hotelOrders.size();i++)
		{
			checkWho.add(0);
		}		
		this.lv = lv;
		
	}
	
	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
		// notifyDataSetChanged makes the attached list rebuild its visible rows so they reflect
		// the new mode.
		notifyDataSetChanged();
	}
	
	public void setList(ArrayList<HotelOrder> orders){
		// No notifyDataSetChanged here, so callers must trigger a redraw themselves for the new
		// list to appear.
		this.hotelOrderList = orders;
	}

	@Override
	public int getCount() {
		return hotelOrderList.size();
	}

	@Override
	public Object getItem(int position) {
		return hotelOrderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids shift whenever orders are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LinearLayout rl = null;
		// A fresh row is inflated only when the list has none to recycle; a recycled row already
		// carries its ViewHolder in the tag read below.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			rl = (LinearLayout) inflater.inflate(R.layout.pad_orderlist_item, null);
			ViewHolder vh = new ViewHolder();
			vh.tvDate = (TextView) rl.findViewById(R.id.time);
			vh.tvHotel = (TextView) rl.findViewById(R.id.name);
			vh.tvType = (TextView) rl.findViewById(R.id.detail);
			vh.order_status = (TextView) rl.findViewById(R.id.state);
			vh.order_price = (TextView) rl.findViewById(R.id.price);
			
			convertView  = rl;
			// Storing the holder as the tag lets later calls skip the findViewById lookups for
			// this row.
			convertView.setTag(vh);
		}
		
		HotelOrder ho = hotelOrderList.get(position);
		// getOrderDate() must be non-null, and the trimmed value, time included, is what the date
		// row shows.
		String tempDate = ho.getOrderDate().trim();
		String orderDate = tempDate.split(" ")[0]; //下单日期
		String[] orderDateList  = orderDate.split("-");

		
		ViewHolder vh = (ViewHolder) convertView.getTag();
				
		vh.tvDate.setText("下单时间: " + tempDate);
		vh.tvHotel.setText(Common.getFirstNString(ho.getHotelName(), 8));
		vh.tvType.setText( ho.getRoomName());		
		vh.order_status.setText(ho.getOrderStatus());
		// The total price is shown as returned, after a yuan sign and two spaces, with no number
		// formatting.
		vh.order_price.setText("￥  " + ho.getTotalPrice()); //总价

	
		return convertView;
	}
	
protected void goMap() {
		
	}
	
	private String getCityNameById(String cityId) {
		// Loads the domestic city table on first use; the loop below relies on the list being
		// non-null afterwards.
		if (Constant.HOTEL_CITY_DOMESTIC == null) {
			LoginData d = new LoginData(context, true);
			d.loadHotelCityDomestic();
		}
		String cityName = "";
		for (int i = 0; i < Constant.HOTEL_CITY_DOMESTIC.size(); i++) {
			LinkedHashMap<String, String> map = Constant.HOTEL_CITY_DOMESTIC.get(i);
			// cityId must be non-null; the first map whose "cityid" matches wins, and "" is
			// returned when none does.
			if (cityId.equals(map.get("cityid"))) {
				cityName = map.get("cityname");
				break;
			}
		}
		return cityName;
	}


	/**
	 * getView fills only tvDate, tvHotel, tvType, order_status and order_price; the other fields
	 * stay null.
	 */
	class ViewHolder {

		public TextView tvDate;

		public TextView tvHotel;
		
		public TextView go_map;
		
		public TextView tvType;

		public TextView order_status;

		public TextView order_price;

		public RadioButton rb;
		
		public View action_detail;

		public View action_tast;
		
		public View action_return;
		

	}
	public class Data
	{
		/**
		 * Starts at -1 until setLvPotion is called.
		 */
		private int lvPotion = -1;
		private int showItem;
		private ArrayList<HotelOrder> dataList;
		public Data(int showItem,ArrayList<HotelOrder> dataList) {
			super();
			this.showItem = showItem;
			this.dataList = dataList;
		}
		public int getShowItem() {
			return showItem;
		}
		public int getLvPotion() {
			return lvPotion;
		}
		public void setLvPotion(int lvPotion) {
			this.lvPotion = lvPotion;
		}
		public void setShowItem(int showItem) {
			this.showItem = showItem;
		}
		public ArrayList<HotelOrder> getDataList() {
			return dataList;
		}
		public void setDataList(ArrayList<HotelOrder> dataList) {
			this.dataList = dataList;
		}
		
	}

}
