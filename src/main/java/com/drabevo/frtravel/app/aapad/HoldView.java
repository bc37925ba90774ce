/*
 * HoldView lines up pages side by side inside an inner FrameLayout (mAboveView) and slides between
 * them by scrolling that container with a Scroller. initHoldView must be called before anything
 * else, because it creates the scroller, the container, the shadow overlay and the gesture
 * detector. Adding a page inflates a layout, appends it and records its layout id in viewArray,
 * then posts a delayed OPEN message that scrolls right by the page's width. Removing a page
 * scrolls back by its width and posts a CLOSE message that detaches it once that scroll has had
 * time to finish. computeScroll drives each scroll and keeps animeFinish, which blocks adding or
 * removing the last page mid-animation, while dispatchDraw sizes a translucent shadow over earlier
 * pages whose taps or right flings remove the last page.
 */
package com.drabevo.frtravel.app.aapad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.drabevo.frtravel.Feiren_HD.R;

import java.util.ArrayList;

public class HoldView extends FrameLayout implements GestureDetector.OnGestureListener{

	private static final String TAG = "HoldView";
	private final int noIndex = -1;
	/**
	 * Message codes for mHandler; msg.obj carries the page index.
	 */
	private static final int OPEN = 0;
	private static final int CLOSE = 1;
	// 标志scroll动画是否结束
	private boolean animeFinish = true;
	// 保存NewView的id
	private ArrayList<Integer> viewArray;
	// 滑动切换动画
	private Scroller mScroller;
	// 阴影动画
	private AnimationDrawable mFadeDrawable;
	/**
	 * Scroll times in milliseconds; durationOut is also the delay before CLOSE detaches a page.
	 */
	private int durationIn;
	private int durationOut;

	// HoldView的主视图
	private View primeView;
	// HoldView上面可新增的视图,mAboveView改为FrameLayout方便存放一组视图
	private FrameLayout mAboveView;
	// mAboveView下面的阴影视图
	private FrameLayout mShadowView;
	// 可以同时新增几个View (高度固定匹配父视图)，默认配置为6个
	private int newViewCount;
	
	/**
	 * Receives only touches on mShadowView, passed in through touchListener.
	 */
	private GestureDetector detector;
	
	/**
	 * The constructors create no children; initHoldView must run before the other methods, which
	 * all use fields it creates.
	 */
	public HoldView(Context context) {
		super(context);
	}

	public HoldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HoldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 初始化视图
	 * 
	 * @param context
	 */
	public void initHoldView(Context context) {
		setScrollInterpolater(new DecelerateInterpolator(0.9f));
		setDurationIn(500);
		setDurationOut(500);
		setNewViewCount(6);
		// 初始化要开启的view列表
		viewArray = new ArrayList<Integer>();
		// 创建mAboveView, view_above宽度铺满父视图
		mAboveView = new  FrameLayout(context);
		mAboveView.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mAboveView.setTag("mAboveView");
		// mAboveView前为primeView
		if (getChildCount() > 0) {
			Log.i(TAG, "---getChildCount---"+getChildCount());
			changeHierarchy(mAboveView);
		}
		// Added before the shadow, so the shadow draws on top of the pages.
		addView(mAboveView);
		// 创建mShadowView, 初始宽度为225
		mShadowView = new FrameLayout(context);
		// A starting width of 225 px only; dispatchDraw replaces it on every draw.
		mShadowView.setLayoutParams(new LayoutParams(225,
				LayoutParams.MATCH_PARENT));
		if (mFadeDrawable == null) {
			mFadeDrawable = (AnimationDrawable) getResources().getDrawable(
					R.drawable.bg_fade_out);
		}
		mShadowView.setBackgroundResource(R.drawable.bg_translucent);
		detector = new GestureDetector(context, this);
        // onDown returns false, so the detector does not claim ACTION_DOWN; being long-clickable
        // makes the view consume it, so later moves and the up still reach the listener.
        mShadowView.setLongClickable(true);
        mShadowView.setOnTouchListener(touchListener);
		mShadowView.setVisibility(View.GONE);
		mShadowView.setTag("mShadowView");
		addView(mShadowView);

	}

	/**
	 * Always takes child 0, so the children keep their order when moved into group.
	 */
	private void changeHierarchy(ViewGroup group) {
		// 布局中addView()添加的是primeview
		while (getChildCount() > 0) {
			View view = getChildAt(0);
			removeView(view);
			group.addView(view);
			viewArray.add(view.getId());
		}
	}

	/**
	 * 获得HoldView的主视图
	 * 
	 * @return primeView
	 */
	public View getPrimeView() {
		return primeView;
	}

	/**
	 * 获得添加HoldView上的视图个数
	 * 
	 * @return
	 */
	public int getNewViewCount() {
		// Counts the pages in the container, prime view included, not the newViewCount limit.
		return mAboveView.getChildCount();
	}

	/**
	 * 根据下标获取HoldView上的第N个新添加视图
	 * 
	 * @param index
	 * @return
	 */
	public View getNewView(int index) {
		if (index < 0 || index >= mAboveView.getChildCount())
			throw new IllegalStateException("out of index");
		return mAboveView.getChildAt(index);
	}

	/**
	 * 设置主视图
	 * 
	 * @param layoutResID
	 * @return
	 */
	public View setPrimeView(int layoutResID) {
		// Inflated against mAboveView only for layout params, then attached only if its layout id
		// is new; a duplicate id returns null and no scroll is started.
		Log.i(TAG, "---setPrimeView---");
		View view = LayoutInflater.from(getContext()).inflate(layoutResID,
				mAboveView, false);
		// 判断viewArray是否已经包含了
		if (!viewArray.contains(layoutResID)) {
			mAboveView.addView(view);
			primeView = view;
			viewArray.add(layoutResID);
		}else {
			Log.i(TAG, "---contain the view already---");
			view = null;
		}
		return view;
	}

	/**
	 * 以id的形式，加载传入的视图并添加到HoldView上
	 * 
	 * @param layoutResID
	 * @return
	 */
	public View addNewView(int layoutResID) {
		// Returns null while a scroll runs, when the page limit is reached or when the layout id
		// is already recorded. The limit includes the prime view, so with the default 6, a prime
		// view plus five pages leaves no room.
		Log.i(TAG, "---addNewView---"+getNewViewCount()+" "+newViewCount);
		View view = null;
		if (animeFinish) {
			if (getNewViewCount() < newViewCount) {
			// 加载视图
			view = LayoutInflater.from(getContext()).inflate(layoutResID,
					mAboveView, false);
			// 判断viewArray是否已经包含了
			if (!viewArray.contains(layoutResID)) {
				// 视图初始添加在右边位置
				mAboveView.addView(view);
				// 打开added View
				openView(mAboveView.getChildCount() - 1);
				// 只有操作成功才记入view id
				viewArray.add(layoutResID);
			} else {
				Log.i(TAG, "---contain the view already---");
				view = null;
			}
			} else {
				Log.i(TAG, "---too more newView, please reset newViewCount---");
				view = null;
			}
		}
		return view;
	}
	
	/**
	 * 打开指定下标的子view之delay Messgae
	 * 
	 * @param index
	 */
	private void openView(int index){
		// OPEN reads the new page's measured width, so it is posted 100 ms later to let a layout
		// pass measure it first.
		Log.i(TAG, "---openView---"+index);
		mHandler.sendMessageDelayed(
				Message.obtain(mHandler, OPEN, index), 100);
	}

	/**
	 * 移除指定下标的子view
	 * 
	 * @param index
	 */
	public void removeNewViewByIndex(int index) {
		// The same index is used for both viewArray and mAboveView, and the page is only detached
		// later by CLOSE.
		Log.i(TAG, "---removeView---"+index);
		View tempView = getNewView(index);
		if (viewArray.size() > index) {
			// 释放只意味着view id可以重新开启
			viewArray.remove(index);
			closeView(tempView, index);
		}
	}
	
	/**
	 * 移除指定id的子view
	 * 
	 * @param viewId
	 */
	public void removeNewViewById(int viewId) {
		Log.i(TAG, "---removeView---"+viewId);
		// The position of the id in viewArray is taken as the child index in mAboveView.
		int index = viewArray.indexOf(viewId);
		View tempView = getNewView(index);
		if (viewArray.size() > index) {
			// 释放只意味着view id可以重新开启
			viewArray.remove(index);
			closeView(tempView, index);
		}
	}
	
	/**
	 * 释放占用的视图
	 */
	public void removeNewView() {
		// Only the last page is closed and index 0, the prime view, is never removed this way.
		Log.i(TAG, "---removeView---");
		if (animeFinish) {
			int index = getNewViewCount()-1;
			if (index > 0) {
				View tempView = getNewView(index);
				if (viewArray.size() > 0) {
					// 释放只意味着view id可以重新开启
					viewArray.remove(viewArray.size()-1);
					closeView(tempView, index);
				}
			} else {
				Log.i(TAG, "---no child view to remove---");
			}
		}
	}

	/**
	 * 关闭添加的view
	 * 
	 * @param view
	 */
	private void closeView(View view, int index){
		// Scrolls back by the page width from the current offset, for example from scrollX 600
		// with a 600 px page back to 0.
		int curX = mAboveView.getScrollX();
		Log.i(TAG, "---curX = "+curX+" width = "+view.getMeasuredWidth());
		mScroller.startScroll(curX, 0, -view.getMeasuredWidth(), 0, durationOut);
		invalidate();
		// 阴影动画
		if (index == 1) {
			mShadowView.setBackgroundDrawable(mFadeDrawable);
			mFadeDrawable.start();
		}
		// 清除子view之delay Messgae
		mHandler.sendMessageDelayed(
				Message.obtain(mHandler, CLOSE, index),
				durationOut);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Every direct child is cast to ViewGroup; each page is then measured against HoldView's
		// own specs.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 初始化几个组view测量元素
		for (int i = 0; i < getChildCount(); i++) {
			ViewGroup view = (ViewGroup) getChildAt(i);
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			for (int j = 0; j < view.getChildCount(); j++) {
				View child = view.getChildAt(j);
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// With more than one page they are laid out left to right, for example widths 1080 and 600
		// give 0 to 1080 and 1080 to 1680; a single page keeps FrameLayout's layout.
		if (mAboveView.getChildCount() > 1) {
			int marginLeft = 0;
			for (int i = 0; i < mAboveView.getChildCount(); i++) {
				View child = mAboveView.getChildAt(i);
				int width = child.getMeasuredWidth();
				// 初始化孩子们显示位置
				child.layout(marginLeft, 0, marginLeft + width, bottom - top);
				marginLeft += width;
			}
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Runs after the children are drawn; the new layout params on the shadow request another
		// layout pass.
		super.dispatchDraw(canvas);

		int shadowViewWidth = updateShadowView();
		if (shadowViewWidth > 0) {
			mShadowView.setVisibility(View.VISIBLE);
			mShadowView.setLayoutParams(new LayoutParams(
					shadowViewWidth, LayoutParams.MATCH_PARENT));
		} else {
			mShadowView.setVisibility(View.GONE);
			// Resetting the background swaps out the fade drawable for the next time the shadow
			// appears.
			mShadowView.setBackgroundResource(R.drawable.bg_translucent);
		}
	}

	/**
	 * 更新阴影的宽度
	 * 
	 * @return
	 */
	private int updateShadowView() {
		int scrollX = mAboveView.getScrollX();
		int shadowWidth = updateShadowView(scrollX);
		return shadowWidth;
	}

	/**
	 * 更新阴影的宽度,并确定阴影的显示隐藏
	 * 
	 * @param scrollX
	 * @return
	 */
	private int updateShadowView(int scrollX) {
		// Shadow width is the width of every page but the last minus the scroll. With pages 1080
		// and 600 opened to scrollX 600, it is 480, the part of the prime view still visible.
		int count = getNewViewCount();
		if (count > 1) {
			int preViewWidth = 0;
			for (int i = 0; i < count - 1; i++) {
				preViewWidth += getNewView(i).getMeasuredWidth();
			}
			return preViewWidth - scrollX;
		} else {
			return 0;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	/**
	 * 滑动动画计算
	 */
	@Override
	public void computeScroll() {
		// Called during drawing; animeFinish stays false while the scroller still has offsets to
		// apply.
		if (mScroller.computeScrollOffset()) {
			animeFinish = false;
			mAboveView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			invalidate();
		} else {
			animeFinish = true;
		}
	}

	/**
	 * 设置滑动动画的插值器
	 * 
	 * @param ip
	 */
	public void setScrollInterpolater(Interpolator ip) {
		// A null interpolator falls back to the Scroller default.
		if (ip != null)
			mScroller = new Scroller(getContext(), ip);
		else
			mScroller = new Scroller(getContext());
	}

	/**
	 * 设置滑开的动画时间
	 * 
	 * @param msec
	 */
	public void setDurationIn(int msec) {
		this.durationIn = msec;
	}
	
	/**
	 * 设置关闭的动画时间
	 * 
	 * @param msec
	 */
	public void setDurationOut(int msec) {
		this.durationOut = msec;
	}
	
	/**
	 * 设置可以同时新建的视图数量(包含primeView)
	 * 
	 * @param newViewCount
	 */
	public void setNewViewCount(int newViewCount) {
		this.newViewCount = newViewCount;
	}
	
	/** 分发触摸事件 */
    OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The detector's return value decides whether the shadow consumes the touch.
            return detector.onTouchEvent(event);
        }
    };
    
	@Override
	public boolean onDown(MotionEvent e) {
		Log.i(TAG, "---onDown---");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.i(TAG, "---onFling---");
		// Only a fling whose end lies more than 120 px right of its start removes a page.
		if ((e2.getX() - e1.getX()) > 120) {
        	removeNewView();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.i(TAG, "---onLongPress---");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		Log.i(TAG, "---onScroll---");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.i(TAG, "---onSingleTapUp---");
		// A tap on the shadow removes the last page.
		removeNewView();
		return false;
	}
	
	/**
	 * 延时处理子view的打开与移除
	 * OPEN: 滚动打开新增的视图
	 * CLOSE: 移除已关闭的视图
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case OPEN:
				int index = (Integer) msg.obj;
				// 按新增视图的宽度滚动打开
				View tempView = getNewView(index);
				int curX = mAboveView.getScrollX();
				// Scrolls right by the page width from the current offset, so the new page slides
				// fully into view.
				mScroller.startScroll(curX, 0, tempView.getMeasuredWidth(), 0, durationIn);
				invalidate();
				break;
			case CLOSE:
				int i = (Integer) msg.obj;
				// By now durationOut has passed, so the page has been scrolled out before it is
				// detached.
				mAboveView.removeViewAt(i);
				break;
			default:
				break;
			}
		};
	};
}
