/*
 * Adapts a kn upstream: Aux_3 takes a pl worker from the stored ac through nUl(), passes it to the
 * upstream's aUx field, and returns an oh built from this, the upstream and that worker.
 */
package com.google.android.gms;

import java.util.concurrent.TimeUnit;

public final class ph implements Dg {
    public final long aUx;
    public final ac AUx;

    public ph(long timeoutMillis, ac scheduler) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.aUx = timeoutMillis;
        this.AUx = scheduler;
    }

    @Override
    public final Object Aux_3(Object observable) {
        kn upstream = (kn) observable;
        pl worker = AUx.nUl();
        upstream.aUx.aUx(worker);
        return new oh(this, upstream, worker, upstream);
    }
}
