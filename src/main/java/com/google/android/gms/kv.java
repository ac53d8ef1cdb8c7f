/*
 * Interface with one method, AUx, which yields a String.
 */
package com.google.android.gms;

public interface kv {
    String AUx();
}
