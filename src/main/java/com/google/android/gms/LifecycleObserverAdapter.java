package com.google.android.gms;

import at.markushi.expensemanager.App;

import java.util.concurrent.atomic.AtomicReference;

/**
 * With variant 0, owner is an AtomicReference<LifecycleFlag>. Otherwise it is a
 * CompoundButtonHelper whose enabled flag follows ON_START and ON_STOP.
 */
public final class LifecycleObserverAdapter implements LifecycleObserver {
    public final Object owner;
    public final int variant;

    public LifecycleObserverAdapter(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void onLifecycleEvent(SavedStateOwner owner, LifecycleEvent event) {
        switch (this.variant) {
            case 0:
                final AtomicReference<LifecycleFlag> mResumed = (AtomicReference<LifecycleFlag>) this.owner;
                final App app = App.instance;
                final LifecycleFlag oldToken = mResumed.get();
                // ON_START installs a fresh flag. ON_STOP deactivates the old flag before clearing
                // it, and does nothing without a prior start. Other events are ignored.
                if (event == LifecycleEvent.ON_START) {
                    mResumed.set(new LifecycleFlag());
                } else if (event == LifecycleEvent.ON_STOP && oldToken != null) {
                    oldToken.active.set(false);
                    mResumed.set(null);
                }
                break;

            default:
                final CompoundButtonHelper helper = (CompoundButtonHelper) this.owner;
                CompatUtils.checkNotNullParameter(helper, "this$0");

                if (event == LifecycleEvent.ON_START) {
                    helper.enabled = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    helper.enabled = false;
                }

                break;
        }
    }
}
