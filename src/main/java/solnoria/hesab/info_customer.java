/*
 * Shows one person's record from the M_PeopleData table, chosen by the static _code_shakhs, as a
 * header, a summary panel and a scrolling list of phone, email and address rows. onCreate builds
 * the process-wide BA, and WaitForLayout then polls until the root layout has a size.
 * afterFirstLayout runs the globals, raises activity_create, which ends in _activity_create, and
 * then raises activity_resume. _activity_create reads the row into _rec_sh and builds every view
 * from it. The static handlers below reach all views and the record through mostCurrent. Each list
 * row's panel tag selects which _rec_sh field a long click copies, and each row's call, SMS or
 * email button carries its text in its own tag.
 */
package solnoria.hesab;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every event handler in this class is static and reaches views and data through mostCurrent, so
 * only one instance's views are in use at a time.
 */
public class info_customer extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers and WaitForLayout
	 * read views, activityBA and _rec_sh through it.
	 */
	public static info_customer mostCurrent;
	/**
	 * Cleared in onCreate and set once WaitForLayout sees a non-zero width, so afterFirstLayout
	 * runs only once per created instance even if extra polls are still queued.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firstTime and cleared right after the first create in this
	 * process, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate creates it, and later
	 * instances reuse it, together with the subs it loaded.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA tied to the layout. It stays null until afterFirstLayout, which onResume
	 * uses to tell a finished create from one still waiting for layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Collected by addMenuItem before the options menu exists, and turned into real menu entries
     * in onCreateOptionsMenu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing. A later onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

/**
 * The only input that selects the record: _activity_create binds it as the query's code parameter.
 * _process_globals sets it to 0.
 */
public static int _code_shakhs = 0;
/**
 * Running y offset, in pixels, for the next popup menu row. _create_menu adds to it, and it ends
 * as the rows' total height. _globals resets it to 0.
 */
public static int _top_menu = 0;
public static float _startx = 0f;
public static float _starty = 0f;
/**
 * The rounded x of the last ACTION_DOWN on a menu row. _pnl_m_touch compares later move events
 * against it.
 */
public static float _lastx = 0f;
/**
 * DateTime.getNow in milliseconds of the last move event that passed _pnl_m_touch's filter. Moves
 * that arrive less than 20 ms later are dropped.
 */
public static long _lastmove = 0L;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_customer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_customer = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_tel = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_sms = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_email = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_customer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_right = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_left = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_customer = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mahiat = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_company = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_zamin = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
public solnoria.hesab.customlistview _scvall = null;
public anywheresoftware.b4a.phone.Phone.PhoneCalls _ph = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public b4a.util.BClipboard _clip_b = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_copy = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_copy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_copy = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_cancel = null;
/**
 * Holds one row of the person query. Fields keep their Initialize defaults unless a query row
 * overwrites them.
 */
public static class _rec_shakhs{
public boolean IsInitialized;
public int tag;
public int code;
public String name;
public String lname;
public long man_n;
public String mah_n;
public int is_fav;
public int mah_c;
public String company;
public String mobile;
public String tel1;
public String tel2;
public String tel3;
public String email;
public String address1;
public String address2;
public String zamin;
/**
 * Resets every field: numbers become 0 and strings become "". A customer with no matching row
 * therefore shows empty strings and code 0 instead of nulls.
 */
public void Initialize() {
IsInitialized = true;
tag = 0;
code = 0;
name = "";
lname = "";
man_n = 0;
mah_n = "";
is_fav = 0;
mah_c = 0;
company = "";
mobile = "";
tel1 = "";
tel2 = "";
tel3 = "";
email = "";
address1 = "";
address2 = "";
zamin = "";
}
@Override
		public String toString() {
			// Formats the fields through BA.TypeToString.
			return BA.TypeToString(this, false);
		}}
/**
 * Created fresh in _globals, filled by _activity_create and read again by _pnl_list_longclick when
 * a row is long-clicked.
 */
public _rec_shakhs _rec_sh = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public solnoria.hesab.main _main = null;
public solnoria.hesab.setting _setting = null;
public solnoria.hesab.list_gardesh _list_gardesh = null;
public solnoria.hesab.contact_us _contact_us = null;
public solnoria.hesab.cheque_pay _cheque_pay = null;
public solnoria.hesab.cheque_receive _cheque_receive = null;
public solnoria.hesab.downloadservice _downloadservice = null;
public solnoria.hesab.list_customer _list_customer = null;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public solnoria.hesab.list_kala _list_kala = null;
public solnoria.hesab.login _login = null;
public solnoria.hesab.main_menu _main_menu = null;
public solnoria.hesab.mnumericupdown _mnumericupdown = null;
public solnoria.hesab.notify_cheque _notify_cheque = null;
public solnoria.hesab.notify_cheque_dar _notify_cheque_dar = null;
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;
public solnoria.hesab.raasgiri _raasgiri = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_menu_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg_menu = null;

@Override
    public void onCreate(Bundle savedInstanceState) {
		// mostCurrent is set before anything else, so WaitForLayout and the event code can find
		// this instance.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // On the first creation in the process, builds processBA, loads its subs and sets the
        // device scale used when views are sized. Later creations skip this and instead finish an
        // older instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.info_customer");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (info_customer).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create; the flag
        // is cleared just before activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before content is added, so the title bar is removed
		// before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
                // Drops the old instance's activityBA reference. A new one is set only in
                // afterFirstLayout.
                processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared here so WaitForLayout does its work for this new instance instead of returning
		// at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here, 5 ms later, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout params to the
	 * measured size and calls afterFirstLayout once. It stops quietly if layout already finished
	 * or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid out the view yet. Sizing views now would
			// give them all zero size, so it tries again later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size, so the width and height that
			// _activity_create reads are the real screen area.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout, and then this
        // one must not build views.
        if (this != mostCurrent)
			return;
        // Built only now, once the layout has a size, and also published through sharedProcessBA
        // as a weak reference.
        activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.info_customer");

        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create is also announced to the shell, with SHELL raised only on the
        // first create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.info_customer", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before per-instance globals. _globals in turn must run before
        // activity_create, because _activity_create fills the wrappers it creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (info_customer) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, and onPause then clears
		// mostCurrent. In that case resume is not raised.
		if (this != mostCurrent)
			return;
        // Clears the paused flag set in onCreate, so events raised from now on are delivered as
        // active.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (info_customer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, so the menu is rebuilt with items added
        // during activity_create. A failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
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
     * Raised only when the sub exists, so focus changes cost nothing otherwise.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event from the UI thread, with the item title as the sender.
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
     * Returns the class. _activity_create passes it to customlistview's _initialize.
     */
    public static Class<?> getObject() {
		return info_customer.class;
	}
    /**
     * Caches the subExists lookups. null means not checked yet, which avoids a lookup on every key
     * press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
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
	 * kc carries the key code to the posted run. runDirectly treats a null or true result as
	 * consumed, and finishes the activity on Back only when the sub returned false. Since
	 * _activity_keypress returns true for Back, the finish here does not happen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that created
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (info_customer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, this instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Makes this instance current again, so the static handlers reach its views.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted by onResume to raise activity_resume on a later handler pass. It holds the activity
     * weakly and does nothing if that activity is gone or is no longer mostCurrent.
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
            BA.LogInfo("** Activity (info_customer) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands the result to processBA first; the hook only receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and gives this instance new view wrappers and
	 * a new record.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event, with true only when granted.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Invokes initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown wrapped in a RuntimeException, which stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}
/**
 * Reads the person row, then builds the whole screen in a fixed order: header, main panel with the
 * summary, the list of detail rows, and finally the hidden popup menu. Each view is sized from its
 * parent's current size, so every parent must be added before its children are placed. It always
 * returns "".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
SQL.CursorWrapper _cur = null;
_cur = new SQL.CursorWrapper();
// The left outer join keeps a person with no favor row, and code is bound as a string built from
// _code_shakhs.
_cur.setObject(mostCurrent._main._sql1.ExecQuery2("SELECT Code,fname,Name,Man_n,Mah_n,is_fav,mah_c,Company,mobile,Tel1,Tel2,Tel3,email,addres,addres2,Zamin FROM M_PeopleData left outer join favor on M_PeopleData.code=favor.co where code=?",new String[]{BA.NumberToString(_code_shakhs)}));
// Resetting the record first means a query with no rows leaves every field at its default. The
// loop then never runs, and the labels show empty text.
mostCurrent._rec_sh.Initialize();
{
final int step8 = 1;
// Every returned row overwrites the record, so if the join yields several rows the last one wins.
// tag keeps that row's index: with two rows, tag ends as 1.
final int limit8 = (int) (_cur.getRowCount()-1);
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_cur.setPosition(_i);
mostCurrent._rec_sh.tag = _i;
mostCurrent._rec_sh.code = _cur.GetInt2((int) (0));
mostCurrent._rec_sh.name = _cur.GetString2((int) (1));
mostCurrent._rec_sh.lname = _cur.GetString2((int) (2));
// Man_n is read as text and parsed as a double before the long cast. A stored "1500.0" becomes
// 1500, and any fraction is truncated toward zero. Unlike the columns from index 7 on, this value
// is not null-checked, and Double.parseDouble throws on null or on text that is not a number.
mostCurrent._rec_sh.man_n = (long)(Double.parseDouble(_cur.GetString2((int) (3))));
mostCurrent._rec_sh.mah_n = _cur.GetString2((int) (4));
mostCurrent._rec_sh.is_fav = _cur.GetInt2((int) (5));
mostCurrent._rec_sh.mah_c = _cur.GetInt2((int) (6));
// Columns from index 7 on are copied only when not null, so a null keeps "" from Initialize. When
// there are several rows, a null in a later row keeps the earlier row's value.
if (_cur.GetString2((int) (7))!= null) { 
mostCurrent._rec_sh.company = _cur.GetString2((int) (7));};
if (_cur.GetString2((int) (8))!= null) { 
mostCurrent._rec_sh.mobile = _cur.GetString2((int) (8));};
if (_cur.GetString2((int) (9))!= null) { 
mostCurrent._rec_sh.tel1 = _cur.GetString2((int) (9));};
if (_cur.GetString2((int) (10))!= null) { 
mostCurrent._rec_sh.tel2 = _cur.GetString2((int) (10));};
if (_cur.GetString2((int) (11))!= null) { 
mostCurrent._rec_sh.tel3 = _cur.GetString2((int) (11));};
if (_cur.GetString2((int) (12))!= null) { 
mostCurrent._rec_sh.email = _cur.GetString2((int) (12));};
if (_cur.GetString2((int) (13))!= null) { 
mostCurrent._rec_sh.address1 = _cur.GetString2((int) (13));};
if (_cur.GetString2((int) (14))!= null) { 
mostCurrent._rec_sh.address2 = _cur.GetString2((int) (14));};
if (_cur.GetString2((int) (15))!= null) { 
mostCurrent._rec_sh.zamin = _cur.GetString2((int) (15));};
 }
};
// The cursor is closed once the record is filled. Nothing after this reads it.
_cur.Close();
// One typeface is loaded here and applied to every label and button this screen creates, including
// the menu rows and the copy dialog.
mostCurrent._typ_f.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The header takes the top 8% of the activity, and pnl_main below fills the remaining 92%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
// The logo box is three times as wide as it is tall, at 80% of the header height, so a 102 high
// header gives a box 244 wide and 81 high.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.8*3),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._btn_menu_right.Initialize(mostCurrent.activityBA,"menu_right");
mostCurrent._btn_menu_right.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"menu_right.png").getObject()));
mostCurrent._btn_menu_right.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The right button is a square of 80% of the header height at 90% of the width. Its event name
// menu_right routes clicks to _menu_right_click.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_right.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.9),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.8),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._btn_menu_left.Initialize(mostCurrent.activityBA,"btn_menu_left");
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back_left.png").getObject()));
mostCurrent._btn_menu_left.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back button's clicks go to _btn_menu_left_click, which returns to list_customer.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_left.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.005),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._lbl_header.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_header.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_header.setTextSize((float) (13));
mostCurrent._lbl_header.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// With empty names the header shows a single space.
mostCurrent._lbl_header.setText(BA.ObjectToCharSequence(mostCurrent._rec_sh.name+" "+mostCurrent._rec_sh.lname));
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.34),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getWidth()*0.55),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.92));
mostCurrent._pnl_customer.Initialize(mostCurrent.activityBA,"pnl_customer");
// The drawable name must match a drawable resource in the app package, because
// _setninepatchdrawable looks it up by name.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_customer.getObject()))),"edt_search");
// The customer summary panel takes the top 30% of pnl_main, and the list starts at 31%.
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._pnl_customer.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._pnl_main.getHeight()*0.3));
// The four icons are loaded once here, and each created row reuses the same bitmaps.
mostCurrent._bitm_customer.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"customer.png");
mostCurrent._bitm_tel.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tel.png");
mostCurrent._bitm_sms.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sms.png");
mostCurrent._bitm_email.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"email.png");
mostCurrent._btn_customer.Initialize(mostCurrent.activityBA,"btn_customer");
mostCurrent._btn_customer.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_customer.getObject()));
mostCurrent._btn_customer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The customer icon is a square 70% of the panel height, centred vertically by its 15% top margin.
mostCurrent._pnl_customer.AddView((android.view.View)(mostCurrent._btn_customer.getObject()),(int) (mostCurrent._pnl_customer.getWidth()*0.03),(int) (mostCurrent._pnl_customer.getHeight()*0.15),(int) (mostCurrent._pnl_customer.getHeight()*0.7),(int) (mostCurrent._pnl_customer.getHeight()*0.7));
mostCurrent._lbl_customer.Initialize(mostCurrent.activityBA,"lbl_customer");
mostCurrent._lbl_customer.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_customer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_customer.setTextSize((float) (20));
mostCurrent._lbl_customer.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// Shows code, a dash and the full name; for example code 12 with name A and lname B gives "12 - A
// B".
mostCurrent._lbl_customer.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._rec_sh.code)+" - "+mostCurrent._rec_sh.name+" "+mostCurrent._rec_sh.lname));
mostCurrent._pnl_customer.AddView((android.view.View)(mostCurrent._lbl_customer.getObject()),(int) (mostCurrent._pnl_customer.getWidth()*0.34),(int) (mostCurrent._pnl_customer.getHeight()*0.1),(int) (mostCurrent._pnl_customer.getWidth()*0.63),(int) (mostCurrent._pnl_customer.getHeight()*0.32));
mostCurrent._lbl_mahiat.Initialize(mostCurrent.activityBA,"lbl_mahiat");
mostCurrent._lbl_mahiat.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_mahiat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._lbl_mahiat.setTextSize((float) (18));
mostCurrent._lbl_mahiat.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// man_n is formatted with at least 1 integer digit, no fraction and no grouping, and
// _get_three_mab then adds the commas. For example, mah_n "X" with man_n 1500000 shows "X
// 1,500,000  ریال".
mostCurrent._lbl_mahiat.setText(BA.ObjectToCharSequence(mostCurrent._rec_sh.mah_n+"  "+_get_three_mab(anywheresoftware.b4a.keywords.Common.NumberFormat2(mostCurrent._rec_sh.man_n,(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False))+"  ریال"));
mostCurrent._pnl_customer.AddView((android.view.View)(mostCurrent._lbl_mahiat.getObject()),(int) (mostCurrent._pnl_customer.getWidth()*0.34),(int) (mostCurrent._pnl_customer.getHeight()*0.4),(int) (mostCurrent._pnl_customer.getWidth()*0.63),(int) (mostCurrent._pnl_customer.getHeight()*0.2));
mostCurrent._lbl_company.Initialize(mostCurrent.activityBA,"lbl_company");
mostCurrent._lbl_company.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_company.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lbl_company.setTextSize((float) (13));
mostCurrent._lbl_company.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_company.setText(BA.ObjectToCharSequence(mostCurrent._rec_sh.company));
mostCurrent._pnl_customer.AddView((android.view.View)(mostCurrent._lbl_company.getObject()),(int) (mostCurrent._pnl_customer.getWidth()*0.34),(int) (mostCurrent._pnl_customer.getHeight()*0.6),(int) (mostCurrent._pnl_customer.getWidth()*0.63),(int) (mostCurrent._pnl_customer.getHeight()*0.2));
mostCurrent._lbl_zamin.Initialize(mostCurrent.activityBA,"lbl_zamin");
mostCurrent._lbl_zamin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_zamin.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._lbl_zamin.setTextSize((float) (13));
mostCurrent._lbl_zamin.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_zamin.setText(BA.ObjectToCharSequence(mostCurrent._rec_sh.zamin));
mostCurrent._pnl_customer.AddView((android.view.View)(mostCurrent._lbl_zamin.getObject()),(int) (mostCurrent._pnl_customer.getWidth()*0.34),(int) (mostCurrent._pnl_customer.getHeight()*0.77),(int) (mostCurrent._pnl_customer.getWidth()*0.63),(int) (mostCurrent._pnl_customer.getHeight()*0.2));
// The list takes the rest of pnl_main, from 31% to 100% of its height.
mostCurrent._scvall._initialize(mostCurrent.activityBA,getObject(),"scvall",(int) (233),(int) (233),(int) (233));
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._scvall._asview().getObject()),(int) (0),(int) (mostCurrent._pnl_main.getHeight()*0.31),mostCurrent._pnl_main.getWidth(),(int) (mostCurrent._pnl_main.getHeight()*0.69));
// Rows are added in a fixed order with panel tags 0 to 6: four phones, the email, then two
// addresses. Those tags are the cases _pnl_list_longclick switches on. Rows are created even for
// empty values.
_create_panel_phone((int) (0),mostCurrent._rec_sh.mobile);
_create_panel_phone((int) (1),mostCurrent._rec_sh.tel1);
_create_panel_phone((int) (2),mostCurrent._rec_sh.tel2);
_create_panel_phone((int) (3),mostCurrent._rec_sh.tel3);
_create_panel_email(mostCurrent._rec_sh.email);
_create_panel_address((int) (0),mostCurrent._rec_sh.address1);
_create_panel_address((int) (1),mostCurrent._rec_sh.address2);
// A full-screen transparent layer added after the list, so it lies above the content. While the
// menu is open, touches outside the menu reach _pnl_bg_menu_touch, which closes it.
mostCurrent._pnl_bg_menu.Initialize(mostCurrent.activityBA,"pnl_bg_menu");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg_menu.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg_menu.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.Initialize(mostCurrent.activityBA,"pnl_menu_header");
// The menu panel is added after the touch layer so it sits on top. It spans the right half just
// under the header and starts hidden.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_menu_header.getObject()),(int) (mostCurrent._activity.getWidth()*0.5),(int) (mostCurrent._activity.getHeight()*0.084),(int) (mostCurrent._activity.getWidth()*0.51),(int) (mostCurrent._activity.getHeight()*0.42));
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_menu_header.getObject()))),"menu_bg1");
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Tags 1 and 2 are the values _pnl_m_touch switches on. Only the first row gets a separator line.
_create_menu((int) (1),"صفحه اصلی",anywheresoftware.b4a.keywords.Common.True);
_create_menu((int) (2),"تنظیمات",anywheresoftware.b4a.keywords.Common.False);
// The menu height is the rows' total plus 9 dip. Two 45 dip rows and one 1 dip line give 91 dip,
// so the panel is 100 dip tall.
mostCurrent._pnl_menu_header.setHeight((int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
return "";
}
/**
 * Only Back is handled here. Any other key returns false, and the activity then gives it the
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// pnl_bg exists only after the first long click, so it is checked for initialization before its
// visibility is read. An open copy dialog is closed first.
if (mostCurrent._pnl_bg.IsInitialized()) { 
if (mostCurrent._pnl_bg.getVisible()) { 
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Else an open popup menu is closed.
if (mostCurrent._pnl_bg_menu.getVisible()) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
// Else Back returns to list_customer and finishes this activity. Returning true tells
// HandleKeyDelayed the key was handled, so it does not finish the activity itself.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_customer.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Pause needs no work here. Nothing is saved, because every view and the record are rebuilt on the
 * next create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Resume has no work here, since all state comes from _activity_create.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn_cancel_click() throws Exception{
// The dialog is only hidden. Its views stay in the activity until the next long click makes a new
// one.
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btn_cancel_down() throws Exception{
// Pressed state: the button background switches to the key_down drawable. Its _up handler switches
// it back to key.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_cancel.getObject()))),"key_down");
return "";
}
public static String  _btn_cancel_up() throws Exception{
// Restores the unpressed key background set when the dialog was built.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_cancel.getObject()))),"key");
return "";
}
public static String  _btn_copy_click() throws Exception{
// Copies the dialog label's text to the clipboard, shows a short toast and closes the dialog.
mostCurrent._clip_b.setText(mostCurrent.activityBA,mostCurrent._lbl_copy.getText());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("متن کپی شد"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_bg.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btn_copy_down() throws Exception{
// Pressed background for the copy button, paired with _btn_copy_up.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_copy.getObject()))),"key_down");
return "";
}
public static String  _btn_copy_up() throws Exception{
// Restores the copy button's normal background.
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_copy.getObject()))),"key");
return "";
}
/**
 * All email buttons share this event. Sender gives the pressed one, and its tag holds the address
 * set in _create_panel_email.
 */
public static String  _btn_email_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sel = null;
_sel = new anywheresoftware.b4a.objects.ButtonWrapper();
_sel.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_opennewemail(BA.ObjectToString(_sel.getTag()));
return "";
}
public static String  _btn_menu_left_click() throws Exception{
// Same result as Back with nothing open: list_customer is started and this activity finishes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._list_customer.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Sender gives the pressed SMS button, whose tag holds the number of its phone row.
 */
public static String  _btn_sms_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sel = null;
_sel = new anywheresoftware.b4a.objects.ButtonWrapper();
_sel.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_opennewsms(BA.ObjectToString(_sel.getTag()));
return "";
}
public static String  _btn_tel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sel = null;
_sel = new anywheresoftware.b4a.objects.ButtonWrapper();
_sel.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Builds a call intent for the pressed button's number and starts it. An empty number is passed on
// unchanged.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ph.Call(BA.ObjectToString(_sel.getTag()))));
return "";
}
/**
 * Adds one 45 dip menu row at _top_menu and advances _top_menu past it. When _bl_line is true it
 * also adds a 1 dip gray line below the row. Calls must come in display order, since each row goes
 * below the previous one.
 */
public static String  _create_menu(int _tag,String _lbl_text,boolean _bl_line) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_m = null;
anywheresoftware.b4a.objects.PanelWrapper _pl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_m = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_dc = null;
_pnl_m = new anywheresoftware.b4a.objects.PanelWrapper();
_pl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_m = new anywheresoftware.b4a.objects.LabelWrapper();
_typ_dc = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_pnl_m.Initialize(mostCurrent.activityBA,"pnl_m");
// The tag is what _pnl_m_touch reads to choose where the row navigates.
_pnl_m.setTag((Object)(_tag));
_pnl_m.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pnl_m.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
_lbl_m.Initialize(mostCurrent.activityBA,"lbl_m");
_pnl_m.AddView((android.view.View)(_lbl_m.getObject()),(int) (0),(int) (0),(int) ((_pnl_m.getWidth()*0.90)),_pnl_m.getHeight());
_lbl_m.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_m.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_m.setTextSize((float) (14));
_lbl_m.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_m.setText(BA.ObjectToCharSequence(_lbl_text));
// Moves the offset below the row just added. Both row and line heights are converted from dip, so
// the offsets keep the same spacing on any density.
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
if (_bl_line==anywheresoftware.b4a.keywords.Common.True) { 
_pl.Initialize(mostCurrent.activityBA,"pnl_l");
mostCurrent._pnl_menu_header.AddView((android.view.View)(_pl.getObject()),(int) (0),_top_menu,mostCurrent._pnl_menu_header.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_pl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_top_menu = (int) (_top_menu+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
return "";
}
/**
 * Adds a 70 dip address row to the list. _tag 0 sets panel tag 5 and _tag 1 sets 6, the cases
 * _pnl_list_longclick reads for address1 and address2. The event name pnl_list routes long clicks
 * there.
 */
public static String  _create_panel_address(int _tag,String _s_text) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_kind = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_add = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_kind = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_add = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
// The panel is added to the list before its children, so the children's positions below are
// fractions of the panel's width and height.
mostCurrent._scvall._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),"");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl");
_lbl_kind.Initialize(mostCurrent.activityBA,"lbl_kind");
_lbl_kind.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_kind.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl_kind.setTextSize((float) (13));
_lbl_kind.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// Any _tag other than 0 or 1 leaves the kind label empty and the panel tag unset.
switch (_tag) {
case 0: {
_lbl_kind.setText(BA.ObjectToCharSequence("آدرس1"));
_pnl.setTag((Object)(5));
 break; }
case 1: {
_lbl_kind.setText(BA.ObjectToCharSequence("آدرس2"));
_pnl.setTag((Object)(6));
 break; }
}
;
// The kind label sits in the right 27% of the row, from 70% of the width, and the address fills
// the lower part of the row below it.
_pnl.AddView((android.view.View)(_lbl_kind.getObject()),(int) (_pnl.getWidth()*0.70),(int) (_pnl.getHeight()*0.06),(int) (_pnl.getWidth()*0.27),(int) (_pnl.getHeight()*0.3));
_lbl_add.Initialize(mostCurrent.activityBA,"lbl_add");
_lbl_add.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_add.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_add.setTextSize((float) (16));
_lbl_add.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_add.setText(BA.ObjectToCharSequence(_s_text));
_pnl.AddView((android.view.View)(_lbl_add.getObject()),(int) (_pnl.getWidth()*0.05),(int) (_pnl.getHeight()*0.22),(int) (_pnl.getWidth()*0.9),(int) (_pnl.getHeight()*0.75));
return "";
}
/**
 * Adds a 65 dip email row with panel tag 4. Its button carries the address in its tag for
 * _btn_email_click. The address is left-aligned, unlike the right-aligned labels elsewhere.
 */
public static String  _create_panel_email(String _s_text) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_email = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_kind = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_email = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_email = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbl_kind = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_email = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
mostCurrent._scvall._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)),"");
_btn_email.Initialize(mostCurrent.activityBA,"btn_email");
_pnl.setTag((Object)(4));
_btn_email.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_email.getObject()));
_btn_email.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl");
// The email icon is a square of 60% of the row height, placed at 4% of the width.
_pnl.AddView((android.view.View)(_btn_email.getObject()),(int) (_pnl.getWidth()*0.04),(int) (_pnl.getHeight()*0.18),(int) (_pnl.getHeight()*0.6),(int) (_pnl.getHeight()*0.6));
_lbl_kind.Initialize(mostCurrent.activityBA,"lbl_kind");
_lbl_kind.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_kind.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl_kind.setTextSize((float) (13));
_lbl_kind.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_kind.setText(BA.ObjectToCharSequence("ایمیل"));
_pnl.AddView((android.view.View)(_lbl_kind.getObject()),(int) (_pnl.getWidth()*0.70),(int) (_pnl.getHeight()*0.06),(int) (_pnl.getWidth()*0.27),(int) (_pnl.getHeight()*0.3));
_lbl_email.Initialize(mostCurrent.activityBA,"lbl_email");
_lbl_email.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_lbl_email.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_email.setTextSize((float) (15));
_lbl_email.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_email.setText(BA.ObjectToCharSequence(_s_text));
_btn_email.setTag((Object)(_s_text));
_pnl.AddView((android.view.View)(_lbl_email.getObject()),(int) (_pnl.getWidth()*0.18),(int) (_pnl.getHeight()*0.2),(int) (_pnl.getWidth()*0.81),(int) (_pnl.getHeight()*0.6));
return "";
}
/**
 * Adds a 50 dip phone row whose panel tag is _tag itself (0 to 3), matching the mobile, tel1, tel2
 * and tel3 cases of _pnl_list_longclick. The call and SMS buttons both carry the number in their
 * tags.
 */
public static String  _create_panel_phone(int _tag,String _s_text) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_tel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_sms = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_kind = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_tel = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_tel = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_sms = new anywheresoftware.b4a.objects.ButtonWrapper();
_lbl_kind = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tel = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
mostCurrent._scvall._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),"");
_pnl.setTag((Object)(_tag));
_btn_tel.Initialize(mostCurrent.activityBA,"btn_tel");
_btn_sms.Initialize(mostCurrent.activityBA,"btn_sms");
_btn_tel.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_tel.getObject()));
_btn_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_btn_sms.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_sms.getObject()));
_btn_sms.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pnl.getObject()))),"bg_pnl");
_pnl.AddView((android.view.View)(_btn_tel.getObject()),(int) (_pnl.getWidth()*0.04),(int) (_pnl.getHeight()*0.15),(int) (_pnl.getHeight()*0.7),(int) (_pnl.getHeight()*0.7));
// The SMS button sits right of the call button with a gap of 4% of the width. For a row 400 wide
// and 50 high, the call button is at x 16 and is 35 square, and the SMS button is at x 32 + 35 =
// 67.
_pnl.AddView((android.view.View)(_btn_sms.getObject()),(int) (_pnl.getWidth()*0.08+_pnl.getHeight()*0.7),(int) (_pnl.getHeight()*0.15),(int) (_pnl.getHeight()*0.7),(int) (_pnl.getHeight()*0.7));
_lbl_kind.Initialize(mostCurrent.activityBA,"lbl_kind");
_lbl_kind.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_kind.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl_kind.setTextSize((float) (13));
_lbl_kind.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// _tag picks the kind label. A value outside 0 to 3 leaves it empty.
switch (_tag) {
case 0: {
_lbl_kind.setText(BA.ObjectToCharSequence("همراه"));
 break; }
case 1: {
_lbl_kind.setText(BA.ObjectToCharSequence("تلفن1"));
 break; }
case 2: {
_lbl_kind.setText(BA.ObjectToCharSequence("تلفن2"));
 break; }
case 3: {
_lbl_kind.setText(BA.ObjectToCharSequence("تلفن3"));
 break; }
}
;
_pnl.AddView((android.view.View)(_lbl_kind.getObject()),(int) (_pnl.getWidth()*0.70),(int) (_pnl.getHeight()*0.10),(int) (_pnl.getWidth()*0.27),(int) (_pnl.getHeight()*0.8));
_lbl_tel.Initialize(mostCurrent.activityBA,"lbl_tel");
_lbl_tel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_tel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_tel.setTextSize((float) (17));
_lbl_tel.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_tel.setText(BA.ObjectToCharSequence(_s_text));
// The click handlers read the number back from these tags, not from the label.
_btn_tel.setTag((Object)(_s_text));
_btn_sms.setTag((Object)(_s_text));
_pnl.AddView((android.view.View)(_lbl_tel.getObject()),(int) (_pnl.getWidth()*0.29),(int) (_pnl.getHeight()*0.2),(int) (_pnl.getWidth()*0.55),(int) (_pnl.getHeight()*0.6));
return "";
}
/**
 * Inserts a comma between each group of three characters, counted from the right, by building the
 * string reversed and then reversing it. Tracing "1500000": the reversed build is "000,005,1",
 * which reverses to "1,500,000". An empty input returns "".
 */
public static String  _get_three_mab(String _x) throws Exception{
int _i = 0;
String _s = "";
int _j = 0;
int _commas = 0;
String _s2 = "";
_i = 0;
_j = 0;
_s = "";
_s2 = "";
_s = "";
_s2 = "";
_j = (int) (0);
// walk the digits from the right, putting a comma before every third one
{
final int step29 = -1;
final int limit29 = (int) (0);
for (_i = (int) (_x.length()-1) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
_j = (int) (_j+1);
// j + _commas is the length s2 will have once this character is added. When that length is a
// multiple of 4, a comma goes in first, so every fourth character of the reversed string is a
// comma.
if ((_j+_commas)%4==0) { 
_s2 = _s2+","+BA.ObjectToString(_x.charAt(_i));
_commas = (int) (_commas+1);
 }else {
_s2 = _s2+BA.ObjectToString(_x.charAt(_i));
 };
 }
};
// the digits were collected reversed, so turn them back around
{
final int step36 = -1;
final int limit36 = (int) (0);
for (_i = (int) (_s2.length()-1) ; (step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36); _i = ((int)(0 + _i + step36)) ) {
_s = _s+BA.ObjectToString(_s2.charAt(_i));
 }
};
return _s;
}
/**
 * Replaces every view wrapper and the record with new objects for this instance, so nothing from a
 * previous instance's views is reused. The _top_menu reset matters: without it, a second create
 * would start its menu rows below the first one's.
 */
public static String  _globals() throws Exception{
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_customer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bitm_customer = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_tel = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_sms = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_email = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._btn_customer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_menu_right = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_menu_left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbl_customer = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_mahiat = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_company = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_zamin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._scvall = new solnoria.hesab.customlistview();
mostCurrent._ph = new anywheresoftware.b4a.phone.Phone.PhoneCalls();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clip_b = new b4a.util.BClipboard();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_copy = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_copy = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_copy = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rec_sh = new _rec_shakhs();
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
 * Toggles the popup menu. Opening fades the menu in from alpha 0 to 1 over 200 ms and shows both
 * the menu and the touch layer behind it. Closing hides both at once.
 */
public static String  _menu_right_click() throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _an = null;
_an = new anywheresoftware.b4a.objects.AnimationWrapper();
if (mostCurrent._pnl_bg_menu.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_an.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_an.setDuration((long) (200));
_an.Start((android.view.View)(mostCurrent._pnl_menu_header.getObject()));
mostCurrent._pnl_bg_menu.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_menu_header.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Opens a mailto: view intent for the given address; the tag text is appended without encoding.
 */
public static String  _opennewemail(String _email) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _new_i = null;
_new_i = new anywheresoftware.b4a.objects.IntentWrapper();
_new_i.Initialize(_new_i.ACTION_VIEW,"mailto:"+_email);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_new_i.getObject()));
return "";
}
/**
 * Opens an sms: view intent for the number, with an empty sms_body extra.
 */
public static String  _opennewsms(String _num) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _new_i = null;
_new_i = new anywheresoftware.b4a.objects.IntentWrapper();
_new_i.Initialize(_new_i.ACTION_VIEW,"sms:"+_num);
_new_i.PutExtra("sms_body","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_new_i.getObject()));
return "";
}
/**
 * switchObjectToInt returns 0 only for ACTION_UP, so down and move events fall through. A release
 * on the layer toggles it and the menu together, and since the layer is only visible while the
 * menu is open, the release closes it.
 */
public static String  _pnl_bg_menu_touch(int _action,float _x,float _y) throws Exception{
// toggle the menu when the touch is released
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
/**
 * Empty touch handler for the copy dialog's background and panel.
 */
public static String  _pnl_bg_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Sender is the long-clicked row, and its tag, 0 to 6, picks the matching _rec_sh field. An empty
 * or null value returns without showing anything. Otherwise a dimmed overlay with a copy dialog
 * showing that text is built.
 */
public static String  _pnl_list_longclick() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.PanelWrapper _pl = null;
String _s_txt = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_s_txt = "";
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
switch (BA.switchObjectToInt(_pnl.getTag(),(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
if (mostCurrent._rec_sh.mobile== null || (mostCurrent._rec_sh.mobile).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.mobile;
 break; }
case 1: {
if (mostCurrent._rec_sh.tel1== null || (mostCurrent._rec_sh.tel1).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.tel1;
 break; }
case 2: {
if (mostCurrent._rec_sh.tel2== null || (mostCurrent._rec_sh.tel2).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.tel2;
 break; }
case 3: {
if (mostCurrent._rec_sh.tel3== null || (mostCurrent._rec_sh.tel3).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.tel3;
 break; }
case 4: {
if (mostCurrent._rec_sh.email== null || (mostCurrent._rec_sh.email).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.email;
 break; }
case 5: {
if (mostCurrent._rec_sh.address1== null || (mostCurrent._rec_sh.address1).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.address1;
 break; }
case 6: {
if (mostCurrent._rec_sh.address2== null || (mostCurrent._rec_sh.address2).equals("")) { 
if (true) return "";};
_s_txt = mostCurrent._rec_sh.address2;
 break; }
}
;
// A new overlay is created and added on each long click that gets this far. _pnl_bg then refers to
// the newest one, and that is the one Back and the buttons hide.
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
// Black at alpha 120 out of 255 dims the screen behind the dialog.
mostCurrent._pnl_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (120),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
// The dialog panel shares the event name pnl_bg with the overlay, so touches on either reach
// _pnl_bg_touch.
mostCurrent._pnl_copy.Initialize(mostCurrent.activityBA,"pnl_bg");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_copy.getObject()))),"bg_dialog");
// The dialog is centred: 80% of the width from x 10%, and 30% of the height from y 35%.
mostCurrent._pnl_bg.AddView((android.view.View)(mostCurrent._pnl_copy.getObject()),(int) (mostCurrent._pnl_bg.getWidth()*0.1),(int) (mostCurrent._pnl_bg.getHeight()*0.35),(int) (mostCurrent._pnl_bg.getWidth()*0.8),(int) (mostCurrent._pnl_bg.getHeight()*0.3));
mostCurrent._btn_copy.Initialize(mostCurrent.activityBA,"btn_copy");
mostCurrent._btn_cancel.Initialize(mostCurrent.activityBA,"btn_cancel");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_cancel.getObject()))),"key");
_setninepatchdrawable((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btn_copy.getObject()))),"key");
mostCurrent._btn_cancel.setText(BA.ObjectToCharSequence("انصراف"));
mostCurrent._btn_copy.setText(BA.ObjectToCharSequence("کپی"));
mostCurrent._btn_cancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btn_copy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._btn_cancel.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._btn_copy.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._btn_cancel.setTextSize((float) (14));
mostCurrent._btn_copy.setTextSize((float) (14));
_pl = new anywheresoftware.b4a.objects.PanelWrapper();
_pl.Initialize(mostCurrent.activityBA,"pnl_line");
_pl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// A thin line at 70% of the dialog height separates the text from the buttons. The buttons sit
// below it, at 73.5% of the height.
mostCurrent._pnl_copy.AddView((android.view.View)(_pl.getObject()),(int) (mostCurrent._pnl_copy.getWidth()*0.01),(int) (mostCurrent._pnl_copy.getHeight()*0.7),(int) (mostCurrent._pnl_copy.getWidth()*0.98),(int) (mostCurrent._pnl_copy.getHeight()*0.01));
mostCurrent._pnl_copy.AddView((android.view.View)(mostCurrent._btn_cancel.getObject()),(int) (mostCurrent._pnl_copy.getWidth()*0.08),(int) (mostCurrent._pnl_copy.getHeight()*0.735),(int) (mostCurrent._pnl_copy.getWidth()*0.34),(int) (mostCurrent._pnl_copy.getHeight()*0.21));
mostCurrent._pnl_copy.AddView((android.view.View)(mostCurrent._btn_copy.getObject()),(int) (mostCurrent._pnl_copy.getWidth()*0.58),(int) (mostCurrent._pnl_copy.getHeight()*0.735),(int) (mostCurrent._pnl_copy.getWidth()*0.334),(int) (mostCurrent._pnl_copy.getHeight()*0.21));
mostCurrent._lbl_copy.Initialize(mostCurrent.activityBA,"lbl_copy");
mostCurrent._lbl_copy.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
mostCurrent._lbl_copy.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbl_copy.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_copy.setTextSize((float) (16));
mostCurrent._lbl_copy.setText(BA.ObjectToCharSequence(_s_txt));
mostCurrent._pnl_copy.AddView((android.view.View)(mostCurrent._lbl_copy.getObject()),(int) (mostCurrent._pnl_copy.getWidth()*0.01),(int) (mostCurrent._pnl_copy.getHeight()*0.01),(int) (mostCurrent._pnl_copy.getWidth()*0.95),(int) (mostCurrent._pnl_copy.getHeight()*0.68));
return "";
}
/**
 * Handles touches on popup menu rows. Down highlights the row gray and records x. Move records the
 * time. Up restores white and, when released inside the row, starts main_menu for tag 1 or setting
 * for tag 2 and finishes this activity. Other actions also turn the row gray.
 */
public static String  _pnl_m_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
// ignore move events that come too quickly or barely move
if (_action==mostCurrent._activity.ACTION_MOVE) { 
// A move is dropped if it comes under 20 ms after the last accepted move, or within 1 dip of the
// down position. For example, with a down at x 100.4 (stored as 100) and density 2, a move to x
// 100.6 rounds to 101, a difference of 1, which is less than 2 pixels, so it is ignored.
if (DateTime.getNow()-_lastmove<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
return "";};
 };
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// switchObjectToInt maps ACTION_UP to case 0, ACTION_DOWN to 1 and ACTION_MOVE to 2, and any other
// action to the default.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_MOVE)) {
case 0: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// only act when the finger is not released left of, above or below the item
if (!(_x<0) && !(_y<0) && !(_y>_pnl.getHeight())) { 
// Tag 1 maps to case 0 and tag 2 to case 1. Any other tag does nothing but restore the color.
switch (BA.switchObjectToInt(_pnl.getTag(),(int) (1),(int) (2))) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main_menu.getObject()));
mostCurrent._activity.Finish();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
mostCurrent._activity.Finish();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }
}
;
 };
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 }
case 1: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_startx = _x;
_starty = _y;
// _lastx is set only here, so the move filter always measures against the down position, not
// against the previous move.
_lastx = anywheresoftware.b4a.keywords.Common.Round(_x);
 break; }
case 2: {
_lastmove = DateTime.getNow();
 break; }
default: {
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 break; }
}
;
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Empty touch handler for the menu panel.
 */
public static String  _pnl_menu_header_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// _code_shakhs returns to 0 whenever the process globals run.
_code_shakhs = (int) (0);
return "";
}
/**
 * Looks up a drawable resource id by name on the app package's R$drawable class, using reflection,
 * and then gets the drawable from the context's resources. The view's background is replaced with
 * it. _name must match a drawable resource in the app package.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,String _name) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _rid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rid = 0;
// The package name is read from BA's static packageName field, so the lookup uses the app's own R
// class.
_rid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
// getDrawable is called with the id passed as an int, which is the type the Resources method
// takes.
_vw.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_rid),"java.lang.int")));
return "";
}
}
