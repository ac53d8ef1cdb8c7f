/*
 * Holds four settings; the no-argument constructor fills them with null, io.sentry.LPT2.AUTO,
 * false and the string "manual".
 */
package com.google.android.gms;

import java.io.Serializable;

public class W0
{
    public Object Aux;
    public Serializable aUx;
    public boolean aux;
    public Serializable AUx;

    public W0() {
        this.Aux = null;
        this.aUx = io.sentry.LPT2.AUTO;
        this.aux = false;
        this.AUx = "manual";
    }

    // Leaves every field at its default value.
    public W0(final int ignored) {
    }
}
