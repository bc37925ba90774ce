/*
 * Checks that starting the application initialises the shared ImageLoader and that its location
 * handling keeps only the first fix. The test feeds two GPS fixes through the shadow location
 * manager, idles the main looper after each one, and reads app.locations.
 */
package com.drabevo.frtravel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

/** Start-up through the outside-library stand-ins: push, map manager, location, image loaders. */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	/**
	 * Builds a GPS-provider fix at the given coordinates, stamped with the current time.
	 */
	private static Location fix(double lat, double lon) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void onCreateStartsLoadersAndKeepsOnlyTheFirstFix() {
		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		assertTrue(ImageLoader.getInstance().isInited());
		ShadowLocationManager lm = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));

		lm.simulateLocation(fix(31.23, 121.47));
		// Idling delivers the queued location callback before the longitude is checked.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(121.47, app.locations.getLongitude(), 1e-9);

		// the first fix stopped the map manager: a later one is not taken
		lm.simulateLocation(fix(39.90, 116.40));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// The latitude is still that of the first fix.
		assertEquals(31.23, app.locations.getLatitude(), 1e-9);
	}
}
