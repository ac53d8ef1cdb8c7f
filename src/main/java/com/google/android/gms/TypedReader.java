/*
 * Extends StreamWriter with reading a long, checking for more input and reporting a type string.
 */
package com.google.android.gms;

import java.io.IOException;

public interface TypedReader extends StreamWriter {
    long readLong() throws IOException;

    boolean hasMore();

    String getType();
}
