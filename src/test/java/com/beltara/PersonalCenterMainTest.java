/*
 * Drives the personal centre activity under Robolectric against a local backend that is started
 * once for the class. The tests cover login, registration, password recovery and change, personal
 * info, cash withdrawal, score and record lists, help, about, hotel and flight orders, favourites,
 * travellers, bank cards, settings and Back. The helpers find views on the top page of the
 * HoldView stack, click them, and then run the main looper for 700 ms so that posted UI work
 * happens. Results that arrive asynchronously are awaited with until, which checks a condition
 * while idling between tries. Login state lives in static Constant fields and in the "userData"
 * preferences, and reset clears both around every test.
 */
package com.beltara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabevo.frtravel.Feiren_HD.R;
import com.drabevo.frtravel.app.util.Common;
import com.drabevo.frtravel.app.util.Constant;
import com.drabevo.frtravel.app.util.PreferencesHelper;
import com.drabevo.frtravel.model.member.BankCardBean;
import com.drabevo.frtravel.net.member.MemberManage;
import com.drabevo.hotel.LoginData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;
import backend.Seed;

/** The personal centre as the left bar opens it: account, cash, records, travellers, help, settings. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterMainTest {

	/**
	 * A fixed account known to the backend; logging in with it yields member id 1001 and the name
	 * that savedLoginLogsInAtStart checks.
	 */
	static final String USER = "13800138000", PWD = "123456";

	/**
	 * The activity under test, rebuilt by open(); every view helper reads from it.
	 */
	PersonalCenterMain a;

	/**
	 * Starts the backend once, before any test in the class, because every login, list and save
	 * goes over the network to it.
	 */
	@BeforeClass
	public static void server() throws Exception {
		BackEnd.start(BackEnd.PORT);
	}

	/**
	 * Runs both before and after each test. It clears the stored login, sets MEMBER_ID to "0" (the
	 * logged-out value that the tests assert) and empties the saved name and password, so no test
	 * inherits an automatic login.
	 */
	@Before
	@After
	public void reset() {
		new LoginData(RuntimeEnvironment.getApplication(), false).clearLoginData();
		Constant.MEMBER_ID = "0";
		prefs().setValue("loginName", "");
		prefs().setValue("password", "");
	}

	/**
	 * Start of the mobile counter. The millis modulo 90000000 gives at most eight digits, so
	 * mobile() stays at eleven digits for this run. For example, a start of 1234567 gives
	 * "15901234567", then "15901234568".
	 */
	static int next = (int) (System.currentTimeMillis() % 90000000L);

	/** A mobile number no member has yet. */
	static String mobile() {
		// The post-increment makes each call return a different number within the run, so every
		// registration uses a mobile that is not yet taken.
		return "159" + String.format("%08d", next++);
	}

	static PreferencesHelper prefs() {
		// The same preferences file that the login code reads; the tests use its "loginName" and
		// "password" keys.
		return new PreferencesHelper(RuntimeEnvironment.getApplication(), "userData");
	}

	static void idle() {
		// Advances the paused main looper clock by 700 ms, running every task posted or delayed
		// within that window. Clicks rely on this to let handlers and short animations finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		// Checks done repeatedly, with idle run between checks, so that main-thread callbacks
		// posted by background network work are delivered.
		backend.Wait.until(done, PersonalCenterMainTest::idle);
	}

	void open() {
		// setup() takes the activity through create, start and resume, so its first page and any
		// automatic login start here.
		a = Robolectric.buildActivity(PersonalCenterMain.class).setup().get();
		idle();
	}

	/** Opens the personal centre and logs in on its login page. */
	void logIn(String user, String pwd) throws Exception {
		open();
		type(R.id.loginName, user);
		type(R.id.password, pwd);
		click(R.id.login);
		// Login counts as complete once the account page, which holds currentAccount, is on
		// screen.
		until(() -> a.findViewById(R.id.currentAccount) != null);
	}

	/** The view on top: the last pushed sub-page, else the activity. */
	View top() {
		// The HoldView counts its held views. With more than one, the newest pushed sub-page is
		// the last index; for example, a count of 3 gives getNewView(2). With a single view, the
		// whole window is searched.
		HoldView hv = (HoldView) a.findViewById(R.id.holdView);
		return hv.getNewViewCount() > 1 ? hv.getNewView(hv.getNewViewCount() - 1) : a.getWindow().getDecorView();
	}

	void click(int id) {
		// The id must be on the top page; otherwise findViewById returns null and the click
		// throws.
		top().findViewById(id).performClick();
		idle();
	}

	/**
	 * Only sets the text and does not idle, because typing starts no work that needs waiting for.
	 */
	void type(int id, String s) {
		((EditText) top().findViewById(id)).setText(s);
	}

	String text(int id) {
		return ((TextView) top().findViewById(id)).getText().toString();
	}

	/**
	 * The tab buttons are looked up in the whole activity's select view rather than through top(),
	 * so a tab can be switched while a sub-page is showing.
	 */
	void tab(int id) {
		((PersonalCenterSelectView) a.findViewById(R.id.personalCenterSelectView)).findViewById(id).performClick();
		idle();
	}

	ListView list(int id) {
		View v = top().findViewById(id);
		// Falls back to the whole activity when the top page does not hold the list, for example
		// lists shown on the base page of a tab.
		return (ListView) (v != null ? v : a.findViewById(id));
	}

	void row(int listId, int position) {
		ListView lv = list(listId);
		// getView with a null convertView builds a fresh row for the position, and the position is
		// passed again as the row id.
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		idle();
	}

	/** Stops a scroll at the bottom of the list, as a user reaching its end. */
	static void scrollToEnd(ListView lv) {
		// Robolectric does not scroll by itself. The test therefore selects the last row and then
		// calls the list's scroll listener with SCROLL_STATE_IDLE directly, which the paging tests
		// rely on to load the next page.
		lv.setSelection(lv.getCount() - 1);
		idle();
		shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idle();
	}

	static boolean dialogSays(String part) {
		// Takes the latest dialog of any kind and returns false when there is none or it has
		// already been dismissed.
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) {
			return false;
		}
		// Only dialogs built from the layout with dialog_txt match; any other dialog gives a null
		// view and false.
		TextView tv = (TextView) d.findViewById(R.id.dialog_txt);
		return tv != null && tv.getText().toString().contains(part);
	}

	static boolean alertSays(String part) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// String.valueOf turns a missing message into the text "null" rather than throwing.
		return d != null && d.isShowing() && String.valueOf(shadowOf(d).getMessage()).contains(part);
	}

	static boolean toast(String part) {
		// getTextOfLatestToast is null until some toast has been shown, hence the null check.
		return ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part);
	}

	@Test
	public void logsInAndShowsMyAccount() throws Exception {
		// The id comes from the server answer, and the account page shows the login name along
		// with a success toast.
		logIn(USER, PWD);
		assertEquals("1001", Constant.MEMBER_ID);
		assertEquals(USER, text(R.id.currentAccount));
		assertTrue(toast("登录成功"));
	}

	@Test
	public void loginFromAnotherTabOpensMyAccountWithoutSavingIt() throws Exception {
		open();
		// Logs in from the hotel order tab, which must show its own login form.
		tab(R.id.hotelOrder);
		type(R.id.loginName, USER);
		type(R.id.password, PWD);
		click(R.id.login);
		until(() -> a.findViewById(R.id.currentAccount) != null && USER.equals(text(R.id.currentAccount)));
		// After that login the selection returns to tab 0, the account page.
		assertEquals(0, ((PersonalCenterSelectView) a.findViewById(R.id.personalCenterSelectView)).getSelect());
		// A real sleep, then an idle, gives any background or delayed save time to run before the
		// check that no password was stored without autoLogin.
		Thread.sleep(500);
		idle();
		assertEquals("", prefs().getValue("password", ""));
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() throws Exception {
		open();
		type(R.id.loginName, USER);
		type(R.id.password, "000000");
		click(R.id.login);
		// The server's rejection text appears in the custom dialog, and the session stays logged
		// out.
		until(() -> dialogSays("密码错误"));
		assertEquals("0", Constant.MEMBER_ID);
		assertEquals("", prefs().getValue("password", ""));
	}

	@Test
	public void savedLoginLogsInAtStart() throws Exception {
		// Saved credentials are what trigger the automatic login when the activity opens.
		prefs().setValue("loginName", USER);
		prefs().setValue("password", PWD);
		open();
		// The account view exists at once, while the member id and name arrive asynchronously,
		// hence the until.
		assertNotNull(a.findViewById(R.id.currentAccount));
		until(() -> "1001".equals(Constant.MEMBER_ID));
		assertEquals("张三", Constant.NAME);
	}

	@Test
	public void registersAndLogsIn() throws Exception {
		open();
		// The first register click opens the registration page; the second one submits it.
		click(R.id.register);
		String mobile = mobile();
		type(R.id.mobileNumber, mobile);
		type(R.id.password, "abc123");
		type(R.id.confirmPwd, "abc123");
		click(R.id.register);
		// Registration logs the new member in directly, so LOGINNAME becomes the new mobile.
		until(() -> a.findViewById(R.id.currentAccount) != null && mobile.equals(Constant.LOGINNAME));
		assertTrue(toast("注册成功"));
	}

	@Test
	public void findsPasswordForARegisteredMobile() throws Exception {
		open();
		click(R.id.findPassword);
		type(R.id.mobileNumber, "13900139000");
		click(R.id.resetPassword);
		// A registered number gets an alert naming it; the same page is then reused for an
		// unregistered number.
		until(() -> alertSays("密码已发送至13900139000"));
		// another number may be tried after a success
		type(R.id.mobileNumber, "13000000000");
		click(R.id.resetPassword);
		until(() -> alertSays("该手机号未注册"));
	}

	@Test
	public void logsOut() throws Exception {
		logIn(USER, PWD);
		click(R.id.logOut);
		// Logging out resets the id at once, returns to the login form and leaves no saved
		// password.
		assertEquals("0", Constant.MEMBER_ID);
		assertNotNull(a.findViewById(R.id.loginName));
		assertEquals("", prefs().getValue("password", ""));
	}

	@Test
	public void changedPasswordIsUsedByTheNextAutoLogin() throws Exception {
		newMember();
		String mobile = Constant.LOGINNAME;
		click(R.id.logOut);
		((CheckBox) top().findViewById(R.id.autoLogin)).setChecked(true);
		type(R.id.loginName, mobile);
		type(R.id.password, "abc123");
		click(R.id.login);
		until(() -> a.findViewById(R.id.currentAccount) != null);
		click(R.id.updatePassword);
		type(R.id.curPwd, "abc123");
		type(R.id.newPwd, "xyz789");
		type(R.id.confirmPwd, "xyz789");
		click(R.id.updatePwd);
		until(() -> toast("密码修改成功"));
		// A successful change overwrites the saved password with the new one.
		assertEquals("xyz789", prefs().getValue("password", ""));
		// Drops the session but keeps the preferences, so checkIsLogin can only succeed by logging
		// in with the changed password.
		new LoginData(a, false).clearLoginData();
		PersonalCenterMain.checkIsLogin(a);
		until(() -> !"0".equals(Constant.MEMBER_ID));
	}

	@Test
	public void editsPersonalInfo() throws Exception {
		newMember();
		String mobile = Constant.LOGINNAME;
		click(R.id.personalDetail);
		// The details page shows the member's mobile before editing.
		assertTrue(text(R.id.mobileNumber).contains(mobile));
		click(R.id.edit);
		type(R.id.name, "王五");
		type(R.id.idcardNumber, "110101199001011237");
		type(R.id.email, "ww@example.com");
		type(R.id.contactAddress, "上海市");
		type(R.id.postNumber, "200000");
		// Saving sends the form to the backend; the page and Constant.NAME both take the new name.
		click(R.id.complete);
		until(() -> toast("保存成功"));
		assertTrue(text(R.id.name).contains("王五"));
		assertEquals("王五", Constant.NAME);
	}

	@Test
	public void withdrawsAfterCompletingInfo() throws Exception {
		// This account has a 300 balance on the backend, and its member id is 1003, as the card
		// below uses.
		logIn("13700137001", PWD);
		click(R.id.myCash);
		until(() -> text(R.id.totalCash).endsWith("元"));
		assertEquals("300元", text(R.id.totalCash));
		// Applying for cash asks for the name and email first; completing them reveals the
		// llGetCash form.
		click(R.id.applyGetCash);
		type(R.id.name, "赵六");
		type(R.id.email, "zl@example.com");
		click(R.id.complete);
		until(() -> top().findViewById(R.id.llGetCash) != null && top().findViewById(R.id.llGetCash).getVisibility() == View.VISIBLE);
		BankCardBean card = new BankCardBean();
		card.setMemberId("1003");
		card.setAccountName("赵六");
		card.setBankName("平安银行");
		card.setCardNo("6222020200112233445");
		card.setCardType("1");
		card.setState("1");
		// Adds the card through MemberManage directly; an empty string back means the backend
		// accepted it.
		assertEquals("", new MemberManage(a).addBankCard(card));
		// the card list loads when the get-cash form opens again, also after the add-card form was left
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		click(R.id.myCash);
		until(() -> text(R.id.totalCash).endsWith("元"));
		click(R.id.addBankCard);
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		click(R.id.applyGetCash);
		until(() -> list(R.id.bankCardList).getAdapter().getCount() == 1);
		// The radio button inside the row selects that card for the withdrawal.
		list(R.id.bankCardList).getAdapter().getView(0, null, list(R.id.bankCardList)).findViewById(R.id.ppmli_rb).performClick();
		idle();
		type(R.id.amount, "200");
		click(R.id.getCash);
		// Confirms the withdrawal in the alert shown by getCash.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> toast("取现申请已提交"));
	}

	@Test
	public void scoreListLoadsTheNextPageAtTheEnd() throws Exception {
		logIn(USER, PWD);
		click(R.id.scoreDetail);
		// The first page brings 10 rows, and the adapter may already hold more, hence the >=
		// before the exact count.
		until(() -> list(R.id.scroeList).getAdapter() != null && list(R.id.scroeList).getAdapter().getCount() >= 10);
		assertEquals(10, count(R.id.scroeList));
		scrollToEnd(list(R.id.scroeList));
		// Reaching the end loads the second page, which brings the total to 20 rows.
		until(() -> count(R.id.scroeList) == 20);
		row(R.id.scroeList, 0);
		assertEquals("2026-11-30", text(R.id.ppsd_tv_date));
		assertEquals("机票", text(R.id.ppsd_tv_order_type));
	}

	/**
	 * Rows without footers, so a loading footer does not count; for example, 10 rows plus a footer
	 * give an adapter count of 11 and a result of 10. When the list has no adapter yet, the result
	 * is -1, so until keeps waiting.
	 */
	int count(int listId) {
		Adapter ad = list(listId).getAdapter();
		return ad == null ? -1 : ad.getCount() - list(listId).getFooterViewsCount();
	}

	@Test
	public void showsCashBackAndGetCashRecords() throws Exception {
		logIn(USER, PWD);
		click(R.id.returnCashDetail);
		// The backend holds three cash-back records for this account; row 2 opens the one of 200.
		until(() -> count(R.id.returnCashList) == 3);
		row(R.id.returnCashList, 2);
		assertTrue(text(R.id.returnCashAmount).contains("200"));
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		click(R.id.getCashDetail);
		until(() -> count(R.id.getCashList) >= 1);
		row(R.id.getCashList, 0);
		assertEquals("招商银行", text(R.id.bankName));
	}

	@Test
	public void helpListPagesAndOpensAnAnswer() throws Exception {
		open();
		tab(R.id.help);
		// The help list pages in steps of 20; the second page brings the total to 23.
		until(() -> count(R.id.helpList) == 20);
		scrollToEnd(list(R.id.helpList));
		until(() -> count(R.id.helpList) == 23);
		ListView lv = list(R.id.helpList);
		View row = lv.getAdapter().getView(0, null, lv);
		assertEquals("Q：如何预订酒店？", ((TextView) row.findViewById(R.id.ItemTitle)).getText().toString());
		// Tapping a question expands its answer view in place.
		lv.performItemClick(row, 0, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.ItemText).getVisibility());
	}

	@Test
	public void aboutShowsVersionAndMicroblog() throws Exception {
		open();
		tab(R.id.aboutUs);
		// The version text must hold more than its label, so a version number was filled in.
		assertTrue(text(R.id.currentVersion).length() > "当前版本：".length());
		click(R.id.followMicroBlog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		click(R.id.updateVersion);
		click(R.id.updateVersion);
		// The latest-version answer may come in either kind of dialog, so both are checked.
		until(() -> alertSays("已是最新版") || dialogSays("已是最新版"));
	}

	/** Registers a new member on the register page (left logged in) and returns its id. */
	String newMember() throws Exception {
		// The number is taken before open, so the page types a mobile that no member has yet.
		String mobile = mobile();
		open();
		click(R.id.register);
		type(R.id.mobileNumber, mobile);
		type(R.id.password, "abc123");
		type(R.id.confirmPwd, "abc123");
		click(R.id.register);
		until(() -> a.findViewById(R.id.currentAccount) != null && mobile.equals(Constant.LOGINNAME));
		// Also returns the new member's id, which the seeding calls need to attach orders to that
		// member.
		return Constant.MEMBER_ID;
	}

	static String day(int offset) {
		// Today plus offset days in yyyy-MM-dd form. The long literal keeps the multiplication
		// from overflowing; for example, -5 gives the date five days earlier.
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + offset * 86400000L));
	}

	/** Picks an item of the filter pop-up under the sift button. */
	void sift(int position) {
		click(R.id.btnSift);
		// The filter list lives in a PopupWindow outside the activity's views, so it is found
		// through the latest popup window.
		ListView lv = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.siftList);
		// Each row's container view carries the click, not the row itself.
		lv.getAdapter().getView(position, null, lv).findViewById(R.id.container).performClick();
		idle();
	}

	/** Taps the row of the city list that shows that city. */
	void pickCity(String name) {
		ListView lv = list(R.id.cityList);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// The city adapter holds maps, and a row matches on its "cityname" value.
			if (name.equals(((java.util.Map<?, ?>) lv.getAdapter().getItem(i)).get("cityname"))) {
				row(R.id.cityList, i);
				return;
			}
		}
		// Fails the test, naming the city, when no row shows it.
		throw new AssertionError("no city " + name);
	}

	@Test
	public void hotelOrdersFilterDetailCommentAndCancel() throws Exception {
		String m = newMember();
		// Seeds a future stay in the new state and a past stay in the confirmed state.
		String future = Seed.hotelOrder(m, day(3), day(4), "新单", "N");
		String past = Seed.hotelOrder(m, day(-5), day(-4), "确认", "A");
		tab(R.id.hotelOrder);
		until(() -> count(R.id.hotelOrderList) == 2);
		// Filter 1 keeps only the confirmed order, and the sift button then shows that state.
		sift(1);
		assertEquals(1, count(R.id.hotelOrderList));
		assertEquals("确认", ((Button) top().findViewById(R.id.btnSift)).getText().toString());
		// the tab opened again keeps the filter, and another state can then be chosen
		tab(R.id.aboutUs);
		tab(R.id.hotelOrder);
		until(() -> count(R.id.hotelOrderList) == 1);
		// Filter 6 keeps only the new order, and filter 0 shows both again.
		sift(6);
		assertEquals("新单", ((com.drabevo.frtravel.model.hotel.HotelOrder) list(R.id.hotelOrderList).getAdapter().getItem(0)).getOrderStatus());
		sift(0);
		assertEquals(2, count(R.id.hotelOrderList));
		// Row 1 holds the future order and row 0 the past one.
		row(R.id.hotelOrderList, 1);
		assertEquals(future, text(R.id.orderNumber));
		assertEquals("新单", text(R.id.orderStatus));
		click(R.id.hotelComment);
		// A stay that has not begun cannot be commented on.
		until(() -> dialogSays("请入住之后再点评吧"));
		ShadowDialog.getLatestDialog().dismiss();
		click(R.id.orderShare);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		click(R.id.cancelOrder);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Cancelling updates the status on the detail page and hides the cancel button.
		until(() -> "取消".equals(text(R.id.orderStatus)));
		assertEquals(View.INVISIBLE, top().findViewById(R.id.cancelOrder).getVisibility());
		// a stay that is over may be commented: the answer names the order
		click(R.id.back);
		row(R.id.hotelOrderList, 0);
		assertEquals(past, text(R.id.orderNumber));
		click(R.id.hotelComment);
		until(() -> dialogSays(past));
	}

	@Test
	public void emptyHotelAndFlightOrderListsCloseTheProgressDialog() throws Exception {
		newMember();
		tab(R.id.flightTicketOrder);
		// With no flight orders, a toast says so and the progress dialog must still close.
		until(() -> toast("您暂无机票订单"));
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		tab(R.id.hotelOrder);
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		// The empty hotel list has no rows left after loading.
		assertEquals(0, count(R.id.hotelOrderList));
	}

	@Test
	public void flightOrdersFilterAndDetail() throws Exception {
		String m = newMember();
		// Loads the airline list before the orders are shown.
		Common.queryFlightCompany(a);
		// Seeds three orders: two in state "0" and one in state "1" with two passengers. The last
		// one has no passengers at all.
		Seed.flightOrder(m, "0", "CZ3151", "李四|110101198505051238");
		String paid = Seed.flightOrder(m, "1", "CA1302", "张三|110101199001011237", "王五|110101199001011237");
		Seed.flightOrder(m, "0", "CA1302");
		tab(R.id.flightTicketOrder);
		until(() -> count(R.id.flightOrderList) == 3);
		sift(1);
		// Filter 1 keeps only the paid order; its detail shows both passengers, and the receiver
		// is the first of them.
		assertEquals(1, count(R.id.flightOrderList));
		row(R.id.flightOrderList, 0);
		until(() -> paid.equals(text(R.id.orderNumber)));
		assertEquals("CA1302", text(R.id.flightNumber));
		assertEquals(2, ((android.view.ViewGroup) top().findViewById(R.id.boardPerson)).getChildCount());
		assertEquals("张三", text(R.id.receiver));
		click(R.id.orderShare);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		sift(2);
		// Filter 2 keeps the two state "0" orders; row 1 is the one without passengers.
		assertEquals(2, count(R.id.flightOrderList));
		// an order without passengers still opens
		row(R.id.flightOrderList, 1);
		until(() -> text(R.id.flightNumber).equals("CA1302"));
	}

	@Test
	public void favouriteHotelsDeleteAndBook() throws Exception {
		String m = newMember();
		// Adds two favourites for the new member through FavouriteHotelManage before the tab loads
		// them.
		for (String[] h : new String[][] { { "10001", "北京测试大酒店" }, { "10002", "北京第二酒店" } }) {
			com.drabevo.frtravel.model.member.Hotel fav = new com.drabevo.frtravel.model.member.Hotel();
			fav.setHid("");
			fav.setHotelid(h[0]);
			fav.setHotelname(h[1]);
			fav.setMemberid(m);
			fav.setCityid("0101");
			fav.setCityname("北京");
			new com.drabevo.hotel.FavouriteHotelManage(a).addHotel(fav);
		}
		tab(R.id.hotelCollect);
		until(() -> count(R.id.collectList) == 2);
		ListView lv = list(R.id.collectList);
		// The order button of a row starts the hotel order screen for that row's hotel id.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.pfhl_btn_order).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(com.drabevo.hotel.HotelOrderActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("10001", next.getStringExtra("hotelid"));
		// The edit mode brings up the delete buttons; deleting the second row and confirming
		// leaves one row.
		click(R.id.edit);
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.pfhl_btn_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> toast("删除成功") && list(R.id.collectList).getAdapter().getCount() == 1);
	}

	@Test
	public void memberWithoutFavouritesSeesAnEmptyList() throws Exception {
		newMember();
		tab(R.id.hotelCollect);
		// A null favourites list means the load has not finished, so the test waits for it before
		// counting.
		until(() -> Constant.DEFAULT_HOTEL_FAVORITES_LIST != null);
		idle();
		assertEquals(0, count(R.id.collectList));
	}

	@Test
	public void usualTravellersAddEditDelete() throws Exception {
		newMember();
		tab(R.id.usualTraveller);
		// The traveller list starts empty for a new member.
		until(() -> Constant.DEFAULT_BOARD_LIST != null);
		assertEquals(0, count(R.id.travellerList));
		click(R.id.addTraveller);
		type(R.id.name, "孙七");
		type(R.id.certificateNumber, "110101198505051238");
		type(R.id.mobileNumber, "13600136000");
		click(R.id.complete);
		until(() -> count(R.id.travellerList) == 1);
		// the same traveller again is refused
		click(R.id.addTraveller);
		type(R.id.name, "孙七");
		type(R.id.certificateNumber, "110101198505051238");
		type(R.id.mobileNumber, "13600136000");
		click(R.id.complete);
		// Adding the same name and certificate a second time is refused with a dialog.
		until(() -> dialogSays("该旅客已存在"));
		ShadowDialog.getLatestDialog().dismiss();
		click(R.id.cancel);
		row(R.id.travellerList, 0);
		assertEquals("身份证", text(R.id.certificateTypeTv));
		click(R.id.certificateType);
		// Row 1 of the certificate list is saved with the certificate type code "1".
		row(R.id.certificateList, 1);
		type(R.id.name, "孙八");
		type(R.id.certificateNumber, "G12345678");
		click(R.id.complete);
		// The saved traveller shows up in Constant.DEFAULT_BOARD_LIST, which the assertions read.
		until(() -> "孙八".equals(Constant.DEFAULT_BOARD_LIST.get(0).getLkxm()));
		assertEquals("1", Constant.DEFAULT_BOARD_LIST.get(0).getZjlx());
		row(R.id.travellerList, 0);
		click(R.id.deleteTraveller);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> count(R.id.travellerList) == 0);
	}

	@Test
	public void bankCardAddEditDelete() throws Exception {
		newMember();
		click(R.id.myCash);
		until(() -> text(R.id.totalCash).endsWith("元"));
		click(R.id.addBankCard);
		type(R.id.cardNumber, "6222020200112233446");
		type(R.id.accounter, "钱九");
		type(R.id.idcardNumber, "110101198505051238");
		type(R.id.siteName, "北京分行");
		// Saving the card form returns to the card list, which now holds one card.
		click(R.id.pmbd_btn_save);
		until(() -> top().findViewById(R.id.bankCardList) != null && list(R.id.bankCardList).getAdapter().getCount() == 1);
		row(R.id.bankCardList, 0);
		// Opening the row fills the form with the saved card's values.
		assertEquals("钱九", ((EditText) top().findViewById(R.id.accounter)).getText().toString());
		click(R.id.pmbd_btn_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> top().findViewById(R.id.bankCardList) != null && list(R.id.bankCardList).getAdapter().getCount() == 0);
	}

	@Test
	public void settingsClearCacheFlightDefaultsAndHotelCity() throws Exception {
		newMember();
		tab(R.id.setting);
		click(R.id.clearCache);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		// Cancelling the clear-cache dialog only closes it.
		d.findViewById(R.id.cancel).performClick();
		assertFalse(d.isShowing());
		// the picture caches that the image loader fills are emptied
		ImageLoader images = ImageLoader.getInstance();
		Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		images.getMemoryCache().put("picture", picture);
		images.getDiskCache().save("http://127.0.0.1/picture.png", picture);
		click(R.id.clearCache);
		ShadowDialog.getLatestDialog().findViewById(R.id.clearCache).performClick();
		assertTrue(images.getMemoryCache().keys().isEmpty());
		assertNull(images.getDiskCache().get("http://127.0.0.1/picture.png"));
		click(R.id.normalSearch);
		// A null setting id means the flight defaults are still loading.
		until(() -> Constant.DEFAULT_FLIGHT_SETTING_ID != null);
		click(R.id.defaultStart);
		pickCity("深圳");
		click(R.id.defaultDestination);
		// the first suggestion for what is typed can be picked
		AutoCompleteTextView search = (AutoCompleteTextView) top().findViewById(R.id.searchCity);
		search.setText("北京");
		idle();
		ListView dropDown = new ListView(a);
		dropDown.setAdapter(search.getAdapter());
		search.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
		idle();
		assertEquals("北京", text(R.id.defaultDestinationTv));
		click(R.id.defaultAirlineCompany);
		ListView companies = list(R.id.companyList);
		int last = companies.getAdapter().getCount() - 1;
		String lastName = String.valueOf(companies.getAdapter().getItem(last));
		// The last row of the airline list matches the last entry of Common.getFlightCompanyList.
		assertEquals(Common.getFlightCompanyList(a).get(Common.getFlightCompanyList(a).size() - 1), lastName);
		row(R.id.companyList, last);
		assertEquals(lastName, text(R.id.defaultAirlineCompanyTv));
		click(R.id.saveSetting);
		until(() -> toast("保存成功"));
		String flightSetting = Constant.DEFAULT_FLIGHT_SETTING_ID;
		assertEquals("北京", Constant.DEFAULT_ARRIVE_CITY);
		assertEquals(lastName, Constant.DEFAULT_AIRLINE_COMPANY);
		// 不限 (row 0) is saved and shown again when the page reopens
		click(R.id.defaultAirlineCompany);
		row(R.id.companyList, 0);
		click(R.id.saveSetting);
		until(() -> "不限".equals(Constant.DEFAULT_AIRLINE_COMPANY));
		// The second save keeps the same setting id, so it updated the saved setting instead of
		// adding one.
		assertEquals(flightSetting, Constant.DEFAULT_FLIGHT_SETTING_ID);
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		click(R.id.normalSearch);
		// Reopening the page reads the saved row 0 value back.
		assertEquals("不限", text(R.id.defaultAirlineCompanyTv));
		((HoldView) a.findViewById(R.id.holdView)).removeNewView();
		idle();
		click(R.id.frequentHotel);
		until(() -> Constant.DEFAULT_HOTEL_SETTING_ID != null);
		click(R.id.defaultCity);
		pickCity("上海");
		((CheckBox) top().findViewById(R.id.showPic)).setChecked(true);
		click(R.id.saveSetting);
		// The hotel default city is saved together with the showPic choice.
		until(() -> toast("保存成功") && "上海".equals(Constant.DEFAULT_HOTEL_CITY));
	}

	@Test
	public void backPopsASubPageThenAsksToExit() throws Exception {
		logIn(USER, PWD);
		click(R.id.personalDetail);
		HoldView hv = (HoldView) a.findViewById(R.id.holdView);
		// The account page plus the pushed details page make two held views.
		assertEquals(2, hv.getNewViewCount());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertEquals(1, hv.getNewViewCount());
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		// The second Back press asks whether to exit; confirming finishes the activity and logs
		// the member out.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
		assertEquals("0", Constant.MEMBER_ID);
	}
}
