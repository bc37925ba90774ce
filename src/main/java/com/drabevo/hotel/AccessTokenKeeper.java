/*
 * Keeps Sina Weibo login tokens as one JSON array string under the "sina" key of a named
 * preference store, and checks a Tencent login by its saved authorize time and lifetime. Both
 * keepAccessToken methods read the array, append one account object and write the whole array
 * back, while removeAccessToken empties the string. readAccessTokenSina looks up one account by
 * uid, and readAccessTokenSinaList turns every entry into a SinaUser but clears the store as soon
 * as it meets an expired entry.
 */
package com.drabevo.hotel;

import android.content.Context;

import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.weibo.sdk.android.Oauth2AccessToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenKeeper {
	/**
	 * Name of the preference store shared by every method here, so saves and reads see the same
	 * "sina" value.
	 */
	private static final String PREFERENCES_NAME = "tempus_share";

	public static void keepAccessToken(Context context, String uid, Oauth2AccessToken token, String name) {
		PreferencesHelper pref = new PreferencesHelper(context, PREFERENCES_NAME);

		// Starts empty so that the first save on an empty store writes a one-element array.
		JSONArray jarr = new JSONArray();
		String sina = pref.getValue("sina", "");
		try {
			if (!"".equals(sina)) {
				jarr = new JSONArray(sina);
			}
			JSONObject job = new JSONObject();
			job.put("uid", uid);
			job.put("token", token.getToken());
			job.put("expiresTime", token.getExpiresTime());
			job.put("name", name);

			// Appends without checking uid, so saving the same account twice leaves two entries.
			jarr.put(job);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		pref.setValue("sina", jarr.toString());
	}

	public static void removeAccessToken(Context context) {
		PreferencesHelper pref = new PreferencesHelper(context, PREFERENCES_NAME);

		JSONArray jarr = new JSONArray();

		pref.setValue("sina", "");
	}

	/**
	 * Same as the other keepAccessToken but adds an "image" field, which readAccessTokenSinaList
	 * needs for every entry.
	 */
	public static void keepAccessToken(Context context, String uid, Oauth2AccessToken token, String name, String image) {
		PreferencesHelper pref = new PreferencesHelper(context, PREFERENCES_NAME);

		JSONArray jarr = new JSONArray();
		String sina = pref.getValue("sina", "");
		try {
			if (!"".equals(sina)) {
				jarr = new JSONArray(sina);
			}
			JSONObject job = new JSONObject();
			job.put("uid", uid);
			job.put("token", token.getToken());
			job.put("expiresTime", token.getExpiresTime());
			job.put("name", name);
			job.put("image", image);

			jarr.put(job);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		pref.setValue("sina", jarr.toString());
	}

	public static Oauth2AccessToken readAccessTokenSina(Context context, String uid) {

		// If the array holds no matching uid, this token comes back with no values set rather than
		// null; null means an empty store or a parse failure.
		Oauth2AccessToken token = new Oauth2AccessToken();

		PreferencesHelper pref = new PreferencesHelper(context, PREFERENCES_NAME);
		String sina = pref.getValue("sina", "");
		try {
			if (!"".equals(sina)) {
				JSONArray jarr = new JSONArray();
				jarr = new JSONArray(sina);

				for (int i = 0; i < jarr.length(); i++) {
					JSONObject job = new JSONObject(jarr.getString(i));
					// Does not stop at the first match, so with duplicate uids the last saved
					// entry wins.
					if (uid.equals(job.getString("uid"))) {
						token.setToken(job.getString("token"));
						token.setExpiresTime(Long.parseLong(job.getString("expiresTime")));
					}

				}
			} else {
				token = null;
			}
		} catch (Exception e) {
			token = null;
		}
		return token;
	}

	public static ArrayList<SinaUser> readAccessTokenSinaList(Context context) {
		PreferencesHelper pref = new PreferencesHelper(context, PREFERENCES_NAME);
		String sina = pref.getValue("sina", "");
		try {
			if (!"".equals(sina)) {
				ArrayList<SinaUser> tl = new ArrayList<SinaUser>();
				JSONArray jarr = new JSONArray();
				jarr = new JSONArray(sina);

				for (int i = 0; i < jarr.length(); i++) {
					SinaUser mSinaUser = new SinaUser();
					JSONObject job = new JSONObject(jarr.getString(i));
					Oauth2AccessToken token = new Oauth2AccessToken();

					token.setToken(job.getString("token"));
					token.setExpiresTime(Long.parseLong(job.getString("expiresTime")));

					// An expired token clears all stored accounts
					if (System.currentTimeMillis() >= Long.parseLong(job.getString("expiresTime"))) {
						removeAccessToken(context);
						return null;
					}

					mSinaUser.setUser_id(job.getString("uid"));
					mSinaUser.setAccessToken(token);
					mSinaUser.setUser_name(job.getString("name"));
					// An entry saved by the keepAccessToken without an image has no "image" field,
					// so getString throws and the catch below makes the whole call return null.
					mSinaUser.setHeader(job.getString("image"));

					tl.add(mSinaUser);
				}
				return tl;
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Both stored values must parse as longs, otherwise parseLong throws to the caller.
	 */
	public static boolean readTcentOathOk(Context context) {
		boolean res = false;

		Long EXPIRES_IN = Long.parseLong(Util.getSharePersistent(context, "EXPIRES_IN"));
		Long AUTHORIZETIME = Long.parseLong(Util.getSharePersistent(context, "AUTHORIZETIME"));

		// The two values are seconds, hence the times 1000: authorize time 1000 plus lifetime 3600
		// gives 4,600,000 ms, and from that instant on the Tencent data is cleared and false
		// returned.
		if (((AUTHORIZETIME + EXPIRES_IN) * 1000) <= (System.currentTimeMillis())) {
			Util.clearSharePersistent(context);
		} else {
			res = true;
		}

		return res;
	}

}
