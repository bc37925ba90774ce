/*
 * Test helper that appends orders directly to the static order lists of HotelService and
 * FlightService. Each method builds one order, takes an id from the list's size while holding that
 * list's lock, adds the order and returns the id. Hotel orders are string maps filled with fixed
 * sample values around the given member, dates and status. Flight orders wrap an XML request built
 * with Out and parsed into a Node, dated today.
 */
package backend;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/** Puts orders straight into the back end for tests of the screens that list them. */
public class Seed {

	/** A hotel order of the member, checking in on the given day (yyyy-MM-dd); returns its id. */
	public static String hotelOrder(String memberId, String checkIn, String checkOut, String status, String state) {
		Map<String, String> o = new LinkedHashMap<String, String>();
		synchronized (HotelService.orders) {
			// Ids count up from the list size, so the first order is H30000000 and the third is
			// H30000002. Reading the size and adding the order under one lock keeps two concurrent
			// seeds from sharing an id.
			o.put("hotelOrderId", "H" + (30000000 + HotelService.orders.size()));
			o.put("memberId", memberId);
			o.put("state", state);
			String[][] f = { { "backMoney", "20" }, { "checkInDate", checkIn }, { "checkOutDate", checkOut }, { "cityId", "0101" },
					{ "cityName", "北京" }, { "guestNames", "张三" }, { "hotelName", "北京测试大酒店" }, { "hotelAddress", "北京市东城区1号" },
					{ "hotelTel", "010-12345678" }, { "orderDate", "2026-12-01 10:00:00" }, { "orderStatus", status }, { "payType", "前台现付" },
					{ "roomName", "标准间(含早)" }, { "roomNum", "1" }, { "totalPrice", "400.0" }, { "arrivalLateTime", checkIn + " 23:59:00" },
					{ "contacter_Name", "张三" }, { "contacter_Mobile", "13800138000" }, { "hotelId", "10001" } };
			for (String[] kv : f) {
				o.put(kv[0], kv[1]);
			}
			HotelService.orders.add(o);
		}
		return o.get("hotelOrderId");
	}

	/** A one-way flight order of the member made today; passengers as name|cardNo pairs. */
	public static String flightOrder(String memberId, String payState, String flightNo, String... passengers) throws Exception {
		StringBuilder people = new StringBuilder();
		for (String p : passengers) {
			// Each passenger needs a "|" separator: "A|123" gives name A and cardNo 123.
			String[] f = p.split("\\|");
			people.append(Out.obj("passenger", Out.els("name", f[0], "cardNo", f[1], "cardType", "0", "gender", "1", "birthday", "",
					"passengerType", "1"), Out.obj("insurance")));
		}
		// airCode is the first two characters of flightNo, so flightNo needs at least two.
		String xml = Out.obj("in0", Out.els("arriveCity", "北京", "departCity", "深圳", "flightNo", flightNo, "airCode", flightNo.substring(0, 2),
				"flightDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), "takeOfftime", "07:30", "arrivetime", "10:40",
				"planesty", "波音737", "flightType", "1", "isneedPs", "0", "linkmobel", "13800138000", "linkName", "张三", "distributionaddress", "北京市朝阳区1号"),
				Out.obj("passengers", people.toString()), Out.obj("backOrderInfo"));
		FlightService.Order o = new FlightService.Order();
		// The string is parsed as UTF-8 XML, so it must be well-formed. Parse errors escape as the
		// method's exception.
		o.in = Node.of(DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
		synchronized (FlightService.orders) {
			o.id = "F" + (90000 + FlightService.orders.size());
			o.memberId = memberId;
			o.orderDate = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
			o.payState = payState;
			o.totalPrice = "1860.0";
			FlightService.orders.add(o);
		}
		return o.id;
	}
}
