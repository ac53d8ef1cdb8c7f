/*
 * Exposes the first length bytes of an array as content of the given type. Each getInputStream
 * call opens a new stream over bytes 0 to length-1, so the content can be read again and
 * isRepeatable returns true.
 */
package com.google.android.gms;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ByteArraySource extends InputStreamContent {
    public final byte[] data;
    public final int length;

    public ByteArraySource(int length, String type, byte[] bytes) {
        super(type);
        if (bytes != null) {
            this.data = bytes;
            // Length must lie in 0..bytes.length; for example, length 5 on a 3-byte array fails
            // the check.
            Checks.checkArgument(length >= 0 && length <= bytes.length, "offset %s, length %s, array length %s", Integer.valueOf(0), Integer.valueOf(length), Integer.valueOf(bytes.length));
            this.length = length;
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final long getContentLength() {
        return (long) this.length;
    }

    @Override
    public final void setContentType(String contentType) {
        this.type = contentType;
    }

    @Override
    public final boolean isRepeatable() {
        return true;
    }

    @Override
    public final InputStream getInputStream() {
        return new ByteArrayInputStream(this.data, 0, 0 + this.length);
    }
}
