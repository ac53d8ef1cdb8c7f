package com.google.android.gms;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a CollapsibleActionView in a FrameLayout and forwards
 * collapse and expand events to it.
 */
public final class Xe extends FrameLayout
        implements a3 {

    public final CollapsibleActionView aUx;

    /**
     * Creates a new instance of the {@code Xe} class using the provided parameters.
     *
     * @param view the view to wrap.
     */
    public Xe(View view) {
        // The wrapper uses the wrapped view's context.
        super(view.getContext());
        // Throws ClassCastException before the view is added when it is not a
        // CollapsibleActionView.
        aUx = (CollapsibleActionView) view;
        addView(view);
    }

    @Override
    public final void onActionViewCollapsed() {
        aUx.onActionViewCollapsed();
    }

    @Override
    public final void onActionViewExpanded() {
        aUx.onActionViewExpanded();
    }
}
