/*
 * Stand-in for the GifView library: a plain image view showing the first frame of the GIF
 * resource (drawable or raw) it is given; it does not animate.
 */
package com.ant.liao;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

	public enum GifImageType {
		SYNC_DECODER
	}

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGifImage(int resId) {
		setImageBitmap(BitmapFactory.decodeStream(getResources().openRawResource(resId)));
	}

	public void setGifImageType(GifImageType type) {
	}
}
