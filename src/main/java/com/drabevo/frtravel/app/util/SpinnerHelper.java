/*
 * Binds a Spinner to either a String array or a String list and selects an item by its text; each
 * method returns this for chaining. The array constructor pairs with bindSpinner and
 * setSelectedItem, and the list constructor with bindSpinnerByList and setSelectedItemByList,
 * because each method reads only its own source field.
 */
package com.drabevo.frtravel.app.util;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

/**
 * 下拉框绑定数据及按文字选中
 */
public class SpinnerHelper {
	private Spinner spinner;
	private String[] source;
	private ArrayList<String> sourceList;
	private Context context;

	public SpinnerHelper(Spinner spinner, String[] source, Context context) {
		this.spinner = spinner;
		this.source = source;
		this.context = context;
	}

	public SpinnerHelper(Spinner spinner, ArrayList<String> sourceList, Context context) {
		this.spinner = spinner;
		this.sourceList = sourceList;
		this.context = context;
	}

	public SpinnerHelper bindSpinner() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, source);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return this;
	}

	public SpinnerHelper bindSpinnerByList() {
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, sourceList);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		return this;
	}

	public SpinnerHelper setSelectedItem(String item) {
		// Selects the first equal entry; text that matches nothing leaves the current selection as
		// it is.
		for (int i = 0; i < source.length; i++) {
			if (source[i].equals(item)) {
				spinner.setSelection(i);
				break;
			}
		}
		return this;
	}

	public SpinnerHelper setSelectedItemByList(String item) {
		int i = sourceList.indexOf(item);
		if (i >= 0) {
			spinner.setSelection(i);
		}
		return this;
	}
}
