/*
 * Shows one hotel across five pages held in a ViewFlipper (room plans, pictures with traffic,
 * comments, map, details) and lets the user book a room plan. Network calls run on background
 * threads, and each one reports back by posting a Message to mHandler, which changes views on the
 * UI thread. onCreate reads the intent extras, builds the pages and starts the room query. When
 * the room list arrives, the other pages are filled in. Tapping a plan pushes an order form onto
 * HoldView, resets the guest rows and fetches a confirmed price. That price sets the default
 * arrival hour, the guarantee panel and the total, and submitting checks the form and then sends
 * the order. Dates, room count (liveinPerson), night count (diff) and the guarantee rules live in
 * fields shared by all these steps.
 */
package com.drabevo.hotel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.CoordinateConvert;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mobstat.StatService;
import com.beltara.PersonalCenterMain;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.FormatValidate;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.aapad.DateSelectorPad;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.model.hotel.room.HotelTraffic;
import com.drabevo.model.hotel.room.Plan;
import com.drabevo.model.hotel.room.Room;
import com.drabevo.model.hotel.room.queryRoomListInput;
import com.drabevo.model.hotel.room.queryRoomListOutput;
import com.drabevo.net.hotel.HotelComment;
import com.drabevo.net.hotel.HotelCommetListAdapter;
import com.drabevo.net.hotel.NewQueryhotelInfo;
import com.drabevo.net.hotel.getCommentResPonse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * MyAdapter calls editHotelName through the editHotelNameListener interface when a saved guest
 * name is opened for editing.
 */
public class HotelOrderActivity extends MapActivity  implements MyAdapter.editHotelNameListener{

	/**
	 * Filled in initialParams, which onCreate calls first, so every later method can read strings,
	 * colours and arrays through it.
	 */
	private Resources r;

	/**
	 * Request codes for onActivityResult and message codes for mHandler share one int space, so a
	 * new code must not collide with a case already in handleMessage.
	 */
	public static final int LAY1_ORDER = 3;
	protected static final int LAY1_LIVE_IN_DATE = 4;
	protected static final int LAY1_LIVE_OUT_DATE = 5;
	/**
	 * viewTag1..viewTag8 are 0..7 and are stored as View tags. switchTab tags the five tabs 0..4
	 * from viewTag1 so that a tag equals a page index, and lay3SetTabBackground maps
	 * viewTag5..viewTag8 to marker indices 0..3.
	 */
	private static final int viewTag1 = 0;
	private static final int viewTag2 = 1;
	private static final int viewTag3 = 2;
	private static final int viewTag4 = 3;
	private static final int viewTag5 = 4;
	private static final int viewTag6 = 5;
	private static final int viewTag7 = 6;
	private static final int viewTag8 = 7;
	protected static final int LAY2_ADD_HOTEL_SUCCESS = 6;
	private static final String strThumbImage = null;
	/**
	 * Becomes true after the first LAY1_UPATE, so a later rebind of the rooms (for example after a
	 * date change) does not set up the map a second time.
	 */
	private boolean INIT_TAB4 = false;
	private String strHotelId;

	private PreferencesHelper mPreferencesHelper;

	/**
	 * Stack of overlay views: the base layout plus any dialogs pushed with addNewView, which
	 * removeNewView and onKeyDown pop one at a time.
	 */
	private HoldView mHoldView;

	/**
	 * One progress dialog shared by every query and by submitOrder; the handler cases cancel it
	 * when their result arrives.
	 */
	private Dialog mProgressdDialog;
	private ArrayList<String> mStrings;
	private final int SELECT_ROOM_COUNT = 15;
	private final int LAY1_ERROR = 0;
	private final int LAY1_UPATE = 111;
	private final int LAY1_REHEIGHT = 21;
	private final int SUBMIT_FAILED = 20;
	private final int LAY2_ERROR = 7;
	private final int QUERY_COMMENT_SUCESS = 8;
	/**
	 * Comment page URL taken from each comment response and loaded into the lay3 web view by
	 * initDD.
	 */
	private String daodao_tasturl = "";
	private final int QUERY_COMMENT_FAILED = 9;
	private final int IS_SUPPORT_DIANPING = 10;
	private final int LAY_GO_DINGPING = 11;
	private ViewFlipper mViewFlipper;
	private View lay1;
	private View lay2;
	private View lay3;
	private View lay4;
	private View lay5;
	private String strCheckInDate;
	private String strCheckOutDate;
	private String traffic;
	private double dblLatitude = 0;
	private double dblLongitude = 0;
	private ListView lv;
	private List<Room> hotelRoomList;
	private List<HotelTraffic> hotelTrafficList;
	private HotelOrderAdapter hoa;
	/**
	 * -100 marks that no room/plan row is expanded; LAY1_REHEIGHT compares these fields with the
	 * tapped row to toggle it.
	 */
	private int lastExpandR = -100;
	private int lastExpandP = -100;
	/**
	 * First visible row of the room list, recorded when scrolling stops and restored after the
	 * adapter is refreshed.
	 */
	private int lastLvPosition = 0;
	private TextView etLivein;
	private TextView etLiveout;
	private TextView hotelName;
	private LinearLayout ho_ll_3;
	/**
	 * 0 until a bank is picked in initCard2, then the bank's list position plus one; sent only
	 * with guaranteed orders.
	 */
	private int spreadId = 0;
	private LinearLayout lastOrderTime;
	private TextView lastOrderTimeView;
	private LinearLayout ho_ll_roomcount;
	private TextView tvRoomCount;
	private TextView tvAllPrice;
	private EditText etCardNo;
	private EditText etContacterName;
	private EditText etContacterMobile;
	private EditText etCardHolder;
	private EditText etCeitificateNo;
	private EditText etCheckCode;
	private String strRoomName;
	private LinearLayout listViewPerson;

	private final int GOT_ELONG_PRICE = 19;
	/**
	 * Number of guest-name rows currently built, which is also the selected room count;
	 * calculatePersonNameControls keeps the views and this count in step.
	 */
	private int liveinPerson = 0;
	private ListView check_presonlv;
	private TextView addHotelName;
	private EditText editTextName;
	private LinearLayout orderdialog;
	private ListView dla_lv;
	private LinearLayout choiceCardView;
	private ListView card_lv;

	private HotelCommetListAdapter mHotelCommetListAdapter;

	private TextView textPer;
	private LinearLayout llLivein;
	private LinearLayout choiceHotelPerson;
	private GridView gridViewPicList;
	private String bigIMG;
	private String commercial;
	private String location;
	private String thumbImage;
	private TextView cancel;
	private TextView cancelBtn;
	private TextView cancelTime;
	private TextView hotelprice;
	private String price;
	private TextView orderHotelName;
	private TextView orderInLiveDate;
	private TextView orderOutLiveDate;
	private TextView orderRoom;
	private LinearLayout orderproductview;
	private String strRatePlanID;
	private String strRoomID;
	/**
	 * Created by a field initializer while the activity is constructed on the main thread, so
	 * handleMessage runs there and may touch views that the worker threads must not.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// msg.what picks the reply type; msg.obj carries the payload or an error text, and
			// arg1/arg2 carry list indices for row taps.
			switch (msg.what) {
			case LAY1_ERROR:
			case LAY2_ERROR:
			// These error codes share one path: dismiss the progress dialog and, if a message came
			// with them, show it in an error dialog.
			case 15:// LoginData.getMemberInfo failed
				mProgressdDialog.cancel();
				if (!ObjectIsNull.check(msg.obj))
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							msg.obj.toString(), true);
				break;
			case 1: {
				// 下单成功，进入成功页面
				mProgressdDialog.cancel();
				// Posted by submitOrder's worker thread when the submit response has an empty
				// message; the success page gets the order number and the booking details kept in
				// fields.
				HotelOrderSubmitResponse response = (HotelOrderSubmitResponse) msg.obj;
				Intent i = new Intent(HotelOrderActivity.this, HotelOrderSubmitOK.class);
				i.putExtra("orderno", response.getHotelOrderId());
				i.putExtra("cityId", strCityId);
				i.putExtra("cityName", strCityName);
				i.putExtra("hotelName", strHotelName);
				i.putExtra("roomName", strRoomName);
				i.putExtra("roomNumber", strRoomNumber);
				i.putExtra("checkInDate", strCheckInDate);
				i.putExtra("checkOutDate", strCheckOutDate);
				i.putExtra("latestArrive", strLatestArrive);
				i.putExtra("score", response.getMemberScore());
				i.putExtra("returnRMB", getBackMoney());
				// Total is the confirmed per-room price times rooms times nights, for example 300
				// × 2 rooms × 3 nights = 1800, the same formula submitOrder sends as the total
				// price.
				i.putExtra("allPrice", dblTotalPrice * liveinPerson * diff);
				startActivity(i);
				finish();
				break;
			}
			case 2: {
				// 下单失败，进入失败页面
				mProgressdDialog.cancel();
				if (!ObjectIsNull.check(msg.obj)) {
					Intent i = new Intent(HotelOrderActivity.this, HotelOrderSubmitFail.class);
					i.putExtra("message", Common.ObjectToString(msg.obj));
					// Started for a result so that, on return, onActivityResult sees SUBMIT_FAILED
					// and turns off the leave-page confirmation.
					startActivityForResult(i, SUBMIT_FAILED);
				}
				break;
			}
			case LAY1_REHEIGHT:
				// Tapping the row that is already expanded collapses it (back to -100); tapping
				// any other room/plan pair expands that pair instead.
				if (lastExpandR == msg.arg1 && lastExpandP == msg.arg2) {
					hoa.setExpandIndexR(-100);
					hoa.setExpandIndexP(-100);
					lastExpandR = -100;
					lastExpandP = -100;
				} else {
					hoa.setExpandIndexR(msg.arg1);
					hoa.setExpandIndexP(msg.arg2);
					lastExpandR = msg.arg1;
					lastExpandP = msg.arg2;
				}
				hoa.notifyDataSetChanged();
				// notifyDataSetChanged changes row heights, so the list is moved back to the row
				// that was on top before the tap.
				lv.setSelection(lastLvPosition);
				break;
			case LAY1_UPATE:
				ObjectIsNull.check(msg.obj);

				// hotelRoomList and the other hotel fields were written by bindHotelRooms' worker
				// thread before it posted this message, so they are complete when read here.
				hoa.setHotelRoomList(hotelRoomList);
				// The adapter's day count is recomputed from the current dates, because this case
				// also runs after the dates change.
				hoa.setDays(Common.daysBetween(strCheckInDate, strCheckOutDate));
				System.out.println("咩哈哈" + hotelRoomList.size());
				hoa.setCount(hotelRoomList.size());
				hoa.notifyDataSetChanged();
				// Pages 2, 3 and 5 are rebuilt on every room update; page 4 (the map) builds
				// itself only while INIT_TAB4 is still false.
				InitCotrolTab2();
				InitCotrolTab3();
				InitCotrolTab4();
				InitCotrolTab5();
				INIT_TAB4 = true;
				break;
			case QUERY_COMMENT_SUCESS:
				mProgressdDialog.cancel();
				getCommentResPonse respo = (getCommentResPonse) msg.obj;
				// queryComment posts this code only with a non-null response, so respo can be read
				// before the later check.
				daodao_tasturl = respo.getDDurl();
				initDD();
				if (respo != null && respo.isResponseHead()) {
					ListView lay3_lv = (ListView) lay3
							.findViewById(R.id.ht_lay3_lv);
					mHotelCommetListAdapter = new HotelCommetListAdapter(HotelOrderActivity.this , respo);
					// Each new comment adapter gets a fresh layout animation, so the rows animate
					// in again after every filter change.
					lay3_lv.setLayoutAnimation(getListAnim());
					mHotelCommetListAdapter.setBigIMG(bigIMG);
					lay3_lv.setAdapter(mHotelCommetListAdapter);
					updateLay3Title();
				}
				break;
			case QUERY_COMMENT_FAILED:
				mProgressdDialog.cancel();
				break;
			case IS_SUPPORT_DIANPING:
				mProgressdDialog.cancel();
				break;
			case GOT_ELONG_PRICE:
				try {
					// msg.obj is the per-room total price text from the price query; a text that
					// does not parse shows an error and leaves blnGotElongPrice false, which keeps
					// checkInput refusing to submit.
					dblTotalPrice = Double.parseDouble(msg.obj.toString());
					// initialControls reads the guarantee fields that getHotelSurety filled on the
					// worker thread before this message was posted.
					initialControls();
					blnGotElongPrice = true;
				} catch (Exception e) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_get_elong_price_fail));
				}
				break;
			case ELONG_PRICE_ERROR:
				mProgressdDialog.cancel();
				if (!ObjectIsNull.check(msg.obj))
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							msg.obj.toString());
				break;
			case LAY1_ORDER:

				// HotelOrderAdapter was given mHandler in InitCotrolTab1; arg1 indexes
				// hotelRoomList and arg2 indexes that room's plans.
				int roomIndex = msg.arg1;
				int productIndex = msg.arg2;

				final Plan product = hotelRoomList.get(roomIndex).getPlan()
						.get(productIndex);
				// The order form must be pushed before initorder runs, because initorder looks up
				// every field of the form inside orderproductview.
				orderproductview = (LinearLayout) mHoldView.addNewView(
						R.layout.orderview);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				// Night count is whole days between the two dates, kept positive by Math.abs. For
				// example, check-in on day D and check-out on day D+3 gives 3. If either date
				// fails to parse, diff keeps its previous value.
				try {
					// 住宿的天数
					diff = Math.abs((int) ((sdf.parse(strCheckOutDate).getTime() - sdf
							.parse(strCheckInDate).getTime()) / (24 * 60 * 60 * 1000)));

				} catch (ParseException e) {
					e.printStackTrace();
				}
				initorder(product);
				// The new form has an empty guest area, so the count is reset to 0 before one
				// guest row is built from scratch.
				liveinPerson = 0;
				calculatePersonNameControls(1);
				strRatePlanID = product.getRoomPlanID();
				strRoomID = product.getRoomID();
				// The price flag is cleared until the new price arrives, so a submit on the new
				// form is refused in the meantime.
				blnGotElongPrice = false;
				getPriceFromElong();
				break;
			case LAY2_ADD_HOTEL_SUCCESS:
				mProgressdDialog.cancel();					
				break;					
			default:
				break;
			}
		}

	};
	/**
	 * Guarantee details copied from the price response and sent with the order when the guarantee
	 * panel is shown.
	 */
	private HotelSuretyInfo suretyInfo;
	private int diff;
	private final int ELONG_PRICE_ERROR = 20;
	private boolean blnGotElongPrice = false;
	/**
	 * Per-room total from the price query; submitOrder multiplies it by rooms and nights.
	 */
	private double dblTotalPrice = 0;
	/**
	 * "Y" when the price response carried guarantee rules; initialControls then takes its default
	 * arrival hour from those rules.
	 */
	private String strIsHasSuretyInfo = "";
	private String strContacterName = "";
	private String strContacterMobile = "";
	private String strSuretyDescription = "";
	private String strGaranteeRulesTypeCode = "";
	private String strIsArriveTimeVouch = "";
	private String strIsRoomCountVouch = "";
	private String strNeedGuaranteeRoomCount = "";
	private String strWeekSet = "";
	private String strDateType = "";
	private String strSuretyArriveEndTime = "";
	private String strSuretyArriveStartTime = "";
	private String strSuretyEndDate = "";
	private String strSuretyStartDate = "";
	private LinearLayout rlGuaranteePage;
	private Button submitBtn;
	/**
	 * Latest arrival hour as shown to the user, such as "17", or with the two-character "次日"
	 * prefix for an hour on the next day, such as "次日0".
	 */
	private String lastestArriveTime;
	private TextView finishChoiceBtn;
	private TextView cancelChoicePerson;
	private TextView card;
	private TextView card2;
	private TextView picnum;
	private String[] data;
	private TextView cancelCard;
	private String strAdminRegionName;
	private String strHotelName;
	private String strHotelStar;
	private String strScore;
	private String strCityId;
	private String strCityName;
	private String strHotelTel;
	private String strDiningFacilities;
	private String strFeatures;
	private String strHotelFacilities;
	private String strPayCards;
	private String strRecreationFacilities;
	private String spyear;
	private String spmonth;
	private String[] dateStr;
	private Dialog dateDialog;
	private TextView effectiveDate;
	private String strStar;
	private String strVouchMoneyType;
	private MyAdapter adapter;
	private List<BackPointInfos> listBack;
	private String strBackAmount = "0";
	private String strBackRates = "0.01";
	private String strMemberId = "";
	private String strMobile = "";
	private String strGrade = "";
	private EditText editHotelName;
	private ImageView deleteHotelName;
	private TextView finished;
	private int editedNamePosition;
	private ChoiceCardAdapter cardAdapter;
	private LinearLayout choiceCardList;
	private LinearLayout choiceCardList2;
	private LinearLayout choiceCardView2;
	private String strLongitude;
	private String strLatitude;
	private String strRoomNumber = "";
	private String strLatestArrive = "";
	private TextView total_money;
	/**
	 * Controls whether showHint asks for confirmation before leaving; it becomes false once the
	 * failure page has returned.
	 */
	private boolean isSHowEixtHit = true;
	int count = 0;
	/**
	 * Picture URLs parsed from bigIMG by InitCotrolTab2; ImageAdapter makes one grid cell per
	 * entry.
	 */
	JSONArray jarr = null;

	/**
	 * Binds the header shared by all pages: stay dates, hotel name, rating, and the
	 * add-to-favourites button.
	 */
	void InitcotrolTab() {
		LinearLayout rb = (LinearLayout) findViewById(R.id.hol_rb_add);
		etLivein = (TextView) findViewById(R.id.holr_livein);
		etLiveout = (TextView) findViewById(R.id.holr_liveout);
		hotelName = (TextView) findViewById(R.id.hotelName);
		etLivein.setText(strCheckInDate);
		etLiveout.setText(strCheckOutDate);
		hotelName.setText(strHotelName);

		TextView tvScore = (TextView) findViewById(R.id.hol_tv_score);
		if (!TextUtils.isEmpty(strScore)) {
			// The rating text is cut at the first "%", the "%" is put back, and the part after
			// "好评度:" is kept. For example, "好评度:92%" becomes "92%". The text must contain that
			// label, or indexing [1] throws.
			tvScore.setText((strScore.split("%")[0] + "%").split("好评度:")[1]);
		}
		// The tags pick the branch inside the shared listener below; the date branches open the
		// date picker seeded with the field's current text.
		etLivein.setTag(viewTag1);
		etLiveout.setTag(viewTag2);
		OnClickListener tab1Onclick = new OnClickListener() {
			public void onClick(View v) {
				int ids = (Integer) v.getTag();
				switch (ids) {
				case viewTag1:
					Intent i = new Intent(HotelOrderActivity.this,
							DateSelectorPad.class);
					i.putExtra("selectedDate", etLivein.getText().toString());
					HotelOrderActivity.this.startActivityForResult(i,
							LAY1_LIVE_IN_DATE);
					break;
				case viewTag2:
					i = new Intent(HotelOrderActivity.this,
							DateSelectorPad.class);
					i.putExtra("selectedDate", etLiveout.getText().toString());
					HotelOrderActivity.this.startActivityForResult(i,
							LAY1_LIVE_OUT_DATE);
					break;
				case viewTag3:
					strCheckInDate = etLivein.getText().toString();
					strCheckOutDate = etLiveout.getText().toString();					
					bindHotelRooms();
					
					break;
				default:
					break;
				}
			}
		};
		// Adding to favourites requires a logged-in user; otherwise only a toast is shown.
		rb.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 用户尚未登录，提示用户先登录
				if (!checkLogin()) {
					Toast.makeText(HotelOrderActivity.this, "请先登录", 1000)
							.show();
				} else {
					addHotel();
				}
			}
		});
		// 添加日期改变的点击监听事件
		etLivein.setOnClickListener(tab1Onclick);
		etLiveout.setOnClickListener(tab1Onclick);
	}

	/**
	 * The adapter starts with an empty list and the current night count; bindHotelRooms fills it
	 * through LAY1_UPATE.
	 */
	void InitCotrolTab1() {
		lv = (ListView) findViewById(R.id.holv_lv_room);
		hoa = new HotelOrderAdapter(HotelOrderActivity.this, mHandler,
				new ArrayList<Room>(), Common.daysBetween(strCheckInDate,
						strCheckOutDate));
		lv.setAdapter(hoa);
		lv.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The position is stored only when scrolling stops, so LAY1_REHEIGHT restores a
				// settled position rather than one in mid-fling.
				if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
					lastLvPosition = view.getFirstVisiblePosition();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}

		});
		// Starts the first room query; every other page waits for its result.
		this.bindHotelRooms();
	}

	/**
	 * Reads traffic, location and bigIMG, which bindHotelRooms sets, so this runs only from the
	 * LAY1_UPATE case.
	 */
	void InitCotrolTab2() {
		// 交通、地址
		TextView tvTraffic = (TextView) findViewById(R.id.hod_tv_hotel_traffic);
		tvTraffic.setText(traffic);
		TextView tvLocation = (TextView) findViewById(R.id.hol_tv_location);
		tvLocation.setText(r.getString(R.string.address) + location);

		picnum = (TextView) lay2.findViewById(R.id.hotelnum);
		gridViewPicList = (GridView) lay2.findViewById(R.id.gridviewpic);
		// Text that is not a JSON array is replaced with an empty array, so the grid shows no
		// pictures and the count label reads 0.
		try {
			jarr = new JSONArray(bigIMG);
		} catch (JSONException e) {
			e.printStackTrace();
			jarr = new JSONArray();
		}
		gridViewPicList.setAdapter(new ImageAdapter());
		picnum.setText("酒店图片:(共" + jarr.length() + "张)");
	}

	/**
	 * Uses the facility and card fields filled by bindHotelRooms; strFeatures must be non-null for
	 * the split below.
	 */
	void InitCotrolTab5() {
		// 商圈、简介、设施、信用卡
		TextView tvService = (TextView) lay5
				.findViewById(R.id.hod_tv_hotel_service);
		TextView tvDinning = (TextView) lay5
				.findViewById(R.id.hod_tv_hotel_dinning);
		TextView tvEntertainment = (TextView) lay5
				.findViewById(R.id.hod_tv_hotel_entertainment);
		TextView tvCreditCard = (TextView) lay5
				.findViewById(R.id.hod_tv_hotel_credit_card);
		LinearLayout llSupportBank = (LinearLayout) lay5
				.findViewById(R.id.hod_linear_support_cread);
		TextView tvDescription = (TextView) lay5
				.findViewById(R.id.hod_tv_hotel_description);

		TextView tvRegion = (TextView) lay5.findViewById(R.id.hol_tv_region);
		
		// The literal "anyType{}" is shown as an empty business area instead of being printed.
		commercial = ("anyType{}".equals(commercial))?"":commercial;
		tvRegion.setText(r.getString(R.string.area) + commercial);
		
		tvDescription.setLineSpacing(3.4f, 1.0f);
		// Only the first sentence, up to the first "。", is shown, with the mark added back; text
		// without that mark is shown whole with one "。" added.
		String strDescription = strFeatures.split("。")[0] + "。";
		tvDescription.setText(strDescription);
		tvService.setText(strHotelFacilities);		
		tvDinning.setText(strDiningFacilities);
		tvEntertainment.setText(strRecreationFacilities);
		
		// Old icons are cleared first, because this method runs again after every room query and
		// would otherwise add a second set.
		llSupportBank.removeAllViews();
		// Unless the card text is "无", all six drawables in supportBank are added, each followed
		// by a 10-pixel spacer, and the card text is shown beside them.
		if (!"无".equals(strPayCards)) {
			for (int i = 0; i < supportBank.length; i++) {
				ImageView iv = new ImageView(HotelOrderActivity.this);
				iv.setBackgroundResource(supportBank[i]);
				llSupportBank.addView(iv);
				View v = new View(HotelOrderActivity.this);
				v.setLayoutParams(new ViewGroup.LayoutParams(10, 1));
				llSupportBank.addView(v);
			}
			tvCreditCard.setText(strPayCards);
		} else {
			tvCreditCard.setText("暂不支持信用卡");
		}
	}

	/**
	 * Tags the comment controls with viewTag4..viewTag8 and wires one listener that branches on
	 * the tag. Every run ends with a query for all comments, and it runs again after each room
	 * update.
	 */
	void InitCotrolTab3() {

		lay3.findViewById(R.id.hotel_tast_go_dianping).setTag(viewTag4);
		lay3.findViewById(R.id.querylist_nomal).setTag(viewTag5);
		lay3.findViewById(R.id.querylist_recommend).setTag(viewTag6);
		lay3.findViewById(R.id.querylist_unrecomend).setTag(viewTag7);
		lay3.findViewById(R.id.querylist_daodao).setTag(viewTag8);
		initDD();
		OnClickListener tab3Onclick = new OnClickListener() {
			public void onClick(View v) {
				int ids = (Integer) v.getTag();
				switch (ids) {
				// Writing a comment needs a logged-in user, and then the server must confirm the
				// hotel can be commented on.
				case viewTag4:
					if (checkLogin())
						queryHotelIsSupportComment();
					break;
				case viewTag5:
					lay3SetTabBackground((Integer) v.getTag());
					queryComment(HotelComment.getCommentResPonse_ACTION_ALL);
					break;
				case viewTag6:
					lay3SetTabBackground((Integer) v.getTag());
					queryComment(HotelComment.getCommentResPonse_ACTION_RECOMMEND);
					break;
				case viewTag7:
					lay3SetTabBackground((Integer) v.getTag());
					queryComment(HotelComment.getCommentResPonse_ACTION_UNRECOMMEND);
					break;
				// The last filter tab makes no query; lay3SetTabBackground only switches to the
				// web view that initDD loaded.
				case viewTag8:
					lay3SetTabBackground((Integer) v.getTag());
					break;
				default:
					break;
				}
			}
		};
		lay3.findViewById(R.id.hotel_tast_go_dianping).setOnClickListener(
				tab3Onclick);
		lay3.findViewById(R.id.querylist_nomal).setOnClickListener(tab3Onclick);
		lay3.findViewById(R.id.querylist_recommend).setOnClickListener(
				tab3Onclick);
		lay3.findViewById(R.id.querylist_unrecomend).setOnClickListener(
				tab3Onclick);
		lay3.findViewById(R.id.querylist_daodao).setOnClickListener(
				tab3Onclick);

		queryComment(HotelComment.getCommentResPonse_ACTION_ALL);
	}

	/**
	 * Loads the current daodao_tasturl, which is empty until a comment response supplies one. The
	 * client's shouldOverrideUrlLoading returns true, so links tapped inside the page do not
	 * navigate the view.
	 */
	private void initDD() {
		WebView mWebView = (WebView) lay3.findViewById(R.id.ht_lay3_web);
		mWebView.loadUrl(daodao_tasturl);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			};

		});
	}

	/**
	 * Shows the web view only for viewTag8, hides all four markers, then shows the one at viewTag
	 * - viewTag5. For example, viewTag7 (6) gives index 2, the unrecommended marker.
	 */
	void lay3SetTabBackground(int viewTag) {
		View[] views = new View[] {
				lay3.findViewById(R.id.querylist_nomal_b),
				lay3.findViewById(R.id.querylist_recommend_b),
				lay3.findViewById(R.id.querylist_unrecomend_b),
				lay3.findViewById(R.id.querylist_daodao_b),

		};
		if (viewTag == viewTag8) {
			lay3.findViewById(R.id.ht_lay3_web).setVisibility(View.VISIBLE);
		} else {
			lay3.findViewById(R.id.ht_lay3_web).setVisibility(View.GONE);
		}
		for (View view : views) {
			view.setVisibility(View.GONE);
		}
		views[viewTag - viewTag5].setVisibility(View.VISIBLE);
	}

	/**
	 * The map manager lives in MainApplication and is created once. It must be started and passed
	 * to initMapActivity before the MapView in lay4 is used.
	 */
	void InitCotrolTab4() {
		if (!INIT_TAB4) {
			MainApplication app = (MainApplication) getApplication();
			if (app.mBMapMan == null) {
				app.mBMapMan = new BMapManager(getApplication());
				app.mBMapMan.init(app.mStrKey,
						new MainApplication.MyGeneralListener());
			}
			app.mBMapMan.start();
			long iTime = System.nanoTime();
			// 如果使用地图SDK，请初始化地图Activity
			super.initMapActivity(app.mBMapMan);
			iTime = System.nanoTime() - iTime;
			Log.d("MapViewDemo", "the init time is  " + iTime);
			MapView mMapView = (MapView) lay4.findViewById(R.id.myMapView);
			mMapView.setBuiltInZoomControls(true);
			MapController mMapController = mMapView.getController();
			mMapView.setDrawOverlayWhenZooming(true);
			View mPopView = super.getLayoutInflater().inflate(
					R.layout.popview, null);
			mMapView.addView(mPopView, new MapView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, null, 51));
			mPopView.setVisibility(View.GONE);
			mPopView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					switchTab("0");
				}
			});

			// Coordinates from the intent, when present, replace the ones bindHotelRooms stored. A
			// value that does not parse shows an error and skips centring the map and adding the
			// marker.
			try {
				if (!TextUtils.isEmpty(getIntent()
						.getStringExtra("strLatitude")))
					dblLatitude = Double.parseDouble(getIntent()
							.getStringExtra("strLatitude"));

				if (!TextUtils.isEmpty(getIntent().getStringExtra(
						"strLongitude")))
					dblLongitude = Double.parseDouble(getIntent()
							.getStringExtra("strLongitude"));

			} catch (Exception e) {
				DialogHelper.showErrorDialog(HotelOrderActivity.this,
						getResources().getString(R.string.hol_location_error),
						true);
				return;
			}
			// GeoPoint takes microdegrees, so 31.2304 becomes 31230400. The point is then
			// converted from GCJ to Baidu coordinates before centring.
			GeoPoint pt1 = new GeoPoint((int) (dblLatitude * 1E6),
					(int) (dblLongitude * 1E6));
			pt1 = CoordinateConvert.bundleDecode(CoordinateConvert
					.fromGcjToBaidu(pt1));
			mMapController.setCenter(pt1);
			mMapController.setZoom(16);
			mMapController.setCenter(pt1);

			// Builds a one-point overlay for the hotel with the popup view; clicking the popup
			// switches to the first page.
			new HotelLItems(HotelOrderActivity.this,
					HotelLItems.getGeoList(new ArrayList<>(), pt1,
							strHotelName, location, strStar, strHotelName, null),
					mMapView, mPopView);
		}
	}

	private boolean checkLogin() {
		return PersonalCenterMain.checkIsLogin(HotelOrderActivity.this);
	}

	/**
	 * MapActivity requires this; the map never shows a route.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// A new check-in date also moves check-out to one day later, so choosing day D gives D to
		// D+1. The rooms are then queried again for the new stay.
		case LAY1_LIVE_IN_DATE:
			if (resultCode == RESULT_OK) {
				// etLivein is bound in InitcotrolTab; the check skips the update if the header has
				// not been bound.
				if (etLivein != null) {
					String ret = data.getStringExtra("date");
					etLivein.setText(ret);
					etLiveout.setText(Common.getDate(ret, 1));
					strCheckInDate = etLivein.getText().toString();
					strCheckOutDate = etLiveout.getText().toString();
					//实时根据时间重新查询房间信息
					bindHotelRooms();
					
				}
			}
			break;
		case LAY1_LIVE_OUT_DATE:
			if (resultCode == RESULT_OK) {
				if (etLivein != null) {
					String ret = data.getStringExtra("date");
					etLiveout.setText(ret);
					strCheckInDate = etLivein.getText().toString();
					strCheckOutDate = etLiveout.getText().toString();
					//实时根据时间重新查询房间信息
					bindHotelRooms();
				}
			}
			break;
		// After a comment is posted, all comments are queried again and the tab markers switch to
		// the web-view tab.
		case LAY_GO_DINGPING:
			if (resultCode == RESULT_OK) {
				queryComment(HotelComment.getCommentResPonse_ACTION_ALL);
				lay3SetTabBackground(viewTag8);
			}
			break;
		case SELECT_ROOM_COUNT:
			if (resultCode == RESULT_OK) {
				// The picker returns the chosen room count as text. The guest rows are rebuilt to
				// that count and the total is recalculated with it.
				int index = Integer.parseInt(data.getStringExtra("selectedItemText"));
				calculatePersonNameControls(index);
				String money = getDBAprice(index);
				total_money.setText(money);
			}
			break;
		case SUBMIT_FAILED:
			// Any return from the failure page, whatever its result code, lets showHint leave
			// without asking.
			isSHowEixtHit = false;
			break;
		default:
			break;
		}

	}

	/**
	 * Returns plan sell price × rooms × nights, formatted to one decimal place. For example, price
	 * "299" with 2 rooms and 3 nights gives "1794.0". Either branch of the test yields that same
	 * product, and a price that is not numeric throws.
	 */
	String getDBAprice(int roomcountss) {
		return String.format("%.1f", "1".equals(strVouchMoneyType)
				? Math.abs(Float.parseFloat(price) * roomcountss * diff)
				: Math.abs(Float.parseFloat(price) * diff * roomcountss));
	}

	/**
	 * Lays out guest-name TextViews two per horizontal row inside llLivein, giving each the id
	 * equal to its index so other methods can find guest i with findViewById(i). It grows or
	 * shrinks from the current liveinPerson to the requested count.
	 */
	private void calculatePersonNameControls(int currentRoomCount) {
		LinearLayout ll;
		boolean blnExistInParent = false;
		// With an odd count the last row holds one name and has a free slot, so the new names
		// start in that existing row.
		if (liveinPerson % 2 == 1) {
			ll = (LinearLayout) llLivein.getChildAt(llLivein.getChildCount() - 1);
			blnExistInParent = true;
		} else {
			ll = new LinearLayout(HotelOrderActivity.this);
			ll.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			ll.setOrientation(LinearLayout.HORIZONTAL);
		}
		int roomCount = currentRoomCount;
		// Growing from 3 to 5: the loop reuses the last row [2] to make [2,3], then at i = 4
		// starts a new row, and the code after the loop attaches [4].
		for (int i = liveinPerson; i < roomCount; i++) {
			// A new row starts at every even index except the first index of this run; a finished
			// row is attached only if it is not already in llLivein.
			if (i != liveinPerson && i % 2 == 0) {
				if (!blnExistInParent)
					llLivein.addView(ll);
				ll = new LinearLayout(HotelOrderActivity.this);
				ll.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				ll.setOrientation(LinearLayout.HORIZONTAL);
				blnExistInParent = false;
			}
			TextView et = new TextView(HotelOrderActivity.this);
			et.setId(i);
			et.setPadding(55, 0, 0, 0);
			et.setSingleLine(true);
			et.setTextSize(18);
			et.setHint("填写入住人" + (i + 1));
			et.setHintTextColor(r.getColor(R.color.tempus_hint_color));
			et.setLayoutParams(new LinearLayout.LayoutParams(0, 30, 50f));
			ll.addView(et);
		}
		// The row being filled is attached after the loop unless it was the existing half-full
		// row.
		if (liveinPerson < roomCount && !blnExistInParent) {
			textPer.setGravity(Gravity.CENTER_VERTICAL);
			llLivein.addView(ll);
		} else if (liveinPerson > roomCount) {
			// Shrinking removes guest i-1 on each pass. When i is odd that guest is alone at the
			// start of its row, so the whole row goes; otherwise only the row's last view is
			// removed. From 5 to 2: row [4] goes, then 3 is removed from [2,3], then row [2] goes.
			for (int i = liveinPerson; i > roomCount; i--) {
				if (i % 2 == 1) {
					llLivein.removeViewAt(llLivein.getChildCount() - 1);

					textPer.setGravity(Gravity.CENTER_VERTICAL);
				} else {
					final LinearLayout llTemp = (LinearLayout) llLivein
							.getChildAt(llLivein.getChildCount() - 1);
					llTemp.removeViewAt(llTemp.getChildCount() - 1);
					textPer.setGravity(Gravity.CENTER_VERTICAL);
				}
			}
		}
		liveinPerson = roomCount;

		tvRoomCount.setText(roomCount + r.getString(R.string.q_room));
		
		// The guarantee rule can depend on room count, so the panel is re-evaluated on every count
		// change.
		showOrHideGuarantee();
	}

	/**
	 * 根据担保到店时间和当前时间确定默认的最晚到店时间，并显示总价
	 */
	private void initialControls() {
		// With guarantee rules, the default is 7 when the rule window starts at 7 or earlier,
		// otherwise the window's start hour. For a check-in today, an hour already passed is
		// replaced by the next hour, and 23 becomes "次日0". Without rules the default is 17, with
		// the same adjustment for today, so at 18 o'clock it becomes "19".
		if ("Y".equals(strIsHasSuretyInfo)) {
			int intSuretyStart = Integer.parseInt(strSuretyArriveStartTime.split(":")[0]);
			if (intSuretyStart <= 7) {
				if (Common.isToday(strCheckInDate)) {
					if (Common.getCurrentTimePart("hh") < 7) {
						lastestArriveTime = "7";
					} else if (Common.getCurrentTimePart("hh") == 23) {
						lastestArriveTime = "次日0";
					} else {
						lastestArriveTime = String.valueOf(Common.getCurrentTimePart("hh") + 1);
					}
				} else {
					lastestArriveTime = "7";
				}
			} else {
				int lat = intSuretyStart;
				if (Common.isToday(strCheckInDate)) {
					if (lat > Common.getCurrentTimePart("hh")) {
						lastestArriveTime = String.valueOf(lat);
					} else if (Common.getCurrentTimePart("hh") == 23) {
						lastestArriveTime = "次日0";
					} else {
						lastestArriveTime = String.valueOf(Common.getCurrentTimePart("hh") + 1);
					}
				} else {
					lastestArriveTime = String.valueOf(lat);
				}
			}
		} else if (Common.isToday(strCheckInDate)) {
			if (17 > Common.getCurrentTimePart("hh")) {
				lastestArriveTime = "17";
			} else if (Common.getCurrentTimePart("hh") == 23) {
				lastestArriveTime = "次日0";
			} else {
				lastestArriveTime = String.valueOf(Common.getCurrentTimePart("hh") + 1);
			}
		} else {
			lastestArriveTime = "17";
		}
		lastOrderTimeView.setText(lastestArriveTime + r.getString(R.string.clock));
		showOrHideGuarantee();
		// The total shown first is for one room; changing the room count updates it through
		// onActivityResult.
		total_money = (TextView) findViewById(R.id.ho_tv_total_money);
		String money = getDBAprice(1);
		total_money.setText(money);
	}

	/**
	 * Runs on a worker thread with the selected plan's ids and stay dates. An empty response
	 * message means success: the guarantee fields are copied first and the price is posted after
	 * them. Any other message is posted as ELONG_PRICE_ERROR, with a resource text used when
	 * ObjectIsNull.check reports that message.
	 */
	private void getPriceFromElong() {
		new Thread(new Runnable() {
			public void run() {
				ElongRoomInput request = new ElongRoomInput();
				request.setCheckInDate(strCheckInDate);
				request.setCheckOutDate(strCheckOutDate);
				request.setHotelId(strHotelId);
				request.setRoomPlanId(strRatePlanID);
				request.setRoomId(strRoomID);			
				NewQueryhotelInfo hotelManager = new NewQueryhotelInfo(
						HotelOrderActivity.this);
				ElongRoomOutput response = hotelManager.queryElongRoomPrice(request);
				if ("".equals(response.getMsg())) {
					if (!"".equals(response.getHotelOrderProduct()
							.getIsHasSuretyInfo())
							|| response.getHotelOrderProduct()
									.getIsHasSuretyInfo() != null) {
						getHotelSurety(response.getHotelOrderProduct());
					}
					mHandler.obtainMessage(GOT_ELONG_PRICE,
							response.getElongTotalPrice()).sendToTarget();
				} else {
					mHandler.obtainMessage(
							ELONG_PRICE_ERROR,
							ObjectIsNull.check(response.getMsg()) ? r
									.getString(R.string.ho_get_elong_price_fail)
									: response.getMsg()).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Runs on the price thread. The guarantee start and end dates keep only their first ten
	 * characters, the date part compared in isDateGuarantee, and a shorter value throws. Without
	 * "Y", only the rule code is cleared, which makes isNeedGuarantee return false.
	 */
	private void getHotelSurety(HotelOrderProduct h) {
		strIsHasSuretyInfo = h.getIsHasSuretyInfo();
		if ("Y".equals(strIsHasSuretyInfo)) {
			strSuretyDescription = h.getSurety_Description();
			strSuretyArriveEndTime = h.getSurety_ArriveEndTime();
			strSuretyArriveStartTime = h.getSurety_ArriveStartTime();
			strSuretyEndDate = h.getSurety_EndDate();
			strSuretyEndDate = strSuretyEndDate.substring(0, 10);
			strSuretyStartDate = h.getSurety_StartDate();
			strSuretyStartDate = strSuretyStartDate.substring(0, 10);
			strGaranteeRulesTypeCode = h.getGrTypeCode();
			strIsArriveTimeVouch = h.getIsArriveTimeVouch();
			strIsRoomCountVouch = h.getIsRoomCountVouch();
			strNeedGuaranteeRoomCount = h.getNeedGrCount();
			strWeekSet = h.getWeekset();
			strVouchMoneyType = h.getVouchMoneyType();
			strDateType = h.getDateType();
			suretyInfo = getsuretyInfo(h);

		} else {
			strGaranteeRulesTypeCode = "";
		}
	}

	/**
	 * Copies every guarantee attribute of the plan into a HotelSuretyInfo, stores it in suretyInfo
	 * and also returns it; submitOrder attaches it only when the guarantee panel is visible.
	 */
	private HotelSuretyInfo getsuretyInfo(HotelOrderProduct product) {
		suretyInfo = new HotelSuretyInfo();
		suretyInfo.setArriveEndTime(product.getSurety_ArriveEndTime());
		suretyInfo.setArriveStatTime(product.getSurety_ArriveStartTime());
		suretyInfo.setChangeRule(product.getChangeRule());
		suretyInfo.setDateType(product.getDateType());
		suretyInfo.setDayNum(product.getDayNum());
		suretyInfo.setDescription(product.getSurety_Description());
		suretyInfo.setEndDate(product.getSurety_EndDate());
		suretyInfo.setGage(product.getGage());
		suretyInfo.setGaranteeRulesTypeCode(product.getGrTypeCode());
		suretyInfo.setHourNum(product.getHourNum());
		suretyInfo.setIsArriveTimeVouch(product.getIsArriveTimeVouch());
		suretyInfo.setIsChange(product.getIsChange());
		suretyInfo.setIsHaveBreakFast(product.getBreakfast());
		suretyInfo.setIsRoomCountVouch(product.getIsRoomCountVouch());
		suretyInfo.setIsTomorrow(product.getIsTomorrow());
		suretyInfo.setRemark(product.getRemark());
		suretyInfo.setRoomCount(product.getNeedGrCount());
		suretyInfo.setStartDate(product.getSurety_StartDate());
		suretyInfo.setTimeNum(product.getTimeNum());
		suretyInfo.setVouchMoneyType(product.getVouchMoneyType());
		suretyInfo.setWeekSet(product.getWeekset());
		return suretyInfo;
	}

	/**
	 * 预定第三方酒店页面
	 */

	private void initorder(Plan product) {
		// Binds the order form pushed by LAY1_ORDER: it stores the plan's price, rebate and
		// per-day list, fills in the hotel, dates and room, and wires each control that opens an
		// overlay.
		mPreferencesHelper = new PreferencesHelper(HotelOrderActivity.this,
				"userData");
		cancelBtn = (TextView) orderproductview.findViewById(R.id.cancelBtn);
		strBackAmount = String.valueOf(product.getBackAmount());
		strBackRates = product.getBackPoint();
		price = product.getSellPrice();
		strRoomName  = product.getRoomName();
		listBack = getDayListInfo(product);
		rlGuaranteePage = (LinearLayout) orderproductview.findViewById(R.id.rlGuaranteePage);	
		card = (TextView) orderproductview.findViewById(R.id.card);
		card2 = (TextView) orderproductview.findViewById(R.id.card2);
		effectiveDate = (TextView) orderproductview.findViewById(R.id.effectiveDate);
		choiceCardList = (LinearLayout) orderproductview.findViewById(R.id.choiceCardList);
		choiceCardList2 = (LinearLayout) orderproductview.findViewById(R.id.choiceCardList2);
		ho_ll_3 = (LinearLayout) orderproductview.findViewById(R.id.ho_ll_3);
		listViewPerson = (LinearLayout) orderproductview.findViewById(R.id.listViewPerson);
		textPer = (TextView) orderproductview.findViewById(R.id.textPer);
		etCardNo = (EditText) orderproductview.findViewById(R.id.cardId);
		etContacterName = (EditText) orderproductview.findViewById(R.id.ho_et_name);
		etContacterName.setText(strContacterName);
		etContacterMobile = (EditText) orderproductview.findViewById(R.id.ho_et_tel);
		// The contact mobile is prefilled from Constant.MOBILENO; submitOrder later looks up the
		// member by whatever is in this field.
		strContacterMobile = Common.ObjectToString(Constant.MOBILENO);
		etContacterMobile.setText(strContacterMobile);
		etCardHolder = (EditText) orderproductview.findViewById(R.id.cardPersonName);
		etCheckCode = (EditText) orderproductview.findViewById(R.id.codelast);
		etCeitificateNo = (EditText) orderproductview.findViewById(R.id.cardNum);
		tvAllPrice = (TextView) orderproductview.findViewById(R.id.ho_tv_total_money);
		llLivein = (LinearLayout) orderproductview.findViewById(R.id.ho_ll_live_person);
		ho_ll_roomcount = (LinearLayout) orderproductview.findViewById(R.id.ho_ll_roomcount);
		lastOrderTimeView = (TextView) orderproductview.findViewById(R.id.ho_tv_lastest_arrive);
		tvRoomCount = (TextView) orderproductview.findViewById(R.id.ho_tv_roomcount);
		lastOrderTime = (LinearLayout) orderproductview.findViewById(R.id.ho_ll_lastest_arrive);
		orderHotelName = (TextView) orderproductview.findViewById(R.id.orderHotelName);
		orderHotelName.setText(strHotelName);
		orderInLiveDate = (TextView) orderproductview.findViewById(R.id.orderInLiveDate);
		orderInLiveDate.setText(strCheckInDate);
		orderOutLiveDate = (TextView) orderproductview.findViewById(R.id.orderOutLiveDate);
		orderOutLiveDate.setText(strCheckOutDate);
		hotelprice = (TextView) orderproductview.findViewById(R.id.hotelprice);
		hotelprice.setText(product.getSellPrice());
		orderRoom = (TextView) orderproductview.findViewById(R.id.orderRoom);
		submitBtn = (Button) orderproductview.findViewById(R.id.ho_btn_submit);
		orderRoom.setText(product.getRoomName() + "(" + product.getPlanName() + ")");
		// Each overlay handler pushes its layout onto HoldView first and then binds the views
		// inside it, so the push must come before the init call.
		lastOrderTime.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				orderdialog = (LinearLayout) mHoldView.addNewView(
						R.layout.dialog_lastest_arrive);
				initlisttime();
			}
		});		

		ho_ll_roomcount.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showRoomCountDialog();
			}

		});

		submitBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (checkInput()) {
					submitOrder();
				}
			}
		});
		listViewPerson.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				choiceHotelPerson = (LinearLayout) mHoldView.addNewView(
						R.layout.choice_hotelpeeson);
				initPersonChoice();
			}
		});
		
		cancelBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeNewView();
				
			}
		});

		// 时间选择（信用卡）
		ho_ll_3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// dateDialog is created at the end of initorder, before any tap can reach this
				// listener.
				dateDialog.show();
			}
		});

		// 选择证件类型
		choiceCardList.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				choiceCardView = (LinearLayout) mHoldView.addNewView(
						R.layout.dialog_card);
				initCard();
			}
		});
		// 选择银行
		choiceCardList2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				choiceCardView2 = (LinearLayout) mHoldView.addNewView(
						R.layout.dialog_card2);
				initCard2();
			}
		});

		DateDialog.Bulider ab = new DateDialog.Bulider(HotelOrderActivity.this);
		dateDialog = ab.createDialog(null);
		// The picker reports the date as "year-month..."; spyear and spmonth are kept for the card
		// expiry checks in checkInput and for the order request.
		ab.setMonDateSelcetor(new onDateSelcetor() {
			public void ondatechange(String date) {
				dateStr = date.split("-");
				effectiveDate.setText(dateStr[0] + "年" + dateStr[1] + "月");
				spmonth = dateStr[1];
				spyear = dateStr[0];
			}
		});
	}

	private boolean checkInput() {
		// Nothing is checked until the confirmed price has arrived. After that, checks run in form
		// order and stop at the first failure with an error dialog.
		if (blnGotElongPrice) {
			for (int i = 0; i < liveinPerson; i++) {
				if (CheckInput.isEmpty(
						((TextView) llLivein.findViewById(i)).getText()
								.toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_live_person_c) + (i + 1)
									+ r.getString(R.string.cannot_empty), true);
					((TextView) llLivein.findViewById(i)).setFocusable(true);
					((TextView) llLivein.findViewById(i)).requestFocus();
					return false;
				}
				// A true result from NameIsOK rejects the name; the dialog asks the user not to
				// use a courtesy title as a guest name.
				if (CheckInput.NameIsOK(((TextView) llLivein.findViewById(i))
						.getText().toString().trim(), HotelOrderActivity.this)) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							"入住人姓名请勿使用先生、小姐、女士、老师", true);
					((TextView) llLivein.findViewById(i)).setFocusable(true);
					((TextView) llLivein.findViewById(i)).requestFocus();
					return false;
				}
				// Keeps up to four recent guest names in preferences keys hotl_in_name0..3, where
				// "s" marks an empty slot. A name goes into the first empty slot, or nothing
				// changes if it is already in the slot being checked. With slots A, B, C, D all
				// full, a new name E shifts them to B, C, D, E.
				for (int num = 0; num < 4; num++) {
					if (mPreferencesHelper.getValue("hotl_in_name" + num, "s")
							.equals("s")) {
						mPreferencesHelper.setValue(
								"hotl_in_name" + num,
								((TextView) llLivein.findViewById(i))
										.getText().toString().trim());
						break;
					} else {
						if (((TextView) llLivein.findViewById(i))
								.getText()
								.toString()
								.trim()
								.equals(mPreferencesHelper.getValue(
										"hotl_in_name" + num, "s"))) {
							break;
						} else {
							if (mPreferencesHelper.getValue("hotl_in_name3",
									"s").equals("s")) {
								continue;
							} else {
								mPreferencesHelper.setValue("hotl_in_name0", mPreferencesHelper.getValue("hotl_in_name1"));
								mPreferencesHelper.setValue("hotl_in_name1", mPreferencesHelper.getValue("hotl_in_name2"));
								mPreferencesHelper.setValue("hotl_in_name2", mPreferencesHelper.getValue("hotl_in_name3"));																
								mPreferencesHelper.setValue("hotl_in_name3", ((TextView) llLivein.findViewById(i))
														.getText().toString()
														.trim());
								// Setting num to 4 ends the slot loop after the shift.
								num = 4;
							}
						}
					}
				}
			}
			if (CheckInput.isEmpty(etContacterName.getText().toString().trim())) {
				DialogHelper.showErrorDialog(HotelOrderActivity.this,
						r.getString(R.string.ho_contact_person_c)
								+ r.getString(R.string.cannot_empty), true);
				return false;
			}
			if (!CheckInput.isMobileNumber(etContacterMobile.getText()
					.toString().trim())) {
				DialogHelper.showErrorDialog(HotelOrderActivity.this,
						r.getString(R.string.ho_contact_mobile_c)
								+ r.getString(R.string.format_error), true);
				return false;
			}
			// Card fields are checked only when the guarantee panel is visible, matching what
			// submitOrder sends.
			if (rlGuaranteePage.getVisibility() == View.VISIBLE) {
				if (!CheckInput.isBankCard(etCardNo.getText().toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_cardno_c)
									+ r.getString(R.string.format_error), true);
					return false;
				}
				if (spmonth == null || "".equals(spmonth) || spyear == null
						|| "".equals(spyear)) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this, "请选择信用卡有效期", true);
					return false;
				}
				// The month must be numeric and a valid month, and the year must be exactly four
				// characters.
				if (!CheckInput.isInt(spmonth.toString())
						|| !CheckInput.isLength(spyear.toString(), 4)
						|| !CheckInput.isMonth(spmonth.toString())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_validity_c)
									+ r.getString(R.string.format_error), true);
					return false;
				}
				if (CheckInput.isEmpty(etCheckCode.getText().toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_check_code_c)
									+ r.getString(R.string.cannot_empty), true);
					return false;
				}
				if (!CheckInput.isLength(etCheckCode.getText().toString().trim(), 3)
						|| !CheckInput.isAllInt(etCheckCode.getText()
								.toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_check_code_c)
									+ r.getString(R.string.must_three_decimal),
							true);
					return false;
				}
				if (CheckInput.isEmpty(etCardHolder.getText().toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.ho_card_personname_c)
									+ r.getString(R.string.cannot_empty), true);
					return false;
				}
				// The ID-number format is checked only when cardType() is 0 or -1, meaning the
				// first type in the list is chosen or the label matches no type; other types skip
				// this check.
				if (cardType() <= 0
						&& !CheckInput.isIdCardNo(etCeitificateNo.getText().toString().trim())) {
					DialogHelper.showErrorDialog(HotelOrderActivity.this,
							r.getString(R.string.fo_card_no)
									+ r.getString(R.string.format_error), true);
					return false;
				}
			}
		} else {
			DialogHelper.showErrorDialog(HotelOrderActivity.this,
					r.getString(R.string.ho_getting_elong_price), true);
			return false;
		}
		return true;
	}

	private void submitOrder() {
		// Shows a progress dialog, then on a worker thread looks up the member by contact mobile.
		// An empty member id stops the submit without posting anything here; getMemberInfo was
		// handed mHandler and reports its own failure. Otherwise the request is built and sent,
		// and code 1 (success) or 2 (failure) is posted.
		final long timeStart = System.currentTimeMillis();
		mProgressdDialog = new TempusDialog.Bulider(HotelOrderActivity.this)
				.sethasNegative(false)
				.setTitle(r.getString(R.string.progress_submit))
				.setnegative(r.getString(R.string.progress_abort),
						null)
				.createDialog(mHandler);
		mProgressdDialog.show();
		new Thread(new Runnable() {
			public void run() {				
				try {					
					LoginData ld = new LoginData(
							HotelOrderActivity.this, false);
					String[] ret = ld.getMemberInfo(
							etContacterMobile.getText().toString().trim(),
							mHandler, "H");
					strMemberId = ret[0];
					strMobile = ret[1];
					strGrade = ret[2];
					if (!"".equals(strMemberId)){
					HotelSubmitDao hotelOrderManager = new HotelSubmitDao(
							HotelOrderActivity.this);
					HotelOrderSubmitRequest request = new HotelOrderSubmitRequest();
					strRoomNumber = String.valueOf(liveinPerson);
					String strSelectedArriveTime = Common.ObjectToString(lastestArriveTime);
					Integer lateTime = 0;
					// "次日" is two characters, so "次日0" gives hour 0 and "20" gives hour 20.
					if(strSelectedArriveTime.indexOf("次日") != -1){
						lateTime = Integer.parseInt(strSelectedArriveTime.substring(2, strSelectedArriveTime.length()));						
					}else{
						lateTime = Integer.parseInt(strSelectedArriveTime);
					}					
					// The early arrival hour is three hours before the late one, moved into the
					// previous day when not positive. For example, late 20 gives 17, late 2 gives
					// 23, late 0 gives 21, and late 3 gives 24. The early time always uses the
					// check-in date.
					Integer earlyTime = lateTime - 3;
					if(earlyTime <=0){
						earlyTime = earlyTime +24;
					}					
					String strEarlyTime = String.valueOf(earlyTime);
					String strLateTime = String.valueOf(lateTime);									
					// Single-digit hours are zero padded, so 7 becomes "07:00:00" after the
					// check-in date, or after the following day for a "次日" hour.
					strLatestArrive = (strSelectedArriveTime.indexOf("次日") != -1 ? Common.getDate(strCheckInDate, 1) : strCheckInDate) + " " + (strLateTime.length()==1?"0"+strLateTime:strLateTime) + ":00:00";
					request.setArrivalEarlyTime(strCheckInDate + " " + (strEarlyTime.length()==1?"0"+strEarlyTime:strEarlyTime) + ":00:00");
					request.setArrivalLateTime(strLatestArrive);
					request.setCheckInDate(strCheckInDate);
					request.setCheckOutDate(strCheckOutDate);
					request.setBackAmount(getBackMoney());
					request.setBackRates(strBackRates);
					request.setCityId(strCityId);
					request.setCityName(strCityName);
					request.setContacterMobile(etContacterMobile.getText()
							.toString().trim());
					request.setContacterName(etContacterName.getText()
							.toString().trim());
					if (rlGuaranteePage.getVisibility() == View.VISIBLE) {
						request.setCreditCardCardNumber(etCardNo.getText()
								.toString().trim());
						request.setCreditCardHolderName(etCardHolder.getText()
								.toString().trim());
						request.setCreditCardIDNumber(etCeitificateNo.getText()
								.toString().trim());
						// A label matching no certificate type gives -1, sent as type 0.
						request.setCreditCardIDType(String.valueOf(Math.max(0, cardType())));
						request.setCreditCardValidMonth(spmonth.toString().trim());
						request.setCreditCardValidYear(spyear.toString().trim());
						request.setCreditCardVeryfyCode(etCheckCode.getText()
								.toString().trim());
						request.setIsSurety("1");
						request.setSpreadId(spreadId + "");
						request.setSuretyInfo(suretyInfo);
					} else {
						request.setIsSurety("0");
					}
					String guestNames = "";
					// Names are read from the guest rows by id and joined with commas; the
					// trailing comma is cut, which needs at least one guest row.
					for (int i = 0; i < liveinPerson; i++) {
						guestNames += ((TextView) llLivein.findViewById(i))
								.getText() + ",";
					}
					guestNames = guestNames.substring(0, guestNames.length() - 1);
					request.setGuestNames(guestNames);
					request.setGuestNum(strRoomNumber);
					request.setHotelID(strHotelId);
					request.setHotelName(strHotelName);
					request.setMemberGrade(strGrade);
					request.setMemberId(strMemberId);
					request.setNotifyType("sms");
					request.setPayType("0");
					request.setRatePlanID(strRatePlanID);
					request.setRoomID(strRoomID);
					request.setRoomName(strRoomName);
					request.setRoomNum(strRoomNumber);
					// Order total = confirmed per-room price × rooms × nights, for example 300 × 2
					// × 3 = 1800.
					request.setTotalPrice(String.valueOf(dblTotalPrice * liveinPerson*diff));
					request.setImei(Common.getIMEICode(HotelOrderActivity.this));
					request.setMobile(strMobile);
					request.setPid(Common.getChannelId(HotelOrderActivity.this));
					request.setWhichProduct("frlx");
					request.setHotelPriceAndPointlist(listBack);
					HotelOrderSubmitResponse response = hotelOrderManager
							.doSubmit(request);

					// A non-empty response message means the order failed; both outcomes record
					// the elapsed time with StatService before posting.
					if (!"".equals(response.getMsg())) {
						StatService.onEventDuration(HotelOrderActivity.this, "F_order", "航班下单耗时", System.currentTimeMillis()
								- timeStart);
						mHandler.obtainMessage(
								2,
								ObjectIsNull.check(response.getMsg()) ? r
										.getString(R.string.ho_submit_fail)
										: response.getMsg()).sendToTarget();
					} else {
						StatService.onEventDuration(HotelOrderActivity.this, "F_order", "航班下单耗时", System.currentTimeMillis()
								- timeStart);
						mHandler.obtainMessage(1, response)
								.sendToTarget();
					}
					}
				} catch (RuntimeException e) {
					StatService.onEventDuration(HotelOrderActivity.this, "F_order", "航班下单耗时", System.currentTimeMillis()
							- timeStart);
					mHandler.obtainMessage(
							2,
							ObjectIsNull.check(e.getMessage()) ? r
									.getString(R.string.ho_submit_fail) : e
									.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Builds one entry per day of the plan, holding that day's date, sale price and rebate
	 * portion; the list is sent with the order.
	 */
	List<BackPointInfos> getDayListInfo(Plan product) {
		List<BackPointInfos> hotelPriceAndPointlist = new ArrayList<BackPointInfos>();
		for (int i = 0; i < product.getDayInfo().size(); i++) {
			BackPointInfos mBackPointInfos = new BackPointInfos();
			mBackPointInfos.setBackpoint(product.getDayInfo().get(i)
					.getBackPortion());
			mBackPointInfos.setData(product.getDayInfo().get(i).getDate());
			mBackPointInfos.setPrice(product.getDayInfo().get(i)
					.getSalePrice());
			hotelPriceAndPointlist.add(mBackPointInfos);
		}
		return hotelPriceAndPointlist;
	}
	/**
	 * Rebate amount × rooms, for example "15" with 2 rooms gives "30.0"; an amount that does not
	 * parse gives "0.0".
	 */
	private String getBackMoney(){
   		String s = "0.0";
   		try{
   			s = String.valueOf(Double.parseDouble(strBackAmount)* liveinPerson);
   		}catch(Exception e){    			
   		}
   		return s;
   	}

	private void showHint() {

		{
			// Asks before leaving unless a failed submission has already been shown. Either way,
			// the activity leaves the ExitApplication registry before finishing.
			if (isSHowEixtHit) {
				AlertDialog.Builder ab = new AlertDialog.Builder(
						HotelOrderActivity.this);
				ab.setTitle(r.getString(R.string.hint));
				ab.setMessage("您还有尚未完成的订单，确定离开？");
				ab.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

							}

						});
				ab.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								ExitApplication.getInstance().remove(HotelOrderActivity.this);
								finish();

							}

						});
				ab.create().show();
			} else {
				ExitApplication.getInstance().remove(HotelOrderActivity.this);
				finish();
			}
		}
	}

	private void showRoomCountDialog() {

		Intent i = new Intent(HotelOrderActivity.this, NineGridSelector.class);
		// The first number in the room-count label, minus one, becomes the picker's zero-based
		// preselected index, so "2" rooms preselects index 1.
		i.putExtra("selectedIndex", FormatValidate.getNumber(tvRoomCount
				.getText().toString())[0] - 1);
		i.putExtra("resourceIndex", R.array.room_count_selector);
		HotelOrderActivity.this.startActivityForResult(i, SELECT_ROOM_COUNT);
	}

	/**
	 * Lists the allowed latest-arrival hours. Picking one stores it, updates the label, closes the
	 * overlay and re-evaluates the guarantee, since the arrival hour can decide whether a
	 * guarantee is needed.
	 */
	private void initlisttime() {
		dla_lv = (ListView) orderdialog.findViewById(R.id.dla_lv);
		cancelTime = (TextView) orderdialog.findViewById(R.id.cancelTime);
		SingleListItemAdapter adapter = new SingleListItemAdapter(this,getLatestArrivalTimeList());
		dla_lv.setAdapter(adapter);
		dla_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) ((LinearLayout) view).findViewById(R.id.sli_tv);
				lastestArriveTime = tv.getText().toString();
				lastOrderTimeView.setText(lastestArriveTime + HotelOrderActivity.this.r.getString(R.string.clock));
				removeNewView();
				showOrHideGuarantee();
			}
		});
		cancelTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeNewView();
			}
		});

	}

	/**
	 * This visibility is also what checkInput and submitOrder test to decide whether card details
	 * are required and sent.
	 */
	private void showOrHideGuarantee() {
		if (isNeedGuarantee()) {
			rlGuaranteePage.setVisibility(View.VISIBLE);
		} else {
			rlGuaranteePage.setVisibility(View.GONE);
		}
	}

	/**
	 * 判断是否需要担保
	 */
	private boolean isNeedGuarantee() {
		// Builds the dates to test from the date type: "1" is check-in only, "2" is each night
		// from check-in while checkDateIsSmallerThan(day, check-out, false) holds, joined with
		// commas, and "3" is today. Rule code 1 tests dates only. Code 2 tests dates or room count
		// when the room-count flag is "1", dates only when it is "0". Code 3 with flag "1" needs
		// both. Anything else needs no guarantee.
		String strDate = "";
		boolean isNeedGuarantee = true;
		if ("1".equals(strDateType)) {
			strDate = strCheckInDate;
		} else if ("2".equals(strDateType)) {
			String strTemp = strCheckInDate;
			while (Common.checkDateIsSmallerThan(strTemp, strCheckOutDate,
					false)) {
				strDate += strTemp + ",";
				strTemp = Common.getDate(strTemp, 1);
			}
			if (strDate.length() > 0)
				strDate = strDate.substring(0, strDate.length() - 1);
		} else if ("3".equals(strDateType)) {
			strDate = Common.getToday();
		}
		if ("1".equals(strGaranteeRulesTypeCode)) {
			isNeedGuarantee = isDateGuarantee(strDate);
		} else if ("2".equals(strGaranteeRulesTypeCode)
				&& "1".equals(strIsRoomCountVouch)) {
			isNeedGuarantee = isRoomCountGuarantee(strDate);
		} else if ("2".equals(strGaranteeRulesTypeCode)
				&& "0".equals(strIsRoomCountVouch)) {
			isNeedGuarantee = isDateGuarantee(strDate);
		} else if ("3".equals(strGaranteeRulesTypeCode)
				&& "1".equals(strIsRoomCountVouch)) {
			if (isDateGuarantee(strDate) && isRoomCountReached())
				isNeedGuarantee = true;
			else
				isNeedGuarantee = false;
		} else {
			isNeedGuarantee = false;
		}
		return isNeedGuarantee;
	}

	/**
	 * 根据最晚到店时间、入住时间 判断是否需要担保
	 */
	private boolean isDateGuarantee(String strDateString) {
		// Guarantee is needed if any date falls between the guarantee start and end dates and its
		// weekday number appears in strWeekSet. When the arrival-time flag is "1", the chosen hour
		// must also be strictly inside the arrival window. A date that throws while parsing is
		// skipped, and false comes back when no date qualifies.
		boolean result = true;
		String[] strDates = strDateString.split(",");
		for (int i = 0; i < strDates.length; i++) {
			try {
				if (Common.checkDateIsSmallerThan(strSuretyStartDate,
						strDates[i], true)
						&& Common.checkDateIsSmallerThan(strDates[i],
								strSuretyEndDate, true)
						&& strWeekSet.indexOf(Common.getDayOfWeek(strDates[i],
								"intvalue")) != -1) {
					if ("1".equals(strIsArriveTimeVouch)) {
						// 存在担保时间段。 判断所选择的最晚到店时间
						String strSelected = lastestArriveTime;
						int intSuretyStart;
						int intSuretyEnd;
						int intSelectedHour;
						String[] strStartTime = strSuretyArriveStartTime
								.split(":");
						String[] strEndTime = strSuretyArriveEndTime.split(":");
						intSuretyStart = Integer.parseInt(strStartTime[0]);
						intSuretyEnd = Integer.parseInt(strEndTime[0]);
						// 担保截至时间比开始时间小，表示跨天
						if (intSuretyStart > intSuretyEnd)
							intSuretyEnd += 24;
						if (strSelected.indexOf("次日") != -1) {
							intSelectedHour = Integer.parseInt(strSelected
									.substring(2, strSelected.length()));
							intSelectedHour += 24;
						} else {
							intSelectedHour = Integer.parseInt(strSelected);
						}
						if (intSelectedHour > intSuretyStart
								&& intSelectedHour < intSuretyEnd) {
							return result;
						}
					} else {
						return result;
					}
				}
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 根据房间间数、入住时间 判断是否需要担保
	 */
	private boolean isRoomCountGuarantee(String strDate) {
		// The date rule is tried first, and only when it does not apply is the room count
		// compared.
		boolean result = false;
		try {
			if (isDateGuarantee(strDate)) {
				return true;
			} else {
				return isRoomCountReached();
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	private boolean isRoomCountReached() {
		try {
			// Rooms at or above the required count need a guarantee; a required count that does
			// not parse means no guarantee.
			return liveinPerson >= Integer.parseInt(strNeedGuaranteeRoomCount);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * For a check-in today, hour entries "7" up to the current hour are removed by exact text, so
	 * at 15 o'clock "7" through "15" disappear. Entries with other text, such as next-day hours,
	 * stay.
	 */
	private String[] getLatestArrivalTimeList() {
		String[] latestArrivalTime = r
				.getStringArray(R.array.latest_arrival_time);
		List<String> ret = new ArrayList<String>();
		int currentHour = Common.getCurrentTimePart("hh");
		if (Common.isToday(strCheckInDate)) {
			for (int i = 0; i < latestArrivalTime.length; i++) {
				ret.add(latestArrivalTime[i]);
			}
				for(int j = 7; j <= currentHour; j++){
					ret.remove(String.valueOf(j));
				}
			return ret.toArray(new String[0]);
		} else {
			return latestArrivalTime;
		}

	}

	/** The index of the chosen certificate type in certification_type, -1 if none. */
	private int cardType() {
		return Arrays.asList(r.getStringArray(R.array.certification_type)).indexOf(card.getText().toString());
	}

	/**
	 * Opens the certificate-type overlay with the current label preselected, or the first type
	 * when no entry matches. Picking a type writes its text into card, which cardType reads back.
	 */
	private void initCard() {
		cancelCard = (TextView) choiceCardView.findViewById(R.id.cancelCard);
		card_lv = (ListView) choiceCardView.findViewById(R.id.card_lv);
		data = getResources().getStringArray(R.array.certification_type);
		cancelCard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeNewView();
			}
		});
		cardAdapter = new ChoiceCardAdapter(HotelOrderActivity.this, getResources().getStringArray(R.array.certification_type));
		if (card.getText().toString() != null) {
			for (int i = 0; i < data.length; i++) {

				if (card.getText().equals(data[i])) {
					cardAdapter.setSelected(i);
					break;
				} else {
					cardAdapter.setSelected(0);
				}
			}

		}
		card_lv.setAdapter(cardAdapter);
		card_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cardAdapter.setSelected(position);
				cardAdapter.notifyDataSetChanged();
				// 选中项背景颜色
				TextView tv = (TextView) ((RelativeLayout) view)
						.findViewById(R.id.choice_activ_tv);
				card.setText(tv.getText().toString());
				removeNewView();
			}
		});

	}

	/**
	 * Same pattern for banks. The chosen position plus one is kept in spreadId, so the first bank
	 * is 1 and 0 means none picked.
	 */
	private void initCard2() {
		TextView cancelCardTv = (TextView) choiceCardView2
				.findViewById(R.id.cancelCard);
		final ListView card_lv2 = (ListView) choiceCardView2
				.findViewById(R.id.card_lv);
		final String[] banks = getResources().getStringArray(R.array.bank);
		cancelCardTv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				removeNewView();
			}
		});
		final ChoiceCardAdapter cardAdapter2 = new ChoiceCardAdapter(
				HotelOrderActivity.this, getResources().getStringArray(
						R.array.bank));
		if (card2.getText().toString() != null) {
			for (int i = 0; i < banks.length; i++) {

				if (card2.getText().equals(banks[i])) {
					cardAdapter2.setSelected(i);
					break;
				} else {
					cardAdapter2.setSelected(0);
				}
			}

		}
		card_lv2.setAdapter(cardAdapter2);
		card_lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				cardAdapter2.setSelected(position);
				cardAdapter2.notifyDataSetChanged();
				// 选中项背景颜色
				TextView tv = (TextView) ((RelativeLayout) view)
						.findViewById(R.id.choice_activ_tv);
				card2.setText(tv.getText().toString());
				removeNewView();
				spreadId = position + 1;
			}
		});

	}
	/**
	 * Names ticked in the guest chooser; setHotelNameList copies them into the guest rows.
	 */
	private ArrayList<String> mlist;
	private void initPersonChoice() {		
		check_presonlv = (ListView) choiceHotelPerson.findViewById(R.id.check_presonlv);			
		addHotelName = (TextView) choiceHotelPerson.findViewById(R.id.addHotelName);
		editTextName = (EditText) choiceHotelPerson.findViewById(R.id.editTextName);				
		cancelChoicePerson = (TextView) choiceHotelPerson.findViewById(R.id.cancelChoicePerson);
		finishChoiceBtn = (TextView) choiceHotelPerson.findViewById(R.id.finishChoiceBtn);		
		mStrings = new ArrayList<String>() ;
		mlist = new ArrayList<String>() ;
		// The chooser list comes from the comma-joined "hotl_in_name" preference. That key is
		// separate from the four numbered recent-name slots kept by checkInput.
		if(!mPreferencesHelper.getValue("hotl_in_name","s").equals("s")){
			String[] mlistName = mPreferencesHelper.getValue("hotl_in_name").split(",");
			for (int i = 0; i < mlistName.length; i++) {			
				mStrings.add(mlistName[i]);
			}
		}						
		adapter = new MyAdapter(this, mStrings, mHoldView);
		adapter.setEditName(this);
		check_presonlv.setAdapter(adapter); 
		check_presonlv.setItemsCanFocus(false);
		check_presonlv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		check_presonlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {				
				// The checkbox lives in the row's ViewHolder tag; its new state is stored in
				// adapter.isSelected by position, where the finish button reads it.
				MyAdapter.ViewHolder vHollder = (MyAdapter.ViewHolder) view.getTag();
				vHollder.cBox.toggle();
				adapter.isSelected.put(position, vHollder.cBox.isChecked());							
			}
		});
		//添加按钮
		addHotelName.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// Adding a name rebuilds the adapter, which drops the ticks made so far, and saves
				// the whole list back to the preference.
				if(!editTextName.getText().toString().equals("") && editTextName.getText().toString() != null){					
					mStrings.add(editTextName.getText().toString());
					adapter = new MyAdapter(HotelOrderActivity.this, mStrings, mHoldView);
					check_presonlv.setAdapter(adapter);	
					check_presonlv.setItemsCanFocus(false);
					check_presonlv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
					editTextName.setText("");					
					String guestNames = "";
					for (int i = 0; i < mStrings.size(); i++) {
						guestNames += mStrings.get(i) + ",";
					}
					guestNames = guestNames.substring(0, guestNames.length() - 1);
					mPreferencesHelper.setValue("hotl_in_name", guestNames);															
				}else{
					Toast.makeText(HotelOrderActivity.this, "请输入姓名", 1000).show();
				}
								
			}
		});
		//取消按钮
		cancelChoicePerson.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeNewView();
			}
		});
		//完成按钮
		finishChoiceBtn.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Counts ticked names; more names than rooms are rejected and the picks cleared,
				// none picked shows a prompt, and otherwise the rows are filled and the overlay
				// closed.
				int count = 0;
				for(int i = 0; i < adapter.getCount(); i++){
				     if(adapter.isSelected.get(i)){
				    	 count = count + 1;
				    	 mlist.add(mStrings.get(i));
				     }
				}
				if(count > liveinPerson){					
					mlist.clear();
					Toast.makeText(HotelOrderActivity.this, "每间房只能填写一个入住人", 1000).show();					
				}else{
					if(mlist.size()!=0){
						setHotelNameList();
						removeNewView();
					}else {
						Toast.makeText(HotelOrderActivity.this, "请添加入住人", 1000).show();
					}
				}											
			} 
		});

	}

	/**
	 * Ticks each saved name that equals the text already in a guest row, so the chooser can
	 * reflect the current form.
	 */
	private void getListName(){
		for(int i = 0; i < liveinPerson; i++){
			if(!((TextView) llLivein.findViewById(i)).getText().equals("") && ((TextView) llLivein.findViewById(i)).getText() != null){				
				for(int j = 0; j < mStrings.size(); j++){
					if(mStrings.get(j).equals(((TextView) llLivein.findViewById(i)).getText())){
						adapter.isSelected.put(j, true);						
					}					
				}				
			}
		}
	}

	/**
	 * Clears every guest row, then fills rows 0..n-1 in the order the names were picked; the
	 * finish check keeps n within liveinPerson.
	 */
	private void setHotelNameList(){
		for(int j = 0; j < liveinPerson; j++){
			((TextView) llLivein.findViewById(j)).setText("");
		}
		for(int i = 0; i < mlist.size(); i++){
			((TextView) llLivein.findViewById(i)).setText(mlist.get(i));
		}

	}
	/**
	 * The base layout always stays; only an overlay above it is popped.
	 */
	public void removeNewView(){
		if (mHoldView.getNewViewCount() > 1)
			mHoldView.removeNewView();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the top overlay if one is open, otherwise the activity. The method returns
		// false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (mHoldView.getNewViewCount() > 1) {
				mHoldView.removeNewView();
			} else
				finish();
		}
		return false;
	}

	/**
	 * The shared map manager is stopped while the page is hidden and restarted in onResume.
	 */
	protected void onPause() {
		MainApplication app = (MainApplication) getApplication();
		if (app.mBMapMan != null)
			app.mBMapMan.stop();
		super.onPause();
	}

	protected void onResume() {
		MainApplication app = (MainApplication) getApplication();
		app.mBMapMan.start();
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderonelist);
		mHoldView = (HoldView) findViewById(R.id.holdView);
		mHoldView.initHoldView(this);

		for (int i = 0; i < mHoldView.getChildCount(); i++) {
			Log.d("PersonalCenterMain", "i = " + i
					+ mHoldView.getChildAt(i).getTag());
		}

		// Order matters: initialParams sets r and the dates, initMainControl adds the five pages
		// before switchTab indexes them, and InitCotrolTab1 then starts the room query that fills
		// the rest.
		initialParams();
		initMainControl();
		switchTab(null);
		InitcotrolTab();
		InitCotrolTab1();
	}

	private void initMainControl() {
		int star;
		if ((!TextUtils.isEmpty(strStar))) {
			star = Integer.parseInt(strStar);
			TextView tvstar = (TextView) findViewById(R.id.star);
			// Star 0 or 1 is labelled economy and 2 to 5 get a star label; other numbers leave the
			// text unchanged, and non-numeric text throws.
			if (star == 0 || star == 1) {
				tvstar.setText("经济型酒店");
			} else if (star == 2) {
				tvstar.setText("二星级酒店");
			} else if (star == 3) {
				tvstar.setText("三星级酒店");
			} else if (star == 4) {
				tvstar.setText("四星级酒店");
			} else if (star == 5) {
				tvstar.setText("五星级酒店");
			}
		}

		mViewFlipper = (ViewFlipper) findViewById(R.id.vp);
		lay1 = LayoutInflater.from(this)
				.inflate(R.layout.hotel_order_list, null);
		lay2 = LayoutInflater.from(this).inflate(R.layout.hotel_order_pic, null);
		lay3 = LayoutInflater.from(this).inflate(R.layout.hotel_tast, null);
		lay4 = LayoutInflater.from(this).inflate(R.layout.hotel_map, null);
		lay5 = LayoutInflater.from(this)
				.inflate(R.layout.hotelorder_detail, null);
		// Pages are added in tab order, so a tab index is also the flipper's child index.
		mViewFlipper.addView(lay1);
		mViewFlipper.addView(lay2);
		mViewFlipper.addView(lay3);
		mViewFlipper.addView(lay4);
		mViewFlipper.addView(lay5);
	}

	private void initialParams() {
		r = getResources();		
		strHotelId = getIntent().getStringExtra("hotelid");
		strHotelName = getIntent().getStringExtra("hotel");
		strCityId = getIntent().getStringExtra("cityId");
		strCityName = getIntent().getStringExtra("cityName");
		strHotelStar = getIntent().getStringExtra("hotelStar");
		strAdminRegionName = getIntent().getStringExtra("adminRegionName");
		strScore = getIntent().getStringExtra("score");
		strStar = getIntent().getStringExtra("star");
		strCheckInDate = getIntent().getStringExtra("in");
		// Missing dates default to a stay from today to tomorrow.
		if (TextUtils.isEmpty(strCheckInDate)) {
			strCheckInDate = Common.getToday();
		}
		strCheckOutDate = getIntent().getStringExtra("out");
		if (TextUtils.isEmpty(strCheckOutDate)) {
			strCheckOutDate = Common.getDate(Common.getToday(), 1);
		}
		location = getIntent().getStringExtra("location");
		commercial = getIntent().getStringExtra("commercial");
		thumbImage = getIntent().getStringExtra("thumbImage");
	}

	private void bindHotelRooms() {
		// A check-out earlier than check-in is rejected with a toast and no query.
		if (Common.checkDateIsSmallerThan(strCheckOutDate, strCheckInDate,true)) {
			Toast.makeText(HotelOrderActivity.this, "离店日期不能小于入店日期", 100)
					.show();
			return;
		}
		mProgressdDialog = Common.getProgressDialog(mHandler,HotelOrderActivity.this, mProgressdDialog,r.getString(R.string.progress_hotel),r.getString(R.string.progress_abort));
		mProgressdDialog.show();
		// Runs on a worker thread and writes every hotel field from the response before posting
		// LAY1_UPATE. The handler must therefore read them only after that message arrives. A
		// non-empty response message or any RuntimeException posts LAY1_ERROR instead.
		new Thread(new Runnable() {
			public void run() {
				try {
					queryRoomListInput request = new queryRoomListInput();
					request.setCheckInDate(strCheckInDate);
					request.setCheckOutDate(strCheckOutDate);
					request.setCityID(strCityId);
					request.setHotelID(strHotelId);
					request.setQueryType("");
					request.setRoomPlanID(0);
					NewQueryhotelInfo query = new NewQueryhotelInfo(
							HotelOrderActivity.this);
					queryRoomListOutput roomListOutput = query.getHotelRoomList(request);
					if ("".equals(roomListOutput.getMessage())) {
						hotelRoomList = roomListOutput.getRoomList();	
						bigIMG = roomListOutput.getBigImage();
						commercial = roomListOutput.getHotelCommerical();
						location = roomListOutput.getHotelAddress();
						strHotelTel = roomListOutput.getHotelTel();
						strDiningFacilities = roomListOutput.getDiningFacilites();
						strFeatures = roomListOutput.getFeatures();
						strHotelFacilities = roomListOutput.getHotelFacilites();
						if (!TextUtils.isEmpty(roomListOutput.getLatitude()))
							dblLatitude = Double.valueOf(roomListOutput.getLatitude());
						if (!TextUtils.isEmpty(roomListOutput.getLongitude()))
							dblLongitude = Double
									.valueOf(roomListOutput.getLongitude());
						strPayCards = roomListOutput.getPayCards();
						strRecreationFacilities = roomListOutput.getRecreationFacilities();
						strAdminRegionName = roomListOutput.getArea();
						hotelTrafficList = roomListOutput.getTrafficList();
						traffic = "";
						// Builds one line per traffic entry, of the form "距 <name> <distance>公里".
						for (int y = 0; y < hotelTrafficList.size(); y++) {
							traffic += "距 "
									+ hotelTrafficList.get(y).getTrafficName()
									+ " "
									+ hotelTrafficList.get(y).getDistance()
									+ "公里" + "\n";
						}
						mHandler.obtainMessage(LAY1_UPATE, roomListOutput.getMessage()).sendToTarget();
					} else {
						mHandler.obtainMessage(LAY1_ERROR,
								r.getString(R.string.holv_room_error))
								.sendToTarget();
					}
				} catch (RuntimeException e) {
					mHandler.obtainMessage(LAY1_ERROR, e.toString())
							.sendToTarget();
				}
			}
		}).start();
	}

	private int[] supportBank = { R.drawable.card_2, R.drawable.card_1,
			R.drawable.card_3, R.drawable.card_4, R.drawable.card_5,
			R.drawable.card_6 };

	/**
	 * With an index, every tab gets the plain background, the selected tab the green one, and the
	 * flipper shows that page. With null, the tabs are tagged 0..4, given listeners that call back
	 * here with their tag, and page 0 is shown.
	 */
	void switchTab(String TabIndex) {

		TextView[] views = new TextView[] {
				(TextView) findViewById(R.id.tab1),
				(TextView) findViewById(R.id.tab2),
				(TextView) findViewById(R.id.tab3),
				(TextView) findViewById(R.id.tab4),
				(TextView) findViewById(R.id.tab5), };

		if (TabIndex != null) {
			int selected = Integer.parseInt(TabIndex);
			int length = views.length;
			for (int i = 0; i < length; i++) {
				views[i].setBackgroundResource(R.drawable.img_calendar);
			}
			views[selected].setBackgroundResource(R.drawable.img_green);
			mViewFlipper.setDisplayedChild(selected);
			return;
		}
		int tag = viewTag1;
		for (TextView tab : views) {
			tab.setTag(tag);
			tab.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					switchTab(Integer.toString((Integer) v.getTag()));
				}
			});
			tag++;
		}
		switchTab("0");
	}

	// 发评论查看酒店是否入住
	void queryHotelIsSupportComment() {
		// The server decides whether this hotel can be commented on. Success posts
		// IS_SUPPORT_DIANPING, which only dismisses the dialog; any other result shows the
		// message.
		new TempusDialog.Bulider(HotelOrderActivity.this);
		mProgressdDialog = Common.getProgressDialog(mHandler,
				HotelOrderActivity.this, mProgressdDialog, "请稍候...",
				"终止");
		mProgressdDialog.show();
		new Thread(new Runnable() {
			public void run() {
				String MHotelOrderId = null;
				HotelComment MHotelComment = new HotelComment(
						HotelOrderActivity.this);
				int isSupportDianPing = MHotelComment
						.hotelCanComment(strHotelId);
				if (HotelComment.RESULT_SUCESS == isSupportDianPing) {
					mHandler.obtainMessage(IS_SUPPORT_DIANPING, MHotelOrderId)
							.sendToTarget();
				} else {
					mHandler.obtainMessage(LAY1_ERROR, "请入住之后再点评吧")
							.sendToTarget();
				}
			}
		}).start();
	}

	// 查询喜好度为action的评论
	void queryComment(final String action) {// 查询评论列表
		// A new progress dialog is shown only when one already exists and is not showing. Results
		// come back as QUERY_COMMENT_SUCESS with the response, or QUERY_COMMENT_FAILED when it is
		// null.
		if (mProgressdDialog != null && !mProgressdDialog.isShowing()) {
			mProgressdDialog = Common.getProgressDialog(mHandler,
					HotelOrderActivity.this, mProgressdDialog, "查询评论列表",
					r.getString(R.string.progress_abort));
			mProgressdDialog.show();
		}
		new Thread() {
			public void run() {
				getCommentResPonse respo = new HotelComment(
						HotelOrderActivity.this).getcomments(strHotelId, HotelComment.QUERY_COMMENT_BY_HOTEL,
		action);
				if (respo != null) {
					mHandler.obtainMessage(QUERY_COMMENT_SUCESS, respo)
							.sendToTarget();
				} else {
					mHandler.obtainMessage(QUERY_COMMENT_FAILED)
							.sendToTarget();
				}

			}
		}.start();
	}

	/**
	 * The rating comes from strScore, cut the same way as in the header, and the counts come from
	 * the public fields of the comment adapter just created.
	 */
	void updateLay3Title() {
		TextView hao_ping_count = (TextView) lay3
				.findViewById(R.id.hao_ping_count);
		TextView hao_ping_lv = (TextView) lay3.findViewById(R.id.hao_ping_lv);
		TextView hao_ping_lv_disSpourt = (TextView) lay3
				.findViewById(R.id.hao_ping_lv_disSpourt);
		TextView hao_ping_support = (TextView) lay3
				.findViewById(R.id.hao_ping_support);
		TextView hao_ping_support_point = (TextView) lay3
				.findViewById(R.id.hao_ping_support_point);
		if (!TextUtils.isEmpty(strScore))
			hao_ping_lv.setText(strScore.split("%")[0].split("好评度:")[1] + "%好评");
		hao_ping_count.setText("总共有" + mHotelCommetListAdapter.commentCounts
				+ "人点评");
		hao_ping_support.setText(mHotelCommetListAdapter.support + "人推荐");
		hao_ping_lv_disSpourt.setText(mHotelCommetListAdapter.unsupport + "人不推荐");
		hao_ping_support_point.setText(mHotelCommetListAdapter.positivePoint
				+ "%人住后推荐");
	}

	/**
	 * Each row fades in over 300 ms while sliding down from one own height above to its place;
	 * children start half an animation apart.
	 */
	private LayoutAnimationController getListAnim() {
		AnimationSet set = new AnimationSet(true);

		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, 1,
				0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF,
				0);
		animation.setDuration(500);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.5f);
		return controller;
	}

	// 酒店图片列表
	public class ImageAdapter extends BaseAdapter {

		@Override
		public int getCount() {			
			return jarr.length();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) {
				imageView = (ImageView) getLayoutInflater().inflate(
						R.layout.item_grid_image, parent, false);
			} else {
				imageView = (ImageView) convertView;
			}
			String strimg = "";
			try {						
				strimg = (String) jarr.get(position);
			} catch (JSONException e) {
				e.printStackTrace();
			}		
			if ("".equals(strimg) || "anyType{}".equals(strThumbImage) || "0".equals(Constant.DEFAULT_SHOW_PIC)) {
				imageView.setBackgroundDrawable(r.getDrawable(R.drawable.default_hotel));
			} else {
				Common.loadImage(strimg, imageView, false);
			}
			return imageView;
		}
	}

	/**
	 * Wires the edit overlay bound by editHotelName: the delete icon clears the field, cancel pops
	 * the overlay, and finish saves a non-empty name.
	 */
	public void initEditName(){
		deleteHotelName.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				if (editHotelName != null) {
					editHotelName.setText("");
				}				
			}
		});		
		finished.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editHotelName.getText().toString() != null && !editHotelName.getText().toString().equals("")) {
					// The list is rebuilt from the saved preference, and the adapter is recreated
					// so the chooser shows the new name with no ticks.
					changeName = editHotelName.getText().toString();
					String guestNames = "";
					for (int i = 0; i < mStrings.size(); i++) {
						// The edited name replaces the entry at editedNamePosition, the position handed in by
						// editHotelName. The list is saved again and reloaded from preferences.
						if(i == editedNamePosition){
							guestNames += changeName + ",";
						}else{
							guestNames += mStrings.get(i) + ",";
						}
					}
					guestNames = guestNames.substring(0, guestNames.length() - 1);
					mPreferencesHelper.setValue("hotl_in_name", guestNames);
					if(!mPreferencesHelper.getValue("hotl_in_name","s").equals("s")){
						String[] mlistName = mPreferencesHelper.getValue("hotl_in_name").split(",");
						mStrings.clear();
						for (int i = 0; i < mlistName.length; i++) {			
							mStrings.add(mlistName[i]);
						}
					}								
					adapter = new MyAdapter(HotelOrderActivity.this, mStrings, mHoldView);
					check_presonlv.setAdapter(adapter); 
					check_presonlv.setItemsCanFocus(false);
					check_presonlv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
					editTextName.setText("");					
					removeNewView();

				}
			}
		});		
		cancel.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				removeNewView();
			}
		});
	}

	/**
	 * On a worker thread, loads the favourites list if it is not yet loaded, rejects a hotel
	 * already in it, and asks the server to add the hotel. An integer result becomes the hotel's
	 * hid and the hotel joins the shared list; every failure posts LAY1_ERROR with its own text.
	 */
	private void addHotel() {
		mProgressdDialog = Common.getProgressDialog(mHandler,
				HotelOrderActivity.this, mProgressdDialog,
				r.getString(R.string.progress_query),
				r.getString(R.string.progress_abort));
		mProgressdDialog.show();
		new Thread(new Runnable() {
			public void run() {
				// 常用酒店列表尚未加载时先加载
				if (Constant.DEFAULT_HOTEL_FAVORITES_LIST == null) {
					LoginData ld = new LoginData(HotelOrderActivity.this, false);
					ld.loadHotelFavourite();
					if (Constant.DEFAULT_HOTEL_FAVORITES_LIST == null) {
						mHandler.obtainMessage(LAY1_ERROR,
								r.getString(R.string.sh_add_to_usualhotel_fail))
								.sendToTarget();
						return;
					}
				}
				if (!existsHotelSet(strHotelId)) {
					com.drabevo.frtravel.model.member.Hotel hotel = new com.drabevo.frtravel.model.member.Hotel();
					hotel.setCityname(strCityName);
					hotel.setCityid(strCityId);
					hotel.setHotelname(strHotelName);
					hotel.setHotelid(strHotelId);
					hotel.setHid("");
					hotel.setMemberid(Constant.MEMBER_ID);
					FavouriteHotelManage fhm = new FavouriteHotelManage(
							HotelOrderActivity.this);
					String result = fhm.addHotel(hotel);
					if (!"".equals(result) && CheckInput.isInt(result)) {
						hotel.setHid(result);
						Constant.DEFAULT_HOTEL_FAVORITES_LIST.add(hotel);
						mHandler.obtainMessage(LAY2_ADD_HOTEL_SUCCESS)
								.sendToTarget();
					} else {
						mHandler.obtainMessage(LAY1_ERROR,
								r.getString(R.string.add_to_favorites_fail))
								.sendToTarget();
					}
				} else {
					mHandler.obtainMessage(LAY1_ERROR,
							r.getString(R.string.sh_hotel_already_exist))
							.sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Linear scan of the shared favourites by hotel id; a list that is not loaded counts as not
	 * present.
	 */
	private boolean existsHotelSet(String hotelId) {
		List<com.drabevo.frtravel.model.member.Hotel> hotelList = Constant.DEFAULT_HOTEL_FAVORITES_LIST;
		if (hotelList != null) {
			for (int i = 0; i < hotelList.size(); i++) {
				if (hotelId.equals(hotelList.get(i).getHotelid())) {
					return true;
				}
			}
		}
		return false;
	}

	private String changeName = "";
	@Override
	public void editHotelName(LinearLayout root, HoldView view, int position) {
		finished = (TextView) root.findViewById(R.id.finished);  
		cancel =  (TextView) root.findViewById(R.id.cancel);
		editHotelName =  (EditText) root.findViewById(R.id.editHotelName);
		deleteHotelName =  (ImageView) root.findViewById(R.id.deleteHotelName);				
		editHotelName.setText(mStrings.get(position));
		editedNamePosition = position;
		mHoldView = view;
		initEditName();
	}	
	
}
