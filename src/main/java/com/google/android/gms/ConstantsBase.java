/*
 * Abstract ValueHolder base that passes null to its parent constructor; DEFAULT_FLAGS is 0.
 */
package com.google.android.gms;

public abstract class ConstantsBase extends ValueHolder {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Integer.numberOfLeadingZeros(31);
    }

    protected ConstantsBase() {
        super(null);
    }
}
