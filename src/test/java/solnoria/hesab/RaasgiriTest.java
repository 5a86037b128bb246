/*
 * Tests raasgiri, which holds a list of cheques with dates and amounts. Each row shows days from
 * the reference date, and the footer shows row count, total, amount-weighted average days, fee and
 * remainder. Cheques go in through an entry dialog filled directly, rows are read back as texts in
 * groups of three, and questions are answered through answer() before the tap that raises them.
 * The date picker's wheels are turned through NumberPicker's internal setter so their listeners
 * fire. _get_ndate and _is_cab are tested directly.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.student.PersianDate;
import derez.libs.WheelView;

public class RaasgiriTest extends AppBase {
	/**
	 * Standard DialogInterface button ids, as answer() and the dialog's getButton() take them.
	 */
	private static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;

	private raasgiri open() throws Exception {
		main_menu menu = startApp();
		tap(tagged(menu, 4));
		idle(100);
		return (raasgiri) follow();
	}

	private static raasgiri r() {
		return raasgiri.mostCurrent;
	}

	/** The entry dialog's save (0) and cancel (1) buttons. */
	private static Button dialogButton(int i) {
		// Index 0 is the first Button inside the dialog panel and index 1 the second.
		return views(r()._pnl_bg.getObject(), Button.class).get(i);
	}

	/** Adds a cheque through the entry dialog; the date is what the picker would write. */
	private static void add(String date, String amount) {
		tap(r()._btn_add.getObject());
		// Fills the cheque date field directly instead of through the picker, so the text must
		// already be in yyyy/MM/dd form.
		r()._edt_date2.setText(date);
		r()._edt_mab.setText(amount);
		tap(dialogButton(0));
	}

	/** The transparent label over the dialog's cheque date. */
	private static View chequeDate() {
		// The third TextView in the dialog panel; tapping it opens the picker for the cheque date.
		return views(r()._pnl_bg.getObject(), TextView.class).get(2);
	}

	/** A row's delete (0) or edit (1) button. */
	private static Button rowButton(int row, int i) {
		// Each row has two buttons, delete then edit, so row 1's edit button is index 3.
		return views(r()._pnl_main.getObject(), Button.class).get(2 * row + i);
	}

	/** The texts of the rows: date, amount and days of each. */
	private static List<String> rows() {
		List<String> texts = new ArrayList<>();
		for (TextView t : views(r()._pnl_main.getObject(), TextView.class))
			if (!(t instanceof Button))
				texts.add(t.getText().toString());
		return texts;
	}

	private static List<String> rowTexts(String date, String amount, int days) {
		return Arrays.asList("تاریخ چک: " + date, "مبلغ چک: " + amount + "  ریال", days + " روز ");
	}

	@SafeVarargs
	private static List<String> rows(List<String>... rows) {
		List<String> all = new ArrayList<>();
		for (List<String> row : rows)
			all.addAll(row);
		return all;
	}

	/** The day count of each row. */
	private static List<String> days() {
		List<String> days = new ArrayList<>();
		List<String> all = rows();
		// Every row adds three texts and the day count is the third, so indexes 2, 5, 8 and so on.
		for (int i = 2; i < all.size(); i += 3)
			days.add(all.get(i));
		return days;
	}

	private static String footer() {
		return String.join(" | ", r()._lbl_n_row.getText(), r()._lbl_sum_mab.getText(), r()._lbl_raas.getText(),
				r()._lbl_karmozd.getText(), r()._lbl_mande.getText());
	}

	private static String footer(int n, String sum, int raas, String fee, String rest) {
		return "تعداد سطرها: " + n + " | جمع مبلغ: " + sum + " ریال | راس: " + raas + " روز | کارمزد(30 روز): " + fee
				+ " ریال | مانده: " + rest + " ریال";
	}

	/** Taps a button whose question is answered with the given button; returns the question. */
	private static String ask(View v, int button) {
		// The answer is arranged before the tap because the question appears during it. The
		// message returned is that of the latest dialog.
		answer(button);
		tap(v);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Turns a wheel as a user would, which notifies its listener. */
	private static void turn(WheelView w, int value) throws Exception {
		// setValue on a NumberPicker does not notify its listener, so the private setValueInternal
		// is called with notify set to true.
		Method m = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
		m.setAccessible(true);
		m.invoke(w.getObject(), value, true);
	}

	@Test
	public void twoChequesGiveTheAverageDaysFeeAndRemainder() throws Exception {
		open();
		r()._edt_date1.setText("1402/01/01");
		r()._edt_prc.setText("3");
		// From 1402/01/01, 1402/01/31 is 30 days. 1402/03/09 is 31 + 31 + 8 = 70 days, as the
		// first Persian months have 31 days.
		add("1402/01/31", "1000000");
		assertFalse(r()._pnl_bg.getVisible());
		add("1402/03/09", "3000000");
		assertEquals(rows(rowTexts("1402/01/31", "1,000,000", 30), rowTexts("1402/03/09", "3,000,000", 70)), rows());
		// Average days = (1,000,000 × 30 + 3,000,000 × 70) / 4,000,000 = 60. Fee = 4,000,000 × 3%
		// × 60 / 30 = 240,000, and the remainder is 3,760,000.
		assertEquals(footer(2, "4,000,000", 60, "240,000", "3,760,000"), footer());
	}

	@Test
	public void saveAsksForTheDateThenTheAmountAndCancelCloses() throws Exception {
		open();
		tap(r()._btn_add.getObject());
		assertTrue(r()._pnl_bg.getVisible());
		tap(dialogButton(0));
		assertEquals("لطفا تاریخ چک را وارد نمایید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		r()._edt_date2.setText("1402/01/31");
		tap(dialogButton(0));
		assertEquals("لطفا مبلغ چک را وارد نمایید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(r()._pnl_bg.getVisible());
		assertEquals(0, r()._lst_ch.getSize());
		tap(dialogButton(1));
		assertFalse(r()._pnl_bg.getVisible());
		assertEquals(0, r()._lst_ch.getSize());
	}

	@Test
	public void editFillsTheDialogAndReplacesTheRowInPlace() throws Exception {
		open();
		r()._edt_date1.setText("1402/01/01");
		add("1402/01/31", "1000000");
		add("1402/03/09", "3000000");
		tap(rowButton(0, 1));
		assertTrue(r()._pnl_bg.getVisible());
		assertEquals("1402/01/31", r()._edt_date2.getText());
		assertEquals("1000000", r()._edt_mab.getText());
		r()._edt_date2.setText("1402/01/11");
		r()._edt_mab.setText("2000000");
		tap(dialogButton(0));
		assertFalse(r()._pnl_bg.getVisible());
		assertEquals(rows(rowTexts("1402/01/11", "2,000,000", 10), rowTexts("1402/03/09", "3,000,000", 70)), rows());
		// The edited row keeps its place. Average days = (2,000,000 × 10 + 3,000,000 × 70) /
		// 5,000,000 = 46, and the fee is 0 because no percent was entered.
		assertEquals(footer(2, "5,000,000", 46, "0", "5,000,000"), footer());
	}

	@Test
	public void rowDeleteAsksAndRemovesThatRowOnYes() throws Exception {
		open();
		r()._edt_date1.setText("1402/01/01");
		add("1402/01/11", "1000");
		add("1402/01/21", "2000");
		add("1402/01/31", "3000");
		// Declining keeps all three rows.
		assertEquals("آیا چک حذف شود", ask(rowButton(1, 0), NO));
		assertEquals(3, r()._lst_ch.getSize());
		ask(rowButton(1, 0), YES);
		assertEquals(rows(rowTexts("1402/01/11", "1,000", 10), rowTexts("1402/01/31", "3,000", 30)), rows());
		// Rows 10 and 30 days with amounts 1,000 and 3,000 give (10,000 + 90,000) / 4,000 = 25
		// days.
		assertEquals(footer(2, "4,000", 25, "0", "4,000"), footer());
		// The rows are renumbered, so the second row's button now removes the former third.
		ask(rowButton(1, 0), YES);
		assertEquals(rowTexts("1402/01/11", "1,000", 10), rows());
	}

	@Test
	public void deleteAllAsksOnlyWithRowsAndClearsListAndFooterOnYes() throws Exception {
		open();
		// The posted task answers no to any question that comes up. With an empty list tapping
		// delete raises none, so the latest dialog stays null.
		BA.handler.post(() -> {
			if (ShadowAlertDialog.getLatestAlertDialog() != null)
				ShadowAlertDialog.getLatestAlertDialog().getButton(NO).performClick();
		});
		tap(r()._btn_delete.getObject());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		r()._edt_date1.setText("1402/01/01");
		add("1402/01/31", "1000000");
		add("1402/03/09", "3000000");
		assertEquals("آیا تمامی چکها حذف شوند", ask(r()._btn_delete.getObject(), NO));
		assertEquals(2, r()._lst_ch.getSize());
		assertEquals(6, rows().size());
		ask(r()._btn_delete.getObject(), YES);
		assertEquals(0, r()._lst_ch.getSize());
		assertEquals(0, rows().size());
		// An empty list resets every footer value to 0.
		assertEquals(footer(0, "0", 0, "0", "0"), footer());
	}

	@Test
	public void referenceDatePercentAndModeRecomputeRowsAndFooter() throws Exception {
		open();
		r()._edt_date1.setText("1402/01/01");
		add("1402/02/01", "1000000");
		add("1401/12/01", "1000000");
		// The cheque before the reference date counts 0 days in normal mode.
		assertEquals(Arrays.asList("31 روز ", "0 روز "), days());
		// (1,000,000 × 31 + 1,000,000 × 0) / 2,000,000 = 15.5 is shown as 16.
		assertEquals(footer(2, "2,000,000", 16, "0", "2,000,000"), footer());
		r()._edt_date1.setText("1401/11/15");
		// Changing the reference date recomputes every row. 1401/11/15 to 1401/12/01 is 16 days,
		// since month 11 has 30 days. Adding Esfand 1401's 29 days and Farvardin's 31 gives 76
		// days to 1402/02/01.
		assertEquals(Arrays.asList("76 روز ", "16 روز "), days());
		// The percent field keeps only digits and '.'.
		r()._edt_prc.setText("2,5%.");
		assertEquals("25.", r()._edt_prc.getText());
		// A percent that is not a number counts as 0, as an empty one does.
		r()._edt_prc.setText(".");
		assertEquals(footer(2, "2,000,000", 46, "0", "2,000,000"), footer());
		r()._edt_prc.setText("2.5");
		// Average days = (76 + 16) / 2 = 46. Fee = 2,000,000 × 2.5% × 46 / 30 = 76,666.67, shown
		// as 76,667, leaving 1,923,333.
		assertEquals(footer(2, "2,000,000", 46, "76,667", "1,923,333"), footer());
		tap(r()._lbl_aks.getObject());
		assertTrue(r()._rd_aks.getChecked());
		assertFalse(r()._rd_adi.getChecked());
		// Reverse mode counts only cheques dated before the reference date, and both are after
		// 1401/11/15.
		assertEquals(Arrays.asList("0 روز ", "0 روز "), days());
		r()._edt_date1.setText("1402/01/01");
		assertEquals(Arrays.asList("0 روز ", "29 روز "), days());
		// Only 1401/12/01 lies before 1402/01/01, by 29 days. Average days = 29 / 2 = 14.5, shown
		// as 15, and fee = 2,000,000 × 2.5% × 15 / 30 = 25,000.
		assertEquals(footer(2, "2,000,000", 15, "25,000", "1,975,000"), footer());
		tap(r()._rd_adi.getObject());
		assertFalse(r()._rd_aks.getChecked());
		assertEquals(Arrays.asList("31 روز ", "0 روز "), days());
	}

	@Test
	public void pickerOpensOnTodayAndWritesTheChosenDateIntoItsField() throws Exception {
		open();
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		c.setTimeInMillis(System.currentTimeMillis());
		int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
		String today = String.format("%04d/%02d/%02d", y, m, d);
		assertEquals(today, r()._edt_date1.getText());
		tap(r()._lbl_top.getObject());
		idle(300);
		assertTrue(r()._pnl_date.getVisible());
		NumberPicker year = r()._wv1.getObject(), month = r()._wv2.getObject(), day = r()._wv3.getObject();
		// The wheels run from 1370 to 1420, 1 to 12 and 1 to 31, and open on today's date.
		assertEquals(Arrays.asList(1370, 1420, y, 1, 12, m, 1, 31, d), Arrays.asList(year.getMinValue(), year.getMaxValue(),
				year.getValue(), month.getMinValue(), month.getMaxValue(), month.getValue(), day.getMinValue(), day.getMaxValue(), day.getValue()));
		ViewGroup pnl = r()._pnl_date.getObject();
		// Wheels, overlay and select button are the panel's only children, in this order.
		assertEquals(Arrays.asList(year, month, day, r()._overlay.getObject(), r()._btn_select_date.getObject()),
				Arrays.asList(pnl.getChildAt(0), pnl.getChildAt(1), pnl.getChildAt(2), pnl.getChildAt(3), pnl.getChildAt(4)));
		assertEquals(today, r()._lbl_date_select.getText());
		turn(r()._wv1, 1399);
		turn(r()._wv2, 11);
		turn(r()._wv3, 5);
		tap(r()._btn_select_date.getObject());
		assertFalse(r()._pnl_date.getVisible());
		assertEquals("1399/11/05", r()._edt_date1.getText());
		// A picker opened from the reference date writes only that field.
		assertEquals("", r()._edt_date2.getText());
		// From the entry dialog the picker fills the cheque date.
		tap(r()._btn_add.getObject());
		tap(chequeDate());
		idle(300);
		// The panel still has five children, so reopening the picker reuses the same views.
		assertEquals(5, pnl.getChildCount());
		turn(r()._wv2, 2);
		tap(r()._btn_select_date.getObject());
		// The picker reopens on today, not on 1399/11/05, so only the month changes.
		assertEquals(String.format("%04d/02/%02d", y, d), r()._edt_date2.getText());
		assertEquals("1399/11/05", r()._edt_date1.getText());
	}

	@Test
	public void todayIsReadUnpaddedAndShownPaddedInThePicker() throws Exception {
		open();
		String[][] cases = {{"1402/7/5", "1402/07/05"}, {"1402/7/15", "1402/07/15"}, {"1402/10/5", "1402/10/05"}, {"1402/11/25", "1402/11/25"}};
		for (final String[] c : cases) {
			r()._cur_date = new PersianDate() {
				@Override
				public String getDate(int y, int m, int d, String separator) {
					return c[0];
				}
			};
			// The unpadded stub date comes back padded from _get_curdare, and the picker label
			// shows the same form.
			assertEquals(c[1], raasgiri._get_curdare());
			tap(r()._lbl_top.getObject());
			idle(300);
			assertEquals(c[1], r()._lbl_date_select.getText());
		}
	}

	@Test
	public void backClosesPickerThenDialogThenReturnsToTheMenu() throws Exception {
		raasgiri a = open();
		tap(r()._btn_add.getObject());
		tap(chequeDate());
		idle(300);
		// Back closes only the picker, leaving the entry dialog open under it.
		back(a);
		idle(10);
		assertFalse(r()._pnl_date.getVisible());
		assertTrue(r()._pnl_bg.getVisible());
		back(a);
		idle(10);
		assertFalse(r()._pnl_bg.getVisible());
		assertFalse(a.isFinishing());
		back(a);
		idle(10);
		assertTrue(a.isFinishing());
		assertEquals(main_menu.class, follow().getClass());
	}

	@Test
	public void daysCountOnlyChequesOnTheModesSideAcrossMonthsAndYears() throws Exception {
		// Spans cross short months and year ends. 1402/12/25 to 1403/01/05 is 4 + 5 = 9 days, as
		// Esfand 1402 has 29 days. 1403/12/25 to 1404/01/05 is 10 days, as Esfand 1403 has 30. A
		// year from 1403/05/10 is 366 days.
		String[][] spans = {{"1402/06/25", "1402/07/05", "11"}, {"1402/07/25", "1402/08/05", "10"},
				{"1402/12/25", "1403/01/05", "9"}, {"1403/12/25", "1404/01/05", "10"}, {"1400/05/10", "1401/05/10", "365"},
				{"1403/05/10", "1404/05/10", "366"}};
		for (String[] c : spans) {
			int n = Integer.parseInt(c[2]);
			// Mode 1 counts only when the first date is earlier and mode 2 only when the second
			// is; the other order gives 0 in both.
			assertEquals(c[0] + " " + c[1], Arrays.asList(n, n, 0, 0), Arrays.asList(raasgiri._get_ndate(c[0], c[1], 1),
					raasgiri._get_ndate(c[1], c[0], 2), raasgiri._get_ndate(c[1], c[0], 1), raasgiri._get_ndate(c[0], c[1], 2)));
		}
		assertEquals(0, raasgiri._get_ndate("1402/05/10", "1402/05/10", 1));
		assertEquals(0, raasgiri._get_ndate("1402/05/10", "1402/05/10", 2));
	}

	@Test
	public void leapYearsFollowTheThirtyThreeYearCycle() throws Exception {
		// 1399 and 1403 are leap years, 1400 is not, and 1408 is.
		assertEquals(Arrays.asList(1, 0, 1, 1), Arrays.asList(raasgiri._is_cab(1399), raasgiri._is_cab(1400),
				raasgiri._is_cab(1403), raasgiri._is_cab(1408)));
	}
}
