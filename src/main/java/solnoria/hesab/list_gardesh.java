/*
 * Shows one person's account lines as a scrolling list inside an Android activity run by the BA
 * runtime. The lifecycle methods build the process and activity contexts, wait for the first
 * layout, then raise "globals" and "activity_create" and forward keys, menus, pauses and resumes
 * to the static underscore subs. _activity_create builds the header, sidebar, list area and popup
 * menu, and _create_list loads every matching M_PeopleBills row for _codkol into _lst_all and
 * draws a first batch. _scvtext_position, _clear_top and _add_toplist keep only a window of rows
 * as views as the user scrolls, sharing state through static fields and mostCurrent.
 */
package solnoria.hesab;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is in front at a time. mostCurrent points at it, and the static subs below reach
 * every view field through mostCurrent, so they depend on an instance being current.
 */
public class list_gardesh extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it to drop work meant for an instance that is no longer in
	 * front.
	 */
	public static list_gardesh mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width. Once it is true, later
	 * WaitForLayout runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process. afterFirstLayout passes it to the
	 * sub and then clears it, so later recreations get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across instances. Events raised on it
	 * reach the static subs of this class.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout. It is null until then, and onResume uses
	 * that to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing, so the next onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches the result of the first lookup for an activity_keypress sub, so the lookup runs once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Person code bound as the parameter of the header query (Code) and of both list queries
     * (Codkol). Within this class only _process_globals assigns it, to 0.
     */
    public static int _codkol = 0;
public static int _top_list = 0;
/**
 * Index in _lst_all of the next record to draw at the bottom. _create_list sets it after the first
 * batch, _scvtext_position advances it, and _add_toplist lowers it by one per bottom row it
 * removes.
 */
public static int _offset_all = 0;
/**
 * Row count of the last list query, which equals the size of _lst_all.
 */
public static int _count_row_all = 0;
public static int _cnt = 0;
/**
 * Time of the last top insert in _add_toplist. _scvtext_position waits until 1500 ms past it
 * before loading at the top again.
 */
public static long _lastadditemstime = 0L;
/**
 * Becomes true once _clear_top has dropped rows from the top. Only then does _add_toplist rebuild
 * rows above the first one.
 */
public static boolean _top_r_all = false;
public static String _s_search_all = "";
/**
 * _bl1 is the laid-out left of the left menu button and _bl2 the same position 5 dip further left.
 * The animation end subs set the real position to one of them.
 */
public static float _bl1 = 0f;
public static float _bl2 = 0f;
/**
 * Running y offset for the next popup menu row. Each _create_menu call adds 45 dip for the row and
 * 1 dip for an optional divider.
 */
public static int _top_menu = 0;
/**
 * Touch state for popup menu rows: the down position, the rounded x of the down event and the time
 * of the last accepted move.
 */
public static float _startx = 0f;
public static float _starty = 0f;
public static float _lastx = 0f;
public static long _lastmove = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_left = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_right = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_search = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * List view that holds the row panels. Only a window of the records in _lst_all is present in it
 * at any time.
 */
public solnoria.hesab.customlistview _scvtext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Every record of the last list query, in query order, as _rec_sh objects.
 */
public anywheresoftware.b4a.objects.collections.List _lst_all = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_star1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_star2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_shakhs = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_gardesh = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_back_left = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_menu_left = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
public solnoria.hesab.clsslidingsidebar _panelwithsidebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _underactionbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_search = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header2 = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg_menu = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public solnoria.hesab.main _main = null;
public solnoria.hesab.setting _setting = null;
public solnoria.hesab.contact_us _contact_us = null;
public solnoria.hesab.cheque_pay _cheque_pay = null;
public solnoria.hesab.cheque_receive _cheque_receive = null;
public solnoria.hesab.downloadservice _downloadservice = null;
public solnoria.hesab.info_customer _info_customer = null;
public solnoria.hesab.list_customer _list_customer = null;
public solnoria.hesab.list_kala _list_kala = null;
public solnoria.hesab.login _login = null;
public solnoria.hesab.main_menu _main_menu = null;
public solnoria.hesab.mnumericupdown _mnumericupdown = null;
public solnoria.hesab.notify_cheque _notify_cheque = null;
public solnoria.hesab.notify_cheque_dar _notify_cheque_dar = null;
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;
public solnoria.hesab.raasgiri _raasgiri = null;

/**
 * Finds the main class of the app's package by name and calls its static initializeProcessGlobals.
 * Any reflection failure is rethrown unchecked, so a missing class or method stops the activity
 * start.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Returns the class object. It is passed as the event target to the list view and the sidebar, so
 * their events reach the static subs here.
 */
public static Class<?> getObject() {
		return list_gardesh.class;
	}

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in a process builds processBA and loads its subs. A later instance
        // instead finishes any older instance left in previousOne, so only one stays alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.list_gardesh");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (list_gardesh).");
				previous.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the link to the old activity context. A new one is made only after layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true; wl is also handed
        // to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and hands over to afterFirstLayout once. It stops early if layout has
	 * already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixels into the layout params before _activity_create reads the
			// activity's width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity context and wrapper, then raises globals, then activity_create, and
	 * finally activity_resume. The order matters: _globals creates the wrappers that
	 * _activity_create initializes, and resume has to follow create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.list_gardesh");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Applies only in the runtime's shell mode. It raises SHELL on the first start and CREATE
        // with the contexts, then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.list_gardesh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (list_gardesh) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list_gardesh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, asks Android through reflection to rebuild the options menu, so items
        // added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Collects items that onCreateOptionsMenu turns into Android menu entries. The list is made on
     * first use.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Errors from the reflection calls are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick and is consumed. Other ids get the
    // default handling.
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
     * Raises activity_windowfocuschanged only if a sub with that name exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event name with _click appended, passing the item title as the sender. The
	 * click is always reported as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
 /**
  * Runs activity_keypress for one key code, either posted with kc set or called directly.
  */
 private class HandleKeyDelayed implements Runnable { 
    int kc;
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        // A null or true result counts as handled. False for the back key finishes the activity;
        // false for any other key returns false. For example, _activity_keypress returns false for
        // a volume key, so onKeyDown passes it to the default handler.
        if (res == null || res == true) {
            return true;
        }
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
        }
        return false;
    }
       
}
	 @Override 
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean handled =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (handled == null || handled)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing before afterFirstLayout has made _activity, or when another instance is
        // current. Otherwise it dismisses any message box, raises activity_pause with the
        // finishing flag, marks the process paused and clears mostCurrent.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list_gardesh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference to the paused instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set again here, before the posted ResumeMessage runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from the handler only if the instance it was made for is still
     * current. The weak reference keeps it from holding a finished instance.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
    		if (mostCurrent == null || mostCurrent != activity.get())
    			return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list_gardesh) Resume **");
    		if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes the result to processBA first, then to any hook with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and sets up fresh wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event is raised per permission, with grantResults read at the same index as
        // permissions.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_header = null;
String _name = "";
String _man = "";
int _i = 0;
// Builds the views in a fixed order: header, font, sidebar area, bitmaps, header buttons, header
// labels from the person row, hidden search field, list, dim overlay and popup menu. Later steps
// read earlier ones: the labels are placed from the logo's left, _create_list needs pnl_main
// sized, and pnl_bg_menu and pnl_menu_header are added last so they lie above the rest. _firsttime
// is not read.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (245)));
mostCurrent._ime.Initialize("IME");
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
// Header height is 8% of the activity height, truncated. A 1920 px tall activity gives 153 px
// (from 153.6).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) ((mostCurrent._activity.getHeight()*0.08)));
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
// The asset font is loaded once here and reused by every label built later, including the list
// rows.
mostCurrent._typ_f.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf")));
mostCurrent._underactionbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._underactionbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// underactionbar fills the rest of the screen. It starts at the header height and is 100% of the
// height minus that, so 1920 - 153 = 1767 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._underactionbar.getObject()),(int) (0),(int) (mostCurrent._pnl_header.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnl_header.getHeight()));
// The sliding sidebar is built inside underactionbar with a 220 dip side panel. Its content panel
// receives pnl_main and pnl_bg below.
mostCurrent._panelwithsidebar._initialize(mostCurrent.activityBA,mostCurrent._underactionbar,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (220)),(byte) (0),(byte) (1),(int) (300),(int) (100));
mostCurrent._panelwithsidebar._contentpanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._panelwithsidebar._sidebar().getObject()))),"bg_menu");
// These three event names match _menu_onfullyopen, _menu_onfullyclosed and _menu_onmove in this
// class, reached through getObject().
mostCurrent._panelwithsidebar._setonchangelisteners(getObject(),"Menu_onFullyOpen","Menu_onFullyClosed","Menu_onMove");
mostCurrent._s_search_all = "";
mostCurrent._bitm_star1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star.png");
mostCurrent._bitm_star2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"star_empty.png");
mostCurrent._bitm_shakhs.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shakhs.png");
mostCurrent._bitm_gardesh.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gardesh.png");
mostCurrent._bitm_back_left.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back_left.png");
mostCurrent._bitm_menu_left.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_left.png");
mostCurrent._btn_menu_left.Initialize(mostCurrent.activityBA,"btn_menu_left");
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_left.png").getObject()));
mostCurrent._btn_menu_left.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The left button sits slightly off the left edge at -1.8% of the width and is 8% of the width
// wide. A 1080 px header gives -19 px (the cast truncates -19.44 toward zero) and 86 px.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_left.getObject()),(int) (-(mostCurrent._pnl_header.getWidth()*0.018)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getWidth()*0.08)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._btn_menu_right.Initialize(mostCurrent.activityBA,"menu_right");
mostCurrent._btn_menu_right.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_right.png").getObject()));
mostCurrent._btn_menu_right.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The right menu button sits at 90% of the width and the search button at 80%. Both are squares
// 0.8 header heights on a side, which is 122 px for a 153 px header.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_right.getObject()),(int) ((mostCurrent._pnl_header.getWidth()*0.9)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
// The logo is 0.8 of the header height tall and three times that wide. Both header labels start
// right after it.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) ((mostCurrent._pnl_header.getWidth()*0.05)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
mostCurrent._btn_search.Initialize(mostCurrent.activityBA,"btn_search");
mostCurrent._btn_search.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png").getObject()));
mostCurrent._btn_search.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_search.getObject()),(int) ((mostCurrent._pnl_header.getWidth()*0.8)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)),(int) ((mostCurrent._pnl_header.getHeight()*0.8)));
_cur_header = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The header row is fetched by Code, with _codkol bound as a string parameter.
_cur_header.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT fname,Name,Man_n,Mah_n  FROM M_PeopleData where Code=?",new String[]{BA.NumberToString(_codkol)}));
{
final int step81 = 1;
final int limit81 = (int) (_cur_header.getRowCount()-1);
// The loop runs from 0 to rowCount - 1, so an empty cursor runs it zero times and leaves _name and
// _man empty. With several rows, each pass overwrites them, so the last row wins.
for (_i = (int) (0); (step81 > 0 && _i <= limit81) || (step81 < 0 && _i >= limit81); _i = ((int)(0 + _i + step81))) {
_cur_header.setPosition(_i);
_name = _cur_header.GetString2((int) (0))+" "+_cur_header.GetString2((int) (1));
// _man joins column 3, then column 2 parsed as a double, formatted with at least one integer
// digit, no decimals and no grouping, and given commas by _get_three_mab, then a fixed suffix. For
// example, 1234567.0 becomes 1234567 and then 1,234,567. A non-numeric column 2 makes parseDouble
// throw.
_man = _cur_header.GetString2((int) (3))+" "+_get_three_mab(anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cur_header.GetString2((int) (2))),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))+" \u0631\u06cc\u0627\u0644";
 }
};
// The cursor is closed before the labels are built; only the two strings are kept.
_cur_header.Close();
mostCurrent._lbl_header1.Initialize(mostCurrent.activityBA,"lbl_header1");
mostCurrent._lbl_header1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_header1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header1.setTextSize((float) (15));
mostCurrent._lbl_header1.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_header1.setText(BA.ObjectToCharSequence(_name));
// The label left is the logo's left plus 2.4 header heights. For a 1080 by 153 px header that is
// 54 + 367.2, so 421 px. header1 takes the upper part and header2 starts at 60% of the height.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header1.getObject()),(int) ((mostCurrent._img_logo.getLeft()+mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.1)),(int) ((mostCurrent._pnl_header.getWidth()*0.43)),(int) ((mostCurrent._pnl_header.getHeight()*0.45)));
mostCurrent._lbl_header2.Initialize(mostCurrent.activityBA,"lbl_header2");
mostCurrent._lbl_header2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._lbl_header2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lbl_header2.setTextSize((float) (12));
mostCurrent._lbl_header2.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_header2.setText(BA.ObjectToCharSequence(_man));
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header2.getObject()),(int) ((mostCurrent._img_logo.getLeft()+mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.6)),(int) ((mostCurrent._pnl_header.getWidth()*0.42)),(int) ((mostCurrent._pnl_header.getHeight()*0.39)));
mostCurrent._edt_search.Initialize(mostCurrent.activityBA,"edt_search");
mostCurrent._edt_search.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._edt_search.setHint("جستجو");
mostCurrent._edt_search.setTextSize((float) (15));
mostCurrent._edt_search.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_search.getObject()))),"edt_search");
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._edt_search.getObject()),(int) ((mostCurrent._pnl_header.getWidth()*0.06+mostCurrent._pnl_header.getHeight()*0.8*3)),(int) ((mostCurrent._pnl_header.getHeight()*0.13)),(int) ((mostCurrent._pnl_header.getWidth()*0.62)),(int) ((mostCurrent._pnl_header.getHeight()*0.74)));
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// pnl_main fills the sidebar's content panel. It is the parent that _create_list clears and
// refills.
mostCurrent._panelwithsidebar._contentpanel().AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._panelwithsidebar._contentpanel().getHeight());
// Draws the unfiltered list once at start.
_create_list((int) (0));
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
mostCurrent._panelwithsidebar._contentpanel().AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._panelwithsidebar._contentpanel().getHeight());
// pnl_bg is a black layer with alpha 110 of 255, added above pnl_main. _menu_onmove fades it in
// and out as the sidebar moves.
mostCurrent._pnl_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (110),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_top_r_all = anywheresoftware.b4a.keywords.Common.False;
// Read after the button is placed, so _bl1 is its laid-out left and _bl2 is 5 dip further left.
_bl1 = (float) (mostCurrent._btn_menu_left.getLeft());
_bl2 = (float) (mostCurrent._btn_menu_left.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._pnl_bg_menu.Initialize(mostCurrent.activityBA,"pnl_bg_menu");
// pnl_bg_menu covers the whole activity and is added after the header. When visible it catches
// touches outside the popup menu, and _pnl_bg_menu_touch closes the menu.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg_menu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg_menu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.Initialize(mostCurrent.activityBA,"pnl_menu_header");
// The popup menu starts at half the width and 8.4% down. Its 42% height is replaced once the rows
// are added.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu_header.getObject()),(int) ((mostCurrent._activity.getWidth()*0.5)),(int) ((mostCurrent._activity.getHeight()*0.084)),(int) ((mostCurrent._activity.getWidth()*0.51)),(int) ((mostCurrent._activity.getHeight()*0.42)));
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_menu_header.getObject()))),"menu_bg1");
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Menu rows get tags 1 and 2, which _pnl_m_touch maps to main_menu and setting. Only the first row
// gets a divider.
_create_menu((int) (1),"صفحه اصلی",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (2),"تنظیمات",anywheresoftware.b4a.keywords.Common.False);
// Fits the menu to its rows: 45 + 1 + 45 dip of rows plus 9 dip makes 100 dip.
mostCurrent._pnl_menu_header.setHeight((int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled, in a fixed priority: leave search mode first, else close the popup
// menu, else open list_customer and finish. Each path returns true, so onKeyDown consumes back.
// Every other key returns false and gets the default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._edt_search.getVisible()) { 
_btn_menu_left_click();
 }else if(mostCurrent._pnl_bg_menu.getVisible()) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_customer.getObject()));
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Pause and resume keep no state. The list is rebuilt only by create, by leaving search and by a
// search action.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _add_toplist(int _dir) throws Exception{
_rec_sh _rec = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _start_i = 0;
int _cstart = 0;
int _j = 0;
int _i = 0;
// Rebuilds rows above the first one after _clear_top has dropped some. The first row's tag, the
// record index, marks where to start; each earlier record is inserted with _create_panel_top. Then
// rows are removed from the bottom, _offset_all is lowered by one per removal, and the list jumps
// to an item. _dir is not read, and with _top_r_all false nothing happens.
if (_top_r_all==anywheresoftware.b4a.keywords.Common.True) { 
_rec = new _rec_sh();
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// For example, a first row tagged 100 gives start_i 99.
_start_i = (int) (anywheresoftware.b4a.BA.ObjectToNumber(mostCurrent._scvtext._getpanel((int) (0)).getTag())-1);
// Reaches back at most 61 records, start_i down to start_i-60. A start_i of 150 gives a cstart of
// 90; a start_i of 40 gives 0.
if (_start_i<60) { 
_cstart = (int) (0);
 }else {
_cstart = (int) (_start_i-60);
 };
{
final int step11 = -1;
final int limit11 = _cstart;
// Counts down, so record start_i goes in first and cstart last. With start_i 99 and cstart 39 that
// is 61 inserts. When the first tag is 0, start_i is -1 and nothing is inserted.
for (_j = _start_i; (step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11); _j = ((int)(0 + _j + step11))) {
_rec = (_rec_sh) mostCurrent._lst_all.Get(_j);
_create_panel_top(_rec,_j);
 }
};
// Stamped after the inserts, so the 1500 ms gate in _scvtext_position counts from here.
_lastadditemstime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Above 60, exactly 60 bottom rows are removed, one fewer than the 61 inserted. At 60 or below,
// start_i rows are removed while start_i + 1 were inserted. For example, start_i 60 inserts
// records 60 down to 0 and removes 60.
if ((_start_i)>60) { 
{
final int step16 = 1;
final int limit16 = (int) (60);
for (_i = (int) (1); (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16))) {
mostCurrent._scvtext._removeat((int) (mostCurrent._scvtext._getsize()-1));
_offset_all = (int) (_offset_all-1);
 }
};
mostCurrent._scvtext._jumptoitem((int) (60));
 }else {
{
final int step19 = 1;
final int limit19 = _start_i;
for (_i = (int) (1); (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))) {
mostCurrent._scvtext._removeat((int) (mostCurrent._scvtext._getsize()-1));
_offset_all = (int) (_offset_all-1);
 }
};
mostCurrent._scvtext._jumptoitem(_start_i);
 };
 };
return "";
}
public static String  _animation_animationend() throws Exception{
// Handles the end of the translate animation started by _menu_onfullyopen under the event name
// Animation. It moves the button's real left to _bl2, where the 5 dip slide left it.
mostCurrent._btn_menu_left.setLeft((int) (_bl2));
return "";
}
public static String  _animation1_animationend() throws Exception{
// Handles the end of the animation named Animation1 from _menu_onfullyclosed and puts the button
// back at _bl1.
mostCurrent._btn_menu_left.setLeft((int) (_bl1));
return "";
}
public static String  _btn_menu_left_click() throws Exception{
// Leaves search mode. Only when the search field is showing does it restore the menu icon, clear
// the saved search text and reload the unfiltered list. In every case it hides the keyboard and
// shows the header buttons and labels again. Back and a logo tap also lead here.
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
if (mostCurrent._edt_search.getVisible()) { 
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_menu_left.getObject()));
mostCurrent._s_search_all = "";
_create_list((int) (0));
 };
mostCurrent._btn_menu_right.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_header1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_header2.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btn_search_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a5 = null;
// Enters search mode. It empties the search field and shows it in place of the header labels and
// the right-hand buttons, plays a 50 ms scale animation on it, binds the keyboard action, and
// turns the left button into a back arrow.
_a5 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._edt_search.setText(BA.ObjectToCharSequence(""));
mostCurrent._edt_search.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbl_header1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbl_header2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_menu_right.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
_a5.InitializeScale(mostCurrent.activityBA,"",(float) (0),(float) (0),(float) (0),(float) (-100));
_a5.setDuration((long) (50));
_a5.Start((android.view.View)(mostCurrent._edt_search.getObject()));
// IME is set up again so its action handler is bound to the search field; the keyboard's action
// key then raises _ime_handleaction. _forcenext runs before ShowKeyboard, so the keyboard opens
// with the search key.
mostCurrent._ime.Initialize("IME");
mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._edt_search.getObject()),mostCurrent.activityBA);
_forcenext(mostCurrent._edt_search);
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._edt_search.getObject()));
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_back_left.getObject()));
return "";
}
public static String  _clear_top() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _max_i = 0;
int _i = 0;
// Caps the list near 280 rows. Past that, it removes the first 60 and sets _top_r_all, so
// _add_toplist can bring them back when the user returns to the top.
if (mostCurrent._scvtext._getsize()>280) { 
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_pnl = mostCurrent._scvtext._getpanel((int) (0));
_max_i = 0;
// max_i is how many whole rows fit in pnl_main, measured with the first row's height. For example,
// 800 / 240 gives 3.
_max_i = (int) ((mostCurrent._pnl_main.getHeight()/(double)_pnl.getHeight()));
{
final int step6 = 1;
final int limit6 = (int) (59);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
mostCurrent._scvtext._removeat((int) (0));
 }
};
// The jump target is the new size minus (max_i + 60). A list of 281 drops to 221, and with max_i 3
// it jumps to item 158.
mostCurrent._scvtext._jumptoitem((int) (mostCurrent._scvtext._getsize()-(_max_i+60)));
_top_r_all = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _create_list(int _search) throws Exception{
String[] _aray = null;
int _j = 0;
int _i = 0;
String _dastean = "";
_rec_sh _rec = null;
// Rebuilds the list from scratch: clears pnl_main, makes a new list view, runs the query, copies
// every row into _lst_all and draws only the first batch. _search 0 lists every row; 1 filters
// with the search field's current text.
_aray = new String[(int) (5)];
java.util.Arrays.fill(_aray,"");
_dastean = "";
if (_search==1) { 
// The text is wrapped in % for LIKE, so it matches anywhere in Date1 or Sharh. A % or _ typed by
// the user acts as a LIKE wildcard, and an empty field gives %%, which matches every non-null
// value.
_dastean = "%"+mostCurrent._edt_search.getText()+"%";
 };
mostCurrent._pnl_main.RemoveAllViews();
// The new list view raises its events under the scvText prefix to this class. _scvtext_position
// handles its scrolling.
mostCurrent._scvtext._initialize(mostCurrent.activityBA,getObject(),"scvText",(int) (190),(int) (190),(int) (190));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._scvtext._asview().getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
// search 0 lists every row for _codkol, ordered by Date1 descending and then ID. search 1 also
// filters Date1 or Sharh by the search text.
if (_search==0) { 
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT ID,Date1,Sharh,Bed,Bes,Mah,Bag  FROM M_PeopleBills where Codkol=? order by Date1 desc,ID",new String[]{BA.NumberToString(_codkol)}));
 }else {
mostCurrent._cur.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT ID,Date1,Sharh,Bed,Bes,Mah,Bag   FROM M_PeopleBills where Codkol=? and  (Date1 like ? or Sharh like ?) order by Date1 desc,ID",new String[]{BA.NumberToString(_codkol),_dastean,_dastean}));
 };
// Every matching row is loaded into memory here; only drawing is done in batches.
_count_row_all = mostCurrent._cur.getRowCount();
mostCurrent._lst_all.Initialize();
{
final int step22 = 1;
final int limit22 = (int) (_count_row_all-1);
for (_i = (int) (0); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22))) {
mostCurrent._cur.setPosition(_i);
_rec = new _rec_sh();
_rec.Initialize();
// tag is the record's index in _lst_all. Rows carry it as their view tag, and _add_toplist reads
// it back.
_rec.tag = _i;
_rec.ID = mostCurrent._cur.GetInt2((int) (0));
_rec.Date1 = mostCurrent._cur.GetString2((int) (1));
_rec.Sharh = mostCurrent._cur.GetString2((int) (2));
_rec.Bed = mostCurrent._cur.GetString2((int) (3));
_rec.Bes = mostCurrent._cur.GetString2((int) (4));
_rec.Mah = mostCurrent._cur.GetString2((int) (5));
_rec.Bag = mostCurrent._cur.GetString2((int) (6));
mostCurrent._lst_all.Add((Object)(_rec));
 }
};
_j = 0;
// The first batch is records 0 to _j, at most 61. For example, 100 rows give _j 60 and 61 panels,
// 60 rows give _j 59 and 60 panels, and 0 rows give _j -1 and none.
if (_count_row_all>60) { 
_j = (int) (60);
 }else {
_j = (int) (_count_row_all-1);
 };
mostCurrent._cur.Close();
_rec = new _rec_sh();
{
final int step45 = 1;
final int limit45 = _j;
for (_i = (int) (0); (step45 > 0 && _i <= limit45) || (step45 < 0 && _i >= limit45); _i = ((int)(0 + _i + step45))) {
_rec = (_rec_sh) mostCurrent._lst_all.Get(_i);
_create_panel(_rec,_i);
 }
};
// Next record to draw: 61, 60 or 0 in those examples. When it equals _count_row_all,
// _scvtext_position stops loading.
_offset_all = (int) (_j+1);
return "";
}
public static String  _create_menu(int _tag,String _text,boolean _sh_divider) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_l = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _b = null;
// Appends one 45 dip popup row tagged _tag and showing _text, plus a 1 dip gray divider when
// _sh_divider is true, and moves _top_menu past both. Rows send touches to _pnl_m_touch through
// the pnl_m event name.
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_l = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_b = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_m");
_pnl.setTag((Object)(_tag));
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lbl.Initialize(mostCurrent.activityBA,"lbl_m");
// The label takes the left 90% of the row, with its text aligned right.
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),(int) ((_pnl.getWidth()*0.9)),_pnl.getHeight());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (14));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl.setText(BA.ObjectToCharSequence(_text));
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
if (_sh_divider==anywheresoftware.b4a.keywords.Common.True) { 
_pnl_l.Initialize(mostCurrent.activityBA,"pnl_l");
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_l.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pnl_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * Builds one row for a record and appends it to the list. _i is the record's index and here only
 * picks the stripe.
 */
public static String  _create_panel(solnoria.hesab.list_gardesh._rec_sh _rec,int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_view_cost = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sharh = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_mah = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_bag = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_view_cost = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
// Each row is 80 dip tall and is added at the end of the list view.
mostCurrent._scvtext._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),"");
if (_i%2==1) { 
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl");
_pnl.setTag((Object)(-_rec.ID));
 }else {
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl1");
_pnl.setTag((Object)(_rec.ID));
 };
// The last tag set stays, so every row ends up tagged with its record index whatever its stripe;
// _add_toplist reads that tag back.
_pnl.setTag((Object)(_rec.tag));
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sharh = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mah = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_bag = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date.Initialize(mostCurrent.activityBA,"lbl_date");
_lbl_date.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (20),(int) (20)));
_lbl_date.setTextSize((float) (16));
_lbl_date.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_date.setText(BA.ObjectToCharSequence(_rec.Date1));
_pnl.AddView((android.view.View)(_lbl_date.getObject()),(int) ((_pnl.getWidth()*0.7)),(int) ((_pnl.getHeight()*0.01)),(int) ((_pnl.getWidth()*0.27)),(int) ((_pnl.getHeight()*0.24)));
_lbl_sharh.Initialize(mostCurrent.activityBA,"lbl_sharh");
_lbl_sharh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_sharh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_sharh.setTextSize((float) (13));
_lbl_sharh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_sharh.setText(BA.ObjectToCharSequence(_rec.Sharh));
_pnl.AddView((android.view.View)(_lbl_sharh.getObject()),(int) ((_pnl.getWidth()*0.02)),(int) ((_pnl.getHeight()*0.28)),(int) ((_pnl.getWidth()*0.94)),(int) ((_pnl.getHeight()*0.4)));
_lbl_mah.Initialize(mostCurrent.activityBA,"lbl_mah");
_lbl_mah.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_mah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_mah.setTextSize((float) (13));
_lbl_mah.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// Bed is compared as text with "0". Any other text, such as "" or "0.0", shows the Bed amount;
// only exactly "0" shows Bes.
if ((_rec.Bed).equals(BA.NumberToString(0)) == false) { 
_lbl_mah.setText(BA.ObjectToCharSequence("بدهکار  "+_get_three_mab(_rec.Bed)+"  ریال"));
 }else {
_lbl_mah.setText(BA.ObjectToCharSequence("بستانکار  "+_get_three_mab(_rec.Bes)+"  ریال"));
 };
_lbl_mah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (120),(int) (200)));
_pnl.AddView((android.view.View)(_lbl_mah.getObject()),(int) ((_pnl.getWidth()*0.56)),(int) ((_pnl.getHeight()*0.62)),(int) ((_pnl.getWidth()*0.42)),(int) ((_pnl.getHeight()*0.37)));
_lbl_bag.Initialize(mostCurrent.activityBA,"lbl_bag");
_lbl_bag.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_bag.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_bag.setTextSize((float) (13));
_lbl_bag.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The balance line shows Bag with commas added, followed by Mah.
_lbl_bag.setText(BA.ObjectToCharSequence("مانده:  "+_get_three_mab(_rec.Bag)+"  ریال  "+_rec.Mah));
_pnl.AddView((android.view.View)(_lbl_bag.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.62)),(int) ((_pnl.getWidth()*0.53)),(int) ((_pnl.getHeight()*0.37)));
return "";
}
public static String  _create_panel_top(solnoria.hesab.list_gardesh._rec_sh _rec,int _i) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_view_cost = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_sharh = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_mah = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_mah = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_bag = null;
// Builds the same 80 dip row as _create_panel but puts it at the top of the list through _add_top,
// with a different layout: Sharh first, a gray date under it, and both amounts inside a nested
// pnl_mah panel with the list background. Only _add_toplist calls it.
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_view_cost = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
mostCurrent._scvtext._add_top(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),"");
if (_i%2==1) { 
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl");
_pnl.setTag((Object)(-_rec.ID));
 }else {
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl1");
_pnl.setTag((Object)(_rec.ID));
 };
// As in _create_panel, the row keeps the record index as its tag.
_pnl.setTag((Object)(_rec.tag));
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sharh = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mah = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_bag = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_sharh.Initialize(mostCurrent.activityBA,"lbl_sharh");
_lbl_sharh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_sharh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_sharh.setTextSize((float) (14));
_lbl_sharh.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_sharh.setText(BA.ObjectToCharSequence(_rec.Sharh));
_pnl.AddView((android.view.View)(_lbl_sharh.getObject()),(int) ((_pnl.getWidth()*0.02)),(int) ((_pnl.getHeight()*0.01)),(int) ((_pnl.getWidth()*0.94)),(int) ((_pnl.getHeight()*0.39)));
_lbl_date.Initialize(mostCurrent.activityBA,"lbl_date");
_lbl_date.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl_date.setTextSize((float) (13));
_lbl_date.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_date.setText(BA.ObjectToCharSequence(_rec.Date1));
_pnl.AddView((android.view.View)(_lbl_date.getObject()),(int) ((_pnl.getWidth()*0.7)),(int) ((_pnl.getHeight()*0.38)),(int) ((_pnl.getWidth()*0.27)),(int) ((_pnl.getHeight()*0.24)));
_pnl_mah = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_mah.Initialize(mostCurrent.activityBA,"pnl_mah");
_pnl_mah.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_setninepatchdrawable(((anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl_mah.getObject()))),"list");
_pnl.AddView((android.view.View)(_pnl_mah.getObject()),(int) ((_pnl.getWidth()*0.01)),(int) ((_pnl.getHeight()*0.62)),(int) ((_pnl.getWidth()*0.98)),(int) ((_pnl.getHeight()*0.37)));
_lbl_mah.Initialize(mostCurrent.activityBA,"lbl_mah");
_lbl_mah.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_mah.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_mah.setTextSize((float) (13));
_lbl_mah.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
if ((_rec.Bed).equals(BA.NumberToString(0)) == false) { 
_lbl_mah.setText(BA.ObjectToCharSequence("بدهکار  "+_get_three_mab(_rec.Bed)+"  ریال"));
 }else {
_lbl_mah.setText(BA.ObjectToCharSequence("بستانکار  "+_get_three_mab(_rec.Bes)+"  ریال"));
 };
// The amount labels are sized against pnl_mah, not against the row.
_pnl_mah.AddView((android.view.View)(_lbl_mah.getObject()),(int) ((_pnl_mah.getWidth()*0.56)),(int) ((_pnl_mah.getHeight()*0.01)),(int) ((_pnl_mah.getWidth()*0.42)),(int) ((_pnl_mah.getHeight()*0.98)));
_lbl_bag.Initialize(mostCurrent.activityBA,"lbl_bag");
_lbl_bag.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl_bag.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_lbl_bag.setTextSize((float) (13));
_lbl_bag.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_bag.setText(BA.ObjectToCharSequence("مانده:  "+_get_three_mab(_rec.Bag)+"  ریال  "+_rec.Mah));
_pnl_mah.AddView((android.view.View)(_lbl_bag.getObject()),(int) ((_pnl_mah.getWidth()*0.01)),(int) ((_pnl_mah.getHeight()*0.01)),(int) ((_pnl_mah.getWidth()*0.53)),(int) ((_pnl_mah.getHeight()*0.98)));
return "";
}
/**
 * Sets the field's IME options to EditorInfo.IME_ACTION_SEARCH through reflection, so the
 * keyboard offers a search action key.
 */
public static String  _forcenext(anywheresoftware.b4a.objects.EditTextWrapper _edt) throws Exception{
Reflection _r = null;
_r = new Reflection();
_r.Target = (Object)(_edt.getObject());
_r.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH),"java.lang.int");
return "";
}
// Inserts a comma between every group of three digits, counted from the right.
public static String  _get_three_mab(String _num) throws Exception{
// Walks the string from its last character, copying each one and putting a comma before every
// fourth output character, then reverses the result. For 1234567 it builds 765,432,1 and returns
// 1,234,567. 123 stays 123, 1234 gives 1,234, and an empty string comes back empty.
String _new_s = "";
int _ma_s = 0;
int _k = 0;
int _i = 0;
_new_s = "";
_ma_s = 0;
_ma_s = (int) (0);
{
final int step3 = -1;
final int limit3 = (int) (0);
for (_k = (int) (_num.length()-1); (step3 > 0 && _k <= limit3) || (step3 < 0 && _k >= limit3); _k = ((int)(0 + _k + step3))) {
_ma_s = (int) (_ma_s+1);
// ma_s counts the characters copied and _i the commas added, so their sum is the position in
// _new_s. At the fourth digit ma_s is 4 and _i is 0. At the seventh, ma_s is 7 and _i is 1, so the
// sum is 8.
if ((_ma_s+_i)%4==0) { 
_new_s = _new_s+","+BA.ObjectToString(_num.charAt(_k));
_i = (int) (_i+1);
 }else {
_new_s = _new_s+BA.ObjectToString(_num.charAt(_k));
 };
 }
};
// _num is reused to hold the reversed result.
_num = "";
{
final int step12 = -1;
final int limit12 = (int) (0);
for (_k = (int) (_new_s.length()-1); (step12 > 0 && _k <= limit12) || (step12 < 0 && _k >= limit12); _k = ((int)(0 + _k + step12))) {
_num = _num+BA.ObjectToString(_new_s.charAt(_k));
 }
};
return _num;
}
public static String  _globals() throws Exception{
// Runs on the globals event before _activity_create. It gives this instance fresh, uninitialized
// wrappers for every view, list and bitmap and resets the static scroll and menu state. _top_menu
// has to be 0 here because _create_menu adds to it.
_top_list = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btn_menu_left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_menu_right = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._edt_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._scvtext = new solnoria.hesab.customlistview();
_offset_all = (int) (0);
_count_row_all = (int) (0);
_cnt = (int) (0);
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._lst_all = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
_lastadditemstime = (long) (0);
_top_r_all = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bitm_star1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_star2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_shakhs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_gardesh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_back_left = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_menu_left = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._s_search_all = "";
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._panelwithsidebar = new solnoria.hesab.clsslidingsidebar();
mostCurrent._underactionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bl1 = 0f;
_bl2 = 0f;
mostCurrent._btn_search = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_header1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_header2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._pnl_menu_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_bg_menu = new anywheresoftware.b4a.objects.PanelWrapper();
_top_menu = 0;
_startx = 0f;
_starty = 0f;
_lastx = 0f;
_lastmove = 0L;
return "";
}
public static boolean  _ime_handleaction() throws Exception{
// Raised by the keyboard's search key. It reloads the list filtered by the field's text, keeps
// that text in _s_search_all and hides the keyboard. The field stays visible, so back or the left
// button still leaves search mode.
_create_list((int) (1));
mostCurrent._s_search_all = mostCurrent._edt_search.getText();
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _img_logo_click() throws Exception{
// A tap on the logo acts like the left button.
_btn_menu_left_click();
return "";
}
public static String  _menu_onfullyclosed() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _animation1 = null;
// Slides the left button 5 dip right over 50 ms from where it stands; _animation1_animationend
// then sets its left to _bl1.
_animation1 = new anywheresoftware.b4a.objects.AnimationWrapper();
_animation1.InitializeTranslate(mostCurrent.activityBA,"Animation1",(float) (0),(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (0));
_animation1.setDuration((long) (50));
_animation1.Start((android.view.View)(mostCurrent._btn_menu_left.getObject()));
return "";
}
public static String  _menu_onfullyopen() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _animation = null;
// Slides the left button 5 dip left over 50 ms; _animation_animationend then sets its left to
// _bl2.
_animation = new anywheresoftware.b4a.objects.AnimationWrapper();
_animation.InitializeTranslate(mostCurrent.activityBA,"Animation",(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(float) (0));
_animation.setDuration((long) (50));
_animation.Start((android.view.View)(mostCurrent._btn_menu_left.getObject()));
return "";
}
public static String  _menu_onmove(boolean _ison) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
anywheresoftware.b4a.objects.AnimationWrapper _a1 = null;
// When isOn is false, pnl_bg is hidden and faded from full to none. When true, it is shown and
// faded in. Each fade takes 200 ms.
if (_ison==anywheresoftware.b4a.keywords.Common.False) { 
_a = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
_a.InitializeAlpha(mostCurrent.activityBA,"A1",(float) (1),(float) (0));
_a.setDuration((long) (200));
_a.Start((android.view.View)(mostCurrent._pnl_bg.getObject()));
 }else {
_a1 = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.True);
_a1.InitializeAlpha(mostCurrent.activityBA,"A1",(float) (0),(float) (1));
_a1.setDuration((long) (200));
_a1.Start((android.view.View)(mostCurrent._pnl_bg.getObject()));
 };
return "";
}
public static String  _menu_right_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a = null;
// Toggles the popup menu together with the transparent layer behind it. Opening fades the menu in
// over 200 ms; closing hides both at once.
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
public static String  _pnl_bg_menu_touch(int _action,float _x,float _y) throws Exception{
// Down and move match no case and change nothing.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP)) {
// switchObjectToInt returns the position of the matching value, so case 0 is ACTION_UP. A release
// toggles the layer and the menu together.
case 0:
if (mostCurrent._pnl_bg_menu.getVisible()) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 break;
}
;
return "";
}
public static String  _pnl_m_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _s = null;
// ignore moves that come too fast or are too small
if (_action==mostCurrent._activity.ACTION_MOVE && (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmove<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)))) { 
return "";
 };
_s = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the row panel that got the touch; its tag is the one set in _create_menu.
_s.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE)) {
// Case numbers are positions in the value list (up, down, move), not action codes.
case 0:
_s.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// A release above, left of or below the row whitens it without opening anything. A release past
// the right edge is not tested and still opens the target.
if ((_x<0) || (_y<0)) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
if (_y>_s.getHeight()) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};
switch (BA.switchObjectToInt(_s.getTag(),1,2)) {
case 0:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main_menu.getObject()));
mostCurrent._activity.Finish();
 break;
case 1:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
mostCurrent._activity.Finish();
 break;
}
;
 break;
case 1:
_s.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_startx = _x;
_starty = _y;
_lastx = (float) (anywheresoftware.b4a.keywords.Common.Round(_x));
 break;
case 2:
// Moves only refresh the time used by the filter at the top.
_lastmove = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 break;
// Any other action, such as a cancel, leaves the row gray.
default:
_s.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break;
}
;
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
public static String  _pnl_menu_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Sets the process-wide _codkol to 0. The other statics are reset per instance in _globals.
_codkol = 0;
return "";
}
public static String  _scvtext_position(int _position) throws Exception{
solnoria.hesab.list_gardesh._rec_sh _rec = null;
int _i = 0;
// At position 0, once 1500 ms have passed since the last top insert, the method returns here,
// even when _add_toplist adds nothing because _top_r_all is false. The gate allows at most one top
// load per 1.5 seconds; within it the bottom check below runs.
if (_position==0 && anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_lastadditemstime+1500) { 
_add_toplist((int) (0));
return "";
 };
// All records have been drawn when _offset_all equals _count_row_all.
if (_offset_all==_count_row_all) { 
 }else {
_rec = new _rec_sh();
// Loads only when the visible height plus the position reaches the total row height, that is, at
// the bottom.
if ((mostCurrent._scvtext._getheight()+_position)>=mostCurrent._scvtext._getpanelheight()) { 
{
final int step10 = 1;
final int limit10 = (int) (_offset_all+60);
// Walks 61 indexes from _offset_all and draws those below _count_row_all. With 100 records and
// _offset_all 61, records 61 to 99 are drawn, then at index 104, past 103, _offset_all becomes 100
// and the method returns without _clear_top. With 122 records, all 61 are drawn, _offset_all
// becomes 122 and _clear_top runs.
for (_i = _offset_all; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
if (_i>_count_row_all+3) { 
_offset_all = _count_row_all;
return "";
 };
if (_i<_count_row_all) { 
_rec = (_rec_sh) mostCurrent._lst_all.Get(_i);
_create_panel(_rec,_i);
 };
 }
};
// 61 matches the indexes walked, _offset_all to _offset_all + 60.
_offset_all = (int) (_offset_all+61);
_clear_top();
 };
 };
return "";
}
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _cvw,String _name) throws Exception{
Reflection _r = null;
int _drawableid = 0;
// Sets a drawable resource, looked up by name, as a view's background. It reads the package name
// from BA, reads the int field _name of the package's R$drawable class by reflection, and passes
// that id to Resources.getDrawable. Names used here are bg_menu, edt_search, menu_bg1, bg_pnl,
// bg_pnl1 and list.
_r = new Reflection();
_drawableid = 0;
_drawableid = (int) (0);
_drawableid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_cvw.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_drawableid),"java.lang.int")));
return "";
}
/**
 * One M_PeopleBills row as read by _create_list; tag is its index in _lst_all. Dates and amounts
 * are kept as the text read from the cursor.
 */
public static class _rec_sh{
public boolean IsInitialized;
public int tag;
public int ID;
public String Date1;
public String Sharh;
public String Bed;
public String Bes;
public String Mah;
public String Bag;
/**
 * Sets every field to zero or empty text and marks the record initialized. _create_list calls it
 * before filling the fields.
 */
public void Initialize() {
IsInitialized = true;
tag = 0;
ID = 0;
Date1 = "";
Sharh = "";
Bed = "";
Bes = "";
Mah = "";
Bag = "";
}
@Override
		public String toString() {
			// Formats the record through BA's type formatter, for example when it is logged.
			return BA.TypeToString(this, false);
		}}
}
