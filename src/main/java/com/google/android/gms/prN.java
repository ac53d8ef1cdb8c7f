package com.google.android.gms;

import java.util.List;
import java.util.RandomAccess;

/**
 * A fixed-size window onto a PrN, running from fromIndex up to but not including toIndex. get
 * shifts each index by the start offset, and subList makes a new window on the same backing list
 * instead of nesting one window inside another.
 */
public final class prN extends PrN implements RandomAccess {
    public final PrN aUx;
    public final int AUx;
    public final int auX;

    public prN(PrN list, int fromIndex, int toIndex) {
        super(0);
        this.aUx = list;
        this.AUx = fromIndex;
        // The range is checked against the backing size before the size is stored; from 2 to 5
        // gives size 3.
        Mt.AuX(fromIndex, toIndex, list.aux());
        this.auX = toIndex - fromIndex;
    }

    @Override
    public final int aux() {
        return this.auX;
    }

    @Override
    public final Object get(int index) {
        int size = this.auX;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(vf.auX(index, size, "index: ", ", size: "));
        }
        return this.aUx.get(this.AUx + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Mt.AuX(fromIndex, toIndex, this.auX);
        int offset = this.AUx;
        // Offsets add up: taking 1 to 3 in a window that starts at 4 yields backing indices 5 to
        // 7.
        return new prN(this.aUx, fromIndex + offset, toIndex + offset);
    }
}
