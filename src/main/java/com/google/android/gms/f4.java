/*
 * Plain holder for two mutable long values, with no behavior.
 */
package com.google.android.gms;

public final class f4 {
    public long Aux;
    public long aux;
}
