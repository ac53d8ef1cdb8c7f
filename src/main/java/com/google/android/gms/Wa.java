/*
 * Runs as a named task that discards pushed data for a stream. It skips byteCount bytes from the
 * source, passes the stream id and 6 to the connection's NUl.NUL, then removes the stream id from
 * NuL.
 */
package com.google.android.gms;

import java.io.IOException;

public final class Wa extends Mf
{
    public final db aUX;
    public final int AUx;
    public final t1 auX;
    public final int AuX;
    
    public Wa(final db connection, final Object[] formatArgs, final int streamId, final t1 source, final int byteCount, final boolean flag) {
        super("OkHttp %s Push Data[%s]", formatArgs);
        this.aUX = connection;
        this.AUx = streamId;
        this.auX = source;
        this.AuX = byteCount;
    }
    
    @Override
    public final void aux() {
        try {
            // The callees throw IOException without declaring it; this lets the catch compile.
            if (false) {
                throw (IOException)null;
            }
            this.aUX.COn.getClass();
            this.auX.skip(this.AuX);
            this.aUX.NUl.NUL(this.AUx, 6);
            // Removal happens under the connection's monitor. An IOException from the earlier
            // steps ends the task silently before this point, so the id stays in NuL.
            synchronized (this.aUX) {
                this.aUX.NuL.remove(this.AUx);
            }
        }
        catch (final IOException ex) {}
    }
}
