// Stand-in for the Reflection add-on library (anywheresoftware.b4a.agraham.reflection.Reflection),
// on java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws ReflectiveOperationException {
		return Class.forName(className).getField(field).get(null);
	}

	public Object GetContext(BA ba) {
		return ba.activity != null ? ba.activity : BA.applicationContext;
	}

	public Object RunMethod(String method) throws ReflectiveOperationException {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls a method of one argument, given as text with its type ("java.lang.int" for int). */
	public Object RunMethod2(String method, String arg, String type) throws ReflectiveOperationException {
		if (type.equals("java.lang.int"))
			return Target.getClass().getMethod(method, int.class).invoke(Target, Integer.parseInt(arg));
		// Only java.lang.int is converted here, and any other type gets the text as is, unlike the
		// library, which also converts names such as java.lang.boolean or java.lang.float.
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}
}
