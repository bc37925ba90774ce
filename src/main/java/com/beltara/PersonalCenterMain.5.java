package com.beltara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.FavoritesHotelAdapter;
import com.drabevo.frtravel.app.personalCenter.ScoreAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ListViewHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.SpinnerHelper;
import com.drabevo.frtravel.app.util.StaticData;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.model.member.ScoreBean;
import com.drabevo.frtravel.model.member.ScoreInputBean;
import com.drabevo.frtravel.model.member.ScoreResponse;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import com.drabevo.frtravel.net.member.ScoreManage;

import java.util.ArrayList;

/**
 * Personal center screen. The bank card form and the score list each assign orderHandler when they
 * are set up, so background results go to whichever of them was set up last.
 */
public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener{
	private HoldView mHoldView;

	private LinearLayout scoreLists;
	private LinearLayout scoreDetail;
	private LinearLayout addBankCard;

	private FavoritesHotelAdapter adapter;
	private Handler orderHandler;
	private OrderDetailsInfo response;

	// 银行卡新增和编辑
	private View vFooter;
	private String strEditType;
	private ArrayList<String> cardType;
	private int intAllCount;
	private Spinner spBank;
	private Spinner spCardType;
	private Spinner spProvince;
	private Spinner spCity;
	private Spinner spMonth;
	private Spinner spYear;

	private EditText etCardNo;
	private EditText etAccountName;
	private EditText etBranch;
	private EditText etIdCard;
	private EditText etCvv1;
	private EditText etCvv2;

	private CheckBox cbDefault;

	/**
	 * bb == null opens an empty form for a new card with the delete button hidden. Otherwise the
	 * form is prefilled from bb for editing.
	 */
	public void initAddBankCard(final BankCardBean bb) {
		View.OnClickListener addBankCardListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.pmbd_tv_cvv1_hint:
					showHintPic(getResources().getDrawable(R.drawable.cvv1));
					break;
				case R.id.pmbd_tv_cvv2_hint:
					showHintPic(getResources().getDrawable(R.drawable.cvv2));
					break;
				case R.id.pmbd_btn_save:
					if (checkInput5()) {
						HandleBank(bb);
					}
					break;
				case R.id.pmbd_btn_delete:
					DeleteBank(bb);
					break;
				default:
					break;
				}
			}

		};

		addBankCard.findViewById(R.id.back).setOnClickListener(
				addBankCardListener);

		if (bb == null) {
			strEditType = "new";
		} else {
			strEditType = "edit";
		}

		spBank = (Spinner) addBankCard.findViewById(R.id.sp_bank);
		spCardType = (Spinner) addBankCard.findViewById(R.id.sp_cardType);
		spCity = (Spinner) addBankCard.findViewById(R.id.sp_city);
		spProvince = (Spinner) addBankCard.findViewById(R.id.sp_province);
		spYear = (Spinner) addBankCard.findViewById(R.id.pmbd_sp_year);
		spMonth = (Spinner) addBankCard.findViewById(R.id.pmbd_sp_month);
		etCardNo = (EditText) addBankCard.findViewById(R.id.cardNumber);
		etAccountName = (EditText) addBankCard.findViewById(R.id.accounter);
		etIdCard = (EditText) addBankCard.findViewById(R.id.idcardNumber);
		etCvv1 = (EditText) addBankCard.findViewById(R.id.pmbd_et_cvv1);
		etCvv2 = (EditText) addBankCard.findViewById(R.id.pmbd_et_cvv2);
		etBranch = (EditText) addBankCard.findViewById(R.id.siteName);
		final LinearLayout llCreditCard = (LinearLayout) addBankCard
				.findViewById(R.id.pmbd_ll_credit_card);
		TextView tvCvv1Hint = (TextView) addBankCard
				.findViewById(R.id.pmbd_tv_cvv1_hint);
		TextView tvCvv2Hint = (TextView) addBankCard
				.findViewById(R.id.pmbd_tv_cvv2_hint);
		cbDefault = (CheckBox) addBankCard.findViewById(R.id.pmbd_cb_default);
		// The box is checked only when state is "1".
		if (bb != null)
			cbDefault.setChecked("1".equals(bb.getState()));

		Button btnSave = (Button) addBankCard.findViewById(R.id.pmbd_btn_save);
		Button btnDelete = (Button) addBankCard
				.findViewById(R.id.pmbd_btn_delete);

		if ("edit".equals(strEditType)) {
			etCardNo.setText(bb.getCardNo());
			etAccountName.setText(bb.getAccountName());
			etIdCard.setText(bb.getIdCard());
			// CVV values are prefilled only for stored card type "2".
			if ("2".equals(bb.getCardType())) {
				etCvv1.setText(bb.getCvv1());
				etCvv2.setText(bb.getCvv2());
			}
			etBranch.setText(bb.getBranch());
		} else {
			btnDelete.setVisibility(View.GONE);
		}

		tvCvv1Hint.setOnClickListener(addBankCardListener);
		tvCvv2Hint.setOnClickListener(addBankCardListener);
		btnSave.setOnClickListener(addBankCardListener);
		btnDelete.setOnClickListener(addBankCardListener);

		// 网络查询用的handle
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Background results arrive here. 2 carries an error text, 5 means saved and 6
				// means deleted. After 5 or 6 the form is closed and the card list is reloaded.
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(),
								true);
					break;
				case 5:
					dismissProgressDialog();
					setResult(RESULT_OK);
					ToastMessage.showToast(PersonalCenterMain.this,
							getString(R.string.save_success));
					removeNewView();
					reloadBankCard();
					break;
				case 6:
					dismissProgressDialog();
					setResult(RESULT_OK);
					ToastMessage.showToast(PersonalCenterMain.this,
							getString(R.string.delete_success));
					removeNewView();
					reloadBankCard();
					break;
				}
			}
		};

		String[] cardType = getResources().getStringArray(R.array.bank_card_type);
		String DEFAULT_BANK = "平安银行";
		int currentYear = Common.getCurrentYear();
		ArrayList<String> yearSource = new ArrayList<String>();
		// This yields 20 expiry years, from the current year Y through Y+19.
		for (int i = currentYear; i < currentYear + 20; i++) {
			yearSource.add(String.valueOf(i));
		}

		final StaticData sd = new StaticData(PersonalCenterMain.this);
		SpinnerHelper shProvince = new SpinnerHelper(spProvince,	sd.getProvince(), this).bindSpinner();
		SpinnerHelper shCardType = new SpinnerHelper(spCardType, getResources().getStringArray(R.array.bank_card_type),this).bindSpinner();
		if ("new".equals(strEditType)){
			new SpinnerHelper(spBank, sd.getBank(), this).bindSpinner()
					.setSelectedItem(DEFAULT_BANK);
			new SpinnerHelper(spYear, yearSource, this)
					.bindSpinnerByList();
			new SpinnerHelper(spMonth,
					getResources().getStringArray(R.array.month), this)
					.bindSpinner();} else {
			new SpinnerHelper(spBank, sd.getBank(), this).bindSpinner()
					.setSelectedItem(bb.getBankName());
			new SpinnerHelper(spYear, yearSource, this)
					.bindSpinnerByList().setSelectedItemByList(
							bb.getValidYear());
			new SpinnerHelper(spMonth,
					getResources().getStringArray(R.array.month), this)
					.bindSpinner().setSelectedItem(bb.getValidMonth());}

		spCardType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v,
					int position, long arg3) {
				TextView tv = (TextView) v;
				if (tv != null) {
					tv.setTextColor(Color.BLACK);
				}
				// Position 0 hides the credit card block, and every other position shows it.
				if (position == 0) {
					llCreditCard.setVisibility(View.GONE);
				} else {
					llCreditCard.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		try {
			// For a new card bb is null, so this throws and the catch leaves the card type spinner
			// on its first entry. For an edit, stored type "2" selects cardType[1].
			shCardType.setSelectedItem(cardType[Integer.parseInt(bb
					.getCardType()) - 1]);
		} catch (Exception e) {

		}

		spProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View v, int arg2,
					long arg3) {
				TextView tv = (TextView) v;
				if (tv != null) {
					tv.setTextColor(Color.BLACK);
					// Each province change rebinds the city spinner with that province's cities.
					// In edit mode bb's city is also selected.
					if ("new".equals(strEditType)) {
						new SpinnerHelper(spCity, sd
								.getCityByProvince(tv.getText().toString()
										.trim()), PersonalCenterMain.this)
								.bindSpinner();
					} else {
						new SpinnerHelper(spCity, sd
								.getCityByProvince(tv.getText().toString()
										.trim()), PersonalCenterMain.this)
								.bindSpinner().setSelectedItem(bb.getCity());
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// This runs after the province listener is registered, so the listener rebuilds the city
		// list for the stored province and then selects bb's city.
		if (bb != null) {
			shProvince.setSelectedItem(bb.getProvince());
		}
	}

	/**
	 * Validates the fields in order, shows a dialog for the first one that fails, and returns
	 * false. Returns true only when every check passes.
	 */
	private boolean checkInput5() {
		if (!CheckInput.isBankCard(etCardNo.getText().toString().trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pi_gc_card_no_c)
							+ getString(R.string.format_error), true);
		} else if (CheckInput.isEmpty(etAccountName.getText().toString()
				.trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pm_bc_accounter_c)
							+ getString(R.string.cannot_empty), true);
		} else if (!CheckInput.isIdCardNo(etIdCard.getText().toString().trim())) {
			DialogHelper.showErrorDialog(PersonalCenterMain.this,
					getString(R.string.pm_bc_idcard_no_c)
							+ getString(R.string.format_error), true);
		} else {
			// CVV fields are checked only for card type position 1. They must be integers of
			// length 4 and 3 respectively.
			if (spCardType.getSelectedItemPosition() == 1) {
				if (!CheckInput.isIntLength(etCvv1.getText().toString().trim(),
						4)) {
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							getString(R.string.pm_bc_cvv1_c)
									+ getString(R.string.format_error), true);
					return false;
				} else if (!CheckInput.isIntLength(etCvv2.getText().toString()
						.trim(), 3)) {
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							getString(R.string.pm_bc_cvv2_c)
									+ getString(R.string.format_error), true);
					return false;
				}
			}
			if (CheckInput.isEmpty(etBranch.getText().toString().trim())) {
				DialogHelper.showErrorDialog(PersonalCenterMain.this,
						getString(R.string.pm_bc_site_name_c)
								+ getString(R.string.cannot_empty), true);
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows the given picture in a dialog. The close button adds no action beyond the dialog's
	 * default dismissal.
	 */
	private void showHintPic(Drawable drawable) {
		AlertDialog.Builder d = new AlertDialog.Builder(this);
		ImageView iv = new ImageView(this);
		iv.setBackgroundDrawable(drawable);
		d.setTitle("示意图");
		d.setView(iv);
		d.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		d.create().show();
	}

	private void HandleBank(final BankCardBean bb) {
		showProgresDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				BankCardBean bean = new BankCardBean();
				bean.setAccountName(etAccountName.getText().toString().trim());
				bean.setBankName(spBank.getSelectedItem().toString());
				bean.setBranch(etBranch.getText().toString().trim());
				bean.setCardNo(etCardNo.getText().toString().trim());
				// The stored card type is the spinner position plus one: position 0 gives "1" and
				// position 1 gives "2". The form reads type "2" back as the card with CVV fields,
				// and validation and the expiry and CVV fields here depend on position 1.
				bean.setCardType(String.valueOf((spCardType
						.getSelectedItemPosition() + 1)));
				bean.setCity(spCity.getSelectedItem().toString());
				if (spCardType.getSelectedItemPosition() == 1) {
					bean.setValidMonth(spMonth.getSelectedItem().toString());
					bean.setValidYear(spYear.getSelectedItem().toString());
					bean.setCvv1(etCvv1.getText().toString().trim());
					bean.setCvv2(etCvv2.getText().toString().trim());
				}
				bean.setIdCard(etIdCard.getText().toString().trim());
				bean.setProvince(spProvince.getSelectedItem().toString());
				bean.setState(cbDefault.isChecked() ? "1" : "2");
				MemberManage manager = new MemberManage(PersonalCenterMain.this);
				String result;
				// New cards are attached to Constant.MEMBER_ID. Edits reuse bb's id, so bb must be
				// non-null here.
				if ("new".equals(strEditType)) {
					bean.setMemberId(Constant.MEMBER_ID);
					result = manager.addBankCard(bean);
				} else {
					bean.setId(bb.getId());
					result = manager.updateBankCard(bean);
				}
				// An empty result string means success. Any other text is shown as the error
				// message through message 2.
				if (!"".equals(result)) {
					orderHandler.obtainMessage(2, result).sendToTarget();
				} else {
					orderHandler.obtainMessage(5).sendToTarget();
				}
			}
		}).start();
	}

	private void DeleteBank(final BankCardBean bb) {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle(getString(R.string.hint));
		ab.setMessage(getString(R.string.ensure_delete));
		ab.setPositiveButton(getString(R.string.ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						showProgresDialog();
						new Thread(new Runnable() {
							@Override
							public void run() {
								BankCardBean bean = new BankCardBean();
								bean.setAccountName(bb.getAccountName());
								bean.setBankName(bb.getBankName());
								bean.setBranch(bb.getBranch());
								bean.setCardNo(bb.getCardNo());
								bean.setCardType(bb.getCardType());
								bean.setCity(bb.getCity());
								// Expiry and CVV are copied from bb only when the form's card type
								// spinner is at position 1, not based on bb's own type.
								if (spCardType.getSelectedItemPosition() == 1) {
									bean.setValidMonth(bb.getValidMonth());
									bean.setValidYear(bb.getValidYear());
									bean.setCvv1(bb.getCvv1());
									bean.setCvv2(bb.getCvv2());
								}
								bean.setIdCard(bb.getIdCard());
								bean.setProvince(bb.getProvince());
								// Deletion goes through updateBankCard with state "3", not through
								// a separate delete call. State "1" marks the default card and "2"
								// any other card.
								bean.setState("3");
								bean.setId(bb.getId());
								MemberManage manager = new MemberManage(
										PersonalCenterMain.this);
								String result = manager.updateBankCard(bean);
								if (!"".equals(result)) {
									orderHandler
											.obtainMessage(2, result)
											.sendToTarget();
								} else {
									orderHandler.obtainMessage(6).sendToTarget();
								}
							}
						}).start();
					}
				});
		ab.setNegativeButton(getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		ab.create().show();
	}

	// 积分列表
	private ArrayList<ScoreBean> scoreList;
	private ScoreAdapter sa;
	private int intCurrentPage;

	public void initScroeList() {
		View.OnClickListener scroeListListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				}
			}

		};
		scoreLists.findViewById(R.id.back).setOnClickListener(scroeListListener);
		final ListView lv = (ListView) scoreLists.findViewById(R.id.scroeList);
		lv.setSelector(android.R.drawable.list_selector_background);
		scoreList = new ArrayList<ScoreBean>();

		// 网络查询用的handle
		orderHandler = new Handler() {
			public void handleMessage(Message msg) {
				boolean blnInitial = true;
				switch (msg.what) {
				case 1:
					ArrayList<ScoreBean> temp;
					temp = (ArrayList<ScoreBean>) msg.obj;
					if (blnInitial) {
						dismissProgressDialog();
						scoreList = temp;
						sa = new ScoreAdapter(PersonalCenterMain.this,
								scoreList);
						ListViewHelper lvHelper = new ListViewHelper(lv, sa);
						// The helper posts what 4 to fetch the next page and what 5 once all
						// records are loaded. Those codes must match the cases below.
						lvHelper.registerAutoLoad(orderHandler, 4, 5);
						lvHelper.setAllRecordCount(intAllCount);
						// 10 is the page size sent in bindScoreList. The loading footer is added
						// only when the total is more than one page, e.g. 25 records gives 3
						// pages.
						if (10 < intAllCount) {
							vFooter = View.inflate(PersonalCenterMain.this,
									R.layout.listview_load_wait, null);
							((GifView) vFooter.findViewById(R.id.gif_1))
									.setGifImage(R.raw.wait);
							lv.addFooterView(vFooter);
						}
						lv.setAdapter(sa);
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> arg0,
									View item, int position, long arg3) {
								// The clicked position indexes scoreList directly. Each click
								// pushes a new detail view.
								ScoreBean bean = (ScoreBean) scoreList
										.get(position);
								scoreDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_score_detail);
								initScoreDetail(bean);
							}
						});
						sa.setCount(scoreList.size());
						sa.notifyDataSetChanged();
					} else {
						scoreList.addAll(temp);
						sa.setCount(scoreList.size());
						sa.notifyDataSetChanged();
					}
					break;
				case 4:
					intCurrentPage++;
					bindScoreList();
					break;
				case 5:
					lv.removeFooterView(vFooter);
					break;
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj))
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString());
					break;
				}
			}
		};

		showProgresDialog();
		bindScoreList();
	}

	private void bindScoreList() {
		new Thread(new Runnable() {
			public void run() {
				try {
					ScoreInputBean request = new ScoreInputBean();
					request.setHyid(Constant.MEMBER_ID);
					// The page number is sent as text, and each request asks for 10 records.
					request.setPageNum(String.valueOf(intCurrentPage));
					request.setCountNum(String
							.valueOf(10));
					ScoreManage query = new ScoreManage(
							PersonalCenterMain.this);
					ScoreResponse response = query.queryScore(request);
					// Codes "0" and "3" are both treated as a successful query. A total count that
					// cannot be parsed becomes 0, and with 0 no loading footer is added.
					if ("0".equals(response.getCode())
							|| "3".equals(response.getCode())) {
						try {
							intAllCount = Integer.parseInt(response
									.getTotalCount());
						} catch (Exception e) {
							intAllCount = 0;
						}
						orderHandler.obtainMessage(1,
								response.getScoreList()).sendToTarget();
					} else {
						orderHandler.obtainMessage(2,
								response.getMessage()).sendToTarget();
					}
				} catch (RuntimeException e) {
					orderHandler.obtainMessage(2, e.getMessage())
							.sendToTarget();
				}
			}
		}).start();
	}
}
