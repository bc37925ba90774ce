/*
 * Stand-in for the image-loader set-up class of the same name: hands on to the served
 * universal-image-loader, initialising it with the default configuration unless the app already
 * did.
 */
package com.airport.universalimageloader;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AsyncImageLoader {

	public static void initImageLoader(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		}
	}
}
