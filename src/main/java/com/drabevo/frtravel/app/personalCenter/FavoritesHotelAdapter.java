/*
 * Shows favorite hotels by name and, when the source string is empty, lets the user reserve or
 * delete each one. A delete is confirmed in a dialog, run on a worker thread through
 * FavouriteHotelManage, and reported back through mHandler. On success the handler removes the row
 * at the same index from both the adapter's list and Constant.DEFAULT_HOTEL_FAVORITES_LIST, so
 * both lists must hold the same hotels in the same order. setEdit switches each row between its
 * order control and its delete control.
 */
package com.drabevo.frtravel.app.personalCenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.member.Hotel;
import com.drabevo.hotel.FavouriteHotelManage;
import com.drabevo.hotel.HotelOrderActivity;

import java.util.List;

public class FavoritesHotelAdapter extends BaseAdapter{
	private List<Hotel> data;		//数据集
	private Context context;	//上下文
	private boolean blnEdit = false;	//是否是完成编辑
	/**
	 * An empty string enables the order and delete controls, and any other value hides both.
	 */
	private String source;
	private Handler mHandler;
	public FavoritesHotelAdapter(Context context,List<Hotel> data,String source) {
		
		this.context = context;
		this.data = data;
		this.source = source;
		// This Handler is created in the constructor, so it is bound to that thread's Looper.
		// Build the adapter on the main thread. Message 1 means a delete succeeded: it removes the
		// row at arg1, refreshes the list and shows a toast. Message 2 shows msg.obj as an error dialog.
		mHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					data.remove(msg.arg1);
					Constant.DEFAULT_HOTEL_FAVORITES_LIST.remove(msg.arg1);
					notifyDataSetChanged();
					ToastMessage.showToast(context, context.getResources().getString(R.string.delete_success));
					break;
				case 2:
					String error = (String)msg.obj;
					DialogHelper.showErrorDialog(context,error,true);
					break;
				}
			}
			
		};
	}
	
	/**
	 * 是否是完成编辑
	 * @param blnEdit
	 */
	public void setEdit(boolean blnEdit){
		// Only sets the flag; rows show the change the next time getView binds them.
		this.blnEdit = blnEdit;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}
	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		final Hotel hotel = data.get(position);
		ViewHolder holder;
		if(view == null){
			holder = new ViewHolder();
			view = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.pad_hotel_collect_item, null);
			holder.rlOrder = (RelativeLayout) view.findViewById(R.id.pfhl_rl_order);
			holder.rlDelete = (RelativeLayout) view.findViewById(R.id.pfhl_rl_delete);
			holder.btnDelete = (Button)view.findViewById(R.id.pfhl_btn_delete);
			holder.btnOrder = (Button) view.findViewById(R.id.pfhl_btn_order);
			holder.tvHotel = (TextView)view.findViewById(R.id.pfhl_tv_hotel);
			view.setTag(holder);
		} else{
			holder = (ViewHolder)view.getTag();
		}
		
		if("".equals(source)){
			if(blnEdit){
				holder.rlOrder.setVisibility(View.GONE);
				holder.rlDelete.setVisibility(View.VISIBLE);
			} else{
				holder.rlOrder.setVisibility(View.VISIBLE);
				holder.rlDelete.setVisibility(View.GONE);
			}
			// The position is stored on the button itself, so the worker thread reads the index
			// from the view that was clicked.
			holder.btnDelete.setTag(position);
			holder.btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					Resources r = context.getResources();
					AlertDialog.Builder ab = new AlertDialog.Builder(context);
					ab.setTitle(r.getString(R.string.hint));
					ab.setMessage(r.getString(R.string.ensure_delete));
					ab.setPositiveButton(r.getString(R.string.ok), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The delete request runs off the UI thread, and only the Handler
							// message changes data and the views.
							new Thread(new Runnable() {
										@Override
										public void run() {
											int idx = Integer.parseInt(((Button)v).getTag().toString());
											FavouriteHotelManage fhm = new FavouriteHotelManage(context);
											String result = fhm.delHotel(data.get(idx).getHid());
											// An empty result string counts as success and sends
											// message 1 with the index in arg1; any other result
											// sends message 2 with a fixed error text.
											if(!"".equals(result)){
												mHandler.obtainMessage(2, "删除出错").sendToTarget();
											}else{
												mHandler.obtainMessage(1, idx, 0).sendToTarget();
											}
										}
	
									}).start();
						}
					});
					ab.setNegativeButton(r.getString(R.string.cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
						}
					});
					ab.create().show();
				}
			});
			
			holder.btnOrder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(context, HotelOrderActivity.class);
					// Fills these four extras for HotelOrderActivity, reading data at click time
					// with the position captured when the row was bound.
					i.putExtra("hotel", data.get(position).getHotelname());
					i.putExtra("hotelid",data.get(position).getHotelid());
					i.putExtra("cityName", data.get(position).getCityname());
					i.putExtra("cityId", data.get(position).getCityid());
					context.startActivity(i);
				}
			});
		}else{
			// For a non-empty source both controls stay hidden, so only the hotel name is shown.
			holder.rlOrder.setVisibility(View.GONE);
			holder.rlDelete.setVisibility(View.GONE);
		}
		
		holder.tvHotel.setText(hotel.getHotelname());
		return view;
	}
	/**
	 * Caches the row's child views, so findViewById runs only when a row is first inflated.
	 */
	class ViewHolder{
		public RelativeLayout rlOrder;
		public RelativeLayout rlDelete;
		public Button btnDelete;
		public Button btnOrder;
		public TextView tvHotel;
	}
}
