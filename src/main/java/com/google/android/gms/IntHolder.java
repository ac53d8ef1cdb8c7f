/*
 * Mutable box for one int that callers update in place; it starts at zero.
 */
package com.google.android.gms;

public final class IntHolder {
    public int value;
}
