/*
 * Reads a packaged text resource, either an asset by path or a raw resource by id, into one string
 * with the line breaks removed.
 */
package com.drabevo.uitl;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RawUtil {
	public static String getFromAssets(Context context, String fileName) {
		StringBuilder sb = new StringBuilder();
		InputStream assetStream = null;
		try {
			assetStream = context.getResources().getAssets().open(fileName);
			// Decodes the asset bytes as GBK, so an asset saved in another encoding comes out
			// garbled.
			InputStreamReader inputReader = new InputStreamReader(assetStream, "GBK");
			BufferedReader bufReader = new BufferedReader(inputReader);
			String line = "";

			// readLine drops line terminators, so the lines "a" and "b" come back as "ab".
			while ((line = bufReader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			// Read errors are only printed; the method still returns whatever was appended so far,
			// which may be an empty string.
			e.printStackTrace();
		} finally {
			if (assetStream != null) {
				try {
					assetStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	public static String getRawFileById(Context c, int id) {

		String str = "";
		StringBuilder sb = new StringBuilder();
		// Opened outside the try, so an unknown id throws Resources.NotFoundException to the
		// caller instead of being caught here.
		InputStream myFile = c.getResources().openRawResource(id);

		BufferedReader br = null;
		try {
			// Uses the platform default charset, unlike the GBK decoding used for assets.
			br = new BufferedReader(new InputStreamReader(myFile));
			while ((str = br.readLine()) != null) {

				sb.append(str);

			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				br.close();
				myFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();

	}

}
