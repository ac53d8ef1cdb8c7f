/*
 * Pre-draw listener whose work depends on the kind given at construction: kind 0 calls nul(0) on a
 * CoordinatorLayout, while any other kind keeps L7's cached rotation in step with its nul field.
 * Both branches return true, so drawing proceeds.
 */
package com.google.android.gms;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class Z3 implements ViewTreeObserver.OnPreDrawListener {
    public final int aUx;
    public final Object AUx;

    public Z3(int kind, Object target) {
        this.aUx = kind;
        this.AUx = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.aUx) {
            case 0:
                ((CoordinatorLayout) this.AUx).nul(0);
                return true;
            default:
                // Mirrors the view's rotation onto the drawable, counter-rotated
                L7 host = (L7) this.AUx;
                float rotation = host.nul.getRotation();
                // Comparing with the cached rotation skips redundant invalidation; rotation 30
                // caches 30 and sets coN to -30.
                if (host.aUX != rotation) {
                    host.aUX = rotation;
                    N2 drawable = host.Con;
                    float angle = -host.aUX;
                    if (drawable != null && angle != drawable.coN) {
                        drawable.coN = angle;
                        drawable.invalidateSelf();
                    }
                }
                return true;
        }
    }
}
