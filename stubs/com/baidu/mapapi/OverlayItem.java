/*
 * Stand-in for the Baidu map SDK's OverlayItem: a point with a title and a snippet; nothing is
 * drawn and the project reads none of them back, so none is kept.
 */
package com.baidu.mapapi;

public class OverlayItem {

	public OverlayItem(GeoPoint point, String title, String snippet) {
	}
}
