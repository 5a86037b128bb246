/*
 * Scales the views of this layout to the device through the general designer script at a fixed
 * rate.
 */
package solnoria.hesab.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_list_customer {
public static void LS_general (LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float Scale) {
// Ordering matters here: scaleAll reads whatever rate was set last, so this call must come first.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

}
}
