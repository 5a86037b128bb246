// Stand-in for the runtime's view animation (anywheresoftware.b4a.objects.AnimationWrapper): with
// an event name, the end raises <name>_AnimationEnd.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		init(ba, eventName, new AlphaAnimation(from, to));
	}

	public void InitializeScale(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
		init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY));
	}

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
	}

	private void init(final BA ba, String eventName, Animation animation) {
		setObject(animation);
		final String event = eventName.toLowerCase(BA.cul) + "_animationend";
		if (eventName.length() > 0) {
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation a) {
				}

				public void onAnimationRepeat(Animation a) {
				}

				public void onAnimationEnd(Animation a) {
					ba.raiseEvent(AnimationWrapper.this, event);
				}
			});
		}
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
