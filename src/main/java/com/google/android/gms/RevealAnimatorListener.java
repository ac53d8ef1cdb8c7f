/*
 * Wraps another AnimatorListener for a reveal animation on a RevealColorViewGroup and passes every
 * callback on to it. At the end it first applies the final color.
 */
package com.google.android.gms;

import android.animation.Animator;

import at.markushi.expensemanager.view.widget.RevealColorViewGroup;

public final class RevealAnimatorListener implements Animator.AnimatorListener {
	public final RevealColorViewGroup view;
	public final Animator.AnimatorListener listener;
	public final int endColor;

	public RevealAnimatorListener(RevealColorViewGroup view, Animator.AnimatorListener listener, int endColor) {
		this.view = view;
		this.listener = listener;
		this.endColor = endColor;
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		// Cancel only forwards; Animator also calls onAnimationEnd after a cancel, and that is
		// where the color is applied.
		this.listener.onAnimationCancel(animator);
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// The view takes the end color as its background and its circle view is hidden (4 is
		// View.INVISIBLE) before the wrapped listener hears of the end.
		this.view.setBackgroundColor(this.endColor);
		this.view.circleView.setVisibility(4);
		this.listener.onAnimationEnd(animator);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
		this.listener.onAnimationRepeat(animator);
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		this.listener.onAnimationStart(animator);
	}
}
