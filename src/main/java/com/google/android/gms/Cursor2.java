package com.google.android.gms;

/**
 * Event: the answer to a permission request arrived; pos is the request code.
 */
public final class Cursor2 {
    public int pos;
}
