/*
 * Wraps a ScrollView around one inner panel and stacks the item panels in it from top to bottom.
 * _items keeps the item views in display order. Every insert or removal calls _relayout, which
 * sets each item's top and the inner panel's height from the sum of the item heights. Item widths
 * are taken from the ScrollView's layout params, so the view from _asview must be added to a
 * parent before the first _add. Scroll changes are raised back to the caller as
 * <eventname>_position.
 */
package solnoria.hesab;

import anywheresoftware.b4a.BA;

/**
 * A vertical list of panels in a ScrollView. Each scroll raises <EventName>_Position(offset) in the
 * module: 0 is the top, and offset + _getheight() reaching _getpanelheight() is the bottom.
 */
public class customlistview {
private BA ba;
private String _eventname = "";
private android.widget.ScrollView _sv = null;
private anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
private java.util.ArrayList<android.view.View> _items = null;
/**
 * Starts a new, empty list; the three ints are its background colour, seen below the items.
 */
public String  _initialize(BA _ba,Object _module,String _event,int _r,int _g,int _b) throws Exception{
ba = _ba;
// Lowercased so the raised name has the same form as the generated sub names, e.g. "scvall" gives
// "scvall_position".
_eventname = _event.toLowerCase(BA.cul);
_items = new java.util.ArrayList<android.view.View>();
_sv = new android.widget.ScrollView(ba.activity) {
@Override
protected void onScrollChanged(int l, int t, int oldl, int oldt) {
super.onScrollChanged(l, t, oldl, oldt);
// t is the new vertical scroll offset in pixels.
ba.raiseEvent(customlistview.this, _eventname + "_position", t);
}
};
_sv.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(ba,"");
// The inner panel starts 0 tall; _relayout gives it its height as items arrive.
_sv.addView(_pnl.getObject(),new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,0));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
// Hands back the ScrollView itself, wrapped as a panel so the caller can add it with AddView.
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), _sv);
}
/**
 * Appends the panel, as wide as the list and _height tall, so it has its size as soon as this
 * returns.
 */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _p,int _height,String _value) throws Exception{
_insertat(_items.size(),_p,_height);
return "";
}
public String  _add_top(anywheresoftware.b4a.objects.PanelWrapper _p,int _height,String _value) throws Exception{
// Index 0 puts the new panel first, and _relayout moves every other item down by its height.
_insertat((int) (0),_p,_height);
return "";
}
private void _insertat(int _index,anywheresoftware.b4a.objects.PanelWrapper _p,int _height) throws Exception{
// The width is read from the ScrollView's layout params, which exist only once _asview's view has
// been added to a parent.
_pnl.AddView((android.view.View)(_p.getObject()),(int) (0),(int) (0),_sv.getLayoutParams().width,_height);
_items.add(_index,_p.getObject());
_relayout();
}
public String  _removeat(int _index) throws Exception{
// The view removed from _items is also taken out of the inner panel; an index out of range throws
// before anything changes.
_pnl.getObject().removeView(_items.remove(_index));
_relayout();
return "";
}
/**
 * Stacks the items and sizes the inner panel at once, so that a jump right after an insert or a
 * removal already has the new height to scroll in. The layout request comes after layout(), which
 * would clear it, so that the next pass measures the new height too.
 */
private void _relayout() throws Exception{
int _top = 0;
for (android.view.View _v : _items) {
((anywheresoftware.b4a.BALayout.LayoutParams) _v.getLayoutParams()).top = _top;
_top = (int) (_top+_v.getLayoutParams().height);
}
_pnl.getObject().getLayoutParams().height = _top;
_pnl.getObject().layout((int) (0),(int) (0),_sv.getLayoutParams().width,_top);
_pnl.getObject().requestLayout();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel(int _index) throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), _items.get(_index));
}
public int  _getsize() throws Exception{
return _items.size();
}
/**
 * Scrolls the item to the top; an index past either end goes to that end.
 */
public String  _jumptoitem(int _index) throws Exception{
if (_items.size()==0) {
// An empty list returns at once; otherwise the clamp below would produce 0 and get(0) would fail.
return "";
}
// With 5 items, 9 becomes 4 and −2 becomes 0.
_index = Math.max(0,Math.min(_index,_items.size()-1));
_sv.scrollTo((int) (0),((anywheresoftware.b4a.BALayout.LayoutParams) _items.get(_index).getLayoutParams()).top);
return "";
}
public int  _getheight() throws Exception{
// The height the list was given when it was added, not its measured size.
return _sv.getLayoutParams().height;
}
public int  _getpanelheight() throws Exception{
return _pnl.getObject().getLayoutParams().height;
}
/**
 * The index, as text, of the item that holds the view.
 */
public String  _getitemfromview(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
Object _o = _v.getObject();
// Climbs the parents from the view until it reaches an item; if it runs out of views first,
// indexOf gives −1 and the result is "-1".
while (_o instanceof android.view.View && !_items.contains(_o)) {
_o = ((android.view.View) _o).getParent();
}
return BA.NumberToString(_items.indexOf(_o));
}
}
