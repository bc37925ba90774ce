package com.drabevo.frtravel.app.aapad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.drabevo.tftpay.pluginlib.ITempusCallInfo;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.flight.FlightSelectedInfo;
import com.drabevo.frtravel.model.newflight.segementInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;

/**
 * Flight list screen for the pad layout that also hosts the add and edit passenger panels and
 * receives payment results through ITempusCallInfo.
 */
public class FlightListPad extends TempusActivity implements View.OnClickListener, ITempusCallInfo {

	private PreferencesHelper mPreferencesHelper;
	PreferencesHelper mPreferencesHelperPA, mPreferencesHelperPE;
	private MainApplication app;
	private int flt_selected;
	private List<segementInfo> flightInfos;
	private String strAirlineCompanyId, strTimeSlot,
			strTimes; // strTimes为"first"时表示去程航班列表
	private SimpleDateFormat sdf;
	// 编辑乘客添加乘客页面
	RelativeLayout fpeoaddCardtype, fpeoChildbirth;
	TextView fpeoaddCardOrBirth, fpeoaddCardtypeValue, fpeoaddTypeValue, fpeoaddChildYearValue, fpeoaddChildMonthValue,
			fpeoaddChildDayValue, fpeoBoy, fpeoGirl, fpeoTitle, fpeoaddPromptContent, fpeoaddDel;
	EditText fpeoaddName, fpeoaddNumber;
	ImageView fpeoBoyImg, fpeoGirlImg, fpeoArrow, fpeoArrowChild;
	private int peotype, peotypeAdd, card_type;// peotype添加时的乘客类型，peotypeAdd编辑时的乘客类型
	private String datePEString, peoCardType;// 生日字符串，证件类型
	private Handler handler;
	private Date datePA, datePE;
	private String idcardPA, pre_EditPA, namePA;// 添加时的证件号码
	private String idcardPE, pre_EditPE, namePE;// 编辑时的证件号码
	private String[] birthyears;
	private String[] strs;
	private TextView tvDate;
	private HoldView mHoldView;
	// 编辑乘客添加乘客页面

	private FlightSelectedInfo flightInfoGo, flightInfoBack;// 单程或去程，回程，航班信息类
	private boolean blnNeedBack;
	private Resources r;
	private Intent intentDel;

	// 添加登机人
	private void initialPeopleAdd(Intent intent) {
		card_type = 0;
		peotype = 0;// 成人0，儿童1，婴儿2
		peotypeAdd = 0;
		mPreferencesHelperPA = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
		// 乘客姓名
		namePA = intent.getStringExtra("name");
		try {
			// 本地保存的与该乘客对应的json字符串
			Log.i("FlightListPad", "---11---" + mPreferencesHelperPA.getValue(intent.getStringExtra("id"), "0"));
			// The default "0" is not a JSON object, so a passenger with no stored record goes to
			// the catch.
			JSONObject JSONOBJ = new JSONObject(mPreferencesHelperPA.getValue(intent.getStringExtra("id"), "0"));
			Log.i("FlightListPad", "---22---" + JSONOBJ);
			// idcard为证件号码
			idcardPA = JSONOBJ.getString("idcard");
			Log.i("FlightListPad", "---33---" + idcardPA);
			datePA = sdf.parse(JSONOBJ.getString("birthday"));
			Log.i("FlightListPad", "---44---" + datePA);
			peotype = Integer.parseInt(JSONOBJ.getString("peotype"));
			Log.i("FlightListPad", "---55---" + peotype);
		} catch (Exception e) {
			idcardPA = "";
			Log.i("FlightListPad", "---66---" + idcardPA);
		}
		if (intent.getStringExtra("request").equals("edit")) {
			pre_EditPA = mPreferencesHelper.getValue(intent.getStringExtra("id"));
		}

		initialPeopleAoe();

		// 初始化人员信息界面
		fpeoTitle.setText("添加登机人");
		fpeoBoyImg.setVisibility(View.GONE);
		fpeoGirlImg.setVisibility(View.GONE);
		fpeoBoy.setVisibility(View.GONE);
		fpeoGirl.setVisibility(View.GONE);
		fpeoaddChildYearValue.setVisibility(View.GONE);
		fpeoaddChildMonthValue.setVisibility(View.GONE);
		fpeoaddChildDayValue.setVisibility(View.GONE);
		fpeoArrowChild.setVisibility(View.GONE);
		fpeoaddPromptContent.setVisibility(View.VISIBLE);
		fpeoaddDel.setVisibility(View.GONE);
		performBirth(peotype);
	}

	// 按乘客类型生成可选的出生年份
	private void performBirth(int peotype) {
		switch (peotype) {
			// Adults pick no birth year, so birthyears keeps its previous contents.
			case 0://成人
				break;
			case 1://儿童
				birthyears = new String[11];
				int j = 0;
				// For current year Y, the 11 entries run from Y-12 to Y-2. Index 10 (Y-2) is the
				// default shown.
				for (int i = Common.getCurrentYear() - 12; i <= Common.getCurrentYear() - 2; i++) {
					birthyears[j++] = String.valueOf(i) + "年";
				}
				fpeoaddChildYearValue.setText(birthyears[10]);
				break;
			case 2://婴儿
				birthyears = new String[3];
				j = 0;
				// Infant years are Y-2, Y-1 and Y. Index 1 (Y-1) is the default shown.
				for (int i = Common.getCurrentYear() - 2; i <= Common.getCurrentYear(); i++) {
					birthyears[j++] = String.valueOf(i) + "年";
				}
				fpeoaddChildYearValue.setText(birthyears[1]);
				break;
		}
	}

	/**
	 * 修改登机人
	 */
	private void initialPeopleEdit(Intent intent) {
		intentDel = intent;
		mPreferencesHelperPE = new PreferencesHelper(FlightListPad.this, "LOCAL_FLIGHT_PEOPLE_TEMP");
		namePE = intent.getStringExtra("name");
		try {
			Log.i("FlightListPad", "---0011---" + mPreferencesHelperPE.getValue(intent.getStringExtra("id"), "0"));
			JSONObject JSONOBJ = new JSONObject(mPreferencesHelperPE.getValue(intent.getStringExtra("id"), "0"));
			Log.i("FlightListPad", "---0022---" + JSONOBJ);
			idcardPE = JSONOBJ.getString("idcard");
			Log.i("FlightListPad", "---0033---" + idcardPE);
			peotypeAdd = Integer.parseInt(JSONOBJ.getString("peotype"));
			Log.i("FlightListPad", "---0055---" + peotypeAdd);
			peoCardType = JSONOBJ.getString("cardtypename");
			datePE = sdf.parse(JSONOBJ.getString("birthday"));
			Log.i("FlightListPad", "---0044---" + JSONOBJ.getString("birthday") + ",," + datePE);
			datePEString = JSONOBJ.getString("birthday");
			Log.i("FlightListPad", "---0077---" + datePEString);
		} catch (Exception e) {
			datePE = null;
			Log.i("FlightListPad", "---0066---" + datePE);
		}
		if (intent.getStringExtra("request").equals("edit")) {
			pre_EditPE = mPreferencesHelperPE.getValue(intent.getStringExtra("id"));
		}
		initialPeopleAoe();
		// This runs after initialPeopleAoe(), so these visibility and text settings take effect
		// last.
		switch (peotypeAdd) {
			case 0://成人
				fpeoBoyImg.setVisibility(View.GONE);
				fpeoGirlImg.setVisibility(View.GONE);
				fpeoBoy.setVisibility(View.GONE);
				fpeoGirl.setVisibility(View.GONE);
				fpeoaddChildYearValue.setVisibility(View.GONE);
				fpeoaddChildMonthValue.setVisibility(View.GONE);
				fpeoaddChildDayValue.setVisibility(View.GONE);
				fpeoArrowChild.setVisibility(View.GONE);

				fpeoaddCardtypeValue.setVisibility(View.VISIBLE);
				fpeoArrow.setVisibility(View.VISIBLE);
				fpeoaddNumber.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("证件号码");

				fpeoaddCardtype.setClickable(true);
				fpeoChildbirth.setClickable(false);

				fpeoaddName.setText(namePE);
				fpeoaddTypeValue.setText("成人");
				fpeoaddNumber.setText(idcardPE);
				fpeoaddCardtypeValue.setText(peoCardType);

				break;
			case 1://儿童
				fpeoaddTypeValue.setText("儿童（2-12周岁）");
				fpeoBoyImg.setVisibility(View.VISIBLE);
				fpeoGirlImg.setVisibility(View.VISIBLE);
				fpeoBoy.setVisibility(View.VISIBLE);
				fpeoGirl.setVisibility(View.VISIBLE);
				fpeoaddChildYearValue.setVisibility(View.VISIBLE);
				fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
				fpeoaddChildDayValue.setVisibility(View.VISIBLE);
				fpeoArrowChild.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("出生日期");

				fpeoaddCardtype.setClickable(false);
				fpeoChildbirth.setClickable(true);

				fpeoaddCardtypeValue.setVisibility(View.GONE);
				fpeoArrow.setVisibility(View.GONE);
				fpeoaddNumber.setVisibility(View.GONE);
				fpeoaddName.setText(namePE);

				// The stored birthday must have at least three '-'-separated parts (year, month,
				// day), or indexing [2] throws.
				fpeoaddChildYearValue.setText(datePEString.split("-")[0] + "年");
				fpeoaddChildMonthValue.setText(datePEString.split("-")[1] + "月");
				fpeoaddChildDayValue.setText(datePEString.split("-")[2] + "日");
				break;
			case 2://婴儿
				fpeoaddTypeValue.setText("婴儿（>14天，<2周岁）");
				fpeoBoyImg.setVisibility(View.VISIBLE);
				fpeoGirlImg.setVisibility(View.VISIBLE);
				fpeoBoy.setVisibility(View.VISIBLE);
				fpeoGirl.setVisibility(View.VISIBLE);
				fpeoaddChildYearValue.setVisibility(View.VISIBLE);
				fpeoaddChildMonthValue.setVisibility(View.VISIBLE);
				fpeoaddChildDayValue.setVisibility(View.VISIBLE);
				fpeoArrowChild.setVisibility(View.VISIBLE);
				fpeoaddCardOrBirth.setText("出生日期");

				fpeoaddCardtype.setClickable(false);
				fpeoChildbirth.setClickable(true);

				fpeoaddCardtypeValue.setVisibility(View.GONE);
				fpeoArrow.setVisibility(View.GONE);
				fpeoaddNumber.setVisibility(View.GONE);
				fpeoaddName.setText(namePE);

				fpeoaddChildYearValue.setText(datePEString.split("-")[0] + "年");
				fpeoaddChildMonthValue.setText(datePEString.split("-")[1] + "月");
				fpeoaddChildDayValue.setText(datePEString.split("-")[2] + "日");
				break;
		}
		fpeoTitle.setText("编辑登机人");
		fpeoaddName.setTextColor(r.getColor(R.color.black));
		fpeoaddNumber.setTextColor(r.getColor(R.color.black));
		fpeoaddPromptContent.setVisibility(View.GONE);
		fpeoaddDel.setVisibility(View.VISIBLE);
		fpeoaddDel.setOnClickListener(this);
	}

	private String getAirlineCompanyName() {
		return "ALL".equals(strAirlineCompanyId) ? r.getString(R.string.not_limit) : Common.getFlightCompanyByCode(this, strAirlineCompanyId)
				.getCompanyname();
	}

	private String getTimeSlot(String strtime) {
		String strResult = strtime;
		// The four start_time entries map to fixed ranges, with index 0 meaning the whole day. Any
		// other string is returned unchanged.
		if (strtime.equals(r.getStringArray(R.array.start_time)[0])) {
			strResult = "00:00~23:59";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[1])) {
			strResult = "00:01~12:00";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[2])) {
			strResult = "12:01~18:00";
		} else if (strtime.equals(r.getStringArray(R.array.start_time)[3])) {
			strResult = "18:01~24:00";
		}
		return strResult;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 8:
				if (resultCode == Activity.RESULT_OK) {
					strTimeSlot = data.getExtras().getString("timeslot");
					flt_selected = data.getIntExtra("selected", 0);
					String strAirlineCompanyName = data.getExtras().getString("airlineCompany");
					// "ALL" matches the not_limit name, the same mapping getAirlineCompanyName()
					// uses in reverse.
					strAirlineCompanyId = "ALL";
					if (!r.getString(R.string.not_limit).equals(strAirlineCompanyName)) {
						strAirlineCompanyId = Common.getFlightCompanyByName(this, strAirlineCompanyName).getCompanyid();
					}
					// The list is cleared before refetching so new results do not pile onto the
					// old ones.
					flightInfos.clear();
					getFlightInfo();
				}
				break;
			case 16:
				if (resultCode == Activity.RESULT_OK) {
					// An id of 0 skips the arrow handling, so only the dates returned in data are
					// applied.
					changDatePaker(0, data);
				}
				break;
		}
	}

	void changDatePaker(int id, Intent data) {
		if (id != 0) {
			// Element 2 marks the return leg ("isBack"). The arrows step the current leg's date by
			// one day.
			String[] sFlightDate = { app.strflightGoDate, app.strflightBackDate, "", "0" };
			String msg = "";
			switch (id) {
				case R.id.pad_fl_iv_left:
					if (this.isGoDay()) {
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightGoDate, -1))[2];
						// An empty element 2 in the result means the new date was accepted.
						// Otherwise it is the message to show, and returning here keeps data from
						// being applied.
						if ("".equals(msg)) {
							tvDate.setText(app.strflightGoDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						sFlightDate[2] = "isBack";
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightBackDate, -1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightBackDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					}
					break;
				case R.id.pad_fl_iv_right:
					if (this.isGoDay()) {
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightGoDate, 1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightGoDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					} else {
						sFlightDate[2] = "isBack";
						msg = Common.selectFlightDate(this, sFlightDate, Common.getDate(app.strflightBackDate, 1))[2];
						if ("".equals(msg)) {
							tvDate.setText(app.strflightBackDate);
							flightInfos.clear();
							getFlightInfo();
						} else { // 值无效！
							Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
							return;
						}
					}
					break;
			}
		}
		// The picker returns both dates in "flightdate" as {go, back}. The label shows whichever
		// leg this list is for.
		if (data != null) {
			String[] sDate = data.getStringArrayExtra("flightdate");
			app.strflightGoDate = sDate[0];
			app.strflightBackDate = sDate[1];
			tvDate.setText(this.isGoDay() ? app.strflightGoDate : app.strflightBackDate);
			flightInfos.clear();
			getFlightInfo();
		}
	}

	private boolean isGoDay() {
		// A one-way trip is always the outbound list. A round trip is outbound only while strTimes
		// is "first".
		return !blnNeedBack || "first".equals(strTimes);
	}

	// 是否允许出儿童或婴儿票
	// peopletype：1-儿童票价格判断,2-婴儿票价格判断
	private boolean isHasBabyTK(int peopletype) {
		Log.i("FlightListPad", "---ishasbabytk---" + flightInfoGo.toString() + ", " + flightInfoGo.getBabyPrice() + ", "
				+ flightInfoGo.getDTChdPrice());
		boolean bool = false;
		boolean a = false;
		boolean b = false;
		String babyPriceGo = null;
		String babyPriceBack = null;
		switch (peopletype) {
			case 1: //儿童价
				babyPriceGo = flightInfoGo.getChildPrice();
				if (blnNeedBack)
					babyPriceBack = flightInfoBack.getChildPrice();
				break;
			case 2: //婴儿价
				babyPriceGo = flightInfoGo.getBabyPrice();
				if (blnNeedBack)
					babyPriceBack = flightInfoBack.getBabyPrice();
				break;
		}
		// A price counts as missing when it is null, "0", empty or the literal "anyType{}". Any
		// other peopletype leaves both prices null, so the method returns false.
		if (Common.IsStringNull(babyPriceGo) || "0".equals(babyPriceGo) || "".equals(babyPriceGo) || "anyType{}".equals(babyPriceGo)) {
			a = true;
		}
		if (Common.IsStringNull(babyPriceBack) || "0".equals(babyPriceBack) || "".equals(babyPriceBack) || "anyType{}".equals(babyPriceBack)) {
			b = true;
		}
		// A round trip needs the price on both legs. For a one-way trip the return leg is never
		// read, and its null price is ignored.
		if (blnNeedBack) {
			Log.i("FlightListPad", "---!bool && (!boolb)---" + (!a && !b));
			bool = !a && !b;
		} else {
			Log.i("FlightListPad", "---!bool---" + (!a));
			bool = !a;
		}
		return bool;
	}

	// 姓名输入判断处理
	boolean checkName(EditText name) {
		boolean bool = false;
		if (name.getText().toString().trim().equals("")) {
			Toast.makeText(FlightListPad.this, "请输入乘客姓名", 100).show();
		} else {
			if (Common.IsStringNull(name.getText().toString().trim())) {
				Toast.makeText(FlightListPad.this, "请输入乘客姓名", 100).show();
			} else {
				// Only infants (peotypeAdd 2) are checked further. The name must have a '/'
				// somewhere other than the first and last character, and every character must be
				// '/' or fall in 'A'..'z'.
				if (peotypeAdd == 2) {
					if (name.getText().toString().trim()
							.substring(1, name.getText().toString().trim().length() - 1).contains("/") == false) {
						Toast.makeText(FlightListPad.this, "登机人格式输入有误", 100).show();
					} else {
						char[] temp = name.getText().toString().trim().toCharArray();
						boolean blo = true;
						for (char tempNa : temp) {
							// The 'A'..'z' range also admits the six ASCII symbols between 'Z' and
							// 'a'.
							if (!(('A' <= tempNa && tempNa <= 'z') || tempNa == '/')) {
								Toast.makeText(FlightListPad.this, "婴儿姓名请使用拼音", 100).show();
								blo = false;
								break;
							}
						}
						if (blo == true) {
							bool = true;
						}
					}
				} else {
					bool = true;
				}
			}

		}
		return bool;
	}

	/**
	 * 支付回调
	 */
	@Override
	public void callInfo(int info, String paystr1, String paystr2) {
		// The plugin may report -1, which is shown as the last message, "支付失败". After this remap,
		// info must be in 0..5 or infos[info] throws.
		if (info == -1) {
			info = 5;
		}
		String[] infos = { "订单状态： 支付成功", "订单状态：订单不存在", "订单状态：订单已支付", "无网络", "网络异常", "订单状态： 支付失败" };
		// Success goes to the handler as message 59 with no text. Every other code goes as message
		// 58, carrying the matching status string.
		if (info == 0) {
			handler.obtainMessage(59).sendToTarget();
		} else {
			handler.obtainMessage(58, infos[info]).sendToTarget();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 ignores auto-repeats from a held back key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			int multiSel = mHoldView.getNewViewCount();
			// If more than one view is stacked, the top one is popped and the key is consumed.
			// Otherwise the activity finishes, and false still lets default handling see the key.
			if (multiSel > 1) {
				// 有多层视图时先移除最上层视图
				mHoldView.removeNewView();
				return true; //把事件消费，直接返回
			} else {
				finish();
			}
		}
		return false;
	}

}
