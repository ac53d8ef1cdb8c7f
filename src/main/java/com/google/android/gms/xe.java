/*
 * Schedules runnables on an Android Handler and cancels them as a group. Each message carries this
 * worker as its obj token. Aux therefore sets the volatile auX flag first and then drops all
 * pending work with one removeCallbacksAndMessages call.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class xe extends pl {
    public final Handler aUx;
    public volatile boolean auX;
    public final Nk AUx;

    public xe(Handler handler) {
        this.aUx = handler;
        // Installs the shared default instance if none is set yet
        AtomicReference clockRef = Mk.Aux.aux;
        if (clockRef.get() == null) {
            AtomicReference localClockRef = clockRef;
            // The loop ends once this thread's compareAndSet wins or another thread has stored a
            // value, so every instance reads the same Nk.
            while (!localClockRef.compareAndSet(null, Nk.aux) && localClockRef.get() == null) {
            }
        }
        this.AUx = (Nk) clockRef.get();
    }

    @Override
    public on AUx(Com4 request) {
        return auX(request, 0L, TimeUnit.MILLISECONDS);
    }

    @Override
    public on auX(Com4 request, long delay, TimeUnit unit) {
        TimeUnit delayUnit = unit;
        qn disposableContainer = i1.cOn;
        if (auX) {
            return disposableContainer;
        }
        AUx.getClass();
        ye request2 = new ye(request, aUx);
        Message message = Message.obtain(aUx, request2);
        // The obj token is what lets removeCallbacksAndMessages(this) in Aux find this message.
        message.obj = this;
        aUx.sendMessageDelayed(message, delayUnit.toMillis(delay));
        // The flag is rechecked after sending because Aux may run on another thread between the
        // first check and the send. In that case the just-sent callback is removed and the shared
        // disposed result is returned.
        if (auX) {
            aUx.removeCallbacks(request2);
            return disposableContainer;
        }
        return request2;
    }

    @Override
    public void Aux() {
        auX = true;
        aUx.removeCallbacksAndMessages(this);
    }

    @Override
    public boolean aux() {
        return auX;
    }
}
