package com.google.android.gms;

import android.app.AlertDialog;
import android.content.DialogInterface;

import at.markushi.expensemanager.view.dialogs.PromotionCodeDialog;

/**
 * Show listener of the promotion code dialog (kind 1): the OK button sends the code (coM4 kind 4)
 * instead of closing the dialog.
 */
public final class LpT1 implements DialogInterface.OnShowListener {
    public final Object Aux;
    public final int aux;

    public LpT1(Object target, int kind) {
        this.Aux = target;
        this.aux = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        PromotionCodeDialog dialog = (PromotionCodeDialog) Aux;
        dialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new coM4(4, this));
    }
}
