/*
 * Runs a tablet booking screen from flight search through to payment. A worker thread either
 * queries one leg's flights or takes a list passed in the launching intent, then posts the list to
 * the handler. The handler fills the list, picks the first flight and starts that flight's cabin
 * and stopover queries, whose replies come back as further handler messages. A confirmed flight
 * either relaunches this activity for the return leg with the cities swapped, or pushes the order
 * layout onto mHoldView, where overlays collect passengers, contact, insurance, itinerary mailing
 * and pay type, all reporting to the one onClick. Passenger, contact and address records are JSON
 * strings in PreferencesHelper stores, and initPrice recomputes the total from the selected keys
 * after each change. Worker threads write shared fields such as yCabinPrice, prefees, transferGo
 * and the order ids before posting the message that reads them.
 */
package com.drabevo.frtravel.app.aapad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import cn.drabevo.tftpay.pluginlib.TempusPayHelper;
import com.baidu.mobstat.StatService;
import com.beltara.NaviView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.flight.FlightNewListAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.app.util.MapCreator;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.hotel.XmlParser;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.Passengerbean;
import com.drabevo.frtravel.model.newflight.SearchCanbinOutput;
import com.drabevo.frtravel.model.newflight.SubmitOrderBackInputbean;
import com.drabevo.frtravel.model.newflight.SubmitOrderInputbean;
import com.drabevo.frtravel.model.newflight.canbinClass;
import com.drabevo.frtravel.model.newflight.insuranceBean;
import com.drabevo.frtravel.model.newflight.queryLowflightListOutput;
import com.drabevo.frtravel.model.newflight.queryTransferOutput;
import com.drabevo.frtravel.model.newflight.queryflightInfoInput;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.frtravel.model.newflight.submitOrderOutPut;
import com.drabevo.frtravel.net.flight.FlightNewDao;
import com.drabevo.frtravel.net.flight.FlightNewOrderDao;
import com.drabevo.hotel.DateDialog;
import com.drabevo.hotel.onDateSelcetor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pad screen listing flights for one search; a selected flight shows its cabins as tiles, and work
 * from background threads reaches the UI through the handler below.
 * 机票列表
 *
 * This screen lists flights for one leg on the pad layout. For a round trip it opens again for the
 * return leg, and it fills an order view for the final choice. It also hosts the add and edit
 * passenger panels and receives payment results through ITempusCallInfo.
 *
 * Booking screen for tablets. Each sub-form (contact, passenger, itinerary mailing, type or card
 * pickers, prompts) is pushed onto mHoldView as an overlay and popped when it closes. Saved
 * records live in PreferencesHelper stores, keyed by the strings "0" to "n-1".
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener, ITempusCallInfo {

	/**
	 * Cached in onCreate before any search starts, because handler cases and most helpers read
	 * strings, colors and arrays through it.
	 */
	private Resources r;
	/**
	 * The activity itself, used to inflate the cabin tiles and to ask Constant for the order
	 * client code.
	 */
	private Context context;

	/**
	 * Stopover time and city labels; UPDATE_TRANSFER and chooseOneFlightPad switch them between
	 * VISIBLE and INVISIBLE.
	 */
	private TextView stop_gotime;
	private TextView stop_gocity;
	/**
	 * Row that holds one tile per cabin. It stays null until the first cabin reply is handled,
	 * which is why the callers that clear it test for null first.
	 */
	private LinearLayout hsv;

	/**
	 * Refund and change-rule texts for the cabin on show; an empty rule string is displayed as the
	 * "none" resource.
	 */
	private TextView goTuiContent;
	private TextView goQianContent;
	private TextView childPriceContent;
	private TextView babyPriceContent;

	/**
	 * Remaining-seat label of the current cabin.
	 */
	private TextView tks;
	private TextView tv_all_price;

	/**
	 * Request code for FlightFilterPad; onActivityResult matches it to rerun the search with the
	 * chosen airline and time slot.
	 */
	private final int FILTER = 8;

	/**
	 * Rebuilt on each UPDATE_TRANSFER message, then used to turn the stopover city code into a
	 * display name.
	 */
	private XmlParser xmlParser;
	/**
	 * Written by the getStopBy thread only for stopover flights. UPDATE_TRANSFER tests getStopBy()
	 * first, so for other flights this field is not read.
	 */
	private queryTransferOutput transferGo;

	/**
	 * Message code for a failed login or submit; doSubmit posts the same value as the literal 17.
	 */
	private final int LOGIN_ERROR = 17;
	/**
	 * Shared date pattern used to format passenger birthdays and to parse both the stored
	 * birthdays and the saved leg dates in checkBirthday.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	// 暂时变量
	private String strStartCityId = "";
	/**
	 * Search parameters copied from the launching intent by initialParams; launchActivity forwards
	 * them, swapping start and arrival, when it opens the return leg.
	 */
	private String strStartCityName = "";
	private String strArriveCityId = "";
	private String strArriveCityName = "";
	private String strTimeSlot = "";// 日期
	private String strAirlineCompanyId = "";// 航空公司
	private String strClassGrade = "";// 舱位等级

	/**
	 * hdPrice holds the sell price and ylPrice the adult price of the cabin last chosen;
	 * launchActivity passes both on.
	 */
	private String hdPrice = "";
	private String ylPrice = "";

	private MainApplication app;

	// 往返用变量
	private boolean blnNeedBack = false; // 是否需要往返

	/**
	 * Direction for the next press of each sort button. Each press flips its own flag, and
	 * initialSortButton resets both after every search.
	 */
	private boolean blnPriceASC = false; // 用来记录当前排列顺序
	private boolean blnTimeASC = true;

	/**
	 * Read from the intent only for round trips, and sent as the time slot of the return-leg
	 * search.
	 */
	private String strBackSlot = ""; // 返回日期

	private int TEMP_ID = 12345;

	/**
	 * Shared by every background job. Each job replaces it with a new dialog, and the handler
	 * cancels whichever one is current.
	 */
	private Dialog mProgressdDialog;

	/**
	 * Stack of overlay views on top of the list; panels are pushed with addNewView and popped with
	 * removeNewView.
	 */
	private HoldView mHoldView;

	/**
	 * Delivery fee string, taken from the intent or from the search reply. initPrice parses it
	 * only when paid itinerary delivery is chosen.
	 */
	private String prefees;

	/**
	 * "first" marks the go-leg page of a round trip, and launchActivity passes "second" to the
	 * return-leg page. The string selects the flight type, the date and the header texts.
	 */
	private String strTimes = "";

	/**
	 * List adapter. initialControls builds a new one on each call, so the handler case 1 path
	 * rebinds the list to a fresh adapter.
	 */
	private FlightNewListAdapter adapter;

	/**
	 * Flights of the current search. The sort buttons reorder this list in place, and the date and
	 * filter changes clear it before querying again.
	 */
	private List<segementInfo> flightInfos = new ArrayList<segementInfo>();

	/**
	 * Both are loaded from the order intent in initialDetailParams and are the only flight data
	 * that pricing, submit and the success screen read.
	 */
	private FlightSelectedInfo flightInfoGo; // 选择的头舱航班将要传递的信息
	private FlightSelectedInfo flightInfoBack; // 选择的尾舱航班将要传递的信息
	/**
	 * Y-cabin price of the search reply, copied into every FlightSelectedInfo and sent with the
	 * order.
	 */
	private String yCabinPrice = "0";
	/**
	 * Index last picked in FlightFilterPad, passed back in so the filter opens with the same entry
	 * marked.
	 */
	private int flt_selected = 0;// 默认选择的航班

	/**
	 * One listener per cabin tile. It keeps the tile's own cabin, its index and the tile count at
	 * build time, so a tap can repaint every tile and apply its cabin.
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
			// size equals the number of tiles added in case 21, so the loop visits each child of
			// hsv once: the tapped tile turns white and the rest turn gray.
			for (int i = 0; i < size; i++) {

				if (pos == i) {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.white1));
				} else {
					hsv.getChildAt(i).setBackgroundColor(r.getColor(R.color.normal_gray));
				}
			}

			Log.i("FlightListPad", "---canbin.getItems---" + canbinItem.getCount());
			// Copies the cabin's prices and rules into chooseDoneFsi, which the order button then
			// carries forward.
			tranferCanbinItem(canbinItem, pos);

		}
	};

	/**
	 * Replaced by every cabin reply; the tiles are built from it in the same order.
	 */
	private List<canbinClass> cabList = new ArrayList<canbinClass>();

	/**
	 * Intent of the passenger edit panel; the edit-done and delete handlers read its "id" to find
	 * the stored record.
	 */
	private Intent intentDel = null;
	/**
	 * Delivery receiver, phone and address copied from the chosen stored address when the mailing
	 * panel closes. checkInputPay validates them and submitOrder sends them when isBaoxiao is
	 * true.
	 */
	private String adress = "";
	private String tkReceiver = "";
	private String tkPhone = "";
	private String strPnr = "";
	private int SUBMITto = 3;

	/**
	 * Reads the search parameters, then starts loading flights. The go-leg page of a round trip
	 * takes the list from the "flightInfos" extra, and every other page queries the server. Either
	 * path ends in handler message 1.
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

		// Because of the check above, a "first" page with no "flightInfos" extra shows an empty
		// list and selects no flight.
		if ("first".equals(strTimes)) {
			getFlightInfo2();
		} else {
			getFlightInfo();
		}
	}

	private final int UPDATE_TRANSFER = 24; // 更新经停以及中转时间

	/**
	 * Flight chosen in the list, with the current cabin laid over it by tranferCanbinItem. It is
	 * null until the first pick, and the order button does nothing while it is null.
	 */
	FlightSelectedInfo chooseDoneFsi = null;

	/**
	 * Loads the list passed by the caller on a worker thread and posts it as message 1. No
	 * progress dialog is created here, which is why case 1 checks mProgressdDialog for null.
	 */
	private void getFlightInfo2() {

		Thread tt = new Thread(new Runnable() {
			@Override
			public void run() {

				yCabinPrice = getIntent().getStringExtra("yCabinPrice");
				prefees = getIntent().getStringExtra("prefees");

				flightInfos = (List<segementInfo>) getIntent().getSerializableExtra("flightInfos");
				Log.i("FlightListPad", "---flightInfos is 222--- " + flightInfos);

				List<segementInfo> temp;
				if (flightInfos != null) {
					temp = flightInfos;
				} else {
					temp = new ArrayList<segementInfo>();
				}
				// A null extra becomes an empty list, so case 1 can sort and size it without a
				// null check.
				handler.obtainMessage(1, temp).sendToTarget();
			}
		});

		tt.start();
	}

	/**
	 * Created with the activity on the main thread, so every case runs on the UI thread. Worker
	 * threads send results here by message code, and the progress dialogs get this handler from
	 * TempusDialog.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message mesg) {

			switch (mesg.what) {
			// Takes a chosen FlightSelectedInfo, records its sell and adult prices, and continues
			// the same way as the order button, through launchActivity.
			case 0:// 选择去程后处理逻辑封装绘点击航班对话框

				FlightSelectedInfo fsi = (FlightSelectedInfo) mesg.obj;

				hdPrice = fsi.getSellPrice();
				ylPrice = fsi.getPrice();

				launchActivity(fsi);

				break;
			// Posted by chooseOneFlightPad when the flight's first cabin reports a count of "0".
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
			// Reached from both loading paths. It binds the views again, resets the sort icons,
			// sorts the list by segementInfo's own ordering, clears the old cabin tiles and, when
			// the list has items, selects the first flight.
			case 1:// 查询航班数据
				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				// initialControls builds a new adapter over the old list; setAdapter below then
				// gives it the new one.
				initialControls();

				initialSortButton();

				flightInfos = (List<segementInfo>) mesg.obj;

				Log.i("FlightListPad", "---flightInfos is 333--- " + flightInfos.size());

				Collections.sort(flightInfos);

				adapter.setAdapter(flightInfos);
				adapter.setCount(flightInfos.size());
				adapter.notifyDataSetChanged();

				if (hsv != null) {
					hsv.removeAllViews();
				}
				// With an empty reply nothing is selected, and chooseDoneFsi keeps whatever flight
				// was picked before.
				if (!flightInfos.isEmpty()) {
					chooseOneFlightPad(0);
				}
				break;
			// Search failure. getFlightInfo always shows the dialog before starting its thread, so
			// the dialog is not checked for null here.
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

			// The toast shows only when a dialog exists, which doSubmit guarantees by creating one
			// before it can post this code.
			case LOGIN_ERROR:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel(); // 关闭进度条
					Toast.makeText(FlightListPad.this, (String) mesg.obj, Toast.LENGTH_SHORT).show();
				}

				break;

			// Builds one tile per returned cabin, then applies the first cabin, if any, as the
			// default.
			case 21:// 处理查询舱位信息
				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				// Replaces cabList and builds tiles in the reply's order; the list returned by
				// getCanbin is used without a null check.
				SearchCanbinOutput cabinOutput = (SearchCanbinOutput) mesg.obj;
				cabList = cabinOutput.getCanbin();
				Log.i("FlightListPad", "---scbop---" + cabList.size());
				hsv = (LinearLayout) findViewById(R.id.horizontalScrollViewLL);

				LinearLayout ll = null;
				for (int i = 0; i < cabList.size(); i++) {

					ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.horizontal_item, null);
					// Each tile is fixed at 141 by 62 pixels.
					ll.setLayoutParams(new LinearLayout.LayoutParams(141, 62));
					ll.setOnClickListener(new MyOnClickListener(cabList.get(i), ll, i, cabList.size()));

					TextView tv1 = (TextView) ll.findViewById(R.id.horizontal_item_sale);
					TextView tv2 = (TextView) ll.findViewById(R.id.horizontal_item_price);

					String strCarbin = getCangwei(cabList.get(i).getClassType());
					String strDiscount = "";
					// A discount of 10 or more shows the full-price label, and anything lower
					// shows the number with a discount suffix; for example "10" becomes the
					// full-price label and "8.5" becomes "8.5" plus the suffix. A value that does
					// not parse leaves the label empty.
					try {
						if (Double.parseDouble(cabList.get(i).getDiscount()) >= 10) {
							strDiscount = "全价";
						} else {
							strDiscount = cabList.get(i).getDiscount() + "折";
						}
					} catch (Exception e) {
					}

					// When getCangwei returns an empty string, the tile falls back to the economy
					// label.
					if ("".equals(strCarbin)) {
						strCarbin = "经济舱";
					}
					tv1.setText(strCarbin + strDiscount);
					tv2.setText("￥" + cabList.get(i).getSellPrice());
					hsv.addView(ll);
				}
				// Applies the first cabin straight away, so the detail panel and chooseDoneFsi
				// match the first tile before any tap.
				if (!cabList.isEmpty()) {
					tranferCanbinItem(cabList.get(0), 0);
				}

				break;
			// Posted after a successful submit; the order id and pay ids are already stored, so
			// payment can start.
			case 50:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				payOrder();

				break;
			// Non-success submit reply that still carries a message. Without a total price the
			// message is shown as an error; otherwise checkPics asks the user to accept the
			// changed prices.
			case 52: // 获得订单号，传向订单提交

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				submitOrderOutPut soop = (submitOrderOutPut) mesg.obj;

				if (ObjectIsNull.check(soop.getTotalPrice())) {
					DialogHelper.showErrorDialog(FlightListPad.this, soop.getResultMessage().toString(), true);
					return;
				}

				checkPics(soop);

				break;
			// Error text from a failed cabin query or from a failed submit with no server message.
			case 22:// 提交订单

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				if (!ObjectIsNull.check(mesg.obj)) {
					DialogHelper.showErrorDialog(FlightListPad.this, mesg.obj.toString(), true);
					Log.d(mesg.obj.toString(), mesg.obj.toString());
				}
				break;

			// Posted by payOrder when payInput is 0; it only closes the dialog.
			case 56:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				break;
			// Payment failure text chosen by callInfo.
			case 58:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}
				DialogHelper.showErrorDialog(FlightListPad.this, mesg.obj.toString(), true);

				break;
			// Payment success. Opens the result screen with the order number, the price returned
			// by submit, and route, date and airline text built from flightInfoGo and
			// flightInfoBack.
			case 59:

				if (mProgressdDialog != null) {
					mProgressdDialog.cancel();
				}

				Intent intent = new Intent(FlightListPad.this, FlightSubmitOkPad.class);
				intent.putExtra("orderno", strOrderno);
				intent.putExtra("allPrice", strPayDiscountPrice);
				intent.putExtra("route", getRoute());
				intent.putExtra("flightDate", getFlightDate());
				intent.putExtra("airlineno", getAirline());
				// The order time and the pay time are both set to the current time.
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
			case UPDATE_TRANSFER:// 更新经停以及中转时间

				xmlParser = new XmlParser(FlightListPad.this, r.getString(R.string.city_filename));

				// The stop time and city are shown only when the flight is a stopover, the
				// transfer query returned "00000", and a transfer city was given; in every other
				// case both labels are hidden.
				if ("1".equals(((FlightSelectedInfo) mesg.obj).getStopBy())
						&& "00000".equals(transferGo.getReslutcode())
						&& !"".equals(transferGo.getTransferCity())) {
					Log.i("FlightListPad", "---UPDATE_TRANSFER---");
					stop_gotime.setVisibility(View.VISIBLE);
					stop_gocity.setVisibility(View.VISIBLE);
					String reachTime = transferGo.getReachTime();
					String leaveTime = transferGo.getLeaveTime();
					String transferCity = transferGo.getTransferCity();
					// Times arrive as four digits, "HHmm". For example, reach "1025" and leave
					// "1110" become "10:25-11:10".
					stop_gotime.setText(reachTime.substring(0, 2) + ":" + reachTime.substring(2) + "-" + leaveTime.substring(0, 2) + ":"
							+ leaveTime.substring(2));
					stop_gocity.setText("经停 " + xmlParser.getCityNameByCode(transferCity));
				} else {
					stop_gotime.setVisibility(View.INVISIBLE);
					stop_gocity.setVisibility(View.INVISIBLE);
				}
				break;
			}
		}
	};

	/**
	 * Filled by doSubmit on success. The order number and price go to the success screen, and
	 * strTfOrderId with strTftBussId go to TempusPayHelper.
	 */
	private String strOrderno = "";
	private String strPayDiscountPrice = "";
	private String strTfOrderId = "";

	/**
	 * Set by the pay-type picker as data.length - position - 1, so with four pay types the top
	 * entry gives 3. payOrder sends values 1 to 4 to the payment helper and 0 only closes the
	 * dialog.
	 */
	private int payInput = 3;

	/**
	 * Holds the exception message, or the submit-failed resource when there is none, whenever
	 * submitOrder returns null.
	 */
	private String strErrorMessage = "";
	private String birthday = "";
	/**
	 * Birth date built by initDate for the passenger form; it is null for adults.
	 */
	Date date = null;
	/**
	 * Row index of the ticked contact, mapped back to a store key through sc.toArray().
	 */
	private int selcted_position_con = 0;
	private String sele_id_con = null;
	private String DefaultName = null;
	private String DefaultNum = null;
	/**
	 * Row index and store key of the ticked delivery address; initialDispatch resets them to 0 and
	 * "0".
	 */
	private int selcted_position = 0;
	private String selcted_id = "0";
	/**
	 * Running sums kept by initPrice; each call resets them to zero and rebuilds them from the
	 * selected passengers.
	 */
	private double priceGO = 0.0;
	private double taxPriceGo = 0.0;
	private double oilPriceGo = 0.0;
	private double priceBack = 0.0;
	private double taxPriceBack = 0.0;
	private double oilPriceBack = 0.0;
	/**
	 * True when the itinerary is to be mailed; set when the mailing panel is confirmed and read by
	 * pricing, validation and submit.
	 */
	private boolean isBaoxiao = false;
	/**
	 * Insurance toggle, on by default. getSecCount turns it into copies per passenger.
	 */
	private Boolean isBaoxian = true;
	/**
	 * True until doSubmit succeeds. Changing the passengers or the insurance sets it again, so the
	 * pay button reuses an existing order only when nothing relevant has changed.
	 */
	private boolean isNeedSubmit = true;
	/**
	 * Store keys, as strings, of the confirmed passengers, in the order used for pricing and for
	 * the passenger list sent to the server.
	 */
	private ArrayList<String> selected_name = new ArrayList<String>();
	private String strMobile = "";
	private String strContactID = null;
	/**
	 * While true, PeopleListAdapter rebuilds each row's tick from selected_name. The first row tap
	 * clears it, and adding, editing or deleting a passenger sets it again.
	 */
	private boolean FIRST_INIT = true;
	private boolean isHasAdult = false;
	private int card_type = 0;
	private String namePA = "";
	/**
	 * peotype is the type of the record being checked or shown (0 adult, 1 child, 2 infant);
	 * peotypeAdd is the type chosen in the add or edit form.
	 */
	private int peotype = 0;
	private int peotypeAdd = 0;
	private Date datePA = null;
	private String pre_EditPA = null;
	private String namePE = "";
	private Date datePE = null;
	private String pre_EditPE = null;
	private String datePEString = null;

	/**
	 * Returns the first entry of class_grade_display that occurs inside classTpe, or classTpe
	 * itself when none does. With entries {"P","Q"}, "QY" gives "Q" and "RY" stays "RY".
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
	 * Shows one cabin's seats, rules and prices, then overwrites the cabin fields of
	 * chooseDoneFsi. It relies on chooseDoneFsi already being set, which holds because case 21 is
	 * handled only after chooseOneFlightPad has returned.
	 */
	private void tranferCanbinItem(canbinClass canbinItem, int pos) {
		// For the default cabin the first tile is highlighted here, since no tap has repainted the
		// row.
		if (pos == 0) {
			hsv.getChildAt(pos).setBackgroundColor(r.getColor(R.color.white1));
		}

		// A count of "A" is shown as more than nine seats; any other count is shown as given.
		if ("A".equals(canbinItem.getCount())) {
			tks.setText(">9张");
		} else {
			tks.setText(canbinItem.getCount() + "张");
		}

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
		// Class type becomes class name plus cabin code, for example "X" and "Y" give "XY";
		// submitOrder later reads the cabin code back from the end of this string.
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
	 * r and context are set before initialParams because its result is handled through them. The
	 * handler message is processed only after onCreate returns, so the views bound by
	 * initialControls exist by then.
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

    private LinearLayout ivPreDay;
    private LinearLayout ivNextDay;

    private TextView tvDate;
    private LinearLayout tvSortPrice;
    private ImageView ivSortPrice;
    private ImageView fd_img;//顶部图片
    private TextView listHead;//顶部主标题
    private LinearLayout tvSortTime;
    private ImageView ivSortTime;
    private LinearLayout tvFilterAc;
    private ListView lv;

    /**
     * Airport names of the chosen flight, forwarded to the next page as "strtackoffCity" and
     * "strreachCity", or as the "S" variants on the return page.
     */
    private String strtackoffCity;                                //起飞机场
    private String strreachCity;                                    //到达机场
    private LinearLayout back;
    private TextView tv_fd_goorback;

    private TextView tv_go_date;//日期
    private TextView tv_go_flight_detail;//航司航班及类型
    private TextView tv_go_plane_detail;//机型
    private TextView tv_go_time;//起飞时间
    private TextView tv_go_station;//起飞站名
    private TextView tv_go_arrive_time;//到达时间
    private TextView tv_go_arrive_station;//到达站名
    private TextView tv_go_oil;//去程燃油+税费
    private TextView btn_submit;//提交订单

    /**
     * @description 机票查询后获取列表
     */
    private void getFlightInfo()
    {
        // Start time for the search-duration statistic, reported on both success and failure.
        final long timeStart = System.currentTimeMillis();
        Thread tt = new Thread(new Runnable()
        {
            long timestart = System.currentTimeMillis();

            @Override
            public void run()
            {
                try
                {
                    FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);

                    queryflightInfoInput request = new queryflightInfoInput();

                    // 航空公司
                    request.setAirCode(strAirlineCompanyId);

                    // 舱位
                    request.setClassType(strClassGrade);


                    // 去程
                    request.setFlightType(String.valueOf(Constant.flagType.SINGLE.ordinal()));

                    // 去程往返
                    if (blnNeedBack && "first".equals(strTimes))
                    {
                        request.setFlightType(String.valueOf(Constant.flagType.GOANDBACKGO.ordinal()));
                    }

                    // 回程时
                    if (blnNeedBack && !"first".equals(strTimes))
                    {
                        // Only the return-leg page of a round trip queries the return date;
                        // one-way searches and the go-leg page use the go date.
                        request.setFlightType(String.valueOf(Constant.flagType.GOANDBACKBACK.ordinal()));
                        request.setTakeOffDate(app.strflightBackDate);
                    }
                    else
                    {
                        request.setTakeOffDate(app.strflightGoDate);
                    }

                    // 目的城市ID
                    request.setArriveCityCode(strArriveCityId);

                    // 起飞城市ID
                    request.setTakeOffCitycode(strStartCityId);

                    // Blocking network call, which is why it runs on this worker thread.
                    queryLowflightListOutput response = flightManager.getFlightList(request);

                    // "00000" is the success code throughout this class; any other code sends the
                    // reply message to case 2.
                    if (!"00000".equals(response.getResultCode()))
                    {
                        handler.obtainMessage(2, Common.ObjectToString(response.getResultmsg())).sendToTarget();
                    }
                    else
                    {
                        yCabinPrice = response.getyCanbinPrice();
                        List<segementInfo> temp = response.getSegementList();
                        prefees = response.getPsFees();

                        // A null segment list becomes an empty list so that case 1 can sort it.
                        if (temp == null)
                        {
                            temp = new ArrayList<segementInfo>();
                        }

                        StatService.onEventDuration(FlightListPad.this, "flight-search-1way", "航班单程搜索耗时",
                                System.currentTimeMillis() - timeStart);

                        handler.obtainMessage(1, temp).sendToTarget();
                    }
                }
                catch (RuntimeException e)
                {
                    StatService.onEventDuration(FlightListPad.this, "flight-search-1way", "航班单程搜索耗时",
                            System.currentTimeMillis() - timeStart);
                    handler.obtainMessage(2, Common.ObjectToString(e.getMessage())).sendToTarget();
                }
            }
        });

        // The dialog is created and shown on the UI thread before the worker starts, so the
        // handler always has a dialog to cancel.
        mProgressdDialog = new TempusDialog.Bulider(FlightListPad.this).sethasNegative(false)
                .setTitle(r.getString(R.string.progress_query))
                .setnegative(r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        tt.start();
    }

    /*选择好航班后，去生成子舱*/
    private void getCanbins(final FlightSelectedInfo flightInfo)
    {
        // Shows the progress dialog, then queries every cabin of the chosen flight. A reply with
        // "00000" goes to case 21 and anything else goes to case 22 with the server message.
        mProgressdDialog = new TempusDialog.Bulider(FlightListPad.this).sethasNegative(false)
                .setTitle(r.getString(R.string.progress_query))
                .setnegative(r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                queryflightInfoInput FlightInfo = new queryflightInfoInput();
                FlightInfo.setAirCode(flightInfo.getAirlineCompanyCode());
                FlightInfo.setArriveCityCode(flightInfo.getArriveCityId());

                //舱位
                FlightInfo.setClassType(flightInfo.getClassType());
                FlightInfo.setFlightNo(flightInfo.getAirlineNo());
                // The flight type is sent empty for cabin queries, and the rest of the request
                // comes from the chosen flight.
                FlightInfo.setFlightType("");
                FlightInfo.setTakeOffCitycode(flightInfo.getStartCityId());
                FlightInfo.setTakeOffDate(flightInfo.getStartDate());
                FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);
                SearchCanbinOutput scanbins = flightManager.getCanbinList(FlightInfo);
                if ("00000".equals(scanbins.getResultcode()))
                {
                    handler.obtainMessage(21, scanbins).sendToTarget();
                }
                else
                {
                    handler.obtainMessage(22, scanbins.getResultmessage()).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * @description 查询经停耗时
     */
    private void getStopBy(final FlightSelectedInfo flightInfoGo)
    {
        // 经停耗时
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Only stopover flights are queried, but UPDATE_TRANSFER is posted either way; for
                // other flights the handler hides the stopover labels.
                if ("1".equals(flightInfoGo.getStopBy()))
                {
                    queryflightInfoInput goFlightInfo = new queryflightInfoInput();
                    goFlightInfo.setAirCode(flightInfoGo.getAirlineCompanyCode());
                    goFlightInfo.setArriveCityCode(flightInfoGo.getArriveCityId());

                    //舱位
                    goFlightInfo.setClassType(flightInfoGo.getClassType());
                    goFlightInfo.setFlightNo(flightInfoGo.getAirlineNo());
                    goFlightInfo.setFlightType("");
                    goFlightInfo.setTakeOffCitycode(flightInfoGo.getStartCityId());
                    goFlightInfo.setTakeOffDate(flightInfoGo.getStartDate());

                    FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);
                    transferGo = flightManager.getTransfer(goFlightInfo);
                }

                handler.obtainMessage(UPDATE_TRANSFER, flightInfoGo).sendToTarget();
            }
        }).start();
    }

    /**
     * @description 列头显示
     */
    private void initialControls()
    {
        // Binds the header, detail and sort views, sets their listeners, and builds a new list
        // adapter over flightInfos. It runs from onCreate and again from handler case 1.
        NaviView nav = ((NaviView) findViewById(R.id.naviView));
        nav.setSelect(1);//底部导航选中项

        back = (LinearLayout) findViewById(R.id.pad_fd_back);
        back.setOnClickListener(this);

        listHead = (TextView) findViewById(R.id.pad_list_head);

        fd_img = (ImageView) findViewById(R.id.pad_fd_img);
        tv_fd_goorback = (TextView) findViewById(R.id.pad_fd_goorback);

        tv_go_date = (TextView) findViewById(R.id.pad_fd_go_date);//日期
        tv_go_flight_detail = (TextView) findViewById(R.id.padfd_go_flight_detail);//航班信息
        tv_go_plane_detail = (TextView) findViewById(R.id.padfd_go_plane_detail);//机型信息
        tv_go_time = (TextView) findViewById(R.id.pad_fd_go_time);//起飞时间
        tv_go_station = (TextView) findViewById(R.id.pad_fd_go_station);//出港
        stop_gotime = (TextView) findViewById(R.id.pad_fd_stop_gotime);//经停耗时
        stop_gocity = (TextView) findViewById(R.id.pad_fd_stop_gocity);//经停城市
        tv_go_arrive_time = (TextView) findViewById(R.id.padfd_go_arrive_time);//到站时间
        tv_go_arrive_station = (TextView) findViewById(R.id.padfd_go_arrive_station);//到站机场
        tv_go_oil = (TextView) findViewById(R.id.padfd_go_oil_and);//燃油和机建
        tks = (TextView) findViewById(R.id.pad_left_count);//余票提示

        goTuiContent = (TextView) findViewById(R.id.padfd_go_tuicontent);//退票备注
        goQianContent = (TextView) findViewById(R.id.padfd_go_qiancontent);//签转备注
        childPriceContent = (TextView) findViewById(R.id.padfd_child_price);//儿童票
        babyPriceContent = (TextView) findViewById(R.id.padfd_baby_price);//婴儿票
        tv_all_price = (TextView) findViewById(R.id.padfd_tv_price_s);//仓位价格
        btn_submit = (TextView) findViewById(R.id.padfd_tv_order);//提交订单
        btn_submit.setOnClickListener(this);

        tvDate = (TextView) findViewById(R.id.pad_fl_tv_starttime);
        tvDate.setOnClickListener(this);
        // Shows the go date on one-way and go-leg pages and the return date on the return-leg
        // page.
        tvDate.setText(isGoDay() ? app.strflightGoDate : app.strflightBackDate);

        ivPreDay = (LinearLayout) findViewById(R.id.pad_fl_iv_left);
        ivPreDay.setOnClickListener(this);

        ivNextDay = (LinearLayout) findViewById(R.id.pad_fl_iv_right);
        ivNextDay.setOnClickListener(this);

        tvSortPrice = (LinearLayout) findViewById(R.id.padfl_tv_sort_price);
        tvSortPrice.setOnClickListener(this);

        ivSortPrice = (ImageView) findViewById(R.id.padfl_iv_sort_price);

        tvSortTime = (LinearLayout) findViewById(R.id.padfl_tv_sort_time);
        tvSortTime.setOnClickListener(this);

        ivSortTime = (ImageView) findViewById(R.id.padfl_iv_sort_time);

        tvFilterAc = (LinearLayout) findViewById(R.id.padfl_tv_ac_filter);
        tvFilterAc.setOnClickListener(this);

        lv = (ListView) findViewById(R.id.pad_fl_lv);

        // 航班选择
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                // Marks the tapped row, clears the old cabin tiles, then loads the new flight's
                // details and cabins.
                adapter.setSelectedItem(arg2);
                adapter.notifyDataSetChanged();

                if (hsv != null)
                {
                    hsv.removeAllViews();
                }

                chooseOneFlightPad(arg2);
            }
        });

        adapter = new FlightNewListAdapter(FlightListPad.this, handler, flightInfos, strStartCityName, strArriveCityName);
        lv.setAdapter(adapter);
        // One-way pages show the city pair; round trips show the leg name, and the go-leg page
        // also relabels the submit button to choose the return flight.
        if(!blnNeedBack){
            listHead.setText(strStartCityName + "-" + strArriveCityName);
            fd_img.setImageResource(R.drawable.img_plane3);
            tv_fd_goorback.setText(getString(R.string.pad_single_way));
        }else
        {
            if("first".equals(strTimes)){
                fd_img.setImageResource(R.drawable.img_plane3);
                listHead.setText(getString(R.string.pad_go_way));
                btn_submit.setText(getString(R.string.pad_select_back_way));
            }else{
                fd_img.setImageResource(R.drawable.img_plane2);
                listHead.setText(getString(R.string.pad_back_way));
            }

        }
    }

    /*选择列表中的航班*/
    private void chooseOneFlightPad(int index)
    {
        segementInfo flightInfo = flightInfos.get(index);
        strtackoffCity = flightInfo.getTakeOffAirportName();
        strreachCity = flightInfo.getArriveAirportName();

        if (flightInfo.getCanbinList().size() > 0)
        {
            canbinClass classTypeInfo = flightInfo.getCanbinList().get(0);
            if ("0".equals(classTypeInfo.getCount()))
            {
                handler.obtainMessage(9).sendToTarget();
            }
            else
            {
                // The airline text is the company name, a space, then the flight number.
                // refreshUI, showDate and submitOrder split it on spaces and use parts 0 and 1, so
                // "NAME NO" yields "NAME" and "NO".
                String airline = Common.getFlightCompanyByCode(FlightListPad.this, flightInfo.getAircode())
                        .getCompanyname()
                        + " " + flightInfo.getFlightNo();//航空公司、航班号

                String buildPrice = flightInfo.getTax();//机建费
                String arriveTime = flightInfo.getArriveTime();//到达时间

                String classType = String.valueOf(classTypeInfo.getClassType()) + classTypeInfo.getCabin();//舱位类别

                //经济舱折扣
                String discount = classTypeInfo.getDiscount();

                String oilPrice = flightInfo.getFuel();//燃油费
                String price = classTypeInfo.getAdultPrice();//成人价格
                String rufundAndTransfer = classTypeInfo.getRefundInfo();//退签备注
                String gaiQian = classTypeInfo.getEndoresInfo();//改签规定
                String startTime = flightInfo.getTakeOffTime();
                String retStr = "";
                String childPrice = classTypeInfo.getChildPrice();
                String babyPrice = classTypeInfo.getInfantPrice();
                String planeStyle = flightInfo.getPlanesty();//机型
                hdPrice = classTypeInfo.getSellPrice();
                ylPrice = classTypeInfo.getAdultPrice();

                // A price of "anyType{}" is treated as absent and left out of the comment text.
                if (!"anyType{}".equals(childPrice))
                {
                    retStr += "儿童价：￥" + childPrice + "\n";
                }
                if (!"anyType{}".equals(babyPrice))
                {
                    retStr += "婴儿价：￥" + babyPrice + "\n";
                }

                FlightSelectedInfo flightSelInfo = new FlightSelectedInfo();
                flightSelInfo.setAirlineCompanyCode(flightInfo.getAircode());
                flightSelInfo.setAirlineNo(flightInfo.getFlightNo());
                flightSelInfo.setCarbinCode(classTypeInfo.getCabin());
                flightSelInfo.setChildPrice(childPrice);
                //儿童税费、燃油费、舱位
                flightSelInfo.setChdTax(flightInfo.getChdTax());
                flightSelInfo.setChdFuel(flightInfo.getChdFuel());
                flightSelInfo.setChdCabin(classTypeInfo.getChdClassCode());

                flightSelInfo.setBabyPrice(babyPrice);
                flightSelInfo.setPlaneStyle(planeStyle);
                flightSelInfo.setAirline(airline);//航空公司
                flightSelInfo.setAirportBuildPrice(buildPrice);//机建费
                flightSelInfo.setStartAirport(flightInfo.getTakeOffAirportName());
                // The arrival airport is set twice here; the second call, with the arrival airport
                // name, is the value that remains.
                flightSelInfo.setArriveAirport(flightInfo.getTakeOffAirportName());
                flightSelInfo.setArriveAirport(flightInfo.getArriveAirportName());
                flightSelInfo.setArriveCityId(flightInfo.getArriveCity());
                flightSelInfo.setArriveCityName(strArriveCityName);
                flightSelInfo.setArriveTime(arriveTime);
                flightSelInfo.setClassType(classType);//舱位类型
                flightSelInfo.setComment(retStr);
                flightSelInfo.setDiscount(discount);//经济舱折扣
                flightSelInfo.setOilPrice(oilPrice);//燃油费
                flightSelInfo.setPrice(price);
                flightSelInfo.setRefundAndTransfer(rufundAndTransfer);//退签备注
                flightSelInfo.setGaiQian(gaiQian);
                flightSelInfo.setStartCityId(flightInfo.getDepartCity());
                flightSelInfo.setStartCityName(strStartCityName);

                // On the return-leg page the flight's date is the return date; everywhere else it
                // is the go date.
                flightSelInfo.setStartDate(blnNeedBack && !"first".equals(strTimes) ? app.strflightBackDate : app.strflightGoDate);
                flightSelInfo.setTimeslot(strTimeSlot);
                flightSelInfo.setSellPrice(classTypeInfo.getSellPrice());
                // A transfer flag of "1" marks a stopover; getStopBy and UPDATE_TRANSFER test for
                // the same value.
                flightSelInfo.setStopBy(flightInfo.getTransfer());
                flightSelInfo.setStartTime(startTime);
                flightSelInfo.setYCabinPrice(yCabinPrice);

                refreshUI(flightSelInfo);
                getCanbins(flightSelInfo);

                if ("1".equals(flightSelInfo.getStopBy()))
                {
                    getStopBy(flightSelInfo);
                }
                else
                {
                    Log.i("FlightListPad", "---no stop---");
                    stop_gotime.setVisibility(View.INVISIBLE);
                    stop_gocity.setVisibility(View.INVISIBLE);
                }

                // Assigned after getCanbins has started its thread. The cabin reply is handled
                // later on the UI thread, so tranferCanbinItem sees this object.
                chooseDoneFsi = flightSelInfo;
            }
        }
        else
        {
            DialogHelper
                    .showErrorDialog(FlightListPad.this, r.getString(R.string.flight_no_carbin), true);
        }

    }

    /*选择好以后替换顶部列的显示*/
    private void refreshUI(FlightSelectedInfo flightInfoGo)
    {
        tv_go_flight_detail.setText(flightInfoGo.getAirline().split(" ")[0] + flightInfoGo.getAirline().split(" ")[1]);
        tv_go_date.setText(flightInfoGo.getStartDate());

        tv_go_time.setText(flightInfoGo.getStartTime());
        tv_go_arrive_time.setText(flightInfoGo.getArriveTime());

        tv_go_station.setText(flightInfoGo.getStartAirport());
        tv_go_arrive_station.setText(flightInfoGo.getArriveAirport());

        tv_go_oil.setText("￥" + Double.parseDouble(flightInfoGo.getAirportBuildPrice()) + "/" + "￥" + Double.parseDouble(flightInfoGo.getOilPrice()));


        tv_go_plane_detail.setText("机型" + flightInfoGo.getPlaneStyle());
    }

    /**
     * Sends the chosen flight to the next step. For a go leg of a round trip it starts this class
     * again as the return leg, with the cities swapped and the go flight attached. On one-way and
     * return-leg pages the intent is not started; it is handed to initialOrder as data for the
     * order panel.
     */
    private void launchActivity(FlightSelectedInfo fsi)
    {
        Log.i("FlightListPad", "---launchActiviyt begin----" + fsi.toString());
        Intent i1 = new Intent(FlightListPad.this, FlightListPad.class);
        i1.putExtra("prefees", prefees);

        if (blnNeedBack)
        {
            i1.putExtra("airlineCompanies", this.getIntent().getStringArrayExtra("airlineCompanies"));
            if ("first".equals(strTimes))
            {
                // 回程查询时起降城市互换
                i1.putExtra("goFlight", fsi);
                i1.putExtra("needback", true);
                i1.putExtra("startcityid", strArriveCityId);
                i1.putExtra("startcity", strArriveCityName);
                i1.putExtra("arrivecityid", strStartCityId);
                i1.putExtra("arrivecity", strStartCityName);
                i1.putExtra("startdate", isGoDay() ? app.strflightGoDate : app.strflightBackDate);
                i1.putExtra("timeslot", strBackSlot);
                i1.putExtra("airlinecompanyid", strAirlineCompanyId);
                i1.putExtra("classgrade", strClassGrade);
                i1.putExtra("times", "second");

                i1.putExtra("strtackoffCity", strtackoffCity);
                i1.putExtra("strreachCity", strreachCity);

                i1.putExtra("hdPrice", hdPrice);
                i1.putExtra("ylPrice", ylPrice);

            }
            else
            {
                i1.putExtra("backFlight", fsi);
                // The go flight chosen on the previous page is passed along unchanged, so the
                // order panel gets both legs from this one intent.
                i1.putExtra("goFlight", this.getIntent().getSerializableExtra("goFlight"));
                i1.putExtra("needback", true);
                i1.putExtra("strtackoffCityS", strtackoffCity);
                i1.putExtra("strreachCityS", strreachCity);
                i1.putExtra("strtackoffCity", this.getIntent().getStringExtra("strtackoffCity"));
                i1.putExtra("strreachCity", this.getIntent().getStringExtra("strreachCity"));

                i1.putExtra("hdPriceS", hdPrice);
                i1.putExtra("ylPriceS", ylPrice);

                i1.putExtra("hdPrice", this.getIntent().getStringExtra("hdPrice"));
                i1.putExtra("ylPrice", this.getIntent().getStringExtra("ylPrice"));


            }
        }
        else
        {
            i1.putExtra("hdPrice", hdPrice);
            i1.putExtra("ylPrice", ylPrice);
            i1.putExtra("goFlight", fsi);
            i1.putExtra("needback", false);
            i1.putExtra("strtackoffCity", strtackoffCity);
            i1.putExtra("strreachCity", strreachCity);
        }

        i1.putExtra("color", R.color.jipiao);

        if (blnNeedBack)
        {
            if ("first".equals(strTimes))
            {
                startActivity(i1);
            }
            else
            {
                // The order layout is pushed first because initialOrder looks up its views by id.
                mHoldView.addNewView(R.layout.flight_order_pad);

                initialOrder(i1);
            }
        }
        else
        {
            mHoldView.addNewView(R.layout.flight_order_pad);
            Log.i("FlightListPad", "---launchActiviyt end and initialOrder----");
            initialOrder(i1);
        }

    }

    /**
     * 获取回程时间段
     */
    private String getBackSlot(FlightSelectedInfo startInfo)
    {
        if (app.strflightGoDate.equals(app.strflightBackDate))
        {
            if (strTimeSlot.equals(r.getStringArray(R.array.start_time)[0]))
            {
                return startInfo.getArriveTime() + "~23:59";
            }

            if (strTimeSlot.equals(startInfo.getTimeslot()))
            {
                return startInfo.getArriveTime() + "~" + getSlotEndTime(strTimeSlot);
            }
        }

        return strTimeSlot;
    }

    /**
     * Takes the part after "~" of the slot's time range; the fourth start_time entry, for example,
     * gives "24:00".
     */
    private String getSlotEndTime(String timeslot)
    {
        return getTimeSlot(timeslot).split("~")[1];
    }

    /**
     * Puts both sort icons back in their starting state after each new result list, so the next
     * price press sorts one way and the next time press the other.
     */
    private void initialSortButton()
    {
        ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
        ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));

        blnPriceASC = false;
        blnTimeASC = true;
    }
	/**
	 * Items of the picker that is open now; CardAdapter reads it for its count and labels, and
	 * initialPay, initialType and initialCard replace it.
	 */
	public String[] data;
	//-------联系人-----------
	private PreferencesHelper mPreferencesHelperContact;
	PreferencesHelper mPreferencesHelperCon;
	PreferencesHelper mPreferencesHelperShip;
	TextView contact_type_value;
	ShipListAdapter mShipListAdapter;
	private ConListAdapter mConListAdapter;
	/**
	 * Snapshot of the contact store and its key set. Rows follow the iteration order of sc, and a
	 * row position maps back to a key through sc.toArray().
	 */
	private Map<String, ?> history_people_con;
	private Set<String> sc;
	private EditText conAddName;
	private EditText conAddNum;

	//---------乘机人--------
	private PeopleListAdapter mPeopleListAdapter;
	/**
	 * mPreferencesHelper, mPreferencesHelperPeo, mPreferencesHelperPA and mPreferencesHelperPE are
	 * each opened on "LOCAL_FLIGHT_PEOPLE_TEMP" by their init methods.
	 */
	private PreferencesHelper mPreferencesHelper;
	private PreferencesHelper mPreferencesHelperPeo;
	PreferencesHelper mPreferencesHelperPA,mPreferencesHelperPE;
	TextView passenger_type_value;
	EditText fpeoaddName,fpeoaddNumber;
	TextView fpeoaddDel;
	ImageView fpeoBoyImg,fpeoGirlImg;
	TextView fpeoaddChildYearValue,fpeoaddChildMonthValue,fpeoaddChildDayValue;
	private Map<String, ?> history_people;
	/**
	 * Row index to tick state for the passenger picker, rebuilt whenever the picker opens.
	 */
	private Map<Integer, Boolean> keypress;
	/**
	 * JSON strings of the last confirmed passengers, compared on the next confirm to decide
	 * whether the order must be submitted again.
	 */
	private ArrayList<String> flightPeoInfos;//选中的乘机人id，选中的乘机人信息
	private String[] dateStr;
	private Dialog dateDialog;
	private String strContactName;
	private String strContactMobile;
	private String idcardPE;
	private String idcardPA;
	//-------报销行程单-----
	RelativeLayout shipFree,shipNofree;
	TextView shipNewAdd;
	ImageView shipNoneedImg,shipNeedImg;
	EditText dispatchName,dispatchTel,dispatchAddress,dispatchCode;
	TextView dispatchDel;
	TextView ship_type_value;
	Intent intentShipDel;
	/**
	 * Two flags saved from the mailing panel: index 0 is free delivery and index 1 is paid
	 * delivery.
	 */
	private boolean[] ship_type;
	private String strPostcode;
	private ListView shipAddressList;
	private PreferencesHelper mPreferencesHelperAdress;
	private Map<String, ?> history_people_ship;
	private Set<String> s;
	TextView foPayPrice;
	RelativeLayout rela_select_people;
	Intent intentContact;
	LinearLayout rela_show_people;
	//筛选
		private TextView[] tvs;
		private String[] strs;
		ImageView rb_isbuy_baoxian;
		
	/**
	 * One dispatcher for the list page, the order panel and every overlay. Many of the views it
	 * touches exist only while their overlay is pushed, and the handlers below rely on the
	 * matching init method having bound them.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pad_fd_back:
			ExitApplication.getInstance().remove((Activity) context);
			((Activity) context).finish();
			break;
	// Every cancel or back control of an overlay pops only the top view of mHoldView.
	case R.id.pad_con_cancel:
	case R.id.pad_contactaoe_cancel:
	case R.id.pad_dispatch_newadd_cancel:
	case R.id.pad_dispatch_cancel:
	case R.id.pad_nameprompt_back:
	case R.id.pad_fo_back:
	case R.id.pad_peoaoe_cancel:
	case R.id.pad_peo_cancel:
	case R.id.pad_typeorcard_cancel:
	case R.id.pad_shipfreeprompt_back:
	case R.id.pad_shipnofreeprompt_back:
			mHoldView.removeNewView();
			break;
		//---联系人-----
		case R.id.pad_con_done:
			Intent datac = new Intent();
			// With an empty store, the panel stays open and a toast asks the user to add a
			// contact.
			if(mPreferencesHelperCon.getSize() == 0){
				Toast.makeText(FlightListPad.this, "您尚未选择添加联系人", 100).show();
			}else {
				// Converts the ticked row back to its store key, then reads the record and shows
				// its name and phone on the order panel.
				sele_id_con = (String) sc.toArray()[selcted_position_con];
				datac.putExtra("selected", sele_id_con);
				mHoldView.removeNewView();

				strContactID = datac.getStringExtra("selected");
				
				String str = mPreferencesHelperContact.getValue(strContactID);
				try {
					JSONObject MJO = new JSONObject(str);
					strContactName = MJO.getString("name");
					strContactMobile = MJO.getString("phone");
					contact_type_value.setText(strContactName+" "+strContactMobile);
					setTextColor(contact_type_value, true);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.pad_con_add:
			mHoldView.addNewView(R.layout.flight_contactaoe_pad);
			Intent intentca = new Intent();
			intentca.putExtra("name", "");
			intentca.putExtra("phone", "");
			intentca.putExtra("request","add");
			initialContactAdd(intentca);
			break;
		// Validates the name and mobile number. Edit mode overwrites the record's own key; add
		// mode writes under the current size, so with keys "0" to "2" stored the new contact gets
		// "3".
		case R.id.pad_contactaoe_done:
			if (CheckInput.isEmpty(conAddName.getText().toString())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_person_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isMobileNumber(conAddNum.getText().toString())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_mobile_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else {
            	
            	if(intentContact!=null&&intentContact.getStringExtra("request").equals("edit")){
                	MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperCon.setValue(intentContact.getStringExtra("id"), new JSONObject(mMapCreator.FpMapCreatorContact(conAddName.getText().toString(), conAddNum.getText().toString())).toString());
                }
                else {
                	MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperCon.setValue(Integer.toString(mPreferencesHelperCon.getSize()), new JSONObject(mMapCreator.FpMapCreatorContact(conAddName.getText().toString(), conAddNum.getText().toString())).toString());
    			}
            	mHoldView.removeNewView() ;
	
				// The key set is reloaded so the contact list rows match the store again.
				history_people_con = mPreferencesHelperCon.getAll();
				sc = history_people_con.keySet();
				mConListAdapter.notifyDataSetChanged();
            }
			break;
		// Deletes the edited contact, calls renameId, then reloads the key set before the list
		// redraws.
		case R.id.pad_contactaoe_del:
        	
			Log.i("FlightListPad", "---con del---"+intentContact.getStringExtra("id"));
        	mPreferencesHelperCon.remove(intentContact.getStringExtra("id"));
        	mPreferencesHelperCon.renameId();
	    	mHoldView.removeNewView();

	        history_people_con = mPreferencesHelperCon.getAll();
			sc = history_people_con.keySet();
			mConListAdapter.notifyDataSetChanged();
			break;
			//---报销行程单---新增
		case R.id.pad_dispatch_newadd_done:
			if (CheckInput.isEmpty(dispatchName.getText().toString().trim())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.fo_receiver_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isMobileNumber(dispatchTel.getText().toString().trim())) {
            	DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.ho_receive_mobile_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else if (CheckInput.isEmpty(dispatchAddress.getText().toString().trim())) {
                DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.fo_address_c))).append(r.getString(R.string.cannot_empty)).toString(), true);
                return;
            }else if (!CheckInput.isPostcode(dispatchCode.getText().toString().trim())) {
            	DialogHelper.showErrorDialog(this, new StringBuilder(String.valueOf(r.getString(R.string.pi_postcode_c))).append(r.getString(R.string.format_error)).toString(), true);
                return;
            }else{
            	// A hidden delete button marks add mode, which writes under the store size; in
            	// edit mode the record keeps its own id.
            	if(dispatchDel.getVisibility()==View.GONE){
            		MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperShip.setValue(Integer.toString(mPreferencesHelperShip.getSize()), new JSONObject(mMapCreator.FpMapCreatorAdress(dispatchName.getText().toString(), dispatchTel.getText().toString(), dispatchAddress.getText().toString(), dispatchCode.getText().toString())).toString());
            	}else{
            		MapCreator mMapCreator = new MapCreator();
                	mPreferencesHelperShip.setValue(intentShipDel.getStringExtra("id"), new JSONObject(mMapCreator.FpMapCreatorAdress(dispatchName.getText().toString(), dispatchTel.getText().toString(), dispatchAddress.getText().toString(), dispatchCode.getText().toString())).toString());
            	}
            }
			mHoldView.removeNewView();

			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			mShipListAdapter.notifyDataSetChanged();
			break;
		case R.id.pad_dispatch_del:
			mPreferencesHelperShip.remove(intentShipDel.getStringExtra("id"));
        	mPreferencesHelperShip.renameId();
	    	mHoldView.removeNewView() ;
			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			mShipListAdapter.notifyDataSetChanged();
			break;
		// Closes the mailing panel. Choosing delivery with no stored address is refused; otherwise
		// the delivery mode, the chosen key and the need flag are read back and applied to the
		// order panel.
		case R.id.pad_dispatch_done:
			if (mPreferencesHelperShip.getSize() == 0&&shipNeedImg.getVisibility()==View.VISIBLE) {
				Toast.makeText(this, "您尚未选择添加地址", 100).show();
			}else{
				Intent datad = new Intent();
				if (mPreferencesHelperShip.getSize() == 0) {
					datad.putExtra("is_ship",false);
				}else{
				datad.putExtra("ship_type",getShipType());
				// selcted_id already holds the stored key of the chosen address.
				datad.putExtra("selcted_id",selcted_id);	
				datad.putExtra("is_ship", shipNeedImg.getVisibility()==View.VISIBLE ? true : false);
				}
				mHoldView.removeNewView() ;

				isBaoxiao = datad.getBooleanExtra("is_ship", false);
				
				if (datad.getBooleanExtra("is_ship", false)) {
					ship_type = datad.getBooleanArrayExtra("ship_type");
					ship_type_value.setText("邮寄行程单");
					setTextColor(ship_type_value, true);
					try {
						// The address fields are read from mPreferencesHelperAdress using the key
						// passed above. A JSON error leaves the previous receiver, phone,
						// address and postcode in place.
						String str2 = mPreferencesHelperAdress.getValue(datad.getStringExtra("selcted_id"));
						JSONObject MJO = new JSONObject(str2);
						strPostcode = MJO.getString("emscode");
						adress = MJO.getString("adress");
						tkReceiver = MJO.getString("name");
						tkPhone = MJO.getString("phone");
					} catch (JSONException e) {
						
					}
				}else {
					ship_type_value.setText("不需要报销行程单");
					setTextColor(ship_type_value, false);
				}
				// The total is recomputed here because paid delivery adds prefees.
				foPayPrice.setText("￥" + initPrice());
			}
			break;
		// Self pickup hides the delivery options and the address list.
		case R.id.pad_dispatch_noneed:
			shipNoneedImg.setVisibility(View.VISIBLE);
			shipNeedImg.setVisibility(View.GONE);
			shipFree.setVisibility(View.GONE);
			shipNofree.setVisibility(View.GONE);
			shipNewAdd.setVisibility(View.GONE);
			shipAddressList.setVisibility(View.GONE);
			break;
		case R.id.pad_dispatch_need:
			shipNoneedImg.setVisibility(View.GONE);
			shipNeedImg.setVisibility(View.VISIBLE);
			shipFree.setVisibility(View.VISIBLE);
			shipNofree.setVisibility(View.VISIBLE);
			shipNewAdd.setVisibility(View.VISIBLE);
			shipAddressList.setVisibility(View.VISIBLE);
			// Showing the delivery options restores the free or paid choice last saved in the
			// application.
			setTogg();
			break;
		// Each option turns its own check on and the other one off, and the pair is saved.
		case R.id.pad_dispatch_free:
			setShipType(true,false);
			break;
		case R.id.pad_dispatch_free_pro:
			mHoldView.addNewView(R.layout.flight_shipfree_prompt_pad);
			initialFreePrompt();
			break;
		case R.id.pad_dispatch_nofree:
			setShipType(false,true);
			break;
		case R.id.pad_dispatch_nofree_pro:
			mHoldView.addNewView(R.layout.flight_shipnofree_prompt_pad);
			initialNofreePrompt();
			break;
		case R.id.pad_dispatch_newadd:
			mHoldView.addNewView(R.layout.flight_dispatch_newadd_pad);
			Intent intentd = new Intent();
			intentd.putExtra("name", "");
			intentd.putExtra("adress_phone", "");
			intentd.putExtra("adress","");
			intentd.putExtra("ems_code", "");
			intentd.putExtra("request","add");
			initialDispatchAdd(intentd);
			break;
			//------乘机人-----
		case R.id.pad_peoaoe_name_prompt:
			mHoldView.addNewView(R.layout.flight_name_prompt_pad);
			initialPeoplePrompt();
			break;
		case R.id.pad_peoaoe_type:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialType();
			break;
		case R.id.pad_peoaoe_cardtype:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialCard();
			break;
		// The gender choice changes only these two images; no field records it, and submitOrder
		// sends an empty gender.
		case R.id.pad_peoaoe_boyimg:
			fpeoBoyImg.setBackgroundResource(R.drawable.img_for);fpeoGirlImg.setBackgroundResource(R.drawable.img_for2);
			break;
		case R.id.pad_peoaoe_girlimg:
			fpeoBoyImg.setBackgroundResource(R.drawable.img_for2);fpeoGirlImg.setBackgroundResource(R.drawable.img_for);
			break;
		case R.id.pad_peoaoe_childbirth:
			DateDialog.Bulider ab = new DateDialog.Bulider(this);
			dateDialog = ab.createDialog(null);
			ab.setMonDateSelcetor(new onDateSelcetor() {
				
				@Override
				public void ondatechange(String date) {
					// The dialog returns a date in "Y-M-D" form, and each part gets its year,
					// month or day suffix. initDate later reads the numbers back by splitting at
					// those suffixes.
					dateStr = date.split("-");
					fpeoaddChildYearValue.setText(dateStr[0]+"年");
					fpeoaddChildMonthValue.setText(dateStr[1]+"月");
					fpeoaddChildDayValue.setText(dateStr[2]+"日");
					
				}
			});
			dateDialog.show();
			break;
		//--新增乘机人
		case R.id.pad_peo_add:
			mHoldView.addNewView(R.layout.flight_peoaddoredit_pad);
			Intent intent1 = new Intent();
			intent1.putExtra("name", "");
			intent1.putExtra("idcard", "");
			intent1.putExtra("request","add");
			initialPeopleAdd(intent1);
			break;
		// Confirms the passenger choice. Each ticked row is mapped to its store key, at least one
		// adult is required, and the order then checks whether the selection changed and rebuilds
		// the passenger rows and price.
		case R.id.pad_peo_done:
			Intent data = new Intent();
			if(mPreferencesHelper.getSize() == 0){
				Toast.makeText(FlightListPad.this, "您尚未选择添加联系人", 100).show();
			}else {
				ArrayList<String> mList = new ArrayList<String>();
				isHasAdult = false;
				// List index i maps to stored key size-1-i: with 4 passengers, row 0 is key "3".
				// Rows never drawn have no keypress entry and count as ticked only when already chosen.
				for (int i = 0; i < history_people.size(); i++) {
					Boolean ticked = keypress.get(i);
					if(ticked != null ? ticked : selected_name.contains(Integer.toString(history_people.size()-1-i))){
						mList.add(Integer.toString(history_people.size()-1-i));
						try {
							 
								// A stored type of "0" counts as an adult; records that fail to
								// parse are skipped for this test but stay selected.
								JSONObject MJSO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size()-1-i)));
								if (Integer.parseInt(MJSO.getString("peotype"))==0) {
									isHasAdult = true;
								}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				if (mList.size() == 0) {
					Toast.makeText(FlightListPad.this, "请选择乘机人", 100).show();
				}else{
					if (!isHasAdult) {
						Toast.makeText(FlightListPad.this, "婴儿或儿童需要要成人陪伴", 100).show();
					}else {
						data.putExtra("selected",mList);//将mList带出一起传进
						mHoldView.removeNewView();
						ArrayList<String>  flightPeoInfosTem = new ArrayList<String>();
						// With the same count, each new record is looked up among the previous
						// JSON strings; if even one is missing, the order is marked for
						// resubmission. For example, two passengers replaced by two where one
						// differs gives arraySize 1 against 2. A different count always means
						// resubmission.
						if(data.getStringArrayListExtra("selected").size()==selected_name.size()){
							int arraySize = 0;
							for (String info : data.getStringArrayListExtra("selected") ) {
								flightPeoInfosTem.add(mPreferencesHelperPeo.getValue(info));
								if (flightPeoInfos.contains(mPreferencesHelperPeo.getValue(info))) {
									arraySize++;
								}
							}
							if (arraySize != selected_name.size()) {
								isNeedSubmit = true;
							}
							flightPeoInfos = flightPeoInfosTem;
						}else {
							isNeedSubmit = true;
						}
						selected_name = data.getStringArrayListExtra("selected");//获取选中所有id
						foPayPrice.setText("￥" + initPrice());
						findViewById(R.id.fd_tv_addpeo_pad).setVisibility(View.GONE);
						ViewGroup.LayoutParams LP = rela_select_people.getLayoutParams();
						// Each passenger row is 59 pixels high, with one row as the minimum, so
						// three passengers make the block 177.
						LP.height = selected_name.size() < 2 ? 59 : selected_name.size() * 59;
						rela_select_people.setLayoutParams(LP);
						// Keeps the first child, the summary label, and drops the rows drawn for
						// the previous selection.
						rela_show_people.removeViews(1, rela_show_people.getChildCount() - 1);
						setBaoXianText(isBaoxian);
						if( selected_name.size() == 0){
							passenger_type_value.setVisibility(View.VISIBLE);
							passenger_type_value.setText("请选择登机人");
							setTextColor(passenger_type_value, false);
							setTextColor(tvs[2], false);
							setTextColor(tvs[3], false);
						}else {
							
						
						// Child and infant rows show the birthday instead of the ID, and their
						// rows and the insurance and mailing labels turn black.
						for (int position = 0; position < selected_name.size(); position++) {
							String string = (String) selected_name.toArray()[position];
						passenger_type_value.setVisibility(View.GONE);
						try {
							LinearLayout passengerRow = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.fd_addpeopele_show_pad, null);
							passengerRow.setLayoutParams(new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 59));
							passengerRow.setGravity(Gravity.CENTER_VERTICAL);
							TextView tv = (TextView) passengerRow.findViewById(R.id.fd_tv_addpeo_pad);
							JSONObject MJO3 = new JSONObject(mPreferencesHelperPeo.getValue(string));
							tv.setText(MJO3.getString("name")+" "+MJO3.getString("idcard"));
							if("1".equals(MJO3.getString("peotype"))){
								tv.setText(MJO3.getString("name")+" "+MJO3.getString("birthday"));
								setTextColor(tv, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
							}
							if("2".equals(MJO3.getString("peotype"))){
								tv.setText(MJO3.getString("name") +" "+MJO3.getString("birthday"));
								setTextColor(tv, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
							}
							// With a single passenger the summary label alone shows it, and the
							// return skips the rest of the handler; the price was already
							// refreshed above.
							if(selected_name.size() == 1){
								passenger_type_value.setVisibility(View.VISIBLE);
								passenger_type_value.setText(MJO3.getString("name")+" "+MJO3.getString("idcard"));
								setTextColor(passenger_type_value, true);
								setTextColor(tvs[2], true);
								setTextColor(tvs[3], true);
								return;
							}

							rela_show_people.addView(passengerRow);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						}
						foPayPrice.setText("￥" + initPrice());
					}
				}
			}
			}
			break;
		// A hidden delete button means the form is adding a passenger; otherwise it is editing the
		// record named by intentDel.
		case R.id.pad_peoaoe_done:
			if (fpeoaddDel.getVisibility() == View.GONE) {
				if(!checkName(fpeoaddName)){
					return;
				}
				Log.i("FlightListPad", "---peotype444---"+peotypeAdd);
				// The ID number is checked only for an adult whose certificate index is 0; every
				// other combination skips the check.
				if (peotypeAdd != 0 || !(card_type == 0)) {
				}else {
					if (!CheckInput.isIdCardNo(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "身份证输入错误", 150).show();
						return;
					}else if (CheckInput.isEmpty(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "请输入正确的证件号码", 150).show();
		                return;
		            }
				}
				// initDate passes the year label Y to setYear, which stores year Y+1900. getYear
				// then returns Y, and setYear(Y-1900) brings the date back to year Y before it is
				// formatted.
				initDate();
				if (date != null) {
					 Log.i("FlightListPad", "---birthday111---"+date.getYear());
					 date.setYear(date.getYear()-1900);
				}
	              birthday = date != null ? sdf.format(date) : "";
				  Log.i("FlightListPad", "---birthday 2014-02-26 ?---"+birthday);
				  try{
		         		    // For an adult the date is null, so getTime throws, the catch logs it,
		         		    // and saving continues. A child or infant date later than now stops
		         		    // with a toast.
		         		    if(date.getTime() > System.currentTimeMillis())
		         		    {
		         		        //如果时间不满足，弹出提示
		         		    	Toast.makeText(FlightListPad.this, "所选日期晚于今天", 100).show();
		         		        return;
		         		    }
	                }catch (Exception e) {
						e.printStackTrace();
					}
			namePA = fpeoaddName.getText().toString();
    		idcardPA = fpeoaddNumber.getText().toString();
    		 // New records take the current store size as their key, which puts them after every
    		 // existing key.
    		 String newKey = Integer.toString(mPreferencesHelperPA.getSize());
    		mPreferencesHelperPA.setValue(newKey, new JSONObject(MapCreator.FpMapCreatorPeople(namePA, Integer.toString(card_type), idcardPA, Integer.toString(peotypeAdd), birthday, getResources().getStringArray(R.array.certification_type)[card_type])).toString());
    		Log.i("FlightListPad", "---77---"+mPreferencesHelperPA.getValue(newKey));

    		mHoldView.removeNewView();

    		// The selection is emptied and the ticks are rebuilt from scratch, because keys may
    		// have shifted after the change.
    		FIRST_INIT = true;
        	selected_name = new ArrayList<String>();
	        history_people = mPreferencesHelper.getAll();
			mPeopleListAdapter.notifyDataSetChanged();
			}else {
	
				if(!checkName(fpeoaddName)){
					return;
				}
				if (peotypeAdd != 0 || !(card_type == 0)) {
				}else {
					if (!CheckInput.isIdCardNo(fpeoaddNumber.getText().toString())) {
							Toast.makeText(FlightListPad.this, "身份证输入错误", 150).show();
							return;
					}else if (CheckInput.isEmpty(fpeoaddNumber.getText().toString())) {
						Toast.makeText(FlightListPad.this, "请输入正确的证件号码", 150).show();
		                return;
		            }
				}
				initDate();
				if (date != null) {
					 Log.i("FlightListPad", "---birthday222---"+date.getYear());
					 date.setYear(date.getYear()-1900);
				}
                birthday = date != null ? sdf.format(date) : "";
                Log.i("FlightListPad", "---birthday333---"+birthday);
       		 	try{
	                   if(date.getTime() > System.currentTimeMillis())
		         		    {
		         		        //如果时间不满足，弹出提示
		         		    	Toast.makeText(FlightListPad.this, "所选日期晚于今天", 100).show();
		         		        return;
		         		    }
	           	}catch(Exception e){
            		e.printStackTrace();
            	}
			// Editing removes the old record, calls renameId, then writes the edited one under the
			// store size, so it is stored again as a new key.
			mPreferencesHelperPE.remove(intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.renameId();
	    	namePE = fpeoaddName.getText().toString();
    		idcardPE = fpeoaddNumber.getText().toString();		
    		mPreferencesHelperPE.setValue(Integer.toString(mPreferencesHelperPE.getSize()), new JSONObject(MapCreator.FpMapCreatorPeople(namePE, Integer.toString(card_type), idcardPE, Integer.toString(peotypeAdd), birthday,getResources().getStringArray(R.array.certification_type)[card_type])).toString());
    		Log.i("FlightListPad", "---99---"+mPreferencesHelperPE.getValue(Integer.toString(mPreferencesHelperPE.getSize())));
    		mHoldView.removeNewView(); 
    		
    		FIRST_INIT = true;
        	selected_name = new ArrayList<String>();
	        history_people = mPreferencesHelper.getAll();
			mPeopleListAdapter.notifyDataSetChanged();
		}
	
			break;
		// Deletes the edited passenger and resets the tick map and the selection, so no old row
		// index points at a shifted key.
		case R.id.pad_peoeaoe_del:
	    	Log.i("FlightListPad", "---del id is---"+intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.remove(intentDel.getStringExtra("id"));
	    	mPreferencesHelperPE.renameId();
			mHoldView.removeNewView() ;
	
			FIRST_INIT = true;
	        history_people = mPreferencesHelper.getAll();
			Log.i("FlightListPad", "---after del history_people---" + history_people.size());

			keypress = new HashMap<Integer, Boolean>();
			selected_name = new ArrayList<String>();

			mPeopleListAdapter.notifyDataSetChanged();
			break;
			
		// Every flight is told to compare by time, then the list is sorted, and reversed when
		// blnTimeASC is true; the flag flips afterwards, so each press changes the direction.
		case R.id.padfl_tv_sort_time://时间排序
			for (int i = 0; i < flightInfos.size(); i++) {
				flightInfos.get(i).setSort("time");
	        }
			if(blnTimeASC){
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));
				Collections.sort(flightInfos);
				Collections.reverse(flightInfos);
			}else{
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_ckeck));
				Collections.sort(flightInfos);
			}

			adapter.setAdapter(flightInfos);
			adapter.setCount(flightInfos.size());
			adapter.notifyDataSetChanged();
			
			blnTimeASC=!blnTimeASC;
			if(blnPriceASC){
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_normal));
			}else{
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
			}
			
			break;
		// Same scheme as the time sort, keyed on price. The other button's icon is redrawn so both
		// icons match their flags.
		case R.id.padfl_tv_sort_price://价格排序
			for (int i = 0; i < flightInfos.size(); i++) {
				flightInfos.get(i).setSort("price");
	        }
			if(blnPriceASC){
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
				Collections.sort(flightInfos);
				Collections.reverse(flightInfos);
			}else{
				this.ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_normal));
				Collections.sort(flightInfos);
			}

			adapter.setAdapter(flightInfos);
			adapter.setCount(flightInfos.size());
			adapter.notifyDataSetChanged();
			
			blnPriceASC=!blnPriceASC;
			if(blnTimeASC){
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_above_ckeck));
			}else{
				this.ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));
			}
			
			break;
		// Builds the airline choice list with the no-limit entry first, followed by every company,
		// so two companies give three entries. The result returns to onActivityResult under
		// FILTER.
		case R.id.padfl_tv_ac_filter://航司筛选
			
			LinkedHashMap<String, String> notLimit = new LinkedHashMap<String , String>();
		    notLimit.put("companyname", r.getString(R.string.not_limit));
		    notLimit.put("companycode", "");
			
			ArrayList<String> map = Common.getFlightCompanyList(this);
			List<String> lAirlineCompany = new ArrayList<String>();
			for (int i = 0; i <= map.size(); i++) {
				if(i==0)
				lAirlineCompany.add("不限");
				else
				lAirlineCompany.add(map.get(i-1));
			}
			
			strs = lAirlineCompany.toArray(new String[0]);
			Log.i("FlightListPad", "---strs---" + strs);
			Intent mIntent = new Intent(this,FlightFilterPad.class);
			mIntent.putExtra("flts",flt_selected);
			mIntent.putExtra("strs",strs);
			startActivityForResult(mIntent,FILTER);
			
			break;
		case R.id.pad_fl_iv_left:
			changDatePaker(R.id.pad_fl_iv_left, null);
			break;
		case R.id.pad_fl_iv_right:
			changDatePaker(R.id.pad_fl_iv_right, null);
			break;
			
		// Continues with the flight in the header and its current cabin; nothing happens before a
		// flight has been chosen.
		case R.id.padfd_tv_order:
			if (chooseDoneFsi != null) {
				launchActivity(chooseDoneFsi);
			}
			break;
			//======乘机人======
		case R.id.padfo_select_people:
			mHoldView.addNewView(R.layout.flight_people_pad);
			Intent t_int = new Intent();
			t_int.putExtra("ishasChild", isHasBabyTK(1));
			t_int.putExtra("ishasBaby", isHasBabyTK(2));
			t_int.putExtra("blnNeedBack", blnNeedBack);
			initialPeople(t_int);
			break;
		// The contact picker marks the contact confirmed last time, if there is one.
		case R.id.padfo_select_contact:
			mHoldView.addNewView(R.layout.flight_con_pad);
			Intent c_int = new Intent();
			if(strContactID!=null){
				c_int.putExtra("pre_sele",strContactID);
			}
			initialContact(c_int);
			break;
		// Flipping insurance changes every passenger's total and forces a new submit.
		case R.id.padfo_is_buy_baoxian:
			isBaoxian=!isBaoxian;
			if(isBaoxian){
				this.rb_isbuy_baoxian.setBackgroundResource(R.drawable.icon_is);
			}else{
				this.rb_isbuy_baoxian.setBackgroundResource(R.drawable.icon_no);
			}
			setBaoXianText(isBaoxian);
			isNeedSubmit = true;
			foPayPrice.setText("￥" + initPrice());
			break;
		case R.id.padfo_ship_ticket:
			mHoldView.addNewView(R.layout.flight_dispatch_pad);
			initialDispatch(isBaoxiao);
			break;
		case R.id.padfo_selct_paytype:
			mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
			initialPay();
			break;
		// Validates first. A changed or never-submitted order is submitted, which leads on to
		// payOrder; an unchanged one goes straight to payment with the stored ids.
		case R.id.padfo_pay:
			if (!checkInputPay()) {
				return;
			} else {
				if (isNeedSubmit) {
					doSubmit();
				} else {
					payOrder();
				}
			}
			break;
		}
	}
    TextView dispatchDone, dispatchCancel;

    ImageView shipNofreeImg;

    private String name, adress_phone, adress_detail, ems_code;

    ImageView shipFreeImg;
    /** 联系人信息 **/
    private String strContactEmail, memberid;

    private String strTftBussId;

    TextView tv_go_tempus_price_pad;// 往程飞人特价
    TextView tv_back_tempus_price_pad;// 返程飞人特价
    /**
     * One total per selected passenger, filled by initPrice in selected_name order and read by
     * submitOrder in the same order.
     */
    private double[] singleTotalPrices;// 每位乘机人的总价
    private TextView conAddCancel, conAddDone, conAddDel;

    /**
     * 校验价格真实性
     * 
     * @param soop
     */
    private void checkPics(submitOrderOutPut soop) {

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle(r.getString(R.string.hint));
        ab.setMessage("机票价格已经变动，请确认支付，谢谢!");
        ab.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!"".equals(soop.getGoParPrice())
                        && soop.getGoParPrice() != null) {
                    flightInfoGo.setSellPrice(soop.getGoParPrice());
                    flightInfoGo.setPrice(soop.getGoParPrice());
                    tv_go_tempus_price_pad.setText("￥" + soop.getGoParPrice());
                    tv_go_tempus_price_pad.setTextColor(r.getColor(R.color.color12));
                    foPayPrice.setText("￥" + initPrice());
                    foPayPrice.setTextColor(r.getColor(R.color.color12));
                }
                // The return price is applied only for round trips, and only when the reply
                // carries a non-empty return par price.
                if (blnNeedBack && !"".equals(soop.getBackParPrice())) {
                    flightInfoBack.setSellPrice(soop.getBackParPrice());
                    flightInfoBack.setPrice(soop.getBackParPrice());
                    tv_back_tempus_price_pad.setText("￥"
                            + soop.getBackParPrice());
                    tv_back_tempus_price_pad.setTextColor(r.getColor(R.color.color12));
                    foPayPrice.setText("￥" + initPrice());
                    foPayPrice.setTextColor(r.getColor(R.color.color12));
                }

            }
        });
        ab.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ExitApplication.getInstance().remove(FlightListPad.this);
                finish();

            }
        });

        ab.create().show();

    }

    /**
     * 提交订单
     */
    private void doSubmit() {
        final long timeStart = System.currentTimeMillis();
        mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(
                r.getString(R.string.progress_submit)).setnegative(
                        r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        new Thread(new Runnable() {

            @Override
            public void run() {
                // 未登录时按联系人手机号获取memberid
                if ("".equals(memberid)) {
                    LoginData ld = new LoginData(FlightListPad.this, false);
                    Log.i("FlightListPad", "---strContactMobile in submit is ---"
                            + strContactMobile);
                    // The returned array gives the member id at index 0 and the mobile number at
                    // index 1.
                    final String[] ret = ld.getMemberInfo(strContactMobile,
                            handler, "F");
                    memberid = ret[0];
                    strMobile = ret[1];
                }

                if ("".equals(memberid)) {
                    handler.obtainMessage(17,
                            "请登录后再试").sendToTarget();
                    return;
                }
                Log.i("FlightListPad", "---memberid in submit is ---"
                        + memberid);

                // 提交订单
                final Object o = submitOrder(memberid);
                submitOrderOutPut put = (submitOrderOutPut) o;
                if (o != null && put.getResultCode() != null) {
                    Log.i("FlightListPad", "---submit response ---"
                            + put.getResultCode());
                }

                // A null result means submitOrder failed before or during the call; the exception
                // text it saved goes only to the log.
                if (null == o) {
                    handler.obtainMessage(17,
                            "提交订单失败").sendToTarget();
                    Log.d(strErrorMessage, strErrorMessage);
                } else {
                    if ("00000".equals(put.getResultCode())) {
                        strTftBussId = put.getMemerChantID();
                        strOrderno = put.getOrderID();
                        final String strAllPrice = put.getTotalPrice();

                        strPayDiscountPrice = strAllPrice;
                        strTfOrderId = put.getMemerChantNo();
                        // 订单已提交，无需再次提交
                        isNeedSubmit = false;

                        StatService
                        .onEventDuration(
                                FlightListPad.this,
                                "F_order",
                                "航班下单耗时",
                                System.currentTimeMillis()
                                - timeStart);

                        handler.obtainMessage(50)
                        .sendToTarget();
                        return;
                    } else {
                        // 统计下单失败耗时
                        StatService.onEventDuration(FlightListPad.this,
                                "F_order", "航班下单耗时",
                                System.currentTimeMillis() - timeStart);
                        // Without a server message the fallback string goes to the error case 22;
                        // otherwise 52 gets the whole submitOrderOutPut object.
                        handler.obtainMessage(
                                ObjectIsNull.check(put.getResultMessage()) ? 22 : 52,
                                ObjectIsNull.check(put.getResultMessage()) ? r.getString(R.string.foc_submit_fail) : o)
                                .sendToTarget();
                    }
                }
            }
        }).start();
    }

    /**
     * Starts payment for the stored order. payInput 0 only posts 56 to close the dialog, values 1
     * to 4 call TempusPayHelper with the stored ids and the pay type from switchPay, and any other
     * value does nothing.
     */
    private void payOrder() {
        switch (payInput) {

        case 0:
            handler.obtainMessage(56).sendToTarget();
            break;
        case 1:
        case 2:
        case 3:
        case 4:
            StatService.onEvent(FlightListPad.this, "腾付通支付", "pass", 1);
            Toast.makeText(this, "订单提交成功", 100).show();
            final TempusPayHelper th = new TempusPayHelper(FlightListPad.this);
            // The merchant name sent is DefaultName, the first passenger's name set by getBoards
            // during checkInputPay.
            th.applyPay(
                    strTfOrderId,
                    strTftBussId,
                    "merChantTest=0&merChantPaytype="
                            + switchPay()
                            + "&merChantName=" + DefaultName,
                    "", FlightListPad.this);

            break;

        default:
            break;
        }
    }

    /**
     * Turns payInput into the pay-type code of the payment string: 2 gives 3, and every other
     * value, 3 included, gives 0.
     */
    int switchPay() {

        int tft = 0;

        switch (payInput) {
        case 1:
            tft = 0;
            break;

        case 2:
            tft = 3;
            break;

        }

        return tft;
    }

    // 提交订单调用接口
    private submitOrderOutPut submitOrder(String memberid) {
        Log.i("FlightListPad", "---begin submit---");
        Log.i("FlightListPad", "---begin submit flightInfoGo is ---"
                + flightInfoGo.toString());
        try {
            final SubmitOrderInputbean flightBean = new SubmitOrderInputbean();
            flightBean.setMemberID(memberid);
            flightBean.setFlightType(blnNeedBack ? "2" : "1");
            // sequence: 1-去程; 2-返程
            flightBean.setSequence("1");
            flightBean.setFlightDate(flightInfoGo.getStartDate());
            flightBean.setIsBulidTFT("0");
            flightBean.setPlanesty(flightInfoGo.getPlaneStyle()); // 机型
            flightBean.setTax(flightInfoGo.getAirportBuildPrice());// 机建
            flightBean.setFuel(flightInfoGo.getOilPrice());
            flightBean.setDepartCity(flightInfoGo.getStartCityId());// 出发城市
            flightBean.setArriveCity(flightInfoGo.getArriveCityId()); // 到达城市
            flightBean.setFlightNo(flightInfoGo.getAirline().split(" ")[1]); // 航班号
            flightBean.setyCanbinPrice(flightInfoGo.getYCabinPrice());
            flightBean.setTakeOfftime(flightInfoGo.getStartTime()); // 起飞时间
            flightBean.setArrivetime(flightInfoGo.getArriveTime());// 到达时间
            flightBean.setChildPrice(flightInfoGo.getChildPrice()); // 儿童参考价
            flightBean.setChildSellPrice(flightInfoGo.getChildPrice()); // 儿童特价
            flightBean.setChdClassCode(flightInfoGo.getChdCabin()); // 儿童舱位等级
            flightBean.setChdTax(flightInfoGo.getChdTax()); // 儿童机建
            flightBean.setChdFule(flightInfoGo.getChdFuel()); // 儿童燃油
            flightBean.setCanbinInfo(getCangwei(flightInfoGo.getClassType()));// 舱位，对应成人儿童的舱位
            flightBean.setAdultPrice(flightInfoGo.getPrice()); // 成人参考价
            flightBean.setSellPrice(flightInfoGo.getSellPrice()); // 成人特价
            // The cabin code is the tail of the class type: the last two characters when it ends
            // in "1", otherwise the last one. "ABCY" gives "Y" and "ABCY1" gives "Y1".
            String flgoClassType = flightInfoGo.getClassType();

            // 舱位类型以1结尾时取最后两位作为舱位代码，否则只取最后一位
            if ("1".equals(flgoClassType.substring(flgoClassType.length() - 1))
                    && flgoClassType.length() >= 2) {
                flightBean.setClassCode(flgoClassType.substring(
                        flightInfoGo.getClassType().length() - 2,
                        flightInfoGo.getClassType().length()));

            } else {
                flightBean.setClassCode(flgoClassType.substring(
                        flightInfoGo.getClassType().length() - 1,
                        flightInfoGo.getClassType().length()));

            }

            // An infant price of "anyType{}" is sent as "0".
            flightBean.setInfantPrice("anyType{}".equals(flightInfoGo
                    .getBabyPrice()) ? "0" : flightInfoGo.getBabyPrice());
            flightBean.setInfantSellPrice("anyType{}".equals(flightInfoGo
                    .getBabyPrice()) ? "0" : flightInfoGo.getBabyPrice());
            // 退改签信息
            flightBean.setRefundInfo(flightInfoGo.getRefundAndTransfer()); // 退票数据
            flightBean.setEndorseInfo(flightInfoGo.getGaiQian()); // 改签数据
            flightBean.setRerouteInfo(flightInfoGo.getGaiQian()); // 转签数据
            // 折扣
            flightBean.setDiscount(flightInfoGo.getDiscount());
            flightBean.setLinkName(strContactName); // 联系人名字
            flightBean.setLinkmobel(strContactMobile); // 联系人手机号码
            flightBean.setEmail(strContactEmail); // 联系人邮件
            flightBean.setLinkaddress("");
            // Both flags come from isBaoxiao: true sends "1" for delivery and itinerary, and false
            // sends "0".
            flightBean.setIsneedPs(isBaoxiao ? "1" : "0"); // 是否需要配送 0否1是
            flightBean.setIsNeedItinerary(isBaoxiao ? "1" : "0"); // 是否需要报销凭证
            // 送票人信息
            flightBean.setRecipients(tkReceiver); // 送票人名字
            flightBean.setDistributionaddress(adress); // 送票人地址
            flightBean.setClient_Code(Constant.getFlightOrderType(context));
            flightBean.setAirCode(flightInfoGo.getAirlineCompanyCode());
            // 支付金额
            flightBean.setAllTotalPrice(foPayPrice.getText().toString());
            // The return leg goes in a separate bean with sequence "2", built from flightInfoBack
            // the same way as the go leg.
            if (blnNeedBack) {
                final SubmitOrderBackInputbean toFlightBean = new SubmitOrderBackInputbean();
                toFlightBean.setSequence("2");
                toFlightBean.setAirCode(flightInfoBack.getAirlineCompanyCode());

                toFlightBean.setTakeOfftime(flightInfoBack.getStartTime()); // 返程起飞时间
                toFlightBean.setArrivetime(flightInfoBack.getArriveTime());// 返程到达时间
                toFlightBean.setInfantPrice(flightInfoBack.getBabyPrice());
                toFlightBean.setInfantSellPrice(flightInfoBack.getBabyPrice());

                toFlightBean.setChildPrice(flightInfoBack.getChildPrice());
                toFlightBean.setChildSellPrice(flightInfoBack.getChildPrice());

                toFlightBean.setDiscount(flightInfoBack.getDiscount());
                toFlightBean.setFlightDate(flightInfoBack.getStartDate()); // 返程航班期
                // 成人舱位
                toFlightBean
                .setCanbinInfo(getCangwei(flightInfoBack.getClassType()));
                toFlightBean.setFlightNo(flightInfoBack.getAirline().split(
                        " ")[1]); // 返程航班号
                String flbackClassType = flightInfoBack.getClassType();

                if ("1".equals(flbackClassType.substring(flbackClassType
                        .length() - 1))
                        && flbackClassType.length() >= 2) {
                    toFlightBean.setClassCode(flbackClassType.substring(
                            flightInfoBack.getClassType().length() - 2,
                            flightInfoBack.getClassType().length()));

                } else {
                    toFlightBean.setClassCode(flbackClassType.substring(
                            flightInfoBack.getClassType().length() - 1,
                            flightInfoBack.getClassType().length()));

                }

                toFlightBean.setFuel(flightInfoBack.getOilPrice()); // 返程航班燃油
                toFlightBean.setPlanesty(flightInfoBack.getPlaneStyle()); // 机型
                toFlightBean.setAdultPrice(flightInfoBack.getPrice());
                toFlightBean.setArriveCity(flightInfoBack.getArriveCityId()); // 到达城市
                toFlightBean.setSellPrice(flightInfoBack.getSellPrice());
                toFlightBean.setDepartCity(flightInfoBack.getStartCityId());
                toFlightBean.setTax(flightInfoBack.getAirportBuildPrice());
                toFlightBean.setRefundInfo(flightInfoBack.getRefundAndTransfer());
                toFlightBean.setEndorseInfo(flightInfoBack.getGaiQian());
                toFlightBean.setRerouteInfo(flightInfoBack.getGaiQian());
                toFlightBean.setyCanbinPrice(flightInfoBack.getYCabinPrice());
                toFlightBean.setChdClassCode(flightInfoBack.getChdCabin());
                toFlightBean.setChdTax(flightInfoBack.getChdTax());
                toFlightBean.setChdFule(flightInfoBack.getChdFuel());
                flightBean.setBackOrderInfo(toFlightBean);
            }

            // 乘机人信息
            List<Passengerbean> boardList = new ArrayList<Passengerbean>();
            int i = 0;
            // Each getBoards row holds name, certificate type, number, contact mobile, "0",
            // passenger type and birthday, in that order.
            for (ArrayList<String> strs : getBoards()) {
                Passengerbean boardBean = new Passengerbean();
                boardBean.setName(strs.get(0));
                boardBean.setCardType(strs.get(1));
                // A passenger with a birthday, that is a child or infant, is sent with certificate
                // type "0"; adults keep the type from the row.
                if ("".equals(strs.get(6))) {
                    boardBean.setCardType(strs.get(1));
                } else {
                    boardBean.setCardType("0");
                }
                boardBean.setCardNo(strs.get(2));
                boardBean.setGender(""); // 乘机人性别
                // 乘客类型
                boardBean.setPassengerType(String.valueOf(Integer
                        .parseInt(strs.get(5)) + 1));
                boardBean.setBirthday(strs.get(6));
                boardBean.setTotalPrice(String.valueOf(singleTotalPrices[i++]));

                // 保险要在乘机人里面
                List<insuranceBean> insList = new ArrayList<insuranceBean>();
                insuranceBean insbean = new insuranceBean();
                // Each passenger carries getSecCount copies at the fixed unit price; the count is
                // 0 when insurance is off.
                insbean.setNum(String.valueOf(getSecCount())); // 保险份数
                insbean.setUnitPrice(String.valueOf(Constant.INSURANCE_PRICE)); // 保险单价
                insList.add(insbean);
                boardBean.setInsurance(insList);
                boardList.add(boardBean);

            }
            flightBean.setPassengers(boardList);

            // 配送信息：0免费配送，1付费配送
            flightBean.setDeliveryMethod(ship_type == null || !isBaoxiao ? "" : (ship_type[0] ?
                    "1" : "3"));
            // The delivery method set just above is empty when no itinerary is wanted or no choice
            // was saved, "1" for free delivery and "3" otherwise. The fee below is sent only for
            // paid delivery.
            flightBean.setPsfees(ship_type == null || !isBaoxiao ? "" : ship_type[1] ?
                    prefees : "");
            Log.i("FlightListPad", "---begin submit---");
            Log.i("FlightListPad", "---begin submit flightBean is ---"
                    + flightBean.toString());

            // 提交订单
            final FlightNewOrderDao flightManager = new FlightNewOrderDao(
                    this);
            return flightManager.submitOrder(flightBean);

        } catch (Exception ex) {
            strErrorMessage = ObjectIsNull.check(ex.getMessage()) ? r
                    .getString(R.string.foc_submit_fail) : ex.getMessage();
            return null;
        }
    }

    /**
     * Opens the contact form for a new contact: the fields start empty and the delete button is
     * hidden. A phone passed in the list format "label number" is cut down to the number.
     */
    private void initialContactAdd(Intent intent) {
        intentContact = intent;
        nameAddCon = intent.getStringExtra("name");
        phoneAddCon = intent.getStringExtra("phone");
        if (!CheckInput.isEmpty(phoneAddCon)) {
            phoneAddCon = phoneAddCon.split(" ")[1];
        }

        conAddCancel = (TextView) findViewById(R.id.pad_contactaoe_cancel);
        conAddDone = (TextView) findViewById(R.id.pad_contactaoe_done);
        conAddName = (EditText) findViewById(R.id.pad_contactaoe_name);
        conAddNum = (EditText) findViewById(R.id.pad_contactaoe_num);
        conAddDel = (TextView) findViewById(R.id.pad_contactaoe_del);
        conAddCancel.setOnClickListener(this);
        conAddDone.setOnClickListener(this);
        conAddDel.setOnClickListener(this);
        conAddDel.setVisibility(View.GONE);
    }

    private String nameAddCon, phoneAddCon;

    /**
     * Same binding as the add form, but the fields are filled and delete is shown. The phone comes
     * from the list row as "label number", so splitting on the space keeps only the number.
     */
    private void initialContactEdit(Intent intent) {
        intentContact = intent;
        nameAddCon = intent.getStringExtra("name");
        phoneAddCon = intent.getStringExtra("phone");
        if (!CheckInput.isEmpty(phoneAddCon)) {
            phoneAddCon = phoneAddCon.split(" ")[1];
        }

        conAddCancel = (TextView) findViewById(R.id.pad_contactaoe_cancel);
        conAddDone = (TextView) findViewById(R.id.pad_contactaoe_done);
        conAddName = (EditText) findViewById(R.id.pad_contactaoe_name);
        conAddNum = (EditText) findViewById(R.id.pad_contactaoe_num);
        conAddDel = (TextView) findViewById(R.id.pad_contactaoe_del);
        conAddCancel.setOnClickListener(this);
        conAddDone.setOnClickListener(this);
        conAddDel.setOnClickListener(this);
        conAddName.setText(nameAddCon);
        conAddNum.setText(phoneAddCon);
        conAddDel.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the saved delivery choice from the check marks: index 0 is free and index 1 is paid.
     */
    boolean[] getShipType() {
        return new boolean[] { shipFreeImg.getVisibility() != View.GONE,
                shipNofreeImg.getVisibility() != View.GONE };
    }

    /**
     * Opens an empty address form. The values read from the intent are kept in fields but not
     * shown.
     */
    private void initialDispatchAdd(Intent intent) {
        initialDispatchAoe();
        dispatchDel.setVisibility(View.GONE);
        mPreferencesHelperShip = new PreferencesHelper(this,
                "LOCAL_FLIGHT_SHIP_ADRESS");
        name = intent.getStringExtra("name");
        adress_phone = intent.getStringExtra("adress_phone");
        adress_detail = intent.getStringExtra("adress");
        ems_code = intent.getStringExtra("ems_code");
    }

    /**
     * Opens the address form filled from the stored record with the given id; a parse error leaves
     * the fields empty.
     */
    private void initialDispatchEdit(Intent intent) {
        intentShipDel = intent;
        initialDispatchAoe();
        dispatchDel.setVisibility(View.VISIBLE);
        mPreferencesHelperShip = new PreferencesHelper(this,
                "LOCAL_FLIGHT_SHIP_ADRESS");
        name = intent.getStringExtra("name");
        adress_phone = intent.getStringExtra("adress_phone");
        adress_detail = intent.getStringExtra("adress");
        ems_code = intent.getStringExtra("ems_code");

        JSONObject MJSON;
        try {
            MJSON = new JSONObject(mPreferencesHelperShip.getValue(intent
                    .getStringExtra("id")));
            dispatchName.setText(MJSON.getString("name"));
            dispatchTel.setText(MJSON.getString("phone"));
            dispatchAddress.setText(MJSON.getString("adress"));
            dispatchCode.setText(MJSON.getString("emscode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定初始化邮寄机票地址新建编辑界面
     */
    private void initialDispatchAoe() {
        dispatchCancel = (TextView) findViewById(R.id.pad_dispatch_newadd_cancel);
        dispatchDone = (TextView) findViewById(R.id.pad_dispatch_newadd_done);
        dispatchCancel.setOnClickListener(this);
        dispatchDone.setOnClickListener(this);

        dispatchName = (EditText) findViewById(R.id.pad_dispatch_newadd_name);
        dispatchTel = (EditText) findViewById(R.id.pad_dispatch_newadd_tel);
        dispatchAddress = (EditText) findViewById(R.id.pad_dispatch_newadd_add);
        dispatchCode = (EditText) findViewById(R.id.pad_dispatch_newadd_num);

        dispatchDel = (TextView) findViewById(R.id.pad_dispatch_del);
        dispatchDel.setOnClickListener(this);
    }

    /**
     * 点击查看非免费条件
     */
    private void initialNofreePrompt() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.pad_shipnofreeprompt_back);
        ll.setOnClickListener(this);
    }

    /**
     * 点击查看免费邮寄条件
     */
    private void initialFreePrompt() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.pad_shipfreeprompt_back);
        ll.setOnClickListener(this);
    }
	
	TextView foBack;
	TextView foPay;
	RelativeLayout rela_select_contact;
	RelativeLayout rela_selct_ship_ticket;
	
	RelativeLayout linear_selct_paytype;
	
	TextView tv_sogb_pad;
	TextView tv_go_date_pad;
	TextView tv_back_date_pad;
	TextView tv_go_time_pad;
	TextView tv_go_arrive_time_pad;
	TextView tv_back_time_pad;
	TextView tv_back_arrive_time_pad;
	TextView tv_go_station_pad;
	TextView tv_go_arrive_station_pad;
	TextView tv_back_station_pad;
	TextView tv_back_arrive_station_pad;
	TextView tv_go_plane_detail_pad;
	TextView tv_back_plane_detail_pad;
	TextView tv_go_flight_detail_pad;
	TextView tv_back_flight_detail_pad;
	TextView tv_go_oil_pad;
	TextView tv_back_oil_pad;
	TextView tv_go_class_pad;
	TextView tv_back_class_pad;
	 ListView conList;
	 RelativeLayout contactAdd;
	TextView contactDone;
	TextView contactBack;
	
	
	
	
	// 初始化时间
		void initDate() {
			switch (peotypeAdd) {
			case 0:
				date = null;
				break;
			case 1:
				date = new Date();
				date.setYear(Integer.parseInt(fpeoaddChildYearValue.getText()
						.toString().split("年")[0]));
				date.setMonth(Integer.parseInt(fpeoaddChildMonthValue.getText()
						.toString().split("月")[0]) - 1);
				date.setDate(Integer.parseInt(fpeoaddChildDayValue.getText()
						.toString().split("日")[0]));
				break;
			case 2:
				date = new Date();
				date.setYear(Integer.parseInt(fpeoaddChildYearValue.getText()
						.toString().split("年")[0]));
				date.setMonth(Integer.parseInt(fpeoaddChildMonthValue.getText()
						.toString().split("月")[0]) - 1);
				date.setDate(Integer.parseInt(fpeoaddChildDayValue.getText()
						.toString().split("日")[0]));
				break;
			default:
				break;
			}
		}
	
		/**
		 * Loads the contacts and marks the row whose key equals "pre_sele"; when there is no such
		 * key, the first row stays marked.
		 */
		private void initialContact(Intent intent) {
			mPreferencesHelperCon = new PreferencesHelper(
					FlightListPad.this, "LOCAL_FLIGHT_CONTACT");
			history_people_con = mPreferencesHelperCon.getAll();
			sc = history_people_con.keySet();
			selcted_position_con = 0;
			
			contactBack = (TextView) findViewById(R.id.pad_con_cancel);
			contactBack.setOnClickListener(this);
			contactDone = (TextView) findViewById(R.id.pad_con_done);
			contactDone.setOnClickListener(this);
			contactAdd = (RelativeLayout) findViewById(R.id.pad_con_add);
			contactAdd.setOnClickListener(this);
			conList = (ListView) findViewById(R.id.pad_con_list);
			conList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			mConListAdapter = new ConListAdapter();
			conList.setAdapter(mConListAdapter);
			try {
				sele_id_con = intent.getStringExtra("pre_sele");
				for(int i = 0;i<sc.size();i++){
					String ss = (String)(sc.toArray())[i];
					if(ss.equals(sele_id_con)){
						selcted_position_con = i;
					}
				}
				

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 校验支付前输入的信息
		private boolean checkInputPay() {
			boolean valid = false;
			// Calling getBoards here also fills DefaultName and DefaultNum as a side effect. An
			// empty selection yields an empty list, which fails this check too.
			ArrayList<ArrayList<String>> boards = getBoards();
			if (boards == null || boards.isEmpty()) {
				DialogHelper.showErrorDialog(this, "您输入的信息不完整", true);
			} else if (CheckInput.isEmpty(strContactName)) {
				DialogHelper.showErrorDialog(this,
						new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_person_c)))
						.append(r.getString(R.string.cannot_empty)).toString(), true);
			} else if (!CheckInput.isMobileNumber(strContactMobile)) {
				DialogHelper.showErrorDialog(this,
						new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_mobile_c)))
						.append(r.getString(R.string.format_error)).toString(), true);
			} else if (!CheckInput.isEmpty(strContactEmail) && !CheckInput.isEmail(strContactEmail)) {
				DialogHelper.showErrorDialog(this,
						new StringBuilder(String.valueOf(r.getString(R.string.ho_contact_email_c)))
						.append(r.getString(R.string.format_error)).toString(), true);
			} else {
				// Receiver, mobile, address and postcode are required only when the itinerary is
				// to be mailed.
				if (isBaoxiao) {
					if (CheckInput.isEmpty(tkReceiver)) {
						DialogHelper.showErrorDialog(this,
								new StringBuilder(String.valueOf(r.getString(R.string.fo_receiver_c)))
								.append(r.getString(R.string.cannot_empty)).toString(), true);
						return valid;
					}
					if (!CheckInput.isMobileNumber(tkPhone)) {
						DialogHelper.showErrorDialog(this,
								new StringBuilder(String.valueOf(r.getString(R.string.ho_receive_mobile_c)))
								.append(r.getString(R.string.format_error)).toString(), true);
						return valid;
					}
					if (CheckInput.isEmpty(adress)) {
						DialogHelper.showErrorDialog(this,
								new StringBuilder(String.valueOf(r.getString(R.string.fo_address_c)))
								.append(r.getString(R.string.cannot_empty)).toString(), true);
						return valid;
					}
					if (!CheckInput.isPostcode(strPostcode)) {
						DialogHelper.showErrorDialog(this,
								new StringBuilder(String.valueOf(r.getString(R.string.pi_postcode_c)))
								.append(r.getString(R.string.format_error)).toString(), true);
						return valid;
					}
				}
				valid = true;
			}
			return valid;
		}

		// 组装登机人信息列表
		private ArrayList<ArrayList<String>> getBoards() {
			ArrayList<ArrayList<String>> bordAList = null;
			if (!CheckInput.isEmpty(strContactName) && selected_name != null && mPreferencesHelperPeo != null
					&& mPreferencesHelperPeo.getSize() != 0) {
				bordAList = new ArrayList<ArrayList<String>>();
				int i = 0;
				for (String element : selected_name) {
					PreferencesHelper mPreferencesHelper = new PreferencesHelper(this, "LOCAL_FLIGHT_PEOPLE_TEMP");
					try {
						ArrayList<String> al = new ArrayList<String>();
						JSONObject MJO = new JSONObject(mPreferencesHelper.getValue(element));
						if (i == 0) {
							DefaultName = MJO.getString("name");
							DefaultNum = MJO.getString("idcard");
						}
						al.add(MJO.getString("name"));
						// The stored certificate index selects the type string sent to the server.
						al.add(Constant.FLIGHT_ORDER_CERFITICATE_TYPE[Integer.parseInt(MJO.getString("cardtype"))]);
						al.add(MJO.getString("idcard"));
						al.add(strContactMobile);
						al.add("0");
						al.add(MJO.getString("peotype"));
						al.add(MJO.getString("birthday"));
						bordAList.add(al);
						i++;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			return bordAList;
		}

		/**
		 * One insurance unit per passenger while insurance is on, otherwise none.
		 */
		int initinsuranceCount() {
			int insuranceCount;
			if (isBaoxian) {
				insuranceCount = selected_name.size();
			} else {
				insuranceCount = 0;
			}
			return insuranceCount;
		}

		/**
		 * Counts tickets, with at least one even before any passenger is chosen.
		 */
		private int getFlightCount() {
			return selected_name.size() == 0 ? 1 : selected_name.size();
		}

		/**
		 * Builds "start--arrival", and for a round trip two lines with go and return prefixes.
		 */
		private String getRoute() {
			String strRoute = new StringBuilder(String.valueOf(flightInfoGo.getStartCityName())).append("--")
					.append(flightInfoGo.getArriveCityName()).toString();
			if (blnNeedBack) {
				strRoute = "往：" + strRoute + "\n返：" + flightInfoBack.getStartCityName() + "--"
						+ flightInfoBack.getArriveCityName();
			}
			return strRoute;
		}

		private String getFlightDate() {
			String strFlightDate = flightInfoGo.getStartDate();
			if (blnNeedBack) {
				strFlightDate = "往：" + strFlightDate + "\n返：" + flightInfoBack.getStartDate();
			}
			return strFlightDate;
		}

		private String getAirline() {
			String strAirlineNo = flightInfoGo.getAirline();
			if (blnNeedBack) {
				strAirlineNo = "往：" + strAirlineNo + "\n返：" + flightInfoBack.getAirline();
			}
			return strAirlineNo;
		}

		/**
		 * The total number of copies is getSecCount times the passengers, so two copies each for
		 * three passengers shows 6, next to the unit price.
		 */
		void setBaoXianText(boolean withInsurance) {
			if (withInsurance) {
				baoxian_type_value.setText("共" + getSecCount() * selected_name.size() + "份("
						+ (int) Constant.INSURANCE_PRICE + "元/每份)");
			} else {
				baoxian_type_value.setText("购买航空意外险");
			}
		}
	

	// 选择登机人提示返回
	LinearLayout fpeoPromptBack;
	TextView baoxian_type_value;
	TextView shipCancel;
	TextView shipDone;

	TextView cardCancel;
	ListView cardList;
	CardAdapter cardAdapter;

	TextView cardTitle;

	private int cardSelected;
	TextView pay_type_value;

	private boolean is_ship;

	RelativeLayout shipNoneed;
	RelativeLayout shipNeed;
	
	ImageView shipNeedPro;
	ImageView shipNofeedPro;
		TextView fpeoaddCardtypeValue;
		TextView fpeoaddTypeValue;
		
		
		
		/**
		 * Reloads the address store, resets the choice to the first row and key "0", and shows the
		 * delivery options only when shipType is true.
		 */
		private void initialDispatch(boolean shipType) {
			mPreferencesHelperShip = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_SHIP_ADRESS");
			is_ship = shipType;
			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			selcted_position = 0;
			selcted_id = "0";
			shipCancel = (TextView) findViewById(R.id.pad_dispatch_cancel);
			shipDone = (TextView) findViewById(R.id.pad_dispatch_done);
			shipCancel.setOnClickListener(this);
			shipDone.setOnClickListener(this);
			shipNoneed = (RelativeLayout) findViewById(R.id.pad_dispatch_noneed);//自取
			shipNoneed.setOnClickListener(this);
			shipNoneedImg = (ImageView) findViewById(R.id.pad_dispatch_noneed_img);
			shipNeed = (RelativeLayout) findViewById(R.id.pad_dispatch_need); //送票上门
			shipNeed.setOnClickListener(this);
			shipNeedImg = (ImageView) findViewById(R.id.pad_dispatch_need_img);
			shipFree = (RelativeLayout) findViewById(R.id.pad_dispatch_free);  //免费送票上门
			shipFree.setOnClickListener(this);
			shipFreeImg = (ImageView) findViewById(R.id.pad_dispatch_free_img);
			shipNeedPro = (ImageView) findViewById(R.id.pad_dispatch_free_pro);
			shipNeedPro.setOnClickListener(this);
			shipNofree = (RelativeLayout) findViewById(R.id.pad_dispatch_nofree);   //上门收取订金
			shipNofree.setOnClickListener(this);
			shipNofreeImg = (ImageView) findViewById(R.id.pad_dispatch_nofree_img);
			shipNofeedPro = (ImageView) findViewById(R.id.pad_dispatch_nofree_pro);
			shipNofeedPro.setOnClickListener(this);
			shipNewAdd = (TextView) findViewById(R.id.pad_dispatch_newadd);
			shipNewAdd.setOnClickListener(this);
			shipFree.setVisibility(View.GONE);
			shipNofree.setVisibility(View.GONE);
			shipNewAdd.setVisibility(View.GONE);
			shipAddressList = (ListView) findViewById(R.id.pad_dispatch_list);
			shipAddressList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			mShipListAdapter = new ShipListAdapter();
			shipAddressList.setAdapter(mShipListAdapter);

			if (is_ship) {
				shipNoneedImg.setVisibility(View.GONE);
				shipNeedImg.setVisibility(View.VISIBLE);
				shipFree.setVisibility(View.VISIBLE);
				shipNofree.setVisibility(View.VISIBLE);
				shipNewAdd.setVisibility(View.VISIBLE);
				shipAddressList.setVisibility(View.VISIBLE);
				// 判断是否选择过了免邮和上门收取订金
				setTogg();
			} else {
				shipNoneedImg.setVisibility(View.VISIBLE);
				shipNeedImg.setVisibility(View.GONE);
				shipFree.setVisibility(View.GONE);
				shipNofree.setVisibility(View.GONE);
				shipNewAdd.setVisibility(View.GONE);
				shipAddressList.setVisibility(View.GONE);
			}
		}
		
		// 恢复已保存的送票方式选择

		private void setTogg() {

			try {
				MainApplication app = (MainApplication) getApplication();
				if (null == app.getActivities_data("FlightDetailSelectAdress").get("shipType")) {
					setShipType(true, false);
				} else {
					boolean[] bools = (boolean[]) app.getActivities_data("FlightDetailSelectAdress").get("shipType");
					setShipType(bools[0], bools[1]);
				}

			} catch (Exception e) {
				setShipType(true, false);
			}

		}

		
		/**
		 * 显示送票方式的选择状态，并保存为 shipType
		 * 
		 * @param m
		 * @param n
		 */
		void setShipType(boolean m, boolean n) {
			if (m) {
				shipFreeImg.setVisibility(View.VISIBLE);
			} else {
				shipFreeImg.setVisibility(View.GONE);
			}
			if (n) {
				shipNofreeImg.setVisibility(View.VISIBLE);
			} else {
				shipNofreeImg.setVisibility(View.GONE);
			}
			MainApplication app = (MainApplication) getApplication();
			// Saved under "FlightDetailSelectAdress" and "shipType" so that setTogg can restore it
			// when the panel opens again.
			app.setActivities_data("FlightDetailSelectAdress", "shipType", new boolean[] { m, n });
		}

		private void initialTypeOrCard() {
			cardTitle = (TextView) findViewById(R.id.pad_typeorcard_title);
			cardCancel = (TextView) findViewById(R.id.pad_typeorcard_cancel);
			cardCancel.setOnClickListener(this);
			cardList = (ListView) findViewById(R.id.pad_typeorcard_list);
			// Every picker opens with its first item marked, whatever was chosen before.
			cardSelected = 0;
		}

		/**
		 * Pay-type picker; a choice writes pay_type_value, and CardAdapter works out payInput from
		 * its position.
		 */
		private void initialPay() {
			data = r.getStringArray(R.array.pay_type);
			initialTypeOrCard();
			
			cardTitle.setText("支付方式");
			cardAdapter = new CardAdapter(pay_type_value);
			cardList.setAdapter(cardAdapter);
		}

		/**
		 * Passenger-type picker; a choice sets peotypeAdd and swaps the form between the
		 * certificate and birth-date layouts.
		 */
		private void initialType() {
			data = r.getStringArray(R.array.people_type);
			initialTypeOrCard();

			cardTitle.setText("选择乘机人类型");
			cardAdapter = new CardAdapter(fpeoaddTypeValue);
			cardList.setAdapter(cardAdapter);
		}

		/**
		 * Certificate picker; a choice sets card_type.
		 */
		private void initialCard() {
			data = r.getStringArray(R.array.certification_type);
			initialTypeOrCard();

			cardTitle.setText("选择证件");
			cardAdapter = new CardAdapter(fpeoaddCardtypeValue);
			cardList.setAdapter(cardAdapter);
		}
		
		private void initialPeoplePrompt() {
			fpeoPromptBack = (LinearLayout) findViewById(R.id.pad_nameprompt_back);
			fpeoPromptBack.setOnClickListener(this);
		}
		
		
		/**
		 * Fills the order panel after its layout has been pushed. initialDetailParams must come
		 * first because the price and flight texts read the flights and selection it loads.
		 */
		private void initialOrder(Intent i) {
			Log.i("FlightListPad", "---launchActiviyt begin initialOrder----");
			initialDetailParams(i);
			tv_sogb_pad = (TextView)findViewById(R.id.fd_singleorgoback_pad);
			if(blnNeedBack){
				tv_sogb_pad.setText("去程：");
			}else{
				tv_sogb_pad.setText("单程：");
			}
			tv_go_date_pad = (TextView)findViewById(R.id.fd_go_date_pad);
			tv_back_date_pad = (TextView)findViewById(R.id.fd_back_date_pad);
			tv_go_time_pad = (TextView)findViewById(R.id.fd_go_time_pad);
			tv_go_arrive_time_pad = (TextView)findViewById(R.id.fd_go_arrive_time_pad);
			tv_back_time_pad = (TextView)findViewById(R.id.fd_back_time_pad);
			tv_back_arrive_time_pad = (TextView)findViewById(R.id.fd_back_arrive_time_pad);
			tv_go_station_pad = (TextView)findViewById(R.id.fd_go_station_pad);
			tv_go_arrive_station_pad = (TextView)findViewById(R.id.fd_go_arrive_station_pad);
			tv_back_station_pad = (TextView)findViewById(R.id.fd_back_station_pad);
			tv_back_arrive_station_pad = (TextView)findViewById(R.id.fd_back_arrive_station_pad);
			tv_go_plane_detail_pad = (TextView)findViewById(R.id.fd_go_plane_detail_pad);
			tv_back_plane_detail_pad = (TextView)findViewById(R.id.fd_back_plane_detail_pad);
			tv_go_flight_detail_pad = (TextView)findViewById(R.id.fd_go_flight_detail_pad);
			tv_back_flight_detail_pad = (TextView)findViewById(R.id.fd_back_flight_detail_pad);
			tv_go_tempus_price_pad = (TextView)findViewById(R.id.tv_go_templus_price_pad);
			tv_back_tempus_price_pad = (TextView)findViewById(R.id.tv_back_templus_price_pad);
			tv_go_oil_pad = (TextView)findViewById(R.id.fd_go_oil_and_pad);
			tv_back_oil_pad = (TextView)findViewById(R.id.fd_back_oil_and_pad);
			tv_go_class_pad = (TextView)findViewById(R.id.fd_go_plane_class_pad);
			tv_back_class_pad = (TextView)findViewById(R.id.fd_back_plane_class_pad);
			
			foBack = (TextView)findViewById(R.id.pad_fo_back);
			foBack.setOnClickListener(this);
			
			rela_select_people = (RelativeLayout)findViewById(R.id.padfo_select_people);
			rela_show_people = (LinearLayout)findViewById(R.id.fd_show_people_pad);
			rela_select_contact = (RelativeLayout)findViewById(R.id.padfo_select_contact);
			rb_isbuy_baoxian = (ImageView)findViewById(R.id.padfo_is_buy_baoxian);
			rela_selct_ship_ticket = (RelativeLayout)findViewById(R.id.padfo_ship_ticket);
			linear_selct_paytype = (RelativeLayout)findViewById(R.id.padfo_selct_paytype);
			
			rela_select_people.setOnClickListener(this);
			rela_select_contact.setOnClickListener(this);
			rb_isbuy_baoxian.setOnClickListener(this);
			rela_selct_ship_ticket.setOnClickListener(this);
			linear_selct_paytype.setOnClickListener(this);
			
			passenger_type_value = (TextView)findViewById(R.id.fd_tv_addpeo_pad);
			contact_type_value = (TextView)findViewById(R.id.fd_tv_add_contact_pad);
			baoxian_type_value = (TextView)findViewById(R.id.fd_tv_baoxian_pad);
			ship_type_value = (TextView)findViewById(R.id.fd_show_ship_ticket_pad);
			pay_type_value = (TextView)findViewById(R.id.fd_show_paytype_pad);
			
			foPay = (TextView)findViewById(R.id.padfo_pay);
			foPay.setOnClickListener(this);
			foPayPrice = (TextView)findViewById(R.id.fd_tv_price_s_pad);
			foPayPrice.setText("￥"+initPrice());
			
			 showDate();

		}

	// 添加游客
	RelativeLayout fpeoAdd;
	TextView fpeoBack;
	TextView fpeoDone;
	ListView fd_addpeople_list;
	ImageView fpeoaddPrompt;
	TextView fpeoaddPromptContent;
	TextView fpeoBoy;
	TextView fpeoGirl;
	RelativeLayout fpeoChildbirth;
	RelativeLayout fpeoaddType;
	RelativeLayout fpeoaddCardtype;
	TextView fpeoaddCardOrBirth;
	ImageView fpeoArrowChild;
	ImageView fpeoArrow;

	TextView fpeoTitle;
	TextView fpeoaddDone;
	TextView fpeoaddCancel;
	private boolean ishasChild;
	private boolean ishasBaby;

	private double priceGOS;

	private double priceBackS;

	private double perInsure;

	/**
	 * The return block is shown and filled only for round trips; tax and fuel go through
	 * Double.parseDouble as in refreshUI.
	 */
	private void showDate() {
		if (blnNeedBack) {
			findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
			tv_back_flight_detail_pad.setText(flightInfoBack.getAirline()
					.split(" ")[0]
					+ flightInfoBack.getAirline().split(" ")[1]);
			tv_back_tempus_price_pad.setText("￥"
					+ flightInfoBack.getSellPrice());
			tv_back_date_pad.setText(flightInfoBack.getStartDate());
			tv_back_time_pad.setText(flightInfoBack.getStartTime());
			tv_back_arrive_time_pad.setText(flightInfoBack.getArriveTime());
			tv_back_station_pad.setText(flightInfoBack.getStartAirport());
			tv_back_arrive_station_pad.setText(flightInfoBack.getArriveAirport());
			tv_back_oil_pad.setText("￥"
					+ Double.parseDouble(flightInfoBack.getAirportBuildPrice())
					+ "/" + "￥"
					+ Double.parseDouble(flightInfoBack.getOilPrice()));
			tv_back_plane_detail_pad.setText("机型"
					+ flightInfoBack.getPlaneStyle());
			tv_back_class_pad.setText(flightInfoBack.getClassType());
		}
		// 去程
		tv_go_flight_detail_pad.setText(flightInfoGo.getAirline().split(" ")[0]
				+ flightInfoGo.getAirline().split(" ")[1]);
		tv_go_tempus_price_pad.setText("￥" + flightInfoGo.getSellPrice());
		tv_go_date_pad.setText(flightInfoGo.getStartDate());
		tv_go_time_pad.setText(flightInfoGo.getStartTime());
		tv_go_arrive_time_pad.setText(flightInfoGo.getArriveTime());
		tv_go_station_pad.setText(flightInfoGo.getStartAirport());
		tv_go_arrive_station_pad.setText(flightInfoGo.getArriveAirport());
		tv_go_oil_pad.setText("￥"
				+ Double.parseDouble(flightInfoGo.getAirportBuildPrice()) + "/"
				+ "￥" + Double.parseDouble(flightInfoGo.getOilPrice()));
		tv_go_plane_detail_pad.setText("机型" + flightInfoGo.getPlaneStyle());
		tv_go_class_pad.setText(flightInfoGo.getClassType());
	}

	/**
	 * Adds up the fare, tax and fuel of every selected passenger on each leg, using adult, child
	 * or infant values by stored type. It records each passenger's share plus insurance in
	 * singleTotalPrices. Example for one way with insurance cost P per passenger: an adult at
	 * 800+50+120 and a child at 400+0+60 give [970+P, 460+P] and a total of 1430+2P, plus any paid
	 * delivery fee.
	 */
	private double initPrice() {
		priceGO = 0d;
		priceGOS = 0d;
		taxPriceGo = 0d;
		oilPriceGo = 0d;
		priceBack = 0d;
		priceBackS = 0d;
		taxPriceBack = 0d;
		oilPriceBack = 0d;
		Log.i("FND", "---selected name size---" + selected_name.size());
		singleTotalPrices = new double[selected_name.size()];
		JSONObject MJO;
		String arry;
		double tempTotalPrice;
		try {
			for (int i = 0; i < selected_name.size(); i++) {
				arry = (String) selected_name.toArray()[i];
				MJO = new JSONObject(mPreferencesHelperPeo.getValue(arry));
				// Snapshot of the sums before this passenger, so the difference after the switch
				// is this passenger's own share.
				tempTotalPrice = priceGO + taxPriceGo + oilPriceGo + priceBack
						+ taxPriceBack + oilPriceBack;
				switch (Integer.parseInt(MJO.getString("peotype"))) {
				case 0:
					priceGO = priceGO
							+ Double.parseDouble(flightInfoGo.getSellPrice());
					priceGOS = priceGOS
							+ Double.parseDouble(flightInfoGo.getPrice());
					taxPriceGo = taxPriceGo
							+ Double.parseDouble(flightInfoGo
									.getAirportBuildPrice());
					oilPriceGo = oilPriceGo
							+ Double.parseDouble(flightInfoGo.getOilPrice());
					break;
				case 1:
					priceGO = priceGO
							+ Double.parseDouble(flightInfoGo.getChildPrice());
					priceGOS = priceGOS
							+ Double.parseDouble(flightInfoGo.getChildPrice());
					taxPriceGo = taxPriceGo
							+ Double.parseDouble(flightInfoGo.getChdTax());
					oilPriceGo = oilPriceGo
							+ Double.parseDouble(flightInfoGo.getChdFuel());
					break;
				case 2:
					priceGO = priceGO
							+ Double.parseDouble(flightInfoGo.getBabyPrice());
					priceGOS = priceGOS
							+ Double.parseDouble(flightInfoGo.getBabyPrice());
					taxPriceGo = taxPriceGo + Double.parseDouble("0");
					oilPriceGo = oilPriceGo + Double.parseDouble("0");
					break;
				}
				// Return-leg values are added only for round trips, with infants again paying no
				// tax or fuel.
				if (blnNeedBack)
					switch (Integer.parseInt(MJO
							.getString("peotype"))) {
					case 0:
						priceBack = priceBack
								+ Double.parseDouble(flightInfoBack
										.getSellPrice());
						priceBackS = priceBackS
								+ Double.parseDouble(flightInfoBack.getPrice());
						taxPriceBack = taxPriceBack
								+ Double.parseDouble(flightInfoBack
										.getAirportBuildPrice());
						oilPriceBack = oilPriceBack
								+ Double.parseDouble(flightInfoBack
										.getOilPrice());
						break;
					case 1:
						priceBack = priceBack
								+ Double.parseDouble(flightInfoBack
										.getChildPrice());
						priceBackS = priceBackS
								+ Double.parseDouble(flightInfoBack
										.getChildPrice());
						taxPriceBack = taxPriceBack
								+ Double.parseDouble(flightInfoBack.getChdTax());
						oilPriceBack = oilPriceBack
								+ Double.parseDouble(flightInfoBack.getChdFuel());
						break;
					case 2:
						priceBack = priceBack
								+ Double.parseDouble(flightInfoBack
										.getBabyPrice());
						priceBackS = priceBackS
								+ Double.parseDouble(flightInfoBack
										.getBabyPrice());
						taxPriceBack = taxPriceBack
								+ Double.parseDouble("0");
						oilPriceBack = oilPriceBack
								+ Double.parseDouble("0");
						break;
					}
				// Insurance cost per passenger, the unit price times getSecCount.
				perInsure = Constant.INSURANCE_PRICE * getSecCount();
				singleTotalPrices[i] = priceGO + taxPriceGo + oilPriceGo
						+ priceBack + taxPriceBack + oilPriceBack
						- tempTotalPrice + perInsure;
			}
		} catch (Exception e) {
			Toast.makeText(this, "获取价格失败，请重试", 100).show();
			finish();
		}
		int cont = selected_name.size();

		double shipmoney = 0;
		// The delivery fee is added only when the itinerary is mailed and the paid option is set.
		if (isBaoxiao && ship_type != null) {
			if (ship_type[1]) {
				shipmoney = Double.parseDouble(prefees);
			}
		}

		return priceGO + taxPriceGo + oilPriceGo + priceBack + taxPriceBack
				+ oilPriceBack + cont * perInsure + shipmoney;
	}

	/**
	 * Insurance copies per passenger: 0 when insurance is off, otherwise 1. A round trip gets 2
	 * when Common.checkDateIsSmallerThan(return date, go date plus 7 days, true) returns false.
	 */
	int getSecCount() {
		int i = 0;
		MainApplication app = (MainApplication) getApplication();
		if (isBaoxian) {
			i = 1;
			if (blnNeedBack) {
				if (!Common
						.checkDateIsSmallerThan(
								app.strflightBackDate,
								Common.getDate(app.strflightGoDate,
										7), true)) {
					i = 2;
				}
			}
		}
		return i;
	}

	/**
	 * Loads the flights for the order panel and saves their dates in "userData" for checkBirthday.
	 * When the member has an id other than "0" and a name, it writes the member as passenger,
	 * contact and address under key "0" and preselects them; otherwise the summary labels turn
	 * gray.
	 */
	private void initialDetailParams(Intent intent) {
		Log.i("FlightListPad", "---launchActiviyt begin initialDetailParams----");
		flightPeoInfos = new ArrayList<String>();
		mPreferencesHelperPeo = new PreferencesHelper(this,
				"LOCAL_FLIGHT_PEOPLE_TEMP");
		mPreferencesHelperAdress = new PreferencesHelper(this,
				"LOCAL_FLIGHT_SHIP_ADRESS");
		mPreferencesHelperContact = new PreferencesHelper(this,
				"LOCAL_FLIGHT_CONTACT");
		// The flag comes from the activity's own intent, while the flights come from the intent
		// passed in.
		blnNeedBack = this.getIntent().getBooleanExtra("needback", false);
		if (blnNeedBack) {
			flightInfoGo = (FlightSelectedInfo) intent
					.getSerializableExtra("goFlight");
			flightInfoBack = (FlightSelectedInfo) intent
					.getSerializableExtra("backFlight");
		} else {
			flightInfoGo = (FlightSelectedInfo) intent
					.getSerializableExtra("goFlight");
		}
		Log.i("FlightListPad",
				"---launchActiviyt begin initialDetailParams----"
						+ flightInfoGo.toString());
		final PreferencesHelper pre = new PreferencesHelper(this,
				"userData");
		pre.setValue("tempStartTime",
				flightInfoGo.getStartDate());
		if (blnNeedBack) {
			pre.setValue("tempBackTime",
					flightInfoBack.getStartDate());
		}

		// 读取联系人信息
		LoginData ld = new LoginData(FlightListPad.this, false);
		// From the member info array this reads the id at 0, the mobile at 1, the name at 3, the
		// ID number at 5 and the address at 6.
		String[] ret = ld.getMemberInfo("", handler, "F");
		memberid = ret[0];
		strMobile = ret[1];
		String name = ret[3];
		Log.i("FlightListPad", "---ret---" + ret);
		selected_name = new ArrayList<String>();
		if (!"0".equals(memberid) && !"".equals(name.trim())) {
			Log.i("FlightListPad", "---memberid---" + memberid + " " + name);
			new MapCreator();
			// The member is preselected as a passenger only when an ID number is on record.
			if (!"".equals(ret[5])) {
				selected_name.add("0");
				String iden = getResources().getStringArray(R.array.certification_type)[0];
				mPreferencesHelperPeo
						.setValue(
								Integer.toString(0),
								new JSONObject(MapCreator.FpMapCreatorPeople(
										name, "0", ret[5],
										Integer.toString(0), "", iden))
										.toString());
			}
			if (!"".equals(strMobile)) {
				strContactID = "0";
				mPreferencesHelperContact.setValue(Integer.toString(0),
						new JSONObject(MapCreator.FpMapCreatorContact(name,
								strMobile)).toString());
			}
			if (!"".equals(ret[6])) {
				mPreferencesHelperAdress
						.setValue(
								Integer.toString(0),
								new JSONObject(MapCreator.FpMapCreatorAdress(name,
										strMobile, ret[6], "")).toString());
			}

			// 默认把第一个乘机人和联系人填入
			TextView tvpeo = (TextView) this
					.findViewById(R.id.fd_tv_addpeo_pad);
			TextView tvcon = (TextView) this
					.findViewById(R.id.fd_tv_add_contact_pad);
			tvpeo.setText(name + " " + ret[5]);
			tvcon.setText(name + " " + strMobile);
			this.setTextColor(tvpeo, true);
			this.setTextColor(tvcon, true);
			strContactName = name;
			strContactMobile = strMobile;

			tvs = new TextView[] {
					(TextView) this.findViewById(R.id.fd_tv_addpeo_pad),
					(TextView) this.findViewById(R.id.fd_tv_add_contact_pad),
					(TextView) this.findViewById(R.id.fd_tv_baoxian_pad),
					(TextView) this.findViewById(R.id.fd_show_ship_ticket_pad),
					(TextView) this.findViewById(R.id.fd_show_paytype_pad) };
		} else {
			Log.i("FlightListPad", "--- ELSE memberid---" + memberid + ","
					+ name);
			tvs = new TextView[] {
					(TextView) this.findViewById(R.id.fd_tv_addpeo_pad),
					(TextView) this.findViewById(R.id.fd_tv_add_contact_pad),
					(TextView) this.findViewById(R.id.fd_tv_baoxian_pad),
					(TextView) this.findViewById(R.id.fd_show_ship_ticket_pad),
					(TextView) this.findViewById(R.id.fd_show_paytype_pad) };
			for (TextView iterable_element : tvs) {
				this.setTextColor(iterable_element, false);
			}
		}
		Log.i("FlightListPad", "---launchActiviyt end initialDetailParams----");
	}

	/**
	 * Black marks a filled field and gray marks a placeholder.
	 */
	void setTextColor(TextView tv, boolean bool) {
		tv.setTextColor(bool ? r.getColor(R.color.black)
				: Color.GRAY);
	}

	/**
	 * Refuses to tick an infant when the flight has no infant price, or a child when it has no
	 * child price; it forces the row's tick off and shows a toast. The row position maps to the
	 * store key size-1-position, and a parse error lets the tick go ahead.
	 */
	boolean setIsSupportBabyTK(int position) {
		try {
			JSONObject babyobj = new JSONObject(history_people.get(
					Integer.toString(history_people.size() - 1 - position))
					.toString());
			if (!ishasBaby
					&& babyobj.getString("peotype").equals("2")) {
				keypress.put(position, false);
				Toast.makeText(FlightListPad.this, "该航班暂不支持婴儿购票",
						100).show();
				return false;
			}
			if (!ishasChild
					&& babyobj.getString("peotype").equals("1")) {
				keypress.put(position, false);
				Toast.makeText(FlightListPad.this, "该航班暂不支持儿童购票",
						100).show();
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Checks a child or infant birth date against the go date, and for round trips against the
	 * return date too, using the dates saved by initialDetailParams. Adults always pass, and any
	 * exception, such as a missing saved date, returns false.
	 */
	boolean checkBirthday(Date date) {
		Date tempStartTime;
		Date tempBackTime = null;
		try {
			tempStartTime = sdf.parse((new PreferencesHelper(FlightListPad.this,
					"userData"))
					.getValue("tempStartTime"));
			if (blnNeedBack) {
				tempBackTime = sdf.parse((new PreferencesHelper(
						FlightListPad.this, "userData"))
						.getValue("tempBackTime"));
			}
			switch (peotype) {
			case 1:
				// A child is under 2 or past 12 on the start (or return) date. Being exactly on
				// the birthday passes in both, since the day tests are strict.
				if (tempStartTime.getYear() < date.getYear() + 2 || ((tempStartTime.getYear() == (date.getYear() + 2))
						&& (tempStartTime.getMonth() < date.getMonth() || (tempStartTime
								.getMonth() == date.getMonth() && tempStartTime
								.getDate() < date.getDate()))) // 年消费日必须大于生日
						|| tempStartTime.getYear() > date.getYear() + 12 || ((tempStartTime.getYear() == (date.getYear() + 12)) && (tempStartTime
								.getMonth() > date.getMonth() || (tempStartTime
								.getMonth() == date.getMonth() && tempStartTime
								.getDate() > date.getDate()))) // 年消费日必须小于生日
						|| (blnNeedBack && tempBackTime.getYear() > date.getYear() + 12)
						|| (blnNeedBack
								&& (tempBackTime.getYear() == (date.getYear() + 12)) && (tempBackTime
								.getMonth() > date.getMonth() || (tempBackTime
								.getMonth() == date.getMonth() && tempBackTime
								.getDate() > date.getDate())))) {
					return false;
				}
				break;
			// An infant fails once the go or return date is past the second birthday, or when
			// fewer than 14 whole days lie between birth and the go date. The division truncates,
			// so 13.9 days counts as 13 and fails.
			case 2:
				if (tempStartTime.getYear() > date.getYear() + 2 || ((tempStartTime.getYear() == (date.getYear() + 2)) && (tempStartTime
						.getMonth() > date.getMonth() || (tempStartTime
						.getMonth() == date.getMonth() && tempStartTime
						.getDate() > date.getDate())))
						|| (blnNeedBack && tempBackTime.getYear() > date.getYear() + 2)
						|| (blnNeedBack
								&& (tempBackTime.getYear() == (date.getYear() + 2)) && (tempBackTime
								.getMonth() > date.getMonth() || (tempBackTime
								.getMonth() == date.getMonth() && tempBackTime
								.getDate() > date.getDate())))
						|| ((tempStartTime.getTime() - date.getTime()) / 1000
								/ 60 / 60 / 24 < 14)) {
					return false;
				}
				break;

			default:
				break;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Opens the passenger picker. It reads the child and infant flags, reloads the store, and
	 * starts a new tick map with FIRST_INIT set so the rows rebuild their ticks.
	 */
	private void initialPeople(Intent intent) {

		ishasChild = intent.getBooleanExtra("ishasChild", false);
		ishasBaby = intent.getBooleanExtra("ishasBaby", false);
		blnNeedBack = intent.getBooleanExtra("blnNeedBack", false);

		// 读取history
		mPreferencesHelper = new PreferencesHelper(this,
				"LOCAL_FLIGHT_PEOPLE_TEMP");
		history_people = mPreferencesHelper.getAll();
		keypress = new HashMap<Integer, Boolean>();
		FIRST_INIT = true;

		// 按键监听
		fpeoAdd = (RelativeLayout) this.findViewById(R.id.pad_peo_add);
		fpeoBack = (TextView) this.findViewById(R.id.pad_peo_cancel);
		fpeoDone = (TextView) this.findViewById(R.id.pad_peo_done);
		fpeoAdd.setOnClickListener(this);
		fpeoBack.setOnClickListener(this);
		fpeoDone.setOnClickListener(this);

		// list
		fd_addpeople_list = (ListView) this.findViewById(R.id.pad_peo_list);
		fd_addpeople_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mPeopleListAdapter = new PeopleListAdapter();
		fd_addpeople_list.setAdapter(mPeopleListAdapter);
	}

	/**
	 * Binds every control of the passenger add and edit form; both initialPeopleAdd and
	 * initialPeopleEdit call it before changing visibility.
	 */
	private void initialPeopleAoe() {
		fpeoTitle = (TextView) findViewById(R.id.pad_peoaoe_title);
		fpeoaddCancel = (TextView) findViewById(R.id.pad_peoaoe_cancel);
		fpeoaddCancel.setOnClickListener(this);
		fpeoaddDone = (TextView) findViewById(R.id.pad_peoaoe_done);
		fpeoaddDone.setOnClickListener(this);
		fpeoaddName = (EditText) findViewById(R.id.pad_peoaoe_name);
		fpeoaddPrompt = (ImageView) findViewById(R.id.pad_peoaoe_name_prompt);
		fpeoaddPrompt.setOnClickListener(this);
		fpeoaddType = (RelativeLayout) findViewById(R.id.pad_peoaoe_type);
		fpeoaddType.setOnClickListener(this);
		fpeoaddTypeValue = (TextView) findViewById(R.id.pad_peoaoe_type_value);
		fpeoaddCardtype = (RelativeLayout) findViewById(R.id.pad_peoaoe_cardtype);
		fpeoaddCardtype.setOnClickListener(this);
		fpeoaddCardtypeValue = (TextView) findViewById(R.id.pad_peoaoe_cardtype_value);
		fpeoArrow = (ImageView) findViewById(R.id.pad_peoaoe_cardtype_arrow);
		fpeoBoyImg = (ImageView) findViewById(R.id.pad_peoaoe_boyimg);
		fpeoGirlImg = (ImageView) findViewById(R.id.pad_peoaoe_girlimg);
		fpeoBoyImg.setOnClickListener(this);
		fpeoGirlImg.setOnClickListener(this);
		fpeoBoy = (TextView) findViewById(R.id.pad_peoaoe_boy);
		fpeoGirl = (TextView) findViewById(R.id.pad_peoaoe_girl);
		fpeoChildbirth = (RelativeLayout) findViewById(R.id.pad_peoaoe_childbirth);
		fpeoChildbirth.setOnClickListener(this);
		fpeoaddNumber = (EditText) findViewById(R.id.pad_peoaoe_cardnum);

		fpeoaddChildYearValue = (TextView) findViewById(R.id.pad_peoaoe_childyear);
		fpeoaddChildMonthValue = (TextView) findViewById(R.id.pad_peoaoe_childmonth);
		fpeoaddChildDayValue = (TextView) findViewById(R.id.pad_peoaoe_childday);
		fpeoArrowChild = (ImageView) findViewById(R.id.pad_peoaoe_childage_arrow);

		fpeoaddPromptContent = (TextView) findViewById(R.id.pad_peoeaoe_prompt);
		fpeoaddDel = (TextView) findViewById(R.id.pad_peoeaoe_del);

		fpeoaddCardOrBirth = (TextView) findViewById(R.id.pad_peoaoe_cardorbirth);
	}
	private String peoCardType;// 生日字符串，证件类型
	private String[] birthyears;

	// 添加登机人
	private void initialPeopleAdd(Intent intent) {
		card_type = 0;
		peotype = 0;// 成人0，儿童1，婴儿2
		peotypeAdd = 0;
		mPreferencesHelperPA = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
		// 乘客姓名
		namePA = intent.getStringExtra("name");
		try {
			// 本地保存的与该乘客对应的json字符串
			Log.i("FlightListPad", "---11---" + mPreferencesHelperPA.getValue(intent.getStringExtra("id"), "0"));
			JSONObject JSONOBJ = new JSONObject(mPreferencesHelperPA.getValue(intent.getStringExtra("id"), "0"));
			Log.i("FlightListPad", "---22---" + JSONOBJ);
			// idcard为证件号码
			idcardPA = JSONOBJ.getString("idcard");
			Log.i("FlightListPad", "---33---" + idcardPA);
			datePA = sdf.parse(JSONOBJ.getString("birthday"));
			Log.i("FlightListPad", "---44---" + datePA);
			peotype = Integer.parseInt(JSONOBJ.getString("peotype"));
			Log.i("FlightListPad", "---55---" + peotype);
		} catch (Exception e) {
			idcardPA = "";
			Log.i("FlightListPad", "---66---" + idcardPA);
		}
		// "add" requests skip this, so pre_EditPA is set only for edits.
		if (intent.getStringExtra("request").equals("edit")) {
			pre_EditPA = mPreferencesHelper.getValue(intent.getStringExtra("id"));
		}

		initialPeopleAoe();

		// 初始化人员信息界面
		fpeoTitle.setText("添加登机人");
		fpeoBoyImg.setVisibility(View.GONE);
		fpeoGirlImg.setVisibility(View.GONE);
		fpeoBoy.setVisibility(View.GONE);
		fpeoGirl.setVisibility(View.GONE);
		fpeoaddChildYearValue.setVisibility(View.GONE);
		fpeoaddChildMonthValue.setVisibility(View.GONE);
		fpeoaddChildDayValue.setVisibility(View.GONE);
		fpeoArrowChild.setVisibility(View.GONE);
		fpeoaddPromptContent.setVisibility(View.VISIBLE);
		fpeoaddDel.setVisibility(View.GONE);
		performBirth(peotype);
	}

	// 按乘客类型生成可选的出生年份
	private void performBirth(int peotype) {
		switch (peotype) {
			case 0://成人
				break;
			case 1://儿童
				birthyears = new String[11];
				int j = 0;
				for (int i = Common.getCurrentYear() - 12; i <= Common.getCurrentYear() - 2; i++) {
					birthyears[j++] = String.valueOf(i) + "年";
				}
				fpeoaddChildYearValue.setText(birthyears[10]);
				break;
			case 2://婴儿
				birthyears = new String[3];
				j = 0;
				for (int i = Common.getCurrentYear() - 2; i <= Common.getCurrentYear(); i++) {
					birthyears[j++] = String.valueOf(i) + "年";
				}
				fpeoaddChildYearValue.setText(birthyears[1]);
				break;
		}
	}

	/**
	 * 修改登机人
	 */
	private void initialPeopleEdit(Intent intent) {
		intentDel = intent;
		mPreferencesHelperPE = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
		namePE = intent.getStringExtra("name");
		try {
			Log.i("FlightListPad", "---0011---" + mPreferencesHelperPE.getValue(intent.getStringExtra("id"), "0"));
			JSONObject JSONOBJ = new JSONObject(mPreferencesHelperPE.getValue(intent.getStringExtra("id"), "0"));
			Log.i("FlightListPad", "---0022---" + JSONOBJ);
			idcardPE = JSONOBJ.getString("idcard");
			Log.i("FlightListPad", "---0033---" + idcardPE);
			peotypeAdd = Integer.parseInt(JSONOBJ.getString("peotype"));
			Log.i("FlightListPad", "---0055---" + peotypeAdd);
			peoCardType = JSONOBJ.getString("cardtypename");
			datePE = sdf.parse(JSONOBJ.getString("birthday"));
			Log.i("FlightListPad", "---0044---" + JSONOBJ.getString("birthday") + ",," + datePE);
			datePEString = JSONOBJ.getString("birthday");
			Log.i("FlightListPad", "---0077---" + datePEString);
		} catch (Exception e) {
			datePE = null;
			Log.i("FlightListPad", "---0066---" + datePE);
		}
		if (intent.getStringExtra("request").equals("edit")) {
			pre_EditPE = mPreferencesHelperPE.getValue(intent.getStringExtra("id"));
		}
		initialPeopleAoe();
		switch (peotypeAdd) {
			case 0://成人
				fpeoBoyImg.setVisibility(View.GONE);
				fpeoGirlImg.setVisibility(View.GONE);
				fpeoBoy.setVisibility(View.GONE);
				fpeoGirl.setVisibility(View.GONE);
				fpeoaddChildYearValue.setVisibility(View.GONE);
				fpeoaddChildMonthValue.setVisibility(View.GONE);
				fpeoaddChildDayValue.setVisibility(View.GONE);
				fpeoArrowChild.setVisibility(View.GONE);

				fpeoaddCardtypeValue.setVisibility(View.VISIBLE);
				fpeoArrow.setVisibility(View.VISIBLE);
				fpeoaddNumber.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("证件号码");

				fpeoaddCardtype.setClickable(true);
				fpeoChildbirth.setClickable(false);

				fpeoaddName.setText(namePE);
				fpeoaddTypeValue.setText("成人");
				fpeoaddNumber.setText(idcardPE);
				fpeoaddCardtypeValue.setText(peoCardType);

				break;
			case 1://儿童
				fpeoaddTypeValue.setText("儿童（2-12周岁）");
				fpeoBoyImg.setVisibility(View.VISIBLE);
				fpeoGirlImg.setVisibility(View.VISIBLE);
				fpeoBoy.setVisibility(View.VISIBLE);
				fpeoGirl.setVisibility(View.VISIBLE);
				fpeoaddChildYearValue.setVisibility(View.VISIBLE);
				fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
				fpeoaddChildDayValue.setVisibility(View.VISIBLE);
				fpeoArrowChild.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("出生日期");

				fpeoaddCardtype.setClickable(false);
				fpeoChildbirth.setClickable(true);

				fpeoaddCardtypeValue.setVisibility(View.GONE);
				fpeoArrow.setVisibility(View.GONE);
				fpeoaddNumber.setVisibility(View.GONE);
				fpeoaddName.setText(namePE);

				fpeoaddChildYearValue.setText(datePEString.split("-")[0] + "年");
				fpeoaddChildMonthValue.setText(datePEString.split("-")[1] + "月");
				fpeoaddChildDayValue.setText(datePEString.split("-")[2] + "日");
				break;
			case 2://婴儿
				fpeoaddTypeValue.setText("婴儿（>14天，<2周岁）");
				fpeoBoyImg.setVisibility(View.VISIBLE);
				fpeoGirlImg.setVisibility(View.VISIBLE);
				fpeoBoy.setVisibility(View.VISIBLE);
				fpeoGirl.setVisibility(View.VISIBLE);
				fpeoaddChildYearValue.setVisibility(View.VISIBLE);
				fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
				fpeoaddChildDayValue.setVisibility(View.VISIBLE);
				fpeoArrowChild.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("出生日期");

				fpeoaddCardtype.setClickable(false);
				fpeoChildbirth.setClickable(true);

				fpeoaddCardtypeValue.setVisibility(View.GONE);
				fpeoArrow.setVisibility(View.GONE);
				fpeoaddNumber.setVisibility(View.GONE);
				fpeoaddName.setText(namePE);

				fpeoaddChildYearValue.setText(datePEString.split("-")[0] + "年");
				fpeoaddChildMonthValue.setText(datePEString.split("-")[1] + "月");
				fpeoaddChildDayValue.setText(datePEString.split("-")[2] + "日");
				break;
		}
		fpeoTitle.setText("编辑登机人");
		fpeoaddName.setTextColor(r.getColor(R.color.black));
		fpeoaddNumber.setTextColor(r.getColor(R.color.black));
		fpeoaddPromptContent.setVisibility(View.GONE);
		fpeoaddDel.setVisibility(View.VISIBLE);
		fpeoaddDel.setOnClickListener(this);
	}

	/**
	 * "ALL" shows the no-limit text; any other id is looked up for its company name.
	 */
	private String getAirlineCompanyName() {
		return "ALL".equals(strAirlineCompanyId) ? r.getString(R.string.not_limit) : Common.getFlightCompanyByCode(this, strAirlineCompanyId)
				.getCompanyname();
	}

	/**
	 * Maps the four start_time entries to fixed ranges, the first covering the whole day; any
	 * other text is returned unchanged.
	 */
	private String getTimeSlot(String strtime) {
		String strResult = strtime;
		if (strtime.equals(r.getStringArray(R.array.start_time)[0])) {
			strResult = "00:00~23:59";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[1])) {
			strResult = "00:01~12:00";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[2])) {
			strResult = "12:01~18:00";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[3])) {
			strResult = "18:01~24:00";
		}
		return strResult;
	}

	/**
	 * A filter result sets the time slot, the selection index and the airline id ("ALL" for no
	 * limit), then clears the list and searches again. Request code 16 passes returned dates to
	 * changDatePaker.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case FILTER:
				if (resultCode == Activity.RESULT_OK) {
					strTimeSlot = data.getExtras().getString("timeslot");
					flt_selected = data.getIntExtra("selected", 0);
					String strAirlineCompanyName = data.getExtras().getString("airlineCompany");
					strAirlineCompanyId = "ALL";
					if (!r.getString(R.string.not_limit).equals(strAirlineCompanyName)) {
						strAirlineCompanyId = Common.getFlightCompanyByName(this, strAirlineCompanyName).getCompanyid();
					}
					flightInfos.clear();
					getFlightInfo();
				}
				break;
			case 16:
				if (resultCode == Activity.RESULT_OK) {
					changDatePaker(0, data);
				}
				break;
		}
	}

	/**
	 * The arrows ask Common.selectFlightDate about the day before or after the current leg's date,
	 * with "isBack" set on the return page. An empty message at index 2 accepts the change: the
	 * label shows the app's date and the search reruns, while any other message is shown as a
	 * toast. With data, the go and return dates are taken from "flightdate".
	 */
	void changDatePaker(int id, Intent data) {
		if (id != 0) {
			String[] sFlightDate = { app.strflightGoDate, app.strflightBackDate, "", "0" };
			String msg = "";
			switch (id) {
				case R.id.pad_fl_iv_left:
					if (this.isGoDay()) {
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightGoDate, -1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightGoDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						sFlightDate[2] = "isBack";
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightBackDate, -1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightBackDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					}
					break;
				case R.id.pad_fl_iv_right:
					if (this.isGoDay()) {
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightGoDate, 1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightGoDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						sFlightDate[2] = "isBack";
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightBackDate, 1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightBackDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					}
					break;
			}
		}
		if (data != null) {
			String[] sDate = data.getStringArrayExtra("flightdate");
			app.strflightGoDate = sDate[0];
			app.strflightBackDate = sDate[1];
			tvDate.setText(this.isGoDay() ? app.strflightGoDate : app.strflightBackDate);
			flightInfos.clear();
			getFlightInfo();
		}
	}

	/**
	 * True for one-way searches and for the go leg of a round trip.
	 */
	private boolean isGoDay() {
		return !blnNeedBack || "first".equals(strTimes);
	}

	// 是否允许出儿童或婴儿票
	// peopletype：1-儿童票价格判断,2-婴儿票价格判断
	private boolean isHasBabyTK(int peopletype) {
		Log.i("FlightListPad", "---ishasbabytk---" + flightInfoGo.toString() + ", " + flightInfoGo.getBabyPrice() + ", "
				+ flightInfoGo.getDTChdPrice());
		boolean bool = false;
		boolean a = false;
		boolean b = false;
		String babyPriceGo = null;
		String babyPriceBack = null;
		switch (peopletype) {
			case 1: //儿童价
				babyPriceGo = flightInfoGo.getChildPrice();
				if (blnNeedBack)
					babyPriceBack = flightInfoBack.getChildPrice();
				break;
			case 2: //婴儿价
				babyPriceGo = flightInfoGo.getBabyPrice();
				if (blnNeedBack)
					babyPriceBack = flightInfoBack.getBabyPrice();
				break;
		}
		if (Common.IsStringNull(babyPriceGo) || "0".equals(babyPriceGo) || "".equals(babyPriceGo) || "anyType{}".equals(babyPriceGo)) {
			a = true;
		}
		if (Common.IsStringNull(babyPriceBack) || "0".equals(babyPriceBack) || "".equals(babyPriceBack) || "anyType{}".equals(babyPriceBack)) {
			b = true;
		}
		if (blnNeedBack) {
			Log.i("FlightListPad", "---!bool && (!boolb)---" + (!a && !b));
			bool = !a && !b;
		} else {
			Log.i("FlightListPad", "---!bool---" + (!a));
			bool = !a;
		}
		return bool;
	}

	// 姓名输入判断处理
	boolean checkName(EditText name) {
		boolean bool = false;
		if (name.getText().toString().trim().equals("")) {
			Toast.makeText(FlightListPad.this, "请输入乘客姓名", 100).show();
		} else {
			if (Common.IsStringNull(name.getText().toString().trim())) {
				Toast.makeText(FlightListPad.this, "请输入乘客姓名", 100).show();
			} else {
				if (peotypeAdd == 2) {
					if (name.getText().toString().trim().length() < 2 || name.getText().toString().trim()
							.substring(1, name.getText().toString().trim().length() - 1).contains("/") == false) {
						Toast.makeText(FlightListPad.this, "登机人格式输入有误", 100).show();
					} else {
						char[] temp = name.getText().toString().trim().toCharArray();
						boolean blo = true;
						for (char tempNa : temp) {
							if (!(('A' <= tempNa && tempNa <= 'z') || tempNa == '/')) {
								Toast.makeText(FlightListPad.this, "婴儿姓名请使用拼音", 100).show();
								blo = false;
								break;
							}
						}
						if (blo == true) {
							bool = true;
						}
					}
				} else {
					bool = true;
				}
			}

		}
		return bool;
	}

	/**
	 * 支付回调
	 */
	@Override
	public void callInfo(int info, String paystr1, String paystr2) {
		if (info == -1) {
			info = 5;
		}
		String[] infos = { "订单状态： 支付成功", "订单状态：订单不存在", "订单状态：订单已支付", "无网络", "网络异常", "订单状态： 支付失败" };
		if (info == 0) {
			handler.obtainMessage(59).sendToTarget();
		} else {
			handler.obtainMessage(58, infos[info]).sendToTarget();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			int multiSel = mHoldView.getNewViewCount();
			if (multiSel > 1) {
				// 有多层视图时先移除最上层视图
				mHoldView.removeNewView();
				return true; //把事件消费，直接返回
			} else {
				finish();
			}
		}
		return false;
	}

	/**
	 * Single-choice adapter shared by the pay, passenger-type and certificate pickers. tv is the
	 * order-panel or form label that receives the chosen text, and cardSelected marks the checked
	 * row.
	 */
	class CardAdapter extends BaseAdapter {
		TextView tv;

		public CardAdapter(View v) {
			tv = (TextView) v;
		}

		@Override
		public int getCount() {
			return data.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are reused through the holder, so only the text and the check state are set on
			// each call.
			if (convertView == null) {
				viewHoder vh = new viewHoder();
				LinearLayout re = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.flight_peocard_item_pad, null);
				TextView tv = (TextView) re.findViewById(R.id.choice_activ_tv_pad);
				RadioButton rb = (RadioButton) re.findViewById(R.id.choice_activ_radio_pad);
				vh.tv = tv;
				vh.rb = rb;
				convertView = re;
				convertView.setTag(vh);
			}
			viewHoder vh = (viewHoder) convertView.getTag();
			vh.tv.setText(data[position]);

			if (position == cardSelected) {
				vh.rb.setChecked(true);
			} else {
				vh.rb.setChecked(false);
			}

			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// A choice marks its row, closes the picker, and writes the item text into the
					// target label.
					cardSelected = position;
					cardAdapter.notifyDataSetChanged();
					mHoldView.removeNewView();
					tv.setText(data[position]);

					if (tv.equals(pay_type_value)) {
						payInput = data.length - position - 1;
						Log.i("FlightListPad", "---payInput is---" + payInput);
					} else if (tv.equals(fpeoaddTypeValue) && position > 0) {
						fpeoBoyImg.setVisibility(View.VISIBLE);
						fpeoGirlImg.setVisibility(View.VISIBLE);
						fpeoBoy.setVisibility(View.VISIBLE);
						fpeoGirl.setVisibility(View.VISIBLE);

						fpeoaddChildYearValue.setVisibility(View.VISIBLE);
						fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
						fpeoaddChildDayValue.setVisibility(View.VISIBLE);
						fpeoArrowChild.setVisibility(View.VISIBLE);
						fpeoaddCardOrBirth.setText("出生日期");
						fpeoaddCardtype.setClickable(false);
						fpeoChildbirth.setClickable(true);
						fpeoaddCardtypeValue.setVisibility(View.GONE);
						fpeoArrow.setVisibility(View.GONE);
						fpeoaddNumber.setVisibility(View.GONE);

						peotypeAdd = position;
						Log.i("FlightListPad", "---peotype111---" + peotypeAdd);
						performBirth(peotypeAdd);
					} else {
						fpeoBoyImg.setVisibility(View.GONE);
						fpeoGirlImg.setVisibility(View.GONE);
						fpeoBoy.setVisibility(View.GONE);
						fpeoGirl.setVisibility(View.GONE);

						fpeoaddChildYearValue.setVisibility(View.GONE);
						fpeoaddChildMonthValue.setVisibility(View.GONE);
						fpeoaddChildDayValue.setVisibility(View.GONE);
						fpeoArrowChild.setVisibility(View.GONE);
						fpeoaddCardtypeValue.setVisibility(View.VISIBLE);
						fpeoArrow.setVisibility(View.VISIBLE);
						fpeoaddNumber.setVisibility(View.VISIBLE);
						fpeoaddCardOrBirth.setText("证件号码");
						fpeoaddCardtype.setClickable(true);
						fpeoChildbirth.setClickable(false);
						// This branch runs for passenger-type position 0 and for the certificate
						// list: each choice sets only its own field.
						if (tv.equals(fpeoaddTypeValue)) {
							peotypeAdd = position;
						} else {
							card_type = position;
						}
					}
					Log.i("FlightListPad", "---peotype333---" + peotypeAdd);
				}
			});
			return convertView;
		}
	}

	/**
	 * Lists stored passengers newest first: row i shows key size-1-i, so with four records row 0
	 * is "3". Ticks live in keypress and selected_name.
	 */
	class PeopleListAdapter extends BaseAdapter {
		private JSONObject MJO;

		@Override
		public int getCount() {
			return history_people.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setDeafaultPotion() {

		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater mLayoutInflater = LayoutInflater.from(FlightListPad.this);

			// While FIRST_INIT holds and nothing is selected, only row 0 is ticked, and only if it
			// is an adult. Rows whose keys are already in selected_name are ticked too.
			if (FIRST_INIT) {
				if (selected_name.size() == 0 && position == 0) {
					try {
						Log.i("FlightListPad", "---88---" + Integer.toString(history_people.size() - 1 - position));
						Log.i("FlightListPad", "---88value---" + mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						peotype = Integer.parseInt(MJO.getString("peotype"));
						if (MJO.getString("peotype").equals("0")) {
							keypress.put(position, true);
						} else {
							keypress.put(position, false);
						}
					} catch (Exception e1) {
						keypress.put(position, false);
					}
				} else {
					keypress.put(position, false);
				}
				if (selected_name.size() > 0) {
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							keypress.put(position, true);
						}
					}
				}
			}

			LinearLayout ll = (LinearLayout) mLayoutInflater.inflate(R.layout.fd_addflightpeo_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView id = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);
			// A row first drawn after FIRST_INIT was cleared starts unticked; the loop below ticks it
			// when it is already chosen.
			if (!keypress.containsKey(position)) {
				keypress.put(position, false);
			}
			checkb.setChecked(FlightListPad.this.keypress.get(position));
			checkb.setSelected(FlightListPad.this.keypress.get(position));
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			// Opens the edit form for this row's record, passing the store key worked out from the
			// row position.
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_peoaddoredit_pad);
					Intent intent = new Intent();
					intent.putExtra("name", name.getText().toString());
					intent.putExtra("idcard", id.getText().toString());
					intent.putExtra("id", Integer.toString(history_people.size() - 1 - position));
					intent.putExtra("request", "edit");
					intent.putExtra("blnNeedBack", blnNeedBack);
					Log.i("FlightListPad", "---before del id is 0?---" + Integer.toString(history_people.size() - 1 - position));
					initialPeopleEdit(intent);

				}

			});
			// A tap drops the row's key from selected_name, then checks the ticket type and the
			// age. When both pass, the row's tick flips and the list redraws; a failed check
			// leaves the key removed.
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					FIRST_INIT = false;
					String str = null;
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							str = iterable_element;
						}
					}
					if (str != null) {
						selected_name.remove(str);
					}
					if (setIsSupportBabyTK(position)) {
						try {
							MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
							Date date = sdf.parse(MJO.getString("birthday"));
							peotype = Integer.parseInt(MJO.getString("peotype"));
							if (!checkBirthday(date)) {
								Toast.makeText(FlightListPad.this, "婴儿或儿童年龄超出范围，不能预订", 100).show();
								return;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (ParseException e) {
							e.printStackTrace();
						}

						keypress.put(position, !keypress.get(position));
						mPeopleListAdapter.notifyDataSetChanged();
						fd_addpeople_list.setAdapter(mPeopleListAdapter);
					}

				}
			});

			// Fills the row from its stored record: adults show certificate name and number,
			// children and infants their birthday.
			for (int i = 0; i < history_people.size(); i++) {
				if (i == position) {
					for (String iterable_element : selected_name) {
						if (iterable_element.equals(Integer.toString(history_people.size() - 1 - position))) {
							keypress.put(position, true);
							checkb.setChecked(keypress.get(position));
							checkb.setSelected(keypress.get(position));
						}
					}
					try {
						Log.i("FlightListPad", "---123---" + history_people.size() + ", " + Integer.toString(history_people.size() - 1 - position)
								+ ", " + position);
						Log.i("FlightListPad", "---123value---" + mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						JSONObject MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people.size() - 1 - position)));
						peotype = Integer.parseInt(MJO.getString("peotype"));
						name.setText((String) MJO.get("name"));
						if (peotype == 0) {
							id.setText(r.getStringArray(R.array.certification_type)[Integer.parseInt((String) MJO.get("cardtype"))]
									+ " " + (String) MJO.get("idcard"));
						} else {
							id.setText("出生日期： " + (String) MJO.get("birthday"));
						}
					} catch (JSONException e) {
					}
				}
			}
			return ll;
		}
	}

	/**
	 * Lists stored addresses in the iteration order of s, with a radio check on selcted_position;
	 * a tap stores the row's key in selcted_id.
	 */
	class ShipListAdapter extends BaseAdapter {
		@Override
		public int getCount() {

			return history_people_ship.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.fd_ship_address_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView phone = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);

			if (position == selcted_position) {
				checkb.setChecked(true);
			} else {
				checkb.setChecked(false);
			}
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_dispatch_newadd_pad);
					Intent intent = new Intent();
					intent.putExtra("name", name.getText().toString());
					intent.putExtra("id", (String) s.toArray()[position]);
					Log.i("FlightListPad", "---ship del id---" + (String) s.toArray()[position]);
					intent.putExtra("request", "edit");
					initialDispatchEdit(intent);

				}

			});
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selcted_position = position;
					selcted_id = s.toArray()[position].toString();
					mShipListAdapter.notifyDataSetChanged();
					shipAddressList.setAdapter(mShipListAdapter);
				}
			});

			int i = 0;
			for (String element : s) {
				if (i == position) {
					try {
						JSONObject MJO = new JSONObject(history_people_ship.get(element).toString());
						name.setText((String) MJO.get("name"));
						phone.setText((String) MJO.get("phone") + " " + (String) MJO.get("adress"));
					} catch (JSONException e) {
					}
				}
				i++;
			}
			return ll;
		}
	}

	/**
	 * Lists stored contacts in the iteration order of sc, with a radio check on
	 * selcted_position_con, and an edit link that opens the contact form for the row's key.
	 */
	class ConListAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return history_people_con.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			LinearLayout ll = (LinearLayout) LayoutInflater.from(FlightListPad.this).inflate(R.layout.fd_addflightcon_item_pad, null);
			final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
			final TextView phone = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
			RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);

			if (position == selcted_position_con) {
				checkb.setChecked(true);
			} else {
				checkb.setChecked(false);
			}
			LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
			RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
			ll_edit.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mHoldView.addNewView(R.layout.flight_contactaoe_pad);
					Intent intent = new Intent();
					// The contact id is the key of the row, in the iteration order of sc.
					intent.putExtra("id", (String) sc.toArray()[position]);
					intent.putExtra("name", name.getText().toString());
					intent.putExtra("phone", phone.getText().toString());
					intent.putExtra("request", "edit");
					initialContactEdit(intent);

				}

			});
			ll_sele.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selcted_position_con = position;
					mConListAdapter.notifyDataSetChanged();
					conList.setAdapter(mConListAdapter);
				}
			});

			int i = 0;
			for (String element : sc) {
				if (i == position) {
					try {
						JSONObject MJO = new JSONObject(history_people_con.get(element).toString());
						name.setText((String) MJO.get("name"));
						phone.setText("电话 " + (String) MJO.get("phone"));
					} catch (JSONException e) {
					}
				}
				i++;
			}
			return ll;
		}
	}

	/**
	 * Holder for the picker row's label and radio button, kept in the row's tag.
	 */
	class viewHoder {
		public TextView tv;
		public RadioButton rb;
	}
}
