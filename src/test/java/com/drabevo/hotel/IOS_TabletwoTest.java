/*
 * Drives the city selector's tab bar under Robolectric with the back end started once before the
 * tests. It builds the activity, checks the first label's text, then clicks the second label and
 * the first in turn. After each click it checks which page the pager shows and the second label's
 * text colour.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackEnd;

/** The two-tab bar of the hotel city selector: domestic / international. */
@RunWith(RobolectricTestRunner.class)
public class IOS_TabletwoTest {

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Test
	public void tabsSwitchThePages() {
		HotelCitySelector a = Robolectric.buildActivity(HotelCitySelector.class).setup().get();
		ViewPager vp = (ViewPager) a.findViewById(R.id.vPager);
		TextView domestic = (TextView) a.findViewById(R.id.tab_but1);
		TextView international = (TextView) a.findViewById(R.id.tab_but2);
		assertEquals("国内城市", domestic.getText().toString());
		international.performClick();
		// Idling the main looper runs whatever the click posted, so the page index and colours are
		// settled before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, vp.getCurrentItem());
		assertEquals(a.getResources().getColor(R.color.title_check), international.getCurrentTextColor());
		domestic.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, vp.getCurrentItem());
		// Once the first tab is chosen again, the second label goes back to black.
		assertEquals(a.getResources().getColor(R.color.black), international.getCurrentTextColor());
	}
}
