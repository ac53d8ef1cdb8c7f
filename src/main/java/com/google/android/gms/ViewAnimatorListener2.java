/*
 * Animation listener for one side of an item-change animation. Both callbacks branch on kind to
 * choose between the change's old and new holder. On end, it detaches itself from the
 * ViewPropertyAnimator and resets the view's alpha and translation. It then ends the holder's
 * animation in the owning DefaultItemAnimator, removes the holder from fadeAnimations, and asks
 * the owner to report completion once every animation is done.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener2 extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final ChangeInfo holder;
    // 0 handles the old holder, any other value the new one
    public final int kind;
    public final DefaultItemAnimator owner;
    public final View view;

    public ViewAnimatorListener2(DefaultItemAnimator dia, ChangeInfo cg, ViewPropertyAnimator vpa, View v, int i) {
        this.kind = i;
        this.owner = dia;
        this.holder = cg;
        this.animator = vpa;
        this.view = v;
    }

    public final void onAnimationStart(Animator animation) {
        // The start callback only reads the chosen holder and calls getClass on owner, which
        // throws NullPointerException if owner is null.
        switch (this.kind) {
            case 0:
                ViewHolder oldHolder = this.holder.oldHolder;
                this.owner.getClass();
                return;
            default:
                ViewHolder newHolder = this.holder.newHolder;
                this.owner.getClass();
                return;
        }
    }

    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                // Clearing the listener first stops this listener from getting callbacks when the
                // view's shared animator is reused for a later animation.
                this.animator.setListener(null);
                // Alpha 1 and zero translation put the view back in a neutral state, so a reused
                // holder keeps no leftover fade or offset.
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.owner.endAnimation(this.holder.oldHolder);
                // Removal from fadeAnimations happens before dispatchFinishedWhenDone, so the
                // owner's check already sees this holder gone.
                this.owner.fadeAnimations.remove(this.holder.oldHolder);
                this.owner.dispatchFinishedWhenDone();
                return;
            default:
                // Same reset as the other branch; the two branches differ only in which holder
                // they pass.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.owner.endAnimation(this.holder.newHolder);
                this.owner.fadeAnimations.remove(this.holder.newHolder);
                this.owner.dispatchFinishedWhenDone();
                return;
        }
    }
}
