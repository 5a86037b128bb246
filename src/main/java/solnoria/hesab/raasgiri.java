/*
 * Lets the user enter a list of cheques, each with a date and an amount, and shows an
 * amount-weighted average day count measured from a reference date, an amount derived from the
 * percent field, and the total minus that amount. The lifecycle code builds processBA and
 * activityBA, then _globals constructs the view wrappers and _activity_create lays them out as
 * fractions of the screen size. Cheques are held as _rec_ras records in _lst_ch. Saving a cheque
 * computes its ndate through _get_ndate, and changing the reference date, the percent or the mode
 * recomputes ndate for every record. After such changes, _clear_panel and _create_list rebuild the
 * rows and the footer totals. Dates come from a wheel picker in pnl_date that writes into
 * edt_date1 or edt_date2 according to _sel_edt, and the static handlers all act through
 * mostCurrent.
 */
package solnoria.hesab;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Activity module
public class raasgiri extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers act on. It is set in onCreate and onResume and cleared
	 * in onPause, so it is null while the activity is paused.
	 */
	public static raasgiri mostCurrent;
	/**
	 * Set true once WaitForLayout has seen a nonzero layout width, which stops further polling.
	 * Each onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA per process. The first onCreate creates it and later instances reuse it. Events and
	 * hooks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Built only after the first layout pass. onResume checks it for null to tell whether
	 * afterFirstLayout has already run.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled lazily on the first key press so subExists is looked up once per instance. Null means
     * it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_footer = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_kind = null;
/**
 * Full-screen translucent layer that holds the wheel date picker built by _init_wheels.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_date = null;
/**
 * Image layered over the three wheels inside pnl_date.
 */
public anywheresoftware.b4a.objects.PanelWrapper _overlay = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd_adi = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rd_aks = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_adi = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_aks = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_header = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_top = null;
/**
 * Never shown. It holds the last date assembled by _show_result until btn_select_date copies it
 * into a field.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date_select = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_prc = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_delete = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_select_date = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_date1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_date2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_mab = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edt_prc = null;
public derez.libs.WheelView _wv1 = null;
public derez.libs.WheelView _wv2 = null;
public derez.libs.WheelView _wv3 = null;
/**
 * Row height of each wheel in pixels (36 dip), set by _init_wheels. Each wheel is three rows tall.
 */
public static int _svstep = 0;
/**
 * Tells the picker which field to fill on select: 1 means edt_date1 (opened from lbl_top), 2 means
 * edt_date2 (opened from lbl3).
 */
public static int _sel_edt = 0;
/**
 * Counter given to a record on add. _create_list later overwrites every id with the record's
 * position, so the ids actually used come from there.
 */
public static int _curid = 0;
/**
 * 1-based position of the record being edited. _btn_edit_list_click copies it from the record's
 * id, and save uses it in edit mode.
 */
public static int _global_ind = 0;
/**
 * 1 when the entry dialog was opened by add, 2 when it was opened by edit. Save reads it to decide
 * whether to append or replace.
 */
public static int _status = 0;
/**
 * Source of today's date string, read by _get_curdare and by show_today.
 */
public anywheresoftware.b4a.student.PersianDate _cur_date = null;
/**
 * The cheque records in display order. After each _create_list, position i holds the record whose
 * id is i+1.
 */
public anywheresoftware.b4a.objects.collections.List _lst_ch = null;
/**
 * Row container inside pnl_main. Every _clear_panel re-initializes it and adds it again.
 */
public solnoria.hesab.customlistview _scvtext = null;
/**
 * Full-screen dimmed layer holding the cheque entry dialog. Add and edit show it; save, cancel and
 * back hide it.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bg = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_n_row = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_sum_mab = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_raas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_karmozd = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mande = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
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
public solnoria.hesab.list_kala _list_kala = null;
public solnoria.hesab.login _login = null;
public solnoria.hesab.main_menu _main_menu = null;
public solnoria.hesab.mnumericupdown _mnumericupdown = null;
public solnoria.hesab.notify_cheque _notify_cheque = null;
public solnoria.hesab.notify_cheque_dar _notify_cheque_dar = null;
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;

	/**
	 * Returns the class itself. _clear_panel passes it to scvtext's initializer, and other modules
	 * can pass it to StartActivity.
	 */
	public static Class<?> getObject() {
		return raasgiri.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this; 
        // processBA is created only by the first onCreate in the process. Later calls reuse it and
        // instead finish any instance still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.raasgiri");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (raasgiri).");
				p.finish();
			}		
        }
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the shared link to the old activityBA. afterFirstLayout sets a new one once layout
        // completes.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views are placed as fractions of the activity size, so creation waits for WaitForLayout
        // to see a real width before anything is built.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
        
    }
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width, then fixes the measured
	 * size into the layout params and calls afterFirstLayout once. It stops early if no instance
	 * is current or if the flag is already set.
	 */
	static class WaitForLayout implements Runnable { 
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0)  {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and the activity wrapper, runs the process globals and then _globals, and
	 * only then raises activity_create followed by activity_resume. _globals must come first
	 * because activity_create calls Initialize on the wrappers that _globals constructs.
	 */
	private void afterFirstLayout() {
        // A late poll that belongs to an instance which is no longer current does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.raasgiri");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.raasgiri", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (raasgiri) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (raasgiri) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt after create.
        // A failure is only logged.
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
		// Items are collected here and turned into real menu entries in onCreateOptionsMenu. The
		// list is created on first use.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items it returns false, so no menu is shown.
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
			// A click raises the item's event name in lower case with _click appended, and passes
			// the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is reported as activity_actionbarhomeclick. Other items fall through to the
    // platform.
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
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
            // On Android 4.3 and later a back press is handled in a posted runnable instead of
            // inside onKeyDown, and the key is reported as consumed at once. Other keys, and back
            // on older versions, run directly and use the handler's answer.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
					HandleKeyDelayed hke = new HandleKeyDelayed();
					hke.kc = keyCode;
					BA.handler.post(hke);
					return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress. A null or true result consumes the key. A false result for
		 * back finishes the activity, and a false result for any other key leaves the key to the
		 * system. When run from the handler queue, the return value is not used.
		 */
		public boolean runDirectly(int keyCode) { 
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// Like key down, the lookup is cached. A null or true result from activity_keyup consumes
		// the key.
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
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing before the first layout has run, or for an instance that is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (raasgiri) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes ResumeMessage and WaitForLayout skip their work until
        // onResume sets it again.
        mostCurrent = null;
        // An instance paused without finishing is remembered so that a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Before the first layout, afterFirstLayout raises resume itself, so the message is posted
        // only once activityBA exists.
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later from the handler queue, but only if the instance that posted it
     * is still the current one.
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
            BA.LogInfo("** Activity (raasgiri) Resume **");
		    if (mostCurrent != null)
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first. The hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising the globals event runs _globals, which constructs the view wrappers and resets
		// the static fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised for each entry in permissions, in the same
        // order.
        for (int i = 0;i < permissions.length;i++) {
            // A granted result is passed as true; any other value is passed as false.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main's initializeProcessGlobals through reflection. Any failure is rethrown
            // unchecked, which stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_insert = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_cancel = null;
// The typeface loaded next is applied to almost every label and text field built below.
mostCurrent._activity.setColor(Colors.White);
mostCurrent._typ_f.setObject(TypefaceWrapper.LoadFromAssets("byekan.ttf"));
// New records are numbered from 1, matching the 1-based ids that _create_list assigns.
_curid = (int) (1);
// _globals only constructed the list, so it is initialized here before any record is added.
mostCurrent._lst_ch.Initialize();
// The IME object is used below to restrict what can be typed into edt_prc.
mostCurrent._ime1.Initialize("IME1");
mostCurrent._lbl_date_select.Initialize(mostCurrent.activityBA,"lbl_date_select");
mostCurrent._lbl_date_select.setVisible(false);
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._pnl_header.setColor(Colors.LightGray);
// The screen is split into vertical bands by fractions of the activity height: header 0–8%,
// pnl_kind 8–20%, pnl_main 20–90%, footer 90–100%. On a 1600 px screen the header is 128 px tall,
// and pnl_main starts at 320 px and is 1120 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._lbl_header.Initialize(mostCurrent.activityBA,"lbl_header");
mostCurrent._lbl_header.setText(BA.ObjectToCharSequence("محاسبه راس"));
mostCurrent._lbl_header.setTextColor(Colors.Black);
mostCurrent._lbl_header.setTextSize((float) (18));
mostCurrent._lbl_header.setGravity(Gravity.CENTER);
mostCurrent._lbl_header.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The title sits in the middle 40% of the header's width and uses 90% of its height.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._lbl_header.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.3),(int) (mostCurrent._pnl_header.getHeight()*0.05),(int) (mostCurrent._pnl_header.getWidth()*0.4),(int) (mostCurrent._pnl_header.getHeight()*0.9));
mostCurrent._btn_add.Initialize(mostCurrent.activityBA,"btn_add");
mostCurrent._btn_add.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ras_add.png").getObject()));
// Both header buttons are squares whose side is 80% of the header height. Add sits at 84% of the
// width and delete at 72%.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_add.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.84),(int) (mostCurrent._pnl_header.getHeight()*0.15),(int) (mostCurrent._pnl_header.getHeight()*0.8),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._btn_delete.Initialize(mostCurrent.activityBA,"btn_delete");
mostCurrent._btn_delete.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ras_delete.png").getObject()));
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_delete.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.72),(int) (mostCurrent._pnl_header.getHeight()*0.15),(int) (mostCurrent._pnl_header.getHeight()*0.8),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._pnl_kind.Initialize(mostCurrent.activityBA,"pnl_kind");
mostCurrent._pnl_kind.setColor(Colors.RGB((int) (240),(int) (235),(int) (155)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_kind.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.12));
mostCurrent._lbl_date1.Initialize(mostCurrent.activityBA,"lbl_date1");
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._lbl_date1.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.8),(int) (mostCurrent._pnl_kind.getHeight()*0.05),(int) (mostCurrent._pnl_kind.getWidth()*0.15),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._lbl_date1.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_date1.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_date1.setTextColor(Colors.Black);
mostCurrent._lbl_date1.setTextSize((float) (14));
mostCurrent._lbl_date1.setText(BA.ObjectToCharSequence("تاریخ روز"));
mostCurrent._edt_date1.Initialize(mostCurrent.activityBA,"edt_date1");
// The reference date field spans 36–80% of pnl_kind's width in the upper half of the band. Its
// text must be a 10-character date for _get_ndate.
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._edt_date1.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.36),(int) (mostCurrent._pnl_kind.getHeight()*0.05),(int) (mostCurrent._pnl_kind.getWidth()*0.44),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_date1.getObject())),"edt_search");
mostCurrent._edt_date1.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._edt_date1.setTextColor(Colors.Black);
mostCurrent._edt_date1.setTextSize((float) (14));
// The TextChanged that this text raises is dropped, as the activity is still paused during create;
// the list is empty then anyway.
mostCurrent._edt_date1.setText(BA.ObjectToCharSequence(_get_curdare()));
mostCurrent._edt_date1.setGravity(Gravity.RIGHT);
mostCurrent._lbl_top.Initialize(mostCurrent.activityBA,"lbl_top");
mostCurrent._lbl_top.setColor(Colors.Transparent);
// lbl_top is transparent, has exactly edt_date1's bounds and is added after it, so it lies on top.
// A tap on the date field therefore reaches _lbl_top_click, which opens the picker.
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._lbl_top.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.36),(int) (mostCurrent._pnl_kind.getHeight()*0.05),(int) (mostCurrent._pnl_kind.getWidth()*0.44),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._lbl_prc.Initialize(mostCurrent.activityBA,"lbl_prc");
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._lbl_prc.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.22),(int) (mostCurrent._pnl_kind.getHeight()*0.05),(int) (mostCurrent._pnl_kind.getWidth()*0.09),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._lbl_prc.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._lbl_prc.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_prc.setTextColor(Colors.Black);
mostCurrent._lbl_prc.setTextSize((float) (14));
mostCurrent._lbl_prc.setText(BA.ObjectToCharSequence("درصد"));
mostCurrent._edt_prc.Initialize(mostCurrent.activityBA,"edt_prc");
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._edt_prc.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.01),(int) (mostCurrent._pnl_kind.getHeight()*0.05),(int) (mostCurrent._pnl_kind.getWidth()*0.2),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_prc.getObject())),"edt_search");
mostCurrent._edt_prc.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._edt_prc.setTextColor(Colors.Black);
mostCurrent._edt_prc.setTextSize((float) (14));
mostCurrent._edt_prc.setGravity(Gravity.RIGHT);
// Only digits and dots can be typed into the percent field. How the value is parsed is handled in
// _create_list.
mostCurrent._ime1.SetCustomFilter((android.widget.EditText)(mostCurrent._edt_prc.getObject()),mostCurrent._edt_prc.INPUT_TYPE_NUMBERS,"0123456789.");
mostCurrent._rd_adi.Initialize(mostCurrent.activityBA,"rd_adi");
// rd_adi starts checked, so saved records use mode 1 of _get_ndate until the user switches.
mostCurrent._rd_adi.setChecked(true);
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._rd_adi.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.9),(int) (mostCurrent._pnl_kind.getHeight()*0.55),(int) (mostCurrent._pnl_kind.getWidth()*0.08),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._lbl_adi.Initialize(mostCurrent.activityBA,"lbl_adi");
mostCurrent._lbl_adi.setText(BA.ObjectToCharSequence("راس گیری عادی"));
mostCurrent._lbl_adi.setTextColor(Colors.Black);
mostCurrent._lbl_adi.setTextSize((float) (14));
mostCurrent._lbl_adi.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_adi.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The captions beside the radios have their own click handlers, which set the radios explicitly.
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._lbl_adi.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.6),(int) (mostCurrent._pnl_kind.getHeight()*0.55),(int) (mostCurrent._pnl_kind.getWidth()*0.29),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._rd_aks.Initialize(mostCurrent.activityBA,"rd_aks");
mostCurrent._rd_aks.setChecked(false);
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._rd_aks.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.4),(int) (mostCurrent._pnl_kind.getHeight()*0.55),(int) (mostCurrent._pnl_kind.getWidth()*0.08),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._lbl_aks.Initialize(mostCurrent.activityBA,"lbl_aks");
mostCurrent._lbl_aks.setText(BA.ObjectToCharSequence("راس گیری معکوس"));
mostCurrent._lbl_aks.setTextColor(Colors.Black);
mostCurrent._lbl_aks.setTextSize((float) (14));
mostCurrent._lbl_aks.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_aks.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_kind.AddView((android.view.View)(mostCurrent._lbl_aks.getObject()),(int) (mostCurrent._pnl_kind.getWidth()*0.1),(int) (mostCurrent._pnl_kind.getHeight()*0.55),(int) (mostCurrent._pnl_kind.getWidth()*0.29),(int) (mostCurrent._pnl_kind.getHeight()*0.45));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._pnl_main.setColor(Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.2),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.7));
mostCurrent._pnl_footer.Initialize(mostCurrent.activityBA,"pnl_footer");
mostCurrent._pnl_footer.setColor(Colors.Gray);
// The footer holds five labels in two rows, written by _create_list or reset by _btn_delete_click.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.9),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.1));
mostCurrent._lbl_n_row.Initialize(mostCurrent.activityBA,"lbl_n_row");
mostCurrent._lbl_n_row.setTextColor(Colors.Black);
mostCurrent._lbl_n_row.setTextSize((float) (13));
mostCurrent._lbl_n_row.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_n_row.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_n_row.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.75),(int) (mostCurrent._pnl_footer.getHeight()*0.1),(int) (mostCurrent._pnl_footer.getWidth()*0.245),(int) (mostCurrent._pnl_footer.getHeight()*0.4));
mostCurrent._lbl_sum_mab.Initialize(mostCurrent.activityBA,"lbl_sum_mab");
mostCurrent._lbl_sum_mab.setTextColor(Colors.Black);
mostCurrent._lbl_sum_mab.setTextSize((float) (13));
mostCurrent._lbl_sum_mab.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_sum_mab.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_sum_mab.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.25),(int) (mostCurrent._pnl_footer.getHeight()*0.1),(int) (mostCurrent._pnl_footer.getWidth()*0.445),(int) (mostCurrent._pnl_footer.getHeight()*0.4));
mostCurrent._lbl_raas.Initialize(mostCurrent.activityBA,"lbl_raas");
mostCurrent._lbl_raas.setTextColor(Colors.RGB((int) (10),(int) (20),(int) (150)));
mostCurrent._lbl_raas.setTextSize((float) (14));
mostCurrent._lbl_raas.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_raas.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_raas.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.01),(int) (mostCurrent._pnl_footer.getHeight()*0.1),(int) (mostCurrent._pnl_footer.getWidth()*0.245),(int) (mostCurrent._pnl_footer.getHeight()*0.4));
mostCurrent._lbl_karmozd.Initialize(mostCurrent.activityBA,"lbl_karmozd");
mostCurrent._lbl_karmozd.setTextColor(Colors.Black);
mostCurrent._lbl_karmozd.setTextSize((float) (12));
mostCurrent._lbl_karmozd.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_karmozd.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_karmozd.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.51),(int) (mostCurrent._pnl_footer.getHeight()*0.55),(int) (mostCurrent._pnl_footer.getWidth()*0.48),(int) (mostCurrent._pnl_footer.getHeight()*0.4));
mostCurrent._lbl_mande.Initialize(mostCurrent.activityBA,"lbl_mande");
mostCurrent._lbl_mande.setTextColor(Colors.Black);
mostCurrent._lbl_mande.setTextSize((float) (12));
mostCurrent._lbl_mande.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
mostCurrent._lbl_mande.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._pnl_footer.AddView((android.view.View)(mostCurrent._lbl_mande.getObject()),(int) (mostCurrent._pnl_footer.getWidth()*0.01),(int) (mostCurrent._pnl_footer.getHeight()*0.55),(int) (mostCurrent._pnl_footer.getWidth()*0.48),(int) (mostCurrent._pnl_footer.getHeight()*0.4));
mostCurrent._pnl_date.Initialize(mostCurrent.activityBA,"pnl_date");
// pnl_date and pnl_bg both cover the whole activity with translucent black and start hidden.
// pnl_bg is added later, so it lies above pnl_date.
mostCurrent._pnl_date.setColor(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_date.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_date.setVisible(false);
mostCurrent._pnl_bg.Initialize(mostCurrent.activityBA,"pnl_bg");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_bg.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight());
mostCurrent._pnl_bg.setColor(Colors.ARGB((int) (180),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnl_bg.setVisible(false);
_pnl_insert = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_insert.Initialize(mostCurrent.activityBA,"pnl_insert");
// The entry dialog is centred inside pnl_bg, with 10% side margins, spanning 30–70% of its height.
mostCurrent._pnl_bg.AddView((android.view.View)(_pnl_insert.getObject()),(int) (mostCurrent._pnl_bg.getWidth()*0.1),(int) (mostCurrent._pnl_bg.getHeight()*0.3),(int) (mostCurrent._pnl_bg.getWidth()*0.8),(int) (mostCurrent._pnl_bg.getHeight()*0.4));
_pnl_insert.setColor(Colors.White);
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pnl_insert.getObject())),"back1");
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"lbl1");
_lbl1.setText(BA.ObjectToCharSequence("تاریخ چک:"));
_lbl1.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl1.setTextColor(Colors.Black);
_lbl1.setTextSize((float) (16));
_lbl1.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_pnl_insert.AddView((android.view.View)(_lbl1.getObject()),(int) (_pnl_insert.getWidth()*0.7),(int) (_pnl_insert.getHeight()*0.15),(int) (_pnl_insert.getWidth()*0.25),(int) (_pnl_insert.getHeight()*0.15));
mostCurrent._edt_date2.Initialize(mostCurrent.activityBA,"edt_date2");
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_date2.getObject())),"edt_search");
_pnl_insert.AddView((android.view.View)(mostCurrent._edt_date2.getObject()),(int) (_pnl_insert.getWidth()*0.2),(int) (_pnl_insert.getHeight()*0.15),(int) (_pnl_insert.getWidth()*0.5),(int) (_pnl_insert.getHeight()*0.15));
mostCurrent._edt_date2.setTextColor(Colors.Black);
mostCurrent._edt_date2.setTextSize((float) (14));
mostCurrent._edt_date2.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
mostCurrent._edt_date2.setGravity(Gravity.RIGHT);
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3.Initialize(mostCurrent.activityBA,"lbl3");
_lbl3.setColor(Colors.Transparent);
// Like lbl_top, lbl3 lies on top of edt_date2 with the same bounds. Its click opens the picker
// with _sel_edt set to 2.
_pnl_insert.AddView((android.view.View)(_lbl3.getObject()),(int) (_pnl_insert.getWidth()*0.2),(int) (_pnl_insert.getHeight()*0.15),(int) (_pnl_insert.getWidth()*0.5),(int) (_pnl_insert.getHeight()*0.15));
_lbl2.Initialize(mostCurrent.activityBA,"lbl2");
_lbl2.setText(BA.ObjectToCharSequence("مبلغ چک:"));
_lbl2.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl2.setTextColor(Colors.Black);
_lbl2.setTextSize((float) (16));
_lbl2.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_pnl_insert.AddView((android.view.View)(_lbl2.getObject()),(int) (_pnl_insert.getWidth()*0.7),(int) (_pnl_insert.getHeight()*0.45),(int) (_pnl_insert.getWidth()*0.25),(int) (_pnl_insert.getHeight()*0.15));
mostCurrent._edt_mab.Initialize(mostCurrent.activityBA,"edt_mab");
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._edt_mab.getObject())),"edt_search");
_pnl_insert.AddView((android.view.View)(mostCurrent._edt_mab.getObject()),(int) (_pnl_insert.getWidth()*0.2),(int) (_pnl_insert.getHeight()*0.45),(int) (_pnl_insert.getWidth()*0.5),(int) (_pnl_insert.getHeight()*0.15));
mostCurrent._edt_mab.setTextColor(Colors.Black);
mostCurrent._edt_mab.setTextSize((float) (14));
mostCurrent._edt_mab.setGravity(Gravity.RIGHT);
mostCurrent._edt_mab.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The amount field uses a numeric keyboard, and save parses its text as a double.
mostCurrent._edt_mab.setInputType(mostCurrent._edt_mab.INPUT_TYPE_NUMBERS);
_btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_save.Initialize(mostCurrent.activityBA,"btn_save");
_btn_save.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"save.png").getObject()));
// Save and cancel are squares whose side is 15% of the dialog's width, used for both width and
// height.
_pnl_insert.AddView((android.view.View)(_btn_save.getObject()),(int) (_pnl_insert.getWidth()*0.55),(int) (_pnl_insert.getHeight()*0.7),(int) (_pnl_insert.getWidth()*0.15),(int) (_pnl_insert.getWidth()*0.15));
_btn_cancel.Initialize(mostCurrent.activityBA,"btn_cancel");
_btn_cancel.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"cancel.png").getObject()));
_pnl_insert.AddView((android.view.View)(_btn_cancel.getObject()),(int) (_pnl_insert.getWidth()*0.3),(int) (_pnl_insert.getHeight()*0.7),(int) (_pnl_insert.getWidth()*0.15),(int) (_pnl_insert.getWidth()*0.15));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The picker is checked first because it can be open above the entry dialog. Back closes the
// topmost layer, and only when neither layer shows does it start main_menu and finish. True tells
// the framework the key was handled; false lets other keys pass.
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._pnl_date.getVisible()) { 
mostCurrent._pnl_date.setVisible(false);
 }else if(_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._pnl_bg.getVisible()) { 
mostCurrent._pnl_bg.setVisible(false);
 }else if(_keycode==KeyCodes.KEYCODE_BACK) { 
Common.StartActivity(processBA,(Object)(main_menu.getObject()));
mostCurrent._activity.Finish();
 }else {
return false;
 };
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the entry dialog for a new cheque. Both fields are cleared, and _status 1 makes save
 * append a record.
 */
public static String  _btn_add_click() throws Exception{
AnimationPlusWrapper _animplus = null;
_animplus = new AnimationPlusWrapper();
// Touch feedback: the button is scaled from 80% back to full size around its centre over 100 ms.
// The other button handlers repeat this.
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(mostCurrent._btn_add.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(mostCurrent._btn_add.getObject()));
mostCurrent._edt_date2.setText(BA.ObjectToCharSequence(""));
mostCurrent._edt_mab.setText(BA.ObjectToCharSequence(""));
_status = (int) (1);
mostCurrent._pnl_bg.setVisible(true);
return "";
}
/**
 * Hides the entry dialog and leaves _lst_ch untouched. The sender is animated because the cancel
 * button is a local of _activity_create, not a field.
 */
public static String  _btn_cancel_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _a = null;
AnimationPlusWrapper _animplus = null;
_a = new anywheresoftware.b4a.objects.ButtonWrapper();
_a.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_animplus = new AnimationPlusWrapper();
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(_a.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(_a.getObject()));
mostCurrent._pnl_bg.setVisible(false);
return "";
}
public static String  _btn_del_list_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _a = null;
AnimationPlusWrapper _animplus = null;
int _result = 0;
_a = new anywheresoftware.b4a.objects.ButtonWrapper();
_a.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_animplus = new AnimationPlusWrapper();
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(_a.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(_a.getObject()));
// Msgbox2 blocks until the user answers. Only the positive button deletes.
_result = Common.Msgbox2(BA.ObjectToCharSequence("آیا چک حذف شود"),BA.ObjectToCharSequence(""),"بله","","خیر",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
// The button's tag is the row's 1-based id set in _create_panel, so a tag of 3 removes index 2.
mostCurrent._lst_ch.RemoveAt((int) ((BA.ObjectToNumber(_a.getTag())-1)));
_clear_panel();
// The rebuild renumbers the remaining records, so every row's tag again matches its position.
_create_list();
 };
return "";
}
public static String  _btn_delete_click() throws Exception{
AnimationPlusWrapper _animplus = null;
int _result = 0;
// Acts only when at least one record exists. With an empty list the button gives no animation and
// no prompt.
if (mostCurrent._lst_ch.getSize()>=1) { 
_animplus = new AnimationPlusWrapper();
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(mostCurrent._btn_delete.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(mostCurrent._btn_delete.getObject()));
_result = Common.Msgbox2(BA.ObjectToCharSequence("آیا تمامی چکها حذف شوند"),BA.ObjectToCharSequence(""),"بله","","خیر",(android.graphics.Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
// The footer labels are reset to zero texts directly, instead of through _create_list, since the
// list is now empty.
_clear_panel();
mostCurrent._lst_ch.Clear();
mostCurrent._lbl_n_row.setText(BA.ObjectToCharSequence("تعداد سطرها: 0"));
mostCurrent._lbl_sum_mab.setText(BA.ObjectToCharSequence("جمع مبلغ: 0 ریال"));
mostCurrent._lbl_raas.setText(BA.ObjectToCharSequence("راس: 0 روز"));
mostCurrent._lbl_karmozd.setText(BA.ObjectToCharSequence("کارمزد(30 روز): 0 ریال"));
mostCurrent._lbl_mande.setText(BA.ObjectToCharSequence("مانده: 0 ریال"));
 };
 };
return "";
}
public static String  _btn_edit_list_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _a = null;
AnimationPlusWrapper _animplus = null;
solnoria.hesab.raasgiri._rec_ras _r = null;
_a = new anywheresoftware.b4a.objects.ButtonWrapper();
_a.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_animplus = new AnimationPlusWrapper();
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(_a.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(_a.getObject()));
mostCurrent._pnl_bg.setVisible(true);
// This fresh record is replaced at once by the stored one two lines below. The stored record
// itself is later replaced, not changed, by save.
_r = new solnoria.hesab.raasgiri._rec_ras();
_r.Initialize();
// The tag minus one is the tapped row's index in _lst_ch.
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get((int) ((BA.ObjectToNumber(_a.getTag())-1))));
mostCurrent._edt_date2.setText(BA.ObjectToCharSequence(_r.date));
mostCurrent._edt_mab.setText(BA.ObjectToCharSequence(_r.mab));
// The id is remembered so save can put the replacement record in the same position.
_global_ind = _r.id;
_status = (int) (2);
return "";
}
public static String  _btn_save_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _a = null;
AnimationPlusWrapper _animplus = null;
int _calc_ras = 0;
solnoria.hesab.raasgiri._rec_ras _r = null;
_a = new anywheresoftware.b4a.objects.ButtonWrapper();
_a.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_animplus = new AnimationPlusWrapper();
_animplus.InitializeScaleCenter(mostCurrent.activityBA,"AnimPlus",(float) (0.8),(float) (0.8),(float) (1),(float) (1),(android.view.View)(_a.getObject()));
_animplus.SetInterpolator((int) (3));
_animplus.setDuration(100);
_animplus.Start((android.view.View)(_a.getObject()));
// Both fields must be non-empty. Each empty field shows a message and leaves the dialog open with
// nothing saved.
if (mostCurrent._edt_date2.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("لطفا تاریخ چک را وارد نمایید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else if(mostCurrent._edt_mab.getText().equals("")) { 
Common.Msgbox(BA.ObjectToCharSequence("لطفا مبلغ چک را وارد نمایید"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
 }else {
_calc_ras = 0;
// The mode is read from the radios at save time: 1 if rd_adi is checked, otherwise 2.
if (mostCurrent._rd_adi.getChecked()) { 
_calc_ras = (int) (1);
 }else {
_calc_ras = (int) (2);
 };
_r = new solnoria.hesab.raasgiri._rec_ras();
_r.Initialize();
_r.date = mostCurrent._edt_date2.getText();
// The amount is parsed as a double and truncated to a whole number, so 1500.9 is stored as 1500.
_r.mab = (long) (Double.parseDouble(mostCurrent._edt_mab.getText()));
// ndate is measured from the reference date in edt_date1 as it is when save is pressed. Later
// edits to that field recompute it in _edt_date1_textchanged.
_r.ndate = _get_ndate(mostCurrent._edt_date1.getText(),_r.date,_calc_ras);
// Add appends the record with the next _curid. Edit removes the record at _global_ind-1 and
// inserts the new one at the same index, so the list order is kept.
if (_status==1) { 
_r.id = _curid;
_curid = (int) (_curid+1);
mostCurrent._lst_ch.Add((Object)(_r));
 }else {
_r.id = _global_ind;
mostCurrent._lst_ch.RemoveAt((int) ((_global_ind-1)));
mostCurrent._lst_ch.InsertAt((int) ((_global_ind-1)),(Object)(_r));
 };
// Rows are rebuilt from the list, which also renumbers ids and refreshes the totals.
_clear_panel();
_create_list();
mostCurrent._pnl_bg.setVisible(false);
 };
return "";
}
/**
 * Copies the last date written by _show_result into edt_date1 when _sel_edt is 1, and into
 * edt_date2 otherwise. Setting edt_date1 raises its TextChanged, which recomputes every row.
 */
public static String  _btn_select_date_click() throws Exception{
mostCurrent._pnl_date.setVisible(false);
if (_sel_edt==1) { 
mostCurrent._edt_date1.setText(BA.ObjectToCharSequence(mostCurrent._lbl_date_select.getText()));
 }else {
mostCurrent._edt_date2.setText(BA.ObjectToCharSequence(mostCurrent._lbl_date_select.getText()));
 };
return "";
}
/**
 * Discards all rows by removing pnl_main's children, then creates scvtext anew and sizes it to
 * fill pnl_main. Callers then add rows through _create_list.
 */
public static String  _clear_panel() throws Exception{
mostCurrent._pnl_main.RemoveAllViews();
mostCurrent._scvtext._initialize(mostCurrent.activityBA,raasgiri.getObject(),"scvText",200,200,200);
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._scvtext._asview().getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
return "";
}
/**
 * Walks _lst_ch in order, sets each record's id to its 1-based position, adds one row per record
 * and accumulates the totals, then writes all five footer labels.
 */
public static String  _create_list() throws Exception{
solnoria.hesab.raasgiri._rec_ras _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _n_row = 0;
int _i = 0;
long _sum_mab = 0L;
long _sum_days = 0L;
int _raas = 0;
double _prc = 0;
_r = new solnoria.hesab.raasgiri._rec_ras();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
final int step9 = 1;
// The limit is size-1, so an empty list runs the loop zero times.
final int limit9 = (int) (mostCurrent._lst_ch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get(_i));
_r.id = (int) (_i+1);
_lst.Add((Object)(_r));
_create_panel(_r,_r.id);
_n_row = (int) (_n_row+1);
// Each amount is weighted by its day count in long arithmetic. For example, 1,000,000 at 30 days
// adds 30,000,000.
_sum_days = _sum_days+(_r.mab*_r.ndate);
_sum_mab = _sum_mab+_r.mab;
 }
};
// amount-weighted average of the days
_raas = (int) (Common.Round(_sum_days/(double)_sum_mab));
// An empty percent field, or one that is not a number such as ".", counts as 0, so the fee is 0
// and the remainder equals the total.
if (mostCurrent._edt_prc.getText().equals("")) { 
// A blank field counts as a percent of 0.
_prc = 0;
 }else {
try {
_prc = Double.parseDouble(mostCurrent._edt_prc.getText());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_prc = 0;
 };
 };
// The row count always equals the size of _lst_ch.
mostCurrent._lbl_n_row.setText(BA.ObjectToCharSequence("تعداد سطرها: "+BA.NumberToString(_n_row)));
mostCurrent._lbl_sum_mab.setText(BA.ObjectToCharSequence("جمع مبلغ: "+_get_three_mab(BA.NumberToString(_sum_mab))+" ریال"));
mostCurrent._lbl_raas.setText(BA.ObjectToCharSequence("راس: "+BA.NumberToString(_raas)+" روز"));
// The charge shown is total × prc/100 / 30 × raas, rounded. For cheques of 1,000,000 at 30 days
// and 3,000,000 at 90 days, sum_days is 300,000,000 and raas is 75. A percent of 2 then gives
// 4,000,000 × 0.02 / 30 × 75 = 200,000.
mostCurrent._lbl_karmozd.setText(BA.ObjectToCharSequence("کارمزد(30 روز): "+_get_three_mab(BA.NumberToString(Common.Round(_sum_mab*(_prc/(double)100)/(double)30*_raas)))+" ریال"));
// The same quantity, computed in a different order, is subtracted from the total. In the example
// above this gives 4,000,000 − 200,000 = 3,800,000.
mostCurrent._lbl_mande.setText(BA.ObjectToCharSequence("مانده: "+_get_three_mab(BA.NumberToString(Common.Round(_sum_mab-_prc/(double)100*_sum_mab/(double)30*_raas)))+" ریال"));
return "";
}
/**
 * Builds one 80 dip row for record _r at 1-based position _ind and adds it to scvtext. The panel
 * and both buttons carry _ind as their tag, which the delete and edit handlers turn back into a
 * list index.
 */
public static String  _create_panel(solnoria.hesab.raasgiri._rec_ras _r,int _ind) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_datch = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_mab = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_rooz = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_del_list = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_edit_list = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_btn_del_list = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_edit_list = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
mostCurrent._scvtext._add(_pnl,Common.DipToCurrent(80),"");
// Backgrounds alternate by position: rows 1, 3, 5 use bg_pnl and rows 2, 4, 6 use bg_pnl1.
if (_ind%2==1) { 
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl");
_pnl.setTag((Object)(_ind));
 }else {
_setninepatchdrawable((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_pnl.getObject())),"bg_pnl1");
_pnl.setTag((Object)(_ind));
 };
_lbl_datch = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_datch.Initialize(mostCurrent.activityBA,"datch");
_lbl_datch.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lbl_datch.setTextColor(Colors.RGB((int) (250),(int) (100),(int) (110)));
_lbl_datch.setTextSize((float) (14));
_lbl_datch.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_datch.setText(BA.ObjectToCharSequence("تاریخ چک: "+_r.date));
// The child views are placed as fractions of _pnl's width and height, which are read after _pnl
// has been added to scvtext.
_pnl.AddView((android.view.View)(_lbl_datch.getObject()),(int) (_pnl.getWidth()*0.4),(int) (_pnl.getHeight()*0.01),(int) (_pnl.getWidth()*0.55),(int) (_pnl.getHeight()*0.4));
_lbl_mab = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mab.Initialize(mostCurrent.activityBA,"mab");
_lbl_mab.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lbl_mab.setTextColor(Colors.Black);
_lbl_mab.setTextSize((float) (13));
_lbl_mab.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
// The amount is formatted with no fraction digits and no grouping, and _get_three_mab then inserts
// the commas.
_lbl_mab.setText(BA.ObjectToCharSequence("مبلغ چک: "+_get_three_mab(Common.NumberFormat2(_r.mab,(int) (1),(int) (0),(int) (0),false))+"  ریال"));
_pnl.AddView((android.view.View)(_lbl_mab.getObject()),(int) (_pnl.getWidth()*0.45),(int) (_pnl.getHeight()*0.4),(int) (_pnl.getWidth()*0.5),(int) (_pnl.getHeight()*0.4));
_lbl_rooz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_rooz.Initialize(mostCurrent.activityBA,"rooz");
_lbl_rooz.setGravity(Gravity.CENTER_VERTICAL+Gravity.RIGHT);
_lbl_rooz.setTextColor(Colors.RGB((int) (10),(int) (20),(int) (150)));
_lbl_rooz.setTextSize((float) (15));
_lbl_rooz.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl_rooz.setText(BA.ObjectToCharSequence(BA.NumberToString(_r.ndate)+" روز "));
_pnl.AddView((android.view.View)(_lbl_rooz.getObject()),(int) (_pnl.getWidth()*0.27),(int) (_pnl.getHeight()*0.4),(int) (_pnl.getWidth()*0.18),(int) (_pnl.getHeight()*0.4));
_btn_del_list.Initialize(mostCurrent.activityBA,"btn_del_list");
// Both row buttons get the same tag. The click handlers identify their row only by this tag.
_btn_del_list.setTag((Object)(_ind));
_btn_del_list.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ras_delete.png").getObject()));
_pnl.AddView((android.view.View)(_btn_del_list.getObject()),(int) (_pnl.getWidth()*0.02),(int) (_pnl.getHeight()*0.25),(int) (_pnl.getHeight()*0.5),(int) (_pnl.getHeight()*0.5));
_btn_edit_list.Initialize(mostCurrent.activityBA,"btn_edit_list");
_btn_edit_list.setTag((Object)(_ind));
_btn_edit_list.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"ras_edit.png").getObject()));
_pnl.AddView((android.view.View)(_btn_edit_list.getObject()),(int) (_pnl.getWidth()*0.15),(int) (_pnl.getHeight()*0.29),(int) (_pnl.getHeight()*0.4),(int) (_pnl.getHeight()*0.4));
return "";
}
/**
 * Recomputes ndate for every record against the new reference date in the current mode, then
 * rebuilds the rows if any records exist. Records are changed in place and copied into a new list
 * that replaces _lst_ch, so the order is kept.
 */
public static String  _edt_date1_textchanged(String _old,String _new) throws Exception{
solnoria.hesab.raasgiri._rec_ras _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _calc_ras = 0;
int _i = 0;
_r = new solnoria.hesab.raasgiri._rec_ras();
_lst = new anywheresoftware.b4a.objects.collections.List();
_calc_ras = 0;
_r.Initialize();
_lst.Initialize();
if (mostCurrent._rd_adi.getChecked()) { 
_calc_ras = (int) (1);
 }else {
_calc_ras = (int) (2);
 };
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._lst_ch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get(_i));
// This runs for every text change, so each intermediate text of the field reaches _get_ndate.
_r.ndate = _get_ndate(mostCurrent._edt_date1.getText(),_r.date,_calc_ras);
_lst.Add((Object)(_r));
 }
};
mostCurrent._lst_ch = _lst;
// With an empty list nothing is rebuilt, and the footer keeps its previous text.
if (mostCurrent._lst_ch.getSize()>0) { 
_clear_panel();
_create_list();
 };
return "";
}
/**
 * Performs the same recomputation as the reference date handler. ndate does not depend on the
 * percent, but the rebuild is what refreshes the footer amounts from the new percent.
 */
public static String  _edt_prc_textchanged(String _old,String _new) throws Exception{
solnoria.hesab.raasgiri._rec_ras _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _calc_ras = 0;
int _i = 0;
_r = new solnoria.hesab.raasgiri._rec_ras();
_lst = new anywheresoftware.b4a.objects.collections.List();
_calc_ras = 0;
_r.Initialize();
_lst.Initialize();
if (mostCurrent._rd_adi.getChecked()) { 
_calc_ras = (int) (1);
 }else {
_calc_ras = (int) (2);
 };
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._lst_ch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get(_i));
_r.ndate = _get_ndate(mostCurrent._edt_date1.getText(),_r.date,_calc_ras);
_lst.Add((Object)(_r));
 }
};
mostCurrent._lst_ch = _lst;
if (mostCurrent._lst_ch.getSize()>0) { 
_clear_panel();
_create_list();
 };
return "";
}
/**
 * Turns today's date from _cur_date into zero-padded yyyy/mm/dd, the form _get_ndate needs. The
 * month and day may arrive with one or two digits; they are told apart by whether position 6 holds
 * the separator and by the string length.
 */
public static String  _get_curdare() throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
String _str_date = "";
_str_date = mostCurrent._cur_date.getDate(0,0,0,"/");
// 1402/3/5 has the separator at position 6 and length 8, giving month 3 and day 5. 1402/11/5 has a
// digit there and length 9, giving month 11 and day 5.
if (_str_date.substring((int) (6),(int) (7)).equals("/")) { 
_m = (int)(Double.parseDouble(_str_date.substring((int) (5),(int) (6))));
if (_str_date.length()==9) { 
_d = (int)(Double.parseDouble(_str_date.substring((int) (7),(int) (9))));
 }else {
_d = (int)(Double.parseDouble(_str_date.substring((int) (7),(int) (8))));
 };
 }else {
_m = (int)(Double.parseDouble(_str_date.substring((int) (5),(int) (7))));
if (_str_date.length()==10) { 
_d = (int)(Double.parseDouble(_str_date.substring((int) (8),(int) (10))));
 }else {
_d = (int)(Double.parseDouble(_str_date.substring((int) (8),(int) (9))));
 };
 };
_y = (int)(Double.parseDouble(_str_date.substring((int) (0),(int) (4))));
// Each branch pads whichever of month and day is below 10 with a zero, so month 3 and day 15 of
// 1402 become 1402/03/15.
if (_m<10 && _d>9) { 
return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 }else if(_m>9 && _d<10) { 
return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else if(_m<10 && _d<10) { 
return BA.NumberToString(_y)+"/0"+BA.NumberToString(_m)+"/0"+BA.NumberToString(_d);
 }else {
return BA.NumberToString(_y)+"/"+BA.NumberToString(_m)+"/"+BA.NumberToString(_d);
 }
}
/**
 * Returns the day count between a reference date _de1 and a cheque date _de2, both as yyyy/mm/dd.
 * The fields are read at fixed positions 0-4, 5-7 and 8-10, so both strings must be zero-padded to
 * 10 characters; a shorter string such as 1402/3/5 throws when parsed. _calc_ras selects the
 * mode: 1 is what rd_adi gives, 2 is what rd_aks gives.
 */
public static int  _get_ndate(String _de1,String _de2,int _calc_ras) throws Exception{
int _y = 0;
int _m = 0;
int _d = 0;
int _dd = 0;
int _ds = 0;
int _i = 0;
int _y2 = 0;
int _m2 = 0;
int _d2 = 0;
int _ndate = 0;
_y = (int)(Double.parseDouble(_de1.substring((int) (0),(int) (4))));
_m = (int)(Double.parseDouble(_de1.substring((int) (5),(int) (7))));
_d = (int)(Double.parseDouble(_de1.substring((int) (8),(int) (10))));
// Packing the date as yyyy*10000+mm*100+dd gives ints that compare in date order; 1402/03/15
// becomes 14020315. These packed values serve only for the tests below.
_ds = (int) (_y*10000+_m*100+_d);
_dd = (int)(Double.parseDouble(_de2.substring((int) (0),(int) (4))))*10000+(int)(Double.parseDouble(_de2.substring((int) (5),(int) (7))))*100+(int)(Double.parseDouble(_de2.substring((int) (8),(int) (10))));
// Mode 1 counts only cheques dated after the reference date, and mode 2 only those dated before
// it. Equal dates give 0 in both modes. Any other _calc_ras value skips both tests and always
// counts.
if (_calc_ras==1 && _ds>=_dd) { 
return 0;
 }else if(_calc_ras==2 && _ds<=_dd) { 
return 0;
 }else {
// Day of the year: months 1-6 have 31 days and later months 30, hence the 6 added past month 7. For
// example 1402/03/15 gives 2*31+15 = 77, and 1402/09/10 gives 8*30+10+6 = 256.
if (_m<=7) { 
_ds = (int) ((_m-1)*31+_d);
 }else {
_ds = (int) ((_m-1)*30+_d+6);
 };
// Each whole year adds 365 days, and each year from 1 to y-1 for which _is_cab returns 1 adds one
// more day. For a year such as 1402 this loop runs 1401 times.
_ds = (int) (_ds+_y*365);
{
final int step26 = 1;
final int limit26 = (int) (_y-1);
_i = (int) (1) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
if (_is_cab(_i)==1) { 
_ds = (int) (_ds+1);
 };
 }
};
// The cheque date is converted the same way, into the same day ordinal.
_y2 = (int)(Double.parseDouble(_de2.substring((int) (0),(int) (4))));
_m2 = (int)(Double.parseDouble(_de2.substring((int) (5),(int) (7))));
_d2 = (int)(Double.parseDouble(_de2.substring((int) (8),(int) (10))));
if (_m2<=7) { 
_dd = (int) ((_m2-1)*31+_d2);
 }else {
_dd = (int) ((_m2-1)*30+_d2+6);
 };
_dd = (int) (_dd+_y2*365);
{
final int step39 = 1;
final int limit39 = (int) (_y2-1);
_i = (int) (1) ;
for (;_i <= limit39 ;_i = _i + step39 ) {
if (_is_cab(_i)==1) { 
_dd = (int) (_dd+1);
 };
 }
};
// The absolute difference is never negative in either mode. For reference 1402/12/29 and cheque
// 1403/01/01, ds is 365 + 1402×365 plus the extras up to 1401, and dd is 1 + 1403×365 plus the
// extras up to 1402. The difference is 1 plus _is_cab(1402), which is 0, so the result is 1.
_ndate = (int) (Common.Abs(_ds-_dd));
return _ndate;
 }
}
/**
 * Groups a digit string in threes with commas. It builds the characters in reverse, putting a
 * comma before a character when the count of digits plus commas so far reaches a multiple of four,
 * then reverses the result.
 */
public static String  _get_three_mab(String _si) throws Exception{
int _i = 0;
int _j = 0;
int _l = 0;
String _k = "";
String _l1 = "";
// walks the digits from the right and inserts a comma before every third digit
{
final int step3 = -1;
final int limit3 = (int) (0);
_i = (int) (_si.length()-1) ;
for (;_i >= limit3 ;_i = _i + step3 ) {
_j = (int) (_j+1);
// For 1234567, j+l reaches 4 at digit 4 and 8 at digit 1, giving 765,432,1, which reverses to
// 1,234,567. Strings of three or fewer digits come back unchanged.
if (((_j+_l)%4)==0) { 
_k = _k+","+BA.ObjectToString(_si.charAt(_i));
_l = (int) (_l+1);
 }else {
_k = _k+BA.ObjectToString(_si.charAt(_i));
 };
 }
};
{
// Reverses _k back into reading order.
final int step15 = -1;
final int limit15 = (int) (0);
_i = (int) (_k.length()-1) ;
for (;_i >= limit15 ;_i = _i + step15 ) {
_l1 = _l1+BA.ObjectToString(_k.charAt(_i));
 }
};
return _l1;
}
/**
 * Runs before _activity_create on every create. It only constructs wrappers and resets statics, so
 * _curid is 0 here until _activity_create sets it to 1, and _lst_ch is constructed but not yet
 * initialized.
 */
public static String  _globals() throws Exception{
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_footer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_kind = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_date = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._overlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rd_adi = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rd_aks = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbl_adi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_aks = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_header = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_date2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_date1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_top = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_date_select = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_prc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._btn_add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_delete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn_select_date = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edt_date1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_date2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_mab = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edt_prc = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._wv1 = new derez.libs.WheelView();
mostCurrent._wv2 = new derez.libs.WheelView();
mostCurrent._wv3 = new derez.libs.WheelView();
_svstep = 0;
_sel_edt = 0;
_curid = 0;
_global_ind = 0;
_status = 0;
mostCurrent._cur_date = new anywheresoftware.b4a.student.PersianDate();
mostCurrent._lst_ch = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._scvtext = new solnoria.hesab.customlistview();
mostCurrent._pnl_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_n_row = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_sum_mab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_raas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_karmozd = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_mande = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * Rebuilds the picker each time it opens: pnl_date is cleared, and the three wheels, the overlay
 * and the select button are initialized and added again.
 */
public static String  _init_wheels() throws Exception{
mostCurrent._pnl_date.RemoveAllViews();
_svstep = Common.DipToCurrent((int) (36));
// wv3 holds days 1–31, wv2 months 1–12 and wv1 years 1370–1420. Every row is _svstep pixels high.
mostCurrent._wv3.Initialize(mostCurrent.activityBA,_svstep,(int) (1),(int) (31),true,"wv3");
mostCurrent._wv2.Initialize(mostCurrent.activityBA,_svstep,(int) (1),(int) (12),true,"wv2");
mostCurrent._wv1.Initialize(mostCurrent.activityBA,_svstep,(int) (1370),(int) (1420),false,"wv1");
// The wheels sit side by side from 100 dip: year 70 dip wide, month 50, day 40, ending at 260 dip.
// The overlay spans the same 160 dip and the same three-row height.
mostCurrent._pnl_date.AddView((android.view.View)(mostCurrent._wv1.getObject()),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (170)),Common.DipToCurrent((int) (70)),(int) (_svstep*3));
mostCurrent._pnl_date.AddView((android.view.View)(mostCurrent._wv2.getObject()),Common.DipToCurrent((int) (170)),Common.DipToCurrent((int) (170)),Common.DipToCurrent((int) (50)),(int) (_svstep*3));
mostCurrent._pnl_date.AddView((android.view.View)(mostCurrent._wv3.getObject()),Common.DipToCurrent((int) (220)),Common.DipToCurrent((int) (170)),Common.DipToCurrent((int) (40)),(int) (_svstep*3));
mostCurrent._overlay.Initialize(mostCurrent.activityBA,"");
mostCurrent._overlay.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"cover.png").getObject()));
mostCurrent._pnl_date.AddView((android.view.View)(mostCurrent._overlay.getObject()),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (170)),Common.DipToCurrent((int) (160)),(int) (_svstep*3));
mostCurrent._btn_select_date.Initialize(mostCurrent.activityBA,"btn_select_date");
mostCurrent._btn_select_date.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"select.png").getObject()));
mostCurrent._btn_select_date.setGravity(Gravity.FILL);
// The select button is a square with a side of 20% of pnl_date's width, placed at 40% of its width
// and 60% of its height.
mostCurrent._pnl_date.AddView((android.view.View)(mostCurrent._btn_select_date.getObject()),(int) (mostCurrent._pnl_date.getWidth()*0.4),(int) (mostCurrent._pnl_date.getHeight()*0.6),(int) (mostCurrent._pnl_date.getWidth()*0.2),(int) (mostCurrent._pnl_date.getWidth()*0.2));
// The dialog opened from lbl3 lives in pnl_bg, which was added after pnl_date and so lies above
// it. Bringing pnl_date to the front shows the picker over the dialog.
mostCurrent._pnl_date.BringToFront();
Common.DoEvents();
return "";
}
/**
 * Returns 1 or 0 for year _y, and _get_ndate adds one day for each year where the result is 1.
 * With c = y-22, a c that is a multiple of 33 gives 1. Otherwise e, which is c minus 5 times the
 * truncated (c+1)/33, must be divisible by 4.
 */
public static int  _is_cab(int _y) throws Exception{
int _c = 0;
int _d = 0;
int _e = 0;
_c = (int) (_y-22);
// c - c/33*33 is the integer remainder, which carries the sign of c for the negative c of years
// below 22.
if (_c-_c/33*33==0) { 
return 1;
 }
_d = (int) ((_c+1)/(double)33);
// For 1403, c is 1381 (not a multiple of 33), d is 41 and e is 1176, which is divisible by 4,
// giving 1. For 1402, c is 1380, d is 41 and e is 1175, giving 0.
_e = (int) (_c-(_d*5));
if (_e-_e/4*4==0) { 
return 1;
 }else {
return 0;
 }
}
public static String  _lbl_adi_click() throws Exception{
// Tapping a caption sets both radios explicitly, one checked and one unchecked.
mostCurrent._rd_adi.setChecked(true);
mostCurrent._rd_aks.setChecked(false);
return "";
}
public static String  _lbl_aks_click() throws Exception{
mostCurrent._rd_aks.setChecked(true);
mostCurrent._rd_adi.setChecked(false);
return "";
}
public static String  _lbl_top_click() throws Exception{
// Opens the picker for edt_date1. show_today returns before all wheels are set, and _sel_edt is
// set right after.
mostCurrent._pnl_date.setVisible(true);
_init_wheels();
_show_today();
_sel_edt = (int) (1);
return "";
}
public static String  _lbl3_click() throws Exception{
// Opens the picker for edt_date2, the cheque date field inside the entry dialog.
mostCurrent._pnl_date.setVisible(true);
_init_wheels();
_show_today();
_sel_edt = (int) (2);
return "";
}
public static String  _pnl_bg_touch(int _action,float _x,float _y) throws Exception{
// Touch handler for pnl_bg; it does nothing with the event.
return "";
}
public static String  _pnl_date_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Only the check event does any work. It recomputes every record's ndate against edt_date1 in mode
 * 1 and rebuilds the rows if the list is non-empty. The uncheck event is ignored, so a mode switch
 * recomputes once, through the radio that became checked.
 */
public static String  _rd_adi_checkedchange(boolean _checked) throws Exception{
solnoria.hesab.raasgiri._rec_ras _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_r = new solnoria.hesab.raasgiri._rec_ras();
_lst = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_lst.Initialize();
if (_checked) { 
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lst_ch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get(_i));
_r.ndate = _get_ndate(mostCurrent._edt_date1.getText(),_r.date,(int) (1));
_lst.Add((Object)(_r));
 }
};
mostCurrent._lst_ch = _lst;
if (mostCurrent._lst_ch.getSize()>0) { 
_clear_panel();
_create_list();
 };
 };
return "";
}
/**
 * Mirror of _rd_adi_checkedchange, recomputing with mode 2 when rd_aks becomes checked.
 */
public static String  _rd_aks_checkedchange(boolean _checked) throws Exception{
solnoria.hesab.raasgiri._rec_ras _r = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
_r = new solnoria.hesab.raasgiri._rec_ras();
_lst = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
_lst.Initialize();
if (_checked) { 
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lst_ch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_r = (solnoria.hesab.raasgiri._rec_ras)(mostCurrent._lst_ch.Get(_i));
_r.ndate = _get_ndate(mostCurrent._edt_date1.getText(),_r.date,(int) (2));
_lst.Add((Object)(_r));
 }
};
mostCurrent._lst_ch = _lst;
if (mostCurrent._lst_ch.getSize()>0) { 
_clear_panel();
_create_list();
 };
 };
return "";
}
/**
 * Looks up a drawable resource by its name _norm through reflection. It reads BA.packageName,
 * takes the static field _norm of that package's R$drawable class as the resource id, then sets
 * getResources().getDrawable(id) as the view's background.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _norm) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _npmain = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_npmain = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_norm)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_npmain),"java.lang.int")));
return "";
}
/**
 * Called on every wheel tick. It reads all three wheels, pads month and day below 10 with a zero,
 * and stores yyyy/mm/dd in the hidden lbl_date_select; wheels at 1402, 3 and 5 give 1402/03/05.
 */
public static String  _show_result() throws Exception{
String _y = "";
String _m = "";
String _d = "";
_y = mostCurrent._wv1.ReadWheel();
_m = mostCurrent._wv2.ReadWheel();
_d = mostCurrent._wv3.ReadWheel();
if (Double.parseDouble(_m)<10) { 
_m = "0"+_m;
 };
if (Double.parseDouble(_d)<10) { 
_d = "0"+_d;
 };
mostCurrent._lbl_date_select.setText(BA.ObjectToCharSequence(_y+"/"+_m+"/"+_d));
return "";
}
/**
 * Starts a resumable sub that moves the wheels to today. It returns at the first Sleep, so the
 * caller continues before the month and year wheels are set.
 */
public static void  _show_today() throws Exception{
ResumableSub_show_today rsub = new ResumableSub_show_today(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. States 0 to 17 parse today's date the way _get_curdare does. States 18, 19 and
 * 20 set the day, month and year wheels with 100 ms sleeps between them; each Sleep returns, and
 * the framework later calls resume at the next state.
 */
public static class ResumableSub_show_today extends BA.ResumableSub {
public ResumableSub_show_today(solnoria.hesab.raasgiri parent) {
this.parent = parent;
}
solnoria.hesab.raasgiri parent;
int _y = 0;
int _m = 0;
int _d = 0;
String _str_date = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_y = 0;
_m = 0;
_d = 0;
_str_date = "";
_str_date = mostCurrent._cur_date.getDate(0,0,0,"/");
if (true) break;

case 1:
this.state = 18;
if (_str_date.substring((int) (6),(int) (7)).equals("/")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_m = (int)(Double.parseDouble(_str_date.substring((int) (5),(int) (6))));
if (true) break;

case 4:
this.state = 9;
if (_str_date.length()==9) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_d = (int)(Double.parseDouble(_str_date.substring((int) (7),(int) (9))));
 if (true) break;

case 8:
this.state = 9;
_d = (int)(Double.parseDouble(_str_date.substring((int) (7),(int) (8))));
 if (true) break;

case 9:
this.state = 18;
;
 if (true) break;

case 11:
this.state = 12;
_m = (int)(Double.parseDouble(_str_date.substring((int) (5),(int) (7))));
if (true) break;

case 12:
this.state = 17;
if (_str_date.length()==10) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_d = (int)(Double.parseDouble(_str_date.substring((int) (8),(int) (10))));
 if (true) break;

case 16:
this.state = 17;
_d = (int)(Double.parseDouble(_str_date.substring((int) (8),(int) (9))));
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
_y = (int)(Double.parseDouble(_str_date.substring((int) (0),(int) (4))));
// Wheel positions are zero-based, so day 5 is index 4.
mostCurrent._wv3.SetToValue((int) (_d-1));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 19;
return;
case 19:
this.state = -1;
;
mostCurrent._wv2.SetToValue((int) (_m-1));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 20;
return;
case 20:
this.state = -1;
;
// wv1 starts at 1370, so year 1402 is index 32.
mostCurrent._wv1.SetToValue((int) (_y-1370));
 if (true) break;

            }
        }
    }
}
/**
 * Busy-waits for up to _millis milliseconds, capped at 1000, calling DoEvents in each pass so
 * queued UI messages still run.
 */
public static String  _sleepp(long _millis) throws Exception{
long _t1 = 0L;
if (_millis>1000) { 
_millis = (long) (1000);};
_t1 = DateTime.getNow();
while (DateTime.getNow()<=_t1+_millis) {
Common.DoEvents();
 }
;
return "";
}
/**
 * Each wheel tick refreshes lbl_date_select from all three wheels, whichever wheel moved.
 */
public static String  _wv1_tick() throws Exception{
_show_result();
return "";
}
public static String  _wv2_tick() throws Exception{
_show_result();
return "";
}
public static String  _wv3_tick() throws Exception{
_show_result();
return "";
}

/**
 * One cheque. id is its 1-based position after _create_list, date is the cheque date as
 * yyyy/mm/dd, mab is the amount as a whole number, and ndate is the day count from the reference
 * date computed by _get_ndate.
 */
public static class _rec_ras{
public boolean IsInitialized;
public int id;
public String date;
public long mab;
public int ndate;
/**
 * Resets every field. The callers in this module set date, mab and ndate themselves afterwards.
 */
public void Initialize() {
IsInitialized = true;
id = 0;
date = "";
mab = 0L;
ndate = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
