// Stand-in for the runtime's button (anywheresoftware.b4a.objects.ButtonWrapper): besides Click it
// raises Down and Up, where <prefix>_down or <prefix>_up subs exist.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	@Override
	protected void innerInitialize(final BA ba, final String prefix) {
		if (ba.subExists(prefix + "_down") || ba.subExists(prefix + "_up")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					if (e.getAction() == MotionEvent.ACTION_DOWN)
						ba.raiseEvent(v, prefix + "_down");
					else if (e.getAction() == MotionEvent.ACTION_UP)
						ba.raiseEvent(v, prefix + "_up");
					return false;
				}
			});
		}
	}
}
