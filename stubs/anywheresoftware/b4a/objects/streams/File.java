// Stand-in for the runtime's file keywords (anywheresoftware.b4a.objects.streams.File).
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;

public class File {
	/** A marker for the APK's assets, which are not a folder. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}
}
