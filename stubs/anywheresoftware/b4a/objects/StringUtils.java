// Stand-in for the runtime's string utilities (anywheresoftware.b4a.objects.StringUtils); the app
// only creates instances and calls none of their members.
package anywheresoftware.b4a.objects;

public class StringUtils {
}
