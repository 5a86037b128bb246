/*
 * Runs as an Android service that, each time it starts, turns due cheques into notifications and
 * schedules its own next start. It reads the lead time in days from the setting table and copies
 * matching M_chek rows into notify_dar. It then posts one notification per active row and takes
 * the next alarm time from the time_notify_dar queue. When that queue is empty it refills it with
 * tomorrow's times from the configured hours. The nested receiver and the lifecycle methods share
 * the static processBA, and they route every start through handleStart into the service_start
 * event handled by _service_start.
 */
package solnoria.hesab;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class notify_cheque_dar extends  android.app.Service{
	/**
	 * Turns any broadcast into a start of this service, keeping the received intent as an extra
	 * under b4a_internal_intent.
	 */
	public static class notify_cheque_dar_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (notify_cheque_dar) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, notify_cheque_dar.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
            
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive.
     */
    static notify_cheque_dar mostCurrent;
	/**
	 * Shared by every instance in the process and built only once, on the first onCreate where it
	 * is still null.
	 */
	public static BA processBA;
    private ServiceHelper _service;
	 public static Class<?> getObject() {
		return notify_cheque_dar.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "solnoria.hesab", "solnoria.hesab.notify_cheque_dar");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);			
			}
			try {
				// Runs main's process-global setup by reflection before any event is raised; any
				// failure is rethrown unchecked, so the service cannot be created without it.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "solnoria.hesab.notify_cheque_dar", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the helper allows it, service_create is raised here at once; otherwise
        // onStartCommand raises it later, in its queued runnable, before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notify_cheque_dar) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
		
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback passes zero for both flags and startId.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper declines to run the start now, the else branch queues the create event and
    	// the start together until layout waiting ends, keeping create ahead of start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notify_cheque_dar) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the process is killed, the service returns only through a scheduled
		// start, a new broadcast or main when the app starts.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a handler was registered; a handler that takes a parameter
     * receives the start intent wrapped by the helper.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (notify_cheque_dar) Start **");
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
		BA.LogInfo("** Service (notify_cheque_dar) Destroy **");
        // The destroy event is raised before service and mostCurrent are cleared, so its handler
        // still sees them set.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public httputils2service _httputils2service = null;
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
public solnoria.hesab.prod _prod = null;
public solnoria.hesab.prod_det _prod_det = null;
public solnoria.hesab.raasgiri _raasgiri = null;
/**
 * Adds _ruz days, one at a time, to a date given as zero-padded yyyy/MM/dd, read at fixed
 * positions. Months 1–6 have 31 days, 7–11 have 30, and month 12 has 29, or 30 when the leap flag
 * is set. For example, 1402/06/31 plus 1 gives 1402/07/01, and 1402/12/29 plus 1 (1402−1391=11,
 * not leap) gives 1403/01/01. Zero or negative _ruz returns the input reformatted.
 */
public static String _add_day(String _tarikh,int _ruz) throws Exception{
String _tr = "";
int _libsal = 0;
int _seal = 0;
int _smah = 0;
int _srz = 0;
_seal = (int)(Double.parseDouble(_tarikh.substring((int) (0),(int) (4))));
_smah = (int)(Double.parseDouble(_tarikh.substring((int) (5),(int) (7))));
_srz = (int)(Double.parseDouble(_tarikh.substring((int) (8),(int) (10))));
 // leap year every four years, counted from 1391
if ((_seal-1391)%4==0) { 
_libsal = (int)(1);
 };
{
final int step51 = 1;
final int limit51 = _ruz;
for (int _i = (int) (1) ; (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51)) ) {
_srz = (int)(_srz+1);
if (_smah<7 && _srz>31) { 
_srz = (int)(1);
_smah = (int)(_smah+1);
if (_smah>12) { 
_smah = (int)(1);
_seal = (int)(_seal+1);
 };
 };
if (_smah>6 && _smah<12) { 
if (_srz>30) { 
_smah = (int)(_smah+1);
_srz = (int)(1);
 };
 };
if (_smah==12 && _libsal==0) { 
if (_srz>29) { 
_smah = (int)(1);
_seal = (int)(_seal+1);
_srz = (int)(1);
 };
 };
if (_smah==12 && _libsal==1) { 
if (_srz>30) { 
_smah = (int)(1);
_seal = (int)(_seal+1);
_srz = (int)(1);
 };
 };
 }
};
// Padding month and day to two digits keeps every result the same length, so the string
// comparisons on datch and date in _service_start follow date order.
if (_smah<10 && _srz>9) { 
_tr = BA.NumberToString(_seal)+"/0"+BA.NumberToString(_smah)+"/"+BA.NumberToString(_srz);
 }else 
{ if (_smah>9 && _srz<10) { 
_tr = BA.NumberToString(_seal)+"/"+BA.NumberToString(_smah)+"/0"+BA.NumberToString(_srz);
 }else 
{ if (_smah<10 && _srz<10) { 
_tr = BA.NumberToString(_seal)+"/0"+BA.NumberToString(_smah)+"/0"+BA.NumberToString(_srz);
 }else {
_tr = BA.NumberToString(_seal)+"/"+BA.NumberToString(_smah)+"/"+BA.NumberToString(_srz);
 }}}
;
return _tr;
}
/**
 * Normalises the current date from PersianDate to zero-padded yyyy/MM/dd. It finds the month width
 * from where the second slash falls and the day width from the total length.
 */
public static String  _get_curdare() throws Exception{
String _pdate = "";
int _month = 0;
int _day = 0;
int _year = 0;
anywheresoftware.b4a.student.PersianDate _pd = new anywheresoftware.b4a.student.PersianDate();
_pdate = _pd.getDate((int) (0),(int) (0),(int) (0),"/");
 // month and day may come without a leading zero
if ((_pdate.substring((int) (6),(int) (7))).equals("/")) { 
// For example, "1402/5/3" has a slash at index 6 and length 8, so month 5 and day 3 give
// "1402/05/03".
_month = (int)(Double.parseDouble(_pdate.substring((int) (5),(int) (6))));
if (_pdate.length()==9) { 
_day = (int)(Double.parseDouble(_pdate.substring((int) (7),(int) (9))));
 }else {
_day = (int)(Double.parseDouble(_pdate.substring((int) (7),(int) (8))));
 };
 }else {
_month = (int)(Double.parseDouble(_pdate.substring((int) (5),(int) (7))));
if (_pdate.length()==10) { 
_day = (int)(Double.parseDouble(_pdate.substring((int) (8),(int) (10))));
 }else {
_day = (int)(Double.parseDouble(_pdate.substring((int) (8),(int) (9))));
 };
 };
_year = (int)(Double.parseDouble(_pdate.substring((int) (0),(int) (4))));
if (_month<10 && _day>9) { 
_pdate = BA.NumberToString(_year)+"/0"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day);
 }else 
{ if (_month>9 && _day<10) { 
_pdate = BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/0"+BA.NumberToString(_day);
 }else 
{ if (_month<10 && _day<10) { 
_pdate = BA.NumberToString(_year)+"/0"+BA.NumberToString(_month)+"/0"+BA.NumberToString(_day);
 }else {
_pdate = BA.NumberToString(_year)+"/"+BA.NumberToString(_month)+"/"+BA.NumberToString(_day);
 }}}
;
return _pdate;
}
 // inserts a comma every three digits, counting from the right
public static String  _get_three_mab(String _s) throws Exception{
int _counter = 0;
String _t = "";
int _p = 0;
int _i = 0;
{
final int step5 = -1;
final int limit5 = (int) (0);
for (_i = (int) ((_s.length()-1)); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_counter = (int) (_counter+1);
// Adding _p makes up for the commas already inserted, so the test fires on every third digit after
// the first group.
if ((_counter+_p)%4==0) { 
_t = _t+","+BA.ObjectToString(_s.charAt(_i));
_p = (int) (_p+1);
 }else {
_t = _t+BA.ObjectToString(_s.charAt(_i));
 };
 }
};
_s = "";
{
final int step13 = -1;
final int limit13 = (int) (0);
for (_i = (int) ((_t.length()-1)); (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13))) {
_s = _s+BA.ObjectToString(_t.charAt(_i));
 }
};
return _s;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Opens the app database in internal storage and reads settings, cheques and the alarm queue. It
 * posts notifications, schedules the next start and closes the database before returning.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _day_befor = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _tdate = "";
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs2 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rstime = null;
long _tick = 0L;
int _f = 0;
int _h_b = 0;
int _m_b = 0;
int _h_e = 0;
int _m_e = 0;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"m_sazehhesabdata.db",anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery("select befor_dar from setting where srl_setting=1")));
if (_rs.getRowCount()>0) { 
_rs.setPosition((int) (0));
_day_befor = _rs.GetInt("befor_dar");
 }else {
// With no setting row the window is zero days, so only cheques dated today qualify.
_day_befor = (int) (0);
 };
_rs.Close();
_tdate = _get_curdare();
// Copies cheques with pas m or v whose datch lies between today and today plus befor_dar days. The
// NOT IN clause stops a cheque already in notify_dar from being added again on later runs.
_sql1.ExecNonQuery("insert into notify_dar(num_ch,date,is_active) select num_ch,datch,1 from M_chek where (pas=\"m\" or pas=\"v\") and datch<=\""+_add_day(_tdate,_day_befor)+"\" and datch>=\""+_tdate+"\" and num_ch not in (select num_ch from notify_dar)");
// Removes reminders dated today or earlier after the insert, so only rows with a later date reach
// the notification loop.
_sql1.ExecNonQuery("delete from notify_dar where date<=\""+_tdate+"\"");
_rs.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from notify_dar where is_active=1")));
_n.Initialize();
_rs2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
{
final int step25 = 1;
final int limit25 = (int) (_rs.getRowCount()-1);
for (_i = (int) (0) ; (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25)) ) {
_rs.setPosition(_i);
// Each active reminder is matched to its cheque by num_ch, and the first row is read without a
// count check, so a reminder must have a matching M_chek row.
_rs2.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT datch,bank_n,shobe,num_chek,mab,name_p FROM M_chek where num_ch="+BA.NumberToString(_rs.GetInt("num_ch"))+"")));
_rs2.setPosition((int) (0));
// The index plus one is both the badge number and the notification id. The same id is reused
// across runs, so a later run replaces earlier notifications at the same position instead of
// adding more.
_n.setNumber((int) (_i+1));
// The single wrapper is reused for every row. The title carries the due date, the body the
// comma-grouped amount, cheque number, bank and payer, and main is the activity class passed as
// the target.
_n.SetInfo2New(processBA,BA.ObjectToCharSequence("چک دریافتی-تاریخ:"+_rs2.GetString("datch")),BA.ObjectToCharSequence("مبلغ:"+_get_three_mab(BA.NumberToString(_rs2.GetLong("mab")))+" شماره:"+_rs2.GetString("num_chek")+" "+_rs2.GetString("bank_n")+" پرداخت کننده:"+_rs2.GetString("name_p")),BA.ObjectToCharSequence(""),solnoria.hesab.main.getObject());
_n.setIcon("icon");
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.True);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_n.setSound(anywheresoftware.b4a.keywords.Common.True);
_n.Notify((int) (_i+1));
_rs2.Close();
 }
};
_rs.Close();
_rstime = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rstime.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from time_notify_dar")));
if (_rstime.getRowCount()>0) { 
 // schedule the next pending reminder time and drop it from the queue
_rstime.setPosition((int) (0));
_tick = _rstime.GetLong("tick_dar");
// The empty service name schedules this same service. False means the alarm does not wake the
// device from sleep.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_tick,anywheresoftware.b4a.keywords.Common.False);
// Deleting by value removes every queued row with this tick, so duplicate times are consumed
// together.
_sql1.ExecNonQuery2("delete from time_notify_dar where tick_dar=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_tick)}));
_rstime.Close();
 }else {
// This branch reads the setting row without a count check. If active_dar is not 1 nothing is
// queued or scheduled, and the chain of starts stops until the service is started some other way.
_rstime.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from setting where srl_setting=1")));
_rstime.setPosition((int) (0));
if (_rstime.GetInt("active_dar")==1) { 
// These formats set how DateTimeParse below reads the built date and time strings, and they stay
// set for the whole process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("HH:mm:ss");
_f = _rstime.GetInt("fasele_dar");
_h_b = _rstime.GetInt("h_b_dar");
_m_b = _rstime.GetInt("m_b_dar");
_h_e = _rstime.GetInt("h_e_dar");
_m_e = _rstime.GetInt("m_e_dar");
 // queue tomorrow's reminder times from the start to the end hour
while (_h_b*100+_m_b<_h_e*100+_m_e) {
_sql1.ExecNonQuery2("insert into time_notify_dar values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.DateTime.DateTimeParse(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1))))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1))))+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.Add(anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(int) (0),(int) (0),(int) (1)))),BA.NumberToString(_h_b)+":"+BA.NumberToString(_m_b)+":00"))}));
// Only the hour advances, by fasele_dar hours, while minutes stay at m_b_dar. With start 8:00, end
// 12:00 and a step of 2, tomorrow gets 8:00 and 10:00, because 12:00 is not below the end. A step
// of zero or less queues the start time alone.
_h_b = (int) (_h_b+_f);
if (_f<=0) { 
if (true) break;
 };
 }
;
 };
_rstime.Close();
// After refilling, the queue is read again so the first of tomorrow's times is scheduled and
// removed in the same way as in the branch above.
_rstime.setObject((android.database.Cursor)(_sql1.ExecQuery("select * from time_notify_dar")));
if (_rstime.getRowCount()>0) { 
_rstime.setPosition((int) (0));
_tick = _rstime.GetLong("tick_dar");
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_tick,anywheresoftware.b4a.keywords.Common.False);
_sql1.ExecNonQuery2("delete from time_notify_dar where tick_dar=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_tick)}));
 };
_rstime.Close();
 };
// The connection opened at the start of this method is closed on every normal exit path.
_sql1.Close();
return "";
}
}
