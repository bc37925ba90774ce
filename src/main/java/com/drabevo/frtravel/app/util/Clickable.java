/*
 * A text span that forwards its click to the listener given at construction; that listener must
 * not be null.
 */
package com.drabevo.frtravel.app.util;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击的文字片段
 */
public class Clickable extends ClickableSpan {
	private final View.OnClickListener mListener;

	public Clickable(View.OnClickListener l) {
		mListener = l;
	}

	@Override
	public void onClick(View v) {
		mListener.onClick(v);
	}
}
