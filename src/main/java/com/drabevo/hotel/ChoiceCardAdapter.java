/*
 * Backs a single-choice list: each row shows one string from the array next to a radio button, and
 * only the row at the selected index is checked. getView reuses recycled rows through the holder
 * kept in the view tag.
 */
package com.drabevo.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

public class ChoiceCardAdapter extends BaseAdapter {

	private Context c;
	private String[] data;
	/**
	 * Index into data of the checked row; it starts at the first row.
	 */
	private int selected = 0;

	class viewHoder {
		public TextView tv;
		public RadioButton rb;
	}

	public ChoiceCardAdapter(Context c, String[] data) {
		this.c = c;
		this.data = data;
	}
	public int getSelected() {
		return selected;
	}

	/**
	 * Only stores the index; rows already on screen change only when getView runs for them again.
	 */
	public void setSelected(int selected) {
		this.selected = selected;
	}


	@Override
	public int getCount() {
		return data.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			viewHoder vh = new viewHoder();

			RelativeLayout re = (RelativeLayout) LayoutInflater.from(c).inflate(R.layout.choice_item, null);
			TextView tv = (TextView) re.findViewById(R.id.choice_activ_tv);
			RadioButton rb = (RadioButton) re.findViewById(R.id.choice_activ_radio);
			vh.tv = tv;
			vh.rb = rb;

			convertView = re;
			convertView.setTag(vh);
		}
		// A recycled row already carries its holder, so the view lookups run only when a row is
		// first inflated.
		viewHoder vh = (viewHoder) convertView.getTag();

		vh.tv.setText(data[position]);
		
		// Sets the button both ways because a recycled row may still be checked from an earlier
		// position.
		if (position == selected) {
			vh.rb.setChecked(true);
		} else {
			vh.rb.setChecked(false);
		}


		return convertView;
	}

}
