/*
 * Part of the travel back-end replacement (see BackEnd): the domestic hotel operations. Hotels,
 * districts, business areas and comments come from data/hotels.txt, hotel_areas.txt and
 * hotel_comments.txt; rooms and plans are derived from a hotel's lowest price; favourites and
 * orders are kept in memory while the server runs.
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HotelService {

	/** The roomStatus of a bookable plan (the app's R.string.holv_status_good). */
	static final String BOOKABLE = "可预订";

	static final String FULL = "满房";

	static class Hotel {
		String id, city, name, star, district, commercial, lat, lgt, address, tel;
		int price;
	}

	/**
	 * One plan of a room: room no, room name, bed, plan no, plan name, price (factor of the hotel's
	 * lowest price, "+n" extra), breakfast, guarantee rule ("" none, "always", "count").
	 */
	static final String[][] PLANS = {
			{ "01", "标准间", "双床", "1", "标准价", "1.0", "无早", "" },
			{ "01", "标准间", "双床", "2", "含早价", "1.0+40", "双早", "" },
			{ "02", "大床房", "大床", "1", "商务价", "1.2", "单早", "count" },
			{ "03", "豪华套房", "大床", "1", "担保价", "2.0", "双早", "always" } };

	private static List<Hotel> hotels;

	/** Favourites: {hid, hotelid, hotelname, memberid, cityid, cityname}. */
	static final List<String[]> favourites = new ArrayList<String[]>();

	/** Orders, each field by its reply name, plus "memberId" and "state". */
	static final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();

	private static int nextId = 1;

	static void register(BackEnd b) {
		String q = "newQueryhotelInfo";
		b.soap(q, "queryHotelList", HotelService::hotelList);
		b.soap(q, "queryRoomList", HotelService::roomList);
		b.soap(q, "verifyElongPrice", HotelService::verifyPrice);
		b.soap("intenallyHotelOrder", "submitOrder", HotelService::submit);
		b.soap("hotelStaticXml", "getDistricts", r -> areaList(r.get("in0"), "d", "districtsID", "districtsName"));
		b.soap("hotelStaticXml", "getCommercials", r -> areaList(r.get("in0"), "c", "commercialsID", "commercialsName"));
		b.soap("hotelFavorite", "addHotel", HotelService::addFavourite);
		b.soap("hotelFavorite", "delHotel", HotelService::delFavourite);
		b.soap("hotelFavorite", "queryHotelByMemberId", HotelService::favourites);
		b.soap("hotelComment", "HotelCanComment", r -> Out.obj("out", Out.el("canCommentFlag", String.valueOf(hasStayed(r.get("memberId"), r.get("hotelId"))))));
		b.soap("hotelComment", "orderCanComment", r -> {
			Map<String, String> o = order(r.get("orderid"));
			return Out.obj("out", Out.el("canCommentFlag", String.valueOf(o != null && !"E".equals(o.get("state"))
					&& o.get("checkInDate").compareTo(BackEnd.now("yyyy-MM-dd")) <= 0)));
		});
		b.soap("hotelComment", "getcomments", HotelService::comments);
		b.soap("hotelOrder", "queryHotelOrderListByMemberId", r -> orderList(r.get("in0"), ""));
		b.soap("hotelOrder", "queryHotelOrderListByHyidAndOrderState", r -> orderList(r.get("in0"), r.get("in1")));
		b.soap("hotelOrder", "cancelHotelOrder", HotelService::cancel);
		b.get("/hotelimg/", (path, query) -> photo(path));
	}

	static synchronized List<Hotel> hotels() throws Exception {
		if (hotels == null) {
			hotels = new ArrayList<Hotel>();
			for (String[] f : BackEnd.lines("hotels.txt")) {
				Hotel h = new Hotel();
				h.id = f[0];
				h.city = f[1];
				h.name = f[2];
				h.star = f[3];
				h.district = f[4];
				h.commercial = f[5];
				h.price = Integer.parseInt(f[6]);
				h.lat = f[7];
				h.lgt = f[8];
				h.address = f[9];
				h.tel = f[10];
				hotels.add(h);
			}
		}
		return hotels;
	}

	static Hotel hotel(String id) throws Exception {
		for (Hotel h : hotels()) {
			if (h.id.equals(id)) {
				return h;
			}
		}
		return null;
	}

	/** Nightly price of a plan; -1 when the hotel is sold out. */
	static int planPrice(Hotel h, String[] plan) {
		if (h.price <= 0) {
			return -1;
		}
		String[] p = plan[5].split("\\+");
		return (int) Math.round(h.price * Double.parseDouble(p[0])) + (p.length > 1 ? Integer.parseInt(p[1]) : 0);
	}

	static String[] plan(String roomPlanId) {
		for (String[] p : PLANS) {
			if (roomPlanId.endsWith(p[0] + p[3]) && roomPlanId.length() == 8) {
				return p;
			}
		}
		return null;
	}

	static double km(double lat1, double lgt1, double lat2, double lgt2) {
		double dy = (lat1 - lat2) * 111.0;
		double dx = (lgt1 - lgt2) * 111.0 * Math.cos(Math.toRadians(lat1));
		return Math.sqrt(dx * dx + dy * dy);
	}

	/** "3KM", "500M" or a plain number of km; anything else gives 3 km. */
	static double radius(String r) {
		try {
			String s = r.trim().toUpperCase();
			if (s.endsWith("KM")) {
				return Double.parseDouble(s.substring(0, s.length() - 2));
			} else if (s.endsWith("M")) {
				return Double.parseDouble(s.substring(0, s.length() - 1)) / 1000;
			}
			double d = Double.parseDouble(s);
			return d > 0 ? d : 3;
		} catch (Exception e) {
			return 3;
		}
	}

	static String hotelList(Node r) throws Exception {
		final Node in = r.child("in0");
		int low = (int) BackEnd.num(in.get("lowestPrice"));
		int high = (int) BackEnd.num(in.get("highestPrice"));
		boolean anyPrice = low <= 1 && (high <= 0 || high >= 1000000);
		String stars = in.get("hotelStar");
		String name = in.get("hotelName");
		final boolean nearby = "1".equals(in.get("mode"));
		final double lat = BackEnd.num(in.get("starLat")), lgt = BackEnd.num(in.get("starLgt"));
		double radius = radius(in.get("radius"));
		List<Hotel> found = new ArrayList<Hotel>();
		for (Hotel h : hotels()) {
			boolean ok = nearby ? km(lat, lgt, Double.parseDouble(h.lat), Double.parseDouble(h.lgt)) <= radius
					: h.city.equals(in.get("cityID"));
			ok &= in.get("districtID").isEmpty() || in.get("districtID").equals(h.district);
			ok &= in.get("commercialID").isEmpty() || in.get("commercialID").equals(h.commercial);
			ok &= name.isEmpty() || h.name.contains(name) || h.address.contains(name);
			ok &= stars.isEmpty() || ("," + stars + ",").contains("," + h.star + ",") || ("1,2".equals(stars) && "0".equals(h.star));
			ok &= h.price <= 0 ? anyPrice : h.price >= low && (high <= 0 || h.price <= high);
			if (ok) {
				found.add(h);
			}
		}
		// the app always asks orderby "Default" (the list order); a nearby search comes nearest first
		if (nearby) {
			found.sort(Comparator.comparingDouble(h -> km(lat, lgt, Double.parseDouble(h.lat), Double.parseDouble(h.lgt))));
		}
		int rows = Math.max(1, (int) BackEnd.num(in.get("pageMaxRows")));
		StringBuilder list = new StringBuilder();
		for (Hotel h : BackEnd.page(found, (int) BackEnd.num(in.get("pageIndex")), rows)) {
			list.append(Out.obj("HotelInfo", Out.els("hotelDDurl", "", "hotelID", h.id, "hotelImageURL", BackEnd.BASE + "/hotelimg/" + h.id + "_0.png",
					"hotelLowestPrice", h.price, "hotelname", h.name, "hotelStar", h.star, "hotelStartLgt", h.lgt, "hotelstartLat", h.lat)));
		}
		return Out.obj("out", Out.els("resultCode", "00000", "hotelcount", found.size(), "hotelPageCount", (found.size() + rows - 1) / rows),
				Out.obj("hotelList", list.toString()));
	}

	static String roomList(Node r) throws Exception {
		Node in = r.child("in0");
		Hotel h = hotel(in.get("hotelID"));
		if (h == null) {
			return Out.obj("out", Out.els("area", "", "bigImage", "[]", "diningFacilites", "", "features", "", "hotelAddress", "", "hotelCommerical", "",
					"hotelFacilites", "", "hotelTel", "", "latitude", "0", "longitude", "0", "message", "没有该酒店", "payCards", "无",
					"recreationFacilities", "", "resultcode", "1", "resultmessage", "没有该酒店", "thumbnailImage", ""), "<roomList/>");
		}
		List<String> nights = BackEnd.nights(in.get("checkInDate"), in.get("checkOutDate"));
		StringBuilder rooms = new StringBuilder();
		String room = null;
		StringBuilder plans = new StringBuilder();
		for (String[] p : PLANS) {
			if (room != null && !room.equals(p[0])) {
				rooms.append(Out.obj("Room", plans.toString()));
				plans.setLength(0);
			}
			room = p[0];
			plans.append(Out.obj("RoomPlan", Out.obj("plan", planXml(h, p, nights, true))));
		}
		rooms.append(Out.obj("Room", plans.toString()));
		String images = "[\"" + BackEnd.BASE + "/hotelimg/" + h.id + "_1.png\",\"" + BackEnd.BASE + "/hotelimg/" + h.id + "_2.png\",\"" + BackEnd.BASE + "/hotelimg/" + h.id + "_3.png\"]";
		return Out.obj("out", Out.els("area", area(h.city, "d", h.district), "bigImage", images, "diningFacilites", "中餐厅、西餐厅、大堂吧",
				"features", h.name + "位于" + area(h.city, "c", h.commercial) + "商圈，交通便利。酒店设施齐全。", "hotelAddress", h.address,
				"hotelCommerical", area(h.city, "c", h.commercial), "hotelFacilites", "免费停车场、会议室、商务中心", "hotelTel", h.tel, "latitude", h.lat,
				"longitude", h.lgt, "message", "", "payCards", Integer.parseInt(h.star) >= 3 ? "Visa,Master,银联" : "无", "recreationFacilities",
				"健身房、游泳池", "resultcode", "00000", "resultmessage", "", "thumbnailImage", BackEnd.BASE + "/hotelimg/" + h.id + "_0.png"),
				Out.obj("roomList", rooms.toString()),
				Out.obj("trafficList", Out.obj("HotelTraffic", Out.els("distance", "25", "means", "出租车", "trafficName", "机场", "travelTime", "40分钟"))));
	}

	/** The fields of one plan, with its rules; dayInfo per night when asked. */
	static String planXml(Hotel h, String[] p, List<String> nights, boolean withDays) {
		int price = planPrice(h, p);
		boolean always = "always".equals(p[7]), count = "count".equals(p[7]);
		StringBuilder days = new StringBuilder();
		for (String d : nights) {
			days.append(Out.obj("DayInfo", Out.els("date", d, "salePrice", price, "backPortion", price > 0 ? price / 20 : 0)));
		}
		double back = price > 0 ? price / 20.0 * nights.size() : 0;
		String vouch = always || count ? "1" : "0";
		return Out.els("area", "30", "dateType", "1", "changeRule", always ? "担保后不可取消" : "", "broadband", "1", "breakfast", p[6], "bedType", p[2],
				"backAmount", back, "backPoint", "5", "isRoomCountVouch", count ? "1" : "0", "isHadSuretyInfo", always || count ? "Y" : "N",
				"isChange", "0", "isArriveTimeVouch", count ? "1" : "0", "hourNum", "0", "granteeRulesTypeCode", always ? "1" : count ? "2" : "",
				"gage", "", "dayNum", "0", "roomName", p[1], "roomID", h.id + p[0], "roomCount", count ? "3" : "0", "retailPrice", price > 0 ? price + 100 : -1,
				"remark", always ? "此房型需信用卡担保" : count ? "三间及以上或20点后到店需担保" : "", "planName", p[4], "isTomorrow", "0",
				"surety_StartDate", "2020-01-01 00:00:00", "surety_EndDate", "2099-12-31 00:00:00", "surety_Description", always || count ? p[4] + "担保规则" : "",
				"surety_ArriveStartTime", count ? "20:00" : "00:00", "surety_ArriveEndTime", count ? "02:00" : "23:59", "sellPrice", price, "roomStatus",
				price > 0 ? BOOKABLE : FULL, "roomPlanID", h.id + p[0] + p[3], "weekSet", "1234567", "vouchMoneyType", vouch, "totalSellPrice",
				price > 0 ? price * nights.size() : -1, "timeNum", "0")
				+ (withDays ? Out.obj("dayInfo", days.toString()) : "");
	}

	static String verifyPrice(Node r) throws Exception {
		Node in = r.child("in0");
		Hotel h = hotel(in.get("hotelID"));
		String[] p = plan(in.get("planID"));
		String msg = "";
		int price = -1;
		if (h == null || p == null || !in.get("planID").startsWith(in.get("roomID"))) {
			msg = "没有该房型";
		} else if ((price = planPrice(h, p)) <= 0) {
			msg = "该房型已满房";
		}
		String plan = h == null || p == null ? Out.el("isHadSuretyInfo", "N") : planXml(h, p, BackEnd.nights(in.get("checkInDate"), in.get("checkOutDate")), false);
		return Out.obj("out", Out.els("hotelID", in.get("hotelID"), "roomID", in.get("roomID"), "elongPrice", price), Out.obj("plan", plan),
				Out.el("resultMessage", msg));
	}

	static String submit(Node r) throws Exception {
		Node in = r.child("in0");
		Hotel h = hotel(in.get("hotelID"));
		String[] p = plan(in.get("ratePlanID"));
		int rooms = (int) BackEnd.num(in.get("roomNum"));
		List<String> nights = BackEnd.nights(in.get("checkInDate"), in.get("checkOutDate"));
		String msg = "";
		if (h == null || p == null) {
			msg = "没有该房型";
		} else if (planPrice(h, p) <= 0) {
			msg = "该房型已满房";
		} else if (rooms < 1 || rooms > 9 || nights.isEmpty()) {
			msg = "房间数或日期有误";
		} else if (in.get("guestName").isEmpty() || in.get("contactName").isEmpty() || !in.get("contactmobile").matches("1\\d{10}")) {
			msg = "入住人或联系人信息不完整";
		} else if (in.get("hyID").isEmpty()) {
			msg = "会员信息有误";
		} else if ("always".equals(p[7]) && !"1".equals(in.get("isSurety"))) {
			msg = "此房型需信用卡担保";
		} else if ("1".equals(in.get("isSurety")) && in.get("creditCardNumber").length() < 12) {
			msg = "信用卡号有误";
		} else if (duplicate(in)) {
			msg = "您已预订过该酒店同一入住日期的房间，请勿重复预订";
		}
		if (!msg.isEmpty()) {
			return Out.obj("out", Out.els("abolishDate", "", "resultCode", "10001", "assureAmount", "", "orderID", "", "orderPrice", "", "hyjf", "0", "resultMessage", msg));
		}
		double total = planPrice(h, p) * rooms * nights.size();
		Map<String, String> o = new LinkedHashMap<String, String>();
		synchronized (orders) {
			o.put("hotelOrderId", "H" + (20261200 + nextId++));
			o.put("memberId", in.get("hyID"));
			o.put("state", "N");
			o.put("backMoney", in.get("backAmount"));
			o.put("checkInDate", in.get("checkInDate"));
			o.put("checkOutDate", in.get("checkOutDate"));
			o.put("cityId", h.city);
			o.put("cityName", in.get("cityname"));
			o.put("guestNames", in.get("guestName"));
			o.put("hotelName", h.name);
			o.put("hotelAddress", h.address);
			o.put("hotelTel", h.tel);
			o.put("orderDate", BackEnd.now("yyyy-MM-dd HH:mm:ss"));
			o.put("orderStatus", "新单");
			o.put("payType", "前台现付");
			o.put("roomName", p[1] + "(" + p[4] + ")");
			o.put("roomNum", String.valueOf(rooms));
			o.put("totalPrice", String.valueOf(total));
			o.put("arrivalLateTime", in.get("arrivalLateTime"));
			o.put("contacter_Name", in.get("contactName"));
			o.put("contacter_Mobile", in.get("contactmobile"));
			o.put("hotelId", h.id);
			orders.add(o);
		}
		return Out.obj("out", Out.els("abolishDate", in.get("checkInDate") + " 18:00:00", "resultCode", "00000", "assureAmount",
				"1".equals(in.get("isSurety")) ? String.valueOf(planPrice(h, p) * rooms) : "0", "orderID", o.get("hotelOrderId"), "orderPrice", total, "hyjf", (int) (total / 10),
				"resultMessage", ""));
	}

	static Map<String, String> order(String id) {
		synchronized (orders) {
			for (Map<String, String> o : orders) {
				if (o.get("hotelOrderId").equals(id)) {
					return o;
				}
			}
		}
		return null;
	}

	/** The same member, hotel, check-in date and guests as an order that stands. */
	static boolean duplicate(Node in) {
		synchronized (orders) {
			for (Map<String, String> o : orders) {
				if (o.get("memberId").equals(in.get("hyID")) && o.get("hotelId").equals(in.get("hotelID")) && !"E".equals(o.get("state"))
						&& o.get("checkInDate").equals(in.get("checkInDate")) && o.get("guestNames").equals(in.get("guestName"))) {
					return true;
				}
			}
		}
		return false;
	}

	static boolean hasStayed(String memberId, String hotelId) {
		synchronized (orders) {
			for (Map<String, String> o : orders) {
				if (o.get("memberId").equals(memberId) && o.get("hotelId").equals(hotelId) && !"E".equals(o.get("state"))) {
					return true;
				}
			}
		}
		return false;
	}

	static final String[] ORDER_FIELDS = { "backMoney", "checkInDate", "checkOutDate", "cityId", "cityName", "guestNames", "hotelName", "hotelAddress",
			"hotelTel", "hotelOrderId", "orderDate", "orderStatus", "payType", "roomName", "roomNum", "totalPrice", "arrivalLateTime", "contacter_Name",
			"contacter_Mobile", "hotelId" };

	static String orderList(String memberId, String state) {
		StringBuilder list = new StringBuilder();
		synchronized (orders) {
			for (int i = orders.size() - 1; i >= 0; i--) {
				Map<String, String> o = orders.get(i);
				if (o.get("memberId").equals(memberId) && (state.isEmpty() || state.equals(o.get("state")))) {
					StringBuilder f = new StringBuilder();
					for (String n : ORDER_FIELDS) {
						f.append(Out.el(n, o.get(n)));
					}
					list.append(Out.obj("HotelOrder", f.toString()));
				}
			}
		}
		return Out.obj("out", Out.els("code", "0", "msg", ""), Out.obj("orderList", list.toString()));
	}

	static String cancel(Node r) {
		Map<String, String> o = order(r.child("in0").get("orderId"));
		if (o == null) {
			return Out.obj("out", Out.els("resultCode", "2", "msg", "没有该订单"));
		}
		synchronized (orders) {
			if ("E".equals(o.get("state"))) {
				return Out.obj("out", Out.els("resultCode", "1", "msg", "订单已取消"));
			}
			o.put("state", "E");
			o.put("orderStatus", "取消");
		}
		return Out.obj("out", Out.els("resultCode", "0", "msg", "取消成功"));
	}

	static String area(String city, String kind, String id) throws Exception {
		for (String[] a : BackEnd.lines("hotel_areas.txt")) {
			if (a[0].equals(city) && a[1].equals(kind) && a[2].equals(id)) {
				return a[3];
			}
		}
		return "";
	}

	static String areaList(String city, String kind, String idName, String nameName) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String[] a : BackEnd.lines("hotel_areas.txt")) {
			if (a[0].equals(city) && a[1].equals(kind)) {
				sb.append(Out.obj("item", Out.els(idName, a[2], nameName, a[3])));
			}
		}
		// no areas: an empty reply, which the app reads as an empty list
		return Out.obj("out", sb.toString());
	}

	static String addFavourite(Node r) {
		Node in = r.child("in0");
		if (in.get("memberid").isEmpty() || in.get("hotelid").isEmpty()) {
			return Out.obj("out", Out.el("info", "参数有误"));
		}
		synchronized (favourites) {
			for (String[] f : favourites) {
				if (f[1].equals(in.get("hotelid")) && f[3].equals(in.get("memberid"))) {
					return Out.obj("out", Out.el("info", "该酒店已收藏"));
				}
			}
			String hid = String.valueOf(500 + nextId++);
			favourites.add(new String[] { hid, in.get("hotelid"), in.get("hotelname"), in.get("memberid"), in.get("cityid"), in.get("cityname") });
			return Out.obj("out", Out.el("info", hid));
		}
	}

	static String delFavourite(Node r) {
		synchronized (favourites) {
			for (int i = 0; i < favourites.size(); i++) {
				if (favourites.get(i)[0].equals(r.get("in0"))) {
					favourites.remove(i);
					return Out.el("out", "");
				}
			}
		}
		// the app counts any text in info as a failure ("删除出错"), an empty reply as done
		return Out.obj("out", Out.el("info", "没有该收藏"));
	}

	static String favourites(Node r) {
		StringBuilder sb = new StringBuilder();
		synchronized (favourites) {
			for (String[] f : favourites) {
				if (f[3].equals(r.get("in0"))) {
					sb.append(Out.obj("Hotel", Out.els("hid", f[0], "hotelid", f[1], "hotelname", f[2], "cityid", f[4], "cityname", f[5], "memberid", f[3])));
				}
			}
		}
		return Out.obj("out", sb.toString());
	}

	static String comments(Node r) throws Exception {
		Node in = r.child("in0");
		String hotelId = "";
		for (Node c : in.all("hotelid")) {
			hotelId = c.text.isEmpty() ? hotelId : c.text;
		}
		String feel = in.get("chargeMyFeel");
		StringBuilder list = new StringBuilder();
		int yes = 0, no = 0;
		for (String[] c : BackEnd.lines("hotel_comments.txt")) {
			if (!c[0].equals(hotelId)) {
				continue;
			}
			if ("1".equals(c[4])) {
				yes++;
			} else {
				no++;
			}
			if (("1".equals(feel) && !"1".equals(c[4])) || ("2".equals(feel) && !"0".equals(c[4]))) {
				continue;
			}
			list.append(Out.obj("hotelComments", Out.els("commentsId", c[1], "hotelId", c[0], "orderid", "", "datetime", c[2], "commentUserId", c[3],
					"recommend", c[4], "roomhygiene", "5", "surroundings", "4", "hotelService", "5", "equipMent", "4", "journeytype", "1", "replyStatus",
					"0", "caption", c[6], "content", c[7], "likePoint", c[5]), "<images/><comReply/>"));
		}
		String positive = yes + no == 0 ? "0" : String.valueOf(Math.round(yes * 100.0 / (yes + no)));
		return Out.obj("out", Out.el("responseHead", "true"), Out.obj("hotelcomments", list.toString()),
				Out.els("getAgreement", yes, "disAgreement", no, "getPositivePoint", positive, "DDurl", BackEnd.BASE + "/hotelimg/daodao_" + hotelId + ".html"));
	}

	/**
	 * A plain placeholder photo (a solid PNG whose colour follows the path), or the review page
	 * daodao_<hotelId>.html: the hotel's name and its comments.
	 */
	static byte[] photo(String path) throws Exception {
		if (path.endsWith(".png")) {
			return BackEnd.png(64, 48, 0x404040 | (path.hashCode() & 0x7f7f7f));
		}
		String id = path.substring(path.lastIndexOf('_') + 1).replace(".html", "");
		Hotel h = hotel(id);
		StringBuilder page = new StringBuilder("<html><body><h3>").append(h == null ? "" : Out.escape(h.name)).append("</h3>");
		for (String[] c : BackEnd.lines("hotel_comments.txt")) {
			if (c[0].equals(id)) {
				page.append("<p>").append(Out.escape(c[3] + "：" + c[6] + "，" + c[7])).append("</p>");
			}
		}
		return page.append("</body></html>").toString().getBytes("UTF-8");
	}
}
