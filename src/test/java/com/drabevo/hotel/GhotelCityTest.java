/*
 * Tests the international tab of the hotel screen's city selector and the hand-off from it to the
 * hotel search and the international hotel list, against a local back end. Before each test the
 * selector is opened as the hotel screen opens it and switched to its second tab. A picked
 * destination goes back as the GUOJI extra of the result intent while the selector finishes. The
 * last test feeds that result into the hotel screen and follows its search into the list.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.gloablbean.destinationInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackEnd;

/** The international tab of the hotel screen's city selector: hot destinations and the destination search. */
@RunWith(RobolectricTestRunner.class)
public class GhotelCityTest {

	private HotelCitySelector a;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void open() {
		// The source and pageSource extras make the selector behave as opened from the hotel
		// screen; the second tab moves the pager to page 1.
		a = Robolectric.buildActivity(HotelCitySelector.class,
				new Intent().putExtra("source", "hotel").putExtra("pageSource", "hotel")).setup().get();
		a.findViewById(R.id.tab_but2).performClick();
		idle();
	}

	static void idle() {
		// Advances the main looper by 100 ms, running tasks due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		backend.Wait.until(done, GhotelCityTest::idle);
	}

	private destinationInfo picked() {
		// A pick must finish the selector before its result is read.
		assertTrue(a.isFinishing());
		return (destinationInfo) shadowOf(a).getResultIntent().getSerializableExtra("GUOJI");
	}

	// 1b, 1d: the hot destinations on the international page; a tap returns the destination
	@Test
	public void hotDestinationIsPicked() throws Exception {
		ViewPager vp = a.findViewById(R.id.vPager);
		assertEquals(1, vp.getCurrentItem());
		ListView page = (ListView) vp.getChildAt(1);
		// The hot destinations arrive from the server, so the test waits for all four before
		// reading the first row.
		until(() -> page.getAdapter().getCount() == 4);
		assertEquals("日本-东京(Tokyo)", ((TextView) page.getAdapter().getView(0, null, page).findViewById(R.id.item_text)).getText().toString());
		// A null view is passed; the list's click handling reads only the position, and position 1
		// returns destination 1002.
		page.performItemClick(null, 1, 1);
		assertEquals("1002", picked().getDestinationID());
	}

	// 1c, 1d: a keyword finds destinations on the server; a tap returns the destination
	@Test
	public void searchedDestinationIsPicked() throws Exception {
		a.findViewById(R.id.search_layout).performClick();
		idle();
		// The search opens a popup window; typing a keyword makes the popup query the server and
		// shows the clear button.
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) pop.findViewById(R.id.search_edit)).setText("Par");
		ListView result = pop.findViewById(R.id.listview_pop);
		until(() -> result.getAdapter().getCount() == 1);
		assertEquals(View.VISIBLE, pop.findViewById(R.id.but_del).getVisibility());
		result.performItemClick(null, 0, 0);
		assertEquals("巴黎", picked().getDestinationNameCN());
	}

	private Intent result(HoteldemoActivity h, int id, Intent answer) {
		// Clicks a view that starts a picker for a result, answers it with RESULT_OK and the given
		// intent, and returns the request so callers can check its extras.
		h.findViewById(id).performClick();
		idle();
		Intent asked = shadowOf(h).getNextStartedActivityForResult().intent;
		shadowOf(h).receiveResult(asked, android.app.Activity.RESULT_OK, answer);
		return asked;
	}

	// 1e, 3, 4, 5: the picked destination, a keyword and a price range go back to the hotel screen, whose search
	// opens the international list of the matching hotels
	@Test
	public void pickedDestinationSearchesTheInternationalList() throws Exception {
		HoteldemoActivity h = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
		h.findViewById(R.id.choosecity).performClick();
		idle();
		org.robolectric.shadows.ShadowActivity.IntentForResult toCity = shadowOf(h).getNextStartedActivityForResult();
		assertEquals(HotelCitySelector.class.getName(), toCity.intent.getComponent().getClassName());
		// Reuses the selector built for this test rather than one built from the hotel screen's
		// request, then feeds its result back to the hotel screen.
		hotDestinationIsPicked();
		shadowOf(h).receiveResult(toCity.intent, android.app.Activity.RESULT_OK, shadowOf(a).getResultIntent());
		assertEquals("首尔", ((TextView) h.findViewById(R.id.rela_hs_nomal_select_city)).getText().toString());
		// An international destination makes the keyword picker open with FROM set to GLOABLE.
		assertEquals("GLOABLE", result(h, R.id.choosehotel, new Intent().putExtra("text", "酒店")).getStringExtra("FROM"));
		result(h, R.id.prihotel, new Intent().putExtra("textName", "500~800元").putExtra("textNameWhich", 4));
		h.findViewById(R.id.btnfind).performClick();
		Intent search = shadowOf(h).getNextStartedActivity();
		assertEquals(GlobalHotelList.class.getName(), search.getComponent().getClassName());
		GlobalHotelList g = Robolectric.buildActivity(GlobalHotelList.class, search).setup().get();
		ListView list = g.findViewById(R.id.hotel_list);
		// The list is ready once it holds one entry of item view type 0, the matching hotel.
		until(() -> list.getAdapter().getCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
		assertEquals("明洞九树酒店(Nine Tree Hotel Myeongdong)",
				((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.hotel_name)).getText().toString());
	}
}
