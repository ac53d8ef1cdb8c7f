/*
 * Sends exceptions to Sentry on RxJava's io scheduler. The constructor builds one Observable that
 * emits the application context. Each reportError call subscribes to it again, so every capture
 * runs on an io thread rather than the caller's thread.
 */
package com.google.android.gms;

import android.content.Context;

import io.sentry.Sentry;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ErrorReporter {
    public final Context appContext;
    public final Observable pipeline;

    public ErrorReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.pipeline = Observable.just(this.appContext)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public final void reportError(final Exception obj) {
        this.pipeline.subscribe(new Action1() {
            @Override
            public void call(Object context) {
                Sentry.captureException(obj);
            }
        });
    }
}
