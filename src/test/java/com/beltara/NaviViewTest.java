/*
 * Robolectric test of the left navigation bar on HoteldemoActivity. Tapping the section already
 * shown, hotel, starts nothing and leaves the screen open. Tapping air ticket starts
 * FlightSearchPad, moves the selected state from the hotel label to the air label, and finishes
 * the host.
 */
package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.FlightSearchPad;
import com.drabevo.hotel.HoteldemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackEnd;

/** The left bar: tapping another section opens it and closes the current screen. */
@RunWith(RobolectricTestRunner.class)
public class NaviViewTest {

	@Test
	public void tappingAnotherSectionSwitchesScreens() throws Exception {
		// Started before buildActivity, so the back end is already running when setup() takes the
		// activity through create, start and resume.
		BackEnd.start(BackEnd.PORT);
		Activity host = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
		assertTrue(host.findViewById(R.id.navibar_hotel_text).isSelected());
		host.findViewById(R.id.navibar_hotle).performClick();
		// getNextStartedActivity removes and returns the next started intent. Null here means the
		// hotel tap started nothing, and the later check sees only the air-ticket start.
		assertNull(shadowOf(host).getNextStartedActivity());
		assertFalse(host.isFinishing());
		host.findViewById(R.id.navibar_air_ticket).performClick();
		assertEquals(FlightSearchPad.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertTrue(host.findViewById(R.id.navibar_air_text).isSelected());
		assertFalse(host.findViewById(R.id.navibar_hotel_text).isSelected());
		assertTrue(host.isFinishing());
	}
}
