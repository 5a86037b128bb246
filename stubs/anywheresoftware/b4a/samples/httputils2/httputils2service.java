// Stand-in for the HttpUtils2 add-on's service (anywheresoftware.b4a.samples.httputils2); the app
// only declares fields of this type.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
