/*
 * Holds one value for a subscriber and emits it once, using its AtomicInteger state to coordinate
 * the value and the demand. onTime handles the demand side: state 0 moves to 2 to record the
 * request, and state 1 moves to 3 and emits the stored value.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicInteger;

public final class ValueSubscriber extends AtomicInteger implements TimeCallback {
    public Object value;
    public final Subscriber subscriber;

    public ValueSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Skips everything when the subscription is already cancelled, and skips onComplete when it is
     * cancelled during onNext. A throw from onNext is reported and prevents completion.
     */
    public static void emit(Subscriber subscriber, Object value) {
        if (!subscriber.subscription.cancelled) {
            try {
                subscriber.onNext(value);
            } catch (Throwable err) {
                BackpressureUtil.reportError(err, subscriber, value);
                return;
            }
            if (!subscriber.subscription.cancelled) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public final void onTime(long n) {
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        // A request of 0 changes nothing; negative requests are rejected above.
        if (n != 0) {
            // The loop repeats only when the CAS from 0 loses a race. In state 1 only the CAS
            // winner emits, and states 2 and 3 return at once, so the value goes out at most once.
            while (true) {
                int s = get();
                if (s == 0) {
                    if (compareAndSet(0, 2)) {
                        return;
                    }
                } else {
                    if (s == 1 && compareAndSet(1, 3)) {
                        emit(subscriber, this.value);
                    }
                    return;
                }
            }
        }
    }
}
