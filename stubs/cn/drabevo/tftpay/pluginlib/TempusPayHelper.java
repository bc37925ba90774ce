/*
 * Stand-in for the payment plugin's TempusPayHelper. No payment can be made here: applyPay
 * answers "not paid" (-1) through callInfo on the main looper. Only test code may set
 * answerPaid, to have it answer paid (0).
 */
package cn.drabevo.tftpay.pluginlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TempusPayHelper {
	/** Test code only. */
	public static boolean answerPaid = false;

	public TempusPayHelper(Activity activity) {
	}

	public void applyPay(final String orderId, final String bussId, String query, String extra,
			final ITempusCallInfo callInfo) {
		final int info = answerPaid ? 0 : -1;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callInfo.callInfo(info, orderId, bussId);
			}
		});
	}
}
