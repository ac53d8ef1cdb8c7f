package com.google.android.gms;

import java.util.AbstractQueue;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands queued values to actual on the trampoline worker. The wip counter makes sure only one
 * drain loop runs at a time.
 */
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

      // Replenish threshold at three quarters of the buffer: with 128, more is requested after
      // every 96 emissions.
      this.limit = bufferSize - (bufferSize >> 2);
      if(UnsafeSupport.unsafe != null && !UnsafeSupport.disabled) {
         this.queue = new UnsafeArrayQueue(bufferSize);
      } else {
         this.queue = new AtomicArrayQueue(bufferSize);
      }

      this.request((long)bufferSize);
   }

   /**
    * An error ends the stream at once and drops queued values. Completion waits until the queue is
    * empty. The worker is unsubscribed even if the child throws.
    */
   public final boolean checkTerminated(boolean isDone, boolean isEmpty, Subscriber child, AbstractQueue<?> pending) {
      if(child.subscriptions.unsubscribed) {
         pending.clear();
         return true;
      }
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
      long missed = 1L;

      do {
         long requestedCount = this.requested.get();
         while(requestedCount != emittedCount) {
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

            // Null is queued as NullMarker.VALUE because a null from poll means the queue is
            // empty.
            if(value == NullMarker.VALUE) {
               value = null;
            }

            child.onNext(value);
            emittedCount += 1L;
            if(emittedCount == this.limit) {
               requestedCount = BackpressureUtil.produced(this.requested, emittedCount);
               this.request(emittedCount);
               emittedCount = 0L;
            }
         }

         // Runs even when the request budget is used up, so a finished, empty stream completes
         // without waiting for more requests.
         if(requestedCount == emittedCount && this.checkTerminated(this.done, pending.isEmpty(), child, pending)) {
            return;
         }

         this.emitted = emittedCount;
         // Subtracts the passes handled; a drain() call during this loop leaves a non-zero count
         // and forces another pass.
         missed = this.wip.addAndGet(-missed);
      } while(missed != 0L);
   }

   @Override
   public final void onNext(Object value) {
      if(!this.subscriptions.unsubscribed && !this.done) {
         // A failed offer means more arrived than was requested, which is reported as an overflow
         // error.
         if(!this.queue.offer(value == null ? NullMarker.VALUE : value)) {
            this.onError(new QueueOverflowException());
            return;
         }
         this.drain();
      }

   }

   public final void drain() {
      // Only the caller that moves wip from 0 schedules; the others just raise the count.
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
      // After termination, late errors go to ErrorHooks rather than to the child.
      ErrorHooks.onError(failure);
   }
}
