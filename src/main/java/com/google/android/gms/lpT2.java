package com.google.android.gms;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Lazily creates one process-wide holder whose ze is bound to the main Looper; the compare-and-set
 * loop makes concurrent first callers all return the same holder.
 */
public final class lpT2 {
    public static final AtomicReference Aux = new AtomicReference();
    public final ze aux;

    public static ze aux() {
        lpT2 holder;
        do {
            holder = (lpT2) Aux.get();
            if (holder != null) {
                break;
            }
            holder = new lpT2();
        } while (!Aux.compareAndSet(null, holder));
        return holder.aux;
    }

    public lpT2() {
        AtomicReference atomicReference = Mk.Aux.aux;
        Nk nk = Nk.aux;
        do {
            // Installs Nk.aux into Mk.Aux.aux only while it is still null; an existing value is
            // kept.
            if (atomicReference.compareAndSet(null, nk)) {
                break;
            }
        } while (atomicReference.get() == null);
        ((Nk) atomicReference.get()).getClass();
        this.aux = new ze(Looper.getMainLooper());
    }
}
