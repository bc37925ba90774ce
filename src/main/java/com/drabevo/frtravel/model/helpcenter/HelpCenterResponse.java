/*
 * One page of common-question results: a total count as text and a list of string maps, one map
 * per question.
 */
package com.drabevo.frtravel.model.helpcenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 常见问题查询结果（一页）
 */
public class HelpCenterResponse {
	/** 总条数 */
	private String count = "";
	/**
	 * Starts as an empty list, so callers can loop over it before any result is set. The setter
	 * replaces the reference with whatever is passed.
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();

	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<Map<String, String>> getList() {
		return list;
	}
	public void setList(List<Map<String, String>> list) {
		this.list = list;
	}
}
