/*
 * An i1 subclass holding a lock object, a volatile Handler field and a four-thread pool built with
 * v5(0), plus a helper that makes async Handlers.
 */
package com.google.android.gms;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class x5 extends i1 {
    public final Object nul = new Object();
    public volatile Handler nUl;
    public final ExecutorService Nul = Executors.newFixedThreadPool(4, new v5(0));

    // Creates an async handler; below API 28 through the hidden constructor, else a plain one
    public static Handler coM1(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return w5.aux(looper);
        }
        try {
            Constructor declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            // The arguments are the looper, no callback and async set to true.
            return (Handler) declaredConstructor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
