package com.google.android.gms;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Emits the items of an array on demand; the outstanding request count is held in this AtomicLong.
 */
public final class ArraySource extends AtomicLong implements TimeCallback {

    public final ItemReceiver subscriber;

    public final Object[] items;

    public int index;


    public ArraySource(ItemReceiver subscriber, Object[] items) {
        this.subscriber = subscriber;
        this.items = items;
    }

    /**
     * A negative request throws, and a request of zero does nothing.
     */
    @Override
    public final void onTime(long value) {
        long n = value;
        if (value < 0L) {
            throw new IllegalArgumentException("n >= 0 required but it was " + value);
        } else {
            // Long.MAX_VALUE means unbounded. Every item is emitted without counting, with
            // cancellation checked before each item and before completion.
            if (n == Long.MAX_VALUE) {
                if (BackpressureUtil.addRequested(this, value) == 0L) {
                    ItemReceiver subscriber = this.subscriber;
                    Object[] items = this.items;
                    Object[] objects = items;
                    int length = items.length;
                    int i = 0;

                    Object item;
                    for (; i != length; ++i) {
                        if (subscriber.state.cancelled) {
                            return;
                        }

                        item = objects[i];
                        subscriber.onNext(item);
                    }

                    if (subscriber.state.cancelled) {
                        return;
                    }

                    subscriber.onComplete();
                    return;
                }
            } else if (value != 0L && BackpressureUtil.addRequested(this, value) == 0L) {
                ItemReceiver subscriber = this.subscriber;
                Object[] items = this.items;
                Object[] objects = items;
                int length = items.length;
                int idx = this.index;
                long emitted = 0L;

                Object obj;
                while (true) {
                    if (n != 0L && idx != length) {
                        if (subscriber.state.cancelled) {
                            return;
                        }

                        obj = objects[idx];
                        subscriber.onNext(obj);
                        ++idx;
                        // Completion follows the last item at once, without waiting for further
                        // requests.
                        if (idx == length) {
                            if (!subscriber.state.cancelled) {
                                subscriber.onComplete();
                            }

                            return;
                        }

                        // emitted counts downward, so addAndGet(emitted) subtracts what was
                        // delivered.
                        --n;
                        --emitted;
                        continue;
                    }

                    // The count is re-read to catch requests added meanwhile. For example, a
                    // request of 3 fully delivered gives emitted -3 and get() 3, so n is 0.
                    // addAndGet(-3) then leaves 0 and the method returns, with index saved for the
                    // next request.
                    n = this.get() + emitted;
                    if (n == 0L) {
                        this.index = idx;
                        n = this.addAndGet(emitted);
                        if (n == 0L) {
                            return;
                        }

                        emitted = 0L;
                    }
                }
            }

        }
    }
}
