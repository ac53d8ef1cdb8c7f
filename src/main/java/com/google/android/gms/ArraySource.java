/*
 * Serves array elements to an ItemReceiver as demand arrives through onTime. Requests accumulate
 * through BackpressureUtil.addRequested, and only the call that gets 0 back runs the emit loop;
 * index remembers where a bounded loop stopped. A Long.MAX_VALUE request drains the rest without
 * counting, while a smaller one sends at most that many items and then subtracts them from the
 * count. The receiver's cancelled flag is checked before each item, and onComplete follows the
 * last item unless cancelled. The nested helper assembles the observable category query for one
 * account.
 */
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

    @Override
    public final void onTime(long value) {
        long n = value;
        // Negative requests are rejected; a request of 0 is skipped by the bounded branch below.
        if (value < 0L) {
            throw new IllegalArgumentException("n >= 0 required but it was " + value);
        } else {
            // On the unbounded path index is never updated, because the loop either sends every
            // remaining item or stops on cancellation.
            if (n == Long.MAX_VALUE) {
                if (BackpressureUtil.addRequested(this, value) == 0L) {
                    ItemReceiver subscriber = this.subscriber;
                    Object[] items = this.items;
                    Object[] objects = items;
                    int length = items.length;
                    int i = this.index;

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
                // emitted counts down, so adding it to the stored count subtracts what this pass
                // sent.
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
                        // After the last element the loop completes and returns without touching
                        // the count.
                        if (idx == length) {
                            if (!subscriber.state.cancelled) {
                                subscriber.onComplete();
                            }

                            return;
                        }

                        --n;
                        --emitted;
                        continue;
                    }

                    // Example: a request of 3 with index 0 and 5 items sends 3 and leaves emitted
                    // at -3. get() returns 3, so n is 0, index becomes 3, addAndGet(-3) returns 0
                    // and the loop exits. A request added meanwhile leaves n nonzero, and the loop
                    // goes on.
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

    // Moved from TransactionQueries.observeCategories (SqlBrite 1 createQuery and its RxJava 1 operators, inlined there).
    static final class ObserveCategoriesInlined {
    /**
     * Builds the stream of visible categories for one account, ordered by sort and then by name.
     */
    public static Eg observeCategories(BaseContext baseContext, String accountId) {
        Context applicationContext = baseContext.getApplicationContext();
        AppDatabase appDatabase = AppDatabase.getInstance(applicationContext);
        appDatabase.ensureOpen();
        n1 daoSession = appDatabase.daoSession;
        String sql = vf.nUl("SELECT * FROM category WHERE visible = 1 AND accountId = ? AND ", "1=1", " ORDER BY sort ASC ,name ASC");
        String[] args = {accountId};
        fp tableFilter = new fp(13);
        // Creating the query is refused while the thread-local at daoSession.AuX holds a value,
        // which the message ties to an open transaction.
        if (((ThreadLocal) daoSession.AuX).get() != null) {
            throw new IllegalStateException("Cannot create observable query in transaction. Use query() for a query inside a transaction.");
        }
        m1 query = new m1(daoSession, tableFilter, sql, args);
        R0 triggers = (R0) daoSession.aUX;
        Eg triggered = Eg.Con(new ih(0, triggers, tableFilter)).Aux(query);
        vh scheduler = Kl.cON;
        Eg scheduled = triggered.aux(scheduler);
        // The sources array has the ll wrapping the query first and the scheduled trigger stream
        // second.
        Object[] sources = {new ll(query), scheduled};
        Eg combined = Eg.Con(new kh(0, sources));
        Eg concatenated;
        if (combined instanceof ll) {
            ll single = (ll) combined;
            concatenated = Eg.Con(new kh(1, single));
        } else {
            concatenated = Eg.Con(new l1(combined, 1));
        }
        Eg transformed = concatenated.aUx((ac) daoSession.con);
        Eg observed = transformed.aux(scheduler);
        k1 transactionGuard = (k1) daoSession.AUX;
        Eg guarded = observed.aux(new qh(transactionGuard));
        // The final stream maps its results with CategoryListMapper for this application context
        // and account.
        return new Xi(new l1(guarded, 0)).Aux(new CategoryListMapper(applicationContext, accountId, 5, false));
    }
    }
}
