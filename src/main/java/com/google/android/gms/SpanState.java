/*
 * Mutable bookkeeping for a StaggeredGridLayoutManager. reset puts every field except the layout
 * manager back to its start value, and the constructor runs it once.
 */
package com.google.android.gms;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class SpanState {
	public final StaggeredGridLayoutManager layoutManager;
	public boolean fullSpan;
	public boolean hasGap;
	public int gapStart;
	public int[] spanIndices;
	public int lastIndex;
	public boolean visible;

	public SpanState(StaggeredGridLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
		reset();
	}

	public final void reset() {
		this.lastIndex = -1;
		// The span index array is kept and refilled with -1 rather than reallocated, and it stays
		// null if it was never set.
		this.gapStart = Integer.MIN_VALUE;
		this.visible = false;
		this.fullSpan = false;
		this.hasGap = false;
		int[] indices = this.spanIndices;
		if (indices != null) {
			Arrays.fill(indices, -1);
		}
	}
}
