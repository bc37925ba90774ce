/*
 * Exercises the base screen TempusActivity, together with the dialogs it shares with the hotel,
 * More and order-confirmation screens, under Robolectric against the local backend. The update
 * scenarios are steered through the static CoreService fields verCode, apkPublished and
 * forceUpdate, which reset restores after each test along with MEMBER_ID. A fresh activity is
 * built before each test. Dialog text is read with message, which handles both AlertDialog and the
 * custom layouts, and until waits for the asynchronous backend answers.
 */
package com.drabevo.frtravel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.hotel.HotelOrderSubmitOK;
import com.drabevo.hotel.HoteldemoActivity;
import com.drabevo.more.More;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import backend.BackEnd;
import backend.CoreService;

/** The base screen's jobs: version check and update, the options menu, Back, exit; the shared dialogs. */
@RunWith(RobolectricTestRunner.class)
public class TempusActivityTest {

	private TempusActivity a;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void open() {
		// Each test starts from a newly built and resumed activity; some tests build more to check
		// that they all finish.
		a = Robolectric.buildActivity(TempusActivity.class).setup().get();
	}

	@After
	public void reset() {
		// Restores the backend's version answer, the published package and the forced flag, so
		// that each test's update scenario stays local to it.
		CoreService.verCode = 12;
		CoreService.apkPublished = true;
		CoreService.forceUpdate = 0;
		Constant.MEMBER_ID = "0";
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		backend.Wait.until(done);
	}

	/**
	 * An AlertDialog's text comes from its shadow message. Any other dialog is read from the
	 * dialog_txt view of the custom layout.
	 */
	private static String message(Dialog d) {
		return d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage())
				: ((TextView) d.findViewById(R.id.dialog_txt)).getText().toString();
	}

	private static boolean shown(String part) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Only the latest dialog is checked, and it must still be showing.
		return d != null && d.isShowing() && message(d).contains(part);
	}

	@Test
	public void updateDownloadsHandsOffToInstallerAndExits() throws Exception {
		// Setting verCode to 13 has the backend offer version 13, and the member id shows that the
		// exit logs out.
		CoreService.verCode = 13;
		Constant.MEMBER_ID = "77";
		a.beginUpdate("");
		until(() -> shown("发现新版本"));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(message(d).contains("新增航班动态"));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		until(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent install = shadowOf(a).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer receives the downloaded package, whose file name carries the offered
		// version.
		assertTrue(install.getData().getPath().endsWith("frtravel_13.apk"));
		assertTrue(a.isFinishing());
		assertEquals("0", Constant.MEMBER_ID);
	}

	@Test
	public void missingUpdatePackageShowsTheError() throws Exception {
		CoreService.verCode = 13;
		CoreService.apkPublished = false;
		a.beginUpdate("");
		until(() -> shown("发现新版本"));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Without a published package, the download fails with an error dialog instead of
		// installing.
		until(() -> shown("未找到该渠道的更新包"));
		Dialog d = ShadowDialog.getLatestDialog();
		// This error dialog hides its cancel button and leaves only the confirm button, which just
		// dismisses it.
		assertEquals(View.GONE, d.findViewById(R.id.tv_quxiao).getVisibility());
		d.findViewById(R.id.tv_queding).performClick();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void backClosesTheScreenButNotDuringAForcedUpdate() throws Exception {
		// A second activity shows that a plain Back press finishes the screen.
		TempusActivity b = Robolectric.buildActivity(TempusActivity.class).setup().get();
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(b.isFinishing());
		CoreService.verCode = 13;
		CoreService.forceUpdate = 1;
		CoreService.apkPublished = false;
		a.beginUpdate("");
		until(() -> shown("未找到该渠道的更新包"));
		// A forced update skips the new-version prompt entirely.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertFalse(d instanceof AlertDialog && message(d).contains("发现新版本"));
		}
		// While the forced update is failing, Back is ignored.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(a.isFinishing());
	}

	@Test
	public void menuOffersCallExitAndUpdate() throws Exception {
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		// Three items: item 0 dials the hotline, item 1 asks to exit, and item 2 checks for
		// updates.
		assertEquals(3, menu.size());
		a.onOptionsItemSelected(menu.getItem(0));
		assertEquals("tel:4006000000", shadowOf(a).getNextStartedActivity().getData().toString());
		a.onOptionsItemSelected(menu.getItem(2));
		until(() -> shown("已是最新版"));
		// Built before the exit so that the check can show that exiting also finishes other open
		// screens.
		TempusActivity other = Robolectric.buildActivity(TempusActivity.class).setup().get();
		a.onOptionsItemSelected(menu.getItem(1));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.ensure_exit), message(exit));
		exit.findViewById(R.id.tv_queding).performClick();
		assertTrue(a.isFinishing());
		assertTrue(other.isFinishing());
	}

	@Test
	public void progressDialogOfTheHotelScreenStops() throws Exception {
		Constant.MEMBER_ID = "1001";
		// A null setting id makes the hotel screen load its settings behind a progress dialog; the
		// id is set again once the load has ended.
		Constant.DEFAULT_HOTEL_SETTING_ID = null;
		HoteldemoActivity h = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(h.getString(R.string.progress_query), message(d));
		// The negative button closes the dialog without leaving the screen.
		d.findViewById(R.id.tv_negtive).performClick();
		assertFalse(d.isShowing());
		assertFalse(h.isFinishing());
		until(() -> Constant.DEFAULT_HOTEL_SETTING_ID != null); // the load itself ends within this test
	}

	@Test
	public void noticeOfThePassengerPageShowsTitleAndText() {
		More m = Robolectric.buildActivity(More.class).setup().get();
		// These clicks walk through the More screens to the passenger page's notice; the 1200 ms
		// idle after each lets the page changes finish.
		for (int id : new int[] { R.id.airticket_quote, R.id.quote_next, R.id.lay3, R.id.fd_addpeople_rela, R.id.hit2 }) {
			m.findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		}
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("提示", ((TextView) d.findViewById(R.id.hit)).getText().toString());
		assertTrue(message(d).contains("单儿童预订请联系航空公司"));
		d.findViewById(R.id.ext).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void shareOfTheOrderScreenHandsTheTextToTheSystemShare() {
		HotelOrderSubmitOK ok = Robolectric.buildActivity(HotelOrderSubmitOK.class).setup().get();
		ok.findViewById(R.id.share).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		String text = ((TextView) d.findViewById(R.id.share_txt)).getText().toString();
		assertTrue(text.contains("特价酒店"));
		d.findViewById(R.id.weixin).performClick();
		// The WeChat button starts a chooser, and its EXTRA_INTENT carries exactly the text the
		// share dialog showed.
		Intent send = shadowOf(ok).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(d.isShowing());
	}

	@Test
	public void shakeIsCounted() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Registers an accelerometer before the activity is built, so that the activity's shake
		// listener can attach to it.
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		Robolectric.buildActivity(TempusActivity.class).setup();
		// Cleared after setup, so that only the event sent below is looked for.
		StatService.events.clear();
		// These accelerometer values are counted as a shake, which logs the pass event.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
				.setValues(new float[] { 3, 18, 9 }).build());
		assertTrue(StatService.events.contains("摇一摇/pass"));
	}
}
