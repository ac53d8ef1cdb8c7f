/*
 * Supplies accessibility for a RecyclerView through COM1's hooks. Node info gets the widget class
 * name, a scroll action for each direction the list can still move, and the collection's row and
 * column counts. A scroll action is carried out as a one-page com4 scroll. Outgoing events get the
 * class name and are passed to the layout manager. Each hook skips the list-specific part while
 * recyclerView.COM1() is true or no layout manager is set.
 */
package com.google.android.gms;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewAccessibilityDelegate extends COM1 {
    public final RecyclerView recyclerView;
    public final D2 accessibilityHelper;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.accessibilityHelper = new D2(this);
    }

    @Override // com.google.android.gms.COM1
    public final void Aux(View view, COM2 com2) {
        AccessibilityNodeInfo nodeInfo = com2.aux;
        this.aux.onInitializeAccessibilityNodeInfo(view, nodeInfo);
        nodeInfo.setClassName("androidx.recyclerview.widget.RecyclerView");
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.COM1() && recyclerView.getLayoutManager() != null) {
            Dj layoutManager = recyclerView.getLayoutManager();
            RecyclerView ownerView = layoutManager.Aux;
            Kj recycler = ownerView.AUx;
            Mj state = ownerView.cOM3;
            // 8192 and 4096 are AccessibilityNodeInfo's ACTION_SCROLL_BACKWARD and
            // ACTION_SCROLL_FORWARD. Backward is offered when the list can move up or left, and
            // forward when it can move down or right.
            if (ownerView.canScrollVertically(-1) || layoutManager.Aux.canScrollHorizontally(-1)) {
                nodeInfo.addAction(8192);
                nodeInfo.setScrollable(true);
            }
            if (layoutManager.Aux.canScrollVertically(1) || layoutManager.Aux.canScrollHorizontally(1)) {
                nodeInfo.addAction(4096);
                nodeInfo.setScrollable(true);
            }
            // CollectionInfo.obtain takes row count, column count, hierarchical and selection
            // mode. The counts come from the layout manager's PrN and nUL, and 0 is
            // SELECTION_MODE_NONE.
            nodeInfo.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(layoutManager.PrN(recycler, state), layoutManager.nUL(recycler, state), false, 0));
        }
    }

    @Override // com.google.android.gms.COM1
    public final boolean aUx(View view, int action, Bundle bundle) {
        int hScroll;
        int vScroll;
        // Base actions win, so only actions the base leaves unhandled reach the scroll handling
        // below.
        if (super.aUx(view, action, bundle)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.COM1() || recyclerView.getLayoutManager() == null) {
            return false;
        }
        Dj layoutManager = recyclerView.getLayoutManager();
        Kj recycler = layoutManager.Aux.AUx;
        switch (action) {
            case 4096:
                if (layoutManager.Aux.canScrollVertically(1)) {
                    // One page is CoN minus pRn() and NUL() vertically, and coN minus prn() and
                    // Prn() horizontally; for example, 1000 - 20 - 30 = 950. An axis that cannot
                    // move in that direction gets 0.
                    vScroll = (layoutManager.CoN - layoutManager.pRn()) - layoutManager.NUL();
                } else {
                    vScroll = 0;
                }
                hScroll = layoutManager.Aux.canScrollHorizontally(1) ? (layoutManager.coN - layoutManager.prn()) - layoutManager.Prn() : 0;
                break;
            case 8192:
                if (layoutManager.Aux.canScrollVertically(-1)) {
                    // Backward uses the same page size negated, so 950 becomes -950.
                    vScroll = -((layoutManager.CoN - layoutManager.pRn()) - layoutManager.NUL());
                } else {
                    vScroll = 0;
                }
                hScroll = layoutManager.Aux.canScrollHorizontally(-1) ? -((layoutManager.coN - layoutManager.prn()) - layoutManager.Prn()) : 0;
                break;
            default:
                hScroll = 0;
                vScroll = 0;
                break;
        }
        // When neither axis can move, returning false tells the caller the action was not
        // performed.
        if (vScroll == 0 && hScroll == 0) {
            return false;
        }
        layoutManager.Aux.com4(hScroll, vScroll);
        return true;
    }

    @Override // com.google.android.gms.COM1
    public final void aux(View view, AccessibilityEvent accessibilityEvent) {
        super.aux(view, accessibilityEvent);
        accessibilityEvent.setClassName(RecyclerView.class.getName());
        if ((view instanceof RecyclerView) && !this.recyclerView.COM1()) {
            RecyclerView recyclerView = (RecyclerView) view;
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().cOM1(accessibilityEvent);
            }
        }
    }
}
