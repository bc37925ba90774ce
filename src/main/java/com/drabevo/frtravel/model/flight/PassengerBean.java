/*
 * Holds one passenger of a flight order as strings set through setters: name, phone and card
 * number, ticket price, fuel, tax and secure money amounts, and the fields yhje, fxje and zjlx.
 */
package com.drabevo.frtravel.model.flight;

/**
 * 机票订单中的乘客
 */
public class PassengerBean {
	/**
	 * Amounts are strings, so any arithmetic on them needs parsing first.
	 */
	private String fuel;
	private String tax;
	private String secureMoney;
	private String passengertelephone;
	private String ticketprice;
	private String passengername;
	private String cardno;
	private String yhje;
	private String fxje;
	private String zjlx;

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public void setSecureMoney(String secureMoney) {
		this.secureMoney = secureMoney;
	}

	public void setPassengertelephone(String passengertelephone) {
		this.passengertelephone = passengertelephone;
	}

	public void setTicketprice(String ticketprice) {
		this.ticketprice = ticketprice;
	}

	public void setPassengername(String passengername) {
		this.passengername = passengername;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public void setYhje(String yhje) {
		this.yhje = yhje;
	}

	public void setFxje(String fxje) {
		this.fxje = fxje;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}
}
