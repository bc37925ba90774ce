/*
 * Shows a DatePicker layout inside a plain Dialog with a cancel view and a confirm view. Bulider
 * keeps the context and an optional listener. createDialog inflates the layout and wires both
 * clicks: cancel only dismisses, while confirm formats the picked date, passes it to the listener
 * if one is set, then dismisses.
 */
package com.drabevo.hotel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 日期选择对话框，通过 Bulider 创建，确定时以 "年-月-日" 回调 onDateSelcetor
 */
public class DateDialog extends Dialog {

	public DateDialog(Context context) {
		super(context);
	}

	public static class Bulider {

		private Context context;

		private onDateSelcetor mOnDateSelcetor;

		public Bulider(Context context) {
			this.context = context;
		}

		/**
		 * Returns the builder for chaining. The listener field is read when confirm is clicked,
		 * not when the dialog is built, so setting it after createDialog still takes effect.
		 */
		public Bulider setMonDateSelcetor(onDateSelcetor selcetor) {
			this.mOnDateSelcetor = selcetor;
			return this;
		}

		public Dialog createDialog(Handler handler) {
			// Declared final so that both click listeners can capture it and dismiss the dialog.
			final DateDialog dialog = new DateDialog(context);
			View layout = LayoutInflater.from(context).inflate(R.layout.tempus_datepick, null);
			// Also final for capture. The date is read when confirm is clicked, not when the
			// dialog is built.
			final DatePicker picker = (DatePicker) layout.findViewById(R.id.timePicker1);
			layout.findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			layout.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Without a listener, confirm behaves like cancel.
					if (mOnDateSelcetor != null) {
						// getMonth is zero-based, hence the +1. No zero padding is added: month
						// index 2 with day 5 gives "Y-3-5", not "Y-03-05".
						mOnDateSelcetor.ondatechange(picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
					}
					dialog.dismiss();
				}
			});
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
