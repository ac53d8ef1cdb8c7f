package com.google.android.gms;

/**
 * aux takes an entry from the shared static gi, built with 20, and creates a new one when gi
 * returns null.
 */
public final class pq {
    public static final gi AUx = new gi(20);
    public int aux;
    public Tf Aux;
    public Tf aUx;

    public static pq aux() {
        pq entry = (pq) AUx.aux();
        return entry == null ? new pq() : entry;
    }
}
