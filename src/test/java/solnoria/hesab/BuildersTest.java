/*
 * Checks two layout builders against fixed numbers, both using the activityBA of the menu that
 * startApp opens. mnumericupdown._new must split a panel into a down button, a number field and an
 * up button. Each designer script's LS_general must move, size and rescale two labels according to
 * the device's page size. place reads a view's BALayout params as left, top, width and height.
 */
package solnoria.hesab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class BuildersTest extends AppBase {
	private static int[] place(View v) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
		return new int[] {lp.left, lp.top, lp.width, lp.height};
	}

	@Test
	public void numericUpDownSplitsThePanel() throws Exception {
		startApp();
		BA ba = main_menu.mostCurrent.activityBA;
		PanelWrapper panel = new PanelWrapper();
		ButtonWrapper down = new ButtonWrapper();
		ButtonWrapper up = new ButtonWrapper();
		EditTextWrapper number = new EditTextWrapper();
		// A 200 x 40 panel splits 30/40/30: down at 0 with width 60, the field at 60 with width
		// 80, up at 140 with width 60. The bounds 1 and 10 travel on the field's tag.
		mnumericupdown._new(ba, panel, down, up, number, 1, 10, 200, 40);
		assertEquals(3, panel.getObject().getChildCount());
		assertArrayEquals(new int[] {0, 0, 60, 40}, place(down.getObject()));
		assertArrayEquals(new int[] {60, 0, 80, 40}, place(number.getObject()));
		assertArrayEquals(new int[] {140, 0, 60, 40}, place(up.getObject()));
		assertEquals("-", down.getText());
		assertEquals("+", up.getText());
		EditText field = number.getObject();
		assertEquals("0", number.getText());
		assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());
		assertEquals(List.of(1, 10), field.getTag());
		assertEquals(field, down.getTag());
		assertEquals(field, up.getTag());
		assertEquals(R.drawable.edt_search, shadowOf(field.getBackground()).getCreatedFromResId());
		assertNotNull(field.getTypeface());
	}

	@Test
	public void designerScriptsScaleTheirViewsByThePageSize() throws Exception {
		startApp();
		BA ba = main_menu.mostCurrent.activityBA;
		// The default page, 320 x 470 dip, is a little smaller than the 320 x 480 variant: a factor of
		// 1 + 0.3 * (790 / 800 - 1); a 360 x 640 dip page at density 2 is larger: 1 + 0.3 * (1000 / 800 - 1).
		Object[][] pages = {{"", 0.99625, new int[] {9, 19, 99, 49}, new int[] {0, 39, 29, 9}},
				{"w360dp-h640dp-xhdpi", 1.075, new int[] {10, 21, 107, 53}, new int[] {0, 43, 32, 10}}};
		// Expected places are the drawn ones times the factor, truncated: label a at 10, 20, 100,
		// 50 becomes 9, 19, 99, 49 at 0.99625 and 10, 21, 107, 53 at 1.075.
		for (Object[] page : pages) {
			// The second page changes the device configuration, which stays in force for every
			// script in that pass.
			if (!page[0].equals(""))
				RuntimeEnvironment.setQualifiers((String) page[0]);
			for (Class<?> script : new Class<?>[] {solnoria.hesab.designerscripts.LS_frmtemplate.class, solnoria.hesab.designerscripts.LS_info_customer.class,
					solnoria.hesab.designerscripts.LS_list_customer.class, solnoria.hesab.designerscripts.LS_list_gardesh.class, solnoria.hesab.designerscripts.LS_main.class}) {
				PanelWrapper parent = new PanelWrapper();
				parent.Initialize(ba, "");
				LabelWrapper a = new LabelWrapper();
				a.Initialize(ba, "");
				a.setTextSize(20);
				// Read after setting 20, so the check compares the scaled size against this
				// starting pixel size.
				float before = a.getObject().getTextSize();
				LabelWrapper b = new LabelWrapper();
				b.Initialize(ba, "");
				parent.AddView(a.getObject(), 10, 20, 100, 50);
				parent.AddView(b.getObject(), 0, 40, 30, 10);
				LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
				views.put("a", new ViewWrapperAndAnchor(a));
				views.put("b", new ViewWrapperAndAnchor(b));
				Method general = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
				// Both pages pass the same arguments, so the different results come from the
				// configured screen alone.
				general.invoke(null, views, 320, 470, 1f);
				assertArrayEquals((int[]) page[2], place(a.getObject()));
				assertArrayEquals((int[]) page[3], place(b.getObject()));
				assertEquals(before * (double) page[1], a.getObject().getTextSize(), 0.01);
			}
		}
	}
}
