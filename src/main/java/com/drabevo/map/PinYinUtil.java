/*
 * Converts Chinese text to pinyin through HanziToPinyin tokens, either as full syllables or as one
 * initial per token, lowercased. Both methods return the input unchanged when Collator lists no
 * Locale.CHINA or when no tokens come back.
 */
package com.drabevo.map;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PinYinUtil {
	/**
	 * 将汉字转换为全拼
	 * 
	 * @param src
	 * @return String
	 */
	public static String getFullPinYin(String src) {
		List<Locale> list = Arrays.asList(Collator.getAvailableLocales());
		if (list.contains(Locale.CHINA)) {
			ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(src);
			if (null == tokens || tokens.size() == 0)
				return src;
			StringBuffer buffer = new StringBuffer();
			for (HanziToPinyin.Token token : tokens) {
				// type 2: 拼音
				if (2 == token.type) {
					buffer.append(token.target);
				} else {
					buffer.append(token.source);
				}
			}
			return buffer.toString().toLowerCase();
		} else {
			return src;
		}
	}

	/**
	 * 提取每个汉字的首字母
	 * 
	 * @param src
	 * @return String
	 */
	public static String getFirstPinYin(String src) {
		List<Locale> list = Arrays.asList(Collator.getAvailableLocales());

		if (list.contains(Locale.CHINA)) {
			ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(src);
			if (null == tokens || tokens.size() == 0)
				return src;
			StringBuffer buffer = new StringBuffer();
			for (HanziToPinyin.Token token : tokens) {
				// type 2: 拼音
				if (2 == token.type) {
					// Each pinyin token contributes the first letter of its target and every other
					// token a single "#", so the result has one character per token.
					buffer.append(token.target.charAt(0));
				} else {
					buffer.append("#");
				}
			}
			return buffer.toString().toLowerCase();
		} else {
			return src;
		}

	}

}
