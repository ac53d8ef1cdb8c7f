package com.google.android.gms;

import java.io.IOException;

/**
 * An abstract mb base holding an optional rb built from a string. getType returns null when no
 * type string was given. Subclasses write the content through aUx, and AUx measures the length by
 * running that write.
 */
public abstract class prn implements mb {
    public final rb aUx;
    public long AUx;

    public prn(String mediaType) {
        rb mediaType2;
        if (mediaType == null) {
            mediaType2 = null;
        } else {
            mediaType2 = new rb(mediaType);
        }
        // -1 marks the length as not yet computed.
        this.AUx = -1L;
        this.aUx = mediaType2;
    }

    @Override
    public final long AUx() throws IOException {
        // The length is computed once by writing into a buffer and then cached; -1 means unknown.
        if (this.AUx == -1) {
            long length = -1;
            // When auX is false the stored length stays -1, which matches the unset marker, so the
            // check is repeated on every call.
            if (auX()) {
                z1 buffer = new z1(0);
                try {
                    aUx(buffer);
                } finally {
                    buffer.close();
                }
                // The finally block closes the buffer even when a write fails, but the exception
                // then skips caching and the length stays -1.
                length = buffer.AUx;
            }
            this.AUx = length;
        }
        return this.AUx;
    }

    @Override
    public boolean auX() {
        return true;
    }

    @Override
    public final String getType() {
        rb mediaType = this.aUx;
        if (mediaType == null) {
            return null;
        }
        return mediaType.aux();
    }
}
