/*
 * Carries the result of an image upload: a success flag and the URL of the stored image, set
 * through the constructor or the setters.
 */
package com.drabevo.net.hotel;

public class uploadImageResponse {

	private boolean ResponHead;// 是否成功
	private String ImageUrl;// 图片Url
	
	@Override
	public String toString() {
		return "uploadImageResponse [ResponHead=" + ResponHead + ", ImageUrl="
				+ ImageUrl + "]";
	}

	/**
	 * There is no no-argument constructor, so both values must be supplied when the object is
	 * created.
	 */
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
