/*
 * Holder of one mutable int field, aux, which starts at zero.
 */
package com.google.android.gms;

public final class x0 {
    public int aux;
}
