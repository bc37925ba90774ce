/*
 * Wraps three SOAP calls on a member's favourite hotels: add, delete and list. The constructor
 * puts the server_ip string resource in front of the service path, so every call goes to that
 * host. Each method builds its request parameters and calls WebserviceUtil.getSoapObject. It then
 * turns the reply, or any exception thrown, into a string or a FavouriteHotelResult, so no
 * exception leaves these methods.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.member.Hotel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 我的酒店关注
 */
public class FavouriteHotelManage {
	private String namespace = "http://entity.usercenter.trade.example";
	private String url = "/xfirews/hotelFavorite";
	private String methodaddHotel="addHotel";
	private String methoddelHotel="delHotel";
	private String methodqueryHotelByMemberId="queryHotelByMemberId";
	
	public FavouriteHotelManage(Context c){
		this.url = c.getResources().getString(R.string.server_ip)+this.url;
	}
	
	/**
	 * 添加酒店收藏
	 * @param bean
	 * @return
	 */
	public String addHotel(Hotel bean) {
		// Returns the reply's info text. If the call or the lookup fails, it returns the exception
		// message instead, which can be null.
		String result="";
		List<SoapObject> saoplist=new ArrayList<SoapObject>();
		SoapObject in0=new SoapObject(namespace, "in0");
		in0.addProperty("hid", "");//对象唯一标识
		in0.addProperty("hotelid", bean.getHotelid());//酒店id(String)
		in0.addProperty("hotelname", bean.getHotelname());//酒店名称(String)
		in0.addProperty("memberid", bean.getMemberid());//用户id(String)
		in0.addProperty("cityid", bean.getCityid());//城市id
		in0.addProperty("cityname", bean.getCityname());//城市名称
		// The request carries the single in0 object built above, with hid sent empty.
		saoplist.add(in0);
		try {
			WebserviceUtil ws=new WebserviceUtil();
			SoapObject rusult=ws.getSoapObject(namespace, methodaddHotel, url,saoplist);
			result=rusult.getProperty("info").toString();
		} catch (Exception e) {
			result=e.getMessage();
		}
		return result;
	}
	
	
	/**
	 * 移除酒店收藏
	 * @param hid
	 * @return
	 */
	public String delHotel(String hid){
		String result="";
		// The only parameter is in0, holding the favourite record id. The result follows the same
		// info-or-exception-message rule as addHotel.
		LinkedHashMap<String, String> map=new LinkedHashMap<String, String>();
		map.put("in0", hid);//酒店收藏表id
		try {
			WebserviceUtil ws=new WebserviceUtil();
			SoapObject rusult=ws.getSoapObject(namespace, methoddelHotel, url,map);
			result=rusult.getProperty("info").toString();
		} catch (Exception e) {
			result=e.getMessage();
		}
		return result;
	}
	
	/**
	 * 查询用户酒店收藏列表
	 * @param memberid
	 * @return FavouriteHotelResult
	 */
	public FavouriteHotelResult queryHotelByMemberId(String memberid){
		String msg="";
		FavouriteHotelResult fhr=new FavouriteHotelResult ();
		LinkedHashMap<String, String> map=new LinkedHashMap<String, String>();
		map.put("in0", memberid);
		try {
			WebserviceUtil ws=new WebserviceUtil();
			SoapObject Hotels=ws.getSoapObject(namespace, methodqueryHotelByMemberId, url,map);
			try{
				// If "info" is present, its text becomes the message; an empty one is an empty list.
				msg=Hotels.getProperty("info").toString();
				// A non-empty info sets only the message, and the hotel list keeps whatever
				// default FavouriteHotelResult gives it.
				if ("".equals(msg)) fhr.setHotelList(new ArrayList<Hotel>());
			}catch (Exception e) {
				// 无 info 属性时返回的是收藏列表
				List<Hotel> hotelList=new ArrayList<Hotel>();
				// Each top-level property is cast to a SoapObject and must carry all six fields. A
				// missing field or a child that is not an object throws past this catch to the
				// outer one. The outer catch keeps only the exception message and never sets the
				// list.
				for (int i = 0; i < Hotels.getPropertyCount(); i++) {
					Hotel h=new Hotel();
					SoapObject hotel = (SoapObject) Hotels.getProperty(i);
					h.setHid(hotel.getProperty("hid").toString());
					h.setHotelid(hotel.getProperty("hotelid").toString());
					h.setHotelname(hotel.getProperty("hotelname").toString());
					h.setCityid(hotel.getProperty("cityid").toString());
					h.setCityname(hotel.getProperty("cityname").toString());
					h.setMemberid(hotel.getProperty("memberid").toString());
					hotelList.add(h);
				}
				fhr.setHotelList(hotelList);
			}
		} catch (Exception e) {
			msg=e.getMessage();
		}
		fhr.setMessage(msg);
		return fhr;
	}
}
