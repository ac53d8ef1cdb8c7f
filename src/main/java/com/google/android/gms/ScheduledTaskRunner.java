/*
 * Holds a queue of pending tasks and, when given a time unit, a one-thread scheduler that runs a
 * UiActionRunnable for this runner at a fixed delay. The period is stored in nanoseconds. With a
 * null unit no executor or future is created and both fields stay null. stop cancels the repeating
 * job, shuts the pool down and disposes the guard, in that order.
 */
package com.google.android.gms;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ScheduledTaskRunner {
	public final ThreadFactory threadFactory;
	public final long periodNanos;
	public final ConcurrentLinkedQueue pendingTasks;
	public final DisposableGroup guard;
	public final ScheduledExecutorService executor;
	public final ScheduledFuture future;

	public ScheduledTaskRunner(WorkerThreadFactory factory, long period, TimeUnit timeUnit) {
		this.threadFactory = factory;
		// A null unit gives a period of 0 and turns scheduling off below; 60 SECONDS becomes
		// 60,000,000,000 ns.
		this.periodNanos = timeUnit != null ? timeUnit.toNanos(period) : 0L;
		this.pendingTasks = new ConcurrentLinkedQueue();
		this.guard = new DisposableGroup(0);
		ScheduledExecutorService scheduledExecutorService = null;
		ScheduledFuture<?> scheduleWithFixedDelay;
		if (timeUnit != null) {
			// Pool threads come from the given factory through WrappedThreadFactory, and the pool
			// is registered with ExecutorTracker.
			ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new WrappedThreadFactory(factory));
			ExecutorTracker.track(newScheduledThreadPool);
			scheduledExecutorService = newScheduledThreadPool;
			// The first run also waits one full period, and each later run starts a full period
			// after the previous one finishes.
			scheduleWithFixedDelay = newScheduledThreadPool.scheduleWithFixedDelay(new UiActionRunnable(4, this), this.periodNanos, this.periodNanos, TimeUnit.NANOSECONDS);
		} else {
			scheduleWithFixedDelay = null;
		}
		this.executor = scheduledExecutorService;
		this.future = scheduleWithFixedDelay;
	}

	public final void stop() {
		DisposableGroup guard = this.guard;
		try {
			Future future = this.future;
			if (future != null) {
				// cancel(true) may interrupt a run in progress, and shutdownNow then interrupts
				// and stops the pool's thread.
				future.cancel(true);
			}
			ExecutorService executorService = this.executor;
			if (executorService != null) {
				executorService.shutdownNow();
			}
		} finally {
			// Because this is in finally, the guard is disposed even if cancelling or shutdown
			// throws.
			guard.dispose();
		}
	}
}
