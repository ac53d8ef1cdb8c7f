/*
 * Forwards a long click to TransactionFragment's delete long-click handler and returns its result,
 * which tells Android whether the long click was consumed.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.main.transaction.TransactionFragment;

/**
 * Long-click listener of TransactionFragment_ViewBinding on the delete key.
 */
public final class oo implements View.OnLongClickListener {
    public final TransactionFragment target;

    public oo(TransactionFragment target) {
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        return target.onDeleteLongClicked();
    }
}
