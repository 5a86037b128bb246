// Stand-in for the runtime's keyboard helper (anywheresoftware.b4a.objects.IME): the keyboard's
// action key raises <prefix>_HandleAction, whose true result consumes the key.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String prefix;

	public void Initialize(String eventName) {
		prefix = eventName.toLowerCase(BA.cul);
	}

	public void AddHandleActionEvent(EditText editText, final BA ba) {
		final String event = prefix + "_handleaction";
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
				return Boolean.TRUE.equals(ba.raiseEvent(v, event));
			}
		});
	}

	/** Accepts only the given characters, from the keyboard and from pasted or set text alike. */
	public void SetCustomFilter(EditText editText, int inputType, String acceptedCharacters) {
		DigitsKeyListener listener = DigitsKeyListener.getInstance(acceptedCharacters);
		editText.setKeyListener(listener);
		editText.setRawInputType(inputType);
		editText.setFilters(new InputFilter[] {listener});
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

	public void HideKeyboard(BA ba) {
		View root = ba.activity.getWindow().getDecorView();
		manager(root.getContext()).hideSoftInputFromWindow(root.getWindowToken(), 0);
	}

	private static InputMethodManager manager(Context context) {
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
