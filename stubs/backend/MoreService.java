/*
 * Part of the travel back-end replacement (see BackEnd): the old flight service's flight board,
 * 7-day lowest-price trend and desired-price application (/xfirews/flightWebService), and the
 * airport list GET of the airport-map screen. Flights and fares come from FlightService's
 * data/flights.txt, terminals, on-time rates and delays from data/dynamics.txt.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class MoreService {

	static final String SERVICE = "flightWebService";

	/** Desired-price applications received while the server runs. */
	static final List<Node> applications = new ArrayList<Node>();

	/** Weather by city code: code|temperature|description. */
	private static final String[] WEATHER = { "PEK|-6℃~3℃|晴", "SZX|15℃~22℃|多云", "SHA|4℃~10℃|小雨", "CAN|14℃~21℃|阴",
			"CTU|5℃~11℃|阴" };

	/** Airport list of the map screen: code, hot, new (names ship with the app in AirportList.json). */
	private static final String[] INTERNAL = { "PEK 1 0", "PKX 1 1", "PVG 1 0", "SHA 1 0", "CAN 1 0", "SZX 1 0", "CTU 1 0",
			"TFU 0 1", "KMG 0 0", "XIY 0 0", "CKG 0 0", "HGH 0 0", "NKG 0 0", "WUH 0 0", "CSX 0 0", "XMN 0 0", "TAO 0 0",
			"DLC 0 0", "SYX 0 0", "HAK 0 0", "TSN 0 0", "SHE 0 0", "HRB 0 0", "URC 0 0", "KWL 0 0", "JJN 0 1" };
	private static final String[] INTERNATIONAL = { "HKG 1 0", "MFM 0 0", "TPE 1 0", "NRT 1 0", "HND 0 0", "ICN 1 0",
			"SIN 1 0", "BKK 0 0", "KUL 0 0", "LHR 0 0", "CDG 0 0", "FRA 0 0", "JFK 0 0", "LAX 0 0", "SYD 0 0", "DXB 0 1" };

	static void register(BackEnd b) {
		b.soap(SERVICE, "queryDynamicsinfo", MoreService::dynamics);
		b.soap(SERVICE, "lowPriceTrend", MoreService::trend);
		b.soap(SERVICE, "applyDesirePrice", MoreService::desirePrice);
		b.get("/getAirports.html", (path, query) -> airports().getBytes(StandardCharsets.UTF_8));
	}

	/** The flights of the route in data/flights.txt (FlightService's schedule). */
	static List<String[]> flights(String from, String to) throws Exception {
		List<String[]> out = new ArrayList<String[]>();
		for (String[] f : BackEnd.lines("flights.txt")) {
			if (f[2].equals(from) && f[3].equals(to)) {
				out.add(f);
			}
		}
		return out;
	}

	/** Terminals, on-time rate and fixed state of a flight (data/dynamics.txt). */
	static String[] board(String flightNo) throws Exception {
		for (String[] d : BackEnd.lines("dynamics.txt")) {
			if (d[0].equals(flightNo)) {
				return d;
			}
		}
		return new String[] { flightNo, "", "", "80", "" };
	}

	private static String weather(String code, String prefix) {
		for (String w : WEATHER) {
			String[] f = w.split("\\|");
			if (f[0].equals(code)) {
				return Out.els(prefix + "Code", "0", prefix + "Info", f[2], prefix + "Temp", f[1]);
			}
		}
		return Out.els(prefix + "Code", "1", prefix + "Info", "", prefix + "Temp", "");
	}

	/** Today's flights of the route; the state follows the clock unless the data fixes it; the actual times follow the state. */
	static String dynamics(Node req) throws Exception {
		Node in = req.child("in0");
		SimpleDateFormat t = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		String today = BackEnd.now("yyyy-MM-dd");
		long now = System.currentTimeMillis();
		StringBuilder list = new StringBuilder();
		for (String[] f : flights(in.get("orgCity"), in.get("dstCity"))) {
			String[] d = board(f[0]);
			Date dep = t.parse(today + "T" + f[4] + ":00");
			Date arr = t.parse(today + "T" + f[5] + ":00");
			if (arr.before(dep)) {
				arr = new Date(arr.getTime() + 24 * 3600 * 1000L);
			}
			String state = !d[4].isEmpty() ? d[4] : now < dep.getTime() ? "计划" : now < arr.getTime() ? "起飞" : "到达";
			boolean arrived = "到达".equals(state);
			String depActual = arrived || "起飞".equals(state) ? t.format(new Date(dep.getTime() + 10 * 60000L)) : "";
			String arrActual = arrived ? t.format(new Date(arr.getTime() + 5 * 60000L)) : "";
			list.append(Out.obj("Flightesdynamicsbean", Out.els("arrActual", arrActual, "arrCity", f[8], "arrCode", f[3],
					"arrEstimated", t.format(arr), "arrScheduled", t.format(arr), "arrTermial", d[2], "depActual", depActual,
					"depCity", f[7], "depCode", f[2], "depEstimated", t.format(dep), "depScheduled", t.format(dep),
					"depTerminal", d[1], "flightNo", f[0], "flightState", state, "rate", d[3])));
		}
		return Out.obj("out", Out.els("errCode", "0", "errContent", ""), weather(in.get("orgCity"), "goweather"),
				weather(in.get("dstCity"), "toweather"), Out.obj("flightdyinfo", list.toString()));
	}

	/**
	 * Lowest price of the route for 7 days from the date: the cheapest fare with seats, times a day
	 * discount. A past or missing date is refused (code 00001); a route without fares has no days.
	 */
	static String trend(Node req) throws Exception {
		Node in = req.child("in0");
		if (in.get("date").isEmpty() || FlightService.past(in.get("date"))) {
			return Out.obj("out", Out.el("code", "00001"), Out.obj("list"));
		}
		List<String[]> flights = flights(in.get("fromCity"), in.get("toCity"));
		int lowest = Integer.MAX_VALUE;
		for (String[] f : flights) {
			for (FlightService.Cabin c : FlightService.cabins(f)) {
				if (!"0".equals(c.count)) {
					lowest = Math.min(lowest, c.price);
				}
			}
		}
		int[] percent = { 100, 95, 90, 85, 90, 95, 100 };
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(d.parse(in.get("date")));
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < 7 && lowest < Integer.MAX_VALUE; i++) {
			list.append(Out.obj("TrendLowprice", Out.els("lowestPrice", lowest * percent[c.get(Calendar.DAY_OF_WEEK) - 1] / 100,
					"sellDate", d.format(c.getTime()))));
			c.add(Calendar.DATE, 1);
		}
		return Out.obj("out", Out.el("code", "00000"), Out.obj("list", list.toString()));
	}

	/**
	 * Accepts a complete application: cities, contact, a price, and one passenger entry
	 * "name;type-or-certificate;birthday-or-id;insurance" per person, every part filled in.
	 */
	static String desirePrice(Node req) {
		Node in = req.child("in0");
		boolean ok = !in.get("orgCity").isEmpty() && !in.get("arrCity").equals(in.get("orgCity"))
				&& !in.get("empname").isEmpty() && in.get("cusmoble").matches("1\\d{10}")
				&& in.get("specialOffer").matches("\\d+(\\.\\d+)?") && in.get("orgTime").matches("\\d{4}-\\d{2}-\\d{2} .*");
		String[] people = in.get("psgRemark").split("\\|");
		ok &= String.valueOf(people.length).equals(in.get("personNumber"));
		for (String p : people) {
			String[] f = p.split(";", -1);
			ok &= f.length == 4 && !f[0].isEmpty() && !f[1].isEmpty() && !f[2].isEmpty();
		}
		synchronized (applications) {
			if (ok) {
				applications.add(in);
			}
			return Out.obj("out", Out.els("orderCount", applications.size(), "orderState", ok ? "0000000000" : "0000000001"));
		}
	}

	static String airports() {
		return "{\"JSON\":{\"internal\":" + airportArray(INTERNAL) + ",\"international\":" + airportArray(INTERNATIONAL) + "}}";
	}

	private static String airportArray(String[] airports) {
		StringBuilder sb = new StringBuilder("[");
		for (String a : airports) {
			String[] f = a.split(" ");
			sb.append(sb.length() > 1 ? "," : "").append("{\"code\":\"").append(f[0]).append("\",\"hot\":").append(f[1])
					.append(",\"new\":").append(f[2]).append('}');
		}
		return sb.append(']').toString();
	}
}
