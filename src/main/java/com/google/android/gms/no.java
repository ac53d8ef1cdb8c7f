/*
 * Debounced click handler that routes each click to one TransactionFragment action, chosen by the
 * index given at construction.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.main.transaction.TransactionFragment;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of TransactionFragment_ViewBinding; index is the bound view, in binding order.
 */
public final class no extends DebouncingOnClickListener {
    public final TransactionFragment target;
    public final int index;

    public no(TransactionFragment target, int index) {
        this.target = target;
        this.index = index;
    }

    /**
     * DebouncingOnClickListener calls doClick only for a click that does not closely follow
     * another, so a rapid double tap runs the action once.
     */
    @Override
    public final void doClick(View v) {
        // Indexes 0 to 4 map to amount, delete, save, day picker and note. Any other index, not
        // only 5, opens the category settings.
        switch (index) {
            case 0:
                target.onAmountClick();
                break;
            case 1:
                target.onDeleteClicked();
                break;
            case 2:
                target.onSaveClicked();
                break;
            case 3:
                target.onPickDayClicked();
                break;
            case 4:
                target.onAddNoteClicked();
                break;
            default:
                target.onCategorySettingsClicked();
                break;
        }
    }
}
