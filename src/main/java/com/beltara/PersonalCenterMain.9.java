package com.beltara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.ant.liao.GifView;
import com.beltara.adapter.SiftAdapter;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.personalCenter.FavoritesHotelAdapter;
import com.drabevo.frtravel.app.personalCenter.InfoManagementAdapter;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ListViewHelper;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.member.GuestBean;
import com.drabevo.frtravel.model.member.GuestResult;
import com.drabevo.frtravel.net.member.GuestManage;
import com.drabevo.uitl.AndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalCenterMain extends TempusActivity implements PersonalCenterSelectView.selectChangeListener {

	private int intAllCount;
	private int intIndex;
	private int intCurrentPageIndex;
	private GuestManage gm;
	private GuestBean gb;
	private GuestResult gr;
	private HoldView mHoldView;
	private ArrayList<String> cardType;
	private LinearLayout selectCertificate;
	private SiftAdapter certificateAdatper;
	private EditText etName;
	private EditText etTel;
	private TextView spType;
	private EditText etIdcard;
	private List<Map<String, String>> mylist;
	private SimpleAdapter mSchedule;
	private Handler orderHandler;
	private View vFooter;
	private String strId;

	private LinearLayout aboutUs;
	private LinearLayout updateVersion;

	private LinearLayout help;

	private LinearLayout addUsualTraveller;
	private LinearLayout editTraveller;
	private List<GuestBean> lBoard;
	private InfoManagementAdapter imaBoard;

	private EditText mobileNumber;
	private FavoritesHotelAdapter adapter;

	public void initAddTraveller() {
		View.OnClickListener addTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				case R.id.complete:
					if(checkInput()){
						HandleGuest("new");
					}
					break;
				case R.id.certificateType:
					selectCertificate = (LinearLayout) mHoldView.addNewView(R.layout.pad_select_certificate);
					initSelectCertificate();
					break;
				}
			}
		};
		addUsualTraveller.findViewById(R.id.cancel).setOnClickListener(
				addTravellerListener);
		addUsualTraveller.findViewById(R.id.complete).setOnClickListener(
				addTravellerListener);
		addUsualTraveller.findViewById(R.id.certificateType).setOnClickListener(
				addTravellerListener);
		etName = (EditText) addUsualTraveller.findViewById(R.id.name);
		spType = (TextView)addUsualTraveller.findViewById(R.id.certificateTypeTv);
		etIdcard = (EditText)addUsualTraveller.findViewById(R.id.certificateNumber);
		etTel = (EditText)addUsualTraveller.findViewById(R.id.mobileNumber);
		EditText text = (EditText) addUsualTraveller.findViewById(R.id.email);

		// Each init method replaces orderHandler, so worker threads post to whichever screen was
		// set up last. This handler only knows codes 2 (failure message) and 5 (added); any other
		// code is ignored.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(), true);
					}
					removeNewView();
					break;
				case 5:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.save_success)));
					// Action 2 appends gb, which the worker thread filled in with the
					// server-assigned id before posting code 5.
					updateUsualTraveller(gb, 2);
					removeNewView();
					break;
				}
			}
		};
		
		// The certificate type list is loaded once and shared by all screens. A traveller's type
		// is stored as the position in this list, as a string.
		if(cardType==null){
			cardType = new ArrayList<String>();
			for(String type:getResources().getStringArray(R.array.board_certification_type)){
				cardType.add(type);
			}
		}
		if (gm == null) {
			gm = new GuestManage(this);
		}
	}

	/**
	 * Opens the certificate picker over the current form. Picking a row writes that entry's text
	 * into spType and closes the picker.
	 */
	public void initSelectCertificate() {
		View.OnClickListener selectCertificateListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener certificateListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				certificateAdatper.setSelected(arg2);
				certificateAdatper.notifyDataSetChanged();
				spType.setText(cardType.get(arg2));
				removeNewView();
			}
		};
		selectCertificate.findViewById(R.id.cancel).setOnClickListener(
				selectCertificateListener);

		ListView certificateList = (ListView) selectCertificate
				.findViewById(R.id.certificateList);
		certificateList.setOnItemClickListener(certificateListListener);
		// The adapter is built once and reused. Only its selection is refreshed from the label
		// text each time the picker opens; text not in the list gives index -1.
		if (certificateAdatper == null) {
			certificateAdatper = new SiftAdapter(this);
			certificateAdatper.setItems(cardType);
		}
		certificateAdatper.setSelected(cardType.indexOf(spType.getText()));
		certificateAdatper.setItemClick(true);
		certificateList.setAdapter(certificateAdatper);
	}

	/**
	 * Fills the edit form from bean and remembers index, which must be bean's position in both
	 * lBoard and Constant.DEFAULT_BOARD_LIST.
	 */
	public void initEditTraveller(GuestBean bean,int index) {
		View.OnClickListener editTravellerListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancel:
					removeNewView();
					break;
				case R.id.complete:
					if(checkInput()){
						HandleGuest("edit");
					}
					break;
				case R.id.certificateType:
					selectCertificate = (LinearLayout) mHoldView.addNewView(R.layout.pad_select_certificate);
					initSelectCertificate();
					break;
				case R.id.deleteTraveller:
					AlertDialog.Builder ab = new AlertDialog.Builder(
							PersonalCenterMain.this);
					ab.setTitle(getString(R.string.hint));
					ab.setMessage(getString(R.string.ensure_delete));
					ab.setPositiveButton(getString(R.string.ok),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									showProgresDialog();
									new Thread(new Runnable() {

										@Override
										public void run() {
											// An empty result means the delete succeeded and is
											// sent as code 6. Any other text is treated as the
											// error message and sent as code 2.
											String result = gm.delGuest(strId,
													Constant.LOGINNAME);
											if (!"".equals(result)) {
												orderHandler.obtainMessage(2,
														result).sendToTarget();
											} else {
												orderHandler.obtainMessage(6,
														result).sendToTarget();
											}
										}
									}).start();
								}
							});
					ab.setNegativeButton(getString(R.string.cancel),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									return;
								}
							});
					ab.create().show();
					break;
				}
			}
		};
		editTraveller.findViewById(R.id.cancel).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.complete).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.certificateType).setOnClickListener(
				editTravellerListener);
		editTraveller.findViewById(R.id.deleteTraveller).setOnClickListener(editTravellerListener);
		etName = (EditText) editTraveller.findViewById(R.id.name);
		spType = (TextView)editTraveller.findViewById(R.id.certificateTypeTv);
		etIdcard = (EditText)editTraveller.findViewById(R.id.certificateNumber);
		etTel = (EditText)editTraveller.findViewById(R.id.mobileNumber);
		EditText text = (EditText) editTraveller.findViewById(R.id.email);

		// Handles the same codes as the add screen plus 6 (deleted). On save, action 0 rewrites
		// the entry at intIndex in place.
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 2:
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(
								PersonalCenterMain.this, msg.obj.toString(), true);
					}
					removeNewView();
					break;
				case 5:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.save_success)));
					updateUsualTraveller(gb, 0);
					removeNewView();
					break;
				case 6:
					dismissProgressDialog();
					ToastMessage.showToast(PersonalCenterMain.this,
							getResources().getString((R.string.delete_success)));
					updateUsualTraveller(null, 1);
					removeNewView();
					break;
				}
			}
		};
		
		if(cardType==null){
			cardType = new ArrayList<String>();
			for(String type:getResources().getStringArray(R.array.board_certification_type)){
				cardType.add(type);
			}
		}
		String strName = bean.getLkxm();
		String strIdcard = bean.getZjhm();
		String strCardType = Common.ObjectToString(bean.getZjlx());
		String strTel = bean.getSj();
		// strId is kept for the later update or delete call. intIndex is what existsBoard skips,
		// so the traveller does not clash with itself.
		strId = bean.getClkid();
		intIndex = index;
		etName.setText(strName);
		etIdcard.setText(strIdcard);
		// zjlx must parse as an int and fall inside cardType. For example, "2" shows the third
		// entry, while a non-numeric value throws NumberFormatException.
		spType.setText(cardType.get(Integer.parseInt(strCardType)));
		etTel.setText(strTel);
		if (gm == null) {
			gm = new GuestManage(this);
		}
	}
	
	/**
	 * Stops at the first failing field and shows one error dialog for it. The order is: name,
	 * certificate number, duplicate check, mobile number.
	 */
	private boolean checkInput(){
		boolean passed = false;
		if(CheckInput.isEmpty(etName.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, 
					new StringBuilder(getString(R.string.ho_name_c)).append(getString(R.string.cannot_empty)).toString(), true);
			return passed;
		}
		// Only the first certificate type gets a full format check on the number. Every other type
		// only has to be non-empty.
		if(spType.getText().equals(cardType.get(0))){
			if(!CheckInput.isIdCardNo(etIdcard.getText().toString().trim())){
				DialogHelper.showErrorDialog(this, 
						new StringBuilder(getString(R.string.fo_card_no)).append(getString(R.string.format_error)).toString(), true);
				return passed;
			}
		}else{
			if(CheckInput.isEmpty(etIdcard.getText().toString().trim())){
				DialogHelper.showErrorDialog(this, 
						new StringBuilder(getString(R.string.fo_card_no)).append(getString(R.string.cannot_empty)).toString(), true);
				return passed;
			}
		}
		if(existsBoard(cardType.indexOf(spType.getText()),etIdcard.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, getString(R.string.im_board_exist), true);
			return passed;
		}
		if(!CheckInput.isMobileNumber(etTel.getText().toString().trim())){
			DialogHelper.showErrorDialog(this, 
					new StringBuilder(getString(R.string.foc_mobile_no)).append(getString(R.string.format_error)).toString(), true);
			return passed;
		}
		passed = true;
		return passed;
	}

	/**
	 * A traveller counts as a duplicate when both the number and the type index match another
	 * entry. Numbers are compared after trimming, and the type is compared as its string position.
	 */
	private boolean existsBoard(int cardType,String cardno){
		boolean found = false;
		String type = String.valueOf(cardType);
		List<GuestBean> lBoard = Constant.DEFAULT_BOARD_LIST;
		for (int i = 0; i < lBoard.size(); i++) {
			// The entry at intIndex is skipped so that saving an edited traveller is not reported
			// as a duplicate of itself.
			if(i == intIndex){
				continue;
			}
			if (cardno.trim().equals(lBoard.get(i).getZjhm()) && type.trim().equals(lBoard.get(i).getZjlx())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	/**
	 * The server call runs on a new thread, and the result is sent back to orderHandler. An empty
	 * message or result string means success.
	 */
	private void HandleGuest(final String strType) {
		showProgresDialog();
		new Thread(new Runnable() {
			public void run() {
				if ("new".equals(strType)) {
					gb = new GuestBean();
					// A new guest is sent with an empty id. The id returned by addGuest is stored
					// in gb only after success.
					gb.setClkid("");
					gb.setHyid(Constant.MEMBER_ID);
					gb.setLkxm(etName.getText().toString().trim());
					gb.setSj(etTel.getText().toString().trim());
					gb.setZjhm(etIdcard.getText().toString().trim());
					gb.setZjlx(String.valueOf(cardType.indexOf(spType.getText())));
					gr = gm.addGuest(gb);
					if (!"".equals(gr.getMessage())) {
						orderHandler.obtainMessage(2, gr.getMessage())
								.sendToTarget();
					} else {
						gb.setClkid(gr.getClkid());
						orderHandler.obtainMessage(5, gr.getClkid())
								.sendToTarget();
					}
				} else {
					gb = new GuestBean();
					gb.setClkid(strId);
					gb.setHyid(Constant.MEMBER_ID);
					gb.setLkxm(etName.getText().toString().trim());
					gb.setSj(etTel.getText().toString().trim());
					gb.setZjhm(etIdcard.getText().toString().trim());
					gb.setZjlx(String.valueOf(cardType.indexOf(spType.getText())));
					String result = gm.updateGuest(gb);
					if (!"".equals(result)) {
						orderHandler.obtainMessage(2, result).sendToTarget();
					} else {
						orderHandler.obtainMessage(5, strId).sendToTarget();
					}
				}

			}
		}).start();
	}

	/**
	 * Keeps lBoard and Constant.DEFAULT_BOARD_LIST in step. Action 0 updates and 1 removes the
	 * item at intIndex, and 2 appends bean. Both lists must hold the same travellers in the same
	 * order, or the index points at different entries.
	 */
	public void updateUsualTraveller(GuestBean bean, int action) {
		switch (action) {
		case 0:
			GuestBean old = lBoard.get(intIndex);
			old.setLkxm(bean.getLkxm());
			old.setZjhm(bean.getZjhm());
			old.setZjlx(bean.getZjlx());
			old.setSj(bean.getSj());
			GuestBean old1 = (GuestBean)Constant.DEFAULT_BOARD_LIST.get(intIndex);
			old1.setLkxm(bean.getLkxm());
			old1.setZjhm(bean.getZjhm());
			old1.setZjlx(bean.getZjlx());
			old1.setSj(bean.getSj());
			imaBoard.notifyDataSetChanged();
			break;
		case 1:
			lBoard.remove(intIndex);
			// Remove from both lists by the same index so they stay aligned.
			Constant.DEFAULT_BOARD_LIST.remove(intIndex);
			imaBoard.notifyDataSetChanged();
			break;
		case 2:
			lBoard.add(bean);
			Constant.DEFAULT_BOARD_LIST.add(bean);
			imaBoard.notifyDataSetChanged();
			break;
		}
	}

	public void initAboutAs() {
		View.OnClickListener aboutAsListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updateVersion:
					updateVersion = (LinearLayout) mHoldView.addNewView(R.layout.pad_update_version);
					initUpdateVersion();
					break;
				case R.id.followMicroBlog:
					showMicroBlog();
					break;
				}
			}
		};
		aboutUs.findViewById(R.id.updateVersion).setOnClickListener(
				aboutAsListener);
		aboutUs.findViewById(R.id.introduce).setOnClickListener(aboutAsListener);
		aboutUs.findViewById(R.id.followMicroBlog).setOnClickListener(
				aboutAsListener);
		TextView curVersion = (TextView) aboutUs
				.findViewById(R.id.currentVersion);
		// This appends to the label's current text, so each call adds the version name again.
		curVersion.setText(curVersion.getText()
				+ AndroidUtils.getVersionName(PersonalCenterMain.this));
	}

	public void initUpdateVersion() {
		View.OnClickListener updateVersionListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updateVersion:
					beginUpdate("");
					break;
				case R.id.back:
					removeNewView();
					break;
				}
			}
		};
		AdapterView.OnItemClickListener versionListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
			
		};
		updateVersion.findViewById(R.id.back).setOnClickListener(updateVersionListener);
		updateVersion.findViewById(R.id.updateVersion).setOnClickListener(updateVersionListener);
		ListView versionList = (ListView)updateVersion.findViewById(R.id.versionList);
		versionList.setOnItemClickListener(versionListListener);
	}

	public void initHelp() {
		AdapterView.OnItemClickListener helpListListener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			}
			
		};
		final ListView list = (ListView) help
				.findViewById(R.id.helpList);
		if (mylist == null) {
			mylist = new ArrayList<Map<String, String>>();
		}
		list.setOnItemClickListener(helpListListener);
		// Codes: 1 means data is ready, 2 means the load failed, and 4 and 5 come from
		// ListViewHelper's auto-load. Code 4 asks for the next page and code 5 means there is
		// nothing more to load.
		orderHandler = new Handler() {
			boolean blnInitial = true;

			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1:
					// blnInitial is never cleared here, so every code 1 rebuilds the adapter and
					// adds the click listener again.
					if (blnInitial) {
						dismissProgressDialog();
						mSchedule = new SimpleAdapter(PersonalCenterMain.this,
								mylist,
								R.layout.help_center_listitem,
								new String[] { "ItemTitle", "ItemText" },
								new int[] { R.id.ItemTitle, R.id.ItemText });
						ListViewHelper lvHelper = new ListViewHelper(
								list, mSchedule);
						lvHelper
								.registerAutoLoad(orderHandler, 4, 5);
						lvHelper.setAllRecordCount(intAllCount);
						// The waiting footer is added only when there are more records than one
						// screen holds. Code 5 removes the same vFooter instance.
						if (20 < intAllCount) { // 请求返回数据的条数大于20时，列表底部显示等待画面
							vFooter = View.inflate(PersonalCenterMain.this,
									R.layout.listview_load_wait, null);

							GifView gf1 = (GifView) vFooter
									.findViewById(R.id.gif_1);
							// 设置Gif图片源
							gf1.setGifImage(R.raw.wait);
							list.addFooterView(vFooter);
						}
						list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								// Tapping a help row shows or hides its answer text. Rows without
								// an ItemText view are ignored.
								TextView tvAnswer = (TextView)((ViewGroup) view).findViewById(R.id.ItemText);
								if(tvAnswer == null){
									return;
								}
								int iVisibility = tvAnswer.getVisibility();
								if(iVisibility == View.GONE){
									tvAnswer.setVisibility(View.VISIBLE);
								}else{
									tvAnswer.setVisibility(View.GONE);
								}
							}
						});
						list.setAdapter(mSchedule);
						mSchedule.notifyDataSetChanged();
					} else {
						mSchedule.notifyDataSetChanged();
					}
					break;
				case 2:
					dismissProgressDialog();
					break;
				case 4:
					// 获取更多
					intCurrentPageIndex += 1;
					loadData();
					break;
				case 5:
					list.removeFooterView(vFooter); // 去掉底部等待画面
					break;
				}

			}
		};
		// The progress dialog is tied to this handler before the first load, so codes 1 and 2 can
		// dismiss it.
		showProgressDialog(orderHandler);
		loadData();
	}
	
}
