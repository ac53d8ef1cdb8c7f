package com.google.android.gms;

/**
 * Event: saving the changed entry was chosen (hl).
 */
public final class bh {
}
