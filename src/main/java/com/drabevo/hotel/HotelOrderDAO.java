/*
 * Builds SOAP requests for a hotel-order web service, sends them through WebserviceUtil, and turns
 * the returned SoapObject into response objects. The constructor completes the endpoint url from a
 * string resource, and every later call reuses that url together with the namespace field.
 * doSubmit flattens a submit request, its per-night price-and-point list and an optional surety
 * block into one nested element. The two list queries pass the member id, and for one of them a
 * state, as positional arguments, then copy each returned order into a HotelOrder. The submit and
 * query methods catch exceptions raised while building, calling and reading, and report them
 * through msg, while cancellation returns a numeric status.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.hotel.HotelOrder;
import com.drabevo.frtravel.model.hotel.HotelOrderList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HotelOrderDAO  {

	/**
	 * Used both for every request element built here and for the service call itself, so all four
	 * operations are addressed in this one namespace.
	 */
	private String namespace = "http://bean.hotel.ws.drabevo.com";
	/**
	 * Operation names passed to getSoapObject; each public method uses exactly one of them.
	 */
	private String methodSubmitOrder = "submitHotelOrder";
	private String cancelHotelOrder = "cancelHotelOrder";		
	private String methodQueryOrderListByMemberId = "queryHotelOrderListByMemberId";
	private String methodQueryOrderListByHyidAndOrderState = "queryHotelOrderListByHyidAndOrderState";


	/**
	 * Holds only the path until the constructor prepends the server address; after construction it
	 * holds the full endpoint and is not changed again.
	 */
	private String url = "/xfirews/hotelOrder";
	
	/**
	 * Reads the server_ip string resource and places it before the path, so the result is that
	 * value followed by /xfirews/hotelOrder; if the resource ends with a slash, the joined url
	 * contains two slashes there.
	 */
	public HotelOrderDAO(Context context) {
		url = context.getResources().getString(R.string.server_ip) + url;
	}

	
	/**
	 * Sends one hotel order and fills the response from the reply: cancel deadline, code,
	 * guarantee money, order id, member score (read from hyjf) and total price. msg is empty when
	 * code is "0" and holds the server's msg for any other code. If anything in the try fails, msg
	 * holds the exception text instead, and fields after the failure stay unset.
	 */
	public HotelOrderSubmitResponse doSubmit(HotelOrderSubmitRequest request) {
		// Runs before the try, so a null request throws a NullPointerException to the caller
		// instead of being reported in msg.
		System.out.println(request.toString());
		String code = "";
		HotelOrderSubmitResponse response = new HotelOrderSubmitResponse();
		String msg = "";
		try{
			// getSoapObject receives a list holding a single element, in0, which carries the whole
			// order as nested properties.
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace, "in0");
			// Property names are the wire names the service expects and differ from some getter
			// names, e.g. getContacterEmail goes out as contacter_Email and getMemberGrade as
			// hydj.
			in0.addProperty("arrivalEarlyTime", request.getArrivalEarlyTime());
			in0.addProperty("arrivalLateTime", request.getArrivalLateTime());
			in0.addProperty("backAmount", request.getBackAmount());
			in0.addProperty("backRates", request.getBackRates());
			in0.addProperty("checkInDate", request.getCheckInDate());
			in0.addProperty("checkOutDate", request.getCheckOutDate());
			in0.addProperty("cityId", request.getCityId());
			in0.addProperty("cityName", request.getCityName());
			in0.addProperty("contacter_Email", request.getContacterEmail());
			in0.addProperty("contacter_Mobile", request.getContacterMobile());
			in0.addProperty("contacter_Name", request.getContacterName());
			in0.addProperty("creditCard_CardNumber", request.getCreditCardCardNumber());
			in0.addProperty("creditCard_HolderName", request.getCreditCardHolderName());
			in0.addProperty("creditCard_IDNumber", request.getCreditCardIDNumber());
			in0.addProperty("creditCard_IDType", request.getCreditCardIDType());
			in0.addProperty("creditCard_ValidMonth", request.getCreditCardValidMonth());
			in0.addProperty("creditCard_ValidYear", request.getCreditCardValidYear());
			in0.addProperty("creditCard_VeryfyCode", request.getCreditCardVeryfyCode());
			in0.addProperty("guestNames", request.getGuestNames());
			in0.addProperty("guestNum", request.getGuestNum());
			in0.addProperty("hotelID", request.getHotelID());
			in0.addProperty("hotelName", request.getHotelName());
			
			// Container for the per-night entries, each itself named in0 and added as a child
			// object. An empty list still sends an empty container. A null list makes size()
			// throw, which ends the try and reports the exception through msg.
			SoapObject mHotelPriceAndPoints = new SoapObject(namespace, "hotelPriceAndPointlist");
			for(int i =0 ;i < request.getHotelPriceAndPointlist().size(); i++){
				SoapObject mHotelPriceAndPoint = new SoapObject(namespace, "in0");
				
				mHotelPriceAndPoint.addProperty("backpoint", request.getHotelPriceAndPointlist().get(i).getBackpoint());
				mHotelPriceAndPoint.addProperty("data", request.getHotelPriceAndPointlist().get(i).getData());
				mHotelPriceAndPoint.addProperty("price", request.getHotelPriceAndPointlist().get(i).getPrice());
				mHotelPriceAndPoints.addSoapObject(mHotelPriceAndPoint);
			}
			
			in0.addProperty("hotelPriceAndPointlist", mHotelPriceAndPoints);
			// When surety details are present they become a nested hotelorderinputsurety object
			// whose field names follow the HotelSuretyInfo getters. When they are absent the
			// property is still added with a null value, so in0 contains it either way.
			if(request.getSuretyInfo() != null){
				HotelSuretyInfo suretyInfo = request.getSuretyInfo();
				SoapObject objSurety = new SoapObject(namespace, "hotelorderinputsurety");
				objSurety.addProperty("arriveEndTime", suretyInfo.getArriveEndTime());
				objSurety.addProperty("arriveStatTime", suretyInfo.getArriveStatTime());
				objSurety.addProperty("changeRule", suretyInfo.getChangeRule());
				objSurety.addProperty("dateType", suretyInfo.getDateType());
				objSurety.addProperty("dayNum", suretyInfo.getDayNum());
				objSurety.addProperty("description", suretyInfo.getDescription());
				objSurety.addProperty("endDate", suretyInfo.getEndDate());
				objSurety.addProperty("gage", suretyInfo.getGage());
				objSurety.addProperty("garanteeRulesTypeCode", suretyInfo.getGaranteeRulesTypeCode());
				objSurety.addProperty("hourNum", suretyInfo.getHourNum());
				objSurety.addProperty("isArriveTimeVouch", suretyInfo.getIsArriveTimeVouch());
				objSurety.addProperty("isChange", suretyInfo.getIsChange());
				objSurety.addProperty("isHaveBreakFast", suretyInfo.getIsHaveBreakFast());
				objSurety.addProperty("isRoomCountVouch", suretyInfo.getIsRoomCountVouch());
				objSurety.addProperty("isTomorrow", suretyInfo.getIsTomorrow());
				objSurety.addProperty("remark", suretyInfo.getRemark());
				objSurety.addProperty("roomCount", suretyInfo.getRoomCount());
				objSurety.addProperty("startDate", suretyInfo.getStartDate());
				objSurety.addProperty("timeNum", suretyInfo.getTimeNum());
				objSurety.addProperty("vouchMoneyType", suretyInfo.getVouchMoneyType());
				objSurety.addProperty("weekSet", suretyInfo.getWeekSet());                              
				in0.addProperty("hotelorderinputsurety", objSurety);
			}else{
				in0.addProperty("hotelorderinputsurety", null);
			}
			in0.addProperty("hydj", request.getMemberGrade());
			in0.addProperty("hyid", request.getMemberId());
			in0.addProperty("imei", request.getImei());
			in0.addProperty("isSurety", request.getIsSurety());
			in0.addProperty("mobile", request.getMobile());
			in0.addProperty("notifyType", request.getNotifyType());
			// A fixed value sent for every order, independent of anything in the request.
			in0.addProperty("orderType", "665");
			in0.addProperty("payType", request.getPayType());
			in0.addProperty("pid", request.getPid());
			in0.addProperty("ratePlanID", request.getRatePlanID());
			in0.addProperty("roomID", request.getRoomID());
			in0.addProperty("roomName", request.getRoomName());
			in0.addProperty("roomNum", request.getRoomNum());
			in0.addProperty("specialASK_Roommand", request.getSpecialASKRoommand());
			in0.addProperty("totalPrice", request.getTotalPrice());
			in0.addProperty("whichProduct", request.getWhichProduct());
			saoplist.add(in0);
			
			// The reply is read by property name. Any exception raised while reading ends the try
			// and is reported in msg, leaving the later response fields unset.
			SoapObject soapResult = new WebserviceUtil().getSoapObject(namespace, methodSubmitOrder, url, saoplist);
			response.setCancelDeadline(Common.ObjectToString(soapResult.getProperty("cancelDeadline")));
			// Kept in a local as well as on the response because it decides which message is
			// reported below.
			code = Common.ObjectToString(soapResult.getProperty("code"));
			response.setCode(code);
			response.setGuaranteeMoney(Common.ObjectToString(soapResult.getProperty("guaranteeMoney")));
			response.setHotelOrderId(Common.ObjectToString(soapResult.getProperty("hotelOrderId")));
			response.setMemberScore(Common.ObjectToString(soapResult.getProperty("hyjf")));
			response.setTotalPrice(Common.ObjectToString(soapResult.getProperty("totalPrice")));
			
			// "0" means success and yields an empty msg; any other code, including an empty one,
			// copies the server's msg.
			if("0".equals(code)){
				msg = "";
			}else{
				msg = Common.ObjectToString((soapResult.getProperty("msg")));
			}
            
            
		}catch (Exception e){
			// msg is only assigned after the last call that can throw, so it is still empty
			// whenever this runs and becomes the exception text. An exception without a message
			// gives the string "null" through string concatenation.
			msg += e.getMessage();
			
		}finally{
			// Set in finally, so the returned response always carries a msg, whether the call
			// succeeded, the server reported an error or an exception was caught.
			response.setMsg(msg);
			
		}
		
		return response;
	
	}
	
	
	/**
	 * Queries all hotel orders of one member and returns a HotelOrderList with code, orderList and
	 * msg. The member id is the positional argument in0. msg follows the same rules as in
	 * doSubmit: empty for "0", the server's msg otherwise, and the exception text on failure.
	 */
	public HotelOrderList getOrderListByMemberId(String memberid) {
		HotelOrderList response = new HotelOrderList();
		String msg = "";
		try{
			
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("in0",memberid);
			
			WebserviceUtil wUtil = new WebserviceUtil();
			SoapObject object = wUtil.getSoapObject(namespace, methodQueryOrderListByMemberId, url, map);

			// toString is called directly on the property, so a reply without code throws here.
			// The exception is caught and the list is never set on the response.
			response.setCode(object.getProperty("code").toString());
			
			ArrayList<HotelOrder> orderList = new ArrayList<HotelOrder>();
			// orderList must be a nested object whose children are the orders; each child is read
			// by index and copied field by field into a new HotelOrder.
			SoapObject orders = (SoapObject) object.getProperty("orderList");
			for(int i=0;i<orders.getPropertyCount();i++){
				HotelOrder ho = new HotelOrder();
				SoapObject order= (SoapObject) orders.getProperty(i);
					
				ho.setBackMoney(Common.ObjectToString(order.getProperty("backMoney")));
				ho.setCheckInDate(Common.ObjectToString(order.getProperty("checkInDate")));
				ho.setCheckOutDate(Common.ObjectToString(order.getProperty("checkOutDate")));
				ho.setCityId(Common.ObjectToString(order.getProperty("cityId")));
				ho.setCityName(Common.ObjectToString(order.getProperty("cityName")));
				// A few reply names differ from setter names, e.g. guestNames feeds setGuest_name
				// and arrivalLateTime feeds setArriveLatestTime.
				ho.setGuest_name(Common.ObjectToString(order.getProperty("guestNames")));
				ho.setHotelName(Common.ObjectToString(order.getProperty("hotelName")));
				ho.setHotelAddress(Common.ObjectToString(order.getProperty("hotelAddress")));
				ho.setHotelTel(Common.ObjectToString(order.getProperty("hotelTel")));
				ho.setHotelOrderId(Common.ObjectToString(order.getProperty("hotelOrderId")));
				ho.setOrderDate(Common.ObjectToString(order.getProperty("orderDate")));
				ho.setOrderStatus(Common.ObjectToString(order.getProperty("orderStatus")));
				ho.setPayType(Common.ObjectToString(order.getProperty("payType")));
				ho.setRoomName(Common.ObjectToString(order.getProperty("roomName")));
				ho.setRoomNum(Common.ObjectToString(order.getProperty("roomNum")));
				ho.setTotalPrice(Common.ObjectToString(order.getProperty("totalPrice")));
				ho.setArriveLatestTime(Common.ObjectToString(order.getProperty("arrivalLateTime")));
				ho.setContacter_Name(Common.ObjectToString(order.getProperty("contacter_Name")));
				ho.setContacter_Mobile(Common.ObjectToString(order.getProperty("contacter_Mobile")));
				ho.setHotelId(Common.ObjectToString(order.getProperty("hotelId")));
				
				orderList.add(ho);
			}
			// Set only after every order has been parsed, so a failure inside the loop leaves the
			// response without any list.
			response.setOrderList(orderList);
			
			// msg first takes the code and is then replaced, ending as empty for "0" or as the
			// server's msg otherwise.
			msg = Common.ObjectToString((object.getProperty("code")));
			
			if("0".equals(msg)){
				msg = "";
			}else{
				msg = Common.ObjectToString((object.getProperty("msg")));
			}
            
            
		}catch (Exception e){
			msg += e.getMessage();
			
		}finally{
			response.setMsg(msg);
			
		}
		
		return response;
	
	}


	/**
	 * Uses the same request and parsing as getOrderListByMemberId, with the order state sent as a
	 * second positional argument, in1, after the member id.
	 */
	public HotelOrderList getOrderListByHyidAndOrderState(String memberid, String state) {
		
		HotelOrderList response = new HotelOrderList();
		String msg = "";
		try{
			
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("in0",memberid);
			// in1 must follow in0; the LinkedHashMap keeps this insertion order when the arguments
			// are sent.
			map.put("in1",state);
			
			WebserviceUtil wUtil = new WebserviceUtil();
			SoapObject object = wUtil.getSoapObject(namespace, methodQueryOrderListByHyidAndOrderState, url, map);

			response.setCode(object.getProperty("code").toString());
			
			ArrayList<HotelOrder> orderList = new ArrayList<HotelOrder>();
			SoapObject orders = (SoapObject) object.getProperty("orderList");
			for(int i=0;i<orders.getPropertyCount();i++){
				HotelOrder ho = new HotelOrder();
				SoapObject order= (SoapObject) orders.getProperty(i);
					
				ho.setBackMoney(Common.ObjectToString(order.getProperty("backMoney")));
				ho.setCheckInDate(Common.ObjectToString(order.getProperty("checkInDate")));
				ho.setCheckOutDate(Common.ObjectToString(order.getProperty("checkOutDate")));
				ho.setCityId(Common.ObjectToString(order.getProperty("cityId")));
				ho.setCityName(Common.ObjectToString(order.getProperty("cityName")));
				ho.setGuest_name(Common.ObjectToString(order.getProperty("guestNames")));
				ho.setHotelName(Common.ObjectToString(order.getProperty("hotelName")));
				ho.setHotelAddress(Common.ObjectToString(order.getProperty("hotelAddress")));
				ho.setHotelTel(Common.ObjectToString(order.getProperty("hotelTel")));
				ho.setHotelOrderId(Common.ObjectToString(order.getProperty("hotelOrderId")));
				ho.setOrderDate(Common.ObjectToString(order.getProperty("orderDate")));
				ho.setOrderStatus(Common.ObjectToString(order.getProperty("orderStatus")));
				ho.setPayType(Common.ObjectToString(order.getProperty("payType")));
				ho.setRoomName(Common.ObjectToString(order.getProperty("roomName")));
				ho.setRoomNum(Common.ObjectToString(order.getProperty("roomNum")));
				ho.setTotalPrice(Common.ObjectToString(order.getProperty("totalPrice")));
				ho.setArriveLatestTime(Common.ObjectToString(order.getProperty("arrivalLateTime")));
				ho.setContacter_Name(Common.ObjectToString(order.getProperty("contacter_Name")));
				ho.setContacter_Mobile(Common.ObjectToString(order.getProperty("contacter_Mobile")));
				// This copy does not set hotelId, so orders from this query keep whatever
				// HotelOrder gives that field by default.
				orderList.add(ho);
			}
			response.setOrderList(orderList);
			
			msg = Common.ObjectToString((object.getProperty("code")));
			
			if("0".equals(msg)){
				msg = "";
			}else{
				msg = Common.ObjectToString((object.getProperty("msg")));
			}
            
            
		}catch (Exception e){
			msg += e.getMessage();
			
		}finally{
			response.setMsg(msg);
			
		}
		
		return response;
	
	
	}
	
	/**
	 * Cancels one order by id and maps the reply's resultCode to an int: "1" gives 1, "0" gives 0,
	 * and any other value gives 2, e.g. "3" or an empty string yields 2. There is no try here, so
	 * exceptions from the call or from reading the reply reach the caller.
	 */
	public int cancellOrderHotel(String orderID){
		int status = 0;
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("orderId", orderID);
		saoplist.add(in0);
		SoapObject soapResult = new WebserviceUtil().getSoapObject(namespace, cancelHotelOrder, url, saoplist);
		// Logs the server's msg and resultCode to standard output before the status is derived.
		System.out.println("取消订单 " + soapResult.getProperty("msg") + " " +  soapResult.getProperty("resultCode"));
		status = "1".equals(Common.ObjectToString(soapResult.getProperty("resultCode"))) ? 1 : "0".equals(Common.ObjectToString(soapResult.getProperty("resultCode"))) ? 0 : 2;
		return status;
		
		
	}
	
}
