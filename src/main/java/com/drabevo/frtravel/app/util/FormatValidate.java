/*
 * Static helpers for comparing yyyyMMdd date strings and pulling integers out of text.
 */
package com.drabevo.frtravel.app.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatValidate {
	/**
	 * 判断时间段是否合法(a早于b,canEqual时可相等),格式yyyyMMdd
	 */
	public static boolean isValidTimeZone(String start, String end, boolean canEqual) {
		// yyyyMMdd numbers of equal length sort the same way as the dates they write; text that is
		// not a number throws NumberFormatException.
		long a = Long.parseLong(start);
		long b = Long.parseLong(end);
		return canEqual ? a <= b : a < b;
	}

	/**
	 * 取出字符串中的全部数字,如"200~500元" -> {200,500}; 不足两个时补 0,如"不限" -> {0,0}
	 */
	public static int[] getNumber(String str) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		Matcher m = Pattern.compile("\\d+").matcher(str);
		while (m.find()) {
			list.add(Integer.parseInt(m.group()));
		}
		// The result has at least two entries. "1-2-3" gives {1,2,3}, and a minus sign is not
		// captured.
		int[] ret = new int[Math.max(2, list.size())];
		for (int i = 0; i < list.size(); i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}
}
