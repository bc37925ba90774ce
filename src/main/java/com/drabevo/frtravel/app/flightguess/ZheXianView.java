/*
 * Composite view that hosts a ChartView of lowest prices by date and moves a touch marker onto the
 * point under the finger. The constructor calls onFinishInflate itself to inflate the layout and
 * feed the chart. The prices are padded with an extra point at each end. Touch events stop the
 * enclosing CustomScrollView from scrolling while a finger is down. The chart's recorded points
 * are matched to the touch x, and each match moves the marker spacers and notifies the registered
 * listener.
 */
package com.drabevo.frtravel.app.flightguess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.CustomScrollView;
import com.drabevo.frtravel.net.flightguess.TrendLowprice;

import java.util.ArrayList;
import java.util.List;

public class ZheXianView extends RelativeLayout {
	private ChartView myView;
	public Context context;
	private View touch,point_width,point_hight;
	private float startx;
	private int width;
	private List<TrendLowprice> TrendLowprices;
	private onTouchZheXianListener otzxl;
	private CustomScrollView scroll;
	/**
	 * The TrendLowprices list must be non-empty, because its first and last entries are read to
	 * build the padding points.
	 */
	public ZheXianView(Context context ,List<TrendLowprice> TrendLowprices ,CustomScrollView scroll) {
		super(context);
		this.context = context ;
		this.TrendLowprices = TrendLowprices;
		this.scroll = scroll;
		onFinishInflate();
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context).inflate(R.layout.zhexianview, this);
		myView = new ChartView(context);
		LinearLayout chartContainer = (LinearLayout)findViewById(R.id.drawit);
		point_width = findViewById(R.id.point_width);
		touch = findViewById(R.id.touch);
		touch.setVisibility(View.GONE);
		point_hight = findViewById(R.id.point_hight);
		
		// 首尾各补一个点，使折线两端留白
		List<TrendLowprice> tempTrendLowprices = new ArrayList<TrendLowprice>();
		// The padding price is the absolute value of the first price minus 50, with an empty date.
		// ChartView skips drawing dots and labels at the two ends, so the padding only shapes the
		// line.
		tempTrendLowprices.add(new TrendLowprice(String.valueOf(Math.abs((int)Double.parseDouble(TrendLowprices.get(0).getLowestPrice())-50)), ""));
		for (TrendLowprice trendLowprice : TrendLowprices) {
			tempTrendLowprices.add(trendLowprice);
		}
		tempTrendLowprices.add(new TrendLowprice(String.valueOf(Math.abs((int)Double.parseDouble(TrendLowprices.get(TrendLowprices.size()-1).getLowestPrice())-50)), ""));
		TrendLowprices = tempTrendLowprices;
		String[] prices = new String[TrendLowprices.size()];
		for (int i = 0 ;i < prices.length ;i++) {
			// Prices are truncated to whole numbers because ChartView parses them with
			// Integer.parseInt.
			prices[i] = String.valueOf((int)Double.parseDouble(TrendLowprices.get(i).getLowestPrice()));
		}
		String[] dates = new String[TrendLowprices.size()];
		for (int i = 0 ;i < prices.length ;i++) {
			dates[i] = (TrendLowprices.get(i).getSellDate());
		}		
		myView.SetInfo(prices, dates);
		chartContainer.addView(myView);
	}
	public void setOtzxl(onTouchZheXianListener otzxl) {
		this.otzxl = otzxl;
	}
	void initTouch() {
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		event.getY();
		width = this.getWidth();
		switch (action) {			
		// Down and move keep the parent scroll disabled so a horizontal drag moves the marker
		// instead of scrolling the page.
		case MotionEvent.ACTION_DOWN:
			startx = x;
			scroll.setScollit(false);
			setPoints();
			break;
			
		case MotionEvent.ACTION_MOVE:
			startx = x;
			scroll.setScollit(false);
			setPoints();
			break;
			
		// Up and any other action restore scrolling. setPoints makes the marker visible first, so
		// it is hidden again right after.
		case MotionEvent.ACTION_UP:
			startx = x;
			scroll.setScollit(true);
			setPoints();
			touch.setVisibility(View.GONE);
			break;
		default:
			startx = x;
			scroll.setScollit(true);
			setPoints();
			touch.setVisibility(View.GONE);
			break;
		}
		return true;
	}
	
	/**
	 * Any recorded point within 50 px of the touch x is matched. If several match, each one
	 * resizes the spacers and fires the callback, so the last match wins. The points list stays
	 * empty until the chart has been drawn, and the listener must be set before the first touch.
	 */
	void setPoints() {
		touch.setVisibility(View.VISIBLE);
		ArrayList<String[]> points = myView.getPoints();
		for (String[] ss : points) {
			if (Math.abs(startx - Integer.parseInt(ss[0])) < 50) {
				LinearLayout.LayoutParams lpw = (LinearLayout.LayoutParams)point_width.getLayoutParams();
				// The spacer width and height place the marker at the point's pixel position,
				// offset by fixed dip margins.
				lpw.width = Integer.parseInt(ss[0]) + Common.dip2px(context,8) - Common.dip2px(context, 10);
				point_width.setLayoutParams(lpw);
				
				LinearLayout.LayoutParams lph = (LinearLayout.LayoutParams)point_hight.getLayoutParams();
				lph.height = Integer.parseInt(ss[1])+Common.dip2px(context,15)-Common.dip2px(context,8);
				point_hight.setLayoutParams(lph);
				
				otzxl.ontouchzhexianlestener(ss[2] ,ss[3]);
			}
			
		}
	}
}
