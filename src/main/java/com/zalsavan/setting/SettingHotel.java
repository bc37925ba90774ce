/*
 * Lets a member view and change their hotel preferences: the default city and whether hotel
 * pictures are shown. On create it either uses values already held in Constant's static fields or
 * first loads them on a worker thread through LoginData, then fills the views through mHandler on
 * the main thread. Picking a city opens CitySelector and reads its result. Saving builds a
 * HotelSet, sends it with HotelSetMessage on a worker thread, then copies the accepted values back
 * into Constant. The worker threads report back only through mHandler, which closes the progress
 * dialog and shows errors.
 */
package com.zalsavan.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.TempusActivity;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.hotel.CitySelector;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;
import com.drabevo.hotel.LoginData;
import com.drabevo.frtravel.app.util.ObjectIsNull;

/**
 * 宾馆设置
 */
public class SettingHotel extends TempusActivity implements View.OnClickListener {
	/**
	 * Request code for the city picker; onActivityResult matches it to read the chosen city.
	 */
	private final int CITY = 0;

	private final int LOAD_SUCCESS = 5;

	private LinearLayout sh_ll_city, sh_ll_city1;
	private LinearLayout llCity;
	private TextView tvCity;

	private CheckBox cb;

	private Button btnSave; // 保存按钮
	private Resources r;
	/**
	 * Set to "add" while the member has no stored setting id and to "update" once one exists; it
	 * is passed to addHotelSet to pick the web method.
	 */
	private String addOrUpdate = "";
	private String strId = "";
	/**
	 * "1" shows hotel pictures and "0" hides them; this is sent as the record's showImage value.
	 */
	private String strShowPic = "0";
	private String strCity = "";
	private String strCityId = "";
	private final String MEMBER_ID = Constant.MEMBER_ID;
	private ProgressDialog mProgressdDialog;

	/**
	 * Created on the main thread during construction, so handleMessage runs there and may touch
	 * views, while worker threads report back through it. Code 1 closes the dialog after a save,
	 * LOAD_SUCCESS fills the screen after loading, and 201 shows the error text carried in obj.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				mProgressdDialog.cancel();
				break;
			// Repeats the setup in the already-loaded branch of initialParams; the two must be
			// kept in step.
			case LOAD_SUCCESS:
				mProgressdDialog.cancel();
				if (ObjectIsNull.check(Constant.DEFAULT_HOTEL_SETTING_ID)) {
					addOrUpdate = "add";
				} else {
					addOrUpdate = "update";
					strId = Constant.DEFAULT_HOTEL_SETTING_ID;
				}
				strCity = Common.ObjectToString(Constant.DEFAULT_HOTEL_CITY);
				strCityId = Common
						.ObjectToString(Constant.DEFAULT_HOTEL_CITY_ID);
				strShowPic = Common.ObjectToString(Constant.DEFAULT_SHOW_PIC);
				initiali();
				break;

			case 201:
				mProgressdDialog.cancel();
				if (!ObjectIsNull.check(msg.obj)) {
					DialogHelper.showErrorDialog(SettingHotel.this,
							msg.obj.toString(), true);
				}
				break;

			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_hotel);
		r = this.getResources();
		initialParams();
	}

	/**
	 * Binds the views and fills them from strCity and strShowPic, so it is called only after those
	 * values have been loaded.
	 */
	private void initiali() {
		tvCity = (TextView) findViewById(R.id.sh_tv_city);
		tvCity.setText(strCity);
		llCity = (LinearLayout) findViewById(R.id.sh_ll_city);
		llCity.setOnClickListener(this);

		btnSave = (Button) findViewById(R.id.sh_btn_save);

		btnSave.setOnClickListener(this);

		sh_ll_city1 = (LinearLayout) findViewById(R.id.sh_ll_city1);
		sh_ll_city1.setOnClickListener(this);
		cb = (CheckBox) findViewById(R.id.sh_cb);
		// An empty flag counts as on, so a member with no stored value sees pictures enabled.
		if ("1".equals(strShowPic) || "".equals(strShowPic)) {
			cb.setChecked(true);
		}
		// Attached after the initial setChecked, so showing the stored value does not call
		// setHotelShowPic; only changes made by the user do.
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					strShowPic = "1";
					// The local preference changes at once, before the user saves to the server.
					Common.setHotelShowPic(SettingHotel.this, true);
				} else {
					strShowPic = "0";
					Common.setHotelShowPic(SettingHotel.this, false);
				}
			}
		});
	}

	private void initialParams() {
		// A null id means the setting has not been fetched yet, so it is loaded on a worker thread
		// first; otherwise the stored values are used directly.
		if (Constant.DEFAULT_HOTEL_SETTING_ID == null) {

			// The dialog cannot be cancelled, so the user waits until the handler closes it.
			mProgressdDialog = ProgressDialog.show(this, "", "请稍候....", true,
					false);
			new Thread(new Runnable() {

				@Override
				public void run() {
					LoginData ld = new LoginData(SettingHotel.this, false);
					String ret = ld.loadHotelSetting();
					// loadHotelSetting returns "" on success; any other text is shown as the
					// error.
					if ("".equals(ret)) {
						mHandler.obtainMessage(LOAD_SUCCESS).sendToTarget();
					} else {
						mHandler.obtainMessage(201, ret)
								.sendToTarget();
					}
				}
			}).start();

		} else {

			if (ObjectIsNull.check(Constant.DEFAULT_HOTEL_SETTING_ID)) {
				addOrUpdate = "add";
			} else {
				addOrUpdate = "update";
				strId = Constant.DEFAULT_HOTEL_SETTING_ID;
			}
			strCity = Common.ObjectToString(Constant.DEFAULT_HOTEL_CITY);
			strCityId = Common.ObjectToString(Constant.DEFAULT_HOTEL_CITY_ID);
			strShowPic = Common.ObjectToString(Constant.DEFAULT_SHOW_PIC);
			initiali();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sh_ll_city1:
			// Tapping the row flips the checkbox, which runs the change listener and so updates
			// the flag.
			cb.setChecked(!cb.isChecked());
			break;
		case R.id.sh_ll_city:
			Intent i = new Intent(this, CitySelector.class);
			i.putExtra("source", "hotel");
			i.putExtra("color", R.color.shezhi);
			i.putExtra("pageSource", "setting");
			startActivityForResult(i, CITY);
			break;

		case R.id.sh_btn_save:
			mProgressdDialog = ProgressDialog
					.show(SettingHotel.this, "", "请稍候....", true, false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					HotelSet hs = new HotelSet();
					hs.setCity(strCity);
					hs.setCityid(strCityId);
					// The hotel name and id are always sent empty; this screen stores only the
					// city and the picture flag.
					hs.setHotel("");
					hs.setHotelid("");
					hs.setHsid(strId);
					hs.setMemberid(MEMBER_ID);
					hs.setShowImage(strShowPic);
					HotelSetMessage hsm = new HotelSetMessage(SettingHotel.this);
					// A blocking network call, which is why the whole save runs off the main
					// thread.
					String ret = hsm.addHotelSet(hs, addOrUpdate);
					// The add call returns the new record id, so "" means failure. The id is kept
					// as the setting id so later saves and the next visit update instead of adding.
					if ("add".equals(addOrUpdate)) {
						if ("".equals(ret)) {
							mHandler.obtainMessage(201, r.getString(R.string.save_fail)).sendToTarget();
						} else {
							// The shared defaults are updated only after the server accepts the
							// save, so other screens and later visits see the saved values.
							Constant.DEFAULT_HOTEL_CITY = strCity;
							Constant.DEFAULT_HOTEL_CITY_ID = strCityId;
							Constant.DEFAULT_SHOW_PIC = strShowPic;
							Constant.DEFAULT_HOTEL_SETTING_ID = ret;
							strId = ret;
							addOrUpdate = "update";
							mHandler.obtainMessage(1).sendToTarget();
						}
					} else {
						
						// 更新成功时接口返回空串
						if (!"".equals(ret)) {
		
							mHandler.obtainMessage(201, r.getString(R.string.save_fail)).sendToTarget();
						} else {
							Constant.DEFAULT_HOTEL_CITY = strCity;
							Constant.DEFAULT_HOTEL_CITY_ID = strCityId;
							Constant.DEFAULT_SHOW_PIC = strShowPic;
							mHandler.obtainMessage(1).sendToTarget();
						}
					}
				}
			}).start();
			
			break;

		default:
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case CITY:
			// Cancelling the picker leaves the previous city in place.
			if (resultCode == RESULT_OK) {
				strCity = data.getExtras().getString("cityname");
				tvCity.setText(strCity);
				strCityId = data.getExtras().getString("cityid");

			}
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		}
		return super.onKeyDown(keyCode, event);
	};

}
