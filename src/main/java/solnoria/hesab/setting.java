/*
 * Shows a white page headed by a light-gray bar with a centered title, and sends the Back key to
 * main_menu. Start-up follows main's pattern: the process BA is built once, the layout is polled
 * every 5 ms until sized, then afterFirstLayout raises activity_create. onResume restores this as
 * the current screen, and onKeyDown lets activity_keypress claim a key before Android sees it.
 */
package solnoria.hesab;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * A titled screen (settings); Back returns to main_menu.
 */
public class setting extends Activity {
	/**
	 * Cleared in onPause; the static handlers below read the screen from it.
	 */
	public static setting mostCurrent;
	static boolean isFirst = true;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return setting.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Built on the first create in the process and kept in the static field afterwards.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.setting");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Not laid out yet, so check again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A stale instance, replaced before its poll fired, does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.setting");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Shared entry to every module's process globals. It does nothing once any screen has run
		// it, so the order in which screens open does not matter.
		main.initializeProcessGlobals();
		BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A null result (no screen yet, or paused) lets the key pass.
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res != null && res)
			return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Before the first create has run there is no activityBA, and afterFirstLayout itself
		// lifts the pause.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (this == mostCurrent) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
_pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
_pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The header spans the width at 8% of the height, cast to int: a screen 1280 px high gives 102.
mostCurrent._activity.AddView((android.view.View)(_pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
_lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
_lbl_header.setText(BA.ObjectToCharSequence("تنظیمات"));
_lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_header.setTextSize((float) (18));
_lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl_header.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("byekan.ttf"));
// Title label at 20% and 5% of the header with 60% and 90% of its size; a 720 x 102 header gives
// 144, 5, 432, 91.
_pnl_header.AddView((android.view.View)(_lbl_header.getObject()),(int) (_pnl_header.getWidth()*0.2),(int) (_pnl_header.getHeight()*0.05),(int) (_pnl_header.getWidth()*0.6),(int) (_pnl_header.getHeight()*0.9));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Starting main_menu and finishing replaces this screen instead of stacking another; returning
// True stops the default Back.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main_menu.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
// False lets onKeyDown pass the key to the superclass.
return false;
}
public static String  _process_globals() throws Exception{
return "";
}
}
