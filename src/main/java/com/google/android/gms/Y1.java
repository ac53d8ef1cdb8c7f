/*
 * Routes a debounced click on a CategoryFragment control to the handler chosen by the int tag: 0
 * saves, 1 picks a colour and 2 changes the icon. Any other value changes the parent.
 */
package com.google.android.gms;

import android.view.View;

import at.markushi.expensemanager.view.settings.CategoryFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class Y1 extends DebouncingOnClickListener {
    public final int aUx;
    public final CategoryFragment AUx;

    public Y1(CategoryFragment category, int i) {
        this.aUx = i;
        this.AUx = category;
    }

    @Override
    public final void doClick(View view) {
        switch (this.aUx) {
            case 0:
                this.AUx.onSaveClicked();
                return;
            case 1:
                this.AUx.onPickColorClicked();
                return;
            case 2:
                this.AUx.onChangeIconClicked();
                return;
            default:
                this.AUx.onChangeParentClicked();
                return;
        }
    }
}
