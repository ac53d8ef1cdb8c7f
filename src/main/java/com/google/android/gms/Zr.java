/*
 * Handler on the calling thread's looper, or the main looper when that thread has none. Message 1
 * makes it check status through F9. For certain status codes, F9 then receives a PendingIntent
 * wrapping the intent F9 returned. Only the application context is kept.
 */
package com.google.android.gms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Zr extends uf {

    public final F9 aUx;

    public final Context Aux;

    public Zr(F9 availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 1);
        this.aUx = availability;
        this.Aux = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            io.sentry.android.core.COm1.CON("GoogleApiAvailability", "Don't know how to handle this message: " + what);
        } else {
            Context context = this.Aux;
            int status = this.aUx.Aux(context, G9.aux);
            AtomicBoolean atomicBoolean = U9.aux;
            // Only statuses 1, 2, 3 and 9 reach F9.AuX; when no intent is returned, it is still
            // called with a null PendingIntent.
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                F9 availability = this.aUx;
                Intent intent = availability.aux(status, context, "n");
                availability.AuX(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, Vt.aux | 134217728));
            }
        }
    }
}
