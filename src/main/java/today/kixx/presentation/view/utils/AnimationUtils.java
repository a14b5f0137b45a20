/*
 * Fades a view to full or 30% opacity over 300 ms and sets its enabled flag to match; that flag is
 * the only state checked, so repeating a call does nothing.
 */
package today.kixx.presentation.view.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtils {

	public static void onActive(View view) {
		if (!view.isEnabled()) {
			ObjectAnimator a = ObjectAnimator.ofFloat(view, "alpha",
					new float[]{1f});
			a.setDuration(300);
			a.start();
			view.setEnabled(true);
		}
	}

	public static void onInactive(View view) {
		if (view.isEnabled()) {
			ObjectAnimator a = ObjectAnimator.ofFloat(view, "alpha",
					new float[]{0.3f});
			a.setDuration(300);
			a.start();
			view.setEnabled(false);
		}
	}

}
