/*
 * Unchecked exception that carries a message and, optionally, an underlying cause.
 */
package com.google.android.gms;

public final class B6 extends RuntimeException {
    public B6(String message) {
        super(message);
    }

    public B6(String message, Throwable cause) {
        super(message, cause);
    }
}
