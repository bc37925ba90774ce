/*
 * Runs the domestic hotel search screen. It collects the city, stay dates, price or star filter
 * and area, business-district or keyword choices from picker activities. It then requests pages of
 * hotels on worker threads and shows them both in a ListView and as markers on a Baidu MapView.
 * Worker threads post results to mHandler instead of updating views, and the message code decides
 * whether a reply replaces or extends hotelList. A search tag sent back in msg.arg1 lets the
 * handler drop replies from searches that have been replaced. onCreate runs initialParams before
 * initialControls because the controls display the city and dates that initialParams sets, and
 * initMap creates the map objects that onResume and onPause use later.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.CoordinateConvert;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.OverlayItem;
import com.baidu.mobstat.StatService;
import com.palm360.android.mapsdk.util.SDKInit;
import com.beltara.NaviView;
import com.beltara.PersonalCenterMain;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.aapad.DateSelectorPad;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.FormatValidate;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.gloablbean.CheckInPerson;
import com.drabevo.frtravel.model.gloablbean.destinationInfo;
import com.drabevo.frtravel.model.gloablbean.hotelListInput;
import com.drabevo.model.hotel.queryHotelListInput;
import com.drabevo.model.hotel.queryHotelListOutput;
import com.drabevo.net.hotel.NewQueryhotelInfo;
import com.tencent.mm.sdk.platformtools.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 负责实现酒店列表功能
 */
public class HoteldemoActivity extends MapActivity implements View.OnClickListener {

	/**
	 * Footer row with an animated loading image. It is added only when the total is above one
	 * page, and research sets it back to null after removing it.
	 */
	private View vFooter;
	// 酒店列表
	private ListView lv;
	// 首界面头部控件
	private TextView decnight;// 入住晚数
	private TextView hotelCount;
	private TextView tv_todyis_in;// 入住日期是否今天
	private TextView tv_todyis_out;// 离店标签
	private TextView tvLiveindate;
	private TextView tvLiveoutdate;
	private TextView price_text;// 价格排序
	private ImageView iv_sortPrice;// 价格排序上下翻转
	private MainApplication app;// 全局应用对象
	private TextView textprice;
	private TextView tvWeekOut;
	private TextView searchHotelName;
	private TextView inChooseCity;
	private TextView tvcomment;
	private TextView textHeader;
	// 酒店数量控件
	private TextView hoteltotal;
	private LinearLayout allhotelnum;
	// 排序控件
	private LinearLayout prihotel;
	private LinearLayout live_inhoteldate;// 入住日期输入区域
	private LinearLayout live_outhoteldate;// 离店日期输入区域
	private LinearLayout choosecity;// 城市选择区域
	private LinearLayout choosehotel;// 条件搜索区域
	// 确认查找按钮
	private Button btnfind;
	private ImageView orderByCommentpic;
	/**
	 * 酒店列表功能调用百度地图界面
	 */
	/* 浮动在地图上的控件 */
	// 地图关联
	private MKSearch mSearch;
	private View lOCAPopView;// 自定义的位置栏
	private OverItemT overitem;// 用于覆盖物的加载
	private MapController mMapController; // 地图控制类
	private MapView mMapView;// 地图控件
	private Handler mHandler;// 消息获取 更新ui
	private MyLocationOverlay mLocationOverlay;// 显示定位图层
	private GeoPoint pt;// GeoPoint类响应适应地图上传递经纬度及地点
	// 地址
	private String myAdress = null;
	private Drawable marker;
	// pop被弹出的视图
	private View mPopView;
	// 定位监听
	private LocationListener mLocationListener;
	private String[] mMLocation;
	/* xml中的控件 */
	private TextView hl_tv_map;
	private LinearLayout mapview;
	private LinearLayout linera_map;
	private LinearLayout orderByPrice;
	private LinearLayout orderByComment;
	private LinearLayout layout1;

	// 自定义的handler消息类别
	private final int CITY_SELECTOR = 0;
	private final int PRICE_STAR = 10;
	private final int FILTER = 1;
	private final int LOAD_DATA = 18;
	private final int REMOVE_FOOTER = 9;
	private final int NO_RECORD = 11;
	protected static final int NO_HOTEL = 41;
	protected static final int ZHOUBIAN_RESEARCH = 42;
	private static final int SEARCH_EXTEND = 8;

	/**
	 * 1-based page index sent as PageIndex. LOAD_DATA raises it by one, and research resets it to
	 * 1 when the adapter still holds rows.
	 */
	private int intCurrentPage = 1;// 列表数据的当前页
	private String strOrderType = "ASC";// 提交查询酒店列表参数用：值为ASC、DESC
	/**
	 * initData sets this to Price only when strType matches the hl_price_sort string. Otherwise it
	 * sends Default together with a DESC order type.
	 */
	private String strOrderby = "Default";// 提交查询酒店列表参数用：值为Default、Price
											// 默认Default
	private ListViewHelper lvHelper;
	/**
	 * Filled from the city selector's citylocation extra. When it is non-zero, initAction shows
	 * the located address instead of a picked city name.
	 */
	private int citylocation = 0;// 判断城市是否进行了定位：非0表示是，0表示不是
	private String strCityID = "";
	private String strCityName = "";
	private String commercialID = "";
	private String commercialName = "";
	private String quyuId = "";
	private String quyuName = "";

	private Resources r = null;// 引用R资源文件
	private final int LIVE_IN_DATE = 1; // 住店日期
	private final int LIVE_OUT_DATE = 2; // 离店日期
	private final int INITIAL_SUCCESS = 6;// 初始化成功
	private final int LOAD_ADMINREGION_FAIL = 7;// 查询行政区失败
	private final String HOTEL_CITY_ID = "hotelCityId";// 酒店城市ID
	private final String HOTEL_CITY_NAME = "hotelCityName";// 酒店城市名称
	private boolean blnInitialControl = false;// 防止初始化时初始化不全
	private boolean blnIsCityChanged = true;// 城市未改变时不作处理
	/**
	 * Static, so every instance of this activity in the process shares it and a new instance
	 * starts with the last check-in date until initialParams overwrites it.
	 */
	private static String strLiveinDate = "";// 入住日期
	private String strLiveoutDate = "";// 离店日期
	private String todayis = ""; // 是不是今天
	private Dialog mProgressdDialog;
	private String strPrice = "不限";
	private String strType = "";
	/**
	 * True from the moment initData starts a repeated search until its first page is accepted.
	 * While it is true, case 1 of the handler accepts only replies with a non-zero tag equal to
	 * researchTag.
	 */
	private boolean isSelectThread = false;// 是否选中去重新搜索
	/**
	 * Tag of the newest repeated search. Paging through LOAD_DATA reuses it, so later pages pass
	 * the tag check in the handler.
	 */
	private int researchTag = 0;// 重新搜索的线程标记
	/**
	 * True while the next accepted page is the first page of a search. That page replaces
	 * hotelList and rebuilds the adapter, and every later page is appended.
	 */
	private boolean blnInitial = true;
	/**
	 * Backing list of the adapter. The sort buttons reorder this same list in place, so the
	 * positions used by the item-click handler stay in step with what is shown.
	 */
	private ArrayList<HotelInfo> hotelList = new ArrayList<HotelInfo>();// 查询出的酒店列表
	private HotelListAdapter hla;
	// 查询参数
	private String strHotelCount = "";// 查询到的所有酒店数
	/**
	 * Total number of matches reported by the server. getListViewData passes it to the auto-load
	 * helper and uses it to decide whether to add the footer.
	 */
	private int intAllCount = 0;// 查询到的所有酒店数
	/**
	 * Index of the chosen entry in the hotel_rank array, set in onActivityResult. getHotelStar
	 * turns it into the star filter sent with each request.
	 */
	private String strRank = "0";// 酒店星级筛选序号，0：不限
	private String strCheckInDate = "";// 入住日期
	private String strCheckOutDate = "";// 离店日期
	private String strAdminRegionId = "";// 行政区域编号
	private String strAdminRegionName = "";// 行政区域名称
	private int intLowestPrice = 0;// 最小价格
	private int intHighestPrice = 0;// 最大价格
	private String strHotelName = "";// 酒店名称
	private String strHotelID = "";// 酒店id
	private String shangquanId = "";
	private String shangquan = "";
	/**
	 * Index of the last chosen price or star entry. The search button saves it under
	 * hotel_fliter_money.
	 */
	private int SELECTED_PICE_ID = 0;// 上次选中的价格星级

	private PreferencesHelper mPreferences;// 存储引用
	// 目标位置经纬度
	private GeoPoint tempGeoAIM;
	/**
	 * Direction flag shared by the price sort and the comment sort. Each tap on either button
	 * flips it, so the direction alternates across both buttons.
	 */
	private boolean blnPriceASC = false;// 排序方案:false:ASC,true:DESC

	private boolean isMapshow = false;
	// 是否首次搜索
	private Boolean isflag = true;
	// 地图是否以目标位置为中心
	private Boolean ischange = false;

	/**
	 * Request codes for the date pickers. They are checked only in onActivityResult, so the value
	 * 41 does not collide with the handler's NO_HOTEL code.
	 */
	private final int TIME_START = 21;// 开始时间
	private final int TIME_BACK = 41;// 结束时间

	/**
	 * Non-null when the city selector returned an international destination. The search button
	 * then opens GlobalHotelList instead of searching domestically.
	 */
	private destinationInfo cityGuoji = null;
	/**
	 * Keyword from the extended search. initData copies it into strHotelName, and getGuojiIntent
	 * sends it as the property name.
	 */
	private String text;// 搜索关键字

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * 此处调用去除title功能调用方法。
		 */
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		isflag = true;
		app = ((MainApplication) getApplication());

		// 获得资源管理类的对象
		r = getResources();
		// SDK setup runs on its own thread so onCreate returns without waiting for it.
		new Thread() {
			public void run() {
				SDKInit.init(HoteldemoActivity.this);
				Log.i("HoteldemoActivity", "---palm360 init finish---");
			}
		}.start();
		// 设置id 底部状态栏
		((NaviView) findViewById(R.id.naviView)).setSelect(0);
		// 调用preference
		mPreferences = new PreferencesHelper(this, "userData");
		// 获得消息传递的handler对象
		mHandler = new Handler() {
			// The handler is created on the main thread, so every case below runs there and may
			// touch views. Worker threads reach the UI only through messages to it.
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// A page of list results. msg.obj is the hotel list and msg.arg1 is the tag of the
				// search that produced it.
				case 1:
					lOCAPopView.findViewById(R.id.pop_progress).setVisibility(
							View.GONE);
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// Example: the first search sends tag 0 and the next search raises researchTag
					// to 1. A late page tagged 0 is then ignored here, because isSelectThread is
					// true and the tag is 0.
					if (isSelectThread) {
						if (msg.arg1 != 0 && msg.arg1 == researchTag) {
							@SuppressWarnings("unchecked")
							ArrayList<HotelInfo> temp = (ArrayList<HotelInfo>) msg.obj;
							addHotelOnMap(temp);
							// The first page of a search replaces the list, sorts it with
							// HotelInfo's own ordering and builds a new adapter and auto-load
							// helper through getListViewData.
							if (blnInitial) {
								mProgressdDialog.cancel();
								hotelList = temp;
								java.util.Collections.sort(hotelList);
								getListViewData();
								// 设置状态
								blnInitial = false;

							} else {
								// Later pages are appended, and the adapter is told the new count
								// before it redraws.
								hotelList.addAll(temp);// 添加查询到的数据到已有列表
								hla.setCount(hotelList.size());
								hla.notifyDataSetChanged();
							}
							isSelectThread = false;
						}
					} else if (msg.arg1 == researchTag) {
						@SuppressWarnings("unchecked")
						ArrayList<HotelInfo> temp = (ArrayList<HotelInfo>) msg.obj;
						addHotelOnMap(temp);
						if (blnInitial) {
							mProgressdDialog.cancel();
							hotelList = temp;
							java.util.Collections.sort(hotelList);
							getListViewData();
							// 设置状态
							blnInitial = false;

						} else {
							hotelList.addAll(temp);// 添加查询到的数据到已有列表
							hla.setCount(hotelList.size());
							hla.notifyDataSetChanged();
						}
					}
					// 显示列表总数
					hotelCount.setText(strHotelCount);
					break;
				// Sent by loadHotelSetting after the saved member settings load. setDeCity has
				// already run on that thread, so strCityName is ready to show.
				case INITIAL_SUCCESS:// 初始化成功时获取HotelSetting成功后的操作
					// 取消数据加载进度对话框
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// 显示默认城市
					inChooseCity.setText(strCityName);
					break;
				case LOAD_ADMINREGION_FAIL:// 查询行政区失败
					// 取消数据加载进度对话框
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// Error text is optional. A failure with a null message only closes the
					// dialog.
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(
								HoteldemoActivity.this,
								msg.obj.toString(), true);
					}
					break;
				// General failure code. bindHotel, SearchLocaton and loadHotelSetting all use it
				// with the server's message or the exception message.
				case 2:
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(HoteldemoActivity.this,
								msg.obj.toString(), true);
					}
					break;
				case LOAD_DATA:
					// The page number advances before the fetch, so bindHotel requests the next
					// page. Paging carries the current search tag, so its replies are accepted only
					// for the latest search.
					intCurrentPage = intCurrentPage + 1;
					bindHotel(researchTag);
					break;
				// Posted by the auto-load helper registered in getListViewData under the
				// REMOVE_FOOTER code.
				case REMOVE_FOOTER:
					lv.removeFooterView(vFooter);
					break;
				// The server found no hotels or sent an empty first page. The progress dialog is
				// closed and a no-hotel error is shown.
				case NO_RECORD:
					mProgressdDialog.cancel();
					DialogHelper.showErrorDialog(HoteldemoActivity.this,
							r.getString(R.string.hl_no_hotel));
					break;
				// Sent by a nearby search that found nothing. It hides the spinner on the location
				// popup as well as the progress dialog.
				case NO_HOTEL:
					// 取消数据加载进度对话框
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					lOCAPopView.findViewById(R.id.pop_progress).setVisibility(
							View.GONE);

					Toast.makeText(HoteldemoActivity.this, "附近未发现酒店", 100).show();
					break;
				// Nearby results are shown on the map only, while hotelList and the list view keep
				// the last list search. Setting ischange keeps the map on the pressed point while
				// markers are added.
				case ZHOUBIAN_RESEARCH:
					// 取消数据加载进度对话框
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// 地图周边搜索结果显示在地图上
					@SuppressWarnings("unchecked")
					ArrayList<HotelInfo> temp = (ArrayList<HotelInfo>) msg.obj;
					ischange = true;
					addHotelOnMap(temp);
					lOCAPopView.findViewById(R.id.pop_progress).setVisibility(
							View.GONE);
					break;
				}
			}
		};
		// 设置排序类型
		strType = "腾邦推荐";
		// 获取传入参数
		initialParams();
		// 住店日期，离店日期初始化
		initialControls();// 初始化数据

		PersonalCenterMain.doLogin(HoteldemoActivity.this, null, true);

		// 检查版本更新
		TempusActivity.getTempusActivity().checkUpdate(
				HoteldemoActivity.this);
	}

	/**
	 * Location updates and the map manager are stopped while paused. onResume starts the manager,
	 * the compass and, until a fix arrives, location updates again.
	 */
	protected void onPause() {
		app = ((MainApplication) getApplication());

		app.mBMapMan.getLocationManager().removeUpdates(mLocationListener);
		// 关闭定位图层
		this.mLocationOverlay.disableCompass();
		app.mBMapMan.stop();
		super.onPause();
	}

	// 获取数据并放入listview中
	public void getListViewData() {
		// Called for the first page of every search. It builds a new adapter and auto-load helper
		// around the current hotelList.
		lv = (ListView) findViewById(R.id.hl_lv_hotel);

		hla = new HotelListAdapter(HoteldemoActivity.this, hotelList);

		this.lvHelper = new ListViewHelper(lv, hla);
		// 注册listview自动加载效果
		this.lvHelper.registerAutoLoad(mHandler, LOAD_DATA, REMOVE_FOOTER);
		// 设置总记录数
		this.lvHelper.setAllRecordCount(intAllCount);
		// 加载底部加载项
		if (10 < intAllCount) {
			vFooter = View.inflate(HoteldemoActivity.this,
					R.layout.listview_load_wait, null);
			// 加载gif取代原wait条
			GifView gifView1 = (GifView) vFooter.findViewById(R.id.gif_1);
			gifView1.setGifImage(R.raw.wait);
			// The footer is added before setAdapter below, because older ListView versions accept
			// footers only before an adapter is set.
			lv.addFooterView(vFooter);
		}
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int index,
					long id) {
				if (v instanceof LinearLayout) {
					LinearLayout ll = (LinearLayout) v;
					TextView view = (TextView) ll
							.findViewById(R.id.hli_tv_hotelname);
					TextView tvPrice = (TextView) ll
							.findViewById(R.id.hli_tv_price);
					TextView tvScore = (TextView) ll
							.findViewById(R.id.hli_tv_score);
					// 已订完的酒店不能进入预订
					if ("已订完".equals(tvPrice.getText().toString())) {

						DialogHelper
								.showErrorDialog(
										HoteldemoActivity.this,
										r
												.getString(R.string.hlv_soldout),
										true);
					} else {
						// 跳转界面的信息传递
						Intent i = new Intent(HoteldemoActivity.this,
								HotelOrderActivity.class);
						// index is used directly as a hotelList position. The list has no header
						// view, so row positions match list positions.
						i.putExtra("hotel", hotelList.get(index).getName());
						i.putExtra("location", hotelList.get(index)
								.getAddress());
						i.putExtra("strLatitude", hotelList.get(index)
								.getGeoinput().getStarLat());
						i.putExtra("strLongitude", hotelList.get(index)
								.getGeoinput().getStarLgt());
						i.putExtra("hotelid", hotelList.get(index).getId());
						i.putExtra("in", strCheckInDate);
						i.putExtra("out", strCheckOutDate);
						i.putExtra("cityName", strCityName);
						i.putExtra("cityId", strCityID);
						// The star sent here is the search filter from getHotelStar. The separate
						// star extra further down is the hotel's own value.
						i.putExtra("hotelStar", getHotelStar());
						i.putExtra("adminRegionName", strAdminRegionName);
						i.putExtra("commercial", hotelList.get(index)
								.getCommercial());
						i.putExtra("score", tvScore.getText());
						i.putExtra("star", hotelList.get(index).getStar());
						i.putExtra("thumbImage", hotelList.get(index)
								.getThumbImage());
						HoteldemoActivity.this.startActivity(i);
					}
				}
			}
		});
		lv.setAdapter(hla);
		// 初始化查询总记录数
		hla.setCount(hotelList.size());
		hla.notifyDataSetChanged();
	}

	/**
	 * t is the search tag. It comes back in msg.arg1 so the handler can tell which search a page
	 * belongs to.
	 */
	private void bindHotel(final int t) {
		final long timeStart = System.currentTimeMillis();

		new Thread(new Runnable() {

			public void run() {
				try {
					// The request is built from fields that initData fixed when the search
					// started, so later pages keep the same criteria even if the screen changes in
					// between.
					queryHotelListInput request = new queryHotelListInput();
					request.setCheckInDate(strCheckInDate);
					request.setCheckOutDate(strCheckOutDate);
					request.setCityID(strCityID);
					request.setDistrictID(strAdminRegionId);
					request.setHighestPrice(intHighestPrice);
					request.setHotelName(strHotelName);
					request.setHotelStar(getHotelStar());
					// Mode 0 with a zero radius and zero coordinates asks for a city-wide list.
					// SearchLocaton uses mode 1 with real coordinates instead.
					request.setMode("0");
					request.setQueryType("QueryHotelInfo");
					request.setLowestPrice(intLowestPrice);
					request.setChannel("205");
					request.setOrder_type(strOrderType);
					request.setRadius("0.00");
					request.setStarLat("0.00");
					request.setStarLgt("0.00");
					request.setCommercialID(shangquanId);
					request.setOrderby(strOrderby);
					request.setPageIndex(intCurrentPage);
					request.setPageMaxRows(10);
					NewQueryhotelInfo query = new NewQueryhotelInfo(
							HoteldemoActivity.this);
					queryHotelListOutput hil = query.getHotelList(request);
					// A non-empty result message means the server reported an error. That text is
					// shown through handler code 2.
					if (!"".equals(hil.getResultMessage())) {
						StatService
								.onEventDuration(
										HoteldemoActivity.this,
										"hotel-search",
										"酒店列表搜索耗时",
										System.currentTimeMillis()
												- timeStart);
						// 发送消息
						mHandler.obtainMessage(2,
								hil.getResultMessage()).sendToTarget();
					} else {
						strHotelCount = hil.getHotelcount();
						try {
							// A total of zero or an empty first list ends the fetch with
							// NO_RECORD. A total that cannot be parsed becomes 0, but the hotels
							// that arrived are still delivered.
							intAllCount = Integer.parseInt(strHotelCount);
							if (intAllCount == 0
									|| hil.getHotelList().size() == 0) {
								mHandler.obtainMessage(NO_RECORD)
										.sendToTarget();
								return;
							}
						} catch (Exception ex) {
							intAllCount = 0;
						}
						StatService.onEventDuration(HoteldemoActivity.this,
								"hotel-search", "酒店列表搜索耗时", System
										.currentTimeMillis()
										- timeStart);
						// Delivers the hotels with the tag in arg1. The handler decides whether to
						// keep them.
						mHandler.obtainMessage(1, t,
								0, hil.getHotelList()).sendToTarget();

					}
				} catch (RuntimeException e) {
					StatService.onEventDuration(HoteldemoActivity.this,
							"hotel-search", "酒店列表搜索耗时", System
									.currentTimeMillis()
									- timeStart);
					mHandler.obtainMessage(2,
							e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Maps strRank to the server's star filter. "0" gives an empty value, meaning no filter, and
	 * "1" gives "1,2". Any other index n gives n+1, so "3" becomes "4". An empty or null strRank
	 * also gives an empty value.
	 */
	private String getHotelStar() {
		String hotelStar = "";
		if ("0".equals(strRank)) {
			hotelStar = "";
		} else if ("1".equals(strRank)) {
			hotelStar = "1,2";

		} else if (!ObjectIsNull.check(strRank)) {
			hotelStar = String.valueOf(Integer.parseInt(strRank) + 1);
		}

		return hotelStar;
	}

	/**
	 * Converts each hotel's latitude and longitude text into a map point and collects one marker
	 * entry per hotel. The whole set is then handed to HotelLItems with the map and the hotel
	 * popup view.
	 */
	void addHotelOnMap(ArrayList<HotelInfo> temp) {
		ArrayList<ArrayList<Object>> tempArrs = new ArrayList<ArrayList<Object>>();
		double lat = 0.00;
		double lgt = 0.00;
		int i = 0;
		// 逐个酒店坐标加入地图
		for (HotelInfo hotelInfo : temp) {

			GeoInput tempgeo = hotelInfo.getGeoinput();
			lat = Double.parseDouble(tempgeo.getStarLat());
			lgt = Double.parseDouble(tempgeo.getStarLgt());
			// Map points use microdegrees. Example: a latitude of 22.5 becomes 22500000.
			GeoPoint geoPoint = new GeoPoint((int) (lat * 1e6),
					(int) (lgt * 1e6));
			// 接口实现高德地图的经纬度转换百度地图的经纬度
			geoPoint = CoordinateConvert.fromGcjToBaidu(geoPoint);
			// bundle转换解码
			geoPoint = CoordinateConvert.bundleDecode(geoPoint);
			if (tempGeoAIM == null) {
				tempGeoAIM = geoPoint;
			}
			// Without ischange, the map is recentred on every hotel in turn, so it ends on the
			// last one in the list.
			if (ischange) {
				mMapController.setCenter(tempGeoAIM);
			} else {
				mMapController.setCenter(geoPoint); // 设置地图中心点
			}
			// A lowest price of "0" is shown on the marker as sold out. Any other price is shown
			// after a currency sign.
			if ("0".equals(hotelInfo.getLowestPrice())) {
				tempArrs = HotelLItems.getGeoList(tempArrs, geoPoint,
						hotelInfo.getName(), hotelInfo.getAddress(),
						hotelInfo.getStar(), "已订完", hotelInfo);
			} else {
				tempArrs = HotelLItems.getGeoList(tempArrs, geoPoint,
						hotelInfo.getName(), hotelInfo.getAddress(),
						hotelInfo.getStar(), "￥"
								+ hotelInfo.getLowestPrice(), hotelInfo);
			}
			i++;
		}
		new HotelLItems(this, tempArrs, mMapView, mPopView);
	}

	/**
	 * A caller that passes a city ID, a city name and a check-in date sets those values. Otherwise
	 * the city comes from saved or default settings and the stay is today to tomorrow.
	 */
	private void initialParams() {
		// 获取传递过来的参数
		Intent intent = getIntent();
		if (!ObjectIsNull.check(intent.getStringExtra("cityId"))
				&& !ObjectIsNull.check(intent.getStringExtra("cityName"))
				&& !ObjectIsNull.check(intent.getStringExtra("liveinDate"))) {
			// 来自其他界面
			if (!"-1".equals(getIntent().getStringExtra("cityId"))) {
				strCityID = getIntent().getStringExtra("cityId");
				strCityName = getIntent().getStringExtra("cityName");
			} else {// 其它页面没有城市id
				setDeCity();
			}
			String date = getIntent().getStringExtra("liveinDate");
			strLiveinDate = date;
			blnInitialControl = true;
			// Check-out defaults to one day after check-in through Common.getDate.
			String tomorrow = Common.getDate(date, 1);
			strLiveoutDate = tomorrow;
		} else {
			// 默认的值，免得判断分不清楚
			getDefaultStartCity();

			String today = Common.getToday();
			String tomorrow = Common.getDate(today, 1);
			strLiveinDate = today;
			strLiveoutDate = tomorrow;
		}
		// 保存住店和离店日期
		app.strhotelGoDate = strLiveinDate;
		app.strhotelBackDate = strLiveoutDate;

		// Area and business-district names for the chosen city are loaded off the main thread into
		// the application caches that SEARCH_EXTEND reads.
		new Thread() {
			public void run() {
				bindShangquan();
			}
		}.start();
	}

	/**
	 * @description: 设置默认城市
	 */
	private void setDeCity() {
		// Runs only when the name or the ID is missing. It then replaces both with the last saved
		// values or the Constant defaults, so the pair always comes from the same source.
		if ("".equals(strCityName) || "".equals(strCityID)) {
			// 从SharedPreferences获取上次城市
			strCityName = getLastValue(HOTEL_CITY_NAME,
					Constant.DEFAULT_HOTEL_CITY);
			strCityID = getLastValue(HOTEL_CITY_ID,
					Constant.DEFAULT_HOTEL_CITY_ID);
		}
	}

	/**
	 * @description: 获取默认城市
	 */
	private void getDefaultStartCity() {
		// A member ID of "0" takes the saved city at once. A member without loaded hotel settings
		// triggers an asynchronous load, and one with loaded settings uses setDeCity.
		if ("0".equals(Constant.MEMBER_ID)) {
			// 未登录时取上次城市或默认城市
			strCityName = getLastValue(HOTEL_CITY_NAME,
					Constant.DEFAULT_HOTEL_CITY);
			strCityID = getLastValue(HOTEL_CITY_ID,
					Constant.DEFAULT_HOTEL_CITY_ID);
			blnInitialControl = true;
		} else {
			if (Constant.DEFAULT_HOTEL_SETTING_ID == null) {
				// 异步登录获取
				loadHotelSetting();
			} else {
				setDeCity();
				blnInitialControl = true;
			}
		}
	}

	/**
	 * @description:登录获取默认城市
	 */
	private void loadHotelSetting() {
		TempusDialog.Bulider ab = new TempusDialog.Bulider(
				HoteldemoActivity.this).sethasNegative(false).setTitle(
				r.getString(R.string.progress_query)).setnegative(
				r.getString(R.string.progress_abort), null);
		// The progress dialog is built around mHandler so its messages reach the same handler.
		mProgressdDialog = ab.createDialog(mHandler);
		mProgressdDialog.show();
		new Thread(new Runnable() {
			public void run() {
				LoginData ld = new LoginData(HoteldemoActivity.this, false);
				String ret = ld.loadHotelSetting();
				// An empty result means success. Either way setDeCity runs on this thread before
				// the UI is told, so the city text shown afterwards is set.
				if ("".equals(ret)) {
					setDeCity();
					mHandler.obtainMessage(INITIAL_SUCCESS).sendToTarget();
				} else {
					setDeCity();
					mHandler.obtainMessage(2, ret)
							.sendToTarget();
					mHandler.post(new Runnable() {
						public void run() {
							inChooseCity.setText(strCityName);
						}
					});
				}
				// Runs after the city is resolved, so the area caches are built for that city.
				bindShangquan();
			}
		}).start();
	}

	/**
	 * Only the located-city mode changes the label. It shows the reverse-geocoded address once one
	 * exists and a locating message until then.
	 */
	void initAction() {
		if (citylocation != 0) {
			if (app.locatonAdress != null) {
				inChooseCity.setText(app.locatonAdress);
			} else {
				inChooseCity.setText("正在定位");
			}
		}
	}

	/**
	 * @description:判断网络连接
	 * @return boolean true:已连接 false:未连接
	 */
	private boolean checkConnection() {
		// 判断网络连接
		boolean isConnected = Common.isNetworkConnected(HoteldemoActivity.this);
		// When there is no network, the dialog's OK button closes the whole screen, so the search
		// does not continue.
		if (!isConnected) {
			// 网络连接失败时显示警告
			showDialog(r.getString(R.string.connection_failed));
		}
		return isConnected;
	}

	/**
	 * @description:显示警告
	 * @param message
	 *            警告信息
	 */
	private void showDialog(String message) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(r.getString(R.string.hint));
		dialog.setMessage(message);
		// Closes this screen on OK. checkConnection relies on this to leave the screen when the
		// network is down.
		dialog.setPositiveButton(r.getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 关闭本页面
						finish();
					}
				});
		dialog.show();
	}

	/**
	 * 
	 * 地图对象初始化 判断是否定位
	 */
	void initloacton() {
		// Runs only when no city has been located yet. The shared BMapManager is created once with
		// the application's key and reused afterwards.
		if (app.locatonCity == null) {
			if (app.mBMapMan == null) {
				app.mBMapMan = new BMapManager(getApplication());
				app.mBMapMan.init(app.mStrKey,
						new MainApplication.MyGeneralListener());
			}
			app.mBMapMan.start();
			initSearchCity();
			// Reverse-geocodes the application's last known location. The result goes to the
			// listener set in initSearchCity and fills the application's located city, point and
			// address.
			if (app.locations != null) {
				mSearch.reverseGeocode(new GeoPoint((int) (app.locations
						.getLatitude() * 1e6), (int) (app.locations
						.getLongitude() * 1e6)));
			}
		}
	}

	private void initSearch() {

		// Replaces the MKSearch created by initSearchCity. initMap calls this, and later reverse
		// geocoding from the location listener and long presses reports to this listener.
		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetPoiDetailSearchResult(int type, int error) {
			}

			@Override
			public void onGetAddrResult(MKAddrInfo result, int iError) {
				// Writes the resolved address into the location popup and records the city on the
				// application object.
				if (result != null) {
					myAdress = result.strAddr;

					TextView address = (TextView) lOCAPopView
							.findViewById(R.id.address);

					app.locatonCity = result.addressComponents.city;
					address.setText(myAdress);
				}
			}

			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {
			}

			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {
			}

			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

			}

			@Override
			public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

			}

			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {

			}
		});

	}

	private void initSearchCity() {

		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetPoiDetailSearchResult(int type, int error) {
			}

			@Override
			public void onGetAddrResult(MKAddrInfo result, int iError) {
				if (result != null) {
					app.geoPt = result.geoPt;
					app.locatonCity = result.addressComponents.city;
					// The stored address is the city, district and street joined with no
					// separator.
					app.locatonAdress = new StringBuilder(
							String.valueOf(result.addressComponents.city))
							.append(result.addressComponents.district).append(
									result.addressComponents.street).toString();
				}
			}

			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {
			}

			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {
			}

			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {

			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

			}

			@Override
			public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {

			}

			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {

			}
		});
	}

	/***
	 * @description：获取当前设置
	 * @param key
	 * @param DEFAULT
	 * @return
	 */
	private String getLastValue(String key, String DEFAULT) {
		// Returns the saved preference value, or the given default when nothing is saved under the
		// key.
		return ((mPreferences.getValue(key) != null) ? mPreferences
				.getValue(key) : DEFAULT);
	}

	/**
	 * @description:初始化控件
	 */
	private void initialControls() {

		// Views are looked up before flushTvDate and initAction write to them. initListHotelView
		// runs last because it also sets up the map.
		textprice = (TextView) findViewById(R.id.textprice);
		decnight = (TextView) findViewById(R.id.decnight);
		tv_todyis_in = (TextView) findViewById(R.id.tv_todyis_in);
		tv_todyis_out = (TextView) findViewById(R.id.tv_todyis_out);
		tvWeekOut = (TextView) findViewById(R.id.tv_hfs_week_back);
		tvLiveindate = (TextView) findViewById(R.id.tv_hfs_date_red);
		tvLiveoutdate = (TextView) findViewById(R.id.tv_hfs_date_red_back);
		inChooseCity = (TextView) findViewById(R.id.rela_hs_nomal_select_city);
		this.searchHotelName = (TextView) findViewById(R.id.searchHotelName);
		this.prihotel = (LinearLayout) findViewById(R.id.prihotel);
		// 酒店出发城市布局
		this.choosecity = (LinearLayout) findViewById(R.id.choosecity);
		this.live_inhoteldate = (LinearLayout) findViewById(R.id.live_inhoteldate);
		this.live_outhoteldate = (LinearLayout) findViewById(R.id.live_outhoteldate);
		this.choosehotel = (LinearLayout) findViewById(R.id.choosehotel);
		this.btnfind = (Button) findViewById(R.id.btnfind);
		btnfind.setOnClickListener(this);
		// 设置监听
		choosecity.setOnClickListener(this);
		live_outhoteldate.setOnClickListener(this);
		live_inhoteldate.setOnClickListener(this);
		choosehotel.setOnClickListener(this);
		prihotel.setOnClickListener(this);

		// 刷新住店日期和离店日期
		flushTvDate();
		// 设置默认城市
		inChooseCity.setText(strCityName);
		// 初始化百度地图并定位城市
		initloacton();
		// 定位主页面初始化
		initAction();
		// 筛选主页面的初始化
		initListHotelView();
	}

	/**
	 * 0 highlights the hotel-count tab, 1 the price sort and 2 the comment sort, and the other two
	 * are greyed. Any other value changes nothing.
	 */
	private void getselected(int i) {
		switch (i) {
		case 0:
			this.allhotelnum
					.setBackgroundColor(getResources().getColor(
							R.color.text_colorBackGround));
			this.orderByPrice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));

			this.orderByComment.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.img_calendar));
			this.hoteltotal.setTextColor(getResources().getColor(
					R.color.text_colorgreen));
			this.hotelCount.setTextColor(getResources().getColor(
					R.color.text_colorgreen));
			this.price_text.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.iv_sortPrice.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			this.tvcomment.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			break;
		case 1:
			this.hoteltotal.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.hotelCount.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.price_text.setTextColor(getResources().getColor(
					R.color.text_colorgreen));
			this.iv_sortPrice.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal2));
			this.tvcomment.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			this.allhotelnum.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			this.orderByPrice.setBackgroundColor(getResources().getColor(
					R.color.text_colorBackGround));
			this.orderByComment.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.img_calendar));
			break;
		case 2:
			this.hoteltotal.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.hotelCount.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.price_text.setTextColor(getResources().getColor(
					R.color.text_colorgray));
			this.iv_sortPrice.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal));
			this.tvcomment.setTextColor(getResources().getColor(
					R.color.text_colorgreen));
			this.orderByCommentpic.setImageDrawable(getResources().getDrawable(
					R.drawable.img_fal2));

			this.allhotelnum.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			this.orderByPrice.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.img_calendar));
			this.orderByComment.setBackgroundColor(getResources().getColor(
					R.color.text_colorBackGround));
			break;
		}
	}

	/**
	 * @description:初始化列表界面
	 */
	private void initListHotelView() {
		// 酒店数 筛选条件
		iv_sortPrice = (ImageView) findViewById(R.id.hl_sort_price);
		price_text = (TextView) findViewById(R.id.price_text);
		layout1 = (LinearLayout) findViewById(R.id.layout1);

		hoteltotal = (TextView) findViewById(R.id.hoteltotal);
		hotelCount = (TextView) findViewById(R.id.hotelCount);
		textHeader = (TextView) findViewById(R.id.textHeader);

		allhotelnum = (LinearLayout) findViewById(R.id.allhotelnum);

		tvcomment = (TextView) findViewById(R.id.tvcomment);
		allhotelnum.setOnClickListener(this);
		orderByCommentpic = (ImageView) findViewById(R.id.orderByCommentpic);
		// 排序控件监听
		orderByPrice = (LinearLayout) findViewById(R.id.orderByPrice);
		orderByPrice.setOnClickListener(this);
		orderByComment = (LinearLayout) findViewById(R.id.orderByComment);
		orderByComment.setOnClickListener(this);
		// The sort controls must exist before initMap because the map setup comes last in the
		// screen setup.
		initMap();
	}

	/**
	 * 初始化地图及地图栏控件
	 */
	private void initMap() {
		this.findViewById(R.id.myMap_gome).setOnClickListener(this);
		this.findViewById(R.id.relative1).setOnClickListener(this);
		this.findViewById(R.id.relative2).setOnClickListener(this);
		hl_tv_map = (TextView) findViewById(R.id.hl_tv_map);
		linera_map = (LinearLayout) findViewById(R.id.mapview);
		linera_map.setOnClickListener(this);
		app = (MainApplication) this.getApplication();
		// Creates the shared map manager on first use and starts it. initMapActivity then
		// registers it with this activity before the MapView is used.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(this.getApplication());
			app.mBMapMan.init(app.mStrKey, new MainApplication.MyGeneralListener());
		}
		app.mBMapMan.start();
		long iTime = System.nanoTime();
		super.initMapActivity(app.mBMapMan);
		iTime = System.nanoTime() - iTime;
		Log.d("MapViewDemo", "the init time is  " + iTime);
		mMapView = (MapView) findViewById(R.id.myMapView1);
		// 设置可以束放大缩小效果
		mMapView.setBuiltInZoomControls(true);
		// 获得地图控制的类对象
		mMapController = mMapView.getController();
		// 地图缩放大小
		mMapController.setZoom(16);

		// 设置是否允许放大时绘制overly效果
		mMapView.setDrawOverlayWhenZooming(true);
		// 获得弹出的view
		mPopView = super.getLayoutInflater()
				.inflate(R.layout.popview, null);
		// 添加所选后弹出的view
		View.OnClickListener mclick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Booking details come from the HotelInfo stored as the hotel popup's tag, and the
				// popup's row and arrow views share this handler.
				HotelInfo mHotelInfo = (HotelInfo) mPopView.getTag();
				Intent i = new Intent(HoteldemoActivity.this,
						HotelOrderActivity.class);
				i.putExtra("hotel", mHotelInfo.getName());
				i.putExtra("location", mHotelInfo.getAddress());
				i.putExtra("hotelid", mHotelInfo.getId());
				i.putExtra("in", strCheckInDate);
				i.putExtra("out", strCheckOutDate);
				i.putExtra("cityName", inChooseCity.getText());
				i.putExtra("cityId", strCityID);
				i.putExtra("hotelStar", mHotelInfo.getStar());
				i.putExtra("adminRegionName", strAdminRegionName);
				i.putExtra("commercial", mHotelInfo.getCommercial());
				i.putExtra("score", mHotelInfo.getScore());
				i.putExtra("star", mHotelInfo.getStar());
				i.putExtra("thumbImage", mHotelInfo.getThumbImage());
				HoteldemoActivity.this.startActivity(i);
			}
		};
		mPopView.findViewById(R.id.rela1).setOnClickListener(mclick);
		mPopView.findViewById(R.id.go_nextpage).setOnClickListener(mclick);
		// 覆盖物标记
		marker = this.getResources().getDrawable(R.drawable.marker_mood);
		// The marker needs bounds matching its own size before overlays can draw it.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker
				.getIntrinsicHeight());
		// 添加弹出框并默认隐藏
		mMapView.addView(mPopView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		mPopView.setVisibility(View.GONE);
		// 定位图层初始化
		mLocationOverlay = new MyLocationOverlay(this, mMapView);
		// 添加定位图层
		mMapView.getOverlays().add(mLocationOverlay);

		mMapView.setOnTouchListener(new MyTouch());// 直接在view上加监听
		// 定位监听初始化
		mLocationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				if (location != null) {
					pt = new GeoPoint(
							(int) (location.getLatitude() * 1e6),
							(int) (location.getLongitude() * 1e6));
					mMapView.getController().animateTo(pt);
					mSearch.reverseGeocode(pt);
					overitem = new OverItemT(marker, pt);
					mMapView.getOverlays().add(overitem);
					// 定位成功后停止监听
					app.mBMapMan.getLocationManager().removeUpdates(
							mLocationListener);
				}
			}
		};
		// The location popup must exist before location updates start, because the reverse-geocode
		// result writes into it.
		addAdress();
		app.mBMapMan.getLocationManager().requestLocationUpdates(
				mLocationListener);
		initSearch();
	}

	/**
	 * 添加地图中的位置弹出框
	 */
	private void addAdress() {
		// The location popup is attached hidden. showAdress and showAdress1 later anchor it to a
		// point.
		lOCAPopView = getLayoutInflater().inflate(
				R.layout.popview_mylocation, null);
		mMapView.addView(lOCAPopView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
				MapView.LayoutParams.TOP_LEFT));
		lOCAPopView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the popup raises it above overlapping map children, such as the hotel
				// popup.
				mMapView.bringChildToFront(lOCAPopView);
			}
		});
		lOCAPopView.setVisibility(View.GONE);
	}

	/**
	 * 刷新住店时间和离店时间的显示
	 */
	void flushTvDate() {
		// Dates are yyyy-MM-dd strings. Characters 5-6 hold the month and 8-9 the day, so the
		// header shows month and day with Chinese unit labels.
		setTodayIs(strLiveinDate);
		tv_todyis_in.setText(todayis);
		tvLiveindate.setText(strLiveinDate.substring(5, 7) + "月"
				+ strLiveinDate.substring(8, 10) + "日");
		//离店的时候不显示是不是今天
		setTodayIs(strLiveoutDate);
		tv_todyis_out.setText("离店");
		// The weekday label is shown for check-out only.
		tvWeekOut.setText("(周" + Common.getDayOfWeek(strLiveoutDate) + ")");
		tvLiveoutdate.setText(strLiveoutDate.substring(5, 7) + "月"
				+ strLiveoutDate.substring(8, 10) + "日");
	}

	/**
	 * 判断日期是否为今天
	 * 
	 * @param str
	 */
	void setTodayIs(String str) {
		if (str.equals(Common.getToday())) {
			todayis = "今天";
		} else {
			todayis = "";
		}
	}

	/**
	 * @param v 响应事件的组件对象
	 *            响应搜索、排序、筛选、日期选择及地图切换事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnfind:// 搜索酒店
			// Both checks must pass. checkConnection closes the screen when offline, and
			// checkInput may show a date error.
			if (checkConnection() && checkInput()) {

				/* 国内酒店 */
				if (cityGuoji == null) {
					ischange = false;
					// 保存本次查询的价格范围设置
					mPreferences.setValue("hotel_fliter_money", String
							.valueOf(SELECTED_PICE_ID));
					// The header shows the chosen city's name followed by a hotel-list label.
					textHeader.setText(inChooseCity.getText().toString()
							+ "酒店列表");
					/*
					 * 下面代码为百度地图实现代码
					 */
					app = ((MainApplication) getApplication());
					// 定位指针移动
					mLocationOverlay.enableCompass();
					// The map manager is restarted before initData, whose search then places
					// results on the map.
					app.mBMapMan.start();
					initData();
				}
				// 国际酒店跳转到国际酒店列表
				if (cityGuoji != null) {
					Intent i = getGuojiIntent();
					i.setClass(this, GlobalHotelList.class);
					startActivity(i);

				}
			}
			break;
		case R.id.orderByPrice:// 跟价格进行的排序
			getselected(1);
			// 排序方案:false:ASC,true:DESC,反向即可跟换方案
			if (hotelList != null && hotelList.size() > 0) {// 不为0的时候进行排序的切换
				HotelInfo hil = new HotelInfo();
				ArrayList<HotelInfo> sortHotel = hotelList;
				for (int j = 0; j < sortHotel.size(); j++)
					sortHotel.get(j).setSort("price");
				// When the flag is true, the sort is followed by a reverse, giving the opposite
				// order. The flag is flipped afterwards, so each tap alternates the direction.
				if (blnPriceASC) {
					iv_sortPrice.setImageDrawable(getResources().getDrawable(
							R.drawable.img_fal2));
					hil.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
					// /倒排下
					Collections.reverse(sortHotel);
				} else {
					iv_sortPrice.setImageDrawable(getResources().getDrawable(
							R.drawable.img_litre2));
					hil.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
				}
				blnPriceASC = !blnPriceASC;
				hla.setAdapter(sortHotel);
				hla.setCount(sortHotel.size());
				hla.notifyDataSetChanged();
			} else {
				Toast.makeText(this, "没有列表", 1000).show();
			}
			break;

		case R.id.choosecity:// 选择城市
			/**
			 * 以下为调用HotelCitySelector.java 选择要去的城市 调用注意 使用
			 * startActivityForResult(intent, CITY_SELECTOR);回调需要根据requestCode，
			 * 区分调用者
			 */
			Intent i = new Intent(HoteldemoActivity.this,
					HotelCitySelector.class);
			i.putExtra("source", "hotel");
			i.putExtra("pageSource", "hotel");
			// The result comes back in onActivityResult under CITY_SELECTOR.
			startActivityForResult(i, CITY_SELECTOR);
			break;
		case R.id.live_inhoteldate:// 选择入住日期
			/**
			 * 以下为调用DateSelectorPad.java 选择入住日期 回调需要根据requestCode，
			 * 区分调用者
			 */
			Intent i1 = new Intent(this, DateSelectorPad.class);
			// The picker opens on the current date, and onActivityResult receives the chosen date
			// under TIME_START or TIME_BACK.
			i1.putExtra("selectedDate", strLiveinDate);
			startActivityForResult(i1, TIME_START);
			break;
		case R.id.live_outhoteldate:// 选择离店日期
			/**
			 * 以下为调用DateSelectorPad.java 选择离店日期 回调需要根据requestCode，
			 * 区分调用者
			 */
			Intent i2 = new Intent(this, DateSelectorPad.class);
			i2.putExtra("selectedDate", strLiveoutDate);
			startActivityForResult(i2, TIME_BACK);
			break;
		case R.id.choosehotel:// 条件搜索
			Intent intent = new Intent();
			intent.setClass(this, HotelExtendSearch.class);
			intent.putExtra("cityId", strCityID);
			// Marks the extended search as coming from an international city when one is selected.
			if (cityGuoji !=null) {
				intent.putExtra("FROM", "GLOABLE");
			}
			// 关键字 区域/商圈 一起传入
			intent.putExtra("searchHotelName", searchHotelName.getText()
					.toString());
			startActivityForResult(intent, SEARCH_EXTEND);
			break;
		case R.id.prihotel:// 价格筛选
			Intent intent1 = new Intent();
			String[] pri = getResources().getStringArray(R.array.price_range);
			String[] sta = getResources().getStringArray(R.array.hotel_rank);
			// The current label is passed only when it matches an entry in the price_range or
			// hotel_rank arrays, so the picker is never given a value it does not list.
			for (int j = 0; j < pri.length; j++) {
				if (textprice.getText().equals(pri[j])) {
					intent1.putExtra("textprice", textprice.getText()
							.toString());
					break;
				}
			}
			for (int j = 0; j < sta.length; j++) {
				if (textprice.getText().equals(sta[j])) {
					intent1.putExtra("textprice", textprice.getText()
							.toString());
					break;
				}
			}
			intent1.setClass(this, HotelPriceActivity.class);
			startActivityForResult(intent1, PRICE_STAR);// 可以拿到价格筛选的值
			break;
		case R.id.mapview:// 列表地图
			// Switches between the list and the map. The flag below records which one is now
			// visible.
			if (isMapshow == true) {// 隐藏地图开启列表
				hl_tv_map.setText("地图");
				layout1.setVisibility(View.VISIBLE);
				findViewById(R.id.myMap_rela).setVisibility(View.GONE);
				findViewById(R.id.hl_lv_hotel).setVisibility(View.VISIBLE);
			} else {// 展开地图隐藏列表
				hl_tv_map.setText("列表");
				layout1.setVisibility(View.GONE);
				findViewById(R.id.myMap_rela).setVisibility(View.VISIBLE);
				findViewById(R.id.hl_lv_hotel).setVisibility(View.GONE);
			}
			// 改变标记量 决定地图进行的处理方案
			isMapshow = !isMapshow ? true : false;
			break;
		case R.id.allhotelnum:
			getselected(0);
			break;
		case R.id.orderByComment:// 按评论排序
			getselected(2);
			if (hotelList != null && hotelList.size() > 0) {// 不为0的时候进行排序的切换
				HotelInfo hil = new HotelInfo();
				ArrayList<HotelInfo> sortHotel = hotelList;
				for (int j = 0; j < sortHotel.size(); j++)
					sortHotel.get(j).setSort("comment");
				// Uses the same shared direction flag as the price sort. A tap here after a price
				// sort therefore continues the alternation rather than starting over.
				if (blnPriceASC) {
					orderByCommentpic.setImageDrawable(getResources()
							.getDrawable(R.drawable.img_fal2));
					hil.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
					// /倒排下
					Collections.reverse(sortHotel);
				} else {
					orderByCommentpic.setImageDrawable(getResources()
							.getDrawable(R.drawable.img_litre2));
					hil.setBerthInfos(sortHotel);
					Collections.sort(sortHotel);
				}
				// 设置排序
				blnPriceASC = !blnPriceASC ? true : false;
				hla.setAdapter(sortHotel);
				hla.setCount(sortHotel.size());
				hla.notifyDataSetChanged();
			} else {
				Toast.makeText(this, "没有列表", 1000).show();
			}
			break;
		/* 接下来实现百度地图的逻辑 */
		case R.id.relative1:// 我的gps中心
			// Works only after a location fix has set pt. It recentres the map, adds a marker and
			// moves the location popup there.
			if(pt!=null){
				mMapView.getController().setCenter(pt);
				// 向地图中加入 gps
				addTogg(pt);
				// 设置页面地址
				showAdress1(pt);
			}
			break;
		case R.id.relative2:
			// A visibility of 0 is View.VISIBLE, so this applies only while the map is shown.
			// Without a target point yet, a searching toast is shown.
			if (findViewById(R.id.myMap_rela).getVisibility() == 0) {
				if (tempGeoAIM != null) {
					mMapController.setCenter(tempGeoAIM);
					// 向地图中加入 gps
					addTogg(tempGeoAIM);
					// 把位置弹出框提到最前
					mMapView.bringChildToFront(lOCAPopView);
					// 移动位置弹出框到目标位置
					showAdress1(tempGeoAIM);
				} else {
					Toast.makeText(this, "正在搜索gps卫星", 100).show();
				}
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		app = ((MainApplication) getApplication());
		// 定位指针移动
		mLocationOverlay.enableCompass();
		app.mBMapMan.start();
		// Location updates restart only until the first fix arrives, because the listener
		// unregisters itself after one fix.
		if (pt == null) {
			app.mBMapMan.getLocationManager().requestLocationUpdates(
					mLocationListener);
		}
		super.onResume();
	}

	private Intent getGuojiIntent() {
		// initPrice runs first so the price bounds sent below match the current price label.
		initPrice();
		hotelListInput mhotelListInput = new hotelListInput();
		mhotelListInput.setCheckInDate(strLiveinDate);
		mhotelListInput.setCheckOutDate(strLiveoutDate);
		mhotelListInput.setCityID(cityGuoji.getDestinationID());
		mhotelListInput.setDestinationID(cityGuoji.getDestinationID());
		mhotelListInput.setEanCacheLocation("");
		mhotelListInput.setEanCatchKey("");
		mhotelListInput.setHighPrice(String.valueOf(intHighestPrice));
		mhotelListInput.setHighStart("0");
		mhotelListInput.setHotelID("");
		mhotelListInput.setLowPrice(String.valueOf(intLowestPrice));
		mhotelListInput.setLowStart("0");
		// The international list starts at page index 0 with 5 rows per page, unlike the domestic
		// list, which starts at 1 with 10 rows.
		mhotelListInput.setPageIndex("0");
		mhotelListInput.setPageSize("5");
		mhotelListInput.setPropertyName(text);
		mhotelListInput.setSearchRadius("");
		mhotelListInput.setSort("DEFAULT");
		ArrayList<CheckInPerson> pe = new ArrayList<CheckInPerson>();
		// Every international search sends the same fixed occupancy of two adults and one child
		// aged 12.
		CheckInPerson p = new CheckInPerson();
		p.setChildAges("12");
		p.setNumberOfAdults("2");
		p.setNumberOfChildren("1");
		pe.add(p);
		mhotelListInput.setPerson(pe);
		Intent i = new Intent();
		i.putExtra("DATA", mhotelListInput);

		return i;
	}

	/**
	 * Splits the price label into bounds, where 0 means no bound. Example: if getNumber yields 150
	 * for a label containing 以下, the highest price is 150 and the lowest 0. A label without either
	 * word uses the first two numbers as its range.
	 */
	void initPrice() {

		intLowestPrice = 0;
		intHighestPrice = 0;
		int[] prices = FormatValidate.getNumber(strPrice);
		if (strPrice.indexOf("以下") != -1) {
			intHighestPrice = prices[0];
		} else if (strPrice.indexOf("以上") != -1) {
			intLowestPrice = prices[0];
		} else {
			intLowestPrice = prices[0];
			intHighestPrice = prices[1];
		}
	}

	/**
	 * 
	 * @param t
	 *            用于区分多次搜索的线程标记
	 */
	private void research(int t) {
		// Starts a repeated search. It resets the map children and shows a progress dialog, then
		// clears the list and footer before fetching with tag t.
		initToggOnMap();
		TempusDialog.Bulider ab = new TempusDialog.Bulider(
				HoteldemoActivity.this).sethasNegative(false).setTitle(
				r.getString(R.string.progress_query)).setnegative(
				r.getString(R.string.progress_abort), null);
		mProgressdDialog = ab.createDialog(mHandler);
		mProgressdDialog.show();
		// 设置当前状态
		blnInitial = true;
		// 回到第一页
		if (hla != null && hla.getCount() != 0) {
			hla.setCount(0);
			hotelList.clear();
			intCurrentPage = 1;
			hla.notifyDataSetChanged();
		}
		if (vFooter != null) {
			lv.removeFooterView(vFooter);
			vFooter = null;
		}
		// 绑定列表数据
		bindHotel(t);
	}

	/**
	 * @description:用户输入验证
	 */
	private boolean checkInput() {
		boolean z = true;
		String strIn = strLiveinDate;
		String strOut = strLiveoutDate;
		// With no city ID, the defaults are loaded and the input is accepted without checking the
		// dates.
		if (CheckInput.isEmpty(strCityID)) {
			setDeCity();
			return true;
		}
		// 入住日期不能为空
		if (CheckInput.isEmpty(strIn)) {
			DialogHelper.showErrorDialog(this,
					r.getString(R.string.hcs_livein_date_c)
							+ r.getString(R.string.cannot_empty), true);
			return false;
		}
		if (CheckInput.isEmpty(strOut)) {
			DialogHelper.showErrorDialog(this,
					r.getString(R.string.hcs_liveout_date_c)
							+ r.getString(R.string.cannot_empty), true);
			return false;
		}
		// 入住日期小于离店日期
		if (!Common.checkDateIsSmallerThan(strIn, strOut, false)) {
			DialogHelper.showErrorDialog(this,
					r.getString(R.string.hcs_liveout_date_c)
							+ r.getString(R.string.must_greater)
							+ r.getString(R.string.hcs_livein_date_c), true);
			return false;
		}
		return z;
	}

	/**
	 * 页面回调事件
	 */
	@Override
	// 不同调用源对应的requestCode CITY_SELECTOR-选择城市 PRICE_STAR-筛选器
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case CITY_SELECTOR:// 选择城市
			// 成功选择
			if (resultCode == Activity.RESULT_OK) {
				// 国际城市选择对象，用于国内国际列表化
				if (data.getSerializableExtra("GUOJI") != null) {
					cityGuoji = (destinationInfo) data
							.getSerializableExtra("GUOJI");
					initGuojiSearch();
					return;
				} else {
					cityGuoji = null;
				}
				citylocation = data.getIntExtra("citylocation", 0);
				// 判断城市选择的方式
				if (citylocation == 0) {
					// 取得所在城市名称
					strCityID = data.getExtras().getString("cityid");
					strCityName = data.getExtras().getString("cityname");
					// Area, business-district and keyword filters are cleared and the caches
					// rebuilt only when the picked name differs from the one shown.
					blnIsCityChanged = !inChooseCity.getText().toString()
							.trim().equals(strCityName);
					if (blnIsCityChanged) {
						// 检测城市是否改变，如果改变时执行以下操作
						// 字符处理
						inChooseCity.setText(strCityName);
						// 重置商圈信息
						commercialName = "";
						commercialID = "";
						quyuId = "";
						quyuName = "";
						// 重置条件搜索
						TextView tv = (TextView) findViewById(R.id.searchHotelName);
						tv.setText("键入搜索");
						text = "";
						new Thread() {
							public void run() {
								bindShangquan();
							}
						}.start();
					}
				} else {
					// In located mode the picked values are stored, and the label shows the
					// located address or a locating message.
					strCityID = data.getStringExtra("cityid");
					strCityName = data.getStringExtra("cityname");
					initAction();
				}
			}
			break;
		case PRICE_STAR:// 酒店价格星级的筛选
			// 成功选择
			if (resultCode == Activity.RESULT_OK) {
				// 取得选中的价格星级名称
				String textName = data.getExtras().getString("textName");
				// 取得哪个价格星级被选中
				int which = data.getExtras().getInt("textNameWhich", 0);
				SELECTED_PICE_ID = which;
				textprice.setText(textName);
				strPrice = textName;
				// strRank becomes the index of the matching hotel_rank entry, or "0" when nothing
				// matches. Example: a match at index 3 gives "3", which getHotelStar sends as "4".
				String[] sta = getResources().getStringArray(R.array.hotel_rank);
				for (int j = 0; j < sta.length; j++) {
					if (textName != null && textName.equals(sta[j])) {
						strRank = String.valueOf(j);
						break;
					} else {
						strRank = "0";
					}
				}
			}
			break;
		case TIME_START:
			if (resultCode == Activity.RESULT_OK) {
				String flightdate = data.getStringExtra("date");
				if (flightdate != null) {
					flushDateGOBa1(flightdate);
				}
			}
			break;
		case TIME_BACK:
			if (resultCode == Activity.RESULT_OK) {
				String flightdate = data.getStringExtra("date");
				if (flightdate != null) {
					flushDateGOBa2(flightdate);
				}
			}
			break;
		// 查找位置名字
		case SEARCH_EXTEND:
			if (resultCode == Activity.RESULT_OK) {
				TextView tv = (TextView) findViewById(R.id.searchHotelName);
				/**
				 * 依次取区域、商圈、关键字，后取到的条件覆盖前面的条件
				 */
				try {
					// Area, business district and keyword are read in that order, and each one
					// found clears the others, so only one filter is kept. The default index 1000
					// is out of range for any cache list shorter than that, and an unknown city
					// has no cache entry, so the catch then leaves the current values unchanged.
					int id = data.getIntExtra("quyu", 1000);
					quyuName = app.quyuCache.get(strCityID)[id];
					quyuId = app.quyuCacheIds.get(strCityID)[id];
					// Index 0 of each cache is the "no limit" entry with ID "-1". It is stored as
					// an empty ID, which means no filter.
					if (quyuId.equals("-1") && quyuName.equals("不限")) {
						quyuId = "";
					}
					commercialName = "";
					commercialID = "";
					text = "";
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					int id = data.getIntExtra("shangquan", 1000);
					commercialName = app.shangquanCache.get(strCityID)[id];
					commercialID = app.shangquanIds.get(strCityID)[id];
					if (commercialID.equals("-1") && commercialName.equals("不限")) {
						commercialID = "";
					}
					quyuName = "";
					quyuId = "";
					text = "";
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Shows whichever of area or business district survived, since the other one is
				// empty.
				tv.setText(quyuName + commercialName);
				try {
					// A non-empty keyword wins over both area and business district and replaces
					// the shown text.
					if (data.getStringExtra("text") != null
							&& !"".equals(data.getStringExtra("text"))) {
						text = data.getStringExtra("text");
						commercialName = "";
						commercialID = "";
						quyuName = "";
						quyuId = "";
						tv.setText(text);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		}
	}

	/**
	 * 显示选择的国际城市名称
	 */
	void initGuojiSearch() {
		inChooseCity.setText(cityGuoji.getDestinationNameCN());
	}

	/**
	 * A new check-in date forces check-out to the next day, so the night count shown here is 1.
	 */
	void flushDateGOBa1(String flightdate) {
		strLiveinDate = flightdate;
		strLiveoutDate = Common.getDate(flightdate, 1);
		flushTvDate();
		long days = DateDec(strLiveinDate, strLiveoutDate);

		decnight.setText(String.valueOf(days));
	}

	Date date0;
	Date date1;
	private long days;

	/**
	 * Parses both yyyy-MM-dd dates and returns the whole number of days between them, regardless
	 * of order. Example: dates three days apart give 259200000 ms divided by 86400000, which is 3.
	 */
	private long DateDec(String hotelindate, String hoteloutdate) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date0 = sdf.parse(hotelindate);
			date1 = sdf.parse(hoteloutdate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		days = Math.abs((date0.getTime() - date1.getTime()) / (24 * 3600 * 1000));
		return days;
	}

	/**
	 * Only check-out changes here. Example: check-in on the 1st and check-out on the 4th show 3
	 * nights.
	 */
	void flushDateGOBa2(String flightdate) {
		strLiveoutDate = flightdate;
		flushTvDate();
		long dateString = DateDec(strLiveinDate, strLiveoutDate);
		decnight.setText(dateString + "");
	}

	/**
	 * 按当前条件查询酒店列表
	 */
	public void initData() {
		int LowestPrice = 0;
		int HighestPrice = 0;
		int[] prices = FormatValidate.getNumber(strPrice);
		if (strPrice.indexOf("以下") != -1) {
			LowestPrice = 0;
			HighestPrice = prices[0];
		} else if (strPrice.indexOf("以上") != -1) {
			LowestPrice = prices[0];
			HighestPrice = 0;
		} else {
			LowestPrice = prices[0];
			HighestPrice = prices[1];
		}
		intLowestPrice = LowestPrice;
		intHighestPrice = HighestPrice;
		strAdminRegionId = quyuId;
		strAdminRegionName = quyuName;
		shangquan = commercialName;
		shangquanId = commercialID;
		strCheckInDate = strLiveinDate;
		strCheckOutDate = strLiveoutDate;
		strHotelName = text;
		if (r.getString(R.string.hl_price_sort).equals(strType)) {// 按价格排序
			strOrderby = "Price";
		} else {
			strOrderby = "Default";
			strOrderType = "DESC";
		}
		// The city is saved so setDeCity and getLastValue offer it next time.
		mPreferences.setValue(HOTEL_CITY_ID, strCityID);
		mPreferences.setValue(HOTEL_CITY_NAME, inChooseCity.getText()
				.toString());

		// The first search uses tag 0 and skips research, because there is no earlier list or map
		// markers to clear yet.
		if (isflag) {
			TempusDialog.Bulider ab = new TempusDialog.Bulider(
					HoteldemoActivity.this).sethasNegative(false).setTitle(
					r.getString(R.string.progress_query)).setnegative(
					r.getString(R.string.progress_abort), null);
			mProgressdDialog = ab.createDialog(mHandler);
			mProgressdDialog.show();
			bindHotel(0);// 第一次不需要传线程标记
			isflag = false;
		} else {
			// Each repeated search takes a new tag from the static counter. The handler then
			// accepts only pages carrying the newest tag.
			threadTag++;
			isSelectThread = true;
			researchTag = threadTag;
			research(threadTag);
		}
	}

	/*
	 * 线程管理
	 */
	private static int threadTag = 0;

	/**
	 * @description:绑定酒店商圈和区域数据
	 */
	private void bindShangquan() {
		// Runs on a worker thread. For the city it stores parallel name and ID arrays whose index
		// 0 is the "no limit" entry with ID "-1", so district i sits at index i+1.
		HotelXMLManager hxm = new HotelXMLManager(HoteldemoActivity.this);
		ShangquanResponse response = hxm.getDistricts(strCityID);
		if ("".equals(response.getMessage())) {
			// 添加商圈不限
			List<shangquanBean> districtList = response.getList();
			if (districtList == null)
				districtList = new ArrayList<shangquanBean>();
			String strDis = r.getString(R.string.not_limit);
			String strDisId = "-1";
			for (int i1 = 0; i1 < districtList.size(); i1++) {
				strDis += "," + districtList.get(i1).getShangquanName();
				strDisId += "," + districtList.get(i1).getShangquanId();
			}
			// Names and IDs are joined with commas and then split, which produces the parallel
			// arrays keyed by city ID that SEARCH_EXTEND reads by index.
			app.shangquanCache.put(strCityID, strDis.split(","));
			app.shangquanIds.put(strCityID, strDisId.split(","));

			// Areas are fetched only when the business-district request succeeded.
			DistrictResponse responses = hxm.getDistrictsByCityId(strCityID);

			if ("".equals(responses.getMessage())) {
				List<DistrictBean> districtLists = responses.getList();
				if (districtLists == null)
					districtLists = new ArrayList<DistrictBean>();
				// 添加区域不限
				String strDiss = r.getString(R.string.not_limit);
				String strDisIds = "-1";
				for (int i = 0; i < districtLists.size(); i++) {
					strDiss += "," + districtLists.get(i).getDistrictName();
					strDisIds += "," + districtLists.get(i).getDistrictId();
				}
				app.quyuCache.put(strCityID, strDiss.split(","));
				app.quyuCacheIds.put(strCityID, strDisIds.split(","));
			}
		}
	}

	@Override
	protected boolean isRouteDisplayed() {
		// Tells the map framework that this screen shows no route.
		return false;
	}

	/**
	 * 
	 * @param geo
	 *            地图上选中的位置
	 */

	void SearchLocaton(final GeoPoint geo, final int t) {

		// Fetches page 1 of hotels around a map point, with the current filters and mode 1. The
		// results reach the handler as ZHOUBIAN_RESEARCH and are drawn on the map only.
		final long timeStart = System.currentTimeMillis();

		new Thread(new Runnable() {

			public void run() {
				try {
					queryHotelListInput request = new queryHotelListInput();
					request.setCheckInDate(strCheckInDate);
					request.setCheckOutDate(strCheckOutDate);
					request.setCityID(strCityID);
					request.setDistrictID(strAdminRegionId);
					request.setHighestPrice(intHighestPrice);
					request.setHotelName(strHotelName);
					request.setHotelStar(getHotelStar());
					request.setMode("1");
					request.setQueryType("QueryHotelInfo");
					request.setLowestPrice(intLowestPrice);
					request.setChannel("205");
					request.setOrder_type(strOrderType);
					request.setRadius("0.00");
					// Coordinates are sent in degrees. Example: a latitude of 22500000
					// microdegrees is sent as 22.5.
					request.setStarLat(String.valueOf(geo.getLatitudeE6() / 1e6));
					request.setStarLgt(String.valueOf(geo.getLongitudeE6() / 1e6));
					request.setCommercialID(shangquanId);
					request.setOrderby(strOrderby);
					request.setPageIndex(1);
					request.setPageMaxRows(10);
					NewQueryhotelInfo query = new NewQueryhotelInfo(
							HoteldemoActivity.this);
					queryHotelListOutput hil = query.getHotelList(request);
					// 发送消息
					if (!"".equals(hil.getResultMessage())) {
						StatService
								.onEventDuration(
										HoteldemoActivity.this,
										"hotel-search",
										"酒店列表搜索耗时",
										System.currentTimeMillis()
												- timeStart);
						// 发送消息
						mHandler.obtainMessage(2,
								hil.getResultMessage()).sendToTarget();
					} else {
						strHotelCount = hil.getHotelcount();
						try {
							intAllCount = Integer.parseInt(strHotelCount);
							if (intAllCount == 0
									|| hil.getHotelList().size() == 0) {
								mHandler.obtainMessage(NO_HOTEL)
										.sendToTarget();
								return;
							}
						} catch (Exception ex) {
							intAllCount = 0;
						}
						StatService.onEventDuration(HoteldemoActivity.this,
								"hotel-search", "酒店列表搜索耗时", System
										.currentTimeMillis()
										- timeStart);
						mHandler.obtainMessage(ZHOUBIAN_RESEARCH, t, 0,
								hil.getHotelList()).sendToTarget();
					}
				} catch (RuntimeException e) {
					StatService.onEventDuration(HoteldemoActivity.this,
							"hotel-search", "酒店列表搜索耗时", System
									.currentTimeMillis()
									- timeStart);
					mHandler.obtainMessage(2,
							e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	/*
	 * gps 普通加载
	 */
	private void showAdress(GeoPoint GEO, String adress) {
		// Adds a marker at the point, anchors the location popup above it and sets the popup's
		// name line.
		addTogg(GEO);
		mMapView.updateViewLayout(lOCAPopView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, GEO,
				MapView.LayoutParams.BOTTOM_CENTER));
		TextView name = (TextView) lOCAPopView.findViewById(R.id.name);
		name.setText(adress);
	}

	/*
	 * gps 地图中的gps精准加载
	 */
	private void showAdress1(GeoPoint GEO) {
		// Same as showAdress, but the popup's text is left as it is.
		addTogg(GEO);
		mMapView.updateViewLayout(lOCAPopView, new MapView.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, GEO,
				MapView.LayoutParams.BOTTOM_CENTER));
	}

	/*
	 * 加载地图里面的覆盖物
	 */
	private void addTogg(GeoPoint GEO) {
		// Each call adds a new single-point overlay. Earlier markers stay until they are removed.
		overitem = new OverItemT(marker, GEO);
		mMapView.getOverlays().add(overitem);
	}

	/*
	 * 初始化隐藏所有覆盖物
	 */
	private void initToggOnMap() {
		// Keeps only the map's first child view and re-attaches both popups, hidden and without an
		// anchor, until showAdress or a marker positions them.
		mMapView.removeViews(1, mMapView.getChildCount() - 1);
		mMapView.addView(mPopView);
		mMapView.addView(lOCAPopView);
		mPopView.setVisibility(View.GONE);
		lOCAPopView.setVisibility(View.GONE);
	}

	class MyTouch implements View.OnTouchListener {
		/**
		 * Last touch position and the down position used to tell a long press from a drag.
		 */
		private int x, y, mLastMotionX, mLastMotionY;
		private boolean isMoved;
		/**
		 * Movement of more than 20 pixels on either axis cancels the pending long press.
		 */
		private static final int TOUCH_SLOP = 20;
		// 长按地图时搜索该位置周边酒店
		private Runnable mLongPressRunnable = new Runnable() {
			public void run() {
				mMapView.getOverlays().remove(overitem);
				initToggOnMap();
				GeoPoint point = mMapView.getProjection().fromPixels(x, y);
				mMapView.getController().setCenter(point);
				// 保持目标位置与地图中心一致
				if (tempGeoAIM != null) {
					tempGeoAIM = point;
				}
				TextView tv = (TextView) lOCAPopView.findViewById(R.id.address);
				tv.setText("加载中...");
				mSearch.reverseGeocode(point);
				showAdress(point, "目的地");
				lOCAPopView.setVisibility(View.VISIBLE);
				lOCAPopView.findViewById(R.id.pop_progress).setVisibility(
						View.VISIBLE);
				SearchLocaton(point, 0);
			};
		};

		/**
		 * Every event updates x and y, so the long press uses the last position seen. Returning
		 * false leaves panning and zooming to the map.
		 */
		public boolean onTouch(View v, MotionEvent event) {
			x = (int) event.getX();
			y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;
				isMoved = false;
				// A press schedules the long-press action. Moving past the slop or lifting the
				// finger removes it before it fires.
				v.postDelayed(mLongPressRunnable,
						ViewConfiguration.getLongPressTimeout());
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isMoved) {
					if (Math.abs(mLastMotionX - x) > MyTouch.TOUCH_SLOP
							|| Math.abs(mLastMotionY - y) > MyTouch.TOUCH_SLOP) {
						isMoved = true;
						v.removeCallbacks(mLongPressRunnable);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				v.removeCallbacks(mLongPressRunnable);
				break;
			}
			return false;
		}
	}

	// 展示在地图上的单点覆盖物
	class OverItemT extends ItemizedOverlay<OverlayItem> {
		public List<OverlayItem> mGeoList = new ArrayList<OverlayItem>();
		private GeoPoint myGeo;

		public OverItemT(Drawable marker, GeoPoint geo) {
			super(boundCenterBottom(marker));
			myGeo = geo;
			mGeoList.add(new OverlayItem(myGeo, "P1", "point1"));

			// populate reads size and createItem, so it must run after mGeoList is filled.
			populate(); // createItem(int)方法构造item。一旦有了数据，在调用其它方法前，首先调用这个方法
		}

		/**
		 * Call after changing mGeoList so the overlay rebuilds its items.
		 */
		public void updateOverlay() {
			populate();
		}

		@Override
		protected OverlayItem createItem(int i) {
			return mGeoList.get(i);
		}

		@Override
		public int size() {
			return mGeoList.size();
		}

	}
}
