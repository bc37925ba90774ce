package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.FlightSearchPad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The left bar: tapping another section opens it and closes the current screen. */
@RunWith(RobolectricTestRunner.class)
public class NaviViewTest {

	@Test
	public void tappingAnotherSectionSwitchesScreens() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		NaviView nv = new NaviView(host);
		host.setContentView(nv);
		nv.setSelect(2);
		assertTrue(host.findViewById(R.id.navibar_more_text).isSelected());
		host.findViewById(R.id.navibar_more).performClick();
		assertNull(shadowOf(host).getNextStartedActivity());
		assertFalse(host.isFinishing());
		host.findViewById(R.id.navibar_air_ticket).performClick();
		assertEquals(FlightSearchPad.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		assertTrue(host.findViewById(R.id.navibar_air_text).isSelected());
		assertFalse(host.findViewById(R.id.navibar_more_text).isSelected());
		assertTrue(host.isFinishing());
	}
}
