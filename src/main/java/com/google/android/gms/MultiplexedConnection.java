/*
 * Runs one multiplexed connection over a socket, keeping open streams in a map keyed by stream id
 * and guarded by this object's monitor. Outgoing data goes through writeData, which waits on that
 * monitor until the peer's send window allows bytes and then writes frames through the
 * FrameWriter. Pings and window updates go instead to a single-thread writer executor. The reader
 * runnable is built in the constructor but not started there. shutdown sends a goaway once, drops
 * and closes every stream, closes the writer and socket, stops both executors and then rethrows a
 * kept IOException.
 */
package com.google.android.gms;

import java.io.Closeable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MultiplexedConnection implements Closeable {
    /**
     * Zero core threads with a SynchronousQueue means each task is handed to an idle thread or
     * gets a new one, with no upper bound; idle threads end after 60 seconds.
     */
    public static final ThreadPoolExecutor CONNECTION_EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory("OkHttp Http2Connection", true));
    public final boolean client;
    public final ScheduledThreadPoolExecutor writerExecutor;
    public final Socket socket;
    public final FrameWriter writer;
    public final String hostname;
    public final ReaderRunnable reader;
    /**
     * Bytes this side may still send. writeData subtracts from it under the monitor and waits
     * while it is zero or less.
     */
    public long peerInitialWindow;
    public final ThreadPoolExecutor pushExecutor;
    public final LinkedHashMap streams;
    public final AlertBuilder okHttpSettings;
    /**
     * Received bytes not yet acknowledged with a window update; see addUnacknowledgedBytes.
     */
    public long unacknowledgedBytes;
    public boolean peerSettingsReceived;
    public final AlertBuilder peerSettings;
    public int nextStreamId;
    public final LinkedHashSet seenStreamIds;
    public final Factory clock;
    public int lastGoodStreamId;
    public boolean shutdown;
    public boolean closing;
    public final ConnectionProtocol protocol;

    public MultiplexedConnection(ConnectionBuilder builder) {
        this.streams = new LinkedHashMap();
        this.unacknowledgedBytes = 0;
        this.okHttpSettings = new AlertBuilder();
        this.peerSettings = new AlertBuilder();
        this.peerSettingsReceived = false;
        this.seenStreamIds = new LinkedHashSet();
        this.clock = Factory.DEQUE_FACTORY;
        this.client = builder.client;
        this.protocol = (ConnectionProtocol) builder.protocol;
        // A client starts from 1 and then skips ahead by 2, so its first value is 3; a server
        // starts at 2.
        this.nextStreamId = !builder.client ? 2 : 1;
        if (builder.client) {
            this.nextStreamId += 2;
        }
        if (builder.client) {
            // Only a client raises setting 7 on its own side.
            this.okHttpSettings.set(7, 16777216);
        }
        this.hostname = (String) builder.hostname;
        this.writerExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory(StringHelper.concat("OkHttp ", this.hostname, " Writer"), false));
        // At most one thread with an unbounded queue, so push tasks run one after another in
        // submission order.
        this.pushExecutor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(StringHelper.concat("OkHttp ", this.hostname, " Push Observer"), true));
        this.peerSettings.set(7, 65535);
        this.peerSettings.set(5, 16384);
        // Seeded from the preset peer values, so this must come after the two set calls.
        this.peerInitialWindow = this.peerSettings.getInitialWindowSize();
        this.socket = (Socket) builder.socket;
        this.writer = new FrameWriter((Sink) builder.sink, this.client);
        ReaderRunnable readerRunnable = new ReaderRunnable(this, new FrameReader((Source) builder.source, this.client));
        this.reader = readerRunnable;
    }

    public final synchronized int peerMaxConcurrentStreams() {
        AlertBuilder settings = this.peerSettings;
        // Bit 0x10 in setFlags marks slot 4 as set. For example, flags 0x10 with values[4] = 100
        // give 100; with the bit clear the limit is Integer.MAX_VALUE.
        return (settings.setFlags & 0x10) != 0 ? ((int[]) settings.values)[4] : Integer.MAX_VALUE;
    }

    public final synchronized Stream getStream(int i) {
        return (Stream)this.streams.get(i);
    }

    public final synchronized Stream removeStream(int i) {
        Stream stream;
        stream = (Stream)this.streams.remove(i);
        // Wakes writeData callers waiting for window space, so they can see the stream is gone and
        // fail with "stream closed".
        this.notifyAll();
        return stream;
    }

    public final synchronized boolean isShutdown() {
        return this.shutdown;
    }

    public final synchronized void executePushTask(NamedRunnable namedRunnable) {
        // Tasks are silently dropped once shutdown is set.
        if (!this.isShutdown()) {
            this.pushExecutor.execute(namedRunnable);
        }
    }

    public final synchronized void addUnacknowledgedBytes(long j) {
        this.unacknowledgedBytes += j;
        // Acknowledges in batches. If getInitialWindowSize returns 16777216, a window update for
        // stream 0 goes out once 8388608 bytes have built up, and the counter restarts at zero.
        if (this.unacknowledgedBytes >= this.okHttpSettings.getInitialWindowSize() / 2) {
            this.writeWindowUpdateAsync(0, this.unacknowledgedBytes);
            this.unacknowledgedBytes = 0;
        }
    }

    public final void writePingAsync(int n, int n2) {
        try {
            Object[] objectArray = new Object[]{this.hostname, n};
            // A rejected task, as after shutdown stops the writer executor, is dropped without
            // error; writeWindowUpdateAsync does the same.
            this.writerExecutor.execute(new PingTask(this, objectArray, n, n2));
            return;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            return;
        }
    }

    public final void writeWindowUpdateAsync(int n, long l) {
        try {
            Object[] objectArray = new Object[]{this.hostname, n};
            this.writerExecutor.execute(new WindowUpdateTask(this, objectArray, n, l));
        }
        catch (RejectedExecutionException rejectedExecutionException) {
        }
    }

    public final void flush() {
        this.writer.flush();
    }

    public final void sendGoAway(int n) {
        // Takes the writer lock first, then holds this connection's monitor only long enough to
        // set shutdown and read lastGoodStreamId.
        synchronized (this.writer) {
            int n2;
            synchronized (this) {
                // Only the first call sends a goaway; later calls return without writing.
                if (this.shutdown) {
                    return;
                }
                this.shutdown = true;
                n2 = this.lastGoodStreamId;
            }
            this.writer.goAway(Util.EMPTY_BYTE_ARRAY, n2, n);
        }
    }

    public final void writeData(int n, boolean bl, ProtocolWriter protocolWriter, long l) {
        // A zero-length write still sends one frame, so the end flag in bl is delivered.
        if (l == 0L) {
            this.writer.data(bl, n, protocolWriter, 0);
            return;
        }
        // For example, l = 40000 with window 65535 and maxFrameSize 16384 writes chunks of 16384,
        // 16384 and 7232, leaving the window at 25535.
        while (l > 0L) {
            int n2;
            synchronized (this) {
                try {
                    // Waits on the monitor while no send window is left; a stream id no longer in
                    // the map ends the wait with "stream closed".
                    while (this.peerInitialWindow <= 0L) {
                        if (!this.streams.containsKey(n)) {
                            throw sneakyThrow(new IOException("stream closed"));
                        }
                        this.wait();
                    }
                }
                catch (InterruptedException interruptedException) {
                    // Restores the interrupt flag before turning the interruption into an
                    // InterruptedIOException.
                    Thread.currentThread().interrupt();
                    throw sneakyThrow(new InterruptedIOException());
                }
                // The chunk is the smallest of the remaining bytes, the window and the max frame
                // size. The window is charged under the lock, and the frame itself is written
                // after the lock is released.
                n2 = Math.min((int) Math.min(l, this.peerInitialWindow), this.writer.maxFrameSize);
                this.peerInitialWindow -= n2;
            }
            l -= n2;
            // Only the final chunk carries bl, so the end flag follows the last byte.
            this.writer.data(bl && l == 0L, n, protocolWriter, n2);
        }
    }

    public final void shutdownQuietly() {
        try {
            // Any IOException is swallowed here; other exceptions still propagate.
            this.shutdown(2, 2);
        }
        catch (Exception exception) {
            if (!(exception instanceof IOException)) {
                throw exception;
            }
        }
    }

    public final void shutdown(int n, int n3) {
        IOException iOException;
        try {
            this.sendGoAway(n);
            // An IOException from the goaway is kept, and the rest of shutdown still runs.
            iOException = null;
        }
        catch (Exception exception) {
            if (!(exception instanceof IOException)) {
                throw exception;
            }
            iOException = (IOException) exception;
        }
        Stream[] streamArray = null;
        // Streams are copied and the map cleared under the monitor, then closed outside it.
        synchronized (this) {
            if (!this.streams.isEmpty()) {
                streamArray = (Stream[]) this.streams.values().toArray(new Stream[this.streams.size()]);
                this.streams.clear();
            }
        }
        if (streamArray != null) {
            for (Stream stream : streamArray) {
                try {
                    stream.close(n3);
                }
                catch (Exception exception) {
                    if (!(exception instanceof IOException)) {
                        throw exception;
                    }
                    // Only the first IOException is kept; later ones are dropped.
                    if (iOException == null) {
                        iOException = (IOException) exception;
                    }
                }
            }
        }
        try {
            this.writer.close();
        }
        catch (Exception exception) {
            if (!(exception instanceof IOException)) {
                throw exception;
            }
            if (iOException == null) {
                iOException = (IOException) exception;
            }
        }
        try {
            this.socket.close();
        }
        catch (IOException iOException5) {
            // A socket close failure replaces any IOException kept so far.
            iOException = iOException5;
        }
        this.writerExecutor.shutdown();
        this.pushExecutor.shutdown();
        // Executors are stopped whether or not an IOException was kept; it is rethrown only after
        // that.
        if (iOException != null) {
            throw sneakyThrow(iOException);
        }
    }

    @Override
    public final void close() {
        // Passes 1 for the goaway and 6 for the stream closes, where shutdownQuietly passes 2 for
        // both.
        this.shutdown(1, 6);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); the
        // call always throws and never returns.
        throw (T) throwable;
    }

}
