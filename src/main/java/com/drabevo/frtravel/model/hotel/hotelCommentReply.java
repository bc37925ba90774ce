/*
 * Serializable record of one reply to a hotel comment: reply id, comment id, date-time, text and
 * user name, all plain strings set by the constructor or setters. hotelComments carries these in
 * its comReply list.
 */
package com.drabevo.frtravel.model.hotel;

import java.io.Serializable;

public class hotelCommentReply implements Serializable {
	private static final long serialVersionUID = -1935435726380029868L;
	private String Replyid;
	private String Commentsid;
	/**
	 * Kept as raw text; no date parsing or format check happens here.
	 */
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

	@Override
	public String toString() {
		return "hotelCommentReply [Replyid=" + Replyid + ", Commentsid="
				+ Commentsid + ", datetime=" + datetime + ", content="
				+ content + ", Username=" + Username + "]";
	}

	/**
	 * Capitalised fields such as Replyid differ from their lowercase parameters. Only datetime and
	 * content share a name with their parameter, so only they need this to avoid assigning the
	 * parameter to itself.
	 */
	public hotelCommentReply(String replyid, String commentsid, String datetime,
			String content, String username) {
		super();
		Replyid = replyid;
		Commentsid = commentsid;
		this.datetime = datetime;
		this.content = content;
		Username = username;
	}

}
