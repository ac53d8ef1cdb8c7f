/*
 * Singleton Cancellable whose cancel does nothing and which always reports itself as cancelled.
 */
package com.google.android.gms;

public enum NoopCancellable implements Cancellable {
    INSTANCE;

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }
}
