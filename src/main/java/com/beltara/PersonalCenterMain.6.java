package com.beltara;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.beltara.adapter.SiftAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.BackCashAdapter;
import com.drabevo.frtravel.app.personalCenter.GetCashAdapter;
import com.drabevo.frtravel.app.personalCenter.OrderDomesticAdapter;
import com.drabevo.frtravel.app.personalCenter.OrderHotelAdapter;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.model.member.BackCashBean;
import com.drabevo.frtravel.model.member.BackCashResponse;
import com.drabevo.frtravel.model.member.GetCashBean;
import com.drabevo.frtravel.model.member.GetCashResponse;
import com.drabevo.frtravel.model.member.ScoreBean;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import java.util.List;

/**
 * Hosts the personal center screens. Each sub-screen is pushed with mHoldView.addNewView, and its
 * back button pops it with removeNewView.
 */
public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener{

	private LinearLayout scoreDetail;
	private LinearLayout returnCashRecord;
	private LinearLayout returnCashDetail;
	private LinearLayout getCashRecord;
	private LinearLayout getCashDetail;

	private List<BackCashBean> data;
	private List<GetCashBean> data1;
	private OrderDetailsInfo response;


	//筛选弹出框控制界面
	private PopupWindow siftWindow;
	private String[] siftItems;
	/**
	 * Both selections start at 0, the first item of their list ("全部").
	 */
	private int hotelOrderSelected;
	private int flightOrderSelected;
	private Handler orderHandler;

	private HoldView mHoldView;
	private SiftAdapter hotelSiftAdapter;
	private SiftAdapter flightSiftAdapter;
	private OrderHotelAdapter oha;
	private OrderDomesticAdapter oda;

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
		
		// "1" is shown as flight, "2" as hotel, and any other value, including an empty one, as
		// other.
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
		// The worker thread reads this field when it sends, so a later call to initGetCashRecord
		// replaces the handler that receives this load's result. Message 1 carries the list on
		// success and message 2 carries error text.
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch (msg.what){
					//载入成功
					case 1:
						dismissProgressDialog();	
						if(msg.obj != null){
							data = (List<BackCashBean>) msg.obj;
							// An empty list and a null list both hide the record area and show the
							// empty view, and no adapter is set.
							if (data.size() == 0) {
								recordView.setVisibility(View.GONE);
								emptyView.setVisibility(View.VISIBLE);
								return;
							}
							returnCashList.setAdapter(new BackCashAdapter(PersonalCenterMain.this,data));
							returnCashList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View item, int index, long id) {
									// The index points into the same list the adapter was built
									// from, so positions match rows.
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
		
		// The progress dialog is shown before the thread starts, and both message kinds dismiss
		// it.
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try{
					MemberManage query = new MemberManage(PersonalCenterMain.this);
					BackCashResponse response=query.queryReturnMoney(Constant.MEMBER_ID);
					// A code of "0" means success. Any other code sends the server message as an
					// error, and a RuntimeException sends its own message the same way.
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
	
	private String getDate(String date){
		// "anyType{}" is treated as no date. A longer value keeps its first ten characters, so
		// "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
		if ("anyType{}".equals(date)) {
			date = "";
		}else if (date.length() > 10) {
			date = Common.getDatePart(date, 0, 10);
		}
		return date;
	}
	
	/**
	 * The type is used as an index into BACKCASH_BUSINESS_TYPE. A non-numeric or out-of-range
	 * value throws inside the try and is returned unchanged.
	 */
	private String getBusinessType(String type){
		try {
			type = Constant.BACKCASH_BUSINESS_TYPE[Integer.parseInt(type)];
		} catch (Exception e) {
			
		}
		return type;
	}
	
	/**
	 * The value is normalised before parsing, so a missing type still goes through the same lookup
	 * and the same fallback to the raw text.
	 */
	private String getConsumeType(String type){
		String consumeType = Common.ObjectToString(type);
		try {
			consumeType = Constant.BACKCASH_CONSUME_TYPE[Integer.parseInt(consumeType)];
		} catch (Exception e) {
			
		}
		return consumeType;
	}
	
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
	 * An empty amount stays empty so the screen never shows a bare "￥".
	 */
	private String getCash(String cash){
		return "".equals(cash) ? "" : "￥" + Common.getIntStrFromDoubleStr(cash);
	}
	
	/**
	 * Shows the first four and last four characters with nine asterisks between, so
	 * "1234567890123456" becomes "1234*********3456". Values shorter than eight characters are
	 * shown as they are.
	 */
	private String getCardNo(String cardno){
		return cardno.length() >= 8 ? 
				new StringBuilder(cardno.substring(0, 4)).append("*********").append(cardno.substring(cardno.length()-4, cardno.length())).toString() : cardno;
	}
	
	/**
	 * The state is an index into GETCASH_STATE. Text that does not parse or is out of range is
	 * shown as it came.
	 */
	private String getState(String state){
		try {
			state = Constant.GETCASH_STATE[Integer.parseInt(state)];
		} catch (Exception e) {
			
		}
		return state;
	}

	/**
	 * Type 1 shows the hotel order filter and type 2 the flight order filter. The popup and each
	 * adapter are built once and reused on later calls. The anchor must be a Button because its
	 * text is replaced with the chosen item.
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
					// Any touch on the popup content closes it. Returning false leaves the touch
					// unconsumed.
					if(siftWindow != null && siftWindow.isShowing()){
						siftWindow.dismiss();
					}
					return false;
				}
			};
			siftView.setOnTouchListener(siftListener);
			siftList = (ListView) siftView.findViewById(R.id.siftList);
			// BACK is caught on the list because the focusable popup receives key events there. It
			// returns false so the event is not consumed.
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
				// siftItems holds whichever list was built last. Each adapter keeps its own items.
				siftItems = new String[]{"全部" , "确认", "取消", "取消确认", "No Show", "删除", "新单", "已受理" };
				hotelSiftAdapter.setItems(siftItems);
				hotelSiftAdapter.setSiftWindow(siftWindow);
			}
			// This restores the last applied choice, so a selection that was never applied is not
			// carried over.
			hotelSiftAdapter.setSelected(hotelOrderSelected);
			siftList.setAdapter(hotelSiftAdapter);
			// The popup opens 150 px left of and 10 px below the anchor's lower left corner.
			siftWindow.showAsDropDown(anchor, -150, 10);
			break;
		case 2:
			//机票订单状态筛选适配器
			if(flightSiftAdapter == null){
				flightSiftAdapter = new SiftAdapter(this);
				siftItems = new String[]{"全部", "已支付", "未支付"};
				flightSiftAdapter.setItems(siftItems);
				flightSiftAdapter.setSiftWindow(siftWindow);
			}
			flightSiftAdapter.setSelected(flightOrderSelected);
			siftList.setAdapter(flightSiftAdapter);
			siftWindow.showAsDropDown(anchor, -150, 10);
			break;
		}
		// The listener is replaced on every call, so a dismiss refreshes only the list for the
		// type and anchor passed last.
		PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// 筛选界面窗口消失后触发订单刷新
				switch(type){
				case 1:
					// Closing without a new choice returns early and leaves the orders untouched.
					if(hotelOrderSelected == hotelSiftAdapter.getSelected()){
						return;
					}
					hotelOrderSelected = hotelSiftAdapter.getSelected();
					((Button)anchor).setText(hotelSiftAdapter.getItemsSelected());
					Log.d("TAG", hotelSiftAdapter.getItemsSelected());
					siftHotelOrder();
					// oha must already be set whenever a new hotel selection is applied.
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
					// oda must already be set whenever a new flight selection is applied.
					oda.notifyDataSetChanged();
					break;
				}
			}
		};
		siftWindow.setOnDismissListener(dismissListener);
	}


}
