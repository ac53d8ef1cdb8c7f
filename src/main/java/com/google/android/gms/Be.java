/*
 * Iterates over one column of an l. It reads indices 0 up to a count through l.Aux(index, column)
 * and removes an entry by passing its index to l.aUX. The count comes from l.AUx() once at
 * construction.
 */
package com.google.android.gms;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Be implements Iterator {

    public int auX;

    public final l aUX;
    public boolean AuX;
    public final int aUx;

    public int AUx;

    public Be(l source, int column) {
        this.aUX = source;
        this.AuX = false;
        this.aUx = column;
        // The limit is read only once. remove lowers it, but other changes to the source's size
        // are not seen.
        this.AUx = source.AUx();
    }

    @Override
    public final boolean hasNext() {
        return auX < AUx;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        Object o = aUX.Aux(auX, aUx);
        auX++;
        AuX = true;

        return o;
    }

    @Override
    public final void remove() {
        // Allows at most one remove per next; a second call in a row throws IllegalStateException.
        if (!AuX) {
            throw new IllegalStateException();
        }

        // Steps back so that the removed index is read again next. For example, after next returns
        // index 2 (auX becomes 3), remove deletes index 2 and the following next reads index 2.
        auX--;
        AUx--;
        AuX = false;

        this.aUX.aUX(auX);
    }
}
