/*
 * Runs the tablet personal center as one Android activity that swaps whole screens inside
 * primeViewBase and stacks sub-screens in mHoldView. A PersonalCenterSelectView reports the chosen
 * entry through selectChange, and initPrimeView then inflates the matching layout, either the
 * screen itself or the login form when checkIsLogin says no member is signed in. Each screen's
 * init method wires its buttons and installs a fresh Handler in the single orderHandler field.
 * Worker threads then call the member, order and setting services and post their results to
 * whatever handler is current, so a message code only has meaning for the most recently opened
 * screen. Member data, cached lists and saved defaults live in static Constant fields that several
 * screens read and update.
 */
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
import com.drabevo.hotel.LoginData;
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
import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;
import com.baidu.mobstat.StatService;
import com.drabevo.hotel.LoginRequest;
import com.drabevo.hotel.LoginResponse;
import com.drabevo.hotel.RegisterRequest;
import com.drabevo.hotel.RegisterResponse;
import com.drabevo.hotel.LoginManager;
import com.drabevo.uitl.AndroidUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import com.drabevo.hotel.ListViewHelper;
import com.drabevo.frtravel.model.member.BalanceResponse;
import com.drabevo.frtravel.model.member.BankCardResponse;
import com.drabevo.frtravel.model.member.Member;
import com.drabevo.frtravel.net.member.MemberManage;
import android.content.DialogInterface;
import com.drabevo.frtravel.model.member.GetCashApplyBean;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.ant.liao.GifView;
import com.drabevo.frtravel.app.util.SpinnerHelper;
import com.drabevo.frtravel.app.util.StaticData;
import com.drabevo.frtravel.model.member.ScoreInputBean;
import com.drabevo.frtravel.model.member.ScoreResponse;
import com.drabevo.frtravel.net.member.ScoreManage;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.drabevo.frtravel.app.personalCenter.BackCashAdapter;
import com.drabevo.frtravel.app.personalCenter.GetCashAdapter;
import com.drabevo.frtravel.model.member.BackCashResponse;
import com.drabevo.frtravel.model.member.GetCashResponse;
import com.drabevo.frtravel.app.MainApplication;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.drabevo.frtravel.model.hotel.HotelOrderList;
import com.drabevo.frtravel.net.hotel.HotelComment;
import com.drabevo.frtravel.net.hotel.HotelOrderDAO;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import com.drabevo.frtravel.model.flight.InputQueryTicketOrderList;
import com.drabevo.frtravel.model.flight.searchOrderListOutput;
import com.drabevo.frtravel.net.flight.FlightDAO;
import com.drabevo.frtravel.model.newflight.Passengerbean;
import com.drabevo.frtravel.net.member.newFlightOrder;
import android.view.ViewGroup;
import com.drabevo.frtravel.model.helpcenter.HelpCenterResponse;
import com.drabevo.frtravel.model.setting.FlightSet;
import com.zalsavan.setting.HotelSet;
import com.drabevo.frtravel.net.helpcenter.HelpCenterDAO;
import com.drabevo.frtravel.net.setting.FlightSetMessage;
import com.zalsavan.setting.HotelSetMessage;
import android.app.ProgressDialog;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import com.drabevo.frtravel.app.TempusDialog;

/**
 *	功能	：	个人中心 
 */
/**
 * Settings screens of the personal center: the general search defaults
 * (departure, destination, airline company) and the frequent hotel defaults,
 * with the handlers that load and save them.
 */
public class PersonalCenterMain extends TempusActivity implements
		PersonalCenterSelectView.selectChangeListener {

	private static final String TAG = "PERSONALCENTERMAIN";
	private PersonalCenterSelectView mSelectView;
	/**
	 * Screen indexes reported by the selector view and handled by initPrimeView; each value has
	 * exactly one case in its switch.
	 */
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
	/**
	 * Message codes for the cash account handlers: SELECT_CARD carries a bank card position as
	 * text, BALANCE_SUCCESS the balance, BANKCARD_SUCCESS the card list, and APPLY_SUCCESS no
	 * payload.
	 */
	public static final int SELECT_CARD=7;
	public static final int BALANCE_SUCCESS=8;
	public static final int BANKCARD_SUCCESS=9;
	public static final int APPLY_SUCCESS=10;
	/**
	 * Message codes for the hotel order detail handler: GO_DIANPING starts the check for whether
	 * the order may be commented on, and IS_SUPPORT_DIANPING receives the order id when that check
	 * succeeds.
	 */
	public static final int IS_SUPPORT_DIANPING = 4;
	public static final int GO_DIANPING = 5;
	/**
	 * Container for the current main screen; initPrimeView treats the child at index 1 as that
	 * screen and removes it before inflating the next one.
	 */
	private LinearLayout primeViewBase;
	// my account
	/**
	 * 我的账户窗口
	 */
	/**
	 * 个人信息窗口
	 */
	/**
	 * 取现记录窗口
	 */
	/**
	 * 现金账户窗口
	 */
	/**
	 * 返现记录窗口
	 */
	/**
	 * 积分明细窗口
	 */
	private LinearLayout myAccount, personalDetail, getCashDetail, getCashRecord,
			scoreDetail, cashAccount, returnCashDetail, returnCashRecord,
			llGCInfo, scoreLists, improvePersonlInfo;
	/**
	 * Created on first need by initAddTraveller or initEditTraveller and reused for add, update
	 * and delete calls.
	 */
	private GuestManage gm;
	/**
	 * Traveller built by HandleGuest on a worker thread; the save-success handler then reads it
	 * and passes it to updateUsualTraveller.
	 */
	private GuestBean gb;
	/**
	 * Rows shown by imaBoard. It is filled from Constant.DEFAULT_BOARD_LIST in the same order, so
	 * updateUsualTraveller can edit both lists at the same intIndex.
	 */
	private List<GuestBean> lBoard;
	private InfoManagementAdapter imaBoard;
	/**
	 * Reply of the add-traveller call; it supplies the new clkid or an error message.
	 */
	private GuestResult gr;
	/**
	 * Score entries shown by sa; the first page replaces the list and later pages are appended to
	 * it.
	 */
	private ArrayList<ScoreBean> scoreList;
	/**
	 * Return-cash records from the last load; item clicks index into this list.
	 */
	private List<BackCashBean> data;
	/**
	 * Bank card adapter rebuilt each time a balance arrives; BANKCARD_SUCCESS refreshes it after
	 * replacing the contents of bankCardList.
	 */
	private MyCashAdapter mca;
	/**
	 * Cash withdrawal records from the last load; item clicks index into this list.
	 */
	private List<GetCashBean> data1;
	/**
	 * Score adapter built on the first page and told the new row count after each later page.
	 */
	private ScoreAdapter sa;
	// hotel order
	/**	酒店订单	*/
	private LinearLayout hotelOrder;
	/**	保存 筛选后list酒店	*/
	/**	保存 全部酒店订单	 */
	private ArrayList<HotelOrder> hotelOrderList, hotelOrderListAll;

	/**	酒店订单adapter	*/
	private OrderHotelAdapter oha;
	// flight order
	/**	机票订单	*/
	/**	机票订单详情	*/
	/**	酒店订单详情	*/
	private LinearLayout flightOrder, flightOrderDetail, usualTraveller,
			hotelOrderDetail;
	/**
	 * First and second flight segment of the loaded order detail; flightBack stays null for a
	 * one-way order.
	 */
	private OrderFlightDetail flightGo, flightBack;

	/**
	 * Domestic city rows for the city selector. cityMode records whether they are flight cities
	 * (modes 0 and 1) or hotel cities (mode 2).
	 */
	private ArrayList<LinkedHashMap<String, String>> dataDomestic;
	/**	机票订单adapter	*/
	private OrderDomesticAdapter oda;

	// hotel collect
	private LinearLayout hotelCollect;
	/**
	 * Favorites adapter over hotelList; its edit flag follows blnEdit.
	 */
	private FavoritesHotelAdapter adapter;
	/**
	 * City rows for the selector: hot cities, the rows offered to the search box (headers removed)
	 * and the full list with section headers shown in the list.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataHot,
			dataSearch, dataAll;

	// usual traveller
	private LinearLayout addUsualTraveller, selectCertificate, editPersonalInfo,
			editTraveller, citySelector;
	/**
	 * Letter shown over the city list while it scrolls; hidden again when scrolling stops.
	 */
	private TextView textOverlay;
	/**
	 * cb is the show-pictures box of the hotel defaults screen, and cbDefault the default-card box
	 * of the bank card form.
	 */
	private CheckBox cb,cbDefault;
	/**
	 * companies holds airline names from Common.getFlightCompanyList. cardType holds certificate
	 * labels, and the position of a label in it is stored as a traveller's zjlx.
	 */
	private ArrayList<String> companies, cardType;

	// usual traveller about add traveller layer
	private String[] strs = new String[] { "热门", "A", "B", "C", "D", "E", "F",
			"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
			"T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Input fields shared by several screens; each init method rebinds the ones it uses to its own
	 * freshly inflated views.
	 */
	private EditText etIdCard, etName, etEmail, etCvv1, etCvv2,etIdcard;
	/**
	 * Shows the chosen certificate label; despite the name it is a TextView, and its text is
	 * looked up in cardType to get the type index.
	 */
	private TextView spType;
	/**
	 * Spinners of the bank card form; spCity is rebound whenever the province selection changes.
	 */
	private Spinner spCity, spYear, spMonth, spProvince,spCardType;
	/**
	 * Certificate picker adapter, created once and then reused, so the last selection carries over
	 * between opens.
	 */
	private SiftAdapter certificateAdatper;
	/**
	 * 注册密码
	 */
	/**
	 * 原始密码
	 */
	/**
	 * 注册确认密码
	 */
	/**
	 * 新密码
	 */
	/**
	 * 确认密码
	 */
	/**
	 * 注册用户名
	 */
	private String strPassword,strOldPassword,strConfirmPassword,strNewPassword,strNewPasswordConfirm,strMobile;
	// default traveller city

	private CityAdapter cityAdapter;
	// 0旅行出发地1目的地2默认入住城市
	private int cityMode,NOWhoIsSELECTED;

	// about us
	/**
	 * 修改密码窗口
	 */
	private LinearLayout aboutUs, updateVersion, frequentHotel,updatePwd;

	// help
	private LinearLayout normalSearch, airlineCompany, help;
	/**
	 * Airline picker rows: "不限" at position 0 followed by companies in order; the chosen position
	 * becomes strAirlineCompanyCode.
	 */
	private List<String> lAirlineCompany;
	/**	筛选Adapter	*/
	private SiftAdapter hotelSiftAdapter, companyAdapter, flightSiftAdapter;
	//筛选弹出框控制界面
	private PopupWindow siftWindow;
	/**
	 * Labels of the last sift adapter created; each adapter keeps its own copy through setItems.
	 */
	private String[] siftItems;
	/**
	 * Values being edited on the search defaults screen; they are loaded from Constant and written
	 * back to it after a successful save.
	 */
	private String strAirlineCompanyCode, strAirlineCompany,
			strStartCity, strArriveCity, strStartCityCode, strArriveCityCode;
	/**
	 * Labels on the defaults screens that the city and airline pickers update directly.
	 */
	private TextView tvStartCity, tvArriveCity, tvAirlineCompany,tvCity;

	// setting
	private LinearLayout setting;

	// 获取当前选中的列表
	/**	酒店筛选中所选	 */
	private int flightOrderSelected, hotelOrderSelected;
	/**
	 * TempusDialog progress dialog from showProgressDialog; dismissProgressDialog closes it and
	 * sets the field to null.
	 */
	private Dialog mProgressdDialog;

	/**	父View	*/
	private HoldView mHoldView;
	/**	handler	*/
	private Handler orderHandler;

	private boolean isLogin = true;
	/**
	 * Set once a password reset succeeded; together with secessPhone it stops a second reset
	 * request for the same number.
	 */
	private boolean isGetPass = false;
	/**
	 * 登录窗口
	 */
	/**
	 * 注册窗口
	 */
	/**
	 * 密码找回窗口
	 */
	private LinearLayout loginLL, registerLL, findPasswordLL;
	/**
	 * 手机号码
	 */
	private EditText mobileNumber;
	/**
	 * Mobile number for which the last password reset succeeded.
	 */
	private String secessPhone = null;

	// 银行卡新增和编辑
	private View vFooter;
	
	/**
	 * Flight order detail written by the loader thread; initialFlightOrderDetail reads it after
	 * message 1 arrives.
	 */
	private OrderDetailsInfo response ;
	
	private Spinner spBank;
	private EditText etCardNo,etAccountName,etTel,etAmount,etAddress,etBranch,etPostcode;
	/**
	 * Available balance parsed from BALANCE_SUCCESS; an unparsable value becomes 0 and shows an
	 * error.
	 */
	private double dblRestAmount=0.0;
	/**
	 * Amount the member receives, set by checkInput3 as the requested amount minus dblCharger.
	 */
	private double dblActualCash=0.0;
	/**
	 * Fee taken from a withdrawal; it starts at 0 and only checkInput3 changes it.
	 */
	private double dblCharger=0.0;
	private LinearLayout addBankCard;
	/**
	 * Id of the card picked in the card list; checkInput3 refuses a withdrawal while it is still
	 * "".
	 */
	private  String strBankId="";
	/**
	 * Account holder of the picked card; checkInput3 requires it to equal Constant.NAME.
	 */
	private String strAccountName="";
	/**
	 * Plain ProgressDialog from showProgresDialog; dismissProgressDialog closes it along with the
	 * TempusDialog.
	 */
	private Dialog mProgressDialog1;
	//  提现
	private  List<BankCardBean> bankCardList;
	/**
	 * Bank card state codes. HandleBank writes "1" for a default card and "2" otherwise, and
	 * DeleteBank sends "3".
	 */
	private  final String IS_DEFAULT_BANKCARD="1";
	private  final String IS_NOT_DEFAULT_BANKCARD="2";
	private  final String IS_CREDITCARD="2";
	private  final String DELETE_BANKCARD="3";
	//  个人信息修改
	private TextView tvActualName,tvIdcard,tvEmail,tvPostcode,tvName,tvAddress;
	/**
	 * "new" for a card being added, "edit" for one being changed; set by initAddBankCard and read
	 * when saving.
	 */
	private String strEditType="";
	
	
	/**
	 * These equal the codes 4 and 5 that the score and help screens pass to
	 * ListViewHelper.registerAutoLoad for "load next page" and "remove footer".
	 */
	private final int LOAD_DATA = 4;
	private final int REMOVE_FOOTER = 5;
	/**
	 * Score page to fetch next. It is reset to 1 on open, and the score handler treats page 1 as
	 * the first load.
	 */
	private int intCurrentPage = 1;
	/**	订单状态	*/
	private String[] shaixuans = new String[] { "", "A", "E", "J", "B", "D",
			"N", "H" };
	/**
	 * Order number and pay state of the flight order being shown; initialFlightOrderDetail
	 * replaces strState with its display label.
	 */
	private String strOrderNo = "";
	private String strState = "";
	/** 订单日期 */
	private String strOrderDate = "";
	/** 起飞时间 */
	private String strFlightDate = "";
	private String strPnr = "";
	/** 联系人电话 */
	private String strContacterMobile = "";
	/**
	 * Edit mode of the favorites list, toggled by the edit button.
	 */
	private boolean blnEdit = false;

	/**
	 * Success codes posted by the bank card and traveller save and delete threads, which post the
	 * numbers 5 and 6 directly.
	 */
	private final int SAVE_SUCCESS = 5;
	private final int DELETE_SUCCESS = 6;

	/**
	 * Full flight order list from the server; orderList is filtered from it.
	 */
	private List<OrderFlightListInfo> allFlightOrders;
	/** 机票订单*/
	private List<OrderFlightListInfo> orderList;
	/**
	 * Id shared across screens: the edited traveller's clkid, or the flight or hotel setting id
	 * when a defaults screen saves with "update".
	 */
	private String strId = "";

	/**
	 * Paging constants; the score and help loaders pass 10 and 20 directly.
	 */
	private final int LOAD_SUCCESS = 5;
	private final int PAGE_MAX_ROWS=20;
	/**
	 * Total record count from the last score or help response; ListViewHelper receives it when the
	 * first page is shown.
	 */
	private int intAllCount = 0;
	/**
	 * Help center page to fetch next, reset to 1 when the help screen opens.
	 */
	private int intCurrentPageIndex = 1;
	/**
	 * "add" when no setting id is stored yet, otherwise "update"; it picks both the service call
	 * mode and how its result is read.
	 */
	private String addOrUpdate="";
	/**
	 * Show-pictures flag for the hotel defaults: "1" when cb is checked, "0" when not.
	 */
	private String strShowPic="0";
	/**
	 * Default hotel city name and id chosen in the city selector (mode 2).
	 */
	private String strCity = "";
	private String strCityId = "";
	
	/**
	 * Favorite hotels shown by adapter, copied from Constant.DEFAULT_HOTEL_FAVORITES_LIST.
	 */
	private List<Hotel> hotelList;
	/**
	 * Help center adapter and its rows; mylist lives on after the screen closes, and page 1 clears
	 * it.
	 */
	private SimpleAdapter mSchedule;
	private List<Map<String, String>> mylist;
	/**
	 * Position of the traveller being edited in lBoard and Constant.DEFAULT_BOARD_LIST; -1 while
	 * adding, so existsBoard skips no row.
	 */
	private int intIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pad_personal_center);
		NaviView nav = (NaviView) findViewById(R.id.naviView);
		// Highlights item 3 of the navigation bar for this activity.
		nav.setSelect(3);
		mHoldView = (HoldView) findViewById(R.id.holdView);
	
		mSelectView = (PersonalCenterSelectView) findViewById(R.id.personalCenterSelectView);
		primeViewBase = (LinearLayout) findViewById(R.id.primeViewBase);
		// The first screen is built from the selector's current entry before the listener is
		// attached, so it is not built a second time.
		initPrimeView(mSelectView.getSelect());
		mSelectView.setSelectChangeListener(this);
		mHoldView.initHoldView(this);
		
	}
	
	
	
	/**
	 * Builds the main screen for a selector index. Each case first drops the old screen at index
	 * 1, then inflates into primeViewBase. Because inflate with a root attaches the layout and
	 * returns the root, fields such as myAccount actually hold primeViewBase, and their
	 * findViewById calls search the whole container. Every entry except ABOUTUS and HELP shows the
	 * login form instead when checkIsLogin returns false.
	 */
	public void initPrimeView(int select) {
		switch (select) {
		case MYACCOUNT:
			if (replaceView(primeViewBase)) {
				primeViewBase.removeViewAt(1);
			}
			// checkIsLogin may start a background login and return true before it ends, so the
			// account screen can open while the member data is still loading.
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
			// About and help need no login, so they are inflated without the check.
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

	/**
	 * Binds the login form: login validates, saves the credentials and calls doLogin; the other
	 * two buttons swap in the find-password or register form. The handler installed below gets
	 * message 1 on success and message 2 with an error text on failure. Saved credentials prefill
	 * the form.
	 */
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
	                // The dialog is shown before validation; the empty-field paths post message 2,
	                // whose handler closes it and also clears any stored credentials.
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

					// doLogin reads the username and password back from the "userData" preferences
					// rather than from its arguments, so they must be stored before the call.
					PreferencesHelper mPreferences = new PreferencesHelper(
							PersonalCenterMain.this, "userData");
					mPreferences.setValue("loginName",strUsername);
					mPreferences.setValue("password", strPassword);
					// The auto-login box becomes isSave: on success doLogin keeps the stored pair,
					// otherwise it blanks it again.
					doLogin(PersonalCenterMain.this, orderHandler, autoLogin.isChecked());
					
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
		// Assigned after the listeners, which is enough because the click handlers only read
		// orderHandler when they run.
		orderHandler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:// 登陆成功
					  dismissProgressDialog();
					  // The hotel list query runs on its own thread so the success path can go on
					  // updating the UI at once.
					  new Thread(){
	                        public void run() {
	                        	Common.queryHotelList(PersonalCenterMain.this);
	                        };
	                    }.start();
					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(
							R.string.login_success));
					// Moves the selector to "my account" so that it matches the screen shown after
					// login.
					mSelectView.setSelectItem(R.id.myAccount);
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
					// A failed login clears the member data held by LoginData and the saved
					// credentials, so the next open does not retry them.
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
		// The form is prefilled and auto-login checked only when both a username and a password
		// are saved.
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
	/**
	 * Returns false only when Constant.MEMBER_ID is "0" and Common.IsStringNo is true for the
	 * saved login name. When a name is saved it starts doLogin without a handler and returns true
	 * at once, without waiting for the result. Any other member id counts as signed in.
	 */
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


	/**
	 * 登录验证
	 * 
	 */
	public static void doLogin(final Context context, final Handler handler,final boolean isSave) {
		// Logs in with the credentials stored in "userData" on a worker thread; it returns without
		// posting anything when either value is empty. An empty reply message means success: the
		// member is loaded into LoginData and message 1 is posted. Otherwise message 2 carries the
		// error text. Both branches record the elapsed time with StatService.
		final long timeStart = System.currentTimeMillis();

		PreferencesHelper mPreferences = new PreferencesHelper(context, "userData");
		final String tempstrSavedUsername = mPreferences.getValue("loginName") == null ? "" : String.valueOf(mPreferences.getValue("loginName"));
		final String tempstrSavedPassword = mPreferences.getValue("password") == null ? "" : String.valueOf(mPreferences.getValue("password"));

		if (!"".equals(tempstrSavedUsername) && !"".equals(tempstrSavedPassword)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					final LoginManager login = new LoginManager(context);
					final LoginRequest request = new LoginRequest();

					request.setClientVersion(AndroidUtils.getVersionName(context));
					request.setComeFrom(Constant.COME_FROM);
					request.setMobile(Common.getTelephoneNumber(context));
					request.setMobileCompany(Common.getManufacturer());
					request.setMobileVersion(Common.getModel());
					request.setPassword(tempstrSavedPassword);
					request.setSystemVersion(Common.getSystemVersion());
					request.setUserId("");
					request.setUsernames(tempstrSavedUsername);
					request.setWhichProduct("frlx");

					Log.d("before login", Common.getTodayWithTime());
					// Blocking network call, which is why the whole body runs on a new thread.
					final LoginResponse response = login.doLogin(request);
					Log.d("after login", Common.getTodayWithTime());
					if (!"".equals(response.getMessage())) {
						StatService.onEventDuration(context,"Sign-consuming", "登录耗时",System.currentTimeMillis() - timeStart);
						if (handler != null) {
							handler.obtainMessage(2,ObjectIsNull.check(response.getMessage())
											? context.getResources().getString(R.string.l_login_fail): response.getMessage()).sendToTarget();
						}
					} else {
						// isSave decides whether the credentials stay in preferences for the next
						// automatic login or are blanked.
						if(isSave){
							mPreferences.setValue("loginName",tempstrSavedUsername);
							mPreferences.setValue("password",tempstrSavedPassword);
						}else{
							mPreferences.setValue("loginName","");
							mPreferences.setValue("password","");
						}
						LoginData ld = new LoginData(context, false);
						// The password is handed over with the member record, and the
						// password-change check later compares against it.
						ld.loadMemberInfo(response.getMember(),	tempstrSavedPassword);
						StatService.onEventDuration(context,"Sign-consuming", "登录耗时", System.currentTimeMillis() - timeStart);
						if (handler != null) {
							// handler is null when checkIsLogin starts the login, so no screen
							// reacts to it.
							handler.obtainMessage(1,"").sendToTarget();
						}
					}
				}
			}).start();
		}
	}

	/**
	 * 注册初始化
	 */
	public void initRegister() {
		// Binds the register form. Checks run in this order: mobile format, password not empty,
		// password length from 6 to 16, confirmation equal to the password. The first failure
		// shows a dialog and stops. A valid form registers on a worker thread and then logs in
		// with the same mobile and password.
		EditText mobileNumber = (EditText) registerLL.findViewById(R.id.mobileNumber);
		EditText password = (EditText) registerLL.findViewById(R.id.password);
		EditText confirmPassword = (EditText) registerLL.findViewById(R.id.confirmPwd);

		View.OnClickListener registerListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(
							PersonalCenterMain.this).inflate(R.layout.pad_login,
							primeViewBase);
					initLogin();
					break;
				case R.id.register:

					// Kept in fields rather than locals because the worker thread and the private
					// doLogin() read strPassword and strMobile.
					strPassword = password.getText().toString().trim();
					strConfirmPassword = confirmPassword.getText().toString()
							.trim();
					strMobile = mobileNumber.getText().toString().trim();

					if (!CheckInput.isMobileNumber(strMobile)) {
						// 电话格式不对的情况
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								getString(R.string.mobile_check), true);
						break;
					} else if (CheckInput.isEmpty(strPassword)) {
						// 非空验证
						String msg = getString(R.string.password_c)
								+ getString(R.string.cannot_empty);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					} else if (CheckInput.getStrLength(strPassword) > 16
							|| CheckInput.getStrLength(strPassword) < 6) {
						// 密码长度不够的情况
						String msg = getString(R.string.password_length_check);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					} else if (!strPassword.equals(strConfirmPassword)) {
						// 确认密码和密码不符合的情况
						String msg = getString(R.string.password_check);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					}
					// Shown only after validation passes, so a rejected form leaves no dialog
					// open.
					showProgressDialog(orderHandler);

					new Thread(new Runnable() {
						@Override
						public void run() {
							final LoginManager login = new LoginManager(
									PersonalCenterMain.this);
							final RegisterRequest request = new RegisterRequest();

							request.setIPAddress(Common.getLocalIpAddress());
							request.setPID(Common.getChannelId(PersonalCenterMain.this));
							request.setImei(Common.getIMEICode(PersonalCenterMain.this));
							request.setNetType(Common.getConnectionType(PersonalCenterMain.this));
							request.setBeizhu("");
							request.setClientVersion(AndroidUtils.getVersionName(PersonalCenterMain.this));
							request.setComeFrom(Constant.COME_FROM);
							request.setCommendMobile("");
							request.setEmail("");
							request.setMobileCompany(Common.getManufacturer());
							request.setMobileMember(strMobile);
							request.setMobileVersion(Common.getModel());
							request.setNickName(strMobile);
							request.setPassword(strPassword);
							request.setRegSource("M");
							request.setSystemVersion(Common.getSystemVersion());
							request.setUserNames("");
							request.setWhichProduct("frlx");

							final RegisterResponse response = login
									.doRegister(request);
							// An empty message means registration succeeded; any other text goes
							// to message 2.
							if (!"".equals(response.getMessage())) {
								orderHandler
										.obtainMessage(
												2,
												(ObjectIsNull.check(response
														.getMessage()))
														? getString(R.string.r_register_fail)
														: response.getMessage())
										.sendToTarget();
							} else {
								// 注册成功后自动登录
								String _strReturn = "";
								// Runs the blocking private doLogin on this worker thread; a
								// failure becomes "登录错误：" plus its text, and success leaves
								// _strReturn as "".
								String ret = doLogin();
								if (!"".equals(ret)) {
									_strReturn += ("".equals(_strReturn)) ? "" : "\n";
									_strReturn += "登录错误：" + ret;
								}
								orderHandler.obtainMessage(1, _strReturn).sendToTarget();
							}
						}
					}).start();
					break;
				default:
					break;
				}
			}
		};

		// 注册页面初始化事件
		registerLL.findViewById(R.id.login).setOnClickListener(registerListener);
		registerLL.findViewById(R.id.register).setOnClickListener(registerListener);

		// Message 1 obj is empty after a successful automatic login, which then opens the account
		// screen; any text shows the login error instead. The register-success toast is shown in
		// both cases.
		orderHandler = new Handler() {
			@SuppressWarnings("deprecation")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: // 注册成功
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(),true);
					} else {
						if (replaceView(primeViewBase)) {
							primeViewBase.removeViewAt(1);
						}
						if (checkIsLogin(PersonalCenterMain.this)) {
							myAccount = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this)
									.inflate(R.layout.pad_my_account,
											primeViewBase);
							initMyAccount();
						} else {
							loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this)
									.inflate(R.layout.pad_login, primeViewBase);
							initLogin();
						}
					}
					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(R.string.register_success));
					break; // 结束
				case 2: // 注册失败
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(),true);
						break;
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 登录验证
	 * 
	 * @return 登陆成功或错误返回值
	 */
	private String doLogin() {
		// Blocking login with the mobile and password just registered; it must run off the UI
		// thread. It returns "" on success after loading the member into LoginData, and otherwise
		// the server message or a fallback text.
		String tempString = "";

		final LoginManager login = new LoginManager(PersonalCenterMain.this);
		final LoginRequest request = new LoginRequest();

		request.setClientVersion(AndroidUtils.getVersionName(PersonalCenterMain.this));
		request.setComeFrom(Constant.COME_FROM);
		request.setMobile(Common.getTelephoneNumber(PersonalCenterMain.this));
		request.setMobileCompany(Common.getManufacturer());
		request.setMobileVersion(Common.getModel());
		request.setPassword(strPassword);
		request.setSystemVersion(Common.getSystemVersion());
		request.setUserId("");
		request.setUsernames(strMobile);
		request.setWhichProduct("frlx");

		final LoginResponse response = login.doLogin(request);
		if (!"".equals(response.getMessage())) {
			tempString = (ObjectIsNull.check(response.getMessage())) ? getString(R.string.l_login_fail): response.getMessage();
		} else {
			LoginData ld = new LoginData(PersonalCenterMain.this, false);
			ld.loadMemberInfo(response.getMember(), strPassword);
		}
		return tempString;
	}

	/**
	 * Binds the find-password form. A reset request is sent only for a valid mobile number. Once a
	 * reset has succeeded for a number, pressing again with that same number only shows a toast.
	 * The reply, "" on success or an error text, goes to showError through the handler below.
	 */
	public void initFindPassword() {

		View.OnClickListener findPasswordListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this).inflate(
									R.layout.pad_login, primeViewBase);
					initLogin();
					break;
				case R.id.resetPassword:
					// The mobileNumber field is assigned further down in this method, before any
					// click can arrive.
					if (!CheckInput.isMobileNumber(mobileNumber.getText().toString())) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "请输入您注册手机号码", true);
					} else {
						if(!(isGetPass&&mobileNumber.getText().toString().equals(secessPhone))){
							showProgressDialog(orderHandler);
							new Thread() {
								public void run() {
									LoginManager loginManager = new LoginManager(PersonalCenterMain.this);
									String msg=loginManager.resetMemberPassword(mobileNumber.getText().toString());
									orderHandler.obtainMessage(1, msg).sendToTarget();
								};
							}.start();
						}else{
							Toast.makeText(PersonalCenterMain.this, "密码已发送，请勿重试", 0).show();
						}
					}
					break;
				default:
					break;
				}
			}
		};

		mobileNumber = (EditText) findPasswordLL.findViewById(R.id.mobileNumber);
		findPasswordLL.findViewById(R.id.login).setOnClickListener(
				findPasswordListener);
		findPasswordLL.findViewById(R.id.resetPassword).setOnClickListener(
				findPasswordListener);

		// Every message is a reset reply, so no message code is checked.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDialog();
				showError((String) msg.obj);
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * An empty msg means the reset succeeded: it records the number so the form will not send
	 * again, and tells the user where the password went. Any other text is shown as it is.
	 */
	void showError(String msg) {
		AlertDialog.Builder bl = new AlertDialog.Builder(PersonalCenterMain.this);

		if(msg.equals("")){
			isGetPass=true;
			bl.setMessage("密码已发送至"+mobileNumber.getText().toString()+"请注意查收短信！");
			secessPhone=mobileNumber.getText().toString();
		}else{
			bl.setMessage(msg);
		}

		bl.setPositiveButton("确定",null);
		bl.create().show();
	}

	/**
	 * 我的账户初始化
	 */
	public void initMyAccount() {
		// Binds the account menu. Each entry pushes a sub-screen onto mHoldView and initializes
		// it, and log out clears the member data and saved credentials before showing the login
		// form.
		View.OnClickListener myAccountListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updatePassword:
					updatePwd = (LinearLayout) mHoldView.addNewView(R.layout.pad_update_password);
					initUpdatePwd();
					break;
				case R.id.personalDetail:
					personalDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_personal_info);
					initPersonalDetail();
					break;
				case R.id.myCash:
					cashAccount = (LinearLayout) mHoldView.addNewView(R.layout.pad_cash_account);
					initCashAccount();
					break;
				case R.id.scoreDetail:
					scoreLists = (LinearLayout) mHoldView.addNewView(R.layout.pad_score_list);
					initScroeList();
					break;
				case R.id.returnCashDetail:
					returnCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_returncash_record);
					initReturnCashRecord();
					break;
				case R.id.getCashDetail:
					getCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_getcash_record);
					initGetCashRecord();
					break;
				case R.id.logOut:
					// Log out clears the member data first so that checkIsLogin sees no member on
					// the next screen change.
					LoginData ld = new LoginData(PersonalCenterMain.this, false);
					ld.clearLoginData();
					
					PreferencesHelper _ph = new PreferencesHelper(PersonalCenterMain.this, "userData");
					_ph.setValue("loginName", "");
					_ph.setValue("password", "");

					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(R.string.logout_success));

					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this).inflate(
									R.layout.pad_login, primeViewBase);
					initLogin();
					break;
				default:
					break;
				}
			}
		};

		myAccount.findViewById(R.id.updatePassword).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.personalDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.myCash).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.scoreDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.returnCashDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.getCashDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.logOut)
				.setOnClickListener(myAccountListener);

		TextView currentAccount = (TextView) myAccount
				.findViewById(R.id.currentAccount);
		// Shows the login name held in Constant.LOGINNAME.
		currentAccount.setText(Constant.LOGINNAME);
	}

	/**
	 * 修改密码初始化
	 */
	public void initUpdatePwd() {
		// Binds the change-password sub-screen. After checkInput2 passes, the new password is sent
		// on a worker thread. An empty reply, or one containing "成功", posts message 1; any other
		// reply posts message 2 with its text.
		EditText curPwd = (EditText) updatePwd.findViewById(R.id.curPwd);
		EditText newPwd = (EditText) updatePwd.findViewById(R.id.newPwd);
		EditText confirmPwd = (EditText) updatePwd.findViewById(R.id.confirmPwd);

		View.OnClickListener updatePwdListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.updatePwd:
					strOldPassword = curPwd.getText().toString().trim();
					strNewPassword = newPwd.getText().toString().trim();
					strNewPasswordConfirm = confirmPwd.getText().toString()
							.trim();

					if (checkInput2()) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								final LoginManager lm = new LoginManager(
										PersonalCenterMain.this);
								// Only the member id and the new password are sent; the old
								// password was checked locally by checkInput2.
								final String result = lm
										.updateMemberPassword(
												Constant.MEMBER_ID,
												strNewPassword);

								if ("".equals(result)) {
									orderHandler.obtainMessage(1).sendToTarget();
								} else {
									if (result.indexOf("成功") != -1) {
										orderHandler.obtainMessage(1).sendToTarget();
									} else {
										orderHandler.obtainMessage(2, result).sendToTarget();
									}
								}
							}
						}).start();
					}
				default:
					break;
				}
			}
		};

		updatePwd.findViewById(R.id.back).setOnClickListener(updatePwdListener);
		updatePwd.findViewById(R.id.updatePwd).setOnClickListener(
				updatePwdListener);
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: // 修改密码成功
					// On success the in-memory password is updated, and the saved one only when a
					// saved password exists (auto-login on), so a later automatic login uses the
					// new value.
					Constant.MEMBER_PASSWORD = strNewPassword;
					PreferencesHelper mPreferences = new PreferencesHelper(PersonalCenterMain.this, "userData");
					if (!"".equals(mPreferences.getValue("password", ""))) mPreferences.setValue("password", strNewPassword);
					ToastMessage.showToast(PersonalCenterMain.this,getString(R.string.update_password_success));
					removeNewView();
					break; // 结束
				case 2: // 修改密码失败
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							(String) msg.obj);
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Validates the password change. The old password must be non-empty and equal
	 * Constant.MEMBER_PASSWORD, the new one must pass the length check, and the confirmation must
	 * match. Each failure shows its own dialog and returns false.
	 */
	private boolean checkInput2() {
		if (CheckInput.isEmpty(strOldPassword)) {
			DialogHelper.showErrorDialog(this, getString(R.string.old_password_c) + getString(R.string.cannot_empty), true);
			return false;
		}
		if (!strOldPassword.equals(Constant.MEMBER_PASSWORD)) {
			DialogHelper.showErrorDialog(this, getString(R.string.old_password_wrong), true);
			return false;
		}
		// new password must be 6 to 16 characters long
		if (CheckInput.getStrLength(strNewPassword) > 16 || CheckInput.getStrLength(strNewPassword) < 6) {
			DialogHelper.showErrorDialog(this, getString(R.string.new_password_length_check), true);
			return false;
		}
		if (!strNewPassword.equals(strNewPasswordConfirm)) {
			DialogHelper.showErrorDialog(this, getString(R.string.password_check), true);
			return false;
		}
		return true;
	}

	/**
	 * Shows the member's profile from Constant, with each null field shown as "". The text views
	 * are stored in fields because the edit screen's save handler refreshes them.
	 */
	public void initPersonalDetail() {
		View.OnClickListener personalDetailListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case com.drabevo.frtravel.Feiren_HD.R.id.back:
					removeNewView();
					break;
				case com.drabevo.frtravel.Feiren_HD.R.id.edit:
					editPersonalInfo = (LinearLayout) mHoldView
							.addNewView(R.layout.pad_edit_personal_info);
					initEditPersonalInfo();
					break;
				}
			}
		};
		personalDetail.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.back).setOnClickListener(personalDetailListener);
		personalDetail.findViewById(R.id.edit).setOnClickListener(personalDetailListener);

		TextView tvLoginname = (TextView) personalDetail.findViewById(R.id.curAccount);

		TextView tvMobile = (TextView) personalDetail.findViewById(R.id.mobileNumber);

		tvName = (TextView) personalDetail.findViewById(R.id.name);
		tvAddress = (TextView) personalDetail.findViewById(R.id.contactAddress);
		tvIdcard = (TextView) personalDetail.findViewById(R.id.idcardNumber);
		tvEmail = (TextView) personalDetail.findViewById(R.id.email);
		tvPostcode = (TextView) personalDetail.findViewById(R.id.postNumber);

		String strLoginname = "";
		String strMobile = "";
		String strIdcard = "";
		String strName = "";
		String strAddress = "";
		String strPostCode = "";
		String strEmail = "";

		if (Constant.LOGINNAME != null) {
			strLoginname = Constant.LOGINNAME;
		}
		if (Constant.MOBILENO != null) {
			strMobile = Constant.MOBILENO;
		}

		if (Constant.IDCARDNO != null) {
			strIdcard = Constant.IDCARDNO;
		}

		if (Constant.CONTACTADDRESS != null) {
			strAddress = Constant.CONTACTADDRESS;
		}
		if (Constant.POSTCODE != null) {
			strPostCode = Constant.POSTCODE;
		}
		if (Constant.NAME != null) {
			strName = Constant.NAME;
		}
		if (Constant.MEMBER_EMAIL != null) {
			strEmail = Constant.MEMBER_EMAIL;
		}

		
		tvLoginname.setText(strLoginname);
		tvMobile.setText(strMobile);
		tvIdcard.setText(strIdcard);
		tvName.setText(strName);
		tvAddress.setText(strAddress);
		tvPostcode.setText(strPostCode);
		tvEmail.setText(strEmail);
	}

	/**
	 * Binds the profile edit sub-screen and prefills it from Constant. Complete runs checkInput1
	 * and then updateMember on a worker thread. An empty reply posts message 1, which copies the
	 * edited values into Constant and refreshes the detail screen underneath; a non-empty reply
	 * posts message 2.
	 */
	public void initEditPersonalInfo() {

		etName = (EditText) editPersonalInfo.findViewById(R.id.name);
		etIdcard = (EditText) editPersonalInfo.findViewById(R.id.idcardNumber);
		etEmail = (EditText) editPersonalInfo.findViewById(R.id.email);
		etAddress = (EditText) editPersonalInfo.findViewById(R.id.contactAddress);
		etPostcode = (EditText) editPersonalInfo.findViewById(R.id.postNumber);

		View.OnClickListener editPersonalInfoListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.back:
						removeNewView();
						break;
					case R.id.complete:
						if (checkInput1()) {
							new Thread(new Runnable() {
								public void run() {
								MemberManage mm = new MemberManage(PersonalCenterMain.this);
								Member m = new Member();
								m.setHyid(Constant.MEMBER_ID);
								m.setLxdz(etAddress.getText().toString().trim());
								// The mobile number is not editable here, so the stored one is
								// sent back unchanged; fields this form lacks are sent as "".
								m.setSj(Constant.MOBILENO);
								m.setSzdq("");
								m.setSzsf("");
								m.setXb("");
								m.setXm(etName.getText().toString().trim());
								m.setYzbm(etPostcode.getText().toString().trim());
								m.setZjhm(etIdcard.getText().toString().trim());
								m.setZjlx("");
								m.setEmail(etEmail.getText().toString().trim());
								String result = mm.updateMember(m);
								if(!"".equals(result)){
									orderHandler.obtainMessage(2,result).sendToTarget();
								}else{
									orderHandler.obtainMessage(1).sendToTarget();
								}
								}
							}).start();
						}
						break;
				}
			}
		};
		editPersonalInfo.findViewById(R.id.back).setOnClickListener(
				editPersonalInfoListener);
		editPersonalInfo.findViewById(R.id.complete).setOnClickListener(
				editPersonalInfoListener);

		orderHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// Constant is updated only after the server accepted the change, so a
						// failed save leaves the shown profile as it was.
						Constant.IDCARDNO = etIdcard.getText().toString().trim();
						Constant.CONTACTADDRESS = etAddress.getText().toString().trim();
						Constant.POSTCODE = etPostcode.getText().toString().trim();
						Constant.NAME = etName.getText().toString().trim();
						Constant.MEMBER_EMAIL = etEmail.getText().toString().trim();
						ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.save_success));
						tvIdcard.setText(Constant.IDCARDNO);
						tvName.setText(Constant.NAME);
						tvAddress.setText(Constant.CONTACTADDRESS);
						tvPostcode.setText(Constant.POSTCODE);
						tvEmail.setText(Constant.MEMBER_EMAIL);
						removeNewView();
						break;
					case 2:
						DialogHelper.showErrorDialog(PersonalCenterMain.this,(String)msg.obj,true);
						break;
				}
			}
		};

		String strIdcard = "";
		String strName = "";
		String strAddress = "";
		String strPostCode = "";
		String strEmail = "";

		if (Constant.IDCARDNO != null) {
			strIdcard = Constant.IDCARDNO;
		}

		if (Constant.CONTACTADDRESS != null) {
			strAddress = Constant.CONTACTADDRESS;
		}
		if (Constant.POSTCODE != null) {
			strPostCode = Constant.POSTCODE;
		}
		if (Constant.NAME != null) {
			strName = Constant.NAME;
		}
		if (Constant.MEMBER_EMAIL != null) {
			strEmail = Constant.MEMBER_EMAIL;
		}

		etIdcard.setText(strIdcard);
		etName.setText(strName);
		etAddress.setText(strAddress);
		etPostcode.setText(strPostCode);
		etEmail.setText(strEmail);
	}

	/**
	 * Validates the profile form: a name is required, the id card number and email must pass their
	 * format checks, and the postcode is optional but must be valid when filled in.
	 */
	private boolean checkInput1() {
		if (CheckInput.isEmpty(etName.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.ho_actual_name_c) + getString(R.string.cannot_empty), true);
			return false;
		}
		if (!CheckInput.isIdCardNo(etIdcard.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.fop_idcard_c) + getString(R.string.format_error), true);
			return false;
		}
		if (!CheckInput.isEmail(etEmail.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.pi_email_c) + getString(R.string.format_error), true);
			return false;
		}
		if (!CheckInput.isEmpty(etPostcode.getText().toString().trim())) {
			if (!CheckInput.isPostcode(etPostcode.getText().toString().trim())) {
				DialogHelper.showErrorDialog(this,getString(R.string.pi_postcode_c) + getString(R.string.format_error), true);
				return false;
			}
		}
		return true;
	}

	/**
	 * Binds the cash account sub-screen and starts the balance query. BALANCE_SUCCESS fills in the
	 * balance and sets up the card list, and the withdrawal panel (llGCInfo) opens through
	 * applyGetCash. Get cash runs checkInput3 and then asks for confirmation in doApplyGetCash.
	 * Later screens stacked on top (profile completion, card form) chain their handlers to this
	 * one.
	 */
	public void initCashAccount() {
		View.OnClickListener cashAccountListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case com.drabevo.frtravel.Feiren_HD.R.id.back:
					removeNewView();
					break;
				case R.id.returnCashRecord:
					returnCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_returncash_record);
					initReturnCashRecord();
					break;
				case R.id.applyGetCash:
					// llGCInfo is found in BALANCE_SUCCESS; while it is gone the panel is opened,
					// and once it is visible further presses do nothing.
					if (llGCInfo.getVisibility() == View.GONE) {
						applyGetCash();
					}
					break;
				case R.id.addBankCard:
					addBankCard = (LinearLayout) mHoldView.addNewView(R.layout.pad_add_bankcard);
					initAddBankCard(null);
					break;
				case R.id.getCash:
					if (checkInput3())
						doApplyGetCash();
					break;
				}
			}
		};
		cashAccount.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.back).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.returnCashRecord).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.applyGetCash).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.addBankCard).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.getCash).setOnClickListener(cashAccountListener);

		// A fresh list per open; MyCashAdapter and SELECT_CARD both index into this same instance.
		bankCardList = new ArrayList<BankCardBean>();

		orderHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				case SELECT_CARD:
					// The adapter was given orderHandler and posts the picked card's position as
					// text; the card's id and holder are kept for the withdrawal checks.
					int index = Integer.parseInt(msg.obj.toString());
					BankCardBean bean = bankCardList.get(index);
					strBankId = bean.getId();
					strAccountName = bean.getAccountName();
					break;
				case BALANCE_SUCCESS:
					dismissProgressDialog();
					try {
						// Example: "123.45" becomes 123.45; a null obj or text such as "abc"
						// fails, leaving 0 and an error dialog.
						dblRestAmount = Double.parseDouble(msg.obj.toString());
					} catch (Exception e) {
						dblRestAmount = 0;
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "可用余额数据有误！");
					}

					TextView tvRest = (TextView) cashAccount.findViewById(R.id.totalCash);
					tvRest.setText(Common.getIntStrFromDoubleStr(String.valueOf(dblRestAmount)) + "元");
					etAmount = (EditText) cashAccount.findViewById(R.id.amount);
					llGCInfo = (LinearLayout) cashAccount.findViewById(R.id.llGetCash);

					ListView lvBankCard = (ListView) cashAccount.findViewById(R.id.bankCardList);
					mca = new MyCashAdapter(PersonalCenterMain.this, orderHandler, bankCardList);
					lvBankCard.setAdapter(mca);
					ListViewHelper lh = new ListViewHelper(lvBankCard, mca);
					lh.registerAutoHeight();
					lvBankCard.setSelector(android.R.drawable.list_selector_background);
					// Tapping a card opens the card form in edit mode with that card.
					lvBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							addBankCard = (LinearLayout) mHoldView
									.addNewView(R.layout.pad_add_bankcard);
							initAddBankCard(bankCardList.get(position));
						}
					});

					break;
				case BANKCARD_SUCCESS:
					dismissProgressDialog();
					if (msg.obj != null) {
						// The list is refilled in place so the adapter, which holds the same list,
						// sees the new cards; a null obj keeps the old ones.
						bankCardList.clear();
						bankCardList.addAll((List<BankCardBean>) msg.obj);
						mca.notifyDataSetChanged();
					}
					TextView tvNoCardHint = (TextView) cashAccount.findViewById(R.id.noCard);
					TextView tvChooseCard = (TextView) cashAccount.findViewById(R.id.chooseCard);
					LinearLayout llBankCard = (LinearLayout) cashAccount.findViewById(R.id.llBankCard);
					// With no cards only the hint is shown; otherwise the choose-card label and
					// the card list are shown.
					if (bankCardList.size() == 0) {
						tvNoCardHint.setVisibility(View.VISIBLE);
						tvChooseCard.setVisibility(View.GONE);
						llBankCard.setVisibility(View.GONE);
					} else {
						tvNoCardHint.setVisibility(View.GONE);
						tvChooseCard.setVisibility(View.VISIBLE);
						llBankCard.setVisibility(View.VISIBLE);
					}

					break;
				case APPLY_SUCCESS:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,getString(R.string.pc_mc_gc_apply_success));
					removeNewView();
					break;
				}
			}
		};
		showProgresDialog();
		// 获取余额
		new Thread(new Runnable() {
			public void run() {
				try {

					MemberManage query = new MemberManage(PersonalCenterMain.this);
					
					BalanceResponse response = query.queryBalance(Constant.MEMBER_ID);
					
					// Code "0" means success; any other code shows the reply message through case
					// 2.
					if (!"0".equals(response.getCode())) {
						orderHandler.obtainMessage(2, response.getMessage()).sendToTarget();
					}else{
						orderHandler.obtainMessage(BALANCE_SUCCESS, response.getBalance()).sendToTarget();
					}
				} catch (RuntimeException e) {
					orderHandler.obtainMessage(2, e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Withdrawal needs a real name and an email. If either Constant field is "", the profile
	 * completion screen is pushed first; otherwise the panel opens at once.
	 */
	private void applyGetCash() {

		if ("".equals(Constant.NAME) || "".equals(Constant.MEMBER_EMAIL)) {
			improvePersonlInfo = (LinearLayout) mHoldView
					.addNewView(R.layout.pad_improve_personal_info);
			initImprovePersonalInfo();

		} else {
			showDetail();
		}
	}

	/**
	 * Fills the panel's name and email from Constant, loads the cards and shows the withdrawal
	 * panel.
	 */
	private void showDetail() {


		tvActualName = (TextView) cashAccount.findViewById(R.id.actualName);
		tvActualName.setText(Constant.NAME);
		tvEmail = (TextView) cashAccount.findViewById(R.id.email);
		tvEmail.setText(Constant.MEMBER_EMAIL);

		loadBankCard();

		llGCInfo.setVisibility(View.VISIBLE);
	}

	/**
	 * Fetches the member's bank cards on a worker thread; code "0" posts BANKCARD_SUCCESS with the
	 * list, any other code posts message 2.
	 */
	private void loadBankCard() {

		showProgresDialog();

		// 查询银行卡
		new Thread(new Runnable() {
			public void run() {

				LoginData ld = new LoginData(PersonalCenterMain.this, false);
				BankCardResponse response = ld.loadBankCards();
				if (!"0".equals(response.getCode())) {
					orderHandler.obtainMessage(2, response.getMessage())
							.sendToTarget();
				} else {
					orderHandler.obtainMessage(BANKCARD_SUCCESS, response.getBankCardList())
							.sendToTarget();
				}

			}
		}).start();

	}




	/** 我的钱包 */
	private void reloadBankCard() {
		// Called after the profile is completed or a card is saved or deleted. It replaces
		// whatever handler is current with a cash screen handler (without the card item click) and
		// fetches the cards again, so the list shows the change.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				case SELECT_CARD:
				{
					// 选中的银行卡位置
					int index = Integer.parseInt(msg.obj.toString());
					BankCardBean bcb = bankCardList.get(index);
					strBankId = bcb.getId();
					strAccountName = bcb.getAccountName();
				}
					break;
				case BALANCE_SUCCESS:
				{
					dismissProgressDialog();
					
					try {
						dblRestAmount = Double.parseDouble(msg.obj.toString());
					} catch (Exception ex) {
						dblRestAmount = 0;
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "可用余额数据有误！");
					}
					
					TextView tvRest = (TextView)cashAccount.findViewById(R.id.totalCash);
					tvRest.setText(Common.getIntStrFromDoubleStr(String.valueOf(dblRestAmount)) + "元");
					
					etAmount = (EditText)cashAccount.findViewById(R.id.amount);
					
					llGCInfo = (LinearLayout)cashAccount.findViewById(R.id.llGetCash);
					
					ListView lvBankCard = (ListView)cashAccount.findViewById(R.id.bankCardList);
					mca = new MyCashAdapter(PersonalCenterMain.this, orderHandler, bankCardList);
					lvBankCard.setAdapter(mca);
					
					ListViewHelper myh = new ListViewHelper(lvBankCard, mca);
					myh.registerAutoHeight();
				}
					break;
				case BANKCARD_SUCCESS:
				{
					dismissProgressDialog();
					if (msg.obj != null) {
						bankCardList.clear();
						bankCardList.addAll((List<BankCardBean>)msg.obj);
						mca.notifyDataSetChanged();
					}
					
					TextView tvNoCardHint = (TextView)cashAccount.findViewById(R.id.noCard);
					TextView tvChooseCard = (TextView)cashAccount.findViewById(R.id.chooseCard);
					LinearLayout llBankCard = (LinearLayout)cashAccount.findViewById(R.id.llBankCard);
					if (bankCardList.size() == 0) {
						tvNoCardHint.setVisibility(View.VISIBLE);
						tvChooseCard.setVisibility(View.GONE);
						llBankCard.setVisibility(View.GONE);
					} else {
						tvNoCardHint.setVisibility(View.GONE);
						tvChooseCard.setVisibility(View.VISIBLE);
						llBankCard.setVisibility(View.VISIBLE);
					}
				}
					break;
				case APPLY_SUCCESS:
					dismissProgressDialog();
					
					ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.pc_mc_gc_apply_success));
					
					removeNewView();
					
					break;
				}
				
			}
		};
		
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				LoginData ld = new LoginData(PersonalCenterMain.this, false);
				BankCardResponse bcrp = null;
				bcrp = ld.loadBankCards();
				if (!"0".equals(bcrp.getCode())) {
					orderHandler.obtainMessage(2, bcrp.getMessage()).sendToTarget();
				} else {
					orderHandler.obtainMessage(BANKCARD_SUCCESS, bcrp.getBankCardList()).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * 申请提现
	 */
	private boolean checkInput3() {
		// Validates a withdrawal and returns true only when every check passes. The amount must be
		// present, numeric, at least 150 and no more than dblRestAmount. A card must be picked,
		// and its holder must equal Constant.NAME. On success dblActualCash is the amount minus
		// dblCharger; example: balance 500, amount 200, fee 0 gives 200, while 120 or 600 are
		// rejected.
		boolean ret = false;
		
		if (CheckInput.isEmpty(etAmount.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_gc_amount_c) + getString(R.string.cannot_empty), true);
		} else {
			double dblAmount = 0;
			try {
				dblAmount = Double.parseDouble(etAmount.getText().toString().trim());
			} catch (Exception ex) {
				DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_gc_amount_c) + getString(R.string.must_int), true);
				return ret;
			}
			
			if (dblAmount < 150) {
				DialogHelper.showErrorDialog(this, "提现金额不得少于150", true);
				return ret;
			} else if (dblAmount < 30) {
				dblCharger = 2.0;
			}
			
			if (dblAmount > dblRestAmount) {
				DialogHelper.showErrorDialog(this, "当前可用余额不足，提现失败", true);
				return ret;
			} else {
				dblActualCash = dblAmount - dblCharger;
				
				if ("".equals(strBankId)) {
					DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_select_bankcard), true);
				} else {
					if ("".equals(strAccountName) || !strAccountName.equals(Constant.NAME)) {
						DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_name_equals_amountname), true);
					} else {
						ret = true;
					}
				}
			}
		}
		
		return ret;
	}
	
	/** 执行申请提现 */
	private void doApplyGetCash() {
		// Asks for confirmation, then sends the application on a worker thread. An empty reply
		// posts APPLY_SUCCESS, and any other reply posts message 2 with its text.
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.pc_mc_gc_ensure_apply));
		ab.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showProgresDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						GetCashApplyBean gcab = new GetCashApplyBean();
						// Example with balance 500, received amount 200 and fee 0: balance
						// "300.0", money "200.0" and moneySJ "200.0", since String.valueOf prints
						// doubles with a decimal part.
						gcab.setBalance(String.valueOf((dblRestAmount - dblActualCash - dblCharger)));
						gcab.setBankId(strBankId);
						gcab.setCharger(String.valueOf(dblCharger));
						gcab.setMemberId(Constant.MEMBER_ID);
						gcab.setMoney(String.valueOf(dblActualCash + dblCharger));
						gcab.setMoneySJ(String.valueOf(dblActualCash));
						gcab.setRate("0");
						gcab.setRemark("");
						
						MemberManage mm = new MemberManage(PersonalCenterMain.this);
						String result = mm.applyGetCash(gcab);
						if (!"".equals(result)) {
							orderHandler.obtainMessage(2, result).sendToTarget();
						} else {
							orderHandler.obtainMessage(APPLY_SUCCESS).sendToTarget();
						}
					}
				}).start();
			}
		});
		ab.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		ab.create().show();
		
	}
	
	/** 个人信息修改 */
	public void initImprovePersonalInfo() {
		// Binds the profile completion sub-screen shown before a first withdrawal. It asks for
		// name and email, checks them with checkInput4 and saves them through updateMemberInfo.
		View.OnClickListener improveListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.complete:
					if (checkInput4()) {
						updateMemberInfo();
					}
					break;
				}
			}
		};
		
		// The cash screen handler is kept so replies with other codes still reach it while this
		// screen is on top.
		final Handler cashHandler = orderHandler;
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// After saving, the cash panel is filled with the new name and email, the cards
				// are reloaded and the panel is shown, so no second press is needed.
				case 1:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.save_success));
					removeNewView();
					tvActualName = (TextView)cashAccount.findViewById(R.id.actualName);
					tvActualName.setText(Constant.NAME);
					
					tvEmail = (TextView)cashAccount.findViewById(R.id.email);
					tvEmail.setText(Constant.MEMBER_EMAIL);
					
					reloadBankCard();
					llGCInfo.setVisibility(View.VISIBLE);
					break;
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				default:
					// Replies meant for the cash screen are passed on to its handler.
					cashHandler.handleMessage(msg);
					break;
				}
			}
		};
		
		improvePersonlInfo.findViewById(R.id.back).setOnClickListener(improveListener);
		improvePersonlInfo.findViewById(R.id.complete).setOnClickListener(improveListener);
		
		etName = (EditText)improvePersonlInfo.findViewById(R.id.name);
		etEmail = (EditText)improvePersonlInfo.findViewById(R.id.email);
		
		etName.setText(Constant.NAME);
		etEmail.setText(Constant.MEMBER_EMAIL);
	}
	
	/**
	 * Requires a non-empty name and a valid email; the first failure shows a dialog and the method
	 * returns false.
	 */
	private boolean checkInput4() {
		boolean ret = false;
		
		if (CheckInput.isEmpty(etName.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.ho_actual_name_c) + getString(R.string.cannot_empty), true);
		} else if (!CheckInput.isEmail(etEmail.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.pi_email_c) + getString(R.string.format_error), true);
		} else {
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Sends the new name and email together with the other profile fields from Constant, so those
	 * fields are not cleared. Constant.NAME and MEMBER_EMAIL are updated on the worker thread
	 * before message 1 is posted, so the handler reads the new values.
	 */
	private void updateMemberInfo() {
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				MemberManage mm = new MemberManage(PersonalCenterMain.this);
				Member m = new Member();
				m.setHyid(Constant.MEMBER_ID);
				m.setLxdz(Constant.CONTACTADDRESS);
				m.setSj(Constant.MOBILENO);
				m.setSzdq("");
				m.setSzsf("");
				m.setXb("");
				m.setXm(etName.getText().toString().trim());
				m.setYzbm(Constant.POSTCODE);
				m.setZjhm(Constant.IDCARDNO);
				m.setZjlx("");
				m.setEmail(etEmail.getText().toString().trim());
				
				String result = mm.updateMember(m);
				if (!"".equals(result)) {
					orderHandler.obtainMessage(2, result).sendToTarget();
				} else {
					Constant.NAME = etName.getText().toString().trim();
					Constant.MEMBER_EMAIL = etEmail.getText().toString().trim();
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Builds the bank card form: bb null adds a card, otherwise bb is edited and prefilled. The
	 * handler below treats 5 as saved and 6 as deleted; both pop the form and reload the cards.
	 * Other codes go to the previous handler.
	 */
	public void initAddBankCard(final BankCardBean bb) {
		View.OnClickListener addBankCardListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.pmbd_tv_cvv1_hint:
					showHintPic(getResources().getDrawable(R.drawable.cvv1));
					break;
				case R.id.pmbd_tv_cvv2_hint:
					showHintPic(getResources().getDrawable(R.drawable.cvv2));
					break;
				case R.id.pmbd_btn_save:
					if (checkInput5()) {
						HandleBank(bb);
					}
					break;
				case R.id.pmbd_btn_delete:
					DeleteBank(bb);
					break;
				default:
					break;
				}
			}

		};

		addBankCard.findViewById(R.id.back).setOnClickListener(
				addBankCardListener);

		if (bb == null) {
			strEditType = "new";
		} else {
			strEditType = "edit";
		}

		spBank = (Spinner) addBankCard.findViewById(R.id.sp_bank);
		spCardType = (Spinner) addBankCard.findViewById(R.id.sp_cardType);
		spCity = (Spinner) addBankCard.findViewById(R.id.sp_city);
		spProvince = (Spinner) addBankCard.findViewById(R.id.sp_province);
		spYear = (Spinner) addBankCard.findViewById(R.id.pmbd_sp_year);
		spMonth = (Spinner) addBankCard.findViewById(R.id.pmbd_sp_month);
		etCardNo = (EditText) addBankCard.findViewById(R.id.cardNumber);
		etAccountName = (EditText) addBankCard.findViewById(R.id.accounter);
		etIdCard = (EditText) addBankCard.findViewById(R.id.idcardNumber);
		etCvv1 = (EditText) addBankCard.findViewById(R.id.pmbd_et_cvv1);
		etCvv2 = (EditText) addBankCard.findViewById(R.id.pmbd_et_cvv2);
		etBranch = (EditText) addBankCard.findViewById(R.id.siteName);
		final LinearLayout llCreditCard = (LinearLayout) addBankCard
				.findViewById(R.id.pmbd_ll_credit_card);
		TextView tvCvv1Hint = (TextView) addBankCard
				.findViewById(R.id.pmbd_tv_cvv1_hint);
		TextView tvCvv2Hint = (TextView) addBankCard
				.findViewById(R.id.pmbd_tv_cvv2_hint);
		cbDefault = (CheckBox) addBankCard.findViewById(R.id.pmbd_cb_default);
		// The default box follows the stored state, where "1" marks the default card.
		if (bb != null)
			cbDefault.setChecked("1".equals(bb.getState()));

		Button btnSave = (Button) addBankCard.findViewById(R.id.pmbd_btn_save);
		Button btnDelete = (Button) addBankCard
				.findViewById(R.id.pmbd_btn_delete);

		if ("edit".equals(strEditType)) {
			etCardNo.setText(bb.getCardNo());
			etAccountName.setText(bb.getAccountName());
			etIdCard.setText(bb.getIdCard());
			// Card type "2" has CVV values, so they are prefilled only for that type.
			if ("2".equals(bb.getCardType())) {
				etCvv1.setText(bb.getCvv1());
				etCvv2.setText(bb.getCvv2());
			}
			etBranch.setText(bb.getBranch());
		} else {
			// A new card cannot be deleted, so its delete button is hidden.
			btnDelete.setVisibility(View.GONE);
		}

		tvCvv1Hint.setOnClickListener(addBankCardListener);
		tvCvv2Hint.setOnClickListener(addBankCardListener);
		btnSave.setOnClickListener(addBankCardListener);
		btnDelete.setOnClickListener(addBankCardListener);

		// 网络查询用的handle
		final Handler cashHandler = orderHandler;
		// Replaces orderHandler while the form is on top; cashHandler still receives the card list
		// codes.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(),
								true);
					break;
				case 5:
					dismissProgressDialog();
					setResult(RESULT_OK);
					ToastMessage.showToast(PersonalCenterMain.this,
							getString(R.string.save_success));
					removeNewView();
					reloadBankCard();
					break;
				case 6:
					dismissProgressDialog();
					setResult(RESULT_OK);
					ToastMessage.showToast(PersonalCenterMain.this,
							getString(R.string.delete_success));
					removeNewView();
					reloadBankCard();
					break;
				default:
					// Replies meant for the cash screen, such as 7, 9 and 10, are passed on to its
					// handler.
					cashHandler.handleMessage(msg);
					break;
				}
			}
		};

		String[] cardType = getResources().getStringArray(R.array.bank_card_type);
		// New cards start with this bank preselected.
		String DEFAULT_BANK = "平安银行";
		int currentYear = Common.getCurrentYear();
		ArrayList<String> yearSource = new ArrayList<String>();
		// Expiry years from the current year through 19 years later: if getCurrentYear returns Y,
		// the list is Y to Y+19.
		for (int i = currentYear; i < currentYear + 20; i++) {
			yearSource.add(String.valueOf(i));
		}

		final StaticData sd = new StaticData(PersonalCenterMain.this);
		SpinnerHelper shProvince = new SpinnerHelper(spProvince,	sd.getProvince(), this).bindSpinner();
		SpinnerHelper shCardType = new SpinnerHelper(spCardType, getResources().getStringArray(R.array.bank_card_type),this).bindSpinner();
		if ("new".equals(strEditType)){
			new SpinnerHelper(spBank, sd.getBank(), this).bindSpinner()
					.setSelectedItem(DEFAULT_BANK);
			new SpinnerHelper(spYear, yearSource, this)
					.bindSpinnerByList();
			new SpinnerHelper(spMonth,
					getResources().getStringArray(R.array.month), this)
					.bindSpinner();} else {
			new SpinnerHelper(spBank, sd.getBank(), this).bindSpinner()
					.setSelectedItem(bb.getBankName());
			new SpinnerHelper(spYear, yearSource, this)
					.bindSpinnerByList().setSelectedItemByList(
							bb.getValidYear());
			new SpinnerHelper(spMonth,
					getResources().getStringArray(R.array.month), this)
					.bindSpinner().setSelectedItem(bb.getValidMonth());}

		// Position 0 is the plain card type and hides the credit card block (expiry and CVV); any
		// other position shows it.
		spCardType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v,
					int position, long arg3) {
				TextView tv = (TextView) v;
				if (tv != null) {
					tv.setTextColor(Color.BLACK);
				}
				if (position == 0) {
					llCreditCard.setVisibility(View.GONE);
				} else {
					llCreditCard.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Stored card types count from 1, so "2" selects cardType[1]. For a new card bb is null,
		// the call throws, and the catch leaves the spinner on its first item.
		try {
			shCardType.setSelectedItem(cardType[Integer.parseInt(bb
					.getCardType()) - 1]);
		} catch (Exception e) {

		}

		// Each province choice rebinds the city spinner with that province's cities; in edit mode
		// the card's stored city is preselected.
		spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
				TextView tv = (TextView) v;
				if (tv != null) {
					tv.setTextColor(Color.BLACK);
					if ("new".equals(strEditType)) {
						new SpinnerHelper(spCity, sd
								.getCityByProvince(tv.getText().toString()
										.trim()), PersonalCenterMain.this)
								.bindSpinner();
					} else {
						new SpinnerHelper(spCity, sd
								.getCityByProvince(tv.getText().toString()
										.trim()), PersonalCenterMain.this)
								.bindSpinner().setSelectedItem(bb.getCity());
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Selecting the stored province fires the listener above, which then loads and selects the
		// stored city.
		if (bb != null) {
			shProvince.setSelectedItem(bb.getProvince());
		}
	}

	/**
	 * Validates the card form: the card number format, a non-empty holder and the holder's id card
	 * number. For the credit type (position 1) cvv1 must be 4 digits and cvv2 3 digits. The branch
	 * name is required, and only full success returns true.
	 */
	private boolean checkInput5() {
		if (!CheckInput.isBankCard(etCardNo.getText().toString().trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pi_gc_card_no_c)
							+ getString(R.string.format_error), true);
		} else if (CheckInput.isEmpty(etAccountName.getText().toString()
				.trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pm_bc_accounter_c)
							+ getString(R.string.cannot_empty), true);
		} else if (!CheckInput.isIdCardNo(etIdCard.getText().toString().trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pm_bc_idcard_no_c)
							+ getString(R.string.format_error), true);
		} else {
			if (spCardType.getSelectedItemPosition() == 1) {
				if (!CheckInput.isIntLength(etCvv1.getText().toString().trim(),
						4)) {
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							getString(R.string.pm_bc_cvv1_c)
									+ getString(R.string.format_error), true);
					return false;
				} else if (!CheckInput.isIntLength(etCvv2.getText().toString()
						.trim(), 3)) {
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							getString(R.string.pm_bc_cvv2_c)
									+ getString(R.string.format_error), true);
					return false;
				}
			}
			if (CheckInput.isEmpty(etBranch.getText().toString().trim())) {
				DialogHelper.showErrorDialog(PersonalCenterMain.this,
						getString(R.string.pm_bc_site_name_c)
								+ getString(R.string.cannot_empty), true);
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows a sample picture in a dialog; its close button does nothing beyond closing.
	 */
	private void showHintPic(Drawable drawable) {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		ImageView iv = new ImageView(this);
		iv.setBackgroundDrawable(drawable);
		d.setTitle("示意图");
		d.setView(iv);
		d.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		d.create().show();
	}

	/**
	 * Sends the form on a worker thread as a new card (with the member id) or as an update of bb
	 * (with bb's id). The spinner position plus 1 becomes the card type, and expiry and CVV are
	 * sent only for the credit type. An empty reply posts 5, otherwise 2 with the text.
	 */
	private void HandleBank(final BankCardBean bb) {
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				BankCardBean bean = new BankCardBean();
				bean.setAccountName(etAccountName.getText().toString().trim());
				bean.setBankName(spBank.getSelectedItem().toString());
				bean.setBranch(etBranch.getText().toString().trim());
				bean.setCardNo(etCardNo.getText().toString().trim());
				bean.setCardType(String.valueOf((spCardType
						.getSelectedItemPosition() + 1)));
				bean.setCity(spCity.getSelectedItem().toString());
				if (spCardType.getSelectedItemPosition() == 1) {
					bean.setValidMonth(spMonth.getSelectedItem().toString());
					bean.setValidYear(spYear.getSelectedItem().toString());
					bean.setCvv1(etCvv1.getText().toString().trim());
					bean.setCvv2(etCvv2.getText().toString().trim());
				}
				bean.setIdCard(etIdCard.getText().toString().trim());
				bean.setProvince(spProvince.getSelectedItem().toString());
				bean.setState(cbDefault.isChecked() ? "1" : "2");
				MemberManage manager = new MemberManage(PersonalCenterMain.this);
				String result;
				if ("new".equals(strEditType)) {
					bean.setMemberId(Constant.MEMBER_ID);
					result = manager.addBankCard(bean);
				} else {
					bean.setId(bb.getId());
					result = manager.updateBankCard(bean);
				}
				if (!"".equals(result)) {
					orderHandler.obtainMessage(2, result).sendToTarget();
				} else {
					orderHandler.obtainMessage(5).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * After confirmation the card is removed by sending an update of bb with state "3", not a
	 * separate delete call. An empty reply posts 6, otherwise 2 with the text.
	 */
	private void DeleteBank(final BankCardBean bb) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.ensure_delete));
		ab.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						showProgresDialog();
						new Thread(new Runnable() {
							@Override
							public void run() {
								BankCardBean bean = new BankCardBean();
								bean.setAccountName(bb.getAccountName());
								bean.setBankName(bb.getBankName());
								bean.setBranch(bb.getBranch());
								bean.setCardNo(bb.getCardNo());
								bean.setCardType(bb.getCardType());
								bean.setCity(bb.getCity());
								// The CVV and expiry values are copied only when the form's type
								// spinner is on the credit type, as when saving.
								if (spCardType.getSelectedItemPosition() == 1) {
									bean.setValidMonth(bb.getValidMonth());
									bean.setValidYear(bb.getValidYear());
									bean.setCvv1(bb.getCvv1());
									bean.setCvv2(bb.getCvv2());
								}
								bean.setIdCard(bb.getIdCard());
								bean.setProvince(bb.getProvince());
								bean.setState("3");
								bean.setId(bb.getId());
								MemberManage manager = new MemberManage(
										PersonalCenterMain.this);
								String result = manager.updateBankCard(bean);
								if (!"".equals(result)) {
									orderHandler
											.obtainMessage(2, result)
											.sendToTarget();
								} else {
									orderHandler.obtainMessage(6).sendToTarget();
								}
							}
						}).start();
					}
				});
		ab.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		ab.create().show();
	}

	// 积分列表

	public void initScroeList() {
		// Binds the score list sub-screen and loads page 1 with 10 entries per page. In the
		// handler, message 1 on page 1 builds the adapter, paging helper, footer and item clicks;
		// later pages are appended. Messages 4 and 5 come from the paging helper: load the next
		// page, and remove the footer.
		View.OnClickListener scroeListListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}

		};
		scoreLists.findViewById(R.id.back).setOnClickListener(scroeListListener);
		final ListView lv = (ListView) scoreLists.findViewById(R.id.scroeList);
		lv.setSelector(android.R.drawable.list_selector_background);
		scoreList = new ArrayList<ScoreBean>();
		intCurrentPage = 1;

		// 网络查询用的handle
		orderHandler = new Handler() {
			public void handleMessage(Message msg) {
				// Worked out when the message arrives, so it reflects the page that was requested.
				boolean blnInitial = intCurrentPage == 1;
				switch (msg.what) {
				case 1:
					ArrayList<ScoreBean> temp;
					temp = (ArrayList<ScoreBean>) msg.obj;
					if (blnInitial) {
						dismissProgressDialog();
						scoreList = temp;
						sa = new ScoreAdapter(PersonalCenterMain.this,
								scoreList);
						ListViewHelper lvHelper = new ListViewHelper(lv, sa);
						lvHelper.registerAutoLoad(orderHandler, 4, 5);
						lvHelper.setAllRecordCount(intAllCount);
						// The loading footer is added only when more than one page (10 rows)
						// exists.
						if (10 < intAllCount) {
							vFooter = View.inflate(PersonalCenterMain.this,
									R.layout.listview_load_wait, null);
							((GifView) vFooter.findViewById(R.id.gif_1))
									.setGifImage(R.raw.wait);
							lv.addFooterView(vFooter);
						}
						lv.setAdapter(sa);
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> arg0,
									View item, int position, long arg3) {
								ScoreBean bean = scoreList
										.get(position);
								scoreDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_score_detail);
								initScoreDetail(bean);
							}
						});
						// The adapter shows only the count it is told, so it is updated after
						// every page.
						sa.setCount(scoreList.size());
						sa.notifyDataSetChanged();
					} else {
						scoreList.addAll(temp);
						sa.setCount(scoreList.size());
						sa.notifyDataSetChanged();
					}
					break;
				case 4:
					intCurrentPage++;
					bindScoreList();
					break;
				case 5:
					lv.removeFooterView(vFooter);
					break;
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString());
					break;
				}
			}
		};

		showProgresDialog();
		bindScoreList();
	}

	/**
	 * Fetches page intCurrentPage on a worker thread. Codes "0" and "3" both count as success. An
	 * unparsable total becomes 0, and any other code or runtime error posts message 2.
	 */
	private void bindScoreList() {
		new Thread(new Runnable() {
			public void run() {
				try {
					ScoreInputBean request = new ScoreInputBean();
					request.setHyid(Constant.MEMBER_ID);
					request.setPageNum(String.valueOf(intCurrentPage));
					request.setCountNum(String
							.valueOf(10));
					ScoreManage query = new ScoreManage(
							PersonalCenterMain.this);
					ScoreResponse response = query.queryScore(request);
					if ("0".equals(response.getCode())
							|| "3".equals(response.getCode())) {
						try {
							intAllCount = Integer.parseInt(response
									.getTotalCount());
						} catch (Exception e) {
							intAllCount = 0;
						}
						orderHandler.obtainMessage(1,
								response.getScoreList()).sendToTarget();
					} else {
						orderHandler.obtainMessage(2,
								response.getMessage()).sendToTarget();
					}
				} catch (RuntimeException e) {
					orderHandler.obtainMessage(2, e.getMessage())
							.sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Shows one score entry; order type "1" is shown as 机票, "2" as 酒店, and anything else as 其他.
	 */
	public void initScoreDetail(ScoreBean bean){
		
		View.OnClickListener scroeListListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		
		scoreDetail.findViewById(R.id.back).setOnClickListener(scroeListListener);
		TextView tvDate = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_date);
		TextView tvOrderType = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_order_type);
		TextView tvOrderNo = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_order_no);
		TextView tvScore = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_score);
		TextView tvAvailScore = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_avail_score);
		TextView tvValidity = (TextView) scoreDetail.findViewById(R.id.ppsd_tv_validity);
		
		String strDate = Common.ObjectToString(bean.getScoreDate());
		String strOrderType = Common.ObjectToString(bean.getOrderType());
		String strOrderNo = Common.ObjectToString(bean.getOrderNo());
		String strScore = Common.ObjectToString(Common.getIntStrFromDoubleStr(bean.getScore()));
		String strAvailScore = Common.ObjectToString(Common.getIntStrFromDoubleStr(bean.getScoreAvailable()));
		String strValidity = Common.ObjectToString(bean.getValidity());
		
		if ("1".equals(strOrderType)) {
			strOrderType = "机票";
		}else if ("2".equals(strOrderType)) {
			strOrderType = "酒店";
		}else {
			strOrderType = "其他";
		}
		
		tvDate.setText(strDate);
		tvOrderType.setText(strOrderType);
		tvOrderNo.setText(strOrderNo);
		tvScore.setText(strScore);
		tvAvailScore.setText(strAvailScore);
		tvValidity.setText(strValidity);
		 
	}

	/**
	 * Binds the return-cash records sub-screen. A null or empty reply shows the empty view instead
	 * of the list, and tapping a record opens its detail.
	 */
	public void initReturnCashRecord(){
		View.OnClickListener returnCashRecordListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		returnCashRecord.findViewById(R.id.back).setOnClickListener(returnCashRecordListener);
		
		final ListView returnCashList = (ListView)returnCashRecord.findViewById(R.id.returnCashList);
		final LinearLayout recordView =  (LinearLayout) returnCashRecord.findViewById(R.id.recordView);
		final LinearLayout emptyView = (LinearLayout) returnCashRecord.findViewById(R.id.emptyView);
		
		returnCashList.setSelector(android.R.drawable.list_selector_background);
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch (msg.what){
					//载入成功
					case 1:
						dismissProgressDialog();	
						if(msg.obj != null){
							data = (List<BackCashBean>) msg.obj;
							if (data.size() == 0) {
								recordView.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
								// Returning here skips the adapter setup and leaves the empty view
								// showing.
								return;
							}
							returnCashList.setAdapter(new BackCashAdapter(PersonalCenterMain.this,data));
							returnCashList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View item, int index, long id) {
									BackCashBean bean = data.get(index);
									returnCashDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_returncash_detail);
									initReturnCashDetail(bean);
								}

							});
						}else{
							recordView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}
		
						break;
					case 2:
						dismissProgressDialog();
						if (!ObjectIsNull.check(msg.obj)) {
							DialogHelper.showErrorDialog(PersonalCenterMain.this,
									msg.obj.toString());
						}
						break;
		
				}
			}
		};
		
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					MemberManage query = new MemberManage(PersonalCenterMain.this);
					BackCashResponse response=query.queryReturnMoney(Constant.MEMBER_ID);
					if(!"0".equals(response.getCode())){
						orderHandler.obtainMessage(2, response.getMessage()).sendToTarget();
					}
					else{
						orderHandler.obtainMessage(1, response.getBackCashList()).sendToTarget();
					}
					
				}catch(RuntimeException e){
					orderHandler.obtainMessage(2, e.getMessage()).sendToTarget();
				}
			}
		}).start();	
	}
	
	/**
	 * Shows one return-cash record, mapping the business and consume types to labels and the
	 * amounts to yen text.
	 */
	public void initReturnCashDetail(BackCashBean bean){
		View.OnClickListener returnCashDetailListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		returnCashDetail.findViewById(R.id.back).setOnClickListener(returnCashDetailListener);
		TextView returnTime = (TextView) returnCashDetail.findViewById(R.id.returnTime);
		TextView productType = (TextView) returnCashDetail.findViewById(R.id.productType);
		TextView tradeType = (TextView) returnCashDetail.findViewById(R.id.tradeType);
		TextView orderProof = (TextView) returnCashDetail.findViewById(R.id.orderProof);
		TextView returnCashAmount = (TextView) returnCashDetail.findViewById(R.id.returnCashAmount);
		TextView availAmount = (TextView) returnCashDetail.findViewById(R.id.availAmount);
		TextView comment = (TextView) returnCashDetail.findViewById(R.id.comment);
		
		String strDate = Common.ObjectToString(getDate(bean.getExchargeDate()));
		String strBusinessType = Common.ObjectToString(getBusinessType(bean.getBusinessType()));
		String strConsumeType = getConsumeType(bean.getConsumeType());
		String strOrderId = Common.ObjectToString(bean.getOrderId());
		String strIncome = Common.ObjectToString("￥" + Common.getIntStrFromDoubleStr(bean.getIncome()));
		String strBalance = Common.ObjectToString("￥" + Common.getIntStrFromDoubleStr(bean.getBalance()));
		String strRemark = Common.ObjectToString(bean.getRemark());
		
		returnTime.setText(strDate);
		productType.setText(strBusinessType);
		tradeType.setText(strConsumeType);
		orderProof.setText(strOrderId);
		returnCashAmount.setText(strIncome);
		availAmount.setText(strBalance);
		comment.setText(strRemark);
		
	}
	
	/**
	 * A value equal to "anyType{}" is shown as empty; a longer value keeps only its first 10
	 * characters, so a 19-character date-time keeps characters 0 to 9.
	 */
	private String getDate(String date){
		if ("anyType{}".equals(date)) {
			date = "";
		}else if (date.length() > 10) {
			date = Common.getDatePart(date, 0, 10);
		}
		return date;
	}
	
	/**
	 * Uses a numeric type as an index into Constant.BACKCASH_BUSINESS_TYPE. Text that is not a
	 * number, or is out of range, is returned unchanged.
	 */
	private String getBusinessType(String type){
		try {
			type = Constant.BACKCASH_BUSINESS_TYPE[Integer.parseInt(type)];
		} catch (Exception e) {
			
		}
		return type;
	}
	
	/**
	 * Same lookup in Constant.BACKCASH_CONSUME_TYPE, after ObjectToString has normalized the
	 * value.
	 */
	private String getConsumeType(String type){
		String consumeType = Common.ObjectToString(type);
		try {
			consumeType = Constant.BACKCASH_CONSUME_TYPE[Integer.parseInt(consumeType)];
		} catch (Exception e) {
			
		}
		return consumeType;
	}
	
	/**
	 * Binds the withdrawal records sub-screen, with the same empty handling and detail opening as
	 * the return-cash records.
	 */
	public void initGetCashRecord(){
		View.OnClickListener getCashRecordListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		getCashRecord.findViewById(R.id.back).setOnClickListener(getCashRecordListener);
		
		final ListView getCashList = (ListView)getCashRecord.findViewById(R.id.getCashList);
		final LinearLayout recordView =  (LinearLayout) getCashRecord.findViewById(R.id.recordView);
		final LinearLayout emptyView = (LinearLayout) getCashRecord.findViewById(R.id.emptyView);
		
		getCashList.setSelector(android.R.drawable.list_selector_background);
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch (msg.what){
					//载入成功
					case 1:
						dismissProgressDialog();	
						if(msg.obj != null){
							data1 = (List<GetCashBean>) msg.obj;
							if (data1.size() == 0) {
								recordView.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
								return;
							}
							getCashList.setAdapter(new GetCashAdapter(PersonalCenterMain.this,data1));
							getCashList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View item, int index, long id) {
									GetCashBean bean = data1.get(index);
									getCashDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_getcash_detail);
									initGetCashDetail(bean);
								}

							});
						}else{
							recordView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}
		
						break;
					case 2:
						dismissProgressDialog();
						if (!ObjectIsNull.check(msg.obj)) {
							DialogHelper.showErrorDialog(PersonalCenterMain.this,
									msg.obj.toString());
						}
						break;
		
				}
			}
		};
		
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					MemberManage query = new MemberManage(PersonalCenterMain.this);
					GetCashResponse response=query.queryGetCash(Constant.MEMBER_ID);
					if(!"0".equals(response.getCode())){
						orderHandler.obtainMessage(2, response.getMessage()).sendToTarget();
					}
					else{
						orderHandler.obtainMessage(1, response.getGetCashList()).sendToTarget();
					}
					
				}catch(RuntimeException e){
					orderHandler.obtainMessage(2, e.getMessage()).sendToTarget();
				}
			}
		}).start();	
	}
	
	/**
	 * Shows one withdrawal with its masked card number, yen amounts and state label.
	 */
	public void initGetCashDetail(GetCashBean bean){
		View.OnClickListener getCashDetailListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.back:
						removeNewView();
						break;
				}
			}
		};
		getCashDetail.findViewById(R.id.back).setOnClickListener(getCashDetailListener);

		TextView bankName = (TextView) getCashDetail.findViewById(R.id.bankName);
		TextView bankCardNumber = (TextView) getCashDetail.findViewById(R.id.bankCardNumber);
		TextView applyDate = (TextView) getCashDetail.findViewById(R.id.applyDate);
		TextView applyAmount = (TextView) getCashDetail.findViewById(R.id.applyAmount);
		TextView serviceCharge = (TextView) getCashDetail.findViewById(R.id.serviceCharge);
		TextView tax = (TextView) getCashDetail.findViewById(R.id.tax);
		TextView actualAmount = (TextView) getCashDetail.findViewById(R.id.actualAmount);
		TextView status = (TextView) getCashDetail.findViewById(R.id.status);
		TextView comment = (TextView) getCashDetail.findViewById(R.id.comment);
		
		
		String strBankName = Common.ObjectToString(bean.getBankName());
		String strCardNo = getCardNo(Common.ObjectToString(bean.getCardNo()));
		String strApplyDate = Common.ObjectToString(getDate(bean.getDate()));
		String strApplyAmount = Common.ObjectToString("￥" + Common.getIntStrFromDoubleStr(bean.getMoney()));
		String strServiceCharge = getCash(Common.ObjectToString(bean.getCharger()));
		String strTax = getCash(Common.ObjectToString(bean.getRate()));
		String strActualAmount = getCash(Common.ObjectToString(bean.getMoneySJ()));
		String strStatus = Common.ObjectToString(getState(bean.getStatus()));
		String strComment = Common.ObjectToString(bean.getRemark());
		
		bankName.setText(strBankName);
		bankCardNumber.setText(strCardNo);
		applyDate.setText(strApplyDate);
		applyAmount.setText(strApplyAmount);
		serviceCharge.setText(strServiceCharge);
		tax.setText(strTax);
		actualAmount.setText(strActualAmount);
		status.setText(strStatus);
		comment.setText(strComment);
		
	}
	
	/**
	 * Empty text stays empty; otherwise a yen sign is put before the whole-number form of the
	 * amount.
	 */
	private String getCash(String cash){
		return "".equals(cash) ? "" : "￥" + Common.getIntStrFromDoubleStr(cash);
	}
	
	/**
	 * Keeps the first and last 4 characters with 9 asterisks between them: "1234567890123456"
	 * becomes "1234*********3456". Text shorter than 8 characters is returned unchanged.
	 */
	private String getCardNo(String cardno){
		return cardno.length() >= 8 ? 
				new StringBuilder(cardno.substring(0, 4)).append("*********").append(cardno.substring(cardno.length()-4, cardno.length())).toString() : cardno;
	}
	
	/**
	 * Uses a numeric state as an index into Constant.GETCASH_STATE; other values are returned
	 * unchanged.
	 */
	private String getState(String state){
		try {
			state = Constant.GETCASH_STATE[Integer.parseInt(state)];
		} catch (Exception e) {
			
		}
		return state;
	}

	/**
	 * Shows the status filter popup under anchor. The popup is created once and its list is
	 * reused; type 1 uses the hotel adapter and type 2 the flight adapter. On dismiss, a changed
	 * selection is stored, written onto the button and applied to the order list.
	 */
	public void showSiftView(final int type, final View anchor){

		ListView siftList;
		if(siftWindow == null){
			View siftView = LayoutInflater.from(this).inflate(R.layout.pad_siftview, null , false);
			siftWindow = new PopupWindow(siftView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			siftWindow.setFocusable(true);
			siftWindow.setOutsideTouchable(true);
			
			View.OnTouchListener siftListener = new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Any touch on the popup content closes it, and returning false lets the touch
					// go on to the list.
					if(siftWindow != null && siftWindow.isShowing()){
						siftWindow.dismiss();
					}
					return false;
				}
			};
			siftView.setOnTouchListener(siftListener);
			siftList = (ListView) siftView.findViewById(R.id.siftList);
			siftList.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					switch(keyCode){
					case KeyEvent.KEYCODE_BACK:
						// 返回
						if(siftWindow != null && siftWindow.isShowing()){
							siftWindow.dismiss();
						}
						break;
					}
					return false;
				}
			});
		}else{
			siftList = (ListView) siftWindow.getContentView().findViewById(R.id.siftList);
		}
		switch(type){
		case 1:
			//酒店订单状态筛选适配器
			if(hotelSiftAdapter == null){
				hotelSiftAdapter = new SiftAdapter(this);
				// Eight entries whose positions 0 to 7 match the cases in siftHotelOrder and the
				// order state codes in shaixuans.
				siftItems = new String[]{"全部" , "确认", "取消", "取消确认", "No Show", "删除", "新单", "已受理" };
				hotelSiftAdapter.setItems(siftItems);
				hotelSiftAdapter.setSiftWindow(siftWindow);
			}
			hotelSiftAdapter.setSelected(hotelOrderSelected);
			siftList.setAdapter(hotelSiftAdapter);
			siftWindow.showAsDropDown(anchor, -150, 10);
			break;
		case 2:
			//机票订单状态筛选适配器
			if(flightSiftAdapter == null){
				flightSiftAdapter = new SiftAdapter(this);
				// Three entries matching siftFlightOrder: 0 all, 1 pay state "1", 2 every other
				// state.
				siftItems = new String[]{"全部", "已支付", "未支付"};
				flightSiftAdapter.setItems(siftItems);
				flightSiftAdapter.setSiftWindow(siftWindow);
			}
			flightSiftAdapter.setSelected(flightOrderSelected);
			siftList.setAdapter(flightSiftAdapter);
			siftWindow.showAsDropDown(anchor, -150, 10);
			break;
		}
		// Set again on each call, so type and anchor always belong to the latest popup opened.
		PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// 筛选界面窗口消失后触发订单刷新
				switch(type){
				case 1:
					// An unchanged selection returns early, so the list is not refiltered.
					if(hotelOrderSelected == hotelSiftAdapter.getSelected()){
						return;
					}
					hotelOrderSelected = hotelSiftAdapter.getSelected();
					((Button)anchor).setText(hotelSiftAdapter.getItemsSelected());
					Log.d("TAG", hotelSiftAdapter.getItemsSelected());
					siftHotelOrder();
					oha.notifyDataSetChanged();
					break;
				case 2:
					if(flightOrderSelected == flightSiftAdapter.getSelected()){
						return;
					}
					flightOrderSelected = flightSiftAdapter.getSelected();
					((Button)anchor).setText(flightSiftAdapter.getItemsSelected());
					Log.d("TAG", flightSiftAdapter.getItemsSelected());
					siftFlightOrder();
					oda.notifyDataSetChanged();
					break;
				}
			}
		};
		siftWindow.setOnDismissListener(dismissListener);
	}



	/**
	 * Binds the hotel order list. The adapter is given hotelOrderList, which filtering changes in
	 * place. Message 1 filters and refreshes the list after a load, message 2 shows an error, and
	 * tapping an order opens its detail.
	 */
	public void initHotelOrder()
	{
		final Button btnSift = (Button) hotelOrder.findViewById(R.id.btnSift);
		View.OnClickListener hotelOrderListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnSift:
					showSiftView(1, btnSift);
					break;
				default:
					break;
				}
			}
		};
		AdapterView.OnItemClickListener hotelOrderListItemListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				hotelOrderDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_hotelorder_detail);
				initHotelOrderDetail(hotelOrderList.get(position));
			}
		};
		btnSift.setOnClickListener(hotelOrderListener);
		if (hotelSiftAdapter != null)
		{
			// Shows the filter chosen last time, since the adapter outlives this screen.
			btnSift.setText(hotelSiftAdapter.getItemsSelected());
		}
		ListView hotelOrderLv = (ListView) hotelOrder.findViewById(R.id.hotelOrderList);
		hotelOrderLv.setOnItemClickListener(hotelOrderListItemListener);

		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
				case 1:
					dismissProgressDialog();
					// An empty list only shows a fixed toast; otherwise the selected filter is
					// applied.
					if(hotelOrderList.size() == 0){
						Toast.makeText(PersonalCenterMain.this, "\u60a8\u6682\u65e0\u9152\u5e97\u8ba2\u5355", 0).show();
					}else{
						dismissProgressDialog();			// 去掉加载框
						siftHotelOrder();
						oha.notifyDataSetChanged();
					}
					break;
				case 2:
					dismissProgressDialog();
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				}
			};
		};
		// Both lists are fresh before the adapter is created, so it holds the same instance that
		// the load and filter code fill.
		hotelOrderList = new ArrayList<HotelOrder>();
		hotelOrderListAll = new ArrayList<HotelOrder>();
		oha = new OrderHotelAdapter(this, hotelOrderList, orderHandler, hotelOrderLv);
		hotelOrderLv.setAdapter(oha);
		
		loadHotelOrder();
	}

	/**
	 * 酒店订单筛选
	 */
	public void siftHotelOrder()
	{
		// Rebuilds hotelOrderList from hotelOrderListAll: position 0 keeps every order, and
		// positions 1 to 7 each keep the orders whose status equals one fixed status string. If
		// the full list is empty and no filter is chosen, it loads instead. An empty full list
		// with a filter leaves the shown list unchanged.
		if (!hotelOrderListAll.isEmpty())
		{
			hotelOrderList.clear();
			// 0是默认选择(显示所有),1至7分别显示对应状态的订单
			if (hotelOrderSelected != 0)
			{
				for (HotelOrder ho : hotelOrderListAll)
				{
					if(1 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u786e\u8ba4"))
							hotelOrderList.add(ho);
					}else if(2 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u53d6\u6d88"))
							hotelOrderList.add(ho);
					}else if(3 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u53d6\u6d88\u786e\u8ba4"))
							hotelOrderList.add(ho);
					}else if(4 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("No Show"))
							hotelOrderList.add(ho);
					}else if(5 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u5220\u9664"))
							hotelOrderList.add(ho);
					}else if(6 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u65b0\u5355"))
							hotelOrderList.add(ho);
					}else if(7 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u5df2\u53d7\u7406"))
							hotelOrderList.add(ho);
					}
				}
			}
			// 默认,所有订单
			else
			{
				hotelOrderList.addAll(hotelOrderListAll);
			}
		}
		else if(hotelOrderListAll.isEmpty() && hotelOrderSelected == 0)
		{
			loadHotelOrder();
		}
	}
	
	/**
	 * 加载全部的酒店订单
	 */
	public void loadHotelOrder()
	{
		// Loads the member's hotel orders on a worker thread, all of them or those with state code
		// shaixuans[selection]. In both cases hotelOrderListAll receives the full list for later
		// filtering. The rows are appended on the UI thread, and message 1 or 2 follows.
		showProgressDialog(orderHandler);
		final MainApplication app = (MainApplication) getApplication();
		if (hotelSiftAdapter != null)
			hotelOrderSelected = hotelSiftAdapter.getSelected();
		showProgressDialog(orderHandler);
		final long timeStart=System.currentTimeMillis();
		new Thread(new Runnable(){
			@Override
			public void run(){
				HotelOrderDAO orderManage = new HotelOrderDAO(PersonalCenterMain.this);
				HotelOrderList hol = null;
				if (hotelOrderSelected == 0)
				{
					hol = orderManage.getOrderListByMemberId(Constant.MEMBER_ID);
					hotelOrderListAll = hol.getOrderList();
					// The application keeps a reference to the shown list; the detail screen finds
					// the order in it again to update its status after a cancel.
					app.hol = hotelOrderList;
				}
				else
				{
					// A filtered load makes two requests: one for the filtered orders and one for
					// the full list that siftHotelOrder works from.
					hol = orderManage.getOrderListByHyidAndOrderState(Constant.MEMBER_ID, shaixuans[hotelSiftAdapter.getSelected()], PersonalCenterMain.this);
					hotelOrderListAll = orderManage.getOrderListByMemberId(Constant.MEMBER_ID).getOrderList();
				}

				if (!"".equals(hol.getMsg()))
				{
				    StatService.onEventDuration(PersonalCenterMain.this, "H_orderlist", "\u67e5\u8be2\u4e2a\u4eba\u9152\u5e97\u8ba2\u5355\u5217\u8868\u8017\u65f6",
	                        System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(2, hol.getMsg()).sendToTarget();
				}
				else
				{
					// The copy is appended through runOnUiThread, which posts to the main queue
					// before message 1, so the handler already sees the new rows.
					final List<HotelOrder> loadedOrders = new ArrayList<HotelOrder>(hol.getOrderList());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							hotelOrderList.addAll(loadedOrders);
						}
					});
					StatService.onEventDuration(PersonalCenterMain.this, "H_orderlist", "\u67e5\u8be2\u4e2a\u4eba\u9152\u5e97\u8ba2\u5355\u5217\u8868\u8017\u65f6",
	                        System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();	
	}

	/**
	 * 酒店	订单详情初始化
	 */
	public void initHotelOrderDetail(final HotelOrder order)
	{
		// Shows one hotel order and installs a handler for its actions. Message 1 marks it
		// cancelled, 0 reports it was already cancelled and 2 reports failure. GO_DIANPING checks
		// whether the order may be commented on. The cancel control is shown only before the
		// latest arrival time and only for orders not already cancelled or deleted.
		final TextView tvOrderStatus = (TextView) hotelOrderDetail.findViewById(R.id.orderStatus);	// 订单状态
		final TextView tvOrderId = (TextView) hotelOrderDetail.findViewById(R.id.orderNumber);	// 订单号
		final TextView tvOrderDate = (TextView) hotelOrderDetail.findViewById(R.id.orderDate);	// 下单日期
		final TextView tvReturnMoney = (TextView) hotelOrderDetail.findViewById(R.id.returnCashAmount);// 返现金额
		final TextView tvAchievedPoint = (TextView) hotelOrderDetail.findViewById(R.id.achievedPoint);	// 获得积分
		final TextView tvPrice = (TextView) hotelOrderDetail.findViewById(R.id.orderTotalPrice);		// 总价
		final TextView tvHotel = (TextView) hotelOrderDetail.findViewById(R.id.hotelName);		// 酒店名称
		final TextView tvRoomName = (TextView) hotelOrderDetail.findViewById(R.id.roomType);	// 房型
		final TextView tvRoomNum = (TextView) hotelOrderDetail.findViewById(R.id.roomNum);		// 房间数
		final TextView tvCheckInDate = (TextView) hotelOrderDetail.findViewById(R.id.checkInTime);// 入住日期
		final TextView tvCheckOutDate = (TextView) hotelOrderDetail.findViewById(R.id.checkOutTime);// 离店日期
		final TextView tvLatestArrive = (TextView) hotelOrderDetail.findViewById(R.id.latestArriveTime);
		final TextView tvHotelAddress = (TextView) hotelOrderDetail.findViewById(R.id.hotelAddress);
		final TextView tvHotelTel = (TextView) hotelOrderDetail.findViewById(R.id.hotelTel);
		final TextView tvContactName = (TextView) hotelOrderDetail.findViewById(R.id.contactPerson);
		final TextView tvContactMobile = (TextView) hotelOrderDetail.findViewById(R.id.contactTel);
		final TextView tvGuestName = (TextView) hotelOrderDetail.findViewById(R.id.livePerson);	// 入住人
		final TextView tvPayType = (TextView) hotelOrderDetail.findViewById(R.id.paymentType);	// 支付方式
		final TextView tvCancel = (TextView) hotelOrderDetail.findViewById(R.id.cancelOrder);	// 取消
		
		final String strOrderId = Common.ObjectToString(order.getHotelOrderId());
		String strHotel = Common.ObjectToString(order.getHotelName());
		String strRoomName = Common.ObjectToString(order.getRoomName());
		String strRoomNum = Common.ObjectToString(order.getRoomNum() + getResources().getString(R.string.q_room));
		String strGuestName = Common.ObjectToString(order.getGuest_name());
		String strCheckInDate = Common.ObjectToString(order.getCheckInDate());
		// Check-in and check-out keep only their first 10 characters when long enough.
		if(strCheckInDate.length() >= 10)
			strCheckInDate = strCheckInDate.substring(0, 10);
		String strCheckOutDate = Common.ObjectToString(order.getCheckOutDate());
		if(strCheckOutDate.length() >= 10)
			strCheckOutDate = strCheckOutDate.substring(0, 10);
		String strPrice = Common.ObjectToString(order.getTotalPrice());
		String strReturnMoney = Common.ObjectToString(order.getBackMoney());
		if(ObjectIsNull.check(strReturnMoney)){
			strReturnMoney = "0";
		}
		final String strOrderStatus = Common.ObjectToString(order.getOrderStatus());
		String PAY_TYPE = Common.ObjectToString(order.getPayType());
		// 显示的都是 面付
		PAY_TYPE = "\u9762\u4ed8";
		final String strPayType = PAY_TYPE;
		strOrderDate = Common.ObjectToString(order.getOrderDate());
		// The order date keeps only the text before its first space.
		strOrderDate = strOrderDate.trim().split(" ")[0];
		final String strHotelAddress = Common.ObjectToString(order.getHotelAddress());
		final String strHotelTel = Common.ObjectToString(order.getHotelTel());
		String strLatestArrive = Common.ObjectToString(order.getArriveLatestTime());
		// Keeps characters 11 to 15, the time of day in a date-time value; it is later joined with
		// the check-in date to decide if cancelling is still allowed.
		if(strLatestArrive.length() >= 16)
			strLatestArrive = strLatestArrive.substring(11, 16);
		String strContactName = Common.ObjectToString(order.getContacter_Name());
		String strContactMobile = Common.ObjectToString(order.getContacter_Mobile());
		
		tvOrderId.setText(strOrderId);
		tvHotel.setText(strHotel);
		tvRoomName.setText(strRoomName);
		tvRoomNum.setText(strRoomNum);
		tvGuestName.setText(strGuestName);
		tvCheckInDate.setText(strCheckInDate);
		tvCheckOutDate.setText(strCheckOutDate);
		tvPrice.setText("\uffe5" + strPrice);
		tvReturnMoney.setText("\uffe5" + strReturnMoney);
		tvOrderStatus.setText(strOrderStatus);
		tvPayType.setText(strPayType);
		tvOrderDate.setText(strOrderDate);
		tvHotelAddress.setText(strHotelAddress);
		tvHotelTel.setText(strHotelTel);
		tvLatestArrive.setText(strLatestArrive);
		tvContactName.setText(strContactName);
		tvContactMobile.setText(strContactMobile);
		
		orderHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg){
				if(msg.what == 2){
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
					{
						// 服务器异常
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}else{
						Toast.makeText(PersonalCenterMain.this, "\u53d6\u6d88\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 100).show();
					}
				}
				// A successful cancel changes the shown status and hides the cancel control, and
				// changes the order in the application's list so the list screen matches.
				if(msg.what == 1){
					Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u53d6\u6d88\u6210\u529f", 100).show();
					tvOrderStatus.setText("\u53d6\u6d88");
					tvCancel.setVisibility(View.INVISIBLE);
					MainApplication app = (MainApplication) getApplication();
					// Finds the same HotelOrder object that was opened from the list, so its
					// status can be changed there; -1 means it is no longer in the list.
					int index = app.hol.indexOf(order);
					if (index >= 0)
					{
						app.hol.get(index).setOrderStatus("\u53d6\u6d88");
					}
				}
				if(msg.what == 0){
					Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u5df2\u5904\u4e8e\u53d6\u6d88\u72b6\u6001\uff0c\u8bf7\u52ff\u91cd\u590d\u53d6\u6d88", 100).show();
				}
				if(msg.what == IS_SUPPORT_DIANPING){
					//订单可以点评
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
					{
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
				}
				// Sent by the comment button. The check runs on a worker thread; success posts
				// IS_SUPPORT_DIANPING with the order id, and anything else posts 2 with a fixed
				// text and sets the adapter's action back to ACTION_DETAIL.
				if(msg.what == GO_DIANPING){
				    showProgressDialog(orderHandler);
					new Thread(new Runnable(){
						@Override
						public void run(){
							
							HotelComment MHotelComment = new HotelComment(PersonalCenterMain.this);
							String MHotelOrderId = order.getHotelOrderId();
							int isSupportDianPing = MHotelComment.orderCanComment(MHotelOrderId);
							if (HotelComment.RESULT_SUCESS == isSupportDianPing)
							{
								orderHandler.obtainMessage(IS_SUPPORT_DIANPING,MHotelOrderId).sendToTarget();
							}
							else
							{
								orderHandler.obtainMessage(2,"\u8bf7\u5165\u4f4f\u4e4b\u540e\u518d\u70b9\u8bc4\u5427").sendToTarget();
								oha.action = OrderHotelAdapter.ACTION_DETAIL;
							}
						}
					}).start();	
				}
			}
		};
		View.OnClickListener hotelOrderDetailListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.back:				// 返回
					removeNewView();
					break;
				case R.id.orderShare://分享
					String url="http://www.travel.example";
					String sms = "#travel.example \u7279\u4ef7\u9152\u5e97#" + "\u6211\u521a\u4ece@\u793a\u4f8b\u65c5\u884c "+" \u9884\u5b9a\u7279\u4ef7\u9152\u5e97\uff0c \u66f4\u591a\u7279\u60e0\u4fe1\u606f\u8bbf\u95ee\u793a\u4f8b\u65c5\u884c"+url;
					Dialog dalog = Common.getShareDialog(PersonalCenterMain.this, sms, R.color.dingdan);
			   		dalog.show();
					break;
				case R.id.cancelOrder:		// 取消
					AlertDialog.Builder ab = new AlertDialog.Builder(PersonalCenterMain.this);
					// An order already in one of the two closed states gets a toast instead of the
					// confirmation dialog.
					String state = strOrderStatus;
					// 如果已处于取消状态则提示不能取消
					if(state.equals("\u53d6\u6d88") || state.equals("\u5220\u9664")){
						Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u5df2\u53d6\u6d88\uff0c\u8bf7\u52ff\u91cd\u590d\u53d6\u6d88", 100).show();
					}else{
						ab.setTitle("\u63d0\u793a");
						ab.setMessage("\u786e\u8ba4\u53d6\u6d88\u8ba2\u5355\uff1f");
						ab.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						});
						ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								showProgressDialog(orderHandler);		// 加载
								new Thread(new Runnable(){
									@Override
									public void run(){
										// 取消订单接口,返回值：0-成功,1-已处于取消状态，2-失败
										HotelOrderDAO orderManage = new HotelOrderDAO(PersonalCenterMain.this);
										int bool = orderManage.cancellOrderHotel(strOrderId);
										switch(bool){
										case 0:
											dismissProgressDialog();
											orderHandler.obtainMessage(1).sendToTarget();
											break;
										case 1:
											dismissProgressDialog();
											orderHandler.obtainMessage(0).sendToTarget();
											break;
										case 2:
											dismissProgressDialog();
											orderHandler.obtainMessage(2).sendToTarget();
											break;
										}
									}
								}).start();
							}
						});
						ab.create().show();
					}
					break;
				case R.id.hotelComment:	// 酒店点评		
					orderHandler.obtainMessage(GO_DIANPING).sendToTarget();
					break;
				default:break;
				}
			}
		};
		
		hotelOrderDetail.findViewById(R.id.back).setOnClickListener(hotelOrderDetailListener);
		hotelOrderDetail.findViewById(R.id.hotelComment).setOnClickListener(hotelOrderDetailListener);
		hotelOrderDetail.findViewById(R.id.orderShare).setOnClickListener(hotelOrderDetailListener);
		// Example: check-in "D" with latest arrival "18:00" is compared as "D 18:00:00"; once now
		// is not earlier, the cancel control is removed.
		if(!Common.checkDateTimeIsSmallerThan(Common.getTodayWithTime(), strCheckInDate + " " +strLatestArrive +":00", false))
		{
			tvCancel.setVisibility(View.GONE);
		}else{
			tvCancel.setOnClickListener(hotelOrderDetailListener);
		}
		
		// Checked again after the time test so a cancelled or deleted order never offers cancel,
		// even before its arrival time.
		if ("\u53d6\u6d88".equals(tvOrderStatus.getText().toString()) 
				|| "\u5220\u9664".equals(tvOrderStatus.getText().toString()))
		{
			tvCancel.setVisibility(View.GONE);
		}
	}
	
	
	
	/**
	 *	机票订单初始化
	 */
	public void initFlightOrder()
	{
		// Binds the flight order list. The adapter shares orderList, which siftFlightOrder
		// rebuilds in place, and tapping an order opens its detail.
		final Button btnSift = (Button) flightOrder.findViewById(R.id.btnSift);
		View.OnClickListener FlightOrderListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnSift:
					showSiftView(2, btnSift);
					break;
				default: 
					break;
				}
			}
		};
		AdapterView.OnItemClickListener FlightOrderItemListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				flightOrderDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_flightorder_detail);
				initFlightOrderDetail(orderList.get(position));
			}
		};
		btnSift.setOnClickListener(FlightOrderListener);
		if (flightSiftAdapter != null)
			btnSift.setText(flightSiftAdapter.getItemsSelected());
		ListView FlightOrderList = (ListView) flightOrder.findViewById(R.id.flightOrderList);
		FlightOrderList.setOnItemClickListener(FlightOrderItemListener);

		// Message 1 re-sifts and refreshes the shared orderList. Message 2 shows the error text
		// in a toast only when obj carries something.
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
					case 1:
						dismissProgressDialog();
						siftFlightOrder();
						oda.notifyDataSetChanged();
						break;
					case 2:
						dismissProgressDialog();
						if(!ObjectIsNull.check(msg.obj)){
							Toast.makeText(PersonalCenterMain.this, msg.obj.toString(), 0).show();
						}
						break;
				}
			};
		};
		// Fresh lists before the adapter is created, so the adapter holds the instance that
		// loading and filtering fill.
		orderList = new ArrayList<OrderFlightListInfo>();
		allFlightOrders = new ArrayList<OrderFlightListInfo>();
		oda = new OrderDomesticAdapter(PersonalCenterMain.this, orderList);
		FlightOrderList.setAdapter(oda);
		
		loadFlightOrder();
	}


	/***==============================机票==============================*/
	public void siftFlightOrder(){
		// Rebuilds orderList from allFlightOrders. A flightOrderSelected of 0 keeps all orders, 1 keeps
		// pay state "1", and any other value keeps the rest.
		orderList.clear();
		if(flightOrderSelected==0){
			orderList.addAll(allFlightOrders);
		}else{
			for(OrderFlightListInfo info:allFlightOrders){
				if(1==flightOrderSelected){
					if(info.getPayState().equals("1")){
						orderList.add(info);
					}
				}else{
					if(!info.getPayState().equals("1")){
						orderList.add(info);
					}
				}
			}
		}
	}
	
	
	/**
	 * Loads the member's flight orders on a worker thread and posts message 1 on result code
	 * "00000", otherwise message 2 with the server message or a fallback text. The list request
	 * passes Common.getDate(Common.getToday(), -40) and today as its range.
	 */
	private void loadFlightOrder() {
		
		showProgressDialog(orderHandler);
		
		final long timeStart = System.currentTimeMillis();
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				new FlightDAO(PersonalCenterMain.this); 
				
				//参数
				InputQueryTicketOrderList request = new InputQueryTicketOrderList();
				request.setMemberCardNo(Constant.MEMBER_ID);
				request.setOrderTimebegin(Common.getDate(Common.getToday(),-3,2));
				request.setOrderTimeend(Common.getToday());
				searchOrderListOutput response = new newFlightOrder(PersonalCenterMain.this).getFlightList(Common.getDate(Common.getToday(), -40),Common.getToday());
				if("00000".equals(response.getResultCode()))
				{
					// allFlightOrders keeps the full server list. orderList is only ever rebuilt from
					// it, so siftFlightOrder can refilter without losing orders.
					allFlightOrders=response.getOrderList();
					// Copied before being handed to the UI thread; the runOnUiThread update is
					// queued ahead of message 1, so the handler filters the new rows.
					final List<OrderFlightListInfo> loadedOrders = new ArrayList<OrderFlightListInfo>(response.getOrderList());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							orderList.clear();
							orderList.addAll(loadedOrders);
						}
					});
					// An empty list shows a toast, then message 1 closes the progress dialog.
					if(loadedOrders.size()==0){
						// Toast must be shown on the UI thread
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(PersonalCenterMain.this,"您暂无机票订单", Toast.LENGTH_SHORT).show();
							}
						});
						orderHandler.obtainMessage(1).sendToTarget();
					}else{
						//百度数据统计
						StatService.onEventDuration(PersonalCenterMain.this,"F_orderlist","查询个人机票订单列表耗时", System.currentTimeMillis() - timeStart);
						orderHandler.obtainMessage(1).sendToTarget();
					}
				}else{
					StatService.onEventDuration(PersonalCenterMain.this,"F_orderlist","查询个人机票订单列表耗时",System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(2, ObjectIsNull.check(response.getResultMessage()) ? "无法获取机票订单列表，请稍后再试" :response.getResultMessage()).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * 初始化机票订单详情
	 * @param shortOrderInfo 精简版的机票订单实体。
	 */
	public void initFlightOrderDetail(OrderFlightListInfo shortOrderInfo) {
		
		// Opens one flight order: it keeps the summary values from the list row, installs a
		// handler (1 shows the detail, 2 shows an error) and loads the full detail.
		orderHandler = new Handler(){

			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what)
				{
				case 1:
					dismissProgressDialog();
					initialFlightOrderDetail();
					break;
				case 2:
					dismissProgressDialog();
					if( !ObjectIsNull.check(msg
							.obj)){
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg
										.obj.toString());
					}
					
					break;
				}
			}
		};
		
		strOrderNo = shortOrderInfo.getOrderID();
		strState = shortOrderInfo.getPayState();
		strOrderDate = shortOrderInfo.getOrderDate() == null?"":shortOrderInfo.getOrderDate();
		strFlightDate = shortOrderInfo.getTakeOffTime();
		
		// Placeholder until the loader thread replaces it with the reply.
		response = new OrderDetailsInfo();
		
		loadFlightOrderDetail();
	}
	
	/**
	 * 查询机票订单详情
	 */
	public void loadFlightOrderDetail(){
		// Fetches the order detail on a worker thread. An empty code is a failure and posts 2;
		// otherwise the first segment becomes flightGo and a second one, if present, flightBack.
		// flightBack is reset first so a return leg from the previous order cannot remain.
		showProgressDialog(orderHandler);
		new Thread(new Runnable() {

			@Override
			public void run() {
				newFlightOrder orderDao = new newFlightOrder(PersonalCenterMain.this);
				response = orderDao.getTicketOrderDeatail(strOrderNo);
				if("".equals(response.getCode())){
					orderHandler.obtainMessage(2,response.getMsg()).sendToTarget();
				}else{
					strContacterMobile = response.getLinkMobile();
					List<OrderFlightDetail> flight=response.getOrderDetails();
					flightBack = null;
					if (flight==null) {

					}else
					{
						flightGo = flight.get(0);

						if (flight.size()>1) {
							flightBack = flight.get(1);
						}
					}
					
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();
	}
	/**
	 * Starts the airline company query only when no company data is saved under
	 * "flight_company_data_by_id"; initNormalSearch calls it from a worker thread.
	 */
	public void getFlightCompany(){
		PreferencesHelper ph = new PreferencesHelper(this,"userData");
		String strFlightCompany = ph.getValue("flight_company_data_by_id");
		if(TextUtils.isEmpty(strFlightCompany)){
			Common.queryFlightCompany(this);
		}
	}
	
	/**
	 * 填充机票订单详情
	 */
	public void initialFlightOrderDetail() {
		
		// Fills the flight detail screen from response, flightGo and flightBack. Pay state 1 is
		// shown in green and any other state in orange. The state label comes from
		// Constant.FLIGHT_PAY_TYPE and becomes "" when the state is not a valid index.
		View.OnClickListener flightOrderDetailListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.orderShare:
					
					Dialog dalog = Common.getShareDialog(PersonalCenterMain.this,"#travel.example 特价机票# 我刚从@示例旅行  预订了特价机票， 更多特惠信息访问示例旅行http://www.travel.example", R.color.dingdan);
					dalog.show();
					break;
				}
			}
		};
		
		flightOrderDetail.findViewById(R.id.back).setOnClickListener(
				flightOrderDetailListener);
		flightOrderDetail.findViewById(R.id.orderShare).setOnClickListener(
				flightOrderDetailListener);

		ImageView ivAirline = (ImageView) flightOrderDetail.findViewById(R.id.airlineCompanyImg);
		TextView tvOrderNo = (TextView) flightOrderDetail.findViewById(R.id.orderNumber);
		TextView tvAirlineCompany = (TextView) flightOrderDetail.findViewById(R.id.airlineCompany);
		TextView tvPlanestyle =(TextView)flightOrderDetail.findViewById(R.id.planeType);
		TextView tvStartAirport =(TextView)flightOrderDetail.findViewById(R.id.launchAirport);
		TextView tvArriveAirport =(TextView)flightOrderDetail.findViewById(R.id.arriveAirport);

		TextView tvState = (TextView) flightOrderDetail.findViewById(R.id.orderStatus);

		TextView tvFlightNo = (TextView) flightOrderDetail.findViewById(R.id.flightNumber);

		TextView tvStartTime=(TextView)flightOrderDetail.findViewById(R.id.launchTime);
		TextView tvArriveTime=(TextView)flightOrderDetail.findViewById(R.id.arriveTime);
		TextView tvOrderDate = (TextView) flightOrderDetail.findViewById(R.id.orderDate);
		TextView tvDescription = (TextView) flightOrderDetail.findViewById(R.id.TypeAndTime);
		
		TextView tvButtonPrice = (TextView) flightOrderDetail.findViewById(R.id.orderTotalPrice);
		
		tvOrderNo.setText(strOrderNo);
		try{
		// Example: strState "1" turns the label green and shows FLIGHT_PAY_TYPE[1]; "x" fails to
		// parse and leaves an empty label.
		int intState = Integer.parseInt(strState);
		if(intState == 1){
			tvState.setTextColor(0xFF00FF00);
		}else{
			tvState.setTextColor(getResources().getColor(R.color.tempus_orange));
		}
		strState = Constant.FLIGHT_PAY_TYPE[intState];
		}catch(Exception e){
			strState = "";
		}
		tvState.setText(strState);
		tvOrderDate.setText(Common.getDatePart(strOrderDate,0, 10));
		
		if(flightGo != null){
			String strAirline = flightGo.getAirCode();
			ivAirline.setBackgroundDrawable(new BitmapDrawable(Common.getFlightCompanyByCode(this,flightGo.getAirCode()).getBt()));
			tvAirlineCompany.setText(Common.getFlightCompanyByCode(this,strAirline).getCompanyname());
			
			tvFlightNo.setText(flightGo.getFlightNo());
			
			tvPlanestyle.setText(flightGo.getPlanety());
			tvStartAirport.setText(flightGo.getOrgAirport());
			tvArriveAirport.setText(flightGo.getArriveAirport());
			String strBoardInfos = "";
			int intPassengerCount = 0;
			int intNum = 0;
			try{
				for(;intNum < response.getPassgengerList().size();intNum++){
					Passengerbean tempPB = response.getPassgengerList().get(intNum);
					strBoardInfos += tempPB.getName()+","+tempPB.getGender()+","+tempPB.getCardNo()+", "+",0"+";";
					
					intPassengerCount++;
				}
			}catch(Exception e){
				
			}
			tvStartTime.setText(flightGo.getTakeOffTime());
			tvArriveTime.setText(flightGo.getArriveTime());
			// A missing return leg labels the date 单程; otherwise the first leg is 去程 and the
			// second gets its own block.
			if(flightBack==null){
				tvDescription.setText("单程："+Common.getDatePart(flightGo.getTakeOffTime(),0, 10));
			}else{
				tvDescription.setText("去程："+Common.getDatePart(flightGo.getTakeOffTime(),0, 10));	
			}
			
			tvButtonPrice.setText(response.getOrderPrice());

			if(flightBack != null){
				// The return leg views are found through the activity, which searches the whole
				// window, including this sub-screen.
				LinearLayout llBack = (LinearLayout)findViewById(R.id.backLL);
				llBack.setVisibility(View.VISIBLE);

				ImageView ivAirlineB =(ImageView)findViewById(R.id.airlineCompanyImg_b);
				TextView tvDescriptionB = (TextView) findViewById(R.id.TypeAndTime_b);
				tvDescriptionB.setText("返程："+Common.getDatePart(flightBack.getTakeOffTime(),0, 10));
				TextView tvAirlineCompanyB = (TextView) findViewById(R.id.airlineCompany_b);
				String strAirlineB = flightBack.getAirCode();
				ivAirlineB.setBackgroundDrawable(new BitmapDrawable(Common.getFlightCompanyByCode(this,flightBack.getAirCode()).getBt()));
				tvAirlineCompanyB.setText(Common.getFlightCompanyByCode(this,strAirlineB).getCompanyname());
				
				TextView tvFlightNoB = (TextView) findViewById(R.id.flightNumber_b);
				tvFlightNoB.setText(flightBack.getFlightNo());
				
				TextView tvPlanestyleB=(TextView)findViewById(R.id.planeType_b);
				tvPlanestyleB.setText("机型"+flightBack.getPlanety());
				
				TextView tvStartAirportB=(TextView)findViewById(R.id.launchAirport_b);
				tvStartAirportB.setText(flightBack.getOrgAirport());
				
				TextView tvArriveAirPortB=(TextView)findViewById(R.id.arriveAirport_b);
				tvArriveAirPortB.setText(flightBack.getArriveAirport());
				
				TextView tvStartTimeB=(TextView)findViewById(R.id.launchTime_b);
				tvStartTimeB.setText(flightBack.getTakeOffTime());
				TextView tvArriveTimeB=(TextView)findViewById(R.id.arriveTime_b);
				tvArriveTimeB.setText(flightBack.getArriveTime());
			}
		}
		//乘客信息
		LinearLayout passengerRows=(LinearLayout)findViewById(R.id.boardPerson);//主线性布局对象
		TextView popnum=(TextView)findViewById(R.id.boardPersonNum);//人数
		popnum.setText(String.valueOf(response.getPassgengerList().size())+"人");
		 int passengerCount = response.getPassgengerList().size();  
         
	        for (int i = 0; i < passengerCount; i++) {  
	        	LinearLayout ll=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.pad_order_personitem,null);//乘客信息item对象
				TextView popname=(TextView)ll.findViewById(R.id.name);
				popname.setText(response.getPassgengerList().get(i).getName());
				
				TextView popicard=(TextView)ll.findViewById(R.id.idcardNumber);
				popicard.setText(response.getPassgengerList().get(i).getCardNo());
				passengerRows.addView(ll);	
	        }  
		 //联系人
		TextView lxname=(TextView)findViewById(R.id.contactPerson);
		lxname.setText(response.getLinkName());
		TextView lxphone=(TextView)findViewById(R.id.contactPhone);
		lxphone.setText(response.getLinkMobile());
		 //收货人
		LinearLayout receiverRow=(LinearLayout)findViewById(R.id.receiverLL);//收货人一行布局
		// A null or empty address hides the receiver row; otherwise it shows the contact as the
		// receiver with the address and postcode.
		if(response.getAddress()==null||response.getAddress().equals("")){
			
			receiverRow.setVisibility(View.GONE);
		}else{
		TextView sjname=(TextView)findViewById(R.id.receiver);
		sjname.setText(response.getLinkName());
		TextView sjphone=(TextView)findViewById(R.id.receiverPhone);
		sjphone.setText(response.getLinkMobile());
		TextView address=(TextView)findViewById(R.id.address);
		address.setText(response.getAddress());
		TextView postno=(TextView)findViewById(R.id.postNo);
		postno.setText(response.getPostCode());
		}
		 
	}
	
	/***==============================酒店==============================*/
	
	public void initHotelCollect() {
		
		// Binds the favorite hotels list. The edit button toggles the adapter's edit mode.
		// Favorites cached in Constant.DEFAULT_HOTEL_FAVORITES_LIST are shown at once; when the
		// cache is null they are loaded first, and message 1 copies them in.
		final Button btnEdit = (Button) hotelCollect.findViewById(R.id.edit);
		View.OnClickListener hotelCollectListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.edit:
					blnEdit = !blnEdit;
					if(blnEdit){
						btnEdit.setText(getResources().getString(R.string.finish));
					}else{
						btnEdit.setText(getResources().getString(R.string.edit));
					}
					adapter.setEdit(blnEdit);
					adapter.notifyDataSetChanged();
					break;
				}
			}
		};
		
		btnEdit.setOnClickListener(hotelCollectListener);

		ListView collectList = (ListView) hotelCollect.findViewById(R.id.collectList);
		
		hotelList = new ArrayList<Hotel>();
		
		adapter = new FavoritesHotelAdapter(this,hotelList,"");
		collectList.setAdapter(adapter);
		
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 1:
					dismissProgressDialog() ;
					if(hotelList == null){
						hotelList = new ArrayList<Hotel>();
					}
					hotelList.addAll(Constant.DEFAULT_HOTEL_FAVORITES_LIST);
					adapter.notifyDataSetChanged();
					break;
				case 2:
					Log.d("PERSONALCENTERMAIN","load collectHotel error");
					dismissProgressDialog() ;
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString());
					}
					break;
				}
			}
		};
		
		if(Constant.DEFAULT_HOTEL_FAVORITES_LIST == null){
			showProgresDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					LoginData ld = new LoginData(PersonalCenterMain.this,false);
					String ret = ld.loadHotelFavourite();
					
					// loadHotelFavourite returns "" on success, after filling the Constant list
					// that message 1 copies.
					if("".equals(ret)){
						orderHandler.obtainMessage(1).sendToTarget();
					}else{
						//接口可能出错了
						orderHandler.obtainMessage(2, ret).sendToTarget();
					}
				}
			}).start();

		}else{
			hotelList.addAll(Constant.DEFAULT_HOTEL_FAVORITES_LIST);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/***==============================常用旅客==============================*/
	
	public void initUsualTraveller() {
		
		// Binds the frequent traveller list; the add button and a tap on a row push the add and
		// edit forms. Rows come from Constant.DEFAULT_BOARD_LIST, loaded first when it is null or
		// empty.
		View.OnClickListener usualTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.addTraveller:
					addUsualTraveller = (LinearLayout)mHoldView.addNewView(R.layout.pad_add_usual_traveller);
					initAddTraveller();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener TravellerListListener=new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// The row position is passed on so later edits and deletes hit the same index in
				// both lists.
				editTraveller = (LinearLayout)mHoldView.addNewView(R.layout.pad_edit_usual_traveller);
				initEditTraveller(lBoard.get(arg2),arg2);
			}	
		};
		
		usualTraveller.findViewById(R.id.addTraveller).setOnClickListener(usualTravellerListener);
		
		ListView travellerList = (ListView) usualTraveller.findViewById(R.id.travellerList);
		travellerList.setOnItemClickListener(TravellerListListener);
		
		lBoard = new ArrayList<GuestBean>();
		
		imaBoard = new InfoManagementAdapter<GuestBean>(this,"board",lBoard);
		travellerList.setAdapter(imaBoard);
		
		orderHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 1:
					dismissProgressDialog();
					lBoard.addAll(Constant.DEFAULT_BOARD_LIST);
					if(lBoard == null){
						lBoard = new ArrayList<GuestBean>();
					}
					imaBoard.notifyDataSetChanged();
					break;
				case 2:
					dismissProgressDialog();
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					lBoard.clear();
					// On failure the shared list becomes empty rather than null. Later calls of
					// initUsualTraveller then fetch again because the list is empty.
					Constant.DEFAULT_BOARD_LIST = new ArrayList<GuestBean>();
					imaBoard.notifyDataSetChanged();
					break;
				}
			}
			
		};
		
		// Fetches travellers while Constant.DEFAULT_BOARD_LIST is null or empty. ld.loadBoards returns
		// "" on success and an error text otherwise.
		if(Constant.DEFAULT_BOARD_LIST == null || Constant.DEFAULT_BOARD_LIST.isEmpty()){
			showProgresDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					LoginData ld = new LoginData(PersonalCenterMain.this,false);
					String ret = ld.loadBoards();
					//正确返回 返回空字符
					if("".equals(ret)){
						orderHandler.obtainMessage(1).sendToTarget();
					}else{
						//发生错误，
						orderHandler.obtainMessage(2,ret).sendToTarget();
					}
					
				}
			}).start();
		}else{
			lBoard.addAll(Constant.DEFAULT_BOARD_LIST);
			imaBoard.notifyDataSetChanged();
		}
	}
	

	/**
	 * Binds the add-traveller form. intIndex is -1, so the duplicate check compares against every
	 * saved traveller. Message 5 appends the saved traveller to both lists; message 2 shows the
	 * error and closes the form.
	 */
	public void initAddTraveller() {
		intIndex = -1;
		View.OnClickListener addTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				case R.id.complete:
					if(checkInput()){
						HandleGuest("new");
					}
					break;
				case R.id.certificateType:
					selectCertificate = (LinearLayout) mHoldView.addNewView(R.layout.pad_select_certificate);
					initSelectCertificate();
					break;
				}
			}
		};
		addUsualTraveller.findViewById(R.id.cancel).setOnClickListener(
				addTravellerListener);
		addUsualTraveller.findViewById(R.id.complete).setOnClickListener(
				addTravellerListener);
		addUsualTraveller.findViewById(R.id.certificateType).setOnClickListener(
				addTravellerListener);
		etName = (EditText) addUsualTraveller.findViewById(R.id.name);
		spType = (TextView)addUsualTraveller.findViewById(R.id.certificateTypeTv);
		etIdcard = (EditText)addUsualTraveller.findViewById(R.id.certificateNumber);
		etTel = (EditText)addUsualTraveller.findViewById(R.id.mobileNumber);
		EditText text = (EditText) addUsualTraveller.findViewById(R.id.email);

		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(), true);
					}
					removeNewView();
					break;
				case 5:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.save_success)));
					updateUsualTraveller(gb, 2);
					removeNewView();
					break;
				}
			}
		};
		
		// Certificate labels are read from resources once and kept for later forms.
		if(cardType==null){
			cardType = new ArrayList<String>();
			for(String type:getResources().getStringArray(R.array.board_certification_type)){
				cardType.add(type);
			}
		}
		if (gm == null) {
			gm = new GuestManage(this);
		}
	}

	/**
	 * Binds the certificate picker over cardType and marks the label currently shown (index -1
	 * when none matches). Picking one writes its label into spType and closes the picker.
	 */
	public void initSelectCertificate() {
		View.OnClickListener selectCertificateListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener certificateListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				certificateAdatper.setSelected(arg2);
				certificateAdatper.notifyDataSetChanged();
				spType.setText(cardType.get(arg2));
				removeNewView();
			}
		};
		selectCertificate.findViewById(R.id.cancel).setOnClickListener(
				selectCertificateListener);

		ListView certificateList = (ListView) selectCertificate
				.findViewById(R.id.certificateList);
		certificateList.setOnItemClickListener(certificateListListener);
		if (certificateAdatper == null) {
			certificateAdatper = new SiftAdapter(this);
			certificateAdatper.setItems(cardType);
		}
		certificateAdatper.setSelected(cardType.indexOf(spType.getText()));
		certificateAdatper.setItemClick(true);
		certificateList.setAdapter(certificateAdatper);
	}

	/**
	 * Binds the edit-traveller form for the row at index. Message 5 copies the saved values into
	 * both lists, message 6 removes the row, and message 2 shows the error and closes the form.
	 * Delete asks first, then calls delGuest with the stored clkid and login name.
	 */
	public void initEditTraveller(GuestBean bean,int index) {
		View.OnClickListener editTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				case R.id.complete:
					if(checkInput()){
						HandleGuest("edit");
					}
					break;
				case R.id.certificateType:
					selectCertificate = (LinearLayout) mHoldView.addNewView(R.layout.pad_select_certificate);
					initSelectCertificate();
					break;
				case R.id.deleteTraveller:
					AlertDialog.Builder ab = new AlertDialog.Builder(
							PersonalCenterMain.this);
					ab.setTitle(getString(R.string.hint));
					ab.setMessage(getString(R.string.ensure_delete));
					ab.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showProgresDialog();
									new Thread(new Runnable() {

										@Override
										public void run() {
											String result = gm.delGuest(strId,
													Constant.LOGINNAME);
											if (!"".equals(result)) {
												orderHandler.obtainMessage(2,
														result).sendToTarget();
											} else {
												orderHandler.obtainMessage(6,
														result).sendToTarget();
											}
										}
									}).start();
								}
							});
					ab.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									return;
								}
							});
					ab.create().show();
					break;
				}
			}
		};
		editTraveller.findViewById(R.id.cancel).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.complete).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.certificateType).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.deleteTraveller).setOnClickListener(editTravellerListener);
		etName = (EditText) editTraveller.findViewById(R.id.name);
		spType = (TextView)editTraveller.findViewById(R.id.certificateTypeTv);
		etIdcard = (EditText)editTraveller.findViewById(R.id.certificateNumber);
		etTel = (EditText)editTraveller.findViewById(R.id.mobileNumber);
		EditText text = (EditText) editTraveller.findViewById(R.id.email);

		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(), true);
					}
					removeNewView();
					break;
				case 5:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.save_success)));
					updateUsualTraveller(gb, 0);
					removeNewView();
					break;
				case 6:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.delete_success)));
					updateUsualTraveller(null, 1);
					removeNewView();
					break;
				}
			}
		};
		
		if(cardType==null){
			cardType = new ArrayList<String>();
			for(String type:getResources().getStringArray(R.array.board_certification_type)){
				cardType.add(type);
			}
		}
		String strName = bean.getLkxm();
		String strIdcard = bean.getZjhm();
		String strCardType = Common.ObjectToString(bean.getZjlx());
		String strTel = bean.getSj();
		// Kept for HandleGuest and delete, and intIndex lets existsBoard skip this traveller's own
		// row.
		strId = bean.getClkid();
		intIndex = index;
		etName.setText(strName);
		etIdcard.setText(strIdcard);
		// zjlx is a position in cardType, so "0" shows the first certificate label.
		spType.setText(cardType.get(Integer.parseInt(strCardType)));
		etTel.setText(strTel);
		if (gm == null) {
			gm = new GuestManage(this);
		}
	}
	
	/**
	 * Validates the traveller form. The name is required. For the first certificate type the
	 * number must pass the id card check, and for other types it only has to be non-empty. The
	 * same type and number must not belong to another saved traveller, and the mobile number must
	 * be valid.
	 */
	private boolean checkInput(){
		boolean passed = false;
		if(CheckInput.isEmpty(etName.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, 
					new StringBuilder(getString(R.string.ho_name_c)).append(getString(R.string.cannot_empty)).toString(), true);
			return passed;
		}
		if(spType.getText().equals(cardType.get(0))){
			if(!CheckInput.isIdCardNo(etIdcard.getText().toString().trim())){
				DialogHelper.showErrorDialog(this, 
						new StringBuilder(getString(R.string.fo_card_no)).append(getString(R.string.format_error)).toString(), true);
				return passed;
			}
		}else{
			if(CheckInput.isEmpty(etIdcard.getText().toString().trim())){
				DialogHelper.showErrorDialog(this, 
						new StringBuilder(getString(R.string.fo_card_no)).append(getString(R.string.cannot_empty)).toString(), true);
				return passed;
			}
		}
		if(existsBoard(cardType.indexOf(spType.getText()),etIdcard.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, getString(R.string.im_board_exist), true);
			return passed;
		}
		if(!CheckInput.isMobileNumber(etTel.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, 
					new StringBuilder(getString(R.string.foc_mobile_no)).append(getString(R.string.format_error)).toString(), true);
			return passed;
		}
		passed = true;
		return passed;
	}

	/**
	 * Looks for another traveller with the same type index and certificate number in
	 * Constant.DEFAULT_BOARD_LIST. The row at intIndex is skipped, so editing row 2 with its own
	 * number passes while reusing row 0's number fails. When adding, intIndex is -1 and every row
	 * is checked.
	 */
	private boolean existsBoard(int cardType,String cardno){
		boolean found = false;
		String type = String.valueOf(cardType);
		List<GuestBean> lBoard = Constant.DEFAULT_BOARD_LIST;
		for (int i = 0; i < lBoard.size(); i++) {
			if(i == intIndex){
				continue;
			}
			if (cardno.trim().equals(lBoard.get(i).getZjhm()) && type.trim().equals(lBoard.get(i).getZjlx())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * Builds gb from the form on a worker thread and calls add or update. On add, the new clkid is
	 * stored in gb before message 5, so the appended row has an id. Any error text posts message
	 * 2.
	 */
	private void HandleGuest(final String strType) {
		showProgresDialog();
		new Thread(new Runnable() {
			public void run() {
				if ("new".equals(strType)) {
					gb = new GuestBean();
					gb.setClkid("");
					gb.setHyid(Constant.MEMBER_ID);
					gb.setLkxm(etName.getText().toString().trim());
					gb.setSj(etTel.getText().toString().trim());
					gb.setZjhm(etIdcard.getText().toString().trim());
					gb.setZjlx(String.valueOf(cardType.indexOf(spType.getText())));
					gr = gm.addGuest(gb);
					if (!"".equals(gr.getMessage())) {
						orderHandler.obtainMessage(2, gr.getMessage())
								.sendToTarget();
					} else {
						gb.setClkid(gr.getClkid());
						orderHandler.obtainMessage(5, gr.getClkid())
								.sendToTarget();
					}
				} else {
					gb = new GuestBean();
					gb.setClkid(strId);
					gb.setHyid(Constant.MEMBER_ID);
					gb.setLkxm(etName.getText().toString().trim());
					gb.setSj(etTel.getText().toString().trim());
					gb.setZjhm(etIdcard.getText().toString().trim());
					gb.setZjlx(String.valueOf(cardType.indexOf(spType.getText())));
					String result = gm.updateGuest(gb);
					if (!"".equals(result)) {
						orderHandler.obtainMessage(2, result).sendToTarget();
					} else {
						orderHandler.obtainMessage(5, strId).sendToTarget();
					}
				}

			}
		}).start();
	}

	/**
	 * Applies a saved change to both lBoard and Constant.DEFAULT_BOARD_LIST at the same position:
	 * 0 copies the edited fields in, 1 removes the row at intIndex, and 2 appends bean.
	 */
	public void updateUsualTraveller(GuestBean bean, int action) {
		switch (action) {
		case 0:
			GuestBean old = lBoard.get(intIndex);
			old.setLkxm(bean.getLkxm());
			old.setZjhm(bean.getZjhm());
			old.setZjlx(bean.getZjlx());
			old.setSj(bean.getSj());
			GuestBean old1 = Constant.DEFAULT_BOARD_LIST.get(intIndex);
			old1.setLkxm(bean.getLkxm());
			old1.setZjhm(bean.getZjhm());
			old1.setZjlx(bean.getZjlx());
			old1.setSj(bean.getSj());
			imaBoard.notifyDataSetChanged();
			break;
		case 1:
			lBoard.remove(intIndex);
			Constant.DEFAULT_BOARD_LIST.remove(intIndex);
			imaBoard.notifyDataSetChanged();
			break;
		case 2:
			lBoard.add(bean);
			Constant.DEFAULT_BOARD_LIST.add(bean);
			imaBoard.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Binds the about screen and adds the app's version name to the version label.
	 */
	public void initAboutAs() {
		View.OnClickListener aboutAsListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updateVersion:
					updateVersion = (LinearLayout) mHoldView.addNewView(R.layout.pad_update_version);
					initUpdateVersion();
					break;
				case R.id.followMicroBlog:
					showMicroBlog();
					break;
				}
			}
		};
		aboutUs.findViewById(R.id.updateVersion).setOnClickListener(
				aboutAsListener);
		aboutUs.findViewById(R.id.introduce).setOnClickListener(aboutAsListener);
		aboutUs.findViewById(R.id.followMicroBlog).setOnClickListener(
				aboutAsListener);
		TextView curVersion = (TextView) aboutUs
				.findViewById(R.id.currentVersion);
		curVersion.setText(curVersion.getText()
				+ AndroidUtils.getVersionName(PersonalCenterMain.this));
	}

	/**
	 * Binds the update sub-screen; its button calls beginUpdate with an empty argument.
	 */
	public void initUpdateVersion() {
		View.OnClickListener updateVersionListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updateVersion:
					beginUpdate("");
					break;
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener versionListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
			
		};
		updateVersion.findViewById(R.id.back).setOnClickListener(updateVersionListener);
		updateVersion.findViewById(R.id.updateVersion).setOnClickListener(updateVersionListener);
		ListView versionList = (ListView)updateVersion.findViewById(R.id.versionList);
		versionList.setOnItemClickListener(versionListListener);
	}

	/**
	 * Binds the help center list and loads page 1. The handler keeps its own blnInitial flag, so
	 * only the first message 1 builds the adapter, paging helper and footer, and later ones just
	 * refresh it. Messages 4 and 5 come from the paging helper.
	 */
	public void initHelp() {
		AdapterView.OnItemClickListener helpListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
			
		};
		final ListView list = (ListView) help
				.findViewById(R.id.helpList);
		if (mylist == null) {
			mylist = new ArrayList<Map<String, String>>();
		}
		intCurrentPageIndex = 1;
		list.setOnItemClickListener(helpListListener);
		orderHandler = new Handler() {
			boolean blnInitial = true;

			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					if (blnInitial) {
						blnInitial = false;
						dismissProgressDialog();
						mSchedule = new SimpleAdapter(PersonalCenterMain.this,
								mylist,
								R.layout.help_center_listitem,
								new String[] { "ItemTitle", "ItemText" },
								new int[] { R.id.ItemTitle, R.id.ItemText });
						ListViewHelper lvHelper = new ListViewHelper(
								list, mSchedule);
						lvHelper
								.registerAutoLoad(orderHandler, 4, 5);
						lvHelper.setAllRecordCount(intAllCount);
						if (20 < intAllCount) { // 请求返回数据的条数大于20时，列表底部显示等待画面
							vFooter = View.inflate(PersonalCenterMain.this,
									R.layout.listview_load_wait, null);

							GifView gf1 = (GifView) vFooter
									.findViewById(R.id.gif_1);
							// 设置Gif图片源
							gf1.setGifImage(R.raw.wait);
							list.addFooterView(vFooter);
						}
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// Each tap shows or hides that row's answer text.
								TextView tvAnswer = (TextView)((ViewGroup) view).findViewById(R.id.ItemText);
								if(tvAnswer == null){
									return;
								}
								int iVisibility = tvAnswer.getVisibility();
								if(iVisibility == View.GONE){
									tvAnswer.setVisibility(View.VISIBLE);
								}else{
									tvAnswer.setVisibility(View.GONE);
								}
							}
						});
						list.setAdapter(mSchedule);
						mSchedule.notifyDataSetChanged();
					} else {
						mSchedule.notifyDataSetChanged();
					}
					break;
				case 2:
					dismissProgressDialog();
					break;
				case 4:
					// 获取更多
					intCurrentPageIndex += 1;
					loadData();
					break;
				case 5:
					list.removeFooterView(vFooter); // 去掉底部等待画面
					break;
				}

			}
		};
		showProgressDialog(orderHandler);
		loadData();
	}
	

    /**
     * Loads one page of 20 help-center entries on a worker thread. The first page replaces mylist,
     * later pages are appended, and intAllCount takes the total parsed from the response.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final HelpCenterResponse response = new HelpCenterDAO(
                            PersonalCenterMain.this).doGetList(
                            intCurrentPageIndex, 20);
                    final boolean blnFirstPage = intCurrentPageIndex == 1;
                    final ArrayList<Map<String, String>> page = new ArrayList<Map<String, String>>(response.getList());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (blnFirstPage) {
                                mylist.clear();
                            }
                            mylist.addAll(page);
                        }
                    });
                    // A count that does not parse throws and posts message 2 instead of 1,
                    // although the rows are already queued for the list.
                    intAllCount = Integer.parseInt(response.getCount());
                    // Posted only after the list update is queued and the count is set, so the
                    // handler sees the new page.
                    orderHandler.obtainMessage(1).sendToTarget();
                } catch (Exception e) {
                    orderHandler.obtainMessage(2).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Binds the settings menu: clearing the cache, and pushing the search defaults and hotel
     * defaults screens.
     */
    public void initSetting() {
        View.OnClickListener settingListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.clearCache:
                        showClearCacheDialog();
                        break;
                    case R.id.normalSearch:
                        normalSearch = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_normal_search);
                        initNormalSearch();
                        break;
                    case R.id.frequentHotel:
                        frequentHotel = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_freguentlive_hotel);
                        initFrequentHotel();
                        break;
                    default:
                        break;
                }
            }
        };
        setting.findViewById(R.id.clearCache).setOnClickListener(
                settingListener);
        setting.findViewById(R.id.normalSearch).setOnClickListener(
                settingListener);
        setting.findViewById(R.id.frequentHotel).setOnClickListener(
                settingListener);
    }

    /**
     * Edits the default departure, destination and airline. The settings come from Constant,
     * loaded first when DEFAULT_FLIGHT_SETTING_ID is null. Saving checks that both cities are set
     * and that their codes differ. addFlight is then called with addOrUpdate: for "add" a
     * non-empty result is the new id and means success, and for "update" only "" means success.
     */
    public void initNormalSearch() {
        View.OnClickListener normalSearchListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        removeNewView();
                        break;
                    case R.id.defaultStart:
                        citySelector = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_default_start);
                        // The current name is passed so the picker can mark and scroll to it.
                        initCitySelector(0, strStartCity);
                        break;
                    case R.id.defaultDestination:
                        citySelector = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_default_start);
                        initCitySelector(1, strArriveCity);
                        break;
                    case R.id.defaultAirlineCompany:
                        airlineCompany = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_airline_company);
                        initAirlineCompany();
                        break;
                    case R.id.saveSetting:
                        if (CheckInput.isEmpty(strStartCity)) {
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this, "请选择出发地！",
                                    true);
                        } else if (CheckInput.isEmpty(strArriveCity)) {
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this, "请选择目的地城市！",
                                    true);
                        } else if (strStartCityCode
                                .equals(strArriveCityCode)) {
                            // Example: choosing the same city code for departure and destination
                            // is refused before anything is sent.
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this,
                                    getString(R.string.sf_cannot_equalto),
                                    true);
                        } else {
                            showProgresDialog();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    FlightSet fs = new FlightSet();
                                    fs.setEndCityid(strArriveCityCode);
                                    fs.setEndCityName(strArriveCity);
                                    fs.setFid(strId);
                                    fs.setFlyCompanyid(strAirlineCompanyCode);
                                    fs.setFlyCompanyName(strAirlineCompany);
                                    fs.setMemberid(Constant.MEMBER_ID);
                                    fs.setStartCityid(strStartCityCode);
                                    fs.setStartCityName(strStartCity);
                                    FlightSetMessage fsm = new FlightSetMessage(
                                            PersonalCenterMain.this);
                                    String result = fsm.addFlight(fs,
                                            addOrUpdate);
                                    if ("add".equals(addOrUpdate)) {
                                        if ("".equals(result)) {
                                            orderHandler
                                                    .obtainMessage(
                                                            2,
                                                            getString(R.string.save_fail))
                                                    .sendToTarget();
                                        } else {
                                            // After a first save the new id is stored, and
                                            // addOrUpdate switches to "update" so later saves
                                            // change that record.
                                            Constant.DEFAULT_START_CITY = strStartCity;
                                            Constant.DEFAULT_START_CITY_ID = strStartCityCode;
                                            Constant.DEFAULT_ARRIVE_CITY = strArriveCity;
                                            Constant.DEFAULT_ARRIVE_CITY_ID = strArriveCityCode;
                                            Constant.DEFAULT_AIRLINE_COMPANY = strAirlineCompany;
                                            Constant.DEFAULT_AIRLINE_COMPANY_ID = strAirlineCompanyCode;
                                            Constant.DEFAULT_FLIGHT_SETTING_ID = result;
                                            strId = result;
                                            addOrUpdate = "update";
                                            orderHandler.obtainMessage(1)
                                                    .sendToTarget();
                                        }
                                    } else {
                                        if (!"".equals(result)) {
                                            orderHandler
                                                    .obtainMessage(
                                                            2,
                                                            getString(R.string.save_fail))
                                                    .sendToTarget();
                                        } else {
                                            Constant.DEFAULT_START_CITY = strStartCity;
                                            Constant.DEFAULT_START_CITY_ID = strStartCityCode;
                                            Constant.DEFAULT_ARRIVE_CITY = strArriveCity;
                                            Constant.DEFAULT_ARRIVE_CITY_ID = strArriveCityCode;
                                            Constant.DEFAULT_AIRLINE_COMPANY = strAirlineCompany;
                                            Constant.DEFAULT_AIRLINE_COMPANY_ID = strAirlineCompanyCode;
                                            orderHandler.obtainMessage(1)
                                                    .sendToTarget();
                                        }
                                    }
                                }
                            }).start();
                        }
                }
            }
        };
        normalSearch.findViewById(R.id.back).setOnClickListener(
                normalSearchListener);
        normalSearch.findViewById(R.id.defaultStart).setOnClickListener(
                normalSearchListener);
        normalSearch.findViewById(R.id.defaultDestination).setOnClickListener(
                normalSearchListener);
        normalSearch.findViewById(R.id.defaultAirlineCompany)
                .setOnClickListener(normalSearchListener);
        normalSearch.findViewById(R.id.saveSetting).setOnClickListener(
                normalSearchListener);

        tvStartCity = (TextView) normalSearch.findViewById(R.id.defaultStartTv);
        tvArriveCity = (TextView) normalSearch
                .findViewById(R.id.defaultDestinationTv);
        tvAirlineCompany = (TextView) normalSearch
                .findViewById(R.id.defaultAirlineCompanyTv);

        // 1: saved, 2: error message in obj, 5: flight settings loaded
        orderHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDialog();
                        ToastMessage.showToast(PersonalCenterMain.this,
                                getString(R.string.save_success));
                        break;
                    case 2:
                        dismissProgressDialog();
                        if (!ObjectIsNull.check(msg.obj)) {
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this, msg.obj.toString(),
                                    true);
                        }
                        break;
                    case 5:
                        dismissProgressDialog();
                        // No stored id means the next save creates the setting; otherwise it
                        // updates the stored one through strId.
                        if (ObjectIsNull
                                .check(Constant.DEFAULT_FLIGHT_SETTING_ID)) {
                            addOrUpdate = "add";
                        } else {
                            addOrUpdate = "update";
                            strId = Constant.DEFAULT_FLIGHT_SETTING_ID;
                        }
                        strStartCity = Common
                                .ObjectToString(Constant.DEFAULT_START_CITY);
                        strStartCityCode = Common
                                .ObjectToString(Constant.DEFAULT_START_CITY_ID);
                        strArriveCity = Common
                                .ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
                        strArriveCityCode = Common
                                .ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
                        strAirlineCompany = Common
                                .ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);
                        strAirlineCompanyCode = Common
                                .ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY_ID);
                        tvStartCity.setText(strStartCity);
                        tvArriveCity.setText(strArriveCity);
                        // The airline code is the row of the company picker ("0" is 不限); the label
                        // shows the saved name. Empty or non-numeric codes leave the label unchanged.
                        if (!TextUtils.isEmpty(strAirlineCompanyCode)
                                && TextUtils
                                .isDigitsOnly(strAirlineCompanyCode))
                            tvAirlineCompany.setText(strAirlineCompany);
                        break;
                }
            }
        };

        if (Constant.DEFAULT_FLIGHT_SETTING_ID == null) {
            showProgresDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Company data is loaded on this worker thread so the airline picker has
                    // companies to list.
                    getFlightCompany();
                    companies = Common
                            .getFlightCompanyList(PersonalCenterMain.this);
                    LoginData ld = new LoginData(PersonalCenterMain.this, false);
                    String ret = ld.loadFlightSetting();
                    if ("".equals(ret)) {
                        orderHandler.obtainMessage(5).sendToTarget();
                    } else {
                        orderHandler.obtainMessage(2, ret).sendToTarget();
                    }
                }
            }).start();
        } else {
            if (ObjectIsNull.check(Constant.DEFAULT_FLIGHT_SETTING_ID)) {
                addOrUpdate = "add";
            } else {
                addOrUpdate = "update";
                strId = Constant.DEFAULT_FLIGHT_SETTING_ID;
            }
            strStartCity = Common.ObjectToString(Constant.DEFAULT_START_CITY);
            strStartCityCode = Common
                    .ObjectToString(Constant.DEFAULT_START_CITY_ID);
            strArriveCity = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
            strArriveCityCode = Common
                    .ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
            strAirlineCompany = Common
                    .ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);
            strAirlineCompanyCode = Common
                    .ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY_ID);
            tvStartCity.setText(strStartCity);
            tvArriveCity.setText(strArriveCity);
            // Here the companies list is built on the UI thread because no loader thread runs on
            // this path.
            companies = Common.getFlightCompanyList(this);
            // Same label as in case 5. Here the list is read on the UI thread because no
            // loader thread runs.
            if (!TextUtils.isEmpty(strAirlineCompanyCode)
                    && TextUtils.isDigitsOnly(strAirlineCompanyCode))
                tvAirlineCompany.setText(strAirlineCompany);
        }
    }

    /**
     * Edits the default hotel city and the show-pictures flag, using the same load, add and update
     * pattern as initNormalSearch, with addHotelSet and DEFAULT_HOTEL_SETTING_ID.
     */
    public void initFrequentHotel() {
        cb = (CheckBox) frequentHotel.findViewById(R.id.showPic);

        tvCity = (TextView) frequentHotel.findViewById(R.id.defaultCityTV);

        Button btnSave = (Button) frequentHotel.findViewById(R.id.saveSetting);

        View.OnClickListener frequentHotelListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {

                    case R.id.back:
                        removeNewView();
                        break;
                    case R.id.defaultCity:
                        citySelector = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_default_start);
                        // Mode 2 makes the picker list hotel cities and write strCity and
                        // strCityId.
                        initCitySelector(2, strCity);
                        break;
                    case R.id.saveSetting:

                        showProgresDialog();

                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                HotelSet hs = new HotelSet();
                                hs.setCity(strCity);
                                hs.setCityid(strCityId);
                                hs.setHotel("");
                                hs.setHotelid("");
                                hs.setHsid(strId);
                                hs.setMemberid(Constant.MEMBER_ID);
                                hs.setShowImage(strShowPic);
                                HotelSetMessage hsm = new HotelSetMessage(
                                        PersonalCenterMain.this);
                                String result = hsm.addHotelSet(hs, addOrUpdate);
                                if ("add".equals(addOrUpdate)) {
                                    // For "add" an empty result is the failure case, since success
                                    // returns the new setting id.
                                    if ("".equals(result)) {
                                        orderHandler
                                                .obtainMessage(
                                                        2,
                                                        getString(R.string.save_fail))
                                                .sendToTarget();
                                    } else {
                                        Constant.DEFAULT_HOTEL_CITY = strCity;
                                        Constant.DEFAULT_HOTEL_CITY_ID = strCityId;
                                        Constant.DEFAULT_SHOW_PIC = strShowPic;
                                        // Storing the new id here makes later saves, and the next
                                        // opening of this screen, save with "update".
                                        Constant.DEFAULT_HOTEL_SETTING_ID = result;
                                        strId = result;
                                        addOrUpdate = "update";
                                        orderHandler.obtainMessage(1)
                                                .sendToTarget();
                                    }
                                } else {
                                    if (!"".equals(result)) {
                                        orderHandler
                                                .obtainMessage(
                                                        2,
                                                        getString(R.string.save_fail))
                                                .sendToTarget();
                                    } else {
                                        Constant.DEFAULT_HOTEL_CITY = strCity;
                                        Constant.DEFAULT_HOTEL_CITY_ID = strCityId;
                                        Constant.DEFAULT_SHOW_PIC = strShowPic;
                                        orderHandler.obtainMessage(1)
                                                .sendToTarget();
                                    }
                                }
                            }
                        }).start();
                        break;
                }
            }
        };

        CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Keeps strShowPic in step with the box, so the value saved is what the box shows.
                if (isChecked) {
                    strShowPic = "1";
                } else {
                    strShowPic = "0";
                }
            }
        };

        cb.setOnCheckedChangeListener(changeListener);


        frequentHotel.findViewById(R.id.back).setOnClickListener(
                frequentHotelListener);
        frequentHotel.findViewById(R.id.defaultCity).setOnClickListener(
                frequentHotelListener);
        btnSave.setOnClickListener(frequentHotelListener);
        // 1: saved, 2: error message in obj, 5: hotel settings loaded
        orderHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        dismissProgressDialog();
                        ToastMessage.showToast(PersonalCenterMain.this,
                                getString(R.string.save_success));
                        break;
                    case 2:
                        dismissProgressDialog();
                        if (!ObjectIsNull.check(msg.obj)) {
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this, msg.obj.toString(),
                                    true);
                        }
                        break;
                    case 5:
                        dismissProgressDialog();
                        if (ObjectIsNull.check(Constant.DEFAULT_HOTEL_SETTING_ID)) {
                            addOrUpdate = "add";
                        } else {
                            addOrUpdate = "update";
                            strId = Constant.DEFAULT_HOTEL_SETTING_ID;
                        }
                        strCity = Common
                                .ObjectToString(Constant.DEFAULT_HOTEL_CITY);
                        strCityId = Common
                                .ObjectToString(Constant.DEFAULT_HOTEL_CITY_ID);
                        strShowPic = Common.ObjectToString(Constant.DEFAULT_SHOW_PIC);
                        // An empty flag counts as showing pictures. Checking the box fires
                        // changeListener, which sets strShowPic to "1" when the box was unchecked.
                        if ("1".equals(strShowPic) || "".equals(strShowPic)) {
                            cb.setChecked(true);
                        }
                        tvCity.setText(strCity);
                        break;
                }
            }
        };
        if (Constant.DEFAULT_HOTEL_SETTING_ID == null) {
            showProgresDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginData ld = new LoginData(PersonalCenterMain.this, false);
                    String ret = ld.loadHotelSetting();
                    if ("".equals(ret)) {
                        orderHandler.obtainMessage(5).sendToTarget();
                    } else {
                        orderHandler.obtainMessage(2, ret).sendToTarget();
                    }
                }
            }).start();
        } else {
            if (ObjectIsNull.check(Constant.DEFAULT_HOTEL_SETTING_ID)) {
                addOrUpdate = "add";
            } else {
                addOrUpdate = "update";
                strId = Constant.DEFAULT_HOTEL_SETTING_ID;
            }
            strCity = Common.ObjectToString(Constant.DEFAULT_HOTEL_CITY);
            strCityId = Common.ObjectToString(Constant.DEFAULT_HOTEL_CITY_ID);
            strShowPic = Common.ObjectToString(Constant.DEFAULT_SHOW_PIC);
            if ("1".equals(strShowPic) || "".equals(strShowPic)) {
                cb.setChecked(true);
            }
            tvCity.setText(strCity);
        }

    }


	/**
	 * Binds the airline picker. The rows are built once: "不限" first, then every company. The row
	 * of the current label is marked, and picking a row sets the label, strAirlineCompany and
	 * strAirlineCompanyCode (the row position as text), then closes the picker.
	 */
	public void initAirlineCompany() {
		View.OnClickListener airLineCompanyListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				default:
					break;
				}
			}
		};

		AdapterView.OnItemClickListener companyListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				companyAdapter.setSelected(arg2);
				companyAdapter.notifyDataSetChanged();
				tvAirlineCompany.setText(lAirlineCompany.get(arg2));
				strAirlineCompany = lAirlineCompany.get(arg2);
				// The position, not a company code, is stored, so "0" means no preference.
				strAirlineCompanyCode = String.valueOf(arg2);
				removeNewView();
			}
		};

		airlineCompany.findViewById(R.id.cancel).setOnClickListener(
				airLineCompanyListener);
		ListView companyList = (ListView) airlineCompany
				.findViewById(R.id.companyList);
		companyList.setOnItemClickListener(companyListListener);

		LinkedHashMap<String, String> notLimit = new LinkedHashMap<String, String>();
		notLimit.put("companyname", getString(R.string.not_limit));
		notLimit.put("companycode", "");

		if (lAirlineCompany == null || lAirlineCompany.isEmpty()) {
			lAirlineCompany = new ArrayList<String>();
			for (int i = 0; i <= companies.size(); i++) {
				if (i == 0) {
					lAirlineCompany.add("不限");
				} else {
					lAirlineCompany.add(companies.get(i - 1));
				}
			}
		}
		String[] strs = lAirlineCompany.toArray(new String[0]);
		companyAdapter = new SiftAdapter(this, strs);
		companyAdapter.setSelected(lAirlineCompany.indexOf(tvAirlineCompany
				.getText()));
		companyAdapter.setItemClick(true);
		companyAdapter.setShowImage(true);

		companyList.setAdapter(companyAdapter);
	}


	@SuppressWarnings("unchecked")
	public void initCitySelector(final int select, String cityName) {
		TextView title = (TextView) citySelector
				.findViewById(com.palm360.android.mapsdk.R.id.title);
		final AutoCompleteTextView searchCity = (AutoCompleteTextView) citySelector
				.findViewById(R.id.searchCity);
		final ListView cityList = (ListView) citySelector
				.findViewById(R.id.cityList);

		View.OnClickListener citySelectorListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				default:
					break;
				}
			}
		};

		AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) ((Adapter) (parent
						.getAdapter())).getItem(position);
				// Rows with cityspell "-1" are skipped, so tapping them changes nothing.
				if (!"-1".equals(item.get("cityspell"))) {
					cityAdapter.setSelected(position);
					cityAdapter.notifyDataSetChanged();
					switch (select) {
					case 0:
						strStartCity = item.get("cityname");
						tvStartCity.setText(strStartCity);
						strStartCityCode = item.get("citycode");

						removeNewView();
						break;
					case 1:
						strArriveCity = item.get("cityname");
						tvArriveCity.setText(strArriveCity);
						strArriveCityCode = item.get("citycode");

						removeNewView();
						break;
					case 2:
						strCity = item.get("cityname");
						tvCity.setText(strCity);
						// Hotel cities are identified by "cityid", flight cities by "citycode".
						strCityId = item.get("cityid");

						removeNewView();
						break;
					default:
						break;
					}
				}
			}

		};

		AdapterView.OnItemClickListener autoTextClickListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
					LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) ((Adapter) (parent
							.getAdapter())).getItem(position);
					if (!"-1".equals(item.get("cityspell"))) {
						switch (select) {
						case 0:
							strStartCity = item.get("cityname");
							tvStartCity.setText(strStartCity);
							searchCity.setText(strStartCity);
							strStartCityCode = item.get("citycode");

							removeNewView();
							break;
						case 1:
							strArriveCity = item.get("cityname");
							tvArriveCity.setText(strArriveCity);
							searchCity.setText(strArriveCity);
							strArriveCityCode = item.get("citycode");

							removeNewView();
							break;
						case 2:
							strCity = item.get("cityname");
							tvCity.setText(strCity);
							searchCity.setText(strCity);
							strCityId = item.get("cityid");

							removeNewView();
							break;
						default:
							break;
						}
					}
			}
		};

		AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					textOverlay.setVisibility(View.GONE);
				}
			}

			/*
			 * firstVisibleItem ：当前能看见的第一个列表项id（从0开始）,visibleItemCount:当前能看见的列表项个数
			 * totalItemCount：总共的项数
			 */
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Checks the rows above the middle visible row and shows the last section letter
				// among them; example: first 10 and 8 visible give position 14, so rows 0 to 13
				// are checked.
				int position = firstVisibleItem + visibleItemCount / 2;
				for (int i = 0; i < dataAll.size(); i++) {
					if (i < position) {
						for (String string : strs) {
							if (string.equals(dataAll.get(i).get("cityname"))) {
								textOverlay.setVisibility(View.VISIBLE);
								textOverlay.setText(dataAll.get(i)
										.get("cityname"));
							}
						}
					}
				}
			}
		};

		citySelector.findViewById(R.id.cancel).setOnClickListener(
				citySelectorListener);

		switch (select) {
		case 0:
			title.setText("默认出发地");
			// Mode 2 last loaded hotel cities, so a flight mode reloads flight cities; otherwise
			// the flight list is loaded only when missing or empty.
			if (cityMode == 2 && !dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			} else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 0;
			break;
		case 1:
			title.setText("默认目的地");
			if (cityMode == 2 && !dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			} else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getFlightCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 1;
			break;
		case 2:
			title.setText("默认入住城市");
			// The reverse case: hotel cities replace a non-empty list left by a flight mode, or
			// are loaded when the list is missing.
			if (cityMode != 2 && dataDomestic != null && !dataDomestic.isEmpty()) {
				dataDomestic = getHotelCityDomestic();
			}else if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getHotelCityDomestic();
			}
			if (dataHot == null || dataHot.isEmpty()) {
				dataHot = getCityHot();
			}
			cityMode = 2;
			break;
		default:
			break;
		}
		dataAll = new ArrayList<LinkedHashMap<String, String>>();
		dataSearch = new ArrayList<LinkedHashMap<String, String>>();
		// Only rows whose cityspell is not "-1" are offered to the search box.
		for (int i = 0; i < dataDomestic.size(); i++) {
			if (!"-1".equals(dataDomestic.get(i).get("cityspell").toString()))
				dataSearch.add(dataDomestic.get(i));
		}
		SimpleAdapter adapter = new SimpleAdapter(this,
				dataSearch, R.layout.city_list_item, new String[] {
						"cityname", "cityspell" }, new int[] {
						R.id.cli_tv_name, R.id.cli_tv_spell });
		searchCity.setAdapter(adapter);
		searchCity.setThreshold(1);
		searchCity.setOnItemClickListener(autoTextClickListener);

		LinkedHashMap<String, String> mLinkedHashMap = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> mLinkedHashMap1 = new LinkedHashMap<String, String>();
		mLinkedHashMap.put("cityname", "热门");
		dataAll.add(mLinkedHashMap);
		dataAll.addAll(dataHot);
		mLinkedHashMap1.put("cityname", "国内城市");
		dataAll.add(mLinkedHashMap1);
		dataAll.addAll(dataDomestic);
		cityAdapter = new CityAdapter(this, dataAll);
		cityAdapter.setDataHot(dataHot);
		cityAdapter.setStrs(strs);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(itemClickListener);
		cityList.setOnScrollListener(scrollListener);

		int selectItem = 0;
		for (int i = 0; i < dataAll.size(); i++) {
			if (dataAll.get(i).get("cityname").equals(cityName)) {
				selectItem = i;
				break;
			}
		}
		// Index 0 is the "热门" header, so a match there, or no match at all, marks nothing.
		if (selectItem > 0) {
			cityAdapter.setSelected(selectItem);
			cityAdapter.notifyDataSetChanged();
			cityList.setSelection(selectItem);
		}

		SideBar indexBar = (SideBar) citySelector.findViewById(R.id.sideBar);
		indexBar.setListView(cityList);
		textOverlay = (TextView) citySelector
				.findViewById(R.id.dialogText);
		textOverlay.setVisibility(View.GONE);
		indexBar.setTextView(textOverlay);
	}

	/**
	 * Loads domestic flight cities through LoginData once; later calls return the Constant cache.
	 */
	private ArrayList<LinkedHashMap<String, String>> getFlightCityDomestic() {
		if (Constant.FLIGHT_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadFlightCityDomestic();
		}
		return Constant.FLIGHT_CITY_DOMESTIC;
	}
	/**
	 * Loads domestic hotel cities once and returns the Constant cache afterwards.
	 */
	private ArrayList<LinkedHashMap<String, String>> getHotelCityDomestic() {
		if (Constant.HOTEL_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadHotelCityDomestic();
		}
		return Constant.HOTEL_CITY_DOMESTIC;
	}

	/**
	 * Loads the hot cities once and returns the Constant cache afterwards.
	 */
	private ArrayList<LinkedHashMap<String, String>> getCityHot() {
		if (Constant.CITY_HOT == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadCityHot();
		}
		return Constant.CITY_HOT;
	}

	/**
	 * Closes any open progress dialog first, which also sets mProgressdDialog to null, so each
	 * call builds a new TempusDialog bound to the given handler.
	 */
	public void showProgressDialog(Handler handler) {
		dismissProgressDialog();
		if (mProgressdDialog == null) {
			mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(
					false).setTitle(
					getResources().getString(R.string.progress_wait))
					.setnegative(
							getResources().getString(R.string.progress_abort),
							null).createDialog(handler);
		}
		mProgressdDialog.show();
	}

	/**
	 * Shows an indeterminate ProgressDialog that the user cannot cancel; it closes only through
	 * dismissProgressDialog.
	 */
	public void showProgresDialog() {
		dismissProgressDialog();
		mProgressDialog1 = ProgressDialog.show(this, "", "请稍候....", true, false);
	}

	/**
	 * Closes both kinds of progress dialog and clears their fields; calling it when none is
	 * showing does nothing.
	 */
	public void dismissProgressDialog() {
		if (mProgressdDialog != null) {
			if (mProgressdDialog.isShowing()) {
				mProgressdDialog.dismiss();
			}
			mProgressdDialog = null;
		}
		if (mProgressDialog1 != null) {
			if (mProgressDialog1.isShowing()) {
				mProgressDialog1.dismiss();
			}
			mProgressDialog1 = null;
		}
	}

	/**
	 * Shows the follow layout in a dialog that closes on a touch outside it.
	 */
	public void showMicroBlog() {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(
				PersonalCenterMain.this).inflate(
				R.layout.pad_aboutus_microblog, null);
		final Dialog dd = new Dialog(PersonalCenterMain.this, R.style.dialog);
		dd.setContentView(ll);
		dd.setCanceledOnTouchOutside(true);
		dd.show();
	}

	/**
	 * Asks before clearing; the confirm button empties the ImageLoader memory and disk caches and
	 * closes the dialog.
	 */
	public void showClearCacheDialog() {
		final Dialog notify = new Dialog(PersonalCenterMain.this, R.style.dialog);

		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					if (null != notify && notify.isShowing()) {
						notify.dismiss();
					}
					break;
				case R.id.clearCache:
					ImageLoader.getInstance().clearMemoryCache();
					ImageLoader.getInstance().clearDiskCache();
					if (null != notify && notify.isShowing()) {
						notify.dismiss();
					}
					break;
				default:
					break;
				}
			}
		};

		LinearLayout ll = (LinearLayout) LayoutInflater.from(
				PersonalCenterMain.this)
				.inflate(R.layout.pad_notify_dialog, null);
		Button cancel = (Button) ll.findViewById(R.id.cancel);
		Button clearCahce = (Button) ll.findViewById(R.id.clearCache);
		cancel.setOnClickListener(clickListener);
		clearCahce.setOnClickListener(clickListener);
		notify.setContentView(ll);
		notify.setCanceledOnTouchOutside(true);
		notify.show();
	}

	/**
	 * 系统退出dialog
	 */
	public void showExitDialog() {
		// Confirming exit clears the member data before finishing, so the next launch starts
		// signed out.
		AlertDialog.Builder ab = new AlertDialog.Builder(PersonalCenterMain.this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.ensure_exit));
		ab.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						LoginData ld = new LoginData(PersonalCenterMain.this,
								false);
						ld.clearLoginData();
						PersonalCenterMain.this.finish();
					}
				});
		ab.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		ab.create().show();
	}

	/**
	 * Pops the top sub-screen only when more than one view is held, so the screen's base view
	 * stays.
	 */
	public void removeNewView() {
		// 防止新的view被删除
		if (mHoldView.getNewViewCount() > 1) { 
			mHoldView.removeNewView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pops a sub-screen while one is stacked and asks to exit at the base; the key is
		// consumed in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mHoldView.getNewViewCount() > 1) {
				mHoldView.removeNewView();
			} else {
				showExitDialog();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	/**
	 * True when primeViewBase holds a second child, which is the current screen that initPrimeView
	 * must remove.
	 */
	public boolean replaceView(ViewGroup viewGroup) {
		if (viewGroup.getChildCount() > 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void selectChange(int newSelect) {
		// Called by the selector view whenever the user picks another entry.
		initPrimeView(newSelect);
	}

}
