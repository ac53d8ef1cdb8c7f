/*
 * Closed integer range from first to last, where any range with first greater than last counts as
 * empty. equals and hashCode treat all empty ranges as one value and otherwise compare only first
 * and last, never the step.
 */
package com.google.android.gms;

public final class IntRange extends IntProgression {
    /**
     * first 1 is above last 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IntRange) {
            if (isEmpty() && ((IntRange)object).isEmpty()) {
                return true;
            }
            IntProgression progression = (IntProgression)object;
            int n = progression.first;
            if (this.first == n) {
                if (this.last == progression.last) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.isEmpty()) {
            return -1;
        }
        // For example, 3..5 hashes to 3 * 31 + 5 = 98. Every empty range hashes to -1, which
        // matches equals.
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        int n = this.first;
        boolean bl = n > this.last;
        return bl;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
