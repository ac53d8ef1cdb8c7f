/*
 * Gives a view a pill-shaped outline whose height excludes the bottom padding and whose corner
 * radius is half that height.
 */
package com.google.android.gms;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class Xh extends ViewOutlineProvider {

    @Override
    public final void getOutline(View view, Outline outline) {
        int h = view.getHeight() - view.getPaddingBottom();
        outline.setRoundRect(0, 0, view.getWidth(), h, h / 2);
    }

}
