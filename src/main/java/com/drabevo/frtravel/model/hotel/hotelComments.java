/*
 * Serializable entity for one hotel comment. It holds ids, comment time, the author id, five score
 * strings, journey type, reply status, caption, text, a list of attached images, a list of replies
 * and a like flag. It is built in one go by the seventeen-argument constructor and afterwards only
 * read or replaced field by field; getCommentResPonse carries a list of these. Every score and
 * flag is a String, unlike the Integer scores of CommentInput, so callers must parse them
 * themselves.
 */
package com.drabevo.frtravel.model.hotel;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

/**
 * 评论实体类
 * 
 */
public class hotelComments implements Serializable {
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 酒店评论id
	 */
	@SuppressLint("SimpleDateFormat")
	private String CommentsId;
	/**
	 * 酒店id
	 */
	private String HotelId;
	/**
	 * 订单id
	 */
	private String Orderid;
	/**
	 * 评论时间
	 */
	private String datetime;
	/**
	 * 用户id
	 */
	private String CommentUserId;
	/**
	 * 推荐
	 */
	private String Recommend;
	/**
	 * 卫生
	 */
	private String Roomhygiene;
	/**
	 * 环境
	 */
	private String Surroundings;
	/**
	 * 早餐
	 */
	private String HotelService;
	/**
	 * 设备设施
	 */
	private String EquipMent;
	/**
	 * 旅游类型
	 */
	private String Journeytype;
	/**
	 * 回复状态 未开放
	 */
	private String ReplyStatus;
	/**
	 * 标题
	 */
	private String Caption;
	/**
	 * 内容
	 */
	private String Content;
	/**
	 * Both lists are stored and returned as the same objects the caller supplies. When the comment
	 * is serialized, each list and its elements are written too, so the list implementation itself
	 * must be serializable or writing fails with NotSerializableException.
	 */
	private List<hotelCommentImage> images;
	private List<hotelCommentReply> comReply;
	/**
	 *  1.是否点赞（0.未点赞 1.已点赞）
	 */
	private String LikePoint;
	

	/**
	 * LikePoint is not printed, so log output does not show the like state.
	 */
	@Override
	public String toString() {
		return "hotelComments [CommentsId=" + CommentsId + ", HotelId="
				+ HotelId + ", Orderid=" + Orderid + ", datetime=" + datetime
				+ ", CommentUserId=" + CommentUserId + ", Recommend="
				+ Recommend + ", Roomhygiene=" + Roomhygiene + ", Surroundings"
				+ "=" + Surroundings + ", HotelService=" + HotelService
				+ ", EquipMent=" + EquipMent + ", Journeytype=" + Journeytype
				+ ", ReplyStatus=" + ReplyStatus + ", Caption=" + Caption
				+ ", Content=" + Content + ", images=" + images + ", comReply="
				+ comReply + "]";
	}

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
	 * Arguments must come in this exact order. With seventeen adjacent String and List parameters,
	 * swapping two strings still compiles and silently puts a value in the wrong field.
	 */
	public hotelComments(String commentsId, String hotelId, String orderid,
			String datetime, String commentUserId, String recommend,
			String roomhygiene, String surroundings, String hotelService,
			String equipMent, String journeytype, String replyStatus,
			String caption, String content, List<hotelCommentImage> images,
			List<hotelCommentReply> comReply,String LikePoint) {
		super();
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
		// images and comReply may be null here; toString then prints null for them rather than
		// failing.
		this.images = images;
		this.comReply = comReply;
		// The parameter has the same name as the field, so this is required here. A bare LikePoint
		// = LikePoint would only reassign the parameter and leave the field null.
		this.LikePoint = LikePoint;
	}

	public String getLikePoint() {
		return LikePoint;
	}

	public void setLikePoint(String likePoint) {
		LikePoint = likePoint;
	}
 

}
