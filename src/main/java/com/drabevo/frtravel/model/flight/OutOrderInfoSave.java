/*
 * Holds the reply to saving a flight order: message, order number, codes and ids, total price and
 * PNR. Each is a string that starts null and is filled through its setter.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 保存机票订单的返回结果
 */
public class OutOrderInfoSave {
	private String message;
	private String orderno;
	private String regcode;
	private String merOrderId;
	private String totalprice;
	private String tftBussId;
	private String pnr;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public void setRegcode(String regcode) {
		this.regcode = regcode;
	}

	public void setMerOrderId(String merOrderId) {
		this.merOrderId = merOrderId;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public void setTftBussId(String tftBussId) {
		this.tftBussId = tftBussId;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
}
