/*
 * Shows a calendar in a positioned, undimmed window and returns the date the user picks to the
 * calling activity. The caller passes the current choice as the "selectedDate" extra. The chosen
 * date comes back as a "date" string with RESULT_OK, and the screen then closes.
 */
package com.drabevo.frtravel.app.aapad;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.aapad.view.CalendarPickerView;
import com.drabevo.frtravel.app.util.Common;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 平板——航班日期选择
 *
 */
public class DateSelectorPad extends TempusActivity {
	private final static String tag="DateSelectorPad";
    private CalendarPickerView calendar;
    String strSelectedDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, otherwise Android throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.date_selector_pad);
		
		strSelectedDate=Common.ObjectToString(getIntent().getStringExtra("selectedDate"));
		Log.i(tag,"---strSelectedDate is ---"+strSelectedDate);
		
		//定义对话框位置和大小
		WindowManager.LayoutParams p = getWindow().getAttributes();  	
		// alpha 1 keeps the window fully opaque and dimAmount 0 leaves the activity behind
		// undimmed; x and y shift the window from its default gravity position.
		p.alpha=1;		
		p.dimAmount=0;	
		p.x=100;
		p.y=-50;
		getWindow().setAttributes(p);
		
		Calendar nextYear = Calendar.getInstance();
		// Despite the variable name, the selectable range ends six months from now, not a year.
		nextYear.add(Calendar.MONTH, 6);
		
		initViews(nextYear);
	}
	
	private void initViews(Calendar nextYear){

		calendar = (CalendarPickerView) this
				.findViewById(R.id.calendar_view);
		// Selectable dates run from today to the end date; the same parsed string is both
		// highlighted and preselected.
		calendar.init(new Date(), nextYear.getTime(),Common.stringToDate(strSelectedDate),null)
				.withSelectedDate(Common.stringToDate(strSelectedDate));
		calendar.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
			@Override
			public void onDateUnselected(Date date) {
				Log.i(tag,"---onDataUnselected---"+date);
			}
			
			@Override
			public void onDateSelected(Date date) {
				Log.i(tag,"---onDateSelected---"+date);
				Log.i(tag,"---onDateSelected convert---"+ Common.dateToString(date));
				
				// Converts the Date back to the string form that Common.stringToDate reads, so the
				// caller can pass it back in next time.
				Intent intent=new Intent();
				intent.putExtra("date", Common.dateToString(date));
				setResult(RESULT_OK,intent);
				DateSelectorPad.this.finish();
			}
		});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event finishes the screen, and auto-repeats are ignored; the method
		// returns false for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			finish();
		}
		return false;
	}
}
