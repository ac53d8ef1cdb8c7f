/*
 * Mutable, serializable box around one boolean whose toString prints just the value.
 */
package com.google.android.gms;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
