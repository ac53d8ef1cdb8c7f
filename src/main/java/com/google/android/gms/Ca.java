package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.main.history.HistoryFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The history toolbar's click listeners: 0 and 1 open the filter, 2 opens the search.
 */
public final class Ca extends DebouncingOnClickListener {
    public final HistoryFragment target;
    public final int kind;

    public Ca(HistoryFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void doClick(View view) {
        if (kind == 2) {
            target.onSearchClicked();
        } else {
            target.onFilterClicked();
        }
    }
}
