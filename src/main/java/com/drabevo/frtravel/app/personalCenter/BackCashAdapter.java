/*
 * Lists cash-back records. Each getView call inflates a fresh row, shades odd positions, and fills
 * in date, business type, income and balance from the BackCashBean at that position. The private
 * helpers reshape raw strings for display and keep the raw value when they cannot.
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
import com.drabevo.frtravel.model.member.BackCashBean;

import java.util.ArrayList;
import java.util.List;

public class BackCashAdapter extends BaseAdapter {
	private Context context;
	private List<BackCashBean> data = new ArrayList<BackCashBean>();
	public BackCashAdapter(Context context,
			List<BackCashBean> data) {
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
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pad_returncash_listitem, null);
		LinearLayout item = (LinearLayout) ll.findViewById(R.id.item);
		if(index%2!=0){
			item.setBackgroundColor(context.getResources().getColor(R.color.back_gray));
		}
		TextView tvDate = (TextView) ll.findViewById(R.id.ppbl_tv_date);
		TextView tvBusinessType = (TextView) ll.findViewById(R.id.ppbl_tv_business_type);
		TextView tvIncome = (TextView) ll.findViewById(R.id.ppbl_tv_income);
		TextView tvBalance = (TextView) ll.findViewById(R.id.ppbl_tv_balance);
		BackCashBean bean = data.get(index);
		tvDate.setText(getDate(bean.getExchargeDate()));
		tvBusinessType.setText(getBusinessType(bean.getBusinessType()));
		tvIncome.setText("￥" + Common.getIntStrFromDoubleStr(bean.getIncome()));
		tvBalance.setText("￥" + Common.getIntStrFromDoubleStr(bean.getBalance()));
		return ll;
	}
	
	/**
	 * Strings longer than 10 characters are cut with Common.getDatePart(date, 0, 10), and shorter
	 * or empty ones pass through unchanged; a null date throws on length().
	 */
	private String getDate(String date){
		if(date.length()>10){
			date = Common.getDatePart(date, 0, 10);
		}
		return date;
	}
	
	/**
	 * Parses the code as an index into Constant.BACKCASH_BUSINESS_TYPE. A non-numeric code or an
	 * index outside the array throws, the exception is swallowed, and the raw code is shown.
	 */
	private String getBusinessType(String businessType){
		try {
			businessType = Constant.BACKCASH_BUSINESS_TYPE[Integer.parseInt(businessType)];
		} catch (Exception e) {
		}
		return businessType;
	}
}
