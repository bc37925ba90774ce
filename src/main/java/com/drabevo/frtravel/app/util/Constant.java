/*
 * Holds app-wide values for the flight, hotel, cash-back and payment screens, along with mutable
 * static state that any class can read or overwrite. That state covers the member's session
 * fields, the default search cities, cached city and bank lists and the SOAP token. Four lookup
 * methods read the string resource promotion_package and map it through a fresh three-entry
 * HashMap keyed "A0", "DFBD" and "DFJQC". Each returns the image id, merchant, token or order type
 * for that build. The fallbacks in their catch blocks apply only when the exception each one
 * catches is thrown, not when the resource value is missing from the map.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;
import android.content.res.Resources;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.hotel.Flightcity;
import com.drabevo.frtravel.model.member.GuestBean;
import com.drabevo.frtravel.model.member.Hotel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class Constant {
	public final static int requestCode_citys_leave = 10101;
	public final static int requestCode_citys_getto = 10111;
	public final static String TAG = "Baidu Mobstat";
	public final static int TIME_OUT = 500;
	// update the UI
	public final static int UPDATE_VIEW = 1;
	public final static int TEMP_PRESSED = 0;
	public final static int ERROR = 2;
	public final static String ADDRESS = "address";
	public final static String CITY = "city";
	public final static String COUNTRY = "country";
	public final static String ID = "id";
	public static final int STATE_THIRD = 3;
	public final static int STATE_FIVE = 5;
	/**
	 * Mutable flag that starts true; it is not final, so other code can reset it.
	 */
	public static boolean BLN_FIRST_LOAD = true;
	/**
	 * 判断是否取消了订单（true已取消或已删除，false未取消）
	 */
	public static boolean IS_CANCELLATION = false;
	public static String COME_FROM = "Android";
	public static String REG_SOURCE = "27";
	/**
	 * 判断是否退出程序
	 */
	public static boolean BLN_EXIT = false;
	/**
	 * Eight certificate codes, parallel by position to the eight labels in
	 * FLIGHT_PAY_CERFITICATE_TYPE_SHOW.
	 */
	public final static String[] FLIGHT_ORDER_CERFITICATE_TYPE = { "1", "2",
			"3", "4", "5", "7", "8", "6" };
	/**
	 * Nine entries with an empty string at index 0, so the first real label, 身份证, sits at index 1.
	 */
	public final static String[] FLIGHT_ORDER_CERFITICATE_TYPE_TO_CN = { "", "身份证",
			"护照", "户口本", "军官证", "回乡证", "其他", "港澳通行证", "台胞证" };
	// 支持支付的证件类型
	public final static String[] FLIGHT_PAY_CERFITICATE_TYPE_SHOW = { "身份证",
			"护照", "户口本", "军官证", "回乡证", "港澳通行证(仅支持电话支付)", "台胞证", "其它(仅支持电话支付)" };

	/**
	 * Nine entries aligned with FLIGHT_ORDER_CERFITICATE_TYPE_TO_CN by index; indices 0, 6 and 7
	 * are empty, so those types have no payment code here.
	 */
	public final static String[] FLIGHT_PAY_CERFITICATE_TYPE = { "", "0", "1",
			"E", "2", "B", "", "", "C" };
	/**
	 * Holds the six non-empty codes of FLIGHT_PAY_CERFITICATE_TYPE, in the same order.
	 */
	public final static String[] FLIGHT_PAY_CERFITICATE_TYPE_OTHER_PAY = {
			"0", "1", "E", "2", "B", "C" };
	public final static int PAGE_MAX_ROWS = 10;
	
	public static double INSURANCE_PRICE = 20;
	public static final String[] HOTEL_ORDER_PAY_TYPE_GROUP = { "面预付", "面付","预付" };
	public final static String HOTEL_SHOW_PIC = "true";
	public final static String[] HOTEL_BREAKFAST = { "不含早餐", "按人数", "早餐数与值对等" };
	public final static String[] HOTEL_BROADBAND = { "无", "免费", "收费" };
	public static String DEFAULT_FLIGHT_SETTING_ID = null;
	public static String DEFAULT_START_CITY = "深圳";
	public static String DEFAULT_START_CITY_ID = "SZX";
	public static String DEFAULT_ARRIVE_CITY = "北京";
	public static String DEFAULT_ARRIVE_CITY_ID = "PEK";
	public static String DEFAULT_AIRLINE_COMPANY = "";
	public static String DEFAULT_AIRLINE_COMPANY_ID = "";

	public static String DEFAULT_HOTEL_SETTING_ID = null;
	public static String DEFAULT_SHOW_PIC = "";
	public static String DEFAULT_HOTEL_CITY = "深圳";
	public static String DEFAULT_HOTEL_CITY_ID = "10522";

	/**
	 * TFT的会员卡号
	 */
	public static final String TFT_MEMID = "00032882";
	/**
	 * Member session fields; they start as "0" or empty strings and stay that way until other code
	 * assigns them.
	 */
	public static String MEMBER_ID = "0";
	public static String MEMBER_PASSWORD = "";
	public static String LOGINNAME = "";
	public static String MOBILENO = "";
	public static String IDCARDNO = "";
	public static String CONTACTADDRESS = "";
	public static String POSTCODE = "";
	public static String NAME = "";
	public static String MEMBER_EMAIL = "";
	public static String GRADE = "";
	public static String IDCARDTYPE = "";

	
	public static String[] FLIGHT_PAY_TYPE = { "未支付", "已支付", "待支付", "支付中" };
	/**
	 * Index 0 of this and the next two arrays is an empty string, so real labels start at index 1.
	 */
	public static String[] BACKCASH_BUSINESS_TYPE = { "", "酒店", "国内机票", "商城",
			"提现", "国际机票" };
	public static String[] BACKCASH_CONSUME_TYPE = { "", "返现", "提现", "消费",
			"退订" };

	public static String[] GETCASH_STATE = { "", "审核", "完成", "失败" };
	/**
	 * 返现列表传入常量
	 */
	public static final String BROADCAST_SP_ERROR = "broadcast_sp_error";
	public static final String BROADCAST_SP_EMPTY = "broadcast_sp_empty";
	public static final String BROADCAST_SP_QUERY_OK = "broadcast_sp_query_ok";
	public static final String IS_DANCHENG = "is_dancheng";
	public static final String IS_WANGFAN = "is_wangfan";

	/**
	 * 团购电话支付返现用到的银行
	 */
	public static final String[] SUPPORT_BANK_XINYONG = { "中国银行", "中国建设银行",
			"中国邮政储蓄银行", "中信银行", "浦发银行", "上海银行", "华夏银行", "广发银行", "中 国平安银行",
			"中国民生银行", "光大银行", "交通银行", "兴业银行", "招商银行", "中国工商银行" };
	public static final String[] SUPPORT_BANK_XINYONG_ID = { "BOC", "CCB",
			"PSBC", "CITIC", "SPDB", "BOS", "HXB", "GDB", "SZPA", "CMBC", "CEB",
			"BCOM", "CIB", "CMB", "ICBC" };
	public static final String[] SUPPORT_BANK_JIEJI = {
			"中国工商银行",
			"中国农业银行",
			"中国建设银行",
			"招商银行",
			"浦发银行",
			"兴业银行",
			"交通银行（仅支持深圳地区",
			"深发展银行" };

	public static Boolean isSp = false;
	
	public static final String PC_BANK="bank";
	public static final String PC_BANK_CODE="bankcode";
	public static final String PC_BANK_NAME="bankname";
	/**
	 * Starts null; it stays null until other code assigns a list, as do the other list and map
	 * fields here that have no initializer.
	 */
	public static ArrayList<LinkedHashMap<String, String>> PC_BANK_DATA;

	public static final String ABOVE = "以上";
	public static final String BELOW = "以下";
	public static final String AIRLINE_COMPANY = "company";
	public static final String AIRLINE_COMPANY_CODE = "companycode";
	public static final String AIRLINE_COMPANY_NAME = "companyname";
	public static final String ALL_AIRLINE_COMPANY = "ALL";
	public static final String BAIDU_START_KEY = "YOUR_BAIDU_APP_KEY";
	public static final String BOOKING_HOTEL = "BookingHotel";
	public static final String CARD_NO = "cardNo";
	public static final String CERTIFICATE_NUMBER = "certificateNumber";
	public static final String CERTIFICATE_TYPE = "certificateType";
	public static final String CHECK_REGISTER_TYPE = "1";
	public static final String CITY_CODE = "citycode";
	public static ArrayList<LinkedHashMap<String, String>> CITY_HOT;
	public static final String CITY_ID = "cityid";
	public static final String CITY_LOCATION = "citylocation";
	public static final String CITY_NAME = "cityname";
	public static final String CITY_SPELL = "cityspell";
	public static final String CITY_TYPE = "type";
	public static List<GuestBean> DEFAULT_BOARD_LIST;
	public static List<Flightcity> DEFAULT_FLIGHT_FAVORITES_LIST;
	public static List<Hotel> DEFAULT_HOTEL_FAVORITES_LIST;
	public static final String DEFAULT_REG_PASSWORD = "123456";
	public static final String EFFECTIVE_SCORE = " effectiveScore";
	public static final String FLIGHTPAY_PAY_TYPE = "21";
	public static ArrayList<LinkedHashMap<String, String>> FLIGHT_CITY_DOMESTIC;
	public static final String FLIGHT_ORDER_DFBD = "";
	public static final String FLIGHT_ORDER_IDCARD = "1";
	public static final String FLIGHT_ORDER_JQC = "";
	public static final String FLIGHT_ORDER_PAYMENT = "1006308";
	public static final String FLIGHT_ORDER_PAYMENT_PHONE = "1006325";
	public static final String FLIGHT_ORDER_flightCilentType = "2";
	public static final String FLIGHT_PAY_BENUSS = "1006313";
	public static final String FLIGHT_PAY_CHUXU = "1006402";
	public static final String FLIGHT_PAY_PHONE = "1006325";
	public static final String FLIGHT_PAY_TFT = "1006308";
	public static final String FLIGHT_PAY_XINYONG = "1006352";
	public static ArrayList<LinkedHashMap<String, String>> HOTEL_CITY_DOMESTIC;
	public static final String HOTEL_ORDER_PAY_TYPE = "0";
	public static final String LOCAL_FLIGHT_CONTACT = "LOCAL_FLIGHT_CONTACT";
	public static final String LOCAL_FLIGHT_PEOPLE = "LOCAL_FLIGHT_PEOPLE_TEMP";
	public static final String LOCAL_FLIGHT_SHIP_ADRESS = "LOCAL_FLIGHT_SHIP_ADRESS";
	public static final String LOGIN_PASSWORD = "password";
	public static final String LONG_NAME = "longName";
	public static final String MEMBER_CERTIFICATE_TYPE = "0";
	public static final String MEMBER_PROFILE_NAME = "memberProfile";
	public static final String MOBILE = "mobile";
	public static final String OFFICE_ID = "officeId";
	public static final String OPTION_TYPE = "1";
	public static final String ORDER_TYPE = "ASC";
	public static final String PAGE_SIZE = "20";
	public static final String PASSWORD = "password";
	public static final String PASS_DATA = "DATA";
	public static final double PAY_DISCOUNT = 0.99;
	public static final String PHONE = "phone";
	public static final String PREFERENCES_NAME = "userData";
	public static final String PRODUCT_NAME = "frlx";
	public static final String PROMOTION_HOTEL_SEARCH = "CityPromotionHotelSearch";
	public static final String QUERY_HOTEL_ERROR = "抱歉，获取酒店信息失败，请检查手机是否联网或开启定位功能！";
	public static final String QUERY_TYPE_QUERY_HOTELINFO = "QueryHotelInfo";
	public static final String REAL_NAME = "realName";
	public static final String RECENT_HOTEL_SEARCH = "RECENT_HOTEL_SEARCH";
	public static final String ROOM_TYPE_SEARCH = "SingleHotelRoomTypeSearch";
	public static final String SAVE_OFFICE_FILE_NAME = "office";
	public static final String SEX = "sex";
	public static final String SIMPLE_HOTEL_SEARCH = "SimpleHotelSearch";
	public static final String SINGLE_HOTEL_SEARCH = "SingleHotelBaseInfoSearch";
	public static final double SOAP_TOKEN_EXPIRED_TIME = 20.0;
	/**
	 * Starts null and is not final, so it holds no time until other code sets it.
	 */
	public static Date SOAP_TOKEN_GOT_TIME;
	public static final String TOTAL_SCORE = "totalScore";
	public static final int Ticket_Title_Back = 111;
	public static final int Ticket_Title_Leave = 112;
	public static final String USER_ID = "tiger";
	public static final String USER_NAME = "userName";
	public static final String WEBSERVICE_PASSWORD = "YOUR_WEBSERVICE_PASSWORD";
	public static final String WEBSERVICE_USERNAME = "mobile";
	public static HashMap<String, Integer> airlineCompanyIcon;
	public static HashMap<String, Integer> weatherIcon;
	/**
	 * Starts null; callers need it assigned before they use it.
	 */
	public static Context applicationContext = null;
	public static String GHOTEL_CHANNEL = "1105";
	public static String SOAP_TOKEN = "";
	public static String l = "";
	public static String g = "";

	/**
	 * 根据推广包选择启动图
	 */
	public static int getLoadingImg(Context context) {
		// Only Resources.NotFoundException is caught, and then startbg1 is used. A package string
		// found in the map selects its drawable, e.g. "DFBD" gives dfba.
		int imgId;
		try {
			HashMap<String, Integer> images = new HashMap<String, Integer>();
			images.put("A0", R.drawable.startbg1);
			images.put("DFBD", R.drawable.dfba);
			images.put("DFJQC", R.drawable.dfjqc);
			imgId = images.get(context.getResources().getString(R.string.promotion_package));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			imgId = R.drawable.startbg1;
		}
		return imgId;
	}

	/**
	 * The "100157" default survives only when an exception is thrown before the assignment. A
	 * package string that is not a map key makes get return null, and that null is returned.
	 */
	public static String GET_MEMBERCHENT(Context context) {
		String merchant = "100157";
		try {
			HashMap<String, String> merchants = new HashMap<String, String>();
			merchants.put("A0", "100157");
			merchants.put("DFBD", "100151");
			merchants.put("DFJQC", "100152");
			merchant = merchants.get(context.getResources().getString(R.string.promotion_package));
		} catch (Exception e) {
		}
		return merchant;
	}

	/**
	 * Both "A0" and "DFJQC" map to the same token, while "DFBD" has its own. A string that is not
	 * a key yields null.
	 */
	public static String GET_SOAPTOKEN(Context context) {
		String token = "YOUR_SOAP_TOKEN_A0";
		try {
			HashMap<String, String> tokens = new HashMap<String, String>();
			tokens.put("A0", "YOUR_SOAP_TOKEN_A0");
			tokens.put("DFBD", "YOUR_SOAP_TOKEN_DFBD");
			tokens.put("DFJQC", "YOUR_SOAP_TOKEN_A0");
			token = tokens.get(context.getResources().getString(R.string.promotion_package));
		} catch (Exception e) {
		}
		return token;
	}

	/**
	 * Only Resources.NotFoundException falls back to "665". An unknown package string returns null
	 * from the map lookup.
	 */
	public static String getHotelOrderType(Context context) {
		String orderType;
		try {
			HashMap<String, String> orderTypes = new HashMap<String, String>();
			orderTypes.put("A0", "665");
			orderTypes.put("DFBD", "945");
			orderTypes.put("DFJQC", "946");
			orderType = orderTypes.get(context.getResources().getString(R.string.promotion_package));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			orderType = "665";
		}
		return orderType;
	}

	/**
	 * Same scheme as getHotelOrderType, with "fr_lv_pad" as the fallback when the resource is not
	 * found.
	 */
	public static String getFlightOrderType(Context context) {
		HashMap<String, String> orderTypes = new HashMap<String, String>();
		String orderType;
		try {
			orderTypes.put("A0", "fr_lv_pad");
			orderTypes.put("DFBD", "fr_lv_dfbd");
			orderTypes.put("DFJQC", "fr_lv_jqc");
			orderType = orderTypes.get(context.getResources().getString(R.string.promotion_package));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			orderType = "fr_lv_pad";
		}
		return orderType;
	}

	public enum flagType {
		SINGLE,
		GOANDBACKGO,
		GOANDBACKBACK
	}

	/**
	 * ZERO comes first, so ADULT, CHILD and BABY have ordinals 1, 2 and 3.
	 */
	public enum passengerType {
		ZERO,
		ADULT,
		CHILD,
		BABY
	}
}
