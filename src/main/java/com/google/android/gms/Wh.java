/*
 * Plain mutable holder of two int and two float fields, no behavior.
 */
package com.google.android.gms;

public final class Wh
{
    public int AUx;
    public float Aux;
    public int aUx;
    public float aux;
}
