/*
 * Exercises the More activity against the local back end. It covers the flight board form, the
 * price quote with its chart, calendar, passenger and contact panels and desired-price submission,
 * the airport list with the map launch, the flight board list and Back handling. Each test gets a
 * fresh More in a, with Constant.MEMBER_ID reset to 0. The helpers find views in a, click them and
 * then run 1.2 s of main-looper time so posted work settles. Routes, passengers and contacts are
 * seeded by writing the userData, LOCAL_FLIGHT_PEOPLE_TEMP and LOCAL_FLIGHT_CONTACT preferences
 * before the panels open.
 */
package com.drabevo.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.flightguess.ChartView;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.setting.FlightSet;
import com.drabevo.frtravel.net.setting.FlightSetMessage;
import com.drabevo.hotel.HoteldemoActivity;
import com.drabevo.map.TempusMap;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;

/** The More section as the left bar opens it: flight board, price quote and desired price, airport list. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	/**
	 * The More activity under test; rebuilt before each test, and replaced in the first test by
	 * one built from the hotel screen's intent.
	 */
	private More a;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void open() {
		// Static state outlives a test, so the member id is reset before the activity reads it
		// during setup.
		Constant.MEMBER_ID = "0";
		a = Robolectric.buildActivity(More.class).setup().get();
	}

	static void idle() {
		// Runs 1.2 s of fake main-looper time, so delayed posts from a click run before the next
		// step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
	}

	/** Waits for an answer of a background call (up to 10 s). */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Passes idle as the step between checks, so callbacks that background calls post to the
		// main looper run while waiting.
		backend.Wait.until(done, MoreTest::idle);
	}

	private void click(int id) {
		a.findViewById(id).performClick();
		idle();
	}

	private String text(int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void type(int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private View row(int listId, int position) {
		ListView lv = a.findViewById(listId);
		// Builds a fresh row view from the adapter instead of reading a laid-out child, so rows
		// beyond the visible ones can be reached. Clicks on the row reach the listeners the
		// adapter set on it.
		return lv.getAdapter().getView(position, null, lv);
	}

	/** Picks a city by name from the city list panel. */
	private void pickCity(String name) {
		ListView lv = a.findViewById(R.id.cityList);
		// Scans from the last item down and stops above index 0. An item at index 0 is never
		// picked, duplicates resolve to the last match, and an absent name fails with the name as
		// the message.
		for (int i = lv.getCount() - 1; i > 0; i--) {
			if (name.equals(((LinkedHashMap<?, ?>) lv.getAdapter().getItem(i)).get("cityname"))) {
				// A null view still makes the list call its item-click listener with position and
				// id i.
				lv.performItemClick(null, i, i);
				idle();
				return;
			}
		}
		throw new AssertionError(name);
	}

	private void openQuote(String from, String to) throws InterruptedException {
		// The quote form reads its route from userData, so each code is written as both the id and
		// the name before the panel opens.
		PreferencesHelper p = new PreferencesHelper(a, "userData");
		p.setValue("flightStartCityId", from);
		p.setValue("flightStartCityName", from);
		p.setValue("flightArriveCityId", to);
		p.setValue("flightArriveCityName", to);
		click(R.id.airticket_quote);
		click(R.id.quote_next);
		// The null check covers the time before the panel is inflated. After that, either a filled
		// zhexian container or a visible wrong7 ends the wait, so routes with and without prices
		// both finish.
		until(() -> a.findViewById(R.id.zhexian) != null && (((LinearLayout) a.findViewById(R.id.zhexian)).getChildCount() > 0
				|| a.findViewById(R.id.wrong7).getVisibility() == View.VISIBLE));
	}

	private static void store(PreferencesHelper p, String... json) {
		for (String j : json) {
			// Each entry is keyed by getSize() at that moment, as a string. If the size grows by
			// one per write, an empty store gets keys 0, 1, 2 in order.
			p.setValue(Integer.toString(p.getSize()), j);
		}
	}

	// default route when logged out, swap, search opens the flight board list
	@Test
	public void flightBoardSearchesTheSwappedDefaultRoute() {
		HoteldemoActivity first = Robolectric.buildActivity(HoteldemoActivity.class).setup().get();
		first.findViewById(R.id.navibar_more).performClick(); // the left bar of the first screen
		// Replaces a with a More built from the intent that the hotel screen's click started.
		a = Robolectric.buildActivity(More.class, shadowOf(first).getNextStartedActivity()).setup().get();
		click(R.id.flight_board);
		assertEquals("深圳", text(R.id.fs_tv_start_city));
		assertEquals("北京", text(R.id.fs_tv_arrive_city));
		// After the swap the route runs from Beijing to Shenzhen, so the search intent and the
		// saved start city carry PEK first.
		click(R.id.exchange_city);
		click(R.id.btnfind);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(FlightActionList.class.getName(), i.getComponent().getClassName());
		assertEquals("PEK", i.getStringExtra("startcityid"));
		assertEquals("SZX", i.getStringExtra("arrivecityid"));
		assertEquals("PEK", new PreferencesHelper(a, "userData").getValue("flightStartCityId"));
	}

	// a member's saved default route is loaded from the server before the form shows
	@Test
	public void memberDefaultRouteIsLoaded() throws Exception {
		FlightSet fs = new FlightSet();
		fs.setMemberid("1003");
		fs.setStartCityid("CAN");
		fs.setStartCityName("广州");
		fs.setEndCityid("CTU");
		fs.setEndCityName("成都");
		// Saves the route for member 1003 on the back end first, so the form can fetch it once the
		// member id is set.
		new FlightSetMessage(a).addFlight(fs, "add");
		Constant.MEMBER_ID = "1003";
		// Cleared before and after the test, so this test and later ones start without a cached
		// default setting id.
		Constant.DEFAULT_FLIGHT_SETTING_ID = null;
		click(R.id.flight_board);
		// The fetch runs in the background, so the start city is polled until it becomes the
		// member's saved one.
		until(() -> "广州".equals(text(R.id.fs_tv_start_city)));
		assertEquals("成都", text(R.id.fs_tv_arrive_city));
		Constant.DEFAULT_FLIGHT_SETTING_ID = null;
	}

	// the city list sets start and arrival; the same city twice is refused
	@Test
	public void cityListPicksCitiesAndRefusesTheSameTwice() {
		click(R.id.flight_board);
		click(R.id.fs_ll_start_city);
		pickCity("上海");
		assertEquals("上海", text(R.id.fs_tv_start_city));
		click(R.id.fs_ll_arrive_city);
		// The list accepts the same city as the arrival; the refusal comes only when searching.
		pickCity("上海");
		click(R.id.btnfind);
		assertEquals(a.getString(R.string.fs_cannot_equalto),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt)).getText().toString());
		// No activity was started; only the dialog with the fs_cannot_equalto text appeared.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	// the 7-day lowest prices of the route, and the empty answer of a route without fares
	@Test
	public void quoteShowsTheLowestPriceChart() throws Exception {
		openQuote("SZX", "PEK");
		assertEquals(Common.getToday(), text(R.id.tv1));
		assertTrue(Integer.parseInt(text(R.id.tv2)) <= 940); // the cheapest fare with seats of flights.txt
		ViewGroup zhe = (ViewGroup) ((ViewGroup) a.findViewById(R.id.zhexian)).getChildAt(0);
		ChartView chart = (ChartView) ((ViewGroup) zhe.findViewById(R.id.drawit)).getChildAt(0);
		// Draws the chart into an 800x400 bitmap before its points are read. In each point, index
		// 0 is the x position and index 2 the price shown in tv2.
		chart.draw(new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));
		String[] third = chart.getPoints().get(2);
		// A down event at the third point's x selects day index 2, so tv1 becomes today plus two
		// days and tv2 that point's price.
		zhe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Float.parseFloat(third[0]), 10, 0));
		assertEquals(Common.getDate(Common.getToday(), 2), text(R.id.tv1));
		assertEquals(third[2], text(R.id.tv2));
		// Two Back presses, each idled, return to where airticket_quote can be clicked again for
		// the second route.
		a.onBackPressed();
		idle();
		a.onBackPressed();
		idle();
		openQuote("SZX", "SHA");
		// SZX to SHA has no fares on the back end, so tv1 shows the no-price text instead of a
		// date.
		assertEquals("暂无参考价", text(R.id.tv1));
	}

	// the calendar sets the departure date
	@Test
	public void calendarSetsTheDepartureDate() throws Exception {
		String day = Common.getDate(Common.getToday(), 3);
		// The calendar entry is keyed by the epoch milliseconds of the day parsed as yyyy-MM-dd,
		// that is, 00:00 local time on the day three days ahead.
		new PreferencesHelper(a, "userData").setValue("calendar", "{\"" + new SimpleDateFormat("yyyy-MM-dd").parse(day).getTime() + "\":\"元旦\"}");
		openQuote("SZX", "PEK");
		click(R.id.lay1);
		// Calendar cells are tagged with their yyyy-MM-dd date, so the cell is found by tag.
		TextView cell = a.findViewById(R.id.calendar_view).findViewWithTag(day);
		assertTrue(cell.getText().toString().endsWith("元旦")); // the holiday stored at start
		cell.performClick();
		idle();
		assertEquals(day, text(R.id.tv3));
	}

	// a new adult (ID card) and a child are stored; the chosen ones fill the passenger field
	@Test
	public void passengersAreAddedAndChosen() throws Exception {
		openQuote("SZX", "PEK");
		click(R.id.lay3);
		click(R.id.fd_addpeople_rela);
		type(R.id.fd_add_flight_peo_name_tv_new, "张三");
		type(R.id.fd_add_flight_peo_id_tv_new, "123");
		click(R.id.fd_edit_confirm);
		// An ID number of 123 is refused with a toast and the form stays open. Confirming again
		// with an 18-character number then saves the passenger.
		assertEquals("身份证输入错误", ShadowToast.getTextOfLatestToast());
		type(R.id.fd_add_flight_peo_id_tv_new, "11010519491231002X");
		click(R.id.fd_edit_confirm);
		click(R.id.fd_addpeople_rela);
		click(R.id.fd_select_peotype_linear);
		// Row 1 of the type list switches the new passenger to the type whose form uses the _child
		// name field.
		row(R.id.pad_typeorcard_list, 1).performClick();
		idle();
		type(R.id.fd_add_flight_peo_name_tv_child, "张小");
		click(R.id.fd_edit_confirm);
		assertEquals(2, ((ListView) a.findViewById(R.id.fd_addpeople_list)).getCount());
		row(R.id.fd_addpeople_list, 0).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick(); // the child, newest first
		idle();
		// Confirming with only the child chosen is refused; once an adult is also chosen, the same
		// confirm fills tv5.
		click(R.id.header_temp);
		assertEquals("婴儿或儿童需要要成人陪伴", ShadowToast.getTextOfLatestToast());
		row(R.id.fd_addpeople_list, 1).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		idle();
		click(R.id.header_temp);
		// Names appear in list order, each followed by two spaces.
		assertEquals("张小  张三  ", text(R.id.tv5));
	}

	// a stored passenger gets another certificate, then is deleted
	@Test
	public void passengerIsEditedAndDeleted() throws Exception {
		// Seeds one adult with an ID card under key 0, so the passenger list opens with that row.
		store(new PreferencesHelper(a, "LOCAL_FLIGHT_PEOPLE_TEMP"),
				"{\"name\":\"张三\",\"cardtype\":\"0\",\"idcard\":\"11010519491231002X\",\"peotype\":\"0\",\"birthday\":\"\",\"cardtypename\":\"身份证\"}");
		openQuote("SZX", "PEK");
		click(R.id.lay3);
		row(R.id.fd_addpeople_list, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		idle();
		assertEquals("张三", text(R.id.fd_add_flight_peo_name_tv_new));
		click(R.id.fd_add_flight_peo_cardtype_linear);
		// Row 1 of the certificate list selects passport, whose name then shows in
		// fd_editpeo_cardtype.
		row(R.id.pad_typeorcard_list, 1).performClick();
		idle();
		assertEquals("护照", text(R.id.fd_editpeo_cardtype));
		type(R.id.fd_add_flight_peo_id_tv_new, "E12345678");
		click(R.id.fd_edit_confirm);
		TextView id = row(R.id.fd_addpeople_list, 0).findViewById(R.id.fd_add_flight_peo_id_tv);
		// The row shows the certificate name and the number, separated by one space.
		assertEquals("护照 E12345678", id.getText().toString());
		row(R.id.fd_addpeople_list, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		idle();
		click(R.id.fd_edit_delete);
		// Delete on the edit form removes the only stored passenger, leaving the list empty.
		assertEquals(0, ((ListView) a.findViewById(R.id.fd_addpeople_list)).getCount());
	}

	// passengers are chosen from more than the list shows at once
	@Test
	public void longPassengerListConfirms() throws Exception {
		PreferencesHelper p = new PreferencesHelper(a, "LOCAL_FLIGHT_PEOPLE_TEMP");
		// Thirty adults with passport numbers G0 to G29 under keys 0 to 29, more rows than the
		// list shows at once.
		for (int i = 0; i < 30; i++) {
			store(p, "{\"name\":\"乘客" + i + "\",\"cardtype\":\"1\",\"idcard\":\"G" + i + "\",\"peotype\":\"0\",\"birthday\":\"\",\"cardtypename\":\"护照\"}");
		}
		openQuote("SZX", "PEK");
		click(R.id.lay3);
		click(R.id.header_temp);
		// With none chosen, confirm still fills tv5 with a single name, that of the last stored
		// entry.
		assertEquals("乘客29  ", text(R.id.tv5));
	}

	// a stored child who is only one year old on the departure date is refused
	@Test
	public void tooYoungChildIsRefused() throws Exception {
		PreferencesHelper p = new PreferencesHelper(a, "LOCAL_FLIGHT_PEOPLE_TEMP");
		// A birthday 400 days before today gives a child of just over one year; choosing the row
		// is refused at once with a toast.
		store(p, "{\"name\":\"小明\",\"cardtype\":\"0\",\"idcard\":\"\",\"peotype\":\"1\",\"birthday\":\""
				+ Common.getDate(Common.getToday(), -400) + "\",\"cardtypename\":\"身份证\"}");
		openQuote("SZX", "PEK");
		click(R.id.lay3);
		row(R.id.fd_addpeople_list, 0).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		assertEquals("婴儿或儿童年龄超出范围，不能预订", ShadowToast.getTextOfLatestToast());
	}

	// contacts are added, the first row edited in place, then deleted while another is chosen
	@Test
	public void contactsAreAddedEditedAndChosen() throws Exception {
		openQuote("SZX", "PEK");
		click(R.id.lay4);
		// Each pair is a name and a phone number, typed into the add form and confirmed.
		for (String[] c : new String[][] { { "李四", "13800138000" }, { "王五", "13900139000" } }) {
			click(R.id.fd_addcontact_rela);
			type(R.id.fd_add_flight_cantact_name_tv, c[0]);
			type(R.id.fd_add_flight_contact_id_tv, c[1]);
			click(R.id.fd_edit_confirm_addcon);
		}
		TextView first = row(R.id.fd_addcontact_list, 0).findViewById(R.id.fd_add_flight_peo_name_tv);
		// Whichever contact is shown first is the one edited, and the edit form must open with its
		// name.
		String edited = first.getText().toString();
		row(R.id.fd_addcontact_list, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		idle();
		assertEquals(edited, text(R.id.fd_add_flight_cantact_name_tv));
		type(R.id.fd_add_flight_cantact_name_tv, "赵六");
		click(R.id.fd_edit_confirm_addcon);
		assertEquals("赵六", ((TextView) row(R.id.fd_addcontact_list, 0).findViewById(R.id.fd_add_flight_peo_name_tv)).getText().toString());
		assertEquals(2, ((ListView) a.findViewById(R.id.fd_addcontact_list)).getCount());
		// Choosing row 1 and then leaving through header_back_con drops that choice, as the check
		// of row 0's radio button shows.
		row(R.id.fd_addcontact_list, 1).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		idle();
		click(R.id.header_back_con); // left without choosing: the list opens again on the first row
		click(R.id.lay4);
		assertTrue(((RadioButton) row(R.id.fd_addcontact_list, 0).findViewById(R.id.fd_add_flight_peo_checkBox)).isChecked());
		row(R.id.fd_addcontact_list, 1).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		idle();
		String other = ((TextView) row(R.id.fd_addcontact_list, 1).findViewById(R.id.fd_add_flight_peo_name_tv)).getText().toString();
		row(R.id.fd_addcontact_list, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		idle();
		click(R.id.fd_edit_delete_addcon); // 赵六 goes, the chosen row no longer exists
		assertEquals(1, ((ListView) a.findViewById(R.id.fd_addcontact_list)).getCount());
		click(R.id.header_temp_con);
		// The remaining contact's name starts tv6, followed by a space.
		assertTrue(text(R.id.tv6).startsWith(other + " "));
	}

	// the desired price is submitted with the passengers and the contact
	@Test
	public void desiredPriceIsSubmitted() throws Exception {
		store(new PreferencesHelper(a, "LOCAL_FLIGHT_PEOPLE_TEMP"),
				"{\"name\":\"张三\",\"cardtype\":\"0\",\"idcard\":\"11010519491231002X\",\"peotype\":\"0\",\"birthday\":\"\",\"cardtypename\":\"身份证\"}");
		// Seeds one adult and one contact, so both panels can be confirmed without typing.
		store(new PreferencesHelper(a, "LOCAL_FLIGHT_CONTACT"), "{\"name\":\"李四\",\"phone\":\"13800138000\"}");
		openQuote("SZX", "PEK");
		click(R.id.fs_btn_search);
		// Submitting before the passengers are confirmed only shows a toast; the seeded entries
		// count once their panels are confirmed.
		assertEquals("请添加乘机人信息", ShadowToast.getTextOfLatestToast());
		click(R.id.lay3);
		click(R.id.header_temp);
		click(R.id.lay4);
		click(R.id.header_temp_con);
		type(R.id.et4, "500");
		click(R.id.fs_btn_search);
		// The submit answer comes from the back end, so the latest toast is polled.
		until(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
	}

	// airport lists from the server, search by name, pinyin and initials, the map screen
	@Test
	public void airportListSearchesAndOpensTheMap() throws Exception {
		click(R.id.airport_map);
		// The airport list's adapter is set only after the download, so its presence ends the
		// wait.
		until(() -> ((ListView) a.findViewById(R.id.airportList)).getAdapter() != null);
		ListView pop = a.findViewById(R.id.airportListpop);
		for (String q : new String[] { "北京", "beijing", "bjd" }) {
			type(R.id.searchAirport, q);
			// The Chinese name and the full pinyin each match two airports and the initials one;
			// the query is the assert message.
			assertEquals(q, q.equals("bjd") ? 1 : 2, pop.getCount());
		}
		pop.performItemClick(null, 0, 0);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(TempusMap.class.getName(), i.getComponent().getClassName());
		// The single match for bjd opens the map with PKX in the szm extra.
		assertEquals("PKX", i.getStringExtra("szm"));
		type(R.id.searchAirport, "zzz");
		// An unmatched query still leaves one row, and clicking it starts nothing.
		assertEquals(1, pop.getCount());
		pop.performItemClick(null, 0, 0);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		click(R.id.btnInternational);
		// btnInternational switches the search to the international list, where xjp matches one
		// airport.
		type(R.id.searchAirport, "xjp");
		assertEquals(1, pop.getCount());
		click(R.id.back); // leaves with the search list shown: one Back then asks to exit
		a.onBackPressed();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		// Builds the map activity from the intent captured earlier; its back button finishes it.
		TempusMap map = Robolectric.buildActivity(TempusMap.class, i).setup().get();
		map.findViewById(com.palm360.android.mapsdk.R.id.palm360_backBtn).performClick();
		assertTrue(map.isFinishing());
	}

	// a failed airport download says so and closes the list
	@Test
	public void airportListFailureClosesTheList() throws Exception {
		BackEnd b = BackEnd.start(BackEnd.PORT);
		byte[] airports;
		// Reads the real airport answer through the app's server address first, so finally can
		// restore it.
		try (java.io.InputStream in = new java.net.URL(a.getString(R.string.server_ip) + a.getString(R.string.airports_uri)).openStream()) {
			airports = in.readAllBytes();
		}
		b.get(a.getString(R.string.airports_uri), (path, query) -> null); // the server answers 404
		try {
			click(R.id.airport_map);
			// The failed request removes the airport list, so waiting for its view to vanish waits
			// for the failure handling.
			until(() -> a.findViewById(R.id.airportList) == null);
			assertEquals("数据请求失败，请稍后重试",
					((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt)).getText().toString());
			// After the failure the airport_map entry is no longer selected.
			assertTrue(!a.findViewById(R.id.airport_map).isSelected());
		} finally {
			b.get(a.getString(R.string.airports_uri), (path, query) -> airports);
		}
	}

	private FlightActionList board(String from, String to) {
		// The route codes are passed as both the city names and the ids.
		Intent i = new Intent(a, FlightActionList.class).putExtra("startcity", from).putExtra("startcityid", from)
				.putExtra("arrivecity", to).putExtra("arrivecityid", to);
		return Robolectric.buildActivity(FlightActionList.class, i).setup().get();
	}

	// the flights of the route with times, states and weather; a row shows its detail, icons and bar
	@Test
	@Config(qualifiers = "w1280dp-h800dp-land")
	public void flightBoardListsTheFlightsOfTheRoute() throws Exception {
		FlightActionList f = board("SZX", "PEK");
		ListView lv = f.findViewById(R.id.fl_lv);
		until(() -> lv.getAdapter() != null);
		// SZX to PEK has four flights. tv01 ends with a flight number, tv07 holds both cities'
		// weather and tv08 the on-time rate.
		assertEquals(4, lv.getCount());
		assertTrue(((TextView) f.findViewById(R.id.tv01)).getText().toString().endsWith("CA1302"));
		assertEquals("15℃~22℃ 多云   ——   -6℃~3℃ 晴", ((TextView) f.findViewById(R.id.tv07)).getText().toString());
		assertEquals("准点率 86%", ((TextView) f.findViewById(R.id.tv08)).getText().toString());
		assertEquals("13:20", ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.tv2)).getText().toString());
		View bar = f.findViewById(R.id.fa_pl), end = f.findViewById(R.id.pop2);
		lv.performItemClick(null, 1, 1); // arrived
		idle();
		lv.performItemClick(null, 3, 3); // cancelled, while the bar of the arrived flight still grows
		assertEquals("取消", ((TextView) f.findViewById(R.id.tv03)).getText().toString());
		assertEquals("航班已取消", ((TextView) f.findViewById(R.id.tv06)).getText().toString());
		Thread.sleep(2500);
		idle();
		// After the cancelled row the bar's width is 0 and the end icon is fa_btn_end, even though
		// the earlier bar was still growing when the row was clicked.
		assertEquals(0, bar.getWidth());
		assertEquals(R.drawable.fa_btn_end, shadowOf(end.getBackground()).getCreatedFromResId());
		lv.performItemClick(null, 1, 1);
		Thread.sleep(2500);
		idle();
		// Choosing the arrived flight again sets fa_btn_up and grows the bar, while the icon stays
		// inside its parent.
		assertEquals(R.drawable.fa_btn_up, shadowOf(end.getBackground()).getCreatedFromResId());
		assertTrue(bar.getWidth() > 0 && end.getRight() <= ((View) end.getParent()).getWidth()); // the arrival icon stays in view
	}

	// a route without flights gives a message
	@Test
	public void flightBoardOfARouteWithoutFlights() throws Exception {
		FlightActionList f = board("SZX", "SHA");
		// With no flights the list finishes itself with a failure toast, so isFinishing is polled.
		until(f::isFinishing);
		assertEquals("悲催，查询失败，再试一下？", ShadowToast.getTextOfLatestToast());
	}

	// Back pops the panel, then asks before leaving
	@Test
	public void backPopsThenAsksToExit() {
		click(R.id.flight_board);
		assertNotNull(a.findViewById(R.id.btnfind));
		a.onBackPressed();
		idle();
		// The first Back removes the flight board panel, so btnfind is no longer found.
		assertEquals(null, a.findViewById(R.id.btnfind));
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.ensure_exit), shadowOf(d).getMessage());
		// Confirming the ensure_exit dialog finishes More.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
	}
}
