/*
 * A passenger's insurance as a number of policies and a unit price, both strings. A total, such as
 * 2 × 20 = 40, is left to callers.
 */
package com.drabevo.frtravel.model.newflight;

/**
 * 乘客保险（份数、单价）
 */
public class insuranceBean {
	private String num;
	private String unitPrice;

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
}
