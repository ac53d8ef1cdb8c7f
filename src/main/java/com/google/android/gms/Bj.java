/*
 * Base item-decoration hooks for a RecyclerView. Both draw methods do nothing by default, and the
 * offset method leaves the rect at zero.
 */
package com.google.android.gms;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Bj {
    
    public void AuX(Canvas c, RecyclerView parent) {
    }

    public void auX(Canvas c, RecyclerView parent) {
    }

    public void AUx(Rect outRect, View view) {
        // The layout params must be an Ej; a view laid out with other params throws
        // ClassCastException.
        Ej lp = (Ej) view.getLayoutParams();
        // Fails fast when the layout params carry no reference
        lp.aux.getClass();
        outRect.set(0, 0, 0, 0);
    }
}
