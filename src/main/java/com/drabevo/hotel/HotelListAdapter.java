/*
 * Fills reusable hotel-list rows with each hotel's name, lowest price, score, star rating and an
 * optional thumbnail. getView inflates a row only when no recycled view is given, and keeps its
 * child views in a holder stored as the row's tag. The row count comes from setCount rather than
 * from the list, so content is bound only for indexes inside the list. Thumbnails go through
 * AsyncImageLoader, and the image view's tag records the URL each row last asked for, so a late
 * callback for a row that has since been rebound is ignored. A static helper also makes
 * rounded-corner copies of bitmaps.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.AsyncImageLoader;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HotelListAdapter extends BaseAdapter {
	private int SortHigh = 0;
	private int SortLow = 1;
	private Context context = null;
	private boolean IsSort = false;
	private int sortType;
	private int fliterPosition = 0;// 筛选后的位置
	private ArrayList<HotelInfo> hotelList;
	/**
	 * Value reported by getCount; it can differ from hotelList's size, and rows past the end of
	 * the list keep whatever content they had.
	 */
	private int count;
	private List<HotelInfo> data;
	private AsyncImageLoader asyncImageLoader = new AsyncImageLoader();

	public HotelListAdapter(Context context, ArrayList<HotelInfo> hotelList) {
		this.context = context;
		this.hotelList = hotelList;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAdapter(ArrayList<HotelInfo> data) {
		this.hotelList = data;
	}

	public void setIsSortFliter(boolean IsSort, int sortType, int fliterPosition) {
		this.IsSort = IsSort;
		this.sortType = sortType;
		this.fliterPosition = fliterPosition;
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated; it is
	 * reused through the row's tag afterwards.
	 */
	class viewHoder {
		public LinearLayout ll;// 列表项根布局
		public ImageView iv;// 酒店图片
		public TextView tvHotel;// 显示名称
		public TextView tvScore;// 显示分数
		public LinearLayout llStar;
		public TextView tvPrice;// 现在价格
		public TextView tvRMB;// 现价货币
		public TextView tvAbove;// 价格后缀
		public View rela_img, rela_img_space;// 图片
		public ImageView hli_iv_dd;

	}

	/**
	 * Restores the normal in-stock look, which a recycled row needs after being shown as sold out;
	 * the tempus_orange price colour replaces the black set just before it.
	 */
	void setTextStyle(viewHoder mviewHoder) {
		mviewHoder.tvHotel.setTextColor(Color.BLACK);
		mviewHoder.tvScore.setTextColor(Color.GREEN);
		mviewHoder.tvPrice.setTextColor(Color.BLACK);
		mviewHoder.tvPrice.setTextColor(context.getResources().getColor(R.color.tempus_orange));
		mviewHoder.tvPrice.setTextSize(13);
		mviewHoder.tvRMB.setVisibility(View.VISIBLE);
		mviewHoder.tvAbove.setVisibility(View.VISIBLE);
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		viewHoder mviewHoder = null;
		if (convertView == null) {
			LayoutInflater li = LayoutInflater.from(context);
			mviewHoder = new viewHoder();
			mviewHoder.ll = (LinearLayout) li.inflate(R.layout.hotel_list_item, null);
			mviewHoder.iv = (ImageView) mviewHoder.ll.findViewById(R.id.hli_iv);
			mviewHoder.tvHotel = (TextView) mviewHoder.ll.findViewById(R.id.hli_tv_hotelname);
			mviewHoder.llStar = (LinearLayout) mviewHoder.ll.findViewById(R.id.hli_ll_star1);
			mviewHoder.tvScore = (TextView) mviewHoder.ll.findViewById(R.id.hli_tv_score);
			mviewHoder.tvPrice = (TextView) mviewHoder.ll.findViewById(R.id.hli_tv_price);
			mviewHoder.tvRMB = (TextView) mviewHoder.ll.findViewById(R.id.hli_tv_rmb);
			mviewHoder.tvAbove = (TextView) mviewHoder.ll.findViewById(R.id.hli_tv_above);
			mviewHoder.rela_img = mviewHoder.ll.findViewById(R.id.rela_img);
			mviewHoder.hli_iv_dd = (ImageView) mviewHoder.ll.findViewById(R.id.hli_iv_dd);
			convertView = mviewHoder.ll;
			convertView.setTag(mviewHoder);
		}

		// Both freshly inflated and recycled rows read their holder back from the tag set at
		// inflation.
		mviewHoder = (viewHoder) convertView.getTag();

		if (index < hotelList.size()) {
			boolean blnSoldout = false;
			String strLowestPrice = "";
			mviewHoder.tvHotel.setText(hotelList.get(index).getName());
			try {
				// A null or non-numeric price throws here and is handled by the catch below.
				double dblLowestPrice = Double.parseDouble(hotelList.get(index).getLowestPrice());
				if (dblLowestPrice <= 0) {
					strLowestPrice = "已订完";
					blnSoldout = true;
					mviewHoder.tvHotel.setTextColor(Color.GRAY);
					mviewHoder.tvScore.setTextColor(Color.GREEN);
					mviewHoder.tvPrice.setTextColor(Color.GRAY);
					mviewHoder.tvRMB.setVisibility(View.GONE);
					mviewHoder.tvAbove.setVisibility(View.GONE);
				} else {
					setTextStyle(mviewHoder);
					strLowestPrice = String.valueOf(dblLowestPrice);
					// Drops a trailing ".0" that String.valueOf adds to whole numbers, e.g. 268.0
					// becomes "268".
					if (strLowestPrice.length() >= 2 && ".0".equals(strLowestPrice.substring(strLowestPrice.length() - 2))) {
						strLowestPrice = strLowestPrice.substring(0, strLowestPrice.length() - 2);
					}
				}
				// Truncates any fraction left over, e.g. "268.5" becomes "268"; on the sold-out
				// branch the label fails to parse, so the catch runs.
				strLowestPrice = Integer.toString((int) Float.parseFloat(strLowestPrice));
			} catch (Exception e) {
				// Unparseable prices show the sold-out label with the suffix hidden; blnSoldout
				// stays false, so the thumbnail is loaded without the sold-out filter.
				strLowestPrice = "已订完";
				mviewHoder.tvPrice.setTextSize(13);
				mviewHoder.tvAbove.setVisibility(View.GONE);
			}
			mviewHoder.tvPrice.setText(strLowestPrice);

			// 图片展示控制

			if (!Common.getHotelShowPic(context)) {
				mviewHoder.rela_img.setVisibility(View.GONE);
			} else {
				// A thumbnail is fetched only when its URL is non-empty and not the "anyType{}"
				// placeholder, and Constant.DEFAULT_SHOW_PIC is not "0".
				if (!"".equals(hotelList.get(index).getThumbImage()) && !"anyType{}".equals(hotelList.get(index).getThumbImage()) && !"0".equals(Constant.DEFAULT_SHOW_PIC)) {
					loadImage(hotelList.get(index).getThumbImage(), mviewHoder.iv, blnSoldout);
				} else {
					// Clearing the tag makes a pending callback for this view's previous URL fail
					// its tag check, so it cannot overwrite the default image.
					mviewHoder.iv.setTag(null);
					mviewHoder.iv.setImageDrawable(null);
					mviewHoder.iv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.default_hotel));
				}
			}

			Common.loadImageBg(hotelList.get(index).getDdPointImgUrl(), mviewHoder.hli_iv_dd);

			String star = hotelList.get(index).getStar();
			try {
				// Star "0" shows a text label instead of icons. If star is not numeric, parsing
				// throws and the catch clears the old stars of the recycled row.
				if (Integer.parseInt(star) == 0) {
					TextView tv = new TextView(context);
					ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					tv.setLayoutParams(lp);
					tv.setText("经济型");
					tv.setTextSize(13f);
					mviewHoder.llStar.removeAllViews();
					mviewHoder.llStar.addView(tv);
				} else {
					mviewHoder.llStar.removeAllViews();
					// One icon per star, e.g. "4" gives four icons; a negative value adds none,
					// and the old icons were already removed above.
					for (int i = 0; i < Integer.parseInt(star); i++) {
						ImageView ivTemp = new ImageView(context);
						ivTemp.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.star));
						ivTemp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						mviewHoder.llStar.addView(ivTemp);
					}
				}
			} catch (Exception e) {
				mviewHoder.llStar.removeAllViews();
			}

			mviewHoder.tvScore.setText(hotelList.get(index).getScore());

			Common.setRecentInput(hotelList.get(index).getName(), context);
		}

		Random r = new Random();
		int i = r.nextInt(10) + 90;
		r.nextInt(9);

		return convertView;
	}

	/**
	 * Tags the view with the requested URL first; the loader then either returns a cached drawable
	 * at once or calls imageLoaded later.
	 */
	private void loadImage(final String icon, final ImageView iv, final boolean blnSoldout) {
		try {
			iv.setTag(icon);
			Drawable cacheImage = asyncImageLoader.loadDrawable(icon, new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Drawable imageDrawable) {
					// Compares by reference with this call's own URL string, so any rebind that
					// set a new tag, or cleared it, causes the result to be dropped.
					if (iv.getTag() != icon) {
						return;
					}
					// A failed download falls back to the default hotel drawable.
					if (imageDrawable == null) {
						imageDrawable = context.getResources().getDrawable(R.drawable.default_hotel);
					}

					// For sold-out rows a zero-saturation colour filter is set on the drawable
					// before its bitmap is taken.
					if (blnSoldout) {
						ColorMatrix cm = new ColorMatrix();
						cm.setSaturation(0);
						ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);
						imageDrawable.setColorFilter(cf);
					}
					BitmapDrawable bd = (BitmapDrawable) imageDrawable;
					Bitmap bt = bd.getBitmap();
					iv.setImageBitmap(bt);
				}
			});
			// A cache hit is shown straight away.
			if (cacheImage != null) {
				BitmapDrawable bd = (BitmapDrawable) cacheImage;
				Bitmap bt = bd.getBitmap();
				iv.setImageBitmap(bt);
			}
		} catch (Exception e) {
			// Any exception while starting the load leaves the default hotel image as the
			// background.
			iv.setBackgroundResource(R.drawable.default_hotel);
		}
	}

	/**
	 * Paints an opaque rounded rectangle on a transparent bitmap of the same size, then draws the
	 * source with SRC_IN, so only pixels inside the rectangle keep the image and the corners stay
	 * transparent; e.g. roundPx 10 on a 100x100 bitmap cuts 10-pixel arcs from each corner.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
		// 此类包含用于描述图像的像素数据
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// 根据bitmap建立一个画布
		Canvas canvas = new Canvas(output);
		// 获取一块画笔
		final Paint paint = new Paint();
		// 获取 bitmap 的矩阵区域
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// 定义一个和rect 一样的RectF
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// Starts fully transparent so that SRC_IN discards the source outside the rounded shape.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
