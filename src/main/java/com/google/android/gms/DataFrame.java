/*
 * Immutable holder pairing an int type, a byte payload and a completion flag; the array is stored
 * as given.
 */
package com.google.android.gms;

public final class DataFrame {
    public final boolean complete;
    public final byte[] data;
    public final int type;

    public DataFrame(int type, byte[] data, boolean complete) {
        this.type = type;
        this.data = data;
        this.complete = complete;
    }
}
