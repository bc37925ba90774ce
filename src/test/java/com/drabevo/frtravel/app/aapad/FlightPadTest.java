/*
 * Drives the flight booking screens under Robolectric against a local back end, following the path
 * from the search form through the flight list, the booking overlay and the passenger, contact and
 * mailing pickers to payment. Before each test a fresh search activity is built with the member id
 * reset. Helpers click views, advance the main looper, poll until background answers land, and
 * hand picker results back by hand. Tests share state through static Constant fields and
 * SharedPreferences files, which they write before building an activity or read back after a save.
 */
package com.drabevo.frtravel.app.aapad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.aapad.view.CalendarPickerView;
import com.drabevo.frtravel.app.aapad.view.LunarCalendar;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.newflight.segementInfo;
import com.drabevo.hotel.CitySelector;
import com.drabevo.hotel.HoteldemoActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;

/** The flight jobs as a user reaches them from the left bar: search form, list, booking overlay, payment. */
@RunWith(RobolectricTestRunner.class)
public class FlightPadTest {

	/**
	 * The search activity built before each test; the saved-setting test replaces it with one
	 * built after logging in a member.
	 */
	private FlightSearchPad s;

	@BeforeClass
	public static void server() throws Exception {
		// Started once for the class so every network call made by the activities under test
		// reaches a running server on BackEnd.PORT.
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void open() {
		// MEMBER_ID is a static that outlives a test, and one test sets it to a member, so it is
		// reset here before the next activity reads it.
		Constant.MEMBER_ID = "0";
		s = Robolectric.buildActivity(FlightSearchPad.class).setup().get();
	}

	static void idle() {
		// Advances the paused main looper's clock by 1.2 s, running every task due by then, so
		// delayed UI work posted by a click is done before the next assertion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
	}

	/** Waits for an answer of a background call (up to 10 s). */
	static void until(BooleanSupplier done) throws InterruptedException {
		// The idle step between checks lets main-thread callbacks of background calls run; without
		// it a condition that depends on them could never turn true.
		backend.Wait.until(done, FlightPadTest::idle);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Clicks often post follow-up work rather than doing it inline, so the looper is run
		// before the caller looks at the result.
		idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String dialog() {
		// Yields an empty string when no dialog exists or the latest one was dismissed, so callers
		// can compare or call contains without a null check; the dialog must have a dialog_txt
		// view.
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : ((TextView) d.findViewById(R.id.dialog_txt)).getText().toString();
	}

	/** Opens the picker the activity started for a result, lets pick() act on it and hands the result back. */
	static <T extends Activity> T pick(Activity from, Class<T> cls, java.util.function.Consumer<T> pick) {
		// Robolectric records a startActivityForResult in both queues; taking it from the plain
		// queue as well keeps later peekNextStartedActivity checks from seeing the picker.
		IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
		shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), started.intent.getComponent().getClassName());
		// Built from the started intent so the picker sees the same extras the caller put in.
		T p = Robolectric.buildActivity(cls, started.intent).setup().get();
		pick.accept(p);
		idle();
		// Delivers the picker's result code and intent to the caller's onActivityResult, matched
		// to the request by the started intent.
		shadowOf(from).receiveResult(started.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
		idle();
		return p;
	}

	/** The row view of a list position, laying the list out first. */
	static View row(ListView lv, int pos) {
		// A ListView creates row views only on layout, so it is measured and laid out at 480 by
		// 4000 pixels, tall enough that the positions used here get child views; getChildAt is
		// indexed from the first visible position, hence the offset.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 4000);
		return lv.getChildAt(pos - lv.getFirstVisiblePosition());
	}

	/** Searches and opens the list screen it starts. */
	private FlightListPad search() throws Exception {
		// The list screen is started only after the search runs, so the test waits for the start
		// request, builds that activity from it, then waits for its cabin strip to fill, which
		// marks its own flight query as answered.
		click(s, R.id.fs_btn_search);
		until(() -> shadowOf(s).peekNextStartedActivity() != null);
		FlightListPad l = Robolectric.buildActivity(FlightListPad.class, shadowOf(s).getNextStartedActivity()).setup().get();
		until(() -> ((LinearLayout) l.findViewById(R.id.horizontalScrollViewLL)).getChildCount() > 0);
		return l;
	}

	@SuppressWarnings("unchecked")
	static List<segementInfo> flights(FlightListPad l) {
		// Reads the activity's private flight list by reflection; it reflects the current sort and
		// filter, not the raw server answer.
		return (List<segementInfo>) getField(l, "flightInfos");
	}

	@Test
	public void opensWithDefaultOrSavedCitiesAndToday() {
		// With nothing saved in the userData preferences, the form shows the default cities and
		// today.
		assertEquals("深圳", text(s, R.id.fs_tv_start_city));
		assertEquals("北京", text(s, R.id.fs_tv_arrive_city));
		assertEquals(Common.getToday(), text(s, R.id.fs_tv_go_time));
		// Saving a start city id and name in userData makes the next search activity open with
		// that city.
		new PreferencesHelper(s, "userData").setValue("flightStartCityId", "SHA");
		new PreferencesHelper(s, "userData").setValue("flightStartCityName", "上海");
		FlightSearchPad again = Robolectric.buildActivity(FlightSearchPad.class).setup().get();
		assertEquals("上海", text(again, R.id.fs_tv_start_city));
	}

	@Test
	public void roundTripShowsTheReturnDate() {
		click(s, R.id.fs_tv_goreturn_way);
		assertEquals(View.VISIBLE, s.findViewById(R.id.fs_go_back_time).getVisibility());
		// The default return date is one day after today.
		assertEquals(Common.getDate(Common.getToday(), 1), text(s, R.id.fs_tv_back_time));
		click(s, R.id.fs_tv_singleway);
		assertEquals(View.GONE, s.findViewById(R.id.fs_go_back_time).getVisibility());
	}

	@Test
	public void picksTheStartCityInTheCitySelector() {
		click(s, R.id.fs_ll_start_city);
		pick(s, CitySelector.class, c -> {
			ListView lv = (ListView) c.findViewById(R.id.date_selector_list);
			lv.performItemClick(row(lv, 4), 4, 4);
		});
		assertEquals("上海", text(s, R.id.fs_tv_start_city));
	}

	@Test
	public void swapsTheCities() {
		click(s, R.id.exchange_city);
		assertEquals("北京", text(s, R.id.fs_tv_start_city));
		assertEquals("深圳", text(s, R.id.fs_tv_arrive_city));
	}

	@Test
	public void picksTheDateInTheCalendarAndMovesTheReturnDate() {
		click(s, R.id.fs_tv_goreturn_way);
		// Calendar cells are tagged with the date string in Common's format, so findViewWithTag
		// finds the cell three days ahead; picking the go date moves the return date to the
		// following day.
		String day = Common.getDate(Common.getToday(), 3);
		click(s, R.id.fs_singleway_go_time);
		pick(s, DateSelectorPad.class, d -> ((CalendarPickerView) d.findViewById(R.id.calendar_view)).findViewWithTag(day).performClick());
		assertEquals(day, text(s, R.id.fs_tv_go_time));
		assertEquals(Common.getDate(day, 1), text(s, R.id.fs_tv_back_time));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void showsLunarDaysInTheMonthCalendarAndATapSetsTheDate() throws Exception {
		ViewPager vp = (ViewPager) s.findViewById(R.id.view_pager);
		// Page 1 of the month pager is next month, matching the Calendar moved one month ahead
		// below.
		GridView gv = (GridView) ((List<View>) getField(s, "lists")).get(1).findViewById(R.id.price_calendar_grid);
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.MONTH, 1);
		// Finds the cell whose day label is 15; its second label holds the lunar date rather than
		// a price, and tapping it sets the go date to the 15th of next month.
		for (int i = 0; i < gv.getAdapter().getCount(); i++) {
			View cell = gv.getAdapter().getView(i, null, gv);
			if ("15".equals(((TextView) cell.findViewById(R.id.cgi_tv)).getText().toString())) {
				assertEquals(new LunarCalendar().getLunarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, 15, false),
						((TextView) cell.findViewById(R.id.cgi_price)).getText().toString());
				cell.performClick();
				assertEquals(new java.text.SimpleDateFormat("yyyy-MM-15").format(c.getTime()), text(s, R.id.fs_tv_go_time));
				return;
			}
		}
		// Reached only when no cell of the grid shows 15.
		throw new AssertionError("no 15th");
	}

	@Test
	public void firstClassSearchKeepsTheClassInTheList() throws Exception {
		// Row 3 of the class filter is first class; the search with it yields a single flight, and
		// moving to the next day must still return exactly one, showing the class is kept in the
		// requery.
		click(s, R.id.fs_ll_class_select);
		pick(s, FlightClassFilterPad.class, f -> {
			ListView lv = (ListView) f.findViewById(R.id.flight_filter_view);
			row(lv, 3).findViewById(R.id.flight_newplane_choice).performClick();
		});
		assertEquals("头等舱", text(s, R.id.fs_tv_class_select));
		FlightListPad l = search();
		assertEquals(1, flights(l).size());
		assertEquals("CA1302", flights(l).get(0).getFlightNo());
		click(l, R.id.pad_fl_iv_right);
		until(() -> text(l, R.id.pad_fl_tv_starttime).contains(Common.getDate(Common.getToday(), 1)) && flights(l).size() == 1);
	}

	@Test
	public void searchListsTheDaysFlightsByTimeWithCabinsAndSavesTheCities() throws Exception {
		FlightListPad l = search();
		// A search stores the start city id in userData, so the next visit opens with it.
		assertEquals("SZX", new PreferencesHelper(s, "userData").getValue("flightStartCityId"));
		List<segementInfo> f = flights(l);
		// Four flights come back ordered by take-off; the airline name is the part before the
		// first space in the row's name label.
		assertEquals(4, f.size());
		assertEquals("CA1302", f.get(0).getFlightNo());
		assertEquals("HU7706", f.get(3).getFlightNo());
		View first = row((ListView) l.findViewById(R.id.pad_fl_lv), 0);
		assertEquals("中国国际航空", ((TextView) first.findViewById(R.id.fli_tv_name)).getText().toString().split(" ")[0]);
		assertEquals(4, ((LinearLayout) l.findViewById(R.id.horizontalScrollViewLL)).getChildCount());
	}

	@Test
	public void emptySearchShowsAnEmptyList() throws Exception {
		// After the swap the arrival city is replaced with list row 7; that route has no flights,
		// so no cabin tiles appear and a single idle replaces the wait that search uses.
		click(s, R.id.exchange_city);
		click(s, R.id.fs_ll_arrive_city);
		pick(s, CitySelector.class, c -> {
			ListView lv = (ListView) c.findViewById(R.id.date_selector_list);
			lv.performItemClick(row(lv, 7), 7, 7);
		});
		click(s, R.id.fs_btn_search);
		until(() -> shadowOf(s).peekNextStartedActivity() != null);
		FlightListPad l = Robolectric.buildActivity(FlightListPad.class, shadowOf(s).getNextStartedActivity()).setup().get();
		idle();
		assertEquals(0, flights(l).size());
	}

	@Test
	public void nextAndPreviousDayRequery() throws Exception {
		FlightListPad l = search();
		// The right arrow requeries for tomorrow; the wait covers the header date, the list and
		// the cabin strip because each is refreshed separately.
		click(l, R.id.pad_fl_iv_right);
		String tomorrow = Common.getDate(Common.getToday(), 1);
		LinearLayout cabins = (LinearLayout) l.findViewById(R.id.horizontalScrollViewLL);
		until(() -> text(l, R.id.pad_fl_tv_starttime).contains(tomorrow) && flights(l).size() == 4 && cabins.getChildCount() > 0);
		assertEquals(4, cabins.getChildCount());
		click(l, R.id.pad_fl_iv_left);
		until(() -> text(l, R.id.pad_fl_tv_starttime).contains(Common.getToday()));
	}

	@Test
	public void sortsByPriceAndTime() throws Exception {
		FlightListPad l = search();
		click(l, R.id.padfl_tv_sort_price);
		// The first click may sort either way, so the direction is taken from the first and last
		// prices; each step must not go against it, e.g. first 800 and last 1200 give sign +1, so
		// no step may drop, while equal neighbours pass.
		int first = price(flights(l).get(0)), last = price(flights(l).get(3));
		for (int i = 1; i < 4; i++) {
			assertTrue(Integer.signum(price(flights(l).get(i)) - price(flights(l).get(i - 1))) != -Integer.signum(last - first));
		}
		// A second click reverses the order, so the old first price ends up last.
		click(l, R.id.padfl_tv_sort_price);
		assertEquals(first, price(flights(l).get(3)));
		click(l, R.id.padfl_tv_sort_time);
		String a = flights(l).get(0).getTakeOffTime(), b = flights(l).get(3).getTakeOffTime();
		// The time sort may run either way, so the earliest and latest take-off times may sit at
		// either end.
		assertTrue(a.equals("07:30") && b.equals("19:10") || a.equals("19:10") && b.equals("07:30"));
	}

	static int price(segementInfo f) {
		// The price of the first cabin for an adult; parseInt throws if the server sends a
		// non-integer string.
		return Integer.parseInt(f.getCanbinList().get(0).getAdultPrice());
	}

	@Test
	public void airlineFilterOffersEveryAirlineAndFilters() throws Exception {
		FlightListPad l = search();
		click(l, R.id.padfl_tv_ac_filter);
		FlightFilterPad f = pick(l, FlightFilterPad.class, p -> {
			// The picker gets every airline in strs, led by the unrestricted entry; row 3 picks
			// the airline whose only flight is CZ3151.
			String[] strs = p.getIntent().getStringArrayExtra("strs");
			assertEquals("不限", strs[0]);
			assertEquals("厦门航空", strs[strs.length - 1]);
			ListView lv = (ListView) p.findViewById(R.id.flight_filter_view);
			row(lv, 3).findViewById(R.id.flight_newplane_choice).performClick();
		});
		assertEquals("南方航空", f.getIntent().getStringArrayExtra("strs")[3]);
		until(() -> flights(l).size() == 1);
		assertEquals("CZ3151", flights(l).get(0).getFlightNo());
	}

	@Test
	public void pickingAFlightShowsItsCabinsAndStopOver() throws Exception {
		FlightListPad l = search();
		ListView lv = (ListView) l.findViewById(R.id.pad_fl_lv);
		// Tapping a flight loads its details, including the stop-over city and times and its own
		// cabin tiles; row 3's flight is sold out and answers with the sold-out dialog instead.
		lv.performItemClick(row(lv, 2), 2, 2);
		until(() -> text(l, R.id.pad_fd_stop_gocity).contains("杭州"));
		assertEquals("14:50-15:35", text(l, R.id.pad_fd_stop_gotime));
		assertEquals(2, ((LinearLayout) l.findViewById(R.id.horizontalScrollViewLL)).getChildCount());
		lv.performItemClick(row(lv, 3), 3, 3);
		idle();
		assertEquals(l.getString(R.string.fl_sold_out), dialog());
	}

	@Test
	public void choosingACabinShowsItsPrice() throws Exception {
		FlightListPad l = search();
		LinearLayout tiles = (LinearLayout) l.findViewById(R.id.horizontalScrollViewLL);
		// Tile 3's price, minus the currency sign, must appear in the detail price after the tile
		// is tapped.
		String price = ((TextView) tiles.getChildAt(3).findViewById(R.id.horizontal_item_price)).getText().toString();
		tiles.getChildAt(3).performClick();
		idle();
		assertTrue(text(l, R.id.padfd_tv_price_s).contains(price.replace("￥", "")));
	}

	/** Books the first flight of a one-way search: the order overlay opens. */
	private FlightListPad book() throws Exception {
		FlightListPad l = search();
		click(l, R.id.padfd_tv_order);
		// The overlay is known to be open once its pay button exists in the view tree.
		assertNotNull(l.findViewById(R.id.padfo_pay));
		return l;
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Adds an adult passenger with an ID card and takes them into the order. */
	static void addPassenger(FlightListPad l, String name, String id) {
		// Opens the passenger picker, fills the add form and saves it; the row call only lays out
		// the list so the new entry has a row bound before done takes the picked passengers into
		// the order.
		click(l, R.id.padfo_select_people);
		click(l, R.id.pad_peo_add);
		type(l, R.id.pad_peoaoe_name, name);
		type(l, R.id.pad_peoaoe_cardnum, id);
		click(l, R.id.pad_peoaoe_done);
		row((ListView) l.findViewById(R.id.pad_peo_list), 0);
		click(l, R.id.pad_peo_done);
	}

	static void addContact(FlightListPad l, String name, String mobile) {
		click(l, R.id.padfo_select_contact);
		click(l, R.id.pad_con_add);
		type(l, R.id.pad_contactaoe_name, name);
		type(l, R.id.pad_contactaoe_num, mobile);
		click(l, R.id.pad_contactaoe_done);
		row((ListView) l.findViewById(R.id.pad_con_list), 0);
		click(l, R.id.pad_con_done);
	}

	static double total(FlightListPad l) {
		// The total is shown with a currency sign, which is stripped before parsing.
		return Double.parseDouble(text(l, R.id.fd_tv_price_s_pad).replace("￥", ""));
	}

	@Test
	public void orderOverlayShowsTheFlightAndClosesWithBack() throws Exception {
		FlightListPad l = book();
		assertEquals("单程：", text(l, R.id.fd_singleorgoback_pad));
		assertTrue(text(l, R.id.fd_go_flight_detail_pad).contains("CA1302"));
		// One-way orders hide the return flight block.
		assertEquals(View.GONE, l.findViewById(R.id.rl_back).getVisibility());
		// holdView stacks the overlays; the back button must pop exactly one.
		int open = ((HoldView) l.findViewById(R.id.holdView)).getNewViewCount();
		click(l, R.id.pad_fo_back);
		assertEquals(open - 1, ((HoldView) l.findViewById(R.id.holdView)).getNewViewCount());
	}

	@Test
	public void addsAPassengerWithInsuranceInTheTotal() throws Exception {
		FlightListPad l = book();
		// Insurance is counted by default, so switching it off for one passenger lowers the total
		// by exactly 20.
		addPassenger(l, "王五", "110101199001011237");
		assertEquals("王五 110101199001011237", text(l, R.id.fd_tv_addpeo_pad));
		double withInsurance = total(l);
		click(l, R.id.padfo_is_buy_baoxian);
		assertEquals(withInsurance - 20, total(l), 0.01);
	}

	@Test
	public void aPassportKeepsThePassengerAnAdult() throws Exception {
		FlightListPad l = book();
		click(l, R.id.padfo_select_people);
		click(l, R.id.pad_peo_add);
		click(l, R.id.pad_peoaoe_cardtype);
		// Row 1 of the card type list is the passport; the saved passenger JSON at key 0 must keep
		// type 0 with card type 1.
		row((ListView) l.findViewById(R.id.pad_typeorcard_list), 1).performClick();
		idle();
		assertEquals("护照", text(l, R.id.pad_peoaoe_cardtype_value));
		type(l, R.id.pad_peoaoe_name, "JOHN/SMITH");
		type(l, R.id.pad_peoaoe_cardnum, "E12345678");
		click(l, R.id.pad_peoaoe_done);
		String saved = new PreferencesHelper(l, "LOCAL_FLIGHT_PEOPLE_TEMP").getValue("0");
		assertTrue(saved, saved.contains("\"peotype\":\"0\"") && saved.contains("\"cardtype\":\"1\""));
	}

	@Test
	public void addsEditsAndDeletesTheContact() throws Exception {
		FlightListPad l = book();
		addContact(l, "赵六", "13600136000");
		assertEquals("赵六 13600136000", text(l, R.id.fd_tv_add_contact_pad));
		click(l, R.id.padfo_select_contact);
		ListView lv = (ListView) l.findViewById(R.id.pad_con_list);
		// Editing the saved contact replaces it rather than adding one, so the store keeps a size
		// of 1 with the new number; deleting from the same form empties it.
		row(lv, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		idle();
		type(l, R.id.pad_contactaoe_num, "13600136001");
		click(l, R.id.pad_contactaoe_done);
		assertEquals(1, new PreferencesHelper(l, "LOCAL_FLIGHT_CONTACT").getSize());
		assertTrue(new PreferencesHelper(l, "LOCAL_FLIGHT_CONTACT").getValue("0").contains("13600136001"));
		row(lv, 0).findViewById(R.id.fd_add_flight_peo_edit_rela).performClick();
		click(l, R.id.pad_contactaoe_del);
		assertEquals(0, new PreferencesHelper(l, "LOCAL_FLIGHT_CONTACT").getSize());
	}

	@Test
	public void picksThePayType() throws Exception {
		FlightListPad l = book();
		click(l, R.id.padfo_selct_paytype);
		// The label shows the pay_type array entry matching the picked row.
		row((ListView) l.findViewById(R.id.pad_typeorcard_list), 1).performClick();
		idle();
		assertEquals(l.getResources().getStringArray(R.array.pay_type)[1], text(l, R.id.fd_show_paytype_pad));
	}

	/** Fills passenger, contact and a mailed itinerary, then submits. */
	private FlightListPad submit() throws Exception {
		// Fills a passenger and a contact, asks for the itinerary to be mailed, adds and selects a
		// new address, then presses pay.
		FlightListPad l = book();
		addPassenger(l, "王五", "110101199001011237");
		addContact(l, "王五", "13600136000");
		click(l, R.id.padfo_ship_ticket);
		click(l, R.id.pad_dispatch_need);
		click(l, R.id.pad_dispatch_newadd);
		type(l, R.id.pad_dispatch_newadd_name, "王五");
		type(l, R.id.pad_dispatch_newadd_tel, "13600136000");
		type(l, R.id.pad_dispatch_newadd_add, "深圳市福田区深南大道1号");
		type(l, R.id.pad_dispatch_newadd_num, "518000");
		click(l, R.id.pad_dispatch_newadd_done);
		row((ListView) l.findViewById(R.id.pad_dispatch_list), 0).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		click(l, R.id.pad_dispatch_done);
		assertEquals("邮寄行程单", text(l, R.id.fd_show_ship_ticket_pad));
		click(l, R.id.padfo_pay);
		return l;
	}

	@Test
	public void submitRegistersTheContactAndTheUnpaidOrderIsSaid() throws Exception {
		FlightListPad l = submit();
		// In these tests a submit ends with the payment-failed dialog, which marks the order as
		// created.
		until(() -> dialog().contains("支付失败"));
		java.lang.reflect.Field f = FlightListPad.class.getDeclaredField("strOrderno");
		f.setAccessible(true);
		String orderNo = (String) f.get(l);
		// The submit registers the contact's mobile as a member; checkRegister for that mobile
		// must answer the same member id.
		Constant.MEMBER_ID = (String) getField(l, "memberid");
		assertEquals(new com.drabevo.hotel.LoginManager(l).checkRegister("13600136000", "1").getMessage(), Constant.MEMBER_ID);
		com.drabevo.frtravel.net.member.newFlightOrder dao = new com.drabevo.frtravel.net.member.newFlightOrder(l);
		// The order list for the last 40 days must start with this order, and its detail must keep
		// the mailing flag, the address and one insurance per passenger.
		assertEquals(orderNo, dao.getFlightList(Common.getDate(Common.getToday(), -40), Common.getToday()).getOrderList().get(0).getOrderID());
		com.drabevo.frtravel.net.member.OrderDetailsInfo d = dao.getTicketOrderDeatail(orderNo);
		assertEquals("1", d.getIsNeedPost());
		assertEquals("深圳市福田区深南大道1号", d.getAddress());
		assertEquals("1", d.getPassgengerList().get(0).getInsurance().get(0).getNum());
	}

	/** The fare held since the search is older than the server's: the submit answers the new one. */
	@Test
	public void aChangedFareIsShownAndTakenBeforePaying() throws Exception {
		FlightListPad l = book();
		addPassenger(l, "王五", "110101199001011237");
		addContact(l, "王五", "13600136000");
		double fare = total(l);
		((com.drabevo.frtravel.model.flight.FlightSelectedInfo) getField(l, "flightInfoGo")).setSellPrice("100");
		click(l, R.id.padfo_is_buy_baoxian);
		click(l, R.id.padfo_is_buy_baoxian);
		assertTrue(total(l) < fare);
		click(l, R.id.padfo_pay);
		// Pay then meets the server's higher fare and shows a price-changed alert.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(d).getMessage().toString().contains("机票价格已经变动"));
		d.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		// The negative button takes the server's fare, restoring the earlier total, and a second
		// pay goes on to payment.
		assertEquals(fare, total(l), 0.01);
		click(l, R.id.padfo_pay);
		until(() -> dialog().contains("支付失败"));
	}

	static Object getField(Object o, String name) {
		try {
			// getDeclaredField looks only at the runtime class itself, not its superclasses;
			// reflection failures are rethrown unchecked so callers need no throws clause.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void paidOrderOpensTheOkScreenWithANextHotel() throws Exception {
		FlightListPad l = submit();
		until(() -> dialog().contains("支付失败"));
		// the plugin's answer once the order is paid (its stand-in only ever answers unpaid)
		l.callInfo(0, String.valueOf(getField(l, "strTfOrderId")), String.valueOf(getField(l, "strTftBussId")));
		// A paid answer makes the list start the order-done screen, whose order number starts with
		// F.
		until(() -> shadowOf(l).peekNextStartedActivity() != null);
		Intent i = shadowOf(l).getNextStartedActivity();
		assertEquals(FlightSubmitOkPad.class.getName(), i.getComponent().getClassName());
		FlightSubmitOkPad ok = Robolectric.buildActivity(FlightSubmitOkPad.class, i).setup().get();
		assertTrue(text(ok, R.id.fopo_tv_orderno).startsWith("F"));
		click(ok, R.id.fopo_tv_order_next_hotel);
		// The next-hotel link opens the hotel search preset to the arrival city.
		Intent h = shadowOf(ok).getNextStartedActivity();
		assertEquals(HoteldemoActivity.class.getName(), h.getComponent().getClassName());
		assertEquals("北京", h.getStringExtra("cityName"));
	}

	@Test
	public void roundTripChoosesTheReturnFlightWithItsOwnFares() throws Exception {
		click(s, R.id.fs_tv_goreturn_way);
		FlightListPad go = search();
		click(go, R.id.padfd_tv_order);
		// Ordering on the go list of a round trip starts another list for the return leg, marked
		// by times set to second.
		Intent i = shadowOf(go).getNextStartedActivity();
		assertEquals("second", i.getStringExtra("times"));
		FlightListPad back = Robolectric.buildActivity(FlightListPad.class, i).setup().get();
		until(() -> ((LinearLayout) back.findViewById(R.id.horizontalScrollViewLL)).getChildCount() > 0);
		// The return list departs from the go leg's arrival city.
		assertEquals("PEK", flights(back).get(0).getDepartCity());
		click(back, R.id.padfd_tv_order);
		// Ordering the return leg opens the overlay for both legs, labelled as go leg and with the
		// return block shown.
		assertEquals("去程：", text(back, R.id.fd_singleorgoback_pad));
		assertEquals(View.VISIBLE, back.findViewById(R.id.rl_back).getVisibility());
	}

	@Test
	public void anInfantNameOfOneLetterIsRefused() throws Exception {
		FlightListPad l = book();
		click(l, R.id.padfo_select_people);
		click(l, R.id.pad_peo_add);
		click(l, R.id.pad_peoaoe_type);
		// Row 2 of the passenger type list is the infant; a one-letter name is refused with the
		// format toast.
		row((ListView) l.findViewById(R.id.pad_typeorcard_list), 2).performClick();
		idle();
		type(l, R.id.pad_peoaoe_name, "A");
		click(l, R.id.pad_peoaoe_done);
		assertEquals("登机人格式输入有误", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payWithoutAPassengerIsRefused() throws Exception {
		FlightListPad l = book();
		// a passenger is saved in the picker, which is then left without taking anyone
		click(l, R.id.padfo_select_people);
		click(l, R.id.pad_peo_add);
		type(l, R.id.pad_peoaoe_name, "王五");
		type(l, R.id.pad_peoaoe_cardnum, "110101199001011237");
		click(l, R.id.pad_peoaoe_done);
		((HoldView) l.findViewById(R.id.holdView)).removeNewView();
		idle();
		addContact(l, "王五", "13600136000");
		click(l, R.id.padfo_pay);
		assertEquals("您输入的信息不完整", dialog());
	}

	@Test
	public void aChildTakesABirthDateAndNeedsAnAdult() throws Exception {
		FlightListPad l = book();
		click(l, R.id.padfo_select_people);
		click(l, R.id.pad_peo_add);
		click(l, R.id.pad_peoaoe_type);
		// Row 1 of the type list is the child, which shows the birth date field.
		row((ListView) l.findViewById(R.id.pad_typeorcard_list), 1).performClick();
		idle();
		assertEquals(View.VISIBLE, l.findViewById(R.id.pad_peoaoe_childyear).getVisibility());
		click(l, R.id.pad_peoaoe_childbirth);
		Dialog d = ShadowDialog.getLatestDialog();
		((android.widget.DatePicker) d.findViewById(R.id.timePicker1)).updateDate(Common.getCurrentYear() - 8, 4, 6);
		d.findViewById(R.id.tv_queding).performClick();
		idle();
		type(l, R.id.pad_peoaoe_name, "小明");
		click(l, R.id.pad_peoaoe_done);
		String saved = new PreferencesHelper(l, "LOCAL_FLIGHT_PEOPLE_TEMP").getValue("0");
		assertTrue(saved, saved.contains("\"peotype\":\"1\"") && saved.contains((Common.getCurrentYear() - 8) + "-05-06"));
		click(l, R.id.pad_peo_add);
		type(l, R.id.pad_peoaoe_name, "王五");
		type(l, R.id.pad_peoaoe_cardnum, "110101199001011237");
		click(l, R.id.pad_peoaoe_done);
		String adult = new PreferencesHelper(l, "LOCAL_FLIGHT_PEOPLE_TEMP").getValue("1");
		// The adult is saved at key 1 with an empty birthday.
		assertTrue(adult, adult.contains("\"birthday\":\"\"") && adult.contains("\"peotype\":\"0\""));
		ListView lv = (ListView) l.findViewById(R.id.pad_peo_list);
		row(lv, 1).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		click(l, R.id.pad_peo_done);
		// The overlay's passenger block must now hold three child views.
		assertEquals(3, ((LinearLayout) l.findViewById(R.id.fd_show_people_pad)).getChildCount());
		click(l, R.id.padfo_select_people);
		// Tapping row 0 changes the selection so that done is refused with the toast that an
		// infant or child needs an adult.
		row((ListView) l.findViewById(R.id.pad_peo_list), 0).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		click(l, R.id.pad_peo_done);
		assertEquals("婴儿或儿童需要要成人陪伴", ShadowToast.getTextOfLatestToast());
		// a one-year-old is no child
		click(l, R.id.pad_peo_add);
		click(l, R.id.pad_peoaoe_type);
		row((ListView) l.findViewById(R.id.pad_typeorcard_list), 1).performClick();
		idle();
		click(l, R.id.pad_peoaoe_childbirth);
		d = ShadowDialog.getLatestDialog();
		((android.widget.DatePicker) d.findViewById(R.id.timePicker1)).updateDate(Common.getCurrentYear() - 1, 0, 1);
		d.findViewById(R.id.tv_queding).performClick();
		idle();
		type(l, R.id.pad_peoaoe_name, "小华");
		click(l, R.id.pad_peoaoe_done);
		row((ListView) l.findViewById(R.id.pad_peo_list), 0).findViewById(R.id.fd_add_flight_peo_sele_linear).performClick();
		// Picking the one-year-old is refused at once with the out-of-range age toast.
		assertEquals("婴儿或儿童年龄超出范围，不能预订", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void choiceScreenReturnsThePickedRow() {
		// The title and rows come from the title and strs extras; a tap returns the row index
		// under selcted and finishes the screen.
		Intent i = new Intent().putExtra("strs", new String[] { "身份证", "护照" }).putExtra("title", "证件类型");
		com.drabevo.flight.FlightChoiceIdCard c = Robolectric.buildActivity(com.drabevo.flight.FlightChoiceIdCard.class, i).setup().get();
		assertEquals("证件类型", text(c, R.id.header_title1));
		row((ListView) c.findViewById(R.id.choice_list), 1).performClick();
		assertEquals(1, shadowOf(c).getResultIntent().getIntExtra("selcted", -1));
		assertTrue(c.isFinishing());
	}

	@Test
	public void choiceAndCityScreensStartWithTheExtrasTheyRead() {
		com.drabevo.flight.ChoiceActivity c = Robolectric.buildActivity(com.drabevo.flight.ChoiceActivity.class).setup().get();
		// Without extras the choice screen shows an empty list and still finishes on back; the
		// city screen also opens without extras.
		assertEquals(0, ((ListView) c.findViewById(R.id.choice_list)).getAdapter().getCount());
		click(c, R.id.backBtn);
		assertTrue(c.isFinishing());
		assertFalse(Robolectric.buildActivity(CitySelectorPad.class).setup().get().isFinishing());
	}

	@Test
	public void aMemberStartsFromTheSavedSettingAndIsTheDefaultPassenger() throws Exception {
		// Stores a flight setting for member 1001 on the server, then sets the Constant fields as
		// for a logged-in member.
		com.drabevo.frtravel.model.setting.FlightSet set = new com.drabevo.frtravel.model.setting.FlightSet();
		set.setMemberid("1001");
		set.setStartCityid("CAN");
		set.setStartCityName("广州");
		set.setEndCityid("SHA");
		set.setEndCityName("上海");
		new com.drabevo.frtravel.net.setting.FlightSetMessage(s).addFlight(set, "add");
		Constant.MEMBER_ID = "1001";
		Constant.NAME = "张三";
		Constant.MOBILENO = "13800138000";
		Constant.IDCARDNO = "110101199001011237";
		Constant.CONTACTADDRESS = "";
		// With no default setting id, the new search activity fetches the member's setting and
		// shows its cities.
		Constant.DEFAULT_FLIGHT_SETTING_ID = null;
		s = Robolectric.buildActivity(FlightSearchPad.class).setup().get();
		until(() -> "广州".equals(text(s, R.id.fs_tv_start_city)));
		assertEquals("上海", text(s, R.id.fs_tv_arrive_city));
		FlightListPad l = search();
		assertEquals("CZ3539", flights(l).get(0).getFlightNo());
		click(l, R.id.padfd_tv_order);
		// The order overlay prefills the passenger and contact from the member's Constant fields.
		assertEquals("张三 110101199001011237", text(l, R.id.fd_tv_addpeo_pad));
		assertEquals("张三 13800138000", text(l, R.id.fd_tv_add_contact_pad));
		// Cleared again because it is a static that would carry into later tests.
		Constant.DEFAULT_FLIGHT_SETTING_ID = null;
	}
}
