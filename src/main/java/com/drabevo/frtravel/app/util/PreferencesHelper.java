/*
 * Reads and writes string values in a private SharedPreferences file named at construction.
 * setValue, remove and renameId write with commit, which blocks until the change is stored.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * SharedPreferences 读写工具
 */
public class PreferencesHelper {
	private SharedPreferences sp;

	public PreferencesHelper(Context c, String name) {
		sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * @return 值(不存在时为null)
	 */
	public String getValue(String key) {
		return sp.getString(key, null);
	}

	public String getValue(String key, String defValue) {
		return sp.getString(key, defValue);
	}

	public void setValue(String key, String value) {
		sp.edit().putString(key, value).commit();
	}

	public void remove(String key) {
		sp.edit().remove(key).commit();
	}

	public int getSize() {
		return sp.getAll().size();
	}

	public Map<String, ?> getAll() {
		return sp.getAll();
	}

	/**
	 * 删除后重新编号:按原数字顺序改为"0".."n-1"
	 */
	public void renameId() {
		// Every key must parse as an integer and every value must be a String, or this throws.
		// Keys 0, 2 and 5 become 0, 1 and 2 with their values kept in that order, and the clear
		// and the rewrites go in one commit.
		Map<String, ?> all = sp.getAll();
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (String k : all.keySet()) {
			ids.add(Integer.valueOf(k));
		}
		Collections.sort(ids);
		SharedPreferences.Editor editor = sp.edit().clear();
		for (int i = 0; i < ids.size(); i++) {
			editor.putString(String.valueOf(i), (String) all.get(String.valueOf(ids.get(i))));
		}
		editor.commit();
	}
}
