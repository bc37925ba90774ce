/*
 * Binds a list of either travellers or bank cards into the same two-column row, chosen by the type
 * string given at construction. For "board" each item is cast to GuestBean and for "bank" to
 * BankCardBean, so T must match the type or getView throws ClassCastException. Rows are recycled
 * through a ViewHolder.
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
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.GuestBean;

import java.util.ArrayList;
import java.util.List;

public class InfoManagementAdapter<T> extends BaseAdapter{
	private Context context;
	private List<T> data = new ArrayList<T>();
	private int count = 0;
	private final String BOARD = "board";
	private final String BANK = "bank";
	/**
	 * Any value other than "board" or "bank" leaves the text of a recycled row as it was.
	 */
	private String type;
	public InfoManagementAdapter(Context context,String type,
			List<T> data) {
		this.context = context;
		this.data = data;
		this.type = type;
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
	public View getView(int index, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pad_traveller_list_item,null);
			holder.tvName=(TextView) convertView.findViewById(R.id.pli_tv_name);
			holder.tvIdcard=(TextView) convertView.findViewById(R.id.pli_tv_idcard);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (BOARD.equals(type)) {
			GuestBean guest = (GuestBean) data.get(index);
			holder.tvName.setText(guest.getLkxm());
			holder.tvIdcard.setText(guest.getZjhm());
		} else if(BANK.equals(type)){
			// Bank rows give both columns zero width with weights 42 and 48, so the two columns
			// split the row in that proportion.
			holder.tvName.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 42));
			holder.tvIdcard.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 48));
			BankCardBean bean = (BankCardBean) data.get(index);
			holder.tvName.setText(bean.getBankName());
			holder.tvIdcard.setText(getCardNo(bean.getCardNo()));
		}
		return convertView;
	}
	
	private String getCardNo(String cardno){
		String strCardNo = "";
		// A card of 8 or more characters keeps its first and last four characters with nine
		// asterisks between, so 6222000011112222 becomes 6222*********2222; shorter numbers are
		// shown whole.
		if(cardno.length() >= 8){
			strCardNo = cardno.substring(0, 4) + "*********" + cardno.substring(cardno.length() - 4, cardno.length());
		} else {
			strCardNo = cardno;
		}
		return strCardNo;
	}
	class ViewHolder{
		public TextView tvName;
		public TextView tvIdcard;
	}
}
