/*
 * A Kl that prints each string as a line, to a PrintStream in mode 0 or a PrintWriter otherwise,
 * the target being held in prN.
 */
package com.google.android.gms;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class x3 extends Kl {
    public final int PRn;
    public final Object prN;

    public x3(int dedupeKey, Object lock) {
        super(0);
        this.PRn = dedupeKey;
        this.prN = lock;
    }

    @Override
    public final void prN(String flightKey) {
        // prN's type is checked only by the cast, so a mismatched mode fails with
        // ClassCastException when printing.
        switch (this.PRn) {
            case 0:
                ((PrintStream) this.prN).println((Object) flightKey);
                return;
            default:
                ((PrintWriter) this.prN).println((Object) flightKey);
                return;
        }
    }
}
