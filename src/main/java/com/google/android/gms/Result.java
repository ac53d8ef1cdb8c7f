/*
 * Holds an optional throwable and two shared instances, SUCCESS and FAILURE, which the static
 * block creates unless DebugFlags.enabled is set, in which case both stay null.
 */
package com.google.android.gms;

public final class Result {
    public static Result FAILURE;
    public static Result SUCCESS;
    public final Throwable exception;

    public Result(boolean bl, Throwable throwable) {
        this.exception = throwable;
    }

    static {
        if (DebugFlags.enabled) {
            FAILURE = null;
            SUCCESS = null;
        } else {
            SUCCESS = new Result(false, null);
            FAILURE = new Result(true, null);
        }
    }
}
