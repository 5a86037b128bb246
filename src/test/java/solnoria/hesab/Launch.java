/*
 * Runs main under a launcher intent and builds main_menu from the intent main starts. It draws
 * main_menu's window into a bitmap and saves it as PNG. The qualifiers give a 360x640 dp xhdpi
 * screen, so the image is 720x1280 pixels.
 */
package solnoria.hesab;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn -B test -Dtest=Launch): starts main as a launcher would, lets it open main_menu
 * and writes target/screens/main_menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Robolectric.buildActivity(main.class, launcher).setup();
		// main only starts main_menu, so its next started intent is read after the main loop has
		// run for 50 ms.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Activity menu = Robolectric.buildActivity(main_menu.class, next).setup().get();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		shadowOf(getMainLooper()).idle();
		android.view.View root = menu.getWindow().getDecorView();
		// Native graphics mode makes draw() paint real pixels into this ARGB_8888 bitmap.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File out = new File("target/screens/main_menu.png");
		out.getParentFile().mkdirs();
		try (FileOutputStream f = new FileOutputStream(out)) {
			// PNG is lossless, so the quality argument 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
	}
}
