/*
 * Supplies province and city names from a fixed in-memory table, and bank names and city ids from
 * the XML city file named by R.string.city_filename.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.hotel.XmlParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 省份、城市、银行等固定数据
 */
public class StaticData {
	/**
	 * LinkedHashMap keeps insertion order, so getProvince lists provinces in the order they are
	 * put below.
	 */
	private static final LinkedHashMap<String, String[]> PROVINCE_CITY = new LinkedHashMap<String, String[]>();
	static {
		PROVINCE_CITY.put("北京", new String[] { "北京" });
		PROVINCE_CITY.put("上海", new String[] { "上海" });
		PROVINCE_CITY.put("广东", new String[] { "广州", "深圳", "珠海" });
		PROVINCE_CITY.put("四川", new String[] { "成都", "绵阳" });
		PROVINCE_CITY.put("浙江", new String[] { "杭州", "宁波" });
		PROVINCE_CITY.put("陕西", new String[] { "西安" });
	}

	private Context context;

	public StaticData(Context context) {
		this.context = context;
	}

	public String[] getProvince() {
		return PROVINCE_CITY.keySet().toArray(new String[0]);
	}

	public String[] getCityByProvince(String province) {
		String[] citys = PROVINCE_CITY.get(province);
		// An unknown or null province gives an empty array. A known one returns the stored array
		// itself, which every caller shares.
		return citys == null ? new String[0] : citys;
	}

	/**
	 * 银行列表(城市文件中的bank)
	 */
	public String[] getBank() {
		ArrayList<String> banks = new ArrayList<String>();
		for (LinkedHashMap<String, String> bank : getXmlParser().getPcBankInfo()) {
			banks.add(bank.get("bankname"));
		}
		return banks.toArray(new String[0]);
	}

	public String getCityIdByCode(String cityCode) {
		return getXmlParser().getCityIdByCode(cityCode);
	}

	/**
	 * Builds a new parser on each call.
	 */
	private XmlParser getXmlParser() {
		return new XmlParser(context, context.getString(R.string.city_filename));
	}
}
