package com.google.android.gms;

/**
 * Event carrying the upgrade's formatted price.
 */
public final class Rb {
    public final String aux;

    public Rb(String price) {
        this.aux = price;
    }
}
