/*
 * Wraps a downstream kn. Running it subscribes the held Eg task to this object, and items and
 * completion are passed on to the downstream. The pl worker is disposed after completion or error,
 * even if the downstream throws.
 */
package com.google.android.gms;

public final class xh extends kn implements Com4 {
    public final kn aUX;
    public final boolean AUX;
    public final pl con;
    public Eg Con;
    public Thread cOn;

    public xh(kn downstream, pl disposable, Eg task) {
        this.aUX = downstream;
        this.AUX = true;
        this.con = disposable;
        this.Con = task;
    }

    @Override
    public final void aUx() {
        // Runs at most once: the task field is cleared before subscribing, so a second call finds
        // it null.
        Eg curTask = this.Con;
        this.Con = null;
        this.cOn = Thread.currentThread();
        curTask.cOn(this);
    }

    @Override
    public final void con(qi timeCallback) {
        // The callback reaches the downstream wrapped in gg with tag 3 and this object.
        this.aUX.con(new gg(3, this, timeCallback));
    }

    @Override
    public final void AUx() {
        on disposable = this.con;
        try {
            this.aUX.AUx();
        } finally {
            disposable.Aux();
        }
    }

    @Override
    public final void auX(Object obj) {
        this.aUX.auX(obj);
    }

    @Override
    public final void onError(Throwable th) {
        on disposable = this.con;
        try {
            this.aUX.onError(th);
        } finally {
            disposable.Aux();
        }
    }
}
