// Stand-in for the AnimationPlus add-on library (flm.b4a.animationplus.AnimationPlusWrapper).
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
	private static final Interpolator[] INTERPOLATORS = {new LinearInterpolator(), new AccelerateInterpolator(),
			new DecelerateInterpolator(), new AccelerateDecelerateInterpolator(), new AnticipateInterpolator(),
			new OvershootInterpolator(), new BounceInterpolator()};

	/** A scale around the view's centre. */
	public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
		// ba and eventName are ignored, so this stub never raises the animation events such as
		// <eventName>_AnimationEnd, which AnimationPlus raises.
		setObject(new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
	}

	public void SetInterpolator(int kind) {
		getObject().setInterpolator(INTERPOLATORS[kind]);
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
