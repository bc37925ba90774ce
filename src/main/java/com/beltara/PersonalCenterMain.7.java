package com.beltara;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.mobstat.StatService;
import com.beltara.adapter.SiftAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.OrderDomesticAdapter;
import com.drabevo.frtravel.app.personalCenter.OrderHotelAdapter;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.model.flight.OrderFlightListInfo;
import com.drabevo.frtravel.model.hotel.HotelOrder;
import com.drabevo.frtravel.model.hotel.HotelOrderList;
import com.drabevo.frtravel.net.hotel.HotelComment;
import com.drabevo.frtravel.net.hotel.HotelOrderDAO;

import java.util.ArrayList;
import java.util.List;

/**
 *	功能	：	个人中心 
 */

public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener
{
	/**	父View	*/
	private HoldView mHoldView;
	/**	酒店订单	*/
	private LinearLayout hotelOrder;
	/**	酒店订单详情	*/
	private LinearLayout hotelOrderDetail;
	/**	机票订单	*/
	private LinearLayout flightOrder;
	/**	机票订单详情	*/
	private LinearLayout flightOrderDetail;
	/**	保存 全部酒店订单	 */
	private ArrayList<HotelOrder> hotelOrderListAll;
	/**	保存 筛选后list酒店	*/
	private ArrayList<HotelOrder> hotelOrderList;
	/**	酒店订单adapter	*/
	private OrderHotelAdapter oha;
	/** 机票订单*/
	private List<OrderFlightListInfo> orderList;
	/**	机票订单adapter	*/
	private OrderDomesticAdapter oda;
	/**	handler	*/
	private Handler orderHandler;
	/**	筛选Adapter	*/
	private SiftAdapter hotelSiftAdapter;
	private SiftAdapter flightSiftAdapter;
	/**	酒店筛选中所选	 */
	private int hotelOrderSelected;
	private String strOrderDate;
	/**	订单状态	*/
	private String[] shaixuans;
	
	
	/**
	 * Lists, adapter and handler must exist before loadHotelOrder runs, because its worker thread
	 * appends to hotelOrderList and posts to orderHandler.
	 */
	public void initHotelOrder()
	{
		final Button btnSift = (Button) hotelOrder.findViewById(R.id.btnSift);
		View.OnClickListener hotelOrderListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnSift:
					showSiftView(1, btnSift);
					break;
				default:
					break;
				}
			}
		};
		AdapterView.OnItemClickListener hotelOrderListItemListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The detail view has to be added first, because initHotelOrderDetail looks up its
				// fields inside hotelOrderDetail. The position indexes the filtered list that
				// backs the adapter.
				hotelOrderDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_hotelorder_detail);
				initHotelOrderDetail(hotelOrderList.get(position));
			}
		};
		btnSift.setOnClickListener(hotelOrderListener);
		if (hotelSiftAdapter != null)
		{
			// Restores the label of the previous sift choice when this view is rebuilt.
			btnSift.setText(hotelSiftAdapter.getItemsSelected());
		}
		ListView hotelOrderLv = (ListView) hotelOrder.findViewById(R.id.hotelOrderList);
		hotelOrderLv.setOnItemClickListener(hotelOrderListItemListener);

		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
				case 1:
					dismissProgressDialog();
					// An empty result only shows a toast and skips sifting.
					if(hotelOrderList.size() == 0){
						Toast.makeText(PersonalCenterMain.this, "\u60a8\u6682\u65e0\u9152\u5e97\u8ba2\u5355", 0).show();
					}else{
						dismissProgressDialog();			// 去掉加载框
						siftHotelOrder();
						oha.notifyDataSetChanged();
					}
					break;
				case 2:
					dismissProgressDialog();
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				}
			};
		};
		// The adapter keeps this exact list instance, and siftHotelOrder clears and refills it in
		// place, so notifyDataSetChanged is enough. Assigning a new list would detach it from the
		// adapter.
		hotelOrderList = new ArrayList<HotelOrder>();
		hotelOrderListAll = new ArrayList<HotelOrder>();
		oha = new OrderHotelAdapter(this, hotelOrderList, orderHandler, hotelOrderLv);
		hotelOrderLv.setAdapter(oha);
		
		loadHotelOrder();
	}

	/**
	 * 酒店订单筛选
	 */
	public void siftHotelOrder()
	{
		// Selection 0 copies every order. Selections 1 to 7 each keep only orders whose status
		// string equals one literal exactly, and any other value leaves the list empty. If the
		// full list is empty and the selection is not 0, the shown list is left as it was.
		if (!hotelOrderListAll.isEmpty())
		{
			hotelOrderList.clear();
			// 0是默认选择(显示所有),1至7分别显示对应状态的订单
			if (hotelOrderSelected != 0)
			{
				for (HotelOrder ho : hotelOrderListAll)
				{
					if(1 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u786e\u8ba4"))
							hotelOrderList.add(ho);
					}else if(2 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u53d6\u6d88"))
							hotelOrderList.add(ho);
					}else if(3 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u53d6\u6d88\u786e\u8ba4"))
							hotelOrderList.add(ho);
					}else if(4 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("No Show"))
							hotelOrderList.add(ho);
					}else if(5 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u5220\u9664"))
							hotelOrderList.add(ho);
					}else if(6 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u65b0\u5355"))
							hotelOrderList.add(ho);
					}else if(7 == hotelOrderSelected){
						if (ho.getOrderStatus().equals("\u5df2\u53d7\u7406"))
							hotelOrderList.add(ho);
					}
				}
			}
			// 默认,所有订单
			else
			{
				hotelOrderList.addAll(hotelOrderListAll);
			}
		}
		else if(hotelOrderListAll.isEmpty() && hotelOrderSelected == 0)
		{
			// An empty full list with the default selection means nothing has been fetched yet, so
			// it reloads from the server.
			loadHotelOrder();
		}
	}
	
	/**
	 * 加载全部的酒店订单
	 */
	public void loadHotelOrder()
	{
		showProgressDialog(orderHandler);
		final MainApplication app = (MainApplication) getApplication();
		if (hotelSiftAdapter != null)
			hotelOrderSelected = hotelSiftAdapter.getSelected();
		showProgressDialog(orderHandler);
		final long timeStart=System.currentTimeMillis();
		new Thread(new Runnable(){
			@Override
			public void run(){
				HotelOrderDAO orderManage = new HotelOrderDAO(PersonalCenterMain.this);
				HotelOrderList hol = null;
				if (hotelOrderSelected == 0)
				{
					hol = orderManage.getOrderListByMemberId(Constant.MEMBER_ID);
					hotelOrderListAll = hol.getOrderList();
					// The application keeps a reference to the shown list, which the cancel
					// handler later uses to update an order's status.
					app.hol = hotelOrderList;
				}
				else
				{
					hol = orderManage.getOrderListByHyidAndOrderState(Constant.MEMBER_ID, shaixuans[hotelSiftAdapter.getSelected()], PersonalCenterMain.this);
				}

				// A non-empty message from the server means failure and is sent as message 2. An
				// empty message means success, and the orders are appended to the shown list
				// before message 1. The elapsed time is recorded on both paths.
				if (!"".equals(hol.getMsg()))
				{
				    StatService.onEventDuration(PersonalCenterMain.this, "H_orderlist", "\u67e5\u8be2\u4e2a\u4eba\u9152\u5e97\u8ba2\u5355\u5217\u8868\u8017\u65f6",
	                        System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(2, hol.getMsg()).sendToTarget();
				}
				else
				{
					hotelOrderList.addAll(hol.getOrderList());
					StatService.onEventDuration(PersonalCenterMain.this, "H_orderlist", "\u67e5\u8be2\u4e2a\u4eba\u9152\u5e97\u8ba2\u5355\u5217\u8868\u8017\u65f6",
	                        System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();	
	}

	/**
	 * 酒店	订单详情初始化
	 */
	public void initHotelOrderDetail(final HotelOrder order)
	{
		final TextView tvOrderStatus = (TextView) hotelOrderDetail.findViewById(R.id.orderStatus);	// 订单状态
		final TextView tvOrderId = (TextView) hotelOrderDetail.findViewById(R.id.orderNumber);	// 订单号
		final TextView tvOrderDate = (TextView) hotelOrderDetail.findViewById(R.id.orderDate);	// 下单日期
		final TextView tvReturnMoney = (TextView) hotelOrderDetail.findViewById(R.id.returnCashAmount);// 返现金额
		final TextView tvAchievedPoint = (TextView) hotelOrderDetail.findViewById(R.id.achievedPoint);	// 获得积分
		final TextView tvPrice = (TextView) hotelOrderDetail.findViewById(R.id.orderTotalPrice);		// 总价
		final TextView tvHotel = (TextView) hotelOrderDetail.findViewById(R.id.hotelName);		// 酒店名称
		final TextView tvRoomName = (TextView) hotelOrderDetail.findViewById(R.id.roomType);	// 房型
		final TextView tvRoomNum = (TextView) hotelOrderDetail.findViewById(R.id.roomNum);		// 房间数
		final TextView tvCheckInDate = (TextView) hotelOrderDetail.findViewById(R.id.checkInTime);// 入住日期
		final TextView tvCheckOutDate = (TextView) hotelOrderDetail.findViewById(R.id.checkOutTime);// 离店日期
		final TextView tvLatestArrive = (TextView) hotelOrderDetail.findViewById(R.id.latestArriveTime);
		final TextView tvHotelAddress = (TextView) hotelOrderDetail.findViewById(R.id.hotelAddress);
		final TextView tvHotelTel = (TextView) hotelOrderDetail.findViewById(R.id.hotelTel);
		final TextView tvContactName = (TextView) hotelOrderDetail.findViewById(R.id.contactPerson);
		final TextView tvContactMobile = (TextView) hotelOrderDetail.findViewById(R.id.contactTel);
		final TextView tvGuestName = (TextView) hotelOrderDetail.findViewById(R.id.livePerson);	// 入住人
		final TextView tvPayType = (TextView) hotelOrderDetail.findViewById(R.id.paymentType);	// 支付方式
		final TextView tvCancel = (TextView) hotelOrderDetail.findViewById(R.id.cancelOrder);	// 取消
		
		final String strOrderId = Common.ObjectToString(order.getHotelOrderId());
		String strHotel = Common.ObjectToString(order.getHotelName());
		String strRoomName = Common.ObjectToString(order.getRoomName());
		String strRoomNum = Common.ObjectToString(order.getRoomNum() + getResources().getString(R.string.q_room));
		String strGuestName = Common.ObjectToString(order.getGuest_name());
		String strCheckInDate = Common.ObjectToString(order.getCheckInDate());
		// Keeps the first 10 characters, the date part, when a time follows it; shorter values are
		// shown as they are.
		if(strCheckInDate.length() >= 10)
			strCheckInDate = strCheckInDate.substring(0, 10);
		String strCheckOutDate = Common.ObjectToString(order.getCheckOutDate());
		if(strCheckOutDate.length() >= 10)
			strCheckOutDate = strCheckOutDate.substring(0, 10);
		String strPrice = Common.ObjectToString(order.getTotalPrice());
		String strReturnMoney = Common.ObjectToString(order.getBackMoney());
		// A missing cash-back amount is shown as 0 rather than blank.
		if(ObjectIsNull.check(strReturnMoney)){
			strReturnMoney = "0";
		}
		final String strOrderStatus = Common.ObjectToString(order.getOrderStatus());
		String PAY_TYPE = Common.ObjectToString(order.getPayType());
		// 显示的都是 面付
		PAY_TYPE = "\u9762\u4ed8";
		final String strPayType = PAY_TYPE;
		strOrderDate = Common.ObjectToString(order.getOrderDate());
		// Trims first so that leading spaces do not produce an empty first token. Only the part
		// before the first space is kept, and a value without a space stays whole.
		strOrderDate = strOrderDate.trim().split(" ")[0];
		final String strHotelAddress = Common.ObjectToString(order.getHotelAddress());
		final String strHotelTel = Common.ObjectToString(order.getHotelTel());
		String strLatestArrive = Common.ObjectToString(order.getArriveLatestTime());
		// Characters 11 to 15 are the HH:mm that follow a 10-character date and a separator;
		// values shorter than 16 characters are used as they are.
		if(strLatestArrive.length() >= 16)
			strLatestArrive = strLatestArrive.substring(11, 16);
		String strContactName = Common.ObjectToString(order.getContacter_Name());
		String strContactMobile = Common.ObjectToString(order.getContacter_Mobile());
		
		tvOrderId.setText(strOrderId);
		tvHotel.setText(strHotel);
		tvRoomName.setText(strRoomName);
		tvRoomNum.setText(strRoomNum);
		tvGuestName.setText(strGuestName);
		tvCheckInDate.setText(strCheckInDate);
		tvCheckOutDate.setText(strCheckOutDate);
		tvPrice.setText("\uffe5" + strPrice);
		tvReturnMoney.setText("\uffe5" + strReturnMoney);
		tvOrderStatus.setText(strOrderStatus);
		tvPayType.setText(strPayType);
		tvOrderDate.setText(strOrderDate);
		tvHotelAddress.setText(strHotelAddress);
		tvHotelTel.setText(strHotelTel);
		tvLatestArrive.setText(strLatestArrive);
		tvContactName.setText(strContactName);
		tvContactMobile.setText(strContactMobile);
		
		// This replaces the list screen's orderHandler. Codes: 2 is an error with an optional text
		// in obj, 1 is a successful cancel, 0 is already cancelled, 4 means comment allowed, 5
		// starts the comment check.
		orderHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg){
				if(msg.what == 2){
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
					{
						// 服务器异常
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}else{
						Toast.makeText(PersonalCenterMain.this, "\u53d6\u6d88\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 100).show();
					}
				}
				if(msg.what == 1){
					Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u53d6\u6d88\u6210\u529f", 100).show();
					tvOrderStatus.setText("\u53d6\u6d88");
					tvCancel.setVisibility(View.INVISIBLE);
					MainApplication app = (MainApplication) getApplication();
					// app.hol refers to the same list the hotel adapter shows, so updating the
					// order found by indexOf (which uses equals) changes the status the list
					// displays; -1 means it is absent and nothing is changed.
					int index = app.hol.indexOf(order);
					if (index >= 0)
					{
						app.hol.get(index).setOrderStatus("\u53d6\u6d88");
					}
				}
				if(msg.what == 0){
					Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u5df2\u5904\u4e8e\u53d6\u6d88\u72b6\u6001\uff0c\u8bf7\u52ff\u91cd\u590d\u53d6\u6d88", 100).show();
				}
				if(msg.what == 4){
					//订单可以点评
					dismissProgressDialog();
					if (ObjectIsNull.check(msg.obj))
					{
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
				}
				if(msg.what == 5){
				    // The comment check runs off the main thread. Only a result of exactly 1 sends
				    // message 4 with the order id; anything else sends message 2 with a prompt and
				    // resets oha.action to 0.
				    showProgressDialog(orderHandler);
					new Thread(new Runnable(){
						@Override
						public void run(){
							
							HotelComment MHotelComment = new HotelComment(PersonalCenterMain.this);
							String MHotelOrderId = order.getHotelOrderId();
							int isSupportDianPing = MHotelComment.orderCanComment(MHotelOrderId);
							if (1 == isSupportDianPing)
							{
								orderHandler.obtainMessage(4,MHotelOrderId).sendToTarget();
							}
							else
							{
								orderHandler.obtainMessage(2,"\u8bf7\u5165\u4f4f\u4e4b\u540e\u518d\u70b9\u8bc4\u5427").sendToTarget();
								oha.action = 0;
							}
						}
					}).start();	
				}
			}
		};
		View.OnClickListener hotelOrderDetailListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.back:				// 返回
					removeNewView();
					break;
				case R.id.orderShare://分享
					String url="http://www.travel.example";
					String sms = "#travel.example \u7279\u4ef7\u9152\u5e97#" + "\u6211\u521a\u4ece@\u793a\u4f8b\u65c5\u884c "+" \u9884\u5b9a\u7279\u4ef7\u9152\u5e97\uff0c \u66f4\u591a\u7279\u60e0\u4fe1\u606f\u8bbf\u95ee\u793a\u4f8b\u65c5\u884c"+url;
					Dialog dalog = Common.getShareDialog(PersonalCenterMain.this, sms, R.color.dingdan);
			   		dalog.show();
					break;
				case R.id.cancelOrder:		// 取消
					AlertDialog.Builder ab = new AlertDialog.Builder(PersonalCenterMain.this);
					// This is the status captured when the detail opened. After a cancel succeeds
					// here, the control is hidden instead of being re-checked.
					String state = strOrderStatus;
					// 如果已处于取消状态则提示不能取消
					if(state.equals("\u53d6\u6d88") || state.equals("\u5220\u9664")){
						Toast.makeText(PersonalCenterMain.this, "\u8ba2\u5355\u5df2\u53d6\u6d88\uff0c\u8bf7\u52ff\u91cd\u590d\u53d6\u6d88", 100).show();
					}else{
						ab.setTitle("\u63d0\u793a");
						ab.setMessage("\u786e\u8ba4\u53d6\u6d88\u8ba2\u5355\uff1f");
						ab.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						});
						ab.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								showProgressDialog(orderHandler);		// 加载
								new Thread(new Runnable(){
									@Override
									public void run(){
										// 取消订单接口,返回值：0-成功,1-已处于取消状态，2-失败
										HotelOrderDAO orderManage = new HotelOrderDAO(PersonalCenterMain.this);
										int bool = orderManage.cancellOrderHotel(strOrderId);
										// The server codes are remapped for the handler: 0 becomes
										// message 1 (success), 1 becomes message 0 (already
										// cancelled), 2 stays 2; any other code sends no message.
										switch(bool){
										case 0:
											dismissProgressDialog();
											orderHandler.obtainMessage(1).sendToTarget();
											break;
										case 1:
											dismissProgressDialog();
											orderHandler.obtainMessage(0).sendToTarget();
											break;
										case 2:
											dismissProgressDialog();
											orderHandler.obtainMessage(2).sendToTarget();
											break;
										}
									}
								}).start();
							}
						});
						ab.create().show();
					}
					break;
				case R.id.hotelComment:	// 酒店点评		
					orderHandler.obtainMessage(5).sendToTarget();
					break;
				default:break;
				}
			}
		};
		
		hotelOrderDetail.findViewById(R.id.back).setOnClickListener(hotelOrderDetailListener);
		hotelOrderDetail.findViewById(R.id.hotelComment).setOnClickListener(hotelOrderDetailListener);
		hotelOrderDetail.findViewById(R.id.orderShare).setOnClickListener(hotelOrderDetailListener);
		// Cancel stays available only while now is earlier than the check-in date plus the latest
		// arrival time with ":00" seconds appended, so it depends on the truncation done above.
		if(!Common.checkDateTimeIsSmallerThan(Common.getTodayWithTime(), strCheckInDate + " " +strLatestArrive +":00", false))
		{
			tvCancel.setVisibility(View.GONE);
		}else{
			tvCancel.setOnClickListener(hotelOrderDetailListener);
		}
		
		// Runs after the status text is set and overrides the time check: a cancelled or deleted
		// order never shows the cancel control.
		if ("\u53d6\u6d88".equals(tvOrderStatus.getText().toString()) 
				|| "\u5220\u9664".equals(tvOrderStatus.getText().toString()))
		{
			tvCancel.setVisibility(View.GONE);
		}
	}
	
	
	
	/**
	 *	机票订单初始化
	 */
	public void initFlightOrder()
	{
		final Button btnSift = (Button) flightOrder.findViewById(R.id.btnSift);
		View.OnClickListener FlightOrderListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.btnSift:
					showSiftView(2, btnSift);
					break;
				default: 
					break;
				}
			}
		};
		AdapterView.OnItemClickListener FlightOrderItemListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3)
			{
				flightOrderDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_flightorder_detail);
				// The position indexes orderList, the list backing the flight adapter.
				initFlightOrderDetail(orderList.get(position));
			}
		};
		btnSift.setOnClickListener(FlightOrderListener);
		if (flightSiftAdapter != null)
			btnSift.setText(flightSiftAdapter.getItemsSelected());
		ListView FlightOrderList = (ListView) flightOrder.findViewById(R.id.flightOrderList);
		FlightOrderList.setOnItemClickListener(FlightOrderItemListener);

		// Message 1 re-sifts and refreshes the shared orderList. Message 2 shows the no-orders
		// toast only when obj carries something.
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg){
				switch(msg.what){
					case 1:
						dismissProgressDialog();
						siftFlightOrder();
						oda.notifyDataSetChanged();
						break;
					case 2:
						dismissProgressDialog();
						if(!ObjectIsNull.check(msg.obj)){
							Toast.makeText(PersonalCenterMain.this, "\u60a8\u6682\u65e0\u673a\u7968\u8ba2\u5355", 0).show();
						}
						break;
				}
			};
		};
		orderList = new ArrayList<OrderFlightListInfo>();
		// The adapter holds this same list instance, so it must be refilled in place rather than
		// replaced.
		oda = new OrderDomesticAdapter(PersonalCenterMain.this, orderList);
		FlightOrderList.setAdapter(oda);
		
		loadFlightOrder();
	}

}
