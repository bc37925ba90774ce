/*
 * Sends a member's flight preference (departure and arrival city, airline) to the flightSetting
 * SOAP service to add, update, delete or load it. Each call builds its request, posts it through
 * WebserviceUtil to the endpoint built in the constructor, and reads back the reply's "info" text
 * or the settings fields as strings.
 */
package com.drabevo.frtravel.net.setting;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.setting.FlightSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FlightSetMessage {
	/**
	 * Holds the relative path until the constructor prepends the server_ip string resource.
	 */
	private String URL="/xfirews/flightSetting";
	private static final String  NAMESPACE= "http://entity.usercenter.trade.cococ.cc";
	
	private static String methodName = "addFlight";
	
	public FlightSetMessage(Context c){
		this.URL=c.getResources().getString(R.string.server_ip)+this.URL;
	}
	//保存机票设置（新增或修改）
	public String addFlight(FlightSet fset,String typename){
		String message="";
		List<SoapObject> saoplist=new ArrayList<SoapObject>();
		// The request is built outside the try, so an exception while reading fset, such as a null
		// fset, reaches the caller.
		SoapObject in0=new SoapObject(this.NAMESPACE,"in0");
		in0.addProperty("endcity",fset.getEndCityid());
		in0.addProperty("endcityName",fset.getEndCityName());
		in0.addProperty("flyCompany",fset.getFlyCompanyName());
		in0.addProperty("flyCompanyId",fset.getFlyCompanyid());
		in0.addProperty("memberid",fset.getMemberid());
		in0.addProperty("startcity",fset.getStartCityid());
		in0.addProperty("startcityName",fset.getStartCityName());
		in0.addProperty("fid", fset.getFid());
		saoplist.add(in0);
		String methodName;
		// Only the exact string "add" selects addFlight; anything else, null included, selects
		// updateFlight.
		if ("add".equals(typename)) {
			methodName="addFlight";
		}else {
			methodName="updateFlight";
		}
		try{
			 WebserviceUtil soapUtil=new WebserviceUtil();
			SoapObject flightsMsg=soapUtil.getSoapObject(this.NAMESPACE, methodName, this.URL, saoplist);
			message=Common.ObjectToString(flightsMsg.getProperty("info"));
		}catch (Exception e) {
			// Appending to "" gives the text "null" when the exception carries no message.
			message+=e.getMessage();
		}finally{
			
		}
		return message;
	}
	
	//删除机票设置
		public String delFlight(Long bid){
			LinkedHashMap<String, String>map=new LinkedHashMap<>();
			map.put("bid", bid.toString());
			// With no try block here, a null bid or a failed call throws to the caller instead of
			// becoming a message.
			SoapObject flightsMsg=new WebserviceUtil().getSoapObject(this.NAMESPACE, "delFlight", this.URL, map);
			String msg=Common.ObjectToString(flightsMsg.getProperty("info"));
			return msg;
			
		}
		
		
	//查找机票设置信息
		public FlightSet queryFlightByMemberId(String memberid){
			String message="";
			LinkedHashMap<String, String>map=new LinkedHashMap<String,String>();
			map.put("in0", memberid);
			FlightSet fset=new FlightSet();
			SoapObject flightSet = null;
			try{
				WebserviceUtil soapUtil=new WebserviceUtil();
				SoapObject object=soapUtil.getSoapObject(this.NAMESPACE, "queryFlightByMemberId", this.URL, map);
				// When FlightSet is present, the property at index 0 is read as the settings
				// object; otherwise a non-empty info value becomes the message and the fields stay
				// unset.
				if(object.hasProperty("FlightSet")){
					flightSet=(SoapObject)object.getProperty(0);
					fset.setEndCityid(Common.ObjectToString(flightSet.getProperty("endcity")));
					fset.setEndCityName(Common.ObjectToString(flightSet.getProperty("endcityName")));
					fset.setFid(Common.ObjectToString(flightSet.getProperty("fid")));
					fset.setFlyCompanyid(Common.ObjectToString(flightSet.getProperty("flyCompanyId")));
					fset.setFlyCompanyName(Common.ObjectToString(flightSet.getProperty("flyCompany")));
					fset.setMemberid(Common.ObjectToString(flightSet.getProperty("memberid")));
					fset.setStartCityid(Common.ObjectToString(flightSet.getProperty("startcity")));
					fset.setStartCityName(Common.ObjectToString(flightSet.getProperty("startcityName")));					
				}else{
					Object info=object.getPropertySafely("info");
					if(!Common.IsStringNull(info)&&!"" .equals(info))	{
						message=info.toString();
						}
				}
			}catch (Exception e) {
				// A fixed message replaces any text; fields copied before the failure stay in
				// fset.
				message="获取设置信息失败";
			}finally{
				
			}
			// An empty message goes with a parsed FlightSet or a reply without usable info.
			fset.setMessage(message);
			return fset;
			
		}
}
