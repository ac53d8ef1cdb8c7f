/*
 * Callback interface that takes one untyped value and returns nothing.
 */
package com.google.android.gms;

public interface Consumer {
    void accept(Object obj);
}
