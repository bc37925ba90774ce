/*
 * Client for three SOAP operations of a flight web service: low-price flight search, stop-over
 * (transfer) lookup and cabin list lookup. Each public method copies the same seven fields of a
 * queryflightInfoInput into an "in0" request object and sends it through
 * WebserviceUtil.getSoapObject with this class's namespace, endpoint and one method name. It then
 * copies named response properties into an output bean through Common.ObjectToString. Each method
 * catches any exception itself and writes a fixed failure text into the output's message field, so
 * callers always get an output object and never an exception. Values already copied before the
 * failure are kept.
 */
package com.drabevo.frtravel.net.flight;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.newflight.SearchCanbinOutput;
import com.drabevo.frtravel.model.newflight.canbinClass;
import com.drabevo.frtravel.model.newflight.queryLowflightListOutput;
import com.drabevo.frtravel.model.newflight.queryTransferOutput;
import com.drabevo.frtravel.model.newflight.queryflightInfoInput;
import com.drabevo.frtravel.model.newflight.segementInfo;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class FlightNewDao {
	
	/**
	 * Both the request elements and the call are built in this namespace; all three operations
	 * share it and the endpoint below.
	 */
	private String namespace = "http://queryFlightBean.bean.newFlight.ws.drabevo.com";
	/**
	 * Only a path at first; the constructor puts the server address in front of it, so it is a
	 * complete URL only after construction.
	 */
	private String url = "/xfirews/newFlightInfo";
	/**
	 * Operation names passed to getSoapObject; each must match the service's method name exactly.
	 */
	private String methodQueryFlight = "queryLowPrice";
	private String mthodQueryTransfer = "queryTransfer";
	private String methodQueryCabins = "queryCanbinList";

	/**
	 * Reads the server_ip string resource, so ctx must be able to resolve resources. Each instance
	 * prefixes the path once, so a new instance never doubles the prefix.
	 */
	public FlightNewDao(Context ctx) {
		url = ctx.getResources().getString(R.string.server_ip)+url;
	}

	/**
	 * Returns one output holding the header fields and, for each returned segment that has a cabin
	 * list, a segementInfo with its cabins.
	 */
	public queryLowflightListOutput getFlightList(queryflightInfoInput input) {
		queryLowflightListOutput queryflightlist = new queryLowflightListOutput();
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			// The element must be named "in0" in the shared namespace; the service reads its
			// parameters from this element.
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty("airCode", input.getAirCode());
			in0.addProperty("arriveCityCode", input.getArriveCityCode());
			in0.addProperty("classType", input.getClassType());
			// Always sent empty here, whatever input holds. The transfer and cabin queries below send
			// input.getFlightNo() instead.
			in0.addProperty("flightNo", "");
			in0.addProperty("flightType", input.getFlightType());
			in0.addProperty("takeOffCitycode", input.getTakeOffCitycode());
			in0.addProperty("takeOffDate", input.getTakeOffDate());
			saoplist.add(in0);
			WebserviceUtil connection = new WebserviceUtil();
			SoapObject response = connection.getSoapObject(namespace,
					methodQueryFlight, url, saoplist);

			// Header fields are set before the segment list is parsed. A failure while parsing
			// segments therefore leaves these values set alongside the failure message.
			queryflightlist.setResultCode(Common.ObjectToString(response.getProperty("resultCode")));
			queryflightlist.setResultmsg(Common.ObjectToString(response.getProperty("resultmsg")));
			queryflightlist.setyCanbinPrice(Common.ObjectToString(response.getProperty("yCanbinPrice"))); 
			queryflightlist.setPsFees(Common.ObjectToString(response.getProperty("psFees")));
			queryflightlist.setDepartDate(Common.ObjectToString(response.getProperty("departDate")));
			
			// The cast assumes the list is a complex element. Any other type throws
			// ClassCastException, which the catch below turns into the failure message.
			SoapObject segments = (SoapObject) response.getProperty("segementList");
			List<segementInfo> flightinfos = new ArrayList<segementInfo>();
			// With no segment list in the response, setSegementList is never called, so the
			// output's list stays at whatever its own default is.
			if (segments != null) {
				for (int i = 0; i < segments.getPropertyCount(); i++) {
					segementInfo flightinfo = new segementInfo();
					// Each child of segementList is read as one segment, so the loop count equals
					// the number of returned segments. For example, 3 children give at most 3
					// entries.
					SoapObject soap = (SoapObject) segments.getProperty(i);
					flightinfo.setFlightNo(Common.ObjectToString(soap.getProperty("flightNo")));
					flightinfo.setAircode(Common.ObjectToString(soap.getProperty("aircode")));
					flightinfo.setArriveAirportName(Common.ObjectToString(soap.getProperty("arriveAirportName")));
					flightinfo.setArriveTime(Common.ObjectToString(soap.getProperty("arriveTime")));
					flightinfo.setChdFuel(Common.ObjectToString(soap.getProperty("chdFuel")));
					flightinfo.setChdTax(Common.ObjectToString(soap.getProperty("chdTax")));
					flightinfo.setTakeOffTime(Common.ObjectToString(soap.getProperty("takeOffTime")));
					flightinfo.setPlanesty(Common.ObjectToString(soap.getProperty("planesty")));
					flightinfo.setTakeOffAirportName(Common.ObjectToString(soap.getProperty("takeOffAirportName")));
					
					flightinfo.setTax(Common.ObjectToString(soap.getProperty("tax")));
					flightinfo.setFuel(Common.ObjectToString(soap.getProperty("fuel")));
					flightinfo.setTransfer(Common.ObjectToString(soap.getProperty("transfer")));
					flightinfo.setArriveCity(Common.ObjectToString(soap.getProperty("arriveCity"))); 
					flightinfo.setDepartCity(Common.ObjectToString(soap.getProperty("departCity")));
					// A segment is built and filled before this check, but it is only added to the
					// list once its cabins are read.
					SoapObject canbinObj = (SoapObject) soap.getProperty("canbinList");
					// segments without a cabin list are left out
					if(Common.IsStringNull(canbinObj)){
						continue;
					}
					// Cabins are copied one by one in response order, with the same twelve fields
					// that getCanbinList reads.
					List<canbinClass> berthinfos = new ArrayList<canbinClass>();
					for (int j = 0; j < canbinObj.getPropertyCount(); j++) {
						SoapObject canbinItem = (SoapObject) canbinObj.getProperty(j);
						canbinClass berthinfo = new canbinClass();
						berthinfo.setAdultPrice(Common.ObjectToString(canbinItem.getProperty("adultPrice")));
						berthinfo.setClassType(Common.ObjectToString(canbinItem.getProperty("classType")));
						berthinfo.setChdClassCode(Common.ObjectToString(canbinItem.getProperty("chdClassCode")));
						berthinfo.setChildPrice(Common.ObjectToString(canbinItem.getProperty("childPrice")));
						berthinfo.setCabin(Common.ObjectToString(canbinItem.getProperty("cabin")));
						berthinfo.setCount(Common.ObjectToString(canbinItem.getProperty("count")));
						berthinfo.setDiscount(Common.ObjectToString(canbinItem.getProperty("discount")));
						berthinfo.setEndoresInfo(Common.ObjectToString(canbinItem.getProperty("endoresInfo")));
						berthinfo.setInfantPrice(Common.ObjectToString(canbinItem.getProperty("infantPrice")));
						berthinfo.setRefundInfo(Common.ObjectToString(canbinItem.getProperty("refundInfo")));
						berthinfo.setRerouteInfo(Common.ObjectToString(canbinItem.getProperty("rerouteInfo")));
						berthinfo.setSellPrice(Common.ObjectToString(canbinItem.getProperty("sellPrice")));
						berthinfos.add(berthinfo);
					}
					flightinfo.setCanbinList(berthinfos);
					flightinfos.add(flightinfo);
				}
				// The list is attached only after the whole loop finishes. An exception in any
				// segment therefore leaves no partial list on the output.
				queryflightlist.setSegementList(flightinfos);
			}
		} catch (Exception ex) {
			// The catch replaces only resultmsg; resultCode keeps any value already read from the
			// response.
			queryflightlist.setResultmsg("获取航班列表时发生错误！");
		} finally {

		}
		return queryflightlist;
	}
	/**
	 * 获取经停信息
	 */
	public queryTransferOutput getTransfer(queryflightInfoInput input){
		queryTransferOutput transferOutput = new queryTransferOutput();
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("airCode", input.getAirCode());
			in0.addProperty("arriveCityCode", input.getArriveCityCode());
			in0.addProperty("classType", input.getClassType());
			// Unlike getFlightList, the caller's flight number is sent here, so the lookup applies
			// to that one flight.
			in0.addProperty("flightNo", input.getFlightNo());
			in0.addProperty("flightType", input.getFlightType());
			in0.addProperty("takeOffCitycode", input.getTakeOffCitycode());
			in0.addProperty("takeOffDate", input.getTakeOffDate());
			saoplist.add(in0);
			WebserviceUtil connection = new WebserviceUtil();
			// Uses the same endpoint and namespace as the search and differs only in the operation
			// name.
			SoapObject response = connection.getSoapObject(namespace, mthodQueryTransfer, url, saoplist);
			// The response property names are read exactly as written here. Changing a key string
			// changes which element is read, and a key the response lacks is passed to
			// ObjectToString as whatever getProperty returns.
			transferOutput.setReslutcode(Common.ObjectToString(response.getProperty("reslutcode")));
			transferOutput.setResultmessage(Common.ObjectToString(response.getProperty("resultmessage")));
			transferOutput.setTransferCity(Common.ObjectToString(response.getProperty("transferCity")));
			transferOutput.setLeaveTime(Common.ObjectToString(response.getProperty("leaveTime")));
			transferOutput.setReachTime(Common.ObjectToString(response.getProperty("reachTime")));
			transferOutput.setRemark(Common.ObjectToString(response.getProperty("remark")));
		 }catch (Exception ex) {
				// Only resultmessage is overwritten; fields set before the exception keep their
				// values.
				transferOutput.setResultmessage("获取经停信息失败");
		  }finally{}
			return transferOutput;
	}
	/**
	 * 获取舱位明细列表
	 */
	public SearchCanbinOutput getCanbinList(queryflightInfoInput input){
		SearchCanbinOutput query = new SearchCanbinOutput();
		try{
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace,"in0");
			in0.addProperty("airCode", input.getAirCode());
			in0.addProperty("arriveCityCode", input.getArriveCityCode());
			in0.addProperty("classType", input.getClassType());
			in0.addProperty("flightNo", input.getFlightNo());
			in0.addProperty("flightType", input.getFlightType());
			in0.addProperty("takeOffCitycode", input.getTakeOffCitycode());
			in0.addProperty("takeOffDate", input.getTakeOffDate());
			saoplist.add(in0);
			WebserviceUtil connection = new WebserviceUtil();
			SoapObject response = connection.getSoapObject(namespace, methodQueryCabins, url, saoplist);
			query.setResultcode(Common.ObjectToString(response.getProperty("resultcode")));
			query.setResultmessage(Common.ObjectToString(response.getProperty("resultmessage")));
			// "canbin" is read as a list element whose children are cabin entries.
			SoapObject canbin = (SoapObject) response.getProperty("canbin");
			List<canbinClass> canbinlist = new ArrayList<canbinClass>();
			// If the response has no cabin element, the loop is skipped and an empty list is still
			// attached below.
			if(canbin != null ){
				for(int i = 0; i < canbin.getPropertyCount(); i++){
					canbinClass canbinInfo = new canbinClass();
					SoapObject canbinobj = (SoapObject) canbin.getProperty(i);
					canbinInfo.setAdultPrice(Common.ObjectToString(canbinobj.getProperty("adultPrice")));
					canbinInfo.setClassType(Common.ObjectToString(canbinobj.getProperty("classType")));
					canbinInfo.setChdClassCode(Common.ObjectToString(canbinobj.getProperty("chdClassCode")));
					canbinInfo.setChildPrice(Common.ObjectToString(canbinobj.getProperty("childPrice")));
					canbinInfo.setCabin(Common.ObjectToString(canbinobj.getProperty("cabin")));
					canbinInfo.setCount(Common.ObjectToString(canbinobj.getProperty("count")));
					canbinInfo.setDiscount(Common.ObjectToString(canbinobj.getProperty("discount")));
					canbinInfo.setEndoresInfo(Common.ObjectToString(canbinobj.getProperty("endoresInfo")));
					canbinInfo.setInfantPrice(Common.ObjectToString(canbinobj.getProperty("infantPrice")));
					canbinInfo.setRefundInfo(Common.ObjectToString(canbinobj.getProperty("refundInfo")));
					canbinInfo.setRerouteInfo(Common.ObjectToString(canbinobj.getProperty("rerouteInfo")));
					canbinInfo.setSellPrice(Common.ObjectToString(canbinobj.getProperty("sellPrice")));
					canbinlist.add(canbinInfo);
				}
			}
			// Set on every successful call, so callers get a non-null list unless an exception
			// occurred first.
			query.setCanbin(canbinlist);
		}catch(Exception ex){
			// The cabin list is not set when an exception is caught, so the output holds only the
			// failure message and any result code read before it.
			query.setResultmessage("获取舱位信息失败");
		}finally{
			
		}
		return query;
	}
}
