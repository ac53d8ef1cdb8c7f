/*
 * W4 prints one value into a StringBuilder: it looks up its key in a print context, appends the
 * result's coN() text, and reports false when the value is absent; toString returns the stored
 * text. The nested Z4LibraryCases reuses one set of fields for three roles. As a print context it
 * holds a temporal, possibly wrapped to apply an override chronology, and answers field queries
 * with optional leniency. As a sorted array it keeps items ordered by a qm callback, with the size
 * in Aux, and reports inserts, removals, changes and moves to it. As a bounded cache it pairs a
 * ConcurrentHashMap with a queue of keys and an AtomicInteger count.
 */
package com.google.android.gms;

public final class W4 implements L4
{
    public final Nn aUx;
    public final String AUx;
    
    public W4(final Nn key, final String text) {
        this.aUx = key;
        this.AUx = text;
    }
    
    @Override
    public final boolean aux(final Z4 context, final StringBuilder sb) {
        // A null value appends nothing and returns false, leaving sb untouched.
        final vr value = (vr)context.AuX(this.aUx);
        if (value == null) {
            return false;
        }
        sb.append(value.coN());
        return true;
    }
    
    @Override
    public final String toString() {
        return this.AUx;
    }

    // Moved from Z4: its library cases (threetenbp DateTimePrintContext, recyclerview SortedList, KittyCache),
    // verbatim.
    public static final class Z4LibraryCases {
        public int aux_2;
        public Object aUx;
        public Object AUx;
        public Object auX;
        public int Aux;

    /**
     * When the printer's override (printer.auX) is set and differs from the temporal's own ac.COn
     * value, the temporal is wrapped in a Y4 that carries the override. An override equal to the
     * temporal's value is dropped, and the temporal is used unchanged.
     */
    public Z4LibraryCases(Kn temporal, I4 printer) {
        this.aux_2 = 0;
        L2 overrideChronology = printer.auX;
        if (overrideChronology != null) {
            L2 temporalChronology = (L2) temporal.AuX(ac.COn);
            vr queriedValue = (vr) temporal.AuX(ac.cOn);
            if (temporalChronology != null ? (overrideChronology != null && temporalChronology.equals(overrideChronology)) : overrideChronology == null) {
                overrideChronology = null;
            }
            if (overrideChronology != null) {
                L2 effectiveChronology = overrideChronology != null ? overrideChronology : temporalChronology;
                ae date = null;
                if (overrideChronology != null) {
                    // A temporal that supports G2.EPOCH_DAY is converted through ae.cOM5.
                    // Otherwise, unless the override is ic.aUx and the temporal reports no value
                    // of its own, any date-based field the temporal supports throws H4.
                    if (temporal.aux(G2.EPOCH_DAY)) {
                        date = ae.cOM5(temporal);
                    } else if (overrideChronology != ic.aUx || temporalChronology != null) {
                        for (G2 field : G2.values()) {
                            if (field.isDateBased() && temporal.aux(field)) {
                                throw new H4("Invalid override chronology for temporal: " + overrideChronology + " " + temporal);
                            }
                        }
                    }
                }
                temporal = new Y4(date, temporal, effectiveChronology, queriedValue);
            }
        }
        // Aux stays 0 here, so AuX stays strict about missing values unless Aux is changed later.
        this.aUx = temporal;
        this.AUx = printer.Aux;
        this.auX = printer.aUx;
    }

    /**
     * Leaves every reference field null. The kind only affects toString, where any value other
     * than 0 falls back to Object.toString.
     */
    public Z4LibraryCases(int kind) {
        this.aux_2 = kind;
    }

    /**
     * Decrements the count only for a non-null key that is currently mapped, so polling an empty
     * queue (null) or a key that was already removed changes nothing.
     */
    public void AUX(Object key) {
        ConcurrentHashMap map = (ConcurrentHashMap) this.aUx;
        if (key != null && ((Xc) map.get(key)) != null) {
            ((AtomicInteger) this.auX).decrementAndGet();
            Object removed = ((Xc) map.remove(key)).Aux;
        }
    }

    public Object AuX(Nn field) {
        Kn temporal = (Kn) this.aUx;
        Object value = temporal.AuX(field);
        // A missing value comes back as null when Aux is non-zero; with Aux at 0 it throws H4
        // naming the temporal's class.
        if (value != null || this.Aux != 0) {
            return value;
        }
        throw new H4("Unable to extract value: " + ((Object) temporal.getClass()));
    }

    // Binary search; with mode 1 the insertion point is returned when no matching item exists
    public int Aux(Object item, Object[] items, int size, int mode) {
        // Searches [0, size), using the callback's compare for ordering and its Aux for a match.
        // Example with compare values [1, 3, 5], size 3, searching for 4: mid 1 (3 < 4) sets low
        // to 2, then mid 2 (5 > 4) sets high to 2, and the loop ends. Mode 1 returns 2, the
        // insertion index; other modes return -1.
        int low = 0;
        int high = size;
        while (low < high) {
            int mid = (low + high) / 2;
            Object probe = items[mid];
            int compare = ((qm) this.AUx).compare(probe, item);
            if (compare < 0) {
                low = mid + 1;
            } else if (compare != 0) {
                high = mid;
            } else if (((qm) this.AUx).Aux(probe, item)) {
                return mid;
            } else {
                // Scan the neighbours that compare equal for the same item
                int match = -1;
                for (int left = mid - 1; left >= low; left--) {
                    Object candidate = ((Object[]) this.aUx)[left];
                    if (((qm) this.AUx).compare(candidate, item) != 0) {
                        break;
                    }
                    if (((qm) this.AUx).Aux(candidate, item)) {
                        match = left;
                        break;
                    }
                }
                if (match == -1) {
                    for (int right = mid + 1; right < high; right++) {
                        Object candidate = ((Object[]) this.aUx)[right];
                        if (((qm) this.AUx).compare(candidate, item) != 0) {
                            break;
                        }
                        if (((qm) this.AUx).Aux(candidate, item)) {
                            match = right;
                            break;
                        }
                    }
                }
                // In mode 1, a block of equal-comparing items with no match yields mid, so the
                // caller lands inside that block.
                if (mode == 1 && match == -1) {
                    return mid;
                }
                return match;
            }
        }
        return mode == 1 ? low : -1;
    }

    /**
     * Replaces the item at index, which aUx validates first. changed is true unless the callback's
     * aux reports old and new alike, and the same reference always counts as changed. If the
     * ordering may differ (same reference, or compare not 0), the item is removed silently,
     * reinserted at its sorted spot, and a move from index to the new position is reported.
     * Otherwise it is overwritten in place. In both paths, a change at index carrying the
     * callback's aUx payload is reported when changed.
     */
    public void Con(int index, CategorySummary summary) {
        boolean changed;
        Object old = aUx(index);
        if (old == summary || !((qm) this.AUx).aux(old, summary)) {
            changed = true;
        } else {
            changed = false;
        }
        if (old == summary || ((qm) this.AUx).compare(old, summary) != 0) {
            if (changed) {
                qm callback = (qm) this.AUx;
                callback.coN(index, 1, callback.aUx(old, summary));
            }
            con(index, false);
            int position = aux(summary, false);
            if (index != position) {
                ((qm) this.AUx).aUX(index, position);
                return;
            }
            return;
        }
        ((Object[]) this.aUx)[index] = summary;
        if (changed) {
            qm callback = (qm) this.AUx;
            callback.coN(index, 1, callback.aUx(old, summary));
        }
    }

    /**
     * A null value throws IllegalArgumentException. Only a new key raises the count, and then the
     * oldest queued keys are evicted until the count is within Aux. Putting an existing key again
     * queues it once more, so a key can appear in the queue more than once.
     */
    public void aUX(Object key, Object value) {
        ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.AUx;
        AtomicInteger count = (AtomicInteger) this.auX;
        ConcurrentHashMap map = (ConcurrentHashMap) this.aUx;
        if (value == null) {
            throw new IllegalArgumentException("Invalid Value.");
        }
        long expiresAt = System.currentTimeMillis() + 500654080;
        if (!map.containsKey(key)) {
            count.incrementAndGet();
            // Evict the oldest keys while over capacity
            while (count.get() > this.Aux) {
                AUX(queue.poll());
            }
        }
        Xc entry = new Xc();
        entry.aux = expiresAt;
        entry.Aux = value;
        map.put(key, entry);
        queue.add(key);
    }

    public Object aUx(int index) {
        // Bounds are checked against the logical size Aux, not the array length.
        if (index < this.Aux && index >= 0) {
            return ((Object[]) this.aUx)[index];
        }
        throw new IndexOutOfBoundsException("Asked to get item at " + index + " but size is " + this.Aux);
    }

    /**
     * H4 turns into null when Aux is positive and is rethrown otherwise.
     */
    public Long auX(Mn field) {
        try {
            return ((Kn) this.aUx).aUX(field);
        } catch (H4 e) {
            if (this.Aux > 0) {
                return null;
            }
            throw e;
        }
    }

    /**
     * Inserts item at its sorted position and returns where it landed. If that slot holds an item
     * the callback's Aux matches, the slot is overwritten instead. This happens silently when aux
     * reports the contents alike, and otherwise with a change notice carrying the aUx payload;
     * notify is not consulted on this path.
     */
    public int aux(Object item, boolean notify) {
        int position = Aux(item, (Object[]) this.aUx, this.Aux, 1);
        if (position == -1) {
            position = 0;
        } else if (position < this.Aux && ((qm) this.AUx).Aux(((Object[]) this.aUx)[position], item)) {
            if (((qm) this.AUx).aux(((Object[]) this.aUx)[position], item)) {
                ((Object[]) this.aUx)[position] = item;
                return position;
            }
            Object existing = ((Object[]) this.aUx)[position];
            ((Object[]) this.aUx)[position] = item;
            qm callback = (qm) this.AUx;
            callback.coN(position, 1, callback.aUx(existing, item));
            return position;
        }
        int size = this.Aux;
        // A position past size cannot be filled without leaving a gap, so it throws.
        if (position > size) {
            throw new IndexOutOfBoundsException("cannot add item to " + position + " because size is " + this.Aux);
        }
        Object[] items = (Object[]) this.aUx;
        // A full array grows by 10 slots while copying around the gap. For example, with size 10
        // and an insert at 3, slots 0 to 2 are copied, item goes to 3, and old slots 3 to 9 move
        // to 4 to 10 of a 20-slot array.
        if (size == items.length) {
            Object[] grown = (Object[]) Array.newInstance(CategorySummary.class, items.length + 10);
            System.arraycopy((Object[]) this.aUx, 0, grown, 0, position);
            grown[position] = item;
            System.arraycopy((Object[]) this.aUx, position, grown, position + 1, this.Aux - position);
            this.aUx = grown;
        } else {
            System.arraycopy(items, position, items, position + 1, size - position);
            ((Object[]) this.aUx)[position] = item;
        }
        this.Aux++;
        // COn(position, 1) is reported only on this insertion path and only when notify is true.
        if (notify) {
            ((qm) this.AUx).COn(position, 1);
        }
        return position;
    }

    public void con(int index, boolean notify) {
        Object[] items = (Object[]) this.aUx;
        // Shifts later items left over the removed one and nulls the freed last slot, so the array
        // no longer holds a reference to it.
        System.arraycopy(items, index + 1, items, index, (this.Aux - index) - 1);
        int last = this.Aux - 1;
        this.Aux = last;
        ((Object[]) this.aUx)[last] = null;
        if (notify) {
            ((qm) this.AUx).auX(index, 1);
        }
    }

    @Override
    public String toString() {
        // aux_2 is 0 after the print-context constructor, so the temporal's own text is printed.
        switch (this.aux_2) {
            case 0:
                return ((Kn) this.aUx).toString();
            default:
                return super.toString();
        }
    }
    }
}
