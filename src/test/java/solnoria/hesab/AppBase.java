/*
 * Sets up each Robolectric test as a fresh process and drives the app through its screens.
 * newProcess resets the modules' static state before each test, and startApp launches main as a
 * launcher would and follows it to main_menu. follow then swaps the front screen for each activity
 * the app starts, so a test calls it after every action that opens one. The other helpers insert
 * rows through main's database handle, press Back, answer dialogs, send touches and find views,
 * and idle advances the paused main looper so posted work runs.
 */
package solnoria.hesab;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The host's part for the tests: a new process per test, the start, screens, keys and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
	private static final Class<?>[] MODULES = {main.class, main_menu.class, list_customer.class, info_customer.class,
			list_gardesh.class, list_kala.class, raasgiri.class, setting.class, contact_us.class, prod.class,
			cheque_pay.class, cheque_receive.class, notify_cheque.class, notify_cheque_dar.class};
	/**
	 * The one screen in front; follow pauses it before building the next.
	 */
	private ActivityController<?> current;

	/** Robolectric keeps static fields between tests; a new process would start without them. */
	@Before
	public void newProcess() throws Exception {
		for (Class<?> c : MODULES) {
			for (Field f : c.getDeclaredFields()) {
				// Instance fields and constants are left alone; only mutable statics carry over
				// between tests.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				// Restores the declared start values. processGlobalsRun set to false makes the
				// next screen run every _process_globals again, which gives a new, unopened _sql1.
				if (f.getName().equals("isFirst"))
					f.set(null, true);
				else if (f.getName().equals("afterFirstLayout") || f.getName().equals("processGlobalsRun"))
					f.set(null, false);
				else if (f.getName().equals("processBA") || f.getName().equals("mostCurrent") || f.getName().equals("previousOne"))
					f.set(null, null);
			}
		}
	}

	static void idle(long ms) {
		// The main looper is paused, so the 5 ms layout polls and posted handlers run only as its
		// clock is advanced here.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts main as a launcher would and returns the menu that it opens. */
	main_menu startApp() throws Exception {
		current = Robolectric.buildActivity(main.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
		idle(20);
		return (main_menu) follow();
	}

	/** Leaves the screen in front and opens the activity that the app started last. */
	Activity follow() throws Exception {
		// Takes the oldest pending start intent; one must exist, or getComponent fails below.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (current != null) {
			current.pause().stop();
			// Only a finishing screen is destroyed; an unfinished one stays stopped, as it would
			// under a new screen.
			if (current.get().isFinishing())
				current.destroy();
		}
		current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
		idle(20);
		return current.get();
	}

	/** Inserts a row into the app's database. */
	static void row(String table, Object... values) {
		// Three values give "?,?,?"; at least one value is needed, since repeat rejects a negative
		// count.
		String marks = "?" + ",?".repeat(values.length - 1);
		main._sql1.ExecNonQuery2("insert into " + table + " values(" + marks + ")", Common.ArrayToList(values));
	}

	static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Answers the next modal question with the given button, once it shows. */
	static void answer(final int button) {
		// Posted, so it runs on the next idle after the code under test has shown the dialog, and
		// it clicks the most recent dialog.
		BA.handler.post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
	}

	/** A touch at x, y of the view, given to it as the screen would. */
	static void touch(View v, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	static void tap(View v) {
		v.performClick();
		idle(10);
	}

	/** The views under root, in drawing order, that match. */
	static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<>();
		// Depth-first, each parent before its children; text and tagged rely on this order to
		// return the first match.
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	static TextView text(Activity a, String s) {
		for (TextView t : views(a.getWindow().getDecorView(), TextView.class))
			if (t.getText().toString().equals(s))
				return t;
		throw new AssertionError("no text " + s);
	}

	static View tagged(Activity a, Object tag) {
		for (View v : views(a.getWindow().getDecorView(), View.class))
			if (tag.equals(v.getTag()))
				return v;
		throw new AssertionError("no view tagged " + tag);
	}
}
