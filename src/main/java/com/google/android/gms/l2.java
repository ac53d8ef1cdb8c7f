/*
 * Animator listener that only stores the n2 it is given and overrides no callbacks.
 */
package com.google.android.gms;

import android.animation.AnimatorListenerAdapter;

public final class l2 extends AnimatorListenerAdapter {
    private n2 mViewBounds;

    public l2(n2 viewBounds) {
        this.mViewBounds = viewBounds;
    }
}
