/*
 * Holds one flight search result as plain strings: flight number, carrier, departure and arrival
 * cities with their Chinese names, departure and arrival times, cabin, discount, remaining seats,
 * and a list of stop records. Each field has a matching getter and setter with no checks or
 * defaults, so every field stays null until it is set.
 */
package com.drabevo.frtravel.model.flight;

import java.util.List;

public class OutQueryFlight{
		private String fltno;
		private String airways;
		private String takeoffCity;
		private String reachCity;
		private String flightDeptime;
		private String flightArrtime;
		private String carbin;//舱位
		private String discount;//折扣
		/**
		 * The remaining seat count is kept as text, so callers must parse it before comparing or
		 * counting.
		 */
		private String flightSpace;//机位（余位）
		private String takeoffCityCn;//起飞城市中文
		private String reachCityCn;//到达城市中文
		/**
		 * setTransferBeans stores the given list by reference, so later changes by the caller show
		 * through getTransferBeans. The field is null until set, unlike
		 * OutqueryFlightServicFlightInfo, whose stop list starts out empty.
		 */
		private List<OutTransferBean> transferBeans;//经停
		public String getDiscount() {
			return discount;
		}
		public void setDiscount(String discount) {
			this.discount = discount;
		}
		public String getFltno() {
			return fltno;
		}
		public void setFltno(String fltno) {
			this.fltno = fltno;
		}
		public String getCarbin() {
			return carbin;
		}
		public void setCarbin(String carbin) {
			this.carbin = carbin;
		}
		public String getAirways() {
			return airways;
		}
		public void setAirways(String airways) {
			this.airways = airways;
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
		public String getFlightDeptime() {
			return flightDeptime;
		}
		public void setFlightDeptime(String flightDeptime) {
			this.flightDeptime = flightDeptime;
		}
		public String getFlightArrtime() {
			return flightArrtime;
		}
		public void setFlightArrtime(String flightArrtime) {
			this.flightArrtime = flightArrtime;
		}
		public List<OutTransferBean> getTransferBeans() {
			return transferBeans;
		}
		public void setTransferBeans(List<OutTransferBean> transferBeans) {
			this.transferBeans = transferBeans;
		}
		public String getFlightSpace() {
			return flightSpace;
		}
		public void setFlightSpace(String flightSpace) {
			this.flightSpace = flightSpace;
		}
		public String getTakeoffCityCn() {
			return takeoffCityCn;
		}
		public void setTakeoffCityCn(String takeoffCityCn) {
			this.takeoffCityCn = takeoffCityCn;
		}
		public String getReachCityCn() {
			return reachCityCn;
		}
		public void setReachCityCn(String reachCityCn) {
			this.reachCityCn = reachCityCn;
		}
}
