/*
 * Adapts a list of city rows, each a map with "cityname" and "cityspell", to a list view with
 * section indexing. getView styles rows by kind: header rows at position 0 and at
 * dataHot.size()+1, letter section rows whose spell is "-1", plain rows, and the highlighted
 * selected row. strs supplies the section labels, and getPositionForSection maps a label to the
 * row that carries it. dataHot must be set before rows are drawn, since its size is read in
 * getView.
 */
package com.beltara.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

import java.util.LinkedHashMap;
import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer{

	
	private Context context;
	private List<LinkedHashMap<String,String>> data;
	
	public List<LinkedHashMap<String, String>> getDataHot() {
		return dataHot;
	}

	public void setDataHot(List<LinkedHashMap<String, String>> dataHot) {
		this.dataHot = dataHot;
	}

	/**
	 * Only its size is used here, to place the second header row. With 10 hot cities, the headers
	 * fall at positions 0 and 11.
	 */
	private List<LinkedHashMap<String,String>> dataHot;
	private String[] strs;
	/**
	 * Position to highlight; because getView also requires selected > 0, the default of 0
	 * highlights nothing.
	 */
	private int selected;
	
	public CityAdapter(Context context, List<LinkedHashMap<String,String>> data) {
		this.context = context;
		this.data = data;
	}

	public String[] getStrs() {
		return strs;
	}


	public void setStrs(String[] strs) {
		this.strs = strs;
	}


	public int getSelected() {
		return selected;
	}


	public void setSelected(int selected) {
		this.selected = selected;
	}


	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}


	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = View.inflate(context, R.layout.city_list_item, null);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		
		// Looked up on every call, including for recycled views, so the holder never serves as a
		// cache here.
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.cli_tv_name);
		String spell = data.get(position).get("cityspell");
		
		// Plain-row padding, 52 px height and colours are reapplied on every call, because a
		// recycled view may still carry header or section styling from an earlier row.
		convertView.setPadding(10, 0, 0, 0);
		convertView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, 52));
		convertView.setBackgroundColor(Color.WHITE);
		viewHolder.tvName.setTextColor(context.getResources().getColor(
				R.color.deep_gray8));
		
		// header rows: the first row and the row after the hot cities
		if(position == 0||position == dataHot.size()+1){
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.tempus_city_gray));
			
			convertView.setPadding(0, 0, 0, 0);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 28));
			((LinearLayout)convertView).setGravity(Gravity.CENTER_VERTICAL);
			viewHolder.tvName.setTextColor(Color.WHITE);
		}
		
		
		// a spell of "-1" marks a letter section row
		if("-1".equals(spell)){
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.new_hui));
			
			convertView.setPadding(0, 0, 0, 0);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, 28));
			((LinearLayout)convertView).setGravity(Gravity.CENTER_VERTICAL);
			viewHolder.tvName.setTextColor(context.getResources().getColor(
					R.color.deep_gray8));
		}
		viewHolder.tvName.setText(data.get(position).get("cityname"));
		
		
		// Applied last so it overrides header and section styling on the chosen row.
		if(position== selected && selected>0){
			convertView.setBackgroundColor(context.getResources().getColor(
					R.color.light_gray2));
			viewHolder.tvName.setTextColor(context.getResources().getColor(
					R.color.tempus_green));
		}
		
		return convertView;
	}
	
	class ViewHolder{
		public TextView tvName;
	}

	@Override
	public Object[] getSections() {
		return strs;
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
        for(int i=0;i<data.size();i++){
            String l=data.get(i).get("cityspell");
            if("-1".equals(l)&&data.get(i).get("cityname").equals(strs[sectionIndex])){
                return i;
            }
            if("热门".equals(data.get(i).get("cityname"))&&strs[sectionIndex].equals("热门")){
            	return 0;
            }
         }
         return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Always reports section 0, whatever the position.
		return 0;
	}

}
