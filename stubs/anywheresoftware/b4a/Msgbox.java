// Stand-in for the runtime's message-box state (anywheresoftware.b4a.Msgbox).
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	/** The message box on screen, if any. */
	public static AlertDialog visible;

	public static void dismiss(boolean force) {
		if (visible != null)
			visible.dismiss();
		visible = null;
	}
}
