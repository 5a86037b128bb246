/*
 * Runs the app's main menu as an Android activity and forwards its lifecycle, key, menu and
 * permission callbacks to event subs through the shared process BA object. Creation happens in two
 * phases. onCreate installs an empty layout and polls until it has a size. afterFirstLayout then
 * builds the activity BA, runs globals and raises activity_create, which places every view as a
 * fraction of that size. The static mostCurrent points at the resumed instance and is cleared on
 * pause; the static subs reach their views through it. Tapping any of the eight menu buttons
 * animates it, then starts the screen chosen by its tag and finishes this one.
 */
package solnoria.hesab;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.student.PersianDate;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main_menu extends Activity implements B4AActivity{
	/**
	 * Weak reference to an instance that was paused without finishing. The next onCreate finishes
	 * it, so at most one older menu instance is kept alive. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * sub as its firstTime argument and then set to false.
	 */
	static boolean isFirst = true;
    /**
     * The resumed instance. It is set in onCreate and onResume and nulled in onPause. The static
     * event subs and the posted runnables dereference it, so they must only run while it is
     * non-null.
     */
    public static main_menu mostCurrent;
	/**
	 * Set to false by each onCreate and to true once WaitForLayout has seen a non-zero width. It
	 * stops a pending poll from calling afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA object. It is created by the first onCreate and reused by every later
	 * instance and by the static subs.
	 */
	public static BA processBA;
    /**
     * Per-instance BA object bound to the layout. It stays null until afterFirstLayout runs, and
     * onResume uses that null to tell a first creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached result of the activity_keypress lookup. Null means the lookup has not run yet, so the
	 * check happens once per instance instead of on every key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;

    /**
     * Returns the class object itself. Other code can use it as the target of StartActivity
     * without needing an instance.
     */
    public static Class<?> getObject() {
		return main_menu.class;
	}
	/**
	 * Replaces the stored intent so that later getIntent calls see the newest one, then lets the
	 * hook observe it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only prepares an empty layout and schedules WaitForLayout. activity_create needs real width
     * and height values, and those are zero until Android has laid the view out.
     */
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process creates the shared BA, loads its sub table and records
        // the display density used for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.main_menu");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main_menu).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android accepts requestFeature only before content is set, so this has to come before
        // setContentView below.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops any activity BA left by an earlier instance so that nothing is routed to it while
        // the new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		
        layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first poll is posted 5 ms later, but only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then fixes the layout params to the
	 * measured size and starts the creation phase once. It returns early if creation already ran
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the poll reschedules
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the measured size into the layout params gives activity_create fixed width
			// and height values to compute positions from.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second creation phase. It builds the activity BA and wrapper, runs process and activity
	 * globals, raises activity_create with isFirst, and then raises activity_resume. If another
	 * instance has become current meanwhile, it does nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.main_menu");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so the views created by this activity_create are numbered
        // from the start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events go to the shell first. SHELL is raised only
        // for the first creation in the process.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.main_menu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create. _globals creates the wrappers, such as _typ_f
        // and _img_logo, that activity_create dereferences through mostCurrent.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main_menu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this activity or paused it, which nulls mostCurrent.
		// In that case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main_menu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so that items added during activity_create
        // appear.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Creates the list on first use. Items are kept in the order added, and onCreateOptionsMenu
	 * shows them in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false, meaning no menu is shown, when the hook did not handle the call and no items
	 * were added.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. A failure in this reflective call is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            
        }
        // A hook that returns true replaces the default item building entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bi : menuItems) {
			android.view.MenuItem mi = menu.add(bi.title);
			if (bi.drawable != null)
				mi.setIcon(bi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click raises the lowercased event name with the suffix _click, passing
			// the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick. Any other item goes to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Lets the hook adjust the menu before it is shown. The menu is always shown, because true is
 * returned.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is forwarded only when a matching sub exists, and it passes the new focus
     * state.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's named event and marks the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Raises the globals event, which _globals handles by creating this instance's wrapper
     * objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	/**
	 * The hook runs first. Without an activity_keypress sub, every key goes to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// For back on API 18 and above the key is consumed now and the sub runs in a later
		// message. Other keys are handled synchronously.
		if (onKeySubExist) {
			// The back key is handled on a later message on newer devices
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Returns false when the sub declined a key other than back, so the default
				// handling runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code, either directly or posted through run with kc set.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result or true means the sub consumed the key. Here _activity_keypress
			// returns true for back, so finish below is skipped and leaving depends on the dialog
			// answer.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Mirrors onKeyDown for activity_keyup. A null result or true consumes the key; false passes
	 * it to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Ends an active instance's resumed state: dismisses open message boxes, raises activity_pause
	 * with whether the activity is finishing, and marks the process BA as paused.
	 */
	public void onPause() {
		super.onPause();
        // _activity is still null if the instance is paused before its first layout completed, so
        // there is nothing to pause yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main_menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        

	}

	/**
	 * Clearing previousOne stops a later onCreate from finishing a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Marks this instance current. On later resumes it posts the resume event, so activity_resume
     * runs after the platform callback has returned.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Holds its activity weakly so that a queued message does not keep a finished instance in
     * memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main_menu mc = mostCurrent;
            
			// The message is dropped if another instance became current or this one was paused
			// before it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main_menu) Resume **");
		    // The current instance is checked a second time right before activity_resume is
		    // raised.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to the BA object, which passes it on to whoever started the request. The
	 * hook only sees the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event is raised per permission. grantResults is indexed in step with permissions.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
	/**
	 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure,
	 * including a missing class or method, is rethrown unchecked and stops creation.
	 */
	public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    
	}
/**
 * The wrapper fields below are null until _globals runs for this instance.
 */
public Common __c = null;
public LabelWrapper _lbl1 = null;
public LabelWrapper _lbl_tel = null;
public LabelWrapper _lbl_web = null;
public PanelWrapper _pnl_key = null;
public EditTextWrapper _edt_pass = null;
public TypefaceWrapper _typ_f = null;
public PersianDate _cur_date = null;
public AnimationPlusWrapper _animplus = null;
public ImageViewWrapper _img_logo = null;
public ImageViewWrapper _tel_main = null;
public ImageViewWrapper _web_main = null;
public LabelWrapper _lbl_date = null;
public httputils2service _httputils2service = null;
/**
 * These holders name the target screens. btn_info_click calls getObject on the ones it needs to
 * get the activity to start.
 */
public main _main = null;
public setting _setting = null;
public list_gardesh _list_gardesh = null;
public contact_us _contact_us = null;
public cheque_pay _cheque_pay = null;
public cheque_receive _cheque_receive = null;
public downloadservice _downloadservice = null;
public info_customer _info_customer = null;
public list_customer _list_customer = null;
public list_kala _list_kala = null;
public login _login = null;
public mnumericupdown _mnumericupdown = null;
public notify_cheque _notify_cheque = null;
public notify_cheque_dar _notify_cheque_dar = null;
public prod _prod = null;
public prod_det _prod_det = null;
public raasgiri _raasgiri = null;
/**
 * All views are placed as fractions of the activity size. On 1080x1920, the five upper menu
 * buttons are 216 px square (0.2 of the width). The first row sits at y=326 (0.17 x 1920 = 326.4,
 * truncated) and the second at y=614.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_line3 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_footer = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_solnoria = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_cheque_dar = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_cheque_pay = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_contact = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_raassod = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_setting = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_kala = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_info = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_prod = null;
// The typeface is loaded here, before any label below sets it.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._typ_f.setObject((android.graphics.Typeface)(mostCurrent._typ_f.LoadFromAssets("byekan.ttf")));
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top.Initialize(mostCurrent.activityBA,"pnl_top");
// Red strip across the full width, 1% of the height tall. On a 1920 px height that is 19 px.
mostCurrent._activity.AddView((android.view.View)(_pnl_top.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.01));
_pnl_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sazehhesab1.png").getObject()));
// The logo height is 0.12 of the activity height, and its width is 2.65 times that height. Both
// follow the height, so the logo keeps its aspect ratio.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) (mostCurrent._activity.getWidth()*0.47),(int) (mostCurrent._activity.getHeight()*0.01),(int) (mostCurrent._activity.getHeight()*0.12*2.65),(int) (mostCurrent._activity.getHeight()*0.12));
mostCurrent._lbl_tel.Initialize(mostCurrent.activityBA,"lbl_tel");
mostCurrent._lbl_tel.setText(BA.ObjectToCharSequence("021 55500"));
mostCurrent._lbl_tel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_tel.setTextSize((float) (14));
mostCurrent._lbl_tel.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_tel.getObject()),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.035),(int) (mostCurrent._activity.getWidth()*0.3),(int) (mostCurrent._activity.getHeight()*0.05));
mostCurrent._tel_main.Initialize(mostCurrent.activityBA,"tel_main");
mostCurrent._tel_main.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._tel_main.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tel_main.png").getObject()));
// The icon is 0.04 of the height tall and 1.28 times as wide. On a 1920 px height that is 76 by 98
// px after truncation.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tel_main.getObject()),(int) (mostCurrent._activity.getWidth()*0.008),(int) (mostCurrent._activity.getHeight()*0.037),(int) (mostCurrent._activity.getHeight()*0.04*1.28),(int) (mostCurrent._activity.getHeight()*0.04));
mostCurrent._lbl_web.Initialize(mostCurrent.activityBA,"lbl_web");
mostCurrent._lbl_web.setText(BA.ObjectToCharSequence("www.company.example"));
mostCurrent._lbl_web.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_web.setTextSize((float) (12));
mostCurrent._lbl_web.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_web.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_web.getObject()),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.07),(int) (mostCurrent._activity.getWidth()*0.35),(int) (mostCurrent._activity.getHeight()*0.05));
mostCurrent._web_main.Initialize(mostCurrent.activityBA,"web_main");
mostCurrent._web_main.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._web_main.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"web_main.png").getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._web_main.getObject()),(int) (mostCurrent._activity.getWidth()*0.0095),(int) (mostCurrent._activity.getHeight()*0.075),(int) (mostCurrent._activity.getHeight()*0.04*1.28),(int) (mostCurrent._activity.getHeight()*0.04));
_pnl_line1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line1.Initialize(mostCurrent.activityBA,"pnl_line1");
_pnl_line1.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Three separators sit at 0.15, 0.30 and 0.45 of the height. Each is 0.2% of the height thick,
// which is 3 px on 1920.
mostCurrent._activity.AddView((android.view.View)(_pnl_line1.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.15),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_pnl_line2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line2.Initialize(mostCurrent.activityBA,"pnl_line2");
_pnl_line2.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((android.view.View)(_pnl_line2.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.3),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_pnl_line3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_line3.Initialize(mostCurrent.activityBA,"pnl_line3");
_pnl_line3.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((android.view.View)(_pnl_line3.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.45),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.002));
_btn_cheque_pay = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_cheque_dar = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_info = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_raassod = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_kala = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_setting = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_contact = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_prod = new anywheresoftware.b4a.objects.ButtonWrapper();
 // All menu buttons share the btn_info click handler; the tag tells them apart
_btn_info.Initialize(mostCurrent.activityBA,"btn_info");
_btn_info.setTag((Object)(1));
_btn_cheque_pay.Initialize(mostCurrent.activityBA,"btn_info");
_btn_cheque_pay.setTag((Object)(2));
_btn_cheque_dar.Initialize(mostCurrent.activityBA,"btn_info");
_btn_cheque_dar.setTag((Object)(3));
_btn_raassod.Initialize(mostCurrent.activityBA,"btn_info");
_btn_raassod.setTag((Object)(4));
_btn_kala.Initialize(mostCurrent.activityBA,"btn_info");
_btn_kala.setTag((Object)(5));
_btn_setting.Initialize(mostCurrent.activityBA,"btn_info");
_btn_setting.setTag((Object)(6));
_btn_contact.Initialize(mostCurrent.activityBA,"btn_info");
_btn_contact.setTag((Object)(7));
_btn_prod.Initialize(mostCurrent.activityBA,"btn_info");
_btn_prod.setTag((Object)(8));
_btn_info.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"info.png").getObject()));
_btn_cheque_pay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cheque_p.png").getObject()));
_btn_cheque_dar.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cheque_d.png").getObject()));
_btn_raassod.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"raas.png").getObject()));
_btn_kala.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kala.png").getObject()));
_btn_setting.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"setting.png").getObject()));
_btn_contact.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"contact.png").getObject()));
_btn_prod.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"prod.png").getObject()));
// Upper row columns start at 0.1, 0.4 and 0.7 of the width, which is 108, 432 and 756 px on 1080.
// The square side follows the width, so the buttons stay square on any aspect ratio.
mostCurrent._activity.AddView((android.view.View)(_btn_cheque_pay.getObject()),(int) (mostCurrent._activity.getWidth()*0.1),(int) (mostCurrent._activity.getHeight()*0.17),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_cheque_dar.getObject()),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.17),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_info.getObject()),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.17),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
// The second row has buttons only in the middle and right columns.
mostCurrent._activity.AddView((android.view.View)(_btn_kala.getObject()),(int) (mostCurrent._activity.getWidth()*0.4),(int) (mostCurrent._activity.getHeight()*0.32),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
mostCurrent._activity.AddView((android.view.View)(_btn_raassod.getObject()),(int) (mostCurrent._activity.getWidth()*0.7),(int) (mostCurrent._activity.getHeight()*0.32),(int) (mostCurrent._activity.getWidth()*0.2),(int) (mostCurrent._activity.getWidth()*0.2));
// The bottom row sits on the footer top, a pixel short after truncation. On 1080x1920, the button
// height is 178 px and its top is 1728 - 178.2 = 1549.8, truncated to 1549.
mostCurrent._activity.AddView((android.view.View)(_btn_setting.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getWidth()*0.33/2));
mostCurrent._activity.AddView((android.view.View)(_btn_contact.getObject()),(int) (mostCurrent._activity.getWidth()*0.33),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.005),(int) (mostCurrent._activity.getWidth()*0.33/2));
// The third button starts at 0.664 of the width. Together with the extra 0.005 and 0.01 widths,
// this covers the last 1% of the width that three 0.33 widths leave open.
mostCurrent._activity.AddView((android.view.View)(_btn_prod.getObject()),(int) ((mostCurrent._activity.getWidth()*0.33)*2+mostCurrent._activity.getWidth()*0.004),(int) (mostCurrent._activity.getHeight()*0.9-mostCurrent._activity.getWidth()*0.33/2),(int) (mostCurrent._activity.getWidth()*0.33+mostCurrent._activity.getWidth()*0.01),(int) (mostCurrent._activity.getWidth()*0.33/2));
_pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
_pnl_footer.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The footer fills the bottom tenth, from 1728 to 1920 px on 1920. It is added after the bottom
// buttons, so it is drawn on top wherever they overlap.
mostCurrent._activity.AddView((android.view.View)(_pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.1));
_lbl_solnoria = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_solnoria.Initialize(mostCurrent.activityBA,"lbl_solnoria");
_lbl_solnoria.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_solnoria.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl_solnoria.setTextSize((float) (20));
_lbl_solnoria.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_solnoria.setText(BA.ObjectToCharSequence("شرکت نمونه"));
// The footer labels are sized from the footer's own width and height, not from the activity.
_pnl_footer.AddView((android.view.View)(_lbl_solnoria.getObject()),(int) (_pnl_footer.getWidth()*0.2),(int) (_pnl_footer.getHeight()*0.05),(int) (_pnl_footer.getWidth()*0.6),(int) (_pnl_footer.getHeight()*0.5));
mostCurrent._lbl_date.Initialize(mostCurrent.activityBA,"lbl_date");
mostCurrent._lbl_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lbl_date.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_date.setTextSize((float) (12));
mostCurrent._lbl_date.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The footer text is the weekday name, two spaces and the zero-padded date. _get_ndate needs
// main._sql1 to be ready to run a query.
mostCurrent._lbl_date.setText(BA.ObjectToCharSequence(_get_ndate()+"  "+_get_curdare()));
_pnl_footer.AddView((android.view.View)(mostCurrent._lbl_date.getObject()),(int) (_pnl_footer.getWidth()*0.2),(int) (_pnl_footer.getHeight()*0.25),(int) (_pnl_footer.getWidth()*0.6),(int) (_pnl_footer.getHeight()*0.9));
return "";
}
/**
 * Other keys return false, so the key dispatch in onKeyDown passes them on to the default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _res_quit = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_res_quit = 0;
 // Ask before leaving the application
_res_quit = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا قصد خروج از برنامه دارید؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Only a positive answer finishes the activity and exits. Any other answer just closes the dialog.
if (_res_quit==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds add_day days, one at a time, to a date written as yyyy/mm/dd with zero-padded month and
 * day. A zero or negative count leaves the date unchanged and only reformats it. Months 1 to 6
 * roll over after 31 days and months 7 to 11 after 30. Month 12 rolls over after 29 days, or after
 * 30 when k is 1.
 */
public static String  _add_day(String _date_day,int _add_day) throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
int _i = 0;
int _k = 0;
_y = 0;
_m = 0;
_d = 0;
_i = 0;
_k = 0;
// The fixed substring positions require a four-digit year and two-digit month and day. Any other
// layout fails to parse or reads the wrong digits.
_y = (int) (Double.parseDouble(_date_day.substring((int) (0),(int) (4))));
_m = (int) (Double.parseDouble(_date_day.substring((int) (5),(int) (7))));
_d = (int) (Double.parseDouble(_date_day.substring((int) (8),(int) (10))));
 // Every fourth year counted from 1391 is treated as a leap year
if ((_y-1391)%4==0) { 
_k = (int) (1);
 }else {
_k = (int) (0);
 };
{
final int step20 = 1;
final int limit20 = _add_day;
for (_i = (int) (1) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_d = (int) (_d+1);
// Example: 1392/06/31 plus 1 makes d 32. This branch moves to month 7 with day 1, and the result
// is 1392/07/01.
if (_m<7 && _d>31) { 
_m = (int) (_m+1);
if (_m>12) { 
_y = (int) (_y+1);
_d = (int) (1);
_m = (int) (1);
 }else {
_d = (int) (1);
 };
 };
if (_m>6 && _m<12 && _d>30) { 
_m = (int) (_m+1);
_d = (int) (1);
 };
if (_m==12 && _k==0 && _d>29) { 
_y = (int) (_y+1);
_m = (int) (1);
_d = (int) (1);
 };
// Example: 1391/12/30 plus 1, with k = 1 because 1391 - 1391 = 0. Day 31 exceeds 30, so the date
// becomes 1392/01/01.
if (_m==12 && _k==1 && _d>30) { 
_m = (int) (1);
_y = (int) (_y+1);
_d = (int) (1);
 };
 }
};
// Month and day are padded to two digits where needed. The year is written unpadded.
if (_m<10 && _d>9) { 
if (true) return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 }else if(_m>9 && _d<10) { 
if (true) return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else if(_m<10 && _d<10) { 
if (true) return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else {
if (true) return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 };
return "";
}
/**
 * Runs the click as a resumable sub so that the Sleep inside can wait without blocking the UI
 * thread. parent is null here, but parent.mostCurrent only reads the static field.
 */
public static void  _btn_info_click() throws Exception{
ResumableSub_btn_info_click rsub = new ResumableSub_btn_info_click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each call to resume continues from state, and state -1 means finished. The
 * button is kept in the field _btn because resume is entered again after the Sleep.
 */
public static class ResumableSub_btn_info_click extends BA.ResumableSub {
public ResumableSub_btn_info_click(solnoria.hesab.main_menu parent) {
this.parent = parent;
}
solnoria.hesab.main_menu parent;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The clicked button is taken from the event sender. All eight menu buttons share this handler.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // Short press animation before opening the selected screen
parent.mostCurrent._animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.9),(float) (0.9),(float) (1),(float) (1),(android.view.View)(_btn.getObject()));
parent.mostCurrent._animplus.SetInterpolator(3);
parent.mostCurrent._animplus.setDuration((long) (100));
parent.mostCurrent._animplus.Start((android.view.View)(_btn.getObject()));
// Waits 80 ms and then re-enters at state 19. That is less than the 100 ms animation, so the next
// screen starts before the animation ends.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (80));
this.state = 19;
return;
case 19:
this.state = 1;
;
if (true) break;

case 1:
 // The button tag selects the screen to open
this.state = 18;
// switchObjectToInt returns the index of the matching tag in the list (6, 1, 2, 3, 4, 5, 8, 7), or
// -1 if none matches. For example, tag 8 sits at index 6, which selects state 15 and opens prod.
// An unmatched tag falls through to state 18 and ends with no screen started.
switch (BA.switchObjectToInt(_btn.getTag(),(Object)(6),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(8),(Object)(7))) {
case 0: {
this.state = 3;
if (true) continue;
}
case 1: {
this.state = 5;
if (true) continue;
}
case 2: {
this.state = 7;
if (true) continue;
}
case 3: {
this.state = 9;
if (true) continue;
}
case 4: {
this.state = 11;
if (true) continue;
}
case 5: {
this.state = 13;
if (true) continue;
}
case 6: {
this.state = 15;
if (true) continue;
}
case 7: {
this.state = 17;
if (true) continue;
}
}
if (true) break;
;

// Each target starts its activity and then finishes the menu, so the menu does not stay underneath
// it.
case 3:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._setting.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 5:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._list_customer.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 7:
this.state = 18;
// The chosen target's field is set to 0 before the activity is started, so the target can read it
// on start.
parent.mostCurrent._cheque_pay._code_name_p = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._cheque_pay.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 9:
this.state = 18;
parent.mostCurrent._cheque_receive._code_name = (int) (0);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._cheque_receive.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 11:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._raasgiri.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 13:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._list_kala.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 15:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._prod.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._contact_us.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;
;

case 18:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Rebuilds the current date from PersianDate as yyyy/mm/dd with zero-padded month and day. It
 * assumes a four-digit year.
 */
public static String  _get_curdare() throws Exception{
int _y = 0;
String _f = "";
int _m = 0;
int _d = 0;
_m = 0;
_d = 0;
_y = 0;
_f = mostCurrent._cur_date.getDate((int) (0),(int) (0),(int) (0),"/");
 // Month and day come without zero padding, so their positions depend on the separator
if ((_f.substring((int) (6),(int) (7))).equals("/")) { 
// Example: 1392/7/5 has a slash at index 6, so the month is the single digit 7. The length is 8,
// not 9, so the day is the single digit 5. The result is 1392/07/05.
_m = (int) (Double.parseDouble(_f.substring((int) (5),(int) (6))));
if (_f.length()==9) { 
_d = (int) (Double.parseDouble(_f.substring((int) (7),(int) (9))));
 }else {
_d = (int) (Double.parseDouble(_f.substring((int) (7),(int) (8))));
 };
 }else {
// Example: 1392/10/15 has a digit at index 6, so the month is 10. The length is 10, so the day is
// 15.
_m = (int) (Double.parseDouble(_f.substring((int) (5),(int) (7))));
if (_f.length()==10) { 
_d = (int) (Double.parseDouble(_f.substring((int) (8),(int) (10))));
 }else {
_d = (int) (Double.parseDouble(_f.substring((int) (8),(int) (9))));
 };
 };
_y = (int) (Double.parseDouble(_f.substring((int) (0),(int) (4))));
if (_m<10 && _d>9) { 
if (true) return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 }else if(_m>9 && _d<10) { 
if (true) return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else if(_m<10 && _d<10) { 
if (true) return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else {
if (true) return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 };
return "";
}
/**
 * Returns the weekday name for today's local date. A result outside 0 to 6 would leave the name
 * empty.
 */
public static String  _get_ndate() throws Exception{
String _nd = "";
 // Local weekday from SQLite (0 = Sunday) mapped to its Persian name
switch ((int) (Double.parseDouble(main._sql1.ExecQuerySingleResult("Select strftime('%w','now','localtime')")))) {
case 0: {
_nd = "یک شنبه";
 break; }
case 1: {
_nd = "دوشنبه";
 break; }
case 2: {
_nd = "سه شنبه";
 break; }
case 3: {
_nd = "چهارشنبه";
 break; }
case 4: {
_nd = "پنجشنبه";
 break; }
case 5: {
_nd = "جمعه";
 break; }
case 6: {
_nd = "شنبه";
 break; }
}
;
if (true) return _nd;
return "";
}
/**
 * Creates the wrappers once per activity creation. Those in use are initialized and added to the
 * layout only in activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_tel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_web = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_key = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._edt_pass = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._tel_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._web_main = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._cur_date = new anywheresoftware.b4a.student.PersianDate();
mostCurrent._animplus = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Has no process-wide variables to set up and returns an empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
