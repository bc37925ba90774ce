/*
 * Result of an image upload: a boolean head flag and an image URL string, both set by the
 * constructor and readable or replaceable afterwards.
 */
package com.drabevo.frtravel.model.hotel;

public class uploadImageResponse {
	@Override
	public String toString() {
		return "uploadImageResponse [ResponHead=" + ResponHead + ", ImageUrl="
				+ ImageUrl + "]";
	}

	private boolean ResponHead;
	private String ImageUrl;

	public uploadImageResponse(boolean responHead, String imageUrl) {
		super();
		ResponHead = responHead;
		ImageUrl = imageUrl;
	}

	public boolean isResponHead() {
		return ResponHead;
	}

	public void setResponHead(boolean responHead) {
		ResponHead = responHead;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

}
