package com.drabevo.frtravel.app.aapad;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.MapCreator;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightListPad extends TempusActivity implements View.OnClickListener,
		ITempusCallInfo {
	// pad
	TextView tv_go_flight_detail_pad,
			// 航空公司及航班号
			tv_go_tempus_price_pad, // 成人价格
			tv_go_date_pad, // 起飞日期
			tv_go_time_pad, // 起飞时间
			tv_go_arrive_time_pad, // 到达时间
			tv_go_station_pad, // 起飞机场
			tv_go_arrive_station_pad, // 降落机场
			tv_go_oil_pad, // 机建/燃
			tv_go_plane_detail_pad, // 机型
			tv_go_class_pad;// 舱位
	TextView tv_back_flight_detail_pad, tv_back_tempus_price_pad, // 返程（如果有）
	tv_back_date_pad, tv_back_time_pad, tv_back_arrive_time_pad,
			tv_back_station_pad, tv_back_arrive_station_pad, tv_back_oil_pad,
			tv_back_plane_detail_pad, tv_back_class_pad;

	// 添加游客
	RelativeLayout fpeoAdd;
	TextView fpeoBack;
	TextView fpeoDone;
	ListView fd_addpeople_list;
	EditText fpeoaddName;
	EditText fpeoaddNumber;
	TextView fpeoaddCardtypeValue;
	ImageView fpeoaddPrompt;
	TextView fpeoaddPromptContent;
	TextView fpeoaddDel;
	TextView fpeoaddTypeValue;

	ImageView fpeoBoyImg;
	ImageView fpeoGirlImg;
	TextView fpeoBoy;
	TextView fpeoGirl;
	RelativeLayout fpeoChildbirth;
	RelativeLayout fpeoaddType;
	RelativeLayout fpeoaddCardtype;
	TextView fpeoaddCardOrBirth;

	TextView fpeoaddChildYearValue;
	TextView fpeoaddChildMonthValue;
	TextView fpeoaddChildDayValue;
	ImageView fpeoArrowChild;
	ImageView fpeoArrow;

	TextView fpeoTitle;
	TextView fpeoaddDone;
	TextView fpeoaddCancel;

	// 数据变量
	private PeopleListAdapter mPeopleListAdapter;
	private PreferencesHelper mPreferencesHelper, mPreferencesHelperPeo,
			mPreferencesHelperContact, mPreferencesHelperAdress;

	private Map<String, ?> history_people;
	private ArrayList<String> flightPeoInfos;
	private int peotype;
	private boolean ishasChild;
	private boolean ishasBaby;
	private boolean FIRST_INIT;// 是否第一次进入

	private TextView[] tvs;

	private Resources r;

	private SimpleDateFormat sdf;

	private boolean blnNeedBack;

	private Map<Integer, Boolean> keypress;

	private Handler handler;

	private double[] singleTotalPrices;

	private double priceGO;

	private double priceGOS;

	private double taxPriceGo;

	private double oilPriceGo;

	private double priceBack;

	private double priceBackS;

	private double taxPriceBack;

	private double oilPriceBack;
	private FlightSelectedInfo flightInfoGo;
	private FlightSelectedInfo flightInfoBack;

	private boolean isBaoxiao;

	private Boolean isBaoxian;
	private String prefees;
	private boolean[] ship_type;

	private String strMobile;
	private String strContactName;
	private String strContactID;
	private String strContactMobile;
	private String memberid;
	private ArrayList<String> selected_name;// 存储选中的乘机人的id

	private double perInsure;

	private void showDate() {
		// flightInfoBack is only read when blnNeedBack is true, so it may be null for one-way
		// trips.
		if (blnNeedBack) {
			findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
			// The airline text must hold at least two space-separated parts, or index 1 throws;
			// the two parts are joined with no space.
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
			// Fees are parsed to double before printing, so "50" shows as "￥50.0"; a non-numeric
			// fee throws NumberFormatException.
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
		// Each passenger's share is the growth of the running totals during its iteration:
		// tempTotalPrice snapshots the sum before the switch, and the difference plus perInsure
		// goes into singleTotalPrices[i]. Example: a type 0 passenger with sell price 800, airport
		// fee 50 and fuel 20 adds 870, so with perInsure 30 the entry is 900.
		singleTotalPrices = new double[selected_name.size()];
		JSONObject MJO;
		String arry;
		double tempTotalPrice;
		try {
			for (int i = 0; i < selected_name.size(); i++) {
				arry = (String) selected_name.toArray()[i];
				MJO = new JSONObject(mPreferencesHelperPeo.getValue(arry));
				tempTotalPrice = priceGO + taxPriceGo + oilPriceGo + priceBack
						+ taxPriceBack + oilPriceBack;
				// Type 1 uses the child fare, tax and fuel; type 2 uses the baby fare with no tax
				// or fuel; any other value adds nothing but still gets perInsure in its share.
				switch (Integer.parseInt(MJO.getString("peotype"))) {
				case 0:
					priceGO = priceGO
							+ Double.parseDouble(flightInfoGo.getSellPrice());
					// priceGOS uses getPrice for type 0 while priceGO uses getSellPrice; neither
					// priceGOS nor priceBackS is part of the returned total.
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
		if (isBaoxiao && ship_type != null) {
			if (ship_type[1]) {
				shipmoney = Double.parseDouble(prefees);
			}
		}

		// Insurance is added once per passenger (cont * perInsure), and the shipping fee only when
		// isBaoxiao is set and ship_type[1] is true.
		return priceGO + taxPriceGo + oilPriceGo + priceBack + taxPriceBack
				+ oilPriceBack + cont * perInsure + shipmoney;
	}

	/**
	 * Returns 0 without insurance, 1 for a one-way trip, and 2 when Common.checkDateIsSmallerThan
	 * is false for the return date against the go date shifted by 7 through Common.getDate.
	 * isBaoxian must be set first, since unboxing a null Boolean throws NullPointerException.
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

	private void initialDetailParams(Intent intent) {
		Log.i("FlightListPad", "---launchActiviyt begin initialDetailParams----");
		flightPeoInfos = new ArrayList<String>();
		mPreferencesHelperPeo = new PreferencesHelper(this,
				"LOCAL_FLIGHT_PEOPLE_TEMP");
		mPreferencesHelperAdress = new PreferencesHelper(this,
				"LOCAL_FLIGHT_SHIP_ADRESS");
		mPreferencesHelperContact = new PreferencesHelper(this,
				"LOCAL_FLIGHT_CONTACT");
		// This reads the "needback" extra from the activity's own intent, while initialPeople
		// reads "blnNeedBack"; whichever of the two runs last decides blnNeedBack.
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
		// checkBirthday parses these saved start dates back, so this method must run before any
		// birthday check.
		pre.setValue("tempStartTime",
				flightInfoGo.getStartDate());
		if (blnNeedBack) {
			pre.setValue("tempBackTime",
					flightInfoBack.getStartDate());
		}

		// 读取联系人信息
		LoginData ld = new LoginData(FlightListPad.this, false);
		String[] ret = ld.getMemberInfo("", handler, "F");
		memberid = ret[0];
		strMobile = ret[1];
		String name = ret[3];
		Log.i("FlightListPad", "---ret---" + ret);
		selected_name = new ArrayList<String>();
		// A member id of "0" or a blank name counts as not logged in; ret[3] must be non-null for
		// trim().
		if (!"0".equals(memberid) && !"".equals(name.trim())) {
			Log.i("FlightListPad", "---memberid---" + memberid + " " + name);
			new MapCreator();
			if (!"".equals(ret[5])) {
				// The member is stored under key "0" in the same preference file initialPeople
				// reads as history, and is preselected through that key.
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
			// Only the logged-out branch grays the five rows; the logged-in branch colors just the
			// passenger and contact rows.
			for (TextView iterable_element : tvs) {
				this.setTextColor(iterable_element, false);
			}
		}
		Log.i("FlightListPad", "---launchActiviyt end initialDetailParams----");
	}

	/**
	 * r must be assigned before this is called.
	 */
	void setTextColor(TextView tv, boolean bool) {
		tv.setTextColor(bool ? r.getColor(R.color.black)
				: Color.GRAY);
	}

	/**
	 * List positions run opposite to keys: with 3 stored people, position 0 reads key "2". Keys
	 * must be "0" to size-1, or get returns null and toString throws outside the JSONException
	 * catch.
	 */
	boolean setIsSupportBabyTK(int position) {
		try {
			JSONObject babyobj = new JSONObject(history_people.get(
					Integer.toString(history_people.size() - 1 - position))
					.toString());
			if (!ishasBaby
					&& babyobj.getString("peotype").equals("2")) {
				// A rejected row is recorded in keypress as false; a JSON failure lets the row
				// through.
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
	 * Uses the deprecated Date fields, so getYear is years since 1900 and getMonth is 0-based;
	 * both sides use them, so the comparisons hold. Returns false when a saved date is missing or
	 * does not parse with sdf.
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
				// Only departures in the second or the twelfth calendar year after birth are
				// compared by month and day. Being exactly on the birthday passes in both, since
				// the day tests are strict.
				if (((tempStartTime.getYear() == (date.getYear() + 2))
						&& (tempStartTime.getMonth() < date.getMonth() || (tempStartTime
								.getMonth() == date.getMonth() && tempStartTime
								.getDate() < date.getDate()))) // 年消费日必须大于生日
						|| ((tempStartTime.getYear() == (date.getYear() + 12)) && (tempStartTime
								.getMonth() > date.getMonth() || (tempStartTime
								.getMonth() == date.getMonth() && tempStartTime
								.getDate() > date.getDate()))) // 年消费日必须小于生日
						|| (blnNeedBack
								&& (tempStartTime.getYear() == (date.getYear() + 12)) && (tempBackTime
								.getMonth() > date.getMonth() || (tempBackTime
								.getMonth() == date.getMonth() && tempBackTime
								.getDate() > date.getDate())))) {
					return false;
				}
				break;
			case 2:
				// Rejects when the start or return date falls on or after the second birthday, or
				// when fewer than 14 whole days lie between birth and departure. Example: born on
				// the 1st, departing on the 10th of the same month gives 9 days and is rejected.
				if (((tempStartTime.getYear() == (date.getYear() + 2)) && (tempStartTime
						.getMonth() > date.getMonth() || (tempStartTime
						.getMonth() == date.getMonth() && tempStartTime
						.getDate() > date.getDate())))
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

	private void initialPeople(Intent intent) {

		ishasChild = intent.getBooleanExtra("ishasChild", false);
		ishasBaby = intent.getBooleanExtra("ishasBaby", false);
		blnNeedBack = intent.getBooleanExtra("blnNeedBack", false);

		// 读取history
		mPreferencesHelper = new PreferencesHelper(this,
				"LOCAL_FLIGHT_PEOPLE_TEMP");
		// history_people is read once here; it is what setIsSupportBabyTK indexes by reversed
		// position.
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
		// Several passengers can be checked at once; keypress records rejections by list position.
		fd_addpeople_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mPeopleListAdapter = new PeopleListAdapter();
		fd_addpeople_list.setAdapter(mPeopleListAdapter);
	}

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
}
