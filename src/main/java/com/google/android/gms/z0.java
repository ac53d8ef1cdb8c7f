package com.google.android.gms;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: reads the account id from the "accountId" argument.
 */
public abstract class z0 extends DialogFragment {
    /** Account id from the "accountId" argument. */
    public String COm4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            COm4 = args.getString("accountId");
        }
    }
}
