/*
 * Dq callback acting on a br holder. Mode 0 hides nUL, ends its transitioning state, resets
 * translations, passes prN to the PrN callback and requests insets. Any other mode only clears
 * CoM1 and requests a layout of nUL.
 */
package com.google.android.gms;

import android.view.View;

import java.util.WeakHashMap;

public final class Zq extends Dq {
    public final br AUx;
    public final int aUx;

    public Zq(br holder, int i) {
        this.aUx = i;
        this.AUx = holder;
    }

    @Override
    public final void nul(View view) {
        switch (this.aUx) {
            case 0:
                break;
            default:
                this.AUx.CoM1 = null;
                this.AUx.nUL.requestLayout();
                return;
        }
        br owner = this.AUx;
        // Translations are reset only when Com1 is set and Prn exists; both views then go back to
        // a Y offset of 0.
        if (owner.Com1) {
            View translatedView = owner.Prn;
            if (translatedView != null) {
                translatedView.setTranslationY(0.0f);
                owner.nUL.setTranslationY(0.0f);
            }
        }
        owner.nUL.setVisibility(8);
        owner.nUL.setTransitioning(false);
        owner.CoM1 = null;
        hc callback = owner.PrN;
        if (callback != null) {
            // The callback receives prN before both references are cleared, so a second call finds
            // PrN null and skips it.
            callback.CON(owner.prN);
            owner.prN = null;
            owner.PrN = null;
        }
        View insetsView = owner.NuL;
        if (insetsView != null) {
            WeakHashMap weakHashMap = lq.aux;
            insetsView.requestApplyInsets();
        }
    }
}
