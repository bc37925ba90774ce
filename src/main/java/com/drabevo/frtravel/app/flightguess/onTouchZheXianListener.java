/*
 * Callback that receives the price and date label of a touched chart point.
 */
package com.drabevo.frtravel.app.flightguess;

public interface onTouchZheXianListener {
	void ontouchzhexianlestener(String price ,String date);
}
