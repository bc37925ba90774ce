package com.drabevo.frtravel.app.aapad;

import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 机票列表
 * 
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener, ITempusCallInfo {
	
	TextView foBack;
	TextView foPay;
	TextView foPayPrice;
	
	
	RelativeLayout rela_select_people;
	RelativeLayout rela_select_contact;
	RelativeLayout rela_selct_ship_ticket;
	
	LinearLayout rela_show_people;
	
	RelativeLayout linear_selct_paytype;
	
	ImageView rb_isbuy_baoxian;


	private String adress;
	private String tkReceiver;
	private String tkPhone;
	private String strPostcode;
	
	private MainApplication app;
	private Resources r;
	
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
	TextView tv_go_tempus_price_pad;
	TextView tv_back_tempus_price_pad;
	TextView tv_go_oil_pad;
	TextView tv_back_oil_pad;
	TextView tv_go_class_pad;
	TextView tv_back_class_pad;
	
	
	
	
	 private PreferencesHelper mPreferencesHelper;
	 PreferencesHelper mPreferencesHelperCon;
	 private PreferencesHelper mPreferencesHelperPeo;
	 private Map<String, ?> history_people_con;
	 private Set<String> sc;
	 private int selcted_position_con;
	 private String sele_id_con;
	 ListView conList;
	 private ConListAdapter mConListAdapter;
	 RelativeLayout contactAdd;
	TextView contactDone;
	TextView contactBack;
	
	
	
	
	// 初始化时间
		void initDate() {
			// Cases 1 and 2 build the date from the year, month and day fields. Each field's text
			// is cut at its suffix (年, 月, 日) and parsed, so any non-numeric prefix throws
			// NumberFormatException.
			switch (peotypeAdd) {
			case 0:
				data = null;
				break;
			case 1:
				date = new Date();
				date.setYear(Integer.parseInt(fpeoaddChildYearValue.getText()
						.toString().split("年")[0]));
				// Date months are zero-based, so a field reading "3月" sets month 2.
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
		 * Loads saved contacts and builds the contact picker. The preselected contact arrives as
		 * the "pre_sele" extra.
		 */
		private void initialContact(Intent intent) {
			mPreferencesHelperCon = new PreferencesHelper(
					FlightListPad.this, "LOCAL_FLIGHT_CONTACT");
			history_people_con = mPreferencesHelperCon.getAll();
			sc = history_people_con.keySet();
			// Falls back to the first row when "pre_sele" is absent or matches no saved key.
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
				// The position is an index into sc.toArray(). It only lines up with the list if
				// the adapter reads keys in that same order. Keys are unique, so at most one row
				// matches.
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
			// empty selection yields an empty list, not null, so it passes this check.
			if (getBoards() == null) {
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
				// Each row has seven fields in a fixed order: name, certificate label, id number,
				// contact mobile, "0", passenger type and birthday.
				for (String element : selected_name) {
					PreferencesHelper mPreferencesHelper = new PreferencesHelper(this, "LOCAL_FLIGHT_PEOPLE_TEMP");
					try {
						ArrayList<String> al = new ArrayList<String>();
						// A passenger whose stored JSON fails to parse is skipped, and i is not
						// advanced. The first passenger that parses becomes the default name and
						// id.
						JSONObject MJO = new JSONObject(mPreferencesHelper.getValue(element));
						if (i == 0) {
							DefaultName = MJO.getString("name");
							DefaultNum = MJO.getString("idcard");
						}
						al.add(MJO.getString("name"));
						// cardtype is an index into FLIGHT_ORDER_CERFITICATE_TYPE. A non-numeric
						// or out-of-range value throws an exception that this catch does not
						// handle.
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
		 * One policy per selected passenger when insurance is chosen, otherwise zero.
		 */
		int initinsuranceCount() {
			int insuranceCount;
			// isBaoxian is a Boolean, so this throws NullPointerException if it was never
			// assigned.
			if (isBaoxian) {
				insuranceCount = selected_name.size();
			} else {
				insuranceCount = 0;
			}
			return insuranceCount;
		}

		private int getFlightCount() {
			// Never below 1, so totals still show one fare before any passenger is picked.
			return selected_name.size() == 0 ? 1 : selected_name.size();
		}

		/**
		 * A round trip gives two lines prefixed 往 and 返. flightInfoBack is only read when
		 * blnNeedBack is set.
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

		void setBaoXianText(boolean booll) {
			if (booll) {
				if (selected_name.size() != 0) {
					selected_name.size();
				}
				// The shown count is getSecCount() times the passenger count. If getSecCount()
				// returns 2 and three passengers are selected, it shows 6.
				baoxian_type_value.setText("共" + getSecCount() * selected_name.size() + "份("
						+ (int) Constant.INSURANCE_PRICE + "元/每份)");
			} else {
				baoxian_type_value.setText("购买航空意外险");
			}
		}
	

	// 选择登机人提示返回
	LinearLayout fpeoPromptBack;

	// 选择保险与自取
	private boolean isBaoxiao;
	/**
	 * Must be assigned before initinsuranceCount runs, because a null value fails on unboxing.
	 */
	private Boolean isBaoxian;
	TextView baoxian_type_value;
	TextView shipCancel;
	TextView shipDone;

	TextView cardCancel;
	ListView cardList;
	CardAdapter cardAdapter;

	TextView cardTitle;

	/**
	 * Shared by the pay-type, passenger-type and certificate pickers. Whichever picker was
	 * initialised last owns its contents.
	 */
	public String[] data;

	private int cardSelected;
	Date date;

	private ArrayList<String> selected_name;
	private FlightSelectedInfo flightInfoGo;
	private boolean blnNeedBack;

	

	TextView passenger_type_value;
	TextView contact_type_value;
	TextView ship_type_value;
	TextView pay_type_value;

	private boolean is_ship;

	RelativeLayout shipNoneed;
	ImageView shipNoneedImg;
	RelativeLayout shipFree;
	ImageView shipFreeImg;
	RelativeLayout shipNofree;
	ImageView shipNofreeImg;
	TextView shipNewAdd;
	RelativeLayout shipNeed;
	ImageView shipNeedImg;

	private int selcted_position;

	private String selcted_id;
	
	ImageView shipNeedPro;
	ImageView shipNofeedPro;
	private Set<String> s;
	private Map<String, ?> history_people_ship;
	private ListView shipAddressList;
	PreferencesHelper mPreferencesHelperShip;
	ShipListAdapter mShipListAdapter;
	
	private String strContactName;
	private String strContactMobile;
	private String strContactEmail;
	private FlightSelectedInfo flightInfoBack;
		private int peotypeAdd;
		TextView fpeoaddCardtypeValue;
		TextView fpeoaddTypeValue;
		TextView fpeoaddChildYearValue;
		TextView fpeoaddChildMonthValue;
		TextView fpeoaddChildDayValue;
		private String DefaultName;
		private String DefaultNum;
		
		
		
		/**
		 * shipType true shows the delivery options and address list and restores their ticks.
		 * False shows the self-pickup tick only.
		 */
		private void initialDispatch(boolean shipType) {
			mPreferencesHelperShip = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_SHIP_ADRESS");
			is_ship = shipType;
			history_people_ship = mPreferencesHelperShip.getAll();
			s = history_people_ship.keySet();
			selcted_position = 0;
			// No address is selected yet; "0" is the starting id.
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
			// Hidden here by default. The branch below shows them again only for delivery.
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

			// Restores the two ticks saved by setShipType. A missing value defaults to free
			// delivery ticked and deposit unticked.
			try {
				MainApplication app = (MainApplication) getApplication();
				if (null == app.getActivities_data("FlightDetailSelectAdress").get("shipType")) {
					setShipType(true, false);
				} else {
					boolean[] bools = (boolean[]) app.getActivities_data("FlightDetailSelectAdress").get("shipType");
					setShipType(bools[0], bools[1]);
				}

			} catch (Exception e) {
				// Any failure, including a cast to boolean[] that does not fit, falls back to the
				// same default.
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
			// m drives the free-delivery tick and n the deposit tick. The two are independent.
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
			// Saved as {m, n} so that setTogg can restore both ticks the next time the dispatch
			// panel opens.
			app.setActivities_data("FlightDetailSelectAdress", "shipType", new boolean[] { m, n });
		}

		/**
		 * Resets the shared picker's title, list and selection. Each caller assigns data first and
		 * then attaches its own adapter.
		 */
		private void initialTypeOrCard() {
			cardTitle = (TextView) findViewById(R.id.pad_typeorcard_title);
			cardCancel = (TextView) findViewById(R.id.pad_typeorcard_cancel);
			cardCancel.setOnClickListener(this);
			cardList = (ListView) findViewById(R.id.pad_typeorcard_list);
			cardSelected = 0;
		}

		private void initialPay() {
			data = r.getStringArray(R.array.pay_type);
			initialTypeOrCard();
			
			cardTitle.setText("支付方式");
			// The adapter is given the TextView that displays the chosen value.
			cardAdapter = new CardAdapter(pay_type_value);
			cardList.setAdapter(cardAdapter);
		}

		private void initialType() {
			data = r.getStringArray(R.array.people_type);
			initialTypeOrCard();

			cardTitle.setText("选择乘机人类型");
			cardAdapter = new CardAdapter(fpeoaddTypeValue);
			cardList.setAdapter(cardAdapter);
		}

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
		
		
		private void initialOrder(Intent i) {
			Log.i("FlightListPad", "---launchActiviyt begin initialOrder----");
			// Runs before the views are bound, since blnNeedBack is read just below.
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
			// Shows the starting total, prefixed with the yuan sign.
			foPayPrice.setText("￥"+initPrice());
			
			 showDate();

		}
}
