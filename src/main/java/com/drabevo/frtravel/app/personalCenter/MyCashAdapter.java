/*
 * Lists bank cards, each with a radio button, and makes those buttons act as one single-choice
 * group across rows. Each bound button is kept in alButtons at its position. Checking one unchecks
 * the rest, records selectedIndex, and sends message 7 with the position as a string to the
 * handler that was passed in. While nothing has been chosen, a card whose state is "1" is checked
 * by default.
 */
package com.drabevo.frtravel.app.personalCenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.member.BankCardBean;

import java.util.ArrayList;
import java.util.List;

public class MyCashAdapter extends BaseAdapter {
	private Context context;
	private List<BankCardBean> data = new ArrayList<BankCardBean>();
	private Handler handler;
	private ArrayList<RadioButton> alButtons = new ArrayList<RadioButton>();
	/**
	 * -1 means no card has been chosen yet, which is what allows the default card to check itself.
	 */
	private int selectedIndex = -1;
	public MyCashAdapter(Context context,Handler handler,
			List<BankCardBean> data) {
		this.context = context;
		this.handler = handler;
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
	public View getView(final int index, View convertView, ViewGroup parent) {
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pad_bankcard_listitem, null);
		RadioButton rb = (RadioButton) ll.findViewById(R.id.ppmli_rb);
		TextView tvBankName = (TextView) ll.findViewById(R.id.ppmli_tv_bankname);
		TextView tvCardNo = (TextView) ll.findViewById(R.id.ppmli_tv_cardno);
		TextView tvName = (TextView) ll.findViewById(R.id.ppmli_tv_name);
		BankCardBean bean = data.get(index);
		tvBankName.setText(bean.getBankName());
		tvCardNo.setText(getCardNo(bean.getCardNo()));
		tvName.setText(bean.getAccountName());
		rb.setTag(String.valueOf(index));	//为radiobutton设置tag
		//将radiobutton按位置放入radiobutton集合
		if (index>=alButtons.size()) {
			alButtons.add(rb);
		}else{
			alButtons.remove(index);
			alButtons.add(index, rb);
		}
		// Unchecks every tracked button, then rechecks the one that was tapped, so only that one
		// stays checked.
		CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton v, boolean isChecked) {
				final RadioButton temp = (RadioButton) v;
				if(isChecked){
					for(int i = 0 ; i < alButtons.size() ; i++){
						alButtons.get(i).setChecked(false);
					}
					temp.setChecked(true);
					selectedIndex = index;
					handler.obtainMessage(7, temp.getTag().toString()).sendToTarget();
				}
			}
		};
		// A redrawn row of the chosen card is checked before the listener is set, so no message 7.
		if (index == selectedIndex) {
			rb.setChecked(true);
		}
		rb.setOnCheckedChangeListener(changeListener);
		//设置默认银行卡
		if(selectedIndex < 0 && "1".equals(bean.getState())){
			rb.setChecked(true);
		}
		return ll;
	}
	
	private String getCardNo(String cardno){
		String strCardNo = "";
		if(cardno.length() >= 8){
			strCardNo = cardno.substring(0, 4) + "*********" + cardno.substring(cardno.length() - 4, cardno.length());
		} else {
			strCardNo = cardno;
		}
		return strCardNo;
	}
}
