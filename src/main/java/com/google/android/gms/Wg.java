/*
 * Unchecked exception passing its message and cause straight to RuntimeException.
 */
package com.google.android.gms;

public final class Wg extends RuntimeException
{
    public Wg(final String s, final Throwable t) {
        super(s, t);
    }
}
