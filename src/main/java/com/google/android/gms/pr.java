package com.google.android.gms;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * A Drawable.ConstantState that holds a config mask, a ColorStateList, a PorterDuff.Mode and the
 * inner drawable's state, and builds or wrappers from them.
 */
public final class pr extends Drawable.ConstantState {
    public int aux;
    public ColorStateList aUx;
    public PorterDuff.Mode AUx;
    public Drawable.ConstantState Aux;

    @Override
    public final int getChangingConfigurations() {
        int combinedConfig = this.aux;
        Drawable.ConstantState drawableState = this.Aux;
        // ORs in the inner state's mask so changes affecting either layer are reported; a null
        // inner state adds 0, e.g. 0x4 alone stays 0x4.
        return combinedConfig | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable() {
        // Passes null Resources to the overload below.
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        or wrappedDrawableCompat = new or();
        // The new or holds this state before any inner drawable is attached to it.
        wrappedDrawableCompat.AuX = this;
        Drawable.ConstantState drawableState = this.Aux;
        if (drawableState != null) {
            wrappedDrawableCompat.AUX(drawableState.newDrawable(res));
        }
        or.aux();
        return wrappedDrawableCompat;
    }
}
