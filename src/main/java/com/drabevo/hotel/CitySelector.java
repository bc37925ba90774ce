/*
 * Shows a window-sized city picker that puts a current-location row, hot cities and domestic
 * cities in one list, next to an autocomplete box and a side index bar. The "source" extra decides
 * whether the flight or hotel domestic list is used. onCreate sizes the window, then initialParams
 * fills the lists from the Constant caches (loading them through LoginData when null) and starts a
 * reverse-geocode lookup if no city has been located yet. initialControls then builds dataAll and
 * the adapters. Choosing a city row returns cityid, citycode and cityname through setResult and
 * finishes, and the geocode callback later replaces row 1 of dataAll with the located name.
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
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.SimpleAdapter;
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
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Acts as the main list's item listener and as a Handler.Callback, where message code 11 runs the
 * reverse-geocode lookup again.
 */
public class CitySelector extends TempusActivity implements AdapterView.OnItemClickListener,
		Handler.Callback {

	protected static final int UPDAT_LIST = 0;
	protected static final int GET_CITY = 0;

	/**
	 * Backs the main ListView in a fixed order: index 0 is the location header, 1 the
	 * current-location row, 2 the hot header, then the hot cities, then the domestic header at 3 +
	 * hot count, then the domestic cities; onItemClick and getView depend on these offsets.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataAll = new ArrayList<LinkedHashMap<String, String>>();
	private ArrayList<LinkedHashMap<String, String>> dataHot = new ArrayList<LinkedHashMap<String, String>>();
	/**
	 * Holds the domestic list for the current source; rows whose cityspell is "-1" are marker rows
	 * that are drawn as headers and cannot be picked.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataDomestic =  new ArrayList<LinkedHashMap<String, String>>();
	private ArrayList<LinkedHashMap<String, String>> dataOther = new ArrayList<LinkedHashMap<String, String>>();;

	/**
	 * Holds the domestic rows minus the "-1" marker rows and feeds the autocomplete box;
	 * initialParams clears and rebuilds it on each call.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataSearch = new ArrayList<LinkedHashMap<String, String>>();

	private String[] citySelector;
	private String source;

	private ListView lv1;

	private MainApplication app;
	private Resources resources;
	private SideBar indexBar;
	private WindowManager mWindowManager;
	private TextView txtOverlay;
	/**
	 * Index labels shared by the side-bar section lookup and the scroll overlay; a row whose
	 * cityname equals one of these labels counts as a section row.
	 */
	private String[] strs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.temp_city_selector);

		source = getIntent().getStringExtra("source");

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		// Sizes the window relative to the display: on a 1280x800 display the height becomes
		// (int)(800*0.8)=640 and the width (int)(1280*0.33)=422 pixels.
		p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
		p.width = (int) (d.getWidth() * 0.33); // 宽度设置为屏幕的0.33
		p.alpha = 1.0f; // 设置本身透明度
		p.dimAmount = 0.0f; // 设置黑暗度

		// The window offsets differ by source; any source other than "flight", including null,
		// takes the second pair.
		if ("flight".equals(source)) {
			p.x = 90; // 设置横坐标绝对值
			p.y = -50;
		} else {
			p.x = 92; // 设置横坐标绝对值
			p.y = 60;
		}
		p.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(p); // 设置生效

		app = (MainApplication) getApplication();
		// Registers this instance in app.inZhai and publishes it as app.citySelector; onDestroy
		// removes the inZhai entry.
		app.inZhai.add("CitySelector");
		app.citySelector = this;
		resources = getResources();

		// Order matters: initialControls reads dataHot, dataDomestic and dataSearch, which
		// initialParams must fill first.
		initialParams(); // 初始化参数
		initialControls(); // 初始化控件

	}

	/**
	 * 初始化系统数据
	 */
	private void initialParams() {

		// A lookup starts only while no city has been located; the map manager is created once,
		// cached on the application and started before initSearch binds the search to it.
		if (app.locatonCity == null) {
			if (app.mBMapMan == null) {
				app.mBMapMan = new BMapManager(getApplication());
				app.mBMapMan.init(app.mStrKey,
						new MainApplication.MyGeneralListener());
			}
			app.mBMapMan.start();
			initSearch();
			// 逆地理编码得到城市
			if (app.locations != null) {
				// GeoPoint takes integer microdegrees, so a latitude of 39.915 becomes 39915000;
				// the answer arrives later in onGetAddrResult.
				mSearch.reverseGeocode(new GeoPoint(
						(int) (app.locations.getLatitude() * 1E6),
						(int) (app.locations.getLongitude() * 1E6)));
			}
		}
		source = getIntent().getStringExtra("source");
		citySelector = resources.getStringArray(R.array.city_selector);
		// 获取热门、国内城市
		if (dataHot == null || dataHot.isEmpty()) {
			dataHot = getCityHot();
		}
		if ("flight".equals(source)) {
			dataDomestic = getFlightCityDomestic();
		} else if ("hotel".equals(source)) {
			if (dataDomestic == null || dataDomestic.isEmpty()) {
				dataDomestic = getHotelCityDomestic();
			}
		}
		dataSearch.clear();
		int k = dataDomestic.size();
		for (int i = 0; i < k; i++) {
			// 模糊检索取得的数据中含有省份，为避免检索出省份，做此判断
			if (!"-1".equals(dataDomestic.get(i).get("cityspell").toString())) {
				dataSearch.add(dataDomestic.get(i));
			}
		}
	}

	/**
	 * 获取国内机票城市
	 */
	private ArrayList<LinkedHashMap<String, String>> getFlightCityDomestic() {
		// Fills the shared cache through LoginData only when it is null and returns the Constant
		// list itself, so every caller shares one instance.
		if (Constant.FLIGHT_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadFlightCityDomestic();
		}
		return Constant.FLIGHT_CITY_DOMESTIC;
	}

	/**
	 * 获取国内酒店城市
	 */
	private ArrayList<LinkedHashMap<String, String>> getHotelCityDomestic() {
		// Same lazy-cache pattern as the flight list, using the hotel cache.
		if (Constant.HOTEL_CITY_DOMESTIC == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadHotelCityDomestic();
		}
		return Constant.HOTEL_CITY_DOMESTIC;
	}

	/**
	 * 获取热门城市
	 */
	private ArrayList<LinkedHashMap<String, String>> getCityHot() {
		// Same lazy-cache pattern, using the hot-city cache.
		if (Constant.CITY_HOT == null) {
			LoginData ld = new LoginData(this, true);
			ld.loadCityHot();
		}
		return Constant.CITY_HOT;
	}

	private DomesticCityAdapter adapter;
	private AutoCompleteTextView actvCity;

	/**
	 * 初始化控件
	 */
	private void initialControls() {
		lv1 = (ListView) findViewById(R.id.date_selector_list);
		// The four synthetic rows carry only a cityname; getView styles rows 0 and 2 and the
		// domestic header by their position, not by their content.
		LinkedHashMap<String, String> myLocationItem = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> currentCityItem = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> hotHeaderItem = new LinkedHashMap<String, String>();
		LinkedHashMap<String, String> domesticHeaderItem = new LinkedHashMap<String, String>();
		myLocationItem.put("cityname", "当前城市");
		// Row 1 shows the located city; for non-flight sources it shows the full address with a
		// nearby-search suffix when Common.IsStringNo returns false for it, and otherwise the city
		// alone.
		if (app.locatonCity != null) {
			if (!"flight".equals(source)) {
				if (Common.IsStringNo(app.locatonAdress)) {
					currentCityItem.put("cityname", app.locatonCity);
				} else {
					currentCityItem.put("cityname", app.locatonAdress
							+ "--周边查询");
				}
			} else {
				currentCityItem.put("cityname", app.locatonCity);
			}

		} else {
			// Placeholder shown until onGetAddrResult replaces row 1.
			currentCityItem.put("cityname", "正在定位...");
		}
		myLocationItem.put("cityname", "我的位置");
		hotHeaderItem.put("cityname", "热门城市");
		dataAll.add(myLocationItem);
		dataAll.add(currentCityItem);
		dataAll.add(hotHeaderItem);
		dataAll.addAll(dataHot);
		domesticHeaderItem.put("cityname", "国内城市");
		dataAll.add(domesticHeaderItem);
		dataAll.addAll(dataDomestic);
		adapter = new DomesticCityAdapter(this, dataAll);
		lv1.setAdapter(adapter);
		lv1.setOnItemClickListener(this);

		strs = new String[] { "GPS", "#", "A", "B", "C", "D", "E", "F", "G",
				"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
				"T", "U", "V", "W", "X", "Y", "Z" };
		lv1.setOnScrollListener(new AbsListView.OnScrollListener() {

			int position = 0;
			private int needShow = 0;

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Takes the row halfway down the visible range (first 20 with 10 visible gives 25)
				// and scans every earlier row; the last one whose name equals an index label is
				// shown in the overlay, so the overlay follows the current section.
				position = firstVisibleItem + visibleItemCount / 2;
				for (int i = 0; i < dataAll.size(); i++) {
					if (i < position) {
						for (String string : strs) {
							if (string.equals(dataAll.get(i).get("cityname"))) {
								
								needShow = i;
								txtOverlay.setVisibility(View.VISIBLE);
								txtOverlay.setText(dataAll.get(needShow).get(
										"cityname"));
							}
						}
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// The overlay is hidden only once scrolling has stopped.
				if (scrollState == SCROLL_STATE_IDLE) {
					txtOverlay.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		initRightBar();

		actvCity = (AutoCompleteTextView) findViewById(R.id.date_selector_et);

		// Suggestions come from dataSearch rows through their cityname and cityspell columns;
		// threshold 1 starts filtering after one typed character.
		SimpleAdapter adapter1 = new SimpleAdapter(this, dataSearch,
				R.layout.common_list_item,
				new String[] { "cityname", "cityspell" }, new int[] {
						R.id.cli_tv_name, R.id.cli_tv_spell });

		actvCity.setAdapter(adapter1);
		actvCity.setThreshold(1);// 设置字符门限值
		actvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the filtered suggestion adapter, so it is a dataSearch map
				// rather than a dataAll position.
				LinkedHashMap<String, String> dataItem = (LinkedHashMap<String, String>) ((Adapter) parent
						.getAdapter()).getItem(position);
				Intent i = new Intent();
				i.putExtra("cityid", dataItem.get("cityid"));
				i.putExtra("citycode", dataItem.get("citycode"));
				i.putExtra("cityname", dataItem.get("cityname"));
				CitySelector.this.setResult(Activity.RESULT_OK, i);
				actvCity.setText(dataItem.get("cityname"));
				CitySelector.this.finish();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.date_selector_list:
			Intent i = new Intent();
			// Header rows 0, 2 and 3 + hot count do nothing; with 10 hot cities these are rows 0,
			// 2 and 13.
			if (position == 0
					|| (position == 2 || position == (3 + dataHot.size()))) {

			} else if (position == 1) {// 点击当前位置
				if (app.locatonCity != null) {
					for(LinkedHashMap<String, String> element : dataDomestic) {
						// Compares domestic names with the located city minus its last character,
						// so a 3-character located name is matched on its first 2; if nothing
						// matches, no result is set and the window stays open.
						if (element.get("cityname").equals(app.locatonCity.substring(0, app.locatonCity.length()-1))) {
							i.putExtra("cityid", element.get("cityid"));
							i.putExtra("citycode", element.get("citycode"));
							i.putExtra("cityname", element.get("cityname"));
							CitySelector.this.setResult(Activity.RESULT_OK, i);
							CitySelector.this.finish();
						}
					}
				}
			} else if (position < dataHot.size() + 3) {
				i.putExtra("cityid", dataHot.get(position-3).get("cityid"));
				i.putExtra("citycode", dataHot.get(position-3).get("citycode"));
				i.putExtra("cityname", dataHot.get(position-3).get("cityname"));
				CitySelector.this.setResult(Activity.RESULT_OK, i);
				CitySelector.this.finish();
			} else {
				// Domestic rows start after the domestic header, so with 10 hot cities position 14
				// maps to dataDomestic[0]; marker rows with cityspell "-1" are ignored.
				if(!"-1".equals(dataDomestic.get(position - dataHot.size()-4).get("cityspell"))){
					i.putExtra("cityid", dataDomestic.get(position - dataHot.size()-4).get("cityid"));
					i.putExtra("citycode", dataDomestic.get(position - dataHot.size()-4).get("citycode"));
					i.putExtra("cityname", dataDomestic.get(position - dataHot.size()-4).get("cityname"));
					CitySelector.this.setResult(Activity.RESULT_OK, i);
					CitySelector.this.finish();
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Adapter over dataAll whose section lookup turns side-bar labels into list positions;
	 * getSections and getSectionForPosition return fixed values.
	 */
	class DomesticCityAdapter extends BaseAdapter implements SectionIndexer {

		private Context context;
		private List<LinkedHashMap<String, String>> data;

		public DomesticCityAdapter(Context ctx,
				List<LinkedHashMap<String, String>> data) {
			this.context = ctx;
			this.data = data;
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int item) {
			return data.get(item);
		}

		@Override
		public long getItemId(int id) {
			// Uses the position itself as the row id.
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			viewHoder holder = null;
			if (convertView == null) {
				holder = new viewHoder();
				convertView = (LinearLayout) View.inflate(context,
						R.layout.common_list_item, null);
				convertView.setTag(holder);
			} else {
				holder = (viewHoder) convertView.getTag();
			}
			// The text view is looked up again on every call instead of being kept in the holder.
			holder.tvName = (TextView) convertView
					.findViewById(R.id.cli_tv_name);
			String spell = data.get(position).get("cityspell");
			// Every style property is reset first because a recycled view keeps the header styling
			// of the row it showed last.
			convertView.setBackgroundColor(Color.WHITE);
			holder.tvName.setTextColor(context.getResources().getColor(
					R.color.deep_gray8));
			convertView.setPadding(10, 10, 10, 10);
			// Rows 0 and 2 and the domestic header at 3 + hot count get the gray header look with
			// vertical padding removed.
			if (position == 0
					|| (position == 2 || position == (3 + dataHot.size()))) {
				convertView.setBackgroundColor(context.getResources().getColor(
						R.color.tempus_city_gray));
				convertView.setPadding(10, 0, 10, 0);
				((LinearLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
				holder.tvName.setTextColor(Color.BLACK);
			}
			// 字母分类
			if ("-1".equals(spell)) {
				convertView.setBackgroundColor(context.getResources().getColor(
						R.color.new_hui));
				convertView.setPadding(10, 0, 10, 0);
				((LinearLayout) convertView).setGravity(Gravity.CENTER_VERTICAL);
				holder.tvName.setTextColor(context.getResources().getColor(
						R.color.deep_gray8));
			}
			holder.tvName.setText(data.get(position).get("cityname"));
			return convertView;
		}

		class viewHoder {
			public TextView tvName;
		}

		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getPositionForSection(int section) {
			// Walks dataAll, which is the same list as data here, and returns the first match: a
			// "-1" marker row named like the label, the hot header (position 2) for "#", or row 0
			// for "GPS"; for example "B" finds the marker row named B, and -1 means no match.
			for (int i = 0; i < dataAll.size(); i++) {
				String spell = dataAll.get(i).get("cityspell");
				if ("-1".equals(spell)
						&& data.get(i).get("cityname").equals(strs[section])) {
					return i;
				}
				if ("热门城市".equals(data.get(i).get("cityname"))
						&& strs[section].equals("#")) {
					return 2;
				}
				if ("我的位置".equals(data.get(i).get("cityname"))
						&& strs[section].equals("GPS")) {
					return 0;
				}
			}
			return -1;
		}

		@Override
		public int getSectionForPosition(int position) {
			return 0;
		}

	}

	private MKSearch mSearch;

	/**
	 * 右侧字母索引条
	 */
	void initRightBar() {
		// Adds the overlay as a separate application window that is neither focusable nor
		// touchable, so it floats over the list without taking input; onDestroy must remove it.
		mWindowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		indexBar = (SideBar) findViewById(R.id.sideBar);
		indexBar.setListView(lv1);
		txtOverlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.list_position, null);
		txtOverlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		mWindowManager.addView(txtOverlay, lp);
		indexBar.setTextView(txtOverlay);
	}
	
	private void initSearch() {
		mSearch = new MKSearch();
		mSearch.init(app.mBMapMan, new MKSearchListener() {
			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				// Only a non-null result changes state: the app-wide located city and address are
				// overwritten, then row 1 of dataAll is replaced in place so all list offsets stay
				// the same.
				if (res != null) {
					app.geoPt = res.geoPt;
					app.locatonCity = res.addressComponents.city;
					app.locatonAdress = res.addressComponents.city
							+ res.addressComponents.district
							+ res.addressComponents.street
							+ res.addressComponents.streetNumber;
					LinkedHashMap<String, String> locationItem = new LinkedHashMap<String, String>();
					// Flight callers see only the city; other sources see the full address.
					if (source.equals("flight")) {
						locationItem.put("cityname", app.locatonCity);
					} else {
						locationItem.put("cityname", app.locatonAdress);
					}
					dataAll.remove(1);
					dataAll.add(1,locationItem);
					adapter.notifyDataSetChanged();
				}
			}

			// The remaining callbacks are required by MKSearchListener and do nothing.
			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult res,
					int error) {

			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int error) {

			}

			@Override
			public void onGetRGCShareUrlResult(String arg0, int arg1) {

			}

			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {

			}

			@Override
			public void onGetPoiDetailSearchResult(int type, int error) {

			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult res,
					int error) {

			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult res,
					int error) {

			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the overlay window added in initRightBar and unregisters this screen from
		// app.inZhai.
		mWindowManager.removeView(txtOverlay);
		app.inZhai.remove("CitySelector");
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message 11 repeats the reverse-geocode lookup, which needs the mSearch created by
		// initSearch; returning false lets the Handler also run its own handleMessage.
		switch (msg.what) {
		case 11:
			// 逆地理编码得到城市
			if (app.locations != null) {
				mSearch.reverseGeocode(new GeoPoint((int) (app.locations
						.getLatitude() * 1E6), (int) (app.locations
						.getLongitude() * 1E6)));
			}
			break;
		}
		return false;
	}

}
