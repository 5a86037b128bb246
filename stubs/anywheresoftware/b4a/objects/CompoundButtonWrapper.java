// Stand-in for the runtime's compound buttons (anywheresoftware.b4a.objects.CompoundButtonWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	/**
	 * A radio button. Checking one unchecks the other radio buttons of the same parent; each change
	 * raises CheckedChange(checked) where a <prefix>_checkedchange sub exists.
	 */
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		@Override
		protected void innerInitialize(final BA ba, final String prefix) {
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					if (checked && button.getParent() instanceof ViewGroup) {
						ViewGroup parent = (ViewGroup) button.getParent();
						for (int i = 0; i < parent.getChildCount(); i++) {
							View v = parent.getChildAt(i);
							if (v != button && v instanceof RadioButton)
								((RadioButton) v).setChecked(false);
						}
					}
					ba.raiseEvent(button, prefix + "_checkedchange", checked);
				}
			});
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}
	}
}
