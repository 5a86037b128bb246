/*
 * Robolectric tests for the two cheque reminder services, notify_cheque for payable cheques and
 * notify_cheque_dar for received ones. Each test calls startApp so that main._sql1 is open, seeds
 * tables with row, and runs a service once. It then checks the posted notifications, the pending
 * alarms and the times left in the service's queue table. The helpers build expected values the
 * same way the services see the clock: today's Persian date shifted by some days, and epoch
 * milliseconds for an hour tomorrow in the system zone.
 */
package solnoria.hesab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import anywheresoftware.b4a.sql.SQL;

public class RemindersTest extends AppBase {
	/** Today's Persian date plus some days, as yyyy/MM/dd. */
	private static String persian(int days) {
		// The ICU Persian calendar under the fa_IR locale gives the year, month and day the
		// services compare against; add rolls over months and years by itself.
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		c.setTimeInMillis(System.currentTimeMillis());
		c.add(Calendar.DAY_OF_MONTH, days);
		// ICU months start at zero, hence the +1; zero padding makes the result match the
		// yyyy/MM/dd strings stored in the cheque tables.
		return String.format("%04d/%02d/%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	private static long tomorrowAt(int hour) {
		// Counts from tomorrow's local midnight in the system default zone, so the expected
		// trigger times follow the device clock rather than UTC.
		return LocalDate.now().plusDays(1).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	private static void run(Class<? extends Service> service) {
		// create followed by one startCommand with startId 1 runs the service's work exactly once,
		// as a single real start would.
		Robolectric.buildService(service, new Intent()).create().startCommand(0, 1);
	}

	private static List<String> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<String> texts = new ArrayList<>();
		for (Notification n : shadowOf(nm).getAllNotifications())
			texts.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
		return texts;
	}

	private static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	private static List<Long> queued(String table) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		// Reads column 0 of every row as a long, giving the trigger times still waiting in that
		// queue table.
		c.setObject(main._sql1.ExecQuery("select * from " + table));
		List<Long> ticks = new ArrayList<>();
		for (int i = 0; i < c.getRowCount(); i++) {
			c.setPosition(i);
			ticks.add(Long.parseLong(c.GetString2(0)));
		}
		c.Close();
		return ticks;
	}

	@Test
	public void payableChequesDueSoonAreNotifiedAndTheNextRunIsScheduled() throws Exception {
		startApp();
		// Only rows with status "d" that fall due in the next days are expected: cheque 2 (ten
		// days ahead), cheque 4 (status "x") and cheque 5 (due today) must stay silent.
		row("M_chekp", 1, "d", persian(1), "ملت", "شعبه", "111", 2500000, "رضا");
		row("M_chekp", 2, "d", persian(10), "ملی", "شعبه", "222", 100, "مینا");
		row("M_chekp", 3, "d", persian(2), "سپه", "شعبه", "333", 7000, "نادر");
		row("M_chekp", 4, "x", persian(1), "ملت", "شعبه", "444", 100, "کاوه");
		row("M_chekp", 5, "d", persian(0), "ملت", "شعبه", "555", 100, "امروز");
		// A notify_par entry for cheque 3 already exists; it does not stop cheque 3 from being
		// shown, and the count check below shows no second entry is added.
		row("notify_par", 3, persian(2), 1);
		run(notify_cheque.class);
		List<String> shown = notifications();
		assertEquals(2, shown.size());
		// Amounts are grouped in threes, so 2500000 shows as 2,500,000.
		assertTrue(shown.contains("چک پرداختی-تاریخ:" + persian(1) + " | مبلغ:2,500,000 شماره:111 بانک:ملت دریافت کننده:رضا"));
		assertTrue(shown.contains("چک پرداختی-تاریخ:" + persian(2) + " | مبلغ:7,000 شماره:333 بانک:سپه دریافت کننده:نادر"));
		// ExecQuerySingleResult returns the count as a string, hence "1".
		assertEquals("1", main._sql1.ExecQuerySingleResult("select count(*) from notify_par where num_ch=3"));
		Notification n = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// Tomorrow's times from 8:00 every 4 hours before 20:00; the first is set and taken off the queue.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		// With the default settings the interval is 4 hours, so 8:00 is set as the alarm and 12:00
		// and 16:00 stay queued; 20:00 is not reached.
		assertEquals(tomorrowAt(8), alarm.getTriggerAtMs());
		assertEquals(List.of(tomorrowAt(12), tomorrowAt(16)), queued("time_notify_par"));
	}

	@Test
	public void receivedChequesDueSoonAreNotified() throws Exception {
		startApp();
		// For received cheques, statuses "m" and "v" due within three days are shown; cheque 3
		// (status "d") and cheque 4 (four days ahead) are not.
		row("M_chek", 1, "m", persian(3), "ملت", "شعبه", "901", 1200000, "حسن");
		row("M_chek", 2, "v", persian(1), "تجارت", "شعبه", "902", 50, "زهرا");
		row("M_chek", 3, "d", persian(1), "ملت", "شعبه", "903", 50, "نه");
		row("M_chek", 4, "m", persian(4), "ملت", "شعبه", "904", 50, "دیر");
		run(notify_cheque_dar.class);
		List<String> shown = notifications();
		assertEquals(2, shown.size());
		// The received-cheque text puts the bank name without a label and names the payer instead
		// of the receiver.
		assertTrue(shown.contains("چک دریافتی-تاریخ:" + persian(3) + " | مبلغ:1,200,000 شماره:901 ملت پرداخت کننده:حسن"));
		assertTrue(shown.contains("چک دریافتی-تاریخ:" + persian(1) + " | مبلغ:50 شماره:902 تجارت پرداخت کننده:زهرا"));
		assertEquals(tomorrowAt(8), alarms().peekNextScheduledAlarm().getTriggerAtMs());
		assertEquals(List.of(tomorrowAt(12), tomorrowAt(16)), queued("time_notify_dar"));
	}

	@Test
	public void bothServicesShowTheirOwnNotificationsAndAlarms() throws Exception {
		startApp();
		row("M_chekp", 1, "d", persian(1), "ملت", "شعبه", "111", 10, "الف");
		row("M_chekp", 2, "d", persian(9), "ملت", "شعبه", "112", 10, "ب");
		row("M_chekp", 3, "m", persian(1), "ملت", "شعبه", "113", 10, "ج");
		row("M_chek", 1, "v", persian(2), "ملی", "شعبه", "211", 20, "د");
		// A cheque already one day overdue is not shown, and neither is payable cheque 3, whose
		// status is "m".
		row("M_chek", 2, "v", persian(-1), "ملی", "شعبه", "212", 20, "ه");
		run(notify_cheque.class);
		run(notify_cheque_dar.class);
		List<String> shown = notifications();
		assertEquals(2, shown.size());
		assertTrue(shown.contains("چک پرداختی-تاریخ:" + persian(1) + " | مبلغ:10 شماره:111 بانک:ملت دریافت کننده:الف"));
		assertTrue(shown.contains("چک دریافتی-تاریخ:" + persian(2) + " | مبلغ:20 شماره:211 ملی پرداخت کننده:د"));
		// Each service sets its own alarm, so both stay pending instead of one replacing the
		// other.
		assertEquals(2, alarms().getScheduledAlarms().size());
	}

	@Test
	public void theAlarmStartsTheServiceAgainThroughItsReceiver() throws Exception {
		startApp();
		run(notify_cheque.class);
		// Clearing the record means the next started service can only have come from the alarm
		// firing.
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		alarms().peekNextScheduledAlarm().operation.send();
		// The broadcast is delivered on the main looper, so it has to be idled before the receiver
		// can start the service.
		idle(10);
		Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(notify_cheque.class.getName(), again.getComponent().getClassName());
	}

	@Test
	public void aQueuedTimeIsScheduledFirstAndNothingWhenInactive() throws Exception {
		startApp();
		// A time already waiting in the queue is used as the next alarm in place of a newly
		// computed day, and it is removed from the queue.
		row("time_notify_par", 1234567890123L);
		run(notify_cheque.class);
		assertEquals(1234567890123L, alarms().peekNextScheduledAlarm().getTriggerAtMs());
		assertEquals(List.of(), queued("time_notify_par"));
		((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).cancel(alarms().peekNextScheduledAlarm().operation);
		// With active_par at 0, the run neither schedules an alarm nor fills the queue.
		main._sql1.ExecNonQuery("update setting set active_par=0");
		run(notify_cheque.class);
		assertNull(alarms().peekNextScheduledAlarm());
		assertEquals(List.of(), queued("time_notify_par"));
	}

	@Test
	public void anIntervalOfZeroOrLessQueuesTheStartTimeAlone() throws Exception {
		startApp();
		// An interval of 0 or below yields only the 8:00 start time; it is set as the alarm and
		// nothing is queued, for both services.
		main._sql1.ExecNonQuery("update setting set fasele_par=0, fasele_dar=-2");
		run(notify_cheque.class);
		run(notify_cheque_dar.class);
		assertEquals(2, alarms().getScheduledAlarms().size());
		assertEquals(tomorrowAt(8), alarms().peekNextScheduledAlarm().getTriggerAtMs());
		assertEquals(List.of(), queued("time_notify_par"));
		assertEquals(List.of(), queued("time_notify_dar"));
	}

	@Test
	public void addDayRollsMonthsAndYears() throws Exception {
		// Months 1 to 6 have 31 days and 7 to 11 have 30; month 12 has 30 days in 1395 but 29 in
		// 1394. A zero offset returns the input unchanged, and 1402/06/30 plus 3 passes 06/31 to
		// reach 07/02.
		String[][] cases = {{"1402/06/31", "1", "1402/07/01"}, {"1402/07/30", "1", "1402/08/01"}, {"1395/12/29", "1", "1395/12/30"},
				{"1395/12/30", "1", "1396/01/01"}, {"1394/12/29", "1", "1395/01/01"}, {"1402/01/05", "0", "1402/01/05"},
				{"1402/06/30", "3", "1402/07/02"}};
		for (String[] c : cases) {
			// Both services carry their own _add_day, and each must give the same answers.
			assertEquals(c[2], notify_cheque._add_day(c[0], Integer.parseInt(c[1])));
			assertEquals(c[2], notify_cheque_dar._add_day(c[0], Integer.parseInt(c[1])));
		}
	}
}
