/*
 * Sends requests to the international-hotel SOAP web service and turns its replies into the app's
 * bean objects. Each public method builds a request and sends it through WebserviceUtil with the
 * shared namespace, the absolute url set in the constructor and one of the four operation-name
 * fields. It then walks the returned SoapObject tree property by property, converting each leaf
 * with Common.ObjectToString. The destination and detail lookups send one string keyed in0 in a
 * LinkedHashMap. The hotel and room searches instead send a nested SoapObject named in0 whose
 * person property holds an in1 group of guests. Failures are never thrown to the caller; they
 * become a null list or a message on the returned bean.
 */
package com.drabevo.frtravel.net.globalhotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.gloablbean.Amenity;
import com.drabevo.frtravel.model.gloablbean.CancelPolicyInfo;
import com.drabevo.frtravel.model.gloablbean.CheckInPerson;
import com.drabevo.frtravel.model.gloablbean.HotelImgBean;
import com.drabevo.frtravel.model.gloablbean.HotelRoomInfo;
import com.drabevo.frtravel.model.gloablbean.RoomPriceInfo;
import com.drabevo.frtravel.model.gloablbean.RoombedInfo;
import com.drabevo.frtravel.model.gloablbean.destinationInfo;
import com.drabevo.frtravel.model.gloablbean.hotelDetailOutput;
import com.drabevo.frtravel.model.gloablbean.hotelInfoBean;
import com.drabevo.frtravel.model.gloablbean.hotelListInput;
import com.drabevo.frtravel.model.gloablbean.hotelListoutPut;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;
import com.drabevo.frtravel.model.gloablbean.hotelRoomOutputParamters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * No method changes any field after construction, so an instance holds no per-query state and can
 * serve several calls in sequence.
 */
public class GlobalHotelDao {
	
	private String namespace = "http://queryHotelInfoBean.bean.internationalHotel.ws.drabevo.com";
	/**
	 * This is a relative path until the constructor prepends the server_ip string resource; from
	 * then on every call uses the full endpoint.
	 */
	private String url = "/xfirews/internationalHotel";
	/**
	 * These operation names are passed as the method argument of each SOAP call, one per public
	 * method; queryRoomList sends queryHotelRoomInfo.
	 */
	private String queryHotelList = "queryHotelList";
	private String queryDestinationInfo="queryDestinationInfo";
	private String queryHotelRoomInfo="queryHotelRoomInfo";
	private String queryHotelDatail="queryHotelDatail";
	private Context context;
	

	public GlobalHotelDao(Context context) {
		super();
		// Field initialisers run before this body, so url still holds the relative path here. Each
		// instance prefixes its own copy exactly once, so creating several instances never doubles
		// the prefix.
		url=context.getResources().getString(R.string.server_ip)+url;
		this.context=context;

	}
	
	
	/**
	 * Looks up destinations matching a keyword. It returns null when the call or the parsing
	 * throws, and an empty list when the reply code differs from the literal checked below.
	 * Otherwise it returns one destinationInfo per child of the reply's destinationInfo property,
	 * in server order.
	 */
	public ArrayList<destinationInfo> queryDestinationInfo(String keyWord){
		
		LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();
		// in0 is the first-argument name used by every call in this class.
		saoplist.put("in0", keyWord);
		
		ArrayList<destinationInfo> destinationInfolist=new ArrayList<destinationInfo>();
		
		try {
			SoapObject result = new WebserviceUtil().getSoapObject(namespace,queryDestinationInfo, url, saoplist);
			System.out.println(result.toString());
			// Parsing happens only when the code, after passing through ObjectToString, equals
			// this literal exactly. Any other code falls through to the empty list created above.
			if("00000".equals(Common.ObjectToString(result.getProperty("code")))){
				destinationInfolist = new ArrayList<destinationInfo>();
				// The cast expects a SoapObject. If it fails, the exception reaches the catch and
				// the method returns null rather than a partial list.
				SoapObject destinationList=(SoapObject) result.getProperty("destinationInfo");	
				for(int i = 0; i < destinationList.getPropertyCount(); i++){
					destinationInfo mdestinationInfo=new destinationInfo();
					SoapObject doc = (SoapObject) destinationList.getProperty(i);
					mdestinationInfo.setDestinationID(Common.ObjectToString(doc.getProperty("destinationID")));
					mdestinationInfo.setDestinationNameCN(Common.ObjectToString(doc.getProperty("destinationNameCN")));
					mdestinationInfo.setDestinationNameEN(Common.ObjectToString(doc.getProperty("destinationNameEN")));
					mdestinationInfo.setRestinationName(Common.ObjectToString(doc.getProperty("restinationName")));
					destinationInfolist.add(mdestinationInfo);
				}
			}
			
		
		} catch (Exception e) {
			return null;
		}
		return destinationInfolist;
	}
	
	/**
	 * Searches hotels. On a matching code the bean gets an empty message, the two cache values and
	 * the hotel list. On any other code only the server's message is set and hotelList is not
	 * assigned. On an exception the message becomes a fixed Chinese failure text.
	 */
	public hotelListoutPut queryHotelList(hotelListInput hli) {
		hotelListoutPut mhotelListoutPut=new hotelListoutPut();
		try {
			List<SoapObject> saoplist=new ArrayList<SoapObject>();
			
			SoapObject in0 =new  SoapObject(namespace, "in0");
			in0.addProperty("checkInDate", hli.getCheckInDate());
			in0.addProperty("checkOutDate", hli.getCheckOutDate());
			// cityID is sent empty whatever the input holds; destinationID and hotelID come from
			// hli.
			in0.addProperty("cityID", "");
			in0.addProperty("destinationID", hli.getDestinationID());
			// The cache location and key sent here use the same names that the success branch
			// reads from the reply. The values from one response can therefore be copied into the
			// next hotelListInput, for example when only pageIndex changes.
			in0.addProperty("eanCacheLocation",hli.getEanCacheLocation());
			in0.addProperty("eanCatchKey", hli.getEanCatchKey());
			in0.addProperty("highPrice", hli.getHighPrice());
			in0.addProperty("highStart", hli.getHighStart());
			in0.addProperty("hotelID", hli.getHotelID());
			in0.addProperty("lowPrice", hli.getLowPrice());
			in0.addProperty("lowStart", hli.getLowStart());
			in0.addProperty("pageIndex", hli.getPageIndex());
			in0.addProperty("pageSize", hli.getPageSize());
			in0.addProperty("propertyName", hli.getPropertyName());
			in0.addProperty("sort", hli.getSort());
			
			SoapObject in1 =new  SoapObject(namespace, "in1");
			// One checkInPerson child is added to in1 per guest entry, in list order. For rooms
			// with 2 adults and 1 adult, in1 gets two children. A null person list throws here, so
			// no request is sent and the failure text is returned.
			for (CheckInPerson c : hli.getPerson()) {
				SoapObject in2 =new  SoapObject(namespace, "checkInPerson");
				in2.addProperty("childAges", c.getChildAges());
				in2.addProperty("numberOfChildren", c.getNumberOfChildren());
				in2.addProperty("numberOfAdults", c.getNumberOfAdults());
				in1.addSoapObject(in2);
			}
			in0.addProperty("person", in1);
			saoplist.add(in0);
			System.out.println(saoplist.toString()+"MMMMM");
			// This overload takes the list of SoapObject parameters instead of the string map used
			// by the single-string lookups.
			SoapObject result = new WebserviceUtil().getSoapObject(namespace,queryHotelList, url, saoplist);
			System.out.println("gg" + result.toString());
			if("00000".equals(Common.ObjectToString(result.getProperty("code")))){
				mhotelListoutPut.setMessage("");
				mhotelListoutPut.setEanCacheLocation(Common.ObjectToString(result.getProperty("eanCacheLocation")));
				mhotelListoutPut.setEanCatchKey(Common.ObjectToString(result.getProperty("eanCatchKey")));
				SoapObject hotelList=(SoapObject) result.getProperty("hotelList");	
				
				ArrayList<hotelInfoBean> hotelListss=new ArrayList<hotelInfoBean>();
				
				// Each child of hotelList becomes one hotelInfoBean, keeping server order. A child
				// that is not a SoapObject throws into the outer catch.
				for(int i = 0; i < hotelList.getPropertyCount(); i++){
					hotelInfoBean mhotelInfoBean=new hotelInfoBean();
					SoapObject doc = (SoapObject) hotelList.getProperty(i);
					mhotelInfoBean.setDdImgUrl(Common.ObjectToString(doc.getProperty("ddImgUrl")));
					mhotelInfoBean.setDdPoint(Common.ObjectToString(doc.getProperty("ddPoint")));
					mhotelInfoBean.setHighPrice(Common.ObjectToString(doc.getProperty("highPrice")));
					mhotelInfoBean.setHotelID(Common.ObjectToString(doc.getProperty("hotelID")));
					mhotelInfoBean.setHotelNameCn(Common.ObjectToString(doc.getProperty("hotelNameCn")));
					mhotelInfoBean.setHotelNameEn(Common.ObjectToString(doc.getProperty("hotelNameEn")));
					mhotelInfoBean.setImgUrl(Common.ObjectToString(doc.getProperty("imgUrl")));
					mhotelInfoBean.setLatitude(Common.ObjectToString(doc.getProperty("latitude")));
					mhotelInfoBean.setLocation(Common.ObjectToString(doc.getProperty("location")));
					mhotelInfoBean.setSellPrice(Common.ObjectToString(doc.getProperty("sellPrice")));
					mhotelInfoBean.setLongitude(Common.ObjectToString(doc.getProperty("longitude")));
					mhotelInfoBean.setStart(Common.ObjectToString(doc.getProperty("start")));
					hotelListss.add(mhotelInfoBean);
				}
				// The list is attached only after every entry is parsed. An exception part-way
				// leaves hotelList unset, while the cache fields above may already be filled and
				// the empty message is replaced by the failure text.
				mhotelListoutPut.setHotelList(hotelListss);
				
			}else{
				mhotelListoutPut.setMessage(Common.ObjectToString(result.getProperty("message")));
			}
			
			
		} catch (Exception e) {
			mhotelListoutPut.setMessage("失败");
		}
		return mhotelListoutPut;
	}
	/**
	 * Fetches rooms and rates for one hotel. Result handling follows queryHotelList. The request
	 * carries a fixed channel instead of the search and cache fields, and the message after an
	 * exception is a different fixed text.
	 */
	public hotelRoomOutputParamters queryRoomList(hotelRoomInputParamters hli) {
		hotelRoomOutputParamters mhotelListoutPut=new hotelRoomOutputParamters();
		try {
			List<SoapObject> saoplist=new ArrayList<SoapObject>();
			
			SoapObject in0 =new  SoapObject(namespace, "in0");
			in0.addProperty("checkInDate", hli.getCheckInDate());
			in0.addProperty("hotelID", hli.getHotelID());
			in0.addProperty("checkOutDate", hli.getCheckOutDate());
			// channel comes from Constant, not from the input, so every room query sends the same
			// value.
			in0.addProperty("channel", Constant.GHOTEL_CHANNEL);
			
			SoapObject in1 =new  SoapObject(namespace, "in1");
			for(CheckInPerson c:hli.getPerson()){
				SoapObject in2 =new  SoapObject(namespace, "checkInPerson");
				in2.addProperty("childAges", c.getChildAges());
				in2.addProperty("numberOfChildren", c.getNumberOfChildren());
				in2.addProperty("numberOfAdults", c.getNumberOfAdults());
				in1.addSoapObject(in2);
			}
			
			in0.addProperty("person", in1);
			saoplist.add(in0);
			System.out.println(saoplist.toString());
			SoapObject result = new WebserviceUtil().getSoapObject(namespace,queryHotelRoomInfo, url, saoplist);
			System.out.println("gg" + result.toString());
			if("00000".equals(Common.ObjectToString(result.getProperty("code")))){
				mhotelListoutPut.setMessage("");
				
				SoapObject roomList=(SoapObject) result.getProperty("roomList");	
				
				ArrayList<HotelRoomInfo> hotelListss=new ArrayList<HotelRoomInfo>();
				
				// Each room's flat fields are read first. An exception while reading them goes to
				// the outer catch and discards the whole room list, unlike the three nested lists
				// below.
				for(int i = 0; i < roomList.getPropertyCount(); i++){
					HotelRoomInfo mhotelInfoBean=new HotelRoomInfo();
					SoapObject doc = (SoapObject) roomList.getProperty(i);
					
					mhotelInfoBean.setAverageBaseRate(Common.ObjectToString(doc.getProperty("averageBaseRate")));
					mhotelInfoBean.setAverageRate(Common.ObjectToString(doc.getProperty("averageRate")));
					mhotelInfoBean.setBackAmount(Common.ObjectToString(doc.getProperty("backAmount")));
					mhotelInfoBean.setCancellationPolicy(Common.ObjectToString(doc.getProperty("cancellationPolicy")));
					mhotelInfoBean.setCouponDiscount(Common.ObjectToString(doc.getProperty("couponDiscount")));
					mhotelInfoBean.setCurrencyCode(Common.ObjectToString(doc.getProperty("currencyCode")));
					mhotelInfoBean.setCurrentAllotment(Common.ObjectToString(doc.getProperty("currentAllotment")));
					mhotelInfoBean.setDepositRequired(Common.ObjectToString(doc.getProperty("depositRequired")));
					mhotelInfoBean.setGuaranteeRequired(Common.ObjectToString(doc.getProperty("guaranteeRequired")));
					mhotelInfoBean.setImmediateChargeRequired(Common.ObjectToString(doc.getProperty("immediateChargeRequired")));
					mhotelInfoBean.setMinGuestAge(Common.ObjectToString(doc.getProperty("minGuestAge")));
					mhotelInfoBean.setNightlyRateTotal(Common.ObjectToString(doc.getProperty("nightlyRateTotal")));
					mhotelInfoBean.setNonRefundable(Common.ObjectToString(doc.getProperty("nonRefundable")));
					mhotelInfoBean.setRateCode(Common.ObjectToString(doc.getProperty("rateCode")));
					mhotelInfoBean.setRateDescription(Common.ObjectToString(doc.getProperty("rateDescription")));
					mhotelInfoBean.setRoomTypeCode(Common.ObjectToString(doc.getProperty("roomTypeCode")));
					mhotelInfoBean.setRoomTypeDescription(Common.ObjectToString(doc.getProperty("roomTypeDescription")));
					mhotelInfoBean.setSize(Common.ObjectToString(doc.getProperty("size")));
					mhotelInfoBean.setSupplierType(Common.ObjectToString(doc.getProperty("supplierType")));
					mhotelInfoBean.setSurchargeTotal(Common.ObjectToString(doc.getProperty("surchargeTotal")));
					mhotelInfoBean.setTaxRate(Common.ObjectToString(doc.getProperty("taxRate")));
					mhotelInfoBean.setTotal(Common.ObjectToString(doc.getProperty("total")));
					mhotelInfoBean.setOtherService(Common.ObjectToString(doc.getProperty("otherService")));
					mhotelInfoBean.setSmokingPreferences(Common.ObjectToString(doc.getProperty("smokingPreferences")));
				
				
				
					SoapObject nestedList;
					ArrayList<RoombedInfo> bedInfoss=new ArrayList<RoombedInfo>();
					// Each nested list has its own try. A missing or malformed bedInfo affects
					// only that list: entries parsed before the failure are kept and the room is
					// still added. This catch is silent, while the next two print the stack trace.
					try {
						nestedList=(SoapObject) doc.getProperty("bedInfo");
						for(int j = 0; j < nestedList.getPropertyCount(); j++){
							RoombedInfo bed=new RoombedInfo();
							SoapObject doc1 = (SoapObject) nestedList.getProperty(j);
							bed.setDescription(Common.ObjectToString(doc1.getProperty("description")));
							bed.setId(Common.ObjectToString(doc1.getProperty("id")));
							bedInfoss.add(bed);
						}
					} catch (Exception e) {
					
					}
					mhotelInfoBean.setBedInfo(bedInfoss);
					// The same variable is reused for each nested list. It is reassigned before
					// each loop, so nothing carries over from nestedList.
					ArrayList<CancelPolicyInfo> cancleListss=new ArrayList<CancelPolicyInfo>();
					try {
						nestedList=(SoapObject) doc.getProperty("cancleList");
						for(int j = 0; j < nestedList.getPropertyCount(); j++){
							CancelPolicyInfo cancelPolicy=new CancelPolicyInfo();
							SoapObject doc1 = (SoapObject) nestedList.getProperty(j);
							cancelPolicy.setAmount(Common.ObjectToString(doc1.getProperty("amount")));
							cancelPolicy.setCancelTime(Common.ObjectToString(doc1.getProperty("cancelTime")));
							cancelPolicy.setCurrencyCode(Common.ObjectToString(doc1.getProperty("currencyCode")));
							cancelPolicy.setNightCount(Common.ObjectToString(doc1.getProperty("nightCount")));
							cancelPolicy.setStartWindowHours(Common.ObjectToString(doc1.getProperty("startWindowHours")));
							cancelPolicy.setTimeZoneDescription(Common.ObjectToString(doc1.getProperty("timeZoneDescription")));
							cancelPolicy.setVersionId(Common.ObjectToString(doc1.getProperty("versionId")));
							cancleListss.add(cancelPolicy);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					mhotelInfoBean.setCancleList(cancleListss);
					
					
					ArrayList<RoomPriceInfo> priceListss=new ArrayList<RoomPriceInfo>();
					try {
						// These are the per-night price rows. Like the two lists above, a failed
						// or empty parse leaves an empty list, never null, on the room.
						nestedList=(SoapObject) doc.getProperty("priceList");
						for(int j = 0; j < nestedList.getPropertyCount(); j++){
							RoomPriceInfo price=new RoomPriceInfo();
							SoapObject doc1 = (SoapObject) nestedList.getProperty(j);
							price.setCurrentDay(Common.ObjectToString(doc1.getProperty("currentDay")));
							price.setNightlyRateTotal(Common.ObjectToString(doc1.getProperty("nightlyRateTotal")));
							price.setPraportion(Common.ObjectToString(doc1.getProperty("praportion")));
							price.setSellPrice(Common.ObjectToString(doc1.getProperty("sellPrice")));
							priceListss.add(price);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					mhotelInfoBean.setPriceList(priceListss);
					hotelListss.add(mhotelInfoBean);
				}
				// As in queryHotelList, roomList is assigned only after every room is built.
				mhotelListoutPut.setRoomList(hotelListss);
				
			}else{
				mhotelListoutPut.setMessage(Common.ObjectToString(result.getProperty("message")));
			}
			
			
		} catch (Exception e) {
			mhotelListoutPut.setMessage("未找到结果");
		}
		return mhotelListoutPut;
	}
	
	
	
	/**
	 * Loads full details for one hotel ID. Unlike the other calls, no reply code is checked; each
	 * field is read straight from the top level of the reply.
	 */
	public hotelDetailOutput queryHotelDatail(String hotelID){
		
		LinkedHashMap<String, String> saoplist = new LinkedHashMap<String, String>();
	
		hotelDetailOutput mhotelDetailOutput=new hotelDetailOutput();
		
		try {
			saoplist.put("in0", hotelID);
			SoapObject result = new WebserviceUtil().getSoapObject(namespace, queryHotelDatail, url, saoplist);
			System.out.println(result.toString());
			mhotelDetailOutput.setAddress(Common.ObjectToString(result.getProperty("address")));
			mhotelDetailOutput.setAreaInformation(Common.ObjectToString(result.getProperty("areaInformation")));
			mhotelDetailOutput.setCheckInTime(Common.ObjectToString(result.getProperty("checkInTime")));
			mhotelDetailOutput.setCity(Common.ObjectToString(result.getProperty("city")));
			mhotelDetailOutput.setConfidenceRating(Common.ObjectToString(result.getProperty("confidenceRating")));
			mhotelDetailOutput.setCountryCode(Common.ObjectToString(result.getProperty("countryCode")));
			mhotelDetailOutput.setHighRate(Common.ObjectToString(result.getProperty("highRate")));
			mhotelDetailOutput.setHotelId(Common.ObjectToString(result.getProperty("hotelId")));
			mhotelDetailOutput.setHotelInDestination(Common.ObjectToString(result.getProperty("hotelInDestination")));
			mhotelDetailOutput.setHotelPolicy(Common.ObjectToString(result.getProperty("hotelPolicy")));
			mhotelDetailOutput.setHotelRating(Common.ObjectToString(result.getProperty("hotelRating")));
			mhotelDetailOutput.setLatitude(Common.ObjectToString(result.getProperty("latitude")));
			mhotelDetailOutput.setLongitude(Common.ObjectToString(result.getProperty("longitude")));
			mhotelDetailOutput.setLowRate(Common.ObjectToString(result.getProperty("lowRate")));
			// The server's msg is stored here but always overwritten later. Success ends with an
			// empty msg and an exception ends with a fixed Chinese text, so this value never
			// reaches the caller.
			mhotelDetailOutput.setMsg(Common.ObjectToString(result.getProperty("msg")));
			mhotelDetailOutput.setNumberOfFloors(Common.ObjectToString(result.getProperty("numberOfFloors")));
			mhotelDetailOutput.setNumberOfRooms(Common.ObjectToString(result.getProperty("numberOfRooms")));
			mhotelDetailOutput.setPostalCode(Common.ObjectToString(result.getProperty("postalCode")));
			mhotelDetailOutput.setPropertyInformation(Common.ObjectToString(result.getProperty("propertyInformation")));
			mhotelDetailOutput.setShortDescription(Common.ObjectToString(result.getProperty("shortDescription")));
			
			SoapObject nestedList;
			ArrayList<Amenity> Amenitys=new ArrayList<Amenity>();
			// Amenities and images are parsed in separate tries. A failure in either keeps the
			// other list, and the method still ends down the success path with an empty msg.
			try {
				nestedList=(SoapObject) result.getProperty("amenityList");
				for(int i = 0; i < nestedList.getPropertyCount(); i++){
					Amenity mAmenity=new Amenity();
					SoapObject doc = (SoapObject) nestedList.getProperty(i);
					mAmenity.setAmenityId(Common.ObjectToString(doc.getProperty("amenityId")));
					mAmenity.setAmenityName(Common.ObjectToString(doc.getProperty("amenityName")));
					Amenitys.add(mAmenity);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mhotelDetailOutput.setAmenityList(Amenitys);
			
			
			ArrayList<HotelImgBean> HotelImgBeans = new ArrayList<HotelImgBean>();
			try {
				// Each imgList child supplies an image id, a thumbnail url and a full url. This
				// catch is silent, unlike the amenity one.
				nestedList=(SoapObject) result.getProperty("imgList");
				for(int i = 0; i < nestedList.getPropertyCount(); i++){
					HotelImgBean mHotelImgBean=new HotelImgBean();
					SoapObject doc = (SoapObject) nestedList.getProperty(i);
					mHotelImgBean.setHotelImageId(Common.ObjectToString(doc.getProperty("hotelImageId")));
					mHotelImgBean.setThumbnailUrl(Common.ObjectToString(doc.getProperty("thumbnailUrl")));
					mHotelImgBean.setUrl(Common.ObjectToString(doc.getProperty("url")));
					HotelImgBeans.add(mHotelImgBean);
				}
			} catch (Exception e) {
				
			}
			mhotelDetailOutput.setImgList(HotelImgBeans);

	
		} catch (Exception e) {
			// Returning from the catch skips the final reset below. Fields set before the
			// exception stay on the bean, so msg, not the presence of fields, tells the two
			// outcomes apart.
			mhotelDetailOutput.setMsg("详情查询失败");
			return mhotelDetailOutput;
		}
		mhotelDetailOutput.setMsg("");
		return mhotelDetailOutput;
	}

}
