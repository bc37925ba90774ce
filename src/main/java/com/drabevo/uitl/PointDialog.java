/*
 * Loading dialog using point_dialog in the tempus_dialog style. The back key cannot cancel it, so
 * whoever shows it must dismiss it.
 */
package com.drabevo.uitl;

import android.app.Dialog;
import android.content.Context;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 加载中对话框
 */
public class PointDialog extends Dialog {
	public PointDialog(Context context) {
		super(context, R.style.tempus_dialog);
		setContentView(R.layout.point_dialog);
		setCancelable(false);
	}
}
