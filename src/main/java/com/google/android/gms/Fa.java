/*
 * Plain holder of six public fields with no behavior of its own.
 */
package com.google.android.gms;

public final class Fa {
    public float Aux;
    public boolean AuX;
    public int AUx;
    public String auX;
    public int aux;
    public float aUx;
}
