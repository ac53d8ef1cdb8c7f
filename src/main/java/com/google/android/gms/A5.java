package com.google.android.gms;

/**
 * Event: the deletion of the entry was confirmed (z5).
 */
public final class A5 {
}
