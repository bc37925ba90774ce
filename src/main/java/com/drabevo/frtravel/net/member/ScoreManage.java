/*
 * Fetches one page of a member's points history from the same member service used for cash and
 * bank cards. queryScore packs page number, row count and member id into an "in0" SoapObject,
 * calls "queryScore", then copies code, message, totalCount and each list entry into a
 * ScoreResponse. Exceptions are caught, so the caller always receives a response; failure shows as
 * an empty code with the exception text.
 */
package com.drabevo.frtravel.net.member;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.member.ScoreBean;
import com.drabevo.frtravel.model.member.ScoreInputBean;
import com.drabevo.frtravel.model.member.ScoreResponse;
import com.drabevo.hotel.WebserviceUtil;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 积分明细
 */
public class ScoreManage {
	private String namespace = "http://bean.memberManage.ws.drabevo.com";
	private String url = "/xfirews/member";

	public ScoreManage(Context c) {
		// Prefixes the server_ip resource once, with no separator added, as in the other member
		// service wrappers.
		url = c.getResources().getString(R.string.server_ip) + url;
	}

	/** 分页查询积分（code 为 "0" 表示成功） */
	public ScoreResponse queryScore(ScoreInputBean input) {
		ScoreResponse response = new ScoreResponse();
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			SoapObject in0 = new SoapObject(namespace, "in0");
			// countNum and pageNum are passed through unchanged. Paging is done by the server, not
			// here.
			in0.addProperty("countNum", input.getCountNum());
			in0.addProperty("hyid", input.getHyid());
			in0.addProperty("pageNum", input.getPageNum());
			saoplist.add(in0);
			SoapObject obj = new WebserviceUtil().getSoapObject(namespace, "queryScore", url, saoplist);
			response.setCode(Common.ObjectToString(obj.getProperty("code")));
			response.setMessage(Common.ObjectToString(obj.getProperty("message")));
			// The total is returned as text. Callers parse it to work out page counts.
			response.setTotalCount(Common.ObjectToString(obj.getProperty("totalCount")));
			ArrayList<ScoreBean> list = new ArrayList<ScoreBean>();
			// The list must be a SoapObject holding one child SoapObject per record. A different
			// shape fails the cast and goes to the catch.
			SoapObject items = (SoapObject) obj.getProperty("list");
			for (int i = 0; i < items.getPropertyCount(); i++) {
				SoapObject item = (SoapObject) items.getProperty(i);
				ScoreBean bean = new ScoreBean();
				bean.setScoreDate(Common.ObjectToString(item.getProperty("scoreDate")));
				bean.setOrderType(Common.ObjectToString(item.getProperty("orderType")));
				bean.setOrderNo(Common.ObjectToString(item.getProperty("orderNo")));
				bean.setScore(Common.ObjectToString(item.getProperty("score")));
				bean.setScoreAvailable(Common.ObjectToString(item.getProperty("scoreAvailable")));
				bean.setValidity(Common.ObjectToString(item.getProperty("validity")));
				list.add(bean);
			}
			// The list is attached only after every record parses. Zero children give an empty
			// list.
			response.setScoreList(list);
		} catch (Exception e) {
			// An empty code marks a client-side failure, distinct from any code the server sends,
			// including the success value "0".
			response.setCode("");
			response.setMessage(e.getMessage());
		}
		return response;
	}
}
