/*
 * Hands visibility from one view to another around an animator run, acting at only one end of the
 * run depending on show.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeVisibilityListener
extends AnimatorListenerAdapter {
    public final boolean show;
    public final View fadingView;
    public final View targetView;

    public FadeVisibilityListener(View view, View view2, boolean bl) {
        this.show = bl;
        this.fadingView = view;
        this.targetView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // When hiding, the swap waits for the end: fadingView becomes INVISIBLE, and targetView is
        // shown again at full alpha.
        if (!this.show) {
            this.fadingView.setVisibility(4);
            this.targetView.setAlpha(1.0f);
            this.targetView.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // When showing, the swap happens at the start: fadingView becomes VISIBLE, and targetView
        // is hidden with alpha 0.
        if (this.show) {
            this.fadingView.setVisibility(0);
            this.targetView.setAlpha(0.0f);
            this.targetView.setVisibility(4);
        }
    }
}
