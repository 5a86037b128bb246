/*
 * Checks a local SQLite database for payable cheques coming due and posts one notification for
 * each, then schedules its own next run. A nested broadcast receiver forwards its intent to the
 * service. onCreate builds the shared processBA once per process, and onStartCommand reaches
 * handleStart, which looks up _service_start in htSubs and raises it. _service_start reads the
 * lead days from setting, fills notify_par from M_chekp and notifies, then takes the first row of
 * time_notify_par as the next StartServiceAt time, refilling that table from the setting hours
 * when it is empty. _add_day and _get_curdare produce zero-padded yyyy/MM/dd strings so dates
 * compare correctly as text in SQL.
 */
package solnoria.hesab;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class notify_cheque extends  android.app.Service{
	/**
	 * Wraps the incoming intent under the b4a_internal_intent extra and starts this service, so a
	 * broadcast follows the same start path as a direct start.
	 */
	public static class notify_cheque_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (notify_cheque) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, notify_cheque.class);
            // With a null intent the service is still started, just without a wrapped intent.
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it holds the running instance or null.
     */
    static notify_cheque mostCurrent;
	/**
	 * Shared by the whole process; onDestroy does not null it, so a later onCreate reuses it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return notify_cheque.class;
	}

	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds processBA, runs
        // main.initializeProcessGlobals by reflection and loads the sub table; later creations
        // skip all of this.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "solnoria.hesab", "solnoria.hesab.notify_cheque");
            if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
            }
   
		    try {
                // Any reflection failure is rethrown as a RuntimeException, so service creation
                // fails rather than running without globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
    			throw new RuntimeException(e);
            }
            
        // Fills htSubs, which handleStart searches for service_start.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.notify_cheque", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred runnable in
        // onStartCommand raises it before the first handleStart instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notify_cheque) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards with flags and startId set to zero.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper returns true, the start goes through the runnable passed here; otherwise a
    	// runnable is queued until the layout wait ends, and that runnable also raises
    	// service_create first.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notify_cheque) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not restart the service after killing it. Later
		// runs come from StartServiceAt below, and from main when the app starts.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notify_cheque) Start **");
    	// Nothing runs if no service_start sub is registered. _service_start takes one parameter,
    	// so the intent is wrapped into an IntentWrapper before raising.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (notify_cheque) Destroy **");
		// The event is raised before service and mostCurrent are cleared, so it still runs while
		// the service is attached.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These module references are only initialised to null here.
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
public solnoria.hesab.list_kala _list_kala = null;
public solnoria.hesab.login _login = null;
public solnoria.hesab.main_menu _main_menu = null;
public solnoria.hesab.mnumericupdown _mnumericupdown = null;
public solnoria.hesab.notify_cheque_dar _notify_cheque_dar = null;
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;
public solnoria.hesab.raasgiri _raasgiri = null;
// Adds days to a Persian date in yyyy/MM/dd form; every fourth year counted from 1391 is treated as a leap year.
public static String  _add_day(String _tarikh,int _rooz) throws Exception{
String _tarikh_jadid = "";
int _byear = 0;
int _bmonth = 0;
int _bday = 0;
boolean _kabise = false;
int _i = 0;
_tarikh_jadid = "";
_byear = 0;
_bmonth = 0;
_bday = 0;
// Fixed offsets require yyyy/MM/dd with two-digit month and day; a shorter string throws
// StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
_byear = (int)(Double.parseDouble(_tarikh.substring((int) (0),(int) (4))));
_bmonth = (int)(Double.parseDouble(_tarikh.substring((int) (5),(int) (7))));
_bday = (int)(Double.parseDouble(_tarikh.substring((int) (8),(int) (10))));
_kabise = false;
// Computed once from the starting year and kept for the whole loop. For example, 1395 gives
// (1395-1391)%4 = 0, so month 12 has 30 days.
if ((_byear-1391)%4==0) { 
_kabise = true;
 };
{
final int step = 1;
final int limit = _rooz;
// Advances one day per pass, so a _rooz of zero or less returns the input date re-padded. Months
// 1-6 have 31 days, 7-11 have 30, and 12 has 29, or 30 in a leap year.
for (_i = (int) (1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_bday = (int) (_bday+1);
// Example: 1402/06/31 plus one day gives day 32, which is more than 31, so the date becomes
// 1402/07/01.
if (_bmonth<7 && _bday>31) { 
_bmonth = (int) (_bmonth+1);
if (_bmonth>12) { 
_byear = (int) (_byear+1);
_bmonth = (int) (1);
_bday = (int) (1);
 }else {
_bday = (int) (1);
 };
 };
if (_bmonth>6 && _bmonth<12 && _bday>30) { 
_bmonth = (int) (_bmonth+1);
_bday = (int) (1);
 };
// Example: 1402/12/29 with (1402-1391)%4 = 3 is not a leap year, so adding one day gives
// 1403/01/01.
if (_bmonth==12 && _kabise==false && _bday>29) { 
_byear = (int) (_byear+1);
_bmonth = (int) (1);
_bday = (int) (1);
 };
if (_bmonth==12 && _kabise==true && _bday>30) { 
_bmonth = (int) (1);
_byear = (int) (_byear+1);
_bday = (int) (1);
 };
 }
};
// Pads month and day to two digits, e.g. year 1403, month 1, day 5 becomes 1403/01/05, so the
// result sorts correctly against stored date strings.
if (_bmonth<10 && _bday>9) { 
_tarikh_jadid = BA.NumberToString(_byear)+"/"+"0"+BA.NumberToString(_bmonth)+"/"+BA.NumberToString(_bday);
 }else if(_bmonth>9 && _bday<10) {
_tarikh_jadid = BA.NumberToString(_byear)+"/"+BA.NumberToString(_bmonth)+"/"+"0"+BA.NumberToString(_bday);
 }else if(_bmonth<10 && _bday<10) {
_tarikh_jadid = BA.NumberToString(_byear)+"/"+"0"+BA.NumberToString(_bmonth)+"/"+"0"+BA.NumberToString(_bday);
 }else {
_tarikh_jadid = BA.NumberToString(_byear)+"/"+BA.NumberToString(_bmonth)+"/"+BA.NumberToString(_bday);
 };
return (_tarikh_jadid);
}
// Today's Persian date as yyyy/MM/dd with zero-padded month and day.
public static String  _get_curdare() throws Exception{
String _cur = "";
int _mnth = 0;
int _dy = 0;
int _y_cur = 0;
anywheresoftware.b4a.student.PersianDate _a = null;
_cur = "";
_mnth = 0;
_dy = 0;
_a = new anywheresoftware.b4a.student.PersianDate();
// Month and day may come back without leading zeros; a slash at index 6 means a one-digit month.
// Example: "1403/7/5" has length 8, so the day is taken from index 7 and the result becomes
// 1403/07/05.
_cur = _a.getDate(0,0,0,"/");
if ((_cur.substring((int) (6),(int) (7))).equals("/")) { 
_mnth = (int)(Double.parseDouble(_cur.substring((int) (5),(int) (6))));
if (_cur.length()==9) { 
_dy = (int)(Double.parseDouble(_cur.substring((int) (7),(int) (9))));
 }else {
_dy = (int)(Double.parseDouble(_cur.substring((int) (7),(int) (8))));
 };
 }else {
_mnth = (int)(Double.parseDouble(_cur.substring((int) (5),(int) (7))));
if (_cur.length()==10) { 
_dy = (int)(Double.parseDouble(_cur.substring((int) (8),(int) (10))));
 }else {
_dy = (int)(Double.parseDouble(_cur.substring((int) (8),(int) (9))));
 };
 };
_y_cur = (int)(Double.parseDouble(_cur.substring((int) (0),(int) (4))));
if (_mnth<10 && _dy>9) { 
_cur = BA.NumberToString(_y_cur)+"/"+"0"+BA.NumberToString(_mnth)+"/"+BA.NumberToString(_dy);
 }else if(_mnth>9 && _dy<10) {
_cur = BA.NumberToString(_y_cur)+"/"+BA.NumberToString(_mnth)+"/"+"0"+BA.NumberToString(_dy);
 }else if(_mnth<10 && _dy<10) {
_cur = BA.NumberToString(_y_cur)+"/"+"0"+BA.NumberToString(_mnth)+"/"+"0"+BA.NumberToString(_dy);
 }else {
_cur = BA.NumberToString(_y_cur)+"/"+BA.NumberToString(_mnth)+"/"+BA.NumberToString(_dy);
 };
return _cur;
}
// Groups the digits of an amount in threes, separated by commas.
public static String  _get_three_mab(String _n) throws Exception{
String _q = "";
String _f = "";
int _i = 0;
int _k = 0;
int _commas = 0;
_q = "";
_k = (int) (0);
// Build the reversed string, inserting a comma before every fourth output character.
{
final int step = -1;
final int limit = (int) (0);
for (_i = (int) (_n.length()-1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_k = (int) (_k+1);
// Worked example for "1234567": characters 7, 6 and 5 pass, at k=4 the test (4+0)%4 is 0 so ",4"
// is added, and at k=7 the test (7+1)%4 is 0 so ",1" is added. This gives "765,432,1", which the
// second loop reverses to "1,234,567". An empty input returns "".
if ((_k+_commas)%4==0) { 
_q = _q+","+BA.ObjectToString(_n.charAt(_i));
_commas = (int) (_commas+1);
 }else {
_q = _q+BA.ObjectToString(_n.charAt(_i));
 };
 }
};
_f = "";
{
final int step = -1;
final int limit = (int) (0);
// Reverses _q back into reading order.
for (_i = (int) (_q.length()-1) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_f = _f+BA.ObjectToString(_q.charAt(_i));
 }
};
return _f;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * service_create and service_destroy are raised by the lifecycle methods above, but these subs do
 * nothing.
 */
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.sql.SQL _sql = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
int _rooz = 0;
String _tnow = "";
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
long _tick = 0L;
int _fasele = 0;
int _h_b = 0;
int _m_b = 0;
int _h_e = 0;
int _m_e = 0;
_sql = new anywheresoftware.b4a.sql.SQL();
// Opens the database in the internal directory; the True argument creates it if missing.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"m_sazehhesabdata.db",anywheresoftware.b4a.keywords.Common.True);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rooz = 0;
_rooz = (int) (0);
// The lead days come from setting row 1 and stay 0 if that row is absent.
_c.setObject((android.database.Cursor)(_sql.ExecQuery("select befor_par from setting where srl_setting=1")));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_rooz = _c.GetInt("befor_par");
 };
_c.Close();
_tnow = "";
_tnow = _get_curdare();
// Queue payable cheques due within the configured number of days and drop entries that are no longer upcoming.
_sql.ExecNonQuery("insert into notify_par(num_ch,date,is_active) select num_ch,date1,1 from M_chekp where pas=\"d\" and date1<=\""+_add_day(_tnow,_rooz)+"\" and date1>=\""+_tnow+"\" and num_ch not in (select num_ch from notify_par)");
// Entries dated today or earlier are removed here, so only those dated after today remain active
// below.
_sql.ExecNonQuery("delete from notify_par where date<=\""+_tnow+"\"");
_c.setObject((android.database.Cursor)(_sql.ExecQuery("select * from notify_par where is_active=1")));
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_i = 0;
{
final int step = 1;
final int limit = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step)) ) {
_c.setPosition(_i);
// Each active row is looked up again in M_chekp by num_ch to fetch the fields shown in the
// notification.
_c2.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT date1,namebank,shobe,nchek,mab,name_d FROM M_chekp where num_ch="+BA.NumberToString(_c.GetInt("num_ch"))+"")));
_c2.setPosition((int) (0));
// One wrapper is reused. Ids run from 1 in cursor order, so a later run posts to the same ids and
// replaces the notification at each position.
_n.setNumber((int) (_i+1));
// The amount is digit-grouped by _get_three_mab, and tapping the notification opens main.
_n.SetInfo2New(processBA,BA.ObjectToCharSequence("چک پرداختی-تاریخ:"+_c2.GetString("date1")),BA.ObjectToCharSequence("مبلغ:"+_get_three_mab(BA.NumberToString(_c2.GetLong("mab")))+" شماره:"+_c2.GetString("nchek")+" بانک:"+_c2.GetString("namebank")+" دریافت کننده:"+_c2.GetString("name_d")),BA.ObjectToCharSequence(""),(Object)(main.getObject()));
_n.setIcon("icon");
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_n.setSound(anywheresoftware.b4a.keywords.Common.True);
_n.Notify((int) (_i+1));
_c2.Close();
 }
};
_c.Close();
// Schedule the next run at the first queued time; when none is queued, queue tomorrow's reminder times first.
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c1.setObject((android.database.Cursor)(_sql.ExecQuery("select * from time_notify_par")));
if (_c1.getRowCount()>0) { 
_c1.setPosition((int) (0));
_tick = 0L;
_tick = _c1.GetLong("tick_par");
// The stored tick becomes the next start time and is then deleted, so each queued time is used
// once.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_tick,anywheresoftware.b4a.keywords.Common.False);
_sql.ExecNonQuery2("delete from time_notify_par where tick_par=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_tick)}));
_c1.Close();
 }else {
_c1.setObject((android.database.Cursor)(_sql.ExecQuery("select * from setting where srl_setting=1")));
// This branch expects setting row 1 to exist.
_c1.setPosition((int) (0));
// When active_par is not 1, nothing is queued or scheduled, and the service does not reschedule
// itself.
if (_c1.GetInt("active_par")==1) { 
// DateTimeParse below reads the date and time with these patterns. DateTime formats are global, so
// the rest of the process also sees them.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_fasele = 0;
_h_b = 0;
_m_b = 0;
_h_e = 0;
_m_e = 0;
_fasele = _c1.GetInt("fasele_par");
_h_b = _c1.GetInt("h_b_par");
_m_b = _c1.GetInt("m_b_par");
_h_e = _c1.GetInt("h_e_par");
_m_e = _c1.GetInt("m_e_par");
// Times are compared as hour*100+minute, so 8:30 becomes 830. Only the hour advances by
// fasele_par; a fasele_par of zero or less queues the begin time alone. For example, begin 8:00,
// end 20:00 and step 4 queue 08:00, 12:00 and 16:00.
while (_h_b*100+_m_b<_h_e*100+_m_e) {
// Each entry is tomorrow's date (now plus one day) at _h_b:_m_b, stored as ticks. The minute stays
// at the begin minute for every entry.
_sql.ExecNonQuery2("insert into time_notify_par values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1))))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1))))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1)))),BA.NumberToString(_h_b)+":"+BA.NumberToString(_m_b)+":00"))}));
_h_b = (int) (_h_b+_fasele);
if (_fasele<=0) { 
if (true) break;
 };
 }
;
 };
_c1.Close();
// Re-reads the refilled table and schedules its first entry the same way. If nothing was inserted,
// no further run is scheduled.
_c1.setObject((android.database.Cursor)(_sql.ExecQuery("select * from time_notify_par")));
if (_c1.getRowCount()>0) { 
_c1.setPosition((int) (0));
_tick = 0L;
_tick = _c1.GetLong("tick_par");
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_tick,anywheresoftware.b4a.keywords.Common.False);
_sql.ExecNonQuery2("delete from time_notify_par where tick_par=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_tick)}));
 };
_c1.Close();
 };
// Closes the database only after all cursors are closed.
_sql.Close();
return "";
}
}
