/*
 * Auto-complete adapter that keeps its own full copy of the items. When filtering, it shows each
 * item whose toString contains the typed text anywhere, not only at the start; a null constraint
 * keeps every item. publishResults swaps the visible contents for the matches.
 */
package com.drabevo.hotel;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * 自动完成用的适配器：包含输入文字的项都作为候选
 */
public class MyArrayAdapter<T> extends ArrayAdapter<T> {

	private List<T> all;

	public MyArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
		// Passes super a fresh empty list, so the visible list is separate from all. Filtering can
		// then clear it without losing the full set.
		super(context, resource, textViewResourceId, new ArrayList<T>());
		all = objects == null ? new ArrayList<T>() : new ArrayList<T>(objects);
		addAll(all);
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			protected FilterResults performFiltering(CharSequence prefix) {
				List<T> list = new ArrayList<T>();
				for (T t : all) {
					if (prefix == null || t.toString().contains(prefix)) {
						list.add(t);
					}
				}
				FilterResults results = new FilterResults();
				results.values = list;
				results.count = list.size();
				return results;
			}

			@SuppressWarnings("unchecked")
			protected void publishResults(CharSequence constraint, FilterResults results) {
				clear();
				addAll((List<T>) results.values);
				notifyDataSetChanged();
			}
		};
	}
}
