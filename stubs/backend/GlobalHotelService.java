/*
 * Part of the travel back-end replacement (see BackEnd): the international hotel service
 * /xfirews/internationalHotel (destinations by keyword, hotel list in pages, room rates, hotel
 * detail), the hot destination list GET and the hotel pictures, from data/ghotel.txt.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GlobalHotelService {

	static final String SERVICE = "internationalHotel";

	static final List<String[]> destinations = new ArrayList<String[]>();

	static final List<String[]> hotels = new ArrayList<String[]>();

	static final List<String[]> rates = new ArrayList<String[]>();

	/** Search results kept under the cache key the client sends back for the next pages. */
	static final Map<String, List<String[]>> cache = new HashMap<String, List<String[]>>();

	static void register(BackEnd b) {
		try {
			for (String[] f : BackEnd.lines("ghotel.txt")) {
				List<String[]> to = "D".equals(f[0]) ? destinations : "H".equals(f[0]) ? hotels : "R".equals(f[0]) ? rates : null;
				if (to != null) {
					to.add(f);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		b.soap(SERVICE, "queryDestinationInfo", GlobalHotelService::destinations);
		b.soap(SERVICE, "queryHotelList", GlobalHotelService::hotelList);
		b.soap(SERVICE, "queryHotelRoomInfo", GlobalHotelService::roomInfo);
		b.soap(SERVICE, "queryHotelDatail", GlobalHotelService::detail);
		b.get("/ghotel/hotcity", (path, q) -> hotCities());
		b.get("/ghotel/img/", (path, q) -> picture(path));
	}

	static String destinations(Node req) {
		String key = req.get("in0").toLowerCase();
		StringBuilder list = new StringBuilder();
		for (String[] d : destinations) {
			if (key.length() > 0 && (d[2].contains(key) || d[3].toLowerCase().contains(key) || d[4].contains(key))) {
				list.append(Out.obj("destinationInfo", Out.els("destinationID", d[1], "destinationNameCN", d[2], "destinationNameEN", d[3], "restinationName", d[4])));
			}
		}
		return Out.obj("out", Out.el("code", "00000"), Out.obj("destinationInfo", list.toString()));
	}

	static byte[] hotCities() throws Exception {
		StringBuilder json = new StringBuilder("[");
		for (String[] d : destinations) {
			if ("1".equals(d[5])) {
				json.append(json.length() > 1 ? "," : "").append("{\"DestinationID\":\"").append(d[1]).append("\",\"NameCn\":\"").append(d[2])
						.append("\",\"NameEn\":\"").append(d[3]).append("\",\"ContryName\":\"").append(d[4]).append("\"}");
			}
		}
		return json.append("]").toString().getBytes("GBK");
	}

	static String hotelList(Node req) {
		Node in = req.child("in0");
		int page = Math.max(1, (int) BackEnd.num(in.get("pageIndex")));
		int size = Math.max(1, (int) BackEnd.num(in.get("pageSize")));
		String key = in.get("eanCatchKey");
		List<String[]> found = page > 1 ? cache.get(key) : null;
		if (found == null) {
			found = new ArrayList<String[]>();
			String name = in.get("propertyName").toLowerCase();
			int low = (int) BackEnd.num(in.get("lowPrice")), high = (int) BackEnd.num(in.get("highPrice"));
			int lowStar = (int) BackEnd.num(in.get("lowStart")), highStar = (int) BackEnd.num(in.get("highStart"));
			for (String[] h : hotels) {
				int price = (int) BackEnd.num(h[8]), star = (int) BackEnd.num(h[10]);
				if (h[2].equals(in.get("destinationID"))
						&& (h[3].contains(name) || h[4].toLowerCase().contains(name))
						&& (low == 0 || price >= low) && (high == 0 || price <= high)
						&& (lowStar == 0 || star >= lowStar) && (highStar == 0 || star <= highStar)) {
					found.add(h);
				}
			}
			synchronized (cache) {
				key = "K" + (cache.size() + 1);
				cache.put(key, found);
			}
		}
		List<String[]> shown = BackEnd.page(found, page, size);
		if (shown.isEmpty()) {
			return Out.obj("out", Out.els("code", "10001", "message", found.isEmpty() ? "没有符合条件的酒店" : "没有更多酒店"));
		}
		StringBuilder list = new StringBuilder();
		for (String[] h : shown) {
			list.append(Out.obj("hotelInfo", Out.els("ddImgUrl", BackEnd.BASE + "/ghotel/img/dd" + h[11] + ".png", "ddPoint", h[11], "highPrice", h[9],
					"hotelID", h[1], "hotelNameCn", h[3], "hotelNameEn", h[4], "imgUrl", BackEnd.BASE + "/ghotel/img/" + h[1] + ".png", "latitude", h[6],
					"location", h[5], "sellPrice", h[8], "longitude", h[7], "start", h[10])));
		}
		return Out.obj("out", Out.els("code", "00000", "eanCacheLocation", "ghotel-cache", "eanCatchKey", key), Out.obj("hotelList", list.toString()));
	}

	static String roomInfo(Node req) throws Exception {
		Node in = req.child("in0");
		String[] h = hotel(in.get("hotelID"));
		List<String> days = BackEnd.nights(in.get("checkInDate"), in.get("checkOutDate"));
		int nights = days.size();
		int rooms = Math.max(1, in.child("person").children.size());
		if (h == null || nights < 1) {
			return Out.obj("out", Out.els("code", "20001", "message", h == null ? "酒店不存在" : "离店日期须晚于入住日期"));
		}
		StringBuilder list = new StringBuilder();
		for (String[] r : rates) {
			long nightly = Math.round((int) BackEnd.num(h[8]) * Double.parseDouble(r[4]));
			long base = nightly * nights * rooms, surcharge = Math.round(base * 0.1), total = base + surcharge;
			StringBuilder prices = new StringBuilder();
			for (String day : days) {
				prices.append(Out.obj("roomPriceInfo", Out.els("currentDay", day, "nightlyRateTotal", nightly * rooms, "praportion", "", "sellPrice", nightly)));
			}
			list.append(Out.obj("hotelRoomInfo", Out.els("averageBaseRate", nightly, "averageRate", nightly, "backAmount", Math.round(total * Double.parseDouble(r[7])),
					"cancellationPolicy", "入住前一天18点前可免费取消", "couponDiscount", "0", "currencyCode", "CNY", "currentAllotment", "5", "depositRequired", "0",
					"guaranteeRequired", "0", "immediateChargeRequired", "false", "minGuestAge", "18", "nightlyRateTotal", nightly * nights,
					"nonRefundable", "false", "rateCode", r[1], "rateDescription", r[3], "roomTypeCode", r[1], "roomTypeDescription", r[2], "size", "",
					"supplierType", "E", "surchargeTotal", surcharge, "taxRate", "0.1", "total", total, "otherService", r[5], "smokingPreferences", r[6]),
					Out.obj("bedInfo", Out.obj("roombedInfo", Out.els("description", "一张大床", "id", "1"))),
					Out.obj("cancleList", Out.obj("cancelPolicyInfo", Out.els("amount", nightly, "cancelTime", LocalDate.parse(days.get(0)).minusDays(1) + " 18:00", "currencyCode", "CNY",
							"nightCount", "1", "startWindowHours", "24", "timeZoneDescription", "当地时间", "versionId", "1"))),
					Out.obj("priceList", prices.toString())));
		}
		return Out.obj("out", Out.el("code", "00000"), Out.obj("roomList", list.toString()));
	}

	static String detail(Node req) throws Exception {
		String[] h = hotel(req.get("in0"));
		if (h == null) {
			throw new IllegalArgumentException("no hotel " + req.get("in0"));
		}
		int star = (int) BackEnd.num(h[10]);
		String city = "";
		for (String[] d : destinations) {
			city = d[1].equals(h[2]) ? d[2] : city;
		}
		String description = "[{\"酒店位置\":\"酒店位于" + city + h[5] + "\",\"客房\":\"共" + (40 + star * 60) + "间客房\",\"休闲、SPA、高端服务设施\":\""
				+ (star >= 4 ? "健身房、室内泳池、SPA" : "无") + "\",\"餐饮\":\"酒店餐厅供应早餐\",\"商务及其他服务设施\":\"" + (star >= 4 ? "商务中心、会议室" : "免费无线网络") + "\"}]";
		StringBuilder imgs = new StringBuilder();
		for (int i = 1; i <= 3; i++) {
			imgs.append(Out.obj("hotelImage", Out.els("hotelImageId", h[1] + i, "thumbnailUrl", BackEnd.BASE + "/ghotel/img/" + h[1] + "_" + i + "s.png", "url", BackEnd.BASE + "/ghotel/img/" + h[1] + "_" + i + ".png")));
		}
		return Out.obj("out", Out.els("address", city + h[5], "areaInformation", h[5], "checkInTime", "15:00", "city", city, "confidenceRating", "80",
				"countryCode", "", "highRate", h[9], "hotelId", h[1], "hotelInDestination", "true", "hotelPolicy", "入住需出示护照", "hotelRating", h[10],
				"latitude", h[6], "longitude", h[7], "lowRate", h[8], "msg", "", "numberOfFloors", String.valueOf(5 + star * 5),
				"numberOfRooms", String.valueOf(40 + star * 60), "postalCode", "", "propertyInformation", "", "shortDescription", description),
				Out.obj("amenityList", Out.obj("amenity", Out.els("amenityId", "1", "amenityName", "免费无线网络"))), Out.obj("imgList", imgs.toString()));
	}

	/** A plain picture whose colour comes from its name; a name ending in "s" is a thumbnail. */
	static byte[] picture(String path) throws Exception {
		boolean small = path.endsWith("s.png");
		return BackEnd.png(small ? 60 : 160, small ? 45 : 120, 0x404040 | (path.hashCode() & 0xbfbfbf));
	}

	static String[] hotel(String id) {
		for (String[] h : hotels) {
			if (h[1].equals(id)) {
				return h;
			}
		}
		return null;
	}
}
