/*
 * Converts a Gregorian day to its Chinese lunar month and day names through ICU's ChineseCalendar,
 * building the day name from the TENS and DIGITS tables.
 */
package com.drabevo.frtravel.app.aapad.view;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

/**
 * 农历：公历日期对应的农历日（初一显示月份名）
 */
public class LunarCalendar {
	private final static String[] MONTHS = { "正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月" };
	private final static String[] TENS = { "初", "十", "廿", "三" };
	private final static String[] DIGITS = { "十", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	/**
	 * month 为 1-12；withMonth 为 true 时总带月份名，否则只在初一显示月份名
	 */
	public String getLunarDate(int year, int month, int day, boolean withMonth) {
		// GregorianCalendar months are zero-based, hence month - 1; ChineseCalendar.MONTH is
		// zero-based too and indexes MONTHS directly.
		ChineseCalendar cc = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
		int lm = cc.get(ChineseCalendar.MONTH);
		int ld = cc.get(ChineseCalendar.DAY_OF_MONTH);
		String monthName = (cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[lm];
		String dayName;
		if (ld == 10) {
			dayName = "初十";
		} else if (ld == 20) {
			dayName = "二十";
		} else if (ld == 30) {
			dayName = "三十";
		} else {
			// Day 3 gives 初三, 15 gives 十五 and 21 gives 廿一. Days 10 and 20 are handled above
			// because this formula would give 十十 and 廿十.
			dayName = TENS[ld / 10] + DIGITS[ld % 10];
		}
		if (withMonth) {
			return monthName + dayName;
		}
		return ld == 1 ? monthName : dayName;
	}
}
