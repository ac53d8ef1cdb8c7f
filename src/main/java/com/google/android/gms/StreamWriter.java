/*
 * Callback that writes its content to the given output stream and may throw IOException.
 */
package com.google.android.gms;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {
    void writeTo(OutputStream out) throws IOException;
}
