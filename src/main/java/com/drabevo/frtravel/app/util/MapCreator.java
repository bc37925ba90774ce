/*
 * Builds the string maps used for saved passengers, contacts and delivery addresses. Each call
 * returns a new HashMap with fixed keys, which readers must use exactly as written here, including
 * "adress".
 */
package com.drabevo.frtravel.app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 常用乘机人、联系人、配送地址的保存格式
 */
public class MapCreator {
	public static Map<String, String> FpMapCreatorPeople(String name, String cardtype, String idcard,
			String peotype, String birthday, String cardtypename) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("cardtype", cardtype);
		map.put("idcard", idcard);
		map.put("peotype", peotype);
		map.put("birthday", birthday);
		map.put("cardtypename", cardtypename);
		return map;
	}

	public static Map<String, String> FpMapCreatorContact(String name, String phone) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("phone", phone);
		return map;
	}

	public static Map<String, String> FpMapCreatorAdress(String name, String phone, String adress, String code) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("name", name);
		map.put("phone", phone);
		map.put("adress", adress);
		// The code argument is stored under emscode, not under a key named code.
		map.put("emscode", code);
		return map;
	}
}
