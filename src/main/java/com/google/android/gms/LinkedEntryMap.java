/*
 * Doubly linked map of LinkedEntry nodes, searched by key and iterated in link order. Walking from
 * start follows previous links toward end. Each iterator handed out is held in a weak-keyed map,
 * so remove can notify live iterators about an unlinked entry while dropped iterators vanish
 * without cleanup. equals, hashCode and toString all go through iterator(), so each call registers
 * another iterator.
 */
package com.google.android.gms;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedEntryMap implements Iterable {
    public LinkedEntry end;
    public LinkedEntry start;
    /**
     * Iterators stay registered only while something else references them; the stored value is
     * always Boolean.FALSE.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * Returns the removed value, or null when no key matches, in which case size is left
     * unchanged.
     */
    public Object remove(Object obj) {
        LinkedEntry entry = findEntry(obj);
        if (entry == null) {
            return null;
        }
        this.size--;
        WeakHashMap weakHashMap = this.iterators;
        // Listeners are told before the links change, so they still see the entry's neighbours and
        // can step past it.
        if (!weakHashMap.isEmpty()) {
            Iterator it = weakHashMap.keySet().iterator();
            while (it.hasNext()) {
                ((EntryRemovalListener) it.next()).onEntryRemoved(entry);
            }
        }
        // Example: with start=A, A.previous=B and B.previous=C, removing B sets A.previous=C and
        // C.next=A; removing A instead makes B the new start.
        LinkedEntry linkedEntry = entry.next;
        if (linkedEntry != null) {
            linkedEntry.previous = entry.previous;
        } else {
            this.start = entry.previous;
        }
        LinkedEntry linkedEntry2 = entry.previous;
        if (linkedEntry2 != null) {
            linkedEntry2.next = linkedEntry;
        } else {
            this.end = linkedEntry;
        }
        // Clearing the removed node's links stops it from pointing back into the list.
        entry.previous = null;
        entry.next = null;
        return entry.value;
    }

    /**
     * Linear scan from start using key.equals(obj); the first match wins, and an empty map or no
     * match gives null.
     */
    public LinkedEntry findEntry(Object obj) {
        for (LinkedEntry entry = this.start; entry != null; entry = entry.previous) {
            if (entry.key.equals(obj)) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkedEntryMap)) {
            return false;
        }
        LinkedEntryMap other = (LinkedEntryMap) obj;
        // Different sizes return early; equal sizes still compare entries pairwise in iteration
        // order.
        if (this.size != other.size) {
            return false;
        }
        EntryIterator it = (EntryIterator) iterator();
        EntryIterator it2 = (EntryIterator) other.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        EntryIterator it = (EntryIterator) iterator();
        int i = 0;
        while (it.hasNext()) {
            // Summing makes the hash independent of entry order, e.g. entries hashing to 3 and 5
            // give 8 either way.
            i += ((Map.Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        EntryIterator entryIterator = new EntryIterator(this.start, this.end, 0);
        this.iterators.put(entryIterator, Boolean.FALSE);
        return entryIterator;
    }

    @Override
    public final String toString() {
        // Output looks like [e1, e2] using each entry's toString; an empty map gives [].
        StringBuilder sb = new StringBuilder("[");
        EntryIterator it = (EntryIterator) iterator();
        while (true) {
            if (it.hasNext()) {
                sb.append(((Map.Entry) it.next()).toString());
                if (it.hasNext()) {
                    sb.append(", ");
                }
            } else {
                sb.append("]");
                return sb.toString();
            }
        }
    }
}
