/*
 * Adapts a Future to the Cancellable interface, choosing whether to interrupt the running task
 * based on which thread asks for cancellation.
 */
package com.google.android.gms;

import java.util.concurrent.Future;

public final class CancellableFuture implements Cancellable {
    public final Future future;
    public final Worker owner;

    public CancellableFuture(Worker owner, Future future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void cancel() {
        // When the caller is the thread that owner.get() returns, the future is cancelled without
        // interrupting it, so the task does not interrupt its own thread; any other caller
        // interrupts it.
        if (this.owner.get() == Thread.currentThread()) {
            this.future.cancel(false);
        } else {
            this.future.cancel(true);
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }
}
