/*
 * Watches lifecycle events and, in variant 0, keeps the LifecycleFlag in an AtomicReference owner
 * in step with start and stop. Each ON_START installs a fresh flag. ON_STOP marks the current flag
 * inactive and clears the reference, so code still holding that flag sees it as inactive. Other
 * variants ignore events.
 */
package com.google.android.gms;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import at.markushi.expensemanager.App;

import java.util.concurrent.atomic.AtomicReference;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final Object owner;
    public final int variant;

    public LifecycleObserverAdapter(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                final AtomicReference<LifecycleFlag> mResumed = (AtomicReference<LifecycleFlag>) this.owner;
                final App app = App.instance;
                final LifecycleFlag oldToken = mResumed.get();
                if (event == Lifecycle.Event.ON_START) {
                    mResumed.set(new LifecycleFlag());
                } else if (event == Lifecycle.Event.ON_STOP && oldToken != null) {
                    oldToken.active.set(false);
                    mResumed.set(null);
                }
                break;

            default:
                break;
        }
    }
}
