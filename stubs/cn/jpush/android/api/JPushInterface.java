/*
 * Stand-in for the JPush Android SDK's JPushInterface: push is not started, nothing is sent.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}
}
