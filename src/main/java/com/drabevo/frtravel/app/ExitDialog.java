/*
 * Builds a confirmation dialog that ignores the back key and has two forms. With iskill false it
 * shows one button that only cancels. With iskill true, confirming clears pending handler
 * messages, removes the calling Activity from ExitApplication and finishes it, and closes every
 * registered screen when the message equals the ensure_exit string. The builder casts its Context
 * to Activity, so callers must pass an Activity.
 */
package com.drabevo.frtravel.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.ExitApplication;

public class ExitDialog extends Dialog {

	public ExitDialog(Context context) {
		super(context);

	}

	public ExitDialog(Context context, int theme) {
		super(context, theme);
	}

	// 屏蔽返回键
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		// Back is consumed by returning true, so the dialog cannot be dismissed that way; every
		// other key returns false without reaching Dialog's own handling.
		switch (iKeyCode) {
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return false;
	}

	public static class Bulider {
		private String title;
		Context context;

		public Bulider(Context context) {
			this.context = context;
		}

		public Bulider setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * handler is used only when iskill is true, and msg is both the shown text and the test
		 * for a full exit.
		 */
		public Dialog createDialog(final Handler handler, final boolean iskill, final String msg) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final ExitDialog dialog = new ExitDialog(context, R.style.tempus_dialog);
			View layout = inflater.inflate(R.layout.tempus_dialog, null);
			DisplayMetrics metric = new DisplayMetrics();
			((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
			dialog.setContentView(layout);
			TextView tv_title= (TextView) layout.findViewById(R.id.dialog_txt);
			tv_title.setText(msg);
			TextView tv_queding= (TextView) layout.findViewById(R.id.tv_queding);
			View tv_quxiao=layout.findViewById(R.id.tv_quxiao);
			// The cancel button and the td_m view are hidden, leaving one button that only
			// cancels.
			if (!iskill) {
				tv_quxiao.setVisibility(View.GONE);
				layout.findViewById(R.id.td_m).setVisibility(View.GONE);
				tv_queding.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});
			} else {
				tv_quxiao.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
					}
				});

				tv_queding.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.cancel();
						// Removes pending messages with what codes 0 through 99, and any exception
						// ends the loop early. For example, a null handler throws at i = 0, so
						// nothing is removed and the exit still proceeds.
						for (int i = 0; i < 100; i++) {
							try {
								handler.removeMessages(i);
							} catch (Exception e) {
								break;
							}
						}
						ExitApplication.getInstance().remove((Activity) context);
						// Only the exact ensure_exit text triggers ExitApplication.close(); any
						// other message just finishes this Activity.
						if (msg.equals(context.getResources().getString(
								R.string.ensure_exit))) {
							ExitApplication.getInstance().close();
						}
						((Activity) context).finish();
					}
				});
			}
			return dialog;
		}
	}

}
