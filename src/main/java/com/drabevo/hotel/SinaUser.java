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

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public Oauth2AccessToken getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}
}
