/*
 * Mutable state for one layout pass: item counts, scroll values, and flags for pre-layout,
 * measuring and animations. assertLayoutState checks layoutState as a bit mask against the allowed
 * states. getItemCount switches to the pre-layout count while inPreLayout is set.
 */
package com.google.android.gms;

public final class RecyclerViewState {

    public int layoutState;

    public int itemCount;

    public int scrollOffset;

    public int scrollRemaining;

    public int deletedInvisibleItemCount;

    public boolean structureChanged;

    public boolean inPreLayout;

    public boolean isMeasuring;

    public boolean runSimpleAnimations;

    public boolean runPredictiveAnimations;

    public boolean hasStableIds;

    public long focusedItemId;

    public int previousLayoutItemCount;

    public final void assertLayoutState(int state) {
        // state may combine several bits, and the check passes if any bit is shared: state 0b011
        // with layoutState 0b010 passes, while 0b100 throws.
        if ((state & layoutState) == 0) {
            throw new IllegalStateException("Layout state should be one of "
                    + Integer.toBinaryString(state) + " but it is "
                    + Integer.toBinaryString(layoutState));
        }
    }

    public final int getItemCount() {
        // During pre-layout, deleted invisible items are subtracted, so 10 previous items with 3
        // deleted give 7.
        return inPreLayout ? (previousLayoutItemCount - deletedInvisibleItemCount) : itemCount;
    }

    @Override
    public String toString() {
        return "State{"
                + "mTargetPosition=-1"
                + ", mData=null"
                + ", mItemCount=" + itemCount
                + ", mIsMeasuring=" + isMeasuring
                + ", mPreviousLayoutItemCount=" + previousLayoutItemCount
                + ", mDeletedInvisibleItemCountSincePreviousLayout=" + deletedInvisibleItemCount
                + ", mStructureChanged=" + structureChanged
                + ", mInPreLayout=" + inPreLayout
                + ", mRunSimpleAnimations=" + runSimpleAnimations
                + ", mRunPredictiveAnimations=" + runPredictiveAnimations
                + '}';
    }
}
