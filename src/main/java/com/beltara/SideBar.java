/*
 * Draws the section names of a ListView adapter that implements SectionIndexer as a vertical
 * strip, and turns touches on the strip into list jumps. setListView must be called before
 * anything shows. Without a SectionIndexer adapter, getSections yields no entries, so onDraw
 * paints nothing and onTouchEvent only swallows the touch. When the adapter's own sections are
 * null, LETTERS stands in and its indexes go to getPositionForSection. The optional TextView shows
 * the touched section while the finger is down.
 */
package com.beltara;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * 右侧字母索引条：画出列表适配器（SectionIndexer）的分组名，按下时把列表跳到该组并在浮层显示字母
 */
public class SideBar extends View {

	private ListView list;

	private TextView mDialogText;

	private Paint paint = new Paint();

	/** 酒店/机票城市列表的分组（其适配器 getSections 返回 null，按此下标定位） */
	private static final String[] LETTERS = { "GPS", "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView _list) {
		list = _list;
	}

	public void setTextView(TextView mDialogText) {
		this.mDialogText = mDialogText;
	}

	/**
	 * Returns an empty array rather than null, so both callers can stop on length zero.
	 */
	private Object[] getSections() {
		if (list == null || !(list.getAdapter() instanceof SectionIndexer)) {
			return new Object[0];
		}
		Object[] s = ((SectionIndexer) list.getAdapter()).getSections();
		return s == null ? LETTERS : s;
	}

	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		Object[] sections = getSections();
		if (sections.length == 0) {
			return true;
		}
		// Maps the touch height to one of equal-sized slots and clamps it to the valid range;
		// Math.max keeps a zero height from dividing by zero. With a 560-pixel strip, 28 LETTERS
		// and y=100, 100*28/560 = 5, which is "D".
		int idx = (int) (event.getY() * sections.length / Math.max(1, getHeight()));
		idx = Math.max(0, Math.min(sections.length - 1, idx));
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			if (mDialogText != null) {
				mDialogText.setVisibility(View.VISIBLE);
				mDialogText.setText(String.valueOf(sections[idx]));
			}
			ListAdapter adapter = list.getAdapter();
			int position = ((SectionIndexer) adapter).getPositionForSection(idx);
			if (position == -1) {
				return true;
			}
			list.setSelection(position);
		} else if (mDialogText != null) {
			mDialogText.setVisibility(View.INVISIBLE);
		}
		return true;
	}

	protected void onDraw(Canvas canvas) {
		Object[] sections = getSections();
		if (sections.length == 0) {
			return;
		}
		float h = (float) getHeight() / sections.length;
		paint.setColor(Color.GRAY);
		// Each slot is h pixels tall; the text takes 80% of that, capped at 24, and its baseline
		// sits 0.2h above the slot's bottom edge.
		paint.setTextSize(Math.min(h * 0.8f, 24));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		for (int i = 0; i < sections.length; i++) {
			canvas.drawText(String.valueOf(sections[i]), getWidth() / 2, h * (i + 1) - h * 0.2f, paint);
		}
		super.onDraw(canvas);
	}
}
