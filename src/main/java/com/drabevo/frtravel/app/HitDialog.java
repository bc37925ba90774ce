/*
 * Builds a one-button notice dialog from the hit_dialog layout, with a title, a message and an ext
 * view whose click cancels it. Because the back key is ignored, that button is the only way this
 * code dismisses it. The builder casts its Context to Activity, so it must be given an Activity.
 */
package com.drabevo.frtravel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

public class HitDialog extends Dialog {

	public HitDialog(Context context) {
		super(context);
	}

	public HitDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		// Back is consumed by returning true; every other key returns false without reaching
		// Dialog's own handling.
		switch (iKeyCode) {
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return false;
	}

	public static class Bulider {
		private String title;
		private Context context;

		public Bulider(Context context) {
			this.context = context;
		}

		public Bulider setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Each call inflates a fresh layout and a new dialog. The returned dialog is not shown
		 * yet, so the caller must call show().
		 */
		public Dialog createDialog(String title, String msg) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final HitDialog dialog = new HitDialog(context, R.style.tempus_dialog);
			View layout = inflater.inflate(R.layout.hit_dialog, null);
			DisplayMetrics metric = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
			dialog.setContentView(layout);
			TextView hit= (TextView) layout.findViewById(R.id.hit);
			TextView dialog_txt= (TextView) layout.findViewById(R.id.dialog_txt);
			hit.setText(title);
			dialog_txt.setText(msg);

			View tv_queding= layout.findViewById(R.id.ext);
			tv_queding.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});

			return dialog;
		}
	}
}
