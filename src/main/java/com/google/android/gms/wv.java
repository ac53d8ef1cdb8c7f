/*
 * Subclass of Ot whose only constructor hands its Pt argument straight to super.
 */
package com.google.android.gms;

public final class wv extends Ot {
    public wv(Pt config) {
        super(config);
    }
}
