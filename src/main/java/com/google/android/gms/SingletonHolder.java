/*
 * Resolves a shared provider once, during class initialization. It installs a
 * DefaultSharedProvider into SharedProvider.current only if none is set, then caches whatever that
 * reference holds.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SingletonHolder {
    public static final SharedProvider instance;

    static {
        AtomicReference atomicReference = SharedProvider.current;
        DefaultSharedProvider fallback = new DefaultSharedProvider();
        // Installs the default only if no provider was set yet
        while (!atomicReference.compareAndSet(null, fallback) && atomicReference.get() == null) {
        }
        instance = (SharedProvider) SharedProvider.current.get();
    }
}
