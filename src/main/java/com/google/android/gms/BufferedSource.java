/*
 * Closeable source exposing a timeout and a bulk read into a ProtocolWriter.
 */
package com.google.android.gms;

import java.io.Closeable;

public interface BufferedSource extends Closeable {
    ReadTimeout getTimeout();

    long readInto(ProtocolWriter sink, long byteCount);
}
