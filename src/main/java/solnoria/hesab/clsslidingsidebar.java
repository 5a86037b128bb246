/*
 * Builds a sliding sidebar from three views placed in the given parent: a full-size content panel,
 * a 20dip edge strip on the sidebar's side, and the sidebar panel itself, added in that order so
 * each lies above the one before. Touches on the strip and on the sidebar feed _swipe, which calls
 * _opensidebar or _closesidebar. Both change _isopen at once and then run one ValueAnimator
 * through _slide, which moves the sidebar's left edge and raises the listener subs when it ends.
 * _anim is the shared state that makes any request during a move a no-op.
 */
package solnoria.hesab;

import anywheresoftware.b4a.BA;

/**
 * A sidebar that slides in over a content panel from the left (side 0) or right edge of the parent.
 * It opens and closes with _opensidebar / _closesidebar, a tap on a view given to
 * _setopenclosebutton, or a swipe from the parent's edge towards its middle (and back on the
 * sidebar). The module hears of it through the subs given to _setonchangelisteners: onMove(true)
 * when it starts to open, onFullyOpen when it is open, onMove(false) and onFullyClosed when it is
 * closed. A request while it moves is ignored.
 */
public class clsslidingsidebar {
/**
 * Raises the listener subs; it is set by _initialize, so every other method needs _initialize to
 * have run first.
 */
private BA ba;
private anywheresoftware.b4a.objects.PanelWrapper _pnlcontent = null;
private anywheresoftware.b4a.objects.PanelWrapper _pnlsidebar = null;
/**
 * The sidebar's width in pixels; with the parent's width it fixes both resting positions.
 */
private int _width = 0;
/**
 * 0 puts the sidebar on the left; any other value puts it on the right.
 */
private int _side = 0;
private int _openduration = 0;
private int _closeduration = 0;
private String _subfullyopen = "";
private String _subfullyclosed = "";
private String _submove = "";
/**
 * Set at the start of a move rather than the end, so it gives the direction of the current or last
 * slide.
 */
private boolean _isopen = false;
private android.animation.ValueAnimator _anim = null;
/**
 * The raw screen x of the last touch-down, the reference point for swipe distances.
 */
private float _downx = 0f;
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _sidebarwidth,byte _sidebarside,byte _notused,int _openms,int _closems) throws Exception{
ba = _ba;
_width = _sidebarwidth;
_side = _sidebarside;
_openduration = _openms;
_closeduration = _closems;
_pnlcontent = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlcontent.Initialize(ba,"");
_parent.AddView((android.view.View)(_pnlcontent.getObject()),(int) (0),(int) (0),_parent.getWidth(),_parent.getHeight());
// A strip along the edge that the sidebar comes from catches the opening swipe.
anywheresoftware.b4a.objects.ConcreteViewWrapper _edge = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_edge.Initialize(ba,"");
// The strip is 20dip wide, at x 0 on the left side or at the parent's width minus 20dip on the
// right (720 − 40 = 680 at density 2).
_parent.AddView((android.view.View)(_edge.getObject()),_side==0 ? 0 : _parent.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_parent.getHeight());
_edge.getObject().setOnTouchListener(new android.view.View.OnTouchListener() {
public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
_swipe(e,true);
// Consuming ACTION_DOWN is what makes Android send the following ACTION_MOVE events here, and it
// also keeps these touches from reaching the content below.
return true;
}
});
_pnlsidebar = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlsidebar.Initialize(ba,"");
// Starts at the closed position and hidden; _opensidebar makes it visible before the slide begins.
_parent.AddView((android.view.View)(_pnlsidebar.getObject()),_closedleft(),(int) (0),_width,_parent.getHeight());
_pnlsidebar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnlsidebar.getObject().setOnTouchListener(new android.view.View.OnTouchListener() {
public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
// Touches on the sidebar are always consumed, so they never reach the content panel beneath it.
_swipe(e,false);
return true;
}
});
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _contentpanel() throws Exception{
return _pnlcontent;
}
public anywheresoftware.b4a.objects.PanelWrapper  _sidebar() throws Exception{
return _pnlsidebar;
}
public String  _setonchangelisteners(Object _module,String _onfullyopen,String _onfullyclosed,String _onmove) throws Exception{
_subfullyopen = _onfullyopen;
_subfullyclosed = _onfullyclosed;
_submove = _onmove;
return "";
}
/**
 * A tap on the view opens or closes the sidebar; a view with its own Click handler keeps it.
 */
public String  _setopenclosebutton(anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
_v.getObject().setOnTouchListener(new android.view.View.OnTouchListener() {
public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
try {
// Acts only on ACTION_UP, so a tap toggles once rather than once for each event in the gesture.
if (e.getAction()==android.view.MotionEvent.ACTION_UP && _isopen) {
_closesidebar();
}else if(e.getAction()==android.view.MotionEvent.ACTION_UP) {
_opensidebar();
}
} catch (Exception ex) {
// The listener cannot throw checked exceptions, so they are rethrown unchecked.
throw new RuntimeException(ex);
}
return !v.isClickable();
}
});
return "";
}
public boolean  _issidebarvisible() throws Exception{
return _isopen;
}
public String  _opensidebar() throws Exception{
if (_isopen || _moving()) {
return "";
}
// Setting the flag before the animation starts, together with the _moving check, ignores repeated
// calls, such as the many MOVE events of a single swipe.
_isopen = true;
_pnlsidebar.setVisible(anywheresoftware.b4a.keywords.Common.True);
ba.raiseEvent(this,_submove,anywheresoftware.b4a.keywords.Common.True);
_slide(_openleft(),_openduration,_subfullyopen);
return "";
}
public String  _closesidebar() throws Exception{
if (!_isopen || _moving()) {
return "";
}
// The sidebar stays visible until the slide ends; hiding it and raising onMove(false) happen in
// _slide's end listener.
_isopen = false;
_slide(_closedleft(),_closeduration,_subfullyclosed);
return "";
}
private boolean _moving() {
return _anim != null && _anim.isRunning();
}
private int _openleft() {
// Right side: with content 720 wide and a 500-wide sidebar, open is at 220 and closed (below) at
// 720; left side: open at 0, closed at −500.
return _side==0 ? 0 : _pnlcontent.getWidth()-_width;
}
private int _closedleft() {
return _side==0 ? -_width : _pnlcontent.getWidth();
}
private void _slide(int _to,int _duration,final String _endsub) {
// Starts from the sidebar's current left, so the slide continues from wherever the panel is.
_anim = android.animation.ValueAnimator.ofInt(_pnlsidebar.getLeft(),_to);
_anim.setDuration(_duration);
_anim.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
public void onAnimationUpdate(android.animation.ValueAnimator a) {
_pnlsidebar.setLeft((Integer) a.getAnimatedValue());
}
});
_anim.addListener(new android.animation.AnimatorListenerAdapter() {
@Override
public void onAnimationEnd(android.animation.Animator a) {
// Requests are ignored while moving, so _isopen at the end still matches this slide's direction
// and tells a close from an open.
if (!_isopen) {
_pnlsidebar.setVisible(anywheresoftware.b4a.keywords.Common.False);
ba.raiseEvent(clsslidingsidebar.this,_submove,anywheresoftware.b4a.keywords.Common.False);
}
ba.raiseEvent(clsslidingsidebar.this,_endsub);
}
});
_anim.start();
}
/**
 * A swipe of 30dip towards the middle opens it from the edge strip; one towards the edge closes it.
 */
private void _swipe(android.view.MotionEvent _e,boolean _fromedge) {
if (_e.getAction()==android.view.MotionEvent.ACTION_DOWN) {
// Raw coordinates are used so that moving the sidebar under the finger does not shift the
// reference point.
_downx = _e.getRawX();
}else if(_e.getAction()==android.view.MotionEvent.ACTION_MOVE) {
// The sign is flipped for the right side, so a positive dx always means towards the middle: on the
// right, down at 700 and a move to 640 gives 60, past 30dip at density 2.
float _dx = (_e.getRawX()-_downx)*(_side==0 ? 1 : -1);
try {
if (_fromedge && _dx>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) {
_opensidebar();
}else if(!_fromedge && _dx<-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) {
_closesidebar();
}
} catch (Exception ex) {
throw new RuntimeException(ex);
}
}
}
}
