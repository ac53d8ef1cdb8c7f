/*
 * Subclass of Ot whose constructor only passes its Pt to the superclass.
 */
package com.google.android.gms;

public final class ov extends Ot {
    public ov(Pt pt) {
        super(pt);
    }
}
