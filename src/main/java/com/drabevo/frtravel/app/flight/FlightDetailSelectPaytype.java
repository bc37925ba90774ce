/*
 * Integer codes 0 to 4 for the payment methods, each matching the display label at the same index
 * of PAYSTRING.
 */
package com.drabevo.frtravel.app.flight;

/**
 * 类名：单程机票支付方式
 */
public class FlightDetailSelectPaytype {
	public static final int PHONE = 0;
	public static final int TEMPUS = 1;
	public static final int BUNESS = 2;
	public static final int XINYONG = 3;
	public static final int CHUXU = 4;
	public static final String[] PAYSTRING =new String[]{"电话支付","腾付通支付","商业卡支付","信用卡支付","储蓄卡支付"};
	private int  resultCode = 3;
}
