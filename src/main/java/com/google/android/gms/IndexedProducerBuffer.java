/*
 * Adds a long producerIndex to PaddedArrayQueue and resolves its field offset once, when the class
 * loads, through UnsafeAccess.fieldOffset.
 */
package com.google.android.gms;

public abstract class IndexedProducerBuffer extends PaddedArrayQueue {
    public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(IndexedProducerBuffer.class, "producerIndex");
    protected long producerIndex;

    public IndexedProducerBuffer(int capacity) {
        super(capacity);
    }
}
