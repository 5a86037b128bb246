// Stand-in for the runtime's notification (anywheresoftware.b4a.objects.NotificationWrapper), built
// on Notification.Builder and posted through NotificationManager. Ids are counted per module, so
// two services' notification 1 are two notifications.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification.Builder> {
	private static final String CHANNEL = "hesab";
	private int defaults;
	private String module;

	public void Initialize() {
		setObject(new Notification.Builder(BA.applicationContext, CHANNEL));
	}

	public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object activity) {
		Context context = BA.applicationContext;
		module = ba.className;
		Intent i = new Intent(context, (Class<?>) activity).putExtra("Notification_Tag", String.valueOf(tag));
		getObject().setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	/** The name of a drawable resource. */
	public void setIcon(String name) {
		Context context = BA.applicationContext;
		getObject().setSmallIcon(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
	}

	public void setNumber(int number) {
		getObject().setNumber(number);
	}

	public void setAutoCancel(boolean autoCancel) {
		getObject().setAutoCancel(autoCancel);
	}

	public void setVibrate(boolean vibrate) {
		defaults = vibrate ? defaults | Notification.DEFAULT_VIBRATE : defaults & ~Notification.DEFAULT_VIBRATE;
	}

	public void setSound(boolean sound) {
		defaults = sound ? defaults | Notification.DEFAULT_SOUND : defaults & ~Notification.DEFAULT_SOUND;
	}

	public void Notify(int id) {
		NotificationManager nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, "hesab", NotificationManager.IMPORTANCE_DEFAULT));
		// The builder keeps one Notification and reuses it for the next, so each post gets a copy.
		nm.notify(module, id, getObject().setDefaults(defaults).build().clone());
	}
}
