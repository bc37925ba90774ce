/*
 * Gathers everything a ticket-booking request carries into one mutable object: flight and fare
 * values, child tax, fuel and cabin, delivery and contact details, member and payment fields, the
 * passenger list and a ToFromFlightBean. Each value is a field with a getter and setter and starts
 * as null, so callers fill what the request needs and the rest reads as null. Fields and accessors
 * are interleaved rather than grouped, so a field may be declared after its accessors. Besides the
 * accessors, the only logic is equals, which decides equality by comparing toString output.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

/**
 * Does not implement Serializable, so Java serialization throws NotSerializableException if an
 * instance is reached while writing another object.
 */
public class InputBookTicketBean {
	private String controlSign;
	private String flagType;
	/**
	 * flightDate and deptime carry the same field comment, but they are separate fields and
	 * nothing here keeps them in step, so each must be set on its own.
	 */
	private String flightDate; // 起飞时间
	private String takeoffCity;// 起飞城市
	private String reachCity; // 抵达城市
	private String flightNo; // 航班号
	/**
	 * The name here is all lowercase after the first letter, so the accessors are getYcabinprice
	 * and setYcabinprice rather than the getYCabinPrice form in FlightSelectedInfo; copying values
	 * between the two classes by property name will not match them.
	 */
	private String ycabinprice;// y仓原价
	private String deptime; // 起飞时间
	private String arrtime; // 落地时间
	private String planesty; // 机型
	private String tax; // 机建
	private String fuel; // 燃油
	private String price; // 销售底价
	private String sellprice; // 销售价
	private String flightspace;
	private String childprice; // 儿童价
	private String babyprice; // 婴儿价
	private String tkprice; // 特价
	private String tgqinfo;// 退改签
	private String discount; // 折扣
	private String remark;// 备注
	private String tripdoc;
	private String recipient;
	private String postcode;
	private String address;
	private String memberno;
	private String memberId;
	private String telephone;
	private String payment;
	/**
	 * The accessors keep the spelling flightCilentType, so name-based binding must use it.
	 */
	private String flightCilentType;
	
	/**
	 * The field name starts with a capital C. The setter assigns it without this because its
	 * parameter, canbine, differs in case, and the bean property derived from getCanbine is
	 * canbine.
	 */
	private String Canbine;
	
	private String otaPolicyId;
	private String otaPolicyPoint;

	public String getFlightCilentType() {
		return flightCilentType;
	}

	public void setFlightCilentType(String flightCilentType) {
		this.flightCilentType = flightCilentType;
	}

	public String getCanbine() {
		return Canbine;
	}

	public void setCanbine(String canbine) {
		Canbine = canbine;
	}

	public String getOtaPolicyId() {
		return otaPolicyId;
	}

	public void setOtaPolicyId(String otaPolicyId) {
		this.otaPolicyId = otaPolicyId;
	}

	public String getOtaPolicyPoint() {
		return otaPolicyPoint;
	}

	public void setOtaPolicyPoint(String otaPolicyPoint) {
		this.otaPolicyPoint = otaPolicyPoint;
	}

	public String getIsBuildPay() {
		return isBuildPay;
	}

	public void setIsBuildPay(String isBuildPay) {
		this.isBuildPay = isBuildPay;
	}

	/**
	 * Declared after its accessors, which Java allows; it stays null until setIsBuildPay runs.
	 */
	private String isBuildPay;

	public String getYjfs() {
		return yjfs;
	}

	public void setYjfs(String yjfs) {
		this.yjfs = yjfs;
	}

	public String getPsfees() {
		return psfees;
	}

	public void setPsfees(String psfees) {
		this.psfees = psfees;
	}

	private String psfees;
	private String yjfs;

	private String chdTax;
	private String chdFuel;
	private String chdCabin;

	public String getChdTax() {
		return chdTax;
	}

	public void setChdTax(String chdTax) {
		this.chdTax = chdTax;
	}

	public String getChdFuel() {
		return chdFuel;
	}

	public void setChdFuel(String chdFuel) {
		this.chdFuel = chdFuel;
	}

	public String getChdCabin() {
		return chdCabin;
	}

	public void setChdCabin(String chdCabin) {
		this.chdCabin = chdCabin;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getLinkmobel() {
		return linkmobel;
	}

	public void setLinkmobel(String linkmobel) {
		this.linkmobel = linkmobel;
	}

	public String getLinktelephone() {
		return linktelephone;
	}

	public void setLinktelephone(String linktelephone) {
		this.linktelephone = linktelephone;
	}

	public String getLinkemail() {
		return linkemail;
	}

	public void setLinkemail(String linkemail) {
		this.linkemail = linkemail;
	}

	public String getLinkaddress() {
		return linkaddress;
	}

	public void setLinkaddress(String linkaddress) {
		this.linkaddress = linkaddress;
	}

	/**
	 * The contact fields are declared after their accessors, and the setters store whatever string
	 * is passed, with no format check.
	 */
	private String linkman;
	private String linkmobel;
	private String linktelephone;
	private String linkemail;
	private String linkaddress;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTripdoc() {
		return tripdoc;
	}

	public void setTripdoc(String tripdoc) {
		this.tripdoc = tripdoc;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMemberno() {
		return memberno;
	}

	public void setMemberno(String memberno) {
		this.memberno = memberno;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFlagType() {
		return flagType;
	}

	public void setFlagType(String flagType) {
		this.flagType = flagType;
	}

	public String getPayment() {
		return payment;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getControlSign() {
		return controlSign;
	}

	public void setControlSign(String controlSign) {
		this.controlSign = controlSign;
	}

	public String getFlightDate() {
		return flightDate;
	}

	public void setFlightDate(String flightDate) {
		this.flightDate = flightDate;
	}

	public String getTakeoffCity() {
		return takeoffCity;
	}

	public void setTakeoffCity(String takeoffCity) {
		this.takeoffCity = takeoffCity;
	}

	public String getReachCity() {
		return reachCity;
	}

	public void setReachCity(String reachCity) {
		this.reachCity = reachCity;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getYcabinprice() {
		return ycabinprice;
	}

	public void setYcabinprice(String ycabinprice) {
		this.ycabinprice = ycabinprice;
	}

	public String getDeptime() {
		return deptime;
	}

	public void setDeptime(String deptime) {
		this.deptime = deptime;
	}

	public String getArrtime() {
		return arrtime;
	}

	public void setArrtime(String arrtime) {
		this.arrtime = arrtime;
	}

	public String getPlanesty() {
		return planesty;
	}

	public void setPlanesty(String planesty) {
		this.planesty = planesty;
	}

	public String getTax() {
		return tax;
	}

	public void setTax(String tax) {
		this.tax = tax;
	}

	public String getFuel() {
		return fuel;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSellprice() {
		return sellprice;
	}

	public void setSellprice(String sellprice) {
		this.sellprice = sellprice;
	}

	public String getFlightspace() {
		return flightspace;
	}

	public void setFlightspace(String flightspace) {
		this.flightspace = flightspace;
	}

	public String getChildprice() {
		return childprice;
	}

	public void setChildprice(String childprice) {
		this.childprice = childprice;
	}

	public String getBabyprice() {
		return babyprice;
	}

	public void setBabyprice(String babyprice) {
		this.babyprice = babyprice;
	}

	public String getTkprice() {
		return tkprice;
	}

	public void setTkprice(String tkprice) {
		this.tkprice = tkprice;
	}

	public String getTgqinfo() {
		return tgqinfo;
	}

	public void setTgqinfo(String tgqinfo) {
		this.tgqinfo = tgqinfo;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public List<PersonBean> getPblist() {
		return pblist;
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list are
	 * seen here, and a null argument is kept as null.
	 */
	public void setPblist(List<PersonBean> pblist) {
		this.pblist = pblist;
	}

	public ToFromFlightBean getToFromFlightBean() {
		return toFromFlightBean;
	}

	/**
	 * Keeps the reference passed in, so the contents of the ToFromFlightBean are not copied.
	 */
	public void setToFromFlightBean(ToFromFlightBean toFromFlightBean) {
		this.toFromFlightBean = toFromFlightBean;
	}

	private List<PersonBean> pblist;
	private ToFromFlightBean toFromFlightBean;

	/**
	 * Returns false for null; otherwise two objects are equal when their toString strings match
	 * exactly, whatever their types. This class declares no toString, so the text compared comes
	 * from whatever toString the runtime classes provide, and no field of this class is compared
	 * directly.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o.toString().equals(this.toString());
	}

	/**
	 * Declared after equals; like the other fields it is null until setPslx is called.
	 */
	private String pslx;

	public String getPslx() {
		return pslx;
	}

	public void setPslx(String pslx) {
		this.pslx = pslx;
	}

}
