/*
 * Stand-in for the payment plugin's TempusPayHelper. No payment can be made here: applyPay
 * answers "not paid" (-1) through callInfo on the main looper.
 */
package cn.drabevo.tftpay.pluginlib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TempusPayHelper {
	public TempusPayHelper(Activity activity) {
	}

	public void applyPay(final String orderId, final String bussId, String query, String extra,
			final ITempusCallInfo callInfo) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callInfo.callInfo(-1, orderId, bussId);
			}
		});
	}
}
