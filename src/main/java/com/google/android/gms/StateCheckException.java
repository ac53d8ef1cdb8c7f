/*
 * IllegalStateException subclass with message and message-plus-cause constructors; its ERROR_CODE
 * constant is set to 0 in a static initializer.
 */
package com.google.android.gms;

public final class StateCheckException extends IllegalStateException {
    public static final int ERROR_CODE;

    static {
        ERROR_CODE = 0;
    }

    public StateCheckException(String str) {
        super(str);
    }

    public StateCheckException(String str, Throwable th) {
        super(str, th);
    }
}
