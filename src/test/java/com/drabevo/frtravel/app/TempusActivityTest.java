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
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.DialogHelper;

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

/** The base screen's jobs: version check and update, the options menu, exit. */
@RunWith(RobolectricTestRunner.class)
public class TempusActivityTest {

	private TempusActivity a;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void open() {
		a = Robolectric.buildActivity(TempusActivity.class).setup().get();
	}

	@After
	public void reset() {
		CoreService.verCode = 12;
		CoreService.apkPublished = true;
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		assertTrue(done.getAsBoolean());
	}

	private static String message(Dialog d) {
		return d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage())
				: ((TextView) d.findViewById(R.id.dialog_txt)).getText().toString();
	}

	private static boolean shown(String part) {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() && message(d).contains(part);
	}

	@Test
	public void versionCheckSaysUpToDate() throws Exception {
		a.beginUpdate("");
		until(() -> shown("已是最新版"));
	}

	@Test
	public void updateDownloadsHandsOffToInstallerAndExits() throws Exception {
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
		until(() -> shown("未找到该渠道的更新包"));
		assertFalse(a.isFinishing());
	}

	@Test
	public void menuOffersCallExitAndUpdate() throws Exception {
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals(3, menu.size());
		a.onOptionsItemSelected(menu.getItem(0));
		assertEquals("tel:4006000000", shadowOf(a).getNextStartedActivity().getData().toString());
		a.onOptionsItemSelected(menu.getItem(2));
		until(() -> shown("已是最新版"));
		a.onOptionsItemSelected(menu.getItem(1));
		Dialog exit = ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.ensure_exit), message(exit));
		exit.findViewById(R.id.tv_queding).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void errorDialogShowsTheMessageWithOneButton() {
		DialogHelper.showErrorDialog(a, "网络不可用");
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("网络不可用", message(d));
		assertEquals(View.GONE, d.findViewById(R.id.tv_quxiao).getVisibility());
		d.findViewById(R.id.tv_queding).performClick();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void progressDialogStopCancelsThePendingWork() {
		Handler h = new Handler(Looper.getMainLooper());
		h.sendEmptyMessageDelayed(5, 10000);
		Dialog d = Common.getProgressDialog(h, a, "正在查询...", "停止");
		d.show();
		assertEquals("正在查询...", message(d));
		d.findViewById(R.id.tv_negtive).performClick();
		assertFalse(d.isShowing());
		assertFalse(h.hasMessages(5));
	}

	@Test
	public void noticeDialogShowsTitleAndText() {
		Dialog d = new HitDialog.Bulider(a).createDialog("温馨提示", "价格已更新");
		d.show();
		assertEquals("温馨提示", ((TextView) d.findViewById(R.id.hit)).getText().toString());
		assertEquals("价格已更新", message(d));
		d.findViewById(R.id.ext).performClick();
		assertFalse(d.isShowing());
	}

	@Test
	public void shareDialogHandsTheTextToTheSystemShare() {
		Dialog d = Common.getShareDialog(a, "特价机票", R.color.jiudian);
		d.show();
		assertEquals("特价机票", ((TextView) d.findViewById(R.id.share_txt)).getText().toString());
		d.findViewById(R.id.weixin).performClick();
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("特价机票", send.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(d.isShowing());
	}

	@Test
	public void shakeIsCounted() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sm).addSensor(acc);
		Robolectric.buildActivity(TempusActivity.class).setup();
		StatService.events.clear();
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
				.setValues(new float[] { 3, 18, 9 }).build());
		assertTrue(StatService.events.contains("摇一摇/pass"));
	}
}
