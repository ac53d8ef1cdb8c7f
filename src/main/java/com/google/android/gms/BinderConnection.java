/*
 * Concrete final session type that passes its binder, descriptor string and int unchanged to
 * BinderSession's constructor.
 */
package com.google.android.gms;

import android.os.IBinder;

public final class BinderConnection extends BinderSession {
    public BinderConnection(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
