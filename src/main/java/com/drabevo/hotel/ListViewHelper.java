/*
 * Drives a ListView either by resizing it to fit all its items or by asking a Handler for more
 * data as the user reaches the bottom. Without a handler, every adapter change recomputes and sets
 * the list height; after registerAutoLoad, adapter changes and idle scrolls instead send the load
 * or footer-removal message, with the footer removal sent at most once.
 */
package com.drabevo.hotel;

import android.database.DataSetObserver;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ListViewHelper {
	private ListView lv;
	private BaseAdapter adapter;
	private int lastItemCount = 0;
	private Handler mHandler;
	private int allRecordCount = 0;
	private int extraHeight = 0;
	private int mRemovefooter = 0;
	private boolean blnRemoved = false;

	public ListViewHelper(ListView lv, BaseAdapter adapter) {
		this.lv = lv;
		this.adapter = adapter;
	}

	public ListViewHelper(ListView lv, BaseAdapter adapter, int extraHeight) {
		this.lv = lv;
		this.adapter = adapter;
		this.extraHeight = extraHeight;
	}

	private void autoListViewHeight(int height) {
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
		lv.setLayoutParams(lp1);
	}

	public void registerAutoHeight() {
		DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				if (mHandler != null) {
					if (adapter.getCount() >= allRecordCount && !blnRemoved) {
						mHandler.obtainMessage(mRemovefooter).sendToTarget();
						blnRemoved = true;
					}
				} else {
					int height = getListViewHeight();
					autoListViewHeight(height);
				}

			}

		};
		adapter.registerDataSetObserver(observer);
	}

	private int getListViewHeight() {
		// 计算ListView的高度
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, lv);
			listItem.measure(0, 0); // 计算子项View的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// Adds one divider between each pair of items: with three items of 50 pixels, a 2-pixel
		// divider and extraHeight 10, the height is 150 + 4 + 10 = 164.
		totalHeight += lv.getDividerHeight() * (adapter.getCount() - 1);
		totalHeight += this.extraHeight;
		return totalHeight;
	}

	public void setAllRecordCount(int value) {
		allRecordCount = value;
		// Resetting lastItemCount lets the next scroll to the bottom request a load again, but
		// blnRemoved is not reset.
		lastItemCount = 0;
	}

	public void registerAutoLoad(Handler handler, int loaddata, int removefooter) {
		mHandler = handler;
		mRemovefooter = removefooter;
		this.lv.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (adapter.getCount() < allRecordCount) {
							// Requests another page only when the adapter has grown since the last
							// request: with 10 items loaded, one request sets lastItemCount to 10,
							// and further idle stops at the bottom send nothing until more items
							// arrive.
							if (adapter.getCount() > lastItemCount) {
								lastItemCount = adapter.getCount();
								mHandler.obtainMessage(loaddata).sendToTarget();
							}
						} else {
							if (blnRemoved == false) {
								mHandler.obtainMessage(mRemovefooter).sendToTarget();
							}
							blnRemoved = true;
						}
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});
		this.registerAutoHeight();
	}

}
