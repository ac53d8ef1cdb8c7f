/*
 * Read-only iterator over one of three sources, chosen by the constructor. The sources are an
 * array held by ap and read reflectively, an rt read by index through Aux, and the AUx array of a
 * dw. The aUx field records which constructor ran, and every method switches on it. remove is
 * unsupported in all three modes.
 */
package com.google.android.gms;

import java.lang.reflect.Array;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class Zo implements Iterator {
    public final int aUx;
    public int auX;
    public final Iterable AuX;
    public int AUx;

    public Zo(rt source) {
        this.aUx = 1;
        this.AuX = source;
        this.AUx = 0;
        // The bound is read once here, so later changes to the source's size are not seen.
        this.auX = source.aUx();
    }

    @Override
    public final boolean hasNext() {
        switch (this.aUx) {
            case 0:
                // Mode 0 swaps the counters' roles: auX is the next index and AUx the array
                // length. For example, a length 3 array yields indices 0, 1 and 2 and then stops.
                return this.auX < this.AUx;
            case 1:
                return this.AUx < this.auX;
            default:
                return this.AUx < this.auX;
        }
    }

    @Override
    public final Object next() {
        switch (this.aUx) {
            case 0:
                if (hasNext()) {
                    Object obj = this.AuX;
                    int i = this.auX;
                    this.auX = i + 1;
                    return Array.get(((ap) obj).aUx, i);
                }
                throw new NoSuchElementException();
            case 1:
                int i2 = this.AUx;
                // Past the bound, next throws NoSuchElementException instead of reading further.
                if (i2 >= this.auX) {
                    throw new NoSuchElementException();
                }
                this.AUx = i2 + 1;
                return ((rt) this.AuX).Aux(i2);
            default:
                int i3 = this.AUx;
                if (i3 >= this.auX) {
                    throw new NoSuchElementException();
                }
                this.AUx = i3 + 1;
                return ((dw) this.AuX).AUx[i3];
        }
    }

    @Override
    public final void remove() {
        switch (this.aUx) {
            case 0:
                throw new UnsupportedOperationException();
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public Zo(dw source) {
        this.aUx = 2;
        this.AuX = source;
        this.AUx = 0;
        this.auX = source.size();
    }

    public Zo(ap source) {
        this.aUx = 0;
        this.AuX = source;
        this.AUx = Array.getLength(source.aUx);
        this.auX = 0;
    }
}
