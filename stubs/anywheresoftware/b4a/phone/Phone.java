// Stand-in for the Phone add-on library (anywheresoftware.b4a.phone.Phone); only its calls helper
// is used.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
	public static class PhoneCalls {
		/** An intent that calls the number. */
		public Intent Call(String phoneNumber) {
			return new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
		}
	}
}
