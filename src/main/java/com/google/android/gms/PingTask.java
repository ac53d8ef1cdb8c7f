/*
 * Sends one ping frame over a multiplexed connection as a named task. Its name pattern combines
 * the hostname with both payloads in hex. An outgoing ping (ack false) first sets the connection's
 * closing flag. If that flag was already set, the task shuts the connection down and sends
 * nothing.
 */
package com.google.android.gms;

import java.io.IOException;

public final class PingTask extends NamedRunnable {
    public final MultiplexedConnection connection;
    public final boolean ack;
    public final int payload1;
    public final int payload2;

    public PingTask(MultiplexedConnection multiplexedConnection, boolean ack, int payload1, int payload2) {
        super("OkHttp %s ping %08x%08x", multiplexedConnection.hostname, Integer.valueOf(payload1), Integer.valueOf(payload2));
        this.connection = multiplexedConnection;
        this.ack = ack;
        this.payload1 = payload1;
        this.payload2 = payload2;
    }

    @Override
    public final void execute() {
        boolean wasClosing;
        MultiplexedConnection multiplexedConnection = this.connection;
        boolean ack = this.ack;
        int payload1 = this.payload1;
        int payload2 = this.payload2;
        if (!ack) {
            // Reading and setting the flag under the connection's lock makes the check atomic, so
            // two concurrent pings cannot both see false.
            synchronized (multiplexedConnection) {
                wasClosing = multiplexedConnection.closing;
                multiplexedConnection.closing = true;
            }
            if (wasClosing) {
                multiplexedConnection.shutdownQuietly();
                return;
            }
        }
        // Ack pings skip the flag check entirely. Any IOException while writing shuts the
        // connection down quietly rather than propagating.
        try {
            multiplexedConnection.writer.ping(payload1, payload2, ack);
        } catch (IOException e) {
            multiplexedConnection.shutdownQuietly();
        }
    }
}
