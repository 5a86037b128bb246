/*
 * Bootstraps the screen in two steps. onCreate builds the process-wide BA once and installs an
 * empty BALayout; WaitForLayout then retries every 5 ms until that layout has a size.
 * afterFirstLayout builds the per-screen BA, runs every module's process globals once and raises
 * activity_create. The static mostCurrent, isFirst and afterFirstLayout are shared by the
 * instance, the poller and the static handlers, and processBA stays paused until the create
 * handler has returned.
 */
package solnoria.hesab;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * The launcher. On the first create of the process it opens the database, creates its tables if
 * missing, starts both reminder services, then opens main_menu and finishes.
 */
public class main extends Activity {
	/**
	 * The instance in front. It is set in onCreate and cleared in onPause, and both the poller and
	 * _activity_create reach the screen through it.
	 */
	public static main mostCurrent;
	static boolean isFirst = true;
	static boolean afterFirstLayout;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static, so it outlives a recreated activity; it is built and given its
		// handlers once per process.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "solnoria.hesab", "solnoria.hesab.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Stays paused until afterFirstLayout has run the create handler, so events raised before
		// the screen exists are not delivered.
		processBA.setActivityPaused(true);
		// Android accepts requestFeature only before setContentView, hence this order.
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
			// A width of 0 means no layout pass has happened yet; the poll repeats every 5 ms with
			// no limit.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout to its measured size, so views that activity_create sizes from the
			// activity's width and height get fixed numbers.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have replaced mostCurrent before the poll ran; the stale one builds
		// nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "solnoria.hesab", "solnoria.hesab.main");
		// Held weakly, so the process BA does not keep a finished activity alive.
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		// isFirst is read here before it is cleared, so only the first create in the process
		// passes true.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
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
	/**
	 * Runs _process_globals of every module, once per process: later calls, made on each activity
	 * creation, would reset the codes that list_customer hands to the next screen.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// The flag is set before the calls, so a module that throws still leaves it set and no
		// later call repeats the run.
		processGlobalsRun = true;
		try {
			main._process_globals();
			main_menu._process_globals();
			list_customer._process_globals();
			info_customer._process_globals();
			list_gardesh._process_globals();
			list_kala._process_globals();
			raasgiri._process_globals();
			setting._process_globals();
			contact_us._process_globals();
			prod._process_globals();
			cheque_pay._process_globals();
			cheque_receive._process_globals();
			mnumericupdown._process_globals();
			notify_cheque._process_globals();
			notify_cheque_dar._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
/**
 * One handle for the whole process. _process_globals replaces it with an unopened SQL, it is
 * opened only on the first create below, and the tests insert rows through it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Later creates of main in the same process skip the database and the services and only reopen the
// menu.
if (_firsttime) { 
 // The same file that the reminder services open
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"m_sazehhesabdata.db",anywheresoftware.b4a.keywords.Common.True);
// IF NOT EXISTS keeps earlier data when a new process runs this again.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS M_PeopleData (Code INTEGER, fname TEXT, Name TEXT, Man_n TEXT, Mah_n TEXT, mah_c INTEGER, Company TEXT, mobile TEXT, Tel1 TEXT, Tel2 TEXT, Tel3 TEXT, email TEXT, addres TEXT, addres2 TEXT, Zamin TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS favor (co INTEGER, is_fav INTEGER)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS M_PeopleBills (ID INTEGER, Codkol INTEGER, Date1 TEXT, Sharh TEXT, Bed TEXT, Bes TEXT, Mah TEXT, Bag TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS g_kala (Code INTEGER, Name TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS vahed (Code INTEGER, Name TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS kala (id INTEGER, Code INTEGER, Gcod INTEGER, Name TEXT, Mogod REAL, V1 INTEGER, hadeaghalmogodi REAL, EKH TEXT, gey REAL, geyk REAL)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS M_chekp (num_ch INTEGER, pas TEXT, date1 TEXT, namebank TEXT, shobe TEXT, nchek TEXT, mab INTEGER, name_d TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS M_chek (num_ch INTEGER, pas TEXT, datch TEXT, bank_n TEXT, shobe TEXT, num_chek TEXT, mab INTEGER, name_p TEXT)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS notify_par (num_ch INTEGER, date TEXT, is_active INTEGER)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS notify_dar (num_ch INTEGER, date TEXT, is_active INTEGER)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS time_notify_par (tick_par INTEGER)");
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS time_notify_dar (tick_dar INTEGER)");
// srl_setting is the primary key, so the INSERT OR IGNORE below adds row 1 once and leaves an
// existing row 1 untouched on later runs.
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS setting (srl_setting INTEGER PRIMARY KEY, befor_par INTEGER, active_par INTEGER, fasele_par INTEGER, h_b_par INTEGER, m_b_par INTEGER, h_e_par INTEGER, m_e_par INTEGER, befor_dar INTEGER, active_dar INTEGER, fasele_dar INTEGER, h_b_dar INTEGER, m_b_dar INTEGER, h_e_dar INTEGER, m_e_dar INTEGER)");
 // Default reminders: 3 days before, active, every 4 hours from 8:00 to 20:00
_sql1.ExecNonQuery2("INSERT OR IGNORE INTO setting VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(1),(Object)(3),(Object)(1),(Object)(4),(Object)(8),(Object)(0),(Object)(20),(Object)(0),(Object)(3),(Object)(1),(Object)(4),(Object)(8),(Object)(0),(Object)(20),(Object)(0)}));
mostCurrent.startService(new android.content.Intent(mostCurrent,notify_cheque.class));
mostCurrent.startService(new android.content.Intent(mostCurrent,notify_cheque_dar.class));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(main_menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process through initializeProcessGlobals, before activity_create, so the handle
// made here is the one opened there.
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
