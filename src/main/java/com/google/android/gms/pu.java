package com.google.android.gms;

/**
 * Declares a Class check and a lookup that maps a Class to a yu.
 */
public interface pu {
    boolean Aux(Class type);

    yu aux(Class type);
}
