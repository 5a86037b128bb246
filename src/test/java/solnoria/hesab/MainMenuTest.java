/*
 * Tests main_menu. The date label is checked against the current Persian date computed by ICU, and
 * each of the eight tagged buttons is checked to open its screen and come back on back. An exit
 * confirmation guards leaving, and date padding is checked through a PersianDate whose getDate is
 * replaced.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.os.Process;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.student.PersianDate;

public class MainMenuTest extends AppBase {
	/**
	 * Indexed by DayOfWeek value mod 7, so Sunday (7) maps to 0, Monday (1) maps to 1 and Saturday
	 * (6) maps to 6.
	 */
	private static final String[] WEEKDAYS = {"یک شنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};

	@Test
	public void startOpensTheMenuWithTodaysWeekdayAndPersianDate() throws Exception {
		main_menu menu = startApp();
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		c.setTimeInMillis(System.currentTimeMillis());
		// ICU months start at 0, so 1 is added. Month and day are zero-padded to two digits as the
		// label shows them.
		String date = String.format("%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		String weekday = WEEKDAYS[LocalDate.now().getDayOfWeek().getValue() % 7];
		assertEquals(weekday + "  " + date, main_menu.mostCurrent._lbl_date.getText());
		text(menu, "شرکت نمونه");
	}

	@Test
	public void eachButtonOpensItsScreenWhoseBackReturnsToTheMenu() throws Exception {
		Class<?>[] screens = {list_customer.class, cheque_pay.class, cheque_receive.class, raasgiri.class, list_kala.class,
				setting.class, contact_us.class, prod.class};
		String[] titles = {null, "چک های پرداختی", "چک های دریافتی", "محاسبه راس", "کلیه کالاها", "تنظیمات", "تماس با ما", "محصولات"};
		main_menu menu = startApp();
		// Both statics are preset to 5. Opening cheque_pay (tag 2) resets _code_name_p to 0 and
		// opening cheque_receive (tag 3) resets _code_name. Each stays 0 on later loops.
		cheque_pay._code_name_p = 5;
		cheque_receive._code_name = 5;
		for (int tag = 1; tag <= screens.length; tag++) {
			tap(tagged(menu, tag));
			idle(100);
			assertTrue(menu.isFinishing());
			Activity screen = follow();
			assertEquals(screens[tag - 1], screen.getClass());
			if (titles[tag - 1] != null)
				text(screen, titles[tag - 1]);
			assertEquals(tag >= 2 ? 0 : 5, cheque_pay._code_name_p);
			assertEquals(tag >= 3 ? 0 : 5, cheque_receive._code_name);
			back(screen);
			idle(10);
			menu = (main_menu) follow();
		}
		// A tag that is not in the list opens nothing.
		tagged(menu, 8).setTag(9);
		tap(tagged(menu, 9));
		idle(100);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		main_menu menu = startApp();
		back(menu);
		// Declining the question leaves the menu running and the process alive; accepting finishes
		// the menu and kills the process.
		answer(DialogInterface.BUTTON_NEGATIVE);
		idle(10);
		assertFalse(menu.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		back(menu);
		answer(DialogInterface.BUTTON_POSITIVE);
		idle(10);
		assertTrue(menu.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void persianDateIsPaddedToTwoDigits() throws Exception {
		startApp();
		String[][] cases = {{"1402/7/5", "1402/07/05"}, {"1402/7/15", "1402/07/15"}, {"1402/10/5", "1402/10/05"}, {"1402/11/25", "1402/11/25"}};
		for (final String[] c : cases) {
			// The stub returns an unpadded date whatever date is asked for, so _get_curdare must
			// pad month and day. For example, 1402/7/5 becomes 1402/07/05.
			main_menu.mostCurrent._cur_date = new PersianDate() {
				@Override
				public String getDate(int y, int m, int d, String separator) {
					return c[0];
				}
			};
			assertEquals(c[1], main_menu._get_curdare());
		}
	}
}
