/*
 * Drives the international hotel room screen against the local test back end. Each test builds the
 * screen from a room-query extra, polls until the room rows arrive, then checks the header, room
 * prices, tabs or a date change. open must run before any view helper, because every helper reads
 * the activity field it sets. The stars field is copied into the extra by open, so a test that
 * changes it must do so before opening. Waiting works through idle, which moves the main looper on
 * 100 ms per poll so that UI work posted after each response can run.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.DateSelectorPad;
import com.drabevo.frtravel.model.gloablbean.CheckInPerson;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackEnd;

/** A hotel's rooms and its five tabs, as a row of the international list opens it (hotel 20001, 3 stars, 650 a night). */
@RunWith(RobolectricTestRunner.class)
public class GhotelRoomListTest {

	/**
	 * Fixed once when the class loads, so the date picker result and every expected check-out are
	 * computed from the same day.
	 */
	private static final String IN = LocalDate.now().plusDays(10).toString();

	/**
	 * The screen under test. open sets it and every view helper reads it, so calling a helper
	 * before open throws a NullPointerException.
	 */
	private GhotelRoomList a;

	/**
	 * open reads this field. JUnit makes a new instance per test, so changing it in noStarGrade
	 * does not reach the other tests.
	 */
	private String stars = "3";

	@BeforeClass
	public static void server() throws Exception {
		// One back end serves the whole class. Rooms, pictures and reviews arrive from it
		// asynchronously, which is why the tests wait before asserting.
		BackEnd.start(BackEnd.PORT);
	}

	/** The extras GlobalHotelList.skipToDetail sends. */
	private void open(String checkIn, String checkOut) {
		// One party of two adults and a 12-year-old child. The header's name, stars and score
		// assertions in the tests come from the values set here.
		hotelRoomInputParamters p = new hotelRoomInputParamters();
		p.setCheckInDate(checkIn);
		p.setCheckOutDate(checkOut);
		p.setCityID("1001");
		p.setHotelID("20001");
		ArrayList<CheckInPerson> pe = new ArrayList<CheckInPerson>();
		CheckInPerson c = new CheckInPerson();
		c.setChildAges("12");
		c.setNumberOfAdults("2");
		c.setNumberOfChildren("1");
		pe.add(c);
		p.setPerson(pe);
		p.setDaodaourl("http://127.0.0.1:8090/ghotel/img/dd4.0.png");
		p.setDaodaopoint("4.0");
		p.setStars(stars);
		p.setCitylocation("新宿");
		p.setHotelNameCn("新宿华盛顿酒店");
		p.setHotelNameEn("Shinjuku Washington Hotel");
		// setup takes the screen through create, start and resume, so its first room request is
		// already under way when open returns.
		a = Robolectric.buildActivity(GhotelRoomList.class, new Intent().putExtra("DATA", p)).setup().get();
	}

	static void idle() {
		// Runs the main-looper tasks that fall due within the next 100 ms of simulated time, so
		// posted callbacks and short delays fire between polls.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		// Polls done through backend.Wait, with idle as the step between tries, so UI updates
		// posted by finished requests can land while the test waits.
		backend.Wait.until(done, GhotelRoomListTest::idle);
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private LinearLayout rooms() {
		return a.findViewById(R.id.linear_list);
	}

	/**
	 * Throws if the row is missing or has no view with that id. The placeholder row of the empty
	 * case has no name view.
	 */
	private String room(int i, int id) {
		return ((TextView) rooms().getChildAt(i).findViewById(id)).getText().toString();
	}

	private void tab(int id) {
		// Clicking a tab, then one 100 ms idle step, switches the page before the assertions read
		// it.
		a.findViewById(id).performClick();
		idle();
	}

	// the header and the rooms with their price for the stay (2 nights, 1 room, 10% tax)
	@Test
	public void showsHeaderAndRooms() throws Exception {
		// Two nights: 650 × 2 nights × 1 room = 1300, and adding 10% tax gives the ￥1430 checked
		// below.
		open(IN, LocalDate.parse(IN).plusDays(2).toString());
		// Three room rows show that the back end answered and the list was built.
		until(() -> rooms().getChildCount() == 3);
		assertEquals("星级：三星级", text(R.id.fram1_pingfentxt));
		assertEquals("好评度：4.0", text(R.id.fram1_daodaotext));
		assertEquals(IN, text(R.id.holr_livein));
		assertEquals("标准间", room(0, R.id.name));
		assertEquals("标准间 含早", room(0, R.id.line1));
		assertEquals("￥1430", room(0, R.id.price));
	}

	// pictures, detail text, reviews and the map tab
	@Test
	public void tabsShowPicturesDetailReviewsAndMap() throws Exception {
		open(IN, LocalDate.parse(IN).plusDays(1).toString());
		until(() -> rooms().getChildCount() == 3);
		tab(R.id.rela2);
		// The pictures tab's grid has one cell per picture, three for this hotel.
		assertEquals(3, ((GridView) a.findViewById(R.id.gridview)).getAdapter().getCount());
		tab(R.id.rela3);
		assertEquals("新宿华盛顿酒店(Shinjuku Washington Hotel)", text(R.id.line11));
		assertEquals("酒店位于东京新宿", text(R.id.line12));
		tab(R.id.rela4);
		assertTrue(((android.widget.CheckBox) a.findViewById(R.id.check_4)).isChecked());
		tab(R.id.rela5);
		// The map is page 4 of the pager, the fifth tab. Its first marker sits at the hotel's
		// position.
		SupportMapFragment map = (SupportMapFragment) ((android.support.v4.app.FragmentStatePagerAdapter) ((android.support.v4.view.ViewPager) a
				.findViewById(R.id.vPager)).getAdapter()).getItem(4);
		Marker m = map.getMap().getMarkers().get(0);
		assertEquals(35.6872, m.getPosition().latitude, 1e-9);
	}

	// a hotel with no star grade
	@Test
	public void noStarGrade() throws Exception {
		// Must come before open, which copies stars into the extra. The star label then keeps only
		// its prefix.
		stars = "";
		open(IN, LocalDate.parse(IN).plusDays(2).toString());
		until(() -> rooms().getChildCount() == 3);
		assertEquals("星级：", text(R.id.fram1_pingfentxt));
	}

	// a new check-in date moves check-out to the next day and reloads the rooms
	@Test
	public void newDateReloadsRooms() throws Exception {
		open(IN, LocalDate.parse(IN).plusDays(2).toString());
		until(() -> rooms().getChildCount() == 3);
		// The click starts the date picker for a result. The test does not run the picker; it
		// feeds the answer back itself.
		a.findViewById(R.id.holr_livein).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(DateSelectorPad.class.getName(), pick.getComponent().getClassName());
		String day = LocalDate.parse(IN).plusDays(5).toString();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("date", day));
		// Check-out is reset to the picked day plus one, whatever the stay was before.
		assertEquals(LocalDate.parse(day).plusDays(1).toString(), text(R.id.holr_liveout));
		// One night now: 650 × 1.1 = 715. The price changes only once the reload has arrived.
		until(() -> room(0, R.id.price).equals("￥715"));
	}

	// no room for the dates: the header and the date pickers are still there to try other dates
	@Test
	public void noRoomsKeepsHeaderAndDates() throws Exception {
		// Check-in equals check-out, a zero-night stay. The list then holds one row with no name
		// view instead of room rows.
		open(IN, IN);
		until(() -> rooms().getChildCount() == 1 && rooms().getChildAt(0).findViewById(R.id.name) == null);
		assertEquals("星级：三星级", text(R.id.fram1_pingfentxt));
		// The check-in date keeps its click listener, so other dates can still be tried.
		assertTrue(a.findViewById(R.id.holr_livein).hasOnClickListeners());
	}
}
