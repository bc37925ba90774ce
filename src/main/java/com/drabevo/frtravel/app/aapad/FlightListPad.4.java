package com.drabevo.frtravel.app.aapad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import cn.drabevo.tftpay.pluginlib.TempusPayHelper;

import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.TempusDialog;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.Passengerbean;
import com.drabevo.frtravel.model.newflight.SubmitOrderBackInputbean;
import com.drabevo.frtravel.model.newflight.SubmitOrderInputbean;
import com.drabevo.frtravel.model.newflight.insuranceBean;
import com.drabevo.frtravel.model.newflight.submitOrderOutPut;
import com.drabevo.frtravel.net.flight.FlightNewOrderDao;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FlightListPad extends TempusActivity implements View.OnClickListener,
        ITempusCallInfo {

    Intent intentShipDel;

    EditText dispatchName, dispatchTel, dispatchAddress, dispatchCode;
    TextView dispatchDone, dispatchCancel, dispatchDel;

    ImageView shipNofreeImg;

    private String name, adress_phone, adress_detail, ems_code;
    PreferencesHelper mPreferencesHelperShip;

    ImageView shipFreeImg;
    TextView foPayPrice;
    private Context context;
    /** 是否仍需提交订单 **/
    private boolean isNeedSubmit;
    /** 联系人信息 **/
    private String strContactName, strContactMobile, strContactEmail,
            memberid, strMobile;

    private Dialog mProgressdDialog;
    Intent intentContact;
    private String adress;//地址
    private String tkReceiver;// 送票人名字

    private String strTftBussId;
    private String strOrderno;// 要支付的订单号
    private String strPayDiscountPrice;// 支付的总价
    private String strTfOrderId;
    private FlightSelectedInfo flightInfoGo;// 往程的选中信息，只使用单程时也从这里取数据
    private FlightSelectedInfo flightInfoBack;// 返程的选中信息

    TextView tv_go_tempus_price_pad;// 往程飞人特价
    TextView tv_back_tempus_price_pad;// 返程飞人特价
    private double[] singleTotalPrices;// 每位乘机人的总价
    private boolean[] ship_type;// 配送方式：0免费配送，1付费配送
    private String prefees; //配送费用
    private Resources r;
    private String strErrorMessage;
    private boolean blnNeedBack;// 是否是往返
    private boolean isBaoxiao;
    private EditText conAddName, conAddNum;
    private TextView conAddCancel, conAddDone, conAddDel;
    private String[] strs;

    private String DefaultName;
    private Handler handler;

    /**
     * 校验价格真实性
     * 
     * @param soop
     */
    private void checkPics(submitOrderOutPut soop) {

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle(r.getString(R.string.hint));
        ab.setMessage("机票价格已经变动，请确认支付，谢谢!");
        ab.setNegativeButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both the sell price and the list price are replaced before initPrice() runs, so
                // the recomputed total sees the new go-leg price.
                if (!"".equals(soop.getGoParPrice())
                        && soop.getGoParPrice() != null) {
                    flightInfoGo.setSellPrice(soop.getGoParPrice());
                    flightInfoGo.setPrice(soop.getGoParPrice());
                    tv_go_tempus_price_pad.setText("￥" + soop.getGoParPrice());
                    tv_go_tempus_price_pad.setTextColor(r.getColor(R.color.color12));
                    foPayPrice.setText("￥" + initPrice());
                    foPayPrice.setTextColor(r.getColor(R.color.color12));
                }
                // The return price is applied only for round trips. The total label is rewritten
                // again so that it reflects both legs after both updates.
                if (blnNeedBack && !"".equals(soop.getBackParPrice())) {
                    flightInfoBack.setSellPrice(soop.getBackParPrice());
                    flightInfoBack.setPrice(soop.getBackParPrice());
                    tv_back_tempus_price_pad.setText("￥"
                            + soop.getBackParPrice());
                    tv_back_tempus_price_pad.setTextColor(r.getColor(R.color.color12));
                    foPayPrice.setText("￥" + initPrice());
                    foPayPrice.setTextColor(r.getColor(R.color.color12));
                }

            }
        });
        ab.setPositiveButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is removed from ExitApplication's list before it finishes.
                ExitApplication.getInstance().remove(FlightListPad.this);
                finish();

            }
        });

        ab.create().show();

    }

    /**
     * 提交订单
     */
    private void doSubmit() {
        // The start time is taken before the dialog opens, so both the success and failure
        // duration events cover the whole submit round trip.
        final long timeStart = System.currentTimeMillis();
        mProgressdDialog = new TempusDialog.Bulider(this).sethasNegative(false).setTitle(
                r.getString(R.string.progress_submit)).setnegative(
                        r.getString(R.string.progress_abort), null).createDialog(handler);
        mProgressdDialog.show();

        new Thread(new Runnable() {

            @Override
            public void run() {
                // 未登录时按联系人手机号获取memberid
                if ("".equals(memberid)) {
                    LoginData ld = new LoginData(FlightListPad.this, false);
                    Log.i("FlightListPad", "---strContactMobile in submit is ---"
                            + strContactMobile);
                    final String[] ret = ld.getMemberInfo(strContactMobile,
                            handler, "F");
                    memberid = ret[0];
                    strMobile = ret[1];
                }

                if ("".equals(memberid)) {
                    handler.obtainMessage(17,
                            "请登录后再试").sendToTarget();
                }
                Log.i("FlightListPad", "---memberid in submit is ---"
                        + memberid);

                // 提交订单
                final Object o = submitOrder(memberid);
                submitOrderOutPut put = (submitOrderOutPut) o;
                if (o != null && put.getResultCode() != null) {
                    Log.i("FlightListPad", "---submit response ---"
                            + put.getResultCode());
                }

                if (null == o) {
                    handler.obtainMessage(17,
                            "提交订单失败").sendToTarget();
                    Log.d(strErrorMessage, strErrorMessage);
                } else {
                    // "00000" is the only success code. The merchant id, order id, total and
                    // merchant number kept here are what payOrder later passes to the payment
                    // helper.
                    if ("00000".equals(put.getResultCode())) {
                        strTftBussId = put.getMemerChantID();
                        strOrderno = put.getOrderID();
                        final String strAllPrice = put.getTotalPrice();

                        strPayDiscountPrice = strAllPrice;
                        strTfOrderId = put.getMemerChantNo();
                        // 订单已提交，无需再次提交
                        isNeedSubmit = false;

                        StatService
                        .onEventDuration(
                                FlightListPad.this,
                                "F_order",
                                "航班下单耗时",
                                System.currentTimeMillis()
                                - timeStart);

                        handler.obtainMessage(50)
                        .sendToTarget();
                        return;
                    } else {
                        // 统计下单失败耗时
                        StatService.onEventDuration(FlightListPad.this,
                                "F_order", "航班下单耗时",
                                System.currentTimeMillis() - timeStart);
                        // The message carries either a fallback string or the whole
                        // submitOrderOutPut object, so the handler for 52 has to accept both
                        // types.
                        handler.obtainMessage(
                                52,
                                ObjectIsNull.check(put.getResultMessage()) ? r.getString(R.string.foc_submit_fail) : o)
                                .sendToTarget();
                    }
                }
            }
        }).start();
    }

    /** 支付方式类型 **/
    private int payInput;

    private void payOrder() {
        // Input 0 only posts message 56. Inputs 1 to 4 open the payment plugin, and any other
        // value does nothing.
        switch (payInput) {

        case 0:
            handler.obtainMessage(56).sendToTarget();
            break;
        case 1:
        case 2:
        case 3:
        case 4:
            StatService.onEvent(FlightListPad.this, "腾付通支付", "pass", 1);
            Toast.makeText(this, "订单提交成功", 100).show();
            final TempusPayHelper th = new TempusPayHelper(FlightListPad.this);
            // Uses the order number and merchant id stored by a successful doSubmit, so this must
            // run only after message 50.
            th.applyPay(
                    strTfOrderId,
                    strTftBussId,
                    "merChantTest=0&merChantPaytype="
                            + switchPay()
                            + "&merChantName=" + DefaultName,
                    "", FlightListPad.this);

            break;

        default:
            break;
        }
    }

    /**
     * Maps payInput to the payment type sent in the query string: 2 gives 3, and every other
     * value, including 3 and 4, gives 0.
     */
    int switchPay() {

        int tft = 0;

        switch (payInput) {
        case 1:
            tft = 0;
            break;

        case 2:
            tft = 3;
            break;

        }

        return tft;
    }

    // 提交订单调用接口
    private submitOrderOutPut submitOrder(String memberid) {
        Log.i("FlightListPad", "---begin submit---");
        Log.i("FlightListPad", "---begin submit flightInfoGo is ---"
                + flightInfoGo.toString());
        try {
            final SubmitOrderInputbean flightBean = new SubmitOrderInputbean();
            flightBean.setMemberID(memberid);
            // "2" is a round trip and "1" is one way. The same blnNeedBack decides whether a
            // return bean is attached below.
            flightBean.setFlightType(blnNeedBack ? "2" : "1");
            // sequence: 1-去程; 2-返程
            flightBean.setSequence("1");
            flightBean.setFlightDate(flightInfoGo.getStartDate());
            flightBean.setIsBulidTFT("0");
            flightBean.setPlanesty(flightInfoGo.getPlaneStyle()); // 机型
            flightBean.setTax(flightInfoGo.getAirportBuildPrice());// 机建
            flightBean.setFuel(flightInfoGo.getOilPrice());
            flightBean.setDepartCity(flightInfoGo.getStartCityId());// 出发城市
            flightBean.setArriveCity(flightInfoGo.getArriveCityId()); // 到达城市
            // The airline text must have a space, and the flight number is the second token. For
            // example, "XX 123" gives "123". Text without a space throws and ends in the null
            // failure path.
            flightBean.setFlightNo(flightInfoGo.getAirline().split(" ")[1]); // 航班号
            flightBean.setyCanbinPrice(flightInfoGo.getYCabinPrice());
            flightBean.setTakeOfftime(flightInfoGo.getStartTime()); // 起飞时间
            flightBean.setArrivetime(flightInfoGo.getArriveTime());// 到达时间
            flightBean.setChildPrice(flightInfoGo.getChildPrice()); // 儿童参考价
            flightBean.setChildSellPrice(flightInfoGo.getChildPrice()); // 儿童特价
            flightBean.setChdClassCode(flightInfoGo.getChdCabin()); // 儿童舱位等级
            flightBean.setChdTax(flightInfoGo.getChdTax()); // 儿童机建
            flightBean.setChdFule(flightInfoGo.getChdFuel()); // 儿童燃油
            flightBean.setCanbinInfo(getCangwei(flightInfoGo.getClassType()));// 舱位，对应成人儿童的舱位
            flightBean.setAdultPrice(flightInfoGo.getPrice()); // 成人参考价
            flightBean.setSellPrice(flightInfoGo.getSellPrice()); // 成人特价
            String flgoClassType = flightInfoGo.getClassType();

            // 舱位类型以1结尾时取最后两位作为舱位代码，否则只取最后一位
            if ("1".equals(flgoClassType.substring(flgoClassType.length() - 1))
                    && flgoClassType.length() >= 2) {
                flightBean.setClassCode(flgoClassType.substring(
                        flightInfoGo.getClassType().length() - 2,
                        flightInfoGo.getClassType().length()));

            } else {
                flightBean.setClassCode(flgoClassType.substring(
                        flightInfoGo.getClassType().length() - 1,
                        flightInfoGo.getClassType().length()));

            }

            // A baby price of "anyType{}" is sent as "0" for both infant fields.
            flightBean.setInfantPrice("anyType{}".equals(flightInfoGo
                    .getBabyPrice()) ? "0" : flightInfoGo.getBabyPrice());
            flightBean.setInfantSellPrice("anyType{}".equals(flightInfoGo
                    .getBabyPrice()) ? "0" : flightInfoGo.getBabyPrice());
            // 退改签信息
            flightBean.setRefundInfo(flightInfoGo.getRefundAndTransfer()); // 退票数据
            flightBean.setEndorseInfo(flightInfoGo.getGaiQian()); // 改签数据
            flightBean.setRerouteInfo(flightInfoGo.getGaiQian()); // 转签数据
            // 折扣
            flightBean.setDiscount(flightInfoGo.getDiscount());
            flightBean.setLinkName(strContactName); // 联系人名字
            flightBean.setLinkmobel(strContactMobile); // 联系人手机号码
            flightBean.setEmail(strContactEmail); // 联系人邮件
            flightBean.setLinkaddress("");
            // Both flags come from isBaoxiao: true sends "0" for delivery and itinerary, and false
            // sends "1".
            flightBean.setIsneedPs(isBaoxiao ? "0" : "1"); // 是否需要配送 0否1是
            flightBean.setIsNeedItinerary(isBaoxiao ? "0" : "1"); // 是否需要报销凭证
            // 送票人信息
            flightBean.setRecipients(tkReceiver); // 送票人名字
            flightBean.setDistributionaddress(adress); // 送票人地址
            flightBean.setClient_Code(Constant.getFlightOrderType(context));
            flightBean.setAirCode(flightInfoGo.getAirlineCompanyCode());
            // 支付金额
            flightBean.setAllTotalPrice(foPayPrice.getText().toString());
            if (blnNeedBack) {
                final SubmitOrderBackInputbean toFlightBean = new SubmitOrderBackInputbean();
                toFlightBean.setSequence("2");
                toFlightBean.setAirCode(flightInfoBack.getAirlineCompanyCode());

                toFlightBean.setTakeOfftime(flightInfoBack.getStartTime()); // 返程起飞时间
                toFlightBean.setArrivetime(flightInfoBack.getArriveTime());// 返程到达时间
                toFlightBean.setInfantPrice(flightInfoBack.getBabyPrice());
                toFlightBean.setInfantSellPrice(flightInfoBack.getBabyPrice());

                toFlightBean.setChildPrice(flightInfoGo.getChildPrice());
                toFlightBean.setChildSellPrice(flightInfoGo.getChildPrice());

                toFlightBean.setDiscount(flightInfoBack.getDiscount());
                toFlightBean.setFlightDate(flightInfoBack.getStartDate()); // 返程航班期
                // 成人舱位
                toFlightBean
                .setCanbinInfo(getCangwei(flightInfoBack.getClassType()));
                toFlightBean.setFlightNo(flightInfoBack.getAirline().split(
                        " ")[1]); // 返程航班号
                String flbackClassType = flightInfoBack.getClassType();

                if ("1".equals(flbackClassType.substring(flbackClassType
                        .length() - 1))
                        && flbackClassType.length() >= 2) {
                    toFlightBean.setClassCode(flbackClassType.substring(
                            flightInfoBack.getClassType().length() - 2,
                            flightInfoBack.getClassType().length()));

                } else {
                    toFlightBean.setClassCode(flbackClassType.substring(
                            flightInfoBack.getClassType().length() - 1,
                            flightInfoBack.getClassType().length()));

                }

                toFlightBean.setFuel(flightInfoBack.getOilPrice()); // 返程航班燃油
                toFlightBean.setPlanesty(flightInfoBack.getPlaneStyle()); // 机型
                toFlightBean.setAdultPrice(flightInfoBack.getPrice());
                toFlightBean.setArriveCity(flightInfoBack.getArriveCityId()); // 到达城市
                toFlightBean.setSellPrice(flightInfoBack.getSellPrice());
                toFlightBean.setDepartCity(flightInfoBack.getStartCityId());
                toFlightBean.setTax(flightInfoBack.getAirportBuildPrice());
                toFlightBean.setRefundInfo(flightInfoBack.getRefundAndTransfer());
                toFlightBean.setEndorseInfo(flightInfoBack.getGaiQian());
                toFlightBean.setRerouteInfo(flightInfoBack.getGaiQian());
                toFlightBean.setyCanbinPrice(flightInfoBack.getYCabinPrice());
                toFlightBean.setChdClassCode(flightInfoBack.getChdCabin());
                toFlightBean.setChdTax(flightInfoBack.getChdTax());
                toFlightBean.setChdFule(flightInfoBack.getChdFuel());
                flightBean.setBackOrderInfo(toFlightBean);
            }

            // 乘机人信息
            List<Passengerbean> boardList = new ArrayList<Passengerbean>();
            int i = 0;
            // Each row is read by position: 0 name, 1 card type, 2 card number, 5 zero-based
            // passenger type, 6 birthday. A non-empty birthday forces card type "0". Rows must
            // match singleTotalPrices one to one and in order. A non-numeric type throws, and the
            // whole submit then returns null.
            for (ArrayList<String> strs : getBoards()) {
                Passengerbean boardBean = new Passengerbean();
                boardBean.setName(strs.get(0));
                boardBean.setCardType(strs.get(1));
                if ("".equals(strs.get(6))) {
                    boardBean.setCardType(strs.get(1));
                } else {
                    boardBean.setCardType("0");
                }
                boardBean.setCardNo(strs.get(2));
                boardBean.setGender(""); // 乘机人性别
                // 乘客类型
                boardBean.setPassengerType(String.valueOf(Integer
                        .parseInt(strs.get(5)) + 1));
                boardBean.setBirthday(strs.get(6));
                boardBean.setTotalPrice(String.valueOf(singleTotalPrices[i++]));

                // 保险要在乘机人里面
                List<insuranceBean> insList = new ArrayList<insuranceBean>();
                insuranceBean insbean = new insuranceBean();
                insbean.setNum(String.valueOf(getSecCount())); // 保险份数
                insbean.setUnitPrice(String.valueOf(Constant.INSURANCE_PRICE)); // 保险单价
                insList.add(insbean);
                boardBean.setInsurance(insList);
                boardList.add(boardBean);

            }
            flightBean.setPassengers(boardList);

            // 配送信息：0免费配送，1付费配送
            flightBean.setDeliveryMethod(ship_type == null ? "" : (ship_type[0] ?
                    "1" : "3"));
            flightBean.setPsfees(ship_type == null ? "" : ship_type[1] ?
                    prefees : "");
            Log.i("FlightListPad", "---begin submit---");
            Log.i("FlightListPad", "---begin submit flightBean is ---"
                    + flightBean.toString());

            // 提交订单
            final FlightNewOrderDao flightManager = new FlightNewOrderDao(
                    this);
            return flightManager.submitOrder(flightBean);

        } catch (Exception ex) {
            strErrorMessage = ObjectIsNull.check(ex.getMessage()) ? r
                    .getString(R.string.foc_submit_fail) : ex.getMessage();
            return null;
        }
    }

    /**
     * The phone extra is expected as two space-separated parts, and only the second part is kept.
     * The add form leaves the fields blank and hides delete.
     */
    private void initialContactAdd(Intent intent) {
        intentContact = intent;
        nameAddCon = intent.getStringExtra("name");
        phoneAddCon = intent.getStringExtra("phone");
        if (!CheckInput.isEmpty(phoneAddCon)) {
            phoneAddCon = phoneAddCon.split(" ")[1];
        }

        conAddCancel = (TextView) findViewById(R.id.pad_contactaoe_cancel);
        conAddDone = (TextView) findViewById(R.id.pad_contactaoe_done);
        conAddName = (EditText) findViewById(R.id.pad_contactaoe_name);
        conAddNum = (EditText) findViewById(R.id.pad_contactaoe_num);
        conAddDel = (TextView) findViewById(R.id.pad_contactaoe_del);
        conAddCancel.setOnClickListener(this);
        conAddDone.setOnClickListener(this);
        conAddDel.setOnClickListener(this);
        conAddDel.setVisibility(View.GONE);
    }

    private String nameAddCon, phoneAddCon;

    /**
     * Same parsing as the add form, but the fields are prefilled and delete is shown.
     */
    private void initialContactEdit(Intent intent) {
        intentContact = intent;
        nameAddCon = intent.getStringExtra("name");
        phoneAddCon = intent.getStringExtra("phone");
        if (!CheckInput.isEmpty(phoneAddCon)) {
            phoneAddCon = phoneAddCon.split(" ")[1];
        }

        conAddCancel = (TextView) findViewById(R.id.pad_contactaoe_cancel);
        conAddDone = (TextView) findViewById(R.id.pad_contactaoe_done);
        conAddName = (EditText) findViewById(R.id.pad_contactaoe_name);
        conAddNum = (EditText) findViewById(R.id.pad_contactaoe_num);
        conAddDel = (TextView) findViewById(R.id.pad_contactaoe_del);
        conAddCancel.setOnClickListener(this);
        conAddDone.setOnClickListener(this);
        conAddDel.setOnClickListener(this);
        conAddName.setText(nameAddCon);
        conAddNum.setText(phoneAddCon);
        conAddDel.setVisibility(View.VISIBLE);
    }

    /**
     * Index 0 is free delivery visible and index 1 is paid delivery visible. Both are tested
     * independently, so both can be true.
     */
    boolean[] getShipType() {
        return new boolean[] { shipFreeImg.getVisibility() != View.GONE,
                shipNofreeImg.getVisibility() != View.GONE };
    }

    /**
     * The add form shares the preference file with the edit form but reads nothing from it.
     */
    private void initialDispatchAdd(Intent intent) {
        initialDispatchAoe();
        dispatchDel.setVisibility(View.GONE);
        mPreferencesHelperShip = new PreferencesHelper(this,
                "LOCAL_FLIGHT_SHIP_ADRESS");
        name = intent.getStringExtra("name");
        adress_phone = intent.getStringExtra("adress_phone");
        adress_detail = intent.getStringExtra("adress");
        ems_code = intent.getStringExtra("ems_code");
    }

    /**
     * Also loads the stored address saved under the "id" extra, using the keys name, phone, adress
     * and emscode. A JSONException partway leaves the fields already set and logs the trace.
     */
    private void initialDispatchEdit(Intent intent) {
        intentShipDel = intent;
        initialDispatchAoe();
        dispatchDel.setVisibility(View.VISIBLE);
        mPreferencesHelperShip = new PreferencesHelper(this,
                "LOCAL_FLIGHT_SHIP_ADRESS");
        name = intent.getStringExtra("name");
        adress_phone = intent.getStringExtra("adress_phone");
        adress_detail = intent.getStringExtra("adress");
        ems_code = intent.getStringExtra("ems_code");

        JSONObject MJSON;
        try {
            MJSON = new JSONObject(mPreferencesHelperShip.getValue(intent
                    .getStringExtra("id")));
            dispatchName.setText(MJSON.getString("name"));
            dispatchTel.setText(MJSON.getString("phone"));
            dispatchAddress.setText(MJSON.getString("adress"));
            dispatchCode.setText(MJSON.getString("emscode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 指定初始化邮寄机票地址新建编辑界面
     */
    private void initialDispatchAoe() {
        dispatchCancel = (TextView) findViewById(R.id.pad_dispatch_newadd_cancel);
        dispatchDone = (TextView) findViewById(R.id.pad_dispatch_newadd_done);
        dispatchCancel.setOnClickListener(this);
        dispatchDone.setOnClickListener(this);

        dispatchName = (EditText) findViewById(R.id.pad_dispatch_newadd_name);
        dispatchTel = (EditText) findViewById(R.id.pad_dispatch_newadd_tel);
        dispatchAddress = (EditText) findViewById(R.id.pad_dispatch_newadd_add);
        dispatchCode = (EditText) findViewById(R.id.pad_dispatch_newadd_num);

        dispatchDel = (TextView) findViewById(R.id.pad_dispatch_del);
        dispatchDel.setOnClickListener(this);
    }

    /**
     * 点击查看非免费条件
     */
    private void initialNofreePrompt() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.pad_shipnofreeprompt_back);
        ll.setOnClickListener(this);
    }

    /**
     * 点击查看免费邮寄条件
     */
    private void initialFreePrompt() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.pad_shipfreeprompt_back);
        ll.setOnClickListener(this);
    }

}
