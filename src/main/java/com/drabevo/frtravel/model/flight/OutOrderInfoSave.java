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

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getRegcode() {
		return regcode;
	}

	public void setRegcode(String regcode) {
		this.regcode = regcode;
	}

	public String getMerOrderId() {
		return merOrderId;
	}

	public void setMerOrderId(String merOrderId) {
		this.merOrderId = merOrderId;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getTftBussId() {
		return tftBussId;
	}

	public void setTftBussId(String tftBussId) {
		this.tftBussId = tftBussId;
	}

	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
}
