/*
 * Holds one shared Pool, built with argument 2 when the class initializes.
 */
package com.google.android.gms;

public abstract class CachedPoolHolder {
    public static final Pool POOL = new Pool(2);
}
