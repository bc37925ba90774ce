/*
 * Wraps two SOAP calls to the help-center service: submitting a user question and fetching a page
 * of questions with their answers. The constructor prefixes the service path with the server
 * address from resources, so both calls go to the same endpoint under the same namespace. doAdd
 * builds one "in0" object holding the question fields and reports the outcome as a Boolean.
 * doGetList hands the paging request to doGetSoapObject, turns each returned question into a
 * title/text map for display, and adds the total count.
 */
package com.drabevo.frtravel.net.helpcenter;

import android.content.Context;
import android.util.Log;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.DateUtilImp;
import com.drabevo.hotel.WebserviceUtil;
import com.drabevo.frtravel.model.helpcenter.HelpCenterResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class HelpCenterDAO {
	private String namespace = "http://entity.question.trade.cococ.cc";
	/** 查询用户问题列表 */
	private String methodnamelist = "queryQuestion";
	/** 提交用户问题 */
	private String methodnameadd = "addQuestion";
	private String url = "/xfirews/faq";

	public HelpCenterDAO(Context c) {
		// Runs once per instance, so url becomes the server_ip resource followed by the service
		// path; a changed server address needs a new instance.
		this.url = c.getResources().getString(R.string.server_ip) + this.url;
	}

	/****
	 * 提交问题
	 * 
	 * @param title
	 * 
	 * @param user
	 * 
	 * @param mobile
	 * 
	 * @param email
	 * 
	 * @return
	 */
	public Boolean doAdd(String title, String user, String mobile, String email) {

		// Stays false unless the reply's info property is non-empty.
		Boolean isAdd = false;
		try {
			// The inner catch logs ordinary exceptions; anything else thrown, including from that
			// logging, is dropped by the outer catch, so callers only ever see the Boolean.
			try {
				// 动态添加参数
				List<SoapObject> saoplist = new ArrayList<SoapObject>();
				// Every field in the request is sent, with unused ones as empty strings; only
				// askpeople, asktime, mail, phone and title carry values.
				SoapObject in0 = new SoapObject(namespace, "in0");
				in0.addProperty("answerpeople", "");
				in0.addProperty("answertime", "");
				in0.addProperty("askpeople", user);
				// 提问时间

				String newDate = new DateUtilImp().doGetNewDateString(0);
				in0.addProperty("asktime", newDate);
				in0.addProperty("content", "");
				in0.addProperty("label", "");
				in0.addProperty("mail", email);
				in0.addProperty("phone", mobile);
				in0.addProperty("qid", "");
				in0.addProperty("status", "");
				in0.addProperty("title", title);
				saoplist.add(in0);

				SoapObject object = new WebserviceUtil().getSoapObject(
						namespace, methodnameadd, url, saoplist);

				String info = object.getProperty("info").toString();

				// An empty info counts as failure; if reading info throws, the catch below leaves
				// isAdd false.
				if (!"".equals(info)) {
					isAdd = true;
				}

			} catch (Exception e) {

				Log.d("调试", e.getMessage());
			}
		} catch (Throwable e) {
		}
		return isAdd;

	}

	/****
	 * 
	 * 返回提交的列表
	 * 
	 * @param currentPageIndex
	 * 
	 * @param pageSize
	 * 
	 * @return
	 */
	public HelpCenterResponse doGetList(int currentPageIndex, int pageSize) {
		// When doGetSoapObject returns null, the caller gets this empty response instead of null.
		HelpCenterResponse response = new HelpCenterResponse();
		ArrayList<Map<String, String>> mylist = new ArrayList<Map<String, String>>();
		// 查询数据
		SoapObject soap = this.doGetSoapObject(currentPageIndex, pageSize);
		if (soap != null) {
			SoapObject result = (SoapObject) soap.getProperty("result");
			// Each child of result is one question; for example, three children give three maps in
			// reply order.
			for (int i = 0; i < result.getPropertyCount(); i++) {
				SoapObject question = (SoapObject) result.getProperty(i);
				Map<String, String> map = new HashMap<String, String>();
				String ItemTitle = "";
				// A question whose title or content can't be read keeps the empty default, so its
				// row still shows as a bare "Q：" or "A：".
				try {
					ItemTitle = question.getProperty("title").toString();
				} catch (Exception e) {
				}

				map.put("ItemTitle", "Q：" + ItemTitle);
				String ItemText = "";
				try {
					ItemText = question.getProperty("content").toString();
				} catch (Exception e) {

				}
				map.put("ItemText", "A：" + ItemText);
				mylist.add(map);
			}
			// count is copied from the reply as a string and is not derived from the size of
			// mylist.
			response.setCount(Common.ObjectToString(soap.getProperty("count")));
			response.setList(mylist);
			return response;
		} else {
			return response;
		}

	}

	/****
	 * 
	 * 查询列表
	 * 
	 * 
	 * @param currentPageIndex
	 * 
	 * @param pageSize
	 */
	private SoapObject doGetSoapObject(int currentPageIndex, int pageSize) {

		// 动态添加参数
		List<SoapObject> saoplist = new ArrayList<SoapObject>();
		// The page index and size pass straight through, status is fixed to "Y", and the askpeoper
		// and title filters are sent empty.
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("askpeoper", "");
		in0.addProperty("currentPageIndex", currentPageIndex);
		in0.addProperty("pageSize", pageSize);
		in0.addProperty("status", "Y");
		in0.addProperty("title", "");
		saoplist.add(in0);

		return new WebserviceUtil().getSoapObject(namespace, methodnamelist,
				url, saoplist);

	}
}
