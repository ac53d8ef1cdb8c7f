package com.google.android.gms;

import android.content.DialogInterface;

/**
 * Cancel button of the DayPickerDialogFragment day picker: tells the listener that no day was picked.
 */
public final class DayPickerCancelListener implements DialogInterface.OnClickListener {
    public final DayPickerDialogFragment dialog;
    public final int kind;

    public DayPickerCancelListener(DayPickerDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DayPickerListener listener = dialog.getListener();
        if (listener != null) {
            listener.onDayPickCancelled();
        }
    }
}
