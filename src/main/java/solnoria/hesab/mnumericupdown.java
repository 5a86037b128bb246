/*
 * Builds a numeric up/down control from a panel, a number-only text field and two buttons. The
 * field starts at 0 and keeps a two-item list of its min and max in its tag. Both buttons keep the
 * field itself in their tags, so whichever one raises the shared "btnUpDown" event leads back to
 * the field and its bounds. The field's background is a drawable found by name through reflection
 * on the app's generated R$drawable class, then loaded from the context's resources.
 */
package solnoria.hesab;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class mnumericupdown {
	/**
	 * Single static instance of the module; every routine below is static and takes its BA
	 * explicitly.
	 */
	private static mnumericupdown mostCurrent = new mnumericupdown();

public Common __c = null;
public httputils2service _httputils2service = null;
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
public main_menu _main_menu = null;
public notify_cheque _notify_cheque = null;
public notify_cheque_dar _notify_cheque_dar = null;
public prod _prod = null;
public prod_det _prod_det = null;
public raasgiri _raasgiri = null;
/**
 * A code module has no wrapped object, so this always throws.
 */
public static Object getObject() {
		 throw new RuntimeException("Code module does not support this method.");
		 }
/**
 * Builds a minus button, number field and plus button side by side inside the panel, all _height
 * tall and together _width wide.
 */
public static String  _new(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.PanelWrapper _p,anywheresoftware.b4a.objects.ButtonWrapper _btndown,anywheresoftware.b4a.objects.ButtonWrapper _btnup,anywheresoftware.b4a.objects.EditTextWrapper _edt,int _min,int _max,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The font file must exist in the app's assets, or loading it fails before any view is built.
_font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("byekan.ttf")));
// the min/max bounds travel with the text field in its tag
_lst.Initialize();
// Index 0 holds the minimum and index 1 the maximum, as ints boxed into the list.
_lst.Add((Object)(_min));
_lst.Add((Object)(_max));
_p.Initialize(ba,"");
// "txtNumber" is the event prefix, so the field's events go to subs named with that prefix.
_edt.Initialize(ba,"txtNumber");
_edt.setInputType(_edt.INPUT_TYPE_NUMBERS);
_edt.setText(BA.ObjectToCharSequence(0));
_edt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_edt.setTextSize((float)(14));
_edt.setTag(_lst.getObject());
_edt.setTypeface((android.graphics.Typeface)(_font.getObject()));
_setninepatchdrawable(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_edt.getObject())),"edt_search");
_edt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btndown.Initialize(ba,"btnUpDown");
_btndown.setTextSize((float)(16));
_btndown.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btndown.setText(BA.ObjectToCharSequence("-"));
_btndown.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The tag holds the raw EditText view, not the wrapper, so a handler has to wrap it again before
// use.
_btndown.setTag(_edt.getObject());
_btnup.Initialize(ba,"btnUpDown");
_btnup.setTextSize((float)(16));
_btnup.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btnup.setText(BA.ObjectToCharSequence("+"));
_btnup.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_btnup.setTag(_edt.getObject());
// Width splits 30/40/30; with _width 200 and _height 50 the minus button sits at x 0 (60 wide),
// the field at x 60 (80 wide) and plus at x 140 (60 wide). The int casts truncate, so odd widths
// can leave the three parts a pixel short of _width.
_p.AddView((android.view.View)(_btndown.getObject()),(int) (0),(int) (0),(int) (_width*0.3),(int) (_height));
_p.AddView((android.view.View)(_edt.getObject()),(int) (_width*0.3),(int) (0),(int) (_width*0.4),(int) (_height));
_p.AddView((android.view.View)(_btnup.getObject()),(int) (_width*0.7),(int) (0),(int) (_width*0.3),(int) (_height));
return "";
}
/**
 * This module keeps no process globals, so there is nothing to set up.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The drawable name must match a field of the app's R$drawable class, or the static field lookup
 * fails.
 */
public static String  _setninepatchdrawable(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _nineptcdrawable) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _n = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// resolve the drawable resource id by name from the app's R$drawable class
_n = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_nineptcdrawable)));
// The process BA is preferred when present, so resources come from the process context; otherwise
// the calling BA's context is used.
_r.Target = _r.GetContext(ba.processBA!=null ? ba.processBA : ba );
_r.Target = _r.RunMethod("getResources");
// The id travels as a string with the type "java.lang.int", so reflection calls the getDrawable
// overload that takes a primitive int.
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_n),"java.lang.int")));
return "";
}
}
