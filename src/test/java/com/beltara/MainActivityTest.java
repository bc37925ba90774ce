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
		click(a, R.id.textView);
		click(a, R.id.textView1);
		assertEquals(3, hv.getNewViewCount());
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
