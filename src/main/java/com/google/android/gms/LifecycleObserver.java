/*
 * Lifecycle callback given each LifecycleEvent along with its SavedStateOwner source.
 */
package com.google.android.gms;

public interface LifecycleObserver extends LifecycleCallback {

    void onStateChanged(
            SavedStateOwner source,
            LifecycleEvent event
    );

}
