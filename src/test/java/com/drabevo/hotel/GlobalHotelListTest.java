package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.model.gloablbean.CheckInPerson;
import com.drabevo.frtravel.model.gloablbean.hotelListInput;
import com.drabevo.frtravel.model.gloablbean.hotelRoomInputParamters;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;

/** The international hotel list as the hotel screen's search opens it (destination Tokyo, 7 hotels, pages of 5). */
@RunWith(RobolectricTestRunner.class)
public class GlobalHotelListTest {

	private ActivityController<GlobalHotelList> controller;

	private GlobalHotelList a;

	private ListView list;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	/** The extras of HoteldemoActivity.getGuojiIntent for a destination, no keyword, no price limit. */
	static Intent search(String destinationId) {
		hotelListInput in = new hotelListInput();
		in.setCheckInDate(LocalDate.now().plusDays(10).toString());
		in.setCheckOutDate(LocalDate.now().plusDays(12).toString());
		in.setCityID(destinationId);
		in.setDestinationID(destinationId);
		in.setEanCacheLocation("");
		in.setEanCatchKey("");
		in.setHighPrice("0");
		in.setHighStart("0");
		in.setHotelID("");
		in.setLowPrice("0");
		in.setLowStart("0");
		in.setPageIndex("0");
		in.setPageSize("5");
		in.setSearchRadius("");
		in.setSort("DEFAULT");
		ArrayList<CheckInPerson> pe = new ArrayList<CheckInPerson>();
		CheckInPerson p = new CheckInPerson();
		p.setChildAges("12");
		p.setNumberOfAdults("2");
		p.setNumberOfChildren("1");
		pe.add(p);
		in.setPerson(pe);
		return new Intent().putExtra("DATA", in);
	}

	@Before
	public void open() throws Exception {
		controller = Robolectric.buildActivity(GlobalHotelList.class, search("1001")).setup();
		a = controller.get();
		list = a.findViewById(R.id.hotel_list);
		until(() -> hotels() >= 5);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		backend.Wait.until(done, GlobalHotelListTest::idle);
	}

	/** Hotel rows in the list (the adapter counts a pending row while more pages may come). */
	private int hotels() {
		int n = 0;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			n += list.getAdapter().getItemViewType(i) == android.widget.Adapter.IGNORE_ITEM_VIEW_TYPE ? 0 : 1;
		}
		return n;
	}

	private String rowText(int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	private List<String> prices() {
		List<String> p = new ArrayList<String>();
		for (int i = 0; i < hotels(); i++) {
			p.add(rowText(i, R.id.hotel_price));
		}
		return p;
	}

	private GoogleMap map() {
		return ((MapView) a.findViewById(R.id.map)).getMap();
	}

	private void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	/** Scrolls to the last hotel until the last page came (the pending row below it goes away). */
	private void scrollToEnd() throws InterruptedException {
		until(() -> {
			list.setSelection(hotels() - 1);
			return list.getAdapter().getCount() == hotels() && hotels() > 0;
		});
	}

	// the first page's rows (name, price, stars) and one marker per hotel
	@Test
	public void firstPageShowsHotelsAndOneMarkerEach() {
		assertEquals("新宿华盛顿酒店(Shinjuku Washington Hotel)", rowText(0, R.id.hotel_name));
		assertEquals("650", rowText(0, R.id.hotel_price));
		assertEquals("新宿", rowText(0, R.id.hotel_local));
		assertEquals(hotels(), map().getMarkers().size());
		assertEquals("Shinjuku Washington Hotel", map().getMarkers().get(0).getTitle());
	}

	// scrolling down loads the next page, then the list ends
	@Test
	public void scrollingLoadsTheNextPageThenEnds() throws Exception {
		scrollToEnd();
		assertEquals(7, hotels());
		assertEquals("480", rowText(6, R.id.hotel_price));
		assertEquals("加载完成", ShadowToast.getTextOfLatestToast());
		assertEquals(7, map().getMarkers().size());
	}

	// sort by price, as numbers, low first then high first
	@Test
	public void priceSortOrdersByShownPrice() {
		click(R.id.orderByPrice);
		assertEquals(List.of("250", "650", "890", "1200", "2300"), prices());
		click(R.id.orderByPrice);
		assertEquals(List.of("2300", "1200", "890", "650", "250"), prices());
	}

	// sort by stars, most stars first
	@Test
	public void starSortPutsMostStarsFirst() {
		click(R.id.orderByStart);
		assertEquals("东京帝国酒店(Imperial Hotel Tokyo)", rowText(0, R.id.hotel_name));
		assertEquals("浅草胶囊旅馆(Asakusa Capsule Inn)", rowText(4, R.id.hotel_name));
	}

	// the filter (3 stars, 600 to 1000) reloads the list, also after the last page came
	@Test
	public void filterReloadsTheListAfterTheLastPage() throws Exception {
		scrollToEnd();
		click(R.id.btm_filter);
		Intent toFilter = shadowOf(a).getNextStartedActivityForResult().intent;
		GHotelFliter f = Robolectric.buildActivity(GHotelFliter.class, toFilter).setup().get();
		f.findViewById(R.id.lay4).performClick();
		((EditText) f.findViewById(R.id.price_low)).setText("600");
		((EditText) f.findViewById(R.id.price_high)).setText("1000");
		f.findViewById(R.id.finish).performClick();
		assertEquals("600,1000,3", shadowOf(f).getResultIntent().getStringExtra("DATA"));
		shadowOf(a).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(f).getResultIntent());
		scrollToEnd();
		assertEquals(List.of("650", "890"), prices());
		// a filter that finds nothing leaves no hotel on the map
		click(R.id.btm_filter);
		toFilter = shadowOf(a).getNextStartedActivityForResult().intent;
		f = Robolectric.buildActivity(GHotelFliter.class, toFilter).setup().get();
		((EditText) f.findViewById(R.id.price_low)).setText("1");
		((EditText) f.findViewById(R.id.price_high)).setText("2");
		f.findViewById(R.id.finish).performClick();
		shadowOf(a).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(f).getResultIntent());
		assertEquals(0, map().getMarkers().size());
	}

	// a row and a marker open the hotel's rooms
	@Test
	public void rowAndMarkerOpenTheHotel() {
		list.performItemClick(null, 1, 1);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(GhotelRoomList.class.getName(), i.getComponent().getClassName());
		hotelRoomInputParamters p = (hotelRoomInputParamters) i.getSerializableExtra("DATA");
		assertEquals("20002", p.getHotelID());
		assertEquals("5", p.getStars());
		assertEquals(LocalDate.now().plusDays(10).toString(), p.getCheckInDate());
		Marker m = map().getMarkers().get(2);
		map().clickMarker(m);
		assertEquals("20003", ((hotelRoomInputParamters) shadowOf(a).getNextStartedActivity().getSerializableExtra("DATA")).getHotelID());
	}

	// locate me moves the camera to the device and marks it
	@Test
	public void locateMeMarksTheDevice() throws Exception {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(35.68);
		l.setLongitude(139.76);
		l.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		int before = map().getMarkers().size();
		click(R.id.locate_btn);
		until(() -> map().getMarkers().size() == before + 1);
		assertEquals(new LatLng(35.68, 139.76).latitude, map().getCameraTarget().latitude, 1e-9);
		// the screen in the background follows the device no more, and again once back
		controller.pause();
		Location moved = new Location(l);
		moved.setLatitude(35.70);
		moved.setTime(l.getTime() + 1000);
		shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(moved);
		idle();
		assertEquals(35.68, map().getCameraTarget().latitude, 1e-9);
		controller.resume();
		until(() -> map().getCameraTarget().latitude == 35.70);
	}

	// locate me pressed twice before the device has a position
	@Test
	public void locateTwiceWithoutAFix() {
		int before = map().getMarkers().size();
		click(R.id.locate_btn);
		click(R.id.locate_btn);
		assertEquals(before, map().getMarkers().size());
	}

	// a long press marks the destination, one marker at a time
	@Test
	public void longPressMarksOneDestination() {
		map().longClick(new LatLng(35.0, 139.0));
		map().longClick(new LatLng(35.5, 139.5));
		int n = 0;
		for (Marker m : map().getMarkers()) {
			if ("目的地".equals(m.getTitle())) {
				n++;
				assertEquals(35.5, m.getPosition().latitude, 1e-9);
			}
		}
		assertEquals(1, n);
		// its marker is no hotel
		map().clickMarker(map().getMarkers().get(map().getMarkers().size() - 1));
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	// back
	@Test
	public void backClosesTheList() {
		click(R.id.pad_fd_back);
		assertTrue(a.isFinishing());
	}
}
