/*
 * Margin layout params with two extra int fields. Only the copy constructor that takes another
 * ExtendedLayoutParams carries weight over, and no constructor copies extraOffset, so it starts at
 * zero.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public int extraOffset;
    public int weight;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Margins are copied by the superclass, then weight is taken from source; extraOffset stays
     * zero.
     */
    public ExtendedLayoutParams(ExtendedLayoutParams source) {
        super(source);
        this.weight = 0;
        this.weight = source.weight;
    }

    /**
     * Generic params carry no weight, so weight is reset to zero.
     */
    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.weight = 0;
    }
}
