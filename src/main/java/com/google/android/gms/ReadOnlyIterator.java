/*
 * Iterates an IndexedList by position from 0 upward and rejects removal, because the collection is
 * read-only.
 */
package com.google.android.gms;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReadOnlyIterator
implements Iterator,
ReadOnlyMarker {
    public int index;
    public final IndexedList collection;

    public ReadOnlyIterator(IndexedList indexedList) {
        this.collection = indexedList;
    }

    @Override
    public final boolean hasNext() {
        // The size is read on every call, so the bound follows the list's current length.
        return this.index < this.collection.size();
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        IndexedList indexedList = this.collection;
        int n = this.index;
        // index is advanced before the read, so it always names the next position to return.
        this.index = n + 1;
        return indexedList.get(n);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
