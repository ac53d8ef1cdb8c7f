/*
 * Hands out one shared light sans-serif typeface, created on the first call and cached in a static
 * field for every later call.
 */
package com.google.android.gms;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The typeface of amounts.
 */
public final class Yo {
    private static Typeface typeface;

    private Yo() {
    }

    public static Typeface aux(Context context) {
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        }
        return typeface;
    }
}
