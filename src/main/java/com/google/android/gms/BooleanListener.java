/*
 * Single-method callback that receives one boolean value.
 */
package com.google.android.gms;

public interface BooleanListener {

    void onValueChanged(boolean value);
}
