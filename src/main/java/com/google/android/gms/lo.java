package com.google.android.gms;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Builds a new wp on every get call, pulling each dependency from its own provider field and
 * adding fresh xi and wi instances built with 14.
 */
public final class lo implements r7 {
    public Object AUX;
    public Object AUx;
    public Object AuX;
    public Object aUX;
    public Object aUx;
    public Object auX;
    public Object con;

    @Override
    public Object get() {
        // Every field must be set before get is called, since an unset one fails when get is
        // called on it.
        return new wp(
                (Context) ((Pi) this.aUx).get(),
                (of) ((Pi) this.AUx).get(),
                (U6) ((Pi) this.auX).get(),
                (uc) ((h) this.AuX).get(),
                (Executor) ((Pi) this.aUX).get(),
                (En) ((Pi) this.AUX).get(),
                new xi(
                        14),
                new wi(
                        14),
                (U2) ((Pi) this.con).get()
        );
    }
}
