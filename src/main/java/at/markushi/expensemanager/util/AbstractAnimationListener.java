/*
 * No-op implementation of Animation.AnimationListener, so a subclass overrides only the callbacks
 * it needs and inherits empty bodies for the rest.
 */
package at.markushi.expensemanager.util;

import android.view.animation.Animation;

public class AbstractAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
