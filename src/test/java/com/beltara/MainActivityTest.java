package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabevo.frtravel.Feiren_HD.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sliding-panel demo: push two panels, pop by id and by index. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void pushesAndPopsPanels() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		HoldView hv = (HoldView) a.findViewById(R.id.mHoldView);
		assertEquals(1, hv.getNewViewCount());
		// a tap on the new view's text while it still scrolls in opens nothing
		a.findViewById(R.id.textView).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		hv.computeScroll(); // a frame drawn while the scroll runs
		click(a, R.id.textView1);
		assertEquals(2, hv.getNewViewCount());
		hv.computeScroll(); // the last frames end the scroll
		hv.computeScroll();
		click(a, R.id.textView1);
		assertEquals(3, hv.getNewViewCount());
		// a second tap on close while the view slides out closes nothing more
		a.findViewById(R.id.close2).performClick();
		click(a, R.id.close2);
		assertEquals(2, hv.getNewViewCount());
		click(a, R.id.close);
		assertEquals(1, hv.getNewViewCount());
		assertEquals(R.id.textView, hv.getNewView(0).findViewById(R.id.textView).getId());
	}

	private static void click(MainActivity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
	}
}
