/*
 * Reuses one object slot and three ints for three separate jobs: pinning a View's position,
 * recording position/distance pairs for RecyclerView prefetching, and an open-addressing set of
 * AtomicReference entries. Each job casts data to its own type (View, int[] or Object[]) and reads
 * initialTop, size and pairCount differently, so one instance must stay in a single role.
 */
package com.google.android.gms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class LayoutStateTracker {

    public Object data;

    public int initialTop;
    public int pairCount;

    public int size;

    public final void applyOffsets() {
        View consumer = (View)data;
        // Moves the view so that its top ends at initialTop + pairCount and its left at size. With
        // initialTop 10, pairCount 4 and a current top of 20, topDelta is 10, so the view shifts
        // by -6 to top 14.
        int topDelta = consumer.getTop() - initialTop;
        int leftDelta = consumer.getLeft() - size;
        ViewOffsets.offsetTopAndBottom(consumer, pairCount - topDelta);
        ViewOffsets.offsetLeftAndRight(consumer, 0 - leftDelta);
    }
    public final void addPositionAndDistance(int mBounds, int mVectorDrawableEnd) {
        if (mBounds < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        }
        if (mVectorDrawableEnd < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        }
        int positionInList = pairCount;
        // Pairs are stored flat: the position at 2n and the distance at 2n + 1, with pairCount as
        // n.
        int firstEmptyIndex = positionInList * 2;
        int[] fields = (int[])data;
        // First use allocates room for two pairs marked -1. When full, the array doubles its pair
        // capacity: pairCount 2 gives index 4, so length 4 becomes 8.
        if (fields == null) {
            fields = new int[4];
            data = fields;
            Arrays.fill(fields, (int)-1);
        }
        else if (firstEmptyIndex >= fields.length) {
            int[] fields2 = new int[positionInList * 4];
            data = fields2;
            System.arraycopy((Object)fields, (int)0, (Object)fields2, (int)0, (int)fields.length);
        }
        fields = (int[])data;
        fields[firstEmptyIndex] = mBounds;
        fields[firstEmptyIndex + 1] = mVectorDrawableEnd;
        ++pairCount;
    }
    public final void collectPrefetchPositions(RecyclerView mRecyclerView, boolean leftInParent) {
        // Each call starts a fresh collection; the count resets and existing slots are re-marked
        // -1 rather than reallocated.
        this.pairCount = 0;
        int[] referenceQueue = (int[])this.data;
        if (referenceQueue != null) {
            Arrays.fill((int[])referenceQueue, (int)-1);
        }
        LayoutUtils layoutManager = mRecyclerView.cON;
        // Nothing is collected without CoN, a layout manager, or prefetching enabled on that
        // manager.
        if (mRecyclerView.CoN == null) return;
        if (layoutManager == null) return;
        if (!layoutManager.prefetchEnabled) return;
        // When leftInParent is true, initial prefetch runs over the item count, skipped while AuX
        // has pending updates. Otherwise, unless COM1() is true, adjacent prefetch runs with
        // initialTop and size as the two distances.
        if (leftInParent) {
            if (!mRecyclerView.AuX.hasPendingUpdates()) {
                layoutManager.collectInitialPrefetchPositions(mRecyclerView.CoN.getItemCount(), this);
            }
        } else if (!mRecyclerView.COM1()) {
            layoutManager.collectAdjacentPrefetchPositions(this.initialTop, this.size, mRecyclerView.cOM3, this);
        }
        int totalDelta2 = this.pairCount;
        // The largest collection seen so far raises maxPrefetchCount, records which mode produced
        // it and makes AUx resize its view cache.
        if (totalDelta2 > layoutManager.maxPrefetchCount) {
            layoutManager.maxPrefetchCount = totalDelta2;
            layoutManager.maxPrefetchNested = leftInParent;
            mRecyclerView.AUx.updateViewCacheSize();
        }
        return;
    }

    // Open-addressing hash set kept in data: initialTop is the index mask,
    // size the entry count and pairCount the resize threshold.
    public void addReference(AtomicReference predicate) {
        Object[] table = (Object[])this.data;
        int mask = this.initialTop;
        // The hash is multiplied, and its high half is folded into the low half before masking.
        // The table length must therefore be a power of two, with initialTop equal to the length
        // minus 1.
        int hash = predicate.hashCode() * -1640531527;
        int index = (hash ^ hash >>> 16) & mask;
        Object existing = table[index];
        // Linear probing: an entry equal to predicate makes the call a no-op. Probing needs at
        // least one empty slot to end, so the threshold must stay below the table length.
        while (existing != null) {
            if (existing.equals(predicate)) {
                return;
            }
            index = (index + 1) & mask;
            existing = table[index];
        }
        table[index] = predicate;
        int newSize = this.size + 1;
        this.size = newSize;
        // At the threshold the table doubles and the threshold becomes three quarters of the new
        // capacity: capacity 8 with threshold 6 becomes 16 with threshold 12 on the sixth insert.
        // Entries are found by scanning the old table downward, stopping once newSize of them have
        // moved.
        if (newSize >= this.pairCount) {
            Object[] oldTable = (Object[])this.data;
            int oldIndex = oldTable.length;
            int capacity = oldIndex << 1;
            int newMask = capacity - 1;
            Object[] newTable = new Object[capacity];
            for (int remaining = newSize; remaining != 0; remaining--) {
                Object entry;
                do {
                    oldIndex--;
                    entry = oldTable[oldIndex];
                } while (entry == null);
                int entryHash = entry.hashCode() * -1640531527;
                int slot = (entryHash ^ entryHash >>> 16) & newMask;
                while (newTable[slot] != null) {
                    slot = (slot + 1) & newMask;
                }
                newTable[slot] = oldTable[oldIndex];
            }
            this.initialTop = newMask;
            this.pairCount = (int)(capacity * 0.75F);
            this.data = newTable;
        }
    }
}
