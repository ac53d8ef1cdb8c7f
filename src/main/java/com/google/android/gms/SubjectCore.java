/*
 * Keeps a latest value, a terminal error and a copy-on-write array of subscriptions, and lets
 * observers join with replay. subscribe appends a subscription with compareAndSet, then snapshots
 * the current value and sequence under the read lock and hands any value to the new subscription.
 * remove drops one subscription the same way. When the array has been swapped for TERMINATED, new
 * subscribers get the stored error outcome immediately instead of joining.
 */
package com.google.android.gms;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SubjectCore {
    public static final Object[] EMPTY_VALUES = new Object[0];
    public static final Q0[] EMPTY_SUBSCRIPTIONS = new Q0[0];
    /**
     * A separate empty array from EMPTY_SUBSCRIPTIONS; the code compares them by identity, so only
     * this instance marks the terminated state.
     */
    public static final Q0[] TERMINATED = new Q0[0];

    /**
     * Published arrays are never changed in place; subscribe and remove build a new array and swap
     * it in with compareAndSet.
     */
    public final AtomicReference<Q0[]> subscribers;
    public final AtomicReference<Object> value;
    public final AtomicReference<Throwable> error;
    public final Lock readLock;
    public final Lock writeLock;
    /**
     * Read together with value under readLock, so a subscription records the sequence that matches
     * its snapshot.
     */
    public long sequence;


    public SubjectCore() {
        final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = ((ReadWriteLock) lock).readLock();
        this.writeLock = ((ReadWriteLock) lock).writeLock();
        this.subscribers = new AtomicReference<>((SubjectCore.EMPTY_SUBSCRIPTIONS));
        this.value = new AtomicReference<>();
        this.error = new AtomicReference<>();
    }

    /**
     * The observer is attached to the subscription before the subscription joins the array; if the
     * observer already has one attached, the new subscription gets aux() and an m6 with the
     * message is passed to Kl.NUL.
     */
    public final void subscribe(Fg observer) {
        final Q0 subscription = new Q0(observer, this);
        if(observer.AUx != null){
            subscription.aux();
            Kl.NUL(new m6("Disposable already set!"));
        }else {
            observer.AUx = subscription;
            P5.aUx(observer.aUx, observer);
        }
        final AtomicReference<Q0[]> subscribers = this.subscribers;
        while (true) {
            final Q0[] array = subscribers.get();
            // After termination no subscription is added; the stored error is compared with W6.aux
            // to choose between observer.Aux() and observer.aUx(throwable).
            if (array == SubjectCore.TERMINATED) {
                final Throwable throwable = this.error.get();
                if (throwable == W6.aux) {
                    observer.Aux();
                }
                else {
                    observer.aUx(throwable);
                }
                return;
            }
            // Appends to a copy, e.g. two subscriptions become a new array of three with the
            // newcomer last.
            final int length = array.length;
            final Q0[] array2 = new Q0[length + 1];
            System.arraycopy(array, 0, array2, 0, length);
            array2[length] = subscription;
            // compareAndSet fails only if another thread swapped the array; the loop then falls
            // back to the outer loop, which rereads the array and checks TERMINATED again.
            do {
                if (subscribers.compareAndSet(array, array2)) {
                    // A subscription whose con flag was set while it was being added is taken
                    // straight back out.
                    if (subscription.con) {
                        remove(subscription);
                        return;
                    }
                    if (!subscription.con) {
                        Object o;
                        boolean hasValue;
                        synchronized (subscription) {
                            if (subscription.con) {
                                return;
                            }
                            // auX marks that the first snapshot is done, so a second pass never
                            // replays the value twice.
                            if (subscription.auX) {
                                return;
                            }
                            // snapshot the current value under the read lock
                            final SubjectCore subjectCore = subscription.AUx;
                            final Lock readLock = subjectCore.readLock;
                            readLock.lock();
                            // Sequence and value are read under one read-lock hold so they belong
                            // to the same state.
                            subscription.Con = subjectCore.sequence;
                            o = subjectCore.value.get();
                            readLock.unlock();
                            hasValue = (o != null);
                            subscription.AuX = hasValue;
                            subscription.auX = true;
                        }
                        // A null value means nothing to replay; if aUx(o) returns false the
                        // subscription gets Aux().
                        if (hasValue && !subscription.aUx(o)) {
                            subscription.Aux();
                        }
                    }
                    return;
                }
            } while (subscribers.get() == array);
        }
    }

    /**
     * Removes by identity; an empty array, which includes TERMINATED, or a subscription not
     * present returns without change, so a terminated subject stays terminated.
     */
    public final void remove(Q0 subscription) {
        while (true) {
            final AtomicReference<Q0[]> subscribers = this.subscribers;
            final Q0[] array = subscribers.get();
            final int length = array.length;
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (array[i] == subscription) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            Q0[] subscribers2;
            // The last subscription maps to the shared empty array; otherwise, e.g. length 3 and
            // index 1, element 0 is copied and then element 2 moves into slot 1.
            if (length == 1) {
                subscribers2 = SubjectCore.EMPTY_SUBSCRIPTIONS;
            }
            else {
                subscribers2 = new Q0[length - 1];
                System.arraycopy(array, 0, subscribers2, 0, index);
                System.arraycopy(array, index + 1, subscribers2, index, length - index - 1);
            }
            // On a lost race the outer loop searches the newly published array again.
            do {
                if (subscribers.compareAndSet(array, subscribers2)) {
                    return;
                }
            } while (subscribers.get() == array);
        }
    }
}
