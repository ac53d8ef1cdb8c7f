package com.google.android.gms;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;

/**
 * Text watcher of the promotion code field (kind 1): an edited code clears the last result, so
 * the next OK sends it again instead of closing the dialog.
 */
public final class n0 implements TextWatcher {
    public final int aux;
    public final Object Aux;

    public n0(int kind, Object target) {
        this.aux = kind;
        this.Aux = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PromotionCodeDialog dialog = (PromotionCodeDialog) Aux;
        dialog.shown = false;
        dialog.imgResult.setVisibility(View.GONE);
        dialog.txtMessage.setVisibility(View.GONE);
    }
}
