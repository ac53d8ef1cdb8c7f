/*
 * Handler that moves queued envelopes onto a looper thread in batches. enqueue can be called from
 * any thread: it stores an envelope and posts a wake-up message only when none is outstanding.
 * handleMessage drains the queue and passes each envelope to the dispatcher. The scheduled flag,
 * guarded by this, records whether a message is pending, so a burst of enqueue calls costs a
 * single message. Draining stops after a time budget and reposts itself, which lets other looper
 * work run in between.
 */
package com.google.android.gms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public final class MessageQueueHandler extends Handler {
    public final int batchMillis;
    public final Dispatcher dispatcher;
    public final CategoryMapper queue;
    public boolean scheduled;

    public MessageQueueHandler(Dispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
        this.batchMillis = 10;
        this.queue = new CategoryMapper(4, false);
    }

    public final void enqueue(Registration registration, Object event) {
        Envelope envelope = Envelope.obtain(registration, event);
        synchronized (this) {
            this.queue.enqueue(envelope);
            if (!this.scheduled) {
                this.scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new HandlerException("Could not send handler message", 2);
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            // dispatch for at most batchMillis, then hand the looper back and continue in a new message
            do {
                // The first poll runs without the lock. On null, the queue is polled again under
                // the lock, so an envelope enqueued concurrently is not stranded when scheduled is
                // cleared.
                Envelope pendingPost = this.queue.poll();
                if (pendingPost == null) {
                    synchronized (this) {
                        pendingPost = this.queue.poll();
                        if (pendingPost == null) {
                            this.scheduled = false;
                            rescheduled = this.scheduled;
                            return;
                        }
                    }
                }
                this.dispatcher.dispatch(pendingPost);
            } while (SystemClock.uptimeMillis() - started < ((long) this.batchMillis));
            // For example, with batchMillis 10, dispatching that began at uptime 1000 and reads
            // 1010 leaves the loop, and a fresh message continues the drain.
            if (sendMessage(obtainMessage())) {
                this.scheduled = true;
                rescheduled = this.scheduled;
                return;
            }
            throw new HandlerException("Could not send handler message", 2);
        } finally {
            // scheduled is taken from the local flag, which starts false. If dispatch throws,
            // scheduled ends up false, and the next enqueue posts a new message.
            this.scheduled = rescheduled;
        }
    }
}
