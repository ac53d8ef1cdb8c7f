/*
 * Final subclass of qw that only passes its sw argument to the super constructor.
 */
package com.google.android.gms;

public final class SimpleWrapper extends qw {
    public SimpleWrapper(final sw wrapped) {
        super(wrapped);
    }
}
