/*
 * Final subclass of Vp with a no-argument constructor and one that hands a source Vp to the super
 * constructor.
 */
package com.google.android.gms;

public final class DefaultSubclass extends Vp {
    public DefaultSubclass() {
    }

    public DefaultSubclass(Vp source) {
        super(source);
    }
}
