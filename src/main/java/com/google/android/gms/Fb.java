/*
 * Abstract Binder base implementing Gb, with a transaction code constant of 0.
 */
package com.google.android.gms;

import android.os.Binder;

public abstract class Fb extends Binder implements Gb {
    public static final int transactionCode = 0;
}
