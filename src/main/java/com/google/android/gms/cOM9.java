package com.google.android.gms;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;

/**
 * Parameters of the list entrance animation: the start offset in pixels (16dp) and the
 * interpolator.
 */
public final class cOM9 {
    public final float aux;
    public final Object Aux_2;

    public cOM9(Context context) {
        this.aux = 16 * context.getResources().getDisplayMetrics().density;
        this.Aux_2 = new DecelerateInterpolator();
    }
}
