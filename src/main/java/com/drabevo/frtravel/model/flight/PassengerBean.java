package com.drabevo.frtravel.model.flight;

/**
 * 机票订单中的乘客
 */
public class PassengerBean {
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

	public String getFuel() {
		return fuel;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getSecureMoney() {
		return secureMoney;
	}

	public void setSecureMoney(String secureMoney) {
		this.secureMoney = secureMoney;
	}

	public String getPassengertelephone() {
		return passengertelephone;
	}

	public void setPassengertelephone(String passengertelephone) {
		this.passengertelephone = passengertelephone;
	}

	public String getTicketprice() {
		return ticketprice;
	}

	public void setTicketprice(String ticketprice) {
		this.ticketprice = ticketprice;
	}

	public String getPassengername() {
		return passengername;
	}

	public void setPassengername(String passengername) {
		this.passengername = passengername;
	}

	public String getCardno() {
		return cardno;
	}

	public void setCardno(String cardno) {
		this.cardno = cardno;
	}

	public String getYhje() {
		return yhje;
	}

	public void setYhje(String yhje) {
		this.yhje = yhje;
	}

	public String getFxje() {
		return fxje;
	}

	public void setFxje(String fxje) {
		this.fxje = fxje;
	}

	public String getZjlx() {
		return zjlx;
	}

	public void setZjlx(String zjlx) {
		this.zjlx = zjlx;
	}
}
