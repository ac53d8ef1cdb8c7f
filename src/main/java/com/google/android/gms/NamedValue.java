/*
 * Abstract value holding a fixed name; toString is final and returns that name.
 */
package com.google.android.gms;

public abstract class NamedValue extends ValueBase {
    public final String name;

    public NamedValue(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
