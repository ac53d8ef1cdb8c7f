package com.google.android.gms;

/**
 * Holds the screen that the rows of a list report to (AUx).
 */
public final class Fw {
    public final Object AUx;

    public Fw(Object owner) {
        this.AUx = owner;
    }
}
