/*
 * Holds the data of one hotel comment being submitted: member and order ids, five Integer scores,
 * a journey type, caption, text, an image field, a list of image names, and a request-result flag.
 * Values go in through the twelve-argument constructor or the setters and come back out through
 * matching getters. No method checks or changes them, so a null or out-of-range score passes
 * through as given.
 */
package com.drabevo.frtravel.model.hotel;

import java.util.ArrayList;

public class CommentInput {
	private String memberid;
	private String commentImage;
	private String orderid;
	/**
	 * Scores are boxed Integer, so each can be null when the caller passes none. Unboxing a null
	 * one into an int elsewhere would throw NullPointerException.
	 */
	private Integer recommend;
	private Integer roomhygiene;
	private Integer surroundings;
	private Integer hotelservice;
	private Integer equipment;
	private Integer journeyType;
	private String caption;
	private String content;
	/**
	 * Stored as the same list object the caller hands in, and getImagesName returns that same
	 * object. Adding to or clearing the returned list therefore changes this input too.
	 */
	private ArrayList<String> imagesName;
	/**
	 * Not set by the constructor, so it starts false and only changes through setResultOfRequest.
	 * The capitalised name lets the setter assign it without this.
	 */
	private boolean ResultOfRequest;

	@Override
	public String toString() {
		return "CommentInput [memberid=" + memberid + ", commentImage="
				+ commentImage + ", orderid=" + orderid + ", recommend="
				+ recommend + ", roomhygiene=" + roomhygiene
				+ ", surroundings=" + surroundings + ", hotelservice="
				+ hotelservice + ", equipment=" + equipment + ", journeyType="
				+ journeyType + ", caption=" + caption + ", content=" + content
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
	 * Because this constructor is declared, the class has no no-argument constructor, and every
	 * instance must be built with all twelve values in this order.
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
