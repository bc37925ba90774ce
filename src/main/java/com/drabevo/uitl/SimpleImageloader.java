/*
 * Shows the image for a URL in an ImageView through AsyncImageLoader. The view is tagged with the
 * URL first, and the callback applies an image only while the tag still matches, so a recycled row
 * now showing another URL ignores a late result. When loadDrawable returns null, the view is
 * cleared until the callback delivers an image.
 */
package com.drabevo.uitl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.drabevo.frtravel.app.util.AsyncImageLoader;

/**
 * 列表图片异步加载
 */
public class SimpleImageloader {
	private AsyncImageLoader loader = new AsyncImageLoader();

	public SimpleImageloader(Context context) {
	}

	/**
	 * @param isResource 调用方均为false
	 */
	public void setBitmap(final String url, final ImageView iv, boolean isResource) {
		iv.setTag(url);
		Drawable d = loader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable imageDrawable) {
				if (imageDrawable != null && url.equals(iv.getTag())) {
					iv.setImageDrawable(imageDrawable);
				}
			}
		});
		if (d != null) {
			iv.setImageDrawable(d);
		} else {
			iv.setImageDrawable(null);
		}
	}
}
