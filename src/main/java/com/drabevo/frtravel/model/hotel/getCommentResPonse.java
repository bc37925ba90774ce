/*
 * Wraps the reply to a comment query: a boolean head flag, the list of hotelComments, two rate
 * strings, a positive-point count string, and a DDurl string. All figures stay as text, and
 * nothing here parses or computes them.
 */
package com.drabevo.frtravel.model.hotel;

import java.util.List;

public class getCommentResPonse {
	private boolean responseHead;
	private List<hotelComments> hotelCommentsList;
	private String getAgreement;// 好评率
	private String disAgreement;// 差评率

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

	private String getPositivePoint;// 赞次数
	private String DDurl;

	/**
	 * DDurl is not a parameter, so it stays null after construction until setDDurl is called.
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
	 * Prints only the head flag and the comment list; the rates, the count and DDurl are left out
	 * of the log text.
	 */
	@Override
	public String toString() {
		return "getCommentResPonse [responseHead=" + responseHead
				+ ", hotelCommentsList=" + hotelCommentsList + "]";
	}

}
