/*
 * Returns whatever Common.IsStringNo returns for the same object.
 */
package com.drabevo.frtravel.app.util;

/**
 * 判断对象是否为空(null、""、"null"、"anyType{}"),同Common.IsStringNo
 */
public class ObjectIsNull {
	public static boolean check(Object obj) {
		return Common.IsStringNo(obj);
	}
}
