/*
 * One line of a member's points history: date, order type code, order number, points, available
 * points and validity, all strings that start empty.
 */
package com.drabevo.frtravel.model.member;

/**
 * 积分明细
 */
public class ScoreBean {
	/** 日期 */
	private String scoreDate = "";
	/** 订单类型 1机票 2酒店 */
	private String orderType = "";
	/** 订单号 */
	private String orderNo = "";
	/** 积分 */
	private String score = "";
	/** 可用积分 */
	private String scoreAvailable = "";
	/** 有效期 */
	private String validity = "";

	public String getScoreDate() {
		return scoreDate;
	}
	public void setScoreDate(String scoreDate) {
		this.scoreDate = scoreDate;
	}
	/**
	 * Returns the order type code as stored. Values outside those in the field comment are
	 * accepted unchanged.
	 */
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	/**
	 * Available points are stored on their own. They are not computed from score here, so the two
	 * values can differ freely.
	 */
	public String getScoreAvailable() {
		return scoreAvailable;
	}
	public void setScoreAvailable(String scoreAvailable) {
		this.scoreAvailable = scoreAvailable;
	}
	public String getValidity() {
		return validity;
	}
	public void setValidity(String validity) {
		this.validity = validity;
	}
}
