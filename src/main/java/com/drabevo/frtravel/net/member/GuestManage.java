/*
 * Calls the member web service for frequent travelers to add, update, delete and list them. Each
 * public method builds a SOAP request through WebserviceUtil with this object's namespace and URL.
 * It reads named reply properties through Common.ObjectToString and turns any exception into error
 * text instead of throwing. addGuest and updateGuest go through call, which packs a GuestBean into
 * one in0 object, while delGuest and queryGuest pass plain string maps.
 */
package com.drabevo.frtravel.net.member;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.member.GuestBean;
import com.drabevo.frtravel.model.member.GuestResult;
import com.drabevo.hotel.WebserviceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 常用旅客
 */
public class GuestManage {
	private String namespace = "http://bean.memberManage.ws.drabevo.com";
	/**
	 * This is only a path. The constructor prefixes the server address from resources, so every
	 * request goes to that server under this path.
	 */
	private String url = "/xfirews/member";

	public GuestManage(Context c) {
		url = c.getResources().getString(R.string.server_ip) + url;
	}

	/**
	 * 新增常用旅客
	 * @return message 为空表示成功，clkid 为新旅客ID
	 */
	public GuestResult addGuest(GuestBean gb) {
		GuestResult result = new GuestResult();
		try {
			SoapObject obj = call("addGuest", gb);
			result.setMessage(Common.ObjectToString(obj.getProperty("message")));
			result.setClkid(Common.ObjectToString(obj.getProperty("clkid")));
		} catch (Exception e) {
			// The exception text replaces any server message. Appending "" turns a null exception
			// message into "null", so the message is never empty after a failure.
			result.setMessage(e.getMessage() + "");
		}
		return result;
	}

	/** 修改常用旅客，返回错误信息（为空表示成功） */
	public String updateGuest(GuestBean gb) {
		String message = "";
		try {
			message = Common.ObjectToString(call("updateGuest", gb).getProperty("info"));
		} catch (Exception e) {
			// If the call or getProperty throws, message is still empty, so the result is the
			// exception text alone, or "null" when there is none.
			message += e.getMessage();
		}
		return message;
	}

	/** 删除常用旅客，返回错误信息（为空表示成功） */
	public String delGuest(String clkid, String loginName) {
		String message = "";
		try {
			// A LinkedHashMap keeps insertion order, so the request lists clkid before loginName.
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("clkid", clkid);
			map.put("loginName", loginName);
			SoapObject obj = new WebserviceUtil().getSoapObject(namespace, "delGuest", url, map);
			message = Common.ObjectToString(obj.getProperty("info"));
		} catch (Exception e) {
			message += e.getMessage();
		}
		return message;
	}

	/** 会员的常用旅客列表（message 为空表示成功） */
	public GuestResult queryGuest(String hyid) {
		GuestResult result = new GuestResult();
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			// The member id is sent under the name in0, while delGuest uses descriptive parameter
			// names.
			map.put("in0", hyid);
			SoapObject obj = new WebserviceUtil().getSoapObject(namespace, "queryGuest", url, map);
			result.setMessage(Common.ObjectToString(obj.getProperty("message")));
			List<GuestBean> list = new ArrayList<GuestBean>();
			// A missing list property makes this cast or the loop throw. The catch then overwrites
			// the message and leaves guestList at its empty default.
			SoapObject items = (SoapObject) obj.getProperty("list");
			for (int i = 0; i < items.getPropertyCount(); i++) {
				// Each child of the list is one traveler object, and its six fields are read by
				// name into a new GuestBean.
				SoapObject item = (SoapObject) items.getProperty(i);
				GuestBean bean = new GuestBean();
				bean.setClkid(Common.ObjectToString(item.getProperty("clkid")));
				bean.setHyid(Common.ObjectToString(item.getProperty("hyid")));
				bean.setLkxm(Common.ObjectToString(item.getProperty("lkxm")));
				bean.setSj(Common.ObjectToString(item.getProperty("sj")));
				bean.setZjhm(Common.ObjectToString(item.getProperty("zjhm")));
				bean.setZjlx(Common.ObjectToString(item.getProperty("zjlx")));
				list.add(bean);
			}
			result.setGuestList(list);
		} catch (Exception e) {
			result.setMessage(e.getMessage() + "");
		}
		return result;
	}

	/**
	 * Wraps all six GuestBean fields as properties of a single in0 object and sends it as a
	 * one-element list. Unlike the public methods, it lets exceptions propagate to addGuest and
	 * updateGuest, which catch them.
	 */
	private SoapObject call(String method, GuestBean gb) {
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("clkid", gb.getClkid());
		in0.addProperty("hyid", gb.getHyid());
		in0.addProperty("lkxm", gb.getLkxm());
		in0.addProperty("sj", gb.getSj());
		in0.addProperty("zjhm", gb.getZjhm());
		in0.addProperty("zjlx", gb.getZjlx());
		saoplist.add(in0);
		return new WebserviceUtil().getSoapObject(namespace, method, url, saoplist);
	}
}
