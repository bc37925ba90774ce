/*
 * Shows live flight status for one route and lets the user pick a flight to see its details.
 * onCreate shows a progress dialog and queries the route from the departure and arrival extras on
 * a worker thread. hander then either fills the list and shows the first flight, or shows an error
 * and closes. initDataflight fills the header from the chosen flight. For a flight in the air or
 * landed, it starts fly, whose thread posts growing widths to a per-selection handler. barHander
 * lets only the newest selection resize the bar, and lp, list and the minute fields are shared
 * across these steps.
 */
package com.drabevo.more;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltara.NaviView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.Flightesdynamicsbean;
import com.drabevo.frtravel.model.flight.queryDynamicsInput;
import com.drabevo.frtravel.model.flight.queryDynamicsOutput;
import com.drabevo.frtravel.net.flight.FlightDAO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightActionList extends TempusActivity {
	/**
	 * Receives the query result on the UI thread: message 1 means flights were found, 2 means the
	 * query failed or came back empty.
	 */
	private Handler hander;// 子线程句柄
	private Dialog mProgressdDialog;
	private queryDynamicsOutput list;
	private String strcom = "";
	private LinearLayout.LayoutParams lp;//布局参数
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_action_list);
		NaviView Nv = (NaviView) this.findViewById(R.id.naviView);
		Nv.setSelect(2);

		hander = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 1:
					//初次进入，去除菊花
					mProgressdDialog.cancel();
					//加载listview数据适配
					ListView lv=(ListView) findViewById(R.id.fl_lv);
					lv.setAdapter(new FASAdapter());
					//默认展示列表第一行
					initDataflight(0, list);
					//点击listview条目响应
					lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							initDataflight(arg2, list);
						}
					});
					break;
				case 2:
					mProgressdDialog.cancel();
					Toast.makeText(FlightActionList.this, "悲催，查询失败，再试一下？", Toast.LENGTH_SHORT).show();
					// Closes the screen after a failed query, since there is no list to show.
					finish();
					break;
				default:
					break;
				}
			}

		};
		TextView tv=(TextView) findViewById(R.id.todayDate);
		tv.setText(Common.getToday());
		mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false)
				.setTitle(getResources().getString(R.string.progress_query))
				.setnegative("终止",null).createDialog(hander);
		mProgressdDialog.show();
		new Thread() {
			@Override
			public void run() {
				// 按出发地和到达地查询航班动态
				FlightDAO fd = new FlightDAO(FlightActionList.this);
				queryDynamicsOutput out = fd
						.queryDepAndArr(new queryDynamicsInput(getIntent()
								.getStringExtra("startcityid"), getIntent()
								.getStringExtra("startcity"), getIntent()
								.getStringExtra("arrivecityid"), getIntent()
								.getStringExtra("arrivecity"), ""));
				// An empty flight list is handled the same way as a null result, so the adapter
				// never gets a zero-length list through message 1.
				if (out != null && out.getFlightdyinfo().size() > 0) {
					// list is set before message 1 is sent, so the handler and FASAdapter, which
					// read it on the UI thread, find it filled.
					list = out;
					hander.obtainMessage(1).sendToTarget();
				} else {
					hander.obtainMessage(2).sendToTarget();
				}

			}
		}.start();
	}

	/**
	 * The flight whose details the header shows; replaced on each list click.
	 */
	private Flightesdynamicsbean selectedFlight;
	private Handler barHander;// 当前所选航班的进度条句柄，先前航班的动画不再改动进度条

	private void initDataflight(int position, queryDynamicsOutput data) {
		// 初始化顶部 飞行数据
		selectedFlight = data.getFlightdyinfo().get(position);
		String txtime = null;
		ImageView pop1 = (ImageView) findViewById(R.id.pop1);
		ImageView pop2 = (ImageView) findViewById(R.id.pop2);
		pop2.setBackgroundResource(R.drawable.fa_btn_end);
		//初始化 好用的条
		final LinearLayout ll = (LinearLayout) findViewById(R.id.fa_pl);
		// lp is kept in a field and edited in place by every branch and by mhander, so all of them
		// resize the same bar.
		lp=(LinearLayout.LayoutParams) ll.getLayoutParams();
		DisplayMetrics metric = new DisplayMetrics();
		FlightActionList.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		//获取分辨率  宽度进行 好用百分百计算
		if ("计划".equals(selectedFlight.getFlightState())) {
			pop1.setBackgroundResource(R.drawable.fa_btn_end);
			txtime = "飞机尚未开出";
			// Resets the bar to zero so a bar drawn for a previously selected flight does not stay
			// on screen.
			lp.width=0;
			ll.setLayoutParams(lp);
		}
		if ("取消".equals(selectedFlight.getFlightState())) {
			pop1.setBackgroundResource(R.drawable.fa_btn_end);
			txtime = "航班已取消";
			lp.width=0;
			ll.setLayoutParams(lp);
		}
		// This runs on the UI thread, so fly() can post bar widths from its worker thread. Only the
		// handler of the flight shown last sets the width.
		final Handler mhander=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:		
					if (this != barHander) break;
					lp.width=(Integer)msg.obj;
					ll.setLayoutParams(lp);	
					break;
				default:
					break;
				}
			};
		};
		// Because barHander is replaced on every selection, an animation still running for an
		// earlier flight stops resizing the bar. This holds even when the new flight's state
		// starts no animation.
		barHander = mhander;
		if ("起飞".equals(selectedFlight.getFlightState())) {
			pop1.setBackgroundResource(R.drawable.fa_btn_up);
			
			// Date differences are divided by 1000 and 60, so they are treated as milliseconds and
			// become whole minutes.
			timecost = (System.currentTimeMillis() - Common.getFlightCostOfDate(selectedFlight.getDepActual())) / 1000 / 60;
			timeall=(Common.getFlightCostOfDate(selectedFlight.getArrScheduled()) - Common.getFlightCostOfDate(selectedFlight.getDepScheduled())) / 1000 / 60;
			// Clamps the remaining time at 0 when the elapsed time already exceeds the scheduled
			// duration.
			timehas=timeall-timecost>0?timeall-timecost:0;
			txtime = "已起飞" + timecost + "分钟，剩余" + timehas + "分钟";
			// Track length is about half the screen width minus 90 dip, scaled by the elapsed
			// fraction, then 90 dip is subtracted. For example, with 1050 px width, 90 dip = 135
			// px, 60 of 120 minutes gone: (500-135)*60/120 = 182.5, cast to 182, minus 135 gives
			// 47.
			int width = (int) ((metric.widthPixels/2.1 - Common.dip2px(this, 90)) * timecost / timeall)-Common.dip2px(this, 90);
			fly(mhander, width);
		}
		if ("延误".equals(selectedFlight.getFlightState())) {
			pop1.setBackgroundResource(R.drawable.fa_btn_end);
			txtime = "航班延误";
			lp.width=0;
			ll.setLayoutParams(lp);
		}
		if ("到达".equals(selectedFlight.getFlightState())) {
			pop1.setBackgroundResource(R.drawable.fa_btn_up);
			pop2.setBackgroundResource(R.drawable.fa_btn_up);
			timeall = (Common.getFlightCostOfDate(selectedFlight.getArrActual()) - Common.getFlightCostOfDate(selectedFlight.getDepActual())) / 1000/60;
			// The total minutes are split into hours and minutes, so 135 minutes shows as 2 hours
			// 15 minutes.
			txtime = "已到达,耗时" + timeall /60+ "小时" + timeall %60+ "分钟";
			fly(mhander, (int) (metric.widthPixels/2.1 - Common.dip2px(this, 90))-Common.dip2px(this, 90));// 走满起飞时的半屏轨道
		}
		//天气状态初始化
		String weth=null;
		int[] ids={R.id.tv01,R.id.tv02,R.id.tv03,R.id.tv04,R.id.tv05,R.id.tv06,R.id.tv07,R.id.tv08,R.id.tv09,R.id.tv010,R.id.tv011,R.id.tv012,R.id.tv013,R.id.tv014,R.id.tv015};
		// A code of "0" means weather data exists for that end. Otherwise a placeholder is used,
		// so weth is always set before the arrival part is appended.
		if("0".equals(data.getGoweatherCode())){
			weth=data.getGoweatherTemp()+" "+ data.getGoweatherInfo();
		}else{
			weth="暂无该地天气";
		}
		if("0".equals(data.getToweatherCode())){
			weth+="   ——   "+data.getToweatherTemp()+" "+ data.getToweatherInfo();
		}else{
			weth+="   ——   "+"暂无该地天气";
		}
		//各大公司信息
		PreferencesHelper mPreferences = new PreferencesHelper(this, "userData");
		String arry = mPreferences.getValue(
				"flight_company_data", "");

		// Cleared on every selection so an airline name found for the previous flight is not
		// reused when no company matches.
		strcom = "";
		try {
			JSONArray array = new JSONArray(arry);
			// Entry 0 is skipped. Every later entry whose company code appears in the flight
			// number overwrites strcom, so the last match wins. Bad or missing JSON leaves strcom
			// empty and falls back to the bare flight number.
			for (int i = 0; i < array.length(); i++) {
				JSONObject job = (JSONObject) array.get(i);
				if (i != 0) {
					String s = (String) job.get("imgUrl");
					if (selectedFlight.getFlightNo().contains(job.getString("companycode"))) {
						strcom = job.getString("companyname")+" "+selectedFlight.getFlightNo();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// strs and ids must stay in the same order and both have 15 slots, because the loop pairs
		// them by index. strs[8] is blank, which clears that view.
		String[] strs=new String[15];
		strs[0]="".equals(strcom)?selectedFlight.getFlightNo():strcom;
		// Adds a "today" marker when the departure date equals today's date.
		strs[1]=Common.getToday().equals(Common.getFlightDayOfDate(selectedFlight.getDepScheduled()))?Common.getFlightDayOfDate(selectedFlight.getDepScheduled())+"  今天":Common.getFlightDayOfDate(selectedFlight.getDepScheduled());
		strs[2]=selectedFlight.getFlightState();
		strs[3]=selectedFlight.getDepCity();
		strs[4]=selectedFlight.getArrCity();
		strs[5]=txtime;
		strs[6]=weth;
		strs[7]="准点率 "+selectedFlight.getRate()+"%";
		strs[8]="";
		strs[9]=Common.getTimeOfDate(selectedFlight.getDepScheduled());
		strs[10]=Common.getTimeOfDate(selectedFlight.getArrScheduled());
		strs[11]=Common.getTimeOfDate(selectedFlight.getDepActual());
		strs[12]=Common.getTimeOfDate(selectedFlight.getArrActual());
		strs[13]=selectedFlight.getDepTerminal();
		strs[14]=selectedFlight.getArrTermial();
		int j=0;
		for(int i:ids){
			((TextView) this.findViewById(i)).setText(strs[j]);
			j++;
		}
	}
	/**
	 * Minute values written by initDataflight and overwritten on each selection; timehas is only
	 * set for a flight in the air.
	 */
	private long timecost,timeall,timehas;

	private void fly(final Handler mhander,final int width) {
		// 动态给好用的条 传参数 
		new Thread() {
			@Override
			public void run() {
				int td=0;
				try {
					sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				// Steps = (width/300+1)*25 and each adds width/steps, truncated. For width 700
				// that is 75 steps of 9 px, so the loop ends at 675 and the final message snaps
				// the bar to exactly 700. At 15 ms per step this takes about 1.1 s.
				for (int i = 0; i < (width/300+1)*25; i++) {
					td+=(width/((width/300+1)*25));
					mhander.obtainMessage(1, td).sendToTarget();
					try {
						sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				mhander.obtainMessage(1, width).sendToTarget();
			}
		}.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			FlightActionList.this.finish();
		}
		// The back key without repeat finishes the activity, and returning false leaves the event
		// unconsumed in every case.
		return false;
	}
	//列表适配器
	class FASAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Depends on list being set, which holds because the adapter is attached only in
			// message 1, after list is assigned.
			return list.getFlightdyinfo().size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds and tags a holder only for a new row; recycled rows reuse the holder stored
			// in the tag.
			if(convertView==null){
				LinearLayout l=(LinearLayout) LayoutInflater.from(FlightActionList.this).inflate(R.layout.flightaction_list_item, null);
				ViewHoder mViewHoder=new ViewHoder();
				mViewHoder.plane=(TextView)l.findViewById(R.id.tv1);
				mViewHoder.gotime=(TextView)l.findViewById(R.id.tv2);
				mViewHoder.arrtime=(TextView)l.findViewById(R.id.tv3);
				mViewHoder.gocity=(TextView)l.findViewById(R.id.tv4);
				mViewHoder.arrcivy=(TextView)l.findViewById(R.id.tv5);
				mViewHoder.state=(TextView)l.findViewById(R.id.tv6);
				mViewHoder.ll=l;
				convertView=mViewHoder.ll;
				convertView.setTag(mViewHoder);							
			}
			ViewHoder mViewHoder=(ViewHoder)convertView.getTag();
			Flightesdynamicsbean flight=list.getFlightdyinfo().get(position);
			// Drops the "机场" text from city names to keep list rows short.
			mViewHoder.arrcivy.setText(flight.getArrCity().replace("机场", ""));
			mViewHoder.arrtime.setText(Common.getTimeOfDate(flight.getArrScheduled()));
			mViewHoder.gocity.setText(flight.getDepCity().replace("机场", ""));
			mViewHoder.gotime.setText(Common.getTimeOfDate(flight.getDepScheduled()));
			mViewHoder.plane.setText(flight.getFlightNo());
			// Both colors are set on every call because a recycled row would otherwise keep the
			// red text of a cancelled or delayed flight.
			if(flight.getFlightState().equals("取消")||flight.getFlightState().equals("延误")){
				mViewHoder.state.setTextColor(getResources().getColor(R.color.red));	
			}else{
				mViewHoder.state.setTextColor(getResources().getColor(R.color.black));	
			}
			mViewHoder.state.setText(flight.getFlightState());
			return convertView;
		}		
		class ViewHoder{
			TextView plane,gotime,arrtime,gocity,arrcivy,state;
			LinearLayout ll;
		}	
	}
}
