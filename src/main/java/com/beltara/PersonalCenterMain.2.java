package com.beltara;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.CheckInput;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.app.util.ToastMessage;
import com.drabevo.frtravel.model.login.LoginRequest;
import com.drabevo.frtravel.model.login.LoginResponse;
import com.drabevo.frtravel.model.login.RegisterRequest;
import com.drabevo.frtravel.model.login.RegisterResponse;
import com.drabevo.frtravel.net.login.LoginManager;
import com.drabevo.frtravel.net.member.OrderDetailsInfo;
import com.drabevo.uitl.AndroidUtils;

public class PersonalCenterMain extends TempusActivity implements
		PersonalCenterSelectView.selectChangeListener {

	private Handler orderHandler;

	
	/**
	 * 登录窗口
	 */
	private LinearLayout loginLL;

	/**
	 * 注册用户名
	 */
	private String strMobile;
	/**
	 * 注册密码
	 */
	private String strPassword;
	/**
	 * 注册确认密码
	 */
	private String strConfirmPassword;
	/**
	 * 密码找回窗口
	 */
	private LinearLayout findPasswordLL;
	/**
	 * 注册窗口
	 */
	private LinearLayout registerLL;


	/**
	 * 修改密码窗口
	 */
	private LinearLayout updatePwd;
	/**
	 * 原始密码
	 */
	private String strOldPassword;
	/**
	 * 新密码
	 */
	private String strNewPassword;
	/**
	 * 确认密码
	 */
	private String strNewPasswordConfirm;
	/**
	 * 个人信息窗口
	 */
	private LinearLayout personalDetail;
	/**
	 * 现金账户窗口
	 */
	private LinearLayout cashAccount;
	/**
	 * 积分明细窗口
	 */
	private LinearLayout scoreLists;
	/**
	 * 返现记录窗口
	 */
	private LinearLayout returnCashRecord;
	/**
	 * 取现记录窗口
	 */
	private LinearLayout getCashRecord;
	/**
	 * 我的账户窗口
	 */
	private LinearLayout myAccount;

	/**
	 * 手机号码
	 */
	private EditText mobileNumber;
	private LinearLayout primeViewBase;

	private LinearLayout getCashDetail;
	private LinearLayout returnCashDetail;
	private LinearLayout scoreDetail;
	private HoldView mHoldView;

	/**
	 * 登录验证
	 * 
	 */
	public static void doLogin(final Context context, final Handler handler,final boolean isSave) {
		final long timeStart = System.currentTimeMillis();

		PreferencesHelper mPreferences = new PreferencesHelper(context, "userData");
		final String tempstrSavedUsername = mPreferences.getValue("loginName") == null ? "" : String.valueOf(mPreferences.getValue("loginName"));
		final String tempstrSavedPassword = mPreferences.getValue("password") == null ? "" : String.valueOf(mPreferences.getValue("password"));

		if (!"".equals(tempstrSavedUsername) && !"".equals(tempstrSavedPassword)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					final LoginManager login = new LoginManager(context);
					final LoginRequest request = new LoginRequest();

					request.setClientVersion(AndroidUtils.getVersionName(context));
					request.setComeFrom(Constant.COME_FROM);
					request.setMobile(Common.getTelephoneNumber(context));
					request.setMobileCompany(Common.getManufacturer());
					request.setMobileVersion(Common.getModel());
					request.setPassword(tempstrSavedPassword);
					request.setSystemVersion(Common.getSystemVersion());
					request.setUserId("");
					request.setUsernames(tempstrSavedUsername);
					request.setWhichProduct("frlx");

					Log.d("before login", Common.getTodayWithTime());
					final LoginResponse response = login.doLogin(request);
					Log.d("after login", Common.getTodayWithTime());
					if (!"".equals(response.getMessage())) {
						StatService.onEventDuration(context,"Sign-consuming", "登录耗时",System.currentTimeMillis() - timeStart);
						if (handler != null) {
							handler.obtainMessage(2,ObjectIsNull.check(response.getMessage())
											? context.getResources().getString(R.string.l_login_fail): response.getMessage()).sendToTarget();
						}
					} else {
						if(isSave){
							mPreferences.setValue("loginName",tempstrSavedUsername);
							mPreferences.setValue("password",tempstrSavedPassword);
						}else{
							mPreferences.setValue("loginName","");
							mPreferences.setValue("password","");
						}
						LoginData ld = new LoginData(context, false);
						ld.loadMemberInfo(response.getMember(),	tempstrSavedPassword);
						StatService.onEventDuration(context,"Sign-consuming", "登录耗时", System.currentTimeMillis() - timeStart);
						if (handler != null) {
							handler.obtainMessage(1,"").sendToTarget();
						}
					}
				}
			}).start();
		}
	}

	/**
	 * 注册初始化
	 */
	public void initRegister() {
		EditText mobileNumber = (EditText) registerLL.findViewById(R.id.mobileNumber);
		EditText password = (EditText) registerLL.findViewById(R.id.password);
		EditText confirmPassword = (EditText) registerLL.findViewById(R.id.confirmPwd);

		View.OnClickListener registerListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(
							PersonalCenterMain.this).inflate(R.layout.pad_login,
							primeViewBase);
					initLogin();
					break;
				case R.id.register:

					strPassword = password.getText().toString().trim();
					strConfirmPassword = confirmPassword.getText().toString()
							.trim();
					strMobile = mobileNumber.getText().toString().trim();

					if (!CheckInput.isMobileNumber(strMobile)) {
						// 电话格式不对的情况
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								getString(R.string.mobile_check), true);
						break;
					} else if (CheckInput.isEmpty(strPassword)) {
						// 非空验证
						String msg = getString(R.string.password_c)
								+ getString(R.string.cannot_empty);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					} else if (CheckInput.getStrLength(strPassword) > 16
							|| CheckInput.getStrLength(strPassword) < 6) {
						// 密码长度不够的情况
						String msg = getString(R.string.password_length_check);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					} else if (!strPassword.equals(strConfirmPassword)) {
						// 确认密码和密码不符合的情况
						String msg = getString(R.string.password_check);
						DialogHelper.showErrorDialog(PersonalCenterMain.this,
								msg, true);
						break;
					}
					showProgressDialog(orderHandler);

					new Thread(new Runnable() {
						@Override
						public void run() {
							final LoginManager login = new LoginManager(
									PersonalCenterMain.this);
							final RegisterRequest request = new RegisterRequest();

							request.setIPAddress(Common.getLocalIpAddress());
							request.setPID(Common.getChannelId(PersonalCenterMain.this));
							request.setImei(Common.getIMEICode(PersonalCenterMain.this));
							request.setNetType(Common.getConnectionType(PersonalCenterMain.this));
							request.setBeizhu("");
							request.setClientVersion(AndroidUtils.getVersionName(PersonalCenterMain.this));
							request.setComeFrom(Constant.COME_FROM);
							request.setCommendMobile("");
							request.setEmail("");
							request.setMobileCompany(Common.getManufacturer());
							request.setMobileMember(strMobile);
							request.setMobileVersion(Common.getModel());
							request.setNickName(strMobile);
							request.setPassword(strPassword);
							request.setRegSource("M");
							request.setSystemVersion(Common.getSystemVersion());
							request.setUserNames("");
							request.setWhichProduct("frlx");

							final RegisterResponse response = login
									.doRegister(request);
							if (!"".equals(response.getMessage())) {
								orderHandler
										.obtainMessage(
												2,
												(ObjectIsNull.check(response
														.getMessage()))
														? getString(R.string.r_register_fail)
														: response.getMessage())
										.sendToTarget();
							} else {
								// 注册成功后自动登录
								String _strReturn = "";
								String ret = doLogin();
								if (!"".equals(ret)) {
									_strReturn += ("".equals(_strReturn)) ? "" : "\n";
									_strReturn += "登录错误：" + ret;
								}
								orderHandler.obtainMessage(1, _strReturn).sendToTarget();
							}
						}
					}).start();
					break;
				default:
					break;
				}
			}
		};

		// 注册页面初始化事件
		registerLL.findViewById(R.id.login).setOnClickListener(registerListener);
		registerLL.findViewById(R.id.register).setOnClickListener(registerListener);

		orderHandler = new Handler() {
			@SuppressWarnings("deprecation")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: // 注册成功
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(),true);
					} else {
						if (replaceView(primeViewBase)) {
							primeViewBase.removeViewAt(1);
						}
						if (checkIsLogin(PersonalCenterMain.this)) {
							myAccount = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this)
									.inflate(R.layout.pad_my_account,
											primeViewBase);
							initMyAccount();
						} else {
							loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this)
									.inflate(R.layout.pad_login, primeViewBase);
							initLogin();
						}
					}
					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(R.string.register_success));
					break; // 结束
				case 2: // 注册失败
					dismissProgressDialog();
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, msg.obj.toString(),true);
						break;
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * 登录验证
	 * 
	 * @return 登陆成功或错误返回值
	 */
	private String doLogin() {
		String tempString = "";

		final LoginManager login = new LoginManager(PersonalCenterMain.this);
		final LoginRequest request = new LoginRequest();

		request.setClientVersion(AndroidUtils.getVersionName(PersonalCenterMain.this));
		request.setComeFrom(Constant.COME_FROM);
		request.setMobile(Common.getTelephoneNumber(PersonalCenterMain.this));
		request.setMobileCompany(Common.getManufacturer());
		request.setMobileVersion(Common.getModel());
		request.setPassword(strPassword);
		request.setSystemVersion(Common.getSystemVersion());
		request.setUserId("");
		request.setUsernames(strMobile);
		request.setWhichProduct("frlx");

		final LoginResponse response = login.doLogin(request);
		if (!"".equals(response.getMessage())) {
			tempString = (ObjectIsNull.check(response.getMessage())) ? getString(R.string.l_login_fail): response.getMessage();
		} else {
			LoginData ld = new LoginData(PersonalCenterMain.this, false);
			ld.loadMemberInfo(response.getMember(), strPassword);
		}
		return tempString;
	}

	private boolean isGetPass=false;
	private String secessPhone=null;
	private OrderDetailsInfo response;
	public void initFindPassword() {

		View.OnClickListener findPasswordListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.login:
					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this).inflate(
									R.layout.pad_login, primeViewBase);
					initLogin();
					break;
				case R.id.resetPassword:
					if (!CheckInput.isMobileNumber(mobileNumber.getText().toString())) {
						DialogHelper.showErrorDialog(PersonalCenterMain.this, "请输入您注册手机号码", true);
					} else {
						if(!isGetPass&&!mobileNumber.getText().toString().equals(secessPhone)){
							showProgressDialog(orderHandler);
							new Thread() {
								public void run() {
									LoginManager loginManager = new LoginManager(PersonalCenterMain.this);
									String msg=loginManager.resetMemberPassword(mobileNumber.getText().toString());
									orderHandler.obtainMessage(1, msg).sendToTarget();
								};
							}.start();
						}else{
							Toast.makeText(PersonalCenterMain.this, "密码已发送，请勿重试", 0).show();
						}
					}
					break;
				default:
					break;
				}
			}
		};

		mobileNumber = (EditText) findPasswordLL.findViewById(R.id.mobileNumber);
		findPasswordLL.findViewById(R.id.login).setOnClickListener(
				findPasswordListener);
		findPasswordLL.findViewById(R.id.resetPassword).setOnClickListener(
				findPasswordListener);

		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				dismissProgressDialog();
				showError((String) msg.obj);
				super.handleMessage(msg);
			}
		};
	}

	void showError(String msg) {
		AlertDialog.Builder bl = new AlertDialog.Builder(PersonalCenterMain.this);

		if(msg.equals("")){
			isGetPass=true;
			bl.setMessage("密码已发送至"+mobileNumber.getText().toString()+"请注意查收短信！");
			secessPhone=mobileNumber.getText().toString();
		}else{
			bl.setMessage(msg);
		}

		bl.setPositiveButton("确定",null);
		bl.create().show();
	}

	/**
	 * 我的账户初始化
	 */
	public void initMyAccount() {
		View.OnClickListener myAccountListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.updatePassword:
					updatePwd = (LinearLayout) mHoldView.addNewView(R.layout.pad_update_password);
					initUpdatePwd();
					break;
				case R.id.personalDetail:
					personalDetail = (LinearLayout) mHoldView.addNewView(R.layout.pad_personal_info);
					initPersonalDetail();
					break;
				case R.id.myCash:
					cashAccount = (LinearLayout) mHoldView.addNewView(R.layout.pad_cash_account);
					initCashAccount();
					break;
				case R.id.scoreDetail:
					scoreLists = (LinearLayout) mHoldView.addNewView(R.layout.pad_score_list);
					initScroeList();
					break;
				case R.id.returnCashDetail:
					returnCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_returncash_record);
					initReturnCashRecord();
					break;
				case R.id.getCashDetail:
					getCashRecord = (LinearLayout) mHoldView.addNewView(R.layout.pad_getcash_record);
					initGetCashRecord();
					break;
				case R.id.logOut:
					LoginData ld = new LoginData(PersonalCenterMain.this, false);
					ld.clearLoginData();
					
					PreferencesHelper _ph = new PreferencesHelper(PersonalCenterMain.this, "userData");
					_ph.setValue("loginName", "");
					_ph.setValue("password", "");

					ToastMessage.showToast(PersonalCenterMain.this, getResources().getString(R.string.logout_success));

					if (replaceView(primeViewBase)) {
						primeViewBase.removeViewAt(1);
					}
					loginLL = (LinearLayout) LayoutInflater.from(PersonalCenterMain.this).inflate(
									R.layout.pad_login, primeViewBase);
					initLogin();
					break;
				default:
					break;
				}
			}
		};

		myAccount.findViewById(R.id.updatePassword).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.personalDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.myCash).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.scoreDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.returnCashDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.getCashDetail).setOnClickListener(
				myAccountListener);
		myAccount.findViewById(R.id.logOut)
				.setOnClickListener(myAccountListener);

		TextView currentAccount = (TextView) myAccount
				.findViewById(R.id.currentAccount);
		currentAccount.setText(Constant.LOGINNAME);
	}

	/**
	 * 修改密码初始化
	 */
	public void initUpdatePwd() {
		EditText curPwd = (EditText) updatePwd.findViewById(R.id.curPwd);
		EditText newPwd = (EditText) updatePwd.findViewById(R.id.newPwd);
		EditText confirmPwd = (EditText) updatePwd.findViewById(R.id.confirmPwd);

		View.OnClickListener updatePwdListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.back:
					removeNewView();
					break;
				case R.id.updatePwd:
					strOldPassword = curPwd.getText().toString().trim();
					strNewPassword = newPwd.getText().toString().trim();
					strNewPasswordConfirm = confirmPwd.getText().toString()
							.trim();

					if (checkInput2()) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								final LoginManager lm = new LoginManager(
										PersonalCenterMain.this);
								final String result = lm
										.updateMemberPassword(
												Constant.MEMBER_ID,
												strNewPassword);

								if ("".equals(result)) {
									orderHandler.obtainMessage(1).sendToTarget();
								} else {
									if (result.indexOf("成功") != -1) {
										orderHandler.obtainMessage(1).sendToTarget();
									} else {
										orderHandler.obtainMessage(2, result).sendToTarget();
									}
								}
							}
						}).start();
					}
				default:
					break;
				}
			}
		};

		updatePwd.findViewById(R.id.back).setOnClickListener(updatePwdListener);
		updatePwd.findViewById(R.id.updatePwd).setOnClickListener(
				updatePwdListener);
		orderHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 1: // 修改密码成功
					Constant.MEMBER_PASSWORD = strNewPassword;
					ToastMessage.showToast(PersonalCenterMain.this,getString(R.string.update_password_success));
					removeNewView();
					break; // 结束
				case 2: // 修改密码失败
					DialogHelper.showErrorDialog(PersonalCenterMain.this,
							(String) msg.obj);
					break;
				default:
					break;
				}
			}
		};
	}
}
