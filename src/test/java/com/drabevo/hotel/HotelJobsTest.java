/*
 * Walks the domestic hotel screens end to end against the local test back end. home opens the
 * search screen for Shenzhen. search and detail drive it to the hotel list and to one hotel's
 * rooms. book, rooms, arrive, guest and contact fill in the order form before it is submitted. The
 * system never runs a started screen here: click builds it from the recorded intent, and back
 * hands its result code and intent to the screen that opened it. IN, MEMBER_ID and the favourites
 * list are shared statics reset before each test. layout must run once the data is in, because the
 * row helpers read laid-out list children.
 */
package com.drabevo.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.MainApplication;
import com.drabevo.frtravel.app.aapad.DateSelectorPad;
import com.drabevo.frtravel.app.aapad.FlightSearchPad;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;

/**
 * The domestic hotel jobs, from the first screen on, as a user clicks through them: the first screen
 * is opened for Shenzhen and a check-in ten days ahead (as other screens open it), so that the
 * arrival hours offered do not depend on the time of day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HotelJobsTest {

	/**
	 * Two fixture hotels by their exact shown names. detail matches rows against these strings, so
	 * any other spelling never finds a row.
	 */
	static final String HUAQIAO = "深圳华侨城洲际酒店", RUJIA = "深圳南山如家快捷酒店";

	/**
	 * Static so the static helpers such as home can read it. It is null until loggedOut has run
	 * for the first test.
	 */
	static String IN;

	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	@Before
	public void loggedOut() {
		// Recomputed for each test so the expected dates stay relative to the current day.
		IN = Common.getDate(Common.getToday(), 10);
		// Member id "0" is the starting state. Tests that need a member set their own id after
		// this has run.
		Constant.MEMBER_ID = "0";
		// Cleared so favouriteForAMemberWithNone can wait for the list to become non-null with one
		// entry.
		Constant.DEFAULT_HOTEL_FAVORITES_LIST = null;
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		// Polls with backend.Wait's own step between tries. Unlike the other test classes, it
		// passes no looper idle step, so layout and the explicit idles advance the UI.
		backend.Wait.until(done);
	}

	static void layout(Activity a) {
		// Runs pending main-looper work first, so views added by callbacks exist before they are
		// measured.
		shadowOf(Looper.getMainLooper()).idle();
		View root = a.getWindow().getDecorView();
		// A fixed 1280 × 4000 layout. The tall height lets a ListView create child views for many
		// rows, which row and the other helpers then read by index.
		root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1280, 4000);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static <T extends Activity> T open(Class<T> c, Intent i) {
		// setup runs create through resume, so each screen has already sent its first requests
		// when it is returned.
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** Clicks the view and opens the screen it starts. */
	static <T extends Activity> T click(Activity a, int id, Class<T> c) {
		a.findViewById(id).performClick();
		// Consumes the recorded intent, so a second call sees the next one. Fails the test if the
		// click started a different screen, and throws if it started none.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return open(c, i);
	}

	/** Hands the result of the screen back to the one that opened it. */
	static void back(Activity from, Activity to) {
		// Uses the opener's latest for-result intent as the request. Call it once per screen
		// opened for a result, before another such screen starts.
		shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	static HoteldemoActivity home() {
		// Shenzhen by both city id and name, with check-in on IN.
		return open(HoteldemoActivity.class, new Intent().putExtra("cityId", "10522").putExtra("cityName", "深圳").putExtra("liveinDate", IN));
	}

	static ListView search(HoteldemoActivity a) throws Exception {
		a.findViewById(R.id.btnfind).performClick();
		final ListView lv = (ListView) a.findViewById(R.id.hl_lv_hotel);
		// Waits for the first result rows, then lays the list out so rows can be read by index.
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		layout(a);
		return lv;
	}

	/**
	 * Reads laid-out children, so i counts the rows on screen from the top, not adapter positions.
	 */
	static String row(ListView lv, int i, int id) {
		return ((TextView) lv.getChildAt(i).findViewById(id)).getText().toString();
	}

	/** Opens the Shenzhen hotel of that name from the search list and waits for its rooms. */
	static HotelOrderActivity detail(String name) throws Exception {
		HoteldemoActivity a = home();
		ListView lv = search(a);
		int i = 0;
		// Scans rows until the name matches. A name that is not on the list runs past the last
		// child, and the null child throws.
		while (!row(lv, i, R.id.hli_tv_hotelname).equals(name)) {
			i++;
		}
		shadowOf(lv).performItemClick(i);
		final HotelOrderActivity h = open(HotelOrderActivity.class, shadowOf(a).getNextStartedActivity());
		// Waits for room rows before laying out, because book reads them by child index.
		until(() -> ((ListView) h.findViewById(R.id.holv_lv_room)).getAdapter().getCount() > 0);
		layout(h);
		return h;
	}

	@Test
	public void keywordSearch() throws Exception {
		HoteldemoActivity a = home();
		HotelExtendSearch e = click(a, R.id.choosehotel, HotelExtendSearch.class);
		EditText et = (EditText) e.findViewById(R.id.date_selector_et);
		// Pressing done on an empty field shows a toast and keeps the screen open.
		et.onEditorAction(EditorInfo.IME_ACTION_DONE); // nothing typed: the screen stays
		assertEquals("您尚未键入任何内容", ShadowToast.getTextOfLatestToast());
		assertFalse(e.isFinishing());
		et.setText("如家");
		et.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// The typed keyword returns to the home screen as its search text.
		back(e, a);
		assertEquals("如家", text(a, R.id.searchHotelName));
		ListView lv = search(a);
		assertEquals("1", text(a, R.id.hotelCount));
		assertEquals(RUJIA, row(lv, 0, R.id.hli_tv_hotelname));
		// the keyword screen offers it again among the recent searches
		e = click(a, R.id.choosehotel, HotelExtendSearch.class);
		// The field's autocomplete adapter holds past keywords. The loop copies its items so the
		// list can be checked for the new one.
		android.widget.ListAdapter recent = ((android.widget.AutoCompleteTextView) e.findViewById(R.id.date_selector_et)).getAdapter();
		java.util.List<Object> offered = new java.util.ArrayList<Object>();
		for (int i = 0; i < recent.getCount(); i++) {
			offered.add(recent.getItem(i));
		}
		assertTrue(offered.contains("如家"));
	}

	@Test
	public void chooseCity() throws Exception {
		HoteldemoActivity a = home();
		HotelExtendSearch e = click(a, R.id.choosehotel, HotelExtendSearch.class);
		((EditText) e.findViewById(R.id.date_selector_et)).setText("如家");
		((EditText) e.findViewById(R.id.date_selector_et)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		back(e, a);
		HotelCitySelector c = click(a, R.id.choosecity, HotelCitySelector.class);
		// The first pager page is the city list.
		ListView lv = (ListView) ((ViewPager) c.findViewById(R.id.vPager)).getChildAt(0);
		// the letter bar moves the list to the cities under H
		layout(c);
		View bar = c.findViewById(R.id.sideBar);
		// A down touch at 9.5/28 of the bar's height. The assertion expects the list to jump to
		// the H header.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 9.5f / 28, 0));
		layout(c);
		assertEquals("H", ((java.util.Map<?, ?>) lv.getSelectedItem()).get("cityname"));
		// Row 3 at that position gives Beijing, as the assertions that follow show.
		shadowOf(lv).performItemClick(3);
		back(c, a);
		assertEquals("北京", text(a, R.id.rela_hs_nomal_select_city));
		// a new city drops the keyword of the old one
		assertEquals("键入搜索", text(a, R.id.searchHotelName));
		search(a);
		assertEquals("3", text(a, R.id.hotelCount));
		assertEquals("北京酒店列表", text(a, R.id.textHeader));
	}

	@Test
	public void findACityByName() throws Exception {
		HoteldemoActivity a = home();
		HotelCitySelector c = click(a, R.id.choosecity, HotelCitySelector.class);
		c.findViewById(R.id.search_layout).performClick();
		// Clicking the search row opens a popup window whose content holds the search field and
		// the result list.
		View pop = shadowOf(c.getApplication()).getLatestPopupWindow().getContentView();
		((EditText) pop.findViewById(R.id.search_edit)).setText("广");
		// Typing shows the clear button, and once results are in the progress bar is hidden; one
		// city matches.
		assertEquals(View.VISIBLE, pop.findViewById(R.id.but_del).getVisibility());
		assertEquals(View.GONE, pop.findViewById(R.id.progressBar1).getVisibility());
		ListView lv = (ListView) pop.findViewById(R.id.listview_pop);
		assertEquals(1, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		back(c, a);
		assertEquals("广州", text(a, R.id.rela_hs_nomal_select_city));
	}

	@Test
	public void myLocationBecomesTheSearchCity() throws Exception {
		HoteldemoActivity a = open(HoteldemoActivity.class, new Intent().putExtra("cityId", "10101").putExtra("cityName", "北京").putExtra("liveinDate", IN));
		((MainApplication) a.getApplication()).locatonCity = "深圳市";
		HotelCitySelector c = click(a, R.id.choosecity, HotelCitySelector.class);
		layout(c);
		shadowOf((ListView) ((ViewPager) c.findViewById(R.id.vPager)).getChildAt(0)).performItemClick(1);
		back(c, a);
		search(a);
		assertEquals("13", text(a, R.id.hotelCount));
	}

	// a fix that comes while the city list is open fills its location row
	@Test
	public void aFixWhileTheCityListIsOpenFillsTheLocationRow() throws Exception {
		HotelCitySelector c = click(home(), R.id.choosecity, HotelCitySelector.class);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(22.54);
		l.setLongitude(114.06);
		l.setTime(System.currentTimeMillis());
		// A simulated GPS fix reaches the open selector's location listener, and row 1 then holds
		// the resolved address.
		shadowOf((LocationManager) c.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		layout(c);
		ListView lv = (ListView) ((ViewPager) c.findViewById(R.id.vPager)).getChildAt(0);
		assertEquals("深圳市福田区福中三路1号", ((java.util.Map<?, ?>) lv.getItemAtPosition(1)).get("cityname"));
	}

	@Test
	public void chooseDates() throws Exception {
		HoteldemoActivity a = home();
		DateSelectorPad d = click(a, R.id.live_inhoteldate, DateSelectorPad.class);
		// The picker is not run: its result is set directly and handed back. The home screen then
		// shows a one-night stay.
		d.setResult(Activity.RESULT_OK, new Intent().putExtra("date", Common.getDate(IN, 3)));
		back(d, a);
		assertEquals("1", text(a, R.id.decnight));
		d = click(a, R.id.live_outhoteldate, DateSelectorPad.class);
		// With check-in at IN+3 and check-out at IN+6, the stay is 6 − 3 = 3 nights.
		d.setResult(Activity.RESULT_OK, new Intent().putExtra("date", Common.getDate(IN, 6)));
		back(d, a);
		assertEquals("3", text(a, R.id.decnight));
		// The red date shows check-out as month and day cut from a yyyy-MM-dd string: substring(5,
		// 7) is the month and substring(8) the day.
		assertEquals(Common.getDate(IN, 6).substring(5, 7) + "月" + Common.getDate(IN, 6).substring(8) + "日", text(a, R.id.tv_hfs_date_red_back));
	}

	@Test
	public void districtThenBusinessArea() throws Exception {
		HoteldemoActivity a = home();
		HotelExtendSearch e = click(a, R.id.choosehotel, HotelExtendSearch.class);
		e.findViewById(R.id.rela1).performClick();
		final ListView lv = (ListView) e.findViewById(R.id.choice_list);
		// The district tab loads six entries. The third child, index 2, returns 福田区 as the
		// keyword.
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 6);
		layout(e);
		lv.getChildAt(2).performClick();
		back(e, a);
		assertEquals("福田区", text(a, R.id.searchHotelName));
		search(a);
		assertEquals("3", text(a, R.id.hotelCount));
		e = click(a, R.id.choosehotel, HotelExtendSearch.class);
		e.findViewById(R.id.rela2).performClick();
		final ListView areas = (ListView) e.findViewById(R.id.choice_list);
		// The business area tab loads ten entries. Index 4 returns 会展中心.
		until(() -> areas.getAdapter() != null && areas.getAdapter().getCount() == 10);
		layout(e);
		areas.getChildAt(4).performClick();
		back(e, a);
		assertEquals("会展中心", text(a, R.id.searchHotelName));
		a.findViewById(R.id.btnfind).performClick();
		// search is not reused here: its wait on rows would already pass on the earlier results,
		// whereas waiting on the count text catches the reload.
		until(() -> "2".equals(text(a, R.id.hotelCount)));
	}

	@Test
	public void priceFilter() throws Exception {
		HoteldemoActivity a = home();
		HotelPriceActivity p = click(a, R.id.prihotel, HotelPriceActivity.class);
		ListView lv = (ListView) p.findViewById(R.id.listPriceId);
		layout(p);
		// Position 2 is the 150~300元 band. Each of the three hits must be priced within it.
		shadowOf(lv).performItemClick(2);
		back(p, a);
		assertEquals("150~300元", text(a, R.id.textprice));
		ListView list = search(a);
		assertEquals("3", text(a, R.id.hotelCount));
		for (int i = 0; i < 3; i++) {
			int price = Integer.parseInt(row(list, i, R.id.hli_tv_price));
			assertTrue(price >= 150 && price <= 300);
		}
		p = click(a, R.id.prihotel, HotelPriceActivity.class);
		p.findViewById(R.id.statext).performClick();
		layout(p);
		// Position 4 of the star tab replaces the price choice and shows 五星/豪华型 in the same label.
		shadowOf((ListView) p.findViewById(R.id.listStaId)).performItemClick(4);
		back(p, a);
		assertEquals("五星/豪华型", text(a, R.id.textprice));
		a.findViewById(R.id.btnfind).performClick();
		until(() -> "5".equals(text(a, R.id.hotelCount)));
	}

	@Test
	public void searchPagesAndSortsByPrice() throws Exception {
		HoteldemoActivity a = home();
		ListView lv = search(a);
		assertEquals("13", text(a, R.id.hotelCount));
		// Ten of the 13 hotels are on the first page. The footer row is the loading row and is
		// left out of the count.
		assertEquals(10, lv.getAdapter().getCount() - lv.getFooterViewsCount());
		assertTrue(((android.widget.ImageView) a.findViewById(R.id.gif_1)).getDrawable().getIntrinsicWidth() > 1); // the loading row shows its picture
		AbsListView.OnScrollListener l = shadowOf(lv).getOnScrollListener();
		// Selecting the last row and reporting an idle scroll state to the list's own listener
		// makes the screen fetch the next page.
		lv.setSelection(lv.getCount() - 1);
		layout(a);
		l.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// The wrapped adapter leaves out headers and footers, so a count of 13 means both pages
		// are in.
		until(() -> ((HotelListAdapter) ((android.widget.HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter()).getCount() == 13);
		a.findViewById(R.id.orderByPrice).performClick();
		lv.setSelection(0);
		layout(a);
		int last = -1;
		for (int i = 0; i < 10; i++) {
			String p = row(lv, i, R.id.hli_tv_price);
			// Sold-out hotels show 已订完 instead of a number. Counting them as 0 keeps the ascending
			// check valid and explains why one sorts first.
			int price = "已订完".equals(p) ? 0 : Integer.parseInt(p);
			assertTrue(p, price >= last);
			last = price;
		}
		// the sold-out hotel, cheapest first, does not open
		assertEquals("已订完", row(lv, 0, R.id.hli_tv_price));
		shadowOf(lv).performItemClick(0);
		// A dialog with the sold-out message appears instead of the hotel screen.
		assertEquals(a.getString(R.string.hlv_soldout), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt)).getText().toString());
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		// by comment: the arrow shared with price now gives the other order, low scores first
		a.findViewById(R.id.orderByComment).performClick();
		layout(a);
		for (int i = 1; i < 10; i++) {
			assertTrue(row(lv, i - 1, R.id.hli_tv_score).compareTo(row(lv, i, R.id.hli_tv_score)) <= 0);
		}
	}

	@Test
	public void mapMarkersOpenTheHotel() throws Exception {
		HoteldemoActivity a = home();
		search(a);
		// The map toggle shows the map panel and relabels its button 列表.
		a.findViewById(R.id.mapview).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.myMap_rela).getVisibility());
		assertEquals("列表", text(a, R.id.hl_tv_map));
		MapView map = (MapView) a.findViewById(R.id.myMapView1);
		// The last map child is a hotel marker. Clicking it adds a pop view holding go_nextpage,
		// which the loop finds among the children.
		View marker = map.getChildAt(map.getChildCount() - 1);
		marker.performClick();
		View pop = null;
		for (int i = 0; i < map.getChildCount(); i++) {
			if (map.getChildAt(i).findViewById(R.id.go_nextpage) != null) {
				pop = map.getChildAt(i);
			}
		}
		pop.findViewById(R.id.go_nextpage).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		// The intent carries the current city and the chosen hotel's id.
		assertEquals("10522", i.getStringExtra("cityId"));
		assertNotNull(i.getStringExtra("hotelid"));
	}

	@Test
	public void nearbySearchOnLongPress() throws Exception {
		HoteldemoActivity a = home();
		search(a);
		a.findViewById(R.id.mapview).performClick();
		final MapView map = (MapView) a.findViewById(R.id.myMapView1);
		layout(a);
		// Centres the map on a fixed point in microdegrees, the unit GeoPoint takes, so the press
		// at the centre lands there.
		map.getController().setCenter(new GeoPoint(22596000, 114305000));
		long t = SystemClock.uptimeMillis();
		// A down event followed by a second of looper time with no up event counts as a long
		// press.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, map.getWidth() / 2, map.getHeight() / 2, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The pop's progress bar is hidden once the nearby search has answered.
		until(() -> findIn(map, R.id.pop_progress).getVisibility() == View.GONE);
		// surface, two pop views and the one hotel within reach of the pressed point
		assertEquals(4, map.getChildCount());
		assertEquals("￥1600", ((TextView) map.getChildAt(3).findViewById(R.id.onmap_price)).getText().toString());
	}

	/**
	 * Pop views are added as children of the map, so each child is searched for the id. Returns
	 * null if no child has it.
	 */
	static View findIn(MapView map, int id) {
		for (int i = 0; i < map.getChildCount(); i++) {
			View v = map.getChildAt(i).findViewById(id);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	@Test
	public void roomsPicturesAndDetails() throws Exception {
		HotelOrderActivity h = detail(HUAQIAO);
		ListView rooms = (ListView) h.findViewById(R.id.holv_lv_room);
		assertEquals(3, rooms.getAdapter().getCount());
		// Each room row nests its own list of plans.
		ListView plans = (ListView) rooms.getChildAt(0).findViewById(R.id.holi_lv_product);
		assertEquals("￥1280", row(plans, 0, R.id.holpi_tv_marketprice));
		// The score is shown with a leading space and one decimal, in the nineties.
		assertTrue(text(h, R.id.hol_tv_score), text(h, R.id.hol_tv_score).matches(" 9\\d\\.\\d%"));
		assertEquals("酒店图片:(共3张)", text(h, R.id.hotelnum));
		assertTrue(text(h, R.id.hol_tv_region).contains("华侨城"));
		// Twelve card icons in the details tab.
		assertEquals(12, ((LinearLayout) h.findViewById(R.id.hod_linear_support_cread)).getChildCount());
		h.findViewById(R.id.tab4).performClick();
		MapView map = (MapView) h.findViewById(R.id.myMapView);
		// The map tab shows the hotel as a priced marker, the map's last child.
		assertNotNull(map.getChildAt(map.getChildCount() - 1).findViewById(R.id.onmap_price));
	}

	@Test
	public void backClosesTheOrderThenTheHotel() throws Exception {
		HotelOrderActivity h = detail(RUJIA);
		book(h, 0, 0);
		// The first back closes the order form, whose submit button then leaves the view tree, and
		// keeps the screen. The second back finishes it.
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> h.findViewById(R.id.ho_btn_submit) == null);
		assertFalse(h.isFinishing());
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(h.isFinishing());
	}

	@Test
	public void changeDatesOnTheHotel() throws Exception {
		final HotelOrderActivity h = detail(HUAQIAO);
		DateSelectorPad d = click(h, R.id.holr_livein, DateSelectorPad.class);
		// Check-in at IN+5 moves check-out to IN+6. A loading dialog covers the room reload.
		d.setResult(Activity.RESULT_OK, new Intent().putExtra("date", Common.getDate(IN, 5)));
		back(d, h);
		until(() -> !(ShadowDialog.getLatestDialog()).isShowing());
		assertEquals(Common.getDate(IN, 6), text(h, R.id.holr_liveout));
		// the card icons of the details tab are shown once, not again per reload
		assertEquals(12, ((LinearLayout) h.findViewById(R.id.hod_linear_support_cread)).getChildCount());
	}

	@Test
	public void comments() throws Exception {
		final HotelOrderActivity h = detail(HUAQIAO);
		h.findViewById(R.id.tab3).performClick();
		final ListView lv = (ListView) h.findViewById(R.id.ht_lay3_lv);
		// The comments tab lists three comments; the not-recommended filter leaves one.
		until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		h.findViewById(R.id.querylist_unrecomend).performClick();
		until(() -> lv.getAdapter().getCount() == 1);
		assertEquals("1人不推荐", text(h, R.id.hao_ping_lv_disSpourt));
		layout(h);
		// its score 2.5: two red stars and a half one
		LinearLayout stars = (LinearLayout) lv.getChildAt(0).findViewById(R.id.hti_linerar_star);
		// Four star views for a 2.5 score. star_red_gray is the half star, and star_blue fills
		// what is left.
		int[] want = { R.drawable.star_red, R.drawable.star_red, R.drawable.star_red_gray, R.drawable.star_blue };
		for (int i = 0; i < want.length; i++) {
			assertEquals(want[i], shadowOf(stars.getChildAt(i).getBackground()).getCreatedFromResId());
		}
		// a member who has not stayed there may not comment
		Constant.MEMBER_ID = "1003";
		// Member 1003 has not stayed here, so the comment button opens an ExitDialog with the
		// refusal instead of the comment form.
		h.findViewById(R.id.hotel_tast_go_dianping).performClick();
		until(() -> ShadowDialog.getLatestDialog() instanceof com.drabevo.frtravel.app.ExitDialog);
		assertEquals("请入住之后再点评吧", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_txt)).getText().toString());
	}

	@Test
	public void favouriteForAMemberWithNone() throws Exception {
		Constant.MEMBER_ID = "1003";
		final HotelOrderActivity h = detail("深圳蛇口希尔顿南海酒店");
		h.findViewById(R.id.hol_rb_add).performClick();
		// For member 1003 the shared favourites list ends with this hotel alone.
		until(() -> Constant.DEFAULT_HOTEL_FAVORITES_LIST != null && Constant.DEFAULT_HOTEL_FAVORITES_LIST.size() == 1);
		assertEquals("40102", Constant.DEFAULT_HOTEL_FAVORITES_LIST.get(0).getHotelid());
	}

	/** Presses the order button of a plan and waits for the checked price. */
	static View book(HotelOrderActivity h, int room, int plan) throws Exception {
		// Rooms and plans are read by child index, so detail's layout must already have run.
		ListView rooms = (ListView) h.findViewById(R.id.holv_lv_room);
		ListView plans = (ListView) rooms.getChildAt(room).findViewById(R.id.holi_lv_product);
		plans.getChildAt(plan).findViewById(R.id.holpi_btn_order).performClick();
		// Waits until the total is filled and no loading dialog shows. The guarantee section is
		// returned because its visibility tells whether a guarantee is asked for.
		until(() -> h.findViewById(R.id.ho_tv_total_money) != null && text(h, R.id.ho_tv_total_money).length() > 0
				&& !(ShadowDialog.getLatestDialog()).isShowing());
		layout(h);
		return h.findViewById(R.id.rlGuaranteePage);
	}

	static void rooms(HotelOrderActivity h, int n) {
		NineGridSelector g = click(h, R.id.ho_ll_roomcount, NineGridSelector.class);
		((GridView) g.findViewById(R.id.ngs_gv)).performItemClick(null, n - 1, n - 1);
		back(g, h);
	}

	static void arrive(HotelOrderActivity h, String hour) {
		// Opens the latest-arrival list and clicks the row whose text is the hour. An hour that is
		// not offered fails the test with that hour as its message.
		h.findViewById(R.id.ho_ll_lastest_arrive).performClick();
		layout(h);
		ListView lv = (ListView) h.findViewById(R.id.dla_lv);
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (row(lv, i, R.id.sli_tv).equals(hour)) {
				shadowOf(lv).performItemClick(i);
				return;
			}
		}
		throw new AssertionError(hour);
	}

	static void guest(HotelOrderActivity h, String... names) {
		h.findViewById(R.id.listViewPerson).performClick();
		layout(h);
		ListView lv = (ListView) h.findViewById(R.id.check_presonlv);
		for (String n : names) {
			// Only names missing from the saved list are typed and added, so names already saved
			// are not added twice.
			if (!shown(lv, n)) {
				((EditText) h.findViewById(R.id.editTextName)).setText(n);
				h.findViewById(R.id.addHotelName).performClick();
			}
		}
		layout(h);
		// Ticks every row whose name was asked for, then confirms the choice.
		for (int i = 0; i < lv.getChildCount(); i++) {
			for (String n : names) {
				if (((TextView) lv.getChildAt(i).findViewById(R.id.cb)).getText().toString().equals(n)) {
					shadowOf(lv).performItemClick(i);
				}
			}
		}
		h.findViewById(R.id.finishChoiceBtn).performClick();
		layout(h);
	}

	static boolean shown(ListView lv, String name) {
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (((TextView) lv.getChildAt(i).findViewById(R.id.cb)).getText().toString().equals(name)) {
				return true;
			}
		}
		return false;
	}

	static void contact(HotelOrderActivity h) {
		((EditText) h.findViewById(R.id.ho_et_name)).setText("李雷");
		((EditText) h.findViewById(R.id.ho_et_tel)).setText("13800138000");
	}

	@Test
	public void roomCountChangesTheTotal() throws Exception {
		HotelOrderActivity h = detail(RUJIA);
		book(h, 0, 0);
		// One room on the first plan costs 199.0; two rooms double it to 398.0.
		assertEquals("199.0", text(h, R.id.ho_tv_total_money));
		rooms(h, 2);
		assertEquals("398.0", text(h, R.id.ho_tv_total_money));
		assertEquals("2间", text(h, R.id.ho_tv_roomcount));
	}

	@Test
	public void guestsFromTheSavedNames() throws Exception {
		HotelOrderActivity h = detail(RUJIA);
		book(h, 0, 0);
		rooms(h, 2);
		guest(h, "李雷", "韩梅梅");
		LinearLayout names = (LinearLayout) h.findViewById(R.id.ho_ll_live_person);
		// The chosen guest names are found by ids 0 and 1.
		assertEquals("李雷", ((TextView) names.findViewById(0)).getText().toString());
		assertEquals("韩梅梅", ((TextView) names.findViewById(1)).getText().toString());
	}

	@Test
	public void lateArrivalAndRoomCountAskForAGuarantee() throws Exception {
		HotelOrderActivity h = detail(RUJIA);
		View guarantee = book(h, 1, 0);
		// The second room type's first plan defaults to arrival at 20点 with no guarantee.
		assertEquals("20点", text(h, R.id.ho_tv_lastest_arrive));
		assertEquals(View.GONE, guarantee.getVisibility());
		// Arriving at 22 asks for a guarantee and 18 does not. With three rooms, even 18 asks for
		// one, so both the hour and the room count decide.
		arrive(h, "22");
		assertEquals(View.VISIBLE, guarantee.getVisibility());
		arrive(h, "18");
		assertEquals(View.GONE, guarantee.getVisibility());
		rooms(h, 3);
		arrive(h, "18");
		assertEquals(View.VISIBLE, guarantee.getVisibility());
	}

	@Test
	public void submitLoggedOutShowsTheOrder() throws Exception {
		HotelOrderActivity h = detail(RUJIA);
		book(h, 0, 0);
		guest(h, "王小明");
		contact(h);
		h.findViewById(R.id.ho_btn_submit).performClick();
		// Submit answers asynchronously. peek leaves the intent in place for
		// getNextStartedActivity.
		until(() -> shadowOf(h).peekNextStartedActivity() != null);
		HotelOrderSubmitOK ok = open(HotelOrderSubmitOK.class, shadowOf(h).getNextStartedActivity());
		assertTrue(text(ok, R.id.hoso_tv_orderno).startsWith("H"));
		assertEquals("￥199.0", text(ok, R.id.hoso_tv_all_price));
		assertEquals("19分", text(ok, R.id.hoso_tv_score));
		ok.findViewById(R.id.share).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The return button goes back to the hotel search, and the flight button opens the flight
		// search.
		ok.findViewById(R.id.hoso_btn_return).performClick();
		assertEquals(HoteldemoActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
		ok.findViewById(R.id.hoso_btn_order_flight).performClick();
		assertEquals(FlightSearchPad.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guaranteedRoomWithPassport() throws Exception {
		// Member 1001 books the third room type of this hotel, which asks for a guarantee at once.
		Constant.MEMBER_ID = "1001";
		HotelOrderActivity h = detail(HUAQIAO);
		assertEquals(View.VISIBLE, book(h, 2, 0).getVisibility());
		guest(h, "李雷");
		contact(h);
		((EditText) h.findViewById(R.id.cardId)).setText("4111111111111111");
		h.findViewById(R.id.ho_ll_3).performClick();
		// ho_ll_3 opens a dialog, and its confirm button accepts the value shown.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
		((EditText) h.findViewById(R.id.codelast)).setText("123");
		((EditText) h.findViewById(R.id.cardPersonName)).setText("李雷");
		h.findViewById(R.id.choiceCardList).performClick();
		layout(h);
		// Position 1 of the id list is the document type that goes with the passport number
		// entered next.
		shadowOf((ListView) h.findViewById(R.id.card_lv)).performItemClick(1);
		((EditText) h.findViewById(R.id.cardNum)).setText("E12345678");
		h.findViewById(R.id.ho_btn_submit).performClick();
		until(() -> shadowOf(h).peekNextStartedActivity() != null);
		final HotelOrderSubmitOK ok = open(HotelOrderSubmitOK.class, shadowOf(h).getNextStartedActivity());
		// the OK screen refreshes the member's hotel orders: the new one is there
		final MainApplication app = (MainApplication) ok.getApplication();
		// The OK screen reloads the member's orders into app.hol. The new order comes first, with
		// status 新单.
		until(() -> app.hol != null && !app.hol.isEmpty());
		assertEquals(text(ok, R.id.hoso_tv_orderno), app.hol.get(0).getHotelOrderId());
		assertEquals("新单", app.hol.get(0).getOrderStatus());
	}

	@Test
	public void aRepeatedOrderFails() throws Exception {
		// The same plan, guest and contact are submitted twice. The first pass succeeds, and the
		// second goes to the fail screen citing a repeated booking.
		for (int n = 0; n < 2; n++) {
			HotelOrderActivity h = detail(RUJIA);
			book(h, 0, 1);
			guest(h, "赵六");
			contact(h);
			h.findViewById(R.id.ho_btn_submit).performClick();
			until(() -> shadowOf(h).peekNextStartedActivity() != null);
			Intent next = shadowOf(h).getNextStartedActivity();
			if (n == 1) {
				assertEquals(HotelOrderSubmitFail.class.getName(), next.getComponent().getClassName());
				HotelOrderSubmitFail f = open(HotelOrderSubmitFail.class, next);
				assertTrue(text(f, R.id.hosf_tv_reason), text(f, R.id.hosf_tv_reason).contains("重复预订"));
				f.findViewById(R.id.hosf_btn_dail).performClick();
				// The dial button starts a tel: intent with the service number resource.
				assertEquals("tel:" + f.getString(R.string.service_number), shadowOf(f).getNextStartedActivity().getDataString());
				f.findViewById(R.id.hosf_btn_modify).performClick();
				// Modify finishes the fail screen, which leads back to the order form.
				assertTrue(f.isFinishing());
			}
		}
	}
}
