package com.google.android.gms;

import android.content.DialogInterface;

/**
 * OK button of the F4 day picker: hands the day selected in the month list to the listener.
 */
public final class C4 implements DialogInterface.OnClickListener {
    public final F4 dialog;
    public final MonthAdapter adapter;

    public C4(F4 dialog, MonthAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        E4 listener = dialog.getListener();
        if (listener != null) {
            listener.auX(adapter.selectedDate);
        }
    }
}
