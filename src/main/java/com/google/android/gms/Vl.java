package com.google.android.gms;

/**
 * Event: a setting shown on screen (currency, theme) was changed.
 */
public final class Vl {
}
