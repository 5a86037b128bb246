// Stand-in for the WheelView add-on library (derez.libs.WheelView), on android.widget.NumberPicker:
// a wheel of the numbers min..max that raises <name>_Tick on every change.
package derez.libs;

import android.widget.NumberPicker;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class WheelView extends AbsObjectWrapper<NumberPicker> {
	private BA ba;
	private String event;

	public void Initialize(BA ba, int rowHeight, int min, int max, boolean cyclic, String eventName) {
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_tick";
		// rowHeight is ignored in this stub: NumberPicker keeps its own row height, while
		// WheelView sizes its rows by this argument.
		NumberPicker p = new NumberPicker(ba.activity);
		p.setMinValue(min);
		p.setMaxValue(max);
		p.setWrapSelectorWheel(cyclic);
		p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
				ba.raiseEvent(picker, event);
			}
		});
		setObject(p);
	}

	public String ReadWheel() {
		return String.valueOf(getObject().getValue());
	}

	/** Turns the wheel to the index-th value counted from min. */
	public void SetToValue(int index) {
		getObject().setValue(getObject().getMinValue() + index);
		ba.raiseEvent(getObject(), event);
	}
}
