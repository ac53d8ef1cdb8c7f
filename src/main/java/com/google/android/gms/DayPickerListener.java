package com.google.android.gms;

import java.util.Calendar;

/**
 * Listener of the DayPickerDialogFragment day picker: auX gets the picked day, Aux hears the cancel.
 */
public interface DayPickerListener {

    void auX(Calendar date);

    void Aux();
}
