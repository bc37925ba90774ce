/*
 * Stand-in for Baidu Mobile Statistics' StatService: events are recorded in memory as
 * "id/label", nothing is sent.
 */
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public static void onEvent(Context context, String eventId, String label, int acc) {
		events.add(eventId + "/" + label);
	}

	public static void onEventDuration(Context context, String eventId, String label, long milliseconds) {
		events.add(eventId + "/" + label);
	}
}
