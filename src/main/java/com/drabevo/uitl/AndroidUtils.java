/*
 * Reads the app's own version name from the package manager, returning an empty string if the
 * lookup of its package fails.
 */
package com.drabevo.uitl;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;

public class AndroidUtils {
	/**
	 * 获取当前程序版本名称
	 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}
}
