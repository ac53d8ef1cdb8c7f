/*
 * Wraps a given IBinder by handing it to the ts superclass.
 */
package com.google.android.gms;

import android.os.IBinder;

public final class Us extends ts implements Xs {
    public Us(final IBinder binder) {
        super(binder);
    }
}
