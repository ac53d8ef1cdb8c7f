package com.google.android.gms;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an on reference atomically. Aux swaps in mp.INSTANCE and calls Aux on the replaced value
 * at most once, and aux reports whether mp.INSTANCE is stored.
 */
public final class AtomicDisposable extends AtomicReference implements on {
    @Override
    public final void Aux() {
        on current = (on) get();
        mp disposed = mp.INSTANCE;
        if (current != disposed) {
            on previous = (on) getAndSet(disposed);
            if (previous != null && previous != disposed) {
                previous.Aux();
            }
        }
    }

    @Override
    public final boolean aux() {
        return get() == mp.INSTANCE;
    }
}
