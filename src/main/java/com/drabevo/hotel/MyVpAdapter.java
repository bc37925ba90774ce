/*
 * Pager adapter over a fixed list of prepared views. Each page is the view at its position: it is
 * added to the container when instantiated and removed when destroyed, and the view itself serves
 * as the page key.
 */
package com.drabevo.hotel;

import java.util.List;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 的适配器，每页一个现成的 View
 */
public class MyVpAdapter extends PagerAdapter {

	private List<View> views;

	public MyVpAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}
}
