/*
 * Fetches hotel order lists for a member and cancels hotel orders through the hotel order SOAP
 * service. Both list methods send positional parameters and copy the same fields of each returned
 * order node into a HotelOrder. They report the outcome through HotelOrderList's code and msg
 * instead of throwing. The url is built once in the constructor from the server_ip resource.
 * cancellOrderHotel instead returns a small int code and has no try/catch of its own, so its
 * exceptions reach the caller.
 */
package com.drabevo.frtravel.net.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.hotel.HotelOrder;
import com.drabevo.frtravel.model.hotel.HotelOrderList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HotelOrderDAO {

	private String namespace = "http://bean.hotel.ws.drabevo.com";

	/** 取消订单 */
	private String cancelHotelOrder = "cancelHotelOrder";
	/** 查询酒店订单 */
	private String methodQueryOrderListByMemberId = "queryHotelOrderListByMemberId";
	/** 查询酒店订单 */
	private String methodQueryOrderListByHyidAndOrderState = "queryHotelOrderListByHyidAndOrderState";

	private String url = "/xfirews/hotelOrder";

	public HotelOrderDAO(Context c) {
		// Runs once per instance, so url becomes the server_ip resource followed by the service
		// path.
		this.url = c.getResources().getString(R.string.server_ip) + this.url;
	}

	public HotelOrderList getOrderListByMemberId(String memberid) {

		// Returned in every case, but after an error it may be only partly filled. For example, it
		// can hold a code without an order list, with the error text in msg.
		HotelOrderList response = new HotelOrderList();
		String msg = "";
		try {
			// Exceptions are recorded in msg by the inner catch; anything else thrown is dropped
			// by the outer one, and the response is still returned.
			try {
				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
				// The member id is the single positional argument in0.
				map.put("in0", memberid);

				SoapObject object = new WebserviceUtil().getSoapObject(
						namespace, methodQueryOrderListByMemberId, url, map);

				// If code can't be read, the inner catch stores the exception text in msg and
				// nothing else is set.
				response.setCode(object.getProperty("code").toString());
				ArrayList<HotelOrder> orderList = new ArrayList<HotelOrder>();
				SoapObject orders = (SoapObject) object.getProperty("orderList");
				// Each child of orderList becomes one HotelOrder in reply order. Note the renamed
				// fields: guestNames goes to guest_name and arrivalLateTime to the latest arrival
				// time.
				for (int i = 0; i < orders.getPropertyCount(); i++) {
					HotelOrder ho = new HotelOrder();
					SoapObject order = (SoapObject) orders.getProperty(i);

					ho.setBackMoney(Common.ObjectToString(order
							.getProperty("backMoney")));

					ho.setCheckInDate(Common.ObjectToString(order
							.getProperty("checkInDate")));

					ho.setCheckOutDate(Common.ObjectToString(order
							.getProperty("checkOutDate")));

					ho.setCityId(Common.ObjectToString(order
							.getProperty("cityId")));

					ho.setCityName(Common.ObjectToString(order
							.getProperty("cityName")));

					ho.setGuest_name(Common.ObjectToString(order
							.getProperty("guestNames")));

					ho.setHotelName(Common.ObjectToString(order
							.getProperty("hotelName")));

					ho.setHotelAddress(Common.ObjectToString(order
							.getProperty("hotelAddress")));

					ho.setHotelTel(Common.ObjectToString(order
							.getProperty("hotelTel")));

					ho.setHotelOrderId(Common.ObjectToString(order
							.getProperty("hotelOrderId")));

					ho.setOrderDate(Common.ObjectToString(order
							.getProperty("orderDate")));

					ho.setOrderStatus(Common.ObjectToString(order
							.getProperty("orderStatus")));

					ho.setPayType(Common.ObjectToString(order
							.getProperty("payType")));

					ho.setRoomName(Common.ObjectToString(order
							.getProperty("roomName")));

					ho.setRoomNum(Common.ObjectToString(order
							.getProperty("roomNum")));

					ho.setTotalPrice(Common.ObjectToString(order
							.getProperty("totalPrice")));
					// 到达时间 arrivalLateTime
					ho.setArriveLatestTime(Common.ObjectToString(order
							.getProperty("arrivalLateTime")));
					// contacter_Name 预订人用户名
					ho.setContacter_Name(Common.ObjectToString(order
							.getProperty("contacter_Name")));
					// contacter_Mobile 预订人联系方式
					ho.setContacter_Mobile(Common.ObjectToString(order
							.getProperty("contacter_Mobile")));
					// hotelId 酒店编号
					ho.setHotelId(Common.ObjectToString(order.getProperty("hotelId")));
					orderList.add(ho);
				}
				response.setOrderList(orderList);

				// Code "0" clears msg; any other code replaces msg with the server's msg property.
				msg = Common.ObjectToString(object.getProperty("code"));
				if ("0".equals(msg)) {
					msg = "";
				} else {
					msg = Common.ObjectToString(object.getProperty("msg"));
				}
			} catch (Exception e) {
				// This appends rather than replaces. For example, if reading msg fails after code
				// "5" was stored, msg becomes "5" followed by the exception text.
				msg += e.getMessage();
			}
		} catch (Throwable e) {
		}
		response.setMsg(msg);
		return response;
	}

	/***
	 * 
	 * 根据状态过滤返回结果
	 * 
	 * @param memberid
	 * @param state
	 *            订单状态
	 * @param context
	 * @return 订单列表
	 */
	public HotelOrderList getOrderListByHyidAndOrderState(String memberid,
			String state, Context context) {

		HotelOrderList response = new HotelOrderList();
		String msg = "";
		try {
			try {

				LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();

				// in1 carries the state filter, and channel comes from Constant.getHotelOrderType
				// for the given context; the map keeps this insertion order.
				map.put("in0", memberid);
				map.put("in1", state);
				map.put("channel", Constant.getHotelOrderType(context));
				SoapObject object = new WebserviceUtil().getSoapObject(
						namespace, methodQueryOrderListByHyidAndOrderState,
						url, map);
				// From here on, the reply is parsed exactly as in getOrderListByMemberId, so
				// changes to one copy should be mirrored in the other.
				response.setCode(object.getProperty("code").toString());

				ArrayList<HotelOrder> orderList = new ArrayList<HotelOrder>();

				SoapObject orders = (SoapObject) object.getProperty("orderList");

				for (int i = 0; i < orders.getPropertyCount(); i++) {
					HotelOrder ho = new HotelOrder();
					SoapObject order = (SoapObject) orders.getProperty(i);

					ho.setBackMoney(Common.ObjectToString(order
							.getProperty("backMoney")));

					ho.setCheckInDate(Common.ObjectToString(order
							.getProperty("checkInDate")));

					ho.setCheckOutDate(Common.ObjectToString(order
							.getProperty("checkOutDate")));

					ho.setCityId(Common.ObjectToString(order
							.getProperty("cityId")));

					ho.setCityName(Common.ObjectToString(order
							.getProperty("cityName")));

					ho.setGuest_name(Common.ObjectToString(order
							.getProperty("guestNames")));

					ho.setHotelName(Common.ObjectToString(order
							.getProperty("hotelName")));

					ho.setHotelAddress(Common.ObjectToString(order
							.getProperty("hotelAddress")));

					ho.setHotelTel(Common.ObjectToString(order
							.getProperty("hotelTel")));

					ho.setHotelOrderId(Common.ObjectToString(order
							.getProperty("hotelOrderId")));

					ho.setOrderDate(Common.ObjectToString(order
							.getProperty("orderDate")));

					ho.setOrderStatus(Common.ObjectToString(order
							.getProperty("orderStatus")));

					ho.setPayType(Common.ObjectToString(order
							.getProperty("payType")));

					ho.setRoomName(Common.ObjectToString(order
							.getProperty("roomName")));

					ho.setRoomNum(Common.ObjectToString(order
							.getProperty("roomNum")));

					ho.setTotalPrice(Common.ObjectToString(order
							.getProperty("totalPrice")));

					// 到达时间 arrivalLateTime
					ho.setArriveLatestTime(Common.ObjectToString(order
							.getProperty("arrivalLateTime")));

					// contacter_Name 预订人用户名
					ho.setContacter_Name(Common.ObjectToString(order
							.getProperty("contacter_Name")));

					// contacter_Mobile 预订人联系方式
					ho.setContacter_Mobile(Common.ObjectToString(order
							.getProperty("contacter_Mobile")));

					// As in getOrderListByMemberId, hotelId is copied onto these orders.
					ho.setHotelId(Common.ObjectToString(order.getProperty("hotelId")));
					orderList.add(ho);
				}
				response.setOrderList(orderList);

				// Code "0" clears msg; otherwise msg becomes the server's msg text. A failure
				// while reading is appended to msg by the catch below.
				msg = Common.ObjectToString(object.getProperty("code"));
				if ("0".equals(msg)) {
					msg = "";
				} else {
					msg = Common.ObjectToString(object.getProperty("msg"));
				}
			} catch (Exception e) {
				msg += e.getMessage();
			}
		} catch (Throwable e) {
		}
		response.setMsg(msg);
		return response;
	}

	public int cancellOrderHotel(String orderID) {
		int backcode = 0;// 取消结果 resultCode为1返回1，为0返回0，其他返回2
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("orderId", orderID);
		saoplist.add(in0);

		// Has no try/catch, so a failed call or a null reply throws to the caller instead of
		// becoming 2.
		SoapObject object1 = new WebserviceUtil().getSoapObject(namespace,
				cancelHotelOrder, url, saoplist);
		System.out.println("取消订单 " + object1.getProperty("msg") + " "
				+ object1.getProperty("resultCode"));
		// Matching is on the exact string, so a resultCode of "01" or " 1" falls through to 2.
		if ("1".equals(Common.ObjectToString(object1.getProperty("resultCode")))) {
			backcode = 1;
		} else if ("0".equals(Common.ObjectToString(object1
				.getProperty("resultCode")))) {
			backcode = 0;
		} else {
			backcode = 2;
		}
		return backcode;
	}
}
