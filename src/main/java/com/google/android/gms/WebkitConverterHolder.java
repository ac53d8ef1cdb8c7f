/*
 * Holds one Y9 built from 26 and the converter from Sq.aux, created when the class is first
 * initialized.
 */
package com.google.android.gms;

public abstract class WebkitConverterHolder {
    public static final Y9 WEBKIT_CONVERTER = new Y9(26, Sq.aux.getWebkitToCompatConverter());
}
