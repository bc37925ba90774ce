/*
 * Serializable record of one picture attached to a comment. It holds its own id, a comment id, a
 * file name, three image URL strings and notes. hotelComments keeps a list of these, so they are
 * written along with it when a comment is serialized.
 */
package com.drabevo.frtravel.model.hotel;

import java.io.Serializable;

public class hotelCommentImage implements Serializable {
	/**
	 * Java serialization compares this value when reading an object back. A fixed value lets
	 * previously serialized images still load after recompiling, as long as the field changes stay
	 * compatible.
	 */
	private static final long serialVersionUID = 3567470630904318963L;
	private String Imageid;
	private String Commentsid;
	private String ImageName;
	private String GraphImageUrl;
	private String BigImageUrl;
	private String ThumbnailImagUrl;
	private String Notes;

	public hotelCommentImage(String imageid, String commentsid,
			String imageName, String graphImageUrl, String bigImageUrl,
			String thumbnailImagUrl, String notes) {
		super();
		// Fields start with a capital letter and parameters with a small one. Because Java names
		// are case-sensitive, these assignments reach the fields without this.
		Imageid = imageid;
		Commentsid = commentsid;
		ImageName = imageName;
		GraphImageUrl = graphImageUrl;
		BigImageUrl = bigImageUrl;
		ThumbnailImagUrl = thumbnailImagUrl;
		Notes = notes;
	}

	public String getImageid() {
		return Imageid;
	}

	public void setImageid(String imageid) {
		Imageid = imageid;
	}

	public String getCommentsid() {
		return Commentsid;
	}

	public void setCommentsid(String commentsid) {
		Commentsid = commentsid;
	}

	public String getImageName() {
		return ImageName;
	}

	public void setImageName(String imageName) {
		ImageName = imageName;
	}

	public String getGraphImageUrl() {
		return GraphImageUrl;
	}

	public void setGraphImageUrl(String graphImageUrl) {
		GraphImageUrl = graphImageUrl;
	}

	public String getBigImageUrl() {
		return BigImageUrl;
	}

	public void setBigImageUrl(String bigImageUrl) {
		BigImageUrl = bigImageUrl;
	}

	public String getThumbnailImagUrl() {
		return ThumbnailImagUrl;
	}

	public void setThumbnailImagUrl(String thumbnailImagUrl) {
		ThumbnailImagUrl = thumbnailImagUrl;
	}

	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "hotelCommentImage [Imageid=" + Imageid + ", Commentsid="
				+ Commentsid + ", ImageName=" + ImageName + ", GraphImageUrl="
				+ GraphImageUrl + ", BigImageUrl=" + BigImageUrl
				+ ", ThumbnailImagUrl=" + ThumbnailImagUrl + ", Notes=" + Notes
				+ "]";
	}

}
