/*
 * A horizontally sliding stack of content views, with a translucent shade over the earlier ones
 * and taps or flings on that shade removing the newest. initHoldView must run before any other
 * call. It puts a container for the stacked views (mAboveView) and a shade layer (mShadowView)
 * under this layout. addNewView and setPrimeView inflate layouts into the container, and onLayout
 * places its children side by side. A delayed OPEN message then scrolls the container left by the
 * new view's width. Removal scrolls back and posts a CLOSE message that detaches the child once
 * the scroll-out time has passed. On every draw the shade is resized to the part of the earlier
 * views still on screen.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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

public class HoldView extends FrameLayout implements
        GestureDetector.OnGestureListener {

    private static final String TAG = "HoldView";

    private Drawable mDropShadowDrawable;
    /**
     * Message codes for mHandler: OPEN carries the index of a view to scroll in, CLOSE the index
     * of a child to detach.
     */
    private static final int OPEN = 0;
    private static final int CLOSE = 1;

    /**
     * Shade layer pinned at the left edge, resized in dispatchDraw and the only view whose touches
     * reach the gesture detector.
     */
    private FrameLayout mShadowView;
    /**
     * Container holding the stacked views; scrolling it, not this layout, moves them.
     */
    private FrameLayout mAboveView;
    /**
     * Upper limit on children of mAboveView checked by addNewView; getNewViewCount returns the
     * actual count instead.
     */
    private int newViewCount;

    // OPEN scrolls a new view in, CLOSE removes a view after it scrolled out
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the thread that created the handler, so scroll starts and child removal
            // happen there, after the delays set in openView and closeView.
            switch (msg.what) {
            case OPEN:
                int index = (Integer) (msg.obj);
                View tempView = getNewView(index);
                int curX = mAboveView.getScrollX();
                mScroller.startScroll(curX, 0,
                        tempView.getMeasuredWidth(), 0, durationIn);
                invalidate();
                break;
            case CLOSE:
                int i = (Integer) (msg.obj);
                mAboveView.removeViewAt(i);
                break;
            }
        }
    };
    private int durationIn;
    private int durationOut;

    private final int fp = FrameLayout.LayoutParams.FILL_PARENT;
    private final int wp = FrameLayout.LayoutParams.WRAP_CONTENT;

    private Scroller mScroller;
	/**
	 * Ids kept in the same order as the children of mAboveView; used to refuse duplicate layouts
	 * and to map an id or the last entry to a child index.
	 */
	private ArrayList<Integer> viewArray;
	private View primeView;
	private AnimationDrawable mFadeDrawable;
	private GestureDetector detector;
	/**
	 * Cleared while mScroller is running and set again in computeScroll once it stops; addNewView
	 * and removeNewView do nothing while it is false.
	 */
	private boolean animeFinish = true;
	
	
    public HoldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HoldView(Context context) {
        super(context);
    }

    /**
     * The constructors leave mScroller, viewArray and the two inner layouts null, so this must be
     * called before the view is measured or any view is added.
     */
    public void initHoldView(Context context) {
    	
        setScrollInterpolater(new DecelerateInterpolator(0.9F));
        setDurationIn(500);
        setDurationOut(500);
       
        setNewViewCount(5);
        viewArray = new ArrayList<Integer>();
        mAboveView = new FrameLayout(context);

        mAboveView.setLayoutParams(new FrameLayout.LayoutParams(fp, fp));
        mAboveView.setTag("mAboveView");
        // Children inflated from xml are moved before mAboveView is added, otherwise the loop in
        // changeHierarchy would try to move mAboveView into itself.
        if (getChildCount() > 0) {
            changeHierarchy(mAboveView);
        }

        addView(mAboveView);

        // shadow covering the views behind the newest one
        mShadowView = new FrameLayout(context);
        mShadowView.setLayoutParams(new FrameLayout.LayoutParams(225, fp));
        if(mFadeDrawable == null)
        {
        	mFadeDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bg_fade_out);
        }
        mShadowView.setBackgroundResource(R.drawable.bg_translucent);
        detector = new GestureDetector(context,this);
        // onDown returns false, so the detector does not claim ACTION_DOWN; being long-clickable
        // makes the view's own touch handling claim it, so later events of the gesture still reach
        // touchListener.
        mShadowView.setLongClickable(true);
        mShadowView.setOnTouchListener(touchListener);
        mShadowView.setVisibility(View.GONE);
        mShadowView.setTag("mShadowView");
        addView(mShadowView);
    }

	/**
     * move the children declared in the xml file into the given group
     * @param group
     */
    private void changeHierarchy(ViewGroup group) {
        // Always takes index 0 because each removal shifts the remaining children down.
        while (getChildCount() > 0) {
            View view = getChildAt(0);
            removeView(view);
            group.addView(view);
            viewArray.add(view.getId());
        }
    }

    /**
     * return the view set by setPrimeView
     */
    public View getPrimeView() {
        return primeView;
    }

    /**
     * return current view counts
     */
    public int getNewViewCount() {
        return mAboveView.getChildCount();
    }

    /**
     * get specific view of HoldView by index
     * @param index position of the child
     * @return View
     */
    public View getNewView(int index) {
        if (index < 0 || index >= mAboveView.getChildCount()) {
            throw new IllegalStateException("out of index");
        }
        return mAboveView.getChildAt(index);
    }

    /**
     * initial first view and set default
     * @param id the initial view id
     * @return view 
     */
    public View setPrimeView(int id) {
    	Log.d(TAG, "setPrimeView");
        View view = null;
        // Inflating with mAboveView as root but without attaching yields FrameLayout layout params
        // from the xml; the view is added only if the id is new, with no scroll animation, and
        // null is returned for a duplicate.
        view = LayoutInflater.from(getContext()).inflate(id,
                (ViewGroup) mAboveView, false);
        if(!viewArray.contains(id))
        {
        	 mAboveView.addView(view);
        	 primeView = view;
        	 viewArray.add(id);
        }
        else
        {
        	Log.d(TAG, "contain the view already");
        	view = null;
        }
        return view;
    }

    /**
     * add new view in the array list
     */
    public View addNewView(int id) {
    	Log.d(TAG, "addNewView");
        View view = null;
        
        // While a scroll is still running nothing is inflated and null is returned.
        if(!animeFinish)
        {
        }
        else 
        {
        	if (getNewViewCount() < newViewCount) {
        		view = LayoutInflater.from(getContext()).inflate(id,
        				(ViewGroup) mAboveView, false);
        		
        		if(!viewArray.contains(id))
        		{
        			mAboveView.addView(view);
        			// The new child is last, so its index is the child count minus one.
        			openView(mAboveView.getChildCount() - 1);
        			viewArray.add(id);
        		}
        		else
        		{
        			Log.d(TAG, "contain the view already");
        			view = null;
        		}
        	} else {
        		Log.d(TAG, "too more newView, please reset newViewCount");
        	}
        }
       
        return view;
    }

    /**
     * show the specific view with anime
     * @param index
     */
    private void openView(int index) {
    	Log.d(TAG, "openView" + index);
        final Message message = Message.obtain(mHandler, OPEN, index);
        // The 100 ms delay lets a measure pass run after addView; an unmeasured view reports width
        // 0 and the scroll would not move.
        mHandler.sendMessageDelayed(message, 100);
    }

    /**
     * remove the specific view
     * @param index position
     */
    public void removeNewViewByIndex(int index) {
    	Log.d(TAG, "removeView" + index);
        final View tempView = getNewView(index);
        // viewArray is trimmed at the same index so ids stay aligned with children; the child
        // itself is detached later by CLOSE.
        if(viewArray.size() > index)
        {
        	viewArray.remove(index);
        	closeView(tempView, index);
        }
    }
    /**
     * remove the specific view
     * @param id of the view
     */
    public void removeNewViewById(int id) {
    	Log.d(TAG, "removeView" + id);
    	// An id not in viewArray gives -1, and getNewView then throws IllegalStateException.
    	int index = viewArray.indexOf(id);
        final View tempView = getNewView(index);
        if(viewArray.size() > index)
        {
        	viewArray.remove(index);
        	closeView(tempView, index);
        }
    }
    
  /**
   * remove the last view group
   */
    public void removeNewView() {
    	Log.d(TAG, "removeView");
    	if(animeFinish)
    	{
    		int index = getNewViewCount() - 1;
    		// Index 0, the first view, is never removed here, so at least one view always stays.
    		if(index > 0) 
    		{
    			final View tempView = getNewView(index);
    			if(viewArray.size() > 0)
    			{
    				viewArray.remove(viewArray.size() - 1);
    				closeView(tempView, index);
    			}
    		}
    		else 
    		{
    			Log.d(TAG, "no child view to remove");
    		}
    	}
    }

    private void closeView(View view, int index) {
        int curX = mAboveView.getScrollX();
        Log.d(TAG, "curX = " + curX + " width = " + view.getMeasuredWidth());
        mScroller.startScroll(curX, 0,
                -view.getMeasuredWidth(), 0, durationOut);
        invalidate();
        // Removing index 1 leaves only the first view, so the shade plays the fade-out animation;
        // dispatchDraw restores the translucent background once the shade width reaches 0.
        if(index == 1)
        {
        	 mShadowView.setBackgroundDrawable(mFadeDrawable);
        	 mFadeDrawable.start();
        }
        
        // Detaching is delayed by durationOut so the view stays drawn until it has scrolled out.
        mHandler.sendMessageDelayed(
                Message.obtain(mHandler, CLOSE, index), durationOut);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both direct children are FrameLayouts; their children, the stacked views, are also
        // measured against this layout's own specs.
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
        // Places views left to right at their measured widths and full height; widths 300 and 200
        // give lefts 0 and 300. With one child the FrameLayout placement stands.
        if (mAboveView.getChildCount() > 1) {
            int marginLeft = 0;
            for (int i = 0; i < mAboveView.getChildCount(); i++) {
                View child = mAboveView.getChildAt(i);
                int width = child.getMeasuredWidth();
                child.getMeasuredHeight();
                child.layout(marginLeft, 0, marginLeft + width, bottom - top);
                marginLeft += width;
            }
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the container to the scroller's position and invalidates again until
        // the scroll ends, which is when animeFinish becomes true.
        if (mScroller.computeScrollOffset()) {
        	animeFinish = false;
            mAboveView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        } else {
        	animeFinish = true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Runs after the children are drawn, so the shade follows the scroll offset of every
        // animation frame.
        final int shadowViewWidth = updateShadowView();

        if (shadowViewWidth > 0) {
            mShadowView.setVisibility(View.VISIBLE);
            mShadowView.setLayoutParams(new FrameLayout.LayoutParams(
                    shadowViewWidth, fp));
        } else {
            mShadowView.setVisibility(View.GONE);
            // A hidden shade drops the fade animation background so the next open shows the plain
            // translucent one.
            mShadowView.setBackgroundResource(R.drawable.bg_translucent);
        }

    }

    private int updateShadowView() {
        final int scrollX = mAboveView.getScrollX();
        return updateShadowView(scrollX);
    }

    private int updateShadowView(int scrollX) {
        int preViewWidth = 0;
        int count = getNewViewCount();
        if (count > 1) {
            for (int i = 0; i < count - 1; i++) {
                preViewWidth += getNewView(i).getMeasuredWidth();
            }
            // Widths 300 then 200 after an open scroll of 200 give 300 minus 200, a 100 px shade
            // over the part of the first view still visible.
            return preViewWidth - scrollX;
        } else {
            return 0;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setScrollInterpolater(Interpolator ip) {
        if (ip != null) {
            mScroller = new Scroller(getContext(), ip);
        } else {
            mScroller = new Scroller(getContext());
        }
    }

    public void setDropShadowColor(int color) {
        int[] orig = {color,
                (color & 0xFFFFFF)};
        mDropShadowDrawable = new GradientDrawable(
                GradientDrawable.Orientation.RIGHT_LEFT, orig);
    }

    public void setDurationIn(int msec) {
        durationIn = msec;
    }

    public void setDurationOut(int msec) {
        durationOut = msec;
    }

    public void setNewViewCount(int newViewCount) {
        this.newViewCount = newViewCount;
    }

	@Override
	public boolean onDown(MotionEvent e) {
		Log.d(TAG, "onDown");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		Log.d(TAG, "onFling");
		// Only a rightward fling of more than 120 px removes the newest view; the velocities are
		// ignored.
		float pos = e2.getX() - e1.getX();
		if(pos > 120)
		{
			removeNewView();
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		Log.d(TAG, "onLongPress");
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		Log.d(TAG, "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Log.d(TAG, "onSingleTapUp");
		// Any tap on the shade also removes the newest view.
		removeNewView();
		return false;
	}
	 /**
	  * Attached to mShadowView in initHoldView; it forwards every event to the detector, which
	  * calls the gesture methods above.
	  */
	 OnTouchListener touchListener = new OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	            return detector.onTouchEvent(event);
	        }
	    };
}
