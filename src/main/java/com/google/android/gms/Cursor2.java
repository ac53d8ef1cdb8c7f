package com.google.android.gms;

/**
 * Posted by BaseThemedActivity when a permission request returns; pos is its request code.
 */
public final class Cursor2 {
    public int pos;
}
