/*
 * Shows a flight search form for choosing departure and arrival cities, a departure date, an
 * optional return date and a cabin class, plus five swipeable month calendars where tapping a day
 * sets the departure date. initialParams fills the form from intent extras, saved preferences,
 * Constant defaults or a background settings load, and initControls then binds the views. On
 * search, onClick validates the form, saves the cities and runs getFlightInfo on a worker thread.
 * Every worker reports back through mHandler on the main thread, which cancels the progress dialog
 * and then either binds the controls, shows an error or opens FlightListPad with the results.
 * mHandler must exist before initialParams runs, and initPage must run before initDots, which
 * sizes the dots from the pages.
 */
package com.drabevo.frtravel.app.aapad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.palm360.android.mapsdk.R;
import com.beltara.NaviView;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.aapad.view.LunarCalendar;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.hotel.LoginData;
import com.drabevo.hotel.MyVpAdapter;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.newflight.queryLowflightListOutput;
import com.drabevo.frtravel.model.newflight.queryflightInfoInput;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.frtravel.net.flight.FlightNewDao;
import com.drabevo.hotel.CitySelector;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class FlightSearchPad extends TempusActivity implements View.OnClickListener {

    /**
     * Log tag used for the informational messages written by this activity.
     */
    private static final String tag = "FlightSearchPad";
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private MainApplication app;
    /**
     * Message codes that getFlightInfo posts to mHandler; codes 1 and 2 come from
     * loadFlightSetting instead.
     */
    public static final int FLIGHT_UPDATE_VIEW = 70;
    public static final int FLIGHT_ERROR = 71;
    private LinearLayout startCity;
    private LinearLayout arriveCity;
    private LinearLayout goTime;
    private LinearLayout backTime;
    private LinearLayout classSelect;
    private LinearLayout search;
    private TextView exchangeCity, priceStartCity, priceArriveCity;
    private TextView startCityName;
    private TextView arriveCityName;
    private TextView singleTab;
    private TextView gobackTab;
    private TextView classSelectContent;
    private TextView goTimeContent;
    private TextView backTimeContent;
    /**
     * Index of the indicator dot that is currently enabled; setCurDot keeps it matched to the page
     * the pager shows.
     */
    private int currentIndex;
    private ImageView[] dots;
    private List<View> lists;
    /**
     * Created in onCreate on the main thread, so messages posted by the worker threads are handled
     * where views may be touched.
     */
    private Handler mHandler;

    //Integer 日
    private final int DAY_TAG_ACTION = R.id.tag_first;
    //日历格子View
    private final int DAY_TAG_PARENT = com.drabevo.frtravel.Feiren_HD.R.id.tag_third;
    //String[] 年，月，日，年-月-日
    private final int DAY_TAG_DATE = R.id.tag_second;
    //返回参数：日 星期
    private boolean needDayOfWeek = false;
    /**
     * Current form state; an empty string means no value yet, and the search checks reject an
     * empty city id or start date.
     */
    private String strStartCityId = "";
    private String strStartCityName = "";
    private String strArriveCityId = "";
    private String strArriveCityName = "";
    private String strAirlineCompanyId = "";
    private String strStartDate = "";
    private String strBackDate = "";

    /**
     * Request codes for startActivityForResult; onActivityResult switches on the same values to
     * route each child result.
     */
    private final int CITY_START = 0;
    private final int CITY_ARRIVE = 1;
    private final int TIME_START = 2;
    private final int TIME_BACK = 4;
    private final int CLASS_TYPE = 5;
    /**
     * Set when the cities are known during onCreate so the controls can be bound at once; while a
     * settings load is pending it stays false and the handler binds them later.
     */
    private boolean blnInitialControl = false;
    /**
     * Preference keys in the "userData" store that hold the last searched cities;
     * saveFlightCityInfo writes them and getLastValue reads them back.
     */
    private final String FLIGHT_START_CITY_ID = "flightStartCityId";
    private final String FLIGHT_START_CITY_NAME = "flightStartCityName";
    private final String FLIGHT_ARRIVE_CITY_ID = "flightArriveCityId";
    private final String FLIGHT_ARRIVE_CITY_NAME = "flightArriveCityName";
    /**
     * True in round-trip mode; it decides whether the return date is checked and which flight type
     * the search request uses.
     */
    private boolean blnNeedBack = false;
    /**
     * Both time slots are forwarded to the list screen as the "timeslot" and "backtimeslot" extras
     * without being changed here.
     */
    private String strTimeSlot = "";
    private String backTimeSlot = "";
    /**
     * Built in initControls with "不限" at index 0; it stays null when Common.getFlightCompanyList
     * returns null.
     */
    private String[] strAirlineCompanies;
    /**
     * Replaced by the handler with the list the search thread posts, then passed whole to the list
     * screen.
     */
    private List<segementInfo> flightInfos = new ArrayList<segementInfo>();
    private TextView yearMonth;
    private Dialog mProgressdDialog;
    /**
     * Index of the last chosen entry in classStrs; it is sent back to the filter screen as its
     * pre-selection.
     */
    private int class_selected = 0;

    /**
     * The index order here is the one switchClassType maps to grade codes: 0 to "0", 1 to "3", 2
     * to "2", 3 to "1".
     */
    private String[] classStrs = new String[]{"全部", "经济舱", "公务舱", "头等舱"};
    LunarCalendar lunar = null;
    private Resources resources;
    /**
     * Grade code sent in the search request; it starts as "0", the code for index 0.
     */
    private String strClassGrade = "0";
    private PreferencesHelper mPreferences;
    private String strTimes = "";
    /**
     * yCabinPrice and prefees are written by the search thread before it posts FLIGHT_UPDATE_VIEW,
     * and the handler reads them when it builds the list intent.
     */
    private String yCabinPrice = "0";
    private String prefees; 

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.drabevo.frtravel.Feiren_HD.R.layout.flight_search_pad);
        app = (MainApplication) getApplication();
        resources = getResources();

        ((NaviView)findViewById(com.drabevo.frtravel.Feiren_HD.R.id.naviView)).setSelect(1);
        mPreferences = new PreferencesHelper(this, "userData");
        // Each case cancels the progress dialog before acting, so the spinner never outlives the
        // background work it covers.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case FLIGHT_UPDATE_VIEW:
                        // A result that arrives after the progress dialog has been dismissed is
                        // dropped, so the list screen does not open.
                        if (mProgressdDialog != null && mProgressdDialog.isShowing()) {
                            mProgressdDialog.cancel();
                            // The search thread always posts a List of segementInfo under this
                            // code, replacing any earlier result.
                            flightInfos = (ArrayList<segementInfo>) msg.obj;

                            Intent i = new Intent(FlightSearchPad.this, FlightListPad.class);
                            i.putExtra("color", com.drabevo.frtravel.Feiren_HD.R.color.jipiao);
                            i.putExtra("startcity", strStartCityName);
                            i.putExtra("startcityid", strStartCityId);
                            i.putExtra("arrivecity", strArriveCityName);
                            i.putExtra("arrivecityid", strArriveCityId);
                            i.putExtra("startdate", strStartDate);
                            i.putExtra("timeslot", strTimeSlot);
                            i.putExtra("airlinecompanyid", strAirlineCompanyId);
                            i.putExtra("classgrade", strClassGrade);
                            i.putExtra("needback", blnNeedBack);
                            i.putExtra("backdate", strBackDate);
                            i.putExtra("backtimeslot", backTimeSlot);
                            // Marks the list screen's query as the first leg of the search.
                            i.putExtra("times", "first");
                            i.putExtra("airlineCompanies", strAirlineCompanies);
                            i.putExtra("yCabinPrice", yCabinPrice);
                            i.putExtra("prefees", prefees);
                            // The list travels as a Serializable extra, so its runtime type and
                            // elements must be serializable.
                            i.putExtra("flightInfos", (Serializable) flightInfos);
                            startActivity(i);


                        }
                        break;
                    case FLIGHT_ERROR:
                        // As with a result, an error is only shown while the progress dialog is
                        // still up.
                        if (mProgressdDialog != null && mProgressdDialog.isShowing()) {
                            mProgressdDialog.cancel();
                            if (!ObjectIsNull.check(msg.obj)) {
                                DialogHelper.showErrorDialog(FlightSearchPad.this, msg.obj.toString());
                            }

                        }
                        break;
                    // 机票设置加载成功
                    case 1: {
                        // Here the dialog is cancelled whether or not it is still showing, and the
                        // controls are bound with whatever the loader wrote into the fields.
                        if (mProgressdDialog != null) {
                            mProgressdDialog.cancel();
                        }
                        initControls();
                    }
                    break;
                    // 联网更新失败
                    case 2: {
                        // On a failed load the error is shown, but the form is still bound so the
                        // user can fill in cities by hand.
                        if (mProgressdDialog != null) {
                            mProgressdDialog.cancel();
                        }
                        if (!ObjectIsNull.check(msg.obj)) {
                            DialogHelper.showErrorDialog(FlightSearchPad.this, msg.obj.toString(), true);
                        }
                        initControls();
                    }
                    break;
                    default:
                        break;
                }
            }
        };
        // Shared by every calendar page; getView uses it to label each ordinary day with its lunar
        // date.
        lunar = new LunarCalendar();
        initialParams();
        // When the cities are still loading, initControls is skipped here and the handler calls it
        // once the load ends.
        if (blnInitialControl) {
            initControls();
        }
        initPage();
        initDots();
    }

    /**
     * Reads the starting values in priority order: an intent with a start date and arrival city,
     * then an intent with both city ids, then getDefaultStartCity. The first path fills only the
     * arrival side and date and leaves the departure city empty.
     */
    private void initialParams() {
        Intent intent = getIntent();
        if (!ObjectIsNull.check(intent.getStringExtra("startDate")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityId")) && !ObjectIsNull.check(intent.getStringExtra("arriveCityName"))) {
            // An arrival id of "-1" shows the not-found text as the name and leaves the arrival id
            // empty, so a search will stop at the empty-arrival check.
            if (!"-1".equals(Common.ObjectToString(intent.getStringExtra("arriveCityId")))) {
                strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
                strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
            } else {
                strArriveCityName = resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.hcs_city_not_found);
            }
            strStartDate = Common.ObjectToString(intent.getStringExtra("startDate"));

            blnInitialControl = true;
        } else {

            if (!ObjectIsNull.check(intent.getStringExtra("startCityId"))
                    && !ObjectIsNull.check(intent.getStringExtra("arriveCityId"))) {
                strStartCityId = Common.ObjectToString(intent.getStringExtra("startCityId"));
                strStartCityName = Common.ObjectToString(intent.getStringExtra("startCityName"));
                strArriveCityId = Common.ObjectToString(intent.getStringExtra("arriveCityId"));
                strArriveCityName = Common.ObjectToString(intent.getStringExtra("arriveCityName"));
                // With city ids but no date in the intent, the departure date defaults to today.
                strStartDate = Common.getDate(Common.getToday(), 0);
                blnInitialControl = true;
            } else {
                getDefaultStartCity();

                strStartDate = Common.getDate(Common.getToday(), 0);
            }
        }

        // Whatever path set the departure date, the return date starts one day after it and both
        // are mirrored into the application object, which the search thread reads.
        strBackDate = Common.getDate(strStartDate, 1);
        app.strflightGoDate = strStartDate;
        app.strflightBackDate = strBackDate;
    }

    /**
     * Picks the default cities without any intent data. MEMBER_ID "0" uses saved preferences and
     * then the fixed codes SZX and PEK; otherwise Constant defaults are used, loading them first
     * when DEFAULT_FLIGHT_SETTING_ID is null.
     */
    private void getDefaultStartCity() {
        if ("0".equals(Constant.MEMBER_ID)) {
            strStartCityName = getLastValue(FLIGHT_START_CITY_NAME);
            strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
            strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME);
            strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
            // Preference values are read synchronously, so the controls can be bound right away.
            blnInitialControl = true;

            // The fallback is chosen per city; a saved departure city is kept even when the
            // arrival city falls back.
            if ("".equals(strStartCityId)) {
                strStartCityName = resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fli_city_back_moren);
                strStartCityId = "SZX";
            }

            if ("".equals(strArriveCityId)) {
                strArriveCityName = resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fli_city_go_moren);
                strArriveCityId = "PEK";
            }

        } else {
            if (Constant.DEFAULT_FLIGHT_SETTING_ID == null) {
                // The load is asynchronous, so blnInitialControl stays false and the handler's
                // code 1 or 2 binds the controls.
                loadFlightSetting();
            } else {
                strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
                strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
                strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
                strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
                strAirlineCompanyId = Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY_ID);
                Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);

                // A Constant default that is empty falls back to the saved preference, and if that
                // is also empty, to the fixed city.
                if ("".equals(strStartCityId)) {
                    strStartCityName = getLastValue(FLIGHT_START_CITY_NAME);
                    strStartCityId = getLastValue(FLIGHT_START_CITY_ID);

                    if ("".equals(strStartCityId)) {
                        strStartCityName = resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fli_city_back_moren);
                        strStartCityId = "SZX";
                    }
                }

                if ("".equals(strArriveCityId)) {
                    strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME);
                    strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);

                    if ("".equals(strArriveCityId)) {
                        strArriveCityName = resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fli_city_go_moren);
                        strArriveCityId = "PEK";
                    }
                }
                blnInitialControl = true;
            }
        }
    }

    /**
     * 加载机票设置
     */
    private void loadFlightSetting() {
        // The dialog is shown before the thread starts, so the handler's cancel always has
        // something to close.
        mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(
                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.progress_query)).setnegative(
                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.progress_abort), null).createDialog(mHandler);
        mProgressdDialog.show();

        new Thread(new Runnable() {
            public void run() {
                // 是否登录验证
                LoginData ld = new LoginData(FlightSearchPad.this, false);
                // LoginData.loadFlightSetting runs on this worker thread; its return value reports
                // the outcome.
                String ret = ld.loadFlightSetting();

                // An empty return means success; any other string is error text and is posted with
                // code 2.
                if ("".equals(ret)) {
                    // Unlike getDefaultStartCity there is no fixed-city fallback here, so a city
                    // can stay empty when the default and the saved value are both empty.
                    strStartCityId = Common.ObjectToString(Constant.DEFAULT_START_CITY_ID);
                    strStartCityName = Common.ObjectToString(Constant.DEFAULT_START_CITY);
                    strArriveCityId = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY_ID);
                    strArriveCityName = Common.ObjectToString(Constant.DEFAULT_ARRIVE_CITY);
                    strAirlineCompanyId = Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY_ID);
                    Common.ObjectToString(Constant.DEFAULT_AIRLINE_COMPANY);

                    if ("".equals(strStartCityId)) {
                        strStartCityName = getLastValue(FLIGHT_START_CITY_NAME);
                        strStartCityId = getLastValue(FLIGHT_START_CITY_ID);
                    }

                    if ("".equals(strArriveCityId)) {
                        strArriveCityName = getLastValue(FLIGHT_ARRIVE_CITY_NAME);
                        strArriveCityId = getLastValue(FLIGHT_ARRIVE_CITY_ID);
                    }

                    // The fields are written on this worker thread, and the handler reads them
                    // after this message arrives.
                    mHandler.obtainMessage(1).sendToTarget();
                } else {
                    mHandler.obtainMessage(2, ret).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Maps a missing preference to "", which lets callers test emptiness with "".equals instead of
     * a null check.
     */
    private String getLastValue(String key) {
        return mPreferences.getValue(key) == null ? "" : mPreferences.getValue(key);
    }

    /**
     * Looks up the form views and makes this activity their click listener. It can run from
     * onCreate or from the handler after loadFlightSetting, so it must not assume which path set
     * the fields.
     */
    private void initControls() {

        singleTab = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_singleway);
        gobackTab = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_goreturn_way);
        singleTab.setOnClickListener(this);
        gobackTab.setOnClickListener(this);

        startCity = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_start_city);
        arriveCity = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_arrive_city);
        exchangeCity = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.exchange_city);
        startCityName = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_start_city);
        arriveCityName = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_arrive_city);
        startCity.setOnClickListener(this);
        arriveCity.setOnClickListener(this);
        exchangeCity.setOnClickListener(this);

        // A city label is only overwritten when a name is known; otherwise the layout's own text
        // stays.
        if (strStartCityName != null && !strStartCityName.equals("")) {
            startCityName.setText(strStartCityName);
        }

        if (strArriveCityName != null && !strArriveCityName.equals("")) {
            arriveCityName.setText(strArriveCityName);
        }

        goTime = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_singleway_go_time);
        backTime = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_go_back_time);
        goTimeContent = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_go_time);
        backTimeContent = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_back_time);
        goTime.setOnClickListener(this);
        backTime.setOnClickListener(this);

        classSelect = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_class_select);
        classSelectContent = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_class_select);
        classSelect.setOnClickListener(this);

        search = (LinearLayout) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.fs_btn_search);
        search.setOnClickListener(this);
        priceStartCity = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.price_start_city);
        priceArriveCity = (TextView) this.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.price_arrive_city);
        priceStartCity.setOnClickListener(this);
        priceArriveCity.setOnClickListener(this);

        // The result is one longer than map. Index 0 is "不限" and each later index i holds map
        // entry i - 1.
        ArrayList<String> map = Common.getFlightCompanyList(this);
        if (map != null) {
            List<String> lAirlineCompany = new ArrayList<String>();
            // The loop runs map.size() + 1 times, so a list of two companies gives three entries:
            // "不限", then map entry 0, then map entry 1.
            for (int i = 0; i <= map.size(); i++) {
                if (i == 0) {
                    lAirlineCompany.add("不限");
                } else {
                    lAirlineCompany.add(map.get(i - 1));
                }
            }

            strAirlineCompanies = lAirlineCompany.toArray(new String[0]);
        }

        // strBackDate was set in initialParams and is not null, so flushDate keeps it and shows
        // both dates.
        flushDate(strBackDate);

    }

    /**
     * @param strbd 返程日期，为 null 时取出发日期的后一天
     */
    void flushDate(String strbd) {
        // A null argument recomputes the return date as the day after the departure date; any
        // other value is taken as is.
        if (strbd != null) {
            strBackDate = strbd;
        } else {
            strBackDate = Common.getDate(strStartDate, 1);
        }

        goTimeContent.setText(strStartDate);
        backTimeContent.setText(strBackDate);
    }

    /**
     * Expects the indicator layout to hold at least lists.size() ImageView children; each dot is
     * turned off, then dot 0 is turned on to match the pager's first page.
     */
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(com.drabevo.frtravel.Feiren_HD.R.id.indicator);

        dots = new ImageView[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            dots[i] = (ImageView) ll.getChildAt(i);

            dots[i].setEnabled(false);

            dots[i].setTag(i);
        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    private void setCurDot(int positon) {
        // Out-of-range positions and the current position are ignored, so the active dot is never
        // turned off without another being turned on.
        if (positon < 0 || positon > lists.size() - 1 || currentIndex == positon) {
            return;
        }

        // The new dot is enabled before the old one is disabled, so exactly one dot stays enabled.
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);

        currentIndex = positon;
    }

    private void initPage() {
        lists = new ArrayList<View>();
        // Five pages are built; page i shows the month i months after the current one, counted by
        // monthChanged.
        for (int i = 0; i < 5; i++) {
            LinearLayout linear = (LinearLayout) LayoutInflater.from(this).inflate(com.drabevo.frtravel.Feiren_HD.R.layout.flight_price_calendar, null);
            GridView gv = (GridView) linear.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.price_calendar_grid);

            // A transparent selector removes the grid's default press highlight, leaving the cell
            // colours set in getView.
            gv.setSelector(new ColorDrawable(Color.TRANSPARENT));

            // yearMonth must point at this page's title before the adapter is built, because the
            // adapter's constructor writes its month title into yearMonth.
            yearMonth = (TextView) linear.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.year_month);


            gv.setAdapter(new DateSelectorAdapter(this, i));
            lists.add(linear);
        }

        ViewPager viewPager = (ViewPager) findViewById(com.drabevo.frtravel.Feiren_HD.R.id.view_pager);

        MyVpAdapter pagerAdapter = new MyVpAdapter(lists);
        viewPager.setAdapter(pagerAdapter);

        // Page changes only move the indicator dot; the calendar contents are fixed when the pages
        // are built.
        viewPager.setOnPageChangeListener(new ViewPagerChangeListener());
    }


    /**
     * 检查网络连接
     *
     * @return 是否已连接
     */
    private boolean checkConnection() {
        // When the network is down the dialog is shown and false stops the search; pressing its
        // button closes the whole activity.
        boolean isConnected = Common.isNetworkConnected(this);

        if (!isConnected) {
            showDialog(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.connection_failed));
        }

        return isConnected;
    }

    private void showDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.hint));
        dialog.setMessage(message);
        // The positive button finishes the activity, not just the dialog.
        dialog.setPositiveButton(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                FlightSearchPad.this.finish();
            }
        });

        dialog.show();
    }


    /**
     * The saved cities become the fallback values getLastValue returns the next time no intent or
     * default supplies them.
     */
    private void saveFlightCityInfo() {
        mPreferences.setValue(FLIGHT_START_CITY_ID, strStartCityId);
        mPreferences.setValue(FLIGHT_START_CITY_NAME, strStartCityName);
        mPreferences.setValue(FLIGHT_ARRIVE_CITY_ID, strArriveCityId);
        mPreferences.setValue(FLIGHT_ARRIVE_CITY_NAME, strArriveCityName);
    }

    private void saveAirlineCompanyInfo() {
        resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.not_limit);
        // Every search is sent with airline "ALL", whatever company id the defaults supplied.
        strAirlineCompanyId = "ALL";
    }

    void getflightCompany() {
        // Runs the company query on a new thread and reports nothing back to the activity.
        Thread t = new Thread() {
            public void run() {
                super.run();
                Common.queryFlightCompany(FlightSearchPad.this);
            }
        };
        t.start();
    }

    /**
     * Handles every view wired in initControls; city, date and class pickers return through
     * onActivityResult.
     */
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_start_city:
                i = new Intent(this, CitySelector.class);
                i.putExtra("source", "flight");
                startActivityForResult(i, CITY_START);
                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_arrive_city:
                i = new Intent(this, CitySelector.class);
                i.putExtra("source", "flight");
                startActivityForResult(i, CITY_ARRIVE);
                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.exchange_city:
                // Swaps ids and names together, so each id keeps the name it came with.
                String tempid = strArriveCityId;
                String tempArriveCityName = strArriveCityName;
                strArriveCityId = strStartCityId;
                strArriveCityName = strStartCityName;
                strStartCityId = tempid;
                strStartCityName = tempArriveCityName;
                // A label whose new name is empty keeps its old text, while the field it shows is
                // now empty.
                if (strStartCityName != null && !strStartCityName.equals("")) {
                    startCityName.setText(strStartCityName);
                }

                if (strArriveCityName != null && !strArriveCityName.equals("")) {
                    arriveCityName.setText(strArriveCityName);
                }
                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_btn_search:
                MainApplication app = (MainApplication) getApplication();

                // The checks run in this order and the first failure shows its message and stops:
                // network, departure city, arrival city, same city on both sides, departure date.
                if (checkConnection()) {
                    if (CheckInput.isEmpty(strStartCityId)) {
                        DialogHelper.showErrorDialog(this, new StringBuilder().append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_start_city_c))
                                .append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.cannot_empty)).toString(), true);
                    } else if (CheckInput.isEmpty(strArriveCityId)) {
                        DialogHelper.showErrorDialog(this, new StringBuilder().append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_arrive_city_c))
                                .append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.cannot_empty)).toString(), true);
                    } else if (strStartCityId.equals(strArriveCityId)) {
                        DialogHelper.showErrorDialog(this, resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_cannot_equalto), true);
                    } else if (CheckInput.isEmpty(strStartDate)) {
                        DialogHelper.showErrorDialog(this, new StringBuilder().append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_start_time_c))
                                .append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.cannot_empty)).toString(), true);
                    } else {
                        // Only in round-trip mode must the return date be set and pass
                        // Common.checkDateIsSmallerThan against the departure date.
                        if (blnNeedBack) {
                            if (CheckInput.isEmpty(strBackDate)) {
                                DialogHelper.showErrorDialog(this, new StringBuilder()
                                        .append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_back_time_c)).append(
                                                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.cannot_empty)).toString(), true);
                                return;
                            }

                            if (!Common.checkDateIsSmallerThan(strStartDate, strBackDate, false)) {
                                DialogHelper.showErrorDialog(this, new StringBuilder()
                                        .append(resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_back_time_c)).append(
                                                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.must_greater)).append(
                                                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.fs_start_time_c)).toString(), true);
                                return;
                            }
                        }

                        // Before the query the airline is reset, the cities are saved and the
                        // dates are copied into the application object, which the search thread
                        // reads.
                        saveAirlineCompanyInfo();
                        saveFlightCityInfo();

                        app.strflightGoDate = strStartDate;
                        app.strflightBackDate = strBackDate;

                        getFlightInfo();

                    }
                }

                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_singleway:
                // The active tab is made unclickable and the other clickable, so each tab only
                // responds when it would change the mode.
                blnNeedBack = false;
                singleTab.setTextColor(Color.WHITE);
                gobackTab.setTextColor(Color.BLACK);
                singleTab.setClickable(false);
                gobackTab.setClickable(true);
                gobackTab.setBackgroundResource(com.drabevo.frtravel.Feiren_HD.R.drawable.img_white);
                singleTab.setBackgroundColor(getResources().getColor(
                        com.drabevo.frtravel.Feiren_HD.R.color.normal_green));
                // Hiding the return row also means the return-date checks are skipped, because
                // blnNeedBack is false.
                backTime.setVisibility(View.GONE);
                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_tv_goreturn_way:
                blnNeedBack = true;
                gobackTab.setTextColor(Color.WHITE);
                singleTab.setTextColor(Color.BLACK);
                gobackTab.setClickable(false);
                singleTab.setClickable(true);
                singleTab.setBackgroundResource(com.drabevo.frtravel.Feiren_HD.R.drawable.img_white);
                gobackTab.setBackgroundColor(getResources().getColor(
                        com.drabevo.frtravel.Feiren_HD.R.color.normal_green));
                backTime.setVisibility(View.VISIBLE);

                // Switching to round trip moves the return date to the day after departure
                // whenever it fails the date check against the departure date.
                if (!Common.checkDateIsSmallerThan(strStartDate, strBackDate, false)) {
                    strBackDate = Common.getDate(strStartDate, 1);
                    backTimeContent.setText(strBackDate);
                }

                break;
            case com.drabevo.frtravel.Feiren_HD.R.id.fs_singleway_go_time:

                i = new Intent(FlightSearchPad.this, DateSelectorPad.class);
                i.putExtra("selectedDate", strStartDate);
                i.putExtra("color", com.drabevo.frtravel.Feiren_HD.R.color.jipiao);
                i.putExtra("showGoBack", true);
                i.putExtra("needback", false);
                // The array holds departure date, return date, a marker and "0"; the return picker
                // below sends "isBack" as the marker instead of "".
                i.putExtra("flightdate", new String[]{strStartDate, strBackDate, "", "0"});
                startActivityForResult(i, TIME_START);
                break;
            case com.drabevo.frtravel.Feiren_HD.R.id.fs_go_back_time:

                i = new Intent(FlightSearchPad.this, DateSelectorPad.class);
                i.putExtra("selectedDate", strBackDate);
                i.putExtra("color", com.drabevo.frtravel.Feiren_HD.R.color.jipiao);
                i.putExtra("showGoBack", true);
                i.putExtra("needback", true);
                i.putExtra("flightdate", new String[]{strStartDate, strBackDate, "isBack", "0"});
                startActivityForResult(i, TIME_BACK);
                break;

            case com.drabevo.frtravel.Feiren_HD.R.id.fs_ll_class_select:

                i = new Intent(this, FlightClassFilterPad.class);
                // The previous index lets the filter screen pre-select the current choice.
                i.putExtra("pre_sele", class_selected);
                i.putExtra("strs", classStrs);
                startActivityForResult(i, CLASS_TYPE);
                break;

            default:
                break;
        }
    }

    private void getFlightInfo() {
        // Captured on the main thread when the search is started, so the logged duration also
        // covers the company query.
        final long timeStart = System.currentTimeMillis();
        Thread tt = new Thread(new Runnable() {
            long timestart = System.currentTimeMillis();

            public void run() {
                try {
                    // The list screen names each flight's airline from this data, so it is loaded
                    // before the search.
                    Common.queryFlightCompany(FlightSearchPad.this);
                    FlightNewDao flightManager = new FlightNewDao(FlightSearchPad.this);

                    queryflightInfoInput request = new queryflightInfoInput();
                    request.setAirCode(strAirlineCompanyId);

                    request.setClassType(strClassGrade);
                    // The flight type is an enum ordinal sent as text: SINGLE by default, replaced
                    // by GOANDBACKGO in round-trip mode.
                    request.setFlightType(String.valueOf(Constant.flagType.SINGLE.ordinal()));

                    if (blnNeedBack) {
                        request.setFlightType(String.valueOf(Constant.flagType.GOANDBACKGO.ordinal()));
                    }

                    // Only the outbound date goes into this request; the return date is forwarded
                    // to the list screen as an extra.
                    request.setTakeOffDate(app.strflightGoDate);
                    request.setArriveCityCode(strArriveCityId);
                    request.setTakeOffCitycode(strStartCityId);

                    queryLowflightListOutput response = flightManager.getFlightList(request);

                    // Any result code other than "00000" is treated as a failure, and its message
                    // goes to the handler.
                    if (!"00000".equals(response.getResultCode())) {
                        mHandler.obtainMessage(FLIGHT_ERROR, Common.ObjectToString(response.getResultmsg())).sendToTarget();
                    } else {
                        yCabinPrice = response.getyCanbinPrice();

                        List<segementInfo> temp = response.getSegementList();
                        prefees = response.getPsFees();

                        // A missing segment list becomes an empty one, so the list screen still
                        // opens and can show no flights.
                        if (temp == null) {
                            Log.i(tag, "---temp search is null---");
                            temp = new ArrayList<segementInfo>();
                        }

                        // The elapsed time is reported to the stats service before the result is
                        // posted to the handler.
                        StatService.onEventDuration(FlightSearchPad.this, "flight-search-1way", "航班单程搜索耗时", System.currentTimeMillis()-timeStart);
                        mHandler.obtainMessage(FLIGHT_UPDATE_VIEW, temp).sendToTarget();
                    }
                } catch (RuntimeException e) {
                    StatService.onEventDuration(FlightSearchPad.this, "flight-search-1way", "航班单程搜索耗时", System.currentTimeMillis()-timeStart);
                    mHandler.obtainMessage(FLIGHT_ERROR, Common.ObjectToString(e.getMessage())).sendToTarget();
                }
            }
        });

        // The dialog is shown before the thread starts, so the handler's isShowing check passes
        // when the result arrives.
        mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(
                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.progress_query)).setnegative(
                resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.progress_abort), null).createDialog(mHandler);

        mProgressdDialog.show();
        tt.start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is applied only when the child returns RESULT_OK; a cancelled picker leaves
        // the form as it was.
        switch (requestCode) {
            case CITY_START:
                if (resultCode == RESULT_OK) {
                    // The city picker returns both a display name and a code; the name updates the
                    // label and the code is what the search sends.
                    strStartCityName = data.getExtras().getString("cityname");
                    startCityName.setText(strStartCityName);
                    strStartCityId = data.getExtras().getString("citycode");
                }
                break;

            case CITY_ARRIVE:
                if (resultCode == RESULT_OK) {
                    strArriveCityName = data.getExtras().getString("cityname");
                    arriveCityName.setText(strArriveCityName);
                    strArriveCityId = data.getExtras().getString("citycode");
                }
                break;

            case TIME_START: {
                if (resultCode == RESULT_OK) {
                    String flightdate = data.getStringExtra("date");

                    if (flightdate != null) {
                        // A departure date also pushes the return date forward when the return
                        // date would no longer pass the date check.
                        flushDateGOBa1(flightdate);
                    }
                }
            }
            break;

            case TIME_BACK: {
                if (resultCode == RESULT_OK) {
                    String flightdate = data.getStringExtra("date");

                    if (flightdate != null) {
                        // A return date is taken without comparing it to the departure date; the
                        // search checks the order in round-trip mode.
                        flushDateGOBa2(flightdate);
                    }
                }
            }
            break;

            case CLASS_TYPE:
                if (resultCode == RESULT_OK) {
                    // The filter returns the chosen index and its label; the index is converted to
                    // a grade code and the label is shown as is.
                    int type = data.getIntExtra("selected", 0);
                    String classType = data.getStringExtra("classType");
                    class_selected = type;

                    strClassGrade = switchClassType(type);
                    classSelectContent.setText(classType);
                    Log.i(tag, "---CLASS TYPE type and classType---" + type + ", " + classType);
                }
                break;
        }
    }

    /**
     * @param type 舱位选择序号
     * @return 舱位等级代码
     */
    String switchClassType(int type) {
        // Maps the classStrs index to a grade code: 0 gives "0", 1 gives "3", 2 gives "2", 3 gives
        // "1", and any other index gives "0"; for example choosing "经济舱" at index 1 sends "3".
        return type == 0 ? "0" : (type == 1 ? "3" : (type == 2 ? "2" : (type == 3 ? "1" : "0")));
    }

    /**
     * @param flightdate 出发日期
     */
    void flushDateGOBa1(String flightdate) {
        // Used both by the date picker result and by a tap on a calendar day, in one-way and
        // round-trip mode alike.
        strStartDate = flightdate;

        // If the current return date fails Common.checkDateIsSmallerThan against the new departure
        // date, it becomes the day after departure; otherwise it is kept.
        if (!Common.checkDateIsSmallerThan(strStartDate, strBackDate, false)) {
            strBackDate = Common.getDate(flightdate, 1);
        }

        goTimeContent.setText(strStartDate);
        backTimeContent.setText(strBackDate);

    }

    /**
     * @param flightdate 返程日期
     */
    void flushDateGOBa2(String flightdate) {
        // Only the return field and its label change; the departure date is left alone.
        strBackDate = flightdate;
        backTimeContent.setText(strBackDate);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press of the back key finishes the activity; auto-repeats are ignored, and the
        // method returns false for every key without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }

    /**
     * Adapter
     */
    class DateSelectorAdapter extends BaseAdapter {
        /**
         * 上下文
         */
        private Context context = null;

        /**
         * 显示的年份
         */
        private int year = 0;
        /**
         * 显示的月份
         */
        private int month = 0;
        /**
         * 静态数据源
         */
        private String content[] = null;
        /**
         * 变动数据源
         */
        private String data[] = null;
        /**
         * 资源类
         */
        private Resources resources = null;

        /**
         * Today's date is recorded only by the page built with offset 0; on other pages these stay
         * 0, so no cell there matches "today".
         */
        private int currentyear = 0, currentmonth = 0, currentday = 0;

        private int selectedYear = 0, selectedMonth = 0, selectedDay = 0;

        private boolean isFinish = true;


        /**
         * 构造函数
         *
         * @param context
         */
        public DateSelectorAdapter(Context context, int monthOffset) {
            // monthChanged must run before the title is written, because it sets the year and
            // month; the title adds 1 because Calendar months start at 0.
            this.context = context;
            // 初始化数据源
            resources = context.getResources();
            monthChanged(monthOffset);

            yearMonth.setText(new StringBuilder().append(year).append("年").append(month + 1).append("月").toString());
        }

        /**
         * 获得指定月的天数
         *
         * @return
         */
        private int getContentLength() {
            // 得到指定月的天数
            Calendar c = new GregorianCalendar(year, month, 1);
            // Pads the month to whole Sunday-to-Saturday weeks: a 30-day month starting on
            // Wednesday (DAY_OF_WEEK 4) gets 3 leading cells, ends on Thursday (5) with 2 trailing
            // cells, and needs 35 cells.
            int daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            // 得到指定月的第一天是星期几
            int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            // 获取指定月的第一天之前应该补齐多少天
            int before = (dayOfWeek - Calendar.SUNDAY);
            // 获取指定月的最后一天应该补齐多少天
            c.set(Calendar.DAY_OF_MONTH, daysOfMonth);
            dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
            int behind = (Calendar.SATURDAY - dayOfWeek);
            return daysOfMonth + before + behind;
        }

        /**
         * 改变年月
         *
         * @param offset ：相对当前月偏移offset个月
         */
        public void monthChanged(int offset) {
            // Starts from the current year and month each time, so the offset is always counted
            // from today, not from the month shown before.
            Calendar now = new GregorianCalendar();
            // 初始化年月
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH);

            if (offset == 0) {
                currentyear = year;
                currentmonth = month;
                currentday = now.get(Calendar.DAY_OF_MONTH);
            }

            // 偏移offset个月
            int newMonth = month + offset;
            // Wraps the month into 0 to 11 and moves the year to match; for example month 10 with
            // offset 4 gives 14, so month 2 of the next year, and month 1 with offset -3 gives
            // month 10 of the previous year.
            if (newMonth < 0) {
                int tempMonth = newMonth;
                while (tempMonth < 0) {
                    month = tempMonth + 12;
                    year--;
                    tempMonth = tempMonth + 12;
                }
            } else if (newMonth >= 12) {
                int tempMonth = newMonth;
                while (tempMonth >= 12) {
                    month = tempMonth - 12;
                    year++;
                    tempMonth = tempMonth - 12;
                }
            } else {
                month = newMonth;
            }
            // 根据新的年月计算显示数据源大小
            int contentlength = getContentLength();
            // The array is sized by getContentLength before bindCalendar fills it, and both count
            // the same padded weeks.
            content = new String[contentlength];
            // 给 content 绑定数据源
            bindCalendar();
        }

        /**
         * 给 content 绑定数据源
         */
        private void bindCalendar() {
            // 设置指定年月
            Calendar calendar = new GregorianCalendar(year, month, 1);
            // 获取指定月的第一个天是星期几
            int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
            // 往前翻dayofweek - 1天
            calendar.add(Calendar.DATE, (dayofweek - 1) * -1);
            int i = 0;
            // Writes each date up to the end of the shown month as "year-month-day", with the
            // 0-based month and no zero padding.
            while (calendar.get(Calendar.YEAR) < year || (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) <= month)) {

                // 绑定数据
                content[i] = new StringBuilder().append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
                // 加一天
                calendar.add(Calendar.DATE, 1);
                ++i;
            }
            // After the month the calendar sits on the 1st of the next month; if that is a Sunday
            // nothing is added, otherwise dates are added through Saturday, when dayofweek passes
            // SATURDAY.
            dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
            while (dayofweek != Calendar.SUNDAY && dayofweek <= Calendar.SATURDAY) {

                // 绑定数据
                content[i] = new StringBuilder().append(calendar.get(Calendar.YEAR)).append("-").append(calendar.get(Calendar.MONTH)).append("-").append(calendar.get(Calendar.DAY_OF_MONTH)).toString();
                // 加一天
                calendar.add(Calendar.DATE, 1);
                ++dayofweek;
                ++i;
            }
            // 重新设置数据源
            data = new String[content.length];
            // data is a separate copy of content, and it is what the adapter serves.
            System.arraycopy(content, 0, data, 0, content.length);
        }

        @Override
        public int getCount() {
            // Always a whole number of weeks, so the grid ends on a full row.
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data == null ? null : data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 设置列表项的View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated for each position and convertView is not reused.
            LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(com.drabevo.frtravel.Feiren_HD.R.layout.flight_dategrid_item, null);

            TextView tv = (TextView) ll.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.cgi_tv);
            TextView price = (TextView) ll.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.cgi_price);
            // Entries written by bindCalendar always split into three parts: year, 0-based month
            // and day.
            String[] monthday = data[position].split("-");
            if (monthday.length == 3) {
                int intYear = Integer.parseInt(monthday[0]);
                int intMonth = Integer.parseInt(monthday[1]);
                int intDay = Integer.parseInt(monthday[2]);
                // Together with the next check this keeps only dates in the shown month; the
                // padding days from the months around it fall to the blank branches.
                if (intYear >= year && ((intYear == year && intMonth >= month) || (intYear > year))) {
                    // 只显示本月的日期
                    if (intYear < year || (intYear == year && intMonth <= month)) {
                        ll.setLongClickable(true);
                        tv.setTextColor(Color.BLACK);

                        // Today is labelled "今天" with the today colour; on pages other than the
                        // first, currentyear is 0, so this never matches there.
                        if (intYear == currentyear && intMonth == currentmonth && intDay == currentday) {
                            tv.setText("今天");
                            price.setText("");
                            price.setTextColor(resources
                                    .getColor(com.drabevo.frtravel.Feiren_HD.R.color.orange));
                            ll.setBackgroundColor(resources
                                    .getColor(com.drabevo.frtravel.Feiren_HD.R.color.calendar_today));
                        } else if (intYear == selectedYear && intMonth == selectedMonth && intDay == selectedDay) {

                            ll.setBackgroundColor(resources.getColor(com.drabevo.frtravel.Feiren_HD.R.color.deep_blue));
                            tv.setText(String.valueOf(intDay));
                            tv.setTextColor(Color.WHITE);
                        } else {
                            ll.setBackgroundColor(resources.getColor(com.drabevo.frtravel.Feiren_HD.R.color.new_hui_qian));
                            tv.setTextColor(resources.getColor(com.drabevo.frtravel.Feiren_HD.R.color.black));
                            tv.setText(String.valueOf(intDay));
                            // The lunar calendar is called with a 1-based month, so the 0-based
                            // month is raised by one.
                            price.setText(lunar.getLunarDate(intYear, intMonth + 1, intDay, false));
                        }


                        tv.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                onClickEvent(v);
                            }
                        });

                        // A tap on the cell background is routed to the day TextView inside it, so
                        // both paths reach onClickEvent with the same tags.
                        ll.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                onClickEvent(((LinearLayout) v).findViewById(com.drabevo.frtravel.Feiren_HD.R.id.cgi_tv));
                            }
                        });

                        // The day number and parent cell are stored on the TextView so the click
                        // handler can rebuild the date later.
                        tv.setTag(DAY_TAG_ACTION, intDay);
                        tv.setTag(DAY_TAG_PARENT, ll);
                        // getPressDay must run here, because the check below and onClickEvent read
                        // the date array it stores under DAY_TAG_DATE.
                        getPressDay(tv);

                        // Days before today are greyed but stay clickable; onClickEvent ignores
                        // them.
                        if (Common.checkDateIsSmallerThan(((String[]) tv.getTag(DAY_TAG_DATE))[3],
                                Common.getToday(), false)) {
                            tv.setTextColor(resources.getColor(com.drabevo.frtravel.Feiren_HD.R.color.tempus_gray));
                        }

                        getIntent().getBooleanExtra("showGoBack", false);
                    } else {
                        // 空行处理
                        tv.setText("  ");
                        price.setText(" ");
                        tv.setClickable(false);
                        ll.setBackgroundColor(resources
                                .getColor(com.drabevo.frtravel.Feiren_HD.R.color.new_hui_qian));
                    }
                } else {
                    tv.setText("  ");
                    price.setText(" ");
                    tv.setClickable(false);
                    ll.setBackgroundColor(resources
                            .getColor(com.drabevo.frtravel.Feiren_HD.R.color.new_hui_qian));
                }
            }
            return ll;
        }

        /**
         * 获取选中的日
         */
        private String getSelectedDay(String day) {
            // Keeps the text before the first newline; the day tag is set from an int, so it has
            // none and the whole value is returned.
            int index = day.indexOf("\n");
            if (index != -1) {
                return day.substring(0, day.indexOf("\n"));
            } else {
                return day;
            }

        }

        /**
         * @param textView 获取点击的日期
         */
        String[] getPressDay(TextView textView) {
            // Builds a zero-padded date from the adapter's shown year and month and the tapped
            // day, for example month index 2 and day 5 give "-03-05" after the year; the array is
            // year, 1-based month, day, full date.
            String strDay = getSelectedDay(textView.getTag(DAY_TAG_ACTION).toString());
            String strMonth = String.valueOf(month + 1);
            String strYear = String.valueOf(year);
            String strSelectedDate = new StringBuilder().append(strYear).append("-")
                    .append((strMonth.length() == 2) ? strMonth : ("0" + strMonth)).append("-").append(
                            (strDay.length() == 2) ? strDay : ("0" + strDay)).toString();
            String[] strs = {strYear, strMonth, strDay, strSelectedDate};
            textView.setTag(DAY_TAG_DATE, strs);
            return strs;
        }

        private void onClickEvent(View v) {
            TextView textView = ((TextView) v);
            Intent i = new Intent();

            // Index 3 of the stored array is the zero-padded date that is compared with today and
            // used as the departure date.
            String[] strs = (String[]) textView.getTag(DAY_TAG_DATE);

            View tag = (View) v.getTag(DAY_TAG_PARENT);

            // The result intent carries either the bare date or the date followed by the week
            // label and weekday from Common.getDayOfWeek.
            if (needDayOfWeek) {
                i.putExtra("result", new StringBuilder().append(strs[3]).append(" ").append(
                        resources.getString(com.drabevo.frtravel.Feiren_HD.R.string.week)).append(
                        Common.getDayOfWeek(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]),
                                Integer.valueOf(strs[2]))).toString());

            } else {
                i.putExtra("result", strs[3]);
            }

            // A greyed day before today sets nothing.
            if (!Common.checkDateIsSmallerThan(strs[3], Common.getToday(), false)) {
                flushDateGOBa1(strs[3]);
            }
        }
    }

    /**
     * Only onPageSelected does work, moving the indicator dot to the page that is now shown.
     */
    class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        public void onPageSelected(int position) {
            Log.i("TAG", "---onPageSelected---" + position);
            setCurDot(position);
        }

        public void onPageScrollStateChanged(int arg0) {

        }

    }

}
