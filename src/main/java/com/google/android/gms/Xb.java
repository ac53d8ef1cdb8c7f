/*
 * Prn subclass backed by an A1 stream: aux returns that stream, AUx returns auX (which is -1 until
 * assigned), auX returns AuX, and Aux stores the content type in the inherited aUx.
 */
package com.google.android.gms;

import java.io.InputStream;

public final class Xb extends Prn {
    public final A1 aUX;

    public boolean AuX;
    public long auX = -1L;

    public Xb(final String name, A1 stream) {
        super(name);

        this.aUX = stream;
    }

    @Override
    public final long AUx() {
        return auX;
    }

    @Override
    public final void Aux(String contentType) {
        this.aUx = contentType;
    }

    @Override
    public final boolean auX() {
        return AuX;
    }

    @Override
    public final InputStream aux() {
        return aUX;
    }
}
