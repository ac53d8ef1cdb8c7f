/*
 * Callback interface receiving an Exception through its method NUl.
 */
package com.google.android.gms;

public interface Zg {
    void NUl(Exception exc);
}
