/*
 * Loads member, preference and reference data into the static fields of Constant and clears them
 * at logout, so Constant serves as the cache the rest of the app reads. City indexes and airline
 * icons come from an XmlParser over the city file, which exists only when the constructor is asked
 * to load it. Server-backed loaders query by Constant.MEMBER_ID. They return the server message
 * plus a newline on failure, or "" on success, so callers can concatenate several results.
 * getMemberInfo resolves a member for a mobile number, registering it through LoginManager when
 * needed, and posts errors to the caller's Handler as message 15.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.os.Handler;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.model.member.Hotel;
import com.drabevo.frtravel.model.member.BankCardResponse;
import com.drabevo.frtravel.model.member.GuestResult;
import com.drabevo.frtravel.model.setting.FlightSet;
import com.drabevo.frtravel.net.member.GuestManage;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.frtravel.net.setting.FlightSetMessage;
import com.drabevo.uitl.AndroidUtils;
import com.zalsavan.setting.HotelSet;
import com.zalsavan.setting.HotelSetMessage;
import com.zalsavan.setting.HotelSetResponse;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LoginData {
	private Context context;
	/**
	 * Stays null unless the constructor received blnLoadCityFile true.
	 */
	private XmlParser xmlParser;

	/**
	 * City type names looked up in the city file. The domestic loaders join two of them with "|".
	 */
	private final String DOMESTIC_FH="domestic_both";
	private final String DOMESTIC_F="domestic_f";
	private final String DOMESTIC_H="domestic_h";
	private final String HOT="hot";
	/**
	 * 
	 * @param c Context
	 * @param blnLoadCityFile 是否装载城市文件(酒店、机票)
	 * @param blnLoadBankFile 是否装载银行卡文件
	 */
	public LoginData(Context c, boolean blnLoadCityFile, boolean blnLoadBankFile) {
		context = c;
		
		// Without this parser, loadFlightCityDomestic, loadHotelCityDomestic, loadCityHot and
		// loadAirlineCompanyIcon cannot run, so build with true before calling any of them.
		if(blnLoadCityFile){			
			//装载xml解析类
			xmlParser = new XmlParser(context, context.getResources().getString(R.string.city_filename));
		}
	}
	
	/**
	 * Same as the three-argument form with blnLoadBankFile false.
	 */
	public LoginData(Context c, boolean blnLoadCityFile) {
		this(c, blnLoadCityFile, false);
	}

	/**
	 * 装载酒店偏好设置数据
	 * @return 错误信息(为空""标记没有错误)
	 */
	public String loadHotelSetting(){		
		String errorMessage = "";
		//酒店偏好设置
		HotelSetMessage hsm = new HotelSetMessage(context);
		HotelSetResponse hs = hsm.queryHotelSetByMemberId(Constant.MEMBER_ID);
		// A non-empty server message means failure: it is returned with a trailing newline and the
		// Constant preference fields keep their previous values.
		if (!"".equals(hs.getMessage())) {
			errorMessage += hs.getMessage() + "\n";
		} else {
			//取第一条偏好设置
			if (hs.getHotelSetList().size() > 0) {
				//酒店城市
				Constant.DEFAULT_HOTEL_CITY = hs.getHotelSetList().get(0).getCity();
				//酒店城市ID
				Constant.DEFAULT_HOTEL_CITY_ID = hs.getHotelSetList().get(0).getCityid();
				//是否显示图片
				Constant.DEFAULT_SHOW_PIC = hs.getHotelSetList().get(0).getShowImage();
				//偏好id(需要接口返回)
				Constant.DEFAULT_HOTEL_SETTING_ID = hs.getHotelSetList().get(0).getHsid();
			} else {
				//偏好设置不存在，偏好设置完全没有数据
				Constant.DEFAULT_HOTEL_CITY = "";
				// With an empty list the fields are set to "" so values from an earlier load do
				// not remain. clearLoginData uses null for the setting id instead.
				Constant.DEFAULT_HOTEL_CITY_ID = "";
				Constant.DEFAULT_SHOW_PIC = "";
				Constant.DEFAULT_HOTEL_SETTING_ID = "";
			}
		}
		
		return errorMessage;
	}
	
	/**
	 * 装载酒店收藏列表数据
	 * @return 错误信息(为空""标记没有错误)
	 */
	public String loadHotelFavourite(){
		String errorMessage = "";
		//酒店收藏列表
		FavouriteHotelManage fhm = new FavouriteHotelManage(context);
		FavouriteHotelResult fhr = fhm.queryHotelByMemberId(Constant.MEMBER_ID);
		// On failure the cached favourites list is left untouched. On success it is replaced by
		// whatever list the result holds.
		if (!"".equals(fhr.getMessage())) {
			errorMessage += fhr.getMessage() + "\n";
		} else {
			//缓存收藏酒店数据
			List<Hotel> hotelList = fhr.getHotelList();
			Constant.DEFAULT_HOTEL_FAVORITES_LIST = hotelList;
		}
		
		return errorMessage;
	}
	
	/**
	 * 装载国內城市索引数据(航班)
	 */
	public void loadFlightCityDomestic(){
		// The type argument joins two names, for example "domestic_both|domestic_f" for flights,
		// while hotels use "domestic_both|domestic_h".
		Constant.FLIGHT_CITY_DOMESTIC = xmlParser.getCityInfoByType(DOMESTIC_FH+"|"+DOMESTIC_F);
	}

	/**
	 * 装载国內城市索引数据（酒店）
	 */
	public void loadHotelCityDomestic(){
		Constant.HOTEL_CITY_DOMESTIC = xmlParser.getCityInfoByType(DOMESTIC_FH+"|"+DOMESTIC_H);
	}
	/**
	 * 设定热门城市
	 */
	public void loadCityHot(){
		Constant.CITY_HOT = xmlParser.getCityInfoByType(HOT);
	}
	
	/**
	 * 清除登录信息
	 */
	public void clearLoginData(){
		//清空用户内存数据
		Constant.MEMBER_ID = "0";
		// MEMBER_ID was just set to "0", the value getMemberInfo treats as not logged in.
		Constant.MEMBER_PASSWORD = "";
		Constant.LOGINNAME = "";
		Constant.MOBILENO = "";
		Constant.IDCARDNO = "";
		Constant.CONTACTADDRESS = "";
		Constant.POSTCODE = "";
		Constant.NAME = "";
		Constant.GRADE = "";
		Constant.MEMBER_EMAIL = "";
		//没登录，全部重置
		Constant.DEFAULT_START_CITY = "";//出发城市
		Constant.DEFAULT_START_CITY_ID="";//出发城市ID
		Constant.DEFAULT_ARRIVE_CITY="";//到达城市
		Constant.DEFAULT_ARRIVE_CITY_ID="";//到达城市ID
		Constant.DEFAULT_AIRLINE_COMPANY="";//首选航空公司
		Constant.DEFAULT_AIRLINE_COMPANY_ID="";//首选航空公司id
		// The two setting ids become null here, whereas the loaders write "" when the server gives
		// none.
		Constant.DEFAULT_FLIGHT_SETTING_ID=null;//机票偏好id
		//酒店偏好
		Constant.DEFAULT_HOTEL_CITY = "";//酒店城市名称
		Constant.DEFAULT_HOTEL_CITY_ID = "";//酒店城市ID
		Constant.DEFAULT_SHOW_PIC = "";//是否显示图片
		Constant.DEFAULT_HOTEL_SETTING_ID = null;//偏好id(服务器接口要求)
		//酒店收藏
		Constant.DEFAULT_HOTEL_FAVORITES_LIST = null;//收藏酒店列表
		//机票收藏
		Constant.DEFAULT_FLIGHT_FAVORITES_LIST = null;//收藏航班列表
		//机票托运信息
		Constant.DEFAULT_BOARD_LIST = null;//托运信息列表
		//常用银行信息
		Constant.PC_BANK_DATA = null;
	}
	
	/**
	 * 获取MemberId
	 */
	public String[] getMemberInfo(String mobile, Handler mHandler, String send_ID_TYPE){
		//[0]:ID；[1]:mobile；[2]:hydj；[3]:Name；[4]:IDCardType；[5]:IDCardNo；[6]:ContactAddress
		String[] ret = { "", "", "", "", "", "", "" };
		LoginManager lm = null;
		// "0" means no logged-in member, so the id must come from the server. Otherwise the cached
		// Constant values are returned.
		if ("0".equals(Constant.MEMBER_ID)) {
			//1)调用服务端检查注册接口
			lm= new LoginManager(context);
			// Type "1" is sent as the check type. In the reply, code "0" means registered and
			// carries the member id in its message field, and code "1" means not registered.
			CheckRegisterResponse response = lm.checkRegister(mobile, "1");
			// Any other code, including the "" that checkRegister sets when it catches an
			// exception, falls to the error branch below.
			if ("0".equals(response.getCode())) {
				//已注册则直接返回ID
				ret[0] = response.getMessage();
				ret[1] = mobile;
				ret[2] = response.getHydj();
			} else if ("1".equals(response.getCode())) {
				//2)账号不存在时，尝试用手机号注册一次
				RegisterRequest request = new RegisterRequest();
				// The new account is registered with device and client details, the mobile number
				// as nickname, and a random password.
				request.setIPAddress(Common.getLocalIpAddress());//本地IP
				request.setPID(Common.getChannelId(context));//渠道
				request.setImei(Common.getIMEICode(context));//IMEI码
				request.setNetType(Common.getConnectionType(context));//网络类型
				request.setBeizhu("");//用户名
				request.setClientVersion(AndroidUtils.getVersionName(context));
				request.setComeFrom(Constant.COME_FROM);
				request.setCommendMobile("");//推荐手机号
				request.setEmail("");
				request.setMobileCompany(Common.getManufacturer());//手机厂商
				request.setMobileMember(mobile);//手机号
				request.setMobileVersion(Common.getModel());//手机型号
				request.setNickName(mobile);//昵称
				// The generated password is only sent in this request. Neither ret nor Constant
				// keeps it.
				request.setPassword(generatePassword());//密码
				request.setRegSource(send_ID_TYPE);
				request.setSystemVersion(Common.getSystemVersion());//系统版本号（2.3）
				request.setUserNames("");//用户名(补充）
				request.setWhichProduct("frlx");
				RegisterResponse regResponse = lm.doRegister(request);
				
				// Failure leaves ret all "" and sends what 15 with the server text, or with the
				// r_register_fail string when ObjectIsNull.check rejects that text.
				if (!"".equals(regResponse.getMessage())) {
					mHandler.obtainMessage(15, (ObjectIsNull.check(regResponse.getMessage())
							? context.getResources().getString(
									R.string.r_register_fail)
							: regResponse.getMessage())).sendToTarget();
				} else {
					ret[0] = regResponse.getMemberId();
					ret[1] = mobile;
					ret[2] = regResponse.getHydj();
				}
			} else {
				// 客户端检查会员合法性异常处理
				mHandler.obtainMessage(15, (ObjectIsNull.check(response.getMessage())
						? context.getResources().getString(
								R.string.foc_check_memberinfo_fail)
						: response.getMessage())).sendToTarget();
			}
		} else {
			//常用信息存入
			ret[1] = Constant.MOBILENO;
			// Only this branch fills slots 3 to 6. The server branches set at most slots 0 to 2.
			ret[0] = Constant.MEMBER_ID;
			ret[2] = Constant.GRADE;
			ret[3] = Constant.NAME;
			ret[4] = Constant.IDCARDTYPE;
			ret[5] = Constant.IDCARDNO;
			ret[6] = Constant.CONTACTADDRESS;
		}
		
		// Callers should test ret[0]. For example, an unregistered number whose registration
		// succeeds yields {memberId, mobile, hydj, "", "", "", ""}, and any failure yields seven
		// empty strings.
		return ret;
	}

	/**
	 * 登录成功后保存会员信息
	 */
	public void loadMemberInfo(MemberBean member, String password) {
		Constant.MEMBER_ID = member.getMemberId();
		// The password is cached as given, separately from the member bean.
		Constant.MEMBER_PASSWORD = password;
		Constant.LOGINNAME = member.getLoginName();
		Constant.MOBILENO = member.getMobile();
		Constant.IDCARDNO = member.getCardNumber();
		Constant.IDCARDTYPE = member.getCardType();
		Constant.CONTACTADDRESS = member.getAddress();
		Constant.POSTCODE = member.getPostcode();
		Constant.NAME = member.getName();
		Constant.GRADE = member.getGrade();
		Constant.MEMBER_EMAIL = member.getEmail();
	}

	/**
	 * 装载会员银行卡
	 */
	public BankCardResponse loadBankCards() {
		// Returns the server response as is. Nothing is written to Constant.
		return new MemberManage(context).queryBankCard(Constant.MEMBER_ID);
	}

	/**
	 * 装载常用旅客(托运人)数据
	 * @return 错误信息(为空""标记没有错误)
	 */
	public String loadBoards() {
		GuestResult gr = new GuestManage(context).queryGuest(Constant.MEMBER_ID);
		// On failure the cached guest list keeps its previous value.
		if (!"".equals(gr.getMessage())) {
			return gr.getMessage() + "\n";
		}
		Constant.DEFAULT_BOARD_LIST = gr.getGuestList();
		return "";
	}

	/**
	 * 装载机票偏好设置数据
	 * @return 错误信息(为空""标记没有错误)
	 */
	public String loadFlightSetting() {
		FlightSet fs = new FlightSetMessage(context).queryFlightByMemberId(Constant.MEMBER_ID);
		if (!"".equals(fs.getMessage())) {
			return fs.getMessage() + "\n";
		}
		// An fid rejected by ObjectIsNull.check is stored as "", so a missing preference id never
		// reaches Constant as null from here.
		Constant.DEFAULT_FLIGHT_SETTING_ID = ObjectIsNull.check(fs.getFid()) ? "" : fs.getFid();
		Constant.DEFAULT_START_CITY = Common.ObjectToString(fs.getStartCityName());
		Constant.DEFAULT_START_CITY_ID = Common.ObjectToString(fs.getStartCityid());
		Constant.DEFAULT_ARRIVE_CITY = Common.ObjectToString(fs.getEndCityName());
		Constant.DEFAULT_ARRIVE_CITY_ID = Common.ObjectToString(fs.getEndCityid());
		Constant.DEFAULT_AIRLINE_COMPANY = Common.ObjectToString(fs.getFlyCompanyName());
		Constant.DEFAULT_AIRLINE_COMPANY_ID = Common.ObjectToString(fs.getFlyCompanyid());
		return "";
	}

	/**
	 * 航空公司图标(ac_代码)
	 */
	public void loadAirlineCompanyIcon() {
		// A new map replaces the old one on each call, keyed by company code.
		Constant.airlineCompanyIcon = new HashMap<String, Integer>();
		for (LinkedHashMap<String, String> company : xmlParser.getAirlineCompanyInfo()) {
			String code = company.get("companycode");
			// The resource name is "ac_" plus the lowercased code, so code "CA" looks up drawable
			// ac_ca. getIdentifier gives 0 when no such drawable exists.
			Constant.airlineCompanyIcon.put(code, context.getResources().getIdentifier(
					"ac_" + code.toLowerCase(), "drawable", context.getPackageName()));
		}
	}

	/**
	 * 天气图标(工程中没有天气图片,表为空)
	 */
	public void loadWeatherIcon() {
		// Always set to a new empty map, so lookups find no icon.
		Constant.weatherIcon = new HashMap<String, Integer>();
	}

	private static String generatePassword() {
		SecureRandom random = new SecureRandom();
		StringBuilder sb = new StringBuilder(6);
		for (int i = 0; i < 6; i++) {
			// Six digits, each 0 to 9 from SecureRandom. They are appended as characters, so
			// leading zeros stay, as in "048213".
			sb.append(random.nextInt(10));
		}
		return sb.toString();
	}
}
