/*
 * Carries fourteen string fields that describe a booking request with a wished-for price: route,
 * times, airline, passenger count, user details and the target price. Values arrive either all at
 * once through the fourteen-argument constructor, or one by one through the setters after the
 * empty constructor. Nothing is validated or converted, so every field holds exactly what was
 * passed, null included.
 */
package com.drabevo.frtravel.net.flightguess;

public class applyDesirePriceInput {

	private String bookTime; // 预订时间

	private String flightlinetype; // 航程

	private String orgCity; // 起飞城市

	private String arrCity; // 降落城市

	private String orgTime; // 起飞时间
	private String arrTime; // 降落时间

	private String airComp; // 航空公司
	private String personNumber; // 人数
	private String flightTime; // 航班购买时间
	private String psgRemark; // 乘客姓名

	private String empno; // 用户id
	private String empname; // 用户名
	private String cusmoble; // 用户手机号
	private String specialOffer; // 期望价格

	/**
	 * The arguments are positional and all of type String, so swapping two of them, such as
	 * orgCity and arrCity, still compiles; call sites must keep the declared order.
	 */
	public applyDesirePriceInput(String bookTime, String flightlinetype,
			String orgCity, String arrCity, String orgTime, String arrTime,
			String airComp, String personNumber, String flightTime,
			String psgRemark, String empno, String empname, String cusmoble,
			String specialOffer) {
		super();

		this.bookTime = bookTime;
		this.flightlinetype = flightlinetype;
		this.orgCity = orgCity;
		this.arrCity = arrCity;
		this.orgTime = orgTime;
		this.arrTime = arrTime;
		this.airComp = airComp;
		this.personNumber = personNumber;
		this.flightTime = flightTime;
		this.psgRemark = psgRemark;
		this.empno = empno;
		this.empname = empname;
		this.cusmoble = cusmoble;
		this.specialOffer = specialOffer;
	}

	@Override
	public String toString() {
		// The output includes every field, including the user id, name and mobile number, so
		// logging this object writes those values out as well.
		return "applyDesirePriceInput [bookTime=" + bookTime
				+ ", flightlinetype=" + flightlinetype + ", orgCity=" + orgCity
				+ ", arrCity=" + arrCity + ", orgTime=" + orgTime
				+ ", arrTime=" + arrTime + ", airComp=" + airComp
				+ ", personNumber=" + personNumber + ", flightTime="
				+ flightTime + ", psgRemark=" + psgRemark + ", empno=" + empno
				+ ", empname=" + empname + ", cusmoble=" + cusmoble
				+ ", specialOffer=" + specialOffer + "]";
	}

	/**
	 * Leaves all fourteen fields null until the setters run; toString on a fresh instance prints
	 * null for each of them.
	 */
	public applyDesirePriceInput() {
		super();
	}

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public String getFlightlinetype() {
		return flightlinetype;
	}

	public void setFlightlinetype(String flightlinetype) {
		this.flightlinetype = flightlinetype;
	}

	public String getOrgCity() {
		return orgCity;
	}

	public void setOrgCity(String orgCity) {
		this.orgCity = orgCity;
	}

	public String getArrCity() {
		return arrCity;
	}

	public void setArrCity(String arrCity) {
		this.arrCity = arrCity;
	}

	public String getOrgTime() {
		return orgTime;
	}

	public void setOrgTime(String orgTime) {
		this.orgTime = orgTime;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getAirComp() {
		return airComp;
	}

	public void setAirComp(String airComp) {
		this.airComp = airComp;
	}

	/**
	 * The count is kept as text, so any numeric use has to parse it and handle empty or
	 * non-numeric values itself.
	 */
	public String getPersonNumber() {
		return personNumber;
	}

	public void setPersonNumber(String personNumber) {
		this.personNumber = personNumber;
	}

	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public String getPsgRemark() {
		return psgRemark;
	}

	public void setPsgRemark(String psgRemark) {
		this.psgRemark = psgRemark;
	}

	public String getEmpno() {
		return empno;
	}

	public void setEmpno(String empno) {
		this.empno = empno;
	}

	public String getEmpname() {
		return empname;
	}

	public void setEmpname(String empname) {
		this.empname = empname;
	}

	public String getCusmoble() {
		return cusmoble;
	}

	public void setCusmoble(String cusmoble) {
		this.cusmoble = cusmoble;
	}

	/**
	 * The wished-for price is stored as a string, and no number format is imposed here.
	 */
	public String getSpecialOffer() {
		return specialOffer;
	}

	public void setSpecialOffer(String specialOffer) {
		this.specialOffer = specialOffer;
	}
}
