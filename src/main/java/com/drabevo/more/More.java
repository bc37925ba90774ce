/*
 * Hosts a tablet screen with three panels chosen from side tabs: a flight-status search, a
 * wished-price quote flow, and a searchable airport list that opens a map. Each panel is pushed
 * onto the HoldView stack with addNewView and popped with removeNewView or Back. The flight search
 * and quote panels share one set of route fields; these come from the launching intent, from
 * Constant settings, from values saved in the "userData" preferences, or from fixed SZX/PEK
 * defaults, and the shared city selector overwrites them. Settings loading, the price trend and
 * the quote submission run on worker threads that post to mHandler, mqHandler or qHander, which
 * cancel the shared progress dialog on the UI thread. Passengers and contacts are kept as JSON
 * strings in PreferencesHelper stores keyed by index strings, and every init method looks its
 * views up after the matching layout has been pushed.
 */
package com.drabevo.more;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.beltara.HoldView;
import com.beltara.NaviView;
import com.beltara.SideBar;
import com.beltara.adapter.CityAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.HitDialog;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.aapad.view.CalendarPickerView;
import com.drabevo.frtravel.app.flightguess.ZheXianView;
import com.drabevo.frtravel.app.flightguess.onTouchZheXianListener;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.CustomScrollView;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.app.util.MapCreator;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.net.flight.FlightDAO;
import com.drabevo.frtravel.net.flightguess.PriceTrendInput;
import com.drabevo.frtravel.net.flightguess.PriceTrendOutput;
import com.drabevo.frtravel.net.flightguess.TrendLowprice;
import com.drabevo.frtravel.net.flightguess.applyDesirePriceInput;
import com.drabevo.frtravel.net.flightguess.applyDesirePriceOutput;
import com.drabevo.hotel.DateDialog;
import com.drabevo.hotel.onDateSelcetor;
import com.drabevo.map.AirportListAdapter;
import com.drabevo.map.AirportListPopAdapter;
import com.drabevo.map.AirportMapModel;
import com.drabevo.map.PinYinUtil;
import com.drabevo.map.TempusMap;
import com.drabevo.uitl.RawUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for the flight search button btnfind; every other view
 * in the quote flow goes to quoteListener instead.
 */
public class More extends Activity implements OnClickListener{
	private static final String tag = "More";
	private HoldView mHoldView;
	private MainApplication app;
	/**
	 * Set to true whenever the route fields are filled synchronously, so the caller can build the
	 * panel controls at once; when settings must be loaded on a thread, it stays as it was and the
	 * handler builds the controls instead. Nothing in this class sets it back to false, so after
	 * the first synchronous fill it stays true.
	 */
	private boolean blnInitialControl = false;
	/**
	 * Route state shared by the flight search and quote panels; the city selector, the swap
	 * buttons and the parameter loaders all write these, and saveFlightCityInfo persists them.
	 */
	private String strStartCityId = "", strStartCityName = "";
	private String strArriveCityId = "", strArriveCityName = "";
	private String strStartDate = "", strBackDate = "";
	
	/**
	 * Keys in the "userData" preference store; saveFlightCityInfo writes them and getLastValue
	 * reads them back as the fallback route when no settings are available.
	 */
	private final String FLIGHT_START_CITY_ID = "flightStartCityId";
	private final String FLIGHT_START_CITY_NAME = "flightStartCityName";
	private final String FLIGHT_ARRIVE_CITY_ID = "flightArriveCityId";
	private final String FLIGHT_ARRIVE_CITY_NAME = "flightArriveCityName";
	
	private View airticketQuote;
	private View flightBoard;
	private View airportMap;
	private View header_back;
	
	private LinearLayout flightActionSearch;
	private View fs_btn_search;
	
	/*登机动态 */
	private TextView dateToday;   //当前设置查询时间
	private TextView tvStartCity, tvArriveCity; //出发和到达城市
	private Button btfind;//寻找航班
	private LinearLayout startCityLayout;//出发城市layout
	private LinearLayout arriveCityLayout;//到达城市layout
	private TextView exchange_city;//交换城市触发
	/**
	 * Values for the select argument of initCitySelector and for cityMode; START writes the picked
	 * city to the start fields, END to the arrival fields.
	 */
	public static final int START = 0;
	public static final int END = 1;
	
	/*城市列表*/
	private LinearLayout citySelector;
	private String strCity = "";
	private String strCityId = "";
	/**
	 * Section labels handed to CityAdapter and used by the scroll listener, which shows an overlay
	 * when a row's cityname equals one of these labels.
	 */
	private String[] strs = new String[]{"热门", "A", "B", "C","D", "E", "F", "G","H", "I", "J", "K","L", "M", "N", "O","P","Q", "R", "S", "T","U", "V", "W", "X","Y", "Z"};
	/**
	 * Third selector mode: the pick goes to strCity and strCityId, and the domestic list is taken
	 * from the hotel city cache instead of the flight one.
	 */
	public final static int DEFAULTCITY = 2;//默认地点 类型
	/**
	 * Remembers which source dataDomestic was last filled from, so switching between flight and
	 * hotel modes reloads it. It starts at 0, which equals START.
	 */
	private int cityMode;
	/**
	 * Rows shown in the city list: a "热门" header row, the hot cities, a "国内城市" header row, then
	 * the domestic cities; the header rows sit at positions 0 and dataHot.size() + 1.
	 */
	private ArrayList<LinkedHashMap<String, String>> dataAll;
	private ArrayList<LinkedHashMap<String, String>> dataHot; //热门列表
	private ArrayList<LinkedHashMap<String, String>> dataDomestic; //国内城际
	private ArrayList<LinkedHashMap<String, String>> dataSearch;
	private CityAdapter cityAdapter;
	private PreferencesHelper mPreferences;
	private String strShowPic = "0";
	private TextView textOverlay;
	/**
	 * Handles the three side tabs: it highlights the clicked tab, clears the other two, pushes
	 * that panel's layout and then initialises it. Each click pushes a new view, even if the same
	 * tab is already open.
	 */
	View.OnClickListener moreViewListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			
			
			case R.id.airticket_quote:{
				airticketQuote.setSelected(true);
				flightBoard.setSelected(false);
				airportMap.setSelected(false);
				// The quote init looks its views up through the activity, so the layout must be
				// pushed before initAirticketQuote runs.
				mHoldView.addNewView(R.layout.pad_airticket_quote);
				initAirticketQuote();
			}
				break;
			case R.id.flight_board:
				airticketQuote.setSelected(false);
				flightBoard.setSelected(true);
				airportMap.setSelected(false);
				// The returned view is kept because initialControls looks up its children inside
				// flightActionSearch.
				flightActionSearch = (LinearLayout) mHoldView.addNewView(R.layout.flight_action_search);
				initFlightSearch();
				break;
			case R.id.airport_map:
				airticketQuote.setSelected(false);
				flightBoard.setSelected(false);
				airportMap.setSelected(true);
				airportList = (LinearLayout) mHoldView.addNewView(R.layout.pad_airportmap_list);
				initAirportList();
				break;
			
			default:
				break;
			}
		}
	};
	
	

	/**
	 * Message code for qHander carrying a non-empty list of TrendLowprice entries to draw as a
	 * chart.
	 */
	protected static final int UPDATE_ZHEXIAN = 9;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pad_more);
		((NaviView) findViewById(R.id.naviView)).setSelect(2);
		mHoldView = (HoldView) findViewById(R.id.holdView);
		airticketQuote = findViewById(R.id.airticket_quote);
		flightBoard = findViewById(R.id.flight_board);
		airportMap = findViewById(R.id.airport_map);
		
		airticketQuote.setOnClickListener(moreViewListener);
		flightBoard.setOnClickListener(moreViewListener);
		airportMap.setOnClickListener(moreViewListener);
		
		
		mHoldView.initHoldView(this);
		app = (MainApplication) getApplication();
		
		// r must be set here, before any panel init, because the parameter loaders and dialogs
		// read strings through it.
		r = getResources();
		mPreferences = new PreferencesHelper(this, "userData");
		// Receives the result of loadFlightSetting: 1 means the route fields were filled, and 2
		// carries an error text in obj. Both cases cancel the progress dialog and build the flight
		// search controls, so the panel still appears after a failure, showing whatever the route
		// fields hold.
		mHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				switch(msg.what){
				case 1:
					if (mProgressdDialog != null){
						mProgressdDialog.cancel();
					}
					initialControls();
					break;
				case 2:
					if (mProgressdDialog != null){
						mProgressdDialog.cancel();
					}
					if (!ObjectIsNull.check(msg.obj))
						DialogHelper.showErrorDialog(More.this, msg.obj.toString(), true);
					
					initialControls();
					break;
				default:
					break;
				}
			}
		};
	}
	
	/**
	 * 登机动态
	 */
	private void initFlightSearch() {
		// Fills the route first; if that finished synchronously the controls are built now,
		// otherwise mHandler builds them when the thread reports back.
		initialParams();
		if (blnInitialControl){
			initialControls();
		}
	}
	
	/**
	 * Picks the route from three sources in order. The first is an intent carrying startDate,
	 * arriveCityId and arriveCityName, which sets only the arrival and the date and leaves the
	 * start fields as they are. The second is an intent carrying startCityId and arriveCityId,
	 * which sets both cities with today as the date. Otherwise getDefaultStartCity fills the
	 * cities and the date is today. An arrival id of "-1" keeps the old id and shows the not-found
	 * text as the name.
	 */
	private void initialParams(){
		Intent intent = getIntent();
		if (!ObjectIsNull.check(intent.getStringExtra("startDate")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityId")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityName"))){
			if (!"-1".equals(Common.ObjectToString(intent.getStringExtra("arriveCityId")))){
				strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
				strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
			}else{
				strArriveCityName = r.getString(R.string.hcs_city_not_found);
			}
			strStartDate = Common.ObjectToString(intent.getStringExtra("startDate"));
			blnInitialControl = true;
		}else if (!ObjectIsNull.check(intent.getStringExtra("startCityId")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityId"))){
			strStartCityId = Common.ObjectToString(intent.getStringExtra("startCityId"));
			strStartCityName = Common.ObjectToString(intent.getStringExtra("startCityName"));
			strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
			strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
			strStartDate = Common.getDate(Common.getToday(), 0);
			blnInitialControl = true;
		}else{
			getDefaultStartCity();
			strStartDate = Common.getDate(Common.getToday(), 0);
		}
		
		// The back date is derived from the start date with an offset of 1 through Common.getDate,
		// and both dates are published on the application object for other screens.
		strBackDate = Common.getDate(strStartDate, 1);
		app.strflightGoDate = strStartDate;
		app.strflightBackDate = strBackDate;
	}
	
	/**
	 * Three cases. When Constant.MEMBER_ID is "0", the last saved route is used, and each side
	 * falls back to its SZX or PEK default when its saved id is empty. When no settings id is
	 * known yet, loading starts on a thread and blnInitialControl is left unchanged. Otherwise the
	 * settings' cities are used, each side falling back first to its saved value and then to the
	 * fixed default.
	 */
	private void getDefaultStartCity(){
	
		if ("0".equals(Constant.MEMBER_ID)){
			strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
			strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
			strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME);
			strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
			
			blnInitialControl = true;
			
		
			if ("".equals(strStartCityId)){
				strStartCityName = r.getString(R.string.fli_city_back_moren);
				strStartCityId = "SZX";
			}
			
			if ("".equals(strArriveCityId)){
				strArriveCityName = r.getString(R.string.fli_city_go_moren);
				strArriveCityId = "PEK";
			}
		}else if (Constant.DEFAULT_FLIGHT_SETTING_ID == null){
			loadFlightSetting();
		}else{
			strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
			strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
			strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
			strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
			Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);
			if ("".equals(strStartCityId)){
				strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
				strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
				
			
				if ("".equals(strStartCityId)){
					strStartCityName = r.getString(R.string.fli_city_back_moren);
					strStartCityId = "SZX";
				}
			}
			
			if ("".equals(strArriveCityId)){
				strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME); 
				strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
				
			
				if ("".equals(strArriveCityId)){
					strArriveCityName = r.getString(R.string.fli_city_go_moren);
					strArriveCityId = "PEK";
				}
			}
			
			blnInitialControl = true;
		}
	
		
	}
	
	/**
	 * Turns a missing preference into "" so callers can test emptiness with equals(""); the store
	 * is read twice.
	 */
	private String getLastValue(String key){
		return mPreferences.getValue(key) == null ? "" : mPreferences.getValue(key);
	}
	
	private Dialog mProgressdDialog;
	/**
	 * Shows a progress dialog bound to mHandler, then calls LoginData.loadFlightSetting on a
	 * worker thread, where an empty return means success. On success the route comes from Constant
	 * with the saved values as fallback, but without the SZX/PEK defaults, so an id can stay empty
	 * and the search button's check then rejects it. Any other return is posted as the error text
	 * in message 2.
	 */
	private void loadFlightSetting(){
		mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(r.getString(R.string.progress_query)).setnegative(r.getString(R.string.progress_abort), null).createDialog(mHandler);
		mProgressdDialog.show();
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				String ret = "";
				LoginData ld = new LoginData(More.this, false);
				ret = ld.loadFlightSetting();
				if ("".equals(ret)){
					// These fields are written on the worker thread and read on the UI thread only
					// after the handler message arrives.
					strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
					strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
					strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
					strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
					Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);
					
				
					if ("".equals(strStartCityId)){
						strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
						strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
					}
					
					if ("".equals(strArriveCityId)){
						strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME); 
						strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
						
					}
					
					mHandler.obtainMessage(1).sendToTarget();
				}else{
					mHandler.obtainMessage(2, ret).sendToTarget();
				}
			}
		}).start();
	}
	
	
	/**
	 * Looks up the flight search views inside flightActionSearch and attaches their listeners each
	 * time it runs; changCity calls it again to show swapped names. A name is written only when
	 * non-empty, so the layout's own text stays otherwise. The date label always shows today,
	 * whatever strStartDate holds.
	 */
	private void initialControls() {
		//出发和到达城市
		
		dateToday = (TextView) flightActionSearch.findViewById(R.id.rela_hs_nomal_select_date);
		dateToday.setText(Common.getToday());
		tvStartCity = (TextView) flightActionSearch.findViewById(R.id.fs_tv_start_city);
		tvArriveCity = (TextView) flightActionSearch.findViewById(R.id.fs_tv_arrive_city);
		btfind=(Button)flightActionSearch.findViewById(R.id.btnfind);
		startCityLayout = (LinearLayout) flightActionSearch.findViewById(R.id.fs_ll_start_city);
		arriveCityLayout = (LinearLayout) flightActionSearch.findViewById(R.id.fs_ll_arrive_city);
		exchange_city=(TextView)flightActionSearch.findViewById(R.id.exchange_city);
		if (strStartCityName != null && !strStartCityName.equals("")){
			tvStartCity.setText(strStartCityName);
		}

		if (strArriveCityName != null && !strArriveCityName.equals("")){
			tvArriveCity.setText(strArriveCityName);
		}
			//浏览查询航班
		btfind.setOnClickListener(this);
        // The two city labels slide in from opposite sides (+20 to -20 and -20 to +20 px) while
        // the fields are swapped and redrawn.
        exchange_city.setOnClickListener(new OnClickListener() {		
            @Override
            public void onClick(View v) {
                //交换城市
                slideview(findViewById(R.id.fs_tv_start_city), 20, -20, 500, 0);
                slideview(findViewById(R.id.fs_tv_arrive_city), -20, 20, 500, 0);
                changCity();
            }
        });
            
		startCityLayout.setOnClickListener(new OnClickListener() {		
			@Override
			public void onClick(View v) {
				// The selector is pushed as a new view and receives the current name so that row
				// starts highlighted.
				citySelector = (LinearLayout)mHoldView.addNewView(R.layout.pad_default_start);
				initCitySelector(START, strStartCityName);
			
			
			}
		});	
		arriveCityLayout.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				citySelector = (LinearLayout)mHoldView.addNewView(R.layout.pad_default_start);
				initCitySelector(END, strArriveCityName);
			
			}
		});
	}
	/**
	 * When there is no network, the dialog shown here finishes the whole activity once the user
	 * presses OK.
	 */
	private boolean checkConnection(){
		boolean isConnected = Common.isNetworkConnected(this);
		if (!isConnected){
			showDialog(r.getString(R.string.connection_failed));
		}
		return isConnected;
	}
	
	/**
	 * The positive button finishes the activity, not just the current panel.
	 */
	private void showDialog(String message){
		AlertDialog.Builder dialog=new AlertDialog.Builder(this);
		dialog.setTitle(r.getString(R.string.hint));
		dialog.setMessage(message);
		dialog.setPositiveButton(r.getString(R.string.ok), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				More.this.finish();
			}
		});
		dialog.show();
	}

	/**
	 * 输入框抖动效果
	 * @param view
	 * @param startX
	 * @param endX
	 * @param delltaTime
	 * @param star
	 */
	public void slideview(final View view, float startX, float endX, long delltaTime, long star) {
		// Slides the view horizontally from startX to endX pixels with an overshoot, starting
		// after star ms; for example 20 to -20 over 500 ms swings past -20 and settles.
		// clearAnimation at the end returns the view to its laid-out position, because the
		// translation does not move the view itself.
		TranslateAnimation a = new TranslateAnimation(startX, endX, 0, 0);

		a.setInterpolator(new OvershootInterpolator());

		a.setDuration(delltaTime);
		a.setStartOffset(star);
		a.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				view.clearAnimation();
			}
		});
		view.startAnimation(a);
	}
	
	/**
	 * Swaps id and name together through two temporaries so each side keeps a matching pair, then
	 * rebuilds the controls to show the new order.
	 */
	void changCity(){
        String tempid = strArriveCityId;
        String tempArriveCityName=strArriveCityName;
        strArriveCityId=strStartCityId;
        strArriveCityName=strStartCityName;
        strStartCityId=tempid;
        strStartCityName=tempArriveCityName;
        initialControls();
    }
	/**
	 * Builds the city picker inside citySelector, which the caller must have just set from
	 * addNewView. select decides which fields receive the pick. The lists come from the Constant
	 * caches, dataAll is rebuilt with two header rows, and the row whose name equals cityName is
	 * highlighted and scrolled to.
	 */
	public void initCitySelector(int select, String cityName){
        
        TextView title = (TextView)citySelector.findViewById(com.palm360.android.mapsdk.R.id.title);//标题
		
        AutoCompleteTextView searchCity = (AutoCompleteTextView)citySelector.findViewById(R.id.searchCity);//搜索框
        ListView cityList = (ListView)citySelector.findViewById(R.id.cityList);//城市列表
        OnClickListener citySelectorListener = new OnClickListener() {
            
        	
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.cancel:
                	removeNewView();
                    break;
                }
                
            }
        };
        //列表行点击
        OnItemClickListener itemClickListener = new OnItemClickListener(){
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // Header rows are not cities and ignore taps; for example, with 10 hot cities the
                // headers sit at positions 0 and 11.
                if (position == 0 || position == dataHot.size() + 1){
                    return;
                }
               
                LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) parent.getAdapter().getItem(position);
                // Rows whose cityspell is "-1" cannot be picked; the same marker is filtered out
                // of the autocomplete data below.
                if ("-1".equals(item.get("cityspell"))){
                    return;
                }
               
                // Both the quote and flight search labels are updated when present, because the
                // same selector serves both panels; the selector view is then popped.
                cityAdapter.setSelected(position);
                cityAdapter.notifyDataSetChanged();
                switch (select) {
                case START:
                    strStartCityName = item.get("cityname");
                    if (qStartCityName != null)
                    	qStartCityName.setText(strStartCityName);
                    if (tvStartCity != null)
                    	tvStartCity.setText(strStartCityName);
                    strStartCityId = item.get("citycode");
                    removeNewView();
                    break;
                case END:
                    strArriveCityName = item.get("cityname");
                    if (qArriveCityName != null)
                    	qArriveCityName.setText(strArriveCityName);
                    if (tvArriveCity != null)
                    	tvArriveCity.setText(strArriveCityName);
                    strArriveCityId = item.get("citycode");
                    removeNewView();
                    break;
                // Hotel mode reads the "cityid" key, while START and END read "citycode".
                case DEFAULTCITY:
                    strCity = item.get("cityname");
                    tvCity.setText(strCity);
                    strCityId = item.get("cityid");
                    removeNewView();
                    break;
                }
            }	
        };
        
      //自动填充选取触发
        OnItemClickListener autoTextClickListener = new OnItemClickListener(){
            
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
               
                // Items come from the SimpleAdapter over dataSearch, which has no header rows, so
                // no position guard is needed; the chosen name is also written into the search box
                // before the selector closes.
                LinkedHashMap<String, String> item = (LinkedHashMap<String, String>) parent.getAdapter().getItem(position);
                if ("-1".equals(item.get("cityspell"))){
                    return;
                }
                switch (select) {
                case START:
                    strStartCityName = item.get("cityname");
                    if (qStartCityName != null)
                    	qStartCityName.setText(strStartCityName);
                    if (tvStartCity != null)
                    	tvStartCity.setText(strStartCityName);
                    searchCity.setText(strStartCityName);
                    strStartCityId = item.get("citycode");
                    
                    removeNewView();
                    break;
                case END:
                    strArriveCityName = item.get("cityname");
                    if (qArriveCityName != null)
                    	qArriveCityName.setText(strArriveCityName);
                    if (tvArriveCity != null)
                    	tvArriveCity.setText(strArriveCityName);
                    searchCity.setText(strArriveCityName);
                    strArriveCityId = item.get("citycode");
                   
                    removeNewView();
                    break;
                case DEFAULTCITY:
                    strCity = item.get("cityname");
                    tvCity.setText(strCity);
                    searchCity.setText(strCity);
                    strCityId = item.get("cityid");
                    removeNewView();
                    break;
                }
            }	
        };
       
        // Hides the letter overlay when scrolling stops. While scrolling, it takes the middle
        // visible row and scans every row before it for a cityname equal to a label in strs; the
        // last such label wins. For example, with first visible row 40 and 10 visible rows the
        // middle is 45, so the overlay shows the last label row before position 45.
        OnScrollListener scrollListener = new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    textOverlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                int position = firstVisibleItem + (visibleItemCount / 2);
                for(int i=0;i<dataAll.size();i++){
                	if(i<position)
	                	for(String s : strs){
	                		if(s.equals(dataAll.get(i).get("cityname"))){
	                			textOverlay.setVisibility(View.VISIBLE);
		                        textOverlay.setText(dataAll.get(i).get("cityname"));
	                		}
		                }
	                }
            }
        };
        
        citySelector.findViewById(R.id.cancel).setOnClickListener(citySelectorListener);//返回
       
        //根据选择的默认城市种类进行匹配
        switch (select) {
        case START:
            title.setText("默认出发地");
            if (cityMode == DEFAULTCITY && !(dataDomestic.isEmpty())){
                dataDomestic = getFlightCityDomestic();
            }else if (dataDomestic == null || dataDomestic.isEmpty()){
                dataDomestic = getFlightCityDomestic();
            }
            if (dataHot == null || dataHot.isEmpty())
                dataHot = getCityHot();
            cityMode = START;
            break;
            
        case END:
            title.setText("默认目的地");
            if (cityMode == DEFAULTCITY && !(dataDomestic.isEmpty())){
                dataDomestic = getFlightCityDomestic();
            }else if (dataDomestic == null || dataDomestic.isEmpty()){
                dataDomestic = getFlightCityDomestic();
            }
            if (dataHot == null || dataHot.isEmpty())
                dataHot = getCityHot();
            cityMode = END;
            break;
        
        case DEFAULTCITY:
            title.setText("默认入住城市");
            if (cityMode != DEFAULTCITY && dataDomestic != null && !(dataDomestic.isEmpty())){
                dataDomestic = getHotelCityDomestic();
            }else if (dataDomestic == null || dataDomestic.isEmpty()){
                dataDomestic = getHotelCityDomestic();
            }
            if (dataHot == null || dataHot.isEmpty())
                dataHot = getCityHot();
            cityMode = DEFAULTCITY;
            break;
        }
        
        // Both lists are rebuilt on every open, so earlier selector instances keep their own
        // copies.
        dataAll = new ArrayList<LinkedHashMap<String, String>>();
        dataSearch = new ArrayList<LinkedHashMap<String, String>>();
        
        // Every domestic row must carry a cityspell value, because toString is called on it here.
        for(int i=0;i<dataDomestic.size();i++){
        	if(!("-1").equals(dataDomestic.get(i).get("cityspell").toString())){
        		dataSearch.add(dataDomestic.get(i));
        	}
        }
        //自动填充栏
        SimpleAdapter adapter = new SimpleAdapter(this, dataSearch,
        		R.layout.city_list_item, new String[] {"cityname", "cityspell" }, 
        		new int[] { R.id.cli_tv_name, R.id.cli_tv_spell });
        searchCity.setAdapter(adapter);
        searchCity.setThreshold(1);
        searchCity.setOnItemClickListener(autoTextClickListener);
        
        // The header maps hold only cityname, which is why the item listener skips their positions
        // before reading other keys.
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
       //设置列表栏默认选中项
        int selectItem = 0;
        // The first row whose name equals cityName wins, so a city listed among the hot cities is
        // matched there before its domestic row. A match at 0 or no match leaves nothing
        // highlighted.
        for (int i = 0; i < dataAll.size(); i++){
            if (dataAll.get(i).get("cityname").equals(cityName)){
                selectItem = i;
                break;
            }
        }
        
        if (selectItem > 0){
            cityAdapter.setSelected(selectItem);
            cityAdapter.notifyDataSetChanged();
            
            cityList.setSelection(selectItem);
        }
      //索引列表
        SideBar indexBar = (SideBar) citySelector.findViewById(R.id.sideBar);
        indexBar.setListView(cityList);
        // The scroll listener reads textOverlay when events arrive, so assigning it here after
        // attaching the listener still reaches later scrolls.
        textOverlay = (TextView) citySelector.findViewById(R.id.dialogText);
        textOverlay.setVisibility(View.GONE);
        indexBar.setTextView(textOverlay);
    }
	//获得国内机票城市列表预览
	private ArrayList<LinkedHashMap<String, String>> getFlightCityDomestic(){
        if (Constant.FLIGHT_CITY_DOMESTIC == null){
            LoginData ld = new LoginData(More.this, true);
            ld.loadFlightCityDomestic();
        }
        return Constant.FLIGHT_CITY_DOMESTIC;
    }
	 //获得热门城市列表预览
	private ArrayList<LinkedHashMap<String, String>> getCityHot(){
        if (Constant.CITY_HOT == null){
            LoginData ld = new LoginData(More.this, true);
            ld.loadCityHot();
        }
        return Constant.CITY_HOT;
    }
	//获得国内酒店城市
	private ArrayList<LinkedHashMap<String, String>> getHotelCityDomestic(){
        if (Constant.HOTEL_CITY_DOMESTIC == null){
            LoginData ld = new LoginData(More.this, true);
            ld.loadHotelCityDomestic();
        }
        return Constant.HOTEL_CITY_DOMESTIC;
    }
	
	
	
	
	
	/**
	 * 机场地图
	 */
	private ListView airportListView,airportListViewPop;
	private AutoCompleteTextView searchAirport;
	private Button domestic, international;
	private LinearLayout airportList;
	/**
	 * mapAirs holds domestic airports and mapAirs2 international ones; popAirs holds the current
	 * search results shown in the popup list.
	 */
	private ArrayList<AirportMapModel> mapAirs, mapAirs2, popAirs;
	private AirportListAdapter adapter, adapter2;
	private AirportListPopAdapter adapterPop;
	private ImageView btnDel;
	
	/**
	 * Decides which airport list the main list shows and which one the search box searches.
	 */
	private boolean isDomestic = true;
	private PreferencesHelper helper;
	/**
	 * Sets up the airport panel after pad_airportmap_list was pushed: tab buttons, the search box,
	 * the main list and the popup result list. Fresh lists and adapters are created on every open,
	 * then getInternal fills them from the cached download or starts the download.
	 */
	public void initAirportList() {
		searchAirport = (AutoCompleteTextView) findViewById(R.id.searchAirport);
		Button back = (Button) findViewById(R.id.back);
		btnDel = (ImageView) findViewById(R.id.btnDel);
		domestic = (Button) findViewById(R.id.btnDomestic);
		domestic.setSelected(true);
		international = (Button) findViewById(R.id.btnInternational);
		
		OnClickListener airportListlistener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					// popAirs is cleared so onBackPressed does not take stale results as an open
					// search after the panel closes.
					popAirs.clear();
					removeNewView();
					airticketQuote.setSelected(false);
					flightBoard.setSelected(false);
					airportMap.setSelected(false);
					break;
					
				case R.id.btnDel:
					// Clearing the text also runs afterTextChanged, which hides the delete button
					// and refreshes the popup list.
					popAirs.clear();
					adapterPop.setCurrentIndex(-1);
					searchAirport.setText("");
					break;

				case R.id.btnDomestic:
					searchAirport.setHint(R.string.map_hint);
					domestic.setSelected(true);
					international.setSelected(false);
					isDomestic = true;
					airportListView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					break;
					
				case R.id.btnInternational:
					searchAirport.setHint(R.string.map_hint2);
					domestic.setSelected(false);
					international.setSelected(true);
					isDomestic = false;
					airportListView.setAdapter(adapter2);
					adapter.notifyDataSetChanged();
					break;

				default:
					break;
				}
			}
		};
		
		OnItemClickListener itemClickListener = new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked row is marked in whichever adapter is showing, then TempusMap opens
				// with the airport code under "szm".
				if (isDomestic) {
					adapter.setCurrentIndex(position);					
					adapter.notifyDataSetChanged();
				}else {
					adapter2.setCurrentIndex(position);					
					adapter2.notifyDataSetChanged();					
				}
				
				Intent intent = new Intent(More.this, TempusMap.class);
				intent.putExtra("szm", ((AirportMapModel)(parent.getItemAtPosition(position))).getCode());
			    startActivity(intent);
			}
		};
		
		searchAirport.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
			}
			@Override
			public void afterTextChanged(Editable s) {
				// Empty text hides the delete button and clears the results. Other text searches
				// the current list; with no match, a blank AirportMapModel is added as a
				// placeholder row, and its null code later keeps a tap on it from opening the map.
				if (TextUtils.isEmpty(s)) {
					btnDel.setVisibility(View.GONE);
					popAirs.clear();
					adapterPop.notifyDataSetChanged();
				}else {
					btnDel.setVisibility(View.VISIBLE);
					String out = s.toString();
					ArrayList<AirportMapModel> airsOut;
					if (isDomestic) {
						airsOut = search(out);
					}else {
						airsOut = search2(out);
					}
					
					popAirs.clear();
					popAirs.addAll(airsOut);
					if (popAirs.size() == 0) {
						popAirs.add(new AirportMapModel());//没有找到，则添加无效数据
					}
					adapterPop.notifyDataSetChanged();
				}
			}
		});
		
		back.setOnClickListener(airportListlistener);
		btnDel.setOnClickListener(airportListlistener);
		domestic.setOnClickListener(airportListlistener);
		international.setOnClickListener(airportListlistener);
		
		airportListView = (ListView) findViewById(R.id.airportList);
		airportListView.setOnItemClickListener(itemClickListener);
		airportListViewPop = (ListView) findViewById(R.id.airportListpop);
		
		mapAirs = new ArrayList<AirportMapModel>();
		mapAirs2 = new ArrayList<AirportMapModel>();
		popAirs = new ArrayList<AirportMapModel>();
		
		adapter = new AirportListAdapter(this, mapAirs);
		adapter2 = new AirportListAdapter(this, mapAirs2);
		adapterPop = new AirportListPopAdapter(this, popAirs);
		airportListViewPop.setAdapter(adapterPop);
		airportListViewPop.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				adapterPop.setCurrentIndex(position);
				adapterPop.notifyDataSetChanged();
				//无效数据不跳转
				if (position != -1 && popAirs.get(0).getCode() != null) {
					Intent intent = new Intent(More.this, TempusMap.class);
					intent.putExtra("szm", ((AirportMapModel)(adapterPop.getItem(position))).getCode());
				    startActivity(intent);
				}
				
			}
		});
		
		getInternal();
	}
	
	/**
	 * An airport matches when its name starts with the text as typed, or when its full pinyin or
	 * its initials from PinYinUtil start with the lowercased text. continue stops one airport from
	 * being added twice. Each entry is expected to have its name set.
	 */
	private ArrayList<AirportMapModel> search(String out){
		ArrayList<AirportMapModel> outAirs = new ArrayList<AirportMapModel>();
		
		for (AirportMapModel air : mapAirs) {
			if (air.getName().startsWith(out)) {
				outAirs.add(air);
				continue;
			}
			
			if (PinYinUtil.getFullPinYin(air.getName()).startsWith(out.toLowerCase())) {
				outAirs.add(air);
				continue;
			}
			
			if (PinYinUtil.getFirstPinYin(air.getName()).startsWith(out.toLowerCase())) {
				outAirs.add(air);
				continue;
			}
		}
		return outAirs;
	}
	
	/**
	 * Same matching as search, over the international list.
	 */
	private ArrayList<AirportMapModel> search2(String out){
		ArrayList<AirportMapModel> outAirs = new ArrayList<AirportMapModel>();
		
		for (AirportMapModel air : mapAirs2) {
			if (air.getName().startsWith(out)) {
				outAirs.add(air);
				continue;
			}
			
			if (PinYinUtil.getFullPinYin(air.getName()).startsWith(out.toLowerCase())) {
				outAirs.add(air);
				continue;
			}
			
			if (PinYinUtil.getFirstPinYin(air.getName()).startsWith(out.toLowerCase())) {
				outAirs.add(air);
				continue;
			}
		}
		return outAirs;
	}
	
	/**
	 * Works in two phases. If the "Airports_List" value in the "Airports_palm360" store is empty,
	 * it downloads the list, stores the body and calls itself again. Otherwise it parses that
	 * cached JSON: the "JSON" object's "internal" and "international" arrays supply code, hot and
	 * new. Names, aliases and cities are then merged in from the bundled AirportList.json asset by
	 * code.
	 */
	private void getInternal() {
		helper = new PreferencesHelper(this, "Airports_palm360");
		String pre = helper.getValue("Airports_List");
		if (pre == null || "".equals(pre)) {//load from web
			Resources r = getResources();
			TempusDialog.Bulider tb = new TempusDialog.Bulider(this);
			tb.setFrom("flight");
			mProgressdDialog = tb.sethasNegative(false).setTitle(r.getString(R.string.progress_query)).setnegative(r.getString(R.string.progress_abort), null).createDialog(handler);
			mProgressdDialog.show();
			// The request URL is the server_ip string followed by the airports_uri string.
			new AsyncHttpClient().get(getString(R.string.server_ip) + getString(R.string.airports_uri), new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(String content) {
					Log.i(tag, "---onSuccess---");
					helper.setValue("Airports_List", content);
					
					// The second call finds the stored body and goes to the parsing branch; the
					// dialog shown by this call is cancelled in onFinish.
					getInternal();
				}
				
				@Override
				public void onFailure(Throwable error) {
					Log.i(tag, "---onFailure---");
					DialogHelper.showErrorDialog(More.this, "数据请求失败，请稍后重试");
					// On failure the panel is popped and the airport tab highlight cleared, so no
					// empty panel is left behind.
					removeNewView();
					airportMap.setSelected(false);
				}
				
				@Override
				public void onFinish() {
					Log.i(tag, "---onFinish---");
					mProgressdDialog.cancel();
				}
			});
		}else {
			try {
				JSONObject objs = new JSONObject(pre).getJSONObject("JSON");
				JSONArray arr1 = objs.getJSONArray("internal");
				JSONArray arr2 = objs.getJSONArray("international");
				int i;
				JSONObject obj;
				AirportMapModel amm;
				
				for(i = 0; i < arr1.length(); i++) {
					obj = arr1.getJSONObject(i);
					amm = new AirportMapModel();
					amm.setCode(obj.getString("code"));
					amm.setHot(obj.getInt("hot"));
					amm.setNew(obj.getInt("new"));
					mapAirs.add(amm);
				}
				
				for(i = 0; i < arr2.length(); i++) {
					obj = arr2.getJSONObject(i);
					amm = new AirportMapModel();
					amm.setCode(obj.getString("code"));
					amm.setHot(obj.getInt("hot"));
					amm.setNew(obj.getInt("new"));
					mapAirs2.add(amm);
				}
				
				String json = RawUtil.getFromAssets(this, "AirportList.json");
				JSONObject objs1 = new JSONObject(json);
				arr1 = objs1.getJSONArray("internal");
				arr2 = objs1.getJSONArray("international");
				int index;
				
				for(i = 0; i < arr1.length(); i++) {
					obj = arr1.getJSONObject(i);
					amm = new AirportMapModel();
					amm.setCode(obj.getString("code"));
					// The lookup uses a model that carries only the code, so an asset entry finds
					// its airport only if AirportMapModel equality compares codes; asset codes
					// missing from the download are skipped.
					index = mapAirs.indexOf(amm);
					if (index == -1) {
						continue;
					}
					mapAirs.get(index).setName(obj.getString("name"));
					mapAirs.get(index).setAlias(obj.getString("alias"));
					mapAirs.get(index).setCity(obj.getString("city"));
				}
				
				for(i = 0; i < arr2.length(); i++) {
					obj = arr2.getJSONObject(i);
					amm = new AirportMapModel();
					amm.setCode(obj.getString("code"));
					index = mapAirs2.indexOf(amm);
					if (index == -1) {
						continue;
					}
					mapAirs2.get(index).setName(obj.getString("name"));
					mapAirs2.get(index).setAlias(obj.getString("alias"));
					mapAirs2.get(index).setCity(obj.getString("city"));
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				// The cached value is cleared on a parse error, so the next open downloads the
				// list again.
				helper.setValue("Airports_List", "");
				DialogHelper.showErrorDialog(More.this, "数据请求失败，请稍后重试");
			}
			
			// The domestic adapter is shown by default, matching the selected domestic button.
			airportListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Confirming clears the stored login data through LoginData and finishes the activity;
	 * cancelling does nothing.
	 */
	public void showExitDialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.ensure_exit));
		ab.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LoginData ld = new LoginData(More.this, false);
				ld.clearLoginData();
				More.this.finish();
			}
		});
		ab.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		ab.create().show();
	}
	
	/**
	 * 移除当前添加的view
	 */
	public void removeNewView() {
		if (mHoldView.getNewViewCount() > 1){
			mHoldView.removeNewView();
		}
	}
	
	@Override
	public void onBackPressed() {
		if (popAirs != null && popAirs.size() > 0){
			popAirs.clear();
			adapterPop.setCurrentIndex(-1);
			if (searchAirport != null)
				searchAirport.setText("");
		}else if (mHoldView.getNewViewCount() > 1){
			mHoldView.removeNewView();		
			if(mHoldView.getNewViewCount() ==2){
				airticketQuote.setSelected(false);
				flightBoard.setSelected(false);
				airportMap.setSelected(false);
			}
		}else{
			showExitDialog();
		}		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnfind:
			if (checkConnection()){
				if (CheckInput.isEmpty(strStartCityId)){
					DialogHelper.showErrorDialog(this, r.getString(R.string.fs_start_city_c) + r.getString(R.string.cannot_empty), true);			
				}else if (CheckInput.isEmpty(strArriveCityId)){
					DialogHelper.showErrorDialog(this, r.getString(R.string.fs_arrive_city_c) + r.getString(R.string.cannot_empty), true);			
				}else if (strStartCityId.equals(strArriveCityId)){
					DialogHelper.showErrorDialog(this, r.getString(R.string.fs_cannot_equalto), true);			
				}else{
					
					saveFlightCityInfo();
					
					Intent i = new Intent(this, FlightActionList.class);
					i.putExtra("color", R.color.flightaction);
					i.putExtra("startcity", strStartCityName);
					i.putExtra("startcityid", strStartCityId);
					i.putExtra("arrivecity", strArriveCityName);
					i.putExtra("arrivecityid", strArriveCityId);
					startActivity(i);

				}
			}
			break;
		}
	}
	
	/**
	 * Stores the current route under the four "userData" keys, which getLastValue reads back as
	 * the next default.
	 */
	private void saveFlightCityInfo(){
		mPreferences.setValue(FLIGHT_START_CITY_ID, strStartCityId);
		mPreferences.setValue(FLIGHT_START_CITY_NAME, strStartCityName);
		mPreferences.setValue(FLIGHT_ARRIVE_CITY_ID, strArriveCityId);
		mPreferences.setValue(FLIGHT_ARRIVE_CITY_NAME, strArriveCityName);
	}
	
	
	
	
	
	/**
	 * 需求报价
	 */
	
	private ListView fd_addcontact_list;
	private TextView tv_show_contact;

	/**
	 * Message codes for qHander after a quote submission; they differ from 2 (no trend data) and
	 * from UPDATE_ZHEXIAN.
	 */
	protected static final int SUBMIT_ERROR = 3;
	protected static final int SUBMIT_OK = 4;
private LinearLayout qStartCity, qArriveCity;
private Button qBack;
private TextView qNext;
private TextView qStartCityName, qArriveCityName;  //出发和到达城市的名字
private TextView qExchange;//切换城市

/**
 * Mirrors initFlightSearch for the quote panel. mqHandler must exist before initQuoteParams,
 * because the asynchronous settings path posts to it, and on results it builds the quote controls.
 */
public void initAirticketQuote() {
	
	mPreferences = new PreferencesHelper(this, "userData");
	mqHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			
			case 1:
				if (mProgressdDialog != null){
					mProgressdDialog.cancel();
				}
				initQuoteControls();
				break;
			
			case 2:
				if (mProgressdDialog != null){
					mProgressdDialog.cancel();
				}
			
				
				if (!ObjectIsNull.check(msg.obj))
					DialogHelper.showErrorDialog(More.this, msg.obj.toString(), true);
				
				initQuoteControls();
				break;
			default:
				break;
			}
		}
	};
	//获得城市参数位置
	initQuoteParams();
	if (blnInitialControl){
		initQuoteControls();
	}
    
}
/**
 * Looks up the quote views through the activity, writes non-empty city names, and routes every
 * button to quoteListener; changQCity calls it again after a swap.
 */
private void initQuoteControls(){
	
	qBack=(Button)findViewById(R.id.quote_back);
	qStartCity = (LinearLayout) findViewById(R.id.quote_start_city);
	qArriveCity = (LinearLayout) findViewById(R.id.quote_arrive_city);
	qStartCityName = (TextView) findViewById(R.id.quote_start_city_name);
	qArriveCityName = (TextView) findViewById(R.id.quote_arrive_city_name);
	if (strStartCityName != null && !strStartCityName.equals("")){
		qStartCityName.setText(strStartCityName);
		
	}

	if (strArriveCityName != null && !strArriveCityName.equals("")){
		qArriveCityName.setText(strArriveCityName);
	}
	qExchange = (TextView) findViewById(R.id.quote_exchange_city);//交换城市触发
	qNext = (TextView) findViewById(R.id.quote_next);
	
	qBack.setOnClickListener(quoteListener);
	qStartCity.setOnClickListener(quoteListener);
	qArriveCity.setOnClickListener(quoteListener);
	qExchange.setOnClickListener(quoteListener);
	qNext.setOnClickListener(quoteListener);
    
}

/**
 * Same route sources as initialParams, without dates. The first intent case still requires
 * startDate to be present although no date is read here.
 */
private void initQuoteParams(){
	Intent intent = getIntent();
	if (!ObjectIsNull.check(intent.getStringExtra("startDate")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityId")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityName"))){
		if (!"-1".equals(Common.ObjectToString(intent.getStringExtra("arriveCityId")))){
			strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
			strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
		}else{
			strArriveCityName = r.getString(R.string.hcs_city_not_found);
		}
		
		blnInitialControl = true;
	}else if (!ObjectIsNull.check(intent.getStringExtra("startCityId")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityId"))){
		
		strStartCityId = Common.ObjectToString(intent.getStringExtra("startCityId"));
		strStartCityName = Common.ObjectToString(intent.getStringExtra("startCityName"));
		strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
		strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
		blnInitialControl = true;
	}else{
		getQDefaultStartCity();
	}
}
	/**
	 * Same three cases as getDefaultStartCity, used by the quote panel.
	 */
	private void getQDefaultStartCity(){
	
		if ("0".equals(Constant.MEMBER_ID)){
			strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
			strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
			strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME);
			strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
			
			blnInitialControl = true;
			
			
			if ("".equals(strStartCityId)){
				strStartCityName = r.getString(R.string.fli_city_back_moren);
				strStartCityId = "SZX";
			}
			
			if ("".equals(strArriveCityId)){
				strArriveCityName = r.getString(R.string.fli_city_go_moren);
				strArriveCityId = "PEK";
			}
		}else if (Constant.DEFAULT_FLIGHT_SETTING_ID == null){
			loadQFlightSetting();
		}else{
			strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
			strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
			strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
			strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
	
				
		
			if ("".equals(strStartCityId)){
				strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
				strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
				
			
				if ("".equals(strStartCityId)){
					strStartCityName = r.getString(R.string.fli_city_back_moren);
					strStartCityId = "SZX";
				}
			}
			
			if ("".equals(strArriveCityId)){
				strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME); 
				strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
				
			
				if ("".equals(strArriveCityId)){
					strArriveCityName = r.getString(R.string.fli_city_go_moren);
					strArriveCityId = "PEK";
				}
			}
			
			blnInitialControl = true;
		}
			
	}
	
/**
 * Same worker-thread settings load as loadFlightSetting, but it reports to mqHandler so the quote
 * controls are built on completion.
 */
private void loadQFlightSetting(){
	mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(r.getString(R.string.progress_query)).setnegative(r.getString(R.string.progress_abort), null).createDialog(mqHandler);
    mProgressdDialog.show();
	
	new Thread(new Runnable() {
		
		@Override
		public void run() {
			
			String ret = "";
			LoginData ld = new LoginData(More.this, false);
			ret = ld.loadFlightSetting();
			if ("".equals(ret)){
				strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
				strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
				strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
				strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
			
			
				if ("".equals(strStartCityId)){
					strStartCityName = getLastValue(FLIGHT_START_CITY_NAME); 
					strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
				}
				
				if ("".equals(strArriveCityId)){
					strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME); 
					strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
					
				}
				
				mqHandler.obtainMessage(1).sendToTarget();
			}else{
				mqHandler.obtainMessage(2, ret).sendToTarget();
			}
		}
	}).start();
}
/**
 * Holds the text and radio button of one picker row so getView can skip repeated lookups.
 */
class viewHoder{
	public TextView tv;
	public RadioButton rb;
}
private TextView child_birth_day, baby_birth_day;
private String child_birth_year;
private String child_birth_month;
private String baby_birth_year;
private String baby_birth_month;

private Dialog mProgressdDialogAge;

/**
 * Index into the certification_type array; 0 is the default, and with adult type it requires an ID
 * card number that passes CheckInput.isIdCardNo.
 */
private int card_type_add = 0;
/**
 * peotype_add indexes peotypes (0 adult, 1 child, 2 infant); cardSelected is the row checked in
 * the current type or card picker.
 */
private int peotype_add,cardSelected;//成人，婴儿，或儿童按钮选择
private TextView fd_select_peotype_tv,fd_select_peotype_tv2; //成人，婴儿。显示及备注选项
private String[] peotypes = new String[] { "成人", "儿童", "婴儿"},
				 peotypesShow = new String[] { "成人", "儿童(2-12周岁)", "婴儿(>14天,<2周岁)" },
				 peotypes_beizhu = new String[] { "", "(2-12周岁)", "(>14天,<2周岁)"};
private LinearLayout lin,fd_sele_cardtype;
private String name_add = "", idcard_add;
private Date date_add = null;
/**
 * Shared yyyy-MM-dd format for birthdays and the departure date in tv3.
 */
private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
private String strSelectedDate;
/**
 * Lists data_final with one radio per row. The constructor flag "1" makes it a passenger type
 * picker and any other value a card type picker. A tap records the row, pops the picker, and then
 * either switches the passenger form to that type or stores and shows the card type name.
 */
public class ChoiceAdapter extends BaseAdapter{
	private String str = null;
	
	public ChoiceAdapter(String type) {
		super();
		str = type;
	}

	@Override
public int getCount() {
	return data_final.length;
}

@Override
public Object getItem(int position) {
	// Returns the position rather than the string; callers read data_final directly.
	return position;
}

@Override
public long getItemId(int position) {
	return position;
}


@Override
public View getView(int position, View convertView, ViewGroup parent) {
	viewHoder vh;
	if(convertView==null){
		vh=new viewHoder();
		RelativeLayout re=(RelativeLayout) LayoutInflater.from(More.this).inflate(R.layout.choice_item, null);
		TextView tv=(TextView)re.findViewById(R.id.choice_activ_tv);
		RadioButton rb=(RadioButton)re.findViewById(R.id.choice_activ_radio);
		
		
		vh.tv=tv;
		
		vh.rb=rb;
		
		convertView=re;
		convertView.setTag(vh);
	}
	// The holder is read back from the tag for both new and recycled rows.
	vh=(viewHoder) convertView.getTag();
	
	vh.tv.setText(data_final[position]);
	if(position==cardSelected){
		vh.rb.setChecked(true);
	}else{
		vh.rb.setChecked(false);
	}
	convertView.setOnClickListener(new OnClickListener() {
				
		@Override
		public void onClick(View v) {
			cardSelected=position;
			cardAdapter.notifyDataSetChanged();
			Intent intent = new Intent();
			intent.putExtra("selcted", cardSelected);
			removeNewView();
			if(str.equals("1")){
				peotype_add =cardSelected;
				setViewVisiable(peotype_add);
				// The form is rebuilt for the new type, which also switches fd_name_tv to that
				// type's name field.
				initControlAdd(intent);
			}else{
			
				
				 card_type_add = cardSelected;
				
				// The card label comes from the certification_type array at the chosen index, the
				// same array that fills the picker.
				String[] pri = getResources().getStringArray(R.array.certification_type);
				fd_id_type.setText(pri[cardSelected]);
			}
			
		
		}
	});
	
	
	return convertView;
}

}
	


	private String sele_id;

	private Handler mqHandler;
	private Resources r;
	private CalendarPickerView calendar;

	private String pre_Edit_add;

	private String[] birthmonths;

	private String[] birthyears;

	/**
	 * Birthday saved with a passenger: yyyy-MM-dd for children and infants, "" when no date was
	 * set.
	 */
	private String birthday = "";

	private TextView fd_id_type;
	/**
	 * Single click handler for every view of the quote flow: route buttons, the trend screen,
	 * date, passengers, contact and both editors. The view id decides the action, and several ids
	 * are attached again each time their layout is pushed.
	 */
	View.OnClickListener quoteListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.quote_back:
				removeNewView();
				airticketQuote.setSelected(false);
				flightBoard.setSelected(false);
				airportMap.setSelected(false);
				break;
			case R.id.quote_start_city:
				citySelector = (LinearLayout)mHoldView.addNewView(R.layout.pad_default_start);
				initCitySelector(START, strStartCityName);
			
			
				break;
			case R.id.quote_arrive_city:
				citySelector = (LinearLayout)mHoldView.addNewView(R.layout.pad_default_start);
				initCitySelector( END, strArriveCityName);
			
				break;
				
			case R.id.quote_exchange_city:
				changQCity();
				break;
				
			// Next uses the same checks as the flight search button. It then saves the route,
			// pushes the 7-day trend layout, and hands the route to initQuoteDetail in an Intent
			// used as a parameter bundle.
			case R.id.quote_next:
		
				if (checkConnection()){
					if (CheckInput.isEmpty(strStartCityId)){
						DialogHelper.showErrorDialog(More.this, r.getString(R.string.fs_start_city_c) + r.getString(R.string.cannot_empty), true);			
					}else if (CheckInput.isEmpty(strArriveCityId)){
						DialogHelper.showErrorDialog(More.this, r.getString(R.string.fs_arrive_city_c) + r.getString(R.string.cannot_empty), true);			
					}else if (strStartCityId.equals(strArriveCityId)){
						DialogHelper.showErrorDialog(More.this, r.getString(R.string.fs_cannot_equalto), true);			
					}else{
						saveFlightCityInfo();
						mHoldView.addNewView(R.layout.flight_guess_7days);
						Intent i=new Intent();
						i.putExtra("color",R.color.flightaction);
						i.putExtra("startcity",strStartCityName);
						i.putExtra("startcityid",strStartCityId);
						i.putExtra("arrivecity",strArriveCityName);
						i.putExtra("arrivecityid",strArriveCityId);
						initQuoteDetail(i);
					}
				}
				break;
				
				
			// Opens the date picker with the current departure date from tv3 preselected.
			case R.id.lay1:{
				
				
				mHoldView.addNewView(R.layout.date_selector_pro);
				Intent dateIntent = new Intent();
				dateIntent.putExtra("selectedDate", tv3.getText().toString());
				initDatePro(dateIntent);
			
					
				}
				break;
			// Opens the passenger list with the current selection. Children and infants are
			// allowed here, and the departure date in tv3 is the reference for age checks.
			case R.id.lay3:
				mHoldView.addNewView(R.layout.flightguess_addpeople);
				Intent peoIntent = new Intent();
				peoIntent.putExtra("pre_sele", selected_name);
				peoIntent.putExtra("date", tv3.getText().toString());
				peoIntent.putExtra("ishasChild", true);
				peoIntent.putExtra("ishasBaby", true);
				initialPeopleList(peoIntent);
				
				break;
			// Opens the contact list with the chosen contact id, when there is one, preselected.
			case R.id.lay4:
				mHoldView.addNewView(R.layout.flightguess_select_contact);
				Intent c_int = new Intent();
				if(strContactID !=null){
					c_int.putExtra("pre_sele",strContactID);
				}
				
				initialContactList(c_int);
				break;
			case R.id.fs_btn_search:
				submitQuote();
				break;
			
			case R.id.pad_typeorcard_cancel:
				removeNewView();
				break;	
			case R.id.header_back_addcon:
				removeNewView();
				
				break;
				
			// Saves the contact after checking that the name is non-empty and the mobile number
			// valid. An edit overwrites the record under its id; a new contact is stored under a
			// key equal to the current store size. The list data is then reloaded from
			// mPreferencesHelper, which initContactAdd pointed at the contact store.
			case R.id.header_temp_addcon:
			case R.id.fd_edit_confirm_addcon:

				if (CheckInput.isEmpty(fd_name_tv_conadd.getText().toString())){
					DialogHelper.showErrorDialog(More.this, getResources().getString(R.string.ho_contact_person_c) + getResources().getString(R.string.cannot_empty), true);
				}else if (!CheckInput.isMobileNumber(fd_id_tv_conadd.getText().toString())){
					DialogHelper.showErrorDialog(More.this, getResources().getString(R.string.ho_contact_mobile_c) + getResources().getString(R.string.format_error), true);
				}else{
				
				//修改时覆盖原联系人，否则新增
				if (intentFromCon.getStringExtra("request").equals("edit")){
					new MapCreator();
					JSONObject MJO = new JSONObject(MapCreator.FpMapCreatorContact(fd_name_tv_conadd.getText().toString(), fd_id_tv_conadd.getText().toString()));
					mPreferencesHelper.setValue(intentFromCon.getStringExtra("id"), MJO.toString());
				} else{
					new MapCreator();
					JSONObject MJO = new JSONObject(MapCreator.FpMapCreatorContact(fd_name_tv_conadd.getText().toString(), fd_id_tv_conadd.getText().toString()));
					mPreferencesHelper.setValue(Integer.toString(mPreferencesHelper.getSize()), MJO.toString());
				}
				removeNewView();
				intentFromCon = null;
				
				history_people_con=mPreferencesHelper.getAll();
				s_con = history_people_con.keySet();
				mContactListAdapter.notifyDataSetChanged();
				}
				break;
			// Deletes the edited contact, lets renameId adjust the remaining keys, moves the
			// selection back to the first row and reloads the list.
			case R.id.fd_edit_delete_addcon:
				mPreferencesHelper.remove(intentFromCon.getStringExtra("id"));
				mPreferencesHelper.renameId();
				selcted_position = 0;
				removeNewView();
				intentFromCon = null;
				history_people_con=mPreferencesHelper.getAll();
				s_con = history_people_con.keySet();
				mContactListAdapter.notifyDataSetChanged();
				break;
			case R.id.header_back:
				removeNewView();
				break;
				
			// Confirms the passenger choice. Row i stands for key size-1-i; it counts as chosen by
			// its keypress_peo state, or by the preselection list when no state exists. At least
			// one chosen passenger must be an adult (peotype "0"). For example, with 3 stored
			// passengers, row 0 is key "2".
			case R.id.header_temp:
				Intent data = new Intent();
				if(mPreferencesHelper.getSize() ==0){
					Toast.makeText(More.this, "您尚未选择添加联系人", 100).show();					
					break;
				}
				ArrayList<String> mList=new ArrayList<String>();
			
				for(int i =0;i<history_people_peo.size();i++){
					if(keypress_peo.get(i) == null ? selected_name_peo.contains(Integer.toString(history_people_peo.size()-1-i)) : keypress_peo.get(i)){
						mList.add(Integer.toString(history_people_peo.size()-1-i));
						try {
							if(Integer.parseInt(new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people_peo.size()-1-i))).getString("peotype")) == 0){
								isHasAdult_peo = true;
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				if(mList.size() == 0){
					Toast.makeText(More.this, "请选择乘机人", 100).show();
					break;
				}
				if(!isHasAdult_peo){
					Toast.makeText(More.this, "婴儿或儿童需要要成人陪伴", 100).show();
					break;
				}
				data.putExtra("selected", mList);
				removeNewView();
				TextView tvv = (TextView) findViewById(R.id.tv5);
				// The chosen keys become selected_name, and their names are joined with two spaces
				// into the tv5 label.
				selected_name = data.getStringArrayListExtra("selected");
				
				for(String element:selected_name){
					try {
						new JSONObject(mPreferencesHelperPeo.getValue(element));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if(selected_name.size() ==0){
					tvv.setText("请选择登机人");
				}else{
					tvv.setText("");
					for(int position = 0;position<selected_name.size();position++){
						String string = (String) selected_name.toArray()[position];
						try {
							JSONObject MJO1 = new JSONObject(mPreferencesHelperPeo.getValue(string));
							tvv.setText(tvv.getText().toString()+MJO1.getString("name") +"  ");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			
			
				break;
			// Opens an empty passenger form in add mode.
			case R.id.fd_addpeople_rela:
				mHoldView.addNewView(R.layout.flightguess_filghtpeo_edit);
				Intent intent = new Intent();
				intent.putExtra("name", "");
				intent.putExtra("idcard", "");
				intent.putExtra("request", "add");
				intent.putExtra("blnNeedBack", blnNeedBack_peo);
				initialPeopleAdd(intent);
			
				break;
			case R.id.header_back_add:
				removeNewView();
				break;
			case R.id.fd_select_peotype_linear:
				mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
				initialType();
			
				break;
				
			case R.id.fd_add_flight_peo_cardtype_linear:
				mHoldView.addNewView(R.layout.flight_peotypeorcard_pad);
				initialCard();
			
				break;
	
			// Both birth labels open the same date dialog, and its selector writes the picked date
			// into both labels.
			case R.id.child_birth_day:
				mProgressdDialogAge.show();
				break;
			case R.id.baby_birth_day:
				mProgressdDialogAge.show();
				break;	
			
				
				
				
			// Saves a passenger. The name must pass checkName, and an adult with card type 0 needs
			// a valid ID card number. The birthday comes from the child or infant label. When
			// date_add is null, getTime throws and the catch lets the save go ahead, while a date
			// after now stops it. An edit first removes the old record; the new one is stored
			// under a key equal to the store size.
			case R.id.fd_edit_confirm:
				if(checkName(fd_name_tv)){
					if(peotype_add == 0 && card_type_add ==0){
						if(!CheckInput.isIdCardNo(fd_id_tv.getText().toString())){
							Toast.makeText(More.this, "身份证输入错误", 150).show();
							break;
						}
						if(CheckInput.isEmpty(fd_id_tv.getText().toString())){
							Toast.makeText(More.this, "请输入正确的证件号码", 150).show();
							break;
						}
					}
					initDate();
					birthday = (date_add == null) ? "" : sdf.format(date_add);
					
					try {		
						if(date_add.getTime() > System.currentTimeMillis()){
							Toast.makeText(More.this, "所选日期晚于今天", 100).show();
							break;
						}
						
					} catch (Exception e){
						e.printStackTrace();
					}
					//修改时先删除原乘机人，再保存新的信息
					if (intentFromList.getStringExtra("request").equals("edit")){
						mPreferencesHelper.remove(intentFromList.getStringExtra("id"));
						mPreferencesHelper.renameId();
					} 
					name_add=fd_name_tv.getText().toString();
					idcard_add=fd_id_tv.getText().toString();
					mPreferencesHelper.setValue(Integer.toString(mPreferencesHelper.getSize() ), new JSONObject(MapCreator.FpMapCreatorPeople(name_add, Integer.toString(card_type_add), idcard_add, Integer.toString(peotype_add),birthday, getResources().getStringArray(R.array.certification_type)[card_type_add])).toString());
					mHoldView.removeNewView();
					intentFromList = null;
					// The selection state is reset so every row recomputes its check on the next
					// bind, with no passenger preselected.
					FIRST_INIT =true;
					initParamPeo();
					selected_name_peo = new ArrayList<String>();
					history_people_peo=mPreferencesHelper.getAll();
					 mPeopleListAdapter.notifyDataSetChanged();
				}
			
				break;
			// Deletes the edited passenger and resets the list state the same way as after a save.
			case R.id.fd_edit_delete:
				mPreferencesHelper.remove(intentFromList.getStringExtra("id"));
				mPreferencesHelper.renameId();
				mHoldView.removeNewView();
				intentFromList = null;
				FIRST_INIT =true;
				initParamPeo();
				selected_name_peo = new ArrayList<String>();
				history_people_peo=mPreferencesHelper.getAll();
				mPeopleListAdapter.notifyDataSetChanged();
				break;

			case R.id.header_back_con:
				removeNewView();
				break;
				
			// Confirms the contact at selcted_position in the key set's iteration order, which is
			// also the order the contact list shows. Its name and phone go to tv6 and are sent
			// with the quote.
			case R.id.header_temp_con:
			case R.id.fd_edit_delet:
				Intent datac = new Intent();
				if(mPreferencesHelper.getSize() ==0){
					Toast.makeText(More.this, "您尚未选择添加联系人", 100).show();					
					break;
				}
				sele_id = (String) s_con .toArray()[selcted_position];
				datac.putExtra("selected",sele_id);
			
				removeNewView();
				tv_show_contact = (TextView) findViewById(R.id.tv6);
				strContactID = datac.getStringExtra("selected");
				try {
					JSONObject MJO = new JSONObject(mPreferencesHelperContact.getValue(strContactID));
					strContactName = MJO.getString("name");
					strContactMobile = MJO.getString("phone");
					tv_show_contact.setText(strContactName+" "+strContactMobile);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
				break;
			// Opens an empty contact form in add mode.
			case R.id.fd_addcontact_rela:
				mHoldView.addNewView(R.layout.flightguess_add_contact);
				Intent intentca = new Intent();
				intentca.putExtra("name", "");
				intentca.putExtra("phone", "");
				intentca.putExtra("request", "add");
				initContactAdd(intentca);
			
				break;
			default:
				break;
		}
	}

};
/**
 * Same swap as changCity, followed by a redraw of the quote panel.
 */
private void changQCity() {
    String tempid = strArriveCityId;
    String tempArriveCityName=strArriveCityName;
    strArriveCityId=strStartCityId;
    strArriveCityName=strStartCityName;
    strStartCityId=tempid;
    strStartCityName=tempArriveCityName;
	initQuoteControls();
}
/**
 * lin is the container that receives the price chart; the trend query runs in the background while
 * the buttons and the price field are set up.
 */
private void initQuoteDetail(Intent i){
	lin=(LinearLayout) findViewById(R.id.zhexian);
	query7days(i);
	initBtn();
	initSelcetMoney();
}
/**
 * Loads the low-price trend from today for the route in the intent's "startcityid" and
 * "arrivecityid". A null result, code "00001" or an empty list posts what 2 (no data). Otherwise the list goes to
 * qHander as UPDATE_ZHEXIAN.
 */
void query7days(final Intent i) {
	mProgressdDialog = new TempusDialog.Bulider(this)
			.sethasNegative(false)
			.setTitle(getResources().getString(R.string.progress_query))
			.setnegative("终止", null).createDialog(qHander);
	mProgressdDialog.show();
	// The trend request runs off the UI thread, and its result reaches qHander, which also closes
	// the dialog shown here.
	new Thread() {
		public void run() {
			PriceTrendInput pti=new PriceTrendInput(i.getStringExtra("startcityid"),i.getStringExtra("arrivecityid"),Common.getToday());
			PriceTrendOutput out=new FlightDAO(More.this).getlowPriceTrend(pti);
			if(out!=null&&!out.getCode().equals("00001")&&out.getList().size()>0){
				qHander.obtainMessage(UPDATE_ZHEXIAN, out.getList()).sendToTarget();
			}else{
				qHander.obtainMessage(2).sendToTarget();
			}
			
		};
	}.start();

}
private TextView tv1,tv2,tv3;
/**
 * tv1 and tv2 show the trend date and price; tv3 holds the departure date and starts at today.
 * lay2 has no case in quoteListener, so its clicks do nothing. The passenger and contact stores
 * created here are the ones read when the quote is submitted.
 */
void initBtn() {
	tv1 = (TextView) findViewById(R.id.tv1);
	tv2 = (TextView) findViewById(R.id.tv2);
	tv3= (TextView) findViewById(R.id.tv3);
	
	fs_btn_search = findViewById(R.id.fs_btn_search);
	fs_btn_search.setOnClickListener(quoteListener);
	tv3.setText(Common.getToday());
	findViewById(R.id.lay1).setOnClickListener(quoteListener);
	findViewById(R.id.lay2).setOnClickListener(quoteListener);
	findViewById(R.id.lay3).setOnClickListener(quoteListener);
	findViewById(R.id.lay4).setOnClickListener(quoteListener);
	mPreferencesHelperPeo = new PreferencesHelper(More.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
	mPreferencesHelperContact = new PreferencesHelper(More.this, "LOCAL_FLIGHT_CONTACT");

}
private EditText et4;
/**
 * Sets the wished-price text to 22 when the change adds characters and to 20 when count is 0.
 * Typing a digit leaves it at 22, because onTextChanged runs last with count 1; a deletion ends at
 * 20.
 */
void initSelcetMoney() {
	et4 = (EditText) findViewById(R.id.et4);
	et4.addTextChangedListener(new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(count ==0){
				et4.setTextSize(20);
			}else{
				et4.setTextSize(22);
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			if(count ==0){
				et4.setTextSize(20);
			}else{
				et4.setTextSize(22);
			}
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	});
}
private View header_temp_con, header_back_con, fd_addpeople_rela_con, header_temp, header_temp_conadd, header_back_conadd;
//selected_name 为选中乘机人id
private ArrayList<String> selected_name = new ArrayList<String>();
private ContactListAdapter mContactListAdapter;

private boolean isStartCity  = false;
private Intent intentFromCon;
private PreferencesHelper mPreferencesHelperContact ;
private Map<String, ?> history_people_con;
private String phone_conadd, name_conadd;
private EditText fd_name_tv_conadd, fd_id_tv_conadd;
private Button btn_delet;
private Set<String> s_con;
private String strContactID;
private String strContactName,strContactMobile;
/**
 * The picker range runs from today to six months ahead, with the current tv3 date preselected.
 */
private void initDatePro(Intent intent){
	strSelectedDate = Common.ObjectToString(intent.getStringExtra("selectedDate"));
	final Calendar nextYear = Calendar.getInstance();
	nextYear.add(Calendar.MONTH, 6);
	initViews( nextYear);
}
/**
 * Choosing a date pops the picker and writes the date into tv3, which later supplies the age
 * reference and the order times.
 */
private void initViews(Calendar nextYear){
	calendar = (CalendarPickerView) findViewById(R.id.calendar_view);
	calendar.init(new Date(), nextYear.getTime(), Common.stringToDate(strSelectedDate), null).withSelectedDate(Common.stringToDate(strSelectedDate));
	calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
		
		
		@Override
		public void onDateUnselected(Date date) {
			
		}
		@Override
		public void onDateSelected(Date date) {
			 Log.i("More", "---onDateSelected---"+ Common.dateToString(date));	
			 removeNewView();
			 tv3.setText(Common.dateToString(date)) ;
		}
	});
}
TextView cardTitle,cardCancel;
ListView cardList;
public String[] data_final;
ChoiceAdapter cardAdapter;
private EditText fd_id_tv,fd_name_tv;


/**
 * Resets the adult flag, then copies the preselected keys. A missing extra makes the copy throw,
 * and the catch gives an empty list. The flags decide which passenger types may be selected.
 */
private void initialPeopleList(Intent intent) {
	isHasAdult_peo = false;
	try {

		selected_name_peo = new ArrayList<String>((ArrayList<String>) intent.getSerializableExtra("pre_sele"));
	} catch (Exception e) {
		selected_name_peo = new ArrayList<String>();
	}
	ishasChild_peo = intent.getBooleanExtra("ishasChild", true);
	ishasBaby_peo = intent.getBooleanExtra("ishasBaby", true);
	blnNeedBack_peo = intent.getBooleanExtra("blnNeedBack", false);
	initParamPeo();
	initControlPeo();
}
private boolean ishasChild_peo;
private boolean ishasBaby_peo;
private boolean blnNeedBack_peo;
/**
 * Points the shared mPreferencesHelper at the passenger store and reloads all records; the fresh
 * keypress_peo map makes every row recompute its check state.
 */
private void initParamPeo() {
	mPreferencesHelper = new PreferencesHelper(More.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
	history_people_peo =  mPreferencesHelper.getAll();
	
	keypress_peo = new HashMap<Integer, Boolean>();
}
private void initControlPeo() {
	findViewById(R.id.fd_addpeople_rela).setOnClickListener(quoteListener);
	findViewById(R.id.header_back).setOnClickListener(quoteListener);
	findViewById(R.id.header_temp).setOnClickListener(quoteListener);
	fd_addpeople_list = (ListView) findViewById(R.id.fd_addpeople_list);
	// Multiple choice mode is set, but the checks shown come from keypress_peo in the adapter.
	fd_addpeople_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	mPeopleListAdapter = new PeopleListAdapter();
	fd_addpeople_list.setAdapter(mPeopleListAdapter);
}
/**
 * Handler bound to the airport download dialog; it has no cases of its own.
 */
private Handler handler =new Handler(){
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
	};
};
/**
 * data_final must be set before the adapter is built, because getCount and getView read it;
 * initialTypeOrCard resets the checked row to 0.
 */
private void initialCard() {
	data_final = r.getStringArray(R.array.certification_type);
	initialTypeOrCard();
	cardTitle.setText("选择证件");
	cardAdapter = new ChoiceAdapter("2");
	cardList.setAdapter(cardAdapter);
}
/**
 * Points the shared mPreferencesHelper at the contact store, so later contact saves and deletes
 * write there. The row order follows the key set, and the row whose key equals pre_sele is
 * preselected; with no match the first row stays selected.
 */
private void initialContactList(Intent intent) {

	
	mPreferencesHelper = new PreferencesHelper(More.this, "LOCAL_FLIGHT_CONTACT");
	
	history_people_con=mPreferencesHelper.getAll();
	s_con = history_people_con.keySet();
	
	selcted_position = 0;
	fd_addpeople_rela_con = findViewById(R.id.fd_addcontact_rela);
	fd_addpeople_rela_con.setOnClickListener(quoteListener);
	header_back_con = findViewById(R.id.header_back_con);
	header_back_con.setOnClickListener(quoteListener);
	header_temp_con = findViewById(R.id.header_temp_con);
	header_temp_con.setOnClickListener(quoteListener);
	fd_addcontact_list = (ListView) findViewById(R.id.fd_addcontact_list);
	fd_addcontact_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	
	mContactListAdapter = new ContactListAdapter();
	fd_addcontact_list.setAdapter(mContactListAdapter);
	btn_delet = (Button) findViewById(R.id.fd_edit_delet);
	btn_delet.setOnClickListener(quoteListener);
	try {	
		
	sele_id = intent.getStringExtra("pre_sele");
		for(int i = 0;i<s_con.size();i++){
			String ss = (String) s_con.toArray()[i]; 
			if(ss.equals(sele_id)){
				
				selcted_position = i;
			}
		}
		
	} catch (Exception e) {
		e.printStackTrace();
	}

}
private PreferencesHelper mPreferencesHelperPeo;
/**
 * Prepares the contact form. In edit mode the phone arrives as the row text "电话 " plus the number,
 * so the part after the space is kept; for example "电话 555" gives "555". An empty phone skips the
 * split. Edit mode also shows the delete controls.
 */
private void initContactAdd(Intent intent) {
	intentFromCon = intent;
	mPreferencesHelper = new PreferencesHelper(More.this, "LOCAL_FLIGHT_CONTACT");
	
	name_conadd =intent.getStringExtra("name");
	phone_conadd = intent.getStringExtra("phone");
	if(!CheckInput.isEmpty(phone_conadd)){
		String []s = phone_conadd.split(" ");
		phone_conadd = s[1];
	}
	fd_name_tv_conadd = (EditText) findViewById(R.id.fd_add_flight_cantact_name_tv);
	fd_id_tv_conadd = (EditText) findViewById(R.id.fd_add_flight_contact_id_tv);
	header_back_conadd = findViewById(R.id.header_back_addcon);
	fd_name_tv_conadd.setText(name_conadd);
	fd_id_tv_conadd.setText(phone_conadd);
	header_back_conadd.setOnClickListener(quoteListener);
	header_temp_conadd = findViewById(R.id.header_temp_addcon);
	header_temp_conadd.setOnClickListener(quoteListener);
	findViewById(R.id.fd_edit_confirm_addcon).setOnClickListener(quoteListener);
	findViewById(R.id.fd_edit_delete_addcon).setOnClickListener(quoteListener);
	if(intent.getStringExtra("request").equals("edit")){
		findViewById(R.id.fd_edit_view).setVisibility(View.VISIBLE);
		findViewById(R.id.fd_edit_view_linear).setVisibility(View.VISIBLE);
	}
	
}
/**
 * Fills the picker with the people_type array and flag "1", so a tap switches the passenger form's
 * type.
 */
private void initialType() {
	data_final = r.getStringArray(R.array.people_type);
	initialTypeOrCard();
	cardTitle.setText("选择乘机人类型");
	cardAdapter = new ChoiceAdapter("1");
	cardList.setAdapter(cardAdapter);
	
}
/**
 * Shared setup for both pickers; the first row starts checked.
 */
private void initialTypeOrCard() {
	cardTitle = (TextView) findViewById(R.id.pad_typeorcard_title);
	cardCancel = (TextView) findViewById(R.id.pad_typeorcard_cancel);
	cardCancel.setOnClickListener(quoteListener);
	cardList = (ListView) findViewById(R.id.pad_typeorcard_list);
	cardSelected=0;
}
/**
 * While true, each bind recomputes the row's check from the defaults and the preselection; the
 * first tap on a row sets it false so toggled states are kept.
 */
private boolean FIRST_INIT = true;

private int peotype_peo = 0;

private boolean isHasAdult_peo = false;

/**
 * Maps a list row position to whether that passenger is checked.
 */
private Map<Integer, Boolean> keypress_peo;//乘机人选中状态
/**
 * Shows stored passengers newest first, so row p displays key size-1-p; for example with 4
 * records, row 0 is key "3". Rows are inflated fresh on each bind, and tapping a row toggles its
 * check after type and age checks.
 */
class PeopleListAdapter extends BaseAdapter{

	@Override
	public int getCount() {
		return history_people_peo.size();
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
		 
		LinearLayout ll;
		LayoutInflater mLayoutInflater = LayoutInflater.from(More.this);
		
		// Default state: with nothing preselected, only row 0 is checked and only if it is an
		// adult; preselected keys are then checked whatever their row.
		if(FIRST_INIT || !keypress_peo.containsKey(position)){
			if(selected_name_peo.size() == 0){
				if(position == 0){
					try {
						MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people_peo.size()-1-position)));
						peotype_peo = Integer.parseInt(MJO.getString("peotype"));
						if(MJO.getString("peotype").equals("0")){
							keypress_peo.put(position, true);
						}else{
							keypress_peo.put(position, false);
						}
					} catch (Exception e1) {
						keypress_peo.put(position, false);
					}
				}else{
					keypress_peo.put(position, false);
				}
			}else{
				keypress_peo.put(position, false);
			}
			
			if(selected_name_peo.size()>0){
				for (String iterable_element : selected_name_peo) {
					 if(iterable_element.equals(Integer.toString(history_people_peo.size()-1-position))){
						keypress_peo.put(position, true);
					}
				}
			}
			
		}
		
		ll = (LinearLayout) mLayoutInflater.inflate(R.layout.fd_addflightpeo_item_pad, null);
		final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
		final TextView id = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
		final RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);
		// The block above fills keypress_peo for a row shown for the first time.
		checkb.setChecked(keypress_peo.get(position));
		checkb.setSelected(keypress_peo.get(position)); 
		LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
		RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
		
		ll_edit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHoldView.addNewView(R.layout.flightguess_filghtpeo_edit);
				Intent intent = new Intent();
				intent.putExtra("name", name.getText().toString());
				intent.putExtra("idcard", id.getText().toString());
				intent.putExtra("id", Integer.toString(history_people_peo.size()-1-position));
				intent.putExtra("request", "edit");
				intent.putExtra("blnNeedBack", blnNeedBack_peo);
				initialPeopleAdd(intent);
			}

		});
		
		// The row's key is dropped from the preselection so keypress_peo alone decides its state.
		// The type must be allowed, and children and infants must pass checkBirthday against tv3;
		// peotype_peo is set first because checkBirthday reads it. An adult's stored birthday is
		// "", so parsing throws, the catch skips the age check, and the toggle goes ahead.
		ll_sele.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FIRST_INIT = false;
				String str = null;
				for (String iterable_element : selected_name_peo) {
					 if(iterable_element.equals(Integer.toString(history_people_peo.size()-1-position))){
						 str = iterable_element;
					}
				}
				if(str !=null){
					selected_name_peo.remove(str);
				}
				if(setIsSupportBabyTK(position)){
					try {
						MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people_peo.size()-1-position)));					
						 Date date = sdf.parse(MJO.getString("birthday"));
						peotype_peo = Integer.parseInt(MJO.getString("peotype"));
						if(!checkBirthday(date)){
							Toast.makeText(More.this, "婴儿或儿童年龄超出范围，不能预订", 100).show();
							return;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}
					keypress_peo.put(position, !keypress_peo.get(position));
					mPeopleListAdapter.notifyDataSetChanged();
					fd_addpeople_list.setAdapter(mPeopleListAdapter);
					
				}	
			}	
		});
		// The loop body runs only for i equal to position. It reapplies preselected checks, then
		// shows the name plus either the card type and number for adults or the birthday for
		// children and infants.
		int i = 0;
		for(i = 0;i<history_people_peo.size();i++){
			if(i==position){
				
				for(String iterable_element:selected_name_peo){
					
					if(iterable_element.equals(Integer.toString(history_people_peo.size()-1-position))){
						keypress_peo.put(position, true);
						checkb.setChecked(keypress_peo.get(position));
						checkb.setSelected(keypress_peo.get(position)); 
					}
					
				}
				try {
					MJO = new JSONObject(mPreferencesHelper.getValue(Integer.toString(history_people_peo.size()-1-position)));
					peotype_peo = Integer.parseInt(MJO.getString("peotype"));
					name.setText((String) MJO.get("name"));
					if(peotype_peo == 0 ){
						// The card label is the certification_type entry at the stored cardtype
						// index, a space, then the ID number.
						id.setText(r.getStringArray(R.array.certification_type)[Integer.parseInt((String) MJO.get("cardtype"))]+" "+(String) MJO.get("idcard"));
					}else{
						id.setText("出生日期： "+ (String) MJO.get("birthday"));
					}
				} catch (JSONException e) {
						
				} 
					
			}
		}
		return ll;
	}
	private JSONObject MJO;
	public void setDeafaultPotion() {
		 
	}
}
/**
 * Lists contacts in the iteration order of s_con with one checked row at selcted_position. The
 * delete button is visible whenever any contact exists.
 */
class ContactListAdapter extends BaseAdapter{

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
		JSONObject MJO;
		if (history_people_con.size() > 0){
			btn_delet.setVisibility(View.VISIBLE);
		}else{
			btn_delet.setVisibility(View.GONE);
		}
		LinearLayout ll = (LinearLayout) LayoutInflater.from(More.this).inflate(R.layout.fd_addflightcon_item_pad, null);
		final TextView name = (TextView) ll.findViewById(R.id.fd_add_flight_peo_name_tv);
		final TextView phone = (TextView) ll.findViewById(R.id.fd_add_flight_peo_id_tv);
		RadioButton checkb = (RadioButton) ll.findViewById(R.id.fd_add_flight_peo_checkBox);
		if(position == selcted_position){
			checkb.setChecked(true);
		}else{
			checkb.setChecked(false);
		}
		LinearLayout ll_sele = (LinearLayout) ll.findViewById(R.id.fd_add_flight_peo_sele_linear);
		RelativeLayout ll_edit = (RelativeLayout) ll.findViewById(R.id.fd_add_flight_peo_edit_rela);
		
		ll_edit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHoldView.addNewView(R.layout.flightguess_add_contact);
				Intent intent = new Intent();
				intent.putExtra("id", (String) s_con.toArray()[position]);
				intent.putExtra("name", name.getText().toString());
				intent.putExtra("phone", phone.getText().toString());
				intent.putExtra("request", "edit");
				initContactAdd(intent);
			}
		});
		ll_sele.setOnClickListener(new OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				selcted_position = position;
				mContactListAdapter.notifyDataSetChanged();
				fd_addcontact_list.setAdapter(mContactListAdapter);
	
			}
		});
		int i = 0;
		// Walks the key set to the position-th key; the phone is shown with the "电话 " prefix that
		// initContactAdd strips again.
		for (String element :s_con) {
			if(i == position){
				try {
					 MJO = new JSONObject(history_people_con.get(element).toString());
					name.setText((String) MJO.get("name"));
					phone.setText("电话 "+(String) MJO.get("phone"));
				} catch (JSONException e) {
					
				}
			}
			i++;
		}

		return ll;
	}

}
private int selcted_position_con;

private int selcted_position;
private Map<String ,?> history_people_peo;
private PreferencesHelper mPreferencesHelper;
private PeopleListAdapter mPeopleListAdapter;
private ArrayList<String> selected_name_peo;
/**
 * Order matters: initParamAdd sets peotype_add and pre_Edit_add, which initControlAdd reads to
 * choose the section and prefill the fields.
 */
private void initialPeopleAdd(Intent intent) {
	initParamAdd(intent);
	initControlAdd(intent);
	initHitAdd();
	
}
/**
 * Resets the form state and points the shared mPreferencesHelper at the passenger store. It then
 * reads the stored record for the id to get ID number, birthday and type. Any failure sets
 * idcard_add to "" and keeps what was parsed before it. In edit mode the raw record is also kept
 * for setPreControlDate.
 */
private void initParamAdd(Intent intent) {
	name_add= "";
	idcard_add= null;
	date_add= null;
	peotype_add = 0;
	pre_Edit_add= null;
	card_type_add= 0;
	intentFromList = intent;
	birthday = "";
	mPreferencesHelper = new PreferencesHelper(More.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
	name_add = intent.getStringExtra("name");
	try {
		
		JSONObject JSONOBJ = new JSONObject(mPreferencesHelper.getValue(intent.getStringExtra("id"),"0"));
		idcard_add = JSONOBJ.getString("idcard");
		date_add = sdf.parse(JSONOBJ.getString("birthday"));
		peotype_add = Integer.parseInt(JSONOBJ.getString("peotype"));
	} catch (Exception e) {
		idcard_add = "";
	}
	
	if(intent.getStringExtra("request").equals("edit")){
		pre_Edit_add = mPreferencesHelper.getValue(intent.getStringExtra("id"));
	}
	
}

/**
 * Shows the section for peotype_add and sets the type labels. Child birth years run from year-12
 * to year-2 (11 values, default year-2), and infant years from year-2 to year (3 values, default
 * year-1), where year is the current year. The name field is the one inside the visible section. A
 * new date dialog is built on each call.
 */
private void initControlAdd(Intent intent) {
	fd_id_tv = (EditText) findViewById(R.id.fd_add_flight_peo_id_tv_new);
	fd_id_type = (TextView) findViewById(R.id.fd_editpeo_cardtype);
	child_birth_day = (TextView) findViewById(R.id.child_birth_day);
	baby_birth_day = (TextView) findViewById(R.id.baby_birth_day);
	child_birth_day.setOnClickListener(quoteListener);
	baby_birth_day.setOnClickListener(quoteListener);
	fd_id_type = (TextView) findViewById(R.id.fd_editpeo_cardtype);
	
	fd_select_peotype_tv = (TextView) findViewById(R.id.fd_select_peotype_tv);
	fd_select_peotype_tv2 = (TextView) findViewById(R.id.fd_select_peotype_tv2);
	header_back = findViewById(R.id.header_back_add);
	LinearLayout	linerar_speoIype = (LinearLayout) findViewById(R.id.fd_select_peotype_linear);
	linerar_speoIype.setOnClickListener(quoteListener);
 fd_sele_cardtype = (LinearLayout) findViewById(R.id.fd_add_flight_peo_cardtype_linear);
	
	header_back.setOnClickListener(quoteListener);
	fd_sele_cardtype.setOnClickListener(quoteListener);
	findViewById(R.id.fd_edit_confirm).setOnClickListener(quoteListener);
	findViewById(R.id.fd_edit_delete).setOnClickListener(quoteListener);
	
	
	if(intent.getStringExtra("request") !=null && intent.getStringExtra("request").equals("edit")){
		findViewById(R.id.fd_edit_view).setVisibility(View.VISIBLE);
		findViewById(R.id.fd_edit_view_linear).setVisibility(View.VISIBLE);
	} 
	
	setViewVisiable(peotype_add);

	fd_select_peotype_tv.setText(peotypes[peotype_add]);
	fd_select_peotype_tv2.setText(peotypes_beizhu[peotype_add]);
	birthmonths = new String[12];
	int i=0,j=0;
	for (i = 0; i < 12; i++) {
		birthmonths[i] = String.valueOf(i+1);
	}	
	
	switch (peotype_add) {
	case 0:
		fd_name_tv = (EditText) findViewById(R.id.fd_add_flight_peo_name_tv_new);
	
		break;
	
	case 1:	
		birthyears = new String[11];
		j = 0;
		for (i = Common.getCurrentYear()-12; i <= Common.getCurrentYear()-2; i++) {
			birthyears[j] =String.valueOf(i);
			j++;
		}
		child_birth_year =birthyears[10];
		fd_name_tv = (EditText) findViewById(R.id.fd_add_flight_peo_name_tv_child);
		break;
	
	case 2:
		birthyears = new String[3];
		j = 0;
		for (i = Common.getCurrentYear()-2; i <= Common.getCurrentYear(); i++) {
			birthyears[j] = String.valueOf(i);
			j++;
		}
		baby_birth_year = birthyears[1];
		fd_name_tv = (EditText) findViewById(R.id.fd_add_flight_peo_name_tv_baby);
		break;
		
	}
	fd_name_tv.setText(name_add);
	
	child_birth_day.setText(child_birth_year+"-"+1+"-"+1);
	baby_birth_day.setText(baby_birth_year+"-"+1+"-"+1);
	setPreControlDate();
	DateDialog.Bulider ab = new DateDialog.Bulider(this);
	mProgressdDialogAge = ab.createDialog(null);	
	ab.setMonDateSelcetor(new onDateSelcetor() {
		
		@Override
		public void ondatechange(String date) {
			baby_birth_day.setText(date);
			child_birth_day.setText(date);
		}
	}); 
	
}
/**
 * In edit mode, fills the form from the stored record: for adults the card name, index and number;
 * for children and infants the birthday split at fixed yyyy-MM-dd positions (year 0-4, month 5-7,
 * day from 8).
 */
void setPreControlDate() {
	if(pre_Edit_add != null){
		JSONObject pre_EditJSON;
		try {
			pre_EditJSON = new JSONObject(pre_Edit_add);
			switch (Integer.parseInt(pre_EditJSON.getString("peotype"))) {
			case 0:
				fd_id_type.setText(pre_EditJSON.getString("cardtypename"));
				card_type_add = Integer.parseInt(pre_EditJSON.getString("cardtype"));
				fd_id_tv.setText(pre_EditJSON.getString("idcard"));
				break;
			case 1:				
				
				child_birth_year = pre_EditJSON.getString("birthday").substring(0, 4);
				child_birth_month = pre_EditJSON.getString("birthday").substring(5, 7);
				child_birth_day.setText(child_birth_year + "-" + child_birth_month + "-" + pre_EditJSON.getString("birthday").substring(8));
				break;
			case 2:
				baby_birth_year = pre_EditJSON.getString("birthday").substring(0, 4);
				baby_birth_month = pre_EditJSON.getString("birthday").substring(5, 7);
				baby_birth_day.setText(baby_birth_year + "-" + baby_birth_month + "-" + pre_EditJSON.getString("birthday").substring(8));
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		
	}
}
ListView fd_addpeople_list;
private Intent intentFromList;

/**
 * An empty name fails. An infant name needs a "/" strictly inside it and only characters from 65
 * to 122 or '/'. For example "wen/li" passes, "/wenli" fails because the first and last characters
 * are not searched, and "wen li" fails on the space. Adult and child names pass once non-empty.
 */
boolean checkName(EditText et){
	boolean flag = false;
	String str;
	if(Common.IsStringNo(et.getText().toString().trim())){
		Toast.makeText(More.this, "请输入乘客姓名", 100).show();
		return flag;
	}else if(peotype_add == 2){
		String trimmed = et.getText().toString().trim();
		//婴儿姓名中间须含 "/"
		str = trimmed.length() < 2 ? "" : trimmed.substring(1, trimmed.length()-1);
			if(str.contains("/")){
				flag = true;
				char[] arr = et.getText().toString().trim().toCharArray();
				for(char s:arr){
					if((s<65 || s>122) && s!='/') {
						
						flag = false;
						Toast.makeText(More.this, "婴儿姓名请使用拼音", 100).show();
						break;
					}
				}
				
			}else{
				Toast.makeText(More.this, "登机人格式输入有误", 100).show();
			}
	}else{
		flag = true;
	}
	
	
	return flag;
}
/**
 * Reads the birthday from the child or infant label; adults leave date_add as it was, which is
 * null for a new passenger.
 */
void initDate() {
	switch (peotype_add) {
	case 0:
	
		break;
	case 1:	
		try {
			date_add = sdf.parse(child_birth_day.getText().toString());
		
		
		} catch (ParseException e) {
			e.printStackTrace();
		}
		break;
	case 2:	
		try {
			date_add = sdf.parse(baby_birth_day.getText().toString());
		
		} catch (ParseException e) {
			e.printStackTrace();
		}
	
		break;
	}
	
}
/**
 * Shows exactly one of the adult, child and infant sections; position must be 0, 1 or 2.
 */
void setViewVisiable(int position){
	View[] posotion = new View[3];
	posotion[0] = findViewById(R.id.peo_adult);
	posotion[1] = findViewById(R.id.peo_child);
	posotion[2] = findViewById(R.id.peo_baby);

	for(View view:posotion){
		view.setVisibility(View.GONE );
	}
	posotion[position].setVisibility(View.VISIBLE );

	
}
/**
 * Rejects infants when ishasBaby_peo is false and children when ishasChild_peo is false, and also
 * clears their check. A record that fails to parse is allowed.
 */
boolean setIsSupportBabyTK(int position) {
	JSONObject babyobj;
	try {
		babyobj = new JSONObject(history_people_peo.get(Integer.toString(history_people_peo.size()-1-position)).toString());
		if(!ishasBaby_peo && babyobj.getString("peotype").equals("2")){
			keypress_peo.put(position, false);
			Toast.makeText(More.this, "该航班暂不支持婴儿购票", 100).show();
			return false;
		}
		if(!ishasChild_peo && babyobj.getString("peotype").equals("1")){
			keypress_peo.put(position, false);
			Toast.makeText(More.this, "该航班暂不支持儿童购票", 100).show();
			return false;
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}

	return true;
}
/**
 * Checks the passenger's age against the departure date in tv3, using the type in peotype_peo,
 * which the caller must set first. A child is rejected when still under 2 or already past 12 on
 * the departure date. An infant is rejected when already past 2 on the departure date, or when
 * fewer than 14 whole days old. For example, 20 days between
 * birth and departure passes, and 10 days fails. A parse failure returns false.
 */
boolean checkBirthday(Date date){
	boolean flag = false;
	try {
		
		 Date tempStartTime = sdf.parse(tv3.getText().toString());
		switch (peotype_peo) {
		
		case 1:
			// getYear, getMonth and getDate compare calendar fields, so the age is counted in
			// whole years on the departure date rather than by elapsed milliseconds.
			if(		tempStartTime.getYear() < date.getYear()+2 || (tempStartTime.getYear() == date.getYear()+2 && 
					(tempStartTime.getMonth() < date.getMonth() 
						|| 
					(tempStartTime.getMonth() == date.getMonth() && tempStartTime.getDate() < date.getDate()))) 
				||
					tempStartTime.getYear() > date.getYear()+12 || (tempStartTime.getYear() == date.getYear()+12 &&
					(tempStartTime.getMonth() > date.getMonth()
						|| 
					(tempStartTime.getMonth() == date.getMonth() && tempStartTime.getDate() > date.getDate())))){
				flag = false;
			}else{
				flag = true;
			}
			
			break;

		case 2:
			if(tempStartTime.getYear() > date.getYear()+2 || (tempStartTime.getYear() == date.getYear()+2 && (tempStartTime.getMonth() > date.getMonth() || (tempStartTime.getMonth() == date.getMonth() && tempStartTime.getDate() > date.getDate()))) || (tempStartTime.getTime()-date.getTime())/1000/60/60/24 < 14){
				flag = false;
			}else{
				flag = true;
			}
	
			break;
		// Adults and any other type pass without an age check.
		default:
			flag = true;
			break;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return flag;
}
/**
 * Each of the four hint icons opens a dialog with fixed guidance text for names, child, infant and
 * document rules.
 */
private void initHitAdd(){
	int[] hintIds = new int []{R.id.hit1,R.id.hit2,R.id.hit3,R.id.hit4};
	for(int i:hintIds){
		findViewById(i).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HitDialog.Bulider hb = new HitDialog.Bulider(More.this);
				switch (v.getId()) {
				case R.id.hit1:
					hb.createDialog("提示", "重要提示:国内航班不可使用生僻字/繁体字登机，请提供证件上的简体中文姓名或英文姓名。").show();
					break;
				case R.id.hit4:
					hb.createDialog("提示", "1.成人有效证件（12周岁以上）：身份证、护照、军官证、警官证、士兵证、文职干部或离退休干部证明等。\n" +
							"2.儿童有效证件（2-12周岁）：户口簿、身份证、出生证明等。\n" +
							"3.婴儿有效证件（14天-2周岁）：出生证明、户口簿等。" +
							"备注:儿童和婴儿如使用户口簿、出生证明及其它证件登机时，证件号码栏如无身份证号可以填写出生年月日, 格式为yyyymmdd。").show();
					break;
				case R.id.hit2:
					hb.createDialog("提示", "*儿童必须有成人陪伴,单儿童预订请联系航空公司办理。").show();
					break;
				case R.id.hit3:
					hb.createDialog("提示", "*婴儿必须有成人陪伴,单儿童预订请联系航空公司办理。\n" +
											"*婴儿请输入姓名拼音，格式如：wen/li").show();
					break;

				default:
					break;
				}
			}
		});
	}
}
private TextView tvCity;
/**
 * Handles the trend result, both submit outcomes and the no-data case. Each case cancels
 * mProgressdDialog, which must still be the dialog shown by query7days or submitQuote.
 */
private Handler qHander=new Handler(){
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		// The first trend entry supplies the initial date and price; query7days sends only a
		// non-empty list. Touching the chart replaces both values.
		case UPDATE_ZHEXIAN:
			mProgressdDialog.cancel();
			List<TrendLowprice> TrendLowprices=(List<TrendLowprice>) msg.obj;
			
			tv1.setText(TrendLowprices.get(0).getSellDate());
			tv2.setText(TrendLowprices.get(0).getLowestPrice());
			
				CustomScrollView scroll = (CustomScrollView) findViewById(R.id.scroll);
			ZheXianView zhe1 = new ZheXianView(More.this,TrendLowprices,scroll);
			zhe1.setOtzxl(new onTouchZheXianListener() {
				
				@Override
				public void ontouchzhexianlestener(String price,String date) {
					tv1.setText(date);
					tv2.setText(price);
				}
			});
			lin.addView(zhe1);
			break;
		case SUBMIT_ERROR:
			
			mProgressdDialog.cancel();
			Toast.makeText(More.this, "提交失败，请稍候再试！", 100).show();
			break;
		case SUBMIT_OK:
			mProgressdDialog.cancel();
			Toast.makeText(More.this, "提交成功！", 100).show();
			break;
		// No trend data: the error view is shown, the price and its image are hidden, and tv1
		// shows a grey placeholder text.
		case 2:
			mProgressdDialog.cancel();
			Toast.makeText(More.this, "悲催，查询不到", 100).show();
			findViewById(R.id.wrong7).setVisibility(View.VISIBLE);
			tv2.setVisibility(View.INVISIBLE);
			findViewById(R.id.imageViewgaga).setVisibility(View.INVISIBLE);
			tv1.setText("暂无参考价");
			tv1.setTextColor(getResources().getColor(R.color.ziti_huise));
			break;
		default:
			break;
		}
	};
};
/**
 * Requires at least one passenger, a contact label with text and a wished price; the first missing
 * item shows a toast and returns false.
 */
boolean checkInput(){
	boolean flag = false;
	if(selected_name.size() == 0){
		Toast.makeText(More.this, "请添加乘机人信息", 0).show();
	}else if(tv_show_contact == null || Common.IsStringNo(tv_show_contact.getText().toString())){
		Toast.makeText(More.this, "请添加联系人信息", 0).show();
	}else if(Common.IsStringNo(et4.getText().toString())){
		Toast.makeText(More.this, "请填写心愿价", 0).show();
	}else{
		flag = true;
	}
	return flag;
}
/**
 * After checkInput passes, builds the request on a worker thread. Departure is tv3 at midnight,
 * arrival is Common.getDate of tv3 with offset 1 at midnight, and the person count is the number
 * of chosen passengers. Passenger remarks are joined with "|", each as name;type or card;birthday
 * or number;意外险一份. A null result or order state "0000000001" posts SUBMIT_ERROR; anything else
 * posts SUBMIT_OK with the order count.
 */
void submitQuote() {
	if(checkInput()){
		mProgressdDialog =new TempusDialog.Bulider(More.this).sethasNegative(false).setTitle("正在提交").setnegative("终止", null).createDialog(qHander);
		mProgressdDialog.show();
		new Thread(){
			public void run() {
				applyDesirePriceInput adpi = new applyDesirePriceInput();
				adpi.setAirComp("");
				adpi.setBookTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
				adpi.setCusmoble(strContactMobile);
				adpi.setEmpname(strContactName);
				adpi.setEmpno("");
				adpi.setFlightlinetype("1");
				adpi.setFlightTime("");
				adpi.setOrgTime(tv3.getText().toString()+" 00:00:00");
				adpi.setOrgCity(strStartCityId);
				adpi.setArrCity(strArriveCityId);
				adpi.setArrTime(Common.getDate(tv3.getText().toString(), 1)+" 00:00:00");
				adpi.setPersonNumber(String.valueOf(selected_name.size()));
				adpi.setSpecialOffer(et4.getText().toString());
				ArrayList<String> mList;
				String psgRemark ="";
				int i = 0;
				for(String element:selected_name){
					try {
						 mList = new ArrayList<String>();
						 JSONObject MJO = new JSONObject(mPreferencesHelperPeo.getValue(element));
						 if(!"".equals(psgRemark)){
							 psgRemark +="|";
						 }
						if(MJO.getString("peotype").equals("1")){
							psgRemark += MJO.getString("name")+";"+"儿童"+";"+MJO.getString("birthday")+";"+"意外险一份";
						}else if(MJO.getString("peotype").equals("2")){
							psgRemark += MJO.getString("name")+";"+"婴儿"+";"+MJO.getString("birthday")+";"+"意外险一份";
						}else{
							// The stored card index is mapped through
							// FLIGHT_ORDER_CERFITICATE_TYPE to an order code, and that code
							// indexes the Chinese name in FLIGHT_ORDER_CERFITICATE_TYPE_TO_CN.
							psgRemark += MJO.getString("name")+";"+Constant.FLIGHT_ORDER_CERFITICATE_TYPE_TO_CN[Integer.parseInt(Constant.FLIGHT_ORDER_CERFITICATE_TYPE[Integer.parseInt(MJO.getString("cardtype"))])] +";" + MJO.getString("idcard")+";"+"意外险一份";
						}
						i++;
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				adpi.setPsgRemark(psgRemark);
				applyDesirePriceOutput out=new FlightDAO(More.this).getDesirePrice(adpi);
				if(out!=null&&!out.getOrderState().equals("0000000001")){
					
					qHander.obtainMessage(SUBMIT_OK,out.getOrderCount()).sendToTarget();
				}else{
					qHander.obtainMessage(SUBMIT_ERROR).sendToTarget();
				}
				
					
			}
		}.start();
		
	}
	
}
/**
 * Created in onCreate; loadFlightSetting posts to it, so that method must not run earlier.
 */
private Handler mHandler;
}
