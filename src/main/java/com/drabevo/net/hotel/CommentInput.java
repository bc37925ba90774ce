/*
 * Holds the values a member submits when posting a hotel review: member and order ids, an image
 * value, per-aspect scores, travel type, caption, text and uploaded image names, plus a boolean
 * for the request outcome. HotelComment.submitComment reads these getters to build its SOAP
 * request and turns imagesName into one JSON array string. The constructor fills every field
 * except ResultOfRequest, which stays false until its setter is called.
 */
package com.drabevo.net.hotel;

import java.util.ArrayList;

/** 发表评语 需要提交的数据的 模型类 **/
public class CommentInput {
	private String memberid;	//会员ID
	private String commentImage;//评论图片地址
	private String orderid;		//订单ID
	/**
	 * The score fields are boxed Integers, so each may be null. Each is passed unchanged to
	 * SoapObject.addProperty by submitComment.
	 */
	private Integer recommend;	//推荐状态
	private Integer roomhygiene;//房间卫生
	private Integer surroundings;//周边环境
	private Integer hotelservice;//酒店服务
	private Integer equipment;	//设备
	private Integer journeyType;//旅行类型
	private String caption;		//标题
	private String content;		//评语的详细文字
	/**
	 * Must be non-null before submitComment, which iterates it with a for-each loop. A null list
	 * throws there, and that method then reports 0. An empty list is sent as "[]".
	 */
	private ArrayList<String> imagesName;//图片名称列表

	/**
	 * Prints every field including ResultOfRequest. imagesName appears in ArrayList form, for
	 * example [a, b].
	 */
	@Override
	public String toString() {
		return "CommentInput [memberid=" + memberid + ", commentImage="
				+ commentImage + ", orderid=" + orderid + ", recommend="
				+ recommend + ", roomhygiene=" + roomhygiene + ", surroundings="
				+ surroundings + ", hotelservice=" + hotelservice
				+ ", equipment=" + equipment + ", journeyType=" + journeyType
				+ ", caption=" + caption + ", content=" + content
				+ ", imagesName=" + imagesName + ", ResultOfRequest="
				+ ResultOfRequest + "]";
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getCommentImage() {
		return commentImage;
	}
	public void setCommentImage(String commentImage) {
		this.commentImage = commentImage;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public Integer getRecommend() {
		return recommend;
	}
	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}
	public Integer getRoomhygiene() {
		return roomhygiene;
	}
	public void setRoomhygiene(Integer roomhygiene) {
		this.roomhygiene = roomhygiene;
	}
	public Integer getSurroundings() {
		return surroundings;
	}
	public void setSurroundings(Integer surroundings) {
		this.surroundings = surroundings;
	}
	public Integer getHotelservice() {
		return hotelservice;
	}
	public void setHotelservice(Integer hotelservice) {
		this.hotelservice = hotelservice;
	}
	public Integer getEquipment() {
		return equipment;
	}
	public void setEquipment(Integer equipment) {
		this.equipment = equipment;
	}
	public Integer getJourneyType() {
		return journeyType;
	}
	public void setJourneyType(Integer journeyType) {
		this.journeyType = journeyType;
	}
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public ArrayList<String> getImagesName() {
		return imagesName;
	}
	public void setImagesName(ArrayList<String> imagesName) {
		this.imagesName = imagesName;
	}
	public boolean isResultOfRequest() {
		return ResultOfRequest;
	}
	public void setResultOfRequest(boolean resultOfRequest) {
		ResultOfRequest = resultOfRequest;
	}
	/**
	 * A primitive boolean, so it is false after construction. The constructor has no parameter for
	 * it.
	 */
	private boolean ResultOfRequest;//发表评论的返回结果
	
/**
 * Declaring this constructor removes Java's implicit no-argument constructor, so every instance
 * must be built with all twelve values.
 */
public CommentInput(String memberid, String commentImage, String orderid,
				Integer recommend, Integer roomhygiene, Integer surroundings,
				Integer hotelservice, Integer equipment, Integer journeyType,
				String caption, String content, ArrayList<String> imagesName) {
			super();
			this.memberid = memberid;
			this.commentImage = commentImage;
			this.orderid = orderid;
			this.recommend = recommend;
			this.roomhygiene = roomhygiene;
			this.surroundings = surroundings;
			this.hotelservice = hotelservice;
			this.equipment = equipment;
			this.journeyType = journeyType;
			this.caption = caption;
			this.content = content;
			this.imagesName = imagesName;
		}

}
