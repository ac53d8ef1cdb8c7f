package com.google.android.gms;

import java.util.concurrent.TimeUnit;

/**
 * Declares two methods that take a Com4 and return an on, one with a timeout and TimeUnit.
 */
public abstract class pl implements on {
    public abstract on AUx(Com4 request);

    public abstract on auX(Com4 request, long timeout, TimeUnit unit);
}
