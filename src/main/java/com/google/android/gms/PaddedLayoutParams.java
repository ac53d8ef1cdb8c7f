/*
 * Extends coordinator layout params with index and flags fields.
 */
package com.google.android.gms;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class PaddedLayoutParams extends CoordinatorLayoutParams {
    public int flags;
    public int index;

    public PaddedLayoutParams(int width, int height) {
        // Only this constructor sets index to -1. The other constructors leave index and flags at
        // their Java default of 0.
        super(width, height);
        this.index = -1;
        this.flags = 0;
    }

    public PaddedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaddedLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    public PaddedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
