package com.beltara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.MyCashAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ListViewHelper;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.BankCardResponse;
import com.drabevo.frtravel.model.member.GetCashApplyBean;
import com.drabevo.frtravel.model.member.Member;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import java.util.List;

/**
 * Activity for the personal center. Each panel setup assigns its own Handler to orderHandler, and
 * background threads post their results to whichever handler was assigned last.
 */
public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener {
	private OrderDetailsInfo response;
	
	private Handler orderHandler = null;
	
	private LinearLayout cashAccount, improvePersonlInfo;
	private LinearLayout llGCInfo;
	
	//  个人信息修改
	private TextView tvActualName, tvEmail;
	private EditText etName, etEmail;
	
	//  提现
	private List<BankCardBean> bankCardList;
	private MyCashAdapter mca;
	private double dblRestAmount = 0, dblActualCash = 0, dblCharger = 0;
	private String strBankId = "";
	private String strAccountName = "";
	private EditText etAmount;

	/** 我的钱包 */
	private void reloadBankCard() {
		// Message codes: 2 is error text, 7 is the selected card index as a string, 8 is the
		// available balance, 9 is the bank card list and 10 is a successful cash application.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				case 7:
				{
					// 选中的银行卡位置
					int index = Integer.parseInt(msg.obj.toString());
					BankCardBean bcb = bankCardList.get(index);
					strBankId = bcb.getId();
					strAccountName = bcb.getAccountName();
				}
					break;
				case 8:
				{
					dismissProgressDialog();
					
					try {
						// If the balance cannot be parsed it becomes 0, so every amount then fails
						// the balance check in checkInput3.
						dblRestAmount = Double.parseDouble(msg.obj.toString());
					} catch (Exception ex) {
						dblRestAmount = 0;
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "可用余额数据有误！");
					}
					
					TextView tvRest = (TextView)cashAccount.findViewById(R.id.totalCash);
					tvRest.setText(Common.getIntStrFromDoubleStr(String.valueOf(dblRestAmount)) + "元");
					
					etAmount = (EditText)cashAccount.findViewById(R.id.amount);
					
					llGCInfo = (LinearLayout)cashAccount.findViewById(R.id.llGetCash);
					
					ListView lvBankCard = (ListView)cashAccount.findViewById(R.id.bankCardList);
					// The adapter gets this handler so that row selections come back as message 7.
					mca = new MyCashAdapter(PersonalCenterMain.this, orderHandler, bankCardList);
					lvBankCard.setAdapter(mca);
					
					ListViewHelper myh = new ListViewHelper(lvBankCard, mca);
					myh.registerAutoHeight();
				}
					break;
				case 9:
				{
					dismissProgressDialog();
					if (msg.obj != null) {
						// The list is refilled in place rather than replaced, so it stays the same
						// instance the adapter was built with. When obj is null the old contents
						// are kept, but the visibility below is still updated.
						bankCardList.clear();
						bankCardList.addAll((List<BankCardBean>)msg.obj);
						mca.notifyDataSetChanged();
					}
					
					TextView tvNoCardHint = (TextView)cashAccount.findViewById(R.id.noCard);
					TextView tvChooseCard = (TextView)cashAccount.findViewById(R.id.chooseCard);
					LinearLayout llBankCard = (LinearLayout)cashAccount.findViewById(R.id.llBankCard);
					if (bankCardList.size() == 0) {
						tvNoCardHint.setVisibility(View.VISIBLE);
						tvChooseCard.setVisibility(View.GONE);
						llBankCard.setVisibility(View.GONE);
					} else {
						tvNoCardHint.setVisibility(View.GONE);
						tvChooseCard.setVisibility(View.VISIBLE);
						llBankCard.setVisibility(View.VISIBLE);
					}
				}
					break;
				case 10:
					dismissProgressDialog();
					
					ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.pc_mc_gc_apply_success));
					
					removeNewView();
					
					break;
				}
				
			}
		};
		
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				LoginData ld = new LoginData(PersonalCenterMain.this, false);
				BankCardResponse bcrp = null;
				bcrp = ld.loadBankCards();
				// Code "0" means success. Any other code shows the server message through message
				// 2.
				if (!"0".equals(bcrp.getCode())) {
					orderHandler.obtainMessage(2, bcrp.getMessage()).sendToTarget();
				} else {
					orderHandler.obtainMessage(9, bcrp.getBankCardList()).sendToTarget();
				}
			}
		}).start();
	}
	
	/**
	 * 申请提现
	 */
	private boolean checkInput3() {
		// Checks run in order: not empty, numeric, at least 150, within balance, card selected,
		// account name equal to Constant.NAME. Each failure shows its own dialog, and true is
		// returned only when all checks pass.
		boolean ret = false;
		
		if (CheckInput.isEmpty(etAmount.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_gc_amount_c) + getString(R.string.cannot_empty), true);
		} else {
			double dblAmount = 0;
			try {
				dblAmount = Double.parseDouble(etAmount.getText().toString().trim());
			} catch (Exception ex) {
				DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_gc_amount_c) + getString(R.string.must_int), true);
				return ret;
			}
			
			if (dblAmount < 150) {
				DialogHelper.showErrorDialog(this, "提现金额不得少于150", true);
				return ret;
			} else if (dblAmount < 30) {
				dblCharger = 2.0;
			}
			
			// An amount equal to the balance is accepted.
			if (dblAmount > dblRestAmount) {
				DialogHelper.showErrorDialog(this, "当前可用余额不足，提现失败", true);
				return ret;
			} else {
				// For example, an amount of 200 with a charge of 0 gives an actual cash value of
				// 200.
				dblActualCash = dblAmount - dblCharger;
				
				if ("".equals(strBankId)) {
					DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_select_bankcard), true);
				} else {
					// The card's account name must match the member's name exactly.
					if ("".equals(strAccountName) || !strAccountName.equals(Constant.NAME)) {
						DialogHelper.showErrorDialog(this, getString(R.string.pc_mc_name_equals_amountname), true);
					} else {
						ret = true;
					}
				}
			}
		}
		
		return ret;
	}
	
	/** 执行申请提现 */
	private void doApplyGetCash() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.pc_mc_gc_ensure_apply));
		ab.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showProgresDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						GetCashApplyBean gcab = new GetCashApplyBean();
						// The balance sent equals rest minus amount. For example, rest 500 and
						// amount 200 with charge 0 give 300. Money sent is actual plus charge,
						// which is the amount entered.
						gcab.setBalance(String.valueOf((dblRestAmount - dblActualCash - dblCharger)));
						gcab.setBankId(strBankId);
						gcab.setCharger(String.valueOf(dblCharger));
						gcab.setMemberId(Constant.MEMBER_ID);
						gcab.setMoney(String.valueOf(dblActualCash + dblCharger));
						gcab.setMoneySJ(String.valueOf(dblActualCash));
						gcab.setRate("0");
						gcab.setRemark("");
						
						MemberManage mm = new MemberManage(PersonalCenterMain.this);
						String result = mm.applyGetCash(gcab);
						// An empty result means success. Otherwise the result is the error text.
						if (!"".equals(result)) {
							orderHandler.obtainMessage(2, result).sendToTarget();
						} else {
							orderHandler.obtainMessage(10).sendToTarget();
						}
					}
				}).start();
			}
		});
		ab.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		ab.create().show();
		
	}
	
	/** 个人信息修改 */
	public void initImprovePersonalInfo() {
		View.OnClickListener improveListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.complete:
					if (checkInput4()) {
						updateMemberInfo();
					}
					break;
				}
			}
		};
		
		// This replaces the current handler. Message 1 means the save succeeded and 2 means an
		// error.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.save_success));
					removeNewView();
					// These views are looked up in cashAccount, not in the edit panel.
					tvActualName = (TextView)cashAccount.findViewById(R.id.actualName);
					tvActualName.setText(Constant.NAME);
					
					tvEmail = (TextView)cashAccount.findViewById(R.id.email);
					tvEmail.setText(Constant.MEMBER_EMAIL);
					
					// After this call orderHandler is the bank-card handler, so later results are
					// handled there.
					reloadBankCard();
					llGCInfo.setVisibility(View.VISIBLE);
					break;
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				}
			}
		};
		
		improvePersonlInfo.findViewById(R.id.back).setOnClickListener(improveListener);
		improvePersonlInfo.findViewById(R.id.complete).setOnClickListener(improveListener);
		
		etName = (EditText)improvePersonlInfo.findViewById(R.id.name);
		etEmail = (EditText)improvePersonlInfo.findViewById(R.id.email);
		
		etName.setText(Constant.NAME);
		etEmail.setText(Constant.MEMBER_EMAIL);
	}
	
	private boolean checkInput4() {
		boolean ret = false;
		
		if (CheckInput.isEmpty(etName.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.ho_actual_name_c) + getString(R.string.cannot_empty), true);
		} else if (!CheckInput.isEmail(etEmail.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this, getString(R.string.pi_email_c) + getString(R.string.format_error), true);
		} else {
			ret = true;
		}
		
		return ret;
	}
	
	private void updateMemberInfo() {
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				MemberManage mm = new MemberManage(PersonalCenterMain.this);
				Member m = new Member();
				m.setHyid(Constant.MEMBER_ID);
				m.setLxdz(Constant.CONTACTADDRESS);
				m.setSj(Constant.MOBILENO);
				m.setSzdq("");
				m.setSzsf("");
				m.setXb("");
				m.setXm(etName.getText().toString().trim());
				m.setYzbm(Constant.POSTCODE);
				m.setZjhm(Constant.IDCARDNO);
				m.setZjlx("");
				m.setEmail(etEmail.getText().toString().trim());
				
				String result = mm.updateMember(m);
				if (!"".equals(result)) {
					orderHandler.obtainMessage(2, result).sendToTarget();
				} else {
					// The shared Constant fields change only after the server accepts the update.
					// They are set before message 1, so the handler displays the new values.
					Constant.NAME = etName.getText().toString().trim();
					Constant.MEMBER_EMAIL = etEmail.getText().toString().trim();
					orderHandler.obtainMessage(1).sendToTarget();
				}
			}
		}).start();
	}
}
