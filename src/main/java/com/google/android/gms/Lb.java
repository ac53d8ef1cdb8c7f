package com.google.android.gms;

/**
 * Event: an icon was picked (aux is its position in the list).
 */
public final class Lb {
    public int aux;
}
