/*
 * Static checks for form input, with no shared state. Most of them turn null into "" before
 * testing, so null behaves like empty text. isIdCardNo requires 18 characters, the first 17 of
 * them digits, and compares the last against the check character from doVerify. isBankCard splits
 * off the final digit and compares it with the Luhn digit that getBankCardCheckCode computes from
 * the rest.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;

/**
 * TextBox 输入 check 类
 */

public class CheckInput {

	/**
	 * 判断字符串是否为空 boolean
	 */

	public static boolean isEmpty(String key) {
		// Whitespace-only text counts as empty.
		return key == null || "".equals(key.trim());
	}

	// 校验姓名是否合理,如果含有先生， 小姐。。。。。
	public static boolean NameIsOK(String b, Context c) {

		// b must be non-null; returns true when any of the four titles appears anywhere in the
		// text.
		return b.contains("先生") || b.contains("小姐") || b.contains("女士")
				|| b.contains("老师");

	}

	/**
	 * 字符长度
	 * 
	 * @param value
	 * @return
	 */
	public static int getStrLength(String value) {
		if (isEmpty(value)) {
			return 0;

		} else {
			// Non-blank text is measured untrimmed, so " ab " gives 4, while "   " gives 0.
			return value.length();
		}

	}

	/**
	 * 字符最大长度
	 * 
	 * @param value
	 * @param length
	 * @return
	 */
	public static boolean isMaxLength(String value, int length) {
		boolean b = false;
		if (value == null) {
			value = "";
		}

		// Inclusive bound: "abc" passes for length 3, and null passes for any length of 0 or more.
		if (value.length() <= length) {
			b = true;

		}

		return b;
	}

	/**
	 * 字符最小长度
	 * 
	 * @param value
	 * @param length
	 * @return
	 */
	public static boolean isMinLength(String value, int length) {
		boolean b = false;
		if (value == null) {
			value = "";
		}

		// Strict bound: "ab" with length 2 is false; it needs at least 3 characters.
		if (value.length() > length) {
			b = true;

		}

		return b;
	}

	/**
	 * 字符长度是否等于
	 * 
	 * @param value
	 * @param length
	 * @return
	 */
	public static boolean isLength(String value, int length) {
		boolean b = false;
		if (value == null) {
			value = "";
		}

		if (value.length() == length) {
			b = true;

		}

		return b;
	}

	/**
	 * 是否是email
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isEmail(String value) {
		boolean b = true;
		int Index = -1;
		if (isEmpty(value)) {
			b = false;
		} else {
			Index = value.indexOf("@");
			// Rejects text with no '@' or with '@' as the first character; anything after the '@'
			// is not checked.
			if (Index < 1) {
				b = false;
			} else {
				if (Index != value.lastIndexOf("@")) {
					b = false;
				}
			}
		}

		return b;

	}

	/**
	 * 邮编
	 * 
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isPostcode(String str) {
		String re = "^\\d{6}$";

		if (str == null) {
			str = "";
		}

		if (str.matches(re)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 判断身份证方法
	 * 
	 */

	public static boolean isIdCardNo(String id) {

		boolean isIdCardNo = false;

		boolean a = false;

		if (id == null) {
			id = "";
		}

		// 去掉两边的空格后才进行判断
		id = id.trim();

		// Only 18-character ids whose first 17 characters are digits are checked. The last
		// character is compared case-insensitively, so 'x' matches 'X'.
		if (id.length() == 18 && id.substring(0, 17).matches("\\d{17}")) {
			char a18 = doVerify(id);
			if (Character.toUpperCase(a18) == Character.toUpperCase(id
					.charAt(id.length() - 1))) {
				a = true;
			} else {
				a = false;
			}
		} else {
			a = false;
		}

		if (a) {
			isIdCardNo = true;
		}

		return isIdCardNo;

	}

	/**
	 * 计算18位身份证的第18位校验码
	 * 
	 * @param id
	 * @return
	 */

	public static char doVerify(String id) {

		char[] idChar = id.toCharArray();

		int count = 0;

		int weight[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 }; // 权重

		char validate[] = { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3',
				'2' }; // 校验码

		for (int i = 0; i < 17; i++) {

			// Expects at least 17 characters, read as digits; a shorter string throws
			// ArrayIndexOutOfBoundsException.
			count += (idChar[i] - '0') * weight[i];

		}

		// The remainder is 0 to 10, one index for each of the 11 check characters; for a weighted
		// sum of 134, 134 % 11 = 2, which selects 'X'.
		int mod = count % 11;

		return validate[mod];

	}

	/**
	 * 
	 * 银行卡验证（长度需大于10位，最后一位为 Luhn 校验位）
	 * 
	 * @param str
	 * 
	 * @return
	 */

	public static boolean isBankCard(String str) {
		
		// str must be non-null; a prefix that getBankCardCheckCode rejects yields the char 0,
		// which never equals the last character, so the result is false.
		String cardId = str.trim();
		
		boolean isCardId = false;

		// At least 11 characters are required: 10 or more digits plus the check digit.
		if (cardId.length() > 10) {

			char bit = getBankCardCheckCode(cardId.substring(0,
					cardId.length() - 1));

			if (cardId.charAt(cardId.length() - 1) == bit) {
				isCardId = true;
			}

		} else {
			isCardId = false;
		}

		return isCardId;
	}

	/**
	 * 按 Luhn 算法计算银行卡号的校验位：从右往左，第 1、3、5... 位乘以 2 后取各位数之和，
	 * 其余位乘以 1，累加后求出使总和为 10 的倍数的校验位。
	 */
	private static char getBankCardCheckCode(String nonCheckCodeCardId) {
		try {
			if (nonCheckCodeCardId == null
					|| nonCheckCodeCardId.trim().length() == 0
					|| !nonCheckCodeCardId.matches("\\d+")) {
				// 卡号为空或含非数字字符时返回 0
				throw new IllegalArgumentException("Bank card code must be number!");
			}

			char[] chs = nonCheckCodeCardId.trim().toCharArray();
			int luhmSum = 0;
			for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
				int k = chs[i] - '0';
				// Doubling starts at the rightmost digit (j = 0); a doubled digit's two decimal
				// digits are summed, so 8 becomes 16 and then 7.
				if (j % 2 == 0) {
					k *= 2;
					k = k / 10 + k % 10;
				}
				luhmSum += k;
			}
			// For "7992739871" the sum is 67, so the check digit is 10 - 7 = 3; a sum that is a
			// multiple of 10 gives '0'.
			return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 验证手机号码（13、15、18 开头的11位号码）
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isMobileNumber(String str) {
		// Eleven digits in all: the two-digit prefix plus nine more.
		String re = "^(13|15|18)\\d{9}$";

		if (str == null) {
			str = "";
		}

		if (str.matches(re)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否数字，必须大于0
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isInt(String str) {

		String regex = "^?[1-9]\\d*$";

		if (str == null) {
			str = "";
		}

		if (str.matches(regex)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否数字,且限定长度
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public static boolean isIntLength(String str, int length) {

		// length must be non-negative for the pattern to compile; with length 0 only "" matches,
		// so null also passes.
		String regex = "^\\d{" + length + "}$";

		if (str == null) {
			str = "";
		}

		if (str.matches(regex)) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 判断是否是月份
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isMonth(String value) {

		try {

			// parseInt accepts a sign and leading zeros, so "07" and "+7" pass; null or
			// non-numeric text throws and is reported as false.
			int month = Integer.parseInt(value);

			if (month >= 1 && month <= 12) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	/**
	 * 是否全为数字
	 * 
	 * @return
	 */
	public static boolean isAllInt(String str) {
		// Needs at least one digit, so "" and null fail.
		String regex = "^\\d+$";

		if (str == null) {
			str = "";
		}

		if (str.matches(regex)) {
			return true;
		} else {
			return false;
		}
	}

}
