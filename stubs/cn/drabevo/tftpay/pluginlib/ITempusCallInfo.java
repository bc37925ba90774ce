/*
 * Stand-in for the payment plugin's result callback.
 */
package cn.drabevo.tftpay.pluginlib;

public interface ITempusCallInfo {
	void callInfo(int info, String paystr1, String paystr2);
}
