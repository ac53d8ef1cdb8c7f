/*
 * Drives vertical-only dragging for a ViewDragHelper: horizontal positions are pinned, vertical
 * positions clamped to a range, and position changes turned into listener callbacks. Each override
 * switches on type, casting target to BottomSheet for 0 and to DragLayout in the default branch.
 * For a BottomSheet, fast releases settle the sheet at its top or bottom limit, while DragLayout
 * releases are left to the helper. For a DragLayout, movement drives a reveal progress, the delete
 * button and the numpad on its fragment listener.
 */
package com.google.android.gms;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.view.main.transaction.TransactionFragment;
import at.markushi.expensemanager.view.widget.DragLayout;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;


/**
 * Drag callback shared by three owners, picked by {@code type}:
 * 0 = {@link BottomSheet}, 1 = material's BottomSheetBehavior, anything else = {@link DragLayout}.
 */
public final class DragStateCallback extends ViewDragHelper.Callback {
    public final int type;
    /**
     * Owner read by each branch; it must be of the class that branch casts to, or a
     * ClassCastException follows.
     */
    public final Object target;

    public DragStateCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i, int dx) {
        switch (this.type) {
            case 0:
                return ((BottomSheet) this.target).getPaddingLeft();
            case 1:
                return view.getLeft();
            default:
                return ((DragLayout) this.target).getPaddingLeft();
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        switch (this.type) {
            case 0: {
                BottomSheet bottomSheet = (BottomSheet) this.target;
                boolean z = true;
                boolean z2 = view == bottomSheet.sheetView;
                View view2 = bottomSheet.contentView;
                // With list content the touched view is not compared with sheetView at all; only
                // the list's scroll position decides.
                if (view2 instanceof RecyclerView) {
                    // A list content may only be dragged while its first item sits at the very top.
                    RecyclerView.ViewHolder holder = ((RecyclerView) view2).findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null && itemView.getTop() == 0) {
                            return z;
                        }
                    }
                    z = false;
                } else {
                    // Any other content allows capture only for the sheet view itself.
                    z = z2;
                }
                return z;
            }
            default:
                return view == ((DragLayout) this.target).dragView;
        }
    }

    @Override
    public void onViewReleased(View view, float f, float f2) {
        switch (this.type) {
            case 0: {
                float abs = Math.abs(f2);
                BottomSheet bottomSheet = (BottomSheet) this.target;
                ViewDragHelper dragHelper = bottomSheet.dragHelper;
                // Releases slower than minFlingVelocity, and a zero vertical velocity, leave the
                // sheet where it stopped. Example: with minFlingVelocity 1000, a release at -1500
                // settles at minTop and one at 1500 at maxTop.
                if (!(abs < bottomSheet.minFlingVelocity)) {
                    if (f2 < 0.0f) {
                        dragHelper.settleCapturedViewAt(0, BottomSheet.minTop(bottomSheet));
                        // The redraw request lets the settle animation advance over the following
                        // frames.
                        bottomSheet.postInvalidateOnAnimation();
                    } else if (f2 > 0.0f) {
                        dragHelper.settleCapturedViewAt(0, BottomSheet.maxTop(bottomSheet));
                        bottomSheet.postInvalidateOnAnimation();
                    }
                }
                return;
            }
            // Other types do nothing on release.
            default:
                return;
        }
    }

    @Override
    public void onViewDragStateChanged(int i) {
        switch (this.type) {
            // Every type ignores drag state changes.
            default:
                return;
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i, int dy) {
        switch (this.type) {
            case 0: {
                BottomSheet bottomSheet = (BottomSheet) this.target;
                // Example: minTop 100 and maxTop 800 turn a proposed 50 into 100 and 900 into 800.
                return Math.min(Math.max(i, BottomSheet.minTop(bottomSheet)), BottomSheet.maxTop(bottomSheet));
            }
            default:
                // The upper bound is the layout height, so the drag view can slide fully below the
                // bottom edge.
                return Math.min(Math.max(i, getMinTop()), ((DragLayout) this.target).getHeight());
        }
    }

    /** Smallest top the dragged view of the {@link DragLayout} may reach. */
    public int getMinTop() {
        DragLayout dragLayout = (DragLayout) this.target;
        // Example: layout height 1000 and drag view height 300 give 700, where the view rests
        // flush with the bottom.
        return dragLayout.getHeight() - dragLayout.dragView.getHeight();
    }

    @Override
    public final int getViewVerticalDragRange(View view) {
        switch (this.type) {
            case 0:
                return ((BottomSheet) this.target).getHeight();
            default:
                return ((DragLayout) this.target).getHeight();
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        boolean z = true;
        switch (this.type) {
            case 0: {
                BottomSheet bottomSheet = (BottomSheet) this.target;
                // currentTop is updated even without a listener.
                bottomSheet.currentTop = i2;
                if (bottomSheet.listener != null) {
                    // Reaching or passing maxTop reports a collapse; positions at or above minTop,
                    // and those between the limits, report nothing.
                    if (i2 <= BottomSheet.minTop(bottomSheet)) {
                        z = false;
                    }
                    if (z) {
                        if (i2 >= BottomSheet.maxTop(bottomSheet)) {
                            bottomSheet.listener.onCollapsed();
                        }
                    }
                }
                return;
            }
            default: {
                DragLayout dragLayout = (DragLayout) this.target;
                if (dragLayout.listener != null) {
                    // At or above minTop the delete button is enabled and faded in.
                    if (i2 <= getMinTop()) {
                        z = false;
                    }
                    // Between the limits progress falls from 1 at minTop to 0 at the bottom:
                    // height 1000, minTop 700 and top 850 give 1 - 150 / 300 = 0.5.
                    if (z) {
                        // At or beyond the layout height the numpad is told the drag closed and no
                        // progress is set.
                        if (i2 >= dragLayout.getHeight()) {
                            ((TransactionFragment) dragLayout.listener).numpad.onDragClosed();
                            return;
                        }
                        ((TransactionFragment) dragLayout.listener).setRevealProgress(1.0f - (((float) (i2 - getMinTop())) / (dragLayout.getHeight() - getMinTop())));
                        return;
                    }
                    TransactionFragment transactionFragment = (TransactionFragment) dragLayout.listener;
                    transactionFragment.delete.setEnabled(true);
                    transactionFragment.delete.animate().alpha(1.0f);
                }
                return;
            }
        }
    }
}
