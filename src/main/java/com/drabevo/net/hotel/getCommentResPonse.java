/*
 * Carries the reply of a hotel comment query: a response flag, a list of comments, a URL and three
 * strings, all filled through the constructor or the setters, with no logic of its own.
 */
package com.drabevo.net.hotel;

import java.util.List;

public class getCommentResPonse {
	private boolean responseHead;
	private List<hotelComments> hotelCommentsList;
	private String DDurl;
	
	private String getAgreement;
	
	private String getPositivePoint;
	private String disAgreement;
	public String getDDurl() {
		return DDurl;
	}
	public void setDDurl(String dDurl) {
		DDurl = dDurl;
	}
	public String getGetAgreement() {
		return getAgreement;
	}
	public void setGetAgreement(String getAgreement) {
		this.getAgreement = getAgreement;
	}
	public String getDisAgreement() {
		return disAgreement;
	}
	public void setDisAgreement(String disAgreement) {
		this.disAgreement = disAgreement;
	}
	public String getGetPositivePoint() {
		return getPositivePoint;
	}
	public void setGetPositivePoint(String getPositivePoint) {
		this.getPositivePoint = getPositivePoint;
	}
	/**
	 * Arguments arrive as getAgreement, disAgreement, getPositivePoint, which is not the field
	 * order, so callers must follow it. DDurl is not set here and stays null until setDDurl is
	 * called.
	 */
	public getCommentResPonse(boolean responseHead,
			List<hotelComments> hotelCommentsList, String getAgreement,
			String disAgreement, String getPositivePoint) {
		super();
		this.responseHead = responseHead;
		this.hotelCommentsList = hotelCommentsList;
		this.getAgreement = getAgreement;
		this.getPositivePoint = getPositivePoint;
		this.disAgreement = disAgreement;
	}
	public boolean isResponseHead() {
		return responseHead;
	}
	public void setResponseHead(boolean responseHead) {
		this.responseHead = responseHead;
	}
	public List<hotelComments> getHotelCommentsList() {
		return hotelCommentsList;
	}
	public void setHotelCommentsList(List<hotelComments> hotelCommentsList) {
		this.hotelCommentsList = hotelCommentsList;
	}
	/**
	 * Prints only responseHead and the comment list; the URL and the three strings are left out.
	 */
	@Override
	public String toString() {
		return "getCommentResPonse [responseHead=" + responseHead
				+ ", hotelCommentsList=" + hotelCommentsList + "]";
	}
	
}
