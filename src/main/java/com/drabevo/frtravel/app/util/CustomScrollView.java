/*
 * A ScrollView whose scrolling can be switched off with setScollit(false). Both touch hooks then
 * return false, so it neither takes gestures from its children nor scrolls itself until scrolling
 * is switched back on.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可关闭滚动的ScrollView(在其中拖动图表时关闭)
 */
public class CustomScrollView extends ScrollView {
	private boolean scollit = true;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScollit(boolean scollit) {
		this.scollit = scollit;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return scollit && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return scollit && super.onTouchEvent(ev);
	}
}
