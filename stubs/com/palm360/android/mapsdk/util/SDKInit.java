/*
 * Stand-in for the palm360 airport-map SDK's SDKInit: the stand-in has no map data to prepare.
 */
package com.palm360.android.mapsdk.util;

import android.content.Context;

public class SDKInit {

	public static void init(Context context) {
	}
}
