/*
 * Holds one shared V6 created with the message "No further exceptions".
 */
package com.google.android.gms;

public abstract class W6
{
    public static final V6 aux;
    
    static {
        aux = new V6("No further exceptions");
    }
}
