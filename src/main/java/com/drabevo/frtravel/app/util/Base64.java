/*
 * Decodes Base64 bytes with Android's decoder using its DEFAULT flags.
 */
package com.drabevo.frtravel.app.util;

public class Base64 {
	public static byte[] decode(byte[] data) {
		return android.util.Base64.decode(data, android.util.Base64.DEFAULT);
	}
}
