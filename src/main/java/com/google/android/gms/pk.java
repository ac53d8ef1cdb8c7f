/*
 * Holds the settings taken from an ok builder in final fields. The constructor reads the builder's
 * Method, two strings, ua, Ne, three flags and a Qo array, and casts the builder's aux.aUx to Ab.
 */
package com.google.android.gms;

import java.lang.reflect.Method;

public final class pk {
    public final Method aux;
    public final Ab Aux;
    public final String aUx;
    public final String AUx;
    public final ua auX;
    public final Ne AuX;
    public final boolean aUX;
    public final boolean AUX;
    public final boolean con;
    public final Qo[] Con;

    public pk(ok builder) {
        this.aux = builder.Aux;
        this.Aux = (Ab) builder.aux.aUx;
        this.aUx = builder.CoN;
        this.AUx = builder.Nul;
        this.auX = builder.nUl;
        this.AuX = builder.NUl;
        this.aUX = builder.cON;
        this.AUX = builder.CON;
        this.con = builder.nul;
        this.Con = builder.NuL;
    }
}
