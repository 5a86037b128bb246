// Stand-in for the runtime's designer-script helper (anywheresoftware.b4a.keywords.LayoutBuilder).
package anywheresoftware.b4a.keywords;

import android.view.View;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view by a factor between 1 (rate 0) and the device scale (rate 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (Common.Density - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			View view = v.vw.getObject();
			BALayout.LayoutParams lp = (BALayout.LayoutParams) view.getLayoutParams();
			lp.left = (int) (lp.left * factor);
			lp.top = (int) (lp.top * factor);
			lp.width = (int) (lp.width * factor);
			lp.height = (int) (lp.height * factor);
			view.setLayoutParams(lp);
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
}
