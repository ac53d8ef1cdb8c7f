/*
 * Listener for one item animation that a p5 runs on a view holder's view. A cancel resets to 0
 * each translation axis whose delta was nonzero. The end detaches the listener, reports the holder
 * to the p5 through aUx, removes it from the p5's CON collection and then calls con.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class l5 extends AnimatorListenerAdapter {
    public final p5 AuX;
    public final Pj aux;
    public final int Aux;
    public final View aUx;
    public final int AUx;
    public final ViewPropertyAnimator auX;

    public l5(p5 itemAnimator, Pj viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.AuX = itemAnimator;
        this.aux = viewHolder;
        this.Aux = deltaX;
        this.aUx = view;
        this.AUx = deltaY;
        this.auX = viewPropertyAnimator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.Aux;
        View view = this.aUx;
        // Only axes this animation moved are reset, so an axis with a zero delta keeps its current
        // translation.
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.AUx != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The view's ViewPropertyAnimator keeps its listener across animations, so clearing it
        // stops this object from getting callbacks for later animations.
        this.auX.setListener(null);
        p5 itemAnimator = this.AuX;
        Pj viewHolder = this.aux;
        itemAnimator.aUx(viewHolder);
        itemAnimator.CON.remove(viewHolder);
        // con runs only after the holder has left CON.
        itemAnimator.con();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.AuX.getClass();
    }
}
