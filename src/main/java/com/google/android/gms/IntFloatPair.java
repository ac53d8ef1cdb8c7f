/*
 * Immutable pair of an int and a float, both set at construction.
 */
package com.google.android.gms;

public final class IntFloatPair {
    public final int first;
    public final float second;

    public IntFloatPair(int first, float second) {
        this.first = first;
        this.second = second;
    }

}
