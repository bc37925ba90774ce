/*
 * Tests the Loading activity on a run after the first, and the version offer on the hotel screen,
 * with the local back end started once for the class. Background work is awaited with
 * backend.Wait.until polling a condition. next peeks at the next started intent without consuming
 * it. The first test seeds a preference and waits for the hotel screen to be started and for start
 * data to reach the userData preferences, then checks that Back on a splash stops the onward
 * start. The second raises CoreService.verCode and expects each new hotel screen to show its own
 * update dialog.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.PreferencesHelper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackEnd;
import backend.CoreService;

/** The launcher on a later run: splash, start data, then the hotel screen (the first run: LaunchTest). */
@RunWith(RobolectricTestRunner.class)
public class LoadingTest {

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		backend.Wait.until(done);
	}

	private static Intent next(Loading a) {
		return shadowOf(a).peekNextStartedActivity();
	}

	@Test
	public void laterRunOpensHotelsAfterTheSplashAndKeepsStartData() throws Exception {
		PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication(), "userData");
		// With this value stored the splash pager has a single page; LaunchTest, without it, sees
		// two.
		prefs.setValue("12", "1");
		Loading a = Robolectric.buildActivity(Loading.class).setup().get();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vPager)).getAdapter().getCount());
		until(() -> next(a) != null);
		assertEquals(HoteldemoActivity.class.getName(), next(a).getComponent().getClassName());
		until(() -> prefs.getValue("flight_company_data_by_id") != null && prefs.getValue("calendar") != null);
		assertTrue(prefs.getValue("calendar").contains("元旦"));
		assertTrue(prefs.getValue("flight_company_data_by_id").contains("中国国际航空"));
		assertEquals("1", prefs.getValue("updateHint"));
		// Back on a later splash: nothing opens after it
		shadowOf(a).getNextStartedActivity();
		Loading b = Robolectric.buildActivity(Loading.class).setup().get();
		b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Sleeps 2.5 s of real time for work on other threads, then drains the main looper, before
		// checking that nothing was started after Back.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(next(b));
	}

	/**
	 * True only when the latest alert carries the 1.3 version message and was built on screen
	 * itself. Its owner is found by unwrapping the dialog's context to its base context.
	 */
	private static boolean offerOn(Activity screen) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d != null && String.valueOf(shadowOf(d).getMessage()).contains("发现新版本:1.3")
				&& ((ContextWrapper) d.getContext()).getBaseContext() == screen;
	}

	@Test
	public void hotelScreenOffersANewerVersionAtStart() throws Exception {
		// A higher back-end version code makes the start-up check offer an update; finally
		// restores 12 so later tests see no offer.
		CoreService.verCode = 13;
		try {
			HoteldemoActivity first = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
			until(() -> offerOn(first));
			// Back on the offer; a later hotel screen gets its own offer
			ShadowAlertDialog.getLatestAlertDialog().cancel();
			first.finish();
			HoteldemoActivity second = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
			until(() -> offerOn(second));
		} finally {
			CoreService.verCode = 12;
		}
	}
}
