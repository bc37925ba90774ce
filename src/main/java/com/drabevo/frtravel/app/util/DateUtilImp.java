/*
 * Implements DateUtil's date helpers: shifting a date by days, parsing and formatting, counting
 * days between dates, and finding month and week bounds. Methods that take an int format code
 * resolve it through doGetDateTypeFactory, and codes it does not know fall back to yyyy-MM-dd.
 * Every call builds its own SimpleDateFormat or Calendar, so no formatter is shared between calls.
 * Most methods treat a null date as the current time, and several treat a null pattern as
 * yyyy-MM-dd.
 */
package com.drabevo.frtravel.app.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class DateUtilImp implements DateUtil {
	/**
	 * Milliseconds in one day (24 × 60 × 60 × 1000), used as the divisor in doGetIntervalDays.
	 */
	private static int dayMTime = 86400000;	
	private static String ymdDataType = "yyyy-MM-dd";
	private static String ymdhmsDataType = "yyyy-MM-dd HH:mm:ss";
	private static String ymd01DataType = "yyyy/MM/dd";
	private static String ymdStringDateType = "yyyyMMddHHmmss";
	private static String ymdGBDateType = "yyyy年MM月dd日";
	private static String ymdGBDateTimeType = "yyyy年MM月dd日 HH时mm分ss秒";
	/**
	 * Same pattern as ymdhmsDataType, so codes 2 and 7 produce identical text.
	 */
	private static String ymdh24msDataType = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Maps codes 1–7 to patterns; any other code, such as 0 or 9, keeps the yyyy-MM-dd default.
	 */
	private String doGetDateTypeFactory(int intType) {
		String dateType = ymdDataType;
		if (intType == 1) {
			dateType = ymdDataType;
		} else if (intType == 2) {
			dateType = ymdhmsDataType;
		} else if (intType == 3) {
			dateType = ymd01DataType;
		} else if (intType == 4) {
			dateType = ymdStringDateType;
		} else if (intType == 5) {
			dateType = ymdGBDateType;
		} else if (intType == 6) {
			dateType = ymdGBDateTimeType;
		} else if (intType ==7){
			dateType = ymdh24msDataType;
		}
		return dateType;
	}
	public DateUtilImp() {

	}
	@Override
	public Date doDateByInt(Date date, int dayInt) {
		Date newDate = new Date();
		if (date != null) {
			newDate = date;
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(newDate);
		calendar.add(Calendar.DATE, dayInt);
		return calendar.getTime();
	}

	@Override
	public Date doGetDateByString(String dateString, String dateType) {
		Date date = new Date();
		if (dateString == null) {
			return date;
		}
		if (dateType == null) {
			dateType = ymdDataType;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(dateType);
		ParsePosition pos = new ParsePosition(0);
		date = sdf.parse(dateString, pos);
		return date;
	}

	@Override
	public Date doGetDateByString(String dateString, int dateType) {
		Date date = new Date();
		if (dateString == null) {
			return date;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(this.doGetDateTypeFactory(dateType));
		ParsePosition pos = new ParsePosition(0);
		date = sdf.parse(dateString, pos);
		return date;
	}

	@Override
	public int doGetIntervalDays(Date openDay, Date endDay) {
		// Returns the default 1 if anything throws, such as a null argument. Adding each DST
		// offset evens out daylight-saving shifts. The integer division truncates toward zero,
		// e.g. from 2024-03-01 00:00 to 2024-03-03 12:00 gives 2, and an end before the start
		// gives a negative count.
		int days = 1;
		try {
			Calendar startCalendar = Calendar.getInstance();
			Calendar endCalendar = Calendar.getInstance();
			startCalendar.setTime(openDay);
			endCalendar.setTime(endDay);
			long st = startCalendar.getTimeInMillis() + startCalendar.get(Calendar.DST_OFFSET);
			long ed = endCalendar.getTimeInMillis() + endCalendar.get(Calendar.DST_OFFSET);
			days = (int) ((ed - st) / (dayMTime));
		} catch (Exception ex) {
		}
		return days;
	}

	@Override
	public Date doGetMonthBegin(Date date) {
		// Builds local midnight on day 1 with the deprecated Date constructor. A null date throws
		// inside the try block, is caught, and is returned unchanged.
		try {
			date = new Date(date.getYear(), date.getMonth(), 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	@Override
	public Date doGetMonthEnd(Date date) {
		try {
			Calendar c = Calendar.getInstance();
			// Building from year and month alone drops the time of day, so the result is at
			// midnight.
			c.setTime(new Date(date.getYear(), date.getMonth(), 1));
			// add moves to the next month, carrying the year after December, then stepping back one day lands on
			// the month's last day. For example, 2024-02-01 rolls to 2024-03-01 and becomes
			// 2024-02-29.
			c.add(Calendar.MONTH, 1);
			c.add(Calendar.DATE, -1);
			date = c.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	@Override
	public Date doGetNewDate() {
		Date date = new Date();
		return date;
	}

	@Override
	public String doGetNewDateString(String dateType) {
		if (dateType == null) {
			dateType = ymdDataType;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(dateType);
		return sdf.format(new Date());
	}
	@Override
	public String doGetNewDateString(int dateType) {
		String dateTypeString = this.doGetDateTypeFactory(dateType);
		SimpleDateFormat sdf = new SimpleDateFormat(dateTypeString);
		return sdf.format(new Date());
	}
	@Override
	public String doGetStringByDate(Date date, String dateType) {
		if (date == null) {
			date = new Date();
		}
		if (dateType == null) {
			dateType = ymdDataType;
		}
		SimpleDateFormat sdf = new SimpleDateFormat(dateType);
		return sdf.format(date);
	}
	@Override
	public String doGetStringByDate(Date date, int dateType) {
		if (date == null) {
			date = new Date();
		}
		String dateTypeString = this.doGetDateTypeFactory(dateType);
		SimpleDateFormat sdf = new SimpleDateFormat(dateTypeString);
		return sdf.format(date);
	}
	@Override
	public int doGetWeekByDay(Date date) {
		if (date == null) {
			date = new Date();
		}
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	@Override
	public Map doGetWeekInfoByDay(Date date) {
		Map map = new HashMap();
		if (date == null) {
			date = new Date();
		}
		int this_day = date.getDay();
		if (this_day == 0) {
			this_day = 7;
		}
		Date monday =  new Date(date.getTime()-(this_day-1)*24*3600*1000);
		Date sunday = new Date(date.getTime()+(7-this_day)*24*3600*1000);
		map.put("monday", monday);
		map.put("sunday", sunday);
		return map;
	}

}
