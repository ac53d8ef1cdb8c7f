package com.google.android.gms;

/**
 * Event posted after the purchases have been read and acknowledged.
 */
public final class Qb {
}
