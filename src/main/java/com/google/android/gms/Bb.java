/*
 * Small holder with constructors for unrelated uses. It can act as a cursor over a list of
 * thread-dump entries, start with an empty 256-slot Bb array, or pair a size with a value derived
 * from flags.
 */
package com.google.android.gms;

import java.util.ArrayList;

public final class Bb {

    public final Object aUx;
    public final int aux;
    public int Aux;

    public Bb(ArrayList lines) {
        this.aUx = lines;
        // The size is cached here, so entries added to the list later are never returned by aux().
        this.aux = lines.size();
    }

    public io.sentry.android.core.internal.threaddump.aux aux() {
        // Returns null once every entry has been consumed. For example, with 3 lines, successive
        // calls return items 0, 1 and 2, then null.
        if (Aux < 0 || Aux >= aux) {
            return null;
        }

        ArrayList lines = (ArrayList) aUx;
        io.sentry.android.core.internal.threaddump.aux next = (io.sentry.android.core.internal.threaddump.aux) lines.get(Aux);
        Aux++;
        return next;
    }

    public Bb() {
        aUx = new Bb[256];
        aux = 0;
        Aux = 0;
    }

    /**
     * Examples: flags 13 (binary 1101) gives 5, and flags 16 (low bits 000) gives 8.
     */
    public Bb(int size, int flags) {
        aUx = null;
        aux = size;
        // Only the lowest three bits count; zero stands for 8
        int lowBits = flags & 7;
        Aux = lowBits == 0 ? 8 : lowBits;
    }
}
