/*
 * Holds a single Pm reference, fixed at construction.
 */
package com.google.android.gms;

public final class B9 {
    public final Pm aux;

    public B9(Pm param) {
        this.aux = param;
    }
}
