/*
 * Fetches district and commercial-area lists for a city from a SOAP service and wraps them in
 * response objects. Both methods send the city id as in0, treat a readable info property in the
 * reply as a message, and otherwise read every child of the reply as a list entry.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HotelXMLManager {
	private String namespace = "http://bean.staticxml.wsxml.hotel.com";
	private String methodGetDistrictsByCity = "getDistricts";
	private String methodGetShangQuan = "getCommercials";
	private String url = "/xfirews/hotelStaticXml";

	public HotelXMLManager(Context context) {
		this.url = context.getResources().getString(R.string.server_ip) + url;
	}

	public DistrictResponse getDistrictsByCityId(String cityId) {
		DistrictResponse resInfo = new DistrictResponse();
		String msg = "";
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("in0", cityId);
			WebserviceUtil wu = new WebserviceUtil();
			/**
			 * 设置返回值
			 */
			SoapObject request = wu.getSoapObject(namespace, methodGetDistrictsByCity, url, map);
			// If reading info throws, the reply is taken as the list itself: each child must be a
			// SoapObject with districtsID and districtsName, and a child of another type fails the
			// cast, which the outer catch reports while the list stays unset.
			try {
				msg += request.getProperty("info").toString();
			} catch (Exception e) {
				List<DistrictBean> list = new ArrayList<DistrictBean>();
				for (int i = 0; i < request.getPropertyCount(); i++) {
					SoapObject o = (SoapObject) request.getProperty(i);
					DistrictBean item = new DistrictBean();
					item.setDistrictId(Common.ObjectToString(o.getProperty("districtsID")));
					item.setDistrictName(Common.ObjectToString(o.getProperty("districtsName")));
					list.add(item);
				}
				resInfo.setList(list);
			}
		} catch (Exception e) {
			// e.toString includes the exception class name, unlike HotelSubmitDao which uses only
			// getMessage.
			msg += e.toString();
		} finally {
		}
		resInfo.setMessage(msg);
		return resInfo;

	}

	/**
	 * Despite its name, this calls the getCommercials operation and fills shangquanBean items from
	 * commercialsID and commercialsName, using the same info-or-list handling as
	 * getDistrictsByCityId.
	 */
	public ShangquanResponse getDistricts(String cityId) {
		ShangquanResponse resInfo = new ShangquanResponse();
		String msg = "";
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("in0", cityId);
			WebserviceUtil wu = new WebserviceUtil();
			/**
			 * 设置返回值
			 */
			SoapObject request = wu.getSoapObject(namespace, methodGetShangQuan, url, map);
			try {
				msg += request.getProperty("info").toString();
			} catch (Exception e) {
				List<shangquanBean> list = new ArrayList<shangquanBean>();
				for (int i = 0; i < request.getPropertyCount(); i++) {
					SoapObject o = (SoapObject) request.getProperty(i);
					shangquanBean item = new shangquanBean();
					item.setShangquanId(Common.ObjectToString(o.getProperty("commercialsID")));
					item.setShangquanName(Common.ObjectToString(o.getProperty("commercialsName")));
					list.add(item);
				}
				resInfo.setList(list);
			}
		} catch (Exception e) {
			msg += e.toString();
		} finally {
		}
		resInfo.setMessage(msg);
		return resInfo;

	}
}
