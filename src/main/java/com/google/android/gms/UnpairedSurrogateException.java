/*
 * IllegalArgumentException whose message gives the index of an unpaired surrogate and a second
 * number after "of".
 */
package com.google.android.gms;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int i, int i2) {
        super(SqlUtils.concatInts(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
