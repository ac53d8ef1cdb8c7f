package com.google.android.gms;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Tee stream: every write goes to the wrapped stream first, then to the logger stream.
 */
public final class LoggingOutputStream
extends FilterOutputStream {
    public final LoggerStream handler;

    public LoggingOutputStream(OutputStream outputStream, Logger logger, int level) {
        super(outputStream);
        this.handler = new LoggerStream(logger, level);
    }

    @Override
    public final void close() throws IOException {
        // The logger stream closes first; if that throws, the wrapped stream stays open.
        this.handler.close();
        super.close();
    }

    @Override
    public final void write(int byteBuffer) throws IOException {
        this.out.write(byteBuffer);
        this.handler.write(byteBuffer);
    }

    @Override
    public final void write(byte[] buffer, int byteBuffer, int length) throws IOException {
        this.out.write(buffer, byteBuffer, length);
        this.handler.write(buffer, byteBuffer, length);
    }
}
