/*
 * Callback interface that receives a date string when a selection changes.
 */
package com.drabevo.hotel;

public interface onDateSelcetor {
	void ondatechange(String date);
}
