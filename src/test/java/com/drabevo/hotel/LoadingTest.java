package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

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
		prefs.setValue("12", "1");
		Loading a = Robolectric.buildActivity(Loading.class).setup().get();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.vPager)).getAdapter().getCount());
		until(() -> next(a) != null);
		assertEquals(HoteldemoActivity.class.getName(), next(a).getComponent().getClassName());
		until(() -> prefs.getValue("flight_company_data_by_id") != null && prefs.getValue("calendar") != null);
		assertTrue(prefs.getValue("calendar").contains("元旦"));
		assertTrue(prefs.getValue("flight_company_data_by_id").contains("中国国际航空"));
		assertEquals("1", prefs.getValue("updateHint"));
	}

	@Test
	public void hotelScreenOffersANewerVersionAtStart() throws Exception {
		CoreService.verCode = 13;
		try {
			Robolectric.buildActivity(HoteldemoActivity.class).setup();
			until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && String.valueOf(
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("发现新版本:1.3"));
		} finally {
			CoreService.verCode = 12;
		}
	}
}
