/*
 * Supplier whose get always returns the object passed to its constructor.
 */
package com.google.android.gms;

public final class ConstantSupplier
implements ValueSupplier {
    public final Object value;

    public ConstantSupplier(Object o) {
        this.value = o;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
