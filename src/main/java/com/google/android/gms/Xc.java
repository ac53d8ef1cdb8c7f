/*
 * Mutable holder that pairs an arbitrary object with a long value.
 */
package com.google.android.gms;

public final class Xc {
    public Object Aux;
    public long aux;
}
