package com.drabevo.frtravel.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.drabevo.frtravel.app.ExitDialog;

/**
 * Every method passes only the message to ExitDialog.Bulider.createDialog, with the same null and
 * false first arguments, and shows the result at once.
 */
public class DialogHelper {

	/**
	 * @param context
	 * @param message
	 */
	public static void showErrorDialog(Activity context, String message) {
		new ExitDialog.Bulider(context).createDialog(null, false, message).show();
	}

	/**
	 * 显示消息
	 * @param context
	 * @param message
	 * @param return_or_no
	 */
	public static void showErrorDialog(Context context, String message, boolean return_or_no) {
		new ExitDialog.Bulider(context).createDialog(null, false, message).show();
	}

	/**
	 * toast dialog
	 * @param context
	 * @param message
	 * @param return_or_no
	 */
	public static void showToastDialog(Activity context, String message, View return_or_no) {
		new ExitDialog.Bulider(context).createDialog(null, false, message).show();
	}

}
