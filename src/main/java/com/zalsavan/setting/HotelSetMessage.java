/*
 * Talks to the hotel-setting SOAP web service: it saves a member's HotelSet as a new or updated
 * record, deletes one by id, and queries a member's records. Each call builds its parameters,
 * sends them through WebserviceUtil to the address formed in the constructor, and reads the
 * reply's info property or its HotelSet entries. Failures are not thrown; they come back as text
 * in the returned string or in HotelSetResponse's message. The calls block on the network, so
 * SettingHotel runs them on a worker thread.
 */
package com.zalsavan.setting;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.WebserviceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 宾馆设置接口操作
 */
public class HotelSetMessage {

	/**
	 * Holds only the path; the constructor prefixes the server address, so the full URL exists
	 * only after construction.
	 */
	private String URL = "/xfirews/hotelSetting";
	private final static String NAMESPACE = "http://entity.usercenter.trade.cococ.cc";

	/**
	 * Static, so one value is shared by all instances. addHotelSet uses a local name of its own
	 * instead.
	 */
	private static String methodName = "addHotelSet";

	public HotelSetMessage(Context c) {
		URL = c.getResources().getString(R.string.server_ip) + URL;
	}

	/**
	 * 宾馆设置参数保存
	 */
	public String addHotelSet(HotelSet hset, String typename) {
		System.out.println("嘎嘎" + hset);
		String message = "";
		
		// All record fields travel inside one complex parameter named in0, while the delete and
		// query calls pass simple name-value maps.
		List<SoapObject> map = new ArrayList<SoapObject>();
		SoapObject in0 = new SoapObject(NAMESPACE, "in0");
		in0.addProperty("memberid", hset.getMemberid());
		in0.addProperty("showImage", hset.getShowImage());
		in0.addProperty("cityid", hset.getCityid());
		in0.addProperty("city", hset.getCity());
		in0.addProperty("hotelid", hset.getHotelid());
		in0.addProperty("hotel", hset.getHotel());
		in0.addProperty("hsid", hset.getHsid());
		
		String methodName;
		// 类型为 add 时调用新增接口，否则调用更新接口
		if ("add".equals(typename)) {
			methodName = "addHotelSet";
		} else {
			methodName = "updateHotelSet";
		}
		map.add(in0);
		try {
			WebserviceUtil wu = new WebserviceUtil();
			// Sends the request under the method name chosen above, to the full address built in
			// the constructor.
			SoapObject so = wu.getSoapObject(NAMESPACE, methodName, URL, map);
			message = Common.ObjectToString(so.getProperty("info"));

		} catch (Exception e) {message += e.getMessage();
		} finally {

		}
		return message;
	}
	
	/**
	 * 宾馆设置参数删除
	 */
	public String delHotelSet(String  bid) {
		String message = "";
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("bid", bid);
		try {
			WebserviceUtil wu = new WebserviceUtil();
			// On an exception the error text is appended, so a failed delete returns a non-empty string.
			SoapObject so = wu.getSoapObject(NAMESPACE, "delHotelSet", URL, map);
			message = Common.ObjectToString(so.getProperty("info"));
		} catch (Exception e) {message += e.getMessage();
		} finally {

		}
		return message;
	}
	
	/**
	 * 获取设置信息
	 */
	public HotelSetResponse queryHotelSetByMemberId(String  memberid) {
		String message = "";
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		// The member id is sent as the single parameter in0.
		map.put("in0", memberid);
		HotelSetResponse response = new HotelSetResponse();
		try {
			List<HotelSet> hotelSetList = new ArrayList<HotelSet>();
			WebserviceUtil wu = new WebserviceUtil();
			SoapObject so = wu.getSoapObject(NAMESPACE, "queryHotelSetByMemberId", URL, map);
			Object obj = so.getPropertySafely("HotelSet");
			// A HotelSet entry in the reply selects the list branch; otherwise the reply's info
			// text, if there is any, becomes the message.
			if (!Common.IsStringNull(obj)) {
				for (int i=0;i<so.getPropertyCount();i++) {
					// Each child of the reply is cast to SoapObject; a child of another type
					// throws ClassCastException, which the catch below turns into the failure
					// message.
					SoapObject sp = (SoapObject) so.getProperty(i);
					HotelSet hset = new HotelSet();
					hset.setMemberid(Common.ObjectToString(sp.getProperty("memberid")));
					hset.setShowImage(Common.ObjectToString(sp.getProperty("showImage")));
					hset.setCityid(Common.ObjectToString(sp.getProperty("cityid")));
					hset.setCity(Common.ObjectToString(sp.getProperty("city")));
					hset.setHotelid(Common.ObjectToString(sp.getProperty("hotelid")));
					hset.setHotel(Common.ObjectToString(sp.getProperty("hotel")));
					hset.setHsid(Common.ObjectToString(sp.getProperty("hsid")));
					hotelSetList.add(hset);
				}
				// Set only after the whole loop, so a failure part-way through leaves the
				// response's default empty list rather than a partial one.
				response.setHotelSetList(hotelSetList);
			}else{
				Object info = so.getPropertySafely("info");
				if (!Common.IsStringNull(info)&& !"".equals(info) ) {
					message = info.toString();
				}
				
			}
		} catch (Exception e) {
			message += "获取设置信息失败";
		} finally {

		}
		
		// Reached on every path that returns, so the response carries either the reply's info
		// text, the failure text or an empty string.
		response.setMessage(message);
		return response;
	}
	
}
