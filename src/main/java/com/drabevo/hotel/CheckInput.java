/*
 * Static checks that each take a form field string and return true or false, with no state between
 * calls. Most treat null as an empty string. isIdCardNo uses doVerify for its check character, and
 * isBankCard uses a private Luhn check digit, both comparing the computed character with the last
 * one entered.
 */
package com.drabevo.hotel;

import android.content.Context;

public class CheckInput {
	public static boolean isEmpty(String text) {
		// Whitespace-only text counts as empty.
		return text == null || "".equals(text.trim());
	}

	public static boolean NameIsOK(String name, Context context) {
		boolean result;

		// True when the name contains any one of the four honorific words.
		if (name.contains("先生") || name.contains("小姐") || name.contains("女士") || name.contains("老师")) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	public static int getStrLength(String text) {
		if (isEmpty(text)) {
			return 0;
		} else {
			// The length is of the untrimmed text, so "  ab " gives 5 while "   " gives 0.
			return text.length();
		}
	}

	public static boolean isMaxLength(String text, int maxLength) {
		if (text == null) {
			text = "";
		}
		return text.length() <= maxLength;
	}

	public static boolean isMinLength(String text, int minlengtr) {
		if (text == null) {
			text = "";
		}
		// Strictly greater: a text of exactly minlengtr characters fails.
		if (text.length() > minlengtr) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isLength(String text, int maxLength) {
		if (text == null) {
			text = "";
		}
		if (text.length() == maxLength) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isEmail(String text) {
		if (isEmpty(text)) {
			return false;
		} else if (text.indexOf("@") < 1) {
			return false;
		} else if (text.indexOf("@") != text.lastIndexOf("@")) {
			return false;
		}
		return true;
	}

	public static boolean isPostcode(String text) {
		if (text == null) {
			text = "";
		}
		return text.matches("^\\d{6}$");
	}

	public static boolean isIdCardNo(String text) {
		if (text == null) {
			text = "";
		}
		text = text.trim();
		// Only the 18-character form with 17 leading digits is accepted. A lowercase 'x' check
		// character matches 'X'.
		if (text.length() == 18 && text.substring(0, 17).matches("\\d{17}")) {
			char verifyString = doVerify(text);
			if (Character.toUpperCase(verifyString) == Character.toUpperCase(text.charAt(text.length() - 1))) {
				return true;
			} else {
				return false;
			}
		}
		return false;

	}

	// Check digit of an 18-digit ID number, computed from its first 17 digits
	public static char doVerify(String IDStr) {
		int iS = 0;
		int iY = 0;

		int iW[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		char szVerCode[] = new char[] { '1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2' };

		char[] pszSrc = IDStr.toCharArray();
		int i;
		for (i = 0; i < 17; i++) {

			// The caller must make sure the first 17 characters are digits, as isIdCardNo does
			// before calling.
			iS += (pszSrc[i] - '0') * iW[i];
		}
		// The weighted sum modulo 11 is an index from 0 to 10 into the code table.
		iY = iS % 11;
		return szVerCode[iY];

	}

	public static boolean isBankCard(String cardId) {

		boolean bRet = false;

		String temp = cardId.trim();
		char sLastBitNew = 0;

		// Needs more than 10 characters; the last one is the check digit and the rest go to the
		// Luhn calculation.
		if (temp.length() > 10) {
			sLastBitNew = getBankCardCheckCode(temp.substring(0, temp.length() - 1));
			if (temp.charAt(temp.length() - 1) == sLastBitNew) {
				bRet = true;
			}
		}
		return bRet;
	}

	// Luhn check digit; returns '\0' for input that is not all digits
	private static char getBankCardCheckCode(String nonCheckCodeCardId) {

		char icheckCode = 0;
		try {
			if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
					|| !nonCheckCodeCardId.matches("\\d+")) {
				throw new IllegalArgumentException("Bank card code must be number!");
			}
			char[] chs = nonCheckCodeCardId.trim().toCharArray();
			int luhmSum = 0;
			// j counts from the rightmost digit, so that digit and every second one to its left
			// are doubled, with two-digit results folded into their digit sum; for 7992739871 the
			// sum is 67, giving check digit 3.
			for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
				int k = chs[i] - '0';
				if (j % 2 == 0) {
					k *= 2;
					k = k / 10 + k % 10;
				}
				luhmSum += k;
			}
			icheckCode = (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
		} catch (Exception e) {
		}
		return icheckCode;
	}

	public static boolean isMobileNumber(String text) {
		boolean b = false;
		text = text == null ? "" : text;
		// Exactly 11 digits starting with 13, 15 or 18.
		b = text.matches("^(13|15|18)\\d{9}$");
		return b;
	}

	public static boolean isInt(String text) {
		if (text == null) {
			text = "";
		}
		return text.matches("^?[1-9]\\d*$");
	}

	public static boolean isIntLength(String text, int length) {
		if (text == null) {
			text = "";
		}
		return text.matches("^\\d{" + length + "}$");
	}

	public static boolean isMonth(String text) {
		try {
			// Null or non-numeric text throws here and yields false.
			int month = Integer.parseInt(text);
			if (month >= 1 && month <= 12)
				return true;
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static boolean isAllInt(String text) {
		if (text == null) {
			text = "";
		}
		return text.matches("^\\d+$");
	}

}
