/*
 * Sends a hotel booking to a SOAP web service and turns the reply into a HotelOrderSubmitResponse.
 * The constructor builds the endpoint from a server address resource, and doSubmit copies the
 * request's fields into a single SoapObject with two nested objects, one listing per-date price
 * and points entries and one carrying the guarantee rules. The reply's properties are read back as
 * strings, and problems are reported through the response's message text rather than by throwing.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HotelSubmitDao {
	private String namespace = "http://HotelOrderBean.bean.InternallyHotel.ws.drabevo.com";
	private String url = "/xfirews/intenallyHotelOrder";
	private String methodSubmitOrder = "submitOrder";
	/**
	 * Kept so doSubmit can read the hotel order type from Constant.
	 */
	Context context;

	public HotelSubmitDao(Context context) {
		// Prefixes the relative service path with the server_ip string resource, so url becomes an
		// absolute address; the namespace stays as declared.
		this.url = context.getResources().getString(R.string.server_ip) + url;
		System.out.println(url);
		this.context = context;
	}

	/**
	 * Exceptions raised inside the try are caught and their message ends up in the response's msg,
	 * so callers inspect msg and the code rather than catching.
	 */
	public HotelOrderSubmitResponse doSubmit(HotelOrderSubmitRequest req) {
		System.out.println(req.toString());
		HotelOrderSubmitResponse resInfo = new HotelOrderSubmitResponse();
		String msg = "";
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			// All order, contact, guest and card fields go into this one object; the keys written
			// here are the element names the service receives, so renaming a key changes the
			// request.
			SoapObject sinfo = new SoapObject(namespace, "in0");
			sinfo.addProperty("arrivalEarlyTime", req.getArrivalEarlyTime());
			sinfo.addProperty("arrivalLateTime", req.getArrivalLateTime());
			sinfo.addProperty("backAmount", req.getBackAmount());
			sinfo.addProperty("backrates", req.getBackRates());
			sinfo.addProperty("certificate_number", req.getCreditCardIDNumber());
			sinfo.addProperty("certificate_type", req.getCreditCardIDType());
			sinfo.addProperty("checkInDate", req.getCheckInDate());
			sinfo.addProperty("checkOutDate", req.getCheckOutDate());
			sinfo.addProperty("creditCardNumber", req.getCreditCardCardNumber());
			sinfo.addProperty("creditCardUserName",req.getCreditCardHolderName());
			sinfo.addProperty("cityID", req.getCityId());
			sinfo.addProperty("cityname", req.getCityName());
			sinfo.addProperty("contactemail", req.getContacterEmail());
			sinfo.addProperty("contactmobile", req.getContacterMobile());
			sinfo.addProperty("contactName", req.getContacterName());
			sinfo.addProperty("creditCard_validMonth",req.getCreditCardValidMonth());
			sinfo.addProperty("creditCard_validYear",req.getCreditCardValidYear());
			sinfo.addProperty("creditCard_veryfyCode",req.getCreditCardVeryfyCode());
			sinfo.addProperty("guestName", req.getGuestNames());
			sinfo.addProperty("guestNumber", req.getGuestNum());
			sinfo.addProperty("hotelID", req.getHotelID());
			sinfo.addProperty("hotelName", req.getHotelName());
			sinfo.addProperty("hydj", req.getMemberGrade());
			sinfo.addProperty("hyID", req.getMemberId());
			sinfo.addProperty("imei", req.getImei());
			sinfo.addProperty("isSurety", req.getIsSurety());
			sinfo.addProperty("mobile", req.getMobile());
			sinfo.addProperty("notifyType", req.getNotifyType());
			sinfo.addProperty("paytype", req.getPayType());
			sinfo.addProperty("pid", req.getPid());
			sinfo.addProperty("ratePlanID", req.getRatePlanID());
			sinfo.addProperty("roomID", req.getRoomID());
			sinfo.addProperty("roomName", req.getRoomName());
			sinfo.addProperty("roomNum", req.getRoomNum());
			sinfo.addProperty("specialAsk_room", req.getSpecialASKRoommand());
			sinfo.addProperty("totalPrice", req.getTotalPrice());
			sinfo.addProperty("whichProduct", req.getWhichProduct());
			// Unlike the other properties, the order type comes from Constant using the stored
			// context instead of from the request.
			sinfo.addProperty("orderType", Constant.getHotelOrderType(this.context));
			sinfo.addProperty("spreadId", req.getSpreadId());
			SoapObject mHotelPriceAndPoints = new SoapObject(namespace, "in1");
			// Adds one HotelPriceAndPoint child per list entry; an empty list sends an empty
			// container, and a null list throws inside the try, so the failure is reported through
			// msg.
			for (int i = 0; i < req.getHotelPriceAndPointlist().size(); i++) {
				SoapObject mHotelPriceAndPoint = new SoapObject(namespace, "HotelPriceAndPoint");
				mHotelPriceAndPoint.addProperty("backPoint", req.getHotelPriceAndPointlist().get(i).getBackpoint());
				mHotelPriceAndPoint.addProperty("date", req.getHotelPriceAndPointlist().get(i).getData());
				mHotelPriceAndPoint.addProperty("price", req.getHotelPriceAndPointlist().get(i).getPrice());
				mHotelPriceAndPoints.addSoapObject(mHotelPriceAndPoint);
			}
			sinfo.addProperty("backInfos", mHotelPriceAndPoints);
			HotelSuretyInfo suretyInfo = req.getSuretyInfo();
			// A missing guarantee object is replaced by a default HotelSuretyInfo so the
			// hotelSurety element is still sent, holding whatever that default returns.
			if (suretyInfo == null)
				suretyInfo = new HotelSuretyInfo();
			SoapObject objSurety = new SoapObject(namespace, "in2");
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
			objSurety.addProperty("isHaveBreakFast",suretyInfo.getIsHaveBreakFast());
			objSurety.addProperty("isRoomCountVouch",suretyInfo.getIsRoomCountVouch());
			objSurety.addProperty("isTomorrow", suretyInfo.getIsTomorrow());
			objSurety.addProperty("remark", suretyInfo.getRemark());
			objSurety.addProperty("roomCount", suretyInfo.getRoomCount());
			objSurety.addProperty("startDate", suretyInfo.getStartDate());
			objSurety.addProperty("timeNum", suretyInfo.getTimeNum());
			objSurety.addProperty("vouchMoneyType",suretyInfo.getVouchMoneyType());
			objSurety.addProperty("weekSet", suretyInfo.getWeekSet());
			sinfo.addProperty("hotelSurety", objSurety);
			// Only the combined object goes into the list; the price and guarantee objects travel
			// inside it.
			saoplist.add(sinfo);
			WebserviceUtil wu = new WebserviceUtil();
			/**
			 * 设置返回值
			 */
			SoapObject request = wu.getSoapObject(namespace, methodSubmitOrder, url, saoplist);
			// Response fields are filled before the code is checked, so a failed order can still
			// carry whatever values the service returned.
			resInfo.setCancelDeadline(Common.ObjectToString(request.getProperty("abolishDate")));
			String code = Common.ObjectToString(request.getProperty("resultCode"));
			resInfo.setCode(code);
			resInfo.setGuaranteeMoney(Common.ObjectToString(request.getProperty("assureAmount")));
			resInfo.setHotelOrderId(Common.ObjectToString(request.getProperty("orderID")));
			resInfo.setTotalPrice(Common.ObjectToString(request.getProperty("orderPrice")));
			resInfo.setMemberScore(Common.ObjectToString(request.getProperty("hyjf")));
			
			// A result code of exactly 00000 clears the message; any other code value copies
			// resultMessage into msg.
			if("00000".equals(code)){
				msg = "";
			}else{
				msg = Common.ObjectToString(request.getProperty("resultMessage"));
			}
		} catch (Exception e) {
			// Appends with +=, so if getMessage returns null the message becomes the text null;
			// fields set before the failure stay in resInfo.
			msg += e.getMessage();
		} finally {
		}
		resInfo.setMsg(msg);
		return resInfo;
	}
}
