/*
 * Sizes a GridView to the summed height of all its rows, recomputing it whenever the adapter
 * reports a data change. registerAutoHeight must be called before the changes, since no height is
 * set until the first notification. The grid gets LinearLayout parameters with full width.
 */
package com.drabevo.hotel;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

public class GridViewHelper {

	private GridView gv;
	private BaseAdapter adapter;
	private int numColumns = 0;

	public GridViewHelper(GridView gv, BaseAdapter adapter, int numColumns) {
		this.gv = gv;
		this.adapter = adapter;
		this.numColumns = numColumns;
	}

	private void autoGridViewHeight(int height) {
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height);
		gv.setLayoutParams(lp1);

	}

	public void registerAutoHeight() {
		DataSetObserver observer = new DataSetObserver() {
			public void onChanged() {
				int height = getGridViewHeight();
				autoGridViewHeight(height);
			};
		};
		adapter.registerDataSetObserver(observer);
	}

	/**
	 * Measures only the first item of each row. With 7 items and 3 columns, items 0, 3 and 6 are
	 * measured, each adding its height plus 5.
	 */
	private int getGridViewHeight() {
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// one measurement per row: only the first item of each row counts
			if (i % numColumns == 0) {
				View gridItem = adapter.getView(i, null, gv);
				// A spec of 0 means UNSPECIFIED, so each item reports its natural height.
				gridItem.measure(0, 0);
				totalHeight += gridItem.getMeasuredHeight() + 5;
			}
		}
		return totalHeight;
	}
}
