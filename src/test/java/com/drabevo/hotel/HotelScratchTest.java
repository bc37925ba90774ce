package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class HotelScratchTest {

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void price() throws Exception {
		HotelPriceActivity a = Robolectric.buildActivity(HotelPriceActivity.class, new Intent().putExtra("textprice", "150~300元")).setup().get();
		ListView lv = (ListView) a.findViewById(R.id.listPriceId);
		shadowOf(lv).populateItems();
		shadowOf(lv).performItemClick(2);
		Intent r = shadowOf(a).getResultIntent();
		System.out.println("PRICE " + r.getStringExtra("textName") + " " + r.getIntExtra("textNameWhich", -1));
	}

	@Test
	public void extend() throws Exception {
		HotelExtendSearch a = Robolectric.buildActivity(HotelExtendSearch.class, new Intent().putExtra("cityId", "10522").putExtra("searchHotelName", "")).setup().get();
		a.findViewById(R.id.rela1).performClick();
		final ListView lv = (ListView) a.findViewById(R.id.choice_list);
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1);
		shadowOf(lv).populateItems();
		shadowOf(lv).performItemClick(1);
		Intent r = shadowOf(a).getResultIntent();
		System.out.println("EXT " + r.getExtras());
	}

	@Test
	public void city() throws Exception {
		CitySelector a = Robolectric.buildActivity(CitySelector.class, new Intent().putExtra("source", "hotel").putExtra("pageSource", "hotel")).setup().get();
		System.out.println("CITY ok");
	}

	@Test
	public void nine() throws Exception {
		NineGridSelector a = Robolectric.buildActivity(NineGridSelector.class, new Intent().putExtra("selectedIndex", 0).putExtra("resourceIndex", R.array.room_count_selector)).setup().get();
		android.widget.GridView gv = (android.widget.GridView) a.findViewById(R.id.ngs_gv);
		gv.performItemClick(null, 2, 2);
		System.out.println("NINE " + shadowOf(a).getResultIntent().getStringExtra("selectedItemText"));
	}
}
