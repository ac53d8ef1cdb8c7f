/*
 * Animator listener with two modes set by the constructor: mode 0 serves a y7 and mode 1 an L7.
 * Both modes share the Aux flag, which records a cancel. The flag lets the end callback tell a
 * cancelled run from a finished one, so ends caused by a cancel skip the final state change.
 */
package com.google.android.gms;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class x7 extends AnimatorListenerAdapter {
    /**
     * 0 for the y7 constructor, 1 for the L7 constructor.
     */
    public final int aux;
    public final Object aUx;
    public boolean Aux;

    public x7(L7 l7) {
        this.aux = 1;
        this.aUx = l7;
    }

    public x7(y7 fastScroller) {
        this.aux = 0;
        this.aUx = fastScroller;
        this.Aux = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.aux) {
            case 0:
                this.Aux = true;
                return;
            default:
                this.Aux = true;
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.aux) {
            case 0:
                y7 fastScroller = (y7) this.aUx;
                // A cancelled run only clears the flag and leaves pRn as it was. Otherwise, a
                // final animated value of 0 sets pRn to 0 and calls Con(0); any other value sets
                // pRn to 2 and invalidates nUl.
                if (this.Aux) {
                    this.Aux = false;
                } else if (((Float) fastScroller.Prn.getAnimatedValue()).floatValue() == 0.0f) {
                    fastScroller.pRn = 0;
                    fastScroller.Con(0);
                } else {
                    fastScroller.pRn = 2;
                    fastScroller.nUl.invalidate();
                }
                return;
            default:
                L7 l7 = (L7) this.aUx;
                // The L7 state is reset on every end, but nul.aux(4, false) fires only for runs
                // that were not cancelled. The flag is cleared at the next start, not here.
                l7.aux = 0;
                l7.Aux = null;
                if (!this.Aux) {
                    l7.nul.aux(4, false);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.aux) {
            case 1:
                L7 l7 = (L7) this.aUx;
                l7.nul.aux(0, false);
                l7.aux = 1;
                l7.Aux = animator;
                this.Aux = false;
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
