/*
 * Immutable holder of a Uri plus two ints, a boolean and another int.
 */
package com.google.android.gms;

import android.net.Uri;

import java.util.Objects;

public final class W7
{
    public final Uri aux;
    public final int Aux;
    public final int aUx;
    public final boolean AUx;
    public final int auX;
    
    public W7(final Uri uri, final int width, final int height, final boolean enabled, final int quality) {
        // Throws NullPointerException before any field is set when uri is null.
        Objects.requireNonNull(uri);
        this.aux = uri;
        this.Aux = width;
        this.aUx = height;
        this.AUx = enabled;
        this.auX = quality;
    }
}
