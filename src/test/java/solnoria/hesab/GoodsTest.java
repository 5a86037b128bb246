/*
 * Tests the list_kala goods screen against a small known catalogue: two units, three groups and
 * six goods rows. open() seeds that data through the app's own tables and reaches the screen from
 * the main menu. Helpers then read back what the screen shows: row panels, their codes, background
 * colors and sidebar state. The tests drive rows, the sidebar pages (groups, stock filters, sort),
 * search, paging over 250 goods, the right-hand popup, the back key and the thousands grouping.
 * list_kala.mostCurrent is re-read after every step because the screen's state is reached through
 * it.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GoodsTest extends AppBase {
	/**
	 * Background color of the selected item: the chosen group entry, the chosen stock filter label
	 * and a popup item while it is held down. The others compare against white or transparent.
	 */
	private static final int LIGHT = Color.LTGRAY;
	// id, Code, Gcod, Name, Mogod, V1, hadeaghalmogodi, EKH, gey, geyk
	private static final Object[][] GOODS = {
			{11, 105, 1, "pich", 5, 1, 10, "pk", 1500, 1234567.4},
			{12, 103, 1, "mohre", 0, 1, 2, "zh", 0, 0},
			{13, 101, 2, "chakosh", -1234, 2, 0, "ck", 0, 0},
			{14, 104, 2, "arre", 20, 2, 20, "ar", 0, 0},
			{15, 102, 1, "sikke", 0, 1, 3, "sm", 0, 0},
			{16, 106, 1, "bi vahed", 1, 9, 0, "bv", 0, 0}};

	/**
	 * Seeds units 1 and 2, groups 0 to 2 and every GOODS row before the list is opened, so the
	 * screen loads them on first show. It then taps the main-menu button tagged 5 and returns the
	 * activity that follow() yields.
	 */
	private list_kala open() throws Exception {
		main_menu menu = startApp();
		row("vahed", 1, "adad");
		row("vahed", 2, "kilo");
		row("g_kala", 0, "kolie");
		row("g_kala", 1, "pich o mohre");
		row("g_kala", 2, "abzar");
		for (Object[] g : GOODS)
			row("kala", g);
		tap(tagged(menu, 5));
		idle(100);
		return (list_kala) follow();
	}

	/**
	 * The static helpers go through mostCurrent rather than a saved reference, so they keep
	 * working after the screen rebuilds its views.
	 */
	private static list_kala k() {
		return list_kala.mostCurrent;
	}

	private static ViewGroup panel(int i) throws Exception {
		return k()._scvtext._getpanel(i).getObject();
	}

	/** The goods codes that the list shows, top to bottom. */
	private static List<Integer> codes() throws Exception {
		List<Integer> c = new ArrayList<>();
		// The first child of each row panel holds the code behind a fixed prefix; that prefix is
		// stripped so the rest parses as an int.
		for (int i = 0; i < k()._scvtext._getsize(); i++)
			c.add(Integer.parseInt(((TextView) panel(i).getChildAt(0)).getText().toString().replace("کد کالا: ", "")));
		return c;
	}

	/**
	 * Sorts the given list in place and returns the same list, so order-free checks compare sets
	 * of codes.
	 */
	private static List<Integer> sorted(List<Integer> l) {
		Collections.sort(l);
		return l;
	}

	/** A finger put down on the view and lifted where it went down. */
	private static void touch(View v) {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		idle(300);
	}

	private static void menuLeft() {
		tap(k()._btn_menu_left.getObject());
		idle(300);
	}

	private static boolean sidebarOpen() throws Exception {
		// Both the sidebar and the dim layer behind it must be shown to count as open; either one
		// alone fails the check.
		return k()._panelwithsidebar._issidebarvisible() && k()._pnl_bg.getVisible();
	}

	private static int color(View v) {
		// Only views with a plain color background work here; any other drawable throws
		// ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	@Test
	public void rowsShowCodeNameAbbreviationPricesAndStockWithItsUnitStriped() throws Exception {
		open();
		// Good 106 points at unit 9, for which no vahed row exists, and it is never listed; so
		// five rows, not six.
		assertEquals(Arrays.asList(101, 102, 103, 104, 105), sorted(codes()));
		int pich = codes().indexOf(105), chakosh = codes().indexOf(101);
		List<String> texts = new ArrayList<>();
		for (TextView t : views(panel(pich), TextView.class))
			texts.add(t.getText().toString());
		// The nine texts run: code, name, abbreviation label and value, one price label and value,
		// the other price label and value, then stock with unit name. geyk 1234567.4 shows as
		// 1,234,567 at index 5 and gey 1500 as 1,500 at index 7.
		assertEquals(Arrays.asList("کد کالا: 105", "pich", "نام اختصاری: ", "pk", "ق.خ: ", "1,234,567", ":ق.ف", "1,500", "موجودی: 5 adad"), texts);
		assertEquals("موجودی: -1,234 kilo", ((TextView) panel(chakosh).getChildAt(8)).getText());
		for (int i = 0; i < 5; i++) {
			// Tags are the 1-based row position, negated on odd indexes, and the two backgrounds
			// alternate. Row 0 gets tag 1 with bg_pnl1, row 1 gets tag -2 with bg_pnl.
			assertEquals(i % 2 == 0 ? i + 1 : -(i + 1), panel(i).getTag());
			assertEquals(i % 2 == 0 ? R.drawable.bg_pnl1 : R.drawable.bg_pnl, shadowOf(panel(i).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void pricesAreZeroWhenTheDatabaseHasNoPriceColumns() throws Exception {
		main_menu menu = startApp();
		// The table is rebuilt without the gey and geyk columns. The screen must still load and
		// print 0 for both prices, while stock 2500.5 keeps its fraction.
		main._sql1.ExecNonQuery("DROP TABLE kala");
		main._sql1.ExecNonQuery("CREATE TABLE kala (id INTEGER, Code INTEGER, Gcod INTEGER, Name TEXT, Mogod REAL, V1 INTEGER, hadeaghalmogodi REAL, EKH TEXT)");
		row("vahed", 1, "adad");
		row("kala", 1, 7, 0, "pich", 2500.5, 1, 0, "pc");
		tap(tagged(menu, 5));
		idle(100);
		follow();
		assertEquals("0", ((TextView) panel(0).getChildAt(5)).getText());
		assertEquals("0", ((TextView) panel(0).getChildAt(7)).getText());
		assertEquals("موجودی: 2,500.5 adad", ((TextView) panel(0).getChildAt(8)).getText());
	}

	@Test
	public void sidebarOpensAndClosesFromMenuButtonLogoHeaderLabelsAndDimLayerAndSwitchesPages() throws Exception {
		open();
		menuLeft();
		assertTrue(sidebarOpen());
		// The menu button moves to _bl2 when the sidebar opens and back to _bl1 when it closes.
		assertEquals((int) list_kala._bl2, k()._btn_menu_left.getLeft());
		assertTrue(k()._pnl_left_group.getVisible());
		assertEquals("گروه های کالا", k()._lbl_top.getText());
		tap(k()._btn_filter.getObject());
		assertTrue(k()._pnl_left_filter.getVisible() && !k()._pnl_left_group.getVisible() && !k()._pnl_left_sort.getVisible());
		assertEquals("گروه بندی کالاها", k()._lbl_top.getText());
		tap(k()._btn_sort.getObject());
		assertTrue(k()._pnl_left_sort.getVisible() && !k()._pnl_left_filter.getVisible());
		assertEquals("مرتب سازی", k()._lbl_top.getText());
		tap(k()._btn_group.getObject());
		assertTrue(k()._pnl_left_group.getVisible() && !k()._pnl_left_sort.getVisible());
		menuLeft();
		assertFalse(sidebarOpen());
		assertEquals((int) list_kala._bl1, k()._btn_menu_left.getLeft());
		tap(k()._img_logo.getObject());
		idle(300);
		assertTrue(sidebarOpen());
		touch(k()._pnl_bg.getObject());
		assertFalse(sidebarOpen());
		// A touch on the header label opens the sidebar again, and one on the sub-header closes
		// it.
		touch(k()._lbl_header.getObject());
		assertTrue(sidebarOpen());
		touch(k()._lbl_header_sub.getObject());
		assertFalse(sidebarOpen());
	}

	@Test
	public void groupListsOnlyItsGoodsHighlightsItAndNamesTheHeader() throws Exception {
		open();
		// One filter entry per g_kala row (ids 0, 1 and 2), so entry 2 is abzar and entry 0 is
		// kolie, the whole list.
		assertEquals(3, k()._scvfilter._getsize());
		menuLeft();
		View all = k()._scvfilter._getpanel(0).getObject(), abzar = k()._scvfilter._getpanel(2).getObject();
		assertEquals(LIGHT, color(all));
		tap(abzar);
		idle(300);
		// Only chakosh (101) and arre (104) have Gcod 2. Choosing the group also names the header,
		// moves the highlight and closes the sidebar.
		assertEquals(Arrays.asList(101, 104), sorted(codes()));
		assertEquals("abzar", k()._lbl_header.getText());
		assertEquals(LIGHT, color(abzar));
		assertEquals(Color.WHITE, color(all));
		assertFalse(sidebarOpen());
		menuLeft();
		tap(all);
		idle(300);
		assertEquals(Arrays.asList(101, 102, 103, 104, 105), sorted(codes()));
		assertEquals("kolie", k()._lbl_header.getText());
		assertEquals(Color.WHITE, color(abzar));
	}

	@Test
	public void eachStockFilterByImageOrLabelListsItsGoodsAndSetsTheSubHeader() throws Exception {
		open();
		list_kala a = k();
		View[] images = {a._b_mojood.getObject(), a._b_kasri.getObject(), a._b_sefr.getObject(), a._b_manfi.getObject(), a._b_kolie.getObject()};
		TextView[] labels = {a._l_mojood.getObject(), a._l_kasri.getObject(), a._l_sefr.getObject(), a._l_manfi.getObject(), a._l_kolie.getObject()};
		String[] groups = {"mo", "ka", "se", "ma", "ko"};
		// Expected codes follow from Mogod and hadeaghalmogodi in GOODS. mo is stock above 0: 104
		// (20) and 105 (5). ka is stock below its minimum: 105 (5 < 10), 103 (0 < 2), 102 (0 < 3),
		// 101 (-1234 < 0), but not 104 (20 = 20). se is stock 0: 102 and 103. ma is negative
		// stock: 101.
		Integer[][] goods = {{104, 105}, {101, 102, 103, 105}, {102, 103}, {101}, {101, 102, 103, 104, 105}};
		for (int byLabel = 0; byLabel < 2; byLabel++) {
			for (int f = 0; f < 5; f++) {
				menuLeft();
				tap(a._btn_filter.getObject());
				tap(byLabel == 1 ? labels[f] : images[f]);
				idle(300);
				assertEquals(groups[f], list_kala._group_kala);
				assertEquals(Arrays.asList(goods[f]), sorted(codes()));
				assertEquals(labels[f].getText(), a._lbl_header_sub.getText());
				for (TextView l : labels)
					assertEquals(l == labels[f] ? LIGHT : Color.TRANSPARENT, color(l));
				assertFalse(sidebarOpen());
			}
		}
	}

	@Test
	public void directionIsStoredUntilAColumnIsChosenThenSortsBothWays() throws Exception {
		open();
		menuLeft();
		tap(k()._btn_sort.getObject());
		idle(300);
		List<Integer> before = codes();
		// Picking a direction before any column is chosen only stores it in _k_sort; the rows keep
		// their order and the sidebar stays open.
		k()._sp_kind_sort.getObject().setSelection(1);
		idle(300);
		assertEquals(" DESC ", list_kala._k_sort);
		assertEquals(before, codes());
		assertTrue(sidebarOpen());
		tap(k()._r_code.getObject());
		idle(300);
		assertEquals(Arrays.asList(105, 104, 103, 102, 101), codes());
		assertFalse(sidebarOpen());
		menuLeft();
		tap(k()._btn_sort.getObject());
		k()._sp_kind_sort.getObject().setSelection(0);
		idle(300);
		// With a column already chosen, changing the direction re-sorts at once and closes the
		// sidebar.
		assertEquals(Arrays.asList(101, 102, 103, 104, 105), codes());
		assertFalse(sidebarOpen());
		menuLeft();
		tap(k()._ch_name.getObject());
		idle(300);
		assertTrue(k()._r_name.getChecked() && !k()._r_code.getChecked());
		// Tapping ch_name checks r_name and unchecks r_code. Ascending by name gives arre 104,
		// chakosh 101, mohre 103, pich 105, sikke 102.
		assertEquals(Arrays.asList(104, 101, 103, 105, 102), codes());
	}

	@Test
	public void searchIsKeptAcrossAFilterAndASortUntilTheBackArrowClearsIt() throws Exception {
		open();
		tap(k()._btn_search.getObject());
		EditText field = k()._edt_search.getObject();
		assertTrue(field.getVisibility() == View.VISIBLE && !k()._lbl_header.getVisible() && !k()._btn_search.getVisible());
		// "k" is in the names chakosh and sikke, in the unit kilo and in the abbreviation pk.
		field.setText("k");
		field.onEditorAction(field.getImeOptions());
		idle(10);
		assertEquals(Arrays.asList(101, 102, 104, 105), sorted(codes()));
		swipeFromEdge();
		tap(k()._btn_filter.getObject());
		tap(k()._b_mojood.getObject());
		idle(300);
		// Filters apply inside the search results. Of the four matches, only 104 and 105 have
		// stock, and 101, 102 and 105 are below their minimum.
		assertEquals(Arrays.asList(104, 105), sorted(codes()));
		swipeFromEdge();
		tap(k()._l_kasri.getObject());
		idle(300);
		assertEquals(Arrays.asList(101, 102, 105), sorted(codes()));
		swipeFromEdge();
		tap(k()._btn_sort.getObject());
		idle(300);
		k()._sp_kind_sort.getObject().setSelection(1);
		idle(300);
		tap(k()._r_name.getObject());
		idle(300);
		// Descending by name over the search-and-filter set {101, 102, 105} gives sikke, pich,
		// chakosh.
		assertEquals(Arrays.asList(102, 105, 101), codes());
		assertTrue(field.getVisibility() == View.VISIBLE);
		// While the search is open the menu button closes the search instead of opening the
		// sidebar.
		menuLeft();
		assertFalse(k()._edt_search.getVisible());
		assertTrue(k()._lbl_header.getVisible() && k()._btn_search.getVisible());
		assertFalse(sidebarOpen());
		// The filter and sort stay after the search is cleared: all goods below minimum,
		// descending by name, sikke, pich, mohre, chakosh.
		assertEquals(Arrays.asList(102, 105, 103, 101), codes());
	}

	/** With the search open the sidebar is reached by a swipe from the list's left edge. */
	private static void swipeFromEdge() {
		// The second child of _underactionbar is swiped from x 5 to x 60 at a fixed y, a drag
		// starting at its left edge.
		View edge = k()._underactionbar.getObject().getChildAt(1);
		touch(edge, MotionEvent.ACTION_DOWN, 5, 100);
		touch(edge, MotionEvent.ACTION_MOVE, 60, 100);
		touch(edge, MotionEvent.ACTION_UP, 60, 100);
		idle(300);
	}

	@Test
	public void twoHundredFiftyGoodsSortedByNamePageDownAndBackUpInOrder() throws Exception {
		main_menu menu = startApp();
		row("vahed", 1, "adad");
		List<Integer> order = new ArrayList<>();
		for (int i = 0; i < 250; i++)
			order.add(i);
		// Rows go in shuffled with a fixed seed, so insertion order differs from name order but is
		// the same on every run. Name k%03d sorts as i while code 1000 - i runs the other way.
		Collections.shuffle(order, new Random(6));
		for (int i : order)
			row("kala", 1000 - i, 1000 - i, 0, String.format("k%03d", i), i, 1, 0, "", 0, 0);
		tap(tagged(menu, 5));
		idle(100);
		follow();
		menuLeft();
		tap(k()._btn_sort.getObject());
		tap(k()._ch_name.getObject());
		idle(300);
		ScrollView sv = (ScrollView) k()._scvtext._asview().getObject();
		// Each scroll to the bottom adds 31 rows. Once the list would pass 155, the oldest 30 are
		// dropped. Step 5 expects 186 - 30 = 156 rows from k030, and step 8 expects 250 - 90 = 160
		// from k090 because only 250 goods exist.
		int[] firsts = {0, 0, 0, 0, 0, 30, 60, 90, 90};
		for (int step = 0; step < firsts.length; step++) {
			assertEquals(Math.min(31 * (step + 1), 250) - firsts[step], k()._scvtext._getsize());
			assertNames(firsts[step]);
			sv.scrollTo(0, sv.getChildAt(0).getHeight());
			idle(10);
		}
		assertEquals(160, k()._scvtext._getsize());
		toTop(sv);
		// Reaching the top brings back the previous 30 rows above and keeps 160 rows in total, so
		// the list then starts at k060.
		assertNames(60);
		// A second top within 1.5 s of the last restore loads nothing.
		toTop(sv);
		assertNames(60);
		for (int first = 30; first >= 0; first -= 30) {
			// Waits just past the 1.5 s gap so each top load runs: 60 to 30, then 30 to 0, still
			// 160 rows.
			Thread.sleep(1510);
			toTop(sv);
			assertNames(first);
		}
		assertEquals(160, k()._scvtext._getsize());
	}

	private static void toTop(ScrollView sv) {
		// ScrollView reports no scroll change for a scrollTo its current position, so moving away
		// first makes the move to 0 a real arrival at the top.
		sv.scrollTo(0, 100);
		sv.scrollTo(0, 0);
		idle(10);
	}

	/** The list holds the goods from the given name on, each once and in name order. */
	private static void assertNames(int first) throws Exception {
		for (int i = 0; i < k()._scvtext._getsize(); i++) {
			assertEquals(String.format("k%03d", first + i), ((TextView) panel(i).getChildAt(1)).getText());
			// The tag's absolute value is the row's position in the whole sorted list, so paging
			// in either direction keeps numbering from the first good.
			assertEquals(first + i + 1, Math.abs((Integer) panel(i).getTag()));
		}
	}

	@Test
	public void popupOpensTheMainMenuOrTheSettings() throws Exception {
		main_menu menu = startApp();
		for (int item = 1; item <= 2; item++) {
			tap(tagged(menu, 5));
			idle(100);
			list_kala a = (list_kala) follow();
			View button = a._btn_menu_right.getObject();
			// The button's background changes drawable with its pressed state, so holding it shows
			// a different image.
			Object normal = button.getBackground().getCurrent();
			button.setPressed(true);
			assertNotSame(normal, button.getBackground().getCurrent());
			button.setPressed(false);
			tap(button);
			assertTrue(a._pnl_menu_header.getVisible() && a._pnl_bg_menu.getVisible());
			touch(a._pnl_bg_menu.getObject(), MotionEvent.ACTION_UP, 10, 400);
			assertFalse(a._pnl_menu_header.getVisible() || a._pnl_bg_menu.getVisible());
			tap(button);
			View pnl = (View) text(a, item == 1 ? "صفحه اصلی" : "تنظیمات").getParent();
			touch(pnl, MotionEvent.ACTION_DOWN, 20, 20);
			assertEquals(LIGHT, color(pnl));
			// Lifting the finger 40 px below where it went down resets the color and neither
			// finishes the screen nor starts another.
			touch(pnl, MotionEvent.ACTION_UP, 20, 60);
			idle(10);
			assertEquals(Color.WHITE, color(pnl));
			assertFalse(a.isFinishing());
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			touch(pnl, MotionEvent.ACTION_DOWN, 20, 20);
			touch(pnl, MotionEvent.ACTION_UP, 20, 20);
			idle(10);
			assertTrue(a.isFinishing());
			Activity next = follow();
			assertEquals(item == 1 ? main_menu.class : setting.class, next.getClass());
			// Returning to the menu makes a new main_menu, so the next loop must tap the button on
			// that instance.
			if (item == 1)
				menu = (main_menu) next;
		}
	}

	@Test
	public void backClosesTheSearchThenThePopupThenTheSidebarThenReturnsToTheMenu() throws Exception {
		list_kala a = open();
		tap(a._btn_search.getObject());
		a._edt_search.getObject().setText("pich");
		a._edt_search.getObject().onEditorAction(a._edt_search.getObject().getImeOptions());
		idle(10);
		assertEquals(Arrays.asList(105), codes());
		// Each back press undoes only the outermost layer: search first (restoring all five rows),
		// then popup, then sidebar. Only the fourth press leaves the screen.
		back(a);
		idle(10);
		assertFalse(a._edt_search.getVisible());
		assertEquals(5, codes().size());
		menuLeft();
		tap(a._btn_menu_right.getObject());
		back(a);
		idle(300);
		assertFalse(a._pnl_menu_header.getVisible());
		assertTrue(sidebarOpen());
		back(a);
		idle(300);
		assertFalse(sidebarOpen());
		assertFalse(a.isFinishing());
		back(a);
		idle(10);
		assertTrue(a.isFinishing());
		assertEquals(main_menu.class, follow().getClass());
	}

	@Test
	public void groupingPutsACommaBeforeEveryThirdDigitButNotBeforeTheSign() throws Exception {
		// A naive grouping of -123456 from the right would put a comma right after the sign; the
		// sign is kept apart, so -123 gets no comma at all.
		assertEquals("-123", list_kala._get_three_mab("-123"));
		assertEquals("-123,456", list_kala._get_three_mab("-123456"));
		assertEquals("1,234,567", list_kala._get_three_mab("1234567"));
	}
}
