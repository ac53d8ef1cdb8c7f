/*
 * Writer that collects characters into a buffer, treats each newline as the end of a line and
 * discards that line. Flush and close end a pending partial line the same way.
 */
package com.google.android.gms;

import java.io.Writer;

public final class LineBufferWriter extends Writer {
    public final StringBuilder buffer;

    public LineBufferWriter() {
        this.buffer = new StringBuilder(128);
    }

    // a completed line is built and then discarded
    public final void flushLine() {
        // An empty buffer is skipped, so back-to-back newlines do no work; for example, writing
        // "ab\n\ncd" empties the buffer at the first newline and leaves "cd" pending.
        if (this.buffer.length() > 0) {
            this.buffer.toString();
            this.buffer.delete(0, this.buffer.length());
        }
    }

    public final void close() {
        flushLine();
    }

    public final void flush() {
        flushLine();
    }

    /**
     * off and off+len must lie inside cbuf, or the indexing throws ArrayIndexOutOfBoundsException;
     * '\r' is not special and is kept in the line.
     */
    public final void write(char[] cbuf, int off, int len) {
        int i = 0;
        while (i < len) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                this.buffer.append(c);
            }
            i++;
        }
    }
}
