/*
 * Holds one shared atomic flag, true from creation, for cross-thread checks.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LifecycleFlag {
    public final AtomicBoolean active = new AtomicBoolean(true);
}
