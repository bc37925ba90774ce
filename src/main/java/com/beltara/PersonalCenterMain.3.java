package com.beltara;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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
import com.drabevo.frtravel.model.member.BalanceResponse;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.BankCardResponse;
import com.drabevo.frtravel.model.member.Member;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for the personal center: member details, editing them, and the cash account with
 * balance, bank cards and withdrawal. Each sub-screen is pushed with mHoldView.addNewView and
 * closed with removeNewView.
 */
public class PersonalCenterMain extends TempusActivity implements
		PersonalCenterSelectView.selectChangeListener
{

	private HoldView mHoldView;
	private LinearLayout personalDetail;
	private LinearLayout editPersonalInfo;
	private LinearLayout improvePersonlInfo;
	private LinearLayout cashAccount;
	private LinearLayout returnCashRecord;
	private LinearLayout addBankCard;
	private LinearLayout llGCInfo;
	private OrderDetailsInfo response;
	/**
	 * Shared by the edit screen and the cash screen. Each init method replaces it, and worker
	 * threads read the field only when they send, so replies go to whichever handler was assigned
	 * last.
	 */
	private Handler orderHandler;
	private EditText etName;
	private EditText etIdcard;
	private EditText etEmail;
	private EditText etAddress;
	private EditText etPostcode;
	private TextView tvName;
	private TextView tvIdcard;
	private TextView tvEmail;
	private TextView tvAddress;
	private TextView tvPostcode;
	private TextView tvActualName;
	private EditText mobileNumber;

	private EditText etAmount;

	/**
	 * Last balance reported by the server. It is 0 until message 8 arrives, or when the reported
	 * value fails to parse.
	 */
	private double dblRestAmount = 0;

	private String strOldPassword;
	private String strNewPassword;
	private String strNewPasswordConfirm;

	private List<BankCardBean> bankCardList;

	/**
	 * Id and account name of the bank card picked in the list. They are set only by message 7 and
	 * stay empty until a card is chosen.
	 */
	private String strBankId = "";
	private String strAccountName = "";

	private MyCashAdapter mca;

	/**
	 * Checks a password change before anything is sent. The old password is compared with the
	 * locally held Constant.MEMBER_PASSWORD, not checked by the server.
	 */
	private boolean checkInput2() {
		if (CheckInput.isEmpty(strOldPassword)) {
			DialogHelper.showErrorDialog(this, getString(R.string.old_password_c) + getString(R.string.cannot_empty), true);
			return false;
		}
		if (!strOldPassword.equals(Constant.MEMBER_PASSWORD)) {
			DialogHelper.showErrorDialog(this, getString(R.string.old_password_wrong), true);
			return false;
		}
		// new password must be 6 to 16 characters long
		if (CheckInput.getStrLength(strNewPassword) > 16 || CheckInput.getStrLength(strNewPassword) < 6) {
			DialogHelper.showErrorDialog(this, getString(R.string.new_password_length_check), true);
			return false;
		}
		if (!strNewPassword.equals(strNewPasswordConfirm)) {
			DialogHelper.showErrorDialog(this, getString(R.string.password_check), true);
			return false;
		}
		return true;
	}

	public void initPersonalDetail() {
		View.OnClickListener personalDetailListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case com.drabevo.frtravel.Feiren_HD.R.id.back:
					removeNewView();
					break;
				case com.drabevo.frtravel.Feiren_HD.R.id.edit:
					editPersonalInfo = (LinearLayout) mHoldView
							.addNewView(R.layout.pad_edit_personal_info);
					initEditPersonalInfo();
					break;
				}
			}
		};
		personalDetail.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.back).setOnClickListener(personalDetailListener);
		personalDetail.findViewById(R.id.edit).setOnClickListener(personalDetailListener);

		TextView tvLoginname = (TextView) personalDetail.findViewById(R.id.curAccount);

		TextView tvMobile = (TextView) personalDetail.findViewById(R.id.mobileNumber);

		tvName = (TextView) personalDetail.findViewById(R.id.name);
		tvAddress = (TextView) personalDetail.findViewById(R.id.contactAddress);
		tvIdcard = (TextView) personalDetail.findViewById(R.id.idcardNumber);
		tvEmail = (TextView) personalDetail.findViewById(R.id.email);
		tvPostcode = (TextView) personalDetail.findViewById(R.id.postNumber);

		String strLoginname = "";
		String strMobile = "";
		String strIdcard = "";
		String strName = "";
		String strAddress = "";
		String strPostCode = "";
		String strEmail = "";

		if (Constant.LOGINNAME != null) {
			strLoginname = Constant.LOGINNAME;
		}
		if (Constant.MOBILENO != null) {
			strMobile = Constant.MOBILENO;
		}

		if (Constant.IDCARDNO != null) {
			strIdcard = Constant.IDCARDNO;
		}

		if (Constant.CONTACTADDRESS != null) {
			strAddress = Constant.CONTACTADDRESS;
		}
		if (Constant.POSTCODE != null) {
			strPostCode = Constant.POSTCODE;
		}
		if (Constant.NAME != null) {
			strName = Constant.NAME;
		}
		if (Constant.MEMBER_EMAIL != null) {
			strEmail = Constant.MEMBER_EMAIL;
		}

		
		tvLoginname.setText(strLoginname);
		tvMobile.setText(strMobile);
		tvIdcard.setText(strIdcard);
		tvName.setText(strName);
		tvAddress.setText(strAddress);
		tvPostcode.setText(strPostCode);
		tvEmail.setText(strEmail);
	}

	/**
	 * Fills the edit form from the cached Constant fields. Save runs updateMember on a worker
	 * thread, and the result comes back to orderHandler as message 1 (success) or 2 (error text).
	 */
	public void initEditPersonalInfo() {

		etName = (EditText) editPersonalInfo.findViewById(R.id.name);
		etIdcard = (EditText) editPersonalInfo.findViewById(R.id.idcardNumber);
		etEmail = (EditText) editPersonalInfo.findViewById(R.id.email);
		etAddress = (EditText) editPersonalInfo.findViewById(R.id.contactAddress);
		etPostcode = (EditText) editPersonalInfo.findViewById(R.id.postNumber);

		View.OnClickListener editPersonalInfoListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.back:
						removeNewView();
						break;
					case R.id.complete:
						if (checkInput1()) {
							new Thread(new Runnable() {
								public void run() {
								MemberManage mm = new MemberManage(PersonalCenterMain.this);
								Member m = new Member();
								m.setHyid(Constant.MEMBER_ID);
								m.setLxdz(etAddress.getText().toString().trim());
								// Mobile number is not editable here, so the cached value is sent
								// back unchanged. Region, province, sex and id type are always
								// sent blank.
								m.setSj(Constant.MOBILENO);
								m.setSzdq("");
								m.setSzsf("");
								m.setXb("");
								m.setXm(etName.getText().toString().trim());
								m.setYzbm(etPostcode.getText().toString().trim());
								m.setZjhm(etIdcard.getText().toString().trim());
								m.setZjlx("");
								m.setEmail(etEmail.getText().toString().trim());
								String result = mm.updateMember(m);
								// An empty result means success; any other text is the server's
								// error message.
								if(!"".equals(result)){
									orderHandler.obtainMessage(2,result).sendToTarget();
								}else{
									orderHandler.obtainMessage(1).sendToTarget();
								}
								}
							}).start();
						}
						break;
				}
			}
		};
		editPersonalInfo.findViewById(R.id.back).setOnClickListener(
				editPersonalInfoListener);
		editPersonalInfo.findViewById(R.id.complete).setOnClickListener(
				editPersonalInfoListener);

		// Created on the UI thread, so the Constant updates and view changes below run there and
		// not on the worker thread.
		orderHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// Cached fields are overwritten only after the server accepts the update.
						// The detail screen's text views are then refreshed before this screen
						// closes.
						Constant.IDCARDNO = etIdcard.getText().toString().trim();
						Constant.CONTACTADDRESS = etAddress.getText().toString().trim();
						Constant.POSTCODE = etPostcode.getText().toString().trim();
						Constant.NAME = etName.getText().toString().trim();
						Constant.MEMBER_EMAIL = etEmail.getText().toString().trim();
						ToastMessage.showToast(PersonalCenterMain.this, getString(R.string.save_success));
						tvIdcard.setText(Constant.IDCARDNO);
						tvName.setText(Constant.NAME);
						tvAddress.setText(Constant.CONTACTADDRESS);
						tvPostcode.setText(Constant.POSTCODE);
						tvEmail.setText(Constant.MEMBER_EMAIL);
						removeNewView();
						break;
					case 2:
						DialogHelper.showErrorDialog(PersonalCenterMain.this,(String)msg.obj,true);
						break;
				}
			}
		};

		String strIdcard = "";
		String strName = "";
		String strAddress = "";
		String strPostCode = "";
		String strEmail = "";

		if (Constant.IDCARDNO != null) {
			strIdcard = Constant.IDCARDNO;
		}

		if (Constant.CONTACTADDRESS != null) {
			strAddress = Constant.CONTACTADDRESS;
		}
		if (Constant.POSTCODE != null) {
			strPostCode = Constant.POSTCODE;
		}
		if (Constant.NAME != null) {
			strName = Constant.NAME;
		}
		if (Constant.MEMBER_EMAIL != null) {
			strEmail = Constant.MEMBER_EMAIL;
		}

		etIdcard.setText(strIdcard);
		etName.setText(strName);
		etAddress.setText(strAddress);
		etPostcode.setText(strPostCode);
		etEmail.setText(strEmail);
	}

	/**
	 * Name is required, and id card and email must pass their format checks. Postcode is the only
	 * optional field and is checked only when not empty.
	 */
	private boolean checkInput1() {
		if (CheckInput.isEmpty(etName.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.ho_actual_name_c) + getString(R.string.cannot_empty), true);
			return false;
		}
		if (!CheckInput.isIdCardNo(etIdcard.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.fop_idcard_c) + getString(R.string.format_error), true);
			return false;
		}
		if (!CheckInput.isEmail(etEmail.getText().toString().trim())) {
			DialogHelper.showErrorDialog(this,getString(R.string.pi_email_c) + getString(R.string.format_error), true);
			return false;
		}
		if (!CheckInput.isEmpty(etPostcode.getText().toString().trim())) {
			if (!CheckInput.isPostcode(etPostcode.getText().toString().trim())) {
				DialogHelper.showErrorDialog(this,getString(R.string.pi_postcode_c) + getString(R.string.format_error), true);
				return false;
			}
		}
		return true;
	}

	/**
	 * Loads the balance first (message 8). That message builds the card list adapter, so mca and
	 * llGCInfo exist only after the balance reply.
	 */
	public void initCashAccount() {
		View.OnClickListener cashAccountListener = new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				case com.drabevo.frtravel.Feiren_HD.R.id.back:
					removeNewView();
					break;
				case R.id.returnCashRecord:
					returnCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_returncash_record);
					initReturnCashRecord();
					break;
				case R.id.applyGetCash:
					// Opening the withdrawal section only while it is hidden keeps repeated taps
					// from reloading the bank cards.
					if (llGCInfo.getVisibility() == View.GONE) {
						applyGetCash();
					}
					break;
				case R.id.addBankCard:
					addBankCard = (LinearLayout) mHoldView.addNewView(R.layout.pad_add_bankcard);
					// null opens the form for a new card; the list click passes an existing card
					// instead.
					initAddBankCard(null);
					break;
				case R.id.getCash:
					if (checkInput3())
						doApplyGetCash();
					break;
				}
			}
		};
		cashAccount.findViewById(com.drabevo.frtravel.Feiren_HD.R.id.back).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.returnCashRecord).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.applyGetCash).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.addBankCard).setOnClickListener(cashAccountListener);
		cashAccount.findViewById(R.id.getCash).setOnClickListener(cashAccountListener);

		bankCardList = new ArrayList<BankCardBean>();

		orderHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)){
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(), true);
					}
					break;
				case 7:
					// msg.obj holds the list position as text, for example "2" selects the third
					// card.
					int index = Integer.parseInt(msg.obj.toString());
					BankCardBean bean = bankCardList.get(index);
					strBankId = bean.getId();
					strAccountName = bean.getAccountName();
					break;
				case 8:
					dismissProgressDialog();
					try {
						dblRestAmount = Double.parseDouble(msg.obj.toString());
					} catch (Exception e) {
						dblRestAmount = 0;
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "可用余额数据有误！");
					}

					TextView tvRest = (TextView) cashAccount.findViewById(R.id.totalCash);
					// Balance is shown through Common.getIntStrFromDoubleStr with the yuan unit
					// appended.
					tvRest.setText(Common.getIntStrFromDoubleStr(String.valueOf(dblRestAmount)) + "元");
					etAmount = (EditText) cashAccount.findViewById(R.id.amount);
					llGCInfo = (LinearLayout) cashAccount.findViewById(R.id.llGetCash);

					ListView lvBankCard = (ListView) cashAccount.findViewById(R.id.bankCardList);
					mca = new MyCashAdapter(PersonalCenterMain.this, orderHandler, bankCardList);
					lvBankCard.setAdapter(mca);
					ListViewHelper lh = new ListViewHelper(lvBankCard, mca);
					lh.registerAutoHeight();
					lvBankCard.setSelector(android.R.drawable.list_selector_background);
					lvBankCard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							addBankCard = (LinearLayout) mHoldView
									.addNewView(R.layout.pad_add_bankcard);
							initAddBankCard(bankCardList.get(position));
						}
					});

					break;
				case 9:
					dismissProgressDialog();
					// A null list keeps the cards already shown. Only an empty list shows the
					// no-card hint.
					if (msg.obj != null) {
						bankCardList.clear();
						bankCardList.addAll((List<BankCardBean>) msg.obj);
						mca.notifyDataSetChanged();
					}
					TextView tvNoCardHint = (TextView) cashAccount.findViewById(R.id.noCard);
					TextView tvChooseCard = (TextView) cashAccount.findViewById(R.id.chooseCard);
					LinearLayout llBankCard = (LinearLayout) cashAccount.findViewById(R.id.llBankCard);
					if (bankCardList.size() == 0) {
						tvNoCardHint.setVisibility(View.VISIBLE);
						tvChooseCard.setVisibility(View.GONE);
						llBankCard.setVisibility(View.GONE);
					} else {
						tvNoCardHint.setVisibility(View.GONE);
						tvChooseCard.setVisibility(View.VISIBLE);
						llBankCard.setVisibility(View.VISIBLE);
					}

					break;
				case 10:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,getString(R.string.pc_mc_gc_apply_success));
					removeNewView();
					break;
				}
			}
		};
		showProgresDialog();
		// 获取余额
		new Thread(new Runnable() {
			public void run() {
				try {

					MemberManage query = new MemberManage(PersonalCenterMain.this);
					
					BalanceResponse response = query.queryBalance(Constant.MEMBER_ID);
					
					// A code of "0" means success; any other code forwards the server message as
					// error 2.
					if (!"0".equals(response.getCode())) {
						orderHandler.obtainMessage(2, response.getMessage()).sendToTarget();
					}else{
						orderHandler.obtainMessage(8, response.getBalance()).sendToTarget();
					}
				} catch (RuntimeException e) {
					orderHandler.obtainMessage(2, e.getMessage()).sendToTarget();
				}
			}
		}).start();
	}

	/**
	 * Withdrawal needs a real name and email. If either is an empty string, the user is sent to
	 * complete the profile instead of seeing the withdrawal form.
	 */
	private void applyGetCash() {

		if ("".equals(Constant.NAME) || "".equals(Constant.MEMBER_EMAIL)) {
			improvePersonlInfo = (LinearLayout) mHoldView
					.addNewView(R.layout.pad_improve_personal_info);
			initImprovePersonalInfo();

		} else {
			showDetail();
		}
	}

	private void showDetail() {


		tvActualName = (TextView) cashAccount.findViewById(R.id.actualName);
		tvActualName.setText(Constant.NAME);
		// tvEmail now points at the cash screen's email view. Later writes to tvEmail, such as
		// message 1, update this view instead of the detail screen.
		tvEmail = (TextView) cashAccount.findViewById(R.id.email);
		tvEmail.setText(Constant.MEMBER_EMAIL);

		loadBankCard();

		llGCInfo.setVisibility(View.VISIBLE);
	}

	/**
	 * Reply arrives as message 9 (card list) or 2 (error). Message 9 calls mca, so this must run
	 * only after the balance reply has created the adapter.
	 */
	private void loadBankCard() {

		showProgresDialog();

		// 查询银行卡
		new Thread(new Runnable() {
			public void run() {

				LoginData ld = new LoginData(PersonalCenterMain.this, false);
				BankCardResponse response = ld.loadBankCards();
				if (!"0".equals(response.getCode())) {
					orderHandler.obtainMessage(2, response.getMessage())
							.sendToTarget();
				} else {
					orderHandler.obtainMessage(9, response.getBankCardList())
							.sendToTarget();
				}

			}
		}).start();

	}



}
