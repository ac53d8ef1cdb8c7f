package com.google.android.gms;

import android.graphics.Typeface;

/**
 * Pairs a typeface with a style value; both are final and the typeface is not null-checked.
 */
public final class X7 {
    public final Typeface aux;

    public final int Aux;

    /**
     * Creates a new instance of the {@code X7} class using the provided parameters.
     *
     * @param typeface the typeface to use.
     * @param style the accompanying value.
     */
    public X7(final Typeface typeface, final int style) {
        this.aux = typeface;
        this.Aux = style;
    }
}
