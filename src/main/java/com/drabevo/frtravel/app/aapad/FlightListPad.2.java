package com.drabevo.frtravel.app.aapad;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;

import com.baidu.mobstat.StatService;
import com.beltara.NaviView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.flight.FlightNewListAdapter;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.SearchCanbinOutput;
import com.drabevo.frtravel.model.newflight.canbinClass;
import com.drabevo.frtravel.model.newflight.queryLowflightListOutput;
import com.drabevo.frtravel.model.newflight.queryTransferOutput;
import com.drabevo.frtravel.model.newflight.queryflightInfoInput;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.frtravel.net.flight.FlightNewDao;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen lists flights for one leg on the pad layout. For a round trip it opens again for the
 * return leg, and it fills an order view for the final choice.
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener, ITempusCallInfo
{
    private MainApplication app;

    private LinearLayout ivPreDay;
    private LinearLayout ivNextDay;

    private TextView tvDate;
    private LinearLayout tvSortPrice;
    private ImageView ivSortPrice;
    private ImageView fd_img;//顶部图片
    private TextView listHead;//顶部主标题
    private LinearLayout tvSortTime;
    private ImageView ivSortTime;
    private LinearLayout tvFilterAc;
    private ListView lv;

    private FlightNewListAdapter adapter;
    private Resources r;
    private List<segementInfo> flightInfos;
    private Dialog mProgressdDialog;
    FlightSelectedInfo chooseDoneFsi;                                //选择好的航班

    private String strStartCityName;                            //出发城市
    private String strArriveCityName;                            //目的城市
    private String strStartCityId;                                //出发城市ID
    private String strArriveCityId;                                //目的城市ID
    private String strTimeSlot;                                    //时间段
    private String strAirlineCompanyId;                        //航空公司ID
    private String strClassGrade;                                //舱位等级
    private String hdPrice;
    private String ylPrice;

    private boolean blnNeedBack;                                //搜索结果界面是否带回程
    private boolean blnPriceASC;                              //价格是否升序
    private boolean blnTimeASC;                                //时间是否升序

    private String strBackSlot;                                //回程查询时间段

    private String strtackoffCity;                                //起飞机场
    private String strreachCity;                                    //到达机场

    private String strTimes;                                    //搜索多少次，完整为两次

    private String yCabinPrice;                                //Y舱价格
    private TextView tks;//余票提示
    private String prefees;

    private TextView tv_all_price;//支付总价
    private LinearLayout back;
    private TextView tv_fd_goorback;

    private TextView tv_go_date;//日期
    private TextView tv_go_flight_detail;//航司航班及类型
    private TextView tv_go_plane_detail;//机型
    private TextView tv_go_time;//起飞时间
    private TextView tv_go_station;//起飞站名
    private TextView stop_gotime;//经停耗时
    private TextView stop_gocity;//经停城市
    private TextView tv_go_arrive_time;//到达时间
    private TextView tv_go_arrive_station;//到达站名
    private TextView tv_go_oil;//去程燃油+税费

    private TextView goTuiContent;//去程退票
    private TextView goQianContent;//去程签转

    private TextView childPriceContent;//儿童票
    private TextView babyPriceContent;//婴儿票
    private TextView btn_submit;//提交订单

    private LinearLayout hsv;

    private HoldView mHoldView;

    private Handler handler;

    private queryTransferOutput transferGo;

    /**
     * @description 机票查询后获取列表
     */
    private void getFlightInfo()
    {
        final long timeStart = System.currentTimeMillis();
        Thread tt = new Thread(new Runnable()
        {
            long timestart = System.currentTimeMillis();

            @Override
            public void run()
            {
                try
                {
                    FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);

                    queryflightInfoInput request = new queryflightInfoInput();

                    // 航空公司
                    request.setAirCode(strAirlineCompanyId);

                    // 舱位
                    request.setClassType(strClassGrade);


                    // 去程
                    request.setFlightType(String.valueOf(Constant.flagType.SINGLE.ordinal()));

                    // 去程往返
                    if (blnNeedBack && "first".equals(strTimes))
                    {
                        request.setFlightType(String.valueOf(Constant.flagType.GOANDBACKGO.ordinal()));
                    }

                    // 回程时
                    if (blnNeedBack && !"first".equals(strTimes))
                    {
                        request.setFlightType(String.valueOf(Constant.flagType.GOANDBACKBACK.ordinal()));
                        request.setTakeOffDate(app.strflightBackDate);
                    }
                    else
                    {
                        request.setTakeOffDate(app.strflightGoDate);
                    }

                    // 目的城市ID
                    request.setArriveCityCode(strArriveCityId);

                    // 起飞城市ID
                    request.setTakeOffCitycode(strStartCityId);

                    queryLowflightListOutput response = flightManager.getFlightList(request);

                    // Only "00000" counts as success. A null response throws here and is caught
                    // below, so it also ends as message 2.
                    if (!"00000".equals(response.getResultCode()))
                    {
                        handler.obtainMessage(2, Common.ObjectToString(response.getResultmsg())).sendToTarget();
                    }
                    else
                    {
                        yCabinPrice = response.getyCanbinPrice();
                        List<segementInfo> temp = response.getSegementList();
                        prefees = response.getPsFees();

                        // A null segment list becomes an empty one, so message 1 always carries a
                        // list.
                        if (temp == null)
                        {
                            temp = new ArrayList<segementInfo>();
                        }

                        // The duration is reported on success and on exception, not when the
                        // server returns a non-success code.
                        StatService.onEventDuration(FlightListPad.this, "flight-search-1way", "航班单程搜索耗时",
                                System.currentTimeMillis() - timeStart);

                        handler.obtainMessage(1, temp).sendToTarget();
                    }
                }
                catch (RuntimeException e)
                {
                    StatService.onEventDuration(FlightListPad.this, "flight-search-1way", "航班单程搜索耗时",
                            System.currentTimeMillis() - timeStart);
                    handler.obtainMessage(2, Common.ObjectToString(e.getMessage())).sendToTarget();
                }
            }
        });

        // The dialog is shown before the thread starts, so it is already on screen when any result
        // message is posted.
        mProgressdDialog = new TempusDialog.Bulider(FlightListPad.this).sethasNegative(false)
                .setTitle(r.getString(R.string.progress_query))
                .setnegative(r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        tt.start();
    }

    /*选择好航班后，去生成子舱*/
    private void getCanbins(final FlightSelectedInfo flightInfo)
    {
        mProgressdDialog = new TempusDialog.Bulider(FlightListPad.this).sethasNegative(false)
                .setTitle(r.getString(R.string.progress_query))
                .setnegative(r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        // This has no exception handling, unlike getFlightInfo. Success posts message 21 with the
        // whole output, and failure posts message 22 with the server message.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                queryflightInfoInput FlightInfo = new queryflightInfoInput();
                FlightInfo.setAirCode(flightInfo.getAirlineCompanyCode());
                FlightInfo.setArriveCityCode(flightInfo.getArriveCityId());

                //舱位
                FlightInfo.setClassType(flightInfo.getClassType());
                FlightInfo.setFlightNo(flightInfo.getAirlineNo());
                // An empty flight type is sent for cabin and transfer lookups, unlike the list
                // search.
                FlightInfo.setFlightType("");
                FlightInfo.setTakeOffCitycode(flightInfo.getStartCityId());
                FlightInfo.setTakeOffDate(flightInfo.getStartDate());
                FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);
                SearchCanbinOutput scanbins = flightManager.getCanbinList(FlightInfo);
                if ("00000".equals(scanbins.getResultcode()))
                {
                    handler.obtainMessage(21, scanbins).sendToTarget();
                }
                else
                {
                    handler.obtainMessage(22, scanbins.getResultmessage()).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * @description 查询经停耗时
     */
    private void getStopBy(final FlightSelectedInfo flightInfoGo)
    {
        // 经停耗时
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // transferGo is only replaced for stop-over flights. Otherwise it keeps its
                // earlier value, and message 24 is posted either way.
                if ("1".equals(flightInfoGo.getStopBy()))
                {
                    queryflightInfoInput goFlightInfo = new queryflightInfoInput();
                    goFlightInfo.setAirCode(flightInfoGo.getAirlineCompanyCode());
                    goFlightInfo.setArriveCityCode(flightInfoGo.getArriveCityId());

                    //舱位
                    goFlightInfo.setClassType(flightInfoGo.getClassType());
                    goFlightInfo.setFlightNo(flightInfoGo.getAirlineNo());
                    goFlightInfo.setFlightType("");
                    goFlightInfo.setTakeOffCitycode(flightInfoGo.getStartCityId());
                    goFlightInfo.setTakeOffDate(flightInfoGo.getStartDate());

                    FlightNewDao flightManager = new FlightNewDao(FlightListPad.this);
                    transferGo = flightManager.getTransfer(goFlightInfo);
                }

                // The message is posted after transferGo is written, so the handler reads the
                // value from this lookup.
                handler.obtainMessage(24, flightInfoGo).sendToTarget();
            }
        }).start();
    }

    /**
     * @description 列头显示
     */
    private void initialControls()
    {
        NaviView nav = ((NaviView) findViewById(R.id.naviView));
        nav.setSelect(1);//底部导航选中项

        back = (LinearLayout) findViewById(R.id.pad_fd_back);
        back.setOnClickListener(this);

        listHead = (TextView) findViewById(R.id.pad_list_head);

        fd_img = (ImageView) findViewById(R.id.pad_fd_img);
        tv_fd_goorback = (TextView) findViewById(R.id.pad_fd_goorback);

        tv_go_date = (TextView) findViewById(R.id.pad_fd_go_date);//日期
        tv_go_flight_detail = (TextView) findViewById(R.id.padfd_go_flight_detail);//航班信息
        tv_go_plane_detail = (TextView) findViewById(R.id.padfd_go_plane_detail);//机型信息
        tv_go_time = (TextView) findViewById(R.id.pad_fd_go_time);//起飞时间
        tv_go_station = (TextView) findViewById(R.id.pad_fd_go_station);//出港
        stop_gotime = (TextView) findViewById(R.id.pad_fd_stop_gotime);//经停耗时
        stop_gocity = (TextView) findViewById(R.id.pad_fd_stop_gocity);//经停城市
        tv_go_arrive_time = (TextView) findViewById(R.id.padfd_go_arrive_time);//到站时间
        tv_go_arrive_station = (TextView) findViewById(R.id.padfd_go_arrive_station);//到站机场
        tv_go_oil = (TextView) findViewById(R.id.padfd_go_oil_and);//燃油和机建
        tks = (TextView) findViewById(R.id.pad_left_count);//余票提示

        goTuiContent = (TextView) findViewById(R.id.padfd_go_tuicontent);//退票备注
        goQianContent = (TextView) findViewById(R.id.padfd_go_qiancontent);//签转备注
        childPriceContent = (TextView) findViewById(R.id.padfd_child_price);//儿童票
        babyPriceContent = (TextView) findViewById(R.id.padfd_baby_price);//婴儿票
        tv_all_price = (TextView) findViewById(R.id.padfd_tv_price_s);//仓位价格
        btn_submit = (TextView) findViewById(R.id.padfd_tv_order);//提交订单
        btn_submit.setOnClickListener(this);

        tvDate = (TextView) findViewById(R.id.pad_fl_tv_starttime);
        tvDate.setOnClickListener(this);
        tvDate.setText(isGoDay() ? app.strflightGoDate : app.strflightBackDate);

        ivPreDay = (LinearLayout) findViewById(R.id.pad_fl_iv_left);
        ivPreDay.setOnClickListener(this);

        ivNextDay = (LinearLayout) findViewById(R.id.pad_fl_iv_right);
        ivNextDay.setOnClickListener(this);

        tvSortPrice = (LinearLayout) findViewById(R.id.padfl_tv_sort_price);
        tvSortPrice.setOnClickListener(this);

        ivSortPrice = (ImageView) findViewById(R.id.padfl_iv_sort_price);

        tvSortTime = (LinearLayout) findViewById(R.id.padfl_tv_sort_time);
        tvSortTime.setOnClickListener(this);

        ivSortTime = (ImageView) findViewById(R.id.padfl_iv_sort_time);

        tvFilterAc = (LinearLayout) findViewById(R.id.padfl_tv_ac_filter);
        tvFilterAc.setOnClickListener(this);

        lv = (ListView) findViewById(R.id.pad_fl_lv);

        // 航班选择
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                // The highlight is updated before the old order view in hsv is cleared and the new
                // pick is processed.
                adapter.setSelectedItem(arg2);
                adapter.notifyDataSetChanged();

                if (hsv != null)
                {
                    hsv.removeAllViews();
                }

                chooseOneFlightPad(arg2);
            }
        });

        // The handler and flightInfos are passed as they are when this runs, so both need to be
        // assigned before initialControls is called.
        adapter = new FlightNewListAdapter(FlightListPad.this, handler, flightInfos, strStartCityName, strArriveCityName);
        lv.setAdapter(adapter);
        if(!blnNeedBack){
            listHead.setText(strStartCityName + "-" + strArriveCityName);
            fd_img.setImageResource(R.drawable.img_plane3);
            tv_fd_goorback.setText(getString(R.string.pad_single_way));
        }else
        {
            // On a round trip, the first screen's submit button leads to choosing the return
            // flight instead of ordering.
            if("first".equals(strTimes)){
                fd_img.setImageResource(R.drawable.img_plane3);
                listHead.setText(getString(R.string.pad_go_way));
                btn_submit.setText(getString(R.string.pad_select_back_way));
            }else{
                fd_img.setImageResource(R.drawable.img_plane2);
                listHead.setText(getString(R.string.pad_back_way));
            }

        }
    }

    /*选择列表中的航班*/
    private void chooseOneFlightPad(int index)
    {
        segementInfo flightInfo = flightInfos.get(index);
        strtackoffCity = flightInfo.getTakeOffAirportName();
        strreachCity = flightInfo.getArriveAirportName();

        // Only the first cabin of the segment is used for the summary and the order. An empty
        // cabin list shows an error dialog, and a null one throws.
        if (flightInfo.getCanbinList().size() > 0)
        {
            canbinClass classTypeInfo = (canbinClass) flightInfo.getCanbinList().get(0);
            // A count of "0" only posts message 9. Nothing else is updated, and chooseDoneFsi
            // keeps the previous pick.
            if ("0".equals(classTypeInfo.getCount()))
            {
                handler.obtainMessage(9).sendToTarget();
            }
            else
            {
                String airline = Common.getFlightCompanyByCode(FlightListPad.this, flightInfo.getAircode())
                        .getCompanyname()
                        + " " + flightInfo.getFlightNo();//航空公司、航班号

                String buildPrice = flightInfo.getTax();//机建费
                String arriveTime = flightInfo.getArriveTime();//到达时间

                String classType = String.valueOf(classTypeInfo.getClassType()) + classTypeInfo.getCabin();//舱位类别

                //经济舱折扣
                String discount = classTypeInfo.getDiscount();

                String oilPrice = flightInfo.getFuel();//燃油费
                String price = classTypeInfo.getAdultPrice();//成人价格
                String rufundAndTransfer = classTypeInfo.getRefundInfo();//退签备注
                String gaiQian = classTypeInfo.getEndoresInfo();//改签规定
                String startTime = flightInfo.getTakeOffTime();
                String retStr = "";
                String childPrice = classTypeInfo.getChildPrice();
                String babyPrice = classTypeInfo.getInfantPrice();
                String planeStyle = flightInfo.getPlanesty();//机型
                hdPrice = classTypeInfo.getSellPrice();
                ylPrice = classTypeInfo.getAdultPrice();

                // A price equal to "anyType{}" is left out of the comment text, but it is still
                // stored unchanged on the selected info.
                if (!"anyType{}".equals(childPrice))
                {
                    retStr += "儿童价：￥" + childPrice + "\n";
                }
                if (!"anyType{}".equals(babyPrice))
                {
                    retStr += "婴儿价：￥" + babyPrice + "\n";
                }

                FlightSelectedInfo flightSelInfo = new FlightSelectedInfo();
                flightSelInfo.setAirlineCompanyCode(flightInfo.getAircode());
                flightSelInfo.setAirlineNo(flightInfo.getFlightNo());
                flightSelInfo.setCarbinCode(classTypeInfo.getCabin());
                flightSelInfo.setChildPrice(childPrice);
                //儿童税费、燃油费、舱位
                flightSelInfo.setChdTax(flightInfo.getChdTax());
                flightSelInfo.setChdFuel(flightInfo.getChdFuel());
                flightSelInfo.setChdCabin(classTypeInfo.getChdClassCode());

                flightSelInfo.setBabyPrice(babyPrice);
                flightSelInfo.setPlaneStyle(planeStyle);
                flightSelInfo.setAirline(airline);//航空公司
                flightSelInfo.setAirportBuildPrice(buildPrice);//机建费
                flightSelInfo.setStartAirport(flightInfo.getTakeOffAirportName());
                flightSelInfo.setArriveAirport(flightInfo.getTakeOffAirportName());
                flightSelInfo.setArriveAirport(flightInfo.getArriveAirportName());
                flightSelInfo.setArriveCityId(flightInfo.getArriveCity());
                flightSelInfo.setArriveCityName(strArriveCityName);
                flightSelInfo.setArriveTime(arriveTime);
                flightSelInfo.setClassType(classType);//舱位类型
                flightSelInfo.setComment(retStr);
                flightSelInfo.setDiscount(discount);//经济舱折扣
                flightSelInfo.setOilPrice(oilPrice);//燃油费
                flightSelInfo.setPrice(price);
                flightSelInfo.setRefundAndTransfer(rufundAndTransfer);//退签备注
                flightSelInfo.setGaiQian(gaiQian);
                flightSelInfo.setStartCityId(flightInfo.getDepartCity());
                flightSelInfo.setStartCityName(strStartCityName);

                // The back date is used only for the second leg of a round trip, matching the date
                // the search was made with.
                flightSelInfo.setStartDate(blnNeedBack && !"first".equals(strTimes) ? app.strflightBackDate : app.strflightGoDate);
                flightSelInfo.setTimeslot(strTimeSlot);
                flightSelInfo.setSellPrice(classTypeInfo.getSellPrice());
                flightSelInfo.setStopBy(flightInfo.getTransfer());
                flightSelInfo.setStartTime(startTime);
                flightSelInfo.setYCabinPrice(yCabinPrice);

                // The summary is filled from the list data first, and the cabin query then runs in
                // the background with the same selection.
                refreshUI(flightSelInfo);
                getCanbins(flightSelInfo);

                // A stop lookup runs only for stop-over flights. Otherwise the stop fields are
                // hidden, not cleared.
                if ("1".equals(flightSelInfo.getStopBy()))
                {
                    getStopBy(flightSelInfo);
                }
                else
                {
                    Log.i("FlightListPad", "---no stop---");
                    stop_gotime.setVisibility(View.INVISIBLE);
                    stop_gocity.setVisibility(View.INVISIBLE);
                }

                // This is assigned only after a flight with seats was picked.
                chooseDoneFsi = flightSelInfo;
            }
        }
        else
        {
            DialogHelper
                    .showErrorDialog(FlightListPad.this, r.getString(R.string.flight_no_carbin), true);
        }

    }

    /*选择好以后替换顶部列的显示*/
    private void refreshUI(FlightSelectedInfo flightInfoGo)
    {
        // This needs the "company name + space + flight number" form built in chooseOneFlightPad.
        // Index 1 needs at least one space, and the two parts are joined with no space between
        // them.
        tv_go_flight_detail.setText(flightInfoGo.getAirline().split(" ")[0] + flightInfoGo.getAirline().split(" ")[1]);
        tv_go_date.setText(flightInfoGo.getStartDate());

        tv_go_time.setText(flightInfoGo.getStartTime());
        tv_go_arrive_time.setText(flightInfoGo.getArriveTime());

        tv_go_station.setText(flightInfoGo.getStartAirport());
        tv_go_arrive_station.setText(flightInfoGo.getArriveAirport());

        // Both fees go through Double.parseDouble, so a null or non-numeric tax or fuel string
        // throws NumberFormatException here. Values "50" and "120" display as "￥50.0/￥120.0".
        tv_go_oil.setText("￥" + Double.parseDouble(flightInfoGo.getAirportBuildPrice()) + "/" + "￥" + Double.parseDouble(flightInfoGo.getOilPrice()));


        tv_go_plane_detail.setText("机型" + flightInfoGo.getPlaneStyle());
    }

    /**
     * This passes the pick on, either to the return-leg search or to the order view, depending on
     * the trip type and the leg.
     */
    private void launchActivity(FlightSelectedInfo fsi)
    {
        Log.i("FlightListPad", "---launchActiviyt begin----" + fsi.toString());
        Intent i1 = new Intent(FlightListPad.this, FlightListPad.class);
        i1.putExtra("prefees", prefees);

        // On a round trip's first leg, a new FlightListPad is started for the return with the
        // cities swapped and times "second". The return slot comes from strBackSlot.
        if (blnNeedBack)
        {
            i1.putExtra("airlineCompanies", this.getIntent().getStringArrayExtra("airlineCompanies"));
            if ("first".equals(strTimes))
            {
                // 回程查询时起降城市互换
                i1.putExtra("goFlight", fsi);
                i1.putExtra("needback", true);
                i1.putExtra("startcityid", strArriveCityId);
                i1.putExtra("startcity", strArriveCityName);
                i1.putExtra("arrivecityid", strStartCityId);
                i1.putExtra("arrivecity", strStartCityName);
                i1.putExtra("startdate", isGoDay() ? app.strflightGoDate : app.strflightBackDate);
                i1.putExtra("timeslot", strBackSlot);
                i1.putExtra("airlinecompanyid", strAirlineCompanyId);
                i1.putExtra("classgrade", strClassGrade);
                i1.putExtra("times", "second");

                i1.putExtra("strtackoffCity", strtackoffCity);
                i1.putExtra("strreachCity", strreachCity);

                i1.putExtra("hdPrice", hdPrice);
                i1.putExtra("ylPrice", ylPrice);

            }
            else
            {
                // On the second leg, keys ending in "S" carry the return leg's values. The
                // unsuffixed keys pass on the outbound values received from the first screen.
                i1.putExtra("backFlight", fsi);
                i1.putExtra("goFlight", this.getIntent().getSerializableExtra("goFlight"));
                i1.putExtra("needback", true);
                i1.putExtra("strtackoffCityS", strtackoffCity);
                i1.putExtra("strreachCityS", strreachCity);
                i1.putExtra("strtackoffCity", this.getIntent().getStringExtra("strtackoffCity"));
                i1.putExtra("strreachCity", this.getIntent().getStringExtra("strreachCity"));

                i1.putExtra("hdPriceS", hdPrice);
                i1.putExtra("ylPriceS", ylPrice);

                i1.putExtra("hdPrice", this.getIntent().getStringExtra("hdPrice"));
                i1.putExtra("ylPrice", this.getIntent().getStringExtra("ylPrice"));


            }
        }
        else
        {
            i1.putExtra("hdPrice", hdPrice);
            i1.putExtra("ylPrice", ylPrice);
            i1.putExtra("goFlight", fsi);
            i1.putExtra("needback", false);
            i1.putExtra("strtackoffCity", strtackoffCity);
            i1.putExtra("strreachCity", strreachCity);
        }

        i1.putExtra("color", R.color.jipiao);

        // Only the first leg of a round trip starts a new screen. One-way and second-leg picks
        // load the order layout into mHoldView, and the intent only carries data to initialOrder.
        if (blnNeedBack)
        {
            if ("first".equals(strTimes))
            {
                startActivity(i1);
            }
            else
            {
                mHoldView.addNewView(R.layout.flight_order_pad);

                initialOrder(i1);
            }
        }
        else
        {
            mHoldView.addNewView(R.layout.flight_order_pad);
            Log.i("FlightListPad", "---launchActiviyt end and initialOrder----");
            initialOrder(i1);
        }

    }

    /**
     * 获取回程时间段
     */
    private String getBackSlot(FlightSelectedInfo startInfo)
    {
        // The return slot is only narrowed when both legs are on the same day, so the return
        // cannot leave before the outbound arrives. With the first start_time entry and arrival
        // "10:30", the result is "10:30~23:59".
        if (app.strflightGoDate.equals(app.strflightBackDate))
        {
            if (strTimeSlot.equals(r.getStringArray(R.array.start_time)[0]))
            {
                return startInfo.getArriveTime() + "~23:59";
            }

            // If the return slot is the one the outbound was picked from, the slot starts at the
            // outbound arrival and keeps its own end time.
            if (strTimeSlot.equals(startInfo.getTimeslot()))
            {
                return startInfo.getArriveTime() + "~" + getSlotEndTime(strTimeSlot);
            }
        }

        return strTimeSlot;
    }

    private String getSlotEndTime(String timeslot)
    {
        // This takes the text after "~" from getTimeSlot, for example "18:00" from "12:00~18:00".
        // A value without "~" throws ArrayIndexOutOfBoundsException.
        return getTimeSlot(timeslot).split("~")[1];
    }

    /**
     * The sort flags are reset to price descending and time ascending, matching the two drawables
     * set above.
     */
    private void initialSortButton()
    {
        ivSortPrice.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_normal));
        ivSortTime.setBackgroundDrawable(r.getDrawable(R.drawable.btn_below_ckeck));

        blnPriceASC = false;
        blnTimeASC = true;
    }
}
