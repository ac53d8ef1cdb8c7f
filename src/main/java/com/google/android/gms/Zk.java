/*
 * Immutable holder pairing two strings, given as key and value.
 */
package com.google.android.gms;

public final class Zk {
    public final String aux;
    public final String Aux;

    public Zk(String key, String value) {
        this.aux = key;
        this.Aux = value;
    }
}
