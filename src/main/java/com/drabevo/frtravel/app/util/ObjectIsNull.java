package com.drabevo.frtravel.app.util;

/**
 * 判断对象是否为空(null、""、"null"、"anyType{}"),同Common.IsStringNo
 */
public class ObjectIsNull {
	public static boolean check(Object obj) {
		if (obj == null) {
			return true;
		}
		String s = obj.toString();
		return s == null || "".equals(s) || "null".equals(s) || "anyType{}".equals(s);
	}
}
