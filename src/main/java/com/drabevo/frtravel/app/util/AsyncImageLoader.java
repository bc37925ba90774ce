/*
 * Loads images from URLs on a new background thread for each request and keeps them in a map of
 * soft references, guarded by synchronizing on the map. loadDrawable answers at once from the
 * cache, or returns null and later delivers the result through ImageCallback on the main thread.
 */
package com.drabevo.frtravel.app.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.HashMap;

/**
 * 异步加载网络图片(内存缓存)
 */
public class AsyncImageLoader {
	private HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @return 缓存中的图片,没有时返回null,下载完成后回调
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		synchronized (imageCache) {
			if (imageCache.containsKey(imageUrl)) {
				Drawable drawable = imageCache.get(imageUrl).get();
				if (drawable != null) {
					return drawable;
				}
			}
		}
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				// Only successful loads are cached. The callback still runs with null when the
				// download or decoding failed, so callers must handle null.
				if (drawable != null) {
					synchronized (imageCache) {
						imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
					}
				}
				handler.post(new Runnable() {
					public void run() {
						imageCallback.imageLoaded(drawable);
					}
				});
			}
		}.start();
		return null;
	}

	private static Drawable loadImageFromUrl(String url) {
		try {
			InputStream is = new URL(url).openStream();
			Drawable d = BitmapDrawable.createFromStream(is, "src");
			is.close();
			return d;
		} catch (Exception e) {
			return null;
		}
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable);
	}
}
