/*
 * Inclusive range of longs with step 1, built on SteppedLongRange. A range is empty when first
 * exceeds last. All empty LongRanges compare equal and hash to -1, so EMPTY (1..0) equals any
 * other empty range.
 */
package com.google.android.gms;

public final class LongRange extends SteppedLongRange {
	public static final LongRange EMPTY = new LongRange(1, 0);

	public LongRange(final long start, final long endInclusive) {
		super(start, endInclusive, 1L);
	}

	@Override
	public boolean equals(final Object other) {
		if (other instanceof LongRange) {
			if (isEmpty() && ((LongRange) other).isEmpty()) {
				return true;
			}
			final SteppedLongRange that = (SteppedLongRange) other;
			return this.first == that.first && this.last == that.last;
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (isEmpty()) {
			return -1;
		}
		// Each bound is folded to 32 bits first; for example, 1..2 hashes to 31 * 1 + 2 = 33.
		return (int) (31 * (this.first ^ (this.first >>> 32)) +
				(this.last ^ (this.last >>> 32)));
	}

	@Override
	public boolean isEmpty() {
		return this.first > this.last;
	}

	@Override
	public String toString() {
		return this.first + ".." + this.last;
	}
}
