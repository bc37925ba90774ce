/*
 * Backs a list of names in which each row shows a check box labelled with the name, plus an edit
 * link. Checked states live in the public isSelected map, keyed by row position; the adapter only
 * reads that map when binding a row, so callers tick rows by writing to it. Tapping a row's edit
 * link pushes the edit_hotelpeeson layout onto the shared HoldView. If a listener was set through
 * setEditName, it then receives the new panel root, that HoldView and the row position.
 */
package com.drabevo.hotel;

import java.util.ArrayList;
import java.util.HashMap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

/**
 * 常用入住人列表：每行一个勾选框和姓名，点“编辑”时在 HoldView 上打开编辑面板
 */
public class MyAdapter extends BaseAdapter {

	public interface editHotelNameListener {
		void editHotelName(LinearLayout root, HoldView view, int position);
	}

	public static class ViewHolder {
		public CheckBox cBox;
		public TextView editPersonName;
	}

	/**
	 * Needs an entry for every position that gets drawn, because getView unboxes the value. The
	 * constructor puts false only for the items present at construction time.
	 */
	public HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();

	private ArrayList<String> list;

	private LayoutInflater inflater;

	private HoldView holdView;

	private editHotelNameListener editName;

	public MyAdapter(Context context, ArrayList<String> list, HoldView holdView) {
		this.list = list;
		this.holdView = holdView;
		this.inflater = LayoutInflater.from(context);
		for (int i = 0; i < list.size(); i++) {
			isSelected.put(i, false);
		}
	}

	public void setEditName(editHotelNameListener editName) {
		this.editName = editName;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.vlist, null);
			holder = new ViewHolder();
			holder.cBox = (CheckBox) convertView.findViewById(R.id.cb);
			holder.editPersonName = (TextView) convertView.findViewById(R.id.editPersonName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.cBox.setText(list.get(position));
		holder.cBox.setChecked(isSelected.get(position));
		// The listener is replaced on every bind, so a recycled row always reports the position it
		// currently shows.
		holder.editPersonName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The cast needs the root of edit_hotelpeeson to be a LinearLayout.
				LinearLayout root = (LinearLayout) holdView.addNewView(R.layout.edit_hotelpeeson);
				if (editName != null) {
					editName.editHotelName(root, holdView, position);
				}
			}
		});
		return convertView;
	}
}
