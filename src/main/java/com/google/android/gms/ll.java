package com.google.android.gms;

/**
 * Wraps one value as an Eg whose base is built from a kh carrying that value; COn builds a fresh
 * Eg from the same value and a wrapper chosen by the operator's type.
 */
public final class ll extends Eg {
    /**
     * Read once when the class loads; when the system property is unset the default is false.
     */
    public static final boolean auX = Boolean.valueOf(System.getProperty("rx.just.strong-mode", "false")).booleanValue();
    public final Object AUx;

    public ll(Object obj) {
        super(Qo.COM1(new kh(2, obj)));
        this.AUx = obj;
    }

    public final Eg COn(ac operator) {
        Object onSubscribe;
        // T6 operators get a kx wrapper; any other operator is wrapped in a Y9 with tag 22.
        if (operator instanceof T6) {
            onSubscribe = new kx((T6) operator);
        } else {
            onSubscribe = new Y9(22, operator);
        }
        return Eg.Con(new ih(4, this.AUx, onSubscribe));
    }
}
