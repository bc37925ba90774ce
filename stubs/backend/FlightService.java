/*
 * Part of the travel back-end replacement (see BackEnd): the new flight service
 * (/xfirews/newFlightInfo: low-price search, cabins of a flight, stop-over; /xfirews/newFlightOrder:
 * order submit, order list by date range, order detail). Flights come from data/flights.txt and fly
 * every day; their airline codes are those of CoreService's airline list.
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class FlightService {

	static final String INFO = "newFlightInfo";

	static final String ORDER = "newFlightOrder";

	/** Orders submitted while the server runs. */
	static final List<Order> orders = new ArrayList<Order>();

	static class Order {
		String id, memberId, orderDate, payState = "0", totalPrice;
		Node in;
	}

	static void register(BackEnd b) {
		b.soap(INFO, "queryLowPrice", FlightService::lowPrice);
		b.soap(INFO, "queryCanbinList", FlightService::cabins);
		b.soap(INFO, "queryTransfer", FlightService::transfer);
		b.soap(ORDER, "submitFlightOrder", FlightService::submit);
		b.soap(ORDER, "orderListInfo", FlightService::orderList);
		b.soap(ORDER, "orderDetails", FlightService::orderDetail);
	}

	/** A cabin of a flight line: code, class, discount, seats, prices. */
	static class Cabin {
		String code, cls, discount, count;
		int price, child, infant;
	}

	static List<Cabin> cabins(String[] f) {
		int y = Integer.parseInt(f[9]);
		List<Cabin> out = new ArrayList<Cabin>();
		for (String c : f[15].split(",")) {
			String[] p = c.split(":");
			Cabin cab = new Cabin();
			cab.code = p[0];
			cab.cls = p[1];
			cab.discount = p[2];
			cab.count = p[3];
			cab.price = (int) Math.round(y * Double.parseDouble(p[2]) / 100) * 10;
			cab.child = (int) Math.round(y / 20.0) * 10;
			cab.infant = (int) Math.round(y / 100.0) * 10;
			out.add(cab);
		}
		Collections.sort(out, (a, b) -> a.price - b.price);
		return out;
	}

	/** classType of the search: "0" all, "1" first, "2" business, "3" economy. */
	static boolean inClass(Cabin c, String classType) {
		String[] names = { "", "头等舱", "公务舱", "经济舱" };
		int i = "".equals(classType) ? 0 : Integer.parseInt(classType);
		return i == 0 || c.cls.equals(names[i]);
	}

	static String cabinXml(Cabin c) {
		return Out.obj("canbinClass", Out.els("adultPrice", c.price, "classType", c.cls, "chdClassCode", c.code, "childPrice",
				c.child, "cabin", c.code, "count", c.count, "discount", c.discount, "endoresInfo",
				Double.parseDouble(c.discount) >= 10 ? "" : "不得签转", "infantPrice", c.infant, "refundInfo",
				Double.parseDouble(c.discount) >= 10 ? "起飞前免费退票" : "收取票面价20%退票费", "rerouteInfo", "",
				"sellPrice", c.price));
	}

	static boolean past(String date) {
		return date.compareTo(BackEnd.now("yyyy-MM-dd")) < 0;
	}

	static String lowPrice(Node req) throws Exception {
		Node in = req.child("in0");
		String date = in.get("takeOffDate");
		if (past(date) || date.isEmpty()) {
			return Out.obj("out", Out.els("resultCode", "00001", "resultmsg", "起飞日期不能早于今天", "yCanbinPrice", "",
					"psFees", "", "departDate", date), Out.el("segementList", null));
		}
		StringBuilder list = new StringBuilder();
		String yPrice = "";
		for (String[] f : BackEnd.lines("flights.txt")) {
			if (!f[2].equals(in.get("takeOffCitycode")) || !f[3].equals(in.get("arriveCityCode"))
					|| !("ALL".equals(in.get("airCode")) || f[1].equals(in.get("airCode")))) {
				continue;
			}
			StringBuilder cabs = new StringBuilder();
			for (Cabin c : cabins(f)) {
				if (inClass(c, in.get("classType"))) {
					cabs.append(cabinXml(c));
				}
			}
			if (cabs.length() == 0) {
				continue;
			}
			yPrice = f[9];
			list.append(Out.obj("segementInfo", Out.els("flightNo", f[0], "aircode", f[1], "arriveAirportName", f[8],
					"arriveTime", f[5], "chdFuel", Integer.parseInt(f[11]) / 2, "chdTax", "0", "takeOffTime", f[4],
					"planesty", f[6], "takeOffAirportName", f[7], "tax", f[10], "fuel", f[11], "transfer",
					f[12].isEmpty() ? "0" : "1", "arriveCity", f[3], "departCity", f[2]), Out.obj("canbinList", cabs.toString())));
		}
		return Out.obj("out", Out.els("resultCode", "00000", "resultmsg", "", "yCanbinPrice", yPrice, "psFees", "20",
				"departDate", date), Out.obj("segementList", list.toString()));
	}

	static String[] flight(String flightNo) throws Exception {
		for (String[] f : BackEnd.lines("flights.txt")) {
			if (f[0].equals(flightNo)) {
				return f;
			}
		}
		return null;
	}

	static String cabins(Node req) throws Exception {
		Node in = req.child("in0");
		String[] f = flight(in.get("flightNo"));
		if (f == null) {
			return Out.obj("out", Out.els("resultcode", "00001", "resultmessage", "没有该航班"), Out.el("canbin", null));
		}
		StringBuilder cabs = new StringBuilder();
		for (Cabin c : cabins(f)) {
			cabs.append(cabinXml(c));
		}
		return Out.obj("out", Out.els("resultcode", "00000", "resultmessage", ""), Out.obj("canbin", cabs.toString()));
	}

	static String transfer(Node req) throws Exception {
		String[] f = flight(req.child("in0").get("flightNo"));
		if (f == null || f[12].isEmpty()) {
			return Out.obj("out", Out.els("reslutcode", "00001", "resultmessage", "该航班没有经停", "transferCity", "",
					"leaveTime", "", "reachTime", "", "remark", ""));
		}
		return Out.obj("out", Out.els("reslutcode", "00000", "resultmessage", "", "transferCity", f[12], "leaveTime", f[14],
				"reachTime", f[13], "remark", ""));
	}

	static String submitOut(String code, String msg, String merchant, String no, String id, String total, String go,
			String back) {
		return Out.obj("out", Out.els("resultCode", code, "resultMessage", msg, "memerChantID", merchant, "memerChantNo", no,
				"orderID", id, "totalPrice", total, "goParPrice", go, "backParPrice", back));
	}

	/** The current fare of the leg's cabin, or -1 when the flight or cabin is unknown or sold out. */
	static int fare(Node leg) throws Exception {
		String[] f = flight(leg.get("flightNo"));
		if (f != null) {
			for (Cabin c : cabins(f)) {
				if (leg.get("classCode").endsWith(c.code) && !"0".equals(c.count)) {
					return c.price;
				}
			}
		}
		return -1;
	}

	/** Checks member, passengers and fares, then keeps the order; a changed fare answers the new prices. */
	static String submit(Node req) throws Exception {
		Node in = req.child("in0");
		if (in.get("memberID").isEmpty() || "0".equals(in.get("memberID"))) {
			return submitOut("10001", "请登录后再提交订单", "", "", "", "", "", "");
		}
		List<Node> people = in.child("passengers").children;
		if (people.isEmpty()) {
			return submitOut("10002", "请添加登机人", "", "", "", "", "", "");
		}
		Node back = in.child("backOrderInfo");
		int go = fare(in);
		int ret = back.children.isEmpty() ? 0 : fare(back);
		if (go < 0 || ret < 0) {
			return submitOut("10003", "所选舱位已售完", "", "", "", "", "", "");
		}
		double total = 0;
		for (Node p : people) {
			total += BackEnd.num(p.get("totalPrice"));
		}
		if ("3".equals(in.get("deliveryMethod"))) {
			total += BackEnd.num(in.get("psfees"));
		}
		if (go != (int) BackEnd.num(in.get("sellPrice")) || (ret > 0 && ret != (int) BackEnd.num(back.get("sellPrice")))) {
			double changed = total + (go - BackEnd.num(in.get("sellPrice")) + ret - BackEnd.num(back.get("sellPrice")))
					* people.size();
			return submitOut("10004", "机票价格已经变动", "", "", "", String.valueOf(changed), String.valueOf(go),
					String.valueOf(ret));
		}
		Order o = new Order();
		synchronized (orders) {
			o.id = "F" + BackEnd.now("yyyyMMdd") + String.format("%04d", orders.size() + 1);
			o.memberId = in.get("memberID");
			o.orderDate = BackEnd.now("yyyy-MM-dd");
			o.totalPrice = String.valueOf(total);
			o.in = in;
			orders.add(o);
		}
		return submitOut("00000", "", "898440379930020", "T" + o.id, o.id, o.totalPrice, "", "");
	}

	static String orderList(Node req) throws Exception {
		Node in = req.child("in0");
		StringBuilder list = new StringBuilder();
		synchronized (orders) {
			for (Order o : orders) {
				if (o.memberId.equals(in.get("memberID")) && o.orderDate.compareTo(in.get("startDate")) >= 0
						&& o.orderDate.compareTo(in.get("endDate")) <= 0) {
					list.append(Out.obj("orderListInfo", Out.els("arriveCity", o.in.get("arriveCity"), "flightNo",
							o.in.get("flightNo"), "orderDate", o.orderDate, "orderID", o.id, "payState", o.payState,
							"takeOffCity", o.in.get("departCity"), "takeOffTime", o.in.get("flightDate") + " "
									+ o.in.get("takeOfftime"), "totalPrice", o.totalPrice)));
				}
			}
		}
		return Out.obj("out", Out.els("resultCode", "00000", "resultMessage", ""), Out.obj("orderList", list.toString()));
	}

	static String leg(Node leg) throws Exception {
		String[] f = flight(leg.get("flightNo"));
		return Out.obj("orderFlightDetail", Out.els("airCode", leg.get("airCode"), "arriveAirport", f == null ? "" : f[8],
				"arriveTime", leg.get("arrivetime"), "flightNo", leg.get("flightNo"), "orgAirport", f == null ? "" : f[7],
				"planety", leg.get("planesty"), "takeOffDate", leg.get("flightDate"), "takeOffTime", leg.get("takeOfftime")));
	}

	static String orderDetail(Node req) throws Exception {
		String id = req.child("in0").get("orderID");
		synchronized (orders) {
			for (Order o : orders) {
				if (o.id.equals(id)) {
					Node in = o.in;
					Node back = in.child("backOrderInfo");
					StringBuilder people = new StringBuilder();
					for (Node p : in.child("passengers").children) {
						StringBuilder ins = new StringBuilder();
						for (Node i : p.child("insurance").children) {
							ins.append(Out.obj("insuranceBean", Out.els("num", i.get("num"), "unitPrice", i.get("unitPrice"))));
						}
						people.append(Out.obj("passengerbean", Out.els("birthday", p.get("birthday"), "cardNo", p.get("cardNo"),
								"cardType", p.get("cardType"), "gender", p.get("gender"), "name", p.get("name"),
								"passengerType", p.get("passengerType")), Out.obj("insurance", ins.toString())));
					}
					return Out.obj("out", Out.els("code", "00000", "address", in.get("distributionaddress"), "flightType",
							in.get("flightType"), "isNeedPost", in.get("isneedPs"), "linkMobile", in.get("linkmobel"),
							"orderPrice", o.totalPrice, "linkName", in.get("linkName"), "msg", "", "postCode", ""),
							Out.obj("orderDetails", leg(in) + (back.children.isEmpty() ? "" : leg(back))),
							Out.obj("passgengerList", people.toString()));
				}
			}
		}
		return Out.obj("out", Out.els("code", "00001", "msg", "没有该订单"));
	}
}
