/*
 * Stand-in for the Baidu map SDK's OverlayItem: a point with a title and a snippet.
 */
package com.baidu.mapapi;

public class OverlayItem {
	protected final GeoPoint mPoint;
	protected final String mTitle;
	protected final String mSnippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		mPoint = point;
		mTitle = title;
		mSnippet = snippet;
	}
}
