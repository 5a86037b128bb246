/*
 * Shows a scrollable, filterable list of records from the kala table joined with vahed, inside an
 * Android activity driven by the BA event runtime. The lifecycle methods create the runtime
 * objects, wait for the first layout, then raise activity_create, which builds the header, a
 * sliding sidebar with group, stock-filter and sort panels, and a small popup menu, and then calls
 * _create_list. _create_list runs one SQL query built from the search text, the stock filter
 * (_group_kala), the group code (_current_group) and the sort field (_sort with _k_sort), copies
 * every row into _lst_all and renders at most the first 31 as panels. Scrolling then pages panels
 * in from _lst_all at the bottom (_scvtext_position), trims the top once more than 180 exist
 * (_clear_top) and restores those rows when the list is scrolled back to the top (_add_toplist).
 * All event handlers are static and reach the views through mostCurrent, sharing their state in
 * static fields.
 */
package solnoria.hesab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity class also serves as the module that holds the event handlers. The lifecycle
 * overrides forward each step to the runtime, and the static underscore methods are the subs that
 * processBA loads from this class in onCreate (loadHtSubs) and raises by name, for example
 * "activity_create", "globals" or "btn_search_click".
 */
public class list_kala extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in the foreground. It is set in onCreate and onResume and
	 * cleared in onPause, so between a pause and the next resume it is null. Every static handler
	 * reaches views and per-instance fields through it and assumes it is set.
	 */
	public static list_kala mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a laid-out root with a non-zero width. It stops
	 * further polls and is reset to false by each onCreate, so every new instance waits for its
	 * own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run. It is passed to that event as
	 * its first-time flag, and in shell mode it also gates the single SHELL event;
	 * afterFirstLayout then clears it for good.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA shared by the whole process, created by the first onCreate and reused by later
	 * instances. It dispatches events and hooks and tracks the paused state, so it has to exist
	 * before any other lifecycle method of this class runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, created only in afterFirstLayout. It stays
	 * null until then, which onResume uses to tell a first creation (where afterFirstLayout raises
	 * the resume event) from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu items registered through addMenuItem. The list is null until the first item is added
     * and is only turned into Android menu entries in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * that instance if it is still alive and is not the new one; onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of looking up the activity_keypress sub. Null means not looked up yet, so the
     * lookup runs at most once per instance; onKeyUpSubExist below works the same way for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
/**
 * Creates or reuses processBA, attaches an empty BALayout as the content view and starts
 * WaitForLayout. Nothing of the screen is built here; that happens in activity_create once the
 * layout has a real size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and the static handlers target this new instance.
		mostCurrent = this; 
        // Only the first instance in the process builds processBA and loads the subs; later
        // instances reuse it and instead finish an older instance that is still remembered in
        // previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.list_kala");
			processBA.loadHtSubs(this.getClass());
	        // Device density is recorded once per process for scaling sizes.
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Comparing with this keeps the activity that is being created from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list_kala).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has run activity_create; the flag is
        // cleared just before activity_resume.
        processBA.setActivityPaused(true);
        // runHook passes the lifecycle step to any hook registered under that name. Where its
        // boolean result is checked, in the menu and key methods below, true means the hook took
        // over and the default handling is skipped.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android requires requestFeature before setContentView, which is why the title bar is
        	// removed before the layout is attached.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to an older activity BA until afterFirstLayout creates and stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		// The BALayout becomes the root view; its size is unknown until Android lays it out, which
		// is what WaitForLayout waits for.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the new instance's WaitForLayout runs through instead of returning at
		// once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is scheduled here after 5 ms; when
        // it returns false, this method schedules nothing and wl stays with the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a width, then pins the layout
	 * params to the measured size and runs afterFirstLayout. The afterFirstLayout flag keeps a
	 * late or repeated poll from running it twice.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// The activity may have been paused before its first layout, which leaves mostCurrent
			// null; the poll then stops.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the poll reschedules itself
			// and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writing the measured pixel sizes into the layout params gives the root fixed
			// dimensions equal to what was measured now.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-activity BA and the activity wrapper, initializes process and activity
	 * globals, then raises activity_create and, if this instance is still current,
	 * activity_resume. The order matters: _globals has to create fresh view wrappers before
	 * _activity_create initializes and places them.
	 */
	private void afterFirstLayout() {
        // An older instance whose poll fires after a newer onCreate does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.list_kala");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.list_kala", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        
        initializeGlobals();
        
        BA.LogInfo("** Activity (list_kala) Create, isFirst = " + isFirst + " **");
        // activity_create receives isFirst before it is cleared, so only the first creation in the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one raises no resume
		// event.
		if (this != mostCurrent)
			return;
        // Matches the setActivityPaused(true) in onCreate: from here the runtime treats the
        // activity as running.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list_kala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later invalidateOptionsMenu is called through reflection so that Android
        // builds the menu again from menuItems, which activity_create may have filled; a failure
        // is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items added here, typically while activity_create runs, become Android menu entries only
	 * when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when a handler for it exists, lets a hook build the menu,
	 * and otherwise turns each registered B4AMenuItem into an Android menu entry with a click
	 * listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the module defines activity_actionbarhomeclick.
            // Reflection is used for ActionBar, and any exception, for example on an API level
            // without it, is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true has built the menu itself, so the registered items are not
            // added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		// With no registered items, false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked addToBar are shown as action-bar actions when there is room;
                    // below API 11 the version check skips this step entirely.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item's click raises its event name in lowercase with "_click" appended; an item
			// whose event name is "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 /**
  * Only the action-bar home button is handled here, by raising activity_actionbarhomeclick; every
  * other item id goes to the default handling.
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
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Returns true whatever the hook does, so Android always shows the menu.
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
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Bridges an Android menu-item click to the runtime event named when the listener was created. The
 * item title is passed to raiseEventFromUI as the sender, and true reports the click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Returns the class itself rather than an instance. Handlers pass it to components such as
     * customlistview and the sliding sidebar as the module on which those components raise their
     * named events, for example scvText with _scvtext_position.
     */
    public static Class<?> getObject() {
		return list_kala.class;
	}
    /**
     * Lets a hook consume the key first, then routes it to activity_keypress if that sub exists;
     * when neither handles it, Android's default handling runs.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is reported as handled at once, and
			// activity_keypress runs later from a posted HandleKeyDelayed, after onKeyDown has
			// returned.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys, and the back key on older APIs, run the event synchronously so its
				// result can decide whether the default handling still runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress and interprets the result: null or true means the key was consumed;
     * false for the back key finishes the activity; false for any other key returns false so the
     * caller falls back to default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	/**
	 * Same pattern as onKeyDown without the delayed path: a hook may consume the key, then
	 * activity_keyup runs if the sub exists, and a null or true result consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes getIntent return the newest intent to any later handler, before the hook
	 * sees it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Raises activity_pause once per pause of the current instance and clears mostCurrent; an
     * instance that is not finishing is remembered in previousOne so the next onCreate can finish
     * it.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout created _activity, or one of an instance that
        // is no longer current, raises nothing.
        if (_activity == null || this != mostCurrent)
            return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list_kala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume or onCreate, mostCurrent is null, so no static handler
        // of this class should run in between.
        mostCurrent = null;
        // Only an instance that can come back is remembered, so a later onCreate can finish it if
        // a new instance is created instead.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * A destroyed instance no longer has to be finished by the next onCreate, so the reference is
	 * dropped.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again and, after the first creation, posts the resume event to
     * run after onResume returns.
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
     * Posted so that activity_resume runs after onResume returns. It is dropped when mostCurrent
     * is null or is another instance by then; the weak reference keeps the waiting message from
     * holding the activity in memory.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            list_kala mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list_kala) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     /**
      * The result goes to processBA first and then to the onactivityresult hook, which receives
      * only the request and result codes, not the intent.
      */
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which runs _globals and gives the current instance fresh view
	 * wrappers and default values before activity_create uses them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission, with true when it is
        // granted. Both arrays are read at the same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs initializeProcessGlobals of the main module through reflection, finding the class by the
 * application package name. Any failure, such as a missing class or method or an exception inside
 * it, is rethrown unchecked, so afterFirstLayout stops before activity_create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Header bar across the top 8% of the activity height, holding the two menu buttons, the search
 * button, the logo, the two title labels and the hidden search box.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_left = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_right = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_filter = null;
/**
 * List of item groups inside the sidebar's group panel, one 50-dip row per row of g_kala, built by
 * _create_group.
 */
public solnoria.hesab.customlistview _scvfilter = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_search = null;
/**
 * Main scrolling list of records. Every _create_list call initializes it again; _scvtext_position,
 * _clear_top and _add_toplist then add and remove its panels while scrolling.
 */
public solnoria.hesab.customlistview _scvtext = null;
/**
 * One past the last index of _lst_all that has been turned into a bottom panel. Once it equals
 * _count_row_all, every record has been rendered and _scvtext_position loads nothing more;
 * _add_toplist lowers it by one for each panel it removes from the bottom.
 */
public static int _offset_all = 0;
/**
 * Number of rows returned by the latest _create_list query, and so the size of _lst_all.
 */
public static int _count_row_all = 0;
/**
 * Cursor field used by _create_list for both the price-column probe and the main query; it is
 * closed after the rows are copied into _lst_all.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Every row of the latest query as a _rec_kala, in query order. A list position here is what row
 * panels store in their tags as index + 1.
 */
public anywheresoftware.b4a.objects.collections.List _lst_all = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
/**
 * Time of the last _add_toplist run; _scvtext_position waits 1500 ms after it before adding rows
 * at the top again.
 */
public static long _lastadditemstime = 0L;
/**
 * Becomes true once _clear_top has removed rows from the top of the list; _add_toplist does
 * nothing until then.
 */
public static boolean _top_r_all = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
/**
 * Group code applied as a Gcod filter by _create_list; 0 means no group filter.
 */
public static int _current_group = 0;
/**
 * Index in _scvfilter of the highlighted group row, used to reset that row to white when another
 * group is picked.
 */
public static int _current_item = 0;
public static int _is_key = 0;
/**
 * The five image views and the five labels below form the five rows of the sidebar's filter panel.
 * Each image and its label carry the same tag, 0 to 4, and the tag alone picks the stock filter.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _b_mojood = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _b_kolie = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _b_kasri = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _b_sefr = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _b_manfi = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_mojood = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_kolie = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_kasri = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_sefr = null;
public anywheresoftware.b4a.objects.LabelWrapper _l_manfi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header_sub = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_top = null;
/**
 * Icons swapped onto _btn_menu_left: the menu icon when the search box is closed, the back icon
 * while it is open.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_menu_left = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_back_left = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
/**
 * Sliding sidebar built on _underactionbar. Its content panel holds the record list and the
 * dimming overlay; its side panel holds the top bar and the group, filter and sort panels.
 */
public solnoria.hesab.clsslidingsidebar _panelwithsidebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _underactionbar = null;
/**
 * Semi-transparent overlay over the list, shown while the sidebar is open. Its visibility is what
 * the back key and _lbl_header_click test to know whether the sidebar is open.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
/**
 * Resting left positions of _btn_menu_left: _bl1 with the sidebar closed, _bl2 with it open, 5 dip
 * further left. The animation end handlers apply them.
 */
public static float _bl1 = 0f;
public static float _bl2 = 0f;
public anywheresoftware.b4a.student.PersianDate _cur_date = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _sp_kind_sort = null;
/**
 * Sort field: 0 means no ORDER BY, 1 to 5 select the cases in _create_list. It is set from a
 * radio-button or label tag plus one.
 */
public static int _sort = 0;
/**
 * 1 while a text search is applied, 0 otherwise. The filter, group and sort handlers pass it to
 * _create_list so that changing one of those keeps the current search.
 */
public static int _is_search_all = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_left_filter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_left_sort = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_left_group = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Stock filter code, one of "ko", "mo", "ka", "se" or "ma" as matched in _create_list; "ko" adds
 * no condition.
 */
public static String _group_kala = "";
/**
 * " ASC " or " DESC ", appended right after the sort column; the leading space separates it from
 * the column name.
 */
public static String _k_sort = "";
/**
 * Text of the last search submitted from the keyboard's action key.
 */
public static String _s_search_all = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn_group = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_sort = null;
public anywheresoftware.b4a.objects.LabelWrapper _ch_code = null;
public anywheresoftware.b4a.objects.LabelWrapper _ch_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _ch_mogodi = null;
public anywheresoftware.b4a.objects.LabelWrapper _ch_vahed = null;
public anywheresoftware.b4a.objects.LabelWrapper _ch_ekh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title_sort = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_kind_sort = null;
/**
 * Five radio buttons of the sort panel, tagged 0 to 4 in the same order as the five ch_ labels, so
 * label and radio of one row yield the same _sort value.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r_code = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r_name = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r_mogodi = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r_vahed = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _r_ekh = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Popup menu opened by the right header button. _pnl_bg_menu, which covers the whole activity
 * behind it, receives touches outside the menu and closes it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg_menu = null;
/**
 * Y offset where the next popup menu row goes; _create_menu advances it, and the menu panel's
 * height is set from its final value.
 */
public static int _top_menu = 0;
/**
 * Touch state for the popup menu rows: position at touch down, rounded x at touch down and time of
 * the last move event that was not filtered out.
 */
public static float _startx = 0f;
public static float _starty = 0f;
public static float _lastx = 0f;
public static long _lastmove = 0L;
/**
 * References to other modules of the app. The code shown here uses _main, for its database _sql1,
 * and _main_menu and _setting as activities to start.
 */
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public solnoria.hesab.main _main = null;
public solnoria.hesab.setting _setting = null;
public solnoria.hesab.list_gardesh _list_gardesh = null;
public solnoria.hesab.contact_us _contact_us = null;
public solnoria.hesab.cheque_pay _cheque_pay = null;
public solnoria.hesab.cheque_receive _cheque_receive = null;
public solnoria.hesab.downloadservice _downloadservice = null;
public solnoria.hesab.info_customer _info_customer = null;
public solnoria.hesab.list_customer _list_customer = null;
public solnoria.hesab.login _login = null;
public solnoria.hesab.main_menu _main_menu = null;
public solnoria.hesab.mnumericupdown _mnumericupdown = null;
public solnoria.hesab.notify_cheque _notify_cheque = null;
public solnoria.hesab.notify_cheque_dar _notify_cheque_dar = null;
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;
public solnoria.hesab.raasgiri _raasgiri = null;
/**
 * One row of the kala and vahed join. _create_list fills it from cursor columns 0 to 8 in order
 * (id, Code, Gcod, Name, Mogod, V1, hadeaghalmogodi, the vahed name into n_vahed, EKH) and the two
 * price fields by column name.
 */
public static class _rec_kala{
public boolean IsInitialized;
public int id;
public int Code;
public int Gcod;
public String Name;
public double Mogod;
public double hadeaghalmogodi;
public int V1;
public String n_vahed;
public String EKH;
public double gheykh;
public double gheyf;
/**
 * Resets every field to 0 or an empty string and marks the record as initialized; _create_list
 * calls it before filling a record from the cursor.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
Code = 0;
Gcod = 0;
Name = "";
Mogod = 0;
hadeaghalmogodi = 0;
V1 = 0;
n_vahed = "";
EKH = "";
gheykh = 0;
gheyf = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Builds the whole screen in code, in this order: header, sidebar, the sidebar's top bar and three
 * stacked panels, group rows from g_kala, filter rows, hidden search box, sort panel and popup
 * menu. The first list is built by _create_list as soon as pnl_main exists. Positions are
 * fractions of parent sizes, so each parent is added and sized before children are placed in it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_top = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_sort = null;
// This local cursor hides the _cur field, so reading g_kala here does not touch the cursor
// _create_list uses.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
mostCurrent._ime.Initialize("IME");
// Starting state: no sort field, ascending direction, no stock filter ("ko") and no search, with
// _current_group left at 0 by _globals. The first list is therefore the whole table in database
// order.
_sort = (int) (0);
mostCurrent._k_sort = " ASC ";
mostCurrent._underactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._underactionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// _underactionbar starts below the header and fills the rest of the screen: on an activity 1000 px
// high the header takes 80 px and this panel the remaining 920 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._underactionbar.getObject()),(int) (0),(int) ((mostCurrent._activity.getHeight()*0.08)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._activity.getHeight()*0.08)));
mostCurrent._group_kala = "ko";
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) ((mostCurrent._activity.getHeight()*0.08)));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The sidebar is 220 dip wide, converted to pixels with DipToCurrent, and is built on
// _underactionbar so it stays below the header.
mostCurrent._panelwithsidebar._initialize(mostCurrent.activityBA,mostCurrent._underactionbar,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),(byte) (0),(byte) (1),(int) (200),(int) (100));
mostCurrent._panelwithsidebar._contentpanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelwithsidebar._sidebar().getObject())),"bg_pnl");
// The three callbacks are subs of this class: _menu_onfullyopen, _menu_onfullyclosed and
// _menu_onmove.
mostCurrent._panelwithsidebar._setonchangelisteners(getObject(),"Menu_onFullyOpen","Menu_onFullyClosed","Menu_onMove");
_is_search_all = (int) (0);
mostCurrent._s_search_all = "";
mostCurrent._bitm_menu_left.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_left.png");
mostCurrent._bitm_back_left.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back_left.png");
mostCurrent._typ_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf")));
mostCurrent._btn_menu_left.Initialize(mostCurrent.activityBA,"btn_menu_left");
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_left.png").getObject()));
mostCurrent._btn_menu_left.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// A negative left pushes the button slightly past the left edge: in a header 1000 px wide it
// starts at -18 px and is 80 px wide.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_left.getObject()),(int) (-(mostCurrent._pnl_header.getWidth()*0.018)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getWidth()*0.08)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._btn_menu_right.Initialize(mostCurrent.activityBA,"menu_right");
// The right button gets a pressed-state background from _setninepatchbutton instead of a single
// bitmap.
_setninepatchbutton(mostCurrent._btn_menu_right,"menu_right","menu_right_p");
mostCurrent._btn_menu_right.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_right.getObject()),(int) ((0.9*mostCurrent._pnl_header.getWidth())),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._btn_search.Initialize(mostCurrent.activityBA,"btn_search");
mostCurrent._btn_search.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._btn_search.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_search.getObject()),(int) ((0.8*mostCurrent._pnl_header.getWidth())),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
// The logo is three times as wide as it is tall, and the two title labels start right after its
// right edge.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) ((0.05*mostCurrent._pnl_header.getWidth())),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbl_header.setTextSize((float) (15));
mostCurrent._lbl_header.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_header.setText(BA.ObjectToCharSequence("کلیه کالاها"));
// The title takes the upper half of the header and the subtitle the band from 54% to 90%; both are
// 42% of the header wide.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._img_logo.getLeft()+mostCurrent._img_logo.getWidth()),(int) ((mostCurrent._pnl_header.getHeight()*0.05)),(int) ((mostCurrent._pnl_header.getWidth()*0.42)),(int) ((mostCurrent._pnl_header.getHeight()*0.5)));
mostCurrent._lbl_header_sub.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._lbl_header_sub.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header_sub.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbl_header_sub.setTextSize((float) (11));
mostCurrent._lbl_header_sub.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence("کلیه کالاها"));
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header_sub.getObject()),(int) (mostCurrent._img_logo.getLeft()+mostCurrent._img_logo.getWidth()),(int) ((mostCurrent._pnl_header.getHeight()*0.54)),(int) (((mostCurrent._pnl_header.getWidth())*0.42)),(int) ((mostCurrent._pnl_header.getHeight()*0.36)));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// pnl_main fills the sidebar's content panel, and _create_list sizes the list to pnl_main, so it
// has to be added before the call that follows.
mostCurrent._panelwithsidebar._contentpanel().AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._panelwithsidebar._contentpanel().getHeight());
_create_list((int) (0),mostCurrent._group_kala,_current_group,_sort);
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
// Added after pnl_main, pnl_bg lies above the list as the dimming overlay; it starts hidden.
mostCurrent._panelwithsidebar._contentpanel().AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._panelwithsidebar._contentpanel().getHeight());
mostCurrent._pnl_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (110),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top_r_all = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelwithsidebar._setopenclosebutton(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_header.getObject())));
mostCurrent._panelwithsidebar._setopenclosebutton(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbl_header_sub.getObject())));
mostCurrent._panelwithsidebar._setopenclosebutton(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_bg.getObject())));
// Taken after the button has been placed: with a left of -18 px and DipToCurrent(5) equal to 10
// px, _bl1 is -18 and _bl2 is -28.
_bl1 = (float) (mostCurrent._btn_menu_left.getLeft());
_bl2 = (float) (mostCurrent._btn_menu_left.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_pnl_top = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_top.Initialize(mostCurrent.activityBA,"pnl_top");
// The top bar takes 7% of the sidebar height. The group, filter and sort panels below it each take
// the remaining 93% at the same position, and the three top-bar buttons always leave exactly one
// of them visible.
mostCurrent._panelwithsidebar._sidebar().AddView((android.view.View)(_pnl_top.getObject()),(int) (0),(int) (0),mostCurrent._panelwithsidebar._sidebar().getWidth(),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.07)));
_pnl_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (130),(int) (170),(int) (210)));
mostCurrent._lbl_top.Initialize(mostCurrent.activityBA,"lbl_top");
_pnl_top.AddView((android.view.View)(mostCurrent._lbl_top.getObject()),(int) (0),(int) ((_pnl_top.getHeight()*0.005)),(int) ((_pnl_top.getWidth()*0.5)),(int) ((_pnl_top.getHeight()*0.98)));
mostCurrent._lbl_top.setText(BA.ObjectToCharSequence("گروه های کالا"));
mostCurrent._lbl_top.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_top.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lbl_top.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_top.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lbl_top.setTextSize((float) (11));
mostCurrent._btn_sort.Initialize(mostCurrent.activityBA,"btn_sort");
mostCurrent._btn_sort.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sort.png").getObject()));
mostCurrent._btn_sort.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Three square buttons, each 12% of the bar width (both sizes use the width), at 56%, 70% and 84%
// across: filter, sort and group.
_pnl_top.AddView((android.view.View)(mostCurrent._btn_sort.getObject()),(int) ((0.7*_pnl_top.getWidth())),(int) ((_pnl_top.getHeight()*0.15)),(int) ((_pnl_top.getWidth()*0.12)),(int) ((_pnl_top.getWidth()*0.12)));
mostCurrent._btn_group.Initialize(mostCurrent.activityBA,"btn_group");
mostCurrent._btn_group.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group.png").getObject()));
mostCurrent._btn_group.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnl_top.AddView((android.view.View)(mostCurrent._btn_group.getObject()),(int) ((0.84*_pnl_top.getWidth())),(int) ((_pnl_top.getHeight()*0.15)),(int) ((_pnl_top.getWidth()*0.12)),(int) ((_pnl_top.getWidth()*0.12)));
mostCurrent._btn_filter.Initialize(mostCurrent.activityBA,"btn_filter");
mostCurrent._btn_filter.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"group_filter.png").getObject()));
mostCurrent._btn_filter.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pnl_top.AddView((android.view.View)(mostCurrent._btn_filter.getObject()),(int) ((0.56*_pnl_top.getWidth())),(int) ((_pnl_top.getHeight()*0.15)),(int) ((_pnl_top.getWidth()*0.12)),(int) ((_pnl_top.getWidth()*0.12)));
mostCurrent._pnl_left_sort.Initialize(mostCurrent.activityBA,"pnl_left_sort");
mostCurrent._pnl_left_sort.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panelwithsidebar._sidebar().AddView((android.view.View)(mostCurrent._pnl_left_sort.getObject()),(int) (0),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.07)),mostCurrent._panelwithsidebar._sidebar().getWidth(),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.93)));
mostCurrent._pnl_left_sort.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_group.Initialize(mostCurrent.activityBA,"pnl_left_group");
mostCurrent._pnl_left_group.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panelwithsidebar._sidebar().AddView((android.view.View)(mostCurrent._pnl_left_group.getObject()),(int) (0),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.07)),mostCurrent._panelwithsidebar._sidebar().getWidth(),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.93)));
// The group panel is the one visible at start, matching the top label's text set above.
mostCurrent._pnl_left_group.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scvfilter._initialize(mostCurrent.activityBA,getObject(),"scvfilter",(int) (230),(int) (230),(int) (230));
mostCurrent._pnl_left_group.AddView((android.view.View)(mostCurrent._scvfilter._asview().getObject()),(int) (0),(int) (0),mostCurrent._pnl_left_group.getWidth(),mostCurrent._pnl_left_group.getHeight());
mostCurrent._pnl_left_filter.Initialize(mostCurrent.activityBA,"pnl_left_filter");
mostCurrent._pnl_left_filter.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._panelwithsidebar._sidebar().AddView((android.view.View)(mostCurrent._pnl_left_filter.getObject()),(int) (0),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.07)),mostCurrent._panelwithsidebar._sidebar().getWidth(),(int) ((mostCurrent._panelwithsidebar._sidebar().getHeight()*0.93)));
mostCurrent._pnl_left_filter.setVisible(anywheresoftware.b4a.keywords.Common.False);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Group rows are read in Code order and each becomes a row in _scvfilter through _create_group.
// With an empty g_kala the loop limit is -1 and no row is made.
_cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT code,name FROM g_kala order by Code"));
{
final int step158 = 1;
final int limit158 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0) ; (step158 > 0 && _i <= limit158) || (step158 < 0 && _i >= limit158); _i = ((int)(0 + _i + step158))) {
_cur.setPosition(_i);
_create_group(_cur.GetInt2((int) (0)),_cur.GetString2((int) (1)));
 }
};
_cur.Close();
mostCurrent._l_kolie.Initialize(mostCurrent.activityBA,"l_kolie");
mostCurrent._l_kolie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l_kolie.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._l_kolie.setTextSize((float) (14));
mostCurrent._l_kolie.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// Tags 0 to 4 on the labels and the images pick the stock filter in the click handlers. All five
// labels raise l_kolie events and all five images raise b_kolie events, so one handler serves each
// kind.
mostCurrent._l_kolie.setTag((Object)(0));
mostCurrent._l_kolie.setText(BA.ObjectToCharSequence("  کلیه کالاها"));
// Only the first row starts highlighted, matching _group_kala = "ko".
mostCurrent._l_kolie.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._l_mojood.Initialize(mostCurrent.activityBA,"l_kolie");
mostCurrent._l_mojood.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l_mojood.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._l_mojood.setTextSize((float) (14));
mostCurrent._l_mojood.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._l_mojood.setTag((Object)(1));
mostCurrent._l_mojood.setText(BA.ObjectToCharSequence("  کالاهای موجود"));
mostCurrent._l_kasri.Initialize(mostCurrent.activityBA,"l_kolie");
mostCurrent._l_kasri.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l_kasri.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._l_kasri.setTextSize((float) (14));
mostCurrent._l_kasri.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._l_kasri.setTag((Object)(2));
mostCurrent._l_kasri.setText(BA.ObjectToCharSequence("  کالاهای کسری"));
mostCurrent._l_sefr.Initialize(mostCurrent.activityBA,"l_kolie");
mostCurrent._l_sefr.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l_sefr.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._l_sefr.setTextSize((float) (14));
mostCurrent._l_sefr.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._l_sefr.setTag((Object)(3));
mostCurrent._l_sefr.setText(BA.ObjectToCharSequence("  کالاهای موجودی صفر"));
mostCurrent._l_manfi.Initialize(mostCurrent.activityBA,"l_kolie");
mostCurrent._l_manfi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._l_manfi.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._l_manfi.setTextSize((float) (14));
mostCurrent._l_manfi.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._l_manfi.setTag((Object)(4));
mostCurrent._l_manfi.setText(BA.ObjectToCharSequence("  کالاهای موجودی منفی"));
mostCurrent._b_kolie.Initialize(mostCurrent.activityBA,"b_kolie");
mostCurrent._b_mojood.Initialize(mostCurrent.activityBA,"b_kolie");
mostCurrent._b_kasri.Initialize(mostCurrent.activityBA,"b_kolie");
mostCurrent._b_sefr.Initialize(mostCurrent.activityBA,"b_kolie");
mostCurrent._b_manfi.Initialize(mostCurrent.activityBA,"b_kolie");
mostCurrent._b_kolie.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"aval_dore.png").getObject()));
mostCurrent._b_kolie.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._b_kolie.setTag((Object)(0));
mostCurrent._b_mojood.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mojood.png").getObject()));
mostCurrent._b_mojood.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._b_mojood.setTag((Object)(1));
mostCurrent._b_kasri.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"jaryan_vosool.png").getObject()));
mostCurrent._b_kasri.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._b_kasri.setTag((Object)(2));
mostCurrent._b_sefr.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"naghdi.png").getObject()));
mostCurrent._b_sefr.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._b_sefr.setTag((Object)(3));
mostCurrent._b_manfi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"kolie.png").getObject()));
mostCurrent._b_manfi.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._b_manfi.setTag((Object)(4));
// Each filter row puts a square icon, 18% of the panel width, at 80% across and its label from 1%
// to 81%; the rows start at 2%, 11%, 20%, 29% and 38% of the panel height.
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._b_kolie.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.02)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._l_kolie.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.02)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._b_mojood.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.11)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._l_mojood.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.11)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._b_kasri.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.2)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._l_kasri.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.2)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._b_sefr.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.29)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._l_sefr.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.29)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._b_manfi.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.38)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._pnl_left_filter.AddView((android.view.View)(mostCurrent._l_manfi.getObject()),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_filter.getHeight()*0.38)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_filter.getWidth()*0.18)));
mostCurrent._edt_search.Initialize(mostCurrent.activityBA,"edt_search");
mostCurrent._edt_search.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edt_search.setHint("جستجو");
mostCurrent._edt_search.setTextSize((float) (15));
mostCurrent._edt_search.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The search box gets its nine-patch background before it is added to the header; it stays hidden
// until _btn_search_click.
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_search.getObject())),"edt_search");
// The search box starts just after the logo (6% of the header width plus the logo width) and spans
// 62% of the header width.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._edt_search.getObject()),(int) (((0.06*mostCurrent._pnl_header.getWidth())+mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.13)),(int) ((mostCurrent._pnl_header.getWidth()*0.62)),(int) ((mostCurrent._pnl_header.getHeight()*0.74)));
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The sort labels share the event name ch_code and carry tags 0 to 4; like the radio buttons, a
// tag gives _sort = tag + 1.
mostCurrent._ch_code.Initialize(mostCurrent.activityBA,"ch_code");
mostCurrent._ch_code.setTag((Object)(0));
mostCurrent._ch_code.setText(BA.ObjectToCharSequence("کد کالا"));
mostCurrent._ch_code.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ch_code.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._ch_code.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ch_name.Initialize(mostCurrent.activityBA,"ch_code");
mostCurrent._ch_name.setTag((Object)(1));
mostCurrent._ch_name.setText(BA.ObjectToCharSequence("نام کالا"));
mostCurrent._ch_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ch_name.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._ch_name.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ch_ekh.Initialize(mostCurrent.activityBA,"ch_code");
mostCurrent._ch_ekh.setTag((Object)(2));
mostCurrent._ch_ekh.setText(BA.ObjectToCharSequence("نام اختصاری"));
mostCurrent._ch_ekh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ch_ekh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._ch_ekh.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ch_mogodi.Initialize(mostCurrent.activityBA,"ch_code");
mostCurrent._ch_mogodi.setTag((Object)(3));
mostCurrent._ch_mogodi.setText(BA.ObjectToCharSequence("موجودی"));
mostCurrent._ch_mogodi.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ch_mogodi.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._ch_mogodi.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._ch_vahed.Initialize(mostCurrent.activityBA,"ch_code");
mostCurrent._ch_vahed.setTag((Object)(4));
mostCurrent._ch_vahed.setText(BA.ObjectToCharSequence("واحد کالا"));
mostCurrent._ch_vahed.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._ch_vahed.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._ch_vahed.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._r_code.Initialize(mostCurrent.activityBA,"r_code");
mostCurrent._r_code.setTag((Object)(0));
mostCurrent._r_name.Initialize(mostCurrent.activityBA,"r_code");
mostCurrent._r_name.setTag((Object)(1));
mostCurrent._r_ekh.Initialize(mostCurrent.activityBA,"r_code");
mostCurrent._r_ekh.setTag((Object)(2));
mostCurrent._r_mogodi.Initialize(mostCurrent.activityBA,"r_code");
mostCurrent._r_mogodi.setTag((Object)(3));
mostCurrent._r_vahed.Initialize(mostCurrent.activityBA,"r_code");
mostCurrent._r_vahed.setTag((Object)(4));
// Sort rows sit at 11%, 20%, 29%, 38% and 47% of the panel height, each with the label over the
// left 80% and the radio button at 82%.
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._ch_code.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.11)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._r_code.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.82)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.11)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._ch_name.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.2)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._r_name.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.82)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.2)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._ch_ekh.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.29)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._r_ekh.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.82)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.29)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._ch_mogodi.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.38)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._r_mogodi.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.82)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.38)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._ch_vahed.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.01)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.47)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.8)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._r_vahed.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.82)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.47)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.17)));
mostCurrent._lbl_title_sort.Initialize(mostCurrent.activityBA,"lbl_title_sort");
mostCurrent._pnl_left_sort.AddView((android.view.View)(mostCurrent._lbl_title_sort.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.02)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.02)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.96)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
mostCurrent._lbl_title_sort.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_title_sort.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_title_sort.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_title_sort.setTextSize((float) (14));
mostCurrent._lbl_title_sort.setText(BA.ObjectToCharSequence("مرتب بر اساس ..."));
mostCurrent._lbl_title_sort.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_pnl_sort = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_sort.Initialize(mostCurrent.activityBA,"pnl_sort");
// pnl_sort sits one row below the last sort row: its top is 47% of the panel height plus one row
// height, 18% of the panel width.
mostCurrent._pnl_left_sort.AddView((android.view.View)(_pnl_sort.getObject()),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.02)),(int) ((mostCurrent._pnl_left_sort.getHeight()*0.47+mostCurrent._pnl_left_sort.getWidth()*0.18)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.96)),(int) ((mostCurrent._pnl_left_sort.getWidth()*0.18)));
_pnl_sort.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lbl_kind_sort.Initialize(mostCurrent.activityBA,"lbl_kind_sort");
_pnl_sort.AddView((android.view.View)(mostCurrent._lbl_kind_sort.getObject()),(int) ((_pnl_sort.getWidth()*0.5)),(int) ((_pnl_sort.getHeight()*0.01)),(int) ((_pnl_sort.getWidth()*0.48)),(int) ((_pnl_sort.getHeight()*0.98)));
mostCurrent._lbl_kind_sort.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_kind_sort.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_kind_sort.setTextSize((float) (12));
mostCurrent._lbl_kind_sort.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_kind_sort.setText(BA.ObjectToCharSequence("نوع مرتب سازی"));
mostCurrent._sp_kind_sort.Initialize(mostCurrent.activityBA,"sp_kind_sort");
// Spinner position 0 selects " ASC " and any other position " DESC " in _sp_kind_sort_itemclick.
mostCurrent._sp_kind_sort.Add("صعودی");
mostCurrent._sp_kind_sort.Add("نزولی");
mostCurrent._sp_kind_sort.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sp_kind_sort.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._sp_kind_sort.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._sp_kind_sort.setTextSize((float) (13));
_pnl_sort.AddView((android.view.View)(mostCurrent._sp_kind_sort.getObject()),(int) ((_pnl_sort.getWidth()*0.05)),(int) ((_pnl_sort.getHeight()*0.05)),(int) ((_pnl_sort.getWidth()*0.44)),(int) ((_pnl_sort.getHeight()*0.9)));
_is_key = (int) (0);
mostCurrent._pnl_bg_menu.Initialize(mostCurrent.activityBA,"pnl_bg_menu");
// The popup backdrop is added after the other views and covers the whole activity, transparent and
// hidden; the menu panel added next sits above it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg_menu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg_menu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.Initialize(mostCurrent.activityBA,"pnl_menu_header");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu_header.getObject()),(int) ((mostCurrent._activity.getWidth()*0.5)),(int) ((mostCurrent._activity.getHeight()*0.084)),(int) ((mostCurrent._activity.getWidth()*0.51)),(int) ((mostCurrent._activity.getHeight()*0.42)));
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_menu_header.getObject())),"menu_bg1");
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Two rows, only the first followed by a divider: 45 + 1 + 45 dip, so _top_menu ends at 91 dip and
// the panel height becomes 100 dip.
_create_menu((int) (1),"صفحه اصلی",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (2),"تنظیمات",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setHeight((int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
return "";
}
/**
 * The back key closes the innermost open layer, in this order: search box, popup menu, sidebar;
 * with none open it starts main_menu and finishes this activity. True is returned for every back
 * press, so HandleKeyDelayed treats it as consumed; other keys return false and get default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._edt_search.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_btn_menu_left_click();
 }else if(mostCurrent._pnl_bg_menu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// The IsInitialized check covers a back press that arrives before activity_create has initialized
// pnl_bg; such a press is consumed and does nothing.
if (mostCurrent._pnl_bg.IsInitialized()) { 
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelwithsidebar._closesidebar();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main_menu.getObject()));
mostCurrent._activity.Finish();
 };
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * No work is done on pause or resume; the list and all state stay in the fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Restores up to 30 records above the first shown row after _clear_top removed them, then removes
 * as many rows from the bottom so the list keeps its size. For example, a first panel tag of -51
 * gives _start1 = 50, the loop adds records 49 down to 20, then 30 bottom rows are removed and the
 * view jumps to item 30, the row that was first before.
 */
public static String  _add_toplist(int _r) throws Exception{
_rec_kala _record = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _ent = 0;
int _start1 = 0;
_record = new _rec_kala();
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_ent = 0;
_start1 = 0;
// Only runs once _clear_top has removed rows; before that, the first row is already record 0.
if (_top_r_all==anywheresoftware.b4a.keywords.Common.True) { 
// panel tags hold +/-(index + 1), so |tag| - 1 is the index of the first shown record
_start1 = (int) ((anywheresoftware.b4a.keywords.Common.Abs(BA.ObjectToNumber(mostCurrent._scvtext._getpanel((int) (0)).getTag()))-1));
// _ent is the last value the loop counts down to: fewer than 30 hidden records restore all of them
// (a _start1 of 10 adds records 9 down to 0), otherwise exactly 30. A _start1 of 0 makes the loop
// run zero times.
if (_start1<30) { 
_ent = (int) (1);
 }else {
_ent = (int) (_start1-30+1);
 };
{
final int step20 = -1;
final int limit20 = _ent;
// Counting down while each call inserts at the top leaves the restored rows in list order, the
// lowest index first.
for (int _i1 = _start1 ; (step20 > 0 && _i1 <= limit20) || (step20 < 0 && _i1 >= limit20) ; _i1 = ((int)(0 + _i1 + step20))) {
_record = (_rec_kala)(mostCurrent._lst_all.Get((int) (_i1-1)));
// _create_panel_top gets index i1 - 1, so its tag becomes that index + 1 with the same sign rule
// as _create_panel.
_create_panel_top(_record,(int) (_i1-1));
 }
};
// This timestamp keeps _scvtext_position from calling again within the next 1500 ms.
_lastadditemstime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Each bottom row removed lowers _offset_all by one, so _scvtext_position renders those records
// again when scrolling down. Jumping to item 30, or to _start1 when fewer rows were added, shows
// the row that was first before the insert.
if (_start1>30) { 
{
final int step31 = 1;
final int limit31 = (int) (30);
for (int _i = (int) (1) ; (step31 > 0 && _i <= limit31) || (step31 < 0 && _i >= limit31); _i = ((int)(0 + _i + step31))) {
mostCurrent._scvtext._removeat((int) (mostCurrent._scvtext._getsize()-1));
_offset_all = (int) (_offset_all-1);
 }
};
mostCurrent._scvtext._jumptoitem((int) (30));
 }else {
{
final int step41 = 1;
final int limit41 = _start1;
for (int _i = (int) (1) ; (step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41); _i = ((int)(0 + _i + step41))) {
mostCurrent._scvtext._removeat((int) (mostCurrent._scvtext._getsize()-1));
_offset_all = (int) (_offset_all-1);
 }
};
mostCurrent._scvtext._jumptoitem(_start1);
 };
 };
return "";
}
/**
 * A translate animation only moves the drawing of a view, so when it ends the button's real left
 * is set to the spot where the animation finished.
 */
public static String  _animation_animationend() throws Exception{
mostCurrent._btn_menu_left.setLeft((int) (_bl2));
return "";
}
public static String  _animation1_animationend() throws Exception{
mostCurrent._btn_menu_left.setLeft((int) (_bl1));
return "";
}
/**
 * Starts the resumable sub: its first steps run at once, and the rest runs after the Sleep.
 */
public static void  _b_kolie_click() throws Exception{
ResumableSub_b_kolie_click rsub = new ResumableSub_b_kolie_click(null);
rsub.resume(processBA, null);
}
/**
 * Handler for the five filter images, written as a resumable state machine: each case is one step,
 * state names the next step, and -1 ends it. The Sleep in step 12 returns to the caller and
 * resumes in step 13 after 150 ms.
 */
public static class ResumableSub_b_kolie_click extends BA.ResumableSub {
/**
 * The launcher always passes null as parent. Every read through it (parent.mostCurrent,
 * parent._sort, parent._current_group, parent._is_search_all) is of a static field, which Java
 * resolves by type, so the null reference never throws. Reading an instance member through parent
 * would throw.
 */
public ResumableSub_b_kolie_click(list_kala parent) {
this.parent = parent;
}
list_kala parent;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the image view that raised the click; its tag, 0 to 4, picks the filter.
_img.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// All five labels lose their highlight first, so exactly one ends up highlighted.
parent.mostCurrent._l_kolie.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_mojood.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_kasri.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_sefr.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_manfi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) break;

case 1:
this.state = 12;
// state is set to 12 before the switch, so a tag outside 0 to 4 goes straight to the pause without
// changing the filter.
switch (BA.switchObjectToInt(_img.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
case 2: {
this.state = 7;
break; }
case 3: {
this.state = 9;
break; }
case 4: {
this.state = 11;
break; }
}
if (true) break;

case 3:
this.state = 12;
parent.mostCurrent._l_kolie.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ko";
// The subtitle in the header shows the text of the label next to the chosen image.
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(parent.mostCurrent._l_kolie.getText()));
if (true) break;

case 5:
this.state = 12;
parent.mostCurrent._l_mojood.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "mo";
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(parent.mostCurrent._l_mojood.getText()));
if (true) break;

case 7:
this.state = 12;
parent.mostCurrent._l_kasri.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ka";
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(parent.mostCurrent._l_kasri.getText()));
if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._l_sefr.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "se";
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(parent.mostCurrent._l_sefr.getText()));
if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._l_manfi.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ma";
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(parent.mostCurrent._l_manfi.getText()));
if (true) break;

case 12:
this.state = -1;
// Sleep schedules this object to resume after 150 ms. state is set to 13 after the call so the
// resumed run continues with the rebuild, and the return hands the main thread back in between.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (150));
this.state = 13;
return;

case 13:
this.state = -1;
// The rebuild keeps any active search, group and sort; only the stock filter has changed. The
// sidebar closes afterwards.
_create_list(parent._is_search_all,parent.mostCurrent._group_kala,parent._current_group,parent._sort);
parent.mostCurrent._panelwithsidebar._closesidebar();
if (true) break;

            }
        }
    }
}
/**
 * Shows the filter panel, hides the sort and group panels, changes the top label and fades the
 * filter panel in over 200 ms.
 */
public static String  _btn_filter_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_left_sort.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_group.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_filter.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_top.setText(BA.ObjectToCharSequence("گروه بندی کالاها"));
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_left_filter.getObject()));
return "";
}
/**
 * Shows the group panel, hides the other two, restores the top label text set in activity_create
 * and fades the panel in over 200 ms.
 */
public static String  _btn_group_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_left_sort.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_filter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_group.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_top.setText(BA.ObjectToCharSequence("گروه های کالا"));
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_left_group.getObject()));
return "";
}
/**
 * With the search bar open, this acts as its back button: it closes the search and rebuilds the
 * list without the text filter instead of toggling the sidebar. In both cases the header buttons
 * and labels are restored afterwards.
 */
public static String  _btn_menu_left_click() throws Exception{
// The keyboard is hidden first, whichever mode the button is in.
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._edt_search.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_menu_left.getObject()));
_is_search_all = (int) (0);
mostCurrent._s_search_all = "";
// Rebuilds without the text filter but keeps the current stock filter, group and sort.
_create_list((int) (0),mostCurrent._group_kala,_current_group,_sort);
 }else {
// Without an open search box the button toggles the sidebar.
if (mostCurrent._panelwithsidebar._issidebarvisible()) { 
mostCurrent._panelwithsidebar._closesidebar();
 }else {
mostCurrent._panelwithsidebar._opensidebar();
 };
 };
mostCurrent._btn_menu_right.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_header_sub.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the search box over the header titles, shows the keyboard and turns the left button into a
 * back button. The search only runs when the keyboard's action key raises _ime_handleaction.
 */
public static String  _btn_search_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
// The box is cleared each time it opens, so a new search starts empty.
mostCurrent._edt_search.setText(BA.ObjectToCharSequence(""));
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_menu_right.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_header_sub.setVisible(anywheresoftware.b4a.keywords.Common.False);
_a.InitializeScale(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-100));
_a.setDuration((long) (50));
_a.Start((android.view.View)(mostCurrent._edt_search.getObject()));
// The IME object is initialized again and bound to the search box so that its action key raises
// IME_HandleAction.
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._edt_search.getObject()),mostCurrent.activityBA);
// The action key is set to Go before the keyboard is shown.
_forcenext(mostCurrent._edt_search);
mostCurrent._ime.ShowKeyboard((android.view.View)(mostCurrent._edt_search.getObject()));
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_back_left.getObject()));
return "";
}
/**
 * Shows the sort panel, hides the filter and group panels, changes the top label and fades the
 * sort panel in over 200 ms.
 */
public static String  _btn_sort_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_left_filter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_left_sort.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_left_group.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_top.setText(BA.ObjectToCharSequence("مرتب سازی"));
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_left_sort.getObject()));
return "";
}
/**
 * Tapping a sort label checks the radio button of its row and applies the same sort as tapping
 * that radio button.
 */
public static void  _ch_code_click() throws Exception{
ResumableSub_ch_code_click rsub = new ResumableSub_ch_code_click(null);
rsub.resume(processBA, null);
}
/**
 * Same state-machine layout as the other resumable subs: the tag picks which radio button to
 * check, the sort is set, and after a 200 ms Sleep the list is rebuilt and the sidebar closed.
 */
public static class ResumableSub_ch_code_click extends BA.ResumableSub {
public ResumableSub_ch_code_click(list_kala parent) {
this.parent = parent;
}
list_kala parent;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
if (true) break;

case 1:
this.state = 12;
switch (BA.switchObjectToInt(_lbl.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
case 2: {
this.state = 7;
break; }
case 3: {
this.state = 9;
break; }
case 4: {
this.state = 11;
break; }
}
if (true) break;

case 3:
this.state = 12;
parent.mostCurrent._r_code.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 5:
this.state = 12;
parent.mostCurrent._r_name.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 7:
this.state = 12;
parent.mostCurrent._r_ekh.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._r_mogodi.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._r_vahed.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 12:
this.state = 13;
// tag + 1: the code label (tag 0) gives _sort 1 and the unit label (tag 4) gives 5. state 19 is
// only a resume point that leads on to step 13.
parent._sort = (int) (BA.ObjectToNumber(_lbl.getTag())+1);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (200));
this.state = 19;
return;

case 19:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
// The current search flag is passed on, so an applied text search stays in force under the new
// sort.
if (parent._is_search_all==0) { 
this.state = 15;
}else {
this.state = 17;
}
if (true) break;

case 15:
this.state = 18;
_create_list((int) (0),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 17:
this.state = 18;
_create_list((int) (1),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 18:
this.state = -1;
parent.mostCurrent._panelwithsidebar._closesidebar();
if (true) break;

            }
        }
    }
}
/**
 * Keeps the list from growing without limit: once it holds more than 180 panels, the first 30 are
 * removed and the view jumps to an item counted from the end. _tedad is how many rows fit in
 * pnl_main; with pnl_main 1600 px and rows 200 px it is 8, so a list of 185 shrinks to 155 and
 * jumps to item 155 - 38 = 117.
 */
public static String  _clear_top() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _tedad = 0;
int _i = 0;
if (mostCurrent._scvtext._getsize()>180) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_pnl = mostCurrent._scvtext._getpanel((int) (0));
_tedad = (int) (mostCurrent._pnl_main.getHeight()/(double)_pnl.getHeight());
{
final int step4 = 1;
final int limit4 = (int) (29);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
mostCurrent._scvtext._removeat((int) (0));
 }
};
mostCurrent._scvtext._jumptoitem((int) (mostCurrent._scvtext._getsize()-(_tedad+30)));
// Records that rows are now missing above the first panel, which enables _add_toplist.
_top_r_all = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Adds one 50-dip row for a group to _scvfilter. The group code goes into the tag of both the
 * panel and its label, where _pnl_g_click reads it back; the row for code 0 starts highlighted.
 */
public static String  _create_group(int _code,String _name) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_g");
_lbl.Initialize(mostCurrent.activityBA,"lbl");
// The panel is added to the list before its label, because the list gives the panel its size and
// the label takes that size.
mostCurrent._scvfilter._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),"");
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_pnl.getWidth(),_pnl.getHeight());
if (_code==0) { 
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }else {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_pnl.setTag((Object)(_code));
_lbl.setTag((Object)(_code));
// Three spaces (Chr(32)) are put in front of the name.
_lbl.setText(BA.ObjectToCharSequence(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (32)))+_name));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (14));
_lbl.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Rebuilds the record list from the database. _search 1 filters by the search box text, _g is the
 * stock filter code, _item the group code (0 means any) and _s the sort field (0 means none). It
 * recreates the list view, probes for the price columns, runs one of eight queries, copies all
 * rows into _lst_all and renders at most 31 of them.
 */
public static String  _create_list(int _search,String _g,int _item,int _s) throws Exception{
String _txt = "";
String _orderby = "";
String _where = "";
String _gey = "";
int _i = 0;
_rec_kala _record = null;
int _end = 0;
if (_search==1) { 
// The pattern is the edit box's current text wrapped in %, used for all three LIKE parameters:
// "ab" matches any record whose name, unit name or EKH contains "ab".
_txt = "%"+mostCurrent._edt_search.getText()+"%";
 };
_orderby = "";
_where = "";
// An _s of 0 or anything outside 1 to 5 leaves _orderby empty, so rows come in database order. _s
// 2 with " DESC " gives " order by Kala.Name DESC ".
switch (_s) {
case 1: {
_orderby = " order by Kala.Code"+mostCurrent._k_sort;
 break; }
case 2: {
_orderby = " order by Kala.Name"+mostCurrent._k_sort;
 break; }
case 3: {
_orderby = " order by Kala.EKH"+mostCurrent._k_sort;
 break; }
case 4: {
_orderby = " order by Mogod"+mostCurrent._k_sort;
 break; }
case 5: {
_orderby = " order by Vahed.Name"+mostCurrent._k_sort;
 break; }
}
;
// _where stays empty for "ko" or any unknown code; the other codes compare Mogod with 0 or with
// hadeaghalmogodi.
switch (BA.switchObjectToInt(_g,"ko","mo","ka","se","ma")) {
case 0: {
_where = "";
 break; }
case 1: {
_where = " mogod > 0";
 break; }
case 2: {
_where = " mogod < hadeaghalmogodi";
 break; }
case 3: {
_where = " mogod = 0";
 break; }
case 4: {
_where = " mogod < 0 ";
 break; }
}
;
// Removing all views drops the old list; _scvtext is initialized again and sized to pnl_main, so
// each call starts from an empty list.
mostCurrent._pnl_main.RemoveAllViews();
mostCurrent._scvtext._initialize(mostCurrent.activityBA,getObject(),"scvText",(int) (200),(int) (200),(int) (200));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._scvtext._asview().getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
// the price columns only exist in newer databases
try {
// This probe only has to succeed; its cursor is closed at once. If it throws, the error is logged
// and _gey stays empty, so the select lists no price columns.
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery("select kala.gey,kala.geyk from kala "));
mostCurrent._cur.Close();
_gey = ",kala.gey,kala.geyk";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("229818928",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_gey = "";
 };
// Eight query variants: search on or off, group filter on or off, stock condition present or not.
// The group code is concatenated as a number while the search text is bound as parameters; _item 3
// with "mo" yields "where Gcod=3 and  mogod > 0" followed by the order clause.
if (_search==0) { 
if (_item!=0) { 
if ((_where).equals("") == false) { 
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where Gcod="+BA.NumberToString(_item)+" and "+_where+_orderby));
 }else {
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where Gcod="+BA.NumberToString(_item)+_orderby));
 };
 }else {
if ((_where).equals("") == false) { 
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery("SELECT id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code  where "+_where+_orderby));
 }else {
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code "+_orderby));
 };
 };
 }else {
if (_item!=0) { 
if ((_where).equals("") == false) { 
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where (Kala.Name like ? or Vahed.Name like ? or Kala.EKH like ?) and Gcod="+BA.NumberToString(_item)+" and "+_where+_orderby,new String[]{_txt,_txt,_txt}));
 }else {
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where (Kala.Name like ? or Vahed.Name like ? or Kala.EKH like ?) and Gcod="+BA.NumberToString(_item)+_orderby,new String[]{_txt,_txt,_txt}));
 };
 }else {
if ((_where).equals("") == false) { 
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where (Kala.Name like ? or Vahed.Name like ? or Kala.EKH like ?) and "+_where+_orderby,new String[]{_txt,_txt,_txt}));
 }else {
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("select id,kala.Code,Gcod,kala.Name,Mogod,V1,hadeaghalmogodi,Vahed.Name,EKH"+_gey+" from kala inner join vahed on kala.V1=vahed.Code where (Kala.Name like ? or Vahed.Name like ? or Kala.EKH like ?) "+_orderby,new String[]{_txt,_txt,_txt}));
 };
 };
 };
// Every matching row is loaded into memory; only the panels are created page by page.
_count_row_all = mostCurrent._cur.getRowCount();
mostCurrent._lst_all.Initialize();
{
final int step114 = 1;
final int limit114 = (int) (_count_row_all-1);
for (_i = (int) (0) ; (step114 > 0 && _i <= limit114) || (step114 < 0 && _i >= limit114); _i = ((int)(0 + _i + step114))) {
mostCurrent._cur.setPosition(_i);
_record = new _rec_kala();
_record.Initialize();
_record.id = mostCurrent._cur.GetInt2((int) (0));
_record.Code = mostCurrent._cur.GetInt2((int) (1));
_record.Gcod = mostCurrent._cur.GetInt2((int) (2));
_record.Name = mostCurrent._cur.GetString2((int) (3));
_record.Mogod = mostCurrent._cur.GetDouble2((int) (4));
_record.V1 = mostCurrent._cur.GetInt2((int) (5));
_record.hadeaghalmogodi = mostCurrent._cur.GetDouble2((int) (6));
_record.n_vahed = mostCurrent._cur.GetString2((int) (7));
_record.EKH = mostCurrent._cur.GetString2((int) (8));
// The prices are read by column name; when the probe failed those columns are not in the query,
// and the caught exception leaves both prices at 0.
try {
_record.gheyf = mostCurrent._cur.GetDouble("gey");
_record.gheykh = mostCurrent._cur.GetDouble("geyk");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_record.gheyf = 0;
_record.gheykh = 0;
 };
mostCurrent._lst_all.Add((Object)(_record));
 }
};
// _end is the last index rendered now: 30 when there are more than 30 rows (31 panels), otherwise
// _count_row_all - 1. Twelve rows give indices 0 to 11, and an empty result gives -1, so no panel
// is made.
_end = 0;
if (_count_row_all>30) { 
_end = (int) (30);
 }else {
_end = (int) (_count_row_all-1);
 };
// The cursor is closed once its rows are copied; paging reads only _lst_all from here on.
mostCurrent._cur.Close();
{
final int step138 = 1;
final int limit138 = _end;
for (_i = (int) (0) ; (step138 > 0 && _i <= limit138) || (step138 < 0 && _i >= limit138); _i = ((int)(0 + _i + step138))) {
_record = (_rec_kala)(mostCurrent._lst_all.Get(_i));
_create_panel(_record,_i);
 }
};
// With 100 rows _offset_all becomes 31; with 12 rows it becomes 12, equal to _count_row_all, so
// _scvtext_position loads nothing more.
_offset_all = (int) (_end+1);
return "";
}
/**
 * Appends one 45-dip row at _top_menu, tagged for _pnl_m_touch, and, when _l is true, a 1-dip gray
 * divider below it. _top_menu advances past both, so calls have to be made in display order.
 */
public static String  _create_menu(int _tag,String _txt,boolean _l) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_m = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_l = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_m = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _f = null;
_pnl_m = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_l = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_m = new anywheresoftware.b4a.objects.LabelWrapper();
_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pnl_m.Initialize(mostCurrent.activityBA,"pnl_m");
_pnl_m.setTag((Object)(_tag));
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_m.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lbl_m.Initialize(mostCurrent.activityBA,"lbl_m");
// The label covers 90% of the row width, starting at its left edge.
_pnl_m.AddView((android.view.View)(_lbl_m.getObject()),(int) (0),(int) (0),(int) ((_pnl_m.getWidth()*0.9)),_pnl_m.getHeight());
_lbl_m.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl_m.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_m.setTextSize((float) (14));
_lbl_m.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_m.setText(BA.ObjectToCharSequence(_txt));
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// The divider is placed at the already advanced _top_menu, directly under the row just added.
if (_l==anywheresoftware.b4a.keywords.Common.True) { 
_pnl_l.Initialize(mostCurrent.activityBA,"pnl_l");
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_l.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnl_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * Builds one 100-dip row for the record at list index _i and appends it at the bottom of _scvtext:
 * code, name, EKH, two prices and the stock with its unit.
 */
public static String  _create_panel(_rec_kala _record,int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _code = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _ekh = null;
anywheresoftware.b4a.objects.LabelWrapper _n_ekh = null;
anywheresoftware.b4a.objects.LabelWrapper _gey = null;
anywheresoftware.b4a.objects.LabelWrapper _ngey = null;
anywheresoftware.b4a.objects.LabelWrapper _gey_k = null;
anywheresoftware.b4a.objects.LabelWrapper _mogod = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
// The row is added to the list before its children, because the child positions are fractions of
// the row's size.
mostCurrent._scvtext._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"");
// tags hold the list position, index + 1; odd rows store it negated, so the tag sign also marks
// the row background
if (_i%2==1) { 
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl");
_pnl.setTag((Object)(-(_i+1)));
 }else {
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl1");
_pnl.setTag((Object)(_i+1));
 };
_code = new anywheresoftware.b4a.objects.LabelWrapper();
_code.Initialize(mostCurrent.activityBA,"code");
_code.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_code.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_code.setTextSize((float) (14));
_code.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_code.setText(BA.ObjectToCharSequence("کد کالا: "+BA.NumberToString(_record.Code)));
_pnl.AddView((android.view.View)(_code.getObject()),(int) ((_pnl.getWidth()*0.52)),(int) ((_pnl.getHeight()*0.007)),(int) ((_pnl.getWidth()*0.44)),(int) ((_pnl.getHeight()*0.2)));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(mostCurrent.activityBA,"name");
_name.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_name.setTextSize((float) (15));
_name.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_name.setText(BA.ObjectToCharSequence(_record.Name));
_pnl.AddView((android.view.View)(_name.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.12)),(int) ((_pnl.getWidth()*0.96)),(int) ((_pnl.getHeight()*0.5)));
_n_ekh = new anywheresoftware.b4a.objects.LabelWrapper();
_n_ekh.Initialize(mostCurrent.activityBA,"n_ekhtxt");
_n_ekh.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_n_ekh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (71),(int) (2)));
_n_ekh.setTextSize((float) (13));
_n_ekh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_n_ekh.setText(BA.ObjectToCharSequence("نام اختصاری: "));
_pnl.AddView((android.view.View)(_n_ekh.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.45)),(int) ((_pnl.getWidth()*0.96)),(int) ((_pnl.getHeight()*0.26)));
_ekh = new anywheresoftware.b4a.objects.LabelWrapper();
_ekh.Initialize(mostCurrent.activityBA,"n_ekh");
_ekh.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ekh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (121),(int) (46),(int) (47)));
_ekh.setTextSize((float) (13));
_ekh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_ekh.setText(BA.ObjectToCharSequence(_record.EKH));
// The EKH caption and value share the same band; both are right-aligned, the caption ending at 97%
// of the width and the value at 77%, so the value sits to the left of the caption.
_pnl.AddView((android.view.View)(_ekh.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.45)),(int) ((_pnl.getWidth()*0.76)),(int) ((_pnl.getHeight()*0.26)));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(mostCurrent.activityBA,"gheytxt");
_name.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (71),(int) (2)));
_name.setTextSize((float) (14));
_name.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_name.setText(BA.ObjectToCharSequence("ق.خ: "));
_pnl.AddView((android.view.View)(_name.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.7)),(int) ((_pnl.getWidth()*0.96)),(int) ((_pnl.getHeight()*0.26)));
_gey = new anywheresoftware.b4a.objects.LabelWrapper();
_gey.Initialize(mostCurrent.activityBA,"ghey");
_gey.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_gey.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (121),(int) (46),(int) (47)));
_gey.setTextSize((float) (14));
_gey.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// NumberFormat2 with no fraction digits and no grouping yields a whole number that _get_three_mab
// then groups. This label shows gheykh, which holds the geyk column.
_gey.setText(BA.ObjectToCharSequence(_get_three_mab(anywheresoftware.b4a.keywords.Common.NumberFormat2(_record.gheykh,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
_pnl.AddView((android.view.View)(_gey.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.7)),(int) ((_pnl.getWidth()*0.86)),(int) ((_pnl.getHeight()*0.26)));
_ngey = new anywheresoftware.b4a.objects.LabelWrapper();
_ngey.Initialize(mostCurrent.activityBA,"ghey2txt");
_ngey.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ngey.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (71),(int) (2)));
_ngey.setTextSize((float) (14));
_ngey.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_ngey.setText(BA.ObjectToCharSequence(":ق.ف"));
_pnl.AddView((android.view.View)(_ngey.getObject()),(int) ((_pnl.getWidth()*0.07)),(int) ((_pnl.getHeight()*0.7)),(int) ((_pnl.getWidth()*0.1)),(int) ((_pnl.getHeight()*0.26)));
_gey_k = new anywheresoftware.b4a.objects.LabelWrapper();
_gey_k.Initialize(mostCurrent.activityBA,"ghey2");
_gey_k.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_gey_k.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (121),(int) (46),(int) (47)));
_gey_k.setTextSize((float) (14));
_gey_k.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// This label shows gheyf, which holds the gey column, left-aligned after the second price caption
// at 17% of the width.
_gey_k.setText(BA.ObjectToCharSequence(_get_three_mab(anywheresoftware.b4a.keywords.Common.NumberFormat2(_record.gheyf,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))));
_pnl.AddView((android.view.View)(_gey_k.getObject()),(int) ((_pnl.getWidth()*0.17)),(int) ((_pnl.getHeight()*0.7)),(int) ((_pnl.getWidth()*0.86)),(int) ((_pnl.getHeight()*0.26)));
_mogod = new anywheresoftware.b4a.objects.LabelWrapper();
_mogod.Initialize(mostCurrent.activityBA,"mogod");
_mogod.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mogod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (90),(int) (240)));
_mogod.setTextSize((float) (14));
_mogod.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// Mogod goes through NumberToString, so a fractional stock keeps its fraction, which
// _get_three_mab leaves ungrouped; the unit name follows after a space.
_mogod.setText(BA.ObjectToCharSequence("موجودی: "+_get_three_mab(BA.NumberToString(_record.Mogod))+" "+_record.n_vahed));
_pnl.AddView((android.view.View)(_mogod.getObject()),(int) ((_pnl.getWidth()*0.07)),(int) ((_pnl.getHeight()*0.007)),(int) ((_pnl.getWidth()*0.45)),(int) ((_pnl.getHeight()*0.2)));
return "";
}
/**
 * Builds a 90-dip row for a restored record and inserts it at the top of _scvtext with _add_top.
 * It shows code, name, EKH and stock but no prices; _add_toplist is its caller.
 */
public static String  _create_panel_top(_rec_kala _record,int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_add = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_det = null;
anywheresoftware.b4a.objects.LabelWrapper _code = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _ekh = null;
anywheresoftware.b4a.objects.LabelWrapper _mogod = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_det = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
_pnl.setTag((Object)(anywheresoftware.b4a.keywords.Common.Abs(_record.id)));
mostCurrent._scvtext._add_top(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),"");
// The tag set here replaces the one set from id above, so the tag follows the index + 1 and sign
// rule of _create_panel, which _add_toplist depends on when it reads the first row's tag.
if (_i%2==1) { 
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl");
_pnl.setTag((Object)(-(_i+1)));
 }else {
_setninepatchdrawable(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl1");
_pnl.setTag((Object)(_i+1));
 };
_code = new anywheresoftware.b4a.objects.LabelWrapper();
_code.Initialize(mostCurrent.activityBA,"code");
_code.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_code.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_code.setTextSize((float) (14));
_code.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_code.setText(BA.ObjectToCharSequence("کد کالا: "+BA.NumberToString(_record.Code)));
_pnl.AddView((android.view.View)(_code.getObject()),(int) ((_pnl.getWidth()*0.52)),(int) ((_pnl.getHeight()*0.007)),(int) ((_pnl.getWidth()*0.44)),(int) ((_pnl.getHeight()*0.2)));
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_name.Initialize(mostCurrent.activityBA,"name");
_name.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_name.setTextSize((float) (15));
_name.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_name.setText(BA.ObjectToCharSequence(_record.Name));
_pnl.AddView((android.view.View)(_name.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.22)),(int) ((_pnl.getWidth()*0.96)),(int) ((_pnl.getHeight()*0.5)));
_ekh = new anywheresoftware.b4a.objects.LabelWrapper();
_ekh.Initialize(mostCurrent.activityBA,"n_ekh");
_ekh.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_ekh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ekh.setTextSize((float) (13));
_ekh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_ekh.setText(BA.ObjectToCharSequence("نام اختصاری: "+_record.EKH));
_pnl.AddView((android.view.View)(_ekh.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.73)),(int) ((_pnl.getWidth()*0.96)),(int) ((_pnl.getHeight()*0.26)));
_mogod = new anywheresoftware.b4a.objects.LabelWrapper();
_mogod.Initialize(mostCurrent.activityBA,"mogod");
_mogod.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_mogod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (60),(int) (90),(int) (240)));
_mogod.setTextSize((float) (14));
_mogod.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_mogod.setText(BA.ObjectToCharSequence("موجودی: "+_get_three_mab(BA.NumberToString(_record.Mogod))+" "+_record.n_vahed));
_pnl.AddView((android.view.View)(_mogod.getObject()),(int) ((_pnl.getWidth()*0.07)),(int) ((_pnl.getHeight()*0.007)),(int) ((_pnl.getWidth()*0.45)),(int) ((_pnl.getHeight()*0.2)));
return "";
}
/**
 * Calls setImeOptions(IME_ACTION_GO) on the given EditText through reflection, so the keyboard
 * shows a Go action key for it.
 */
public static String  _forcenext(anywheresoftware.b4a.objects.EditTextWrapper _ettext) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_ettext.getObject());
_r.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_GO),"java.lang.int");
return "";
}
/**
 * Reads the date from _cur_date.getDate with "/" separators and returns it as year/month/day with
 * month and day padded to two digits. The string has to start with a four-digit year and a slash
 * for the fixed positions below to hold.
 */
public static String  _get_curdare() throws Exception{
int _day = 0;
int _month = 0;
int _year = 0;
String _stemp = "";
_stemp = mostCurrent._cur_date.getDate((int) (0),(int) (0),(int) (0),"/");
// A "/" at index 6 means a one-digit month at index 5, so the day starts at index 7 and a total
// length of 9 means a two-digit day. Otherwise the month takes indices 5 and 6, the day starts at
// 8, and a length of 10 means a two-digit day.
if ((_stemp.substring((int) (6),(int) (7))).equals("/")) { 
_month = (int) (Double.parseDouble(_stemp.substring((int) (5),(int) (6))));
if (_stemp.length()==9) { 
_day = (int) (Double.parseDouble(_stemp.substring((int) (7),(int) (9))));
 }else {
_day = (int) (Double.parseDouble(_stemp.substring((int) (7),(int) (8))));
 };
 }else {
_month = (int) (Double.parseDouble(_stemp.substring((int) (5),(int) (7))));
if (_stemp.length()==10) { 
_day = (int) (Double.parseDouble(_stemp.substring((int) (8),(int) (10))));
 }else {
_day = (int) (Double.parseDouble(_stemp.substring((int) (8),(int) (9))));
 };
 };
_year = (int) (Double.parseDouble(_stemp.substring((int) (0),(int) (4))));
// Four cases pad only what needs padding: month 3 and day 7 give year/03/07, month 3 and day 25
// give year/03/25, and month 11 with day 25 is left as it is.
if (_month<10 && _day>9) { 
if (true) return BA.NumberToString(_year)+"/"+"0"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day);
 }else if(_month>9 && _day<10) { 
if (true) return BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+"0"+BA.NumberToString(_day);
 }else if(_month<10 && _day<10) { 
if (true) return BA.NumberToString(_year)+"/"+"0"+BA.NumberToString(_month)+"/"+"0"+BA.NumberToString(_day);
 }else {
if (true) return BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day);
 };
return "";
}
/**
 * Puts "," thousands separators into a number string. The loop builds the result backwards, and _t
 * + _commas is the length that result reaches with the current character, so every fourth
 * character gets a comma in front: "1234567" becomes "765,432,1" and, reversed, "1,234,567". A '-'
 * in that position gets none, so "-123" stays "-123"; an empty input returns an empty string.
 */
public static String  _get_three_mab(String _input) throws Exception{
String _output = "";
int _t = 0;
int _commas = 0;
String _reverse = "";
// a stock such as "1234.5" groups only the whole part and keeps the fraction after it as it is
if (_input.indexOf(".")>=0) return _get_three_mab(_input.substring(0,_input.indexOf(".")))+_input.substring(_input.indexOf("."));
// walks the digits from the end and inserts a separator before every third one
for (int _i = _input.length()-1 ; _i >= 0 ; _i--) {
_t = (int) (_t+1);
if ((_t+_commas)%4==0 && _input.charAt(_i)!='-') { 
_output = _output+","+BA.ObjectToString(_input.charAt(_i));
_commas = (int) (_commas+1);
 }else {
_output = _output+BA.ObjectToString(_input.charAt(_i));
 };
 }
// Reverses the backwards result character by character into the final string.
for (int _i = _output.length()-1 ; _i >= 0 ; _i--) {
_reverse = _reverse+BA.ObjectToString(_output.charAt(_i));
 }
return _reverse;
}
/**
 * Gives every module field a fresh wrapper object or its default value. It runs before each
 * activity_create, through initializeGlobals, so a recreated activity starts from new,
 * uninitialized views and zeroed paging state; _k_sort and _group_kala are then set by
 * activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_menu_left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_menu_right = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_filter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scvfilter = new solnoria.hesab.customlistview();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edt_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._scvtext = new solnoria.hesab.customlistview();
_offset_all = (int) (0);
_count_row_all = (int) (0);
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._lst_all = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
_lastadditemstime = (long) (0);
_top_r_all = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
_current_group = (int) (0);
_current_item = (int) (0);
_is_key = (int) (0);
mostCurrent._b_mojood = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._b_kolie = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._b_kasri = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._b_sefr = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._b_manfi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._l_mojood = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_kolie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_kasri = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_sefr = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._l_manfi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_header_sub = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_top = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bitm_menu_left = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_back_left = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._panelwithsidebar = new solnoria.hesab.clsslidingsidebar();
mostCurrent._underactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bl1 = 0f;
_bl2 = 0f;
mostCurrent._cur_date = new anywheresoftware.b4a.student.PersianDate();
mostCurrent._sp_kind_sort = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sort = (int) (0);
_is_search_all = (int) (0);
mostCurrent._pnl_left_filter = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_left_sort = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_left_group = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._group_kala = "";
mostCurrent._k_sort = "";
mostCurrent._s_search_all = "";
mostCurrent._btn_group = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_sort = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ch_code = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ch_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ch_mogodi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ch_vahed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ch_ekh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_title_sort = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_kind_sort = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._r_code = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r_name = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r_mogodi = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r_vahed = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._r_ekh = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pnl_menu_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_top_menu = (int) (0);
_startx = 0f;
_starty = 0f;
_lastx = 0f;
_lastmove = 0L;
return "";
}
/**
 * Raised by the keyboard's action key in the search box. It stores the text and rebuilds the list
 * with the search applied, keeping the current stock filter, group and sort; the search box stays
 * open until the left button closes it.
 */
public static boolean  _ime_handleaction() throws Exception{
_is_search_all = (int) (1);
mostCurrent._s_search_all = mostCurrent._edt_search.getText();
_create_list((int) (1),mostCurrent._group_kala,_current_group,_sort);
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
// Returning true reports the action as handled.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Tapping the logo behaves exactly like the left menu button.
 */
public static String  _img_logo_click() throws Exception{
_btn_menu_left_click();
return "";
}
/**
 * Starts the resumable handler for the five filter labels.
 */
public static void  _l_kolie_click() throws Exception{
ResumableSub_l_kolie_click rsub = new ResumableSub_l_kolie_click(null);
rsub.resume(processBA, null);
}
/**
 * Same steps as the image handler above, except that the sender is a label and the header subtitle
 * is set after the rebuild from that label's own text.
 */
public static class ResumableSub_l_kolie_click extends BA.ResumableSub {
public ResumableSub_l_kolie_click(list_kala parent) {
this.parent = parent;
}
list_kala parent;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
parent.mostCurrent._l_kolie.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_mojood.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_kasri.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_sefr.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
parent.mostCurrent._l_manfi.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) break;

case 1:
this.state = 12;
switch (BA.switchObjectToInt(_lbl.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4))) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 5;
break; }
case 2: {
this.state = 7;
break; }
case 3: {
this.state = 9;
break; }
case 4: {
this.state = 11;
break; }
}
if (true) break;

case 3:
this.state = 12;
parent.mostCurrent._l_kolie.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ko";
if (true) break;

case 5:
this.state = 12;
parent.mostCurrent._l_mojood.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "mo";
if (true) break;

case 7:
this.state = 12;
parent.mostCurrent._l_kasri.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ka";
if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._l_sefr.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "se";
if (true) break;

case 11:
this.state = 12;
parent.mostCurrent._l_manfi.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._group_kala = "ma";
if (true) break;

case 12:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (150));
this.state = 13;
return;

case 13:
this.state = -1;
_create_list(parent._is_search_all,parent.mostCurrent._group_kala,parent._current_group,parent._sort);
parent.mostCurrent._panelwithsidebar._closesidebar();
parent.mostCurrent._lbl_header_sub.setText(BA.ObjectToCharSequence(_lbl.getText()));
if (true) break;

            }
        }
    }
}
/**
 * Toggles the sidebar, using pnl_bg's visibility as the open state.
 */
public static String  _lbl_header_click() throws Exception{
if (mostCurrent._pnl_bg.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelwithsidebar._closesidebar();
 }else {
mostCurrent._panelwithsidebar._opensidebar();
 };
return "";
}
/**
 * When the sidebar has fully closed, the menu button slides 5 dip to the right over 50 ms; the
 * Animation1 end event then sets its left back to _bl1.
 */
public static String  _menu_onfullyclosed() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a2 = null;
_a2 = new anywheresoftware.b4a.objects.AnimationWrapper();
_a2.InitializeTranslate(mostCurrent.activityBA,"Animation1",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (0));
_a2.setDuration((long) (50));
_a2.Start((android.view.View)(mostCurrent._btn_menu_left.getObject()));
return "";
}
/**
 * When the sidebar is fully open, the menu button slides 5 dip to the left over 50 ms; the
 * Animation end event then fixes its left at _bl2.
 */
public static String  _menu_onfullyopen() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeTranslate(mostCurrent.activityBA,"Animation",(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (0));
_a.setDuration((long) (50));
_a.Start((android.view.View)(mostCurrent._btn_menu_left.getObject()));
return "";
}
/**
 * The dark overlay over the content fades in when the sidebar starts to open and fades out once it
 * has fully closed.
 * Visibility is set before each fade starts, so it already holds its final value during the
 * animation.
 */
public static String  _menu_onmove(boolean _ison) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
if (_ison==anywheresoftware.b4a.keywords.Common.False) { 
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_a.InitializeAlpha(mostCurrent.activityBA,"A1",(float) (1),(float) (0));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_bg.getObject()));
 }else {
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_a.InitializeAlpha(mostCurrent.activityBA,"A1",(float) (0),(float) (1));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_bg.getObject()));
 };
return "";
}
/**
 * Toggles the popup menu: opening shows the backdrop and fades the menu in over 200 ms, closing
 * hides both at once.
 */
public static String  _menu_right_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
if (mostCurrent._pnl_bg_menu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
_a.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_menu_header.getObject()));
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Only ACTION_UP acts, toggling the backdrop and the menu together.
 */
public static String  _pnl_bg_menu_touch(int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP)) {
case 0: {
if (mostCurrent._pnl_bg_menu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
}
;
return "";
}
public static String  _pnl_bg1_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnl_date_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnl_filter_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Starts the resumable handler for a group row click.
 */
public static void  _pnl_g_click() throws Exception{
ResumableSub_pnl_g_click rsub = new ResumableSub_pnl_g_click(null);
rsub.resume(processBA, null);
}
/**
 * Highlights the clicked group row, makes its code the group filter and its name the header title,
 * then after a 100 ms Sleep rebuilds the list with the current search flag and closes the sidebar.
 */
public static class ResumableSub_pnl_g_click extends BA.ResumableSub {
public ResumableSub_pnl_g_click(list_kala parent) {
this.parent = parent;
}
list_kala parent;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// The previously highlighted row is found by its index in _scvfilter and reset to white before the
// new one is highlighted.
_pnl1 = parent.mostCurrent._scvfilter._getpanel(parent._current_item);
_pnl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// _getitemfromview returns the row's index as text, which is parsed into _current_item.
parent._current_item = (int)(Double.parseDouble(parent.mostCurrent._scvfilter._getitemfromview(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())))));
// The panel tag is the group code stored by _create_group; a code of 0 makes _create_list leave
// out the Gcod filter.
parent._current_group = (int) (BA.ObjectToNumber(_pnl.getTag()));
// The header title becomes the name of the picked group, looked up by its code.
parent.mostCurrent._lbl_header.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._sql1.ExecQuerySingleResult2("select Name from g_kala where Code=?",new String[]{BA.NumberToString(parent._current_group)})));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (100));
this.state = 7;
return;

case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent._is_search_all==0) { 
this.state = 3;
}else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 6;
_create_list((int) (0),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 5:
this.state = 6;
_create_list((int) (1),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 6:
this.state = -1;
parent.mostCurrent._panelwithsidebar._closesidebar();
if (true) break;

            }
        }
    }
}
public static String  _pnl_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Handles touches on the popup menu rows. A press darkens the row; a release inside the row opens
 * main_menu for tag 1 or setting for tag 2 and finishes this activity; a release outside it only
 * restores the white color.
 */
public static String  _pnl_m_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
// ignore tiny or too frequent moves
if (_action==mostCurrent._activity.ACTION_MOVE) { 
// A move less than 20 ms after the last accepted one, or less than 1 dip away from the x recorded
// at touch down, returns at once.
if ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmove)<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
if (true) return "";};
 };
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (_action) {
case ActivityWrapper.ACTION_UP: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Releasing left of, above or below the row starts nothing.
if (_x<0 || _y<0 || _y>_pnl.getHeight()) { 
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
// Tags 1 and 2 are the rows made by the two _create_menu calls in activity_create; any other tag
// does nothing.
switch (BA.switchObjectToInt(_pnl.getTag(),(Object)(1),(Object)(2))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main_menu.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
mostCurrent._activity.Finish();
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
default: {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 break; }
case ActivityWrapper.ACTION_DOWN: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_startx = _x;
_starty = _y;
_lastx = (float) (anywheresoftware.b4a.keywords.Common.Round(_x));
 break; }
case ActivityWrapper.ACTION_MOVE: {
_lastmove = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break; }
// Any other action, such as a cancel, keeps the row light gray.
default: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
}
;
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _pnl_menu_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Starts the resumable handler for a sort radio button click.
 */
public static void  _r_code_click() throws Exception{
ResumableSub_r_code_click rsub = new ResumableSub_r_code_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_r_code_click extends BA.ResumableSub {
public ResumableSub_r_code_click(list_kala parent) {
this.parent = parent;
}
list_kala parent;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
_rd = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rd.setObject((android.widget.RadioButton)(anywheresoftware.b4a.keywords.Common.Sender(parent.mostCurrent.activityBA)));
// The radio tag plus one is the sort field: r_mogodi, tag 3, gives _sort 4, which orders by Mogod.
// After a 200 ms Sleep the list is rebuilt with the current search flag and the sidebar closes.
parent._sort = (int) (BA.ObjectToNumber(_rd.getTag())+1);
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (200));
this.state = 7;
return;

case 7:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent._is_search_all==0) { 
this.state = 3;
}else {
this.state = 5;
}
if (true) break;

case 3:
this.state = 6;
_create_list((int) (0),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 5:
this.state = 6;
_create_list((int) (1),parent.mostCurrent._group_kala,parent._current_group,parent._sort);
if (true) break;

case 6:
this.state = -1;
parent.mostCurrent._panelwithsidebar._closesidebar();
if (true) break;

            }
        }
    }
}
/**
 * Called with the list's scroll offset. At the very top it restores hidden rows above, at most
 * once per 1500 ms; at the bottom it appends the next 31 records from _lst_all and then lets
 * _clear_top trim the top.
 */
public static String  _scvtext_position(int _offset) throws Exception{
_rec_kala _record = null;
String[] _tempcolumn = null;
int _i = 0;
// At offset 0 while the 1500 ms gate is still closed, the call falls through to the bottom check.
if (_offset==0) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_lastadditemstime+1500) { 
_add_toplist((int) (0));
if (true) return "";
 };
 };
// Once every record has been rendered, nothing more is loaded.
if (_offset_all!=_count_row_all) { 
_record = new _rec_kala();
// The bottom is reached when the visible bottom edge (offset plus view height) meets the total
// height of all panels.
if ((_offset+mostCurrent._scvtext._getheight())>=mostCurrent._scvtext._getpanelheight()) { 
_tempcolumn = new String[mostCurrent._cur.getColumnCount()];
java.util.Arrays.fill(_tempcolumn,"");
{
final int step8 = 1;
final int limit8 = (int) (_offset_all+30);
// With 100 rows, the first page leaves _offset_all at 31; this loop then renders 31 to 61 and sets
// 62, next 62 to 92 and sets 93; the pass after that renders 93 to 99, skips 100 to 103 and at 104
// sets _offset_all to 100 and returns before _clear_top.
for (_i = _offset_all ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8))) {
if (_i>_count_row_all+3) { 
_offset_all = _count_row_all;
if (true) return "";
 }else if(_i<_count_row_all) { 
_record = (_rec_kala)(mostCurrent._lst_all.Get(_i));
_create_panel(_record,_i);
 };
 }
};
_offset_all = (int) (_offset_all+30+1);
// After rows are appended, the top is trimmed if the list has grown past 180 panels.
_clear_top();
 };
 };
return "";
}
public static String  _search_sp_focused(boolean _focused) throws Exception{
return "";
}
/**
 * Looks up two drawable resource ids by name in the app's R.drawable class through reflection and
 * gives the button a state list: the _namepn drawable while pressed, the _namepr drawable
 * otherwise. ("menu_right", "menu_right_p") shows menu_right_p while the button is held.
 */
public static String  _setninepatchbutton(anywheresoftware.b4a.objects.ButtonWrapper _btn,String _namepr,String _namepn) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
String _packagename = "";
int _idpr = 0;
int _idpn = 0;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The app's package name is read from BA's static packageName field, so the R$drawable class can
// be found by name.
_packagename = BA.ObjectToString(_rf.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_idpr = (int)(BA.ObjectToNumber(_rf.GetStaticField(_packagename+".R$drawable",_namepr)));
_idpn = (int)(BA.ObjectToNumber(_rf.GetStaticField(_packagename+".R$drawable",_namepn)));
_rf.Target = _rf.GetContext(processBA);
_rf.Target = _rf.RunMethod("getResources");
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
// The pressed state is added before the catch-all state, which is why it takes precedence while
// the button is held.
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_rf.RunMethod2("getDrawable",BA.NumberToString(_idpn),"java.lang.int")));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_rf.RunMethod2("getDrawable",BA.NumberToString(_idpr),"java.lang.int")));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
/**
 * Same reflection lookup for a single drawable, which becomes the view's background; _name has to
 * be a drawable resource name in R.drawable.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _cv,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
int _id = 0;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_id = 0;
_id = (int)(BA.ObjectToNumber(_rf.GetStaticField(BA.ObjectToString(_rf.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
_rf.Target = _rf.GetContext(processBA);
_rf.Target = _rf.RunMethod("getResources");
_cv.setBackground((android.graphics.drawable.Drawable)(_rf.RunMethod2("getDrawable",BA.NumberToString(_id),"java.lang.int")));
return "";
}
/**
 * Stores the sort direction from the spinner position. With no sort field chosen yet (_sort 0) the
 * direction is only remembered for the next pick; otherwise the list is rebuilt with the current
 * search flag and the sidebar closes.
 */
public static String  _sp_kind_sort_itemclick(int _position,Object _value) throws Exception{
if (_position==0) { 
mostCurrent._k_sort = " ASC ";
 }else {
mostCurrent._k_sort = " DESC ";
 };
// Without a sort field the query has no ORDER BY, so there is nothing for the new direction to
// change yet.
if (_sort==0) { 
if (true) return "";};
if (_is_search_all==0) { 
_create_list((int) (0),mostCurrent._group_kala,_current_group,_sort);
 }else {
_create_list((int) (1),mostCurrent._group_kala,_current_group,_sort);
 };
mostCurrent._panelwithsidebar._closesidebar();
return "";
}
}
