package com.google.android.gms;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: reads the account id from the "accountId" argument.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Account id from the "accountId" argument. */
    public String accountId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            accountId = args.getString("accountId");
        }
    }
}
