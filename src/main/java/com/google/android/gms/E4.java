package com.google.android.gms;

import java.util.Calendar;

/**
 * Listener of the F4 day picker: auX gets the picked day, Aux hears the cancel.
 */
public interface E4 {

    void auX(Calendar date);

    void Aux();
}
