/*
 * Declares one method, aUx, returning a long value.
 */
package com.google.android.gms;

public interface Z2 {
    long aUx();
}
