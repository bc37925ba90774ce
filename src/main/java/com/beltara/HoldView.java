/*
 * Shows a stack of panels side by side inside an inner FrameLayout and slides that container left
 * to reveal each new panel, then back right to close one. A translucent overlay on the left covers
 * the earlier panels, and a tap or a rightward fling on it closes the last panel. initHoldView
 * must run before any other method, because it creates the inner container, the overlay, the id
 * list, the gesture detector and the Scroller. The id list stays index-parallel to the panels.
 * Opening and removal go through delayed Handler messages, and computeScroll drives every scroll
 * frame.
 */
package com.beltara;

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

public class HoldView extends FrameLayout implements GestureDetector.OnGestureListener{

	private static final String TAG = "HoldView";
	private final int fp = ViewGroup.LayoutParams.FILL_PARENT;
	private final int wp = ViewGroup.LayoutParams.WRAP_CONTENT;
	private View primeView;
	/**
	 * Drives the horizontal scroll of mAboveView. It is replaced whenever setScrollInterpolater is
	 * called.
	 */
	private Scroller mScroller;
	private int durationIn;
	private int durationOut;
	/**
	 * Cap on the panel count checked by addNewView; the prime panel counts toward it.
	 */
	private int newViewCount;
	/**
	 * Set false by computeScroll while a scroll runs; addNewView and removeNewView return early
	 * until it is true again.
	 */
	private boolean animeFinish = true;
	private GestureDetector detector;
	private Drawable mDropShadowDrawable;
	private AnimationDrawable mFadeDrawable;
	private static final int OPEN = 0;
	private static final int CLOSE = 1;
	/**
	 * Ids in the same order as mAboveView's children, so entry i belongs to child i; used to
	 * reject duplicates and to find a panel's index by id.
	 */
	private ArrayList<Integer> viewArray;
	private FrameLayout mAboveView;
	/**
	 * Overlay above mAboveView; its width is recomputed on every draw and it receives the close
	 * gestures.
	 */
	private FrameLayout mShadowView;
	
	private Handler mHandler = new Handler(){
		
		// OPEN scrolls right by the width of the panel at msg.obj, starting from the current
		// offset; CLOSE removes that panel after the close scroll has had durationOut to run.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OPEN:
				int index = (Integer)msg.obj;
				View tempView = getNewView(index);
				int curX = mAboveView.getScrollX();
				// Example: scrollX 0 and a new panel 500 px wide scroll the container from 0 to
				// 500 over durationIn ms.
				mScroller.startScroll(curX, 0, tempView.getMeasuredWidth(), 0, durationIn);
				invalidate();
				break;
			case CLOSE:
				int i = (Integer)msg.obj;
				mAboveView.removeViewAt(i);
				break;
			default:
				break;
			}
		}
		
	};
	
/*********************************************************************************************/
/*public member function                                                                     */
/*********************************************************************************************/	
	public HoldView(Context context) {
		// Constructors only call super; initHoldView has to be called afterwards.
		super(context);
	}

	public HoldView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HoldView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void initHoldView(Context context){
		setScrollInterpolater(new DecelerateInterpolator(0.9f));
		setDurationIn(500);
		setDurationOut(500);
		setNewViewCount(6);
		viewArray = new ArrayList<Integer>();
		mAboveView = new FrameLayout(context);
		mAboveView.setLayoutParams(new LayoutParams(fp, fp));
		mAboveView.setTag("mAboveView");
		// Children declared in the layout XML are moved into mAboveView before it is added, so
		// they become its first panels.
		if(getChildCount() > 0){
			changeHierarchy(mAboveView);
		}
		addView(mAboveView);
		
		mShadowView = new FrameLayout(context);
		// The 225 px starting width is replaced in dispatchDraw.
		mShadowView.setLayoutParams(new LayoutParams(225, fp));
		if(mFadeDrawable == null){
			mFadeDrawable = (AnimationDrawable)getResources().getDrawable(R.drawable.bg_fade_out);
		}
		mShadowView.setBackgroundResource(R.drawable.bg_translucent);
		detector = new GestureDetector(context, this);
		// A long-clickable view returns true from onTouchEvent on the down event, so the later
		// events of the same gesture still reach the listener and the detector.
		mShadowView.setLongClickable(true);
		mShadowView.setOnTouchListener(touchListener);
		mShadowView.setVisibility(View.GONE);
		mShadowView.setTag("mShadowView");
		// Added after mAboveView, so FrameLayout draws it on top.
		addView(mShadowView);
	}
	
	/**
	 * Always takes child 0, so the loop ends when this view is empty; ids are appended in child
	 * order to keep viewArray parallel.
	 */
	private void changeHierarchy(ViewGroup group){
		while(getChildCount() > 0){
			View view = getChildAt(0);
			removeView(view);
			group.addView(view);
			viewArray.add(view.getId());
		}		
	}
	
	public View getPrimeView(){
		return primeView;
	}
	
	public int getNewViewCount(){
		return mAboveView.getChildCount();
	}
	/**
	 * An index of -1 also throws here; removeNewViewById returns before it for an unknown id.
	 */
	public View getNewView(int index){
		if(index < 0 || index >= mAboveView.getChildCount()){
			throw new IllegalStateException("out of index");
		}
		return mAboveView.getChildAt(index);
	}
	
	/**
	 * Inflating with mAboveView as parent but attach false gives the panel that container's layout
	 * params. There is no cap or animation check here. For an id already recorded it returns null
	 * and keeps the earlier primeView.
	 */
	public View setPrimeView(int id){
		Log.d(TAG,"setPrimeView");
		View view = LayoutInflater.from(getContext()).inflate(id, mAboveView, false);
		
		if(!viewArray.contains(id)){
			mAboveView.addView(view);
			primeView = view;
			viewArray.add(id);
		}else{
			Log.d(TAG, "contain the view already");
			view = null;
		}
		
		return view;
	}
	/**
	 * Returns null while a scroll runs, when the cap is reached, or when the layout id was already
	 * added. Otherwise it appends the panel and schedules its opening scroll.
	 */
	public View addNewView(int id){
		Log.d(TAG, "addNewView");
		View view = null;
		
		if(!animeFinish) return null;
		
		// With newViewCount 6, adding is allowed up to a count of 5, so at most 6 panels exist.
		if(getNewViewCount() < newViewCount){
			view = LayoutInflater.from(getContext()).inflate(id, mAboveView, false);
			
			if(!viewArray.contains(id)){
				mAboveView.addView(view);
				openView(mAboveView.getChildCount()-1);
				viewArray.add(id);
			}else{
				Log.d(TAG, "contain the view already");
				view = null;
			}
		}else{
			Log.d(TAG, "too more newView, please reset newViewCount");
		}
		
		return view;
	}
	
	private void openView(int index){	
		Log.d(TAG, "openView" + index);
		mHandler.sendMessageDelayed(Message.obtain(mHandler, OPEN, index), 100);
	}
	
	/**
	 * getNewView throws for an index outside the panels. Unlike removeNewView, this does not wait
	 * for a running scroll.
	 */
	public void removeNewViewByIndex(int index){
		Log.d(TAG, "removeView" + index);
		View tempView = getNewView(index);
		if(viewArray.size() > index){
			// remove(int) removes by position, not by value.
			viewArray.remove(index);
			closeView(tempView, index);
		}
		
	}
	
	public void removeNewViewById(int id){
		Log.d(TAG, "removeView" + id);
		// The int is boxed, so indexOf matches the Integer entry equal to id; -1 means the id is
		// not recorded.
		int index = viewArray.indexOf(id);
		if(index < 0){
			return;
		}
		View tempView = getNewView(index);
		if(viewArray.size() > index){
			viewArray.remove(index);
			closeView(tempView, index);
		}
	}
	
	public void removeNewView(){
		Log.d(TAG, "removeView");
		if(!animeFinish) return ;
		int index = getNewViewCount()-1;
		// Index 0 is the prime panel, so it is never removed here; with one panel the index is 0
		// and only a log line follows.
		if(index > 0){
			View tempView = getNewView(index);
			if(viewArray.size() > 0){
				viewArray.remove(viewArray.size()-1);
				closeView(tempView, index);
			}
		}else{
			Log.d(TAG, "no child view to remove");
		}	
	}
	
	private void closeView(View view, int index){
		int curX = mAboveView.getScrollX();
		Log.d(TAG, "curX = " + curX + " width = " + view.getMeasuredWidth());
		// Example: scrollX 500 and a 500 px panel scroll back to 0.
		mScroller.startScroll(curX, 0, -view.getMeasuredWidth(), 0, durationOut);
	
		invalidate();
		// Index 1 leaves only the prime panel, so the overlay plays the fade drawable while it
		// shrinks; dispatchDraw restores the translucent background once the width reaches 0.
		if(index == 1){
			mShadowView.setBackgroundDrawable(mFadeDrawable);
			mFadeDrawable.start();

		}
		// The panel stays attached until the scroll ends, while its viewArray entry is already
		// gone.
		mHandler.sendMessageDelayed(Message.obtain(mHandler, CLOSE, index), durationOut);	
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		for(int i = 0 ; i < getChildCount() ; i++){
			// The cast holds because initHoldView leaves only the two FrameLayouts as children.
			ViewGroup view = (ViewGroup)getChildAt(i);
			measureChild(view, widthMeasureSpec, heightMeasureSpec);
			for(int j = 0 ; j < view.getChildCount() ; j++){
				View child = view.getChildAt(j);
				measureChild(child, widthMeasureSpec, heightMeasureSpec);
			}
		}
		
	}
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// With a single panel, FrameLayout's own layout is kept.
		if(mAboveView.getChildCount() > 1){
		int childwidth;
		int childheight;
		int marginleft = 0;
		
		 // lay the stacked views out side by side
		 for (int i = 0 ; i < mAboveView.getChildCount() ; i++) {
             View child = mAboveView.getChildAt(i);
             childwidth = child.getMeasuredWidth();
             childheight = child.getMeasuredHeight();
             // Example: widths 800 and 500 give spans 0–800 and 800–1300; each panel fills this
             // view's height.
             child.layout(marginleft, 0,marginleft + childwidth, bottom - top);
             marginleft += childwidth;
		}
		}
	}
	
	@Override
	public void computeScroll(){
		if(mScroller.computeScrollOffset()){
			animeFinish = false;
			mAboveView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			this.invalidate();
		}else{
			animeFinish = true;
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas){
		super.dispatchDraw(canvas);
		int shadowViewWidth = updateShadowView();
		if(shadowViewWidth > 0){
			mShadowView.setVisibility(View.VISIBLE);
			mShadowView.setLayoutParams(new LayoutParams(shadowViewWidth, fp));
		}else{
			mShadowView.setVisibility(View.GONE);
			mShadowView.setBackgroundResource(R.drawable.bg_translucent);
		}
	}
	
	private int updateShadowView(){
		int scrollX = mAboveView.getScrollX();
		return updateShadowView(scrollX);
	}
	
	/**
	 * Sum of every panel width except the last, minus scrollX. Example: prime 800, new panel 500;
	 * after opening, scrollX 500 gives 300, covering the visible part of the prime. With one panel
	 * the result is 0 and the overlay hides.
	 */
	private int updateShadowView(int scrollX){
		int preViewWidth = 0;
		int count = getNewViewCount();
		if(count > 1){
			for(int i = 0 ; i < count-1 ; i++){
				preViewWidth += getNewView(i).getMeasuredWidth();
			}
			return preViewWidth - scrollX;
		}
		return 0;
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
	}
	
	public void setScrollInterpolater(Interpolator ip){
		if(ip != null){
			// A new Scroller starts out finished, so a scroll that is already running stops.
			mScroller = new Scroller(getContext(), ip);
		}else{
			mScroller = new Scroller(getContext());
		}
	}
	
	public void setDropShadowColor(int color){
		// Same RGB with alpha cleared, so the gradient fades from color to transparent.
		int[] colors = {color, color & 0x00ffffff};
		mDropShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
	}
	
	public void setDurationIn(int msec){
		durationIn = msec;
	}
	
	public void setDurationOut(int msec){
		durationOut = msec;
	}
	
	public void setNewViewCount(int newViewCount){
		this.newViewCount = newViewCount;
	}

	
/*********************************************************************************************/
/*public onGestureListener                                                                   */
/*********************************************************************************************/
	
	@Override
	public boolean onDown(MotionEvent e) {
		Log.d(TAG, "onDown");
		return false;
	}
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.d(TAG, "onFling");
		// Only a rightward drag of more than 120 px closes the last panel.
		if((e2.getX() - e1.getX()) > 120){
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
		removeNewView();
		return false;
	}
	
	OnTouchListener touchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return  detector.onTouchEvent(event);
		}
	};
	
}
