// Stand-in for the PersianDate add-on library (anywheresoftware.b4a.student.PersianDate), on
// android.icu's Persian calendar.
package anywheresoftware.b4a.student;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class PersianDate {
	/** Today's Persian date as year, month and day without padding, joined by the separator. */
	public String getDate(int year, int month, int day, String separator) {
		Calendar c = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
		c.setTimeInMillis(System.currentTimeMillis());
		return c.get(Calendar.YEAR) + separator + (c.get(Calendar.MONTH) + 1) + separator + c.get(Calendar.DAY_OF_MONTH);
	}
}
