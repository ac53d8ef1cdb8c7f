/*
 * Keeps the whole byte array but gives the Zv base only its first 25 bytes, and COn returns the
 * whole array.
 */
package com.google.android.gms;

import java.util.Arrays;

public final class kw extends Zv {
    public final byte[] AUx;

    public kw(byte[] bytes) {
        // copyOfRange pads with zeros when the input is shorter than 25 bytes.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.AUx = bytes;
    }

    @Override // com.google.android.gms.Zv
    public final byte[] COn() {
        return this.AUx;
    }
}
