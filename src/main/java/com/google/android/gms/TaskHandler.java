/*
 * Handler whose behaviour depends on mode. In mode 0 it finishes background loads posted as
 * TaskResult messages, and any other mode uses Handler's default. When what is 1, it either passes
 * the result to the loader through dispatchOnLoadComplete or handles a cancelled task. For a
 * cancelled task it clears the loader's cancellingTask and calls executePendingTask. On both paths
 * the task's doneLatch is counted down in a finally block, and the task state then becomes 3.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

public class TaskHandler extends Handler {
    /**
     * Picks the handleMessage branch; only 0 has its own handling.
     */
    public final int mode;

    public TaskHandler(final Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        switch (mode) {
            case 3:
                Looper.getMainLooper();
                break;
            default:
                Looper.getMainLooper();
                break;
        }
    }

    /**
     * Handler.dispatchMessage offers each message to this Callback before handleMessage.
     */
    public TaskHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    public TaskHandler(final Looper looper, int mode, boolean async) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                final TaskResult accumulatedResult = (TaskResult) message.obj;
                switch (message.what) {
                    case 1:
                        final TaskRunner task = accumulatedResult.task;
                        // The load result is read from slot 0 of data.
                        final Object result = accumulatedResult.data[0];
                        if (task.cancelled.get()) {
                            // Cancelled: drop the task if it is still the one being cancelled
                            final CountDownLatch latch = task.doneLatch;
                            try {
                                final AsyncLoader pending = task.task;
                                // The restart runs only while this task is still the loader's
                                // cancellingTask, so a stale cancelled task leaves a newer one
                                // alone.
                                if (pending.cancellingTask == task) {
                                    SystemClock.uptimeMillis();
                                    pending.cancellingTask = null;
                                    pending.executePendingTask();
                                }
                            } finally {
                                // Counting down in finally wakes threads waiting on doneLatch even
                                // if the code above throws.
                                latch.countDown();
                            }
                        } else {
                            final CountDownLatch latch = task.doneLatch;
                            try {
                                task.task.dispatchOnLoadComplete(task, result);
                            } finally {
                                latch.countDown();
                            }
                        }
                        // Reached on both paths after the latch is counted down; an exception from
                        // the callbacks skips it, because it sits outside the finally.
                        task.state = 3;
                        break;
                    case 2:
                        final TaskRunner task1 = accumulatedResult.task;
                        break;
                }
                break;
            default:
                // Handler's default handleMessage does nothing, so non-zero modes rely on a
                // Callback, if one was given.
                super.handleMessage(message);
        }
    }
}
