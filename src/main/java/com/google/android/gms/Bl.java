/*
 * Runnable that acts on a SearchView in one of two modes chosen at construction. Mode 0 calls the
 * view's nUl. Any other mode calls Aux(null) on the view's cOm2 listener when that listener is an
 * sn. A nested helper switches a CompoundButtonHelper's enabled flag from lifecycle events.
 */
package com.google.android.gms;

import androidx.appcompat.widget.SearchView;

public final class Bl implements Runnable {

    public final int aUx;
    public final SearchView AUx;

    public Bl(SearchView searchView, int mode) {
        this.aUx = mode;
        this.AUx = searchView;
    }

    @Override
    public final void run() {
        switch (this.aUx) {
            case 0: {
                this.AUx.nUl();
                return;
            }
            default: {
                m4 onQueryTextListener = this.AUx.cOm2;
                // The instanceof test is false for null, so nothing is called when no listener is
                // set.
                if (onQueryTextListener instanceof sn) {
                    onQueryTextListener.Aux(null);
                }
                return;
            }
        }
    }

    // Moved from LifecycleObserverAdapter (its androidx variant: a helper enabled between ON_START and ON_STOP).
    static final class LifecycleObserverAdapterHelperPart { Object owner; void onLifecycleEvent(Object owner, Object event) { switch (0) {
            default:
                // Uses the owner field, not the parameter of the same name, which goes unused. The
                // field must hold a CompoundButtonHelper, or the cast throws ClassCastException.
                final CompoundButtonHelper helper = (CompoundButtonHelper) this.owner;
                CompatUtils.checkNotNullParameter(helper, "this$0");

                // ON_START turns the helper on and ON_STOP turns it off; every other event leaves
                // the flag unchanged.
                if (event == LifecycleEvent.ON_START) {
                    helper.enabled = true;
                } else if (event == LifecycleEvent.ON_STOP) {
                    helper.enabled = false;
                }

                break;
} } }
}
