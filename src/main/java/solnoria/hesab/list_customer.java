/*
 * Builds the customer list screen: a header with a logo and a back button, and below it a
 * customlistview that gets one 60dip row per row of the query. It uses the same startup as the
 * other screens: onCreate polls until the layout is measured, and afterFirstLayout first raises
 * globals, which creates fresh wrappers for this instance, and then activity_create, which builds
 * the views and rows. Each row's two buttons carry the customer Code as their tag. Their click
 * subs read it back through Sender, put it in a static field of the next screen, start that screen
 * and finish this one.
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
 * The customer list: one row per M_PeopleData row, ordered by Code. A row's buttons open the
 * customer's card (info_customer) or account statement (list_gardesh); Back returns to main_menu.
 */
public class list_customer extends Activity {
	/**
	 * The instance in front, or null while paused; the static subs find their views through it.
	 */
	public static list_customer mostCurrent;
	/**
	 * Static, so it is true only for the first screen built in this process.
	 */
	static boolean isFirst = true;
	static boolean afterFirstLayout;
	BALayout layout;
	/**
	 * Made by the first onCreate in the process and shared by later instances.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return list_customer.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.list_customer");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Paused until the views exist, so early key presses get a null result.
		processBA.setActivityPaused(true);
		// Window features must be requested before setContentView, or Android rejects them.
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
			// An unmeasured layout has width 0; the poll reposts itself every 5 ms until it has
			// one.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params at the measured pixel size that _activity_create divides up.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance owns the statics, so a stale poll does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.list_customer");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		main.initializeProcessGlobals();
		// globals must run before activity_create, because _activity_create calls Initialize on
		// the wrappers that _globals creates.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (list_customer) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		processBA.setActivityPaused(false);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A null result (no screen yet, or paused) lets the key pass.
		Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		// Only an explicit true consumes the key; anything else goes to the default handling.
		if (res != null && res)
			return true;
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Before the first layout, activityBA is null and the pause is left for afterFirstLayout
		// to lift.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	@Override
	public void onPause() {
		super.onPause();
		// An older instance pausing late must not clear the newer one.
		if (this == mostCurrent) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
	}
/**
 * The view wrappers are instance fields, so each new screen gets fresh ones from _globals.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_header = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_logo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_menu_left = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typ_f = null;
/**
 * The scrolling list that holds one panel per customer row.
 */
public solnoria.hesab.customlistview _scvall = null;
/**
 * The two button images are loaded once in _activity_create and shared by every row.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_shakhs = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitm_gardesh = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._typ_f.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf"));
mostCurrent._pnl_header.Initialize(mostCurrent.activityBA,"pnl_header");
mostCurrent._pnl_header.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The header is 8% of the height; pnl_main below starts at that offset and takes the remaining
// 92%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_header.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.08));
mostCurrent._img_logo.Initialize(mostCurrent.activityBA,"img_logo");
mostCurrent._img_logo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_logo.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png").getObject()));
// The logo keeps a 3:1 shape from the header height: an 80-pixel header gives a 64-pixel-tall logo
// 192 wide, placed at 8% of the width.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._img_logo.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getHeight()*0.8*3),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._btn_menu_left.Initialize(mostCurrent.activityBA,"btn_menu_left");
mostCurrent._btn_menu_left.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back_left.png").getObject()));
mostCurrent._btn_menu_left.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The back button sits at 0.5% of the width and is 8% of the width wide.
mostCurrent._pnl_header.AddView((android.view.View)(mostCurrent._btn_menu_left.getObject()),(int) (mostCurrent._pnl_header.getWidth()*0.005),(int) (mostCurrent._pnl_header.getHeight()*0.1),(int) (mostCurrent._pnl_header.getWidth()*0.08),(int) (mostCurrent._pnl_header.getHeight()*0.8));
mostCurrent._pnl_main.Initialize(mostCurrent.activityBA,"pnl_main");
mostCurrent._pnl_main.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_main.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()*0.08),mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()*0.92));
// The three 233s are the list's grey background; the event name makes scroll changes arrive as
// scvall_position.
mostCurrent._scvall._initialize(mostCurrent.activityBA,getObject(),"scvall",(int) (233),(int) (233),(int) (233));
// The list has to be added here, before any row, because each row's width comes from the list's
// own size.
mostCurrent._pnl_main.AddView((android.view.View)(mostCurrent._scvall._asview().getObject()),(int) (0),(int) (0),mostCurrent._pnl_main.getWidth(),mostCurrent._pnl_main.getHeight());
mostCurrent._bitm_shakhs.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shakhs.png");
mostCurrent._bitm_gardesh.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gardesh.png");
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Code is read with GetInt2 from column 0; fname and Name are joined with a space into the
// displayed name.
_cur.setObject(main._sql1.ExecQuery("SELECT Code,fname,Name FROM M_PeopleData order by Code"));
// No rows leaves the list empty.
for (_i = (int) (0); _i < _cur.getRowCount(); _i = ((int)(0 + _i + 1))) {
_cur.setPosition(_i);
_create_panel(_cur.GetInt2((int) (0)),_cur.GetString2((int) (1))+" "+_cur.GetString2((int) (2)));
}
// Closed only after the loop, since every row is read through the same cursor.
_cur.Close();
return "";
}
/**
 * One row: "Code - name" and the two buttons, which carry the code as their tag.
 */
public static String  _create_panel(int _code,String _name) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_shakhs = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_gardesh = null;
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_btn_shakhs = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_gardesh = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl_list");
// Added to the list before its children, so the row already has the list's width and 60dip height
// for the fractions below.
mostCurrent._scvall._add(_pnl,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),"");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.Initialize(mostCurrent.activityBA,"lbl_name");
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setTextSize((float) (15));
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._typ_f.getObject()));
_lbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_code)+" - "+_name));
// The name label covers the right 67% of the row from 30% in, and it is right-aligned and
// vertically centred.
_pnl.AddView((android.view.View)(_lbl.getObject()),(int) (_pnl.getWidth()*0.3),(int) (0),(int) (_pnl.getWidth()*0.67),_pnl.getHeight());
_btn_shakhs.Initialize(mostCurrent.activityBA,"btn_shakhs");
_btn_shakhs.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_shakhs.getObject()));
// The Code is the only link between a button and its customer, since every row's buttons share the
// event names btn_shakhs and btn_gardesh.
_btn_shakhs.setTag((Object)(_code));
// Square buttons 70% of the row height: at 720×120 each is 84 square at y 18, the first at x (int)
// 21.6 = 21.
_pnl.AddView((android.view.View)(_btn_shakhs.getObject()),(int) (_pnl.getWidth()*0.03),(int) (_pnl.getHeight()*0.15),(int) (_pnl.getHeight()*0.7),(int) (_pnl.getHeight()*0.7));
_btn_gardesh.Initialize(mostCurrent.activityBA,"btn_gardesh");
_btn_gardesh.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bitm_gardesh.getObject()));
_btn_gardesh.setTag((Object)(_code));
// The second starts 85% of the row height after the first, at (int) (21.6 + 102) = 123, which
// leaves a 0.15 × height gap.
_pnl.AddView((android.view.View)(_btn_gardesh.getObject()),(int) (_pnl.getWidth()*0.03+_pnl.getHeight()*0.85),(int) (_pnl.getHeight()*0.15),(int) (_pnl.getHeight()*0.7),(int) (_pnl.getHeight()*0.7));
return "";
}
public static String  _btn_shakhs_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sel = null;
_sel = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender returns whichever row's button raised the click.
_sel.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Set before StartActivity, so the new screen can read this customer's Code from the field.
info_customer._code_shakhs = (int)(BA.ObjectToNumber(_sel.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(info_customer.getObject()));
// This screen is finished, so leaving the next screen does not return here; the list is rebuilt
// when it is opened again.
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_gardesh_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _sel = null;
_sel = new anywheresoftware.b4a.objects.ButtonWrapper();
_sel.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The Code is handed over in list_gardesh's static field before that screen starts.
list_gardesh._codkol = (int)(BA.ObjectToNumber(_sel.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(list_gardesh.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_menu_left_click() throws Exception{
// The header's back button does the same as the Back key.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Run through the globals event before activity_create, so every wrapper exists when
// _activity_create first touches it.
mostCurrent._pnl_header = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._img_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btn_menu_left = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._typ_f = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._scvall = new solnoria.hesab.customlistview();
mostCurrent._bitm_shakhs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitm_gardesh = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens main_menu and finishes this screen; returning true stops onKeyDown from also applying
// the default Back handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main_menu.getObject()));
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
// Keys other than Back return false and get the default handling.
return false;
}
public static String  _process_globals() throws Exception{
return "";
}
}
