/*
 * Supplies a circular view outline, which the view can use for clipping or its shadow.
 */
package com.google.android.gms;

import android.graphics.Outline;
import android.graphics.Point;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A round outline of the given radius around the given centre.
 */
public final class Vh extends ViewOutlineProvider {
    public final Point center;
    public final int radius;

    public Vh(Point center, int radius) {
        this.center = center;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The bounds are the square around the circle; for example, centre (50,40) with radius 10
        // gives 40,30 to 60,50.
        outline.setOval(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
    }
}
