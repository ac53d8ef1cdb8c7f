/*
 * Read-only RandomAccess list view over a du. get goes through du.get, while size, NuL and con
 * read du's AUx list directly. Iteration uses Yu and Xu, and AuX returns the view itself.
 */
package com.google.android.gms;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class Zu extends AbstractList implements RandomAccess, eu {
    public final du aUx;

    public Zu(du backing) {
        this.aUx = backing;
    }

    @Override
    public final eu AuX() {
        return this;
    }

    @Override
    public final Object NuL(int i) {
        return this.aUx.AUx.get(i);
    }

    @Override
    public final List con() {
        // Callers get an unmodifiable view of AUx, so changes made in du show through, but writes
        // through the view throw.
        return Collections.unmodifiableList(this.aUx.AUx);
    }

    @Override
    public final Object get(int i) {
        return this.aUx.get(i);
    }

    @Override
    public final Iterator iterator() {
        return new Yu(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new Xu(this, i);
    }

    @Override
    public final int size() {
        return this.aUx.AUx.size();
    }
}
