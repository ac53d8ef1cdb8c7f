package com.google.android.gms;

/**
 * Event: a colour was picked (aux is the colour).
 */
public final class j3 {
    public int aux;
}
