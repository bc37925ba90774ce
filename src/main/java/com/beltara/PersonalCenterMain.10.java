package com.beltara;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.helpcenter.HelpCenterResponse;
import com.drabevo.frtravel.model.setting.FlightSet;
import com.drabevo.frtravel.model.setting.HotelSet;
import com.drabevo.frtravel.net.helpcenter.HelpCenterDAO;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import com.drabevo.frtravel.net.setting.FlightSetMessage;
import com.drabevo.frtravel.net.setting.HotelSetMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Settings screens of the personal center: the general search defaults
 * (departure, destination, airline company) and the frequent hotel defaults,
 * with the handlers that load and save them.
 */
public class PersonalCenterMain extends TempusActivity implements
        PersonalCenterSelectView.selectChangeListener {
    private List<Map<String, String>> mylist;
    private LinearLayout setting, normalSearch, citySelector,
            airlineCompany, frequentHotel;
    private HoldView mHoldView;
    private ArrayList<String> companies;
    private OrderDetailsInfo response;
    private Handler orderHandler;
    private String strStartCity, strStartCityCode, strArriveCity,
            strArriveCityCode, strAirlineCompany, strAirlineCompanyCode,
            strId, strShowPic, strCity, strCityId, addOrUpdate;
    private TextView tvStartCity, tvArriveCity, tvAirlineCompany, tvCity;
    private CheckBox cb;
    private int intAllCount, intCurrentPageIndex;

    /**
     * Loads one page of 20 help-center entries on a worker thread. mylist is replaced with that
     * page, and intAllCount takes the total parsed from the response.
     */
    private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final HelpCenterResponse response = new HelpCenterDAO(
                            PersonalCenterMain.this).doGetList(
                            intCurrentPageIndex, 20);
                    mylist.clear();
                    mylist.addAll(response.getList());
                    intAllCount = Integer.parseInt(response.getCount());
                    // Posted only after the list and count are updated, so the handler sees the
                    // new page.
                    orderHandler.obtainMessage(1).sendToTarget();
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Connects the three entries on the settings page. Each entry pushes its sub-page onto
     * mHoldView and then sets it up.
     */
    public void initSetting() {
        View.OnClickListener settingListener = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.clearCache:
                        showClearCacheDialog();
                        break;
                    case R.id.normalSearch:
                        // The sub-page must be added before initNormalSearch runs, because that
                        // method looks up its views in normalSearch.
                        normalSearch = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_normal_search);
                        initNormalSearch();
                        break;
                    case R.id.frequentHotel:
                        // The sub-page must be added before initFrequentHotel runs, because that
                        // method looks up its views in frequentHotel.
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
     * Sets up the default-search page. It replaces orderHandler with this page's handler, then
     * fills the fields either from Constant or by first loading the flight settings in the
     * background.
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
                        // Mode 0 edits the departure city. The current value is passed in so the
                        // selector can start from it.
                        initCitySelector(0, strStartCity);
                        break;
                    case R.id.defaultDestination:
                        citySelector = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_default_start);
                        // Mode 1 edits the destination and reuses the departure selector layout.
                        initCitySelector(1, strArriveCity);
                        break;
                    case R.id.defaultAirlineCompany:
                        airlineCompany = (LinearLayout) mHoldView
                                .addNewView(R.layout.pad_airline_company);
                        initAirlineCompany();
                        break;
                    case R.id.saveSetting:
                        // Validation order decides which error the user sees first: departure,
                        // then destination, then the same-city check.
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
                            DialogHelper.showErrorDialog(
                                    PersonalCenterMain.this,
                                    getString(R.string.sf_cannot_equalto),
                                    true);
                        } else {
                            // The progress dialog is closed by the handler on message 1 or 2,
                            // whichever the save thread posts.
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
                                    // For "add" a non-empty result is the new setting id and an
                                    // empty one means failure; for "update" the check is reversed
                                    // and only an empty result means success.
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
                                            // Copy the saved values into Constant so the next
                                            // opening of this screen reads them directly instead
                                            // of loading them again.
                                            Constant.DEFAULT_START_CITY = strStartCity;
                                            Constant.DEFAULT_START_CITY_ID = strStartCityCode;
                                            Constant.DEFAULT_ARRIVE_CITY = strArriveCity;
                                            Constant.DEFAULT_ARRIVE_CITY_ID = strArriveCityCode;
                                            Constant.DEFAULT_AIRLINE_COMPANY = strAirlineCompany;
                                            Constant.DEFAULT_AIRLINE_COMPANY_ID = strAirlineCompanyCode;
                                            // Only an add stores the returned id, so later saves
                                            // from this screen go through the "update" branch with
                                            // this id.
                                            Constant.DEFAULT_FLIGHT_SETTING_ID = result;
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

        // These labels must be found before the handler or the cached branch below writes to them.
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
                        // Same setup as the cached branch in initNormalSearch, run once the loader
                        // thread has filled Constant.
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
                        // The airline code is a 1-based position in companies: code "3" shows
                        // companies.get(2). Empty or non-numeric codes leave the label unchanged,
                        // so Integer.valueOf never gets a non-number.
                        if (!TextUtils.isEmpty(strAirlineCompanyCode)
                                && TextUtils
                                .isDigitsOnly(strAirlineCompanyCode))
                            tvAirlineCompany.setText(companies.get(Integer
                                    .valueOf(strAirlineCompanyCode) - 1));
                        break;
                }
            }
        };

        // A null id means the flight settings have not been loaded yet. orderHandler is assigned
        // above before this thread starts, because the thread posts 5 or 2 to it.
        if (Constant.DEFAULT_FLIGHT_SETTING_ID == null) {
            showProgresDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The company list must be filled before message 5 is posted, because case 5
                    // indexes into companies.
                    getFlightCompany();
                    // Runs off the UI thread. The list is kept in a field so the handler can read
                    // it when message 5 arrives.
                    companies = Common
                            .getFlightCompanyList(PersonalCenterMain.this);
                    LoginData ld = new LoginData(PersonalCenterMain.this, false);
                    String ret = ld.loadFlightSetting();
                    // An empty return means the load succeeded. Any other text is shown to the
                    // user as the error.
                    if ("".equals(ret)) {
                        orderHandler.obtainMessage(5).sendToTarget();
                    } else {
                        orderHandler.obtainMessage(2, ret).sendToTarget();
                    }
                }
            }).start();
        } else {
            // The id is non-null here. When ObjectIsNull.check still reports it as empty, no
            // setting exists on record, so saving creates one.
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
            companies = Common.getFlightCompanyList(this);
            // Same 1-based lookup as in case 5. Here the list is read on the UI thread because no
            // loader thread runs.
            if (!TextUtils.isEmpty(strAirlineCompanyCode)
                    && TextUtils.isDigitsOnly(strAirlineCompanyCode))
                tvAirlineCompany.setText(companies.get(Integer
                        .valueOf(strAirlineCompanyCode) - 1));
        }
    }

    /**
     * Sets up the frequent-hotel page in the same way as initNormalSearch. The hotel and hotel id
     * are always sent empty, so only the city and the picture flag are saved.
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
                        // Mode 2 edits the hotel city and reuses the same selector layout as the
                        // flight cities.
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
                                // Same result rules as the flight save: for "add" a non-empty
                                // result is the new hotel setting id, and for "update" only an
                                // empty result counts as success.
                                String result = hsm.addHotelSet(hs, addOrUpdate);
                                if ("add".equals(addOrUpdate)) {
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
                                        // Storing the new id here makes the next opening of this
                                        // screen take the cached branch and save with "update".
                                        Constant.DEFAULT_HOTEL_SETTING_ID = result;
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
                // The checkbox state is kept as "1" or "0" in strShowPic, which is the form the
                // hotel save sends.
                if (isChecked) {
                    strShowPic = "1";
                } else {
                    strShowPic = "0";
                }
            }
        };

        // The listener is attached before the load fills the fields, so the setChecked(true) calls
        // below also update strShowPic.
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
                        // An unset value counts as showing pictures, so the box is checked for
                        // both "1" and "".
                        if ("1".equals(strShowPic) || "".equals(strShowPic)) {
                            cb.setChecked(true);
                        }
                        tvCity.setText(strCity);
                        break;
                }
            }
        };
        // A null id means the hotel settings have not been loaded yet. orderHandler must already
        // be the hotel handler, because the thread posts 5 or 2 to it.
        if (Constant.DEFAULT_HOTEL_SETTING_ID == null) {
            showProgresDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LoginData ld = new LoginData(PersonalCenterMain.this, false);
                    String ret = ld.loadHotelSetting();
                    // An empty return means success; otherwise the returned text becomes the error
                    // dialog message.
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
            // As in case 5, an empty show-picture value checks the box just like "1".
            if ("1".equals(strShowPic) || "".equals(strShowPic)) {
                cb.setChecked(true);
            }
            tvCity.setText(strCity);
        }

    }

}
