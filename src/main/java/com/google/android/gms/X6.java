package com.google.android.gms;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods to work with the terminal and error state of an {@link AtomicReference}.
 */
public enum X6 {
    /**
     * No constants; the enum only groups the static helpers and cannot be instantiated.
     */
    ;

    /** Reusable terminal error instance. */
    public static final Throwable aUx = new Throwable("Terminated");

    /**
     * Atomically terminates or returns the current Throwable if already terminated.
     *
     * @param atomicReference the target reference
     * @return the previous throwable
     */
    public static Throwable Aux(AtomicReference atomicReference) {
        Throwable current = (Throwable) atomicReference.get();
        // Skips the write when already terminated; otherwise returns whatever was held before,
        // possibly null.
        if (current != aUx) {
            current = (Throwable) atomicReference.getAndSet(aUx);
        }
        return current;
    }

    /**
     * Adds the given Throwable to the AtomicReference in a thread-safe
     * and no-overwrite manner.
     *
     * @param atomicReference the target errors reference
     * @param error the new Throwable to add
     * @return true if added successfully, false if terminated
     */
    public static boolean aux(AtomicReference atomicReference, Throwable error) {
        for (;;) {
            Throwable current = (Throwable) atomicReference.get();
            if (current == aUx) {
                return false;
            }
            Throwable next;
            if (current == null) {
                next = error;
            } else if (current instanceof y3) {
                // Copies the list rather than changing the existing y3, which other threads may
                // still see.
                ArrayList list = new ArrayList<>(((y3) current).aUx);
                list.add(error);
                next = new y3(list);
            } else {
                next = new y3(current, error);
            }

            // Retries only while the value is unchanged; otherwise the outer loop rebuilds next
            // from the new value.
            do {
                if (atomicReference.compareAndSet(current, next)) {
                    return true;
                }
            } while (atomicReference.get() == current);
        }
    }
}
