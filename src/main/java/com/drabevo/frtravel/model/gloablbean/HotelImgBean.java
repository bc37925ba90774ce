/*
 * A serializable hotel image record with an id, a thumbnail URL and a full-size URL; the id has a
 * setter but no getter.
 */
package com.drabevo.frtravel.model.gloablbean;

import com.drabevo.frtravel.model.BaseBean;

/**
 * 酒店图片
 */
public class HotelImgBean extends BaseBean{

	private String hotelImageId;
	private String thumbnailUrl;// 缩略图
	private String url;// 大图
	public void setHotelImageId(String hotelImageId) {
		this.hotelImageId = hotelImageId;
	}
	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
