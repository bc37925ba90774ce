/*
 * Wraps a ListAdapter and, while appending is on, adds one extra "pending" row after the wrapped
 * rows. The first time that row is shown, getView creates its view and calls load, either on a new
 * thread or on the calling thread. load runs cacheInBackground, then, on the main looper if in
 * background, stops appending when no more data came back, calls appendCachedData and onDataReady.
 * onDataReady clears pendingView and notifies, so the next display of the pending row starts the
 * next page.
 */
package com.drabevo.hotel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * 分页列表：在被包装的列表后面多一行“加载中”，这一行被显示时在后台加载下一页，
 * 直到 stopAppending()。
 */
public abstract class EndlessAdapter extends BaseAdapter {

	/**
	 * Supplies every real row. All position checks compare against its current count.
	 */
	private ListAdapter wrapped;
	/**
	 * Non-null while a page is loading. It also serves as the guard that starts only one load per
	 * pending row.
	 */
	private View pendingView = null;
	/**
	 * Controls whether the extra row exists at all. When false, getCount equals the wrapped count
	 * and no further loads start.
	 */
	private boolean keepOnAppending = true;
	/**
	 * Read both when a load starts and when it finishes, so change it only while no load is in
	 * flight.
	 */
	private boolean runInBackground = true;
	/**
	 * Bound to the main looper at construction, so the completion step always runs on the UI
	 * thread, whatever thread built the adapter.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public EndlessAdapter(ListAdapter wrapped) {
		this.wrapped = wrapped;
	}

	/**
	 * 在后台线程加载下一页，返回 false 表示没有更多数据
	 */
	protected abstract boolean cacheInBackground() throws Exception;

	/**
	 * 在界面线程把加载好的数据加入列表
	 */
	protected abstract void appendCachedData();

	/**
	 * Called once per load to build the row shown while a page is fetched.
	 */
	protected abstract View getPendingView(ViewGroup parent);

	public void setRunInBackground(boolean runInBackground) {
		this.runInBackground = runInBackground;
	}

	public void stopAppending() {
		keepOnAppending = false;
	}

	public void restartAppending() {
		keepOnAppending = true;
	}

	/**
	 * 一页加载完成：去掉“加载中”行，下次显示时再加载下一页
	 */
	public void onDataReady() {
		pendingView = null;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// For example, 20 wrapped rows give 21 while appending and 20 after stopAppending.
		return wrapped.getCount() + (keepOnAppending ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		// The pending row has no item, so it yields null, and getItemId yields -1.
		return position < wrapped.getCount() ? wrapped.getItem(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
	}

	@Override
	public int getViewTypeCount() {
		// Reserves one extra type for the pending row beyond the wrapped adapter's types.
		return wrapped.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// Reports the pending row as IGNORE_ITEM_VIEW_TYPE, so the list does not recycle it into a
		// wrapped row or the reverse.
		return position < wrapped.getCount() ? wrapped.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// The pending row is never clickable, which is also why areAllItemsEnabled returns false.
		return position < wrapped.getCount() && wrapped.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < wrapped.getCount()) {
			return wrapped.getView(position, convertView, parent);
		}
		// Only the first request for the pending row starts a load. Later requests reuse the same
		// view until onDataReady clears it.
		if (pendingView == null) {
			View v = getPendingView(parent);
			pendingView = v;
			// The background path uses a new plain thread for each page. The other path calls
			// cacheInBackground inside getView on the calling thread.
			if (runInBackground) {
				new Thread() {
					public void run() {
						load();
					}
				}.start();
			} else {
				load();
			}
			return v;
		}
		return pendingView;
	}

	private void load() {
		// Starts false, so an exception from cacheInBackground is treated like "no more data" and
		// ends appending.
		boolean more = false;
		try {
			more = cacheInBackground();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Copied into a final local so that the Runnable can capture it.
		final boolean stop = !more;
		Runnable done = new Runnable() {
			public void run() {
				// 只有返回 false 才停止；加载中调用的 stopAppending() 保持有效
				if (stop) {
					stopAppending();
				}
				appendCachedData();
				onDataReady();
			}
		};
		// The handler posts the completion to the main thread. Without a background thread, it
		// runs inline on the calling thread.
		if (runInBackground) {
			handler.post(done);
		} else {
			done.run();
		}
	}
}
