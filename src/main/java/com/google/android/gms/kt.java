/*
 * Binder-backed type that hands its IBinder straight to the ts base.
 */
package com.google.android.gms;

import android.os.IBinder;

public final class kt extends ts implements pt {
    public kt(IBinder iBinder) {
        super(iBinder);
    }
}
