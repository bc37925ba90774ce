/*
 * Shows ScoreBean records as rows of pad_score_listitem: each getView call inflates a new row,
 * shades odd-numbered rows gray, and fills the date, score and available score. Both score values
 * go through Common.getIntStrFromDoubleStr. getCount reports the size of the list passed in,
 * independent of the count field that setCount sets.
 */
package com.drabevo.frtravel.app.personalCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.model.member.ScoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分适配器
 * 
 */
public class ScoreAdapter extends BaseAdapter {

	
	private List<ScoreBean> data = new ArrayList<ScoreBean>();;

	private Context context;
	
	private int count  = 0;

	public ScoreAdapter( Context c,List<ScoreBean> scores) {

		this.context = c;

		// Replaces the initial empty list with the caller's list, which must be non-null for
		// getCount to work.
		this.data = scores;
	}
	public void setCount(int count) {
		this.count = count;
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
	public View getView(int index, View v, ViewGroup parent) {

		LinearLayout rl = null;

			// The recycled view v is ignored, so every call inflates a fresh row and no row
			// carries an earlier row's background.
			LayoutInflater inflater = LayoutInflater.from(context);

			rl = (LinearLayout) inflater.inflate(R.layout.pad_score_listitem, null);
			
			LinearLayout llBg = (LinearLayout)rl.findViewById(R.id.item);
			
			// Rows 1, 3, 5 and so on get the gray background; even rows keep the layout's own
			// background.
			if(index % 2 != 0)
				llBg.setBackgroundColor(context.getResources().getColor(R.color.back_gray));
			
			TextView tvDate = (TextView)rl.findViewById(R.id.ppsl_tv_date);
			TextView tvScore = (TextView)rl.findViewById(R.id.ppsl_tv_score);
			TextView tvAvailScore = (TextView)rl.findViewById(R.id.ppsl_tv_avail_score);
			
			ScoreBean bean = data.get(index);
			
			tvDate.setText(bean.getScoreDate());
			tvScore.setText(Common.getIntStrFromDoubleStr(bean.getScore()));
			tvAvailScore.setText(Common.getIntStrFromDoubleStr(bean.getScoreAvailable()));
		
			return rl;

	}

	

}
