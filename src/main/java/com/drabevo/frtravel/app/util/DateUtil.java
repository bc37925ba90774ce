/*
 * Declares date helpers for day offsets, for parsing and formatting with either a pattern string
 * or an int format code, for day intervals, month bounds, the current date and weekday lookups.
 * The behaviour comes from implementations.
 */
package com.drabevo.frtravel.app.util;

import java.util.Date;
import java.util.Map;

/**
 * 日期工具接口(实现:DateUtilImp)
 */
public interface DateUtil {
	Date doDateByInt(Date date, int dayInt);

	Date doGetDateByString(String dateString, String dateType);

	Date doGetDateByString(String dateString, int dateType);

	int doGetIntervalDays(Date openDay, Date endDay);

	Date doGetMonthBegin(Date date);

	Date doGetMonthEnd(Date date);

	Date doGetNewDate();

	String doGetNewDateString(String dateType);

	String doGetNewDateString(int dateType);

	String doGetStringByDate(Date date, String dateType);

	String doGetStringByDate(Date date, int dateType);

	int doGetWeekByDay(Date date);

	Map doGetWeekInfoByDay(Date date);
}
