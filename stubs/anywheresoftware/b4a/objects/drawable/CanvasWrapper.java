// Stand-in for the runtime's canvas module (anywheresoftware.b4a.objects.drawable.CanvasWrapper);
// only its bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads an image from a folder, or from the APK's assets with File.getDirAssets(). */
		public void Initialize(String dir, String fileName) throws IOException {
			if (dir.equals(File.getDirAssets())) {
				try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
					setObject(BitmapFactory.decodeStream(in));
				}
			} else {
				setObject(BitmapFactory.decodeFile(new java.io.File(dir, fileName).getPath()));
			}
		}
	}
}
