package com.drabevo.frtravel.app.aapad;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.flight.FlightNewListAdapter;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.app.util.XmlParser;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.SearchCanbinOutput;
import com.drabevo.frtravel.model.newflight.canbinClass;
import com.drabevo.frtravel.model.newflight.queryTransferOutput;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.frtravel.model.newflight.submitOrderOutPut;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Pad screen listing flights for one search; a selected flight shows its cabins as tiles, and work
 * from background threads reaches the UI through the handler below.
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener, ITempusCallInfo {

	private Resources r;
	private Context context;

	private TextView stop_gotime;
	private TextView stop_gocity;
	private LinearLayout hsv;

	private TextView goTuiContent;
	private TextView goQianContent;
	private TextView childPriceContent;
	private TextView babyPriceContent;

	private TextView tks;
	private TextView tv_all_price;

	private final int FILTER = 8;

	private XmlParser xmlParser;
	private queryTransferOutput transferGo;

	private final int LOGIN_ERROR = 17;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	// 暂时变量
	private String strStartCityId = "";
	private String strStartCityName = "";
	private String strArriveCityId = "";
	private String strArriveCityName = "";
	private String strTimeSlot = "";// 日期
	private String strAirlineCompanyId = "";// 航空公司
	private String strClassGrade = "";// 舱位等级

	private String hdPrice = "";
	private String ylPrice = "";

	private MainApplication app;

	// 往返用变量
	private boolean blnNeedBack = false; // 是否需要往返

	/**
	 * Record the current sort direction; price starts descending and time ascending.
	 */
	private boolean blnPriceASC = false; // 用来记录当前排列顺序
	private boolean blnTimeASC = true;

	private String strBackSlot = ""; // 返回日期

	private int TEMP_ID = 12345;

	private Dialog mProgressdDialog;

	private HoldView mHoldView;

	private String prefees;

	private String strTimes = "";

	private FlightNewListAdapter adapter;

	private List<segementInfo> flightInfos = new ArrayList<segementInfo>();

	private FlightSelectedInfo flightInfoGo; // 选择的头舱航班将要传递的信息
	private FlightSelectedInfo flightInfoBack; // 选择的尾舱航班将要传递的信息
	private String yCabinPrice = "0";
	private int flt_selected = 0;// 默认选择的航班

	/**
	 * Tile click handler. pos and size are fixed when the tile is made, and size must equal the
	 * child count of hsv, because every child up to size is recoloured.
	 */
	private class MyOnClickListener implements View.OnClickListener {
		private canbinClass canbinItem;
		private LinearLayout ll;
		private int pos;
		private int size;

		public MyOnClickListener(canbinClass canbinItem, View v, int pos, int size) {
			this.canbinItem = canbinItem;
			this.ll = (LinearLayout) v;
			this.pos = pos;
			this.size = size;
		}

		@Override
		public void onClick(View v) {
			// Highlights the tapped tile and greys all the others, so exactly one tile looks
			// selected.
			for (int i = 0; i < size; i++) {

				if (pos == i) {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.white1));
				} else {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.normal_gray));
				}
			}

			Log.i("FlightListPad", "---canbin.getItems---" + canbinItem.getCount());
			tranferCanbinItem(canbinItem, pos);

		}
	};

	private List<canbinClass> cabList = new ArrayList<canbinClass>();

	private Intent intentDel = null;
	private String adress = "";
	private String tkReceiver = "";
	private String tkPhone = "";
	private String strPnr = "";
	private int SUBMITto = 3;

	/**
	 * Copies the search parameters from the intent. The return date is read only for round trips.
	 * When "times" is "first", the flight list comes from the intent itself; otherwise it is
	 * queried.
	 */
	private void initialParams() {
		app = (MainApplication) getApplication();

		Intent intent = getIntent();
		// 往返
		strStartCityId = intent.getStringExtra("startcityid");
		strStartCityName = intent.getStringExtra("startcity");
		strArriveCityId = intent.getStringExtra("arrivecityid");
		strArriveCityName = intent.getStringExtra("arrivecity");
		strTimeSlot = intent.getStringExtra("timeslot");
		strAirlineCompanyId = intent.getStringExtra("airlinecompanyid");
		strClassGrade = intent.getStringExtra("classgrade");

		blnNeedBack = intent.getBooleanExtra("needback", false);

		strTimes = intent.getStringExtra("times");

		if (blnNeedBack) {
			strBackSlot = intent.getStringExtra("backtimeslot");
		}

		if ("first".equals(strTimes)) {
			getFlightInfo2();
		} else {
			getFlightInfo();
		}
	}

	private final int UPDATE_TRANSFER = 24; // 更新经停以及中转时间

	FlightSelectedInfo chooseDoneFsi = null;

	/**
	 * Reads the list passed in the intent on a worker thread and hands it to the handler as
	 * message 1, so the views are only touched on the main thread. A missing list is replaced by
	 * an empty one.
	 */
	private void getFlightInfo2() {

		Thread tt = new Thread(new Runnable() {
			@Override
			public void run() {

				yCabinPrice = getIntent().getStringExtra("yCabinPrice");
				prefees = getIntent().getStringExtra("prefees");

				flightInfos = (List<segementInfo>) getIntent().getSerializableExtra("flightInfos");
				Log.i("FlightListPad", "---flightInfos is 222--- " + flightInfos.get(0).toString());

				List<segementInfo> temp;
				if (flightInfos != null) {
					temp = flightInfos;
				} else {
					temp = new ArrayList<segementInfo>();
				}
				handler.obtainMessage(1, temp).sendToTarget();
			}
		});

		tt.start();
	}

	/**
	 * Messages from worker threads, keyed by what; most cases first dismiss the progress dialog if
	 * one is showing.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message mesg) {

			switch (mesg.what) {
			case 0:// 选择去程后处理逻辑封装绘点击航班对话框

				FlightSelectedInfo fsi = (FlightSelectedInfo) mesg.obj;

				hdPrice = fsi.getSellPrice();
				ylPrice = fsi.getPrice();

				launchActivity(fsi);

				break;
			case 9:
				DialogHelper.showErrorDialog(FlightListPad.this, r.getString(R.string.fl_sold_out), true);
				break;

			case 12:
				DialogHelper.showErrorDialog(FlightListPad.this, r.getString(R.string.fl_no_other_carbin), true);
				break;
			case 15:

				mProgressdDialog.cancel();

				ObjectIsNull.check(mesg.obj);
				break;
			// Sorts by segementInfo's natural order, then selects the first flight of the sorted
			// list.
			case 1:// 查询航班数据
				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				initialControls();

				initialSortButton();

				flightInfos = (List<segementInfo>) mesg.obj;

				Log.i("FlightListPad", "---flightInfos is 333--- " + flightInfos.get(0).getTakeOffAirportName());

				// Collections.sort needs segementInfo to be Comparable; otherwise it throws
				// ClassCastException.
				Collections.sort(flightInfos);

				adapter.setAdapter(flightInfos);
				adapter.setCount(flightInfos.size());
				adapter.notifyDataSetChanged();

				chooseOneFlightPad(0);
				break;
			case 2:
				mProgressdDialog.cancel();
				if (!ObjectIsNull.check(mesg.obj)) {
					DialogHelper.showErrorDialog(FlightListPad.this, mesg.obj.toString());
				}
				break;
			case 10:
				mProgressdDialog.cancel();
				ToastMessage.showToast(FlightListPad.this, r.getString(R.string.fl_flight_add_success));

				break;

			case LOGIN_ERROR:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel(); // 关闭进度条
					Toast.makeText(FlightListPad.this, (String) mesg.obj, Toast.LENGTH_SHORT).show();
				}

				break;

			// Builds one tile per returned cabin, then applies the first cabin as the default, so
			// the list must hold at least one entry.
			case 21:// 处理查询舱位信息
				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				SearchCanbinOutput scbop = (SearchCanbinOutput) mesg.obj;
				cabList = scbop.getCanbin();
				Log.i("FlightListPad", "---scbop---" + cabList.size());
				hsv = (LinearLayout) findViewById(R.id.horizontalScrollViewLL);

				LinearLayout ll = null;
				for (int i = 0; i < cabList.size(); i++) {

					ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.horizontal_item, null);
					// LinearLayout.LayoutParams takes raw pixels, so tiles are 141x62 px whatever
					// the screen density.
					ll.setLayoutParams(new LinearLayout.LayoutParams(141, 62));
					ll.setOnClickListener(new MyOnClickListener(cabList.get(i), ll, i, cabList.size()));

					TextView tv1 = (TextView) ll.findViewById(R.id.horizontal_item_sale);
					TextView tv2 = (TextView) ll.findViewById(R.id.horizontal_item_price);

					String strCarbin = getCangwei(cabList.get(i).getClassType());
					String strDiscount = "";
					try {
						// A discount of 10 or more shows as full price; otherwise the raw value
						// gets the 折 suffix, e.g. "8.5" shows "8.5折". A value that fails to parse
						// leaves the discount text blank.
						if (Double.parseDouble(cabList.get(i).getDiscount()) >= 10) {
							strDiscount = "全价";
						} else {
							strDiscount = cabList.get(i).getDiscount() + "折";
						}
					} catch (Exception e) {
					}

					// getCangwei returns its input when nothing matches, so this is empty only
					// when the class type itself is empty.
					if ("".equals(strCarbin)) {
						strCarbin = "经济舱";
					}
					tv1.setText(strCarbin + strDiscount);
					tv2.setText("￥" + cabList.get(i).getSellPrice());
					hsv.addView(ll);
				}
				tranferCanbinItem(cabList.get(0), 0);

				break;
			case 50:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				payOrder();

				break;
			case 52: // 获得订单号，传向订单提交

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				submitOrderOutPut soop = (submitOrderOutPut) mesg.obj;

				if ("".equals(soop.getTotalPrice()) && soop.getTotalPrice() != null) {
					DialogHelper.showErrorDialog(FlightListPad.this, soop.getResultMessage().toString(), true);
					return;
				}

				checkPics(soop);

				break;
			case 22:// 提交订单

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				if (!ObjectIsNull.check(mesg.obj)) {
					DialogHelper.showErrorDialog(FlightListPad.this, mesg.obj.toString(), true);
					Log.d(mesg.obj.toString(), mesg.obj.toString());
				}
				break;

			case 56:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				break;
			case 58:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				break;
			case 59:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				// Opens the order-success screen; the return flight is passed only for round
				// trips.
				Intent intent = new Intent(FlightListPad.this, FlightSubmitOkPad.class);
				intent.putExtra("orderno", strOrderno);
				intent.putExtra("allPrice", strPayDiscountPrice);
				intent.putExtra("route", getRoute());
				intent.putExtra("flightDate", getFlightDate());
				intent.putExtra("airlineno", getAirline());
				intent.putExtra("orderDate", Common.getTodayWithTime());
				intent.putExtra("payDate", Common.getTodayWithTime());
				intent.putExtra("arriveCityId", flightInfoGo.getArriveCityId());
				intent.putExtra("arriveCityName", flightInfoGo.getArriveCityName());

				intent.putExtra("blnNeedBack", blnNeedBack);

				intent.putExtra("flightInfoGo", flightInfoGo);

				if (blnNeedBack) {
					intent.putExtra("flightInfoBack", flightInfoBack);
				}

				startActivity(intent);

				break;
			// Reach and leave times are HHmm strings, e.g. "0930" and "1015" show as
			// "09:30-10:15". The stop row shows only when the flight is flagged "1" for a stop,
			// the result code is "00000" and the transfer city is non-empty; otherwise it is made
			// INVISIBLE, so it keeps its layout space.
			case UPDATE_TRANSFER:// 更新经停以及中转时间

				xmlParser = new XmlParser(FlightListPad.this, r.getString(R.string.city_filename));

				if ("1".equals(((FlightSelectedInfo) mesg.obj).getStopBy())
						&& "00000".equals(transferGo.getReslutcode())
						&& !"".equals(transferGo.getTransferCity())) {
					Log.i("FlightListPad", "---UPDATE_TRANSFER---");
					stop_gotime.setVisibility(View.VISIBLE);
					stop_gocity.setVisibility(View.VISIBLE);
					String tgr = transferGo.getReachTime();
					String tgl = transferGo.getLeaveTime();
					String tgc = transferGo.getTransferCity();
					stop_gotime.setText(tgr.substring(0, 2) + ":" + tgr.substring(2) + "-" + tgl.substring(0, 2) + ":"
							+ tgl.substring(2));
					stop_gocity.setText("经停 " + xmlParser.getCityNameByCode(tgc));
				} else {
					stop_gotime.setVisibility(View.INVISIBLE);
					stop_gocity.setVisibility(View.INVISIBLE);
				}
				break;
			}
		}
	};

	private String strOrderno = "";
	private String strPayDiscountPrice = "";
	private String strTfOrderId = "";

	private int payInput = 3;

	private String strErrorMessage = "";
	private String birthday = "";
	Date date = null;
	private int selcted_position_con = 0;
	private String sele_id_con = null;
	private String DefaultName = null;
	private String DefaultNum = null;
	private int selcted_position = 0;
	private String selcted_id = "0";
	private double priceGO = 0.0;
	private double taxPriceGo = 0.0;
	private double oilPriceGo = 0.0;
	private double priceBack = 0.0;
	private double taxPriceBack = 0.0;
	private double oilPriceBack = 0.0;
	private boolean isBaoxiao = false;
	private Boolean isBaoxian = true;
	private boolean isNeedSubmit = true;
	private ArrayList<String> selected_name = new ArrayList<String>();
	private String strMobile = "";
	private String strContactID = null;
	private boolean FIRST_INIT = true;
	private boolean isHasAdult = false;
	private int card_type = 0;
	private String namePA = "";
	private int peotype = 0;
	private int peotypeAdd = 0;
	private Date datePA = null;
	private String pre_EditPA = null;
	private String namePE = "";
	private Date datePE = null;
	private String pre_EditPE = null;
	private String datePEString = null;

	/**
	 * Returns the first entry of class_grade_display found inside classTpe, so array order decides
	 * which name wins when several match.
	 */
	private String getCangwei(String classTpe) {
		String strCarbin = classTpe;
		String[] classTypes = getResources().getStringArray(R.array.class_grade_display);

		for (int z = 0; z < classTypes.length; z++) {
			if (strCarbin.indexOf(classTypes[z]) != -1) {
				strCarbin = classTypes[z];
				break;
			}
		}
		return strCarbin;
	}

	/**
	 * Shows one cabin's details and copies its fields into chooseDoneFsi, which must already be
	 * set. The first tile is highlighted here because no click has happened for the default
	 * selection.
	 */
	private void tranferCanbinItem(canbinClass canbinItem, int pos) {
		if (pos == 0) {
			hsv.getChildAt(pos).setBackgroundColor(r.getColor(R.color.white1));
		}

		// A count of "A" is shown as more than nine seats; any other value is shown as the seat
		// count.
		if ("A".equals(canbinItem.getCount())) {
			tks.setText(">9张");
		} else {
			tks.setText(canbinItem.getCount() + "张");
		}

		// An empty refund or endorsement text shows the "none" string instead of a blank field.
		goTuiContent.setText(canbinItem.getRefundInfo().length() == 0 ? getResources().getString(R.string.none)
				: canbinItem.getRefundInfo());

		goQianContent.setText(canbinItem.getEndoresInfo().length() == 0 ? getResources().getString(R.string.none)
				: canbinItem.getEndoresInfo());

		childPriceContent.setText("儿童价：￥" + canbinItem.getChildPrice());
		babyPriceContent.setText("婴儿价：￥" + canbinItem.getInfantPrice());

		tv_all_price.setText("￥" + canbinItem.getSellPrice());

		Log.i("FlightListPad", "---if here BEGIN---" + chooseDoneFsi.getClassType() + ", " + chooseDoneFsi.getCarbinCode());
		chooseDoneFsi.setCarbinCode(canbinItem.getCabin());
		chooseDoneFsi.setChdCabin(canbinItem.getChdClassCode());
		chooseDoneFsi.setDiscount(canbinItem.getDiscount());
		// Class type and cabin code are joined, e.g. "经济舱" + "Y" gives "经济舱Y".
		chooseDoneFsi.setClassType(canbinItem.getClassType() + canbinItem.getCabin());

		chooseDoneFsi.setPrice(canbinItem.getAdultPrice());
		chooseDoneFsi.setSellPrice(canbinItem.getSellPrice());
		chooseDoneFsi.setRefundAndTransfer(canbinItem.getRefundInfo());
		chooseDoneFsi.setGaiQian(canbinItem.getEndoresInfo());
		chooseDoneFsi.setChildPrice(canbinItem.getChildPrice());
		chooseDoneFsi.setBabyPrice(canbinItem.getInfantPrice());

		Log.i("FlightListPad", "---if here END---" + chooseDoneFsi.getClassType() + ", " + chooseDoneFsi.getCarbinCode());
		Log.i("FlightListPad", "---if here END baby child price---" + chooseDoneFsi.getBabyPrice() + ", "
				+ chooseDoneFsi.getChildPrice());
	}

	/**
	 * r and context are assigned before initialParams because the handler and the cabin tiles read
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_list_pad);

		r = getResources();
		context = this;
		initialParams();
		initialControls();

		// 初始化HoldView
		mHoldView = (HoldView) findViewById(R.id.holdView);
		mHoldView.initHoldView(this);

	}
}
