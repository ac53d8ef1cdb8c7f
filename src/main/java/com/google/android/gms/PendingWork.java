package com.google.android.gms;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;

/**
 * Work queued for one activity in App.eventBus.workByActivity (such as the upgrade purchase),
 * run by BaseThemedActivity.startUpgrade; its subscriptions end with the activity.
 */
public final class PendingWork {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final Single task;

    public PendingWork(Single task) {
        this.task = task;
    }

    /** Ends the work: its subscriptions are released once it has a result or failed. */
    public static final class Completion implements BiConsumer<Object, Throwable> {
        public final PendingWork work;

        public Completion(PendingWork work) {
            this.work = work;
        }

        @Override
        public void accept(Object result, Throwable error) {
            work.disposables.clear();
        }
    }
}
