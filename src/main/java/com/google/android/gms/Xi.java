/*
 * Eg subclass that adds nothing and only passes the Cg on to Eg.
 */
package com.google.android.gms;

public final class Xi extends Eg {

    public Xi(Cg cg) {
        super(cg);
    }
}
