package com.google.android.gms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.markushi.expensemanager.view.main.transaction.TransactionFragment;
import at.markushi.expensemanager.view.widget.DragLayout;
import at.markushi.expensemanager.view.widget.bottomsheet.BottomSheet;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * Drag callback shared by three owners, picked by {@code type}:
 * 0 = {@link BottomSheet}, 1 = {@link BottomSheetBehavior}, anything else = {@link DragLayout}.
 */
public final class DragStateCallback extends SchedulerProvider {
    public final int type;
    public final Object target;

    /**
     * type picks how target is cast in every callback, so target must be a BottomSheet for 0, a
     * BottomSheetBehavior for 1 and a DragLayout otherwise, or a ClassCastException follows.
     */
    public DragStateCallback(int i, Object obj) {
        super(0);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        // Sideways dragging is ruled out: the view is held at the left padding, or for type 1 at
        // its current left.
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
                // With a RecyclerView content the touched view is not checked; z2 only decides for
                // other content.
                if (view2 instanceof RecyclerView) {
                    // A list content may only be dragged while its first item sits at the very top.
                    ViewHolder holder = ((RecyclerView) view2).PRN(0, false);
                    if (holder != null) {
                        View itemView = holder.itemView;
                        if (itemView != null && itemView.getTop() == 0) {
                            return z;
                        }
                    }
                    // No holder, or a null or offset item view, refuses the capture.
                    z = false;
                } else {
                    z = z2;
                }
                return z;
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                boolean captured = false;
                // Nothing is captured while COn is 1 or nUL is set.
                if (!(bottomSheetBehavior.COn == 1 || bottomSheetBehavior.nUL)) {
                    // In state 3, when nuL equals i, a view in nUl that can still scroll up keeps
                    // the gesture, so the sheet is not grabbed.
                    if (bottomSheetBehavior.COn == 3 && bottomSheetBehavior.nuL == i) {
                        View view3 = (View) bottomSheetBehavior.nUl.get();
                        if (view3 != null && view3.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference reference = bottomSheetBehavior.Nul;
                    // Only the view held by Nul is captured; a null or cleared reference refuses.
                    captured = reference != null && reference.get() == view;
                }
                return captured;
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
                DragHelper dragHelper = bottomSheet.dragHelper;
                // A release slower than minFlingVelocity leaves the sheet where it is; only a
                // fling settles it, upward to minTop and downward to maxTop.
                if (!(abs < bottomSheet.minFlingVelocity)) {
                    if (f2 < 0.0f) {
                        dragHelper.settleCapturedViewAt(0, BottomSheet.minTop(bottomSheet));
                        WeakHashMap viewMap = ViewCompatHelper.viewMap;
                        bottomSheet.postInvalidateOnAnimation();
                    } else if (f2 > 0.0f) {
                        dragHelper.settleCapturedViewAt(0, BottomSheet.maxTop(bottomSheet));
                        WeakHashMap viewMap = ViewCompatHelper.viewMap;
                        bottomSheet.postInvalidateOnAnimation();
                    }
                }
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                // Branches that leave these untouched settle at top 0 with state 3.
                int targetTop = 0;
                int settledState = 6;
                int targetState = 3;
                if (!(f2 < 0.0f)) {
                    // A downward release goes to nul with state 5 only when Con is set, Prn
                    // accepts the speed, and the view is already below con or the motion was
                    // mostly vertical.
                    if (behavior.Con && behavior.Prn(view, f2)
                            && (view.getTop() > behavior.con || Math.abs(f) < Math.abs(f2))) {
                        targetTop = behavior.nul;
                        targetState = 5;
                    } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                        targetTop = behavior.con;
                        targetState = 4;
                    } else {
                        // With no vertical speed or a mostly sideways release, the nearest resting
                        // top wins. Example: top 300, aUX 100, con 600 gives 200 < 300, so aUX.
                        int top = view.getTop();
                        if (behavior.aux) {
                            if (Math.abs(top - behavior.aUX) < Math.abs(top - behavior.con)) {
                                targetTop = behavior.aUX;
                                settledState = 3;
                            } else {
                                targetTop = behavior.con;
                                settledState = 4;
                            }
                        } else {
                            int halfExpanded = behavior.AUX;
                            if (top < halfExpanded) {
                                // Here the distance to 0, which is top itself, is weighed against
                                // the distance to con.
                                if (top < Math.abs(top - behavior.con)) {
                                    settledState = 3;
                                } else {
                                    targetTop = behavior.AUX;
                                }
                            } else if (Math.abs(top - halfExpanded) < Math.abs(top - behavior.con)) {
                                targetTop = behavior.AUX;
                            } else {
                                targetTop = behavior.con;
                                settledState = 4;
                            }
                        }
                        targetState = settledState;
                    }
                } else if (behavior.aux) {
                    targetTop = behavior.aUX;
                } else {
                    int top = view.getTop();
                    int halfExpanded = behavior.AUX;
                    if (top > halfExpanded) {
                        targetTop = halfExpanded;
                    } else {
                        settledState = 3;
                    }
                    targetState = settledState;
                }
                // When settling needs more frames, state 2 is set and a SettleRunnable carrying
                // targetState is posted; otherwise targetState is applied at once.
                if (behavior.coN.settleCapturedViewAt(view.getLeft(), targetTop)) {
                    behavior.prn(2);
                    SettleRunnable settleRunnable = new SettleRunnable(behavior, view, targetState);
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    view.postOnAnimation(settleRunnable);
                } else {
                    behavior.prn(targetState);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onViewDragStateChanged(int i) {
        switch (this.type) {
            case 1:
                // Only drag state 1 is passed on; other drag states change nothing.
                if (i == 1) {
                    ((BottomSheetBehavior) this.target).prn(1);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        switch (this.type) {
            case 0: {
                BottomSheet bottomSheet = (BottomSheet) this.target;
                // If minTop ever exceeds maxTop, the result is maxTop, since Math.min runs last.
                return Math.min(Math.max(i, BottomSheet.minTop(bottomSheet)), BottomSheet.maxTop(bottomSheet));
            }
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                int nUL = bottomSheetBehavior.nUL();
                // The lower limit is nul when Con is set, else con. Example: nUL() 100, con 800:
                // 50 gives 100, 400 stays 400, 900 gives 800.
                int i2 = bottomSheetBehavior.Con ? bottomSheetBehavior.nul : bottomSheetBehavior.con;
                if (i < nUL) {
                    return nUL;
                }
                if (i <= i2) {
                    return i;
                }
                return i2;
            }
            default:
                // The view may move from getMinTop() down to the layout height, fully out at the
                // bottom.
                return Math.min(Math.max(i, getMinTop()), ((DragLayout) this.target).getHeight());
        }
    }

    /** Smallest top the dragged view of the {@link DragLayout} may reach. */
    public int getMinTop() {
        DragLayout dragLayout = (DragLayout) this.target;
        // Example: a 1000 high layout with a 400 high drag view gives 600, the view resting flush
        // with the bottom.
        return dragLayout.getHeight() - dragLayout.dragView.getHeight();
    }

    @Override
    public final int getViewVerticalDragRange() {
        switch (this.type) {
            case 0:
                return ((BottomSheet) this.target).getHeight();
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Matches the lower limit in clampViewPositionVertical for this type.
                return bottomSheetBehavior.Con ? bottomSheetBehavior.nul : bottomSheetBehavior.con;
            }
            default:
                return ((DragLayout) this.target).getHeight();
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        boolean z = true;
        switch (this.type) {
            case 0: {
                BottomSheet bottomSheet = (BottomSheet) this.target;
                // currentTop is stored before the listener check, so it is kept even with no
                // listener.
                bottomSheet.currentTop = i2;
                if (bottomSheet.listener != null) {
                    // At or above minTop nothing is reported; onCollapsed fires on every move that
                    // reaches maxTop.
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
            case 1: {
                View view2 = (View) ((BottomSheetBehavior) this.target).Nul.get();
                return;
            }
            default: {
                DragLayout dragLayout = (DragLayout) this.target;
                if (dragLayout.listener != null) {
                    // At or above getMinTop the delete button is enabled and faded in; at the
                    // layout height the numpad hears onDragClosed; in between the reveal progress
                    // runs from 1 down to 0.
                    if (i2 <= getMinTop()) {
                        z = false;
                    }
                    if (z) {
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
