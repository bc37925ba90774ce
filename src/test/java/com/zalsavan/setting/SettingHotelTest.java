/*
 * Drives the frequent-hotel setting activity against the local back end as member 1002. It waits
 * for the loaded setting, unchecks the picture flag, picks a city through the picker's result
 * intent and saves. The Constant fields must then hold the city id and flag. A second save must
 * keep the same setting id, and back must finish the page.
 */
package com.zalsavan.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.LoginData;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackEnd;

/** The stand-alone frequent-hotel page: loads the member's setting, takes a city and the picture flag, saves. */
@RunWith(RobolectricTestRunner.class)
public class SettingHotelTest {

	@BeforeClass
	public static void server() throws Exception {
		// One server is shared per process; if the port is taken, null comes back and the server
		// already listening answers.
		BackEnd.start(BackEnd.PORT);
	}

	/**
	 * Polls until the condition holds, because the activity's requests finish on other threads.
	 */
	static void until(BooleanSupplier done) throws InterruptedException {
		backend.Wait.until(done);
	}

	@Test
	public void savesCityAndPictureFlag() throws Exception {
		// Starts logged out so login data left by another test cannot change whose setting loads.
		new LoginData(RuntimeEnvironment.getApplication(), false).clearLoginData();
		Constant.MEMBER_ID = "1002";
		SettingHotel a = Robolectric.buildActivity(SettingHotel.class).setup().get();
		// The checked box marks that member 1002's setting has loaded.
		until(() -> a.findViewById(R.id.sh_cb) != null && ((CheckBox) a.findViewById(R.id.sh_cb)).isChecked());
		a.findViewById(R.id.sh_ll_city1).performClick();
		// Clicking this row flips the box, so a box that was checked now reads unchecked.
		assertFalse(((CheckBox) a.findViewById(R.id.sh_cb)).isChecked());
		a.findViewById(R.id.sh_ll_city).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// Answers the picker the activity started, with the cityname and cityid extras it reads.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("cityname", "上海").putExtra("cityid", "0201"));
		assertEquals("上海", ((TextView) a.findViewById(R.id.sh_tv_city)).getText().toString());
		a.findViewById(R.id.sh_btn_save).performClick();
		// String.valueOf(null) gives "null", so the null test is what rejects an unset id.
		until(() -> !"".equals(String.valueOf(Constant.DEFAULT_HOTEL_SETTING_ID)) && Constant.DEFAULT_HOTEL_SETTING_ID != null);
		assertEquals("0201", Constant.DEFAULT_HOTEL_CITY_ID);
		// "0" is the unchecked picture flag.
		assertEquals("0", Constant.DEFAULT_SHOW_PIC);
		// a second save updates the setting that the first one added
		String id = Constant.DEFAULT_HOTEL_SETTING_ID;
		a.findViewById(R.id.sh_btn_save).performClick();
		// The closed dialog marks the end of the second save.
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(id, Constant.DEFAULT_HOTEL_SETTING_ID);
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
		// Logs out and sets MEMBER_ID to "0" so later tests start with no member.
		new LoginData(a, false).clearLoginData();
		Constant.MEMBER_ID = "0";
	}
}
