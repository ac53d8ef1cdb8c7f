package com.google.android.gms;

import android.content.DialogInterface;

/**
 * OK button of the DayPickerDialogFragment day picker: hands the day selected in the month list to the listener.
 */
public final class DayPickerOkListener implements DialogInterface.OnClickListener {
    public final DayPickerDialogFragment dialog;
    public final MonthAdapter adapter;

    public DayPickerOkListener(DayPickerDialogFragment dialog, MonthAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DayPickerListener listener = dialog.getListener();
        if (listener != null) {
            listener.onDayPicked(adapter.selectedDate);
        }
    }
}
