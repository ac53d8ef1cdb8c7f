/*
 * Plain holder of three booleans and one int, with no behaviour.
 */
package com.google.android.gms;

public final class Dd
{
    public boolean AUx;
    public boolean Aux;
    public boolean aUx;
    public int aux;
}
