package com.google.android.gms;

/**
 * Holder for a Throwable and two arbitrary objects, each set once in the constructor.
 */
public final class ln {
    public final Throwable aux;
    public final Object Aux;
    public final Object aUx;

    public ln(Throwable th, Object obj, Object obj2) {
        this.aux = th;
        this.Aux = obj;
        this.aUx = obj2;
    }
}
