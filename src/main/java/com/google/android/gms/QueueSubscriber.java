/*
 * Buffers upstream values in a bounded array queue and hands them to actual from a worker task, so
 * delivery never runs concurrently. onNext, onCompleted and onError enqueue a value or flag
 * termination, then call drain, which schedules call() only when the wip counter leaves zero.
 * call() emits while demand remains and replenishes upstream in batches. The nested combine-latest
 * coordinator keeps the newest value from each source and queues a snapshot once all of them have
 * one. It then turns each snapshot into a TimeSpanSummary as demand allows.
 */
package com.google.android.gms;

import java.util.AbstractQueue;
import java.util.Arrays;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueSubscriber extends Subscriber implements Action {
   public final Subscriber actual;
   public long emitted;
   public volatile boolean done;
   public Throwable error;
   public final int limit;
   public final AbstractQueue<Object> queue;
   public final AtomicLong requested = new AtomicLong();
   public final RequestWrapper trampoline;
   public final AtomicLong wip = new AtomicLong();

   public QueueSubscriber(Constants constants, Subscriber actual, int bufferSize) {
      this.actual = actual;
      this.trampoline = constants.createWorker();
      if(bufferSize <= 0) {
         bufferSize = QueueDefaults.bufferSize;
      }

      // Upstream is replenished after three quarters of the buffer is consumed: bufferSize 128
      // gives limit 96.
      this.limit = bufferSize - (bufferSize >> 2);
      // Uses UnsafeArrayQueue when UnsafeSupport has an instance and is not disabled, otherwise
      // AtomicArrayQueue, each sized by bufferSize.
      if(UnsafeSupport.unsafe != null && !UnsafeSupport.disabled) {
         this.queue = new UnsafeArrayQueue(bufferSize);
      } else {
         this.queue = new AtomicArrayQueue(bufferSize);
      }

      // Initial upstream demand equals the buffer size, so upstream may fill the queue once before
      // replenishment.
      this.request((long)bufferSize);
   }

   public final boolean checkTerminated(boolean isDone, boolean isEmpty, Subscriber child, AbstractQueue<?> pending) {
      if(child.subscriptions.unsubscribed) {
         pending.clear();
         return true;
      }
      // An error wins over buffered values, which are discarded; completion waits until the queue
      // is empty. In both cases the worker is released even if the child throws.
      if(isDone) {
         Throwable failure = this.error;
         if(failure != null) {
            pending.clear();
            try {
               child.onError(failure);
            } finally {
               this.trampoline.unsubscribe();
            }
            return true;
         }
         if(isEmpty) {
            try {
               child.onCompleted();
            } finally {
               this.trampoline.unsubscribe();
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final void onCompleted() {
      if(!this.subscriptions.unsubscribed && !this.done) {
         this.done = true;
         this.drain();
      }

   }

   @Override
   public final void call() {
      long emittedCount = this.emitted;
      AbstractQueue<Object> pending = this.queue;
      Subscriber child = this.actual;
      // missed counts drain requests. Each pass subtracts what it handled from wip and loops again
      // if more arrived in the meantime.
      long missed = 1L;

      do {
         long requestedCount = this.requested.get();
         while(requestedCount != emittedCount) {
            // done is read before polling, so a value offered just before completion is not
            // mistaken for an empty, finished queue.
            boolean isDone = this.done;
            Object value = pending.poll();
            boolean isEmpty;
            if(value == null) {
               isEmpty = true;
            } else {
               isEmpty = false;
            }

            if(this.checkTerminated(isDone, isEmpty, child, pending)) {
               return;
            }

            if(isEmpty) {
               break;
            }

            // Null values travel as NullMarker.VALUE because a null poll means the queue is empty.
            if(value == NullMarker.VALUE) {
               value = null;
            }

            child.onNext(value);
            emittedCount += 1L;
            // After limit emissions, the count goes to BackpressureUtil.produced, whose result
            // becomes the demand compared against. The same amount is requested from upstream, and
            // counting restarts at zero.
            if(emittedCount == this.limit) {
               requestedCount = BackpressureUtil.produced(this.requested, emittedCount);
               this.request(emittedCount);
               emittedCount = 0L;
            }
         }

         if(requestedCount == emittedCount && this.checkTerminated(this.done, pending.isEmpty(), child, pending)) {
            return;
         }

         this.emitted = emittedCount;
         missed = this.wip.addAndGet(-missed);
      } while(missed != 0L);
   }

   @Override
   public final void onNext(Object value) {
      if(!this.subscriptions.unsubscribed && !this.done) {
         // A full queue means upstream sent more than was requested; it is reported as
         // QueueOverflowException.
         if(!this.queue.offer(value == null ? NullMarker.VALUE : value)) {
            this.onError(new QueueOverflowException());
            return;
         }
         this.drain();
      }

   }

   public final void drain() {
      // Only the caller that raises wip from zero schedules the worker; the others just bump the
      // count for call() to notice.
      if(this.wip.getAndIncrement() == 0L) {
         this.trampoline.schedule(this);
      }

   }

   @Override
   public final void onError(Throwable failure) {
      if(!this.subscriptions.unsubscribed && !this.done) {
         this.error = failure;
         this.done = true;
         this.drain();
         return;
      }
      // Errors arriving after termination or unsubscription cannot reach actual, so they go to
      // ErrorHooks instead.
      ErrorHooks.onError(failure);
   }

// Moved verbatim from gms/CombineLatestSubscriber.java (RxJava 1 CombineLatest coordinator; its app
// combiner is gms/Km). It needs: android.util.Pair, at.markushi.expensemanager.model.data.TimeSpanSummary, at.markushi.expensemanager.util.cycle.Cycle, at.markushi.expensemanager.view.main.history.HistoryFilterActivity, at.markushi.expensemanager.view.main.statistics.StatisticsFragment, java.util.Arrays, java.util.Queue, java.util.concurrent.atomic.AtomicInteger, java.util.concurrent.atomic.AtomicLong, java.util.concurrent.atomic.AtomicReference
static final class CombineLatestSubscriber extends AtomicInteger implements TimeCallback, Cancellable {
    public static final Object SENTINEL = new Object();
    public final CombinerFunction combiner;
    public final int bufferSize;
    public final Subscriber downstream;
    public final AtomicReference error;
    public int filledCount;
    /**
     * finished records upstream termination. done records cancellation or a fatal error, and it is
     * what isCancelled reports.
     */
    public volatile boolean finished;
    public final ChunkedSpscQueue queue;
    public int nullCount;
    public volatile boolean done;
    public final AtomicLong requested;
    public final Object[] values;
    public final Slot[] subscribers;

    public CombineLatestSubscriber(Subscriber s, CombinerFunction combiner, int size, int bufferSize) {
        this.downstream = s;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.values = new Object[size];
        // Fill the values array with a sentinel object, indicating
        // that no value was ever observed since the last emission.
        Arrays.fill(this.values, SENTINEL);
        this.subscribers = new Slot[size];

        this.queue = new ChunkedSpscQueue(bufferSize);

        this.requested = new AtomicLong();
        this.error = new AtomicReference();

    }

    @Override
    public final void onTime(long l) {
        // Negative amounts are rejected and zero is ignored. Positive amounts go to
        // BackpressureUtil.add on requested and trigger a drain.
        if (l < 0) {
            throw new IllegalArgumentException("n >= required but it was " + l);
        } else if (l != 0) {
        	BackpressureUtil.add(this.requested, l);
            this.drain();
        }
    }

    @Override
    public final void cancel() {
        if (this.done)
            return;

        this.done = true;

        // If a drain is running, it will see done and cancel; otherwise the queue and sources are
        // cleared here.
        if (this.getAndIncrement() == 0) {
            this.cancelAll(this.queue);
        }
    }

    public final boolean checkTerminated(boolean done, boolean empty, Subscriber a, Queue q) {
        // Cancellation takes precedence. An error is delivered as soon as the sources finish, even
        // with rows still queued, while completion waits until the queue is empty.
        if (this.done) {
            this.cancelAll(q);
            return true;
        } else if (done) {
            Throwable e = (Throwable)this.error.get();
            if (e != null) {
                this.cancelAll(q);

                a.onError(e);
                return true;
            } else if (empty) {
                a.onComplete();
                return true;
            }
        }
        return false;
    }

    public final void drain() {
        if (this.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;

        ChunkedSpscQueue q = this.queue;
        Subscriber a = this.downstream;
        AtomicLong rq = this.requested;

        for (;;) {
            if (checkTerminated(this.finished, q.isEmpty(), a, q)) {
                return;
            }

            long r = rq.get();
            long e = 0L;

            while (e != r) {
                boolean d = this.finished;
                // Each queued event is two entries, the source slot followed by the values
                // snapshot. peek leaves the slot in place until termination has been checked.
                Slot t = (Slot)q.peek();

                boolean empty = t == null;

                if (checkTerminated(d, empty, a, q)) {
                    return;
                }

                if (empty) {
                    break;
                }

                q.poll();
                Object[] array = (Object[])q.poll();

                if (array == null) {
                    this.done = true;
                    this.cancelAll(q);

                    a.onError(new IllegalStateException("Broken queue?! Sender received but not the array.") );
                    return;
                }

                TimeSpanSummary interval;

                try {
                	CombinerFunction conveyor = this.combiner;
                	// The combiner takes exactly two values, a Cycle and a
                	// HistoryFilterActivity.Filter. The filter becomes a selection string, and the
                	// fragment's statistics range and cycle give the day range for the summary.
                	if (array.length != 2) {
                		throw new IllegalArgumentException("Func2 expecting 2 arguments.");
                	}
                    final StatisticsSummaryFunction summaryFunction = (StatisticsSummaryFunction) conveyor.function;
                	Object p1 = array[0];
                	Object p2 = array[1];

                	Cycle c = (Cycle)p1;
                	HistoryFilterActivity.Filter f = (HistoryFilterActivity.Filter)p2;
                	
                	String selection = TransactionQueries.buildFilterSelection(f);
                	Pair p = TransactionQueries.queryDayRange(summaryFunction.fragment.statisticsRange, summaryFunction.fragment.statisticsCycle);
                	interval = TransactionQueries.buildTimeSpanSummary(summaryFunction.fragment.getQueryContext(), p, summaryFunction.fragment.statisticsCycle, selection, c);
                } catch (Throwable ex) {
                    this.done = true;
                    this.cancelAll(q);

                    a.onError(ex);
                    return;
                }
                a.onNext(interval);
                // The source is asked for its next value only after its row has been emitted, so a
                // source whose value was queued waits until that row is delivered.
                t.request(1L);

                e++;
            }

            if (e != 0L && r != Long.MAX_VALUE) {
            	BackpressureUtil.produced(rq, e);
            }

            missed = this.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    public final void cancelAll(Queue q) {
        q.clear();
        for (Slot s : this.subscribers) {
        	s.cancel();
        }
    }

    public final void innerNext(int index, Object value) {
        final Slot inner = this.subscribers[index];
        boolean offer;
        synchronized (this) {
            Object[] array = this.values;
            int len = array.length;

            Object previous = array[index];

            int fullCount = this.filledCount;
            if (previous == SENTINEL) {
                fullCount++;
                this.filledCount = fullCount;
            }

            // A null value counts as that source ending: it is tallied in nullCount and leaves the
            // stored value untouched. NoticesParser.NULL_MARKER is stored as a real null.
            int nullCnt = this.nullCount;
            if (value == null) {
                nullCnt++;
                this.nullCount = nullCnt;
            } else {
                array[index] = (value == NoticesParser.NULL_MARKER ? null : value);
            }

            // A row can be queued only once every slot has been filled; filledCount also counts a
            // source that ended before emitting.
            offer = fullCount == len;

            // The stream finishes when every source has ended, when one ends without ever emitting
            // so that no row can form, or when one ends after an error was recorded.
            if (nullCnt == len || (value == null && previous == SENTINEL)) {
                this.finished = true;
            } else if (value != null && offer) {
                // A clone is queued so that later updates to values do not alter rows still
                // waiting.
                this.queue.offerPair(inner, array.clone());
            } else if (value == null && this.error.get() != null) {
                this.finished = true;
            }
        }

        // A value that could not yet form a row is acknowledged at once by requesting the next
        // one; every other case drains.
        if (!offer && value != null) {
        	inner.request(1L);
        } else {
            this.drain();
        }
    }

    @Override
    public final boolean isCancelled() {
        return this.done;
    }
}
}
