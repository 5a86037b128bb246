// Stand-in for the runtime's keywords (anywheresoftware.b4a.keywords.Common): the global functions
// and constants that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The display density, set with BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final Bit Bit = new Bit();

	public static class Bit {
		public static int Or(int a, int b) {
			return a | b;
		}
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static long Round(double n) {
		return Math.round(n);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		NumberFormat f = NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static Object Sender(BA ba) {
		return BA.sender;
	}

	public static String LastException(BA ba) {
		return String.valueOf((ba.processBA == null ? ba : ba.processBA).lastException);
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and colour are ignored in this stub, unlike B4A, which shows the message in that
		// colour in the IDE's log.
		BA.LogInfo(message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts a module's activity (given by its class) or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Context context = ba.activity != null ? ba.activity : BA.applicationContext;
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (ba.activity == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/** Schedules a service ("" = the calling one) at the given time, through its _BR receiver. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Context context = ba.service != null ? ba.service : BA.applicationContext;
		Class<?> module = Class.forName("".equals(service) ? ba.className : String.valueOf(service));
		Intent i = new Intent(context, Class.forName(module.getName() + "$" + module.getSimpleName() + "_BR"));
		PendingIntent pi = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	/** Resumes the sub after the given time, on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	/** Runs the messages that are due now. */
	public static void DoEvents() {
		MessageQueue queue = Looper.myQueue();
		while (!queue.isIdle())
			dispatchNext(queue);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.visible = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	/**
	 * Shows a question and waits for the answer, running the main thread's messages meanwhile. An
	 * empty text means no such button.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] answer = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] done = {false};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				answer[0] = which;
				done[0] = true;
			}
		};
		// The icon argument is ignored in this stub, unlike B4A, which shows the bitmap in the
		// dialog.
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				done[0] = true;
			}
		});
		Msgbox.visible = b.show();
		MessageQueue queue = Looper.myQueue();
		while (!done[0])
			dispatchNext(queue);
		Msgbox.visible = null;
		return answer[0];
	}

	private static void dispatchNext(MessageQueue queue) {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message m = (Message) next.invoke(queue);
			m.getTarget().dispatchMessage(m);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}
}
