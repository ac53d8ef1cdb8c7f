package com.google.android.gms;

import java.io.Serializable;

/**
 * Computes a value at most once: w1.coN marks the not-yet-computed state, and the first getValue
 * runs the initializer and stores its result.
 */
public final class lp implements cd, Serializable {
    public Object AUx;
    public Zc aUx;

    @Override
    public final Object getValue() {
        if (AUx == w1.coN) {
            Zc initializer = this.aUx;
            gc.cON(initializer);
            AUx = ((T8) initializer).aux();
            // Dropping the initializer after use lets it be collected; the sentinel check above
            // keeps it from being needed again.
            this.aUx = null;
        }
        return AUx;
    }

    @Override
    public final String toString() {
        // getValue is only called once a value exists, so toString never runs the initializer.
        return AUx != w1.coN ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
