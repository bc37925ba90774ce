package com.beltara;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import com.beltara.adapter.CityAdapter;
import com.beltara.adapter.SiftAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.FavoritesHotelAdapter;
import com.drabevo.frtravel.app.personalCenter.InfoManagementAdapter;
import com.drabevo.frtravel.app.personalCenter.MyCashAdapter;
import com.drabevo.frtravel.app.personalCenter.OrderDomesticAdapter;
import com.drabevo.frtravel.app.personalCenter.OrderHotelAdapter;
import com.drabevo.frtravel.app.personalCenter.ScoreAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.flight.OrderFlightListInfo;
import com.drabevo.frtravel.model.hotel.HotelOrder;
import com.drabevo.frtravel.model.member.BackCashBean;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.GetCashBean;
import com.drabevo.frtravel.model.member.GuestBean;
import com.drabevo.frtravel.model.member.GuestResult;
import com.drabevo.frtravel.model.member.Hotel;
import com.drabevo.frtravel.model.member.ScoreBean;
import com.drabevo.frtravel.net.member.GuestManage;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import com.drabevo.frtravel.net.member.OrderFlightDetail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterMain extends TempusActivity implements
		PersonalCenterSelectView.selectChangeListener {

	private static final String TAG = "PERSONALCENTERMAIN";
	private PersonalCenterSelectView mSelectView;
	public static final int MYACCOUNT = 0;
	public static final int HOTELORDER = 1;
	public static final int FLIGHTORDER = 2;
	public static final int HOTELCOLLECT = 3;
	public static final int USUALTRAVELLER = 4;
	public static final int ABOUTUS = 5;
	public static final int HELP = 6;
	public static final int SETTING = 7;
	public static final int START = 0;
	public static final int END = 1;
	public static final int ADD_BANKCARD = 1;
	public static final int APPLY_CASH = 0;
	public static final int DEFAULTCITY = 2;
	public static final int SELECT_CARD=7;
	public static final int BALANCE_SUCCESS=8;
	public static final int BANKCARD_SUCCESS=9;
	public static final int APPLY_SUCCESS=10;
	public static final int IS_SUPPORT_DIANPING = 4;
	public static final int GO_DIANPING = 5;
	private LinearLayout primeViewBase;
	// my account
	private LinearLayout myAccount, personalDetail, getCashDetail, getCashRecord,
			scoreDetail, cashAccount, returnCashDetail, returnCashRecord,
			llGCInfo, scoreLists, improvePersonlInfo;
	private GuestManage gm;
	private GuestBean gb;
	private List<GuestBean> lBoard;
	private InfoManagementAdapter imaBoard;
	private GuestResult gr;
	private ArrayList<ScoreBean> scoreList;
	private List<BackCashBean> data;
	private MyCashAdapter mca;
	private List<GetCashBean> data1;
	private ScoreAdapter sa;
	// hotel order
	private LinearLayout hotelOrder;
	private ArrayList<HotelOrder> hotelOrderList, hotelOrderListAll;

	private OrderHotelAdapter oha;
	// flight order
	private LinearLayout flightOrder, flightOrderDetail, usualTraveller,
			hotelOrderDetail;
	private OrderFlightDetail flightGo, flightBack;

	private ArrayList<LinkedHashMap<String, String>> dataDomestic;
	private OrderDomesticAdapter oda;

	// hotel collect
	private LinearLayout hotelCollect;
	private FavoritesHotelAdapter adapter;
	private ArrayList<LinkedHashMap<String, String>> dataHot,
			dataSearch, dataAll;

	// usual traveller
	private LinearLayout addUsualTraveller, selectCertificate, editPersonalInfo,
			editTraveller, citySelector;
	private TextView textOverlay;
	private CheckBox cb,cbDefault;
	private ArrayList<String> companies, cardType;

	// usual traveller about add traveller layer
	private String[] strs = new String[] { "热门", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	private EditText etIdCard, etName, etEmail, etCvv1, etCvv2,etIdcard;
	private TextView spType;
	private Spinner spCity, spYear, spMonth, spProvince,spCardType;
	private SiftAdapter certificateAdatper;
	private String strPassword,strOldPassword,strConfirmPassword,strNewPassword,strNewPasswordConfirm,strMobile;
	// default traveller city

	private CityAdapter cityAdapter;
	private int cityMode,NOWhoIsSELECTED;

	// about us
	private LinearLayout aboutUs, updateVersion, frequentHotel,updatePwd;

	// help
	private LinearLayout normalSearch, airlineCompany, help;
	private List<String> lAirlineCompany;
	private SiftAdapter hotelSiftAdapter, companyAdapter, flightSiftAdapter;
	private PopupWindow siftWindow;
	private String[] siftItems;
	private String strAirlineCompanyCode, strAirlineCompany,
			strStartCity, strArriveCity, strStartCityCode, strArriveCityCode;
	private TextView tvStartCity, tvArriveCity, tvAirlineCompany,tvCity;

	// setting
	private LinearLayout setting;

	// 获取当前选中的列表
	private int flightOrderSelected, hotelOrderSelected;
	private Dialog mProgressdDialog;

	private HoldView mHoldView;
	private Handler orderHandler;

	private boolean isLogin = true;
	private boolean isGetPass = false;
	private LinearLayout loginLL, registerLL, findPasswordLL;
	private EditText mobileNumber;
	private String secessPhone = null;

	private View vFooter;
	
	private OrderDetailsInfo response ;
	
	private Spinner spBank;
	private EditText etCardNo,etAccountName,etTel,etAmount,etAddress,etBranch,etPostcode;
	private double dblRestAmount=0.0;
	private double dblActualCash=0.0;
	private double dblCharger=0.0;
	private LinearLayout addBankCard;
	private  String strBankId="";
	private String strAccountName="";
	private Dialog mProgressDialog1;
	private  List<BankCardBean> bankCardList;
	private  final String IS_DEFAULT_BANKCARD="1";
	private  final String IS_NOT_DEFAULT_BANKCARD="2";
	private  final String IS_CREDITCARD="2";
	private  final String DELETE_BANKCARD="3";
	private TextView tvActualName,tvIdcard,tvEmail,tvPostcode,tvName,tvAddress;
	private String strEditType="";
	
	
	private final int LOAD_DATA = 4;
	private final int REMOVE_FOOTER = 5;
	private int intCurrentPage = 1;
	private String[] shaixuans = new String[] { "", "A", "E", "J", "B", "D",
			"N", "H" };
	private String strOrderNo = "";
	private String strState = "";
	private String strOrderDate = "";
	private String strFlightDate = "";
	private String strPnr = "";
	private String strContacterMobile = "";
	private boolean blnEdit = false;

	private final int SAVE_SUCCESS = 5;
	private final int DELETE_SUCCESS = 6;

	private List<OrderFlightListInfo> orlistmai;
	private List<OrderFlightListInfo> orderList;
	private String strId = "";

	private final int LOAD_SUCCESS = 5;
	private final int PAGE_MAX_ROWS=20;
	private int intAllCount = 0;
	private int intCurrentPageIndex = 1;
	private String addOrUpdate="";
	private String strShowPic="0";
	private String strCity = "";
	private String strCityId = "";
	
	private List<Hotel> hotelList;
	private SimpleAdapter mSchedule;
	private List<Map<String, String>> mylist;
	private int intIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pad_personal_center);
		NaviView nav = (NaviView) findViewById(R.id.naviView);
		nav.setSelect(3);
		mHoldView = (HoldView) findViewById(R.id.holdView);
	
		mSelectView = (PersonalCenterSelectView) findViewById(R.id.personalCenterSelectView);
		primeViewBase = (LinearLayout) findViewById(R.id.primeViewBase);
		initPrimeView(mSelectView.getSelect());
		mSelectView.setSelectChangeListener(this);
		mHoldView.initHoldView(this);
		
	}
	
	
	
	public void initPrimeView(int select) {
		switch (select) {
		case MYACCOUNT:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				myAccount = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_my_account, primeViewBase);
				initMyAccount();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}
			break;
		case HOTELORDER:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				hotelOrder = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_hotel_orderlist, primeViewBase);
				initHotelOrder();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}
			break;
		case FLIGHTORDER:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				flightOrder = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_flight_orderlist, primeViewBase);
				initFlightOrder();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}

			break;
		case HOTELCOLLECT:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				hotelCollect = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_hotel_collect, primeViewBase);
				initHotelCollect();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}
			break;
		case USUALTRAVELLER:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				usualTraveller = (LinearLayout) LayoutInflater.from(this)
						.inflate(R.layout.pad_usual_traveller, primeViewBase);
				initUsualTraveller();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}
			break;
		case ABOUTUS:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			aboutUs = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.pad_aboutus, primeViewBase);
			initAboutAs();
			break;
		case HELP:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			help = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.pad_help, primeViewBase);
			initHelp();
			break;
		case SETTING:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			if (checkIsLogin(this)) {
				setting = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_setting, primeViewBase);
				initSetting();
			} else {
				loginLL = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.pad_login, primeViewBase);
				initLogin();
			}
			break;
		}
	}

	public void initLogin() {
		final EditText loginName=(EditText) loginLL.findViewById(R.id.loginName);
		final EditText password=(EditText) loginLL.findViewById(R.id.password);
		Button login = (Button) loginLL.findViewById(R.id.login);
		final CheckBox autoLogin = (CheckBox) loginLL.findViewById(R.id.autoLogin);
		TextView findPassword = (TextView) loginLL
				.findViewById(R.id.findPassword);
		Button register = (Button) loginLL.findViewById(R.id.register);

		View.OnClickListener loginListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login:
	                showProgressDialog(orderHandler);
					String strUsername = loginName.getText().toString().trim();
					String strPassword = password.getText().toString().trim();
					if (CheckInput.isEmpty(strUsername)) {
						orderHandler.obtainMessage(2,
								getResources().getString(R.string.account_c)
										+ getResources().getString(
												R.string.cannot_empty))
								.sendToTarget();
						return;
					}
					if (CheckInput.isEmpty(strPassword)) {
						orderHandler.obtainMessage(2,
								getResources().getString(R.string.password_c)
										+ getResources().getString(
												R.string.cannot_empty))
								.sendToTarget();
						return;
					}

					PreferencesHelper mPreferences = new PreferencesHelper(
							PersonalCenterMain.this, "userData");
					mPreferences.setValue("loginName",strUsername);
					mPreferences.setValue("password", strPassword);
					doLogin(PersonalCenterMain.this, orderHandler, autoLogin.isChecked());
					
					mSelectView.setSelectItem(R.id.myAccount);
					break;
				case R.id.findPassword:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					findPasswordLL = (LinearLayout) LayoutInflater.from(
							PersonalCenterMain.this).inflate(
							R.layout.pad_forget_password, primeViewBase);
					initFindPassword();
					break;
				case R.id.register:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					registerLL = (LinearLayout) LayoutInflater.from(
							PersonalCenterMain.this).inflate(
							R.layout.pad_register, primeViewBase);
					initRegister();
					break;
				}
			}
		};

		CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

			}
		};

		login.setOnClickListener(loginListener);
		findPassword.setOnClickListener(loginListener);
		register.setOnClickListener(loginListener);

		autoLogin.setOnCheckedChangeListener(changeListener);
		orderHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:// 登陆成功
					  dismissProgressDialog();
					  new Thread(){
	                        public void run() {
	                        	Common.queryHotelList(PersonalCenterMain.this);
	                        };
	                    }.start();
					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(
							R.string.login_success));
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					myAccount = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this).inflate(R.layout.pad_my_account, primeViewBase);
					initMyAccount();
					break;
				case 2:// 登陆失败
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					LoginData ld = new LoginData(PersonalCenterMain.this,
							false);
					ld.clearLoginData();
					PreferencesHelper mPreferences = new PreferencesHelper(PersonalCenterMain.this,"userData");
					mPreferences.setValue("loginName", "");
					mPreferences.setValue("password", "");
					break;
				}
			}
		};
		PreferencesHelper mPreferences = new PreferencesHelper(this,"userData");
		String strSavedUsername = mPreferences.getValue("loginName") == null ? ""
				: mPreferences.getValue("loginName");
		String strSavedPassword = mPreferences.getValue("password") == null ? ""
				: mPreferences.getValue("password");
		if (!"".equals(strSavedUsername) && !"".equals(strSavedPassword)) {
			loginName.setText(strSavedUsername);
			password.setText(strSavedPassword);
			autoLogin.setChecked(true);
		}

	}
	public static boolean checkIsLogin(Context c) {
		if ("0".equals(Constant.MEMBER_ID)) {
        	PreferencesHelper mPreferences = new PreferencesHelper(c,"userData");
			String phone=mPreferences.getValue("loginName",""); 
			
			if(!Common.IsStringNo(phone)){
				doLogin(c, null,true);
			}else{
				if("0".equals(Constant.MEMBER_ID)){
					return false;
				}
			}
        }
		return true;
	}

}
