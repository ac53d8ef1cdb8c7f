/*
 * Unbounded single-producer, single-consumer queue built from a chain of equally sized
 * AtomicReferenceArray buffers. The producer writes into aUX at index aUx, using offer for one
 * element or aux for a two-slot pair. When there is no room, it allocates a new buffer, stores it
 * in the old buffer's extra last slot, and puts the COn marker where the element would have gone.
 * The consumer reads con at index Con with poll or peek, following that link to the same offset in
 * the next buffer when it meets COn. Both indices only grow and are masked into the buffers.
 */
package com.google.android.gms;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class Bm implements Queue {

    /**
     * Upper bound on the look-ahead step, read from the system property named here and defaulting
     * to 4096.
     */
    public static final int cOn;

    static {
        cOn = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    }

    // Marks a slot whose element was written to the next buffer
    public static final Object COn = new Object();

    /**
     * The producer's current buffer. Its element at index capacity is reserved for the link to the
     * next buffer.
     */
    public AtomicReferenceArray aUX;
    public final int AuX;

    public final int AUx;

    /**
     * The consumer's current buffer; it trails aUX and catches up by following links.
     */
    public AtomicReferenceArray con;
    public final int AUX;

    /**
     * Index below which offer writes without reading the slot. Like aUX, it is a plain field used
     * without locking, so offer and aux must run on one thread at a time; con, poll, peek and
     * clear are likewise for one consumer thread.
     */
    public long auX;
    public final AtomicLong aUx;
    public final AtomicLong Con;

    public Bm(int queueSize) {

        // Rounds up to a power of two so that masking with capacity - 1 wraps the indices. For
        // example, queueSize 10 gives capacity 16, mask 15, look-ahead step 4 and a first limit of
        // 14.
        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(queueSize - 1));

        // One slot beyond capacity holds the link to the next buffer.
        aUX = new AtomicReferenceArray(capacity + 1);
        AuX = capacity - 1;

        AUx = Math.min(capacity / 4, cOn);

        con = aUX;
        AUX = AuX;
        auX = capacity - 2;
        aUx = new AtomicLong();
        Con = new AtomicLong();
    }

    /**
     * add and every other member here that throws UnsupportedOperationException cannot be used.
     * Only offer, aux, poll, peek, size, isEmpty and clear operate on the queue.
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection objectCollection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes a pair into two consecutive slots, so poll returns slot first and o second. Room is
     * judged only by whether the slot two ahead is empty, and the producer index advances by 2, so
     * size counts each pair as two.
     */
    public final void aux(ch slot, Object o) {
        final AtomicReferenceArray buffer = aUX;
        final AtomicLong producerIndex = this.aUx;
        final long index = producerIndex.get();
        final long next = index + 2;
        final int index2 = ((int) next) & AuX;

        if (buffer.get(index2) == null) {
            int i = ((int) index) & AuX;
            // o is stored before slot, so a consumer that sees slot at position i finds o already
            // in i + 1.
            buffer.lazySet(i + 1, o);
            buffer.lazySet(i, slot);
            producerIndex.lazySet(next);
        } else {
            final int capacity = buffer.length();
            final AtomicReferenceArray nextBuffer = new AtomicReferenceArray(capacity);
            aUX = nextBuffer;
            final int i = ((int) index) & AuX;
            nextBuffer.lazySet(i + 1, o);
            nextBuffer.lazySet(i, slot);
            // The link is stored before the COn marker, so a consumer that reads the marker always
            // finds the next buffer.
            buffer.lazySet(buffer.length() - 1, nextBuffer);
            buffer.lazySet(i, COn);
            producerIndex.lazySet(next);
        }
    }

    @Override
    public final void clear() {
        // Stops only once a poll returns null and the producer and consumer indices are equal.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public final boolean contains(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsAll(Collection objectCollection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object element() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isEmpty() {
        return this.aUx.get() == this.Con.get();
    }

    @Override
    public final Iterator iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean offer(Object v) {
        final AtomicReferenceArray buffer = aUX;
        final AtomicLong producerIndex = this.aUx;
        final long index = producerIndex.get();
        final int i = (int) index & AuX;

        // Fast path: below the limit the slot is known to be free, so the buffer is not read.
        if (index < auX) {
            buffer.lazySet(i, v);
            producerIndex.lazySet(index + 1);
            return true;
        }

        // Checks the slot AUx positions ahead. Because the consumer clears slots in order, an
        // empty slot there lets the limit jump. For example, with mask 15, step 4 and index 14, an
        // empty slot 2 sets the limit to 17.
        final long lookAheadElementIndex = index + AUx;
        final int index2 = (int) lookAheadElementIndex & AuX;
        if (buffer.get(index2) == null) {
            auX = lookAheadElementIndex - 1;
            buffer.lazySet(i, v);
            producerIndex.lazySet(index + 1);
            return true;
        } else {
            final long next = index + 1;
            final int index3 = ((int) next) & AuX;
            // The element goes in only if the slot after it is still free, which keeps one empty
            // slot ahead of the producer.
            if (buffer.get(index3) == null) {
                buffer.lazySet(i, v);
                producerIndex.lazySet(next);
                return true;
            } else {
                final int capacity = buffer.length();
                final AtomicReferenceArray nextBuffer = new AtomicReferenceArray(capacity);
                // Buffer full: a new buffer of the same length takes the element at the same
                // offset, and the limit moves almost a full buffer ahead (index 14 with mask 15
                // gives 28).
                aUX = nextBuffer;
                auX = index + AuX - 1;
                nextBuffer.lazySet(i, v);
                buffer.lazySet(buffer.length() - 1, nextBuffer);
                // As in aux, the link is already in place before the marker is written.
                buffer.lazySet((int) index & AuX, COn);
                producerIndex.lazySet(next);
                return true;
            }
        }
    }

    @Override
    public final Object peek() {
        // Like poll, peek moves con onto the next buffer when it meets COn, but it leaves the
        // element and the consumer index in place.
        final AtomicReferenceArray buffer = this.con;
        final int consumerIndex = ((int) this.Con.get()) & this.AUX;
        final Object e = buffer.get(consumerIndex);
        if (e == COn) {
            final AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(buffer.length() - 1);
            this.con = nextBuffer;
            return nextBuffer.get(consumerIndex);
        } else {
            return e;
        }
    }

    @Override
    public final Object poll() {
        final AtomicReferenceArray buffer = this.con;
        final AtomicLong consumerIndex = this.Con;
        final long index = consumerIndex.get();

        // The slot is cleared before the index advances. The producer's room checks read slots
        // rather than the consumer index, so clearing is what frees the slot for reuse.
        final int i = ((int) index) & this.AUX;

        final Object e = buffer.get(i);
        final boolean isNextBuffer = e == COn;
        // A null slot means empty. After following a link, a null in the next buffer also returns
        // null, but con already points at the new buffer.
        if (e == null || isNextBuffer) {
            if (isNextBuffer) {
                final AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(buffer.length() - 1);
                this.con = nextBuffer;
                final Object e2 = nextBuffer.get(i);
                if (e2 != null) {
                    nextBuffer.lazySet(i, null);
                    consumerIndex.lazySet(index + 1);
                    return e2;
                }
            }
            return null;
        } else {
            buffer.lazySet(i, null);
            consumerIndex.lazySet(index + 1);
            return e;
        }
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        final AtomicLong consumerIndex = this.Con;
        long currentConsumerIndex;
        long currentProducerIndex;
        // Re-read until the consumer index is unchanged around the producer read
        do {
            currentConsumerIndex = consumerIndex.get();
            currentProducerIndex = aUx.get();
        } while (currentConsumerIndex != consumerIndex.get());
        // The result is a snapshot that may already be stale when used.
        return (int) (currentProducerIndex - currentConsumerIndex);
    }

    @Override
    public final Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] a) {
        throw new UnsupportedOperationException();
    }
}
