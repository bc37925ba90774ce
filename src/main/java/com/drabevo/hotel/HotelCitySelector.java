/*
 * Lets the user pick a city for a flight or hotel search, in a window sized to part of the screen,
 * and returns the choice through setResult. A two-page ViewPager shows a domestic list and an
 * international list. The domestic list is one flat list of header rows, hot cities and domestic
 * cities, built in initGuoNei from tables cached in Constant. The international list is filled by
 * a background request for hot global destinations. A popup search either filters domestic cities
 * in memory or queries a global destination service on a thread; replies come back through mHander
 * tagged with a sequence number. When no city has been located yet, a Baidu map reverse geocode
 * fills in the location row. The field where follows the current page and decides which search and
 * click handling apply.
 */
package com.drabevo.hotel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.beltara.SideBar;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.model.gloablbean.destinationInfo;
import com.drabevo.frtravel.net.globalhotel.GlobalHotelDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**切换城市*/
public class HotelCitySelector extends TempusActivity implements OnItemClickListener, Callback,OnClickListener {
	/**
	 * Shared application object; supplies the location fields, the map manager and key, and the
	 * inZhai name registry.
	 */
	private MainApplication app;
	private SideBar indexBar;
	private WindowManager mWindowManager;
	private DomesticCityAdapter adapter;//国内城市adapter
	/**
	 * Rows of the domestic page. Row 0 is the 我的位置 header and row 1 is the location row. Row 2 is
	 * the 热门城市 header, followed by the hot cities. The 国内城市 header sits at dataHot.size()+3,
	 * followed by the domestic cities. With 5 hot cities, that header is row 8 and the first
	 * domestic city is row 9. selected() and DomesticCityAdapter depend on these positions.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataAll = new ArrayList<LinkedHashMap<String, String>>();
	private ArrayList<LinkedHashMap<String, String>> dataHot = new ArrayList<LinkedHashMap<String, String>>();
	private ArrayList<LinkedHashMap<String, String>> dataDomestic = new ArrayList<LinkedHashMap<String, String>>();
	private ArrayList<LinkedHashMap<String, String>> dataOther = new ArrayList<LinkedHashMap<String, String>>();
	/**
	 * Domestic cities without the letter group rows (cityspell "-1"); the local text search
	 * filters this list.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataSearch = new ArrayList<LinkedHashMap<String, String>>();
	
	private IOS_Tabletwo tabBar;
	private static final int GUONEI = 0;
	private static final int GUOJI = 1;
	/**
	 * Follows the visible page: GUONEI for page 0, GUOJI for page 1. The search box branches on
	 * it, and selected() acts only on GUONEI.
	 */
	private int where = GUONEI;
	private Resources resources;
	protected static final int UPDAT_LIST = 0;
	protected static final int GET_CITY = 0;
	private MKSearch mSearch;
	/**
	 * "flight" or "hotel" from the launching intent; it picks the city table, the window offset
	 * and the wording of the location row.
	 */
	private String source;
	
	private PopupWindow mPopupWindow;
	private View progressBar1;
	private ImageView but_del;
	private ListView listview_pop;
	/**
	 * Runs on the main thread. what 1 carries global search results for the popup; what 3 carries
	 * hot global cities for page 1.
	 */
	private Handler mHander ;
	/**
	 * Incremented for every global query, and each reply carries its value in arg1. The handler
	 * drops replies whose arg1 no longer matches, so a slow answer to an older query cannot
	 * overwrite the newest one.
	 */
	private int searchSeq = 0;
	private GloablAdapter AdapterSearch;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the title-bar request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.city_selector_ui);
		source=getIntent().getStringExtra("source");
		//窗口修改
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay();
		// The window takes 80% of the display height and 33% of its width; on a 1280x800 display
		// that is 640 high and 422 wide.
		LayoutParams p = getWindow().getAttributes();
		p.height = (int) (d.getHeight() * 0.8);
		p.width = (int) (d.getWidth() * 0.33);
		p.alpha = 1.0f;
		p.dimAmount = 0.0f;
		//机票 酒店的位置修改
		if ("flight".equals(source)) {
			p.x=90;p.y=-50;
		}else {
			p.x=90+2;p.y=50+10;
		}
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p);
		app = (MainApplication) getApplication();
		// Registers this screen by name; onDestroy removes the entry.
		app.inZhai.add("CitySelector");
		app.citySelector = this;
		//全球搜索结果与热门国际城市
		mHander = new Handler(){
			ArrayList<destinationInfo> outt;
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {
				case 1:
					// A reply from a superseded query is ignored, and the spinner stays as the
					// newer query left it.
					if (msg.arg1 != searchSeq) {
						break;
					}
					but_del.setVisibility(View.VISIBLE);
					progressBar1.setVisibility(View.GONE);
					outt = (ArrayList<destinationInfo>) msg.obj;
					initGlobalClick(AdapterSearch, outt,listview_pop);
					break;
				case 3:
					outt = (ArrayList<destinationInfo>) msg.obj;
					// Hot global cities go to page 1, which iniVp created before decodeGhotCity
					// started the request.
					initGlobalClick(AdapterGloablLocal, outt, (ListView) views.get(1));
					break;

				default:
					break;
				}
			}
			// Points the adapter at the new list and rebinds it to the ListView. A click then
			// returns the tapped destinationInfo as the Serializable extra "GUOJI" and closes the
			// screen.
			void initGlobalClick(final GloablAdapter ga,final ArrayList<destinationInfo> outt,final ListView list){
				ga.setOutt(outt);
				list.setAdapter(ga);
				ga.notifyDataSetChanged();
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
						Intent intent = new Intent();
						intent.putExtra("GUOJI", (Serializable)outt.get(arg2));
						setResult(RESULT_OK, intent);
						finish();
					}
				});
			}
		} ;
		
		resources = getResources();
		// Order matters: initialParams loads dataHot and dataDomestic, and initialControls has
		// initGuoNei assemble dataAll from them. iniVp then gives dataAll to the adapter.
		// decodeGhotCity comes last because its reply writes into the views iniVp built.
		initialParams();
		initialControls();
		iniVp();
		decodeGhotCity();
	}
	/**
	 * Builds two list pages: index 0 is the domestic list and index 1 is the global list. Turning
	 * the page updates the tab highlight and where; returning to page 0 also rebuilds dataAll.
	 */
	void iniVp(){
		views = new ArrayList<View>();
		vp = (ViewPager) findViewById(R.id.vPager);
		for (int i = 0; i < 2; i++) {
			//添加两个列表
			ListView list = (ListView) LayoutInflater.from(this).inflate(R.layout.city_selector_list, null);
			if (i==0) {
				initListLocal(list);
			}else {
				initListGloabal(list);
			}
			views.add(list);
		}
		MyVpAdapter vpAd = new MyVpAdapter(views);
		vp.setAdapter(vpAd);
		vp.setOnPageChangeListener(new OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				currentpage = arg0;
				if (currentpage == 0) {
					tabBar.swithTab(false);
					initGuoNei();
				}else {
					tabBar.swithTab(true);
					initGuoji();
				}
			}
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			public void onPageScrollStateChanged(int arg0) {}
		});
	}
	/**
	 * Page 1 starts with an empty list. Its clicks reach onItemClick, which does nothing while
	 * where is GUOJI, until the hot-city reply installs its own listener through initGlobalClick.
	 */
	private void initListGloabal(ListView list) {
		ArrayList<destinationInfo> destinationInfoS = new ArrayList<destinationInfo>();
		AdapterGloablLocal = new GloablAdapter(1);
		AdapterGloablLocal.setOutt(destinationInfoS);
		list.setAdapter(AdapterGloablLocal);
		list.setOnItemClickListener(this);
	}
	/**
	 * Builds the search popup once and keeps it in mPopupWindow; later calls return at once. The
	 * popup is focusable (last constructor argument), so its EditText can take typing.
	 */
	private void getPopupWindowInstance() {
		if (mPopupWindow == null) {
			View popView = LayoutInflater.from(this).inflate(R.layout.cityhotelsearch, null);
			mPopupWindow = new PopupWindow(popView, LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, true);
			mPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.white));
			progressBar1 =popView.findViewById(com.palm360.android.mapsdk.R.id.progressBar1);
			final TextView but_cancel = (TextView) popView.findViewById(R.id.but_cancel);
			but_del = (ImageView)popView.findViewById(R.id.but_del);
			final EditText search_edit = (EditText) popView.findViewById(R.id.search_edit);
			listview_pop = (ListView) popView.findViewById(R.id.listview_pop);
			popView.findViewById(R.id.but_cancel).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mPopupWindow.dismiss();
				}
			});
			but_del.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clearing the text fires afterTextChanged, which hides this delete button
					// again.
					search_edit.setText("");
				}

			});
			search_edit.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before,int count) {}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
				@Override
				public void afterTextChanged(Editable s) {
					// Emptying the box hides only the delete button; the last results stay in the
					// list.
					if (TextUtils.isEmpty(s)) {
						but_del.setVisibility(View.GONE);
					}else {
						but_del.setVisibility(View.VISIBLE);
						progressBar1.setVisibility(View.VISIBLE);
						if (where==GUOJI) {
							initTextSearchGloabl(listview_pop, s);
						}else {
							initTextSearchLocal(listview_pop, s);
						}
					}
				}
				// Synchronous substring match of the typed text against each cityname in
				// dataSearch; typing 州 keeps every city whose name contains 州. The result list is
				// final so the adapter and the click listener share it.
				private void initTextSearchLocal(ListView listview_pop,final Editable s) {
					// Filtering finishes before this method returns, so the spinner shown by
					// afterTextChanged is hidden at once.
					progressBar1.setVisibility(View.GONE);
					final ArrayList<LinkedHashMap<String, String>> dataSearchres=new ArrayList<LinkedHashMap<String, String>>();//查询结果
					for (int j = 0; j < dataSearch.size(); j++) {
						String cityName = dataSearch.get(j).get("cityname");
						if (cityName.contains(s.toString())) {
							dataSearchres.add(dataSearch.get(j));
						}
					}
					listview_pop.setAdapter(new BaseAdapter() {
						@Override
						public View getView(int position, View convertView, ViewGroup parent) {
							viewHoder vh;
							if (convertView == null) {
								vh = new viewHoder();
								RelativeLayout rela = (RelativeLayout) View.inflate(HotelCitySelector.this, R.layout.map_pop_list_item_empty, null);
								convertView = rela;
								convertView.setTag(vh);
							} else {
								vh = (viewHoder) convertView.getTag();
							}
							// Looked up again on every call, so the holder always points at this
							// row's view.
							vh.tvName = (TextView) convertView.findViewById(R.id.item_text);
							vh.tvName.setText(dataSearchres.get(position).get("cityname"));
							return convertView;
						}
						@Override
						public long getItemId(int position) {
							return 0;
						}
						@Override
						public Object getItem(int position) {
							return null;
						}
						@Override
						public int getCount() {
							return dataSearchres.size();
						}
					});
					// Returns the matched city's cityid, citycode and cityname, the same extras as
					// a pick from the main list.
					listview_pop.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View item,int index, long arg3) {
							Intent i = new Intent();
							i.putExtra("cityid", dataSearchres.get(index).get("cityid"));
							i.putExtra("citycode", dataSearchres.get(index).get("citycode"));
							i.putExtra("cityname", dataSearchres.get(index).get("cityname"));
							setResult(Activity.RESULT_OK, i);
							finish();
						}
					});
					
				};
				//添加全球搜索的内容
				void initTextSearchGloabl(final ListView listview_pop,final Editable s) {
					// The delete button stays hidden and the spinner stays visible until handler
					// case 1 receives this query's reply.
					but_del.setVisibility(View.GONE);
					// A new empty adapter clears the previous results while the query runs;
					// handler case 1 later fills the AdapterSearch field, which belongs to the
					// newest query.
					AdapterSearch = new GloablAdapter(0);
					listview_pop.setAdapter(AdapterSearch);
					// The remote query runs off the UI thread, and its results, or an empty list
					// when the call returns null, are posted to mHander with the query's sequence.
					final int seq = ++searchSeq;
					// The text is copied on the UI thread, so later typing cannot change what the
					// thread sends.
					final String query = s.toString();
					new Thread() {
						public void run() {
							GlobalHotelDao glodao =new GlobalHotelDao(HotelCitySelector.this);
							ArrayList<destinationInfo> outt = glodao.queryDestinationInfo(query);
							if (outt == null) {
								outt = new ArrayList<destinationInfo>();
							}
							mHander.obtainMessage(1, seq, 0, outt).sendToTarget();
						}
					}.start();
				}
			});
			// Does nothing on a tap; each search routine replaces it with its own listener.
			listview_pop.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				}
			});
			// Replaces the listener set above; the activity's onClick dismisses the popup the same
			// way.
			but_cancel.setOnClickListener(this);
			mPopupWindow.update();
			// Clearing the text here runs afterTextChanged, so the popup reopens with an empty box
			// and no delete button.
			mPopupWindow.setOnDismissListener(new OnDismissListener() {
				public void onDismiss() {
					search_edit.setText("");
					but_cancel.setText(R.string.cancel);
				}
			});
			// Lets the soft keyboard appear over the popup and resize its content.
			mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
			mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
		
	}
	/**
	 * Starts location lookup only when no city is known yet. It creates the map manager if
	 * missing, starts it and requests a reverse geocode, whose answer arrives in onGetAddrResult.
	 * Then it loads the city tables. For a source other than "flight" or "hotel", dataDomestic
	 * keeps its empty list. dataSearch is rebuilt from dataDomestic without the letter rows.
	 */
	private void initialParams() {
		if (app.locatonCity==null) {
			
			if (app.mBMapMan==null) {
				app.mBMapMan = new BMapManager(getApplication());
				app.mBMapMan.init(app.mStrKey, new MainApplication.MyGeneralListener());
			}
			app.mBMapMan.start();
			initSearch();
			if (app.locations != null)
				mSearch.reverseGeocode(new GeoPoint((int)(app.locations.getLatitude()* 1E6),(int)(app.locations.getLongitude() * 1E6)));
		}
		source=getIntent().getStringExtra("source");
		dataHot=getCityHot();
		if ("flight".equals(source)) {
			dataDomestic=getFlightCityDomestic();
		}else if ("hotel".equals(source)) {
			dataDomestic=getHotelCityDomestic();
		}
		dataSearch.clear();
		for (int i = 0; i < dataDomestic.size(); i++) {
			if (!"-1".equals(dataDomestic.get(i).get("cityspell").toString())) {
				dataSearch.add(dataDomestic.get(i));
			}
		}
	}
	//机票的城市列表
	private ArrayList<LinkedHashMap<String, String>> getFlightCityDomestic() {
		if (Constant.FLIGHT_CITY_DOMESTIC==null) {
			LoginData ld = new LoginData(this, true);
			ld.loadFlightCityDomestic();
		}
		return Constant.FLIGHT_CITY_DOMESTIC;
	}
	//酒店的城市列表
	private ArrayList<LinkedHashMap<String, String>> getHotelCityDomestic() {
		if (Constant.HOTEL_CITY_DOMESTIC==null) {
			LoginData ld = new LoginData(this, true);
			ld.loadHotelCityDomestic();
		}
		return Constant.HOTEL_CITY_DOMESTIC;
	}
	//热门城市
	private ArrayList<LinkedHashMap<String, String>> getCityHot() {
		if (Constant.CITY_HOT==null) {
			LoginData ld = new LoginData(this, true);
			ld.loadCityHot();
		}
		return Constant.CITY_HOT;
	}
	/**
	 * Tab taps just move the ViewPager, whose listener then updates where. The popup is built here
	 * so onClick can show it. initGuoNei fills dataAll before iniVp hands it to the adapter.
	 */
	private void initialControls() {
		// 国内/国际城市切换
		tabBar = (IOS_Tabletwo) findViewById(R.id.tabbb);
		tabBar.setData("国内城市", "国际城市",
				new IOS_Tabletwo.dofirst() {
					@Override
					public void doit() {
						vp.setCurrentItem(0);
					}
				}, new IOS_Tabletwo.dosec() {
					@Override
					public void doit() {
						vp.setCurrentItem(1);
					}
				});
		getPopupWindowInstance(); 
		findViewById(R.id.search_layout).setOnClickListener(this);
		initGuoNei();
	}
	
	void initGuoji() {
		where=GUOJI;
	}
	/**
	 * Rebuilds dataAll in the row order that selected() expects. The location row reads 正在定位...
	 * until a city is known. For hotels it shows the address plus --周边查询, or the city when the
	 * address is empty. The second put on myLocation replaces the first, so row 0 reads 我的位置,
	 * which getPositionForSection matches for GPS.
	 */
	void initGuoNei() {
		where=GUONEI;
		dataAll.clear();
		LinkedHashMap<String, String> myLocation = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> locationItem = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> hotItem = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> domesticItem = new LinkedHashMap<String, String>();
		//我的位置 我的定位
		myLocation.put("cityname", "当前城市");
		//定位的城市
		if (app.locatonCity != null) {
			if (!"flight".equals(source)) {
				if (Common.IsStringNo(app.locatonAdress)) {
					locationItem.put("cityname", app.locatonCity);
				}else {
					locationItem.put("cityname", app.locatonAdress+"--周边查询");
				}
			} else {
				locationItem.put("cityname", app.locatonCity);
			}
		}else {
			locationItem.put("cityname", "正在定位...");
		}
		myLocation.put("cityname", "我的位置");
		//热门城市
		hotItem.put("cityname", "热门城市");
		//组装列表
		dataAll.add(myLocation);
		dataAll.add(locationItem);
		dataAll.add(hotItem);
		dataAll.addAll(dataHot);
		
		//国内城市
		domesticItem.put("cityname", "国内城市");
		dataAll.add(domesticItem);
		dataAll.addAll(dataDomestic);
	}
	/**
	 * strs holds the side bar labels. GPS maps to row 0, # to the hot header at row 2, and each
	 * letter to the group row whose cityname is that letter.
	 */
	void initListLocal(ListView lv1) {
		adapter = new DomesticCityAdapter(this, dataAll);
		lv1.setAdapter(adapter);
		lv1.setOnItemClickListener(this);
		strs = new String[] { "GPS", "#", "A", "B", "C", "D", "E", "F", "G","H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R","S", "T", "U", "V", "W", "X", "Y", "Z" };
		lv1.setOnScrollListener(new OnScrollListener() {
			int position = 0;
			private int needShow = 0;
			private Handler handler = new Handler();
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
			// The middle visible row is firstVisibleItem plus half the visible count; 10 and 8
			// give 14. needShow ends as the last letter row above that point.
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				position = visibleItemCount / 2 + firstVisibleItem;
				for (int i = 0; i < dataAll.size(); i++) {
					if (i < position)
						for (String string : strs)
							if (string.equals(dataAll.get(i).get("cityname")))
								needShow = i;

				}
			}
		});
		initRightBar(lv1);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int index,long arg3) {
		selected(parent, index, where);
	}
	/**
	 * Maps a tap on the domestic list back to its source table. With 5 hot cities, rows 0, 2 and 8
	 * are headers and are ignored, and row 1 is the location. Rows 3 to 7 read dataHot[index-3],
	 * and rows from 9 read dataDomestic[index-9]. Domestic letter rows (cityspell "-1") return
	 * nothing.
	 */
	void selected(AdapterView<?> parent, int index,int where){
		if (where==GUONEI) {
			switch (parent.getId()) {
			// Only a list with this id is handled; taps from any other id fall to default and are
			// ignored.
			case R.id.date_selector_list:
				Intent i = new Intent();
				if (index != 0 && index != 2 && index != dataHot.size() + 3) {
					if (index == 1) {
						if (app.locatonCity != null) {
							for (LinkedHashMap<String, String> city : dataDomestic) {
								// The located city loses its last character before comparison, so
								// 上海市 matches 上海. If no domestic name matches, the tap does
								// nothing.
								if (city.get("cityname").equals(app.locatonCity.substring(0, app.locatonCity.length() - 1))) {
									i.putExtra("cityid", city.get("cityid"));
									i.putExtra("citycode", city.get("citycode"));
									i.putExtra("cityname", city.get("cityname"));
									if (!"flight".equals(source)) {
										// Hotel results also carry citylocation 1, marking a pick
										// made from the location row.
										i.putExtra("citylocation", 1);
									}
									setResult(Activity.RESULT_OK, i);
									finish();
								}
							}
						}
					} else if (index < dataHot.size() + 3) {
						i.putExtra("cityid", dataHot.get(index - 3).get("cityid"));
						i.putExtra("citycode", dataHot.get(index - 3).get("citycode"));
						i.putExtra("cityname", dataHot.get(index - 3).get("cityname"));
						setResult(Activity.RESULT_OK, i);
						finish();
					} else {
						if (!"-1".equals(dataDomestic.get(index - dataHot.size() - 4).get("cityspell"))) {
							i.putExtra("cityid", dataDomestic.get(index - dataHot.size()- 4).get("cityid"));
							i.putExtra("citycode", dataDomestic.get(index - dataHot.size()- 4).get("citycode"));
							i.putExtra("cityname", dataDomestic.get(index - dataHot.size()- 4).get("cityname"));
							setResult(Activity.RESULT_OK, i);
							finish();
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Hands the domestic list to the side bar so its letters can move it.
	 */
	void initRightBar(ListView lv1) {
		mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		indexBar = (SideBar) findViewById(R.id.sideBar);
		indexBar.setListView(lv1);
		new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, LayoutParams.TYPE_APPLICATION, LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
	}
	/**
	 * Creates the map search object. Of its callbacks, only onGetAddrResult does anything.
	 */
	private void initSearch() {
		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult arg0,int arg1) {
			}
			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult arg0,int arg1) {
			}
			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
			}
			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {
			}
			@Override
			public void onGetPoiResult(MKPoiResult arg0, int arg1, int arg2) {
			}
			@Override
			public void onGetPoiDetailSearchResult(int arg0, int arg1) {
			}
			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult arg0,int arg1) {
			}
			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
			}
			// Stores the geo point, the city and an address made of city, district, street and
			// number. It then replaces row 1 with the city for flights or the full address
			// otherwise, and refreshes the list.
			@Override
			public void onGetAddrResult(MKAddrInfo arg0, int arg1) {
				if (arg0 != null) {
					app.geoPt = arg0.geoPt;
					app.locatonCity = arg0.addressComponents.city;
					app.locatonAdress = arg0.addressComponents.city+ arg0.addressComponents.district+ arg0.addressComponents.street+ arg0.addressComponents.streetNumber;
					LinkedHashMap<String, String> locationItem = new LinkedHashMap<String, String>();
					if (source.equals("flight")) {
						locationItem.put("cityname", app.locatonCity);
					} else {
						locationItem.put("cityname", app.locatonAdress);
					}
					// Removing then inserting at index 1 keeps every later row in place, so the
					// index arithmetic in selected() still holds.
					dataAll.remove(1);
					dataAll.add(1, locationItem);
					adapter.notifyDataSetChanged();
				}
			}
		});
	}
	@Override
	protected void onDestroy() {
		app.inZhai.remove("CitySelector");
		super.onDestroy();
	}
	/**
	 * Handler.Callback entry: message 11 asks for a new reverse geocode when a fix is available.
	 * Returning false lets other handling of the message go on.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			if (app.locations != null)
				mSearch.reverseGeocode(new GeoPoint((int)(app.locations.getLatitude()* 1E6),(int)(app.locations.getLongitude() * 1E6)));
		
			break;
		}
		return false;
	}
	@Override
	public void onClick(View v) {
      switch (v.getId()) {
		case R.id.search_layout:
			// The popup is shown at the top of the parent view. The keyboard toggle is posted 300
			// ms later, after the popup is showing.
			mPopupWindow.showAtLocation((View) findViewById(R.id.parent), Gravity.TOP, 0,0);
			mHander.postDelayed(new Runnable() {
				@Override
				public void run() {
					InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
					inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}, 300);
			break;
		case R.id.but_cancel:
			mPopupWindow.dismiss();
			break;

		default:
			break;
		}
	}
	/**
	 * On a worker thread, fetches server_ip plus g_city_hot as GBK text and parses it as a JSON
	 * array. Each object's DestinationID, NameCn, NameEn and ContryName become one
	 * destinationInfo. On a JSONException, the entries parsed so far are still posted as message
	 * 3.
	 */
	void decodeGhotCity(){
		new Thread(){
			public void run() {
				super.run();
				ArrayList<destinationInfo> destinationInfoS = new ArrayList<destinationInfo>();
				String str = getResources().getString(R.string.server_ip)+ getResources().getString(R.string.g_city_hot);
				System.out.println(str);
				try {
					String jar =Common.getHTTTPDATE(str, "GBK").toString();
					System.out.println(jar+"stra");
					JSONArray array = new JSONArray(jar);
					for (int i = 0; i < array.length(); i++) {
						JSONObject jobj = array.getJSONObject(i);
						destinationInfo destination = new destinationInfo();
						destination.setDestinationID(jobj.getString("DestinationID"));
						destination.setDestinationNameCN(jobj.getString("NameCn"));
						destination.setDestinationNameEN(jobj.getString("NameEn"));
						destination.setRestinationName(jobj.getString("ContryName"));
						destinationInfoS.add(destination);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mHander.obtainMessage(3, destinationInfoS).sendToTarget();
			}
		}.start();
	}
	/**
	 * Draws dataAll rows. Rows 0, 2 and dataHot.size()+3 get the header style, and letter rows
	 * (cityspell "-1") get the group style. Other rows keep the default white style.
	 */
	class DomesticCityAdapter extends BaseAdapter implements SectionIndexer {
		private Context context;
		private List<LinkedHashMap<String, String>> data;
		public DomesticCityAdapter(Context c,List<LinkedHashMap<String, String>> data) {
			context = c;
			this.data = data;
		}
		public int getCount() {
			return data.size();
		}
		public Object getItem(int index) {
			return data.get(index);
		}
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHoder vh;
			if (convertView == null) {
				vh = new viewHoder();
				LinearLayout rela = (LinearLayout) View.inflate(context,R.layout.common_list_item, null);
				convertView = rela;
				convertView.setTag(vh);
			} else {
				vh = (viewHoder) convertView.getTag();
			}
			vh.tvName = (TextView) convertView.findViewById(R.id.cli_tv_name);
			String spell = data.get(position).get("cityspell");
			// The default style is applied first on every call, because a recycled view may still
			// carry header styling.
			convertView.setBackgroundColor(Color.WHITE);// white
			vh.tvName.setTextColor(context.getResources().getColor(R.color.deep_gray8));
			convertView.setPadding(10, 10, 10, 10);
			if (position == 0 || position == 2|| position == dataHot.size() + 3) {
				// 分组
				convertView.setBackgroundColor(context.getResources().getColor(R.color.city_sele_hui));
				convertView.setPadding(10, 0, 10, 0);
				((LinearLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
				vh.tvName.setTextColor(Color.BLACK);
			}
			if ("-1".equals(spell)) {
				// 分组
				convertView.setBackgroundColor(context.getResources().getColor(R.color.new_hui));
				convertView.setPadding(10, 0, 10, 0);
				((LinearLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
				vh.tvName.setTextColor(context.getResources().getColor(R.color.deep_gray8));
			}
			vh.tvName.setText(data.get(position).get("cityname"));
			return convertView;
		}

		/**
		 * Returns the row for a side bar label. A letter matches a "-1" row whose cityname equals
		 * it; # gives 2 and GPS gives 0. If nothing matches it returns -1.
		 */
		@Override
		public int getPositionForSection(int section) {
			for (int i = 0; i < dataAll.size(); i++) {
				String spell = dataAll.get(i).get("cityspell");
				if ("-1".equals(spell)) {
					if (data.get(i).get("cityname").equals(strs[section])) {
						return i;
					}
				}
				if ("热门城市".equals(data.get(i).get("cityname"))) {
					if (strs[section].equals("#")) {
						return 2;
					}
				}
				if ("我的位置".equals(data.get(i).get("cityname"))) {
					if (strs[section].equals("GPS")) {
						return 0;
					}
				}
			}
			return -1;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getSectionForPosition(int position) {
			return 0;
		}
	}
	//全球城市的adapter
	private GloablAdapter AdapterGloablLocal;
	/**
	 * Action 0 inflates the popup row layout, and any other value inflates the page 1 row layout.
	 * Each row reads country-Chinese name(English name).
	 */
	class GloablAdapter extends BaseAdapter {
		private ArrayList<destinationInfo> items = new ArrayList<destinationInfo>();
		private int Action = 0;
		public GloablAdapter(int aciton) {
			 Action = aciton;
		}
		@Override
		public View getView(int position, View convertView,ViewGroup parent) {
			viewHoder vh;
			if (convertView == null) {
				vh = new viewHoder();
				RelativeLayout rela;
				if (Action == 0) {
					rela = (RelativeLayout) View.inflate(HotelCitySelector.this,R.layout.city_pop_list, null);
				} else {
					rela = (RelativeLayout) LayoutInflater.from(HotelCitySelector.this).inflate(R.layout.hotel_cityselctor_g_item, null);
				}
				convertView = rela;
				convertView.setTag(vh);
			} else {
				vh = (viewHoder) convertView.getTag();
			}
			vh.tvName = (TextView) convertView.findViewById(R.id.item_text);
			vh.tvName.setText(items.get(position).getRestinationName() + "-"+ items.get(position).getDestinationNameCN()+ "("+ items.get(position).getDestinationNameEN() + ")");
			return convertView;
		}
		public ArrayList<destinationInfo> getOutt() {
			return items;
		}
		/**
		 * Keeps the caller's list itself, so getCount and getView read that list directly.
		 */
		public void setOutt(ArrayList<destinationInfo> outt) {
			this.items = outt;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public int getCount() {
			return items.size();
		}
	}
	/**
	 * Filled in initListLocal; the scroll listener and getPositionForSection read it.
	 */
	private String[] strs;
	private  ViewPager vp;
	private ArrayList<View> views;
	/**
	 * Index of the last selected ViewPager page.
	 */
	private int currentpage = 0;
	
	
	/**
	 * Set as the tag of recycled rows; it holds the row's name TextView.
	 */
	class viewHoder {
		public TextView tvName;
	}
}
