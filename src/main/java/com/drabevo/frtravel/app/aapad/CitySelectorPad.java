/*
 * Opens a city-selection screen that adds nothing to the TempusActivity setup it inherits.
 */
package com.drabevo.frtravel.app.aapad;

import android.os.Bundle;

import com.drabevo.frtravel.app.TempusActivity;

/**
 * 
 * 城市选择
 *
 */
public class CitySelectorPad extends TempusActivity  {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
