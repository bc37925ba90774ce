/*
 * Holds one hotel review as a serializable value object: the review, hotel, order and member ids,
 * a timestamp, text ratings, stay type, reply status, title, body and like count, plus lists of
 * attached images and replies. Every scalar value, scores included, is kept as a string exactly as
 * given, with no parsing or checking. An instance is built through the single all-argument
 * constructor and then read or changed through plain getters and setters; toString renders a debug
 * line.
 */
package com.drabevo.net.hotel;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

public class hotelComments implements Serializable{

	/**
	 * Fixed stream version id: Java serialization compares it when reading, so keeping it at 1L
	 * lets earlier serialized reviews load as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String CommentsId;// 点评Id
	private String HotelId;// 宾馆Id
	private String Orderid;// 订单id
	@SuppressLint("SimpleDateFormat")
	private String datetime;// 点评时间
	private String CommentUserId;// 点评会员Id
	private String Recommend;// 是否推荐
	private String Roomhygiene;// 房间卫生
	private String Surroundings;// 周边环境
	private String HotelService;// 服务设施
	private String EquipMent;// 设备
	private String Journeytype;// 入住类型
	private String ReplyStatus;// 回复状态
	private String Caption;// 点评标题
	private String Content;// 点评内容
	private String LikePoint;//点赞数
	
	
	/**
	 * Serializing a review also serializes this list and each of its elements, so at runtime the
	 * list and every hotelCommentImage must be serializable or writing throws
	 * NotSerializableException.
	 */
	private List<hotelCommentImage> images;//点评图片
	
	@Override
	public String toString() {
		// Prints the ids, ratings, text and both lists, each list through its own toString; the
		// like count is not part of this text.
		return "hotelComments [CommentsId=" + CommentsId + ", HotelId="
				+ HotelId + ", Orderid=" + Orderid + ", datetime=" + datetime
				+ ", CommentUserId=" + CommentUserId + ", Recommend="
				+ Recommend + ", Roomhygiene=" + Roomhygiene + ", Surroundings="
				+ Surroundings + ", HotelService=" + HotelService
				+ ", EquipMent=" + EquipMent + ", Journeytype=" + Journeytype
				+ ", ReplyStatus=" + ReplyStatus + ", Caption=" + Caption
				+ ", Content=" + Content + ", images=" + images
				+ ", comReply=" + comReply + "]";
	}



	/**
	 * The same serialization rule as for images applies to this list and its hotelCommentReply
	 * elements.
	 */
	private List<hotelCommentReply> comReply; //点评回复
	
	public String getCommentsId() {
		return CommentsId;
	}


	public void setCommentsId(String commentsId) {
		CommentsId = commentsId;
	}


	public String getHotelId() {
		return HotelId;
	}


	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}


	public String getOrderid() {
		return Orderid;
	}


	public void setOrderid(String orderid) {
		Orderid = orderid;
	}


	public String getDatetime() {
		return datetime;
	}


	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}


	public String getCommentUserId() {
		return CommentUserId;
	}


	public void setCommentUserId(String commentUserId) {
		CommentUserId = commentUserId;
	}


	public String getRecommend() {
		return Recommend;
	}


	public void setRecommend(String recommend) {
		Recommend = recommend;
	}


	public String getRoomhygiene() {
		return Roomhygiene;
	}


	public void setRoomhygiene(String roomhygiene) {
		Roomhygiene = roomhygiene;
	}


	public String getSurroundings() {
		return Surroundings;
	}


	public void setSurroundings(String surroundings) {
		Surroundings = surroundings;
	}


	public String getHotelService() {
		return HotelService;
	}


	public void setHotelService(String hotelService) {
		HotelService = hotelService;
	}


	public String getEquipMent() {
		return EquipMent;
	}


	public void setEquipMent(String equipMent) {
		EquipMent = equipMent;
	}


	public String getJourneytype() {
		return Journeytype;
	}


	public void setJourneytype(String journeytype) {
		Journeytype = journeytype;
	}


	public String getReplyStatus() {
		return ReplyStatus;
	}


	public void setReplyStatus(String replyStatus) {
		ReplyStatus = replyStatus;
	}


	public String getCaption() {
		return Caption;
	}


	public void setCaption(String caption) {
		Caption = caption;
	}


	public String getContent() {
		return Content;
	}


	public void setContent(String content) {
		Content = content;
	}


	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
	 * review.
	 */
	public List<hotelCommentImage> getImages() {
		return images;
	}


	public void setImages(List<hotelCommentImage> images) {
		this.images = images;
	}


	public List<hotelCommentReply> getComReply() {
		return comReply;
	}


	public void setComReply(List<hotelCommentReply> comReply) {
		this.comReply = comReply;
	}


	/**
	 * The only constructor, so every review is created with all seventeen values; the like count
	 * comes last, after the two lists, not in field order.
	 */
	public hotelComments(String commentsId, String hotelId, String orderid,
			String datetime, String commentUserId, String recommend,
			String roomhygiene, String surroundings, String hotelService,
			String equipMent, String journeytype, String replyStatus,
			String caption, String content, List<hotelCommentImage> images,
			List<hotelCommentReply> comReply,String LikePoint) {
		CommentsId = commentsId;
		HotelId = hotelId;
		Orderid = orderid;
		this.datetime = datetime;
		CommentUserId = commentUserId;
		Recommend = recommend;
		Roomhygiene = roomhygiene;
		Surroundings = surroundings;
		HotelService = hotelService;
		EquipMent = equipMent;
		Journeytype = journeytype;
		ReplyStatus = replyStatus;
		Caption = caption;
		Content = content;
		this.images = images;
		this.comReply = comReply;
		// The parameter has the same name as the field, so this. is required; without it the
		// parameter would be assigned to itself and the field would stay null.
		this.LikePoint = LikePoint;
	}


	public String getLikePoint() {
		return LikePoint;
	}


	public void setLikePoint(String likePoint) {
		LikePoint = likePoint;
	}


	
}
