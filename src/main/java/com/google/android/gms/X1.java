package com.google.android.gms;

/**
 * One slice of the pie chart: its share of the whole (0..1) and its colour.
 */
public final class X1 {
    public final double AuX;
    public final int auX;

    public X1(double fraction, int color) {
        this.AuX = fraction;
        this.auX = color;
    }
}
