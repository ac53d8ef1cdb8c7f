/*
 * IOException raised when writing to a flat byte array runs out of room, carrying the
 * IndexOutOfBoundsException as its cause.
 */
package com.google.android.gms;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String str, IndexOutOfBoundsException indexOutOfBoundsException) {
        // A non-empty detail is appended after the fixed text; an empty one leaves the message
        // ending in ": ", and a null detail throws from length().
        super(str.length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(str) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), indexOutOfBoundsException);
    }

    public OutOfSpaceException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }
}
