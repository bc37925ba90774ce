/*
 * Serializable value object for one reply to a hotel comment: the reply id, the owning comment id,
 * a time, the text and a user name, all strings set by the constructor or the setters.
 */
package com.drabevo.net.hotel;

import java.io.Serializable;

public class hotelCommentReply implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized replies readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = -1935435726380029868L;
	private String Replyid;
	private String Commentsid;
	private String datetime;
	private String content;
	private String Username;
	public String getReplyid() {
		return Replyid;
	}
	public void setReplyid(String replyid) {
		Replyid = replyid;
	}
	public String getCommentsid() {
		return Commentsid;
	}
	public void setCommentsid(String commentsid) {
		Commentsid = commentsid;
	}
	public String getDatetime() {
		return datetime;
	}
	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUsername() {
		return Username;
	}
	public void setUsername(String username) {
		Username = username;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Prints all five fields in declaration order.
	 */
	@Override
	public String toString() {
		return "hotelCommentReply [Replyid=" + Replyid + ", Commentsid="
				+ Commentsid + ", datetime=" + datetime + ", content="
				+ content + ", Username=" + Username + "]";
	}
	/**
	 * No no-argument constructor is declared, so every instance must be built with all five
	 * values, though any of them may be null.
	 */
	public hotelCommentReply(String replyid, String commentsid,
			String datetime, String content, String username) {
		super();
		Replyid = replyid;
		Commentsid = commentsid;
		this.datetime = datetime;
		this.content = content;
		Username = username;
	}
	
}
