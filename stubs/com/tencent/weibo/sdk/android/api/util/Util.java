/*
 * Stand-in for the Tencent Weibo SDK's Util: its values are kept in the shared preferences file
 * "ANDROID_SDK"; a missing value reads as "".
 */
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

public class Util {
	private static final String FILE = "ANDROID_SDK";

	public static String getSharePersistent(Context context, String key) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void clearSharePersistent(Context context) {
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
