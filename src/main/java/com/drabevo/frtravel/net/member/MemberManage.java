/*
 * Wraps the member web service's SOAP calls: profile update, cash withdrawal request, bank card
 * add and update, and lookups of balance, cash-back records, withdrawal records and bank cards.
 * Write calls build an "in0" SoapObject from a bean and hand it to doInfo, which returns the
 * reply's "info" text. Lookups send the member id through query and copy the reply's properties
 * into a response object. Every call goes to the same url, completed once in the constructor,
 * under one namespace. Exceptions raised while calling or reading a reply are caught: write calls
 * return the exception text, and lookups return a response with an empty code.
 */
package com.drabevo.frtravel.net.member;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.member.BackCashBean;
import com.drabevo.frtravel.model.member.BackCashResponse;
import com.drabevo.frtravel.model.member.BalanceResponse;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.BankCardResponse;
import com.drabevo.frtravel.model.member.GetCashApplyBean;
import com.drabevo.frtravel.model.member.GetCashBean;
import com.drabevo.frtravel.model.member.GetCashResponse;
import com.drabevo.frtravel.model.member.Member;
import com.drabevo.hotel.WebserviceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 会员信息、现金账户、银行卡
 */
public class MemberManage {
	/**
	 * Used both as the namespace of each "in0" parameter object and as the request namespace, so
	 * parameters and calls always share it.
	 */
	private String namespace = "http://bean.memberManage.ws.drabevo.com";
	/**
	 * Relative path only; it becomes a full address only after the constructor prefixes the
	 * server_ip resource.
	 */
	private String url = "/xfirews/member";

	public MemberManage(Context c) {
		// Plain string concatenation with no separator added. A server_ip value S gives S +
		// "/xfirews/member", so a trailing slash in the resource would produce a double slash.
		url = c.getResources().getString(R.string.server_ip) + url;
	}

	/**
	 * 修改会员信息
	 * @return 错误信息（为空表示成功）
	 */
	public String updateMember(Member m) {
		// Property names must match the server bean's field names. The values are whatever the
		// getters return, with no client-side checks.
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("email", m.getEmail());
		in0.addProperty("hyid", m.getHyid());
		in0.addProperty("lxdz", m.getLxdz());
		in0.addProperty("sj", m.getSj());
		in0.addProperty("szdq", m.getSzdq());
		in0.addProperty("szsf", m.getSzsf());
		in0.addProperty("xb", m.getXb());
		in0.addProperty("xm", m.getXm());
		in0.addProperty("yzbm", m.getYzbm());
		in0.addProperty("zjhm", m.getZjhm());
		in0.addProperty("zjlx", m.getZjlx());
		// The result is the reply's info text, or the exception text on failure.
		return doInfo("updateMember", in0);
	}

	/**
	 * 申请取现
	 * @return 错误信息（为空表示成功）
	 */
	public String applyGetCash(GetCashApplyBean b) {
		SoapObject in0 = new SoapObject(namespace, "in0");
		// The amount fields, including the fee (charger), rate and moneySJ, are sent exactly as
		// the bean holds them. Nothing is computed or cross-checked here.
		in0.addProperty("balance", b.getBalance());
		in0.addProperty("bankId", b.getBankId());
		in0.addProperty("charger", b.getCharger());
		in0.addProperty("memberId", b.getMemberId());
		in0.addProperty("money", b.getMoney());
		in0.addProperty("moneySJ", b.getMoneySJ());
		in0.addProperty("rate", b.getRate());
		in0.addProperty("remark", b.getRemark());
		return doInfo("applyGetCash", in0);
	}

	/** 新增银行卡 */
	public String addBankCard(BankCardBean b) {
		// Add and update send an identically built parameter object and differ only in the remote
		// method name.
		return doInfo("addBankCard", bankCard(b));
	}

	/** 修改银行卡（state 为 "3" 表示删除） */
	public String updateBankCard(BankCardBean b) {
		// Deletion also goes through this call, which is why bankCard always includes state along
		// with every other card field.
		return doInfo("updateBankCard", bankCard(b));
	}

	/** 余额查询 */
	public BalanceResponse queryBalance(String memberId) {
		BalanceResponse response = new BalanceResponse();
		try {
			// A null reply or a missing property throws here and is handled by the catch below,
			// not by the caller.
			SoapObject obj = query("queryBalance", memberId);
			response.setCode(Common.ObjectToString(obj.getProperty("code")));
			response.setMessage(Common.ObjectToString(obj.getProperty("message")));
			response.setBalance(Common.ObjectToString(obj.getProperty("balance")));
		} catch (Exception e) {
			// An empty code marks a client-side failure. The message is the exception's own
			// message, which may be null.
			response.setCode("");
			response.setMessage(e.getMessage());
		}
		return response;
	}

	/** 返现记录 */
	public BackCashResponse queryReturnMoney(String memberId) {
		BackCashResponse response = new BackCashResponse();
		try {
			SoapObject obj = query("queryReturnMoney", memberId);
			response.setCode(Common.ObjectToString(obj.getProperty("code")));
			response.setMessage(Common.ObjectToString(obj.getProperty("message")));
			// The list is filled locally and attached only after the loop finishes. A parse
			// failure partway through therefore leaves the response's list untouched.
			List<BackCashBean> list = new ArrayList<BackCashBean>();
			// Expects "list" to be a SoapObject with one child SoapObject per record. Any other
			// shape fails the cast and lands in the catch.
			SoapObject items = (SoapObject) obj.getProperty("list");
			// With zero children the loop is skipped, and the response gets an empty list rather
			// than null.
			for (int i = 0; i < items.getPropertyCount(); i++) {
				SoapObject item = (SoapObject) items.getProperty(i);
				BackCashBean bean = new BackCashBean();
				bean.setExchargeDate(Common.ObjectToString(item.getProperty("exchargeDate")));
				bean.setBusinessType(Common.ObjectToString(item.getProperty("businessType")));
				bean.setConsumeType(Common.ObjectToString(item.getProperty("consumeType")));
				bean.setOrderId(Common.ObjectToString(item.getProperty("orderId")));
				bean.setIncome(Common.ObjectToString(item.getProperty("income")));
				bean.setBalance(Common.ObjectToString(item.getProperty("balance")));
				bean.setRemark(Common.ObjectToString(item.getProperty("remark")));
				list.add(bean);
			}
			response.setBackCashList(list);
		} catch (Exception e) {
			response.setCode("");
			response.setMessage(e.getMessage());
		}
		return response;
	}

	/** 取现记录 */
	public GetCashResponse queryGetCash(String memberId) {
		GetCashResponse response = new GetCashResponse();
		try {
			SoapObject obj = query("queryGetCash", memberId);
			response.setCode(Common.ObjectToString(obj.getProperty("code")));
			response.setMessage(Common.ObjectToString(obj.getProperty("message")));
			List<GetCashBean> list = new ArrayList<GetCashBean>();
			// Same layout as the cash-back reply: one child SoapObject per withdrawal record, and
			// a wrong shape ends in the catch.
			SoapObject items = (SoapObject) obj.getProperty("list");
			for (int i = 0; i < items.getPropertyCount(); i++) {
				SoapObject item = (SoapObject) items.getProperty(i);
				GetCashBean bean = new GetCashBean();
				bean.setBankName(Common.ObjectToString(item.getProperty("bankName")));
				bean.setCardNo(Common.ObjectToString(item.getProperty("cardNo")));
				bean.setDate(Common.ObjectToString(item.getProperty("date")));
				bean.setMoney(Common.ObjectToString(item.getProperty("money")));
				bean.setCharger(Common.ObjectToString(item.getProperty("charger")));
				bean.setRate(Common.ObjectToString(item.getProperty("rate")));
				bean.setMoneySJ(Common.ObjectToString(item.getProperty("moneySJ")));
				bean.setStatus(Common.ObjectToString(item.getProperty("status")));
				bean.setRemark(Common.ObjectToString(item.getProperty("remark")));
				list.add(bean);
			}
			response.setGetCashList(list);
		} catch (Exception e) {
			response.setCode("");
			response.setMessage(e.getMessage());
		}
		return response;
	}

	/** 会员银行卡（不含已删除的） */
	public BankCardResponse queryBankCard(String memberId) {
		BankCardResponse response = new BankCardResponse();
		try {
			SoapObject obj = query("queryBankCard", memberId);
			response.setCode(Common.ObjectToString(obj.getProperty("code")));
			response.setMessage(Common.ObjectToString(obj.getProperty("message")));
			List<BankCardBean> list = new ArrayList<BankCardBean>();
			// Only what the server returns is listed. No state filtering is done on the client.
			SoapObject items = (SoapObject) obj.getProperty("list");
			for (int i = 0; i < items.getPropertyCount(); i++) {
				SoapObject item = (SoapObject) items.getProperty(i);
				BankCardBean bean = new BankCardBean();
				bean.setId(Common.ObjectToString(item.getProperty("id")));
				bean.setMemberId(Common.ObjectToString(item.getProperty("memberId")));
				bean.setAccountName(Common.ObjectToString(item.getProperty("accountName")));
				bean.setBankName(Common.ObjectToString(item.getProperty("bankName")));
				bean.setBranch(Common.ObjectToString(item.getProperty("branch")));
				bean.setCardNo(Common.ObjectToString(item.getProperty("cardNo")));
				bean.setCardType(Common.ObjectToString(item.getProperty("cardType")));
				bean.setCity(Common.ObjectToString(item.getProperty("city")));
				bean.setProvince(Common.ObjectToString(item.getProperty("province")));
				bean.setCvv1(Common.ObjectToString(item.getProperty("cvv1")));
				bean.setCvv2(Common.ObjectToString(item.getProperty("cvv2")));
				bean.setIdCard(Common.ObjectToString(item.getProperty("idCard")));
				bean.setState(Common.ObjectToString(item.getProperty("state")));
				bean.setValidMonth(Common.ObjectToString(item.getProperty("validMonth")));
				bean.setValidYear(Common.ObjectToString(item.getProperty("validYear")));
				list.add(bean);
			}
			response.setBankCardList(list);
		} catch (Exception e) {
			response.setCode("");
			response.setMessage(e.getMessage());
		}
		return response;
	}

	/**
	 * Shared by addBankCard and updateBankCard. All fifteen card fields, id included, are always
	 * sent whatever the operation.
	 */
	private SoapObject bankCard(BankCardBean b) {
		SoapObject in0 = new SoapObject(namespace, "in0");
		in0.addProperty("accountName", b.getAccountName());
		in0.addProperty("bankName", b.getBankName());
		in0.addProperty("branch", b.getBranch());
		in0.addProperty("cardNo", b.getCardNo());
		in0.addProperty("cardType", b.getCardType());
		in0.addProperty("city", b.getCity());
		in0.addProperty("cvv1", b.getCvv1());
		in0.addProperty("cvv2", b.getCvv2());
		in0.addProperty("id", b.getId());
		in0.addProperty("idCard", b.getIdCard());
		in0.addProperty("memberId", b.getMemberId());
		in0.addProperty("province", b.getProvince());
		in0.addProperty("state", b.getState());
		in0.addProperty("validMonth", b.getValidMonth());
		in0.addProperty("validYear", b.getValidYear());
		return in0;
	}

	/**
	 * The map carries a single entry, with the member id as "in0". LinkedHashMap keeps insertion
	 * order if more entries are ever put.
	 */
	private SoapObject query(String method, String memberId) {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("in0", memberId);
		return new WebserviceUtil().getSoapObject(namespace, method, url, map);
	}

	/**
	 * Starts from "", so a reply whose info is empty yields the empty string that callers read as
	 * success.
	 */
	private String doInfo(String method, SoapObject in0) {
		String message = "";
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			saoplist.add(in0);
			SoapObject obj = new WebserviceUtil().getSoapObject(namespace, method, url, saoplist);
			// message is assigned only after the call and the read both succeed. If either throws,
			// message is still "" when the catch runs.
			message = Common.ObjectToString(obj.getProperty("info"));
		} catch (Exception e) {
			// Appending to "" means a null exception message yields the text "null", so a failure
			// never returns the empty success value.
			message += e.getMessage();
		}
		return message;
	}
}
