/*
 * Builds a scrollable grid of day cells, month by month, for a date range and tracks a single
 * selected day. init fills the months container with a title, a weekday header row and week rows
 * for each month. init must run before select can find anything, because selection looks up a cell
 * by its yyyy-MM-dd tag. Days inside the range get click handlers that call select and then notify
 * the listener; days outside are greyed and inert. Holiday names read from preferences appear
 * under the day number.
 */
package com.drabevo.frtravel.app.aapad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drabevo.frtravel.app.util.PreferencesHelper;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历：从最小日期到最大日期按月列出，点一下选中一天
 */
public class CalendarPickerView extends ScrollView {
	/**
	 * Sunday comes first, matching Calendar.DAY_OF_WEEK where Sunday is 1, so addMonth can count
	 * leading blanks from it.
	 */
	private final static String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	private LinearLayout months;
	private Date minDate;
	private Date maxDate;
	private TextView selectedCell;
	private Date selectedDate;
	private OnDateSelectedListener listener;
	private JSONObject holidays;

	public interface OnDateSelectedListener {
		void onDateSelected(Date date);

		void onDateUnselected(Date date);
	}

	public class FluentInitializer {
		public FluentInitializer withSelectedDate(Date date) {
			select(date);
			return this;
		}
	}

	public CalendarPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		months = new LinearLayout(context);
		months.setOrientation(LinearLayout.VERTICAL);
		addView(months);
	}

	/**
	 * 最小日期取当天零点，最大日期不含；节日取启动时存下的 userData/calendar（零点毫秒 → 节日名）
	 */
	public FluentInitializer init(Date min, Date max, Date selected, Object locale) {
		// A missing or unparsable stored value falls back to an empty object, so lookups simply
		// find no holidays.
		try {
			holidays = new JSONObject(new PreferencesHelper(getContext(), "userData").getValue("calendar"));
		} catch (Exception e) {
			holidays = new JSONObject();
		}
		minDate = midnight(min).getTime();
		maxDate = max;
		months.removeAllViews();
		// Cleared before rebuilding, so the next select neither restyles a removed cell nor
		// reports it as unselected.
		selectedCell = null;
		selectedDate = null;
		Calendar month = midnight(min);
		month.set(Calendar.DAY_OF_MONTH, 1);
		// Starts at the 1st of min's month and adds months while that 1st is before max. With min
		// on the 15th of one month and max on the 1st of the month two later, two months are
		// built.
		while (month.getTime().before(max)) {
			addMonth((Calendar) month.clone());
			month.add(Calendar.MONTH, 1);
		}
		select(selected);
		return new FluentInitializer();
	}

	public void setOnDateSelectedListener(OnDateSelectedListener listener) {
		this.listener = listener;
	}

	private Calendar midnight(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	private void addMonth(Calendar first) {
		Context context = getContext();
		TextView title = new TextView(context);
		title.setText(first.get(Calendar.YEAR) + "年" + (first.get(Calendar.MONTH) + 1) + "月");
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.BLACK);
		months.addView(title);
		LinearLayout row = newRow();
		for (String w : WEEK) {
			row.addView(newCell(w));
		}
		int month = first.get(Calendar.MONTH);
		Calendar day = (Calendar) first.clone();
		row = newRow();
		// Pads the first week: a month that begins on a Wednesday (DAY_OF_WEEK 4) gets three empty
		// cells.
		for (int i = 1; i < day.get(Calendar.DAY_OF_WEEK); i++) {
			row.addView(newCell(""));
		}
		while (day.get(Calendar.MONTH) == month) {
			if (row.getChildCount() == 7) {
				row = newRow();
			}
			final Date date = day.getTime();
			// Holiday keys are the day's local-midnight time in milliseconds as a string;
			// optString gives "" when absent, which adds no second line.
			String holiday = holidays.optString(String.valueOf(date.getTime()));
			TextView cell = newCell(day.get(Calendar.DAY_OF_MONTH) + (holiday.length() > 0 ? "\n" + holiday : ""));
			cell.setTag(sdf.format(date));
			// Enabled days lie in [minDate, maxDate); minDate is at midnight while maxDate keeps
			// its time of day.
			if (date.before(minDate) || !date.before(maxDate)) {
				cell.setTextColor(Color.LTGRAY);
			} else {
				cell.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						select(date);
						if (listener != null) {
							listener.onDateSelected(date);
						}
					}
				});
			}
			row.addView(cell);
			day.add(Calendar.DATE, 1);
		}
		while (row.getChildCount() < 7) {
			row.addView(newCell(""));
		}
	}

	private LinearLayout newRow() {
		LinearLayout row = new LinearLayout(getContext());
		months.addView(row);
		return row;
	}

	private TextView newCell(String text) {
		TextView cell = new TextView(getContext());
		cell.setText(text);
		cell.setGravity(Gravity.CENTER);
		cell.setTextColor(Color.BLACK);
		cell.setPadding(0, 12, 0, 12);
		cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}

	/**
	 * A null date is ignored. Otherwise the previous cell is restored and reported through
	 * onDateUnselected before the new one is found by tag. A date outside the built months still
	 * becomes selectedDate but highlights nothing.
	 */
	private void select(Date date) {
		if (date == null) {
			return;
		}
		if (selectedCell != null) {
			selectedCell.setBackgroundColor(Color.TRANSPARENT);
			selectedCell.setTextColor(Color.BLACK);
			if (listener != null) {
				listener.onDateUnselected(selectedDate);
			}
		}
		selectedCell = (TextView) months.findViewWithTag(sdf.format(date));
		selectedDate = date;
		if (selectedCell != null) {
			selectedCell.setBackgroundColor(Color.rgb(0x2a, 0x6e, 0xbb));
			selectedCell.setTextColor(Color.WHITE);
		}
	}
}
