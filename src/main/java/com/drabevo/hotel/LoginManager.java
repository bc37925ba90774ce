/*
 * SOAP client for the member web service: login, registration, password change and reset, and a
 * registration check. Each call builds its parameters, either an "in0" SoapObject in a list or a
 * LinkedHashMap of named values whose insertion order is kept, and passes them to
 * WebserviceUtil.getSoapObject with the shared namespace and URL. Reply fields are read through
 * Common.ObjectToString. Failures are not thrown to callers: exception text and server error
 * messages end up in the returned message or response object.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 登录类
 * 
 */
public class LoginManager {
	/**
	 * Namespace and method names must match the server's service definition for the calls to
	 * resolve.
	 */
	private String namespace = "http://bean.memberManage.ws.drabevo.com";
	private String methodLogin = "loginMember";
	private String methodRegister = "regMember";
	private String methodUpdatePwd = "updateMenberPassword";
	private String methodCheckRegister = "preCheckRegister";
	
	private String getNewPwd="getNewPwd";//重置密码
	 
	private  String url = "/xfirews/member";
	
	public LoginManager(Context c) {
		// The URL is the server_ip string resource followed by "/xfirews/member", fixed when the
		// instance is built.
		url = c.getResources().getString(R.string.server_ip) + url;
	}
	/**
	 * 登录
	 * @param request 登录请求类
	 * @return 登录响应类
	 */
	public LoginResponse doLogin(LoginRequest request) {
		LoginResponse response = new LoginResponse();
		// Collects error lines. An empty result means the server returned code "0" and parsing
		// finished without an exception.
		String message = "";
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty("clientVersion", request.getClientVersion());//1.版本号
			in0.addProperty("comeFrom", request.getComeFrom());//2.渠道
			in0.addProperty("mobile", request.getMobile());//3.手机号
			in0.addProperty("mobileCompany", request.getMobileCompany());//4.手机厂商
			in0.addProperty("mobileVersion", request.getMobileVersion());//5.手机型号
			in0.addProperty("password", request.getPassword());//6.密码
			in0.addProperty("systemVersion", request.getSystemVersion());//7.系统版本号
			in0.addProperty("userId", request.getUserId());//8.会员ID
			in0.addProperty("usernames", request.getUsernames());//9.用户名
			in0.addProperty("whichProduct", request.getWhichProduct());//10.服务类型（飞人联盟：frlx；掌中行: zzx；旅游：lyzzx；机票：jp）
			saoplist.add(in0);
			SoapObject loginResult = new WebserviceUtil().getSoapObject(namespace, methodLogin, url, saoplist);
			String code = Common.ObjectToString(loginResult.getProperty("code"));
			response.setCode(code);
			// A non-zero code adds the server's msg but does not stop parsing, so code "2" with
			// msg "x" gives message "x\n" and the member part is still read.
			if (!"0".equals(code)) {
				message += Common.ObjectToString(loginResult.getProperty("msg")) + "\n";
			}
			// If reading the member part throws, the catch below adds the exception text, and the
			// response then has its code set but no member.
			SoapObject soapMember = (SoapObject) loginResult.getProperty("member");
			MemberBean member = new MemberBean();
			member.setAddress(Common.ObjectToString(soapMember.getProperty("lxdz")));
			member.setArea(Common.ObjectToString(soapMember.getProperty("szdq")));
			member.setCardNumber(Common.ObjectToString(soapMember.getProperty("zjhm")));
			member.setCardType(Common.ObjectToString(soapMember.getProperty("zjlx")));
			member.setGender(Common.ObjectToString(soapMember.getProperty("xb")));
			member.setMemberId(Common.ObjectToString(soapMember.getProperty("hyid")));
			member.setMobile(Common.ObjectToString(soapMember.getProperty("sj")));
			member.setName(Common.ObjectToString(soapMember.getProperty("xm")));
			member.setPostcode(Common.ObjectToString(soapMember.getProperty("yzbm")));
			member.setProvince(Common.ObjectToString(soapMember.getProperty("szsf")));
			member.setLoginName(Common.ObjectToString(soapMember.getProperty("hyzcm")));
			member.setGrade(Common.ObjectToString(soapMember.getProperty("hydj")));
			member.setEmail(Common.ObjectToString(soapMember.getProperty("email")));
			response.setMember(member);
		}catch (Exception e) {
			// Exceptions end up as text. A null exception message adds "null\n" through string
			// concatenation.
			message += e.getMessage() + "\n";
		}
		response.setMessage(message);
		return response;
	}
	/**
	 * 注册
	 * @param request 注册申请类
	 * @return 注册响应类
	 */
	public RegisterResponse doRegister(RegisterRequest request) {
		RegisterResponse response = new RegisterResponse();
		String message = "";
		try {
			List<SoapObject> saoplist = new ArrayList<SoapObject>();
			
			SoapObject in0 = new SoapObject(namespace, "in0");
			in0.addProperty("IPAddress", request.getIPAddress());//1.ip地址
			in0.addProperty("PID", request.getPID());//2.渠道号
			in0.addProperty("beizhu", request.getBeizhu());//3.用户名
			in0.addProperty("clientVersion", request.getClientVersion());//4.版本号
			in0.addProperty("comeFrom", request.getComeFrom());//5.渠道
			in0.addProperty("commendMobile", request.getCommendMobile());//6.推荐人手机号
			in0.addProperty("email", request.getEmail());//7.电子邮箱
			in0.addProperty("imei", request.getImei());//8.手机串码
			in0.addProperty("mobileCompany", request.getMobileCompany());//9.手机厂商
			in0.addProperty("mobileMember", request.getMobileMember());//10.会员手机
			in0.addProperty("mobileVersion", request.getMobileVersion());//11.手机型号
			in0.addProperty("netType", request.getNetType());//12.网络类型(3G,Wifi)
			in0.addProperty("nickName", request.getNickName());//13.昵称
			in0.addProperty("password", request.getPassword());//14.密码
			in0.addProperty("regSource", request.getRegSource());//15.来源 mobile:表示前台程序上手机号注册，E-mail:表示前台程序用邮箱注册
			in0.addProperty("systemVersion", request.getSystemVersion());//16.系统版本号（2.3）
			in0.addProperty("userId", request.getUserId());//17.手机注册会员ID
			in0.addProperty("userNames", request.getUserNames());//18.用户名
			in0.addProperty("whichProduct", request.getWhichProduct());//19.服务类型，飞人联盟：frlx；掌中行: zzx；旅游：lyzzx；机票：jp
			saoplist.add(in0);
			SoapObject registerResult = new WebserviceUtil().getSoapObject(namespace, methodRegister, url, saoplist);
			String code = Common.ObjectToString(registerResult.getProperty("code"));
			response.setCode(code);
			// As in doLogin, the member id and grade are read even when the code is non-zero.
			if (!"0".equals(code)) {
				message += Common.ObjectToString(registerResult.getProperty("msg")) + "\n";
			}
			response.setMemberId(Common.ObjectToString(registerResult.getProperty("hyid")));
			//会员等级
			response.setHydj(Common.ObjectToString(registerResult.getProperty("hydj")));
		}catch (Exception e) {
			message += e.getMessage() + "\n";
		}
		response.setMessage(message);
		return response;
	}
	/**
	 * 修改密码
	 * @return 操作结果文本信息（为空表示：修改成功）
	 */
	public String updateMemberPassword(String memberid,String password) {
		String message = "";
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("hyid", memberid);
			map.put("hass", password);
			SoapObject objectPackage = new WebserviceUtil().getSoapObject(namespace, methodUpdatePwd, url, map);
			// The returned text is the server's info value. On exception the exception message is
			// appended to "" instead.
			message = Common.ObjectToString(objectPackage.getProperty("info"));
		} catch (Exception e) {
			message += e.getMessage();
		}
		return message;
	}
	/**
	 * 重置密码
	 * @param phoneNumber 手机号
	 * @return 错误信息（为空表示成功）
	 */
	public String resetMemberPassword(String phoneNumber){
		String message = "";
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("in0", phoneNumber);
			SoapObject objectPackage = new WebserviceUtil().getSoapObject(namespace, getNewPwd, url, map);
			String code=Common.ObjectToString(objectPackage.getProperty("code"));
			// Code "0" gives "". Any other code gives the server's msg text, which may itself be
			// empty.
			if(code.equals("0"))
			{
				message="";
			}else {
				message=Common.ObjectToString(objectPackage.getProperty("msg"));
			}
		} catch (Exception e) {
			// Exceptions give their message text, which is "null" when the exception has none.
			message += e.getMessage();
		}
		return message;
		
	}
	
	/**
	 * 判断注册用户
	 * @param memberinfo 会员信息（手机号）
	 * @param type 检查类型
	 * @return CheckRegisterResponse
	 */
	public CheckRegisterResponse checkRegister(String memberinfo,String type) {
		CheckRegisterResponse response = new CheckRegisterResponse();
		try {
			LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
			map.put("memberinfo", memberinfo);
			map.put("type", type);
			SoapObject objectPackage = new WebserviceUtil().getSoapObject(namespace, methodCheckRegister, url, map);
			response.setCode(Common.ObjectToString(objectPackage.getProperty("code")));
			String message = Common.ObjectToString(objectPackage.getProperty("message"));
			// The text "anyType{}" in the message field is replaced with "" so callers see an
			// empty message.
			response.setMessage("anyType{}".equals(message) ? "" : message);
			//会员等级
			response.setHydj(Common.ObjectToString(objectPackage.getProperty("hydj")));
		} catch (Exception e) {
			// Code "" matches neither "0" nor "1", so getMemberInfo in LoginData treats it as a
			// check failure and reports the exception text.
			response.setCode("");
			response.setMessage(e.getMessage());
			response.setHydj("");
		}
		return response;
	}
}
