package com.google.android.gms;

/**
 * One bar of a statistics row: its colour and its height as a fraction of the row.
 */
public final class Mm {
    public final int aux;
    public final float Aux;

    public Mm(int color, float fraction) {
        this.aux = color;
        this.Aux = fraction;
    }
}
