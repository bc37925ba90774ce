/*
 * Base Activity that adds an options menu (call the service number, exit, check for updates), runs
 * a version-update flow and logs accelerometer shakes as a statistics event. beginUpdate checks
 * the version on a background thread and posts NEED_UPDATE or NOT_NEED_UPDATE to mHandler. The
 * same handler handles the download, progress and done codes, which share mProgressdDialog. Each
 * instance registers itself with ExitApplication in onCreate and removes itself on back, and
 * close() clears login data and closes every screen. The sensor listener is registered in onCreate
 * and onResume and removed in onPause and onDestroy.
 */
package com.drabevo.frtravel.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.mobstat.StatActivity;
import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.frtravel.app.util.ExitApplication;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.hotel.VersionUpdateHelper;

import java.util.HashMap;

public class TempusActivity extends StatActivity implements
		SensorEventListener {

	/**
	 * These values serve as menu item ids (0–2) and as handler message codes (2, 7–13).
	 * VERSION_UPDATE is used as both. Codes 14 and 201 are handled as literals.
	 */
	private final int SERVICE_NUMBER = 0;
	private final int EXIT = 1;
	private final int VERSION_UPDATE = 2;
	private final int NEED_UPDATE = 7;
	private final int NOT_NEED_UPDATE = 8;
	private final int DOWNLOAD_DONE = 9;
	private final int DOWNLOAD_FILE = 10;
	private final int REPORT_PROGRESS = 11;
	private final int LOCATION_FAIL_ED = 12;
	private final int LOCATION_OK = 13;
	private ProgressDialog mProgressdDialog;
	private boolean blnNeednotUpdateHint = true;
	private Resources resources;


	protected final String EXIT_BOARDCAST = "com.drabevo.frtravel.android.exit";

	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The branches that end a step cancel mProgressdDialog first, because the dialogs are
			// created non-cancelable.
			switch (msg.what) {
				// Code 201 shares this branch. msg.obj is shown as an error unless
				// ObjectIsNull.check(msg.obj) is true, using the context field set at the end of
				// onCreate.
				case 201:
				case VERSION_UPDATE:
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					if (!ObjectIsNull.check(msg.obj)) {
						DialogHelper.showErrorDialog(context, msg.obj.toString(),true);
					}
					break;
				case NEED_UPDATE:
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					updateHelper.doNewVersionUpdate();
					break;
				case NOT_NEED_UPDATE:
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// blnNeednotUpdateHint is false after a check with a non-empty action, such as
					// "welcome", so that check stays silent when no update is found.
					if (blnNeednotUpdateHint) {
						updateHelper.notNewVersionShow();
					}
					break;
				case DOWNLOAD_DONE:
					if (mProgressdDialog != null) {
						mProgressdDialog.cancel();
					}
					// If update() returns true, the whole app is closed; if false, a retry message
					// is shown.
					if (updateHelper.update()) {
						close();
					} else {
						DialogHelper.showErrorDialog(context, "下载更新文件发生异常，请稍后重试",true);
					}
					break;
				case DOWNLOAD_FILE:
					String uri = String.valueOf(msg.obj);
					mProgressdDialog = ProgressDialog.show(context, "",
							"正在下载更新文件...0%", true, false);
					updateHelper.downFile(uri);
					break;
				case REPORT_PROGRESS:
					// msg.obj must hold an integer's text. For example, "42" shows the message
					// ending in 42%, while non-numeric text throws NumberFormatException.
					int progress = Integer.parseInt(msg.obj.toString());
					if (mProgressdDialog != null) {
						mProgressdDialog.setMessage("正在下载更新文件..." + progress + "%");
					}
					break;
				// Starts the download the same way as DOWNLOAD_FILE, but also clears canCell so
				// the back key cannot finish this screen; nothing in this class sets it back.
				case LOCATION_OK:
					// 下载更新文件，下载期间不允许返回
					String downloadUri = String.valueOf(msg.obj);
					mProgressdDialog = ProgressDialog.show(context, "",
							"正在下载更新文件...0%", true, false);
					updateHelper.downFile(downloadUri);
					canCell = false;
					break;
				case 14://直接退出应用
					close();
					break;
			}
		};
	};
	private VersionUpdateHelper updateHelper;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resources=this.getResources();
		// Maps a color resource to its button background drawable; yijian maps to its own color
		// resource.
		btns.put(R.color.dingdan, R.drawable.dingdan_btn);
		btns.put(R.color.denglu, R.drawable.denglu_btn);
		btns.put(R.color.jipiao, R.drawable.jipiao_btn);
		btns.put(R.color.jiudian, R.drawable.red_btn);
		btns.put(R.color.shezhi, R.drawable.shezhi_btn);
		btns.put(R.color.huiyuan, R.drawable.huiyuan_btn);
		btns.put(R.color.guanyu, R.drawable.guanyu_btn);
		btns.put(R.color.yijian, R.color.yijian);
		//启动加速度感应器
		initSensor();
		//版本更新
		updateHelper = new VersionUpdateHelper(this, mHandler);

		//添加到系统退出所有activity的变量中
		ExitApplication.getInstance().add(this);
		// context is assigned last, so the mHandler branches that use it depend on onCreate having
		// finished. beginUpdate(String, Context) replaces it later.
		context=TempusActivity.this;
	}

	/**
	 * 几个控件的背景对应资源图片
	 */
	private HashMap<Integer, Integer> btns = new HashMap<Integer, Integer>();

	public HashMap<Integer, Integer> getBtns() {
		return btns;
	}

	public void setBtns(HashMap<Integer, Integer> btns) {
		this.btns = btns;
	}


	public Location getCurrentLocation() {
		return currentLocation;
	}

	public void setCurrentLocation(Location currentLocation) {
		this.currentLocation = currentLocation;
	}

	/**
	 * 当前位置
	 */
	public Location currentLocation;

	public boolean onCreateOptionsMenu(Menu menu) {
		// The order values 0, 1 and 2 list the service number, exit and update items in that
		// sequence.
		menu.add(0, SERVICE_NUMBER, 0, R.string.menu_service_number);
		menu.add(0, EXIT, 1, R.string.menu_exit);
		menu.add(0, VERSION_UPDATE, 2, R.string.menu_version_update);
		return super.onCreateOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnval = true;
		switch (item.getItemId()) {
			case SERVICE_NUMBER:
				// ACTION_CALL places the call directly, which needs the CALL_PHONE permission.
				startActivity(new Intent(
						Intent.ACTION_CALL,
						Uri.parse("tel:"
								+ resources.getString(R.string.service_number))));
				break;

			case EXIT:
				// With a null handler, ExitDialog's message-clearing loop stops at its first call.
				// The ensure_exit text makes confirming close the whole app.
				new ExitDialog.Bulider(this).createDialog(null, true,
						resources.getString(R.string.ensure_exit)).show();
				break;
			case VERSION_UPDATE:
				// Reset to true so a manual check shows its progress dialog and the no-update
				// notice.
				blnNeednotUpdateHint = true;
				beginUpdate("");
				break;
			default:
				returnval = super.onOptionsItemSelected(item);
				break;
		}
		return returnval;
	}

	/**
	 * 检查版本并更新程序
	 **/
	protected void beginUpdate(String action) {
		// Any non-empty action marks the check as automatic and silences its dialogs. Only the
		// menu sets the flag true again.
		if (!"".equals(action)) {
			blnNeednotUpdateHint = false;
		}
		if (blnNeednotUpdateHint) {
			mProgressdDialog = ProgressDialog.show(this, "", "正在检查程序版本....",
					true, false);
		}

		// checkVersion runs off the main thread and reports only through mHandler, so the dialogs
		// are handled on the handler's thread.
		new Thread(new Runnable() {
			public void run() {
				if (updateHelper.checkVersion()) {
					mHandler.obtainMessage(NEED_UPDATE).sendToTarget();
				} else {
					mHandler.obtainMessage(NOT_NEED_UPDATE).sendToTarget();
				}
			}
		}).start();
	}

	private Context context;

	protected void beginUpdate(String action, Context context) {
		if (!"".equals(action)) {
			blnNeednotUpdateHint = false;
		}
		// Replaces the context that mHandler's dialogs use, so later messages appear on the
		// caller's screen.
		this.context = context;
		if (blnNeednotUpdateHint) {
			mProgressdDialog = ProgressDialog.show(context, "", "正在检查程序版本....",
					true, false);
		}
		// The helper is built from the given context, which must be an Activity, so that the offer
		// and the install hand-off belong to the caller's screen.
		updateHelper = new VersionUpdateHelper((Activity) context, mHandler);
		new Thread(new Runnable() {
			public void run() {
				if (updateHelper.checkVersion()) {
					mHandler.obtainMessage(NEED_UPDATE).sendToTarget();
				} else {
					mHandler.obtainMessage(NOT_NEED_UPDATE).sendToTarget();
				}
			}
		}).start();
	}

	//	更新
	public void checkUpdate(Context context) {
		PreferencesHelper mPreferences = new PreferencesHelper(context,"userData");
		boolean isCheck = true;
		// A check runs unless a stored updateHint exists and differs from "1". For example, a
		// missing value or "1" checks, and "0" skips.
		if(mPreferences.getValue("updateHint") != null
				&&  !"1".equals(mPreferences.getValue("updateHint"))) {
			isCheck = false;
		}
		if(isCheck) {
			beginUpdate("welcome", context);
		}

	}

	private static TempusActivity tempusActivity;
	/**
	 * Created with new rather than launched by the system, so onCreate never runs on it. Its
	 * sensor manager stays null, and context and updateHelper stay null until beginUpdate(String,
	 * Context) sets them.
	 */
	public static TempusActivity getTempusActivity(){
		if (tempusActivity==null){
			tempusActivity=new TempusActivity();
		}
		return tempusActivity;
	}


	private boolean canCell=true;
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {
		switch (iKeyCode){
			case KeyEvent.KEYCODE_BACK:
				boolean val = false;
				// Only the first back event (repeat count 0) acts; while canCell is false the
				// method returns false.
				if (iKeyCode == KeyEvent.KEYCODE_BACK
						&& event.getRepeatCount() == 0) {
					if(canCell){
						ExitApplication.getInstance().remove(TempusActivity.this);
						finish();
						val = true;
					}
				}
				return val;
		}
		return false;
	}






	protected void close()
    {
		// Login data is cleared before ExitApplication closes the registered screens.
		LoginData ld=new LoginData(context,false);
		ld.clearLoginData();

        ExitApplication.getInstance().close();
    }

	private SensorManager mSensorManager;
	void initSensor(){
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
	}


	public void onSensorChanged(SensorEvent event) {
		int sensorType = event.sensor.getType();
		if (sensorType == Sensor.TYPE_ACCELEROMETER) {
			float[] mvalues = event.values;
			// Any axis above 15 in absolute value counts as a shake, so values (3, 16, 9) fire and
			// (14, 14, 14) do not. Each such event logs once, so one shake can log several times.
			if (Math.abs(mvalues[0]) > 15 || Math.abs(mvalues[1]) > 15
					|| Math.abs(mvalues[2]) > 15) {
				onYaoYiYao();
			}
		}
	}

	protected void onDestroy() {
		mSensorManager.unregisterListener(this);
		super.onDestroy();
	}

	public void onYaoYiYao() {
		// Sends one statistics event per call; subclasses can override this public method to react
		// to shakes.
		StatService.onEvent(this, "摇一摇", "pass", 1);
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	public void onPause() {
		// Unregistering here and registering again in onResume keeps the accelerometer listened to
		// only between resume and pause.
		mSensorManager.unregisterListener(this);
		super.onPause();
	}

	public void onResume() {
		initSensor();
		super.onResume();
	}

}
