/*
 * Carries one hotel in a result list and orders hotels through compareTo. The order is either
 * ascending sellPrice or descending star rating in start, chosen by this instance's sort field,
 * which defaults to "price". berthInfos is static, so every instance, through both its getter and
 * its setter, shares one list, and setting it on any bean replaces it for all. The price branch
 * compares prices only while that shared list is non-empty. Prices are parsed by priceOf, while
 * ratings are compared as text.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

import java.util.ArrayList;

public class hotelInfoBean extends BaseBean implements Comparable<hotelInfoBean>{
	private String hotelID;
	private String hotelNameCn;
	private String hotelNameEn;
	private String location;
	private String latitude;
	private String longitude;
	private String imgUrl;
	private String sellPrice;
	private String highPrice;
	private String ddImgUrl;
	private String ddPoint;
	private String start;
	private String sort = "price";
	private static ArrayList<hotelInfoBean> berthInfos = new ArrayList<hotelInfoBean>();
	public ArrayList<hotelInfoBean> getBerthInfos() {
		return berthInfos;
	}

	public void setBerthInfos(ArrayList<hotelInfoBean> berthInfos) {
		hotelInfoBean.berthInfos = berthInfos;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getDdImgUrl() {
		return ddImgUrl;
	}

	public void setDdImgUrl(String ddImgUrl) {
		this.ddImgUrl = ddImgUrl;
	}

	public String getDdPoint() {
		return ddPoint;
	}

	public void setDdPoint(String ddPoint) {
		this.ddPoint = ddPoint;
	}

	public String getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public String getHotelID() {
		return hotelID;
	}

	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}

	public String getHotelNameCn() {
		return hotelNameCn;
	}

	public void setHotelNameCn(String hotelNameCn) {
		this.hotelNameCn = hotelNameCn;
	}

	public String getHotelNameEn() {
		return hotelNameEn;
	}

	public void setHotelNameEn(String hotelNameEn) {
		this.hotelNameEn = hotelNameEn;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	@Override
	public int compareTo(hotelInfoBean another) {
		// Any sort value other than "price" or "start" leaves 0, so every pair is equal and a
		// stable sort keeps the input order.
		int back = 0;
		if ("price".equals(sort)) {
			// Because berthInfos is static, another.getBerthInfos() is the shared list; while it
			// is empty, every price comparison returns 1.
			if (another == null || another.getBerthInfos() == null || another.getBerthInfos().size() == 0) {
				back = 1;
			} else {
				// A missing or unparsable sellPrice sorts after every parsable price.
				back = Double.compare(priceOf(this), priceOf(another));
			}
		} else if ("start".equals(sort)) {
			// higher star rating sorts first; missing ratings sort before rated ones
			if (getStart() == null || "".equals(getStart().toString())) {
				// Checked first; if both ratings are missing the pair is equal.
				back = (another.getStart() == null || "".equals(another.getStart().toString())) ? 0 : -1;
			} else if (another.getStart() == null || "".equals(another.getStart().toString())) {
				back = 1;
			} else {
				try {
					// Ratings are compared by String.compareTo in character order. For "5" against
					// "3" the result is positive, back becomes -1 and the 5 sorts first, while
					// "10" sorts after "9".
					if (start.compareTo(another.start) > 0) {
						back = -1;
					} else if (start.compareTo(another.start) < 0) {
						back = 1;
					}
				} catch (Exception e) {
				}
			}
		}
		return back;
	}

	/**
	 * Parses sellPrice as a double; a null or non-numeric string throws, and the catch returns
	 * positive infinity, so two such beans compare equal. Example: "120" against "95.5" gives a
	 * positive Double.compare, so the 120 hotel sorts later.
	 */
	private static double priceOf(hotelInfoBean bean) {
		try {
			return Double.parseDouble(bean.getSellPrice());
		} catch (Exception e) {
			return Double.POSITIVE_INFINITY;
		}
	}
}
