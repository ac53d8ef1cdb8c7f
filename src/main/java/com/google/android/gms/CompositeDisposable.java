/*
 * Holds Releasable resources and releases them all together, just once. add stores a resource
 * under a lock in a LayoutStateTracker table that is created on first use, or releases the
 * resource at once if the container is already disposed. release sets the volatile disposed flag
 * under the same lock and detaches the table. It then hands the table to disposeAll outside the
 * lock, which releases every item and rethrows failures only after all of them were tried.
 */
package com.google.android.gms;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CompositeDisposable implements Releasable {
    public LayoutStateTracker resources;
    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    public final boolean add(Releasable disposable) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LayoutStateTracker list = resources;
                    if (list == null) {
                        // Lazily creates the backing table with a power-of-two capacity
                        list = new LayoutStateTracker();
                        // (16 / 4 * 3) - 1 = 11, which has 28 leading zeros, so l = 1 << 4 = 16;
                        // initialTop becomes 15 and pairCount becomes 12.
                        int l = (1 << (32 - Integer.numberOfLeadingZeros((16 / 4 * 3) - 1)));
                        list.initialTop = l - 1;
                        list.pairCount = (int) (0.75f * l);
                        list.data = new Object[l];

                        resources = list;
                    }
                    list.addReference((AtomicReference<Releasable>) disposable);
                    return true;
                }
            }
        }
        // Already disposed: release the new resource right away
        disposable.release();
        return false;
    }

    @Override
    public final void release() {
        // The unlocked read of the volatile flag skips the lock on repeat calls; the second check
        // inside the lock settles a race so that only one caller takes the table.
        if (disposed) {
            return;
        }
        LayoutStateTracker currentResources;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            currentResources = resources;
            resources = null;
        }
        // The table was detached under the lock, so release callbacks run without this object's
        // monitor held.
        disposeAll(currentResources);
    }

    public static void disposeAll(LayoutStateTracker data) {
        if (data == null) {
            return;
        }
        List<Throwable> errors = null;
        // Slots never filled are null and fail the instanceof test, so they are skipped.
        for (Object item : (Object[]) data.data) {
            if (item instanceof Releasable) {
                try {
                    ((Releasable) item).release();
                } catch (Throwable ex) {
                    // Constants.throwIfFatal sees each failure first; failures it lets pass are
                    // collected so later items are still released.
                    Constants.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown as is if it is an Error or RuntimeException and is
            // wrapped otherwise; two or more go into one CompositeErrorException.
            if (errors.size() == 1) {
                Throwable ex = errors.get(0);
                Sentinel preallocatedExceptions = PreallocatedExceptions.SENTINEL;
                if (ex instanceof Error) {
                    throw (Error) ex;
                }
                if (ex instanceof RuntimeException) {
                    throw (RuntimeException) ex;
                }
                throw new RuntimeException(ex);
            }
            throw new CompositeErrorException(errors);
        }
    }
}
