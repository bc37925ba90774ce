/*
 * A two-tab bar that inflates its own layout, highlights whichever tab is tapped and then runs the
 * callback registered for that tab.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

public class IOS_Tabletwo extends LinearLayout implements View.OnClickListener {
	private Context context;
	private TextView tab_but1, tab_but2;
	private dofirst dofirst;
	private dosec dosec;

	public IOS_Tabletwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Must run after onFinishInflate, since the two TextViews are only looked up there; either
	 * callback may be null, in which case tapping that tab only changes the highlight.
	 */
	public void setData(String a, String b, dofirst dofirst, dosec dosec) {
		tab_but1.setText(a);
		tab_but2.setText(b);
		this.dofirst = dofirst;
		this.dosec = dosec;

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this as root attaches the layout's views to this LinearLayout, which is
		// why findViewById on the next lines can find them.
		LayoutInflater.from(context).inflate(R.layout.ios7_table_two, this);
		tab_but1 = (TextView) findViewById(R.id.tab_but1);
		tab_but2 = (TextView) findViewById(R.id.tab_but2);
		tab_but1.setOnClickListener(this);
		tab_but2.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_but1:
			swithTab(false);
			if (dofirst != null) {
				dofirst.doit();
			}
			break;

		case R.id.tab_but2:
			swithTab(true);
			if (dosec != null) {
				dosec.doit();
			}
			break;
		}
	}

	/**
	 * 切换tab
	 * 
	 * @param bool
	 *            true为选中第二个 false为选中第一个
	 */
	public void swithTab(boolean bool) {
		// Only changes backgrounds and text colours; it calls neither callback, so switching tabs
		// from code fires no dofirst or dosec action.
		Resources r = getResources();
		if (bool) {
			tab_but2.setBackgroundResource(R.drawable.btn_label_pressed);
			tab_but1.setBackgroundResource(R.drawable.btn_label_normal);
			tab_but2.setTextColor(r.getColor(R.color.title_check));
			tab_but1.setTextColor(r.getColor(R.color.black));
		} else {
			tab_but2.setBackgroundResource(R.drawable.btn_label_normal);
			tab_but1.setBackgroundResource(R.drawable.btn_label_pressed);
			tab_but2.setTextColor(r.getColor(R.color.black));
			tab_but1.setTextColor(r.getColor(R.color.title_check));
		}
	}

	interface dofirst {
		void doit();
	}

	interface dosec {
		void doit();
	}
}
