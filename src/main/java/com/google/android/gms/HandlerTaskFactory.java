/*
 * Creates tasks for one of two targets fixed by the constructor. A Looper sets kind 0 and wraps a
 * new Handler, so createTask returns a HandlerScheduler. A WorkQueue sets kind 1, so createTask
 * returns an ExecutorBase over it. Every call makes a new task over the same target.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;

public final class HandlerTaskFactory extends Constants {
    public final int kind;
    public final Object target;

    public HandlerTaskFactory(Looper looper) {
        this.kind = 0;
        this.target = new Handler(looper);
    }

    public HandlerTaskFactory(WorkQueue workQueue) {
        this.kind = 1;
        this.target = workQueue;
    }

    @Override // com.google.android.gms.Constants
    public final RequestWrapper createTask() {
        switch (kind) {
            case 0: {
                return new HandlerScheduler((Handler) this.target);
            }
            default: {
                return new ExecutorBase((WorkQueue) this.target);
            }
        }
    }
}
