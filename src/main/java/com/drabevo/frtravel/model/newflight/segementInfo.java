/*
 * Holds one flight segment as text fields plus a list of cabin entries, and defines how segments
 * order against each other. The segment's own sort field picks the mode for compareTo. In "price"
 * mode it orders by the parsed adult price of the first cabin entry, and in "time" mode by takeoff
 * time through Common.checkTimeIsSmallerThan. Any other value makes every pair compare equal. In
 * both modes a segment with missing data sorts first, and exceptions thrown while parsing prices
 * or comparing times are caught and yield 0.
 */
package com.drabevo.frtravel.model.newflight;

import com.drabevo.frtravel.app.util.Common;

import java.io.Serializable;
import java.util.List;

public class segementInfo implements Comparable<segementInfo>,Serializable {
	private String departCity;
	private String arriveCity;
	//航班号
	private String flightNo;
	//航空公司三字码
	private String Aircode;
	//机型的描述
	private String Planesty;
	//起飞时间
	private String takeOffTime;
	//降落时间
	private String ArriveTime;
	//起飞机场的名字
	private String takeOffAirportName;
	//降落机场的名字
	private String ArriveAirportName;
	//是否是经停转停信息
	private String Transfer;
	//机建费
	private String Tax;
	//燃油费
	private String Fuel;
	private String chdTax;
	private String chdFuel;
	
	
	/**
	 * compareTo reads only element 0 of this list, and only in price mode; a null list and an
	 * empty one are treated alike.
	 */
	private List<canbinClass> canbinList;
	//默认为time类型,如果是price则为价格类型
	private String sort="time";
	
	
	
	public String getArriveCity() {
		return arriveCity;
	}
	public void setArriveCity(String arriveCity) {
		this.arriveCity = arriveCity;
	}
	public String getDepartCity() {
		return departCity;
	}
	public void setDepartCity(String departCity) {
		this.departCity = departCity;
	}
	
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getAircode() {
		return Aircode;
	}
	public void setAircode(String aircode) {
		Aircode = aircode;
	}
	public String getPlanesty() {
		return Planesty;
	}
	public void setPlanesty(String planesty) {
		Planesty = planesty;
	}
	public String getTakeOffTime() {
		return takeOffTime;
	}
	public void setTakeOffTime(String takeOffTime) {
		this.takeOffTime = takeOffTime;
	}
	public String getArriveTime() {
		return ArriveTime;
	}
	public void setArriveTime(String arriveTime) {
		ArriveTime = arriveTime;
	}
	public String getTakeOffAirportName() {
		return takeOffAirportName;
	}
	public void setTakeOffAirportName(String takeOffAirportName) {
		this.takeOffAirportName = takeOffAirportName;
	}
	public String getArriveAirportName() {
		return ArriveAirportName;
	}
	public void setArriveAirportName(String arriveAirportName) {
		ArriveAirportName = arriveAirportName;
	}
	public String getTransfer() {
		return Transfer;
	}
	public void setTransfer(String transfer) {
		Transfer = transfer;
	}
	public String getTax() {
		return Tax;
	}
	public void setTax(String tax) {
		Tax = tax;
	}
	public String getFuel() {
		return Fuel;
	}
	public void setFuel(String fuel) {
		Fuel = fuel;
	}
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
	
	
	
	public List<canbinClass> getCanbinList() {
		return canbinList;
	}
	public void setCanbinList(List<canbinClass> canbinList) {
		this.canbinList = canbinList;
	}
	public String getSort() {
		return sort;
	}
	/**
	 * compareTo matches exactly "price" and "time" through equals, so case matters; null or any
	 * other value makes it return 0 for every pair.
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	
	/**
	 * Only the left-hand segment's sort value chooses the mode, and another's is never read, so a
	 * list sorts consistently only when every segment carries the same mode.
	 */
	@Override
	public int compareTo(segementInfo another) {
		// The -1 start value is replaced in every branch below.
		int result=-1;
		// A segment whose cabin list is empty sorts ahead of one whose list is not.
		if("price".equals(this.sort)){
			//舱位信息集合为空的排在前面
			if(this.getCanbinList()==null||this.getCanbinList().size()==0){
				// Two segments without cabins compare equal, and a null another counts as having
				// none.
				result=(another==null||another.getCanbinList()==null||another.getCanbinList().size()==0)?0:-1;
			}else if(another==null||another.getCanbinList()==null||another.getCanbinList().size()==0){
				result=1;
			}else{
				result=0;
				try {
					// The list is non-empty here, so get(0) succeeds. For first-cabin adult prices
					// "580" and "1200" this gives 580 - 1200 = -620, and the cheaper segment comes
					// first. A non-numeric or null price throws NumberFormatException, which is
					// caught and leaves the result at 0.
					result=Integer.parseInt(this.getCanbinList().get(0).getAdultPrice())-Integer.parseInt(another.getCanbinList().get(0).getAdultPrice());
				} catch (Exception e) {
				}
				
			}
		
		}else if("time".equals(this.sort)){
			result=0;
			if(this.getTakeOffTime()!=null&&!"".equals(this.getTakeOffTime().toString())){
				//起飞时间为空的排在前面
				if(another.getTakeOffTime()!=null&&!"".equals(another.getTakeOffTime().toString())){
					try {
						// The check runs in both directions so that equal times, where neither
						// call returns true, fall through to 0.
						if(Common.checkTimeIsSmallerThan(this.getTakeOffTime(), another.getTakeOffTime(), false)){
							result= -1;//this小于another放前面,比较的是时间
						}else if(Common.checkTimeIsSmallerThan(another.getTakeOffTime(),this.getTakeOffTime(), false)){
							result= 1;
						}else{
							result= 0;
						}
					} catch (Exception e) {
						// A failure inside the time comparison counts as equal times.
						result= 0;
					}
				}else{
					result= 1;
				}
			}else{
				// This segment has no takeoff time, so it is equal to another that has none
				// either, and otherwise it goes first.
				result=(another.getTakeOffTime()==null||"".equals(another.getTakeOffTime().toString()))?0:-1;
			}
			
		}else{
			// Unknown mode: every pair compares equal, so a stable sort such as Collections.sort
			// keeps the input order.
			result=0;
		}
		return result;
		
	}
	
	
	

}
