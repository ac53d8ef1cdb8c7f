package com.google.android.gms;

/**
 * Event: discarding the entry was chosen (M5, hl).
 */
public final class Tg {
}
