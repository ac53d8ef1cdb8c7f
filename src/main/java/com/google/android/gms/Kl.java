package com.google.android.gms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/**
 * Theme helpers.
 */
public final class Kl {
    private Kl() {
    }

    /** The colour a theme attribute resolves to (the default colour of a colour list). */
    public static int pRN(Context context, int attr) {
        TypedArray values = context.obtainStyledAttributes(new int[] { attr });
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }

    /** Tints the toolbar's menu icons with the primary text colour of its theme. */
    public static void cOm1(Toolbar toolbar) {
        int color = pRN(toolbar.getContext(), android.R.attr.textColorPrimary);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) {
                icon.mutate().setTint(color);
            }
        }
    }
}
