/*
 * BaseAdapter that shows hotel reviews from a getCommentResPonse, newest first, with filtering by
 * recommendation. The constructor sorts the response's list in place by parsed datetime. It also
 * copies the summary counts into public static fields, which are shared by all instances and hold
 * the values of the latest construction. data is the list actually shown; queryByAction swaps it
 * between the full list and filtered copies and refreshes the view. getView binds each review's
 * caption, content, date, user id and a star row drawn by setStars from likePoint.
 */
package com.drabevo.net.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HotelCommetListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Full sorted list. It is the same object as the response's list, so sorting also reorders the
	 * caller's list. Filtering never changes it.
	 */
	private List<hotelComments> mHotelCommentsList;
	/**
	 * The rows currently displayed. It starts as the same object as mHotelCommentsList.
	 */
	private List<hotelComments> data;
	public static String commentCounts = null;// 评论总数
	public static String support = null;// 赞的数量
	public static String unsupport = null;// 不赞的数量
	public static String positivePoint = null;// 酒店好评比例
	/**
	 * Overwritten each time a row is bound, so it holds only the score of the last row bound.
	 */
	public static String LikePoint = null;// 当前点评的评分
	private String bigIMG = null;// 点评带的图片的大图路径
	/**
	 * Action codes for queryByAction. They are separate from HotelComment's QUERY_COMMENT_*
	 * constants.
	 */
	public static final int ACTION_QUERY_RECOMEND = 0;// 推荐
	public static final int ACTION_QUERY_UNRECOMEND = 1;// 不推荐
	public static final int ACTION_QUERY_NOMAL = 2;// 默认
	public static final int ACTION_QUERY_DAODAO = 3;

	/**
	 * The response must carry a non-null list and numeric agreement counts. The failure response
	 * from getcomments has null for both, and Collections.sort on a null list throws.
	 */
	public HotelCommetListAdapter(Context context,
			getCommentResPonse mgetCommentResPonse) {
		super();
		this.context = context;
		this.mHotelCommentsList = mgetCommentResPonse.getHotelCommentsList();
		this.data = mHotelCommentsList;
		// 按点评时间倒序排列
		Comparator<hotelComments> comparator = new Comparator<hotelComments>() {
			public int compare(hotelComments arg0, hotelComments arg1) {
				// Returns -1 when arg0 is later, so newer comments sort first. An unparseable
				// date sorts last.
				long t0 = commentTime(arg0);
				long t1 = commentTime(arg1);
				return t0 > t1 ? -1 : (t0 < t1 ? 1 : 0);
			}
		};
		Collections.sort(data, comparator);
		support = mgetCommentResPonse.getGetAgreement();// 赞的数量
		unsupport = mgetCommentResPonse.getDisAgreement();// 不赞的数量
		// For example, agreement "12" and disagreement "3" give "15". A null or non-numeric count
		// makes the constructor throw NumberFormatException.
		commentCounts = String.valueOf((Integer.parseInt(support))
				+ (Integer.parseInt(unsupport)));
		positivePoint = mgetCommentResPonse.getGetPositivePoint();
	}

	/**
	 * Field initializers run before the constructor body, whatever their position in the source,
	 * so sdf is ready when the constructor sorts.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private long commentTime(hotelComments comment) {
		try {
			// datetime must have the date in characters 0-9 and the time from character
			// 11. Character 10 is replaced by a space. A string shorter than 11 characters
			// throws, and that is not caught.
			return sdf.parse(comment.getDatetime().substring(0, 10) + " "
					+ comment.getDatetime().substring(11)).getTime();
		} catch (ParseException e) {
			return Long.MIN_VALUE;
		}
	}

	/**
	 * Each call first points data at a new empty list. Actions 0 and 1 fill it with the reviews
	 * whose recommend string is exactly "1" or "0", keeping the sorted order. Action 2 points data
	 * back at the full list. Action 3 and unknown codes leave the empty list, so no rows show.
	 */
	public void queryByAction(int action) {
		data = new ArrayList<hotelComments>();
		switch (action) {
		case ACTION_QUERY_RECOMEND:
			data.clear();
			for (hotelComments mhotelComments : mHotelCommentsList) {
				if ("1".equals(mhotelComments.getRecommend())) {// 筛选推荐的项
					data.add(mhotelComments);
				}
			}
			notifyDataSetChanged();
			break;
		case ACTION_QUERY_UNRECOMEND:
			data.clear();
			for (hotelComments mhotelComments : mHotelCommentsList) {
				if ("0".equals(mhotelComments.getRecommend())) {// 筛选不推荐的项
					data.add(mhotelComments);
				}
			}
			notifyDataSetChanged();
			break;
		case ACTION_QUERY_NOMAL:
			data.clear();
			data = mHotelCommentsList;
			notifyDataSetChanged();
			break;
		case ACTION_QUERY_DAODAO:
			notifyDataSetChanged();
			break;

		default:
			notifyDataSetChanged();
			break;
		}
	}

	public String getBigIMG() {
		return bigIMG;
	}

	public void setBigIMG(String bigIMG) {
		this.bigIMG = bigIMG;
	}

	@Override
	public int getCount() {
		// Follows data, so after filtering the list shows only the matching rows.
		return this.data.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Keeps a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	class HCLAHodler {
		public TextView name;
		public TextView date;
		public TextView title;
		public TextView content;
		public TextView city;
		public TextView learnMore;// 查看更多
		public LinearLayout more;
		public LinearLayout hti_linerar_star;// 水平星星

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated and given a holder. Recycled rows reuse the holder from
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.hotel_tast_item, null);
			HCLAHodler mHCLAHodler = new HCLAHodler();
			mHCLAHodler.city = (TextView) convertView
					.findViewById(R.id.hti_city);
			mHCLAHodler.content = (TextView) convertView
					.findViewById(R.id.hti_content);
			mHCLAHodler.date = (TextView) convertView
					.findViewById(R.id.hti_date);
			mHCLAHodler.hti_linerar_star = (LinearLayout) convertView
					.findViewById(R.id.hti_linerar_star);
			mHCLAHodler.name = (TextView) convertView.findViewById(R.id.hti_name);
			mHCLAHodler.learnMore = (TextView) convertView
					.findViewById(R.id.hti_see_more);
			mHCLAHodler.title = (TextView) convertView
					.findViewById(R.id.hti_title);
			convertView.setTag(mHCLAHodler);
		}
		HCLAHodler mHCLAHodler = (HCLAHodler) convertView.getTag();
		hotelComments itemCotent = data.get(position);
		LikePoint = itemCotent.getLikePoint();
		LikePoint = Common.IsStringNo(LikePoint) ? "0" : LikePoint;// 无评分时按0处理
		// Needs a digit as the first character; a non-digit makes setStars throw
		// NumberFormatException.
		setStars(LikePoint, mHCLAHodler);
		mHCLAHodler.content.setText(itemCotent.getContent());
		mHCLAHodler.title.setText(itemCotent.getCaption());
		// Shows the first 10 characters of datetime. A shorter string throws
		// StringIndexOutOfBoundsException.
		mHCLAHodler.date.setText(itemCotent.getDatetime().substring(0, 10));
		mHCLAHodler.name.setText(itemCotent.getCommentUserId());
		// The row handles its own clicks with an empty listener, so a tap does nothing and does
		// not reach the list's item-click handling.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return convertView;
	}

	/**
	 * Only the first character of ponts is read. For "3.5" the digit is 3: stars 0-2 turn red and
	 * star 3 gets the half image, because the string is longer than one character. For "3", star 3
	 * stays blue.
	 */
	void setStars(String ponts, HCLAHodler mHCLAHodler) {
		// Each star is reset to blue first, because recycled rows would otherwise keep the images
		// of the row shown before. An empty string throws at charAt(0).
		for (int i = 0; i < mHCLAHodler.hti_linerar_star.getChildCount(); i++) {
			ImageView iv = (ImageView) mHCLAHodler.hti_linerar_star
					.getChildAt(i);
			iv.setBackgroundResource(R.drawable.star_blue);
			if (i < Integer.parseInt(String.valueOf(ponts.charAt(0)))) {
				iv.setBackgroundResource(R.drawable.star_red);
			} else if (i == Integer.parseInt(String.valueOf(ponts.charAt(0)))) {// 有小数部分时显示半颗星
				if (ponts.length() > 1) {
					iv.setBackgroundResource(R.drawable.star_red_gray);
				} else {
					iv.setBackgroundResource(R.drawable.star_blue);
				}
			}
		}
	}
}
