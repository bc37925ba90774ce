/*
 * A process-wide registry of open activities, created lazily by the synchronized getInstance.
 */
package com.drabevo.frtravel.app.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 保存打开的Activity,退出时全部关闭
 */
public class ExitApplication {
	private static ExitApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void add(Activity activity) {
		activityList.add(activity);
	}

	public void remove(Activity activity) {
		activityList.remove(activity);
	}

	public void close() {
		// Iterates over a copy, so a remove() made while activities finish cannot break the loop;
		// the list is cleared afterwards.
		for (Activity activity : new LinkedList<Activity>(activityList)) {
			activity.finish();
		}
		activityList.clear();
	}
}
