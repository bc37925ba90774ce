/*
 * Holds one hotel's listing fields as strings, most defaulting to empty, plus a map point and a
 * sort mode that decides how compareTo orders hotels. berthInfos is static, so every instance
 * reads and replaces one shared list, and compareTo checks that list in price mode.
 */
package com.drabevo.hotel;

import java.util.ArrayList;

/**
 * 酒店基本信息
 *
 */
public class HotelInfo implements Comparable<HotelInfo>{

	@Override
	public String toString() {
		return "HotelInfo [id=" + id + ", name=" + name + ", address="
				+ address + ", lowestPrice=" + lowestPrice + ", star=" + star
				+ ", thumbImage=" + thumbImage + ", bigImg=" + bigImg
				+ ", commercial=" + commercial + ", score=" + score
				+ ", geoinput=" + geoinput + "]";
	}

	/** 酒店ID*/
	private String id = "";
	/** 酒店名*/
	private String name = "";
	/** 酒店地址*/
	private String address = "";
	/** 酒店最低房价*/
	private String lowestPrice = "";
	/** 酒店星级*/
	private String star = "";
    /** 酒店定点标志缩略图片*/
	private String thumbImage = "";
	/**酒店图片*/
	private String bigImg="";
    /** 酒店排序依据："price" 或 "comment" */
	private String sort = "price";
	/** 酒店商圈  */
	private String commercial = "";
    /** 酒店点评数  */
	private String score = "";
	/**酒店定点标志大图片*/
	private String ddPointImgUrl;
	public String getSort() {
		return sort;
	}
	/**
	 * Static: setBerthInfos on any instance replaces the list seen by all instances, including the
	 * price check in compareTo.
	 */
	private static ArrayList<HotelInfo> berthInfos = new ArrayList<HotelInfo>();
	public ArrayList<HotelInfo> getBerthInfos() {
		return berthInfos;
	}
	public void setBerthInfos(ArrayList<HotelInfo> berthInfos) {
		HotelInfo.berthInfos = berthInfos;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getDdPointImgUrl() {
		return ddPointImgUrl;
	}
	public void setDdPointImgUrl(String ddPointImgUrl) {
		this.ddPointImgUrl = ddPointImgUrl;
	}
	public String getBigImg() {
		return bigImg;
	}
	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
    
	/** 酒店所在的地图坐标*/
	private GeoInput geoinput;
	public GeoInput getGeoinput() {
		return geoinput;
	}
	public void setGeoinput(GeoInput geoinput) {
		this.geoinput = geoinput;
	}

	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getAddress() {
		return address;
	}
	public String getLowestPrice() {
		return lowestPrice;
	}
	public String getStar() {
		return star;
	}
	public void setId(String param){
		this.id = param;
	}
	public void setName(String param){
		this.name = param;
	}
	public void setAddress(String param){
		this.address = param;
	}
	public void setLowestPrice(String param){
		this.lowestPrice = param;
	}
	public void setStar(String param){
		this.star = param;
	}
	public String getThumbImage() {
		return thumbImage;
	}
	public void setThumbImage(String thumbImage) {
		this.thumbImage = thumbImage;
	}
	public String getCommercial() {
		return commercial;
	}
	public void setCommercial(String commercial) {
		this.commercial = commercial;
	}

	/**
	 * For "price", returns 1 whenever the shared list is null or empty. Otherwise prices are
	 * compared as numbers, so "99" sorts before "150". For "comment", an empty score sorts first, and
	 * other scores sort in descending text order. Any other sort value makes all items equal.
	 */
	public int compareTo(HotelInfo o) {
		int i=0;
		// Only this object's sort is consulted, so in a list with mixed modes each comparison
		// follows the left-hand item.
		if ("price".equals(sort)) {
			// A null argument also returns 1 here.
			if (o == null || o.getBerthInfos()==null||o.getBerthInfos().size() == 0) {
				return 1;
			} else {
				try {
					// A price that is empty or not numeric throws, and the pair counts as equal;
					// for example, "" against "120" gives 0.
					i=Double.compare(Double.parseDouble(this.getLowestPrice()), Double.parseDouble(o.getLowestPrice()));
				} catch (Exception e) {
					i=0;
				}
				return i;
			}
		} else if("comment".equals(sort)){
			// When this score is empty the result is -1, even if the other score is empty too.
			if (getScore() == null||"".equals(getScore().toString())) {
				return -1;
			} else {
				if (o.getScore() == null||"".equals(o.getScore().toString())) {
					return 1;
				} else {
					try {
						// Scores compare as text, so "9" is greater than "10" and sorts before it.
						if(this.score.compareTo(o.score)>0){
							i=-1;
						}else if(this.score.compareTo(o.score)<0){
							i=1;
						}else{
							i=0;
						}	
					} catch (Exception e1) {
						i=0;
					}
					return i;
				}
			}
		}else{
				return 0;
		}
	}
}
