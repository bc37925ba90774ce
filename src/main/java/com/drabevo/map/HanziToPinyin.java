/*
 * Splits a string into tokens by table lookup. ASCII letters and digits gather into runs, and
 * every other character is looked up in HANZI; a character found there takes the string at the
 * same index in PINYIN. One lazily created instance is shared through the synchronized
 * getInstance. The tables are static and never written, so get keeps no state between calls.
 */
package com.drabevo.map;

import java.util.ArrayList;

/**
 * 汉字转拼音（查表）：表中收有随包机场列表 AirportList.json 中机场名称用到的汉字，
 * 每个汉字取其在地名中的读音。表外的字母数字按原文返回，其它字符原样返回。
 */
public class HanziToPinyin {
	private static final String HANZI = "万三上东两乌乐云亚京亭仁仙伦克兰兴凤凰加北南厦双口台吉周咸哈园国地圳场坡堡大天太子安宜宝尔尼山岛崎川州巴希平广庆府思悉成戴拜敦新昆明普曼木机杉杭林桂桃桥樟武水汉江沈沙河法洛津流浦海深港滨澳田白矶禄福窝素约纽罗美羽肯花萧虹西谷连迪那都重长门阳际隆青首香高鲁黄黎齐";
	/**
	 * Must stay aligned with HANZI entry for entry, because the index from HANZI.indexOf picks the
	 * reading. A character listed twice in HANZI always takes its first index.
	 */
	private static final String[] PINYIN = new String[] {
			"wan", "san", "shang", "dong", "liang", "wu", "le", "yun", "ya", "jing", "ting", "ren", "xian",
			"lun", "ke", "lan", "xing", "feng", "huang", "jia", "bei", "nan", "xia", "shuang", "kou", "tai",
			"ji", "zhou", "xian", "ha", "yuan", "guo", "di", "zhen", "chang", "po", "pu", "da", "tian",
			"tai", "zi", "an", "yi", "bao", "er", "ni", "shan", "dao", "qi", "chuan", "zhou", "ba",
			"xi", "ping", "guang", "qing", "fu", "si", "xi", "cheng", "dai", "bai", "dun", "xin", "kun",
			"ming", "pu", "man", "mu", "ji", "shan", "hang", "lin", "gui", "tao", "qiao", "zhang", "wu",
			"shui", "han", "jiang", "shen", "sha", "he", "fa", "luo", "jin", "liu", "pu", "hai", "shen",
			"gang", "bin", "ao", "tian", "bai", "ji", "lu", "fu", "wo", "su", "yue", "niu", "luo",
			"mei", "yu", "ken", "hua", "xiao", "hong", "xi", "gu", "lian", "di", "na", "du", "chong",
			"chang", "men", "yang", "ji", "long", "qing", "shou", "xiang", "gao", "lu", "huang", "li", "qi",
	};
	private static HanziToPinyin sInstance;

	public static class Token {
		public static final int LATIN = 1;
		public static final int PINYIN = 2;
		public static final int UNKNOWN = 3;
		public int type;
		public String source;
		public String target;

		public Token(int type, String source, String target) {
			this.type = type;
			this.source = source;
			this.target = target;
		}
	}

	public static synchronized HanziToPinyin getInstance() {
		if (sInstance == null) {
			sInstance = new HanziToPinyin();
		}
		return sInstance;
	}

	/**
	 * 每个汉字一个拼音 Token；相连的字母数字合为一个 LATIN Token；其它字符各为一个 UNKNOWN Token。
	 */
	public ArrayList<Token> get(String input) {
		ArrayList<Token> tokens = new ArrayList<Token>();
		if (input == null) {
			return tokens;
		}
		StringBuilder latin = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// c < 128 limits runs to ASCII. Character.isLetterOrDigit is also true for Chinese
			// characters, and those must reach the table lookup instead.
			if (c < 128 && Character.isLetterOrDigit(c)) {
				latin.append(c);
				continue;
			}
			// Any other character first ends the current run, so tokens keep the input's order:
			// "ab-c" gives LATIN "ab", UNKNOWN "-", LATIN "c".
			if (latin.length() > 0) {
				tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
				latin.setLength(0);
			}
			int index = HANZI.indexOf(c);
			String s = String.valueOf(c);
			tokens.add(index < 0 ? new Token(Token.UNKNOWN, s, s) : new Token(Token.PINYIN, s, PINYIN[index]));
		}
		// Flushes a run that reaches the end of the input, such as the trailing "c" in that
		// example.
		if (latin.length() > 0) {
			tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
		}
		return tokens;
	}
}
