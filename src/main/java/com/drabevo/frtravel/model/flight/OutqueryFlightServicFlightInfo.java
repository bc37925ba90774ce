/*
 * Represents one flight in a search result, with its stops and cabin offers, and defines the
 * natural order used to sort result lists. The sort field picks the mode. "price" compares the
 * first berth's price as integers, "time" compares departure times through
 * Common.checkTimeIsSmallerThan, and any other value makes every pair equal. Both lists start
 * empty rather than null, but their setters can replace them with anything, including null.
 */
package com.drabevo.frtravel.model.flight;

import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;
import java.util.List;

/*
 * 基础信息
 * 可按价格(sort=price)或起飞时间(sort=time)排序
 */
public class OutqueryFlightServicFlightInfo implements Comparable<OutqueryFlightServicFlightInfo> {
	/**
	 * Starts as an empty list, so stops can be added without a null check.
	 */
	private List<OutTransferBean> transferBeans=new ArrayList<OutTransferBean>();//经停集合

	/**
	 * compareTo reads only this object's value, never the other flight's value, so mixing modes
	 * within one list gives an order that depends on which element is compared first.
	 */
	private String sort="time";//默认按照时间排序
	private String fltno;//航班号
	private String airways;//航空公司二字码
	private String ycabinprice;//经济舱原价
	private String takeoffCity;//出发地城市三字码
	private String reachCity;//到达地城市三字码
	private String orgAirportName;//出发三字码机场中文名
	private String dscAirportName;//到达三字码机场中文名
	private String deptime;//出发时间
	private String arrtime;//到达时间
	private String planesty;//机型
	private String tax;//机建
	private String fuel;//燃油
	private String meal;//餐
	private String transfer;//经停
	
	/**
	 * Starts as an empty list, so the price branch of compareTo can call size() on a flight that
	 * has no offers.
	 */
	private List<OutqueryFlightServicBerthInfo> berthInfos=new ArrayList<OutqueryFlightServicBerthInfo>();
	
	@Override
	public String toString() {
		return "OutqueryFlightServicFlightInfo [sort=" + sort + ", fltno="
				+ fltno + ", airways=" + airways + ", ycabinprice="
				+ ycabinprice + ", takeoffCity=" + takeoffCity
				+ ", reachCity=" + reachCity + ", orgAirportName="
				+ orgAirportName + ", dscAirportName=" + dscAirportName
				+ ", deptime=" + deptime + ", arrtime=" + arrtime
				+ ", planesty=" + planesty + ", tax=" + tax + ", fuel=" + fuel
				+ ", meal=" + meal + ", transfer=" + transfer + ", transferBeans="+transferBeans+", berthInfos="
				+ berthInfos + "]";
	}

	public String getFltno() {
		return fltno;
	}

	public void setFltno(String fltno) {
		this.fltno = fltno;
	}

	public String getAirways() {
		return airways;
	}

	public void setAirways(String airways) {
		this.airways = airways;
	}

	public String getYcabinprice() {
		return ycabinprice;
	}

	public void setYcabinprice(String ycabinprice) {
		this.ycabinprice = ycabinprice;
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

	public String getOrgAirportName() {
		return orgAirportName;
	}

	public void setOrgAirportName(String orgAirportName) {
		this.orgAirportName = orgAirportName;
	}

	public String getDscAirportName() {
		return dscAirportName;
	}

	public void setDscAirportName(String dscAirportName) {
		this.dscAirportName = dscAirportName;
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

	public String getMeal() {
		return meal;
	}

	public void setMeal(String meal) {
		this.meal = meal;
	}

	public String getTransfer() {
		return transfer;
	}

	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}

	public List<OutqueryFlightServicBerthInfo> getBerthInfos() {
		return berthInfos;
	}

	public void setBerthInfos(List<OutqueryFlightServicBerthInfo> berthInfos) {
		this.berthInfos = berthInfos;
	}

	public List<OutTransferBean> getTransferBeans() {
		return transferBeans;
	}

	public void setTransferBeans(List<OutTransferBean> transferBeans) {
		this.transferBeans = transferBeans;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	@Override
	public int compareTo(OutqueryFlightServicFlightInfo o) {
		// The initial -1 is what the time branch returns when this flight departs earlier, because
		// that branch assigns result only when this time is not smaller.
		int result=-1;
		if("price".equals(sort)){//按照价格 
			
			// An empty berth list on this side returns -1, which ranks this flight first, unless
			// o's list is empty too, which gives 0.
			if(this.getBerthInfos().size()==0){
				// A null o does not count as empty here, so comparing against null also gives -1.
				result= (o!=null&&(o.getBerthInfos()==null||o.getBerthInfos().size()==0))?0:-1;
			}else{
				// This flight has at least one offer, so a null o, or an o with no offers, ranks
				// before it and the result is 1.
				if(o==null||o.getBerthInfos()==null||o.getBerthInfos().size()==0){
					result= 1 ;
				}else{
					try {
						// Only element 0 of each list is compared. For prices "1200" and "980" the
						// result is 220, so this flight sorts after o. A null or non-integer price
						// throws, and the catch turns that into 0.
						result= Integer.parseInt(this.getBerthInfos().get(0).getPrice())-Integer.parseInt(o.getBerthInfos().get(0).getPrice());
					} catch (Exception e) {
						result= 0;
					}
				}
			}
		}else if("time".equals(sort)){//按照起飞时间 
			// A missing or empty departure time on this side ranks this flight first, unless o's
			// is missing or empty too, which gives 0.
			if(this.getDeptime()==null||"".equals(this.getDeptime().toString())){
				result= (o.getDeptime()==null||"".equals(o.getDeptime().toString()))?0:-1;
			}else{
				if(o.getDeptime()==null||"".equals(o.getDeptime().toString())){
					result= 1;
				}else{
					try {
						// Worked cases: if this time is smaller, neither inner branch runs and
						// result keeps its initial -1. Otherwise, if o's time is smaller, the
						// result is 1. If neither time is smaller, the pair is treated as equal
						// and the result is 0.
						if(!Common.checkTimeIsSmallerThan(this.getDeptime(), o.getDeptime(),false)){
							if(Common.checkTimeIsSmallerThan(o.getDeptime(), this.getDeptime(),false)){
								result= 1;
							}else{
								result= 0;
							}
						}
					} catch (Exception e) {
						// Any exception from the time check makes the pair compare equal instead
						// of propagating.
						result= 0;
					}
				}
			}
		}else{ 
			// An unknown or null sort value makes every pair equal, so a stable sort would leave
			// the input order unchanged.
			result= 0;
		}
		return result;
	}
}
