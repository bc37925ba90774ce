/*
 * Lists withdrawal records. Each row is inflated fresh, odd positions are shaded gray, and the
 * date, amount, masked card number and status come from the GetCashBean at that position. The
 * private helpers turn raw strings into display text and keep the raw value when a mapping fails.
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
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.model.member.GetCashBean;

import java.util.ArrayList;
import java.util.List;

public class GetCashAdapter extends BaseAdapter {
	private Context context;
	private List<GetCashBean> data = new ArrayList<GetCashBean>();
	public GetCashAdapter(Context context,
			List<GetCashBean> data) {
		this.context = context;
		this.data = data;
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
	public View getView(int index, View convertView, ViewGroup parent) {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pad_getcash_listitem, null);
		LinearLayout item = (LinearLayout) ll.findViewById(R.id.item);
		if(index%2!=0){
			item.setBackgroundColor(context.getResources().getColor(R.color.back_gray));
		}
		TextView tvDate = (TextView) ll.findViewById(R.id.ppgli_tv_date);
		TextView tvAmount = (TextView) ll.findViewById(R.id.ppgli_tv_amount);
		TextView tvCardNo = (TextView) ll.findViewById(R.id.ppgli_tv_card_no);
		TextView tvStatus = (TextView) ll.findViewById(R.id.ppgli_tv_status);
		GetCashBean bean = data.get(index);
		tvDate.setText(getDate(bean.getDate()));
		tvAmount.setText("￥" + Common.getIntStrFromDoubleStr(bean.getMoney()));
		tvCardNo.setText(getCardNo(bean.getCardNo()));
		tvStatus.setText(getState(bean.getStatus()));
		return ll;
	}
	
	/**
	 * 获得提现日期
	 * @param date
	 * @return
	 */
	private String getDate(String date){
		// The literal "anyType{}" is shown as an empty date. Other values longer than 10
		// characters are cut by Common.getDatePart(date, 0, 10).
		if("anyType{}".equals(date)){
			date = "";
		}else if(date.length()>10){
			date = Common.getDatePart(date, 0, 10);
		}
		return date;
	}
	/**
	 * 获得提现状态
	 * @param state
	 * @return
	 */
	private String getState(String state){
		// A non-numeric state or an index outside Constant.GETCASH_STATE throws, the exception is
		// ignored, and the raw state text is returned.
		try {
			state = Constant.GETCASH_STATE[Integer.parseInt(state)];
		} catch (Exception e) {
		}
		return state;
	}
	
	/**
	 * 获得卡号
	 * @param cardno
	 * @return
	 */
	private String getCardNo(String cardno){
		String strCardNo = "";
		// A number of 8 or more characters keeps its first and last four characters around one
		// asterisk, so 6222000011112222 becomes 6222*2222; shorter numbers are shown whole.
		if(cardno.length() >= 8){
			strCardNo = cardno.substring(0, 4) + "*" + cardno.substring(cardno.length() - 4, cardno.length());
		} else {
			strCardNo = cardno;
		}
		return strCardNo;
	} 
}
