/*
 * Holds a user id, a name, a header string and an Oauth2AccessToken from the Weibo SDK. There are
 * setters only, so the values can be stored but not read back through accessors.
 */
package com.drabevo.hotel;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * 新浪微博用户
 */
public class SinaUser {
	private String user_id;
	private String user_name;
	private String header;
	private Oauth2AccessToken accessToken;

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setAccessToken(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
