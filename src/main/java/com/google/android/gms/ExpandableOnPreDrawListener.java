package com.google.android.gms;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot listener that re-applies the expanded state just before the next draw.
 */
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
        // Unregisters first, so this runs at most once even if the state check fails.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        // Skips the update if the behavior's state changed after this listener was posted.
        if (this.behavior.currentState == this.expectedState) {
            ExpandableBehavior expandableBehavior = this.behavior;
            ExpandableWidget widget = this.callback;
            // The callback must be a FloatingActionButton, or this cast throws.
            expandableBehavior.onExpandedStateChange((View)widget, this.view, ((FloatingActionButton)widget).expandableWidgetHelper.expanded, false);
        }
        // False cancels the frame about to be drawn.
        return false;
    }
}
