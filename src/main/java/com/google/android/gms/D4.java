package com.google.android.gms;

import android.content.DialogInterface;

/**
 * Cancel button of the F4 day picker: tells the listener that no day was picked.
 */
public final class D4 implements DialogInterface.OnClickListener {
    public final F4 dialog;
    public final int kind;

    public D4(F4 dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        E4 listener = dialog.getListener();
        if (listener != null) {
            listener.Aux();
        }
    }
}
