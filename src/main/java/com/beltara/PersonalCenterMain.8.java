package com.beltara;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.FavoritesHotelAdapter;
import com.drabevo.frtravel.app.personalCenter.InfoManagementAdapter;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.InputQueryTicketOrder;
import com.drabevo.frtravel.model.flight.InputQueryTicketOrderList;
import com.drabevo.frtravel.model.flight.OrderFlightListInfo;
import com.drabevo.frtravel.model.flight.searchOrderListOutput;
import com.drabevo.frtravel.model.member.GuestBean;
import com.drabevo.frtravel.model.member.Hotel;
import com.drabevo.frtravel.net.flight.FlightDAO;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import com.drabevo.frtravel.net.member.OrderFlightDetail;
import com.drabevo.frtravel.net.member.Passengerbean;
import com.drabevo.frtravel.net.member.newFlightOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity hosting the personal-center panels: flight orders, hotel favourites and usual
 * travellers. Each panel's init method installs its own orderHandler, so worker threads deliver to
 * whichever handler is current when they send.
 */
public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener{
	private Handler orderHandler;
	
	private HoldView mHoldView;
	
	private List<OrderFlightListInfo> orderList;
	private List<OrderFlightListInfo> orlistmai;
	private List<Hotel> hotelList;
	private List<GuestBean> lBoard;
	
	private FavoritesHotelAdapter adapter;
	private InfoManagementAdapter imaBoard;
	private LinearLayout airlineCompany;
	private LinearLayout hotelCollect;
	private LinearLayout usualTraveller;
	private LinearLayout flightOrderDetail;
	private LinearLayout addUsualTraveller;
	private LinearLayout editTraveller;
	
	private String strOrderNo;
	private String strState;
	/** 订单日期 */
	private String strOrderDate;
	/** 起飞时间 */
	private String strFlightDate;
	/** 联系人电话 */
	private String strContacterMobile;
	
	private OrderFlightDetail flightGo;
	private OrderFlightDetail flightBack;
	private OrderDetailsInfo response;
	
	private boolean blnEdit;
	
	
	/***==============================机票==============================*/
	public void siftFlightOrder(){
		// Rebuilds orderList from orlistmai. A flightOrderSelected of 0 keeps all orders, 1 keeps
		// pay state "1", and any other value keeps the rest.
		orderList.clear();
		if(flightOrderSelected==0){
			orderList.addAll(orlistmai);
		}else{
			for(OrderFlightListInfo info:orlistmai){
				if(1==flightOrderSelected){
					if(info.getPayState().equals("1")){
						orderList.add(info);
					}
				}else{
					if(!info.getPayState().equals("1")){
						orderList.add(info);
					}
				}
			}
		}
	}
	
	private int flightOrderSelected = 0;
	
	private void loadFlightOrder() {
		
		// The dialog is dismissed by the handler's message 1 or 2.
		showProgressDialog(orderHandler);
		
		// Start time in milliseconds, used for the durations reported to StatService below.
		final long timeStart = System.currentTimeMillis();
		
		new Thread(new Runnable() {
			@Override
			public void run() {
				new FlightDAO(PersonalCenterMain.this); 
				
				//参数
				InputQueryTicketOrderList request = new InputQueryTicketOrderList();
				request.setMemberCardNo(Constant.MEMBER_ID);
				request.setOrderTimebegin(Common.getDate(Common.getToday(),-3,2));
				request.setOrderTimeend(Common.getToday());
				searchOrderListOutput response = new newFlightOrder(PersonalCenterMain.this).getFlightList(Common.getDate(Common.getToday(), -40),Common.getToday());
				// "00000" is the only result code treated as success. Any other code sends message
				// 2 with the server text, or a fixed fallback when that text is empty.
				if("00000".equals(response.getResultCode()))
				{
					orderList.clear();
					// orlistmai keeps the full server list. orderList is only ever rebuilt from
					// it, so siftFlightOrder can refilter without losing orders.
					orlistmai=response.getOrderList();
					orderList.addAll(response.getOrderList());
					// An empty list only shows a toast and sends no message to orderHandler.
					if(orderList.size()==0){
						// Toast must be shown on the UI thread
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(PersonalCenterMain.this,"您暂无机票订单", Toast.LENGTH_SHORT).show();
							}
						});
					}else{
						//百度数据统计
						StatService.onEventDuration(PersonalCenterMain.this,"F_orderlist","查询个人机票订单列表耗时", System.currentTimeMillis() - timeStart);
						orderHandler.obtainMessage(1).sendToTarget();
					}
				}else{
					StatService.onEventDuration(PersonalCenterMain.this,"F_orderlist","查询个人机票订单列表耗时",System.currentTimeMillis() - timeStart);
					orderHandler.obtainMessage(2, ObjectIsNull.check(response.getResultMessage()) ? "无法获取机票订单列表，请稍后再试" :response.getResultMessage()).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * 初始化机票订单详情
	 * @param shortOrderInfo 精简版的机票订单实体。
	 */
	public void initFlightOrderDetail(OrderFlightListInfo shortOrderInfo) {
		
		// Replaces any earlier panel's handler. A worker still running from another panel reads
		// this field at send time, so it will post its message here.
		orderHandler = new Handler(){

			@Override
			public void handleMessage(Message msg)
			{
				switch(msg.what)
				{
				case 1:
					dismissProgressDialog();
					initialFlightOrderDetail();
					break;
				case 2:
					dismissProgressDialog();
					if( !ObjectIsNull.check(msg
							.obj)){
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg
										.obj.toString());
					}
					
					break;
				}
			}
		};
		
		strOrderNo = shortOrderInfo.getOrderID();
		strState = shortOrderInfo.getPayState();
		// A null order date becomes "" before being handed to Common.getDatePart.
		strOrderDate = shortOrderInfo.getOrderDate() == null?"":shortOrderInfo.getOrderDate();
		strFlightDate = shortOrderInfo.getTakeOffTime();
		
		response = new OrderDetailsInfo();
		
		loadFlightOrderDetail();
	}
	
	/**
	 * 查询机票订单详情
	 */
	public void loadFlightOrderDetail(){
		showProgressDialog(orderHandler);
		new Thread(new Runnable() {

			@Override
			public void run() {
				newFlightOrder orderDao = new newFlightOrder(PersonalCenterMain.this);
				InputQueryTicketOrder request = new InputQueryTicketOrder();
				response = orderDao.getTicketOrderDeatail(strOrderNo);
				// An empty result code counts as failure, and the server message goes out with
				// message 2.
				if("".equals(response.getCode())){
					orderHandler.obtainMessage(2,response.getMsg()).sendToTarget();
				}else{
					strContacterMobile = response.getLinkMobile();
					List<OrderFlightDetail> flight=response.getOrderDetails();
					if (flight==null) {

					}else
					{
						// The first detail is the outbound flight and the second, when present,
						// the return. flightBack is set only when the list holds more than one.
						flightGo = flight.get(0);

						if (flight.size()>1) {
							flightBack = flight.get(1);
						}
					}
					
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();
	}
	public void getFlightCompany(){
		// Queries airline companies only when the "flight_company_data_by_id" value in the
		// "userData" preferences is empty.
		PreferencesHelper ph = new PreferencesHelper(this,"userData");
		String strFlightCompany = ph.getValue("flight_company_data_by_id");
		if(TextUtils.isEmpty(strFlightCompany)){
			Common.queryFlightCompany(this);
		}
	}
	
	/**
	 * 填充机票订单详情
	 */
	public void initialFlightOrderDetail() {
		
		View.OnClickListener flightOrderDetailListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.orderShare:
					
					Dialog dalog = Common.getShareDialog(PersonalCenterMain.this,"#travel.example 特价机票# 我刚从@示例旅行  预订了特价机票， 更多特惠信息访问示例旅行http://www.travel.example", R.color.dingdan);
					dalog.show();
					break;
				}
			}
		};
		
		flightOrderDetail.findViewById(R.id.back).setOnClickListener(
				flightOrderDetailListener);
		flightOrderDetail.findViewById(R.id.orderShare).setOnClickListener(
				flightOrderDetailListener);

		ImageView ivAirline = (ImageView) flightOrderDetail.findViewById(R.id.airlineCompanyImg);
		TextView tvOrderNo = (TextView) flightOrderDetail.findViewById(R.id.orderNumber);
		TextView tvAirlineCompany = (TextView) flightOrderDetail.findViewById(R.id.airlineCompany);
		TextView tvPlanestyle =(TextView)flightOrderDetail.findViewById(R.id.planeType);
		TextView tvStartAirport =(TextView)flightOrderDetail.findViewById(R.id.launchAirport);
		TextView tvArriveAirport =(TextView)flightOrderDetail.findViewById(R.id.arriveAirport);

		TextView tvState = (TextView) flightOrderDetail.findViewById(R.id.orderStatus);

		TextView tvFlightNo = (TextView) flightOrderDetail.findViewById(R.id.flightNumber);

		TextView tvStartTime=(TextView)flightOrderDetail.findViewById(R.id.launchTime);
		TextView tvArriveTime=(TextView)flightOrderDetail.findViewById(R.id.arriveTime);
		TextView tvOrderDate = (TextView) flightOrderDetail.findViewById(R.id.orderDate);
		TextView tvDescription = (TextView) flightOrderDetail.findViewById(R.id.TypeAndTime);
		
		TextView tvButtonPrice = (TextView) flightOrderDetail.findViewById(R.id.orderTotalPrice);
		
		tvOrderNo.setText(strOrderNo);
		try{
		// strState holds a numeric pay state and indexes Constant.FLIGHT_PAY_TYPE. For example,
		// "1" turns the text green (opaque ARGB 0xFF00FF00) and shows FLIGHT_PAY_TYPE[1].
		// Non-numeric or out-of-range values land in the catch and leave the label empty.
		int intState = Integer.parseInt(strState);
		if(intState == 1){
			tvState.setTextColor(0xFF00FF00);
		}else{
			tvState.setTextColor(getResources().getColor(R.color.tempus_orange));
		}
		// Overwrites the code with its label, so after this method strState no longer holds a
		// number.
		strState = Constant.FLIGHT_PAY_TYPE[intState];
		}catch(Exception e){
			strState = "";
		}
		tvState.setText(strState);
		tvOrderDate.setText(Common.getDatePart(strOrderDate,0, 10));
		
		if(flightGo != null){
			String strAirline = flightGo.getAirCode();
			ivAirline.setBackgroundDrawable(new BitmapDrawable(Common.getFlightCompanyByCode(this,flightGo.getAirCode()).getBt()));
			tvAirlineCompany.setText(Common.getFlightCompanyByCode(this,strAirline).getCompanyname());
			
			tvFlightNo.setText(flightGo.getFlightNo());
			
			tvPlanestyle.setText(flightGo.getPlanety());
			tvStartAirport.setText(flightGo.getOrgAirport());
			tvArriveAirport.setText(flightGo.getArriveAirport());
			String strBoardInfos = "";
			int intPassengerCount = 0;
			int intNum = 0;
			// Builds one "name,gender,cardNo, ,0;" entry per passenger. Two passengers give two
			// such entries and intPassengerCount 2. Any exception ends the loop quietly and keeps
			// what was built so far.
			try{
				for(;intNum < response.getPassgengerList().size();intNum++){
					Passengerbean tempPB = (Passengerbean) response.getPassgengerList().get(intNum);
					tempPB.getInsurance();
					strBoardInfos += tempPB.getName()+","+tempPB.getGender()+","+tempPB.getCardNo()+", "+",0"+";";
					
					intPassengerCount++;
				}
			}catch(Exception e){
				
			}
			tvStartTime.setText(flightGo.getTakeOffTime());
			tvArriveTime.setText(flightGo.getArriveTime());
			// Whether a return leg exists decides between the one-way and outbound label.
			if(flightBack==null){
				tvDescription.setText("单程："+Common.getDatePart(flightGo.getTakeOffTime(),0, 10));
			}else{
				tvDescription.setText("去程："+Common.getDatePart(flightGo.getTakeOffTime(),0, 10));	
			}
			
			tvButtonPrice.setText(response.getOrderPrice());

			if(flightBack != null){
				// The return-leg views are looked up in the whole activity window rather than in
				// flightOrderDetail.
				LinearLayout llBack = (LinearLayout)findViewById(R.id.backLL);
				llBack.setVisibility(View.VISIBLE);

				ImageView ivAirlineB =(ImageView)findViewById(R.id.airlineCompanyImg_b);
				TextView tvDescriptionB = (TextView) findViewById(R.id.TypeAndTime_b);
				tvDescriptionB.setText("返程："+Common.getDatePart(flightBack.getTakeOffTime(),0, 10));
				TextView tvAirlineCompanyB = (TextView) findViewById(R.id.airlineCompany_b);
				String strAirlineB = flightBack.getAirCode();
				ivAirlineB.setBackgroundDrawable(new BitmapDrawable(Common.getFlightCompanyByCode(this,flightBack.getAirCode()).getBt()));
				tvAirlineCompanyB.setText(Common.getFlightCompanyByCode(this,strAirlineB).getCompanyname());
				
				TextView tvFlightNoB = (TextView) findViewById(R.id.flightNumber_b);
				tvFlightNoB.setText(flightBack.getFlightNo());
				
				TextView tvPlanestyleB=(TextView)findViewById(R.id.planeType_b);
				tvPlanestyleB.setText("机型"+flightBack.getPlanety());
				
				TextView tvStartAirportB=(TextView)findViewById(R.id.launchAirport_b);
				tvStartAirportB.setText(flightBack.getOrgAirport());
				
				TextView tvArriveAirPortB=(TextView)findViewById(R.id.arriveAirport_b);
				tvArriveAirPortB.setText(flightBack.getArriveAirport());
				
				int intNumB = 0;
				try{
					for(;intNumB < response.getPassgengerList().size();intNumB++){
						Passengerbean tempPB = (Passengerbean) response.getPassgengerList().get(intNumB);
					}
				}catch(Exception e){
					
				}
				
				TextView tvStartTimeB=(TextView)findViewById(R.id.launchTime_b);
				tvStartTimeB.setText(flightBack.getTakeOffTime());
				TextView tvArriveTimeB=(TextView)findViewById(R.id.arriveTime_b);
				tvArriveTimeB.setText(flightBack.getArriveTime());
			}
		}
		//乘客信息
		LinearLayout popyotal=(LinearLayout)findViewById(R.id.boardPerson);//主线性布局对象
		TextView popnum=(TextView)findViewById(R.id.boardPersonNum);//人数
		popnum.setText(String.valueOf(response.getPassgengerList().size())+"人");
		 int poptoal = response.getPassgengerList().size();  
         
	        // Rows are appended to boardPerson and never cleared here, so filling the detail twice
	        // lists the passengers twice.
	        for (int i = 0; i < poptoal; i++) {  
	        	LinearLayout ll=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.pad_order_personitem,null);//乘客信息item对象
				TextView popname=(TextView)ll.findViewById(R.id.name);
				popname.setText(((Passengerbean) response.getPassgengerList().get(i)).getName());
				
				TextView popicard=(TextView)ll.findViewById(R.id.idcardNumber);
				popicard.setText(((Passengerbean) response.getPassgengerList().get(i)).getCardNo());
				TextView ins=(TextView)ll.findViewById(R.id.insuranceNum);
				popyotal.addView(ll);	
	        }  
		 //联系人
		TextView lxname=(TextView)findViewById(R.id.contactPerson);
		lxname.setText(response.getLinkName());
		TextView lxphone=(TextView)findViewById(R.id.contactPhone);
		lxphone.setText(response.getLinkMobile());
		 //收货人
		LinearLayout poddfour=(LinearLayout)findViewById(R.id.receiverLL);//收货人一行布局
		// The receiver row is hidden when there is no address, either null or empty.
		if(response.getAddress()==null||response.getAddress().equals("")){
			
			poddfour.setVisibility(View.GONE);
		}else{
		TextView sjname=(TextView)findViewById(R.id.receiver);
		TextView sjphone=(TextView)findViewById(R.id.receiverPhone);
		// The receiver phone shows the contact's mobile number.
		sjphone.setText(response.getLinkMobile());
		TextView address=(TextView)findViewById(R.id.address);
		address.setText(response.getAddress());
		TextView postno=(TextView)findViewById(R.id.postNo);
		postno.setText(response.getPostCode());
		}
		 
	}
	
	/***==============================酒店==============================*/
	
	public void initHotelCollect() {
		
		final Button btnEdit = (Button) hotelCollect.findViewById(R.id.edit);
		View.OnClickListener hotelCollectListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.edit:
					// The button shows the action that ends the current mode: "finish" while
					// editing, "edit" otherwise.
					blnEdit = !blnEdit;
					if(blnEdit){
						btnEdit.setText(getResources().getString(R.string.finish));
					}else{
						btnEdit.setText(getResources().getString(R.string.edit));
					}
					adapter.setEdit(blnEdit);
					adapter.notifyDataSetChanged();
					break;
				}
			}
		};
		
		btnEdit.setOnClickListener(hotelCollectListener);

		ListView collectList = (ListView) hotelCollect.findViewById(R.id.collectList);
		
		// The adapter is bound to this exact list instance. Additions must go into hotelList and
		// be followed by notifyDataSetChanged.
		hotelList = new ArrayList<Hotel>();
		
		adapter = new FavoritesHotelAdapter(this,hotelList,"");
		collectList.setAdapter(adapter);
		
		orderHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 1:
					dismissProgressDialog() ;
					if(hotelList == null){
						hotelList = new ArrayList<Hotel>();
					}
					hotelList.addAll(Constant.DEFAULT_HOTEL_FAVORITES_LIST);
					adapter.notifyDataSetChanged();
					break;
				case 2:
					Log.d("PERSONALCENTERMAIN","load collectHotel error");
					dismissProgressDialog() ;
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString());
					}
					break;
				}
			}
		};
		
		// The shared Constant list works as a cache. While it is null the favourites are fetched,
		// and otherwise its items are copied in directly.
		if(Constant.DEFAULT_HOTEL_FAVORITES_LIST == null){
			showProgresDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					LoginData ld = new LoginData(PersonalCenterMain.this,false);
					String ret = ld.loadHotelFavourite();
					
					// loadHotelFavourite returns "" on success. The handler then copies
					// Constant.DEFAULT_HOTEL_FAVORITES_LIST into the adapter's list.
					if("".equals(ret)){
						orderHandler.obtainMessage(1).sendToTarget();
					}else{
						//接口可能出错了
						orderHandler.obtainMessage(2, ret).sendToTarget();
					}
				}
			}).start();

		}else{
			hotelList.addAll(Constant.DEFAULT_HOTEL_FAVORITES_LIST);
			adapter.notifyDataSetChanged();
		}
		
	}
	
	/***==============================常用旅客==============================*/
	
	public void initUsualTraveller() {
		
		View.OnClickListener usualTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
				case R.id.addTraveller:
					addUsualTraveller = (LinearLayout)mHoldView.addNewView(R.layout.pad_add_usual_traveller);
					initAddTraveller();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener TravellerListListener=new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				editTraveller = (LinearLayout)mHoldView.addNewView(R.layout.pad_edit_usual_traveller);
				// arg2 is the clicked row position and indexes lBoard, the adapter's backing list.
				initEditTraveller(lBoard.get(arg2),arg2);
			}	
		};
		
		usualTraveller.findViewById(R.id.addTraveller).setOnClickListener(usualTravellerListener);
		
		ListView travellerList = (ListView) usualTraveller.findViewById(R.id.travellerList);
		travellerList.setOnItemClickListener(TravellerListListener);
		
		// Fresh backing list for imaBoard. The handler and the else branch below both fill this
		// same instance.
		lBoard = new ArrayList<GuestBean>();
		
		imaBoard = new InfoManagementAdapter<GuestBean>(this,"board",lBoard);
		travellerList.setAdapter(imaBoard);
		
		orderHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case 1:
					dismissProgressDialog();
					lBoard.addAll(Constant.DEFAULT_BOARD_LIST);
					if(lBoard == null){
						lBoard = new ArrayList<GuestBean>();
					}
					imaBoard.notifyDataSetChanged();
					break;
				case 2:
					dismissProgressDialog();
					if(!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					lBoard.clear();
					// On failure the shared list becomes empty rather than null. Later calls of
					// initUsualTraveller then skip the fetch and show an empty list.
					Constant.DEFAULT_BOARD_LIST = new ArrayList<GuestBean>();
					imaBoard.notifyDataSetChanged();
					break;
				}
			}
			
		};
		
		// Fetches travellers only while Constant.DEFAULT_BOARD_LIST is null. ld.loadBoards returns
		// "" on success and an error text otherwise.
		if(Constant.DEFAULT_BOARD_LIST == null){
			showProgresDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					LoginData ld = new LoginData(PersonalCenterMain.this,false);
					String ret = ld.loadBoards();
					//正确返回 返回空字符
					if("".equals(ret)){
						orderHandler.obtainMessage(1).sendToTarget();
					}else{
						//发生错误，
						orderHandler.obtainMessage(2,ret).sendToTarget();
					}
					
				}
			}).start();
		}else{
			lBoard.addAll(Constant.DEFAULT_BOARD_LIST);
			imaBoard.notifyDataSetChanged();
		}
	}
	
}
