package com.google.android.gms;

import java.util.Calendar;

/**
 * Listener of the DayPickerDialogFragment day picker: onDayPicked gets the picked day, onDayPickCancelled hears the cancel.
 */
public interface DayPickerListener {

    void onDayPicked(Calendar date);

    void onDayPickCancelled();
}
