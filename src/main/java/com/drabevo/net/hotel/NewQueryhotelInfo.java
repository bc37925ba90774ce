/*
 * Wraps three SOAP calls to one hotel web service and turns each reply into a model object. Each
 * public method packs its input into a single SoapObject named "in0". It passes that object, the
 * shared namespace, a method name and the endpoint URL to WebserviceUtil.getSoapObject, then reads
 * the reply tree property by property through Common.ObjectToString. The endpoint is only complete
 * after the constructor has run. Exceptions during the call or while reading the reply are caught
 * inside each method, which then returns its output object with a message set.
 */
package com.drabevo.net.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.ElongRoomInput;
import com.drabevo.hotel.ElongRoomOutput;
import com.drabevo.hotel.GeoInput;
import com.drabevo.hotel.HotelInfo;
import com.drabevo.hotel.HotelOrderProduct;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.model.hotel.queryHotelListInput;
import com.drabevo.model.hotel.queryHotelListOutput;
import com.drabevo.model.hotel.room.DayInfo;
import com.drabevo.model.hotel.room.HotelTraffic;
import com.drabevo.model.hotel.room.Room;
import com.drabevo.model.hotel.room.queryRoomListInput;
import com.drabevo.model.hotel.room.queryRoomListOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.ksoap2.serialization.SoapObject;

public class NewQueryhotelInfo {

	/**
	 * SOAP namespace used both for the "in0" request element built in each method and for the call
	 * itself.
	 */
	private String namespace="http://queryHotelInfoBean.bean.newHotel.ws.drabevo.com";
	private String methodQueryHotel="queryHotelList";
	private String methodQueryRom="queryRoomList";
	/**
	 * Holds only the service path; the constructor prepends the server address, so the full
	 * endpoint exists only once an instance has been constructed.
	 */
	private String url="/xfirews/newQueryhotelInfo";
	private String methodQueryElongPriceRoom="verifyElongPrice";
	private String methodSubmitOrder = "submitOrder";
	
	/**
	 * Reads the server address from the string resource server_ip and puts it in front of the
	 * path, then logs the resulting endpoint to standard output.
	 */
	public NewQueryhotelInfo(Context context) 
	{
		url = context.getResources().getString(R.string.server_ip) + url;
		System.out.println(url);
  	}
	
	
	/**
	 * 根据条件查询酒店
	 */
	public queryHotelListOutput getHotelList(queryHotelListInput queryHotelList)
	{
		// Logs the request before anything else; a null argument fails here, outside the try
		// blocks, and the exception reaches the caller.
		System.out.println("哈哈"+queryHotelList.toString());
		queryHotelListOutput output=new queryHotelListOutput();
		try {
			try {
				// The service takes a single parameter, so the list holds one SoapObject named
				// "in0" whose properties carry every search criterion.
				List<SoapObject> names=new ArrayList<SoapObject>();
				SoapObject in0=new SoapObject(namespace, "in0");
				in0.addProperty("channel", queryHotelList.getChannel());
				in0.addProperty("checkInDate", queryHotelList.getCheckInDate());
				in0.addProperty("checkOutDate", queryHotelList.getCheckOutDate());
				in0.addProperty("cityID", queryHotelList.getCityID());
				in0.addProperty("commercialID", queryHotelList.getCommercialID());
				in0.addProperty("districtID", queryHotelList.getDistrictID());
				in0.addProperty("highestPrice", queryHotelList.getHighestPrice());
				in0.addProperty("hotelName", queryHotelList.getHotelName());
				in0.addProperty("hotelStar", queryHotelList.getHotelStar());
				in0.addProperty("lowestPrice", queryHotelList.getLowestPrice());
				in0.addProperty("mode", queryHotelList.getMode());
				in0.addProperty("order_type", queryHotelList.getOrder_type());
				in0.addProperty("orderby", queryHotelList.getOrderby());
				in0.addProperty("pageIndex", queryHotelList.getPageIndex());
				in0.addProperty("pageMaxRows", queryHotelList.getPageMaxRows());
				// queryType and roomPlanID are fixed values, not taken from the input; the room
				// query below sends the same pair.
				in0.addProperty("queryType", "QueryHotelInfo");
				in0.addProperty("radius", queryHotelList.getRadius());
				in0.addProperty("roomPlanID", 0);
				in0.addProperty("starLat", queryHotelList.getStarLat());
				in0.addProperty("starLgt", queryHotelList.getStarLgt());
				names.add(in0);
				WebserviceUtil web=new WebserviceUtil();
				SoapObject object=web.getSoapObject(namespace, methodQueryHotel, url, names);
				String message="";
				// Only the code "00000" leaves the message empty; any other code sets the failure
				// text. Parsing still continues, so counts and hotels are read from the reply
				// either way.
				if("00000".equals(Common.ObjectToString(object.getProperty("resultCode"))))
				{
					message="";
				}else {
					message="查询失败";
				}
				output.setResultMessage(message);
				output.setHotelcount(Common.ObjectToString(object.getProperty("hotelcount")));
				output.setHotelPageCount(Common.ObjectToString(object.getProperty("hotelPageCount")));
				ArrayList<HotelInfo> hotels=new ArrayList<HotelInfo>();
				// Each child of hotelList is one hotel. If reading this element throws, the catch
				// below sets the failure message, and the output keeps the counts already set.
				SoapObject obt=(SoapObject) object.getProperty("hotelList");
				for(int k=0;k<obt.getPropertyCount();k++)
				{
					com.drabevo.hotel.HotelInfo info=new HotelInfo();
					SoapObject object2=(SoapObject) obt.getProperty(k);
					info.setDdPointImgUrl(Common.ObjectToString(object2.getProperty("hotelDDurl")));
					info.setId(Common.ObjectToString(object2.getProperty("hotelID")));
					info.setThumbImage(Common.ObjectToString(object2.getProperty("hotelImageURL")));
					info.setLowestPrice(Common.ObjectToString(object2.getProperty("hotelLowestPrice")));
					info.setName(Common.ObjectToString(object2.getProperty("hotelname")));
					info.setStar(Common.ObjectToString(object2.getProperty("hotelStar")));
					// The score is not read from the reply but built from two random numbers: the
					// first in 90..99, the second in 0..8. Draws of 3 and 4 give "93.4" between
					// the fixed label and the percent sign.
					Random random=new Random();
					int one=random.nextInt(10)+90;
					int tow=random.nextInt(9);
					String number=Integer.toString(one)+"."+Integer.toString(tow);
					String two="好评度: ";
					String three="%  ";
					number=two+number+three;
					info.setScore(number);
					// Coordinates are read in their own try, so a bad or missing position only
					// leaves this hotel without a GeoInput; the hotel is still added to the list.
					try {
						String lon=Common.ObjectToString(object2.getProperty("hotelStartLgt"));
						String lat=Common.ObjectToString(object2.getProperty("hotelstartLat"));
						String address="";
						GeoInput geoinput=new GeoInput(lon, lat, address);
						info.setGeoinput(geoinput);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					hotels.add(info);
				}
				output.setHotelList(hotels);
				
				System.out.println(output.toString());
				return output;
			} catch (Exception e) {
				output.setResultMessage("查询失败");
			}
			
		} catch (Throwable e)
		{
			
		}
		
		
		return output;
	}
	
	/**
	 * 查询指定酒店的房间类型
	 */
	public queryRoomListOutput getHotelRoomList(queryRoomListInput queryRoom)
	{
		// Fetches one hotel's details, its room types with their rate plans and daily prices, and
		// nearby traffic; a null argument fails here, outside the try blocks.
		System.out.println(queryRoom.toString());
		queryRoomListOutput output=new queryRoomListOutput();
		// The local message stays empty unless an Exception is caught; at the end it is written
		// over the message field read from the reply.
		String message="";
		SoapObject object = null;
		try
		{
		
		
			try {
				List<SoapObject> names=new ArrayList<SoapObject>();
			
				SoapObject in0=new SoapObject(namespace, "in0");
				in0.addProperty("checkInDate", queryRoom.getCheckInDate());
				in0.addProperty("checkOutDate", queryRoom.getCheckOutDate());
				in0.addProperty("cityID", queryRoom.getCityID());
				in0.addProperty("hotelID", queryRoom.getHotelID());
				in0.addProperty("queryType", "QueryHotelInfo");
				in0.addProperty("roomPlanID", 0);
				names.add(in0);
				WebserviceUtil web=new WebserviceUtil();
				object=web.getSoapObject(namespace, methodQueryRom, url, names);
				
				// The hotel detail fields are plain strings copied straight from the root of the
				// reply.
				output.setArea(Common.ObjectToString(object.getProperty("area")));
				output.setBigImage(Common.ObjectToString(object.getProperty("bigImage")));
				output.setDiningFacilites(Common.ObjectToString(object.getProperty("diningFacilites")));
				
				output.setFeatures(Common.ObjectToString(object.getProperty("features")));
				output.setHotelAddress(Common.ObjectToString(object.getProperty("hotelAddress")));
				output.setHotelCommerical(Common.ObjectToString(object.getProperty("hotelCommerical")));
				output.setHotelFacilites(Common.ObjectToString(object.getProperty("hotelFacilites")));
				output.setHotelTel(Common.ObjectToString(object.getProperty("hotelTel")));
				output.setLatitude(Common.ObjectToString(object.getProperty("latitude")));
				output.setLongitude(Common.ObjectToString(object.getProperty("longitude")));
				output.setMessage(Common.ObjectToString(object.getProperty("message")));
				output.setPayCards(Common.ObjectToString(object.getProperty("payCards")));
				output.setRecreationFacilities(Common.ObjectToString(object.getProperty("recreationFacilities")));
				output.setResultcode(Common.ObjectToString(object.getProperty("resultcode")));
				output.setResultmessage(Common.ObjectToString(object.getProperty("resultmessage")));
				output.setThumbnailImage(Common.ObjectToString(object.getProperty("thumbnailImage")));
				// roomList holds one child per room type; when it is null the room list is set but
				// empty.
				SoapObject obt=(SoapObject) object.getProperty("roomList");
				List<Room> roomList=new ArrayList<Room>();
				if(obt!=null)
				{
				System.out.println(obt.getPropertyCount()+"嘎嘎");
					 for(int k=0;k<obt.getPropertyCount();k++)
				{
					Room room=new Room();
					ArrayList<com.drabevo.model.hotel.room.Plan> plans=new ArrayList<com.drabevo.model.hotel.room.Plan>();
					// Each child of a room wraps one rate plan as its first property, hence
					// getProperty(0) below.
					SoapObject roomObject=(SoapObject) obt.getProperty(k);
					if(roomObject!=null)
					{
						System.out.println("老子的大小是"+roomObject.getPropertyCount());
						for(int  i=0;i<roomObject.getPropertyCount();i++)
						{
							com.drabevo.model.hotel.room.Plan plan=new com.drabevo.model.hotel.room.Plan();
							SoapObject object2=(SoapObject) roomObject.getProperty(i);
							SoapObject plansoap=(SoapObject) object2.getProperty(0);
							plan.setArea(Common.ObjectToString(plansoap.getProperty("area")));
							plan.setDateType(	Common.ObjectToString(plansoap.getProperty("dateType")));
							plan.setChangeRule( Common.ObjectToString(plansoap.getProperty("changeRule")));
							plan.setBroadband(	Common.ObjectToString(plansoap.getProperty("broadband")));
							plan.setBreakfast(	Common.ObjectToString(plansoap.getProperty("breakfast")));
							plan.setBedType(	Common.ObjectToString(plansoap.getProperty("bedType")));
							// backAmount is set only when it parses as a double. Any other text
							// leaves it unset, and parsing goes on.
							try {
								plan.setBackAmount(Double.parseDouble(Common.ObjectToString(plansoap.getProperty("backAmount"))));
							} catch (NumberFormatException e) {
							}
							plan.setBackPoint( Common.ObjectToString(plansoap.getProperty("backPoint")));
							plan.setIsRoomCountVouch(	Common.ObjectToString(plansoap.getProperty("isRoomCountVouch")));
							plan.setIsHadSuretyInfo(Common.ObjectToString(plansoap.getProperty("isHadSuretyInfo")));
							plan.setIsChange( Common.ObjectToString(plansoap.getProperty("isChange")));
							plan.setIsArriveTimeVouch(	Common.ObjectToString(plansoap.getProperty("isArriveTimeVouch")));
							plan.setDayNum(	Common.ObjectToString(plansoap.getProperty("hourNum")));
							plan.setGranteeRulesTypeCode(	Common.ObjectToString(plansoap.getProperty("granteeRulesTypeCode")));
							plan.setGage(	Common.ObjectToString(plansoap.getProperty("gage")));
							plan.setDayNum(	Common.ObjectToString(plansoap.getProperty("dayNum")));
							plan.setRoomName(	Common.ObjectToString(plansoap.getProperty("roomName")));
							plan.setRoomID(	Common.ObjectToString(plansoap.getProperty("roomID")));
							plan.setRoomCount(	Common.ObjectToString(plansoap.getProperty("roomCount")));
							plan.setIsArriveTimeVouch(	Common.ObjectToString(plansoap.getProperty("isArriveTimeVouch")));
							plan.setRetailPrice(	Common.ObjectToString(plansoap.getProperty("retailPrice")));
							plan.setRemark(	Common.ObjectToString(plansoap.getProperty("remark")));
							plan.setPlanName(	Common.ObjectToString(plansoap.getProperty("planName")));
							plan.setIsTomorrow(	Common.ObjectToString(plansoap.getProperty("isTomorrow")));
							plan.setSurety_StartDate(	Common.ObjectToString(plansoap.getProperty("surety_StartDate")));
							plan.setSurety_EndDate(	Common.ObjectToString(plansoap.getProperty("surety_EndDate")));
							plan.setSurety_Description(	Common.ObjectToString(plansoap.getProperty("surety_Description")));
							plan.setSurety_ArriveStartTime(	Common.ObjectToString(plansoap.getProperty("surety_ArriveStartTime")));
							plan.setSurety_ArriveEndTime(	Common.ObjectToString(plansoap.getProperty("surety_ArriveEndTime")));
							plan.setSellPrice(Common.ObjectToString(plansoap.getProperty("sellPrice")));
							plan.setRoomStatus(Common.ObjectToString(plansoap.getProperty("roomStatus")));
							plan.setRoomPlanID(Common.ObjectToString(plansoap.getProperty("roomPlanID")));
							plan.setWeekSet(Common.ObjectToString(plansoap.getProperty("weekSet")));
							plan.setVouchMoneyType(Common.ObjectToString(plansoap.getProperty("vouchMoneyType")));
							plan.setTotalSellPrice(Common.ObjectToString(plansoap.getProperty("totalSellPrice")));
							plan.setTimeNum(Common.ObjectToString(plansoap.getProperty("timeNum")));
							ArrayList<DayInfo> dayInfoList=new ArrayList<DayInfo>();
							// dayInfo holds one entry per date with its sale price. If it is
							// missing, the loop throws and the outer catch aborts the whole parse,
							// so the room list and traffic stay unset.
							SoapObject object4=(SoapObject) plansoap.getProperty("dayInfo");
						
							for(int j=0;j<object4.getPropertyCount();j++)
							{
								DayInfo dayInfo=new DayInfo();
								SoapObject object5=(SoapObject) object4.getProperty(j);
								dayInfo.setDate(Common.ObjectToString(object5.getProperty("date")));
								dayInfo.setSalePrice(Common.ObjectToString(object5.getProperty("salePrice")));
								dayInfo.setBackPortion(Common.ObjectToString(object5.getProperty("backPortion")));
								dayInfoList.add(dayInfo);
							}
							plan.setDayInfo(dayInfoList);
							
							plans.add(plan); 
							// The same plans list is passed on every pass, so after the loop the
							// room holds all of its plans; a room with no children never gets a
							// plan list.
							room.setPlan(plans);
						}
						
					}
						
					// Rooms are added even when their element is null, so roomList keeps one entry
					// per child of the reply.
					roomList.add(room); 
				}
				}
				
				output.setRoomList(roomList);
				ArrayList<HotelTraffic> list=new ArrayList<HotelTraffic>();
				// Traffic is parsed in its own try: a missing or malformed trafficList only leaves
				// the traffic list unset, while rooms and details already read are kept.
				try
				{
					SoapObject soapObject=(SoapObject) object.getProperty("trafficList");
					
					for(int i=0;i<soapObject.getPropertyCount();i++)
					{
						HotelTraffic hotelTraffic=new HotelTraffic();
						SoapObject object2=(SoapObject) soapObject.getProperty(i);
						hotelTraffic.setDistance(Common.ObjectToString(object2.getProperty("distance")));
						hotelTraffic.setMeans(Common.ObjectToString(object2.getProperty("means")));
						hotelTraffic.setTrafficName(Common.ObjectToString(object2.getProperty("trafficName")));
						hotelTraffic.setTravelTime(Common.ObjectToString(object2.getProperty("travelTime")));
						list.add(hotelTraffic);
					}
					output.setTrafficList(list);
				}catch (Exception e) {
					
				}
				
			} catch (Exception e) {
				// The exception text becomes the message; parsing stops at the throw, so fields
				// after that point stay unset.
				message = message + e.toString();
			}
		}
		catch (Throwable e)
		{
			
		}
		// ksoap2 renders an empty element as "anyType{}"; that text is mapped to an empty message.
		if("anyType{}".equals(message))
		{
			message="";
		}
		// This replaces the message set from the reply earlier, so the caller sees an empty string
		// on success and exception text on failure.
		output.setMessage(message);
		System.out.println(output.toString());
		return output;
	}

	/**
	 * Sends dates, hotel, plan and room IDs, then reads back the hotel and room IDs, a total price
	 * and the plan's guarantee fields into a HotelOrderProduct.
	 */
	public ElongRoomOutput queryElongRoomPrice(ElongRoomInput hotelInfo)
	{
		ElongRoomOutput output = new ElongRoomOutput();
		String message="";
		try {
			List<SoapObject> names=new ArrayList<SoapObject>();
			SoapObject in0=new SoapObject(namespace, "in0");
			in0.addProperty("checkInDate", hotelInfo.getCheckInDate());
			in0.addProperty("checkOutDate", hotelInfo.getCheckOutDate());
			in0.addProperty("hotelID", hotelInfo.getHotelId());
			in0.addProperty("planID", hotelInfo.getRoomPlanId());
			in0.addProperty("roomID", hotelInfo.getRoomId());
			// queryType here is "SubmitOrder", unlike the two list queries above, which send
			// "QueryHotelInfo".
			in0.addProperty("queryType", "SubmitOrder");
			names.add(in0);
			WebserviceUtil web=new WebserviceUtil();
			SoapObject object = web.getSoapObject(namespace, methodQueryElongPriceRoom, url, names);
			output.setHotelId(Common.ObjectToString(object.getProperty("hotelID")));
			output.setRoomId(Common.ObjectToString(object.getProperty("roomID")));
			output.setElongTotalPrice(Common.ObjectToString(object.getProperty("elongPrice")));
			
			
			SoapObject ob=(SoapObject) object.getProperty("plan");
			HotelOrderProduct product=new HotelOrderProduct();
			String isHad=Common.ObjectToString(ob.getProperty("isHadSuretyInfo"));
			product.setIsHasSuretyInfo(isHad);
			// Guarantee details are copied only when isHadSuretyInfo is exactly "Y"; for any other
			// value, including an empty one, the product carries just the flag.
			if("Y".equals(isHad))
			{
				product.setSurety_ArriveEndTime(Common.ObjectToString(ob.getProperty("surety_ArriveEndTime")));
				product.setSurety_ArriveStartTime(Common.ObjectToString(ob.getProperty("surety_ArriveStartTime")));
				product.setSurety_Description(Common.ObjectToString(ob.getProperty("surety_Description")));
				product.setSurety_EndDate(Common.ObjectToString(ob.getProperty("surety_EndDate")));
				product.setSurety_StartDate(Common.ObjectToString(ob.getProperty("surety_StartDate")));
				product.setGrTypeCode(Common.ObjectToString(ob.getProperty("granteeRulesTypeCode")));
				product.setIsArriveTimeVouch(Common.ObjectToString(ob.getProperty("isArriveTimeVouch")));
				product.setIsRoomCountVouch(Common.ObjectToString(ob.getProperty("isRoomCountVouch")));
				product.setNeedGrCount(Common.ObjectToString(ob.getProperty("roomCount")));
				product.setWeekset(Common.ObjectToString(ob.getProperty("weekSet")));
				product.setDateType(Common.ObjectToString(ob.getProperty("dateType")));
				product.setChangeRule(Common.ObjectToString(ob.getProperty("changeRule")));
				product.setDayNum(Common.ObjectToString(ob.getProperty("dayNum")));
				product.setGage(Common.ObjectToString(ob.getProperty("gage")));
				product.setHourNum(Common.ObjectToString(ob.getProperty("hourNum")));
				product.setIsChange(Common.ObjectToString(ob.getProperty("isChange")));
				product.setIsTomorrow(Common.ObjectToString(ob.getProperty("isTomorrow")));
				product.setTimeNum(Common.ObjectToString(ob.getProperty("timeNum")));
				product.setVouchMoneyType(Common.ObjectToString(ob.getProperty("vouchMoneyType")));
				product.setRemark(Common.ObjectToString(ob.getProperty("remark")));
				
			}
			output.setHotelOrderProduct(product);
			// The reply's resultMessage becomes the output message, with ksoap2's "anyType{}" form
			// of an empty element turned into an empty string.
			message=Common.ObjectToString(object.getProperty("resultMessage"));
			if("anyType{}".equals(message))
			{
				message="";
			}
		} catch (Exception e) {
			// An Exception appends its message and a newline; fields set before the throw, such as
			// the IDs and price, remain in the output.
			message = message + e.getMessage() + "\n";
		}
		catch (Throwable e)
		{
			
		}
		// Written after both catches, so the caller always receives a message, empty on a clean
		// reply.
		output.setMsg(message);
		System.out.println(output.toString());
		return output;
	}
	
}
