/*
 * Tests the list_gardesh statement screen, reached the way a user would: main_menu, then
 * list_customer, then the customer's second button. Each test inserts two customers and bills
 * through row. bills returns the order the screen should use, and assertShows compares each
 * visible row, as a set of texts plus its background stripe, against a slice of that order. Paging
 * is checked through the row tags, which hold each bill's index in the full order. The touch and
 * animation helpers let the sidebar test deliver real swipes and read animation values at chosen
 * fractions of their run.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

/** list_gardesh, the account statement of one customer, reached from the start. */
public class StatementTest extends AppBase {
	/**
	 * The customer whose statement is opened; every bill of OTHER must stay off the screen.
	 */
	static final int CODE = 7;
	static final int OTHER = 8;

	/** One bill as the test inserts it. */
	static class Bill {
		final int id;
		final String date, sharh, bed, bes, mah, bag;

		Bill(int id, String date, String sharh, String bed, String bes, String mah, String bag) {
			this.id = id;
			this.date = date;
			this.sharh = sharh;
			this.bed = bed;
			this.bes = bes;
			this.mah = mah;
			this.bag = bag;
		}

		/** The four lines a row shows for this bill. */
		Set<String> lines() {
			// Only bed decides: when it is "0" the row shows bes as credit, otherwise bed as debit
			// even if bes is non-zero. A set is used because the order of texts inside a row is
			// not checked.
			String amount = bed.equals("0") ? "بستانکار  " + grouped(bes) + "  ریال" : "بدهکار  " + grouped(bed) + "  ریال";
			return new HashSet<>(Arrays.asList(date, sharh, amount, "مانده:  " + grouped(bag) + "  ریال  " + mah));
		}
	}

	static String grouped(String digits) {
		// Locale.US fixes the grouping character to a comma, so 12345678 becomes 12,345,678.
		return String.format(Locale.US, "%,d", Long.parseLong(digits));
	}

	/**
	 * n bills of the customer, inserted out of order, with several bills on each date so that the
	 * ID decides between them; every 50th bill says "برگشت از فروش". Returns them in the order the
	 * statement should show: Date1 descending, then ID.
	 */
	static List<Bill> bills(int n) {
		List<Bill> all = new ArrayList<>();
		for (int k = 0; k < n; k++) {
			// Because 37 shares no factor with any n the tests use (10, 40, 100, 350, 500), each
			// id from 1 to n occurs exactly once, out of order; for n=40, k=0,1,2 give ids 1, 38,
			// 35.
			int id = (k * 37) % n + 1;
			// The month is 1+id%12 and the day one of 01, 05 … 25, so many ids share a date; id 38
			// gets 1402/03/13.
			String date = String.format(Locale.US, "1402/%02d/%02d", 1 + (id % 12), 1 + (id % 7) * 4);
			// Ids 3, 53, 103 … get this description: 7 of them up to 350 and 2 up to 100.
			String sharh = id % 50 == 3 ? "برگشت از فروش" : "فاکتور فروش " + id;
			// Every third id is a credit, with bed "0" and bes of 2500 per id.
			boolean credit = id % 3 == 0;
			Bill b = new Bill(id, date, sharh, credit ? "0" : String.valueOf(1000L * id), credit ? String.valueOf(2500L * id) : "0",
					id % 2 == 0 ? "بد" : "بس", String.valueOf(12345L * id));
			row("M_PeopleBills", b.id, CODE, b.date, b.sharh, b.bed, b.bes, b.mah, b.bag);
			all.add(b);
		}
		// Another customer's bills, one of them with the same description, must never show.
		row("M_PeopleBills", n + 1, OTHER, "1402/12/29", "برگشت از فروش", "500", "0", "بد", "500");
		row("M_PeopleBills", n + 2, OTHER, "1403/01/01", "فاکتور فروش 1", "700", "0", "بد", "1200");
		// Zero-padded yyyy/MM/dd strings sort like dates; ties fall back to ascending id.
		all.sort(Comparator.comparing((Bill b) -> b.date).reversed().thenComparing(b -> b.id));
		return all;
	}

	static void customers() {
		row("M_PeopleData", OTHER, "رضا", "کریمی", "900", "بستانکار", 0, "", "", "", "", "", "", "", "", "");
		row("M_PeopleData", CODE, "علی", "رضایی", "12345678", "بدهکار", 0, "", "", "", "", "", "", "", "", "");
	}

	/** From the start: menu button 1, then the customer's gardesh button (the row's second button). */
	list_gardesh open(int code) throws Exception {
		main_menu menu = startApp();
		customers();
		return open(menu, code);
	}

	list_gardesh open(main_menu menu, int code) throws Exception {
		tap(tagged(menu, 1));
		// follow returns the activity the tap started; the customer list shows two buttons tagged
		// with each customer's code.
		list_customer customers = (list_customer) follow();
		List<Button> buttons = new ArrayList<>();
		for (Button b : views(customers.getWindow().getDecorView(), Button.class))
			if (Integer.valueOf(code).equals(b.getTag()))
				buttons.add(b);
		assertEquals(2, buttons.size());
		tap(buttons.get(1));
		assertTrue(customers.isFinishing());
		return (list_gardesh) follow();
	}

	static ScrollView list(Activity a) {
		// The scroll view is looked up under the current list_gardesh's pnl_main.
		return views(list_gardesh.mostCurrent._pnl_main.getObject(), ScrollView.class).get(0);
	}

	/** The rows of the list from top to bottom. */
	static List<ViewGroup> rows(Activity a) {
		List<ViewGroup> rows = new ArrayList<>();
		ViewGroup inner = (ViewGroup) list(a).getChildAt(0);
		for (int i = 0; i < inner.getChildCount(); i++)
			rows.add((ViewGroup) inner.getChildAt(i));
		// Rows are ordered by their top position, since the order of children does not have to
		// match the order on screen.
		rows.sort(Comparator.comparingInt(v -> ((BALayout.LayoutParams) v.getLayoutParams()).top));
		return rows;
	}

	static Set<String> lines(View row) {
		Set<String> s = new HashSet<>();
		for (TextView t : views(row, TextView.class))
			if (!(t instanceof Button))
				s.add(t.getText().toString());
		return s;
	}

	/** Checks that the list shows bills from..to of the expected order, each with its lines and stripe. */
	static void assertShows(Activity a, List<Bill> expected, int from, int to) {
		List<ViewGroup> rows = rows(a);
		assertEquals("rows from " + from + " to " + to, to - from + 1, rows.size());
		for (int i = from; i <= to; i++) {
			View row = rows.get(i - from);
			assertEquals("row " + i, expected.get(i).lines(), lines(row));
			// The stripe follows the bill's index in the full order, odd indexes getting bg_pnl,
			// so a bill keeps its stripe across pages.
			int stripe = i % 2 == 1 ? R.drawable.bg_pnl : R.drawable.bg_pnl1;
			assertEquals("stripe of row " + i, stripe, shadowOf(row.getBackground()).getCreatedFromResId());
		}
	}

	static void scrollToBottom(Activity a) {
		ScrollView sv = list(a);
		// Scrolling to the inner view's height reaches the bottom; the idle lets the screen's
		// scroll handler load the next page.
		sv.scrollTo(0, sv.getChildAt(0).getHeight());
		idle(10);
	}

	static void scrollTo(Activity a, int y) {
		list(a).scrollTo(0, y);
		idle(10);
	}

	@Test
	public void rowsAndHeaderShowOnlyThisCustomersBills() throws Exception {
		main_menu menu = startApp();
		customers();
		List<Bill> expected = bills(40);
		list_gardesh a = open(menu, CODE);
		assertEquals("علی رضایی", list_gardesh.mostCurrent._lbl_header1.getText());
		assertEquals("بدهکار 12,345,678 ریال", list_gardesh.mostCurrent._lbl_header2.getText());
		assertShows(a, expected, 0, 39);
	}

	static int first(Activity a) {
		// Each row's tag is the index of its bill in the full order.
		return (Integer) rows(a).get(0).getTag();
	}

	static int last(Activity a) {
		List<ViewGroup> r = rows(a);
		return (Integer) r.get(r.size() - 1).getTag();
	}

	static void assertPage(Activity a, int from, int to) {
		assertEquals(from + ".." + to, from + ".." + to, first(a) + ".." + last(a));
		assertEquals(to - from + 1, rows(a).size());
	}

	@Test
	public void pagesDownToTheEndAndBackToTheTopWithEveryRowInOrder() throws Exception {
		main_menu menu = startApp();
		customers();
		List<Bill> expected = bills(350);
		list_gardesh a = open(menu, CODE);
		assertShows(a, expected, 0, 60);
		// Each bottom adds 61 rows; past 280 rows the first 60 go; at the end nothing more comes.
		int[][] pages = {{0, 121}, {0, 182}, {0, 243}, {60, 304}, {60, 349}, {60, 349}};
		for (int[] page : pages) {
			scrollToBottom(a);
			assertPage(a, page[0], page[1]);
		}
		assertShows(a, expected, 60, 349);
		// The top puts the 60 rows back above and lets 59 go at the bottom.
		scrollTo(a, 0);
		// 60 rows come back above and 59 go at the bottom: 349 − 59 = 290.
		assertShows(a, expected, 0, 290);
		scrollToBottom(a);
		assertShows(a, expected, 60, 349);
	}

	@Test
	public void theTopLoadsAtMostOncePerOneAndAHalfSeconds() throws Exception {
		main_menu menu = startApp();
		customers();
		List<Bill> expected = bills(500);
		list_gardesh a = open(menu, CODE);
		for (int k = 0; k < 8; k++)
			scrollToBottom(a);
		// Eight bottoms over 500 bills: each load past 280 rows drops 60 at the top, and the last
		// one stops at 499 with 260 rows.
		assertPage(a, 240, 499);
		// Each load at the top brings back up to 61 rows and lets one fewer go at the bottom; within
		// 1.5 s of a load, the top brings nothing.
		int[][] pages = {{179, 439}, {118, 379}, {57, 319}, {0, 263}};
		for (int k = 0; k < pages.length; k++) {
			if (k > 0) {
				// The wait is in real time, longer than 1.5 s; scrolling away first lets the next
				// arrival at the top count as a new one.
				Thread.sleep(1600);
				scrollTo(a, 1000);
			}
			scrollTo(a, 0);
			assertPage(a, pages[k][0], pages[k][1]);
			scrollTo(a, 1000);
			// A second arrival at the top within 1.5 s must leave the page unchanged.
			scrollTo(a, 0);
			assertPage(a, pages[k][0], pages[k][1]);
		}
		assertShows(a, expected, 0, 263);
		// Down again; the page that reaches the end keeps its first rows (that walk returns early).
		for (int k = 0; k < 8; k++)
			scrollToBottom(a);
		// From 0..263 the walk goes through 60..324, 120..385 and 180..446; the last 53 bills then
		// reach the end without dropping anything, leaving 320 rows, and later bottoms change
		// nothing.
		assertShows(a, expected, 180, 499);
	}

	/** A touch at x, y of view v, delivered through the window as the screen would. */
	static void touch(Activity a, View v, int action, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// The offset is turned into window coordinates, and the event is dispatched from the decor
		// view so the views' own touch handling sees it as a real touch.
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		a.getWindow().getDecorView().dispatchTouchEvent(e);
		e.recycle();
	}

	static void swipe(Activity a, View v, float fromX, float toX, float y) {
		touch(a, v, MotionEvent.ACTION_DOWN, fromX, y);
		// Two moves, halfway and at the end, give the gesture a path before ACTION_UP.
		touch(a, v, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		touch(a, v, MotionEvent.ACTION_MOVE, toX, y);
		touch(a, v, MotionEvent.ACTION_UP, toX, y);
	}

	/** The transformation an animation gives at a fraction of its run. */
	static Transformation at(Animation an, float fraction) {
		if (!an.isInitialized())
			an.initialize(10, 10, 10, 10);
		if (an.getStartTime() == Animation.START_ON_FIRST_FRAME)
			an.setStartTime(0);
		Transformation t = new Transformation();
		an.getTransformation(an.getStartTime() + (long) (fraction * an.getDuration()), t);
		return t;
	}

	static float shift(Animation an) {
		float[] m = new float[9];
		at(an, 1).getMatrix().getValues(m);
		// The X translation of the matrix at the end of the run, i.e. how far the animation moves
		// the view.
		return m[Matrix.MTRANS_X];
	}

	/** Runs the screen's work one step at a time until the view has an animation running. */
	static Animation waitForAnimation(View v) {
		// Runs main-looper tasks one by one, at most 500, and returns null if no animation starts.
		for (int k = 0; k < 500 && v.getAnimation() == null; k++)
			shadowOf(getMainLooper()).runOneTask();
		return v.getAnimation();
	}

	static int dip(int n) {
		// Converts dip to pixels at the current density, so distances match the ones the screen
		// uses.
		return Common.DipToCurrent(n);
	}

	@Test
	public void swipeFromTheLeftEdgeOpensTheSidebarAndASwipeBackClosesIt() throws Exception {
		main_menu menu = startApp();
		customers();
		bills(10);
		list_gardesh a = open(menu, CODE);
		View content = a._underactionbar.getObject();
		View sidebar = a._panelwithsidebar._sidebar().getObject();
		View dim = a._pnl_bg.getObject();
		View button = a._btn_menu_left.getObject();
		int rest = a._btn_menu_left.getLeft();
		// A swipe that starts beside the edge strip, or one too short, opens nothing.
		swipe(a, content, dip(25), dip(100), dip(100));
		swipe(a, content, dip(5), dip(30), dip(100));
		idle(400);
		assertFalse(a._panelwithsidebar._issidebarvisible());
		assertEquals(View.GONE, dim.getVisibility());

		swipe(a, content, dip(5), dip(45), dip(100));
		assertEquals(View.VISIBLE, dim.getVisibility());
		Animation fadeIn = dim.getAnimation();
		assertTrue(fadeIn instanceof AlphaAnimation);
		// The button's nudge is not started at once but by a later task, so it is absent until
		// waitForAnimation runs the looper.
		assertNull(button.getAnimation());
		Animation nudge = waitForAnimation(button);
		assertTrue(nudge instanceof TranslateAnimation);
		// The button keeps its layout position while the nudge runs and has moved 5 dip left once
		// it ends, matching the animation's shift.
		assertEquals(rest, a._btn_menu_left.getLeft());
		assertEquals(0, sidebar.getLeft());
		assertEquals(View.VISIBLE, sidebar.getVisibility());
		idle(100);
		assertEquals(rest - dip(5), a._btn_menu_left.getLeft());
		assertEquals(-dip(5), shift(nudge), 0.01);
		assertEquals(0, at(fadeIn, 0).getAlpha(), 0.01);
		assertEquals(1, at(fadeIn, 1).getAlpha(), 0.01);

		// A 40 dip swipe to the left on the open sidebar closes it.
		swipe(a, sidebar, dip(150), dip(110), dip(100));
		Animation back = waitForAnimation(button);
		assertTrue(back instanceof TranslateAnimation);
		assertEquals(rest - dip(5), a._btn_menu_left.getLeft());
		assertFalse(a._panelwithsidebar._issidebarvisible());
		assertEquals(View.GONE, sidebar.getVisibility());
		// The closed sidebar is parked 220 dip to the left of the screen.
		assertEquals(-dip(220), sidebar.getLeft());
		assertEquals(View.GONE, dim.getVisibility());
		Animation fadeOut = dim.getAnimation();
		assertTrue(fadeOut instanceof AlphaAnimation);
		idle(100);
		assertEquals(rest, a._btn_menu_left.getLeft());
		assertEquals(dip(5), shift(back), 0.01);
		assertEquals(1, at(fadeOut, 0).getAlpha(), 0.01);
		assertEquals(0, at(fadeOut, 1).getAlpha(), 0.01);
	}

	static void search(EditText field, String text) {
		field.setText(text);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle(10);
	}

	static List<Bill> matching(List<Bill> all, String text) {
		List<Bill> found = new ArrayList<>();
		for (Bill b : all)
			if (b.date.contains(text) || b.sharh.contains(text))
				found.add(b);
		return found;
	}

	static boolean shown(ViewWrapper<?> v) {
		return v.getObject().getVisibility() == View.VISIBLE;
	}

	static boolean keyboardShown() {
		InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
		return shadowOf(imm).isSoftInputVisible();
	}

	@Test
	public void searchListsTheRowsWhoseDateOrDescriptionHoldsTheTextAndClosingListsAllAgain() throws Exception {
		main_menu menu = startApp();
		customers();
		List<Bill> expected = bills(350);
		// Dated 1390, this bill sorts after every 1402 bill, so appending it keeps expected in
		// display order.
		Bill quoted = new Bill(351, "1390/01/01", "تسویه O'Neil", "100", "0", "بد", "100");
		row("M_PeopleBills", quoted.id, CODE, quoted.date, quoted.sharh, quoted.bed, quoted.bes, quoted.mah, quoted.bag);
		expected.add(quoted);
		list_gardesh a = open(menu, CODE);
		EditText field = a._edt_search.getObject();
		assertFalse(shown(a._edt_search));

		tap(a._btn_search.getObject());
		assertTrue(shown(a._edt_search));
		assertFalse(shown(a._lbl_header1));
		assertFalse(shown(a._lbl_header2));
		assertFalse(shown(a._btn_search));
		assertFalse(shown(a._btn_menu_right));
		assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions());
		assertTrue(keyboardShown());

		// A word of one description: just its rows, not the other customer's.
		search(field, "برگشت");
		List<Bill> returns = matching(expected, "برگشت");
		// Only ids 3, 53 … 303 carry the description, and OTHER's matching bill is not among the
		// results.
		assertEquals(7, returns.size());
		for (Bill b : returns)
			assertEquals("برگشت از فروش", b.sharh);
		assertShows(a, returns, 0, 6);
		assertFalse(keyboardShown());
		// Part of a date.
		search(field, "1402/05/");
		List<Bill> mordad = matching(expected, "1402/05/");
		// Month 05 means id%12 == 4: ids 4, 16 … 340, 29 bills.
		assertEquals(29, mordad.size());
		assertShows(a, mordad, 0, 28);
		// The text is a bound parameter, quote and all.
		search(field, "O'Neil");
		assertShows(a, Arrays.asList(quoted), 0, 0);
		search(field, "هیچ");
		// A text that matches nothing leaves the list empty.
		assertTrue(rows(a).isEmpty());

		// The back arrow closes the search and lists every row again.
		search(field, "برگشت");
		tap(a._btn_menu_left.getObject());
		assertFalse(shown(a._edt_search));
		assertTrue(shown(a._lbl_header1));
		assertTrue(shown(a._lbl_header2));
		assertTrue(shown(a._btn_search));
		assertTrue(shown(a._btn_menu_right));
		// Closing the search restores the first page and the normal paging.
		assertShows(a, expected, 0, 60);
		scrollToBottom(a);
		assertShows(a, expected, 0, 121);

		// The logo does what the menu button does.
		tap(a._btn_search.getObject());
		// Reopening the search starts with an empty field.
		assertEquals("", field.getText().toString());
		search(field, "برگشت");
		assertShows(a, returns, 0, 6);
		tap(a._img_logo.getObject());
		assertFalse(shown(a._edt_search));
		assertTrue(shown(a._lbl_header1));
		assertShows(a, expected, 0, 60);
	}

	/** The popup's item with the tag. */
	static View item(list_gardesh m, int tag) {
		// The popup items are found by tag among the header panel's descendants; a missing tag
		// fails the test.
		for (View v : views(m._pnl_menu_header.getObject(), View.class))
			if (Integer.valueOf(tag).equals(v.getTag()))
				return v;
		throw new AssertionError("no item " + tag);
	}

	static void press(Activity a, View v) {
		// The item is pressed with a down and an up at its centre, delivered through the window.
		touch(a, v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(a, v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		idle(10);
	}

	@Test
	public void popupMenuOpensTheMainMenuOrTheSettings() throws Exception {
		list_gardesh a = open(CODE);
		assertFalse(shown(a._pnl_menu_header));
		tap(a._btn_menu_right.getObject());
		assertTrue(shown(a._pnl_menu_header));
		assertTrue(shown(a._pnl_bg_menu));
		assertEquals("صفحه اصلی", views(item(a, 1), TextView.class).get(0).getText().toString());
		assertEquals("تنظیمات", views(item(a, 2), TextView.class).get(0).getText().toString());
		// The menu button again, or a touch beside the popup, closes it.
		tap(a._btn_menu_right.getObject());
		assertFalse(shown(a._pnl_menu_header));
		assertFalse(shown(a._pnl_bg_menu));
		tap(a._btn_menu_right.getObject());
		// This point on the dim panel lies outside the popup.
		touch(a, a._pnl_bg_menu.getObject(), MotionEvent.ACTION_DOWN, dip(20), dip(300));
		touch(a, a._pnl_bg_menu.getObject(), MotionEvent.ACTION_UP, dip(20), dip(300));
		assertFalse(shown(a._pnl_menu_header));
		assertFalse(shown(a._pnl_bg_menu));
		assertFalse(a.isFinishing());

		tap(a._btn_menu_right.getObject());
		press(a, item(a, 2));
		assertTrue(a.isFinishing());
		Activity settings = follow();
		assertEquals(setting.class, settings.getClass());
		back(settings);
		idle(10);
		// Back from the settings returns to the main menu.
		main_menu menu = (main_menu) follow();

		a = open(menu, CODE);
		tap(a._btn_menu_right.getObject());
		press(a, item(a, 1));
		assertTrue(a.isFinishing());
		assertEquals(main_menu.class, follow().getClass());
	}

	@Test
	public void backClosesTheSearchThenThePopupThenReturnsToTheCustomers() throws Exception {
		main_menu menu = startApp();
		customers();
		List<Bill> expected = bills(100);
		list_gardesh a = open(menu, CODE);
		tap(a._btn_search.getObject());
		search(a._edt_search.getObject(), "برگشت");
		assertShows(a, matching(expected, "برگشت"), 0, 1);
		back(a);
		idle(10);
		assertFalse(shown(a._edt_search));
		assertTrue(shown(a._lbl_header1));
		assertShows(a, expected, 0, 60);
		assertFalse(a.isFinishing());

		tap(a._btn_menu_right.getObject());
		back(a);
		idle(10);
		assertFalse(shown(a._pnl_menu_header));
		assertFalse(shown(a._pnl_bg_menu));
		assertFalse(a.isFinishing());

		back(a);
		idle(10);
		assertTrue(a.isFinishing());
		assertEquals(list_customer.class, follow().getClass());
		// Back only finishes the statement; nothing new is started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aRowShowsTheDebitUnlessBedIsZeroThenTheCredit() throws Exception {
		main_menu menu = startApp();
		customers();
		row("M_PeopleBills", 1, CODE, "1402/03/01", "فاکتور", "1500000", "0", "بد", "1500000");
		row("M_PeopleBills", 2, CODE, "1402/02/01", "دریافت", "0", "2500", "بس", "1000");
		// Both bed and bes are non-zero here, and the row still shows the debit.
		row("M_PeopleBills", 3, CODE, "1402/01/01", "هر دو", "750", "120", "بد", "999");
		list_gardesh a = open(menu, CODE);
		List<ViewGroup> rows = rows(a);
		assertEquals(new HashSet<>(Arrays.asList("1402/03/01", "فاکتور", "بدهکار  1,500,000  ریال", "مانده:  1,500,000  ریال  بد")), lines(rows.get(0)));
		assertEquals(new HashSet<>(Arrays.asList("1402/02/01", "دریافت", "بستانکار  2,500  ریال", "مانده:  1,000  ریال  بس")), lines(rows.get(1)));
		assertEquals(new HashSet<>(Arrays.asList("1402/01/01", "هر دو", "بدهکار  750  ریال", "مانده:  999  ریال  بد")), lines(rows.get(2)));
	}

	@Test
	public void getThreeMabGroupsDigitsInThrees() throws Exception {
		// The empty string comes back empty, and groups are counted from the right: 1234567
		// becomes 1,234,567.
		String[][] cases = {{"", ""}, {"7", "7"}, {"12", "12"}, {"123", "123"}, {"1234", "1,234"}, {"12345", "12,345"},
				{"123456", "123,456"}, {"1234567", "1,234,567"}, {"1000000000", "1,000,000,000"}};
		for (String[] c : cases)
			assertEquals(c[0], c[1], list_gardesh._get_three_mab(c[0]));
	}
}
