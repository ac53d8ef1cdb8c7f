package com.google.android.gms;

import java.io.Serializable;

/**
 * Serializable wrapper for an arbitrary value.
 */
public final class Xj implements Serializable {

    public Object aUx;

    @Override
    public final String toString() {
        // Gives "null" when no value is held.
        return String.valueOf(aUx);
    }
}
