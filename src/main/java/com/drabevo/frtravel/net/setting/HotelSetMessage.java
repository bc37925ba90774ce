/*
 * Client for the hotelSetting SOAP service that adds, updates, deletes and lists a member's hotel
 * preferences. Requests are posted through WebserviceUtil to the endpoint built in the
 * constructor; replies are read as strings via Common.ObjectToString, and the service's "info"
 * text or a failure text is handed back to the caller.
 */
package com.drabevo.frtravel.net.setting;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.WebserviceUtil;
import com.zalsavan.setting.HotelSet;
import com.zalsavan.setting.HotelSetResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HotelSetMessage {
	/**
	 * Relative path; the constructor prepends the server_ip string resource.
	 */
	private String URL="/xfirews/hotelSetting";
	private static final String  NAMESPACE= "http://entity.usercenter.trade.cococ.cc";
	
	private static String methodName = "addHotelSet";
	
	public HotelSetMessage(Context c){
		this.URL=c.getResources().getString(R.string.server_ip)+this.URL;
	}
	
	public String addHotelSet(HotelSet hset,String typename){
		System.out.println("嘎嘎"+hset);
		String message="";
		List<SoapObject> map=new ArrayList<SoapObject>();
		// in0 is built outside the try, so a null hset throws to the caller before any request is
		// sent.
		SoapObject in0=new SoapObject(NAMESPACE,"in0");
		in0.addProperty("memberid", hset.getMemberid());
		in0.addProperty("showImage", hset.getShowImage());
		in0.addProperty("cityid", hset.getCityid());
		in0.addProperty("city", hset.getCity());
		in0.addProperty("hotelid", hset.getHotelid());
		in0.addProperty("hotel", hset.getHotel());
		in0.addProperty("hsid", hset.getHsid());
		String methodName;
		// Only "add" picks addHotelSet; any other value, null included, picks updateHotelSet.
		if ("add".equals(typename)) {
			methodName="addHotelSet";
		}else {
			methodName="updateHotelSet";
		}
		map.add(in0);
		try{
			WebserviceUtil soapUtil=new WebserviceUtil();
			SoapObject hotelsMsg=soapUtil.getSoapObject(NAMESPACE, methodName, this.URL, map);
				message=Common.ObjectToString(hotelsMsg.getProperty("info"));
		}catch (Exception e) {
			// An exception with no message yields the text "null".
			message+=e.getMessage();
		}finally{
			
		}
		return message;
	}
	//删除酒店设置
	public String delHotelSet(String bid){
		// Failures append the exception message to this result.
		String message="";
		LinkedHashMap<String, String>map=new LinkedHashMap<String, String>();
		map.put("bid",bid);
		try{
			WebserviceUtil soapUtil=new WebserviceUtil();
			// This call uses the map overload, sending bid as a plain string parameter.
			SoapObject object=soapUtil.getSoapObject(NAMESPACE, "delHotelSet", this.URL, map);
			message=Common.ObjectToString(object.getProperty("info"));
		}catch (Exception e) {
			message+=e.getMessage();
		}finally{
			
		}
		return message;
	}
	//查询酒店设置信息
	public HotelSetResponse queryHotelSetByMemberId(String memberid){
		String message="";
		LinkedHashMap<String, String>map=new LinkedHashMap<String,String>();
		map.put("in0", memberid);
		HotelSetResponse response=new HotelSetResponse();
		try{
			List<HotelSet> hotelSetList=new ArrayList<HotelSet>();
			WebserviceUtil soapUtil=new WebserviceUtil();
			SoapObject object=soapUtil.getSoapObject(NAMESPACE, "queryHotelSetByMemberId", this.URL, map);
			// The HotelSet lookup only picks the branch; the loop then reads every property of the
			// reply, not only those named HotelSet, and casts each to SoapObject.
			Object obj = object.getPropertySafely("HotelSet");
			if(!Common.IsStringNull(obj)){
				// One HotelSet is built per child in reply order, e.g. a reply with three children
				// gives a three-element list.
				for(int i=0;i<object.getPropertyCount();i++){
					SoapObject hotelSet=(SoapObject)object.getProperty(i);
					HotelSet hset=new HotelSet();
					hset.setMemberid(Common.ObjectToString(hotelSet.getProperty("memberid")));
					hset.setShowImage(Common.ObjectToString(hotelSet.getProperty("showImage")));
					hset.setCityid(Common.ObjectToString(hotelSet.getProperty("cityid")));
					hset.setCity(Common.ObjectToString(hotelSet.getProperty("city")));
					hset.setHotelid(Common.ObjectToString(hotelSet.getProperty("hotelid")));
					hset.setHotel(Common.ObjectToString(hotelSet.getProperty("hotel")));
					hset.setHsid(Common.ObjectToString(hotelSet.getProperty("hsid")));
					hotelSetList.add(hset);
				}
				// The list is set only after the loop ends, so a cast or lookup failure inside it
				// leaves no list in the response.
				response.setHotelSetList(hotelSetList);
			}else {
				Object info=object.getPropertySafely("info");
				if(!Common.IsStringNull(info)&&!"" .equals(info))	{
					message=info.toString();
					}
			}
		}catch (Exception e) {
			// The message is still empty at this point, so appending leaves just the fixed failure
			// text.
			message+="获取设置信息失败";
		}finally{
			
		}
		// An empty message goes with a parsed list or a reply without usable info.
		response.setMessage(message);
		return response;
	}
}
