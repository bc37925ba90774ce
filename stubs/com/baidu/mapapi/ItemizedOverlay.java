/*
 * Stand-in for the Baidu map SDK's ItemizedOverlay: populate() asks createItem for each item;
 * nothing is drawn, so neither the marker nor the items are kept.
 */
package com.baidu.mapapi;

import android.graphics.drawable.Drawable;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	public ItemizedOverlay(Drawable defaultMarker) {
	}

	protected static Drawable boundCenterBottom(Drawable d) {
		return d;
	}

	protected final void populate() {
		for (int i = 0; i < size(); i++) {
			createItem(i);
		}
	}

	protected abstract Item createItem(int i);

	public abstract int size();
}
