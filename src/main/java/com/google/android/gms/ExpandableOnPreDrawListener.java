/*
 * Defers one expanded-state update to the next pre-draw pass. The listener detaches itself and
 * then, only if the behavior's currentState still equals expectedState, calls
 * onExpandedStateChange for the callback and view without animation. The nested class groups
 * drag-callback cases for a BottomSheetBehavior and switches on type. Each case-1 branch casts
 * target to BottomSheetBehavior and reads or updates its fields, so target must hold one before
 * any call.
 */
package com.google.android.gms;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int expectedState;
    public final ExpandableWidget callback;
    public final View view;

    public ExpandableOnPreDrawListener(ExpandableBehavior behavior, View view, int expectedState, ExpandableWidget callback) {
        this.behavior = behavior;
        this.view = view;
        this.expectedState = expectedState;
        this.callback = callback;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first, so the listener runs at most once per registration even when the state no
        // longer matches.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.expectedState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableWidget widget = this.callback;
            // The callback is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton; the expanded flag is read from its expandableWidgetHelper.
            expandableBehavior.onExpandedStateChange((View)widget, this.view, ((FloatingActionButton)widget).expandableWidgetHelper.expanded, false);
        }
        // Returning false cancels the current drawing pass, as ViewTreeObserver.OnPreDrawListener
        // defines.
        return false;
    }

	// Moved verbatim from DragStateCallback: its type-1 cases, the drag callback of material's
	// BottomSheetBehavior (the real library has its own).
	static final class BottomSheetBehaviorDragCases {
		Object target;
		/**
		 * Methods with a default label run the case-1 code for any type. onViewReleased,
		 * onViewDragStateChanged and onViewPositionChanged do nothing for other types.
		 */
		int type = 1;
		int clampViewPositionHorizontal(View view, int i) {
			switch (this.type) {
            default:
            case 1:
                // Returns the current left edge, so horizontal drags never move the view.
                return view.getLeft();
			}
		}
		boolean tryCaptureView(View view, int i) {
			switch (this.type) {
            default:
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                boolean captured = false;
                // No capture while COn is 1 or nUL is true. When COn is 3 and pointer id i equals
                // nuL, a view held by nUl that can still scroll up blocks the capture. Otherwise
                // the view is captured only if it is the one referenced by Nul.
                if (!(bottomSheetBehavior.COn == 1 || bottomSheetBehavior.nUL)) {
                    if (bottomSheetBehavior.COn == 3 && bottomSheetBehavior.nuL == i) {
                        View view3 = (View) bottomSheetBehavior.nUl.get();
                        if (view3 != null && view3.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    Reference reference = bottomSheetBehavior.Nul;
                    captured = reference != null && reference.get() == view;
                }
                return captured;
            }
			}
		}
		void onViewReleased(View view, float f, float f2) {
			switch (this.type) {
            case 1: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) this.target;
                int targetTop = 0;
                int settledState = 6;
                int targetState = 3;
                // With f2 zero or positive: if Con is set, Prn accepts the view and velocity, and
                // the view is below con or moving more vertically than horizontally, it goes to
                // nul with state 5.
                if (!(f2 < 0.0f)) {
                    if (behavior.Con && behavior.Prn(view, f2)
                            && (view.getTop() > behavior.con || Math.abs(f) < Math.abs(f2))) {
                        targetTop = behavior.nul;
                        targetState = 5;
                    } else if (f2 != 0.0f && !(Math.abs(f) > Math.abs(f2))) {
                        targetTop = behavior.con;
                        targetState = 4;
                    } else {
                        int top = view.getTop();
                        // With aux set, only aUX (state 3) and con (state 4) are candidates, and
                        // whichever is closer to top wins.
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
                                // targetTop is still 0 here, so this compares top's distance to 0
                                // with its distance to con. For example, top 100, AUX 300 and con
                                // 900 give 100 < 800, so the view settles at 0 with state 3.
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
                // If settleCapturedViewAt reports that motion is still needed, state 2 is set and
                // a SettleRunnable carrying targetState is posted for the next animation frame.
                // Otherwise targetState is applied at once.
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
			}
		}
		void onViewDragStateChanged(int i) {
			switch (this.type) {
            case 1:
                // Only drag state 1 is forwarded to prn; other drag states are ignored.
                if (i == 1) {
                    ((BottomSheetBehavior) this.target).prn(1);
                }
                return;
			}
		}
		int clampViewPositionVertical(View view, int i) {
			switch (this.type) {
            default:
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                int nUL = bottomSheetBehavior.nUL();
                int i2 = bottomSheetBehavior.Con ? bottomSheetBehavior.nul : bottomSheetBehavior.con;
                // Clamps i into the range from nUL() to (Con ? nul : con). With bounds 100 and
                // 800, i = 50 gives 100, 500 stays 500 and 900 gives 800. If the lower bound
                // exceeds the upper, the lower one wins.
                if (i < nUL) {
                    return nUL;
                }
                if (i <= i2) {
                    return i;
                }
                return i2;
            }
			}
		}
		int getViewVerticalDragRange() {
			switch (this.type) {
            default:
            case 1: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // Same upper bound that clampViewPositionVertical uses.
                return bottomSheetBehavior.Con ? bottomSheetBehavior.nul : bottomSheetBehavior.con;
            }
			}
		}
		void onViewPositionChanged(View view, int i, int i2) {
			switch (this.type) {
            case 1: {
                View view2 = (View) ((BottomSheetBehavior) this.target).Nul.get();
                return;
            }
			}
		}
	}
}
