/*
 * Singleton consumer that completes each Subscriber passed to it; observable is built from this
 * consumer.
 */
package com.google.android.gms;

public enum CompleteConsumer implements ObjectConsumer {
    INSTANCE;

    /**
     * Enum constants are set up before other static fields, so INSTANCE is never null here.
     */
    public final static Observable observable = Observable.create(INSTANCE);

    @Override
    public void accept(Object obj) {
        Subscriber u = (Subscriber) obj;
        u.onCompleted();
    }
}
